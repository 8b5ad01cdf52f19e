/*
 * Shows one post above a paged list of its replies, and lets a logged-in user add a reply; the
 * post's nick, time, content and id arrive as intent extras. Each onResume reads the extras and
 * closes the screen if there is no id. It then either shows a login prompt or builds the adapter
 * and a Presenter and asks for the current page. Results come back through replyView, which fills
 * the adapter, and loadSuccessful, which stops the spinner and the swipe indicators. Sending a
 * reply goes through a second Presenter; on success the list restarts at page 1.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.MixedAddBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.ReplyBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.adapter.SquareReplyRepluAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ReplyActivity extends AppCompatActivity {

    @BindView(R.id.if_head)
    RoundedImageView ifHead;
    @BindView(R.id.if_nick)
    TextView ifNick;
    @BindView(R.id.if_time)
    TextView ifTime;
    @BindView(R.id.if_content)
    TextView ifContent;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.mc_recycler)
    RecyclerView recycler;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.mr_input)
    EditText mrInput;
    @BindView(R.id.un_login)
    TextView unLogin;
    /**
     * Page number sent with every reply request. Refresh and a successful new reply reset it to 1;
     * load-more increments it.
     */
    private int page = 1;
    private UserInfo info;
    private Activity mActivity;
    private Presenter presenter;
    /**
     * Created on the first logged-in onResume and reused afterwards, so later resumes keep the
     * same adapter instance.
     */
    private SquareReplyRepluAdapter adapter;
    private String id;
    private Intent intent;



    private MyView<ReplyBean> replyView = new MyView<ReplyBean>() {
        @Override
        public void onSuccess(ReplyBean bean) {
            // mActivity is null after onDestroy, so a result that arrives after the screen is gone
            // is ignored.
            if (mActivity == null) return;
            boolean hasData = false;
            if (bean.getCode() == 200) {
                List<ReplyBean.DataBean> data = bean.getData();
                // A non-200 code and an empty page both count as no data, which turns load-more
                // off in loadSuccessful.
                hasData = (data == null || data.isEmpty()) ? false : true;
                if (hasData) {
                    adapter.setList(data);
                }
            } else {
                TipsUtil.toast(mActivity, bean.getMsg());
            }
            loadSuccessful(hasData);
        }

        @Override
        public void onError(String error) {
            if (mActivity == null) return;
            // Only a timeout shows the time_out view, which retries the current page when tapped;
            // other errors just end the loading state.
            if (error.contains("timeout")) {
                if (timeOut != null && progressBar != null) {
                    timeOut.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
            loadSuccessful(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply);
        ButterKnife.bind(this);
        mActivity = this;
        intent = getIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        intent.getIntExtra("index", 0);
        ifNick.setText(intent.getStringExtra("nick"));
        ifTime.setText(intent.getStringExtra("time"));
        ifContent.setText(intent.getStringExtra("content"));
        id = intent.getStringExtra("id");
        TipsUtil.log("ddd: " + id + "\t" + (id != null && !id.isEmpty()) + "\t" + (TipsUtil.getUserinfo() == null));
        // Without an id there is nothing to load, so the screen closes before any view setup.
        if (id == null || id.isEmpty()) {
            finish();
            return;
        }
        info = TipsUtil.getUserinfo();
        // Logged out: both swipe actions are off, and un_login, which opens the login screen, is
        // shown instead of the list.
        if (info == null) {
            freshLayout.setEnableLoadMore(false);
            freshLayout.setEnableRefresh(false);
            progressBar.setVisibility(View.GONE);
            unLogin.setVisibility(View.VISIBLE);
        } else {
            ifHead.setImageResource(R.drawable.ic_head);
            freshLayout.setEnableLoadMore(true);
            freshLayout.setEnableRefresh(true);
            progressBar.setVisibility(View.VISIBLE);
            unLogin.setVisibility(View.GONE);
            mActivity = this;
            // This runs on every resume with a user, so returning to the screen builds a new
            // presenter, requests the current page again and re-sets the listeners.
            init();
            setRefreshListeners();
        }
    }

    private void init() {
        TipsUtil.log("geData");
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        recycler.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        if (adapter == null) {
            adapter = new SquareReplyRepluAdapter(mActivity);
        }
        recycler.setAdapter(adapter);

        presenter = new Presenter<ReplyBean>(replyView);
        presenter.getReply(id, info, page);
    }

    private void loadSuccessful(boolean hasData) {
        // Once load-more is disabled here, only the next logged-in onResume turns it back on; a
        // refresh does not.
        if (!hasData) {
            freshLayout.setEnableLoadMore(false);
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
    }

    private void setRefreshListeners() {
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after pages 1 to 3, a pull resets page to 1, empties the list and shows
                // the spinner while page 1 is fetched.
                page = 1;
                if (adapter.getList() != null) {
                    adapter.getList().clear();
                    adapter.notifyDataSetChanged();
                    progressBar.setVisibility(View.VISIBLE);
                }
                presenter.getReply(id, info, page);
            }


        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request. If page 2 comes back empty, page stays 2 and
                // load-more is switched off.
                page++;
                presenter.getReply(id, info, page);
            }
        });
    }

    @OnClick({R.id.go_back, R.id.time_out, R.id.un_login, R.id.mr_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.time_out:
                // Retries with the page that was being fetched when the timeout happened.
                presenter.getReply(id, info, page);
                break;
            case R.id.un_login:
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.mr_reply:
                String content = mrInput.getText().toString();
                if (!TipsUtil.isNotBlank(content)) {
                    TipsUtil.toast(mActivity, "请先输入内容...");
                    return;
                }
                // A fresh presenter is built for each send, and it posts the reply text, the user
                // and the post id.
                presenterAddComment = new Presenter<MixedAddBean>(addCommentView);
                presenterAddComment.getAddComment(content, info, id);
                break;
            default:
                break;
        }
    }

    private Presenter presenterAddComment;
    private MyView<MixedAddBean> addCommentView = new MyView<MixedAddBean>() {
        @Override
        public void onSuccess(MixedAddBean bean) {
            if (mActivity == null) return;
            if (bean.getCode() == 200) {
                String data = bean.getData();
                // Only data "1" counts as added. The list is emptied and page 1 reloaded so the
                // new reply shows, and the input is cleared.
                if (data.equals("1")) {
                    page = 1;
                    if (adapter.getList() != null) {
                        adapter.getList().clear();
                    }
                    presenter.getReply(id, info, page);
                    mrInput.setText("");
                    mrInput.setHint("请输入...");
                }
            } else {
                TipsUtil.toast(mActivity, bean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            if (mActivity == null) return;
            TipsUtil.toast(mActivity, "网络异常");
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both callbacks check mActivity, so nulling it makes any later result a no-op.
        mActivity = null;
    }
}

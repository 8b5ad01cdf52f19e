/*
 * Shows one of several lists on one screen, picked by the "index" extra. Favourites and history
 * are read from the database session. The school, forum, fast-news, market and video lists are
 * fetched through a Presenter, which answers through a MyView callback. Each network branch makes
 * its adapter and presenter, sets the shared channel and sends the first request with pager at 1.
 * The refresh and load-more handlers switch on the same index and reuse that presenter. Every
 * callback calls loadEnd first, then fills the adapter or falls to loadIsNull, and a timeout is
 * retried through isTimeOut.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.FastBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.ForumBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.MarketBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.SchoolBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoForexBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.adapter.ArticleCollectAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.FastAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.ForumAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.HistoryAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.MarketAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.SchoolAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.VideoForexAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class SeeMoreActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.fresh_layout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.as_ll)
    LinearLayout asLl;

    private String titleS;
    private Intent it;
    private SchoolAdapter schoolAdapter;
    /**
     * Made by whichever list branch runs, typed to that list's bean, and shared by the first
     * request, refresh, load-more and the timeout retries.
     */
    private Presenter presenter;
    private ForumAdapter forumAdapter;
    private FastAdapter fastAdapter;
    /**
     * Points to this activity until onDestroy clears it; loadEnd and isTimeOut test it to tell
     * whether the screen is still open.
     */
    private Activity mActivity;
    private VideoForexAdapter videoForexAdapter;
    private MarketAdapter marketAdapter;
    private ArticleCollectAdapter articletdapter;
    private HistoryAdapter historyAdapter;

    /**
     * Which list this screen shows, from the "index" extra; -1 when the extra is missing. The
     * gesture handlers and onDestroy switch on it again, so it must keep the value init read.
     */
    private int index;

    /**
     * Page asked for next by the paged lists: it starts at 1, load-more raises it, refresh resets
     * it to 1 and isTimeOut lowers it after a failure that is not a timeout.
     */
    private int pager = 1;

    /**
     * Channel sent with each request. forexSchool, market or forex set it once, and every later
     * request of that list reuses it unchanged.
     */
    private String channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seemore);
        // Binding must follow setContentView so the views exist, and come before init, which uses
        // them at once.
        ButterKnife.bind(this);
        // Set before init because the branches build adapters and show toasts with it.
        mActivity = this;
        init();
        // The listeners are attached for every index; lists that cannot page have already turned
        // both gestures off in init.
        setRefreshListeners();
    }

    private void init() {
        it = getIntent();
        // A screen started without a title is closed at once with a toast, and nothing below runs.
        if (it.hasExtra("title")) {
            titleS = it.getStringExtra("title");
            title.setText(titleS);
            // The layout manager is set only on a valid start, before any branch attaches an
            // adapter.
            recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycle.setHasFixedSize(true);

            // A missing index gives -1, which falls to the default branch: no adapter or presenter
            // is made.
            index = it.getIntExtra("index", -1);
            TipsUtil.log("index: " + index);
            switch (index) {
                case 1:
                case 2:
                    nullData();
                    break;
                case 3:
                    //我的收藏
                    myCollect();
                    // The receiver is registered only here, which matches the index == 3 test in
                    // onDestroy.
                    registerReceiver(collectReceive, new IntentFilter("isCollect"));
                    break;
                case 4:
                    //历史浏览
                    myHistory();
                    break;
                //外汇教室
                case 5:
                    forexSchool();
                    break;
                //社区
                case 6:
                    forum();
                    break;
                //快讯
                case 7:
                    fast();
                    break;
                //市场
                case 8:
                    market();
                    break;
                //外汇视频
                case 9:
                case 10:
                    forex();
                    break;
                default:
                    break;
            }

        } else {
            TipsUtil.toast(mActivity, "参数错误！");
            finish();
        }
    }

    /**
     * Both gestures are disabled, so the handlers in setRefreshListeners never run for indices 1
     * and 2.
     */
    private void nullData() {
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
        progressBar.setVisibility(View.GONE);
        dataNull.setVisibility(View.VISIBLE);
        dataNull.setText("你暂时没有消息~");
    }

    /**
     * Reads every saved favourite from the database session and shows them, or the empty notice
     * when there are none. The adapter is kept across calls unless collectReceive has cleared it.
     * It is attached before the check, so an empty reload still replaces the rows on screen. Local
     * data has no pages, so both gestures are turned off and the spinner hidden.
     */
    private void myCollect() {
        if (articletdapter == null) {
            articletdapter = new ArticleCollectAdapter(mActivity);
        }
        recycle.setAdapter(articletdapter);
        List<ArttentionCollectInfo> list = MyApp.getInstances().getmDaoSession().
                getArttentionCollectInfoDao().loadAll();
        if (list != null && !list.isEmpty()) {
            articletdapter.setList(list);
        } else {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("您暂时没有收藏的文章~");
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }

    /**
     * Works like myCollect for history entries, except that the adapter is made and attached only
     * when there is data. An empty table leaves the list with no adapter and shows the empty
     * notice.
     */
    private void myHistory() {
        List<HistoryInfo> list = MyApp.getInstances().getmDaoSession().getHistoryInfoDao().loadAll();
        if (list != null && !list.isEmpty()) {
            if (historyAdapter == null) {
                historyAdapter = new HistoryAdapter(mActivity);
            }
            recycle.setAdapter(historyAdapter);
            historyAdapter.setList(list);
        } else {
            dataNull.setVisibility(View.VISIBLE);
            dataNull.setText("暂时没有历史记录");
        }
        progressBar.setVisibility(View.GONE);
        freshLayout.setEnableLoadMore(false);
        freshLayout.setEnableRefresh(false);
    }

    //外汇教室
    private void forexSchool() {
        // The channel is fixed for this list and reused by refresh, load-more and the retry.
        channel = "16";
        schoolAdapter = new SchoolAdapter(mActivity);
        recycle.setAdapter(schoolAdapter);
        presenter = new Presenter<SchoolBean>(schoolView);
        presenter.getSchool(pager, channel);
    }

    /**
     * Receives school results. loadEnd runs first so the spinner and any gesture end on every
     * outcome. Only a reply with code 200 is read; other codes leave the list as it is.
     */
    private MyView<SchoolBean> schoolView = new MyView<SchoolBean>() {
        @Override
        public void onSuccess(SchoolBean bean) {
            loadEnd();
            if (bean.getCode() == 200) {
                List<SchoolBean.DataBean> list = bean.getData();
                if (list != null && !list.isEmpty()) {
                    schoolAdapter.setList(list);
                } else {
                    loadIsNull();
                }
            }
        }

        @Override
        public void onError(String error) {
            loadEnd();
            if (isTimeOut(error)) {
                // Asks for the same page and channel again, because isTimeOut leaves pager alone
                // on a timeout.
                presenter.getSchool(pager, channel);
            }
        }
    };

    //加载结束
    void loadEnd() {
        if (mActivity == null) {
            return;
        }
        // Ends both gestures, since this method can't tell which one, if any, started the request,
        // then hides the spinner and the timeout view.
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
        timeOut.setVisibility(View.GONE);
    }

    /**
     * Returns true when the error text contains "timeout"; the caller then repeats the request.
     * Otherwise pager is stepped back so the next load-more asks for the same page again. Example:
     * page 3 fails, pager goes back to 2, and the next load-more asks for 3. If the first page
     * fails, pager becomes 0 until a refresh sets it back to 1. After the screen is closed it
     * returns false, so nothing is asked again.
     */
    boolean isTimeOut(String error) {
        if (mActivity == null) return false;
        if (error.contains("timeout")) {
            timeOut.setVisibility(View.VISIBLE);
            // The click only brings the spinner back and hides this view. The repeated request was
            // already sent by the caller when true came back.
            timeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    timeOut.setVisibility(View.GONE);
                }
            });
            return true;
        }
        pager--;
        return false;
    }

    //社区
    private void forum() {
        // Needs logged-in user info. Without it, the timeout view shows a not-logged-in notice, no
        // request is made, and both gestures are off, as nothing was set up for them.
        if (TipsUtil.getUserinfo() != null) {
            forumAdapter = new ForumAdapter(mActivity, true);
            recycle.setAdapter(forumAdapter);
            presenter = new Presenter<ForumBean>(forumView);
            // The user info is read again for each request: here and in refresh, load-more and
            // retry.
            presenter.getSquare(pager, TipsUtil.getUserinfo(), false);
        } else {
            timeOut.setText("未登录");
            timeOut.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            freshLayout.setEnableLoadMore(false);
            freshLayout.setEnableRefresh(false);
        }

    }

    /**
     * Unlike schoolView, a reply with a code other than 200 shows the server's message as a toast.
     */
    private MyView<ForumBean> forumView = new MyView<ForumBean>() {
        @Override
        public void onSuccess(ForumBean bean) {
            loadEnd();
            if (bean.getCode() == 200) {
                List<ForumBean.DataBean> list = bean.getData();
                if (list != null && !list.isEmpty()) {
                    forumAdapter.setList(list);
                } else {
                    loadIsNull();
                }
            } else {
                TipsUtil.toast(mActivity, bean.getMsg());
            }
        }


        @Override
        public void onError(String error) {
            loadEnd();
            if (isTimeOut(error)) {
                presenter.getSquare(pager, TipsUtil.getUserinfo(), false);
            }
        }
    };


    /**
     * Called when a 200 reply holds no rows. On page 1 the list is empty, so the notice shows. On
     * a later page the earlier rows stay and a toast says all is loaded. Example: load-more raises
     * pager to 3 and the reply is empty, so the toast shows. Load-more is off in both cases until
     * a refresh turns it back on.
     */
    void loadIsNull() {
        if (pager == 1) {
            freshLayout.setEnableLoadMore(false);
            dataNull.setText("后台维护中~");
            dataNull.setVisibility(View.VISIBLE);
        } else {
            freshLayout.setEnableLoadMore(false);
            TipsUtil.toast(mActivity, "已加载全部数据~");
        }
    }

    /**
     * Both handlers switch on index again and reuse the presenter and channel the list branch set
     * up. Indices 1 to 4 turned both gestures off, so they reach neither handler.
     */
    private void setRefreshListeners() {

        // pager is reset before the request so the refresh fetches page 1. fresh runs first so old
        // rows are gone before new data arrives. An end reached before is forgotten: load-more
        // comes back (market has no pages) and the empty notice goes.
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                freshLayout.setEnableLoadMore(index != 8);
                dataNull.setVisibility(View.GONE);
                switch (index) {
                    case 5:
                        fresh(schoolAdapter, schoolAdapter.getList());
                        presenter.getSchool(pager, channel);
                        break;
                    case 6:
                        fresh(forumAdapter, forumAdapter.getList());
                        presenter.getSquare(pager, TipsUtil.getUserinfo(), false);
                        break;
                    case 7:
                        fresh(fastAdapter, fastAdapter.getList());
                        presenter.getFast(pager);
                        break;
                    case 8:
                        fresh(marketAdapter, marketAdapter.getList());
                        presenter.getMarket(channel);
                        break;
                    case 9:
                    case 10:
                        fresh(videoForexAdapter, videoForexAdapter.getList());
                        presenter.getForexVideo(channel, pager, TipsUtil.getUserinfo());
                        break;
                }
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pager is raised before the request so the next page is fetched. Market (8) has
                // no case because it has no pages and its load-more stays off.
                pager++;
                switch (index) {
                    case 5:
                        presenter.getSchool(pager, channel);
                        break;
                    case 6:
                        presenter.getSquare(pager, TipsUtil.getUserinfo(), false);
                        break;
                    case 7:
                        presenter.getFast(pager);
                        break;
                    case 9:
                    case 10:
                        presenter.getForexVideo(channel, pager, TipsUtil.getUserinfo());
                        break;
                }

            }
        });
    }

    @OnClick(R.id.go_back)
    public void onViewClicked() {
        finish();
    }


    //快讯
    private void fast() {
        TipsUtil.log("fast");
        // Fast news pages like the school list but sends no channel.
        fastAdapter = new FastAdapter(mActivity);
        recycle.setAdapter(fastAdapter);
        presenter = new Presenter<FastBean>(fastView);
        presenter.getFast(pager);
    }

    private MyView<FastBean> fastView = new MyView<FastBean>() {
        @Override
        public void onSuccess(FastBean bean) {
            loadEnd();
            if (bean.getCode() == 200) {
                List<FastBean.DataBean> list = bean.getData();
                if (list != null && !list.isEmpty()) {
                    // Logs the first title; the list is known not to be empty here.
                    TipsUtil.log("fast data: " + list.get(0).getTitle());
                    fastAdapter.setList(list);
                } else {
                    loadIsNull();
                }
            } else {
                TipsUtil.toast(mActivity, bean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            loadEnd();
            if (isTimeOut(error)) {
                presenter.getFast(pager);
            }
        }
    };


    /**
     * Clears the list it is given in place and redraws, so old rows vanish before the new request
     * answers. The spinner shows until loadEnd hides it. A null list skips it all, spinner
     * included.
     */
    private void fresh(RecyclerView.Adapter adapter, List list) {
        if (list != null) {
            list.clear();
            progressBar.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }

    //市场
    private void market() {
        // Market has no pages: only channel is sent, load-more is off here, and refresh keeps it
        // off.
        channel = "nyqh";
        // This row is shown only for the market list.
        asLl.setVisibility(View.VISIBLE);
        freshLayout.setEnableLoadMore(false);
        marketAdapter = new MarketAdapter(mActivity);
        recycle.setAdapter(marketAdapter);
        presenter = new Presenter<MarketBean>(marketView);
        presenter.getMarket(channel);
    }

    private MyView<MarketBean> marketView = new MyView<MarketBean>() {
        @Override
        public void onSuccess(MarketBean bean) {
            loadEnd();
            if (bean.getCode() == 200) {
                List<MarketBean.DataBean> list = bean.getData();
                if (list != null && !list.isEmpty()) {
                    marketAdapter.setList(list);
                } else {
                    loadIsNull();
                }
            } else {
                TipsUtil.toast(mActivity, bean.getMsg());
            }
        }

        @Override
        public void onError(String error) {
            loadEnd();
            if (isTimeOut(error)) {
                presenter.getMarket(channel);
            }

        }
    };

    //外汇视频
    private void forex() {
        // Indices 9 and 10 are the same video list with different channels.
        switch (index) {
            case 9:
                channel = "ybs";
                break;
            case 10:
                channel = "hskjl";
                break;
        }
        videoForexAdapter = new VideoForexAdapter(mActivity);
        recycle.setAdapter(videoForexAdapter);
        presenter = new Presenter<VideoForexBean>(forexVideoView);
        presenter.getForexVideo(channel, pager, TipsUtil.getUserinfo());
    }

    private MyView<VideoForexBean> forexVideoView = new MyView<VideoForexBean>() {
        @Override
        public void onSuccess(VideoForexBean bean) {
            loadEnd();
            if (bean.getCode() == 200) {
                List<VideoForexBean.DataBean> list = bean.getData();
                if (list != null && !list.isEmpty()) {
                    videoForexAdapter.setList(list);
                } else {
                    loadIsNull();
                }
            }
        }

        @Override
        public void onError(String error) {
            loadEnd();
            if (isTimeOut(error)) {
                // Sends the same channel, page and user info again; on a timeout pager is
                // unchanged.
                presenter.getForexVideo(channel, pager, TipsUtil.getUserinfo());
            }
        }
    };

    /**
     * A deleted favourite sends "isCollect": the list is read again into a new adapter, since
     * setList appends to the list it already holds.
     */
    private BroadcastReceiver collectReceive = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            articletdapter = null;
            myCollect();
        }
    };

    /**
     * Clearing mActivity is what makes loadEnd ignore responses that arrive after the screen is
     * closed, and isTimeOut ask nothing again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only for index 3, the one case that registered.
        if (index == 3) unregisterReceiver(collectReceive);
        mActivity = null;
    }
}

/*
 * Paged video list for one int channel, driven by a SmartRefreshLayout. onCreateView binds the
 * views and keeps the activity, onViewCreated sets up the RecyclerView and the pull listeners, and
 * onResume reads the user info, builds a new Presenter and requests the current page. Replies
 * reach myView, which fills the VideoAdapter or ends paging, then stops the spinners through
 * finish unless the view is gone. Pull to refresh goes back to page 1, and load-more asks for the
 * next page.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.adapter.VideoAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BaseVideo extends Fragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    private VideoAdapter adapter;
    private int channel;
    private Activity mActivity;
    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views.
     */
    Unbinder unbinder;
    private Presenter presenter;
    /**
     * Page sent with each request. It starts at 1; refresh sets it back to 1, and load-more raises
     * it before asking.
     */
    private int pager = 1;
    /**
     * Null until onResume reads it, so on the first view the adapter below is built with a null
     * info.
     */
    private UserInfo info;

    public BaseVideo(int channel) {
        this.channel = channel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base, container, false);
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycle.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.VERTICAL,false));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        if (adapter==null)   adapter = new VideoAdapter(mActivity,info);
        recycle.setAdapter(adapter);
        initListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reads the info again, replaces the adapter when the info is non-null and
        // requests pager as it stands. After loading page 3, for example, a resume asks for page
        // 3.
        info = TipsUtil.getUserinfo();
        if (info!=null)
            adapter = new VideoAdapter(mActivity,info);
        recycle.setAdapter(adapter);
        presenter = new Presenter(myView);
        presenter.getVideo(pager,channel,info);
    }

    private void finish(){
        // Ends both pull animations, whichever one started the request.
        progressBar.setVisibility(View.GONE);
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
    }

    private MyView<VideoBean> myView = new MyView<VideoBean>() {
        @Override
        public void onSuccess(VideoBean videoBean) {
            // mActivity is null after onDestroyView, so late replies skip the unbound views.
            if (mActivity == null)return;
            if (videoBean.getCode()==200){
                List<VideoBean.DataBean> data = videoBean.getData();
                // An empty page is taken as the end: load-more is turned off until a refresh turns
                // it back on. Otherwise only the first DataBean's list goes to the adapter.
                if (data ==null || data.isEmpty()){
                    freshLayout.setEnableLoadMore(false);
                    TipsUtil.toast(mActivity,"已经加载全部数据");
                }else {
                    adapter.setList(data.get(0).getList());
                }
            }else {
                TipsUtil.toast(mActivity,videoBean.getMsg());
            }
            finish();
        }

        @Override
        public void onError(String s) {
            if (mActivity==null)return;
            finish();
            // A timeout turns the status view into a retry button for the same pager with fresh
            // user info. Other errors only turn load-more off.
            if (s.contains("timeout")){
                timeOut.setVisibility(View.VISIBLE);
                timeOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        progressBar.setVisibility(View.VISIBLE);
                        timeOut.setVisibility(View.GONE);
                        presenter.getVideo(pager,channel,TipsUtil.getUserinfo());
                    }
                });
            }else {
                freshLayout.setEnableLoadMore(false);
            }
        }
    };

    private void initListeners(){
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, turns load-more back on and clears the rows before
                // requesting.
                pager = 1;
                freshLayout.setEnableLoadMore(true);
                // With a null adapter nothing is requested, though pager is already 1.
                if (adapter != null) {
                    List<VideoBean.DataBean.ListBean> list = adapter.getList();
                    if (list != null) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    presenter.getVideo(pager,channel,TipsUtil.getUserinfo());
                }
            }
        });
        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the call, so from page 1 the first load-more requests page 2.
                pager++;
                presenter.getVideo(pager,channel,TipsUtil.getUserinfo());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null; the callbacks test the cleared mActivity.
        unbinder.unbind();
        mActivity = null;
    }
}

/*
 * Abstract base for paged list screens that inflates a shared layout with a RecyclerView inside a
 * SmartRefreshLayout, binds its views and gives the list a vertical layout. onViewCreated
 * registers an "isLogin" broadcast receiver and caches the user info, then calls the subclass's
 * init before wiring the refresh listeners. Subclasses fetch pages in fresh and loadMore using the
 * shared pager counter. They call loadEnd, isTimeOut and loadIsNull from their results to stop the
 * animations and show the time-out or empty notices. The receiver dispatches to freshData or
 * freshActtention by the broadcast's to_do extra, and onDestroyView undoes the binding and
 * registration.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class PrenterFragment extends Fragment {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.freshLayout)
    SmartRefreshLayout freshLayout;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.p_title)
    TextView pTitle;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    /**
     * Set in onCreateView and cleared in onDestroyView, so null means the view is gone; loadEnd
     * checks it before touching bound views.
     */
    Activity mActivity;
    /**
     * One-based page counter. Load-more increments it before loadMore runs, and pull-to-refresh
     * resets it to 1 (turning load-more back on and hiding the empty notice) before fresh runs.
     * Tapping the time-out notice resets it to 1 and runs fresh too.
     */
    int pager = 1;

    /**
     * Registered on the activity in onViewCreated and unregistered in onDestroyView, so each
     * created view has exactly one live registration.
     */
    LoginReceiver receive;

    /**
     * Cached user info; replaced again when a "fresh_data" broadcast arrives, before freshData
     * runs.
     */
    UserInfo info;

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

        receive = new LoginReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("isLogin");
        // Registered on the activity rather than the fragment, so onDestroyView must unregister
        // through mActivity before it nulls that field.
        mActivity.registerReceiver(receive, intentFilter);

        recycle.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);

        // Loaded before init so subclasses can read info when they set up.
        info = TipsUtil.getUserinfo();

        init();
        // Listeners are attached after init, so no refresh or load-more callback can reach a
        // subclass before its init has run.
        initListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mActivity.unregisterReceiver(receive);
        mActivity = null;
    }


    protected abstract void init();

    private void initListeners() {

        freshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before loadMore so the subclass requests the next page, e.g. pager 1
                // becomes 2.
                pager++;
                loadMore();
            }
        });
        freshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pager = 1;
                // Re-enables load-more, which loadIsNull turns off once the data runs out.
                freshLayout.setEnableLoadMore(true);
                dataNull.setVisibility(View.GONE);
                fresh();
            }
        });
    }

    protected abstract void fresh();

    protected abstract void loadMore();

    protected abstract void freshActtention();

    protected abstract void freshData();

    /**
     * Returns early after onDestroyView, when mActivity is null and the bound views have been
     * cleared.
     */
    void loadEnd() {
        if (mActivity == null) return;
        freshLayout.finishLoadMore();
        freshLayout.finishRefresh();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A message containing "timeout" shows a retry notice whose tap shows the progress bar, resets
     * pager to 1 and runs fresh, and returns true. Any other message decrements pager and returns
     * false, so a failed load-more from page 2 to 3 leaves pager at 2 and the next load-more asks
     * for 3 again.
     */
    boolean isTimeOut(String msg) {
        if (msg.contains("timeout")) {
            timeOut.setVisibility(View.VISIBLE);
            timeOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    timeOut.setVisibility(View.GONE);
                    pager = 1;
                    fresh();
                }
            });
            return true;
        }
        pager--;
        return false;
    }

    /**
     * On page 1 an empty result disables load-more and shows the dataNull notice with its text. On
     * a later page it disables load-more and shows a toast instead.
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
     * Handles only the "isLogin" action. A to_do of "fresh_data" reloads info before calling
     * freshData, "attention_fresh_data" calls freshActtention, and any other value is ignored.
     */
    public class LoginReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("isLogin")) {

                String toDo = intent.getStringExtra("to_do");

                if (toDo.equals("fresh_data")) {
                    info = TipsUtil.getUserinfo();
                    freshData();
                } else if (toDo.equals("attention_fresh_data")) {
                    freshActtention();
                }
            }
        }
    }

}

/*
 * Shows the user's balance and profit figures and a market list, or a login prompt when no user
 * info is stored. init runs on every onResume and on the "isLogin" or "unLogin" EventBus strings.
 * With a user it builds a new adapter and starts two Retrofit requests, and every callback of both
 * goes through proState, which hides the progress bar once the counter passes 1. The activity
 * field doubles as a view-alive flag, cleared with the bindings in onDestroyView so late callbacks
 * return early. Taps on the search and login views open their activities.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.conn.MyRetrofit2;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyMarketBean;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SearchActivity;
import com.valnerix.lcb.juneonexzcf.ui.adapter.PropertyMarketAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PropertyFragment extends Fragment {
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.new_money)
    TextView newMoney;
    @BindView(R.id.all_money)
    TextView allMoney;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.data_null)
    TextView dataNull;
    @BindView(R.id.un_login)
    TextView unLogin;

    Unbinder unbinder;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Replaced with a new instance on every init.
     */
    private PropertyMarketAdapter adapter;
    private Activity activity;
    /**
     * Counts finished request callbacks, successes and failures alike; only proState changes it,
     * by incrementing.
     */
    private int state = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onDestroyView unregisters, so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        activity = getActivity();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here as well as in onCreateView; the isRegistered check there keeps the two
        // from registering twice.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (msg.equals("isLogin") || msg.equals("unLogin")) {
            init();
        }
    }

    private void init() {
        // A null user info means not logged in, so only the login prompt is shown and no request
        // is made.
        if (TipsUtil.getUserinfo() == null) {
            unLogin.setVisibility(View.VISIBLE);
        } else {
            unLogin.setVisibility(View.GONE);

            // Each reload gets a new adapter, since setList appends to the list it holds. The
            // layout manager and adapter are reattached each time.
            adapter = new PropertyMarketAdapter(activity);

            recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            recycle.setHasFixedSize(true);
            recycle.setNestedScrollingEnabled(false);

            recycle.setAdapter(adapter);

            // requestMoney reads the user's token, so it is only called on this branch, where the
            // user info is not null.
            requestMoney();

            requestMarket();
        }
    }

    private void requestMarket() {
        // Hides a time-out notice left by an earlier empty response before the new request.
        if (timeOut.getVisibility() == View.VISIBLE) {
            timeOut.setVisibility(View.GONE);
        }
        MyRetrofit2.getInstance().getConn().propertyMarket().enqueue(new Callback<PropertyMarketBean>() {
            @Override
            public void onResponse(Call<PropertyMarketBean> call, Response<PropertyMarketBean> response) {
                proState();
                if (activity == null) return;
                PropertyMarketBean body = response.body();
                // A null body makes the time-out view visible and replaces its text with a
                // no-content message.
                if (body == null) {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("暂无内容");
                    return;
                }
                // The market code is compared as the string "200", while the property response
                // compares an int.
                if (body.getCode().equals("200")) {
                    List<PropertyMarketBean.DataBean> data = body.getData();
                    // An empty or null list leaves the new adapter empty.
                    if (data == null || data.isEmpty()) return;
                    TipsUtil.log("ddd:d " + data.get(0).getName());
                    adapter.setList(data);
                }
            }

            @Override
            public void onFailure(Call<PropertyMarketBean> call, Throwable t) {
                proState();
            }
        });
    }

    private void requestMoney() {
        MyRetrofit2.getInstance().getConn().property(TipsUtil.getUserinfo().getToken()).enqueue(new Callback<PropertyBean>() {
            @Override
            public void onResponse(Call<PropertyBean> call, Response<PropertyBean> response) {
                proState();
                if (activity == null) return;
                PropertyBean body = response.body();
                // Updates the figures only for a non-null body with code 200; anything else leaves
                // the previous text.
                if (body != null && body.getCode() == 200) {
                    PropertyBean.DataBean data = body.getData();
                    TipsUtil.log(data.toString());
                    money.setText("￥" + data.getBalance());
                    // A profit of 0 shows "0.00"; any other value is shown in its default string
                    // form. Both allMoney and newMoney show the profit.
                    allMoney.setText(data.getProfit() == 0 ? "0.00" : "" + data.getProfit());
                    newMoney.setText(data.getProfit() == 0 ? "0.00" : "" + data.getProfit());
                }
            }

            @Override
            public void onFailure(Call<PropertyBean> call, Throwable t) {
                proState();
            }
        });
    }

    private void proState() {
        // Callbacks that arrive after onDestroyView return here, and again in onResponse, before
        // touching unbound views.
        if (activity == null) return;
        state++;
        // With the two requests, the first callback makes state 1 and keeps the bar, and the
        // second makes it 2 and hides it.
        if (state > 1) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        activity = null;
    }

    /**
     * The search view opens SearchActivity and the login prompt opens LoginActivity.
     */
    @OnClick({R.id.search, R.id.un_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
            case R.id.un_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }

    /**
     * The binding calls this empty handler on search taps, just before onViewClicked(View).
     */
    @OnClick(R.id.search)
    public void onViewClicked() {
    }
}

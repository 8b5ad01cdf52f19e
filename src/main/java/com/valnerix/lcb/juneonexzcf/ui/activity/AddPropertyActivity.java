/*
 * Lists market entries. On create it binds the views, builds a vertical layout manager and an
 * OptionAddAdapter (each only once), then starts an asynchronous request. The reply hides the
 * progress bar and passes the list to the adapter only when the code is "200" and the data list is
 * non-empty.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.conn.MyRetrofit2;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyMarketBean;
import com.valnerix.lcb.juneonexzcf.ui.adapter.OptionAddAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPropertyActivity extends AppCompatActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private Activity activity;
    private LinearLayoutManager manager;
    private OptionAddAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_property);


        activity = this;
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        // The null checks mean calling init again reuses the existing manager and adapter and only
        // repeats the request.
        if (manager == null){
            manager = new LinearLayoutManager(activity,RecyclerView.VERTICAL,false);
            recycle.setLayoutManager(manager);
            recycle.setHasFixedSize(true);
        }
        if (adapter == null){
            adapter = new OptionAddAdapter(activity);
            recycle.setAdapter(adapter);
        }
        requestMarket();

    }

    private void requestMarket(){
        // enqueue runs the request asynchronously, and its callbacks report back to this activity.
        MyRetrofit2.getInstance().getConn().propertyMarket().enqueue(new Callback<PropertyMarketBean>() {
            @Override
            public void onResponse(Call<PropertyMarketBean> call, Response<PropertyMarketBean> response) {
                proState();
                PropertyMarketBean body = response.body();
                // body is null when the server answers with an HTTP error
                if (body != null && "200".equals(body.getCode())){
                    List<PropertyMarketBean.DataBean> data = body.getData();
                    // Null or empty data leaves the adapter as it was, so the list stays as
                    // before.
                    if (data != null && !data.isEmpty()){
                        TipsUtil.log("ddd:d "+data.get(0).getName());
                        adapter.setList(data);
                    }

                }
            }

            @Override
            public void onFailure(Call<PropertyMarketBean> call, Throwable t) {
                // A failure only hides the progress bar and shows no message.
                proState();
            }
        });
    }

    private void proState(){
        // activity is cleared in onDestroy, so a reply that arrives after the screen is gone skips
        // the view update.
        if (activity == null)
            return;
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }
}

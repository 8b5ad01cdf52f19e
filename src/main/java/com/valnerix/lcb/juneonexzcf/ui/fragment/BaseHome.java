/*
 * Shows one channel's news list by posting a form to the api with OkHttp and parsing the reply
 * with Gson. request sends service, channel and the inherited pager value. The network callbacks
 * run off the main thread, so they only hand the failure text or the body to handler, which does
 * all the view work. init attaches a GoldAdapter and sends the first request, fresh clears the
 * rows first, and loadMore sends again. onDestroy drops messages still queued.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.valnerix.lcb.juneonexzcf.servise.modle.HomeBean;
import com.valnerix.lcb.juneonexzcf.ui.adapter.GoldAdapter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BaseHome extends PrenterFragment {

    /**
     * what 0 carries a failure and what 1 a body in obj, copied into error and data. Both return
     * early once mActivity is null, because the view is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    error = (String) msg.obj;
                    if (mActivity==null)return;
                    loadEnd();
                    TipsUtil.log("error: "+error);
                    // Errors containing this host text stop here with a status text and no retry.
                    // Other errors are retried only when isTimeOut accepts them.
                    if (error.contains("hostapi .example")){
                        timeOut.setText("网络不佳！");
                        return;
                    }
                    if (isTimeOut(error)){
                        request();
                    }
                    break;
                case 1:
                    data = (String) msg.obj;
                    TipsUtil.log("data: "+data+"\tchannel: "+channel);
                    if (mActivity==null)return;
                    loadEnd();
                    // A plain text check gates parsing: the body must contain exactly "code":200.
                    // A reply written as "code": 200, with a space, shows the data error text
                    // instead.
                    if (data.contains("\"code\":200")) {
                        HomeBean homeBean = new Gson().fromJson(data,HomeBean.class);
                        if (homeBean.getCode()==200){
                            TipsUtil.log("code: "+homeBean.getCode());
                            // With code 200, getData() is expected to be non-null; an empty or
                            // null list goes to loadIsNull.
                            List<HomeBean.DataBean.ListBean> list = homeBean.getData().getList();
                            if (list ==null || list.isEmpty()){
                                loadIsNull();
                            }else {
                                TipsUtil.log("data: "+list.get(0).getTitle());
                                adapter.setList(list);
                            }
                        }
                    }else {
                        timeOut.setVisibility(View.VISIBLE);
                        timeOut.setText("数据异常");
                    }
                    break;
            }
        }
    };
    private String channel;
    private GoldAdapter adapter;

    public BaseHome(String channel) {
        this.channel = channel;
    }

    @Override
    protected void init() {
        adapter = new GoldAdapter(mActivity);
        recycle.setAdapter(adapter);
        request();
    }

    @Override
    protected void fresh() {
        // Unlike init, nothing is requested while adapter is null.
        if (adapter!=null){
            List<HomeBean.DataBean.ListBean> list = adapter.getList();
            if (list !=null){
                list.clear();
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.VISIBLE);
            }
            request();
        }
    }

    @Override
    protected void freshData() {

    }

    @Override
    protected void freshActtention() {

    }

    @Override
    protected void loadMore() {
        request();
    }

    /**
     * Each reply travels in its message's obj and is copied here by handler on the main thread, so
     * overlapping requests don't overwrite each other.
     */
    private String data,error;
    private void request(){
        // A new OkHttpClient is built for every request. page is pager as text, so pager 2 sends
        // "2".
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("service","App.Mixed_Jinse.Zx")
                .add("channel",channel)
                .add("page",String.valueOf(pager))
                .build();
        Request request = new Request.Builder()
                .post(body)
                .url("http://api.example/api/")
                .build();
        Call call =okHttpClient.newCall(request);
        TipsUtil.log("request url: "+call.request().url()+
                "\tchannel: "+channel);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
               // Runs on an OkHttp worker thread, so the message carries the text over to
               // handler's thread.
               handler.obtainMessage(0, e.getMessage()).sendToTarget();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a String here, off the main thread, before posting.
                handler.obtainMessage(1, response.body().string()).sendToTarget();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued results of both kinds. Results posted after this still reach
        // handleMessage, where the mActivity check applies.
        handler.removeMessages(0);
        handler.removeMessages(1);
    }

}

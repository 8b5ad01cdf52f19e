/*
 * Runs the splash screen. It counts down on a label while it fetches launch settings, then either
 * shows a privacy dialog that leads to MainActivity or opens MyWebview with a URL. onCreate posts
 * the first config request, using the SERVICES_CHANNEL value as appid, and starts the countdown
 * through handler message 1. A failed or non-200 reply retries a second service with
 * appMetaDataLaoWang; if that also fails, connError calls the Bmob cloud endpoint. The response
 * callbacks fill the shared fields url1, url2, state and share. The countdown, the label click and
 * the callbacks all read them, and every path ends in showPrivacyOrWeb.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogPrivate;
import com.valnerix.lcb.juneonexzcf.util.SPUtil;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    @BindView(R.id.start_tiem)
    TextView startTiem;
    /**
     * Starts at 6 because the first tick decrements before it displays. The label therefore reads
     * 5, 4, 3, 2, 1, 0, one step per second, and reaches 0 after about five seconds.
     */
    private int time = 6;
    private String appMetaDataServices = null;
    private String appMetaDataBmob = null;
    private String appMetaDataLaoWang = null;
    private String url1;
    private String url2;
    private String share;
    /**
     * Defaults to 1, the privacy-dialog path, until a response sets it; connError sets it to 0
     * only when its endpoint returns code 0.
     */
    private int state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
        防止点击应用图标再次打开启动页
         */
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        setContentView(R.layout.activity_start);
        ButterKnife.bind(this);
        // Manifest meta-data supplies the appid for each source; connError quits when the Bmob
        // value is absent.
        appMetaDataServices = TipsUtil.getAppMetaData(this, "SERVICES_CHANNEL");
        appMetaDataLaoWang = TipsUtil.getAppMetaData(this, "LAOWANG_CHANNEL");
        appMetaDataBmob = TipsUtil.getAppMetaData(this, "BMOB_CHANNEL");
        //优先判断网络
        if(!netState()){
            TipsUtil.toast(this,"请检查网络后重新启动");
        }else{
            connService(appMetaDataServices, "https://service-a.example/index.php/Admin/interface/get");
            handler.sendEmptyMessage(1);
        }
        //点击时立即跳转到下一个界面
        startTiem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the countdown has ended, the label contains "0秒" (time never exceeds 5), so
                // a tap shows an error instead of proceeding.
                if(startTiem.getText().toString().contains("0秒")){
                    TipsUtil.toast(StartActivity.this,"网络异常，请退出重新登录！");
                    return;
                }

                // A tap skips the wait only after a URL has arrived, even though the state 1 path
                // does not use a URL.
                if((url1 != null && !url1.isEmpty())||(url2 != null && !url2.isEmpty())){
                    showPrivacyOrWeb(url1,url2,state,share);
                }else{
                    TipsUtil.toast(StartActivity.this,"正在启动中，请稍等...");
                }
            }
        });
        TipsUtil.log("后台： "+appMetaDataServices+"　备用: "+appMetaDataBmob+"　老王: "+appMetaDataLaoWang);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the handler stops updating the label after the screen is
        // destroyed.
        handler.removeMessages(1);//关闭定时器
    }
    /**
     * Created while the activity is constructed on the main thread, so messages run on the main
     * thread and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1 ://倒计时
                    // Each tick decrements and shows the value, then schedules the next tick one
                    // second later until time reaches 0.
                    time--;
                    startTiem.setText(time + "秒跳过");
                    if (time == 0) {
                        //关闭定时器
                        handler.removeMessages(1);
                        if(!netState()){
                            TipsUtil.toast(StartActivity.this,"请退出后，检查网络后重新启动");
                            return;
                        }
                        // At zero the screen moves on only if a URL is already known. Otherwise it
                        // waits: the Bmob callback checks time == 0 itself.
                        if((url1 != null && !url1.isEmpty())||(url2 != null && !url2.isEmpty())){
                            showPrivacyOrWeb(url1,url2,state,share);
                        }
                    }else{
                        handler.sendEmptyMessageDelayed(1,1000);
                    }
                    break;
                case 2://显示隐私协议弹窗
                    // Declining the privacy terms closes the splash. Accepting opens MainActivity.
                    final DialogPrivate dialogPrivate = new DialogPrivate(StartActivity.this);
                    dialogPrivate.show();
                    dialogPrivate.getUnagree().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    dialogPrivate.getAgree().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            goToMain();
                            // Drops any queued message 2 so the dialog cannot appear a second time
                            // after the user accepts.
                            handler.removeMessages(2);
                            dialogPrivate.dismiss();
                        }
                    });
                    break;
            }
        }
    };

    /**
     * 请求接口数据
     */
    private void connService(final String appid, String url_path) {
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("appid", appid);
        client.post(url_path, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // The body is decoded with the platform default charset before JSON parsing.
                String result = new String(responseBody);
                try {
                    JSONObject resultObj = new JSONObject(result);
                    int code=resultObj.optInt("code");
                    JSONObject data=resultObj.optJSONObject("data");
                    TipsUtil.log("code 1 : "+code);
                    // A 200 reply applies at once, even in the middle of the countdown;
                    // showPrivacyOrWeb also stops the ticking.
                    if (code == 200) {
                        share = data.optString("manage_app_share");
                        String state_str = data.optString("manage_app_state");
                        url1 = data.optString("manage_app_url1");
                        url2 = data.optString("manage_app_url2");
                        // A value of 1 selects the privacy dialog; any other number selects the
                        // web path.
                        state =Integer.valueOf(state_str);
                        showPrivacyOrWeb(url1,url2,state,share);
                    } else {
                        // The fallback is decided by appid. A failure from the first source
                        // retries the second, and a failure from the second goes to connError. If
                        // both meta-data values are equal, the first failure goes straight to
                        // connError.
                        if(appid.equals(appMetaDataLaoWang)){
                            connError();
                        }else{
                            connService(appMetaDataLaoWang,"https://service-b.example/index.php/Admin/interface/get");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed body is handled exactly like a network failure, so it follows
                    // the same fallback chain.
                    onFailure(statusCode, headers, responseBody, e);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                TipsUtil.log("code: "+error.getMessage());
                // String.valueOf turns a null message into "null", so the contains check never
                // sees null. After a timeout toast the fallback still runs.
                if(String.valueOf(error.getMessage()).contains("timeout")){
                    TipsUtil.toast(StartActivity.this,"网络超时，退出重试");
                }
                if(appid.equals(appMetaDataLaoWang)){
                    connError();
                }else{
                    connService(appMetaDataLaoWang,"https://service-b.example/index.php/Admin/interface/get");
                }
            }
        });
    }
    /**
     * 请求出错 获取 bmob
     */
    private void connError(){
        AsyncCustomEndpoints ace = new AsyncCustomEndpoints();
        JSONObject params = null;
        // Without a Bmob channel value there is no source left, so the splash closes.
        if(appMetaDataBmob == null){
            finish();
            return;
        }

        ace.callEndpoint(appMetaDataBmob, params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                // An empty reply is ignored and the splash keeps its current state.
                if(object == null){
                    return;
                }
                try {
                    JSONObject b_resultObj = new JSONObject(object.toString());
                    int code=b_resultObj.optInt("code");
                    url1=b_resultObj.optString("url1");
                    url2=b_resultObj.optString("url2");
                    // url2 is stored right away so a later launch can use it when every other URL
                    // is empty.
                    SPUtil.getInstance(StartActivity.this).saveUrl2(url2);
                    // Code 0 selects the web path; any other code selects the privacy dialog.
                    if(code == 0){
                        state = 0;
                    }else{
                        state = 1;
                    }
                    //倒计时已结束时直接进入
                    if(time == 0 && ((url1 != null && !url1.isEmpty())||(url2 != null && !url2.isEmpty()))){
                        showPrivacyOrWeb(url1,url2,state,share);
                    }
                }catch (JSONException e1){
                }
            }
        });
    }
    /**
     * 根据 state 显示隐私协议弹窗或进入网页
     */
    private void showPrivacyOrWeb(String url1,String url2,int state,String share) {
        if(isFinishing()){//已退出启动页
            return;
        }
        TipsUtil.log("state: "+state);
        String state_str = String.valueOf(state);
        // Stops the countdown so a later tick cannot reach this decision a second time.
        handler.removeMessages(1);
        if(state_str == null || state_str.equals("")){
            TipsUtil.toast(StartActivity.this,"请检查网络后，退出重新登录");
            return;
        }
        // The dialog is shown by posting message 2, so it opens from the handler rather than from
        // inside this call.
        if(state == 1){
            handler.sendEmptyMessage(2);
        }else{
            // URLs are tried in order: url1, then url2, then the URL saved on an earlier run. If
            // all are empty nothing happens, and the countdown stays stopped.
            if(!TextUtils.isEmpty(url1)){
                goToWeb(url1,share);
            }else if(!TextUtils.isEmpty(url2)){
                goToWeb(url2,share);
            }else{
                final SPUtil spUtil = SPUtil.getInstance(StartActivity.this);
                final String savedUrl = spUtil.getUrl2();
                if(!TextUtils.isEmpty(savedUrl)){
                    goToWeb(savedUrl,share);
                }
            }
        }
    }
    /**
     * 进入主页面
     */

    void goToMain(){
        Intent intent = new Intent(StartActivity.this, MainActivity.class);
        StartActivity.this.startActivity(intent);
        // Finishing means Back from the main screen does not return to the splash.
        finish();
    }

    /**
     * 进入网页
     */
    private void goToWeb(String url,String share) {
        SPUtil spUtil = SPUtil.getInstance(StartActivity.this);
        // Every opened URL is saved under the url2 key, so the last opened page becomes the stored
        // fallback.
        spUtil.saveUrl2(url);
        Intent intent = new Intent(StartActivity.this,MyWebview.class);
        intent.putExtra("url", url);
        intent.putExtra("share", share);
        intent.putExtra("from_bmob", "from_bmob");
        startActivity(intent);
        // Closing the splash keeps it off the back stack behind the web view.
        finish();
    }
    /**
     * 判断当前网络状态
     */
    public boolean netState() {
        boolean net = false;
        ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // 4,5版本
        boolean getMobile = false;
        boolean getWifi = false;
        // Below API 23 only the Wi-Fi and mobile network types are checked. From API 23 on, every
        // network is checked and any connected one counts.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.M) {
            NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            getWifi = wifiInfo != null && wifiInfo.isConnected();
            getMobile = mobileInfo != null && mobileInfo.isConnected();
        }else {
            Network[] networks = connManager.getAllNetworks();
            for (int i=0; i < networks.length; i++){
                //获取ConnectivityManager对象对应的NetworkInfo对象
                NetworkInfo networkInfo = connManager.getNetworkInfo(networks[i]);
                if(networkInfo.isConnected()){
                    net = true;
                }
            }
        }
        // Each branch sets only its own flags, so the result is true when any checked network is
        // connected.
        return net || getMobile || getWifi;
    }
}

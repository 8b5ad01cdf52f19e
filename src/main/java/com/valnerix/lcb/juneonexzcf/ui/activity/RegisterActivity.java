/*
 * Runs the sign-up screen: the user enters a phone number, asks for an SMS code, then submits the
 * number, password and code. Both requests are posted asynchronously with OkHttp. Their callbacks
 * store the raw body or error in fields and post a message to the main-thread handler, which shows
 * toasts and drives a 60-second resend countdown on the get_key label. A successful registration
 * opens LoginActivity and closes this one. getCode and register both call phone first, because it
 * validates the number and stores it in num for the request.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.servise.modle.RegisterBean;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends AppCompatActivity {
    @BindView(R.id.put_phone)
    EditText putPhone;
    @BindView(R.id.put_pw)
    EditText putPw;
    @BindView(R.id.put_key)
    EditText putKey;
    @BindView(R.id.get_key)
    TextView getKey;
    /**
     * register and phone fill pw, code and num from the inputs just before a request; regist sends
     * these copies, not the live text.
     */
    private String pw;
    private String code;
    private String num;
    private Activity activity;
    /**
     * data and error are written on the OkHttp callback thread and read by the handler once the
     * matching message arrives.
     */
    private String data;
    private String error;
    private String type= MyApp.getType();
    /**
     * Countdown counter, where 61 means idle. The first tick drops it to 60, so the label counts
     * 60 down to 0.
     */
    private int time=61;

    // 1: countdown tick, 2: SMS request answered, 3: request failed
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created without a Looper argument while the activity is constructed,
            // so messages run on the main thread, where views and toasts may be touched. In case
            // 3, error can also hold a raw response body from regist.
            switch (msg.what) {
                case 3:
                    handler.removeMessages(3);
                    // error holds e.toString() from getCode or regist. Only a "timeout" substring
                    // selects the timeout toast.
                    if (error.contains("timeout")) {
                        TipsUtil.toast(activity, "网络请求超时");
                    } else {
                        TipsUtil.toast(activity, "网络异常--");
                    }
                    break;
                case 2:
                    // Pending ticks are dropped before a new countdown starts, so two chains never
                    // tick at once (two taps before the first answer).
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    handler.removeMessages(3);
                    try {
                        // Only code 200 starts the countdown. Any other code shows the server's
                        // msg. Unparseable JSON shows the network error toast.
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                           handler.sendEmptyMessage(1);
                        } else {
                            TipsUtil.toast(activity,jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        TipsUtil.toast(activity, "网络异常--");
                    }


                    break;
                    case 1:
                        // Worked numbers: the first tick sets 60 and reschedules after 1000 ms.
                        // The 61st tick, about 60 s after the first, reaches 0, restores the label
                        // and resets time to 61 without rescheduling, which lets getCode run
                        // again.
                        --time;
                        getKey.setText(time+"s后可重发");
                        if (time<=0){
                            handler.removeMessages(1);
                            getKey.setText("获取验证码");
                            time=61;
                            break;
                        }
                        handler.sendEmptyMessageDelayed(1,1000);
                        break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_register);
        activity=this;
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back, R.id.register_and_login,R.id.get_key})
    public void onViewClicked(View view) {
        // All three ids reach here through the binding's debounced listeners.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_key:
                getCode();
                break;
            case R.id.register_and_login:
                register();
                break;
        }
    }
    private void getCode() {
        // time is below 61 only while the countdown runs: no second code is asked for then.
        if (time < 61) return;
        if (!phone()){
            return;
        }
        // A new client is built per request. The call is enqueued, so the network work and the
        // callback run off the main thread, and results reach the UI only through the handler.
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("mobile", num)
                .add("mode", MyApp.getType())
                .add("uid", "YOUR_SMS_UID")
                .add("key", "YOUR_SMS_KEY")
                .build();
        Request request = new Request.Builder()
                .url("https://api.example/api/Sms/sendSms")
                .post(formBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error = e.toString();
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
              // OkHttp calls onResponse for any HTTP status, so error statuses also reach the code
              // check in message 2.
              data = response.body().string();
                handler.sendEmptyMessage(2);
            }
        });

    }
    private void register() {
        if (!phone()){
            return;
        }
        pw=putPw.getText().toString();
        code=putKey.getText().toString();
        // Checked after the phone, so at most one toast shows per tap, in the order phone,
        // password, code.
        if(!TipsUtil.isNotBlank(pw)){
            TipsUtil.toast(activity,"请输密码");
            return;
        }
        if(!TipsUtil.isNotBlank(code)){
            TipsUtil.toast(activity,"请输入验证码");
            return;
        }
        regist();
    }
    /**
     * As a side effect, stores the raw input in num; getCode and register both rely on that before
     * building a request.
     */
    private boolean phone(){
        num = putPhone.getText().toString();
        if(!TipsUtil.isNotBlank(num)){
            TipsUtil.toast(activity,"请输入手机号");
            return false;
        }
        if (!TipsUtil.isPhoneNum(num)){
            TipsUtil.toast(activity,"请输入格式正确的手机号");
            return false;
        }
        return true;
    }

    private void regist() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody formBody = new FormBody.Builder()
                .add("mobile", num)
                .add("password",pw)
                .add("mode",type)
                .add("code",code)
                .build();
        Request request = new Request.Builder()
                .post(formBody)
                .url("https://api.example/api/Sms/registered")
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error=e.toString();
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike getCode, this body is parsed here on the callback thread rather than in
                // the handler.
                String body = response.body().string();
                RegisterBean registerBean = null;
                try {
                    registerBean = new Gson().fromJson(body, RegisterBean.class);
                } catch (JsonSyntaxException e) {
                }
                // Only code 200 leads to the login screen. Any other code leaves this screen
                // unchanged. An empty or non-JSON body (an error page) goes to the error toast.
                if (registerBean == null) {
                    error = body;
                    handler.sendEmptyMessage(3);
                    return;
                }
                if(registerBean.getCode()==200){
                    // startActivity and finish are called straight from the callback thread here,
                    // not through the handler.
                    startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a running countdown or a queued result from touching
        // this screen's views after it is destroyed.
        activity=null;
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
    }
}

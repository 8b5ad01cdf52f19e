/*
 * Resets a password by phone number. getCode checks the phone and posts an SMS request with
 * forgetPwd=1 through OkHttp; the callbacks store the response JSON or the failure text in data or
 * error and post message 2 or 3 to the main-thread handler. On code 200, message 1 starts a
 * once-per-second countdown on the code button that blocks new requests. register checks the
 * password and code, then regist sends them through MyRetrofit's forget call; on code 200 the
 * stored UserInfo is marked logged in with the phone and the screen closes.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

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

import com.greendao.gen.UserInfoDao;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.conn.MyRetrofit;
import com.valnerix.lcb.juneonexzcf.servise.modle.FogetBean;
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

public class ForgetPWActivity extends AppCompatActivity {
    /**
     * 手机号
     */
    @BindView(R.id.f_put_account)
    EditText fPutAccount;
    /**
     * 新密码
     */
    @BindView(R.id.f_put_pw)
    EditText fPutPw;
    /**
     * 验证码
     */
    @BindView(R.id.f_verification_code)
    EditText fVerificationCode;
    /**
     * 获取验证码
     */
    @BindView(R.id.f_get_the_verification_code)
    TextView fGetTheVerificationCode;
    /**
     * 61 means idle; any lower value means a countdown is running.
     */
    private int time = 61;
    private String num;
    private String pw;
    private String codeText;
    private long code;
    private String data;
    private String error;
    private UserInfo info;
    private UserInfoDao dao;


    /**
     * Built during construction on the main thread, so all its cases run there and may touch
     * views.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Each tick decrements, then shows: the first tick shows 60; after 60 ticks
                    // time reaches 0, the label resets and time returns to 61.
                    time--;
                    fGetTheVerificationCode.setText(time + "秒后可重发");
                    if (time <= 0) {
                        handler.removeMessages(1);
                        fGetTheVerificationCode.setText("获取验证码");
                        time = 61;
                    } else {
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                    break;
                case 2:
                    // Any running tick chain is cancelled so only one countdown runs; on success
                    // the first tick is posted at once.
                    handler.removeMessages(2);
                    handler.removeMessages(1);
                    try {
                        // A body that is not JSON, such as an HTML error page, ends up in the
                        // catch.
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.optInt("code");
                        if (code == 200) {
                            handler.sendEmptyMessage(1);
                        } else {
                            TipsUtil.toast(ForgetPWActivity.this, jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        TipsUtil.toast(ForgetPWActivity.this, "网络异常--");
                    }
                    break;
                case 3:
                    handler.removeMessages(3);
                    // error holds e.toString(), which includes the exception class name and
                    // message, so a socket timeout contains "timeout".
                    if (error.contains("timeout")) {
                        TipsUtil.toast(ForgetPWActivity.this, "网络请求超时");
                    } else {
                        TipsUtil.toast(ForgetPWActivity.this, "网络异常--");
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        ButterKnife.bind(this);
        dao = MyApp.getInstances().getmDaoSession().getUserInfoDao();
        // May be null when no user is stored; surcceful then only closes the screen.
        info = TipsUtil.getUserinfo();
    }

    @OnClick({R.id.f_get_the_verification_code, R.id.f_back, R.id.f_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_get_the_verification_code:
                getCode();
                break;
            case R.id.f_back:
                finish();
                break;
            case R.id.f_register:
                register();
                break;
        }
    }

    /**
     * Besides validating, this stores the trimmed-or-not input in num, which getCode and register
     * both send afterwards.
     */
    private boolean phone() {
        num = fPutAccount.getText().toString();
        if (!TipsUtil.isNotBlank(num)) {
            TipsUtil.toast(this, "请输入手机号");
            return false;
        } else if (!TipsUtil.isPhoneNum(num)) {
            TipsUtil.toast(this, "请输入格式正确的手机号");
            return false;
        } else
            return true;
    }


    private void getCode() {
        // time is below 61 only while the countdown runs: no second code is asked for then.
        if (time < 61) return;
        if (phone()) {
            OkHttpClient client = new OkHttpClient();
            // type comes from MyApp.getType(); the same value is passed to the forget call later.
            FormBody requestBody = new FormBody.Builder()
                    .add("service", "App.User_User.Sms")
                    .add("phone", num)
                    .add("type", MyApp.getType())
                    .add("forgetPwd", "1").build();
            Request request = new Request.Builder()
                    .url("https://sms-api.example/api/")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // These callbacks run on OkHttp's thread, so they only write fields and leave
                    // all UI work to the handler.
                    error = e.toString();
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    data = response.body().string();
                    handler.sendEmptyMessage(2);
                }
            });
        }

    }

    private void register() {
        if (phone()) {
            pw = fPutPw.getText().toString();
            codeText = fVerificationCode.getText().toString();
            // Checks run in order: phone, password, then code; the first failure shows its toast
            // and stops.
            if (!TipsUtil.isNotBlank(pw)) {
                TipsUtil.toast(this, "请输密码");
            } else if (codeText == null || codeText.trim().length() == 0) {
                TipsUtil.toast(this, "请输入验证码");
            } else {
                // The code is sent to the server as a number, not as the typed text.
                code = Long.parseLong(codeText);
                regist();
            }
        }
    }

    private void regist() {
        // Retrofit delivers these callbacks on the main thread on Android, so toasts are shown
        // directly; the server's msg is shown whatever the code.
        MyRetrofit.getInstance().getConn().forget(num, code, pw, MyApp.getType()).enqueue(new retrofit2.Callback<FogetBean>() {
            @Override
            public void onResponse(retrofit2.Call<FogetBean> call, retrofit2.Response<FogetBean> response) {
                if (response.body() == null) {
                    TipsUtil.toast(ForgetPWActivity.this, "网络异常");
                    return;
                }
                TipsUtil.toast(ForgetPWActivity.this, response.body().getMsg());
                if (response.body().getCode() == 200) {
                    surcceful(num, pw);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<FogetBean> call, Throwable t) {
                TipsUtil.toast(ForgetPWActivity.this, "网络异常");
            }
        });
    }

    /**
     * 登录成功
     */
    private void surcceful(String phone, final String pw) {
        // Writes the phone and login flag into the stored row through the DAO loaded in onCreate.
        if (info != null) {
            info.setPhone(phone);
            info.setIsLogin("1");
            dao.update(info);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick updates the button after the screen closes.
        handler.removeMessages(1);
    }
}

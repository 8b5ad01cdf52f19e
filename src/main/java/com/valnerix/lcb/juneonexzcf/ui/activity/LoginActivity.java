/*
 * Signs a user in with a phone number and password, saves the returned account locally, and tells
 * the rest of the app that a login happened. A tap on the login button first runs validateInput,
 * which copies both fields into num and pw. Only if that passes does requestNet send num, pw and
 * type through an asynchronous Retrofit call. A 200 response with data writes the account through
 * dao, announces the login by event and broadcast, and closes the screen. Any other result shows a
 * toast and leaves the screen open. The activity field also marks whether the screen is alive:
 * onDestroy clears it so that late callbacks do nothing.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.UserInfoDao;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.conn.MyRetrofit2;
import com.valnerix.lcb.juneonexzcf.servise.modle.LoginBean;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* 登录界面
* */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.l_put_phone)
    EditText lPutPhone;
    @BindView(R.id.l_put_pw)
    EditText lPutPw;

    private Activity activity;
    /**
     * Read once, when the activity object is created, and sent unchanged with every login request.
     */
    private String type= MyApp.getType();
    private String num;
    private String pw;
    private UserInfoDao dao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        activity = this;
        ButterKnife.bind(this);
        // dao must be set here, before any response can arrive, because the success path writes
        // through it.
        dao=MyApp.getInstances().getmDaoSession().getUserInfoDao();
    }

    @OnClick({R.id.back, R.id.l_login, R.id.l_forget, R.id.register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.l_login:
                requestNet();
                break;
            case R.id.l_forget:
                // Finishing right after starting the next screen drops login from the back stack,
                // so pressing back there does not return here; the register branch does the same.
                startActivity(new Intent(activity,ForgetPWActivity.class));
                activity.finish();
                break;
            case R.id.register:
                startActivity(new Intent(activity,RegisterActivity.class));
                activity.finish();
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, so only one toast appears: an empty
     * number reports the missing account even if the password is also empty. They also refresh num
     * and pw from the fields, which requestNet then sends.
     */
    private boolean validateInput() {
        num = lPutPhone.getText().toString();
        pw = lPutPw.getText().toString();
        if (!TipsUtil.isNotBlank(num)) {
            TipsUtil.toast(activity, "请输入帐号 ");
            return false;
        } else if (!TipsUtil.isPhoneNum(num)) {
            TipsUtil.toast(activity, "请输入格式正确的号码");
            return false;
        } else if (!TipsUtil.isNotBlank(pw)) {
            TipsUtil.toast(activity, "请输入密码");
            return false;
        }
        return true;
    }

    private void requestNet() {
        if (!validateInput()) {
            return;
        }

        MyRetrofit2.getInstance().getConn().getLogin(num, pw,type
        ).enqueue(new Callback<LoginBean>() {
            @Override
            public void onResponse(Call<LoginBean> call, Response<LoginBean> response) {
                // onDestroy sets activity to null, so a reply that arrives after the screen is
                // gone is dropped instead of touching a destroyed activity.
                if (activity == null) {
                    return;
                }
                // A null body or any code other than 200 counts as a failed login. A 200 with null
                // data falls through with no toast, and the screen stays open.
                if (response.body() != null && response.body().getCode() == 200) {
                    LoginBean.DataBean data = response.body().getData();

                    if (data != null) {
                        TipsUtil.log("userId: " + data.getId());
                        TipsUtil.log("type: " + data.getType());
                        //存入数据库
                        UserInfo userInfo=new UserInfo(data.getName(),"男","这个人很酷...",null
                        ,""+data.getId(),data.getToken(),data.getType(),null,"1"
                        ,data.getPhone(),null,0,0,0,0);
                        // insertOrReplace overwrites a stored row with the same key, so logging in
                        // again replaces the earlier record instead of failing.
                        dao.insertOrReplace(userInfo);

                        //发送登录广播
                        Intent intent=new Intent();
                        intent.setAction("isLogin");
                        intent.putExtra("to_do","fresh_data");
                        // The same "isLogin" signal goes out on EventBus and as a system
                        // broadcast, so listeners of either kind are told before the screen
                        // finishes.
                        EventBus.getDefault().post("isLogin");

                        activity.sendBroadcast(intent);
                        activity.finish();
                    }
                } else {
                    TipsUtil.toast(activity, "登录失败");
                }
            }

            @Override
            public void onFailure(Call<LoginBean> call, Throwable t) {
                if (activity == null) {
                    return;
                }
                // Failures are told apart only by the exception's text. A JSON parse error is
                // reported as an unregistered account, text containing "timeout" as a timeout, and
                // anything else as a general network error.
                if (t.toString().contains("JsonSyntaxException")) {
                    TipsUtil.toast(activity, "如未注册请先注册");
                } else if (t.toString().contains("timeout")) {
                    TipsUtil.toast(activity, "网络超时，请重新登录");
                } else {
                    TipsUtil.toast(activity, "网络异常");
                }


            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activity = null;
    }


}

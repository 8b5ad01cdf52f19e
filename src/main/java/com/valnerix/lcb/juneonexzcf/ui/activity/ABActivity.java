/*
 * Shows one of three layouts, picked by the "index" intent extra: 1 shows a fixed intro text, 2 a
 * feedback form and 3 a post form. Tapping submit reads the text field and sends it to
 * submitFeedback or submitPost depending on index. Feedback is only acknowledged with a toast,
 * then a Handler countdown closes the screen. A post goes through Presenter, and a 200 reply
 * raises the stored user's issue count by one before finishing.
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

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

/**
 * 意见反馈/关于我们
 */
public class ABActivity extends AppCompatActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.feedback)
    EditText feedback;
    private Activity mActivity;
    @BindView(R.id.subsmit)
    TextView subsmit;

    private String introduces = "【优势】\n实时发布证券要闻\n实时捕捉买卖时机\n\n【策略】\n实时提供操盘必备\n实时捕捉投资详情\n\n【范围】\n实时显示资讯聚焦\n助力实现财富自由\n";
    /**
     * Countdown for the feedback path: the first message arrives at once and takes 2 to 1, then a
     * second message one second later takes 1 to 0 and finishes.
     */
    private int time = 2;
    /**
     * The no-argument Handler constructor binds to the looper of the thread creating the activity,
     * so handleMessage runs on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                time--;
                if (time == 0){
                    // Clears any queued what==1 messages so no further tick arrives after
                    // finish().
                    handler.removeMessages(1);
                    finish();
                } else {
                    handler.sendEmptyMessageDelayed(1,1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ab);
        ButterKnife.bind(this);
        mActivity = this;
        init();
    }

    private void init(){
        Intent intent = getIntent();
        // Falls back to -1 when the extra is missing, which matches no branch below, so every view
        // keeps its layout-defined visibility.
        index = intent.getIntExtra("index",-1);
        title.setText(intent.getStringExtra("title"));

        if (index == 1){
            introduce.setText(introduces);
            introduce.setVisibility(View.VISIBLE);
            subsmit.setVisibility(View.GONE);
            feedback.setVisibility(View.GONE);
        } else if (index == 2){
            introduce.setVisibility(View.GONE);
            subsmit.setVisibility(View.VISIBLE);
            feedback.setVisibility(View.VISIBLE);
        } else if (index == 3){
            introduce.setVisibility(View.GONE);
            subsmit.setVisibility(View.VISIBLE);
            feedback.setVisibility(View.VISIBLE);
            feedback.setHint("请输入发表的内容...");
        }

    }

    @OnClick({R.id.go_back, R.id.subsmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.subsmit:
                // input is read again on every tap. submitFeedback() and submitPost() both call
                // trim() on it, so it must be set before either runs.
                input = feedback.getText().toString();
                // Index 1 hides the submit button, and any other value matches no case, so a tap
                // then does nothing.
                switch (index){
                    case 2:
                        submitFeedback();
                        break;
                    case 3:
                        submitPost();
                        break;
                }

                break;
        }

    }

    private void submitFeedback(){
        // Whitespace-only input counts as empty because of the trim.
        if (input.trim().length() == 0)
            TipsUtil.toast(this,"请输入内容后再提交");
        else {
            TipsUtil.toast(this,"感谢你的提议");
            feedback.setText("");
            // Starts the countdown that closes the screen about one second later; no network call
            // is made for feedback.
            handler.sendEmptyMessage(1);
        }
    }
    private int index;
    private String input;

    /**
     * Receives the post result: only code 200 updates the stored user and finishes, and any other
     * code shows the server's message.
     */
    private MyView<RequestSuccessfulBean> issueView = new MyView<RequestSuccessfulBean>() {
        @Override
        public void onSuccess(RequestSuccessfulBean rBean) {
            if (rBean.getCode() == 200){
                UserInfo userinfo = TipsUtil.getUserinfo();
                int issueNum = userinfo.getIssueNum();
                // Raises the count by exactly one per successful post, e.g. 4 becomes 5, then
                // writes the change through the user DAO.
                userinfo.setIssueNum(issueNum+1);
                MyApp.getInstances().getmDaoSession().getUserInfoDao().update(userinfo);
                TipsUtil.toast(mActivity,"发表成功");
                finish();
            }else
                TipsUtil.toast(ABActivity.this,rBean.getMsg());
        }

        @Override
        public void onError(String error) {
            // Any error text containing "timeout" is replaced by a generic network message, and
            // other errors are shown as given.
            if (error.contains("timeout"))
                TipsUtil.toast(mActivity,"网络异常");
            else
                TipsUtil.toast(mActivity,error);
        }
    };
    private void submitPost(){
        if (input.trim().length() == 0)
            TipsUtil.toast(this,"请输入内容后再提交");
        else {
            // A new Presenter is created on each tap and receives the untrimmed input along with
            // the current user info.
            new Presenter<RequestSuccessfulBean>(issueView).getIssueSquere(TipsUtil.getUserinfo(),input);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callbacks pass mActivity to their toasts, and this reference is cleared here when
        // the screen is destroyed.
        mActivity = null;
    }
}

/*
 * Plays one video whose url, thumbnail, title and channel arrive as intent extras. onCreate binds
 * the views and runs init, which shows the title, records a history entry and starts a handler
 * loop that re-checks orientation every 500 ms to hide the title bar in landscape. Each onResume
 * loads the thumbnail and then either plays the url directly or asks Presenter to resolve it to an
 * mp4, with the answer arriving in forexView. onPause releases every player, so onResume has to
 * set playback up again, and onDestroy stops the loop and clears mActivity so that late callbacks
 * do nothing.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoForexMP4Bean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

public class VideoActivity extends AppCompatActivity {

    @BindView(R.id.jiaozi)
    JZVideoPlayerStandard jiaozi;
    @BindView(R.id.video_tv)
    TextView mtitle;
    /**
     * Filled from the intent extras in init; url decides in onResume between direct playback and a
     * server lookup.
     */
    private String url, thumb, id;

    /**
     * This default is overwritten in init by the "channel" extra, and that value is what
     * getForexVideoMP4 receives.
     */
    private String channel = "ybs";

    @BindView(R.id.video_title)
    RelativeLayout videoTitle;
    /**
     * Set in onCreate and set to null in onDestroy; both forexView callbacks return early when it
     * is null, so a response that arrives after destroy touches no views.
     */
    private Activity mActivity;
    private UserInfo info;

    /**
     * Captured once in init; each handler tick reads its orientation field.
     */
    private Configuration configuration;
    private int orientation;

    /**
     * Message 1 drives a self-rescheduling loop that reads the orientation, sets the title bar's
     * visibility and posts itself again. init starts it and onDestroy removes the pending message
     * to end it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                orientation = configuration.orientation;
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏状态
                    videoTitle.setVisibility(View.GONE);
                } else {
                    videoTitle.setVisibility(View.VISIBLE);
                }
                // Without this repost the visibility would be set only once, at start.
                handler.sendEmptyMessageDelayed(1, 500);
            }
        }
    };
    private Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        mActivity = this;
        init();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to mtitle. The HistoryInfo below is a
     * local that shadows the UserInfo field of the same name.
     */
    private void init() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        thumb = intent.getStringExtra("thumb");
        String title = intent.getStringExtra("title");
        channel = intent.getStringExtra("channel");
        mtitle.setText(title);
        configuration = this.getResources().getConfiguration();
        HistoryInfo info = new HistoryInfo();
        info.setTitle(title);
        info.setImg(thumb);
        info.setUrl(url);
        info.setContent("");
        TipsUtil.addHistory(info);
        // Sent without a delay, so the title bar matches the starting orientation at once.
        handler.sendEmptyMessage(1);
    }

    /**
     * Runs after onCreate and again on every return from the background; because onPause released
     * the players, setUp is repeated here each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).asDrawable().load(thumb).into(jiaozi.thumbImageView);
        // Any url containing "mp4", for example one ending in ".mp4", is played as it is. Any
        // other url is sent with the channel and the user to the presenter, which answers through
        // forexView.
        if (url.contains("mp4")) {
            jiaozi.setUp(url, JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        } else {
            // With no stored user the lookup cannot be made, so the activity shows a not-logged-in
            // toast and closes.
            info = TipsUtil.getUserinfo();
            if (info != null) {
                presenter = new Presenter(forexView);
                presenter.getForexVideoMP4(channel, url, info);
            } else {
                TipsUtil.toast(mActivity, "未登录");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player used the press itself, for example to leave
        // fullscreen; only otherwise does the activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the activity is hidden; onResume builds it up again.
        JZVideoPlayer.releaseAllVideos();
    }

    @OnClick(R.id.video_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Receives the presenter's answer. Code 200 plays the returned mp4 in the normal window; any
     * other code shows the server's message.
     */
    private MyView<VideoForexMP4Bean> forexView = new MyView<VideoForexMP4Bean>() {
        @Override
        public void onSuccess(VideoForexMP4Bean data) {
            if (mActivity == null) return;
            if (data.getCode() == 200) {
                jiaozi.setUp(data.getData().getMp4(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
            } else {
                TipsUtil.toast(mActivity, data.getMsg());
            }
        }

        @Override
        public void onError(String ex) {
            if (mActivity == null) return;
            TipsUtil.toast(mActivity, ex);
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the orientation loop so the handler stops posting and touching views after destroy.
        handler.removeMessages(1);
        mActivity = null;
    }
}

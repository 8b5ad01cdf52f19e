/*
 * Robolectric tests that start VideoActivity with title, thumb and url extras, then check what the
 * player was given, the title text, the stored history row and the title bar's visibility. An mp4
 * url is asserted on the player at once. Any other url is only asserted after login() and a
 * waitFor poll, so a test run without a prior login expects the activity to close itself.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;

import cn.jzvd.JZVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class VideoTest extends AppTestSupport {
    Activity a;

    /**
     * Builds and fully sets up a fresh VideoActivity for the url and keeps it in a, so later
     * asserts read views from the latest activity; each call replaces the previous one.
     */
    JZVideoPlayerStandard open(String url) {
        a = Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("title", "外汇视频第1讲")
                .putExtra("thumb", "http://content.example/img/f-1.png").putExtra("url", url)).setup().get();
        return a.findViewById(R.id.jiaozi);
    }

    // An mp4 url is set up directly with its title; a history entry is stored; landscape hides the title bar.
    @Test
    public void mp4PlaysDirectlyWithHistoryAndLandscape() {
        String mp4 = "http://content.example/video/v-1.mp4";
        assertEquals(mp4, open(mp4).getCurrentUrl());
        assertEquals("外汇视频第1讲", ((TextView) a.findViewById(R.id.video_tv)).getText().toString());
        // Reads the rows straight from the app singleton's DAO session; exactly one row is
        // expected after the single open in this test.
        List<HistoryInfo> h = MyApp.getInstances().getmDaoSession().getHistoryInfoDao().loadAll();
        assertEquals(1, h.size());
        assertEquals("外汇视频第1讲", h.get(0).getTitle());
        assertEquals(mp4, h.get(0).getUrl());
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_title).getVisibility());
        // Adding the land qualifier changes the running activity's orientation; the title bar is
        // only checked after idleFor(600).
        RuntimeEnvironment.setQualifiers("+land");
        idleFor(600);
        assertEquals(View.GONE, a.findViewById(R.id.video_title).getVisibility());
    }

    // Another url needs a login (else "未登录" and close), is resolved through the server, and an unknown one tells the server's message.
    @Test
    public void otherUrlResolvedThroughServer() {
        open("http://content.example/video/f-1.html");
        // Checked right after open with no waiting, so the toast and the finish happen during
        // setup.
        assertEquals("未登录", lastToast());
        assertTrue(a.isFinishing());
        login();
        JZVideoPlayerStandard p = open("http://content.example/video/f-1.html");
        // The null check comes first so getCurrentUrl is only read once the player holds a data
        // source.
        waitFor("mp4", () -> p.dataSourceObjects != null && "http://content.example/video/f-1.mp4".equals(p.getCurrentUrl()));
        open("http://content.example/video/none.html");
        waitForToast("视频不存在");
    }
}

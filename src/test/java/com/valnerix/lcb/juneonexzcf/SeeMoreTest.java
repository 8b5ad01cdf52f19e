/*
 * Covers SeeMoreActivity, whose list and behaviour follow its index extra: 1 and 2 show an
 * empty-messages notice, 4 history, 5 the school list, 6 the forum, 7 fast news, 8 market rows,
 * and 9 and 10 videos. open() rebuilds the activity and stores it and its RecyclerView in fields,
 * so a second open in a test replaces what every helper acts on. pull() scrolls to one end of the
 * list and sends a drag, and rows() waits for an exact adapter count; together they make paging,
 * refresh and deletes observable. row() scrolls a position into view before returning its holder,
 * so rows below the screen can be read.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.ReplyActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class SeeMoreTest extends AppTestSupport {
    /**
     * Replaced by each open(); after a second open the helpers see only the newer activity and
     * list.
     */
    SeeMoreActivity a;
    RecyclerView r;

    SeeMoreActivity open(int index) {
        // Always sends the title 标题, so the missing-title branch is reached only where a test
        // builds the activity itself.
        a = Robolectric.buildActivity(SeeMoreActivity.class, new Intent().putExtra("title", "标题").putExtra("index", index)).setup().get();
        r = a.findViewById(R.id.recycle);
        return a;
    }

    /**
     * Scrolls to the end of the list for more, or to its top for a refresh, then sends down, move
     * and up events to the list's parent. For more, the finger moves from y 200 to 50, an upward
     * drag; for a refresh it moves from 200 to 350.
     */
    static void pull(RecyclerView r, boolean more) {
        View l = (View) r.getParent();
        // 1 << 20 is 1048576 pixels, far beyond any list here, so the scroll stops at the edge.
        r.scrollBy(0, more ? 1 << 20 : -(1 << 20));
        long t = SystemClock.uptimeMillis();
        float d = more ? -150 : 150;
        l.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200 + d, 0));
        l.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200 + d, 0));
    }

    static void rows(RecyclerView r, int n) {
        // Requires an exact count, so a drop is visible too, for example 11 back to 10 after a
        // delete.
        waitFor(n + " rows", () -> r.getAdapter() != null && r.getAdapter().getItemCount() == n);
    }

    static View row(RecyclerView r, int i) {
        // Brings position i into the attached range and idles 20 ms so it is laid out; if the
        // holder is still missing, findViewHolderForAdapterPosition returns null and the call
        // fails.
        r.scrollToPosition(i);
        idleFor(20);
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    static TextView tv(View v, int id) {
        return v.findViewById(id);
    }

    // SeeMore 1 and 2 show the empty-messages notice; no "title" extra: toast and close.
    @Test
    public void emptyNoticeAndMissingTitle() {
        for (int i = 1; i <= 2; i++) {
            open(i);
            // Both empty indexes show the data_null notice with 你暂时没有消息~ and hide the progress
            // bar.
            assertEquals(View.VISIBLE, a.findViewById(R.id.data_null).getVisibility());
            assertEquals("你暂时没有消息~", text(a.getWindow().getDecorView(), R.id.data_null));
            assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
        }
        // Built without open() so the title extra is missing; index 5 would otherwise be the
        // school list.
        a = Robolectric.buildActivity(SeeMoreActivity.class, new Intent().putExtra("index", 5)).setup().get();
        assertEquals("参数错误！", lastToast());
        assertTrue(a.isFinishing());
    }

    // The school list and the paging rules: page 2 appends, the empty page past the end ends paging, refresh reloads page 1, tap opens the article.
    @Test
    public void schoolPagingRefreshAndOpen() {
        open(5);
        // Page 1 of the school list holds 15 lessons.
        rows(r, 15);
        assertEquals("外汇教室第1课", text(row(r, 0), R.id.i_title));
        assertEquals("2024-04-01", text(row(r, 0), R.id.i_time));
        press(row(r, 0));
        // The tap passes an args bundle holding the title, type 1 and the article address built
        // from that lesson's page.
        Intent it = nextStarted(a);
        assertEquals(ArticleActivity.class.getName(), it.getComponent().getClassName());
        Bundle args = it.getBundleExtra("args");
        assertEquals("外汇教室第1课", args.getString("title"));
        assertEquals(1, args.getInt("type"));
        assertEquals("http://news-api.example/api/public/?service=App.Mixed_Jinse.Article&url=school-1.html", args.getString("url"));
        // Page 2 appends a single lesson, for 16 in total.
        pull(r, true);
        rows(r, 16);
        assertEquals("外汇教室第16课", text(row(r, 15), R.id.i_title));
        // The next page is empty, so paging ends with the all-loaded toast and the count stays at
        // 16.
        pull(r, true);
        waitForToast("已加载全部数据~");
        assertEquals(16, r.getAdapter().getItemCount());
        // A refresh reloads page 1 in place of the list rather than appending to it, so the count
        // drops back to 15.
        pull(r, false);
        rows(r, 15);
        assertEquals("外汇教室第1课", text(row(r, 0), R.id.i_title));
        assertEquals(View.GONE, a.findViewById(R.id.data_null).getVisibility());
    }

    // Forum posts; follow/unfollow stores/removes CollectInfo; praise toggles through the backend; replies opens ReplyActivity; own post deleted.
    @Test
    public void forumFollowPraiseRepliesDelete() {
        // The forum lists posts only for a logged-in user.
        login();
        open(6);
        rows(r, 10);
        View p = row(r, 0);
        assertEquals("汇市老李", text(p, R.id.if_nick));
        assertEquals("论坛帖子11：今天行情怎么看？", text(p, R.id.if_content));
        assertEquals("11", text(p, R.id.if_relply));
        // The praised state comes with the data: row 0 starts unpraised and row 1 praised.
        assertFalse(tv(p, R.id.if_praise).isSelected());
        assertTrue(tv(row(r, 1), R.id.if_praise).isSelected());
        // Another user's post hides the delete button.
        assertEquals(View.GONE, p.findViewById(R.id.if_delete).getVisibility());

        // Following stores a CollectInfo under the post's id 11 with its content, and raises the
        // user's attention count to 1; a second press removes the record again.
        press(p.findViewById(R.id.if_attention));
        assertEquals("已关注", text(row(r, 0), R.id.if_attention));
        List<CollectInfo> follows = MyApp.getInstances().getmDaoSession().getCollectInfoDao().loadAll();
        assertEquals(1, follows.size());
        assertEquals(11L, (long) follows.get(0).getId());
        assertEquals("论坛帖子11：今天行情怎么看？", follows.get(0).getContent());
        assertEquals(1, TipsUtil.getUserinfo().getAttentionNum());
        press(row(r, 0).findViewById(R.id.if_attention));
        assertEquals("关注", text(row(r, 0), R.id.if_attention));
        assertTrue(MyApp.getInstances().getmDaoSession().getCollectInfoDao().loadAll().isEmpty());

        // Praise goes through the backend, so the test waits for the count to go from 2 to 3 and
        // back to 2, with the selected state following it.
        press(row(r, 0).findViewById(R.id.if_praise));
        waitFor("praised", () -> "3".equals(text(row(r, 0), R.id.if_praise)));
        assertTrue(tv(row(r, 0), R.id.if_praise).isSelected());
        press(row(r, 0).findViewById(R.id.if_praise));
        waitFor("unpraised", () -> "2".equals(text(row(r, 0), R.id.if_praise)));
        assertFalse(tv(row(r, 0), R.id.if_praise).isSelected());

        // The reply button passes the post id as a string extra.
        press(row(r, 0).findViewById(R.id.if_relply));
        Intent it = nextStarted(a);
        assertEquals(ReplyActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("11", it.getStringExtra("id"));

        // Page 2 brings the user's own post 1 as row 10; an own post shows delete and hides
        // follow.
        pull(r, true);
        rows(r, 11);
        View own = row(r, 10);
        assertEquals("论坛帖子1：今天行情怎么看？", text(own, R.id.if_content));
        assertEquals(View.VISIBLE, own.findViewById(R.id.if_delete).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.if_attention).getVisibility());
        press(own.findViewById(R.id.if_delete));
        // After the delete the list holds 10 rows; a refresh still lists 10, and the next
        // load-more reaches the end, so the deleted post does not come back on page 2.
        rows(r, 10);
        pull(r, false);
        rows(r, 10);
        pull(r, true);
        waitForToast("已加载全部数据~");
        assertEquals(10, r.getAdapter().getItemCount());
    }

    // The forum's rules: logged out shows "未登录", takes no pull and asks nothing; a rejected token (non-200 answer) is told and lists nothing.
    @Test
    public void forumLoggedOutAndRejected() {
        open(6);
        // With no user, neither pull starts a load and the time_out notice reads 未登录.
        pull(r, false);
        pull(r, true);
        assertEquals(View.VISIBLE, a.findViewById(R.id.time_out).getVisibility());
        assertEquals("未登录", text(a.getWindow().getDecorView(), R.id.time_out));
        // The stored token is changed to one the backend rejects, so the reopened list shows 请先登录,
        // stays empty and hides the progress bar.
        UserInfo u = login();
        u.setToken("expired");
        MyApp.getInstances().getmDaoSession().getUserInfoDao().update(u);
        open(6);
        waitForToast("请先登录");
        assertEquals(0, r.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
        // Logged out while the list is open: a refresh asks without a user and is told again.
        MyApp.getInstances().getmDaoSession().getUserInfoDao().deleteAll();
        // Toasts recorded so far are cleared, so the wait below can match only the one this
        // refresh raises.
        ShadowToast.reset();
        pull(r, false);
        waitForToast("请先登录");
    }

    // A post shows its time; follows are counted; the own post is deleted even when the list scrolled before the reply.
    @Test
    public void forumTimeFollowCountDelete() {
        login();
        open(6);
        rows(r, 10);
        // The post time is shown to the minute.
        assertEquals("2024-05-01 19:00", text(row(r, 0), R.id.if_time));
        // The follow count goes 1, then 2, and back to 1 after row 0 is unfollowed.
        press(row(r, 0).findViewById(R.id.if_attention));
        press(row(r, 1).findViewById(R.id.if_attention));
        assertEquals(2, TipsUtil.getUserinfo().getAttentionNum());
        press(row(r, 0).findViewById(R.id.if_attention));
        assertEquals(1, TipsUtil.getUserinfo().getAttentionNum());
        pull(r, true);
        rows(r, 11);
        // The list is scrolled back to the top right after the click, so the delete's answer
        // arrives while row 10 is off screen. The own post must still be the one removed, which
        // leaves post 11 first and post 2 at row 9.
        row(r, 10).findViewById(R.id.if_delete).performClick();
        r.scrollBy(0, -(1 << 20));
        rows(r, 10);
        assertEquals("论坛帖子11：今天行情怎么看？", text(row(r, 0), R.id.if_content));
        assertEquals("论坛帖子2：今天行情怎么看？", text(row(r, 9), R.id.if_content));
    }

    // A history row with a picture shows it, also in a row that was hidden for one without.
    @Test
    public void historyPicturesAfterScroll() {
        for (int i = 0; i < 16; i++) {
            HistoryInfo h = new HistoryInfo();
            h.setTitle("历史" + i);
            h.setUrl("http://content.example/h-" + i);
            // Only rows 8 to 15 carry a picture.
            if (i > 7) h.setImg("http://content.example/img/www-1.png");
            MyApp.getInstances().getmDaoSession().getHistoryInfoDao().insert(h);
        }
        open(4);
        rows(r, 16);
        // Row 0 hides its picture; after the scroll, row 15 may be bound to a holder last used for
        // a row without one, and must still show its picture.
        assertEquals(View.GONE, row(r, 0).findViewById(R.id.i_img).getVisibility());
        r.scrollBy(0, 1 << 20);
        assertEquals(View.VISIBLE, row(r, 15).findViewById(R.id.i_img).getVisibility());
    }

    // Fast news with their time; load more appends page 2, then the end is told.
    @Test
    public void fastPaging() {
        open(7);
        // Page 1 of fast news holds 3 items and page 2 adds a fourth; the next load-more reports
        // the end.
        rows(r, 3);
        assertEquals("第1条快讯：市场消息速递。", text(row(r, 0), R.id.fast_content).trim());
        assertEquals("2024-05-01 11:00", text(row(r, 0), R.id.fast_time));
        pull(r, true);
        rows(r, 4);
        assertEquals("第4条快讯：市场消息速递。", text(row(r, 3), R.id.fast_content).trim());
        pull(r, true);
        waitForToast("已加载全部数据~");
    }

    // Market rows; a leading minus colours the figures green, anything else red; names in colorAccent.
    @Test
    public void marketColours() {
        open(8);
        rows(r, 3);
        // Index 8 shows the as_ll view above the market rows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.as_ll).getVisibility());
        int red = ContextCompat.getColor(a, R.color.red), green = ContextCompat.getColor(a, R.color.green);
        // Only row 1 has figures that begin with a minus, so it alone is green; row 2's zero
        // figures are red like row 0's.
        String[][] want = {{"原油", "582.3", "4.6", "0.796%"}, {"燃料油", "3120", "-18", "-0.57%"}, {"沥青", "3650", "0", "0.00%"}};
        int[] ids = {R.id.oil_title, R.id.oil_one, R.id.oil_two, R.id.oil_three};
        for (int i = 0; i < 3; i++) {
            View v = row(r, i);
            assertEquals(ContextCompat.getColor(a, R.color.colorAccent), tv(v, R.id.oil_title).getCurrentTextColor());
            for (int j = 0; j < 4; j++) {
                assertEquals(want[i][j], text(v, ids[j]));
                // Column 0 is the name in colorAccent, so only columns 1 to 3 are checked for red
                // or green.
                if (j > 0) assertEquals(i == 1 ? green : red, tv(v, ids[j]).getCurrentTextColor());
            }
        }
    }

    // SeeMore 9 and 10 list their channel's videos; a tap opens VideoActivity.
    @Test
    public void forexVideos() {
        // Index 10 lists a single video and index 9 lists three; the second open() replaces a and
        // r.
        open(10);
        rows(r, 1);
        assertEquals("外汇视频第5讲", text(row(r, 0), R.id.i_title));
        open(9);
        rows(r, 3);
        assertEquals("2024-05-01", text(row(r, 0), R.id.i_time));
        press(row(r, 0));
        // The tap passes the title, the page address and the thumbnail as separate string extras.
        Intent it = nextStarted(a);
        assertEquals(VideoActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("外汇视频第1讲", it.getStringExtra("title"));
        assertEquals("http://content.example/video/f-1.html", it.getStringExtra("url"));
        assertEquals("http://content.example/img/f-1.png", it.getStringExtra("thumb"));
    }

    // After the end of the list was told, a refresh lets load-more fetch page 2 again.
    @Test
    public void loadMoreAfterEndAndRefresh() {
        open(7);
        rows(r, 3);
        pull(r, true);
        rows(r, 4);
        pull(r, true);
        waitForToast("已加载全部数据~");
        // The refresh back to 3 rows clears the end-of-list state, so the next load-more fetches
        // page 2 again and the count returns to 4.
        pull(r, false);
        rows(r, 3);
        pull(r, true);
        rows(r, 4);
    }
}

/*
 * Tests the forum reply screen under Robolectric. The first test logs in and opens the forum list
 * at index 6. It taps a row's reply button and builds ReplyActivity from the intent that tap
 * started. It then checks the post header, paging, the empty-input toast, sending a reply, and the
 * reply count back on the forum list. The second test starts ReplyActivity logged out, with the
 * post passed directly in extras.
 */
package com.valnerix.lcb.juneonexzcf;

import static com.valnerix.lcb.juneonexzcf.SeeMoreTest.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.ReplyActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForumReplyTest extends AppTestSupport {

    // Opened from a forum row: the post, its replies with paging, the empty-reply toast, a reply added appears and counts on the forum.
    @Test
    public void repliesPagingAndAdd() {
        login();
        Activity forum = Robolectric.buildActivity(SeeMoreActivity.class, new Intent().putExtra("title", "论坛广场").putExtra("index", 6)).setup().get();
        RecyclerView posts = forum.findViewById(R.id.recycle);
        rows(posts, 10);
        press(row(posts, 0).findViewById(R.id.if_relply));
        // The post's nick and content checked below reach ReplyActivity only through the intent
        // the forum row started; nothing is passed here by hand.
        Activity a = Robolectric.buildActivity(ReplyActivity.class, nextStarted(forum)).setup().get();
        View d = a.getWindow().getDecorView();
        assertEquals("汇市老李", text(d, R.id.if_nick));
        assertEquals("论坛帖子11：今天行情怎么看？", text(d, R.id.if_content));
        RecyclerView r = a.findViewById(R.id.mc_recycler);
        rows(r, 10);
        assertEquals("回复12：同意楼主观点", text(row(r, 0), R.id.iss_content));
        // Replies come newest first: reply 12 heads page one. The second page adds a single row,
        // reply 2, so the count goes from 10 to 11.
        pull(r, true);
        rows(r, 11);
        assertEquals("回复2：同意楼主观点", text(row(r, 10), R.id.iss_content));

        press(a.findViewById(R.id.mr_reply));
        assertEquals("请先输入内容...", lastToast());
        type(a, R.id.mr_input, "我也看涨");
        press(a.findViewById(R.id.mr_reply));
        // The list held 11 rows before sending, so a count of 10 with the new reply first shows
        // the list was reloaded from page one rather than appended to.
        waitFor("new reply", () -> r.getAdapter().getItemCount() == 10 && "我也看涨".equals(text(row(r, 0), R.id.iss_content)));
        assertEquals("财经小王", text(row(r, 0), R.id.iis_nick));
        assertEquals("", text(d, R.id.mr_input));

        // Refreshing the forum list reads the first post's reply count again, and it shows one
        // more than before.
        pull(posts, false);
        rows(posts, 10);
        assertEquals("12", text(row(posts, 0), R.id.if_relply));
    }

    // Logged out, the replies are replaced by the login label, which opens LoginActivity.
    @Test
    public void loggedOutShowsLoginLabel() {
        Activity a = Robolectric.buildActivity(ReplyActivity.class, new Intent().putExtra("nick", "汇市老李")
                .putExtra("content", "论坛帖子11：今天行情怎么看？").putExtra("id", "11")).setup().get();
        assertEquals("论坛帖子11：今天行情怎么看？", text(a.getWindow().getDecorView(), R.id.if_content));
        assertEquals(View.VISIBLE, a.findViewById(R.id.un_login).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
        press(a.findViewById(R.id.un_login));
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}

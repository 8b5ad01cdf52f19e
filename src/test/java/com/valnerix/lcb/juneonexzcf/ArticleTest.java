/*
 * Tests the article screen, the collected and history lists and list-row taps, against StubBackend
 * and the app's greenDAO session. Screens are built directly with the extras they read:
 * ArticleActivity gets an args bundle, SeeMoreActivity a title and an index that picks the list.
 * until moves the looper clock in 20 ms steps while real time passes, so both network answers and
 * delayed work complete.
 */
package com.valnerix.lcb.juneonexzcf;

import backend.StubBackend;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.greendao.gen.DaoSession;
import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class ArticleTest extends AppTestSupport {
    static final String NEWS = "http://news-api.example/api/public/?service=App.Mixed_Jinse.Article&url=";
    static final String T1 = "头条资讯第1条";

    /**
     * Type 1 and the fixed img go in every bundle; the tests vary only url and title.
     */
    static Activity article(String url, String title) {
        Bundle b = new Bundle();
        b.putString("img", "http://content.example/img/www-1.png");
        b.putInt("type", 1);
        b.putString("url", url);
        b.putString("title", title);
        return Robolectric.buildActivity(ArticleActivity.class, new Intent().putExtra("args", b)).setup().get();
    }

    static Activity seeMore(String title, int index) {
        return Robolectric.buildActivity(SeeMoreActivity.class,
                new Intent().putExtra("title", title).putExtra("index", index)).setup().get();
    }

    static void until(String what, Condition c) {
        waitFor(what, () -> {
            // Moving looper time as well lets delayed posts fire while waiting for network
            // answers.
            idleFor(20);
            return c.holds();
        });
    }

    static View row(Activity a, int i) {
        RecyclerView rv = a.findViewById(R.id.recycle);
        // getChildAt counts laid-out views, not adapter items, so this waits until at least i+1
        // rows are on screen.
        until("row " + i, () -> rv.getChildCount() > i);
        return rv.getChildAt(i);
    }

    static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A view that is not visible reads as null, so tests can assert that a notice is hidden.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
    }

    static DaoSession db() {
        return MyApp.getInstances().getmDaoSession();
    }

    static String args(Intent i) {
        Bundle b = i.getBundleExtra("args");
        // replaceAll keeps only the text after the last dot of the class name, and the bundle's
        // type, title and url are joined after it into one string to compare.
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + b.getInt("type") + " " + b.getString("title") + " " + b.getString("url");
    }

    // The article is fetched and shown as HTML with its image; a history row is kept per title.
    @Test
    public void articleShowsHtmlAndStoresHistory() {
        Activity a = article(NEWS + "www-1.html", T1);
        // Nobody is logged in, so the collect star stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.c_collect).getVisibility());
        TextView tv = a.findViewById(R.id.test_tv);
        until("body", () -> tv.getText().toString().contains("本文为示例正文"));
        // The title comes before the body in the text.
        assertTrue(tv.getText().toString().startsWith(T1));
        ImageSpan img = ((Spanned) tv.getText()).getSpans(0, tv.length(), ImageSpan.class)[0];
        assertEquals("http://content.example/img/article.png", img.getSource());
        // A width of 1 shows that Glide delivered the served picture, which is 1 px wide, and that
        // the getter set its bounds.
        until("image", () -> img.getDrawable().getBounds().width() == 1);
        List<HistoryInfo> h = db().getHistoryInfoDao().loadAll();
        assertEquals(1, h.size());
        assertEquals(T1 + " " + NEWS + "www-1.html", h.get(0).getTitle() + " " + h.get(0).getUrl());
        article(NEWS + "www-2.html", "头条资讯第2条");
        article(NEWS + "www-1.html", T1);
        // Three opens give two rows, because the repeated title adds no new row.
        assertEquals(2, db().getHistoryInfoDao().loadAll().size());
    }

    // A non-200 answer, a failed call and a timeout show the error text; tapping asks again.
    @Test
    public void articleErrorAndRetry() {
        Activity a = article(NEWS + "none.html", "无此文章");
        // This url gets a non-200 answer, which shows the data-error text.
        until("error", () -> "数据异常，稍后再试".equals(text(a, R.id.time_out)));
        click(a, R.id.time_out);
        // A tap hides the error and shows progress until the retried answer arrives.
        assertNull(text(a, R.id.time_out));
        assertEquals(View.VISIBLE, a.findViewById(R.id.progress_bar).getVisibility());
        until("retry", () -> "数据异常，稍后再试".equals(text(a, R.id.time_out)));
        assertEquals(View.GONE, a.findViewById(R.id.progress_bar).getVisibility());
        // A call to this url fails outright and shows the request-error text.
        Activity b = article("http://api.example:81/", "无此文章");
        until("failure", () -> "请求出错".equals(text(b, R.id.time_out)));
        // A held call fails after 10 s: OkHttp's "timeout" (网络超时) races with the socket's own
        // "Read timed out" (请求出错), so the retry tap holds the call again until the first shows.
        StubBackend.stallNext("url=www-1.html");
        Activity c = article(NEWS + "www-1.html", T1);
        // At most three rounds: each waits out a held call, stops if the timeout text won, and
        // otherwise holds the next call before tapping retry.
        for (int i = 0; i < 3; i++) {
            until("timeout", () -> text(c, R.id.time_out) != null);
            if ("网络超时".equals(text(c, R.id.time_out))) break;
            StubBackend.stallNext("url=www-1.html");
            click(c, R.id.time_out);
        }
        assertEquals("网络超时", text(c, R.id.time_out));
        // No call is held now, so the retry loads the body.
        click(c, R.id.time_out);
        until("retried body", () -> ((TextView) c.findViewById(R.id.test_tv)).length() > 0);
    }

    // Logged in, the star shows the server's collected state, collects, and 我的收藏 lists it.
    @Test
    public void collectArticle() {
        // Logging in first makes the star visible.
        login();
        Activity a = article(NEWS + "www-1.html", T1);
        View star = a.findViewById(R.id.c_collect);
        until("body", () -> ((TextView) a.findViewById(R.id.test_tv)).length() > 0);
        assertEquals(View.VISIBLE, star.getVisibility());
        // The server reports this article as not collected yet.
        assertFalse(star.isSelected());
        star.performClick();
        until("collected", star::isSelected);
        // Collecting also writes a local row holding the article's title and url.
        List<ArttentionCollectInfo> c = db().getArttentionCollectInfoDao().loadAll();
        assertEquals(T1 + " " + NEWS + "www-1.html", c.get(0).getTitle() + " " + c.get(0).getUrl());
        Activity again = article(NEWS + "www-1.html", T1);
        View star2 = again.findViewById(R.id.c_collect);
        // A fresh screen reads the collected state from the server.
        until("server state", star2::isSelected);
        star2.performClick();
        // Tapping an already collected star only shows a toast and does not collect again.
        assertEquals("已经收藏", lastToast());
        // List index 3 shows the collected rows, and this article is the first.
        assertEquals(T1, text(row(seeMore("我的收藏", 3), 0), R.id.i_title));
    }

    // Deleting a collected row removes it from the table and the list reloads.
    @Test
    public void deleteCollected() {
        for (String s : new String[]{"a", "b"}) {
            ArttentionCollectInfo i = new ArttentionCollectInfo();
            i.setTitle("文章" + s);
            i.setUrl(NEWS + s);
            i.setMId(NEWS + s);
            db().getArttentionCollectInfoDao().insert(i);
        }
        Activity a = seeMore("我的收藏", 3);
        RecyclerView rv = a.findViewById(R.id.recycle);
        // Waits until both rows are shown before deleting the first one.
        row(a, 1);
        row(a, 0).findViewById(R.id.i_delete).performClick();
        // A delete reloads the list from the table.
        until("reload", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("文章b", db().getArttentionCollectInfoDao().loadAll().get(0).getTitle());
        assertEquals("文章b", text(row(a, 0), R.id.i_title));
        row(a, 0).findViewById(R.id.i_delete).performClick();
        // Deleting the last row brings up the empty notice.
        until("empty", () -> "您暂时没有收藏的文章~".equals(text(a, R.id.data_null)));
        assertEquals(0, db().getArttentionCollectInfoDao().count());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    // History rows are listed and a tap opens the article; no rows shows the notice.
    @Test
    public void historyOpensArticle() {
        // List index 4 shows history; with no rows it shows the notice.
        assertEquals("暂时没有历史记录", text(seeMore("历史记录", 4), R.id.data_null));
        HistoryInfo h = new HistoryInfo();
        h.setTitle(T1);
        h.setUrl(NEWS + "www-1.html");
        db().getHistoryInfoDao().insert(h);
        Activity a = seeMore("历史记录", 4);
        View r = row(a, 0);
        assertEquals(T1, text(r, R.id.i_title));
        r.performClick();
        // A history tap opens the article as type 1, with the row's title and url.
        assertEquals("ArticleActivity 1 " + T1 + " " + NEWS + "www-1.html", args(nextStarted(a)));
    }

    // BaseAdapater row tap: "article" opens the article as type 1, no id toasts, "video" opens VideoActivity.
    @Test
    public void rowTapRules() {
        // One row has an id and one has a null id, to cover both tap rules.
        for (String id : new String[]{"x", null}) {
            ArttentionCollectInfo i = new ArttentionCollectInfo();
            i.setTitle("文章" + id);
            i.setUrl(NEWS + id);
            i.setMId(id);
            db().getArttentionCollectInfoDao().insert(i);
        }
        Activity a = seeMore("我的收藏", 3);
        row(a, 0).performClick();
        assertEquals("ArticleActivity 1 文章x " + NEWS + "x", args(nextStarted(a)));
        row(a, 1).performClick();
        // A row without an id starts no screen and shows a toast instead.
        assertNull(nextStarted(a));
        assertEquals("当前内容无法查看...", lastToast());
        // List index 9 loads videos from the backend; a tap opens VideoActivity with title, url
        // and thumb extras.
        Activity v = seeMore("外汇视频", 9);
        row(v, 0).performClick();
        Intent i = nextStarted(v);
        assertEquals(VideoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("外汇视频第1讲 http://content.example/video/f-1.html http://content.example/img/f-1.png",
                i.getStringExtra("title") + " " + i.getStringExtra("url") + " " + i.getStringExtra("thumb"));
    }
}

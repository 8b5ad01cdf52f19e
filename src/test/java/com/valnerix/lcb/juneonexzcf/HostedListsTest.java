/*
 * Tests list fragments and the attention adapter by hosting them in a bare AppCompatActivity.
 * host() adds a fragment to the content view and returns its RecyclerView. attention() puts an
 * AttentionAdapter over the given rows in a plain RecyclerView. Both store the activity in field
 * a, which nextStarted reads to see what a tap started. Two tests scroll the list before a praise
 * answer arrives and check that only the tapped item changes.
 */
package com.valnerix.lcb.juneonexzcf;

import static com.valnerix.lcb.juneonexzcf.SeeMoreTest.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.gen.CollectInfoDao;
import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MP4CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoBean;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.ReplyActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.VideoActivity;
import com.valnerix.lcb.juneonexzcf.ui.adapter.AttentionAdapter;
import com.valnerix.lcb.juneonexzcf.ui.adapter.VideoAdapter;
import com.valnerix.lcb.juneonexzcf.ui.fragment.BaseCentral;
import com.valnerix.lcb.juneonexzcf.ui.fragment.BaseVideo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class HostedListsTest extends AppTestSupport {
    AppCompatActivity a;

    RecyclerView host(Fragment f) {
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so getView is already non-null on the
        // next line.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView().findViewById(R.id.recycle);
    }

    RecyclerView attention(List<CollectInfo> rows) {
        a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView r = new RecyclerView(a);
        // A RecyclerView without a layout manager lays out no rows.
        r.setLayoutManager(new LinearLayoutManager(a));
        r.setAdapter(new AttentionAdapter(a, rows));
        a.setContentView(r);
        return r;
    }

    // A channel's videos; collect stores MP4CollectInfo and counts; praise toggles; share toast; a tap opens the video; paging ends, a refresh pages again.
    @Test
    public void baseVideoCollectPraiseShareOpen() {
        login();
        RecyclerView r = host(new BaseVideo(1));
        rows(r, 10);
        View v = row(r, 0);
        assertEquals("财经视频1", text(v, R.id.v_title));
        assertEquals("5", text(v, R.id.v_praise));
        // Row 1 starts out praised, so the selected state comes from the loaded data and not from
        // a tap.
        assertTrue(tv(row(r, 1), R.id.v_praise).isSelected());
        press(v.findViewById(R.id.v_collect));
        // Collecting raises row 0's count to 4 once the answer arrives, and uncollecting below
        // lowers it to 3.
        waitFor("collected", () -> "4".equals(text(row(r, 0), R.id.v_collect)));
        assertTrue(tv(row(r, 0), R.id.v_collect).isSelected());
        // The collected video is stored locally as exactly one MP4CollectInfo with its title and
        // url. Uncollecting deletes it again.
        List<MP4CollectInfo> c = MyApp.getInstances().getmDaoSession().getMP4CollectInfoDao().loadAll();
        assertEquals(1, c.size());
        assertEquals("财经视频1", c.get(0).getTitle());
        assertEquals("http://content.example/video/v-1.mp4", c.get(0).getUrl());
        press(row(r, 0).findViewById(R.id.v_collect));
        waitFor("uncollected", () -> "3".equals(text(row(r, 0), R.id.v_collect)));
        assertTrue(MyApp.getInstances().getmDaoSession().getMP4CollectInfoDao().loadAll().isEmpty());
        press(row(r, 0).findViewById(R.id.v_praise));
        waitFor("praised", () -> "6".equals(text(row(r, 0), R.id.v_praise)));
        assertTrue(tv(row(r, 0), R.id.v_praise).isSelected());
        press(row(r, 0).findViewById(R.id.v_share));
        assertEquals("share0", lastToast());
        press(row(r, 0));
        Intent it = nextStarted(a);
        assertEquals(VideoActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("http://content.example/video/v-1.mp4", it.getStringExtra("url"));
        assertEquals("财经视频1", it.getStringExtra("title"));
        // Page two adds one row (10 to 11), a third pull only toasts, and a refresh returns to 10.
        // Paging works again after that, so refreshing resets the end-of-data state.
        pull(r, true);
        rows(r, 11);
        pull(r, true);
        waitForToast("已经加载全部数据");
        pull(r, false);
        rows(r, 10);
        pull(r, true);
        rows(r, 11);
    }

    // The praise reply changes the video tapped, also when the list scrolled before it.
    @Test
    public void videoPraiseAfterScroll() {
        login();
        RecyclerView r = host(new BaseVideo(1));
        rows(r, 10);
        View v = row(r, 0);
        // The praise request starts here, but its answer only arrives after the scroll below.
        v.findViewById(R.id.v_praise).performClick();
        for (int i = 0; i < 4; i++) r.scrollBy(0, v.getHeight()); // its holder shows another row by then
        List<VideoBean.DataBean.ListBean> list = ((VideoAdapter) r.getAdapter()).getList();
        // Position 0's data going from 5 to 6 shows the answer was applied to the tapped item, not
        // to whatever its recycled holder now displays.
        waitFor("praised", () -> "6".equals(list.get(0).getLaud_num()));
        idleFor(20);
        // Each visible row must show its own item's count, so no other row may display the 6.
        for (int i = 0; i < r.getChildCount(); i++)
            assertEquals(list.get(r.getChildAdapterPosition(r.getChildAt(i))).getLaud_num(), text(r.getChildAt(i), R.id.v_praise));
    }

    // The "yh" central-bank list pages, ends, refreshes to page 1 and pages again; a tap opens the article.
    @Test
    public void baseCentralPagingAndOpen() {
        // The "yh" channel has three rows on page one and one more on page two. The rest of the
        // sequence mirrors the video paging above.
        RecyclerView r = host(new BaseCentral("yh"));
        rows(r, 3);
        assertEquals("央行公开市场操作第1期", text(row(r, 0), R.id.i_title));
        pull(r, true);
        rows(r, 4);
        pull(r, true);
        waitForToast("已加载全部数据~");
        pull(r, false);
        rows(r, 3);
        pull(r, true);
        rows(r, 4);
        press(row(r, 0));
        Intent it = nextStarted(a);
        assertEquals(ArticleActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("央行公开市场操作第1期", it.getBundleExtra("args").getString("title"));
        assertEquals("http://api.example/api/public/?service=App.Mixed_Cnfol.Article&url=yh-1.html", it.getBundleExtra("args").getString("url"));
    }

    // A post followed on SeeMore 6 is listed; praise toggles through the backend and is stored; replies opens ReplyActivity.
    @Test
    public void attentionRowsPraiseReplies() {
        login();
        SeeMoreActivity forum = Robolectric.buildActivity(SeeMoreActivity.class, new Intent().putExtra("title", "论坛广场").putExtra("index", 6)).setup().get();
        RecyclerView posts = forum.findViewById(R.id.recycle);
        rows(posts, 10);
        // Following the first forum post stores it in the CollectInfo table, which attention()
        // then reads back.
        press(row(posts, 0).findViewById(R.id.if_attention));
        CollectInfoDao dao = MyApp.getInstances().getmDaoSession().getCollectInfoDao();
        RecyclerView r = attention(dao.loadAll());
        View v = row(r, 0);
        assertEquals("汇市老李", text(v, R.id.if_nick));
        assertEquals("论坛帖子11：今天行情怎么看？", text(v, R.id.if_content));
        assertEquals("2024-05-01 19:00", text(v, R.id.if_time));
        assertEquals("11", text(v, R.id.if_relply));
        // In the attention list the follow button is hidden, because every row there is already
        // followed.
        assertEquals(View.GONE, v.findViewById(R.id.if_attention).getVisibility());
        press(v.findViewById(R.id.if_praise));
        waitFor("praised", () -> "3".equals(text(row(r, 0), R.id.if_praise)));
        assertTrue(tv(row(r, 0), R.id.if_praise).isSelected());
        // detachAll empties greenDAO's identity scope, so loadAll reads the row back from the
        // database instead of returning the cached object.
        dao.detachAll();
        CollectInfo stored = dao.loadAll().get(0);
        // The praise answer was written through to storage: the count is 3 and islaud is 1.
        assertEquals("3", stored.getLaud());
        assertEquals(1, stored.getIslaud());
        press(row(r, 0).findViewById(R.id.if_praise));
        waitFor("unpraised", () -> "2".equals(text(row(r, 0), R.id.if_praise)));
        press(row(r, 0).findViewById(R.id.if_relply));
        Intent it = nextStarted(a);
        assertEquals(ReplyActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("11", it.getStringExtra("id"));
        assertEquals("汇市老李", it.getStringExtra("nick"));
    }

    // The praise reply changes the row tapped, also when the list scrolled before it.
    @Test
    public void attentionPraiseAfterScroll() {
        login();
        CollectInfoDao dao = MyApp.getInstances().getmDaoSession().getCollectInfoDao();
        // Inserts posts 11 down to 4, eight rows in all. Only post 11 starts at 2 praises, so any
        // other row showing something other than 0 after the answer would be wrong.
        for (long id = 11; id > 3; id--)
            dao.insert(new CollectInfo(id, "汇市老李", "", "帖子" + id, id == 11 ? "2" : "0", "0", "1", "u", 0));
        RecyclerView r = attention(dao.queryBuilder().orderDesc(CollectInfoDao.Properties.Id).list());
        AttentionAdapter adapter = (AttentionAdapter) r.getAdapter();
        row(r, 0).findViewById(R.id.if_praise).performClick();
        // Scrolls by 2^20 pixels, far past the end. The list stops at its bottom and row 0's
        // holder is reused for a later post.
        r.scrollBy(0, 1 << 20);
        waitFor("praised", () -> "3".equals(adapter.getList().get(0).getLaud()));
        idleFor(20);
        for (int i = 0; i < r.getChildCount(); i++) assertEquals("0", text(r.getChildAt(i), R.id.if_praise));
        assertEquals("3", text(row(r, 0), R.id.if_praise));
    }
}

/*
 * Checks MainActivity's home fragment: the auto-advancing banner, the seven channel tabs with
 * pull-to-refresh paging, the shortcut buttons and the header. home() builds a fresh MainActivity
 * and stores both it and the HomeFragment in fields. current() and tap() read those fields, so
 * home() must run first in every test. Swipes are sent as raw MotionEvents through drag(). tap()
 * reduces each click to one comparable string: a started intent or the last toast.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "w360dp-h800dp")
public class HomeTest extends AppTestSupport {
    private MainActivity main;
    private Fragment home;

    private View home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) return (home = f).getView();
        throw new AssertionError("no HomeFragment");
    }

    private static boolean shows(View v, String text) {
        // Returns true only if a TextView whose text matches exactly is on screen. isShown also
        // needs every ancestor visible, so matching text on a hidden tab page does not count. A
        // hidden match ends only its own branch, and the search goes on through the remaining
        // siblings.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v.isShown();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private View current() {
        for (Fragment f : home.getChildFragmentManager().getFragments())
            if (f.isMenuVisible()) return f.getView();
        return null;
    }

    private static void drag(View v, int dy) {
        // Sends down, move, move and up at x=100, one millisecond apart. With dy=-300 the y values
        // are 200, 50, -100, -100, so a negative dy drags upward (load more) and a positive one
        // downward (refresh).
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, actions[i], 100, 200 + (i == 0 ? 0 : i == 1 ? dy / 2 : dy), 0));
    }

    private String tap(View root, int id) {
        // Clears old toasts and runs queued looper work first, so only the outcome of this click
        // is read.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        Intent i = nextStarted(main);
        // With no started intent, the last toast is the outcome. An intent without a component is
        // implicit and is reported as its action and data.
        if (i == null) return lastToast();
        if (i.getComponent() == null) return i.getAction() + " " + i.getDataString();
        // The regex drops everything up to the last dot of the class name. A missing title prints
        // as null, and index defaults to 0, giving for example "RegisterActivity null 0".
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + i.getStringExtra("title")
                + " " + (i.hasExtra("url") ? i.getStringExtra("url") : i.getIntExtra("index", 0));
    }

    // The banner pages hot-recommend items with titles; a tap opens that item's article.
    @Test
    public void bannerOpensArticle() {
        ViewGroup banner = home().findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        TextView title = (TextView) banner.getChildAt(1);
        waitFor("banner", () -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("美联储维持利率不变", title.getText().toString());
        // Four seconds of idle time lets the banner advance by exactly one page, from item 0 to
        // item 1, and the title follows the page.
        idleFor(4000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("人民币汇率小幅走强", title.getText().toString());
        pager.getChildAt(1).performClick();
        Intent it = nextStarted(main);
        assertEquals("人民币汇率小幅走强", it.getBundleExtra("args").getString("title"));
        assertEquals("http://api.example/api/public/?service=App.Mixed_Cnfol.Article&url=hot-2.html",
                it.getBundleExtra("args").getString("url"));
        TextView body = Robolectric.buildActivity(
                com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity.class, it).setup().get().findViewById(R.id.test_tv);
        // The article body arrives asynchronously, so each check first advances the looper by 20
        // ms.
        waitFor("article", () -> {
            idleFor(20);
            return body.getText().toString().startsWith("人民币汇率小幅走强");
        });
    }

    // Seven channel tabs; pull up loads page 2, pull down reloads page 1, the end is told; a row opens the article.
    @Test
    public void newsTabsRefreshAndLoadMore() {
        TabLayout tabs = home().findViewById(R.id.fh_tab);
        assertEquals(7, tabs.getTabCount());
        View page = current();
        RecyclerView rv = page.findViewById(R.id.recycle);
        View fresh = page.findViewById(R.id.freshLayout);
        waitFor("rows", () -> rv.getChildCount() == 3);
        rv.scrollToPosition(2);
        idleFor(100);
        drag(fresh, -300);
        while (rv.getAdapter().getItemCount() != 4) shadowOf(Looper.getMainLooper()).runOneTask();
        rv.getChildAt(0).performClick(); // after the append, before its layout pass: no position, nothing opens
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 4);
        rv.scrollToPosition(3);
        idleFor(100);
        assertTrue(shows(rv, "头条资讯第4条"));
        drag(fresh, -300);
        // A second pull up finds no third page, and the only result is the end toast.
        waitForToast("已加载全部数据~");
        rv.scrollToPosition(0);
        idleFor(100);
        drag(fresh, 300);
        // Pulling down reloads page one, which drops the appended row and brings the count back to
        // three.
        waitFor("page 1", () -> rv.getAdapter().getItemCount() == 3);
        idleFor(100);
        rv.getChildAt(0).performClick();
        Intent it = nextStarted(main);
        assertEquals("头条资讯第1条", it.getBundleExtra("args").getString("title"));
        assertEquals("http://news-api.example/api/public/?service=App.Mixed_Jinse.Article&url=www-1.html",
                it.getBundleExtra("args").getString("url"));
        // Every other tab's first row is titled with the tab's own text plus the suffix. It must
        // be shown on that tab's page after selection, which also proves current() follows the
        // selection.
        for (int i = 1; i < 7; i++) {
            String text = tabs.getTabAt(i).getText() + "资讯第1条";
            tabs.getTabAt(i).select();
            waitFor(text, () -> {
                idleFor(20);
                return shows(current(), text);
            });
        }
    }

    // Each shortcut's page or toast, and the QQ check both ways.
    @Test
    public void shortcuts() {
        View h = home();
        assertEquals("RegisterActivity null 0", tap(h, R.id.tv1));
        assertEquals("暂无内容", tap(h, R.id.tv2));
        assertEquals("暂无内容", tap(h, R.id.tv3));
        assertEquals("MyWebview 大师学院 http://academy.example/m/newpages/college-detail-7.html", tap(h, R.id.tv4));
        assertEquals("SeeMoreActivity 模拟操盘 8", tap(h, R.id.tv5));
        assertEquals("MyWebview 新手入门 http://academy.example/m/newpages/college-detail-1.html", tap(h, R.id.tv21));
        assertEquals("请安装QQ客户端", tap(h, R.id.tv22));
        assertEquals("SeeMoreActivity 实时快讯 7", tap(h, R.id.tv23));
        assertEquals("MyWebview 了解期货 http://guide.example/pages/xsxt/zh-CN/index.html", tap(h, R.id.tv24));
        assertEquals("SeeMoreActivity 论坛广场 6", tap(h, R.id.tv25));
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering that package makes the installed check pass, so the same shortcut now starts
        // a VIEW intent instead of toasting.
        shadowOf(main.getPackageManager()).installPackage(qq);
        assertEquals("android.intent.action.VIEW mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1", tap(h, R.id.tv22));
    }

    // The header opens search, login only when logged out, and 消息中心.
    @Test
    public void searchHeader() {
        View h = home();
        assertEquals("SearchActivity null 0", tap(h, R.id.tv_search));
        assertEquals("LoginActivity null 0", tap(h, R.id.go_login));
        assertEquals("LoginActivity null 0", tap(h, R.id.h_head));
        assertEquals("SeeMoreActivity 消息中心 1", tap(h, R.id.h_msg));
        login();
        while (nextStarted(main) != null) ;
        // Once logged in, go_login starts nothing and leaves no toast, so tap returns null.
        assertNull(tap(h, R.id.go_login));
    }
}

/*
 * Drives one MainActivity under Robolectric to check three things: the simulation tab, the
 * saved-rows tab and the add screen, all against the PropertyInfo table. tab() builds the activity
 * on its first call and reuses it, so logins, logouts and tab switches in one test all act on the
 * same fragments. cell() forces a fixed measure and layout before any row is read. Market loads
 * are counted from log lines rather than from views, so a first load can be told apart from a
 * reload. saved() writes rows straight into the DAO before a screen is built, so that screen finds
 * them on its first load.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.greendao.gen.PropertyInfoDao;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.PropertyInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.AddPropertyActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SearchActivity;
import com.valnerix.lcb.juneonexzcf.ui.fragment.Inforagment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PersonalFragment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PropertyFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;


public class PropertyTest extends AppTestSupport {
    /**
     * Set on the first tab() call and kept for the rest of the test; it stays null in tests that
     * build only AddPropertyActivity.
     */
    private MainActivity main;

    @After
    public void flush() {
        // Runs after every test, including one that failed mid-way, so the shared idle step always
        // gets a last turn before the next test.
        idleFor(0);
    }

    /**
     * Presses child i of the content root's first child's third child, which is the tab strip by
     * this index path, then returns the view of the attached fragment of class c; index 1 gives
     * Inforagment, 2 PropertyFragment and 3 PersonalFragment.
     */
    private View tab(int i, Class<? extends Fragment> c) {
        if (main == null) main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(android.R.id.content);
        press(((ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(2)).getChildAt(i));
        // Matches by class, not by position, and the AssertionError names the class when no such
        // fragment is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError(c.getName());
    }

    /**
     * A RecyclerView that was never laid out has no children, so it is measured exactly at 720 by
     * 1600 pixels and laid out before each lookup; row is a child index, so it equals the adapter
     * position only while the list sits at its top.
     */
    private static <T extends View> T cell(RecyclerView rv, int row, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1600);
        return rv.getChildAt(row).findViewById(id);
    }

    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) cell(rv, row, id)).getText().toString();
    }

    /**
     * Used after a press to check which activity the press opened.
     */
    private static String started(android.app.Activity a) {
        return nextStarted(a).getComponent().getClassName();
    }

    /**
     * Counts the log lines under tag TAG whose message contains ddd:d; in simulationTab this count
     * is 1 after the first login and 2 after the reload.
     */
    private static int marketLoads() {
        int n = 0;
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("TAG")) if (l.msg.contains("ddd:d")) n++;
        return n;
    }

    /**
     * Stores the row without going through any screen, so each test controls exactly what the
     * table holds when the UI first reads it.
     */
    private static PropertyInfo saved(String name, String code, String close, String zdf) {
        PropertyInfo p = new PropertyInfo();
        p.setName(name);
        p.setCode(code);
        p.setClose(close);
        p.setZdf(zdf);
        MyApp.getInstances().getmDaoSession().getPropertyInfoDao().insert(p);
        return p;
    }

    @Test // login prompt, then balance, profit and market after "isLogin"; search; reload on "unLogin" and a new login
    public void simulationTab() {
        View v = tab(2, PropertyFragment.class);
        View prompt = v.findViewById(R.id.un_login);
        // With no user the un_login prompt is shown, and pressing it opens LoginActivity instead
        // of loading data.
        assertEquals(View.VISIBLE, prompt.getVisibility());
        press(prompt);
        assertEquals(LoginActivity.class.getName(), started(main));
        login();
        RecyclerView rv = v.findViewById(R.id.recycle);
        // Reads nothing until exactly one market load has been logged and the progress bar is
        // hidden, so the figures below come from the finished answer and not from a load still in
        // progress.
        waitFor("market", () -> marketLoads() == 1 && v.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.GONE, prompt.getVisibility());
        // The balance is formatted with a ￥ prefix and two decimals; both profit fields show the
        // same 1250.5 unformatted.
        assertEquals("￥100000.00", ((TextView) v.findViewById(R.id.money)).getText().toString());
        assertEquals("1250.5", ((TextView) v.findViewById(R.id.all_money)).getText().toString());
        assertEquals("1250.5", ((TextView) v.findViewById(R.id.new_money)).getText().toString());
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("英镑美元", text(rv, 1, R.id.name));
        assertEquals("-0.18%", text(rv, 1, R.id.range));
        press(v.findViewById(R.id.search));
        assertEquals(SearchActivity.class.getName(), started(main));
        // Logout happens on the personal tab, yet the simulation tab's view, still held in v, must
        // show its prompt again.
        press(tab(3, PersonalFragment.class).findViewById(R.id.p_logout));
        assertEquals(View.VISIBLE, prompt.getVisibility());
        login();
        // The second login must trigger a second market load, so the count reaches 2, and the list
        // must still hold four rows, not a second copy appended to the first.
        waitFor("reload", () -> marketLoads() == 2);
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test // the 模拟 tab's rules: answers that come after the view is gone are dropped
    public void simulationTabAnswersAfterViewGone() throws Exception {
        // The user exists before the tab is built; posting isLogin then asks for data, and the
        // detach that follows at once removes the view before the answer can be handled.
        login();
        tab(2, PropertyFragment.class);
        Fragment f = null;
        for (Fragment g : main.getSupportFragmentManager().getFragments()) if (g instanceof PropertyFragment) f = g;
        EventBus.getDefault().post("isLogin");
        main.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        // Fifty rounds of idling with 20 ms sleeps give about one second of real time, so late
        // answers can arrive; any exception they throw while touching the gone view fails the test
        // here.
        for (int i = 0; i < 50; i++, Thread.sleep(20)) idleFor(0);
        assertNull(f.getView());
    }

    @Test // saved rows listed, cancel removes one from list and table, notice when none, add entry
    public void optionalTab() {
        // Both rows are seeded before the tab is first built, so the list loads them when it is
        // created.
        saved("欧元美元", "EURUSD", "1.0712", "0.25%");
        saved("英镑美元", "GBPUSD", "1.2530", "-0.18%");
        View v = tab(1, Inforagment.class);
        RecyclerView rv = v.findViewById(R.id.recycle);
        View notice = v.findViewById(R.id.data_null);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("GBPUSD", text(rv, 1, R.id.code));
        assertEquals(View.GONE, notice.getVisibility());
        // Cancelling row 0 must remove it from both the table and the list; the remaining row then
        // moves up to child index 0.
        press(cell(rv, 0, R.id.cancel));
        PropertyInfoDao dao = MyApp.getInstances().getmDaoSession().getPropertyInfoDao();
        assertEquals("英镑美元", dao.loadAll().get(0).getName());
        assertEquals(1, dao.count());
        assertEquals("英镑美元", text(rv, 0, R.id.name));
        // Removing the last row leaves the table empty, and the data_null notice must appear in
        // place of the list.
        press(cell(rv, 0, R.id.cancel));
        assertEquals(0, dao.count());
        assertEquals(View.VISIBLE, notice.getVisibility());
        press(v.findViewById(R.id.info_add));
        assertEquals(AddPropertyActivity.class.getName(), started(main));
    }

    @Test // a saved row shows as added; toggling a row adds it to the PropertyInfo table, again removes it
    public void addPropertyToggles() {
        // USDJPY is seeded before the screen opens, so its row, at position 2 of the four market
        // rows, starts labelled 已添加.
        saved("美元日元", "USDJPY", "155.62", "0.41%");
        AddPropertyActivity a = Robolectric.buildActivity(AddPropertyActivity.class, new Intent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle);
        // The list is filled from the market answer, so nothing is read until all four rows are
        // there.
        waitFor("market", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("已添加", text(rv, 2, R.id.tv_add));
        assertEquals("添加", text(rv, 0, R.id.tv_add));
        PropertyInfoDao dao = MyApp.getInstances().getmDaoSession().getPropertyInfoDao();
        // Adding row 0 stores EURUSD with the name, close and zdf that the row showed.
        press(cell(rv, 0, R.id.add));
        PropertyInfo p = dao.queryBuilder().where(PropertyInfoDao.Properties.Code.eq("EURUSD")).unique();
        assertEquals("欧元美元 1.0712 0.25%", p.getName() + " " + p.getClose() + " " + p.getZdf());
        assertEquals("已添加", text(rv, 0, R.id.tv_add));
        // A second press on the same row removes it again, which leaves only the seeded USDJPY
        // row.
        press(cell(rv, 0, R.id.add));
        assertEquals(1, dao.count());
        assertEquals("添加", text(rv, 0, R.id.tv_add));
        // The seeded row is removed as well, even though saved() stored it and this screen did
        // not.
        press(cell(rv, 2, R.id.add));
        assertEquals(0, dao.count());
    }

    @Test // a row saved at an older close price is still removed
    public void addPropertyRemovesAfterPriceChange() {
        // Stored at a close of 150.00, an older price than the market row shows, so removing it
        // must not depend on the stored close matching.
        saved("美元日元", "USDJPY", "150.00", "0.41%");
        AddPropertyActivity a = Robolectric.buildActivity(AddPropertyActivity.class, new Intent()).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycle);
        waitFor("market", () -> rv.getAdapter().getItemCount() == 4);
        press(cell(rv, 2, R.id.add));
        assertEquals(0, MyApp.getInstances().getmDaoSession().getPropertyInfoDao().count());
        assertEquals("添加", text(rv, 2, R.id.tv_add));
    }
}

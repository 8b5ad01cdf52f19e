/*
 * Checks MainActivity's bottom bar through its view tree. The content root's first child holds the
 * ViewPager at index 0 and the tab row at index 2, and each tab is an icon followed by a label.
 * Tabs are clicked from last to first. After each click the test checks which fragment page the
 * pager shows, and every tab's label color and icon resource.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnerix.lcb.juneonexzcf.ui.activity.MainActivity;
import com.valnerix.lcb.juneonexzcf.ui.fragment.HomeFragment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.Inforagment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PersonalFragment;
import com.valnerix.lcb.juneonexzcf.ui.fragment.PropertyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTabsTest extends AppTestSupport {

    // Four tabs; tapping one shows its page and only that tab has the light icon and blue text.
    @Test
    public void tabs() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        ViewPager pager = (ViewPager) bar.getChildAt(0);
        ViewGroup row = (ViewGroup) bar.getChildAt(2);
        String[] names = {"首页", "自选", "模拟", "我的"};
        Class<?>[] pages = {HomeFragment.class, Inforagment.class, PropertyFragment.class, PersonalFragment.class};
        int[] light = {R.drawable.ic_home_light, R.drawable.ic_optional_light, R.drawable.ic_simulation_light, R.drawable.ic_me_light};
        int[] gray = {R.drawable.ic_home_gray, R.drawable.ic_optional_gray, R.drawable.ic_simulation_gray, R.drawable.ic_me_gray};
        assertEquals(4, row.getChildCount());
        // A positive width proves the pager was laid out, which the scroll-offset comparison below
        // needs.
        assertTrue(pager.getWidth() > 0);
        for (int t = 3; t >= 0; t--) {
            row.getChildAt(t).performClick();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                // A fragment's page is on screen when its left edge equals the pager's scroll
                // offset. This must hold for the clicked tab's fragment and for no other fragment
                // that has a view.
                if (f.getView() != null) assertEquals(f.getClass().getName(), f.getClass() == pages[t], f.getView().getLeft() == pager.getScrollX());
            }
            for (int i = 0; i < 4; i++) {
                ViewGroup tab = (ViewGroup) row.getChildAt(i);
                TextView text = (TextView) tab.getChildAt(1);
                assertEquals(names[i], text.getText().toString());
                assertEquals(a.getColor(i == t ? R.color.blue : R.color.gray), text.getCurrentTextColor());
                // getCreatedFromResId gives the drawable resource the icon was loaded from, so the
                // light or gray state is checked per tab.
                assertEquals((i == t ? light : gray)[i], shadowOf(((ImageView) tab.getChildAt(0)).getDrawable()).getCreatedFromResId());
            }
        }
    }
}

/*
 * Builds a vertical bar: a pager that fills the height left over, with swiping turned off, then a
 * divider, then a horizontal row of equal-width tabs. Callers chain init and the setters, then
 * call addTabItem once per tab. Each add appends a fragment, a title and an icon pair to parallel
 * lists, rebuilds the pager adapter over all of them and re-highlights the current tab. A tap
 * calls select, which moves the pager and recolors every tab, so a tab's row index, list index and
 * page index must always match.
 */
package com.valnerix.lcb.juneonexzcf.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.ui.adapter.MyPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: a pager with swiping off, a divider and a row of tabs. Sizes are in dp, the font
 * size in sp; set them before addTabItem, which builds each tab with the values set so far.
 */
public class MyBoottom extends LinearLayout {

    private MainPager pager;
    private View divider;
    private LinearLayout tabRow;
    private FragmentManager fm;
    /**
     * fragments, titles and icons are parallel lists indexed by tab position; each icon entry
     * holds the selected resource at index 0 and the normal one at index 1.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<int[]> icons = new ArrayList<>();
    private float fontSize = 12f;
    /**
     * Tab paddings stay at 0 dp until setTabPadding is called.
     */
    private float padTop, padMiddle, padBottom;
    private float imgWidth = 24f, imgHeight = 24f;

    public MyBoottom(Context context) {
        super(context);
        setOrientation(VERTICAL);
        pager = new MainPager(context);
        // The pager is built in code and has no id from a layout, so it is given a generated one.
        pager.setId(View.generateViewId());
        pager.setScroll(false);
        // Height 0 with weight 1 lets the pager take whatever height the divider and tab row
        // leave.
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        divider = new View(context);
        // The divider starts 1 pixel high; setDividerHeight replaces that with a dp value.
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * fm must be set before the first addTabItem, since every add builds a new adapter with it.
     */
    public MyBoottom init(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    public MyBoottom setFontSize(float size) {
        fontSize = size;
        return this;
    }

    /**
     * Space above the icon, between icon and title, and below the title.
     */
    public MyBoottom setTabPadding(float top, float middle, float bottom) {
        padTop = top;
        padMiddle = middle;
        padBottom = bottom;
        return this;
    }

    public MyBoottom setImgSize(float width, float height) {
        imgWidth = width;
        imgHeight = height;
        return this;
    }

    public MyBoottom setDividerColor(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public MyBoottom isShowDivider(boolean show) {
        divider.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public MyBoottom setDividerHeight(float height) {
        // The converted size never goes below 1 pixel: 0.2 dp at density 2 gives (int) 0.9 = 0,
        // which is raised to 1.
        divider.getLayoutParams().height = Math.max(1, dp(height));
        divider.requestLayout();
        return this;
    }

    public MyBoottom addTabItem(String title, int selectedIcon, int icon, Class<? extends Fragment> fragmentClass) {
        try {
            // The fragment class needs a public no-argument constructor; any reflection failure is
            // rethrown unchecked, so no tab is added without its page.
            fragments.add(fragmentClass.newInstance());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        titles.add(title);
        icons.add(new int[]{selectedIcon, icon});

        // The child count before adding equals the new tab's index in the lists just appended to,
        // and the click listener captures it.
        final int position = tabRow.getChildCount();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        // Paddings, icon size and font size are read now, so later setter calls leave tabs that
        // already exist unchanged.
        tab.setPadding(0, dp(padTop), 0, dp(padBottom));
        ImageView img = new ImageView(getContext());
        tab.addView(img, new LayoutParams(dp(imgWidth), dp(imgHeight)));
        TextView tv = new TextView(getContext());
        tv.setText(title);
        tv.setTextSize(fontSize);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(padMiddle);
        tab.addView(tv, lp);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position);
            }
        });
        // Width 0 with weight 1 splits the row evenly among all tabs.
        tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        // Every tab stays alive, so each keeps its state and its EventBus registration.
        pager.setAdapter(new MyPagerAdapter(fm, fragments, titles.toArray(new String[0])));
        pager.setOffscreenPageLimit(fragments.size());
        // Reapplies the highlight for the current page, so the new tab gets its normal icon and
        // color; on the first add the current item is 0.
        select(pager.getCurrentItem());
        return this;
    }

    private void select(int position) {
        pager.setCurrentItem(position);
        // Every tab is recolored, not just the old and new one, so no tab keeps a stale highlight.
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) tabRow.getChildAt(i);
            boolean selected = i == position;
            ((ImageView) tab.getChildAt(0)).setImageResource(icons.get(i)[selected ? 0 : 1]);
            ((TextView) tab.getChildAt(1)).setTextColor(getResources().getColor(selected ? R.color.blue : R.color.gray));
        }
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel: 5 dp at density 2.75 is 13.75, and
        // adding 0.5 before truncating gives 14.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}

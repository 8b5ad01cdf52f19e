/*
 * Boots the app from its own launcher intent, agrees to the privacy dialog and builds the activity
 * that agreeing starts. launch() turns any intent into a fully set-up activity by loading its
 * component class, and find() walks a view subtree depth first for the first view of a given
 * class. The run waits for the banner's adapter and the visible news page's rows before it reads
 * anything. It then prints the bottom tabs, every banner caption, the news channels and the titles
 * in the selected channel.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogPrivate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android does on a phone-sized screen, agrees to the privacy dialog and prints the main screen. */
@Config(qualifiers = "w411dp-h891dp")
public class RunApp extends AppTestSupport {

    /**
     * A null component throws NullPointerException, and asSubclass throws ClassCastException if
     * the named class is not an Activity.
     */
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Pre-order search that returns v itself when it matches, so it never looks inside a matching
     * view; null means no match anywhere below.
     */
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v)) return c.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), c);
            if (t != null) return t;
        }
        return null;
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager gives the intent the manifest marks as the launcher, so the first
        // activity is the one a user would see.
        Activity start = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Launch: " + start.getClass().getSimpleName() + ", " + text(start.findViewById(R.id.start_tiem)));
        waitFor("privacy dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogPrivate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("Privacy dialog shown; pressing " + text(dialog.findViewById(R.id.dp_agree)));
        ((DialogPrivate) dialog).getAgree().performClick();
        Activity main = launch(shadowOf(start).getNextStartedActivity());

        View banner = main.findViewById(R.id.banner);
        ViewPager news = main.findViewById(R.id.fh_pager);
        RecyclerView[] rows = new RecyclerView[1];
        // Each poll idles 50 ms and takes the news pager child whose left edge equals the pager's
        // scroll offset, which is the page on screen. The wait ends once the banner's inner pager
        // has an adapter and that page's list has at least one laid-out row.
        waitFor("home page data", () -> {
            idleFor(50);
            for (int i = 0; i < news.getChildCount(); i++) {
                if (news.getChildAt(i).getLeft() == news.getScrollX()) rows[0] = find(news.getChildAt(i), RecyclerView.class);
            }
            return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter() != null && rows[0] != null && rows[0].getChildCount() > 0;
        });

        idleFor(500);
        System.out.println("Main screen: " + main.getClass().getSimpleName());
        ViewGroup bar = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // The same index path PropertyTest presses: the third child of the content root's first
        // child; each tab's label is that tab's second child.
        ViewGroup tabs = (ViewGroup) bar.getChildAt(2);
        StringBuilder s = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) s.append("  ").append(text(((ViewGroup) tabs.getChildAt(i)).getChildAt(1)));
        System.out.println(s);
        System.out.println("Banner:");
        ViewPager pages = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        for (int i = 0; i < pages.getAdapter().getCount(); i++) {
            // The caption is read from the banner's second child after each page is selected, so
            // it is the caption shown for that page.
            pages.setCurrentItem(i);
            System.out.println("  " + (i + 1) + ". " + text(((ViewGroup) banner).getChildAt(1)));
        }
        TabLayout channels = main.findViewById(R.id.fh_tab);
        s = new StringBuilder("News channels:");
        for (int i = 0; i < channels.getTabCount(); i++) s.append("  ").append(channels.getTabAt(i).getText());
        System.out.println(s);
        System.out.println("News (" + channels.getTabAt(channels.getSelectedTabPosition()).getText() + "):");
        // Uses the list found during the wait, and its child count covers only the rows laid out,
        // not the adapter's full total.
        for (int i = 0; i < rows[0].getChildCount(); i++) {
            System.out.println("  " + (i + 1) + ". " + text(rows[0].getChildAt(i).findViewById(R.id.ig_title)));
        }
    }
}

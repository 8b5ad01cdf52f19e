/*
 * Checks the search screen's timed flow. Typing 美元 and pressing go shows a DialogSearch while the
 * empty-result notice stays hidden. After 1500 ms of idle time the dialog has closed and the
 * notice is visible.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.valnerix.lcb.juneonexzcf.ui.activity.SearchActivity;
import com.valnerix.lcb.juneonexzcf.ui.dialog.DialogSearch;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SearchTest extends AppTestSupport {
    // Searching shows the dialog, which closes itself into the empty-result notice.
    @Test
    public void searchDialogClosesIntoEmptyNotice() {
        Activity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View empty = a.findViewById(R.id.as_data_null);
        type(a, R.id.as_search, "美元");
        click(a, R.id.as_go_search);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof DialogSearch);
        assertTrue(d.isShowing());
        // While the dialog shows, the notice must still be hidden, so it appears only after the
        // dialog closes.
        assertNotEquals(View.VISIBLE, empty.getVisibility());
        idleFor(1500);
        assertFalse(d.isShowing());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }
}

/*
 * Connects a delete-list row holder to its seven views and sends clicks on the cancel view to the
 * holder's onViewClicked. The constructor looks each view up by id in the row. The cancel view is
 * fetched as a plain view first, so the same object gets the click listener and then the TextView
 * cast. unbind clears every field, detaches that listener and forgets the target.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class OptionDeleteAdapter$OptionalDeleteHolder_ViewBinding implements Unbinder {
  private OptionDeleteAdapter.OptionalDeleteHolder target;

  private View viewCancel;

  @UiThread
  public OptionDeleteAdapter$OptionalDeleteHolder_ViewBinding(
      final OptionDeleteAdapter.OptionalDeleteHolder target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.newsPrice = Utils.findRequiredViewAsType(source, R.id.news_price, "field 'newsPrice'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", LinearLayout.class);
    // The cancel view is stored as a field and is also the click target. It is kept in viewCancel so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionDeleteAdapter.OptionalDeleteHolder target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.newsPrice = null;
    target.range = null;
    target.add = null;
    target.cancel = null;
    target.tvAdd = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}

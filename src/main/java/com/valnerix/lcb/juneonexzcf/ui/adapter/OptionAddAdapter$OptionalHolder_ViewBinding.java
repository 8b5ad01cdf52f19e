/*
 * Connects an add-list row holder to its seven views and routes clicks on the add view to the
 * holder's onViewClicked. The constructor looks each view up by id in the row. The add view is
 * fetched as a plain view first, so the same object can take the click listener and then be cast
 * to LinearLayout. unbind reverses this: it clears every field, removes the listener and forgets
 * the target, and a second call throws.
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

public class OptionAddAdapter$OptionalHolder_ViewBinding implements Unbinder {
  private OptionAddAdapter.OptionalHolder target;

  private View viewAdd;

  @UiThread
  public OptionAddAdapter$OptionalHolder_ViewBinding(final OptionAddAdapter.OptionalHolder target,
      View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.newsPrice = Utils.findRequiredViewAsType(source, R.id.news_price, "field 'newsPrice'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    // The add view is stored as a field and is also the click target. It is kept in viewAdd so
    // unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", LinearLayout.class);
    viewAdd = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, then forwards the click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionAddAdapter.OptionalHolder target = this.target;
    // Clearing target first makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.code = null;
    target.newsPrice = null;
    target.range = null;
    target.add = null;
    target.cancel = null;
    target.tvAdd = null;

    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}

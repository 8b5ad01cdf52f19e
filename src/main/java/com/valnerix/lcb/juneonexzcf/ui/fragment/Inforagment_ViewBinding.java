/*
 * Binds Inforagment's list and empty notice into its fields and wires the add button to
 * onViewClicked; unbind clears both fields and the listener, and may run only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class Inforagment_ViewBinding implements Unbinder {
  private Inforagment target;

  /**
   * Held only so unbind can remove the button's listener.
   */
  private View infoAddView;

  public Inforagment_ViewBinding(final Inforagment target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_add, "method 'onViewClicked'");
    infoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument handler to match the fragment's method, so the tapped view is not
        // passed.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Inforagment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.dataNull = null;

    // Removing the listener drops the reference it holds to the fragment.
    infoAddView.setOnClickListener(null);
    infoAddView = null;
  }
}

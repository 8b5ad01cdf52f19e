/*
 * Connects AddPropertyActivity's annotated views and back-button handler. The constructor finds
 * each view by id under a root view and assigns it, and unbind clears those references and the
 * listener.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class AddPropertyActivity_ViewBinding implements Unbinder {
  private AddPropertyActivity target;

  private View backView;

  public AddPropertyActivity_ViewBinding(AddPropertyActivity target) {
    // Defaults the root to the decor view, which needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddPropertyActivity_ViewBinding(final AddPropertyActivity target, View source) {
    this.target = target;

    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    // back only has a click handler and no field, and its tap calls the no-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddPropertyActivity target = this.target;
    // A second unbind throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.timeOut = null;
    target.progressBar = null;

    // Removes the listener so the view no longer calls back into the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

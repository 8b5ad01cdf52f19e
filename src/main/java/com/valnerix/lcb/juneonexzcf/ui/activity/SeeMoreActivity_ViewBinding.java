/*
 * Links SeeMoreActivity's annotated fields to their views by id, and sends taps on the back button
 * to onViewClicked through a debouncing listener. The one-argument constructor searches the
 * window's decor view. A required lookup throws, naming the field, when an id is missing or has
 * the wrong type. unbind clears every field and the click listener; a second call throws because
 * target is already null.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeeMoreActivity_ViewBinding implements Unbinder {
  private SeeMoreActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View viewGoBack;

  public SeeMoreActivity_ViewBinding(SeeMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeMoreActivity_ViewBinding(final SeeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.fresh_layout, "field 'freshLayout'", SmartRefreshLayout.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    target.asLl = Utils.findRequiredViewAsType(source, R.id.as_ll, "field 'asLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    viewGoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeeMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.title = null;
    target.recycle = null;
    target.freshLayout = null;
    target.timeOut = null;
    target.progressBar = null;
    target.dataNull = null;
    target.asLl = null;

    viewGoBack.setOnClickListener(null);
    viewGoBack = null;
  }
}

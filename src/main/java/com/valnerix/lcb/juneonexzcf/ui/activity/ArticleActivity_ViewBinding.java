/*
 * Connects ArticleActivity's layout to its fields and clicks. The two-argument constructor finds
 * each view by id under the source view, assigns cCollect, testTv, progressBar and timeOut on the
 * target, and sends clicks on c_collect, time_out and go_back to onViewClicked. The one-argument
 * form uses the window's decor view as the source. Clickable views are kept in fields so unbind
 * can detach their listeners afterwards.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View cCollectView;
  private View timeOutView;
  private View goBackView;

  public ArticleActivity_ViewBinding(ArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.c_collect, "field 'cCollect' and method 'onViewClicked'");
    target.cCollect = Utils.castView(view, R.id.c_collect, "field 'cCollect'", ImageView.class);
    cCollectView = view;
    // The debouncing listener ignores a click arriving right after another, so a double tap does
    // not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.testTv = Utils.findRequiredViewAsType(source, R.id.test_tv, "field 'testTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.time_out, "field 'timeOut' and method 'onViewClicked'");
    target.timeOut = Utils.castView(view, R.id.time_out, "field 'timeOut'", TextView.class);
    timeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // go_back has no field on the target; only its view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticleActivity target = this.target;
    // A second unbind throws; target is cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cCollect = null;
    target.testTv = null;
    target.progressBar = null;
    target.timeOut = null;

    // Removing the listeners ends the views' references to the target.
    cCollectView.setOnClickListener(null);
    cCollectView = null;
    timeOutView.setOnClickListener(null);
    timeOutView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}

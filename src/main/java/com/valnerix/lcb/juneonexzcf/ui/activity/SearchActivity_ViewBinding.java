/*
 * Fills SearchActivity's six view fields from a root view and routes clicks on as_back and
 * as_go_search to the activity's onViewClicked through debounced listeners. unbind undoes this: it
 * nulls the fields and removes both listeners, and it may be called only once.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View backView;

  private View goSearchView;

  /**
   * Uses the activity window's decor view as the root, so setContentView must already have run.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from source or has the wrong type, naming the field
    // in the message.
    target.asTitle = Utils.findRequiredViewAsType(source, R.id.as_title, "field 'asTitle'", TextView.class);
    target.asSearch = Utils.findRequiredViewAsType(source, R.id.as_search, "field 'asSearch'", EditText.class);
    target.asRecycle = Utils.findRequiredViewAsType(source, R.id.as_recycle, "field 'asRecycle'", RecyclerView.class);
    target.asFresh = Utils.findRequiredViewAsType(source, R.id.as_fresh, "field 'asFresh'", SmartRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.asDataNull = Utils.findRequiredViewAsType(source, R.id.as_data_null, "field 'asDataNull'", TextView.class);
    // These two views fill no field, and the stored references exist only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.as_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_go_search, "method 'onViewClicked'");
    goSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.asTitle = null;
    target.asSearch = null;
    target.asRecycle = null;
    target.asFresh = null;
    target.progressBar = null;
    target.asDataNull = null;

    // Removing the listeners stops later taps from reaching the released activity.
    backView.setOnClickListener(null);
    backView = null;
    goSearchView.setOnClickListener(null);
    goSearchView = null;
  }
}

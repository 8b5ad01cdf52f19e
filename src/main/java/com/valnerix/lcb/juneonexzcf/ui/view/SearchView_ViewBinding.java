/*
 * Connects SearchView's inflated layout to its fields and click handler. The constructor looks up
 * four views, stores two of them in goLogin and tvSearch, and gives each one a debounced listener
 * that forwards to onViewClicked. unbind reverses all of this and may run only once per binding.
 */
package com.valnerix.lcb.juneonexzcf.ui.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View goLoginView;

  private View tvSearchView;

  private View hHeadView;

  private View hMsgView;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    // The view is also the root searched for ids, which works because SearchView inflates its
    // layout into itself.
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the text names the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.go_login, "field 'goLogin' and method 'onViewClicked'");
    target.goLogin = Utils.castView(view, R.id.go_login, "field 'goLogin'", TextView.class);
    goLoginView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first,
    // so a quick double tap launches one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // h_head and h_msg have no field in SearchView, so the view is kept here only to remove its
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.h_head, "method 'onViewClicked'");
    hHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_msg, "method 'onViewClicked'");
    hMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchView target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goLogin = null;
    target.tvSearch = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference SearchView through them.
    goLoginView.setOnClickListener(null);
    goLoginView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    hHeadView.setOnClickListener(null);
    hHeadView = null;
    hMsgView.setOnClickListener(null);
    hMsgView = null;
  }
}

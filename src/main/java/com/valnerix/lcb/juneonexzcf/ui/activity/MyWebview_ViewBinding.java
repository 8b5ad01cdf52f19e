/*
 * Wires a MyWebview activity to its layout. Each required view is looked up by id, checked for
 * type and stored in the activity's field. The eight menu and back buttons get click listeners
 * that all forward to the activity's single onViewClicked. The constructor must run after the
 * content view exists. unbind then clears the activity's fields and every listener, and it can run
 * only once: it nulls target and throws on a second call.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;
import com.tencent.smtt.sdk.WebView;

public class MyWebview_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private MyWebview target;

  /**
   * These views are kept only so unbind can detach their click listeners; goBack has no matching
   * activity field.
   */
  private View clearMenuBt;

  private View shareMenuBt;

  private View leftMenuBt;

  private View qqMenuBt;

  private View rightMenuBt;

  private View homeMenuBt;

  private View refreshMenuBt;

  private View goBack;

  public MyWebview_ViewBinding(MyWebview target) {
    // Searches from the window's decor view, so this must run after the activity's content view is
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MyWebview_ViewBinding(final MyWebview target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout or the view has another type, so a layout change fails at bind time
    // rather than later with a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.waebview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", LinearLayout.class);
    target.menuBt = Utils.findRequiredViewAsType(source, R.id.menu_bt, "field 'menuBt'", Button.class);
    // A view that is both a field and a click target is found once untyped, then cast for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.clear_menu, "field 'clearMenuBt' and method 'onViewClicked'");
    target.clearMenuBt = Utils.castView(view, R.id.clear_menu, "field 'clearMenuBt'", Button.class);
    clearMenuBt = view;
    // Every listener forwards to the same onViewClicked, which tells the buttons apart by view id;
    // the debouncing base class drops rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_menu, "field 'shareMenuBt' and method 'onViewClicked'");
    target.shareMenuBt = Utils.castView(view, R.id.share_menu, "field 'shareMenuBt'", Button.class);
    shareMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_menu, "field 'leftMenuBt' and method 'onViewClicked'");
    target.leftMenuBt = Utils.castView(view, R.id.left_menu, "field 'leftMenuBt'", Button.class);
    leftMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_menu, "field 'qqMenuBt' and method 'onViewClicked'");
    target.qqMenuBt = Utils.castView(view, R.id.qq_menu, "field 'qqMenuBt'", Button.class);
    qqMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'rightMenuBt' and method 'onViewClicked'");
    target.rightMenuBt = Utils.castView(view, R.id.right_menu, "field 'rightMenuBt'", Button.class);
    rightMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_menu, "field 'homeMenuBt' and method 'onViewClicked'");
    target.homeMenuBt = Utils.castView(view, R.id.home_menu, "field 'homeMenuBt'", Button.class);
    homeMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_menu, "field 'refreshMenuBt' and method 'onViewClicked'");
    target.refreshMenuBt = Utils.castView(view, R.id.refresh_menu, "field 'refreshMenuBt'", Button.class);
    refreshMenuBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // go_back gets only a listener; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.go_back, "method 'onViewClicked'");
    goBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyWebview target = this.target;
    // Calling unbind again, or after the target was cleared, fails here instead of reaching null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webTitle = null;
    target.webview = null;
    target.progressBar = null;
    target.loading = null;
    target.menu = null;
    target.menuBt = null;
    target.clearMenuBt = null;
    target.shareMenuBt = null;
    target.leftMenuBt = null;
    target.qqMenuBt = null;
    target.rightMenuBt = null;
    target.homeMenuBt = null;
    target.refreshMenuBt = null;

    // Clearing the listeners stops these views from holding the anonymous classes that reference
    // the activity.
    clearMenuBt.setOnClickListener(null);
    clearMenuBt = null;
    shareMenuBt.setOnClickListener(null);
    shareMenuBt = null;
    leftMenuBt.setOnClickListener(null);
    leftMenuBt = null;
    qqMenuBt.setOnClickListener(null);
    qqMenuBt = null;
    rightMenuBt.setOnClickListener(null);
    rightMenuBt = null;
    homeMenuBt.setOnClickListener(null);
    homeMenuBt = null;
    refreshMenuBt.setOnClickListener(null);
    refreshMenuBt = null;
    goBack.setOnClickListener(null);
    goBack = null;
  }
}

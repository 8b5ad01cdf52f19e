/*
 * Binds HomeFragment's views in ButterKnife's generated form. The constructor looks up six views
 * into the fragment's fields and wires ten clickable views to its onViewClicked, keeping each
 * clickable view in a field of its own. unbind reverses this exactly once: it clears the
 * fragment's fields and removes every listener, and a second call throws because the target was
 * already cleared.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.valnerix.lcb.juneonexzcf.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's listener; the fragment itself has no field for it.
   */
  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv21View;

  private View tv22View;

  private View tv23View;

  private View tv24View;

  private View tv25View;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup before the view is stored in its own field.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.fhTab = Utils.findRequiredViewAsType(source, R.id.fh_tab, "field 'fhTab'", TabLayout.class);
    target.fhPager = Utils.findRequiredViewAsType(source, R.id.fh_pager, "field 'fhPager'", ViewPager.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
    // A required lookup, so a layout without tv1 fails here at bind time rather than later at a
    // click.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so the fragment's handler can tell the ten sources apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv5, "method 'onViewClicked'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv21 to tv25 follow the same pattern and all route to the same handler.
    view = Utils.findRequiredView(source, R.id.tv21, "method 'onViewClicked'");
    tv21View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv22, "method 'onViewClicked'");
    tv22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv23, "method 'onViewClicked'");
    tv23View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv24, "method 'onViewClicked'");
    tv24View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv25, "method 'onViewClicked'");
    tv25View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes everything the constructor did.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second call; target is read before it is cleared, which is what makes this
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they no longer hold the destroyed hierarchy; the
    // fragment must not touch them after this.
    target.banner = null;
    target.fhTab = null;
    target.fhPager = null;
    target.progressBar = null;
    target.timeOut = null;
    target.dataNull = null;

    // Each listener holds the fragment through its captured target, so removing the listener
    // breaks the views' reference to the fragment.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv21View.setOnClickListener(null);
    tv21View = null;
    tv22View.setOnClickListener(null);
    tv22View = null;
    tv23View.setOnClickListener(null);
    tv23View = null;
    tv24View.setOnClickListener(null);
    tv24View = null;
    // After this the binding holds nothing and cannot be reused; a new view needs a new binding.
    tv25View.setOnClickListener(null);
    tv25View = null;
  }
}

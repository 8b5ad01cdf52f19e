/*
 * ButterKnife binding for BaseVideo. The constructor looks up recycle, progressBar, timeOut and
 * freshLayout in the given view by id and type, and unbind nulls them again.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseVideo_ViewBinding implements Unbinder {
  private BaseVideo target;

  public BaseVideo_ViewBinding(BaseVideo target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at binding time when an id is missing or has another type, and
    // the quoted field name goes into that error.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
    target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseVideo target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.progressBar = null;
    target.timeOut = null;
    target.freshLayout = null;
  }
}

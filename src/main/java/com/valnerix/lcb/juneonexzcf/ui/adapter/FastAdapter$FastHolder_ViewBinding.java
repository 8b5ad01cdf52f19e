/*
 * Finds the time and content text views of a FastAdapter.FastHolder row and stores them in the
 * holder. unbind nulls both fields and throws if it is called a second time.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class FastAdapter$FastHolder_ViewBinding implements Unbinder {
  private FastAdapter.FastHolder target;

  @UiThread
  public FastAdapter$FastHolder_ViewBinding(FastAdapter.FastHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent from the row layout or if the view is not a TextView.
    target.fastTime = Utils.findRequiredViewAsType(source, R.id.fast_time, "field 'fastTime'", TextView.class);
    target.fastContent = Utils.findRequiredViewAsType(source, R.id.fast_content, "field 'fastContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastAdapter.FastHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fastTime = null;
    target.fastContent = null;
  }
}

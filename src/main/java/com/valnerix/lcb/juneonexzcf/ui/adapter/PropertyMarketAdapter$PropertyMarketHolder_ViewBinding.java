/*
 * Connects a quote row holder to its name, price, change and code text views by looking each up by
 * id in the row, and unbind clears them again. The string passed with each id names the field in
 * the error raised when that view is missing or has another type.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class PropertyMarketAdapter$PropertyMarketHolder_ViewBinding implements Unbinder {
  private PropertyMarketAdapter.PropertyMarketHolder target;

  @UiThread
  public PropertyMarketAdapter$PropertyMarketHolder_ViewBinding(
      PropertyMarketAdapter.PropertyMarketHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.newsPrice = Utils.findRequiredViewAsType(source, R.id.news_price, "field 'newsPrice'", TextView.class);
    target.range = Utils.findRequiredViewAsType(source, R.id.range, "field 'range'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyMarketAdapter.PropertyMarketHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind throw.
    this.target = null;

    target.name = null;
    target.newsPrice = null;
    target.range = null;
    target.code = null;
  }
}

/*
 * Connects a market row holder to its four text views and later releases them. The constructor
 * looks each view up by id in the inflated row and stores it in the holder's field. unbind clears
 * those fields and the stored target, so a second unbind fails.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class MarketAdapter$MarketHolder_ViewBinding implements Unbinder {
  private MarketAdapter.MarketHolder target;

  @UiThread
  public MarketAdapter$MarketHolder_ViewBinding(MarketAdapter.MarketHolder target, View source) {
    this.target = target;

    target.oilTitle = Utils.findRequiredViewAsType(source, R.id.oil_title, "field 'oilTitle'", TextView.class);
    target.oilOne = Utils.findRequiredViewAsType(source, R.id.oil_one, "field 'oilOne'", TextView.class);
    target.oilTwo = Utils.findRequiredViewAsType(source, R.id.oil_two, "field 'oilTwo'", TextView.class);
    target.oilThree = Utils.findRequiredViewAsType(source, R.id.oil_three, "field 'oilThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketAdapter.MarketHolder target = this.target;
    // Clearing target before the fields makes unbind one-shot: a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oilTitle = null;
    target.oilOne = null;
    target.oilTwo = null;
    target.oilThree = null;
  }
}

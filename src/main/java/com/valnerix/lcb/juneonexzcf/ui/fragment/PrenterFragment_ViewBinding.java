/*
 * ButterKnife binding for PrenterFragment. The constructor looks up each of the six views by id in
 * the inflated view and assigns it to the fragment's field, and unbind sets those fields back to
 * null.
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

public class PrenterFragment_ViewBinding implements Unbinder {
    private PrenterFragment target;

    public PrenterFragment_ViewBinding(PrenterFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or its view has another type, so the
        // layout must contain all six ids with these view types.
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.freshLayout = Utils.findRequiredViewAsType(source, R.id.freshLayout, "field 'freshLayout'", SmartRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
        target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
        target.pTitle = Utils.findRequiredViewAsType(source, R.id.p_title, "field 'pTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PrenterFragment target = this.target;
        // Unbinding works once: the first call clears target, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle = null;
        target.freshLayout = null;
        target.progressBar = null;
        target.timeOut = null;
        target.dataNull = null;
        target.pTitle = null;
    }
}

/*
 * ButterKnife binding for PropertyFragment. The constructor assigns the bound views by id and
 * attaches debounced click listeners to the login prompt and the search view, which forward to the
 * fragment's onViewClicked methods. unbind nulls the fields and removes both listeners.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnerix.lcb.juneonexzcf.R;

public class PropertyFragment_ViewBinding implements Unbinder {
    private PropertyFragment target;

    /**
     * Kept so unbind can remove the click listeners from these views.
     */
    private View searchView;
    private View unLoginView;

    public PropertyFragment_ViewBinding(final PropertyFragment target, View source) {
        this.target = target;

        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.newMoney = Utils.findRequiredViewAsType(source, R.id.new_money, "field 'newMoney'", TextView.class);
        target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
        target.timeOut = Utils.findRequiredViewAsType(source, R.id.time_out, "field 'timeOut'", TextView.class);
        target.dataNull = Utils.findRequiredViewAsType(source, R.id.data_null, "field 'dataNull'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        View view;
        // The login prompt is both a field and a click target, so it is found once and then cast
        // to TextView for the field.
        view = Utils.findRequiredView(source, R.id.un_login, "field 'unLogin' and method 'onViewClicked'");
        target.unLogin = Utils.castView(view, R.id.un_login, "field 'unLogin'", TextView.class);
        unLoginView = view;
        // ButterKnife's debouncing listener drops repeat clicks that come in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked' and method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Runs both search handlers in order: the empty no-argument one, then the switch
                // that opens SearchActivity.
                target.onViewClicked();
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PropertyFragment target = this.target;
        // A second unbind throws, because the first has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money = null;
        target.newMoney = null;
        target.allMoney = null;
        target.timeOut = null;
        target.dataNull = null;
        target.progressBar = null;
        target.recycle = null;
        target.unLogin = null;

        // Removing the listeners drops their references to the fragment once the views are
        // unbound.
        unLoginView.setOnClickListener(null);
        unLoginView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}

/*
 * Shows the saved PropertyInfo rows in a vertical list. onCreateView binds the views and builds
 * the OptionDeleteAdapter. onResume, and the fragment becoming visible, load every row from the
 * DAO into the adapter. An observer keeps the empty notice in step with the adapter's count. The
 * add button opens AddPropertyActivity, and returning from it runs onResume and so reloads the
 * list.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.ui.activity.AddPropertyActivity;
import com.valnerix.lcb.juneonexzcf.ui.adapter.OptionDeleteAdapter;

/**
 * 自选: the saved PropertyInfo rows, reloaded whenever the tab or the screen comes back.
 */
public class Inforagment extends Fragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.data_null)
    TextView dataNull;
    Unbinder unbinder;
    private OptionDeleteAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        adapter = new OptionDeleteAdapter(getActivity());
        // Cancel changes the adapter's list, so the notice follows every change.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so range notifications such as notifyItemRemoved
                // leave the notice as it was.
                dataNull.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        recycle.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recycle.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The adapter check skips a hint that arrives before onCreateView or after onDestroyView,
        // when there is no adapter to fill.
        if (isVisibleToUser && adapter != null) load();
    }

    private void load() {
        // loadAll reads every saved row each time, so the list mirrors the table; an empty table
        // leaves zero items.
        adapter.setList(MyApp.getInstances().getmDaoSession().getPropertyInfoDao().loadAll());
    }

    @OnClick(R.id.info_add)
    public void onViewClicked() {
        startActivity(new Intent(getActivity(), AddPropertyActivity.class));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the add button's listener.
        unbinder.unbind();
        // Cleared so that a later setUserVisibleHint sees null and skips the load.
        adapter = null;
    }
}

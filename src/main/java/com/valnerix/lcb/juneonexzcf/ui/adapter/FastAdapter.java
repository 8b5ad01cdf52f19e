/*
 * Shows a list of flash news items. Each row is inflated from item_fast and shows the item's HTML
 * content as styled text along with its add time. setList adopts the first list by reference and
 * appends any later list to it, then redraws every row.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.modle.FastBean;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class FastAdapter extends RecyclerView.Adapter<FastAdapter.FastHolder>{
    private Context context ;
    private List<FastBean.DataBean> list ;

    public FastAdapter(Context context){
        this.context = context;
    }

    public List<FastBean.DataBean> getList(){
        return this.list;
    }

    public void setList(List<FastBean.DataBean> list){
        // The list must not be null, because isEmpty is called on it. An empty list skips the log
        // but still triggers a redraw.
        if (!list.isEmpty()) {
            TipsUtil.log("adapter: "+list.get(0).getTitle());
        }
        if (this.list == null) {
            this.list = list;
        }else {
            this.list.addAll(this.list.size(),list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fast,parent,false);
        return new FastHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FastHolder holder, int position) {
        FastBean.DataBean dataBean = list.get(position);
        // Html.fromHtml turns the tags in the content into text spans, so the markup is rendered
        // instead of shown raw.
        holder.fastContent.setText(Html.fromHtml(dataBean.getContent()));
        holder.fastTime.setText(dataBean.getAddTime());
        TipsUtil.log("fast on bind");
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to the adapter; it
     * holds only the two bound views.
     */
    class FastHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.fast_time)
        TextView fastTime;
        @BindView(R.id.fast_content)
        TextView fastContent;

        public FastHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}

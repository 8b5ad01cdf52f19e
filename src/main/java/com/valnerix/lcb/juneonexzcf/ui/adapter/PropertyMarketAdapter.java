/*
 * Lists market entries with name, code, change percentage and closing price, coloring the two
 * numbers by the sign of the percentage. setList adopts the first list and appends later batches,
 * redrawing all rows each time. There is no cap on the row count.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyMarketBean;

import java.util.List;

public class PropertyMarketAdapter extends RecyclerView.Adapter<PropertyMarketAdapter.PropertyMarketHolder> {

    private List<PropertyMarketBean.DataBean> list;
    private Context context;

    public PropertyMarketAdapter(Context context){
        this.context=context;
    }

    /**
     * The first non-null list is stored as given, so appending later batches grows that same list
     * object. Passing null first leaves the adapter empty until the next call.
     */
    public void setList(List<PropertyMarketBean.DataBean> list) {
        if (this.list==null){
            this.list=list;
        }else {
            this.list.addAll(this.list.size(),list);
        }
        notifyDataSetChanged();
    }

    public List<PropertyMarketBean.DataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public PropertyMarketAdapter.PropertyMarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_market2,parent,false);
        return new PropertyMarketHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PropertyMarketAdapter.PropertyMarketHolder holder, int position) {

      PropertyMarketBean .DataBean data= list.get(position);
      holder.name.setText(data.getName());
      holder.code.setText(data.getCode());
      holder.range.setText(data.getZdf());
      holder.newsPrice.setText(data.getClose());
      //控制颜色的
        if (data.getZdf().startsWith("-")){
            holder.range.setTextColor(context.getResources().getColor(R.color.green));
            holder.newsPrice.setTextColor(context.getResources().getColor(R.color.green));
        }else {
            holder.range.setTextColor(context.getResources().getColor(R.color.colorAccent));
            holder.newsPrice.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public int getItemCount() {
        // An adapter that never received a list reports zero rows.
        return list==null?0:list.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it carries only the four bound
     * views.
     */
    static class PropertyMarketHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.news_price)
        TextView newsPrice;
        @BindView(R.id.range)
        TextView range;
        @BindView(R.id.code)
        TextView code;

        public PropertyMarketHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}

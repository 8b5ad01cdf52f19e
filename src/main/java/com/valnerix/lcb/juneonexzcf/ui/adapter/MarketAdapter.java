/*
 * Shows market quotes in a RecyclerView, one row per entry with a name, two values and a
 * percentage. Callers feed data through setList, which adopts the first list or appends to it and
 * then redraws everything. setSize(5) caps the visible rows at five in getItemCount.
 * onBindViewHolder trims the percentage text and colors the three value fields by the sign of that
 * string.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.annotation.SuppressLint;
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
import com.valnerix.lcb.juneonexzcf.servise.modle.MarketBean;

import java.util.List;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.MarketHolder> {

    /**
     * Only the value 5 has meaning here; any other number leaves the row count uncapped.
     */
    private int size=0;
   private List<MarketBean.DataBean> list;

    public void setSize(int size) {
        this.size = size;
    }

    public List<MarketBean.DataBean> getList() {
        return list;
    }

    /**
     * The first non-null list is stored as given, not copied, and later batches are appended to
     * that same object, so the caller's first list grows too.
     */
    public void setList(List<MarketBean.DataBean> list) {
        if (this.list==null){
            this.list=list;
        }else {
            this.list.addAll(this.list.size(),list);
        }
        notifyDataSetChanged();
    }

    private Context context;

    public MarketAdapter(Context context){
        this.context=context;
    }

    @NonNull
    @Override
    public MarketAdapter.MarketHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_market,parent,false);
        return new MarketHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MarketAdapter.MarketHolder holder, int position) {
        MarketBean.DataBean dataBean = list.get(position);
        holder.oilTitle.setText(dataBean.getName());
        holder.oilTitle.setTextColor(context.getResources().getColor(R.color.colorAccent));
        holder.oilOne.setText(dataBean.getZxj());
        holder.oilTwo.setText(dataBean.getZd());
        // The percentage text is cut to at most five characters before the sign is added, so
        // "1.23456" shows as "1.234%" and "-0.5" as "-0.5%".
        StringBuffer stringBuffer = new StringBuffer(dataBean.getZdf());
        if (stringBuffer.length()>5){
            holder.oilThree.setText(stringBuffer.substring(0,5)+"%");
        }else {
            holder.oilThree.setText(stringBuffer.substring(0,stringBuffer.length())+"%");
        }

        // A leading minus marks a fall, drawn in green; anything else, including zero, is drawn in
        // red.
        if (dataBean.getZdf().startsWith("-")){
            holder.oilOne.setTextColor(context.getResources().getColor(R.color.green));
            holder.oilTwo.setTextColor(context.getResources().getColor(R.color.green));
            holder.oilThree.setTextColor(context.getResources().getColor(R.color.green));
        }else {
            holder.oilOne.setTextColor(context.getResources().getColor(R.color.red));
            holder.oilTwo.setTextColor(context.getResources().getColor(R.color.red));
            holder.oilThree.setTextColor(context.getResources().getColor(R.color.red));
        }


    }

    @Override
    public int getItemCount() {
        // With size 5 and eight entries this returns 5; with size 0 it returns 8.
        return list==null?0:(size==5?(list.size()>5?5:list.size()):list.size());
    }

    class MarketHolder extends RecyclerView.ViewHolder{
        public MarketHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @BindView(R.id.oil_title)
        TextView oilTitle;
        @BindView(R.id.oil_one)
        TextView oilOne;
        @BindView(R.id.oil_two)
        TextView oilTwo;
        @BindView(R.id.oil_three)
        TextView oilThree;

    }
}

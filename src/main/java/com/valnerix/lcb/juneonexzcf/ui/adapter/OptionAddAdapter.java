/*
 * Lists market entries that the user can add to or remove from a watch list stored locally through
 * a greenDAO PropertyInfoDao. The constructor loads every stored row into infoS once.
 * onBindViewHolder compares each entry by code and name against that snapshot, shows it as added
 * or not, and copies the result into the entry's select and state fields. A click on a row's add
 * view inserts or deletes the matching stored row, reloads infoS and redraws, so the labels follow
 * the database.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.greendao.gen.PropertyInfoDao;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.PropertyInfo;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyMarketBean;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class OptionAddAdapter extends RecyclerView.Adapter<OptionAddAdapter.OptionalHolder> {

    private List<PropertyMarketBean.DataBean> list;
    private Context context;
    /**
     * Snapshot of all stored rows, read in the constructor and again after each click;
     * onBindViewHolder reads this snapshot, not the database.
     */
    private List<PropertyInfo>infoS;
    //数据库
    private PropertyInfoDao dao;


    public OptionAddAdapter(Context context) {
        this.context = context;
        dao= MyApp.getInstances().getmDaoSession().getPropertyInfoDao();
        infoS=dao.loadAll();
    }

    /**
     * The first non-null list is kept as given; each later batch is appended to its end, and every
     * call redraws all rows.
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
    public OptionalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_add,parent,false);
        return new OptionalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionalHolder holder, int position) {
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
        // This row layout is shared with the delete list, so the add control is shown and the
        // cancel control hidden on every bind.
        holder.add.setVisibility(View.VISIBLE);
        holder.cancel.setVisibility(View.GONE);
        //如果添加过的，不允许重复添加，
        if (infoS==null||infoS.isEmpty())return;
        // A match needs both code and name equal. On a match the row is marked added and the loop
        // stops. Reaching the last stored row with no match marks it not added. With stored rows A
        // and B and entry B, index 0 misses, index 1 matches, and the break skips the last-row
        // branch.
        for (int i = 0; i < infoS.size(); i++) {
            PropertyInfo info = infoS.get(i);
            if (info.getCode().equals(data.getCode())&&info.getName().equals(data.getName())){
                holder.tvAdd.setSelected(true);
                holder.tvAdd.setText("已添加");
                data.setSelect(true);
                data.setState("已添加");
                TipsUtil.log("add d  ");
                holder.add.setSelected(true);
                break;
            }
            if (i==infoS.size()-1){
                holder.tvAdd.setSelected(false);
                holder.tvAdd.setText("添加");
                data.setSelect(false);
                data.setState("添加");
                holder.add.setSelected(false);
                TipsUtil.log("un add d  ");
            }

        }




    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class OptionalHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.code)
        TextView code;
        @BindView(R.id.news_price)
        TextView newsPrice;
        @BindView(R.id.range)
        TextView range;
        @BindView(R.id.add)
        LinearLayout add;
        @BindView(R.id.cancel)
        TextView cancel;
        @BindView(R.id.tv_add)
        TextView tvAdd;
        public OptionalHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        @OnClick({R.id.add})
        public void onViewClicked(View view) {
            // The selected state of the add view picks the action. Not selected inserts a row;
            // selected removes it.
            // Between a change and the next layout pass the row has no position.
            if (view.getId()==R.id.add&&getAdapterPosition()!=RecyclerView.NO_POSITION){
                PropertyMarketBean .DataBean data= list.get(getAdapterPosition());
                TipsUtil.log("select state:  "+add.isSelected());
                //添加
                if (!add.isSelected()) {
                    // Adding copies close, code, name and change percentage into a new stored row,
                    // and flips the entry and the views to added right away.
                    PropertyInfo  info=new PropertyInfo();
                    info.setClose(data.getClose());
                    info.setCode(data.getCode());
                    info.setName(data.getName());
                    info.setZdf(data.getZdf());
                    dao.insert(info);
                    data.setSelect(true);
                    data.setState("已添加");
                    tvAdd.setText("已添加");
                    add.setSelected(true);
                }else {
                    //取消添加
                    List<PropertyInfo>delet=dao.loadAll();
                    for (int i = 0; i < delet.size(); i++) {
                      PropertyInfo info= delet.get(i);
                      if (TextUtils.equals(info.getName(),data.getName())&& TextUtils.equals(info.getCode(),data.getCode())){
                          dao.delete(info);
                          data.setState("添加");
                          tvAdd.setText("添加");
                          data.setSelect(false);
                          add.setSelected(false);
                      }

                    }
                }
                // Reloading infoS before the redraw lets onBindViewHolder see the insert or delete
                // just made.
                infoS=dao.loadAll();
                notifyDataSetChanged();

            }
        }
    }
}

/*
 * Shows the locally stored watch-list rows and lets the user delete them one by one. setList
 * replaces the whole list and redraws. Each row reuses the add-list layout with the add control
 * hidden and cancel shown. A click on cancel deletes that row from the greenDAO store, removes it
 * from the in-memory list and redraws, so the list and the database shrink together.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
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
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.util.List;

public class OptionDeleteAdapter extends RecyclerView.Adapter<OptionDeleteAdapter.OptionalDeleteHolder> {
    private List<PropertyInfo>list;
    private Context context;

    public OptionDeleteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Unlike the market adapters, this replaces rather than appends. The list object is kept as
     * given, so onViewClicked removes entries from the caller's list too.
     */
    public void setList(List<PropertyInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<PropertyInfo> getList() {
        return list;
    }

    @NonNull
    @Override
    public OptionDeleteAdapter.OptionalDeleteHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_add,parent,false);
        return new OptionalDeleteHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionDeleteAdapter.OptionalDeleteHolder holder, int position) {
        PropertyInfo data= list.get(position);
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
        // Both controls live in the shared row layout; this list offers only removal.
        holder.add.setVisibility(View.GONE);
        holder.cancel.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    class OptionalDeleteHolder extends RecyclerView.ViewHolder{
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

        private PropertyInfoDao dao;

        public OptionalDeleteHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Each holder fetches the DAO from the application's session, so deletes go straight
            // to the shared store.
            dao= MyApp.getInstances().getmDaoSession().getPropertyInfoDao();

        }


        @OnClick({R.id.cancel})
        public void onViewClicked(View view) {
            if (view.getId()==R.id.cancel){
                // The row is deleted from the store before it is removed from the list, because
                // the same position selects the object in both steps.
                dao.delete(list.get(getAdapterPosition()));
                list.remove(getAdapterPosition());
                notifyDataSetChanged();
                TipsUtil.log("info option delete size: "+dao.loadAll().size());

            }

        }
    }
}

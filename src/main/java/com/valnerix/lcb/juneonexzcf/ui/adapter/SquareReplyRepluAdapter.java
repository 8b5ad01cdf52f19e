/*
 * Shows reply entries in a RecyclerView, one item_reply row each, with the user in iisNick and the
 * content in issContent. setList appends a page to the held list, or adopts the list if none is
 * held yet. setList2 replaces the list outright. Each change redraws the whole list.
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
import com.valnerix.lcb.juneonexzcf.servise.modle.ReplyBean;

import java.util.List;

public class SquareReplyRepluAdapter extends RecyclerView.Adapter<SquareReplyRepluAdapter.SquareRepluReplyHolder> {


    private Context mContext;
    private List<ReplyBean.DataBean> list;

    public SquareReplyRepluAdapter(Context context) {
        mContext = context;
    }


    /**
     * The first call keeps the caller's list object itself, so later pages are appended into that
     * same list. A null argument on a later call throws from addAll.
     */
    public void setList(List<ReplyBean.DataBean> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the held list. Passing null empties the view, because getItemCount then returns 0.
     */
    public void setList2(List<ReplyBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<ReplyBean.DataBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public SquareRepluReplyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reply, parent, false);
        return new SquareRepluReplyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SquareRepluReplyHolder holder, int position) {
        ReplyBean.DataBean dataBean = list.get(position);
        holder.iisNick.setText(dataBean.getUser());
        holder.issContent.setText(dataBean.getContent());

    }

    @Override
    public int getItemCount() {
        // Reports 0 until a list is set, so onBindViewHolder is never asked for a row before then.
        return list == null ? 0 : list.size();
    }


    class SquareRepluReplyHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iis_nick)
        TextView iisNick;
        @BindView(R.id.iss_content)
        TextView issContent;

        public SquareRepluReplyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }


    }
}

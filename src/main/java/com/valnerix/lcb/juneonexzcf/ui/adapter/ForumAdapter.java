/*
 * Shows forum posts in a RecyclerView and handles the row actions: follow, like, reply and delete.
 * Rows come from a list that setList extends page by page. Follow state comes from a copy of the
 * collected-post table that is loaded when the adapter is built, and follow and unfollow change
 * both that table and the copy. Like and delete go through a Presenter whose callbacks in the
 * holder change the list or the bean and then rebind every row. A handled tap first records the
 * tapped bean and the current user on the holder, and the helpers and callbacks read them from
 * there.
 */
package com.valnerix.lcb.juneonexzcf.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.CollectInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.ForumBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.activity.ReplyActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.io.Serializable;
import java.util.List;

public class ForumAdapter extends RecyclerView.Adapter<ForumAdapter.ForumHolder> {

    private List<ForumBean.DataBean> list;
    private Context context;
    /**
     * When false the follow view is hidden, but the owner check in onBindViewHolder can show it
     * again.
     */
    private boolean isForum;

    public List<ForumBean.DataBean> getList() {
        return list;
    }

    public boolean isForum() {
        return isForum;
    }


    /**
     * Loaded from the database once, when the adapter is created, and afterwards changed in this
     * code only by addAttention and deleteAttention.
     */
    private List<CollectInfo> collectInfos = MyApp.getInstances().getmDaoSession().getCollectInfoDao().loadAll();

    /**
     * The first call adopts the given list object itself, and later calls append into that same
     * object. A first page of 10 followed by a second page of 10 gives 20 rows. Every row is
     * rebound either way.
     */
    public void setList(List<ForumBean.DataBean> list) {
        if (this.list == null) {
            this.list = list;
        } else {
            this.list.addAll(this.list.size(), list);
        }
        notifyDataSetChanged();
    }

    public ForumAdapter(Context context, boolean isForum) {
        this.context = context;
        this.isForum = isForum;
    }

    @NonNull
    @Override
    public ForumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_forum, parent, false);
        return new ForumHolder(view);
    }

    @Override
    public void onBindViewHolder(final ForumHolder holder, final int position) {
        final ForumBean.DataBean bean = list.get(position);
        holder.ifNick.setText(bean.getUser());
        holder.ifContent.setText(bean.getContent());
        holder.ifTime.setText(bean.getTime());
        // Counts become text by string concatenation, so a laud of 5 shows "5".
        holder.ifPraise.setText(bean.getLaud() + "");
        holder.ifRelply.setText(bean.getReply_num() + "");

        // Any nonzero islaud marks the like view as selected. praiseView is what flips islaud
        // after a request.
        if (bean.getIslaud() == 0) {
            holder.ifPraise.setSelected(false);
        } else {
            holder.ifPraise.setSelected(true);
        }
        // onViewClicked later reads the selected state set here to choose between unfollowing and
        // following, so it has to match the cached collected posts.
        if (isForum) {
            holder.ifAttention.setVisibility(View.VISIBLE);
            if (isAttention(String.valueOf(bean.getId()))) {
                holder.ifAttention.setSelected(true);
                holder.ifAttention.setText("已关注");
            } else {
                holder.ifAttention.setSelected(false);
                holder.ifAttention.setText("关注");
            }
        } else {
            holder.ifAttention.setVisibility(View.GONE);
        }
        // For a logged-in user, meaning isLogin is "1", the avatar is the logged-in user's stored
        // picture, with the default drawable used when that picture is empty.
        UserInfo userinfo = TipsUtil.getUserinfo();
        if (userinfo != null) {
            if (userinfo.getIsLogin().equals("1")) {
                String picUri = userinfo.getPicUri();
                if (picUri != null && !picUri.isEmpty()) {
                    holder.ifHead.setImageURI(Uri.parse(picUri));
                } else {
                    holder.ifHead.setImageResource(R.drawable.ic_head);
                }
                // This owner check overrides the isForum choice made above: on another user's post
                // the follow view is shown again even when isForum is false.
                if (bean.getUser_id().equals(userinfo.getUserId())) {
                    holder.ifAttention.setVisibility(View.GONE);
                    holder.ifDelete.setVisibility(View.VISIBLE);
                } else {
                    holder.ifDelete.setVisibility(View.GONE);
                    holder.ifAttention.setVisibility(View.VISIBLE);
                }
            } else {
                // With no user, or a user who is not logged in, the delete view is hidden and the
                // default avatar is used. Follow visibility stays as the isForum branch set it.
                holder.ifDelete.setVisibility(View.GONE);
                holder.ifHead.setImageResource(R.drawable.ic_head);
            }
        } else {
            holder.ifDelete.setVisibility(View.GONE);
            holder.ifHead.setImageResource(R.drawable.ic_head);
        }

        TipsUtil.log("id:" + bean.getId());//本条评论uid
        TipsUtil.log("User_id:" + bean.getUser_id());//本条评论的  评论者uid
    }

    /**
     * Scans the cached collected posts and compares ids as strings. A null or empty cache gives
     * false. It runs once per bound row, so its cost grows with the size of both lists.
     */
    public boolean isAttention(String id) {

        if (collectInfos != null && !collectInfos.isEmpty()) {
            for (int i = 0; i < collectInfos.size(); i++) {
                if (String.valueOf(collectInfos.get(i).getId()).equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Inner, not static, so that it can reach the adapter's list, context, collected-post cache
     * and notifyDataSetChanged.
     */
    class ForumHolder extends RecyclerView.ViewHolder {
        private UserInfo info;

        /**
         * Callback for the like request. It reads dataBean when the reply arrives, so it acts on
         * the post from this holder's most recent tap.
         */
        private MyView<RequestSuccessfulBean> praiseView = new MyView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean bean) {
                // A data value of 0 means the like was added; any other value means it was
                // removed. The count moves by one either way, and the bean is updated and the rows
                // rebound, since this holder may show another row by now.
                if (bean.getCode() == 200) {
                    // A laud of 4 with data 0 gives islaud 1 and a laud of 5, while data 1 gives
                    // islaud 0 and a laud of 3.
                    int praise = dataBean.getLaud();
                    if (bean.getData() == 0) {
                        dataBean.setIslaud(1);
                        dataBean.setLaud(praise + 1);
                    } else {
                        dataBean.setIslaud(0);
                        dataBean.setLaud(praise - 1);
                    }
                    notifyDataSetChanged();
                } else {
                    // Any code other than 200 leaves the bean unchanged and only shows the
                    // server's message.
                    TipsUtil.toast(context, bean.getMsg());
                }
            }


            @Override
            public void onError(String message) {
                TipsUtil.toast(context, message);
            }
        };
        private MyView<RequestSuccessfulBean> deleteView = new MyView<RequestSuccessfulBean>() {
            @Override
            public void onSuccess(RequestSuccessfulBean bean) {
                // The request succeeds only when the code is 200 and the data is 1. Anything else
                // only shows a toast.
                if (bean.getCode() == 200 && bean.getData() == 1) {
                    // The post tapped is removed, wherever its row is by the time of the reply.
                    list.remove(dataBean);
                    notifyDataSetChanged();

                    // info is the user recorded at tap time. The issue count drops by one but
                    // never below zero, so 3 becomes 2 and 0 stays 0, and then the stored user row
                    // is saved.
                    int issueNum = info.getIssueNum();
                    if (issueNum == 0) {
                        info.setIssueNum(0);
                    } else {
                        info.setIssueNum(issueNum - 1);
                    }
                    MyApp.getInstances().getmDaoSession().getUserInfoDao().update(info);
                } else {
                    TipsUtil.toast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String message) {
                TipsUtil.toast(context, message);

            }
        };


        @BindView(R.id.if_head)
        RoundedImageView ifHead;
        @BindView(R.id.if_nick)
        TextView ifNick;
        @BindView(R.id.if_attention)
        TextView ifAttention;
        @BindView(R.id.if_content)
        TextView ifContent;
        @BindView(R.id.if_time)
        TextView ifTime;
        @BindView(R.id.if_praise)
        TextView ifPraise;
        @BindView(R.id.if_relply)
        TextView ifRelply;
        @BindView(R.id.if_delete)
        TextView ifDelete;
        /**
         * A new Presenter is created for each like or delete request.
         */
        private Presenter presenter;
        /**
         * The post from the most recent handled tap. The attention helpers and both request
         * callbacks read it.
         */
        private ForumBean.DataBean dataBean;

        public ForumHolder(View view) {
            super(view);
            // Binds the @BindView fields and the @OnClick method to this row's views.
            ButterKnife.bind(this, view);

        }

        @OnClick({R.id.if_attention, R.id.if_praise, R.id.if_relply, R.id.if_delete})
        public void onViewClicked(View view) {
            // Both fields must be set before the switch, because the attention helpers and the
            // async callbacks read them. Between a change and the next layout pass there is no
            // position.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            dataBean = list.get(getAdapterPosition());
            info = TipsUtil.getUserinfo();
            switch (view.getId()) {
                case R.id.if_attention:
                    if (info != null) {
                        // The selected state was set in onBindViewHolder from the collected-post
                        // cache.
                        if (ifAttention.isSelected()) {
                            deleteAttention();
                        } else {
                            addAttention();
                        }
                        // After following or unfollowing, a broadcast with action isLogin and
                        // extra to_do asks its receivers to refresh the followed data.
                        Intent intent = new Intent();
                        intent.setAction("isLogin");
                        intent.putExtra("to_do", "attention_fresh_data");
                        context.sendBroadcast(intent);
                    } else {
                        TipsUtil.toast(context, "未登录");
                        return;
                    }
                    break;
                case R.id.if_praise:
                    if (info != null) {
                        // Liking your own post is refused before any request is made.
                        if (dataBean.getUser_id().equals(info.getUserId())) {
                            TipsUtil.toast(context, "自己无法点赞");
                            return;
                        }
                        presenter = new Presenter<>(praiseView);
                        presenter.getPraise(info, String.valueOf(dataBean.getId()));
                        // Rebinds right away, before the reply arrives; the counts change only in
                        // praiseView.
                        notifyDataSetChanged();
                    } else {
                        TipsUtil.toast(context, "未登录");
                        return;
                    }
                    break;

                case R.id.if_relply:

                    TipsUtil.log("评论： " + dataBean.getId());
                    context.startActivity(new Intent(context, ReplyActivity.class)
                            .putExtra("data", (Serializable) dataBean.getReply())
                            .putExtra("nick", dataBean.getUser())
                            .putExtra("time", dataBean.getTime())
                            .putExtra("content", dataBean.getContent())
                            .putExtra("index", getAdapterPosition() % 26)
                            .putExtra("id", String.valueOf(dataBean.getId())));
                    break;
                case R.id.if_delete:
                    // The delete view is visible only on the logged-in user's own posts, as set in
                    // onBindViewHolder. deleteView handles the reply.
                    presenter = new Presenter<>(deleteView);
                    presenter.getDelete(info, String.valueOf(dataBean.getId()));
                    break;
            }
        }


        /**
         * Copies the post into a CollectInfo keyed by the post id, with its counts turned into
         * strings. It inserts that record, appends it to the cache so that isAttention sees it at
         * once, and rebinds. It then raises the user's attention count by one and saves the user.
         */
        private void addAttention() {
            CollectInfo info = new CollectInfo(
                    Long.valueOf(dataBean.getId()),
                    dataBean.getUser(),
                    dataBean.getTime(),
                    dataBean.getContent(),
                    dataBean.getLaud() + "",
                    dataBean.getReply_num() + "",
                    dataBean.getType(),
                    dataBean.getUser_id(),
                    dataBean.getIslaud());
            MyApp.getInstances().getmDaoSession().getCollectInfoDao().insert(info);

            collectInfos.add(info);

            notifyDataSetChanged();
            UserInfo userinfo = TipsUtil.getUserinfo();

            userinfo.setAttentionNum(userinfo.getAttentionNum() + 1);
            MyApp.getInstances().getmDaoSession().getUserInfoDao().update(userinfo);
        }

        /**
         * Finds the first cached entry whose id matches the post, deletes it from both the table
         * and the cache, rebinds, and lowers the attention count of any current user by one. If no
         * entry matches, it does nothing.
         */
        private void deleteAttention() {
            for (int i = 0; i < collectInfos.size(); i++) {
                String collectId = String.valueOf(collectInfos.get(i).getId());
                if (collectId.equals(String.valueOf(dataBean.getId()))) {
                    MyApp.getInstances().getmDaoSession().getCollectInfoDao().delete(collectInfos.get(i));
                    // Removing by index inside the loop works because the method returns right
                    // after.
                    collectInfos.remove(i);
                    notifyDataSetChanged();
                    UserInfo userinfo = TipsUtil.getUserinfo();
                    if (userinfo != null) {
                        userinfo.setAttentionNum(userinfo.getAttentionNum() - 1);

                        MyApp.getInstances().getmDaoSession().getUserInfoDao().update(userinfo);
                    }
                    return;
                }

            }
        }

    }

}

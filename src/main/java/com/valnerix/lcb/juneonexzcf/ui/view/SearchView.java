/*
 * A search bar that inflates its own layout and sends clicks to one handler. The handler opens
 * search, opens login when no user info is stored, or opens the message page. The clickable views
 * and the handler are connected by SearchView_ViewBinding when the two-argument constructor calls
 * ButterKnife.bind.
 */
package com.valnerix.lcb.juneonexzcf.ui.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SearchActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

public class SearchView extends RelativeLayout {

    private Context context;

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.go_login)
    TextView goLogin;

    public SearchView(Context context) {
        super(context);
        // Unlike the two-argument constructor, this one neither inflates the layout nor binds
        // views, so tvSearch and goLogin stay null and clicks are never wired.
        this.context = context;
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        // Binding must come after inflation, since it looks up these ids among the child views
        // just added to this layout.
        ButterKnife.bind(this);

    }
    private void jumpSeeMore(String title,int index){
        // Starts SeeMoreActivity with the given title and index as the "title" and "index" extras.
        context.startActivity(new Intent(context, SeeMoreActivity.class).putExtra("title",title).putExtra("index",index));

    }
    @OnClick({R.id.tv_search, R.id.h_head, R.id.h_msg,R.id.go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                context.startActivity(new Intent(context, SearchActivity.class));
                break;
            case R.id.h_head:
            case R.id.go_login:
                // The login screen opens only while no user info is stored; for a logged-in user,
                // tapping the head or login view does nothing.
                if (TipsUtil.getUserinfo()==null){
                    context.startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.h_msg:
               // The message icon is the only caller here, passing this fixed title with index 1.
               jumpSeeMore("消息中心",1);
                break;

        }
    }
}

/*
 * Home screen with a banner of hot recommendations, a tabbed pager of news channels and a set of
 * shortcut entries. onViewCreated builds seven BaseHome pages and their tab titles, then asks
 * Presenter for the recommendations. myView turns the reply into three lists of titles, images and
 * links; banner() hands them to the Banner, and its click listener reads them by position. The
 * shortcut ids open an activity, a web page or a short message through onViewClicked.
 * onDestroyView unbinds the views and clears activity, which the callbacks check before touching
 * the views.
 */
package com.valnerix.lcb.juneonexzcf.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.HotRecomBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.ui.activity.ArticleActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.MyWebview;
import com.valnerix.lcb.juneonexzcf.ui.activity.RegisterActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.SeeMoreActivity;
import com.valnerix.lcb.juneonexzcf.ui.adapter.MyPagerAdapter;
import com.valnerix.lcb.juneonexzcf.util.BannerLaod;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.LinkedList;
import java.util.List;

public class HomeFragment extends Fragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.fh_tab)
    TabLayout fhTab;
    @BindView(R.id.fh_pager)
    ViewPager fhPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.time_out)
    TextView timeOut;
    @BindView(R.id.data_null)
    TextView dataNull;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private Activity activity;
    /**
     * Built on the first banner click and reused; each click overwrites the same keys.
     */
    private Bundle bundle;
    private Presenter presenter;
    /**
     * Parallel lists filled in onSuccess: index i of each belongs to the same recommendation,
     * which the banner click relies on.
     */
    private List<String> titles,imgs,urls;
    private String basePath = "http://api.example/api/public/?service=App.Mixed_Cnfol.Article&url=";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Fragment> fragments = new LinkedList<>();
        // The seven pages here and the seven titles below go to MyPagerAdapter together, in the
        // same order.
        fragments.add(new BaseHome("www"));
        fragments.add(new BaseHome("news"));
        fragments.add(new BaseHome("zhengce"));
        fragments.add(new BaseHome("TOR"));
        fragments.add(new BaseHome("personage"));
        fragments.add(new BaseHome("fenxishishuo"));
        fragments.add(new BaseHome("baike"));
        String[] title = {"头条","新闻","政策","相对论","人物","行情","百科"};
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(),fragments,title);
        fhPager.setAdapter(adapter);
        fhTab.setupWithViewPager(fhPager);
        fhPager.setCurrentItem(0);
        fhTab.setSelectedTabIndicator(getActivity().getResources().getDrawable(R.drawable.bg_submit));
        // The ViewPager keeps one page on each side of the current one instantiated.
        fhPager.setOffscreenPageLimit(1);
        presenter = new Presenter(myView);
        // The arguments are passed as given, and the timeout retry below sends the same pair.
        presenter.getHotRecom("6666",1);
    }

    private MyView<HotRecomBean> myView = new MyView<HotRecomBean>() {

        @Override
        public void onSuccess(HotRecomBean hotRecomBean) {
            if (activity==null)return;

            // Each of the three outcomes ends with the spinner hidden. A filled list builds the
            // banner, while an empty list or a non-200 code shows text in timeOut.
            if (hotRecomBean.getCode()==200){
                List<HotRecomBean.DataBean> data = hotRecomBean.getData();
                if (data !=null && !data.isEmpty()){
                    titles = new LinkedList<>();
                    imgs = new LinkedList<>();
                    urls = new LinkedList<>();
                    // The lists are rebuilt on each successful reply, so a retried request
                    // replaces the old ones.
                    for (int i=0;i<data.size();i++){
                        titles.add(data.get(i).getTitle());
                        imgs.add(data.get(i).getThumb2());
                        // The item url is encoded into basePath's query. For example, "a.html"
                        // gives "...Article&url=a.html".
                        urls.add(basePath+Uri.encode(data.get(i).getUrl()));
                    }
                    banner();
                }else {
                    timeOut.setVisibility(View.VISIBLE);
                    timeOut.setText("后台维护中...");
                }
            }else {
                timeOut.setVisibility(View.VISIBLE);
                timeOut.setText(hotRecomBean.getMsg());
            }
            TipsUtil.log("on ressuce: "+hotRecomBean.getMsg());
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onError(String s) {
            if (activity==null)return;
            progressBar.setVisibility(View.GONE);
            timeOut.setVisibility(View.VISIBLE);
            TipsUtil.log("error: "+s);
            // Only errors whose text contains "timeout" get a tap to retry. Other errors are shown
            // as a toast, and the status view stays visible with no listener.
            if (s.contains("timeout")){
                timeOut.setText("请求超时，点击请求");
                timeOut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TipsUtil.log("banner click:");
                        timeOut.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.getHotRecom("6666",1);
                    }
                });

            }else {
                TipsUtil.toast(activity,s);
            }
        }
    };

    /**
     * Runs only after onSuccess has filled imgs, titles and urls; the listener reads them at click
     * time.
     */
    private void banner(){
        //设置banner样式
        banner.setBannerStyle(5);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(17);
        banner.setIndicatorGravity(6);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(activity,ArticleActivity.class);
                // The bundle goes to ArticleActivity under "args", with type 1 and the clicked
                // item's image, url and title.
                if (bundle ==null)  bundle = new Bundle();
                bundle.putString("img",imgs.get(position));
                bundle.putInt("type",1);
                bundle.putString("url",urls.get(position));
                bundle.putString("title",titles.get(position));
                intent.putExtra("args",bundle);
                startActivity(intent);
            }
        });
        //设置轮播时间
        banner.setDelayTime(4000);
        //设置是否为自动轮播
        banner.isAutoPlay(true);
        //设置图片加载器
        banner.setImageLoader(new BannerLaod());
        //设置图片集合
        banner.setImages(imgs);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        banner.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // activity is cleared after unbinding, so late presenter replies return early in myView.
        unbinder.unbind();
        activity = null;
    }

    /**
     * Opens SeeMoreActivity with a title and an index; the indexes used are 8, 7 and 6.
     */
    private void jumpSeeMore(String title,int index){
        startActivity(new Intent(getActivity(), SeeMoreActivity.class)
                .putExtra("title",title)
                .putExtra("index",index)
        );
    }

    /**
     * Opens MyWebview with the title and the page url as extras.
     */
    private void jumpWeb(String title,String url){
        startActivity(new Intent(getActivity(),MyWebview.class)
                .putExtra("title",title)
                .putExtra("url",url));
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv21, R.id.tv22, R.id.tv23, R.id.tv24, R.id.tv25})
    public void onViewClicked(View view) {
        // tv2 and tv3 share one toast. tv4, tv21 and tv24 open pages in MyWebview, and tv5, tv23
        // and tv25 open SeeMoreActivity.
        switch (view.getId()) {
            case R.id.tv1:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tv2:
            case R.id.tv3:
                TipsUtil.toast(getActivity(),"暂无内容");
                break;
            case R.id.tv4:
                jumpWeb("大师学院","http://academy.example/m/newpages/college-detail-7.html");
                break;
            case R.id.tv5://模拟操盘
                jumpSeeMore("模拟操盘",8);
                break;
            case R.id.tv21://新手入门
                jumpWeb("新手入门","http://academy.example/m/newpages/college-detail-1.html");
                break;
            case R.id.tv22:
                // The chat link is launched only when the client check in PersonalFragment passes;
                // otherwise a toast asks the user to install the client.
                if (PersonalFragment.isQQClientAvailable(getActivity().getApplication())){
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + 123456789 + "&version=1"));
                    startActivity(intent);
                }else Toast.makeText(getActivity().getApplication(),"请安装QQ客户端",Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv23://实时快讯
                jumpSeeMore("实时快讯",7);
                break;
            case R.id.tv24://了解期货
                jumpWeb("了解期货","http://guide.example/pages/xsxt/zh-CN/index.html");
                break;
            case R.id.tv25://论坛广场
                jumpSeeMore("论坛广场",6);
                break;
        }
    }
}

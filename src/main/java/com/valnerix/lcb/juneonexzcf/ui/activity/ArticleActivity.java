/*
 * Shows one article fetched as JSON from a URL passed in the "args" bundle, and lets a logged-in
 * user collect it. onCreate reads url, title, img and type, saves a history entry, asks a
 * Presenter whether the title is already collected, then calls setData and request. request runs
 * the GET on OkHttp's thread; its callbacks only store the body or error text in fields and post
 * message 0, 1 or 2 through the shared HandlerUtil. The listener installed by setData handles
 * those messages on the main thread and either shows an error text or lets succes render the HTML.
 * activity is non-null only between onCreate and onDestroy, and every callback checks it before
 * touching views.
 */
package com.valnerix.lcb.juneonexzcf.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnerix.lcb.juneonexzcf.R;
import com.valnerix.lcb.juneonexzcf.app.ArttentionCollectInfo;
import com.valnerix.lcb.juneonexzcf.app.HistoryInfo;
import com.valnerix.lcb.juneonexzcf.app.MyApp;
import com.valnerix.lcb.juneonexzcf.servise.Presenter.Presenter;
import com.valnerix.lcb.juneonexzcf.servise.modle.ArticleBean1;
import com.valnerix.lcb.juneonexzcf.servise.modle.ArticleBean2;
import com.valnerix.lcb.juneonexzcf.servise.modle.ArticleBean3;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.util.GsonUtil;
import com.valnerix.lcb.juneonexzcf.util.HandlerUtil;
import com.valnerix.lcb.juneonexzcf.util.MImageGetter;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ArticleActivity extends AppCompatActivity {


    /**
     * Selected means the article is already collected; a click sends a collect request only while
     * it is unselected.
     */
    @BindView(R.id.c_collect)
    ImageView cCollect;
    @BindView(R.id.test_tv)
    TextView testTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Shows the error text and also works as a retry button: clicking it hides itself, shows the
     * progress bar and calls request() again.
     */
    @BindView(R.id.time_out)
    TextView timeOut;

    private String url;
    /**
     * Chooses the bean class succes() parses the body into (1, 2 or 3); any other value leaves
     * testTv unchanged.
     */
    private int type;
    /**
     * Written on OkHttp's thread and read by the handler listener after message 1 is posted, so it
     * must be stored before the message is sent.
     */
    private String responseBody;
    /**
     * Static, so every instance of the activity shares it; onDestroy sets it to null, and the
     * network callbacks copy it to a local first.
     */
    private static HandlerUtil util;
    /**
     * Serves as the "screen still alive" flag: set in onCreate, cleared first thing in onDestroy.
     */
    private Activity activity;
    private String error;
    private String title;
    private String img;
    private Presenter presenter;
    private Presenter collectPresenter;

    /**
     * Handles the jugeCollect answer: code 200 with nonzero data selects the button, zero data
     * unselects it, and any other code or an error hides the button entirely.
     */
    private MyView<RequestSuccessfulBean> jugeView=new MyView<RequestSuccessfulBean>() {
        @Override
        public void onSuccess(RequestSuccessfulBean bean) {
            if (activity != null) {
                if (bean.getCode() == 200) {
                    if (bean.getData() != 0) {
                        cCollect.setSelected(true);
                    } else {
                        cCollect.setSelected(false);
                    }
                } else {
                    cCollect.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onError(String error) {
            if (activity != null) {
                cCollect.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Handles a collect request: code 200 with nonzero data selects the button and inserts an
     * ArttentionCollectInfo row whose mId is the url; zero data toasts a failure, another code
     * toasts the server's msg, and an error toasts its text.
     */
    private MyView<RequestSuccessfulBean> collectView =new MyView<RequestSuccessfulBean>() {
        @Override
        public void onSuccess(RequestSuccessfulBean bean) {
            if (activity != null) {
                if (bean.getCode() == 200) {
                    if (bean.getData() != 0) {
                        cCollect.setSelected(true);
                        ArttentionCollectInfo info = new ArttentionCollectInfo();
                        info.setTitle(title);
                        info.setUrl(url);
                        info.setPic(img);
                        info.setTime(TipsUtil.getTime());
                        info.setMId(url);
                        MyApp.getInstances().getmDaoSession().getArttentionCollectInfoDao().insert(info);
                    } else {
                        TipsUtil.toast(activity,"收藏失败");
                    }
                } else {
                    TipsUtil.toast(activity,bean.getMsg());
                }
            }
        }

        @Override
        public void onError(String error) {
            if (activity != null) {
                TipsUtil.toast(activity,error);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        activity = this;
        Bundle arguments = getIntent().getExtras();
        // The article fields travel in a nested Bundle under "args"; a missing or empty one closes
        // the screen at once.
        Bundle bundle = arguments.getBundle("args");
        if (bundle != null && !bundle.isEmpty()) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            img = bundle.getString("img");
            type = bundle.getInt("type");
            /**
             * 保存 记录  没有收藏内容
             */
            HistoryInfo info=new HistoryInfo();
            // The entry is saved before the article loads, so it is recorded even if the request
            // later fails.
            info.setTime(TipsUtil.getTime());
            info.setContent("");
            info.setUrl(url);
            info.setImg(img);
            info.setTitle(title);
            TipsUtil.addHistory(info);
            // The collect check is keyed by title, so it runs only for a non-empty title; with no
            // logged-in user (isLogin not "1") the button is hidden instead.
            if(title!=null&&!title.isEmpty()) {
                TipsUtil.log("article: "+(TipsUtil.getUserinfo()!=null&& TipsUtil.getUserinfo().getIsLogin().equals("1")));

                if (TipsUtil.getUserinfo()!=null&& TipsUtil.getUserinfo().getIsLogin().equals("1")) {
                     presenter = new Presenter(jugeView);
                    presenter.jugeCollect(title);
                } else {
                    cCollect.setVisibility(View.GONE);
                }
            }
            // setData must come first so the listener exists before a fast response posts its
            // message.
            setData();
            request();
        } else {
            finish();
        }
    }


    private void setData() {
        util = HandlerUtil.getInstance(this, 10);
        util.setListener(new HandlerUtil.OnHandlerListener() {
            @Override
            public void listener(Message msg) {
                TipsUtil.log(" listener :  " + msg.what);
                // Messages handled after onDestroy are dropped here, so no view is touched on a
                // closed screen.
                if (activity == null) return;
                progressBar.setVisibility(View.GONE);
                util.remoMsg(msg.what);
                switch (msg.what) {
                    // The error text from OkHttp's exception picks the message by substring: one
                    // containing "resolve host", one containing "timeout", anything else a generic
                    // message; a null or empty text closes the screen.
                    case 0://请求错误
                        if (error == null || error.isEmpty()) {
                            finish();
                            return;
                        }
                        if (error.contains("resolve host")) {
                            timeOut.setVisibility(View.VISIBLE);
                            timeOut.setText("网络不佳");
                        } else if (error.contains("timeout")) {
                            timeOut.setText("网络超时");
                            timeOut.setVisibility(View.VISIBLE);
                        } else {
                            timeOut.setText("请求出错");
                            timeOut.setVisibility(View.VISIBLE);
                        }
                        break;
                    // Sent only when the raw body contains "\"code\":200".
                    case 1:
                        if (responseBody == null) {
                            finish();
                        }
                        succes();
                        /**
                         *  String  转换为相应实体类 展示
                         */
                        break;
                    // Sent for any body without that substring, e.g. a response carrying
                    // "code":500.
                    case 2:
                        timeOut.setVisibility(View.VISIBLE);
                        timeOut.setText("数据异常，稍后再试");
                        /**
                         * 数据异常
                         */
                        break;
                }
            }
        });

    }

    private void succes() {
        // The getter lets Html.fromHtml load img tags into testTv.
        MImageGetter getter = new MImageGetter(testTv, activity);
        TipsUtil.log("success: " + responseBody);
        // Type 1 shows a fallback text when Gson yields null (such as for an empty body); type 3
        // reads the HTML from the nested article field instead of data.
        switch (type) {
            case 1:
                ArticleBean1 bean1 = GsonUtil.getInstence().getGson().fromJson(responseBody, ArticleBean1.class);
                if (bean1 == null) {
                    timeOut.setText("暂无详细内容");
                    timeOut.setVisibility(View.VISIBLE);
                } else testTv.setText(Html.fromHtml(bean1.getData(), getter, null));
                break;
            case 2:
                ArticleBean2 bean2 = GsonUtil.getInstence().getGson().fromJson(responseBody, ArticleBean2.class);
                testTv.setText(Html.fromHtml(bean2.getData(), getter, null));
                break;
            case 3:
                ArticleBean3 bean3 = GsonUtil.getInstence().getGson().fromJson(responseBody, ArticleBean3.class);
                testTv.setText(Html.fromHtml(bean3.getData().getArticle(), getter, null));
                break;
        }
    }

    private void request() {
        timeOut.setVisibility(View.GONE);
        // Each call builds a new client and a plain GET of url; enqueue returns at once and the
        // callbacks run on OkHttp's thread.
        OkHttpClient client = new OkHttpClient();
        TipsUtil.log("url: " + url);
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TipsUtil.log("error: " + e.getMessage());
                // onDestroy may clear util on the main thread meanwhile: this thread keeps its own copy.
                HandlerUtil handler = util;
                if (activity == null || handler == null) return;
                error = e.getMessage();
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HandlerUtil handler = util;
                if (activity == null) return;
                if (handler == null) return;
                responseBody = response.body().string();
                // The status is checked by substring on the raw text, not by parsing it, so the
                // body must contain exactly "code":200 with no space to count as success.
                if (responseBody.contains("\"code\":200")) {
                    /**
                     * 发送成功
                     */
                    handler.sendEmptyMessage(1);
                } else {
                    /**
                     * 数据报错
                     */
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }

    @OnClick({R.id.c_collect, R.id.go_back, R.id.time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.c_collect:
                // The selected state comes from jugeView or from an earlier successful collect in
                // collectView.
                if(!cCollect.isSelected()){
                    collectPresenter=new Presenter(collectView);
                    collectPresenter.getCollectArticle(title,url,img);
                }else {
                    TipsUtil.toast(this,"已经收藏");
                }
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.time_out:
                timeOut.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                request();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing activity first makes in-flight callbacks and a running listener return early;
        // then pending messages 0 to 2 are removed and util is dropped.
        activity = null;
        if (util != null) {
            util.remoMsg(0);
            util.remoMsg(1);
            util.remoMsg(2);
        }
        util = null;
    }
}

/*
 * Wraps each endpoint of the Conn interface in a method that fills in fixed service names, page
 * sizes and user credentials, then passes the resulting Call to setCall. setCall enqueues the
 * request asynchronously and reports the outcome to the single view given in the constructor: a
 * parsed body goes to onSuccess, and an HTTP error body or transport failure text goes to onError.
 * Every request method shares that one view and callback path, so the view receives bodies of
 * different bean types in onSuccess and must tell them apart itself. Credentials come from a
 * UserInfo argument or from TipsUtil.getUserinfo().
 */
package com.valnerix.lcb.juneonexzcf.servise.Presenter;

import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.servise.conn.Conn;
import com.valnerix.lcb.juneonexzcf.servise.conn.MyRetrofit;
import com.valnerix.lcb.juneonexzcf.servise.modle.FastBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.view.MyView;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Presenter<T> {

    /**
     * Receives every success and error from every request this presenter sends; it is assigned
     * once, in the constructor.
     */
    private MyView view;

    /**
     * Resolved from MyRetrofit.getInstance() when the presenter is created; every request method
     * builds its Call from it.
     */
    Conn conn = MyRetrofit.getInstance().getConn();
    private static Presenter instances;

    public Presenter(MyView<T> view) {
        this.view = view;
    }

    /**
     * The method-level type parameter hides the class's T, so the body handed to the view has
     * whatever type the given Call declares.
     */
    private <T> void setCall(Call<T> call) {
        // enqueue returns at once; the callbacks run later on Retrofit's callback executor, so
        // results never reach the view before this method returns.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // For a non-2xx status, the error body text is reported instead; if reading it
                // throws, the exception text is reported. The return keeps an error from also
                // reaching onSuccess.
                if (!response.isSuccessful()) {
                    try {
                        view.onError(response.errorBody().string());
                    } catch (IOException e) {
                        view.onError(e.toString());
                    }
                    return;
                }
                T body = response.body();
                // A successful response with a null body triggers no callback at all, so the view
                // hears nothing for that request.
                if (body != null) {
                    view.onSuccess(body);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Covers network failures and response conversion errors; toString gives the
                // exception class name plus its message.
                view.onError(t.toString());
            }
        });
    }

    public void getBanner() {
        setCall(conn.banner("wh"));
    }

    /**
     * A logged-out caller (null userInfo) gets video1 without credential fields, and a logged-in
     * one gets video2 with token, userid and type; both request 10 items per page.
     */
    public void getVideo(int page, int channel, UserInfo userInfo) {
        Call call;
        if (userInfo == null) {
            call = conn.video1("App.Mixed_Fx678.Get_list", channel, page, 10);
        } else {
            call = conn.video2("App.Mixed_Fx678.Get_list", channel, page, 10,
                    userInfo.getToken(), userInfo.getUserId(), userInfo.getType());
        }
        setCall(call);
    }

    public void getForexVideo(String channel,int page, UserInfo userInfo) {
        // The info field is always sent as "1", whether or not a user is logged in.
        String info = "1";
        if (userInfo != null) {
            setCall(conn.forexData("App.Mixed_Cnfol.Sp",channel, page, userInfo.getToken(), userInfo.getUserId(), userInfo.getType(), info));
        } else {
            // Retrofit omits @Field parameters whose value is null, so the logged-out request
            // carries only service, channel, page and info.
            setCall(conn.forexData("App.Mixed_Cnfol.Sp",channel, page,null, null, null, info));
        }
    }

    public void getForexVideoMP4(String channel,String url,UserInfo userInfo) {
        // The page field is fixed at 1 here.
        setCall(conn.forexMP4("App.Mixed_Cnfol.Sp",channel,1,url,userInfo.getToken(),userInfo.getUserId(),userInfo.getType()));
    }

    public void getForexPraise(UserInfo userInfo,String commentId) {
        setCall(conn.forexPraise("App.Mixed_Cnfol.Sp_laud",userInfo.getToken(),userInfo.getUserId(),userInfo.getType(),commentId));
    }

    public void getJudge(String title, UserInfo userInfo) {
        setCall(conn.judgeCollect("App.Comment_CollectCURD.Is_collect", userInfo.getToken(), userInfo.getUserId(), userInfo.getType(), title));
    }

    public void getAddCollect(UserInfo userInfo, String title, String url, String content, String authoer, String cName, String id) {
        // Arguments map onto Conn.addCollect in order: content goes to other2, authoer to other,
        // cName to other3 and id to commentId; the time field comes from TipsUtil.getTime().
        setCall(conn.addCollect("App.Mixed_Fx678.Collect", userInfo.getToken(), userInfo.getUserId(),
                userInfo.getType(), title, url, TipsUtil.getTime(), content, authoer, cName, id));
    }

    public void getCollect(UserInfo userInfo, int page) {
        // Collections are fetched 12 per page.
        setCall(conn.getCollect("App.Comment_CollectCURD.Get_list", userInfo.getToken(), userInfo.getUserId(), userInfo.getType(), page, 12));
    }

    public void getPraise(UserInfo userInfo, String id) {
        // squarePraise takes type before userid, the reverse of most other calls, and the
        // arguments follow that order.
        setCall(conn.squarePraise("App.Comment_CURD.New_laud", userInfo.getToken(), userInfo.getType(), userInfo.getUserId(), id));
    }

    public void getPraiseVideo(UserInfo userInfo, String commentId) {
        setCall(conn.squarePraiseVideo("App.Mixed_Fx678.Laud", userInfo.getToken(), userInfo.getType(), userInfo.getUserId(), commentId));
    }

    public void getDelete(UserInfo userInfo, String id) {
        // delete takes userid before token, and the arguments follow that order.
        setCall(conn.delete("App.Comment_CURD.Delete", userInfo.getUserId(), userInfo.getToken(), userInfo.getType(), id));
    }

    public void getSquare(int page, UserInfo userInfo, boolean isPrivate) {
        if (userInfo != null) {
            TipsUtil.log("getType: " + userInfo.getType());
            TipsUtil.log("getUserId: " + userInfo.getUserId());
        }
        // Both branches request 10 items per page; the null credentials in the logged-out branch
        // are left out of the form body.
        setCall(userInfo == null ? conn.square(page, 10, null, null, null)
                : conn.square(page, 10, userInfo.getType(), userInfo.getToken(), userInfo.getUserId()));
    }

    public void getMarket(String channel) {
        setCall(conn.market("App.Mixed_Cnfol.Hq", channel));
    }

    public void getFast(int page) {
        Call<FastBean> fast = conn.fast("App.Mixed_Cnfol.Kx", page);
        // request() builds the HTTP request without sending it; for this POST the logged URL shows
        // no form fields, because they travel in the body.
        TipsUtil.log("fast url: " + fast.request().url());
        setCall(fast);
    }

    public void getReply(String commentId, UserInfo info, int page) {
        // info must be non-null, because its fields are read directly.
        setCall(conn.squareReply(commentId, page, 10, info.getType(), info.getToken(), info.getUserId()));
    }

    public void getAddComment(String id, UserInfo userInfo, String content) {
        setCall(conn.addcomment(userInfo.getUserId(), userInfo.getToken(), userInfo.getType(), content, id));
    }

    public void getIssueSquere(UserInfo info, String content) {
        setCall(conn.squareIssue("App.Comment_CURD.Add", info.getUserId(), info.getToken(), info.getType(), content));
    }

    public void getSchool(int page, String channel) {
        // School lists are fetched 15 per page.
        setCall(conn.school("App.Reptilian_Cnoil.Get_list", page, 15, channel));
    }

    public void getGold(String channel, int page) {
        setCall(conn.gold("App.Mixed_Cnfol.Hjzx", channel, page));
    }

    public void getCentralBank(String channel, int page) {
        setCall(conn.centralBank("App.Mixed_Cnfol.Yh", channel, page));
    }

    public void getHome(String channel, int page) {
        setCall(conn.home("App.Mixed_Jinse.Zx", channel, page));
    }

    public void getHotRecom(String channel, int page) {
        setCall(conn.hotRecom("App.Mixed_Cnfol.Zx", channel, page));
    }

    public void jugeCollect(String title) {
        // Unlike getJudge, the user comes from TipsUtil.getUserinfo() rather than from a
        // parameter, and the call goes through Conn.jugeCollect, whose endpoint differs from
        // judgeCollect's.
        UserInfo userinfo = TipsUtil.getUserinfo();
        Call<RequestSuccessfulBean> jugeCollect = conn.jugeCollect("App.Comment_CollectCURD.Is_collect", userinfo.getToken(), userinfo.getUserId(), userinfo.getType(), title);
        TipsUtil.log("judge url: " + jugeCollect.request().url());
        setCall(jugeCollect);
    }

    public void getCollectArticle(String title, String url, String content) {
        UserInfo userinfo = TipsUtil.getUserinfo();
        // The content argument is sent in the form field named other.
        setCall(conn.articleCollect("App.Comment_CollectCURD.Add", userinfo.getToken(), userinfo.getUserId(), userinfo.getType(), title, url, TipsUtil.getTime(), content));
    }

}

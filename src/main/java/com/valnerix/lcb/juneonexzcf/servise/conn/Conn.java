/*
 * Declares the Retrofit service interface. Each method describes one HTTP request: its endpoint,
 * its verb, its form or query fields, and the bean type the response body is converted into. Most
 * content operations post to one shared endpoint and select the operation through the "service"
 * form field, with paging in page/perpage and the user identified by token, userid and type.
 * Methods with relative paths resolve against the base URL of the Retrofit instance that creates
 * this interface; absolute URLs bypass it. Nearly all methods return Call, which Presenter.setCall
 * enqueues; data returns an RxJava Observable, which needs an RxJava call adapter on that Retrofit
 * instance.
 */
package com.valnerix.lcb.juneonexzcf.servise.conn;

import com.valnerix.lcb.juneonexzcf.servise.modle.BannerBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.CentralBankBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.FastBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.FogetBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.GoldBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.HomeBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.HotRecomBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.LoginBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.MarketBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.MixedAddBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.MyCollectBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.PropertyMarketBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.QRCodeBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.RegisterBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.ReplyBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.RequestSuccessfulBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.SchoolBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.SilverBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.SquareBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoForexBean;
import com.valnerix.lcb.juneonexzcf.servise.modle.VideoForexMP4Bean;
import com.valnerix.lcb.juneonexzcf.servise.modle.ForumBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface Conn {

    /**
     * 方法介绍 :银行数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<CentralBankBean> centralBank(@Field("service") String service, @Field("channel") String channel, @Field("page") int page);

    /**
     * 方法介绍 :首页数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<HomeBean> home(@Field("service") String service, @Field("channel") String channel, @Field("page") int page);

    /**
     * 方法介绍 :行情数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<MarketBean> market(@Field("service") String service, @Field("channel") String channel);

    /**
     * 方法介绍 :快讯数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<FastBean> fast(@Field("service") String service, @Field("page") int page);

    /**
     * 方法介绍：视频列表的数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<VideoBean> video1(@Field("service") String service, @Field("channel") int channel, @Field("page") int page, @Field("perpage") int perpage);

    /**
     * Same operation and fields as video1, plus token, userid and type; Presenter.getVideo picks
     * this variant only when a UserInfo is present.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<VideoBean> video2(@Field("service") String service, @Field("channel") int channel, @Field("page") int page, @Field("perpage") int perpage,@Field("token") String token,@Field("userid") String userid,@Field("type") String type);

    /**
     * 方法介绍 :学院数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<SchoolBean> school(@Field("service") String service, @Field("page") int page, @Field("perpage") int perpage, @Field("channel") String channel);

    @FormUrlEncoded
    @POST("http://account.example/stock/deal/money")
    Call<PropertyBean> property(@Field("token") String token);

    @GET("http://account.example/api/market/whcjhq")
    Call<PropertyMarketBean> propertyMarket();

    /**
     * 方法介绍 :今日热荐数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/public/")
    Call<HotRecomBean> hotRecom(@Field("service") String service, @Field("channel") String channel, @Field("page") int page);

    /**
     * 方法介绍 :广场接口
     */
    @FormUrlEncoded
    @POST("http://account.example/api/comment/getall")
    Call<ForumBean> square(@Field("page") int page, @Field("perpage") int perpage, @Field("type") String type, @Field("token") String token, @Field("userid") String userid);

    /**
     * Lists square content without token or userid, selecting the operation through the service
     * field, and converts into SquareBean, whereas square posts credentials to an account path and
     * returns ForumBean.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<SquareBean> squareInfoIsNull(@Field("service") String servie, @Field("page") int page, @Field("perpage") int perpage, @Field("type") String type);

    /**
     * 方法介绍：广场点赞接口
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean> squarePraise(@Field("service") String service, @Field("token") String token, @Field("type") String type, @Field("userid") String userid, @Field("commentid") String commentid);
    /**
     * Same shape as squarePraise, but the comment key is "commentId" in camel case where
     * squarePraise sends "commentid"; the two calls are not interchangeable.
     * Presenter.getPraiseVideo uses this one.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean> squarePraiseVideo(@Field("service") String service, @Field("token") String token, @Field("type") String type, @Field("userid") String userid, @Field("commentId") String commentid);

    /**
     * 方法介绍：广场获取品论列表接口
     */
    @FormUrlEncoded
    @POST("http://account.example/api/comment/getrepall")
    Call<ReplyBean> squareReply(@Field("commentid") String id, @Field("page") int page, @Field("perpage") int perpage, @Field("type") String type, @Field("token") String token, @Field("userid") String userid);

    /**
     * 方法介绍 :发布广场内容接口
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean> squareIssue(@Field("service") String service, @Field("userid") String userid, @Field("token") String token, @Field("type") String type, @Field("content") String content);

    /**
     * 方法介绍 :获取我的收藏List
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<MyCollectBean> getCollect(@Field("service") String service, @Field("token") String token, @Field("userid") String userId, @Field("type") String type, @Field("page") int page, @Field("perpage") int perPage);

    /**
     * 方法介绍 :删除收藏和评论
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean> delete(@Field("service") String service, @Field("userid") String userId, @Field("token") String token, @Field("type") String type, @Field("id") String id);

    /**
     * 方法介绍 :黄金数据
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<GoldBean> gold(@Field("service") String servie, @Field("channel") String channel, @Field("page") int page);

    /**
     * 方法介绍：广场添加评论接口
     */
    @FormUrlEncoded
    @POST("http://account.example/api/mixed/add")
    Call<MixedAddBean> addcomment(@Field("userid") String userid,@Field("token") String token,@Field("type") String type,@Field("fid") String fid,@Field("content") String content);


    /**
     * 方法介绍：请求轮播图图片地址
     */
    @FormUrlEncoded
    @POST("http://content.example/index.php/Home/interface11/cngold_img")
    Call<BannerBean> banner(@Field("channel") String channel);

    /**
     * 方法简述 : 获取验证码
     */
    @FormUrlEncoded
    @POST("https://account.example/api/Sms/sendSms")
    Call<QRCodeBean> getQRCoder(@Field("mobile")String mobile, @Field("mode") String model, @Field("uid") String uid, @Field("key") String key);

    /**
     * 方法简述 : 注册
     */
    @FormUrlEncoded
    @POST("https://account.example/api/Sms/registered")
    Call<RegisterBean> getRegister(@Field("mobile") String mobile,@Field("password") String password,@Field("mode") String mode,@Field("code") String code);

    /**
     * 方法简述 : 登录
     */
    @FormUrlEncoded
    @POST("https://account.example/api/user/login")
    Call<LoginBean> getLogin(@Field("phone") String phone,@Field("pwd") String pwd,@Field("type") String type);

    /**
     * 方法简述 : 忘记密码
     */
    @FormUrlEncoded
    @POST("/index.php/home/user/retrieve")
    Call<FogetBean> forget(@Field("phone") String phone, @Field("code") long code, @Field("password") String password, @Field("type") String type);

    /**
     * The page to load is passed as the url query parameter of a GET, on a relative path resolved
     * against the Retrofit base URL; the result arrives through an Observable instead of a Call.
     */
    @GET("/index.php/Home/interface4/cngold_acticle")
    Observable<BannerBean> data(@Query("url") String url);


    /**
     * 方法介绍 :添加收藏列表
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean>addCollect(@Field("service") String service,@Field("token") String token,@Field("userid") String userid,@Field("type") String type,
                                          @Field("title") String title,@Field("url") String url,@Field("time") String time,
                                          @Field("other2") String other2,@Field("other") String other,@Field("other3") String other3,
                                          @Field("commentId") String commentId);

    /**
     * 方法介绍 :判断是否收藏过
     * service
     * token
     * userid
     * type
     * title
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean>judgeCollect(@Field("service") String service,@Field("token") String token,@Field("userid") String userid,@Field("type") String type,
                                            @Field("title") String title);

    /**
     * Carries the same fields as judgeCollect but posts to the public path; Presenter.jugeCollect
     * uses it with the user from TipsUtil.getUserinfo().
     */
    @FormUrlEncoded
    @POST("http://content.example/api/public/")
    Call<RequestSuccessfulBean>jugeCollect(@Field("service") String service,@Field("token") String token,@Field("userid") String userid,@Field("type") String type,
                                           @Field("title") String title);

    /**
     * Pages through a channel by page number and converts into SilverBean.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<SilverBean> silver(@Field("service") String service,@Field("channel") String channel,@Field("page") int page);

    /**
     * Converts into the same SilverBean as silver, but selects the content by a url field instead
     * of a page number.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<SilverBean> silver2(@Field("service") String service,@Field("channel") String channel,@Field("url") String url);

    /**
     * 方法简述：CNFOL相关内容
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<VideoForexBean> forexData(@Field("service") String service, @Field("channel") String channel, @Field("page") int page, @Field("token") String token, @Field("userid") String userid, @Field("type") String type,@Field("info") String info);

    /**
     * Sends forexData's fields without info and adds a url field; Presenter.getForexVideoMP4
     * always passes page 1 and reads all three credential fields from a non-null UserInfo.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<VideoForexMP4Bean> forexMP4(@Field("service") String service, @Field("channel") String channel, @Field("page") int page, @Field("url") String url, @Field("token") String token, @Field("userid") String userid, @Field("type") String type);

    /**
     * Praise for forex content sends the comment key as "commentId", matching squarePraiseVideo
     * rather than squarePraise.
     */
    @FormUrlEncoded
    @POST("http://content.example/api/")
    Call<RequestSuccessfulBean> forexPraise(@Field("service")String service,@Field("token") String token,@Field("userid") String userid,@Field("type") String type,@Field("commentId") String commentId);

    /**
     * 方法介绍 :文章收藏
     */
    @FormUrlEncoded
    @POST("http://content.example/api/public/")
    Call<RequestSuccessfulBean>articleCollect(@Field("service") String service,@Field("token") String token,@Field("userid") String userid,@Field("type") String type,
                                              @Field("title") String title,@Field("url") String url,@Field("time") String time,
                                              @Field("other") String other);

}

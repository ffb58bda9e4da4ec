/*
 * Wraps a Retrofit description of form and multipart POST endpoints in static methods, one per
 * request. Each wrapper builds the Observable from the shared service proxy and hands it, with the
 * caller's Observer, to setSubscribe. setSubscribe runs the request off the caller's thread and
 * delivers the parsed bean or the error on the Android main thread. The proxy is created once,
 * when the class initializes, from the Retrofit instance that the inherited getRetrofit() returns.
 * Results reach the caller only through the Observer, since every wrapper returns void.
 */
package com.welneria.yungan.network;

import com.welneria.yungan.model.bean.AppUpDate;
import com.welneria.yungan.model.bean.Banner;
import com.welneria.yungan.model.bean.Blacklist;
import com.welneria.yungan.model.bean.CashReportBean;
import com.welneria.yungan.model.bean.Classify;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Comment;
import com.welneria.yungan.model.bean.HomeTitleBean;
import com.welneria.yungan.model.bean.ListTitleBean;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.bean.NewContentBean;
import com.welneria.yungan.model.bean.NewsContentUrlBean;
import com.welneria.yungan.model.bean.PresentList;
import com.welneria.yungan.model.bean.ProfitBean;
import com.welneria.yungan.model.bean.ProfitRule;
import com.welneria.yungan.model.bean.PublishNews;
import com.welneria.yungan.model.bean.PublishVideos;
import com.welneria.yungan.model.bean.PublishWuli;
import com.welneria.yungan.model.bean.PushInterest;
import com.welneria.yungan.model.bean.Search;
import com.welneria.yungan.model.bean.ThunpUp;
import com.welneria.yungan.model.bean.UserGoldBean;
import com.welneria.yungan.model.bean.UserInfo;
import com.welneria.yungan.model.bean.VideoBean;
import com.welneria.yungan.model.bean.Wuli;
import com.welneria.yungan.utils.RetrofitUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * All public members are static, so callers use NetWorks.method(...) without an instance; the
 * superclass supplies getRetrofit().
 */
public class NetWorks extends RetrofitUtils {
    /**
     * Retrofit turns this interface into a proxy. Each method maps to one POST path, and its
     * return type names the bean the response body is converted into. Paths begin with a slash, so
     * Retrofit resolves them against the host of the base URL, and any path segment in that base
     * URL is dropped.
     */
    private interface NetService {
        @FormUrlEncoded
        @POST("/login.php")
        Observable<Login> getCodeLoginApi(@Field("phone") String phone, @Field("code") String code);

        @FormUrlEncoded
        @POST("/pw_login.php")
        Observable<Login> getPwdLoginApi(@Field("phone") String phone, @Field("password") String password);

        @FormUrlEncoded
        @POST("/verify.php")
        Observable<Code> getCodeApi(@Field("phone") String phone);

        @FormUrlEncoded
        @POST("/content.php")
        Observable<NewContentBean> getNewContentApi(@Field("id") String id);

        @POST("/menu.php")
        Observable<Code> getAppBar();

        @FormUrlEncoded
        @POST("/content1.php")
        Observable<NewsContentUrlBean> getNewsUrlApi(@Field("id") String id);

        @POST("/list.php")
        Observable<HomeTitleBean> getHomeTitleListApi();

        @POST("/category.php")
        Observable<Classify> getPublishNewsClassifyApi();

        @POST("/video_category.php")
        Observable<Classify> getPublishVideoClassifyApi();

        /**
         * Takes the same lid, page and token triple as getVideoListApi; only the path and the
         * result bean differ.
         */
        @FormUrlEncoded
        @POST("/title.php")
        Observable<ListTitleBean> getHomeListTitleApi(@Field("lid") String lid, @Field("page") int page, @Field("token") String token);

        @POST("/videos_title.php")
        Observable<HomeTitleBean> getVideoTitleListApi();

        @FormUrlEncoded
        @POST("/videos.php")
        Observable<VideoBean> getVideoListApi(@Field("lid") String lid, @Field("page") int page, @Field("token") String token);

        @FormUrlEncoded
        @POST("/thunp_up.php")
        Observable<ThunpUp> getThunpUpApi(@Field("uid") String uid, @Field("cid") String cid, @Field("type") int type);

        /**
         * getCurrentCommentAllApi, getCommentAllApi, getCommentApi, getRevertCommentApi and
         * getRevertChildCommentApi all parse into Comment. They differ only in path and fields:
         * for example, getRevertChildCommentApi sends id where getRevertCommentApi sends page.
         */
        @FormUrlEncoded
        @POST("/c_ever_com.php")
        Observable<Comment> getCurrentCommentAllApi(@Field("uid") String uid, @Field("cid") String cid, @Field("pid") String pid, @Field("page") int page);

        @FormUrlEncoded
        @POST("/ever_comment.php")
        Observable<Comment> getCommentAllApi(@Field("uid") String uid, @Field("cid") String cid, @Field("page") int page, @Field("type") int type);

        @FormUrlEncoded
        @POST("/comment.php")
        Observable<Comment> getCommentApi(@Field("uid") String uid, @Field("text") String text, @Field("cid") String cid, @Field("page") int page, @Field("type") int type);

        @FormUrlEncoded
        @POST("/son_comment.php")
        Observable<Comment> getRevertCommentApi(@Field("pid") String pid, @Field("text") String text, @Field("uid") String uid, @Field("cid") String cid, @Field("page") int page);

        @FormUrlEncoded
        @POST("/c_comment.php")
        Observable<Comment> getRevertChildCommentApi(@Field("pid") String pid, @Field("text") String text, @Field("uid") String uid, @Field("cid") String cid, @Field("id") String id);

        @FormUrlEncoded
        @POST("/user_gold.php")
        Observable<UserGoldBean> getUserGoldApi(@Field("uid") String uid);

        @FormUrlEncoded
        @POST("/cash.php")
        Observable<UserGoldBean> getCashApi(@Field("uid") String uid, @Field("token") String token, @Field("gold") String gold, @Field("name") String name);

        /**
         * The reply is read through NewContentBean, the same class used for content.php. Unlike
         * getCashApi, uid and money are ints here.
         */
        @FormUrlEncoded
        @POST("/gold.php")
        Observable<NewContentBean> getObtainMoneyApi(@Field("uid") int uid, @Field("token") String token, @Field("money") int money);

        @FormUrlEncoded
        @POST("/s_videos.php")
        Observable<Wuli> getWuli(@Field("uid") String uid, @Field("page") int page, @Field("token") String token);

        @Multipart
        @POST("/issue_msg.php")
        Observable<Comment> getPublish(@PartMap Map<String, RequestBody> partMap);

        /**
         * getPublishWuli, getPublishVideos and getPublishNews all post to the same path. They
         * differ in the bean they parse and in page, which getPublishWuli omits.
         */
        @FormUrlEncoded
        @POST("/user_issue.php")
        Observable<PublishWuli> getPublishWuli(@Field("uid") String uid, @Field("type") String type);

        @FormUrlEncoded
        @POST("/user_issue.php")
        Observable<PublishVideos> getPublishVideos(@Field("uid") String uid, @Field("type") String type, @Field("page") int page);

        @FormUrlEncoded
        @POST("/user_issue.php")
        Observable<PublishNews> getPublishNews(@Field("uid") String uid, @Field("type") String type, @Field("page") int page);

        /**
         * pushInterest and upDataPushInterest share one path; the first sends only uid, and the
         * second adds id and state.
         */
        @FormUrlEncoded
        @POST("/user_interest.php")
        Observable<PushInterest> pushInterest(@Field("uid") String uid);

        @FormUrlEncoded
        @POST("/user_interest.php")
        Observable<PushInterest> upDataPushInterest(@Field("uid") String uid, @Field("id") int id, @Field("state") int state);

        @FormUrlEncoded
        @POST("/user.php")
        Observable<UserInfo> getUsetInfo(@Field("uid") String uid);

        @Multipart
        @POST("/update_user.php")
        Observable<UserInfo> upDataUserInfo(@PartMap Map<String, RequestBody> partMap);

        @FormUrlEncoded
        @POST("/pw_update.php")
        Observable<Code> upDataPw(@Field("uid") String uid, @Field("password") String password, @Field("pcode") String pcode);

        @FormUrlEncoded
        @POST("/pw_update_code.php")
        Observable<Code> upDataCode(@Field("uid") String uid);

        @Multipart
        @POST("/tickling.php")
        Observable<Code> present(@PartMap Map<String, RequestBody> partMap);

        @FormUrlEncoded
        @POST("/tickling_result.php")
        Observable<PresentList> presentList(@Field("uid") String uid);

        @POST("/banner.php")
        Observable<Banner> banner();

        /**
         * Both values go out exactly as passed; nothing here fills in ip, so the caller must
         * supply it.
         */
        @FormUrlEncoded
        @POST("/guangao_count.php")
        Observable<Code> adCount(@Field("adv_id") String adv_id, @Field("ip") String ip);

        @FormUrlEncoded
        @POST("/search.php")
        Observable<Search> search(@Field("content") String content);

        @FormUrlEncoded
        @POST("/report.php")
        Observable<Code> report(@Field("type") String type, @Field("id") String id, @Field("content") String content);

        @FormUrlEncoded
        @POST("/defriend.php")
        Observable<Code> defriend(@Field("uid") String uid, @Field("id") String id, @Field("type_id") String type_id, @Field("token") String token, @Field("pid") String pid);

        @FormUrlEncoded
        @POST("/user_defriend.php")
        Observable<Blacklist> blacklistData(@Field("uid") String uid);

        @FormUrlEncoded
        @POST("/defriend_close.php")
        Observable<Code> removeBlacklist(@Field("uid") String uid, @Field("pid") String pid);

        /**
         * uid is an int here, as in getProfitRuleApi and getObtainMoneyApi, while most other
         * endpoints take it as a String.
         */
        @FormUrlEncoded
        @POST("/cash_report.php")
        Observable<CashReportBean> getCashReportApi(@Field("uid") int uid, @Field("type") int type);

        @FormUrlEncoded
        @POST("/select_gold.php")
        Observable<ProfitRule> getProfitRuleApi(@Field("uid") int uid);

        @POST("/rule.php")
        Observable<ProfitBean> getProfitApi();

        @POST("/install.php")
        Observable<AppUpDate> getAppUpData();
    }

    /**
     * Seconds in one day (24 × 60 × 60 = 86400), used to build the max-stale value below.
     */
    protected static final long CACHE_STALE_SEC = 86400L;
    /**
     * Under HTTP caching rules, this Cache-Control value asks for a stored response only and
     * accepts one up to 86400 seconds past expiry. If nothing suitable is cached, the cache
     * answers 504 instead of going to the network.
     */
    protected static final String CACHE_CONTROL_CACHE = "only-if-cached, max-stale=" + CACHE_STALE_SEC;
    /**
     * max-age=0 makes any cached copy stale at once, so a cache must revalidate with the server
     * before using it.
     */
    protected static final String CACHE_CONTROL_NETWORK = "max-age=0";
    /**
     * Built once at class initialization. If getRetrofit() throws here, the class fails to
     * initialize, and every later use of NetWorks fails with NoClassDefFoundError.
     */
    protected static final NetService service = getRetrofit().create(NetService.class);

    /**
     * Shared by every wrapper. The Observable from Retrofit is cold, so nothing is sent until
     * subscribe() runs here, and each call of a wrapper sends its own request. The generic T ties
     * the observer to the endpoint's bean, so a mismatched observer does not compile. HTTP
     * failures, converter failures and network errors all arrive through onError rather than being
     * thrown to the caller.
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer) {
        // The request runs off the caller's thread. observeOn then delivers every onNext, onError
        // and onComplete on the Android main thread, so observers may update views directly, but
        // slow work inside them blocks the UI.
        observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Like each wrapper below, this one only builds the call and passes it to setSubscribe;
     * argument order matches the service method except in getCashApi.
     */
    public static void getCode(String phone, Observer<Code> observer) {
        setSubscribe(service.getCodeApi(phone), observer);
    }

    public static void upDataCode(String uid, Observer<Code> observer) {
        setSubscribe(service.upDataCode(uid), observer);
    }

    public static void upDataPwd(String uid, String password, String pcode, Observer<Code> observer) {
        setSubscribe(service.upDataPw(uid, password, pcode), observer);
    }

    /**
     * Sends the same id as getNewsUrlApi, but to content.php instead of content1.php, and it
     * parses into a different bean.
     */
    public static void newContentData(String id, Observer<NewContentBean> observer) {
        setSubscribe(service.getNewContentApi(id), observer);
    }

    public static void getNewsUrlApi(String id, Observer<NewsContentUrlBean> observer) {
        setSubscribe(service.getNewsUrlApi(id), observer);
    }

    /**
     * uid is an int here, while getUserGoldApi and getCashApi take it as a String; callers holding
     * a String id must convert it first.
     */
    public static void getObtainMoneyApi(int uid, String token, int money, Observer<NewContentBean> observer) {
        setSubscribe(service.getObtainMoneyApi(uid, token, money), observer);
    }

    public static void homeTitleList(Observer<HomeTitleBean> observer) {
        setSubscribe(service.getHomeTitleListApi(), observer);
    }

    public static void publishNewsClassify(Observer<Classify> observer) {
        setSubscribe(service.getPublishNewsClassifyApi(), observer);
    }

    public static void appBar(Observer<Code> observer) {
        setSubscribe(service.getAppBar(), observer);
    }

    public static void publishVideoClassify(Observer<Classify> observer) {
        setSubscribe(service.getPublishVideoClassifyApi(), observer);
    }

    /**
     * lid and page are not checked, so a zero or negative page is sent as is and the server
     * decides what to return.
     */
    public static void homeListTitle(String lid, int page, String token, Observer<ListTitleBean> observer) {
        setSubscribe(service.getHomeListTitleApi(lid, page, token), observer);
    }

    public static void videoList(String lid, int page, String token, Observer<VideoBean> observer) {
        setSubscribe(service.getVideoListApi(lid, page, token), observer);
    }

    public static void videoTitleList(Observer<HomeTitleBean> observer) {
        setSubscribe(service.getVideoTitleListApi(), observer);
    }

    public static void appUpData(Observer<AppUpDate> observer) {
        setSubscribe(service.getAppUpData(), observer);
    }

    /**
     * The service declaration keeps the same order, uid, cid, page, type, so arguments pass
     * straight through.
     */
    public static void commentAllList(String uid, String cid, int page, int type, Observer<Comment> observer) {
        setSubscribe(service.getCommentAllApi(uid, cid, page, type), observer);
    }

    public static void currentComment(String uid, String cid, String pid, int page, Observer<Comment> observer) {
        setSubscribe(service.getCurrentCommentAllApi(uid, cid, pid, page), observer);
    }

    public static void thunpUp(String uid, String cid, int type, Observer<ThunpUp> observer) {
        setSubscribe(service.getThunpUpApi(uid, cid, type), observer);
    }

    /**
     * text is form-encoded, so Retrofit percent-encodes spaces, ampersands and non-ASCII
     * characters. Callers pass raw text, and text that is already encoded would be encoded twice.
     */
    public static void comment(String uid, String text, String cid, int page, int type, Observer<Comment> observer) {
        setSubscribe(service.getCommentApi(uid, text, cid, page, type), observer);
    }

    /**
     * Differs from revertComment only in sending id where revertComment sends page.
     */
    public static void revertChildComment(String pid, String text, String uid, String cid, String id, Observer<Comment> observer) {
        setSubscribe(service.getRevertChildCommentApi(pid, text, uid, cid, id), observer);
    }

    public static void revertComment(String pid, String text, String uid, String cid, int page, Observer<Comment> observer) {
        setSubscribe(service.getRevertCommentApi(pid, text, uid, cid, page), observer);
    }

    /**
     * Both pwdLogin and codeLogin parse into Login, so one observer type serves either sign-in
     * path.
     */
    public static void pwdLogin(String phone, String password, Observer<Login> observer) {
        setSubscribe(service.getPwdLoginApi(phone, password), observer);
    }

    public static void getUserGoldApi(String uid, Observer<UserGoldBean> observer) {
        setSubscribe(service.getUserGoldApi(uid), observer);
    }

    // Callers pass gold before token; the service expects token first.
    public static void getCashApi(String uid, String gold, String token, String name, Observer<UserGoldBean> observer) {
        // Worked example: getCashApi("7", "100", "t", "n", o) produces a body of uid=7, token=t,
        // gold=100, name=n.
        setSubscribe(service.getCashApi(uid, token, gold, name), observer);
    }

    /**
     * Both ids are ints and pass straight through to cash_report.php.
     */
    public static void getCashReportApi(int uid, int type, Observer<CashReportBean> observer) {
        setSubscribe(service.getCashReportApi(uid, type), observer);
    }

    public static void getProfitRuleApi(int uid, Observer<ProfitRule> observer) {
        setSubscribe(service.getProfitRuleApi(uid), observer);
    }

    public static void getProfitApi(Observer<ProfitBean> observer) {
        setSubscribe(service.getProfitApi(), observer);
    }

    public static void codeLogin(String phone, String code, Observer<Login> observer) {
        setSubscribe(service.getCodeLoginApi(phone, code), observer);
    }

    /**
     * No page is sent here, unlike publishVideos and publishNews, which share the same path.
     */
    public static void publishWuli(String uid, String type, Observer<PublishWuli> observer) {
        setSubscribe(service.getPublishWuli(uid, type), observer);
    }

    public static void publishVideos(String uid, String type, int page, Observer<PublishVideos> observer) {
        setSubscribe(service.getPublishVideos(uid, type, page), observer);
    }

    public static void publishNews(String uid, String type, int page, Observer<PublishNews> observer) {
        setSubscribe(service.getPublishNews(uid, type, page), observer);
    }

    public static void getWuliData(String uid, int page, String token, Observer<Wuli> observer) {
        setSubscribe(service.getWuli(uid, page, token), observer);
    }

    /**
     * params goes to Retrofit unchanged. A null map, a null value in it, or an empty map makes
     * request building fail, and that failure reaches the observer's onError.
     */
    public static void publish(Map<String, RequestBody> params, Observer<Comment> observer) {
        setSubscribe(service.getPublish(params), observer);
    }

    public static void pushInterest(String uid, Observer<PushInterest> observer) {
        setSubscribe(service.pushInterest(uid), observer);
    }

    /**
     * Same path as pushInterest; id and state are the extra fields that set this request apart.
     */
    public static void upDataPushInterest(String uid, int id, int state, Observer<PushInterest> observer) {
        setSubscribe(service.upDataPushInterest(uid, id, state), observer);
    }

    public static void userInfo(String uid, Observer<UserInfo> observer) {
        setSubscribe(service.getUsetInfo(uid), observer);
    }

    /**
     * Same multipart rules as publish: each map entry becomes one part, and a null or empty map
     * fails through onError.
     */
    public static void upDataUserInfo(Map<String, RequestBody> params, Observer<UserInfo> observer) {
        setSubscribe(service.upDataUserInfo(params), observer);
    }

    /**
     * Also multipart, so part names and content types come entirely from the caller's map.
     */
    public static void present(Map<String, RequestBody> params, Observer<Code> observer) {
        setSubscribe(service.present(params), observer);
    }

    public static void presentList(String uid, Observer<PresentList> observer) {
        setSubscribe(service.presentList(uid), observer);
    }

    public static void banner(Observer<Banner> observer) {
        setSubscribe(service.banner(), observer);
    }

    /**
     * Posts adv_id and ip with no token or uid, so it works the same whether or not a user is
     * signed in.
     */
    public static void adCount(String adv_id, String ip, Observer<Code> observer) {
        setSubscribe(service.adCount(adv_id, ip), observer);
    }

    /**
     * content is form-encoded like comment text, so callers pass the raw query string.
     */
    public static void search(String content, Observer<Search> observer) {
        setSubscribe(service.search(content), observer);
    }

    public static void report(String type, String id, String content, Observer<Code> observer) {
        setSubscribe(service.report(type, id, content), observer);
    }

    /**
     * All five strings keep the service's order exactly, unlike getCashApi, so a swapped argument
     * here goes out under the wrong field name.
     */
    public static void defriend(String uid, String id, String type_id, String token, String pid, Observer<Code> observer) {
        setSubscribe(service.defriend(uid, id, type_id, token, pid), observer);
    }

    public static void blacklistData(String uid, Observer<Blacklist> observer) {
        setSubscribe(service.blacklistData(uid), observer);
    }

    /**
     * Takes the same uid and pid names as defriend, but it posts to a separate path with no token.
     */
    public static void removeBlacklist(String uid, String pid, Observer<Code> observer) {
        setSubscribe(service.removeBlacklist(uid, pid), observer);
    }
}

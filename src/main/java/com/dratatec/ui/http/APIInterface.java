/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, from which Retrofit generates
 * the client at runtime. Every method except getAddress takes the request path as a leading @Url
 * argument, so callers choose the endpoint on each call. GET methods send their arguments as
 * @Query parameters in the query string. @FormUrlEncoded POST methods send @Field values as a form
 * body instead. Each method returns a Call that does nothing until it is executed or enqueued, and
 * a given Call can run only once unless cloned. The body is turned into the bean type by whatever
 * converter the Retrofit instance is built with.
 */
package com.dratatec.ui.http;

import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedListBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedPraiseBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleCommentedReplyDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsCommentedArticleBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleDetailsViewsSharePraiseBean;
import com.cn.pelvania.ArticleDetails.entity.ArticleIsAttentionFlagShipBean;
import com.cn.pelvania.ArticleDetails.entity.ArticlePayBean;
import com.cn.pelvania.flagship.entity.AcceptREwardBean;
import com.cn.pelvania.flagship.entity.CollectListBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsActivityBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsAnswersBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsArticleBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsMessageBean;
import com.cn.pelvania.flagship.entity.FlagshipDetailsServiceBean;
import com.cn.pelvania.flagship.entity.FlagshipListBean;
import com.cn.pelvania.flagship.entity.FlagshipProgramListBean;
import com.cn.pelvania.flagship.entity.PrizeListBean;
import com.cn.pelvania.flagship.entity.TabBean;
import com.cn.pelvania.flagship.entity.WinningListBean;
import com.cn.pelvania.home.entity.FollowBean;
import com.cn.pelvania.home.entity.HomeCommonPagesBean;
import com.cn.pelvania.home.entity.HomeFlagshipBean;
import com.cn.pelvania.home.entity.HomeHotLiveBean;
import com.cn.pelvania.home.entity.HomeLiveProgramBean;
import com.cn.pelvania.home.entity.HomeProgramListBean;
import com.cn.pelvania.home.entity.HomeSearchAllBean;
import com.cn.pelvania.home.entity.HomeSearchAritcleBean;
import com.cn.pelvania.home.entity.HomeSearchFlagshipBean;
import com.cn.pelvania.home.entity.HomeSearchLiveBean;
import com.cn.pelvania.home.entity.HomeSearchProgramBean;
import com.cn.pelvania.home.entity.HomeSearchUserBean;
import com.cn.pelvania.live.entity.MessageBean;
import com.cn.pelvania.login.entity.LoginBean;
import com.cn.pelvania.login.entity.RegisterBean;
import com.cn.pelvania.login.entity.RegisterCodeBean;
import com.cn.pelvania.login.entity.ResetPwdBean;
import com.cn.pelvania.mine.entity.AddressBean;
import com.cn.pelvania.mine.entity.AttentionBean;
import com.cn.pelvania.mine.entity.MineFlagshipUnmBean;
import com.cn.pelvania.mine.entity.MineUnreadMsgNumBean;
import com.cn.pelvania.mine.entity.MsgBean;
import com.cn.pelvania.mine.entity.RecordAcceptPrizeBean;
import com.cn.pelvania.mine.entity.RecordRewardBean;
import com.cn.pelvania.mine.entity.UserEditBean;
import com.cn.pelvania.mine.entity.UserInfoBean;
import com.cn.pelvania.programdetails.entity.CommentedDetailsTopInformationBean;
import com.cn.pelvania.programdetails.entity.PrizeBean;
import com.cn.pelvania.programdetails.entity.ProgramCommentedReplyDetailsBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsBasicInformationBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsComentedBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsCommentedProgram;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLivingBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsLuckDrawBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsOldShowBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsParticipateActivityBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsPraiseSharePlayerBean;
import com.cn.pelvania.programdetails.entity.ProgramDetailsWonderfulScreenBean;
import com.cn.pelvania.rank.entity.RankFlagShipArticleBean;
import com.cn.pelvania.rank.entity.RankHotFlagShipBean;
import com.cn.pelvania.rank.entity.RankHotNetFreiendsBean;
import com.cn.pelvania.rank.entity.RankModuleOrderBean;
import com.cn.pelvania.rank.entity.RankMoreAttentionBean;
import com.cn.pelvania.rank.entity.RankMorePraiseContentBean;
import com.cn.pelvania.service.entity.ServiceBean;
import com.dratatec.ui.entity.ApiData;
import com.dratatec.ui.entity.BaseBean;
import com.dratatec.ui.upgrade.UpgradeBean;
import com.dratatec.ui.video.live.LiveLikeNumBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {


    /**
     * This is the only endpoint whose path is fixed in the annotation. Its relative path
     * "appsys/getUrl" is resolved against the configured base URL, so a base ending in "api/"
     * yields ".../api/appsys/getUrl". Because the path has no leading slash, it keeps the base
     * URL's path prefix instead of replacing it. The method takes no arguments, so it sends a
     * plain GET with no query string.
     */
    @GET("appsys/getUrl")
    Call<ApiData> getAddress();

    //注册登录
    /**
     *         * 手机号登录
     */
    @FormUrlEncoded
    @POST
    Call<LoginBean> login(@Url String url, @Field("id") String id, @Field("type") String type, @Field("passWord") String passWord,
                          @Field("userInfo") String userInfo);

    /**
     *         * 手机号注册
     *
     */
    @FormUrlEncoded
    @POST
    Call<RegisterBean> register(@Url String url, @Field("verifyCode") String verifyCode, @Field("phoneNum") String phoneNum,
                                @Field("passWord") String passWord);

    /**
     *         * 获取验证码
     */
    @GET
    Call<RegisterCodeBean> getCode(@Url String url, @Query("phoneNum") String phoneNum);

    /**
     *         重置密码
     */
    @FormUrlEncoded
    @POST
    Call<ResetPwdBean> resetPwd(@Url String url, @Field("phoneNum") String phoneNum, @Field("verifyCode") String verifyCode,
                                @Field("passWord") String passWord);

    /**
     *         获取app版本更新
     */
    @GET
    Call<UpgradeBean> getVersionInfo(@Url String url,@Query("id") String id);


    /**
     *   第三方绑定
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean> binding(@Url String url, @Field("userId") String userId, @Field("content") String content, @Field("type") String type,
                           @Field("code") String code,@Field("userInfo") String userInfo,@Field("bundleId") String bundleId);

    /**
     * 获取热门节目列表
     */
    @GET
    Call<HomeLiveProgramBean> getHomeProgram(@Url String url);


    /**
     * The int type is always appended as a query parameter, even when it is 0. A url of "live/hot"
     * with type 1 becomes "live/hot?type=1" under the base URL. If the url already carries a query
     * string, Retrofit adds type with "&" after the existing parameters.
     */
    @GET
    Call<HomeHotLiveBean> getHotLive(@Url String url, @Query("type") int type);

    /**
     * This is the paged form of getHotLive and reuses its HomeHotLiveBean response type, so both
     * are parsed the same way. Query parameters go out in declaration order: type 0, page 2 and
     * size 10 give "?type=0&page=2&size=10". All three are primitive ints and always present, so
     * the page numbering base and size limits are whatever the server applies to the values sent.
     */
    @GET
    Call<HomeHotLiveBean> getHotLiveList(@Url String url, @Query("type") int type,@Query("page") int page,
                                         @Query("size") int size);

    /**
     * 进入页面调用
     */
    @GET
    Call<HomeCommonPagesBean> getCommonPages(@Url String url, @Query("type") int type);

    /**
     * 节目点赞/分享/播放量/评论数计数器
     */
    @GET
    Call<BaseBean> getProgramCountNum(@Url String url, @Query("programId") String programId, @Query("type") int type,
                                       @Query("increaseNum") int increaseNum);

    /**
     * 资讯阅读数/点赞数/分享数计数器
     */
    @GET
    Call<BaseBean> getArticleCountNum(@Url String url, @Query("articleId") String articleId, @Query("type") int type,
                                      @Query("increaseCount") int increaseCount);

    /**
     * 获取消息列表
     */
    @GET
    Call<MsgBean> getMsg(@Url String url, @Query("userId") String userId,@Query("page") String page,@Query("size") String size);

    /**
     * 获取未读消息数
     */
    @GET
    Call<MineUnreadMsgNumBean> getUnreadMsgNum(@Url String url, @Query("userId") String userId);

    /**
     * 消息设为已读
     */
    @GET
    Call<BaseBean> messageStatusRead(@Url String url, @Query("userId") String userId, @Query("messageIds") String messageIds);


    /**
     * 获取获取栏目列表
     */
    @GET
    Call<HomeProgramListBean> getProgramList(@Url String url,@Query("channelId") String channelId);


    /**
     * 获取栏目的节目列表
     */
    @GET
    Call<HomeProgramListBean> getFlagShipProgramList(@Url String url,@Query("flagShipId") String id,@Query("channelId") String channelId);


    /**
     * 个人中心 动点和频道的关注
     */
    @GET
    Call<FollowBean> getAddOrCancelFollow(@Url String url,@Query("userId") String userId,@Query("flagShipId") String flagShipId
            ,@Query("type") int type);

    /**
     *即时搜索 交集
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchAllBean> getSearchAllResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                               @Field("page") int page, @Field("size") int size);

    /**
     * 即时搜索  栏目
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchFlagshipBean> getSearchFlagshipResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                                         @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 即时搜索  节目
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchProgramBean> getSearchProgramResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                                       @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 即时搜索  直播
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchLiveBean> getSearchLiveResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                                 @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 即时搜索  用户
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchUserBean> getSearchUserResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                                 @Field("type") int type, @Field("page") int page, @Field("size") int size);

    /**
     * 即时搜索  资讯
     */
    @FormUrlEncoded
    @POST
    Call<HomeSearchAritcleBean> getSearchAritcleResult(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                                       @Field("type") int type, @Field("page") int page, @Field("size") int size);


    //首页 热门直播 消息
    /**
     *  消息列表
     */
    @GET
    Call<MessageBean> getMessageHost(@Url String url, @Query("programId") int programId, @Query("type") int type,
                                     @Query("page") int page, @Query("size") int size);

    /**
     *  回复
     */
    @FormUrlEncoded
    @POST
    Call<BaseBean> reply(@Url String url, @Field("userId") String userId, @Field("content") String content,
                         @Field("phoneNum") String phoneNum);

    /**
     *  直播点赞数
     */
    @GET
    Call<LiveLikeNumBean> getLiveLikeNum(@Url String url, @Query("programId") String programId);



    //个人中心
    /**
     *  个人信息
     */
    @GET
    Call<UserInfoBean> getUserInfo(@Url String url, @Query("userId") String userId);

    /**
     *  个人信息修改
     */
    @FormUrlEncoded
    @POST
    Call<UserEditBean> updateUserInfo(@Url String url, @Field("userId") String userId, @Field("content") String content,
                                      @Field("oldContent") String oldContent, @Field("type") String type);
    /**
     *  关注和粉丝
     */
    @GET
    Call<AttentionBean> getAttention(@Url String url, @Query("userId") String userId);


    //关注和粉丝
    /**
     * 关注/取消关注 栏目：flagShipId栏目id 1添加；2取消
     */
    @GET
    Call<BaseBean> getIsFollow(@Url String url, @Query("userId") String userId, @Query("flagShipId") String flagShipId
            , @Query("type") int type);

    /**
     * 收藏/取消收藏 1添加；2取消
     */
    @GET
    Call<BaseBean> collectFlagship(@Url String url, @Query("type") String type, @Query("userId") String userId,
                                   @Query("flagShipId") String flagShipId);

    /**
     *栏目上点赞和取消点赞接口
     */
    @GET
    Call<BaseBean> getPraise(@Url String url, @Query("userId") String userId,
                             @Query("flagShipId") String flagShipId,@Query("commentId") String commentId);


    /**
     *资讯点赞和取消点赞接口
     */
    @GET
    Call<BaseBean> getPraiseArticle(@Url String url, @Query("userId") String userId,
                                    @Query("articleId") String articleId,@Query("commentId") String commentId);


    /**
     *节目点赞和取消点赞接口
     */
    @GET
    Call<BaseBean> getPraiseProgram(@Url String url, @Query("userId") String userId,
                                    @Query("programId") String programId,@Query("commentId") String commentId);




    /**
     *查询栏目是否被当前用户收藏
     */
    @GET
    Call<ArticleIsAttentionFlagShipBean> articleIsAttentionFlagship(@Url String url, @Query("type") String type,
                                                                    @Query("userId") String userId, @Query("flagShipId") String flagShipId);

    /**
     *获取栏目详情
     */
    @GET
    Call<FlagshipDetailsBean> getFlagshipDetails(@Url String url, @Query("userId") String userId,
                                                 @Query("flagShipId") String flagShipId);

    /**
     * 热门栏目(0最新 1最热)
     */
    @GET
    Call<FlagshipListBean> getHotFlagshipList(@Url String url, @Query("type") int type, @Query("userId") String userId,
                                              @Query("page") int page, @Query("size") int size);


    /**
     * 热门机构 (0最新 1最热)
     */
    @GET
    Call<HomeFlagshipBean> getHotFlagship(@Url String url, @Query("type") int type, @Query("userId") String userId);


    /**
     * 栏目评论接口
     */
    @GET
    Call<FlagshipDetailsMessageBean> getFlagshipComment(@Url String url, @Query("userId") String userId,
                                                        @Query("flagShipId") String flagShipId,@Query("commentContent") String commentContent);


    /**
     * 获取评论列表
     */
    @GET
    Call<FlagshipDetailsMessageBean> getCommentList(@Url String url, @Query("userId") String userId,
                                                    @Query("programId") String programId);


    /**
     * 根据评论id获取评论列表
     */
    @GET
    Call<FlagshipDetailsMessageBean> getCommentById(@Url String url,  @Query("commentId") String commentId);

    /**
     * 获取回复评论列表
     */
    @GET
    Call<FlagshipDetailsMessageBean> getCommentReplyList(@Url String url, @Query("userId") String userId,
                                                         @Query("commentId") String commentId,@Query("page") int page,@Query("size") int size);


    /**
     *栏目评论回复接口
     */
    @GET
    Call<BaseBean> getCommentReplyFlagship(@Url String url, @Query("userId") String userId,
                                           @Query("flagShipId") String flagShipId, @Query("commentId") String commentId,
                                           @Query("commentContent") String commentContent);


    /**
     *资讯评论回复接口
     */
    @GET
    Call<BaseBean> getCommentReplyArticle(@Url String url, @Query("userId") String userId,
                                          @Query("articleId") String articleId,@Query("commentId") String commentId,
                                          @Query("commentContent") String commentContent);

    /**
     *节目评论回复接口
     */
    @GET
    Call<BaseBean> getCommentReplyPragram(@Url String url, @Query("userId") String userId,
                                          @Query("programId") String programId,@Query("commentId") String commentId,
                                          @Query("commentContent") String commentContent);


    /**
     *节目评论接口
     */
    @GET
    Call<BaseBean> getComment(@Url String url, @Query("userId") String userId,
                              @Query("programId") int programId, @Query("content") String content);

    /**
     *查询用户的奖币
     */
    @GET
    Call<MineFlagshipUnmBean> getFlagshipNum(@Url String url, @Query("userId") String userId);

//答题
    /**
     *答题列表
     */
    @GET
    Call<FlagshipDetailsAnswersBean> getFlagshipAnswers(@Url String url, @Query("flagShipId") String flagShipId,
                                                        @Query("tabId") String tabId, @Query("page") int page, @Query("size") int size);


    /**
     *答题评论接口
     */
    @GET
    Call<FlagshipDetailsMessageBean> getFlagshipAnswersComment(@Url String url, @Query("userId") String userId,
                                                               @Query("flagShipId") String flagShipId,@Query("content") String content,
                                                               @Query("images") String images);


    //投稿
    /**
     * 活动加入意见征集接口
     */
    @GET
    Call<BaseBean> getActivityJoinSolicitation(@Url String url, @Query("userId") String userId, @Query("activityId") int activityId,
                                               @Query("content") String content, @Query("images") String images);



    //添加用户常用收货地址  type 1创建 2编辑
    @GET
    Call<BaseBean> saveUserAddress(@Url String url, @Query("userId") String userId,
                                   @Query("userName")String userName,@Query("userPhone") String userPhone,
                                   @Query("userIdentity") String userIdentity,@Query("userAddress") String userAddress,
                                   @Query("addressId") String addressId,@Query("type") String type);



    //获取用户常用地址
    @GET
    Call<AddressBean> getUserCommonAddress(@Url String url, @Query("userId") String userId);





    //获取活动参与/点赞/评论/投稿信息
    @GET
    Call<FlagshipDetailsActivityBean> getProgramDetailsActivity(@Url String url, @Query("userId") String userId,
                                                                @Query("programId") String programId, @Query("page") String page,
                                                                @Query("size") String size);


    //获取活动参与/点赞/评论/投稿信息
    @GET
    Call<FlagshipDetailsActivityBean> getFlagshipActivity(@Url String url, @Query("userId") String userId,
                                                          @Query("flagShipId") String flagShipId, @Query("tabId") String tabId,
                                                          @Query("page") int page, @Query("size") int size);


    /**
     * 获取栏目直播
     */
    @GET
    Call<HomeHotLiveBean> getFlagshipLive(@Url String url, @Query("userId") String userId, @Query("flagShipId") String flagShipId,
                                          @Query("tabId") String tabId, @Query("page") int page, @Query("size") int size);

    /**
     *获取留言信息
     */
    @GET
    Call<FlagshipDetailsMessageBean> getFlagshipMessage(@Url String url, @Query("userId") String userId,
                                                        @Query("flagShipId") String flagShipId, @Query("tabId") String tabId,
                                                        @Query("page") int page, @Query("size") int size);


    //获取服务
    @GET
    Call<FlagshipDetailsServiceBean> getFlagshipService(@Url String url, @Query("userId") String userId,
                                                        @Query("flagShipId") String flagShipId,
                                                        @Query("tabId") String tabId,
                                                        @Query("page") int page, @Query("size") int size);

    //获取资讯
    @GET
    Call<FlagshipDetailsArticleBean> getFlagshipArticle(@Url String url, @Query("userId") String userId,
                                                        @Query("flagShipId") String flagShipId,
                                                        @Query("tabId") String tabId,
                                                        @Query("page") int page, @Query("size") int size);

    //获取栏目节目
    @GET
    Call<FlagshipProgramListBean> getFlagshipProgram(@Url String url, @Query("userId") String userId,
                                                     @Query("flagShipId") String flagShipId,
                                                     @Query("tabId") String tabId,
                                                     @Query("page") int page, @Query("size") int size);



    //获取栏目节目标签列表
    @GET
    Call<TabBean> getFlagshipProgramTag(@Url String url);


    //节目详情获取顶端视频信息
    @GET
    Call<ProgramDetailsBasicInformationBean> getProgramDetailsTopVideo(@Url String url, @Query("userId") String userId,
                                                                       @Query("programId") String programId);

    //节目详情 评论回复接口
    @GET
    Call<ProgramDetailsCommentedProgram> getProgramDetailsComentedProgram(@Url String url, @Query("userId") String userId,
                                                                          @Query("programId") String programId, @Query("commentContent") String commentContent);

    //节目详情 点赞/分享/播放量/评论数计数器
    @GET
    Call<ProgramDetailsPraiseSharePlayerBean> getProgramDetailsPraiseSharePlayer(@Url String url, @Query("userId") String userId,
                                                                                 @Query("programId") String programId, @Query("type") String type,
                                                                                 @Query("increaseNum") String increaseNum);



    //投稿活动  0 图文 1选项

    //图文调取投稿接口
    @GET
    Call<BaseBean> getPartakeActivity(@Url String url, @Query("userId") String userId,
                                      @Query("activityId") int activityId, @Query("optionId") String optionId);

    //惊喜画面
    @GET
    Call<ProgramDetailsWonderfulScreenBean> getProgramDetailsWonderfulScreen(@Url String url, @Query("userId") String userId,
                                                                             @Query("programId") String programId, @Query("page") String page,
                                                                             @Query("size") String size, @Query("tag") String tag);

    //节目详情 观看老节目
    @GET
    Call<ProgramDetailsOldShowBean> getProgramDetailsOldShow(@Url String url, @Query("userId") String userId,
                                                             @Query("programId") String programId, @Query("page") String page,
                                                             @Query("size") String size);

    //节目详情 当前节目直播
    @GET
    Call<ProgramDetailsLivingBean> getProgramDetailsLiveing(@Url String url, @Query("userId") String userId,
                                                            @Query("programId") String programId, @Query("page") String page,
                                                            @Query("size") String size);




    //节目详情评论
    @GET
    Call<ProgramDetailsComentedBean> getProgramDetailsComented(@Url String url, @Query("userId") String userId,
                                                               @Query("programId") String programId, @Query("page") String page,
                                                               @Query("size") String size);

    //节目详情 评论列表
    @GET
    Call<ProgramCommentedReplyDetailsBean> getProgramCommentReplyList(@Url String url, @Query("userId") String userId,
                                                                      @Query("commentId") String commentId, @Query("page") String page,
                                                                      @Query("size") String size);

    //节目详情 抽奖
    @GET
    Call<ProgramDetailsLuckDrawBean> getProgramDetailsLuckDraw(@Url String url, @Query("userId") String userId,
                                                               @Query("activityId") String activityId, @Query("page") String page,
                                                               @Query("size") String size,@Query("type") String type);

    //节目详情 参与活动
    @GET
    Call<ProgramDetailsParticipateActivityBean> getProgramDetailsParticipateActivity(@Url String url, @Query("userId") String userId,
                                                                                     @Query("articleId") String articleId, @Query("optionId") String optionId);

    //节目详情  评论详情信息（视频部分）
    @GET
    Call<CommentedDetailsTopInformationBean> getCommentedDetailsTopInformation(@Url String url, @Query("userId") String userId,
                                                                               @Query("commentId") String commentId);


    //资讯详情
    /**
     *获取资讯详情
     */
    @GET
    Call<ArticleDetailsBean> getArticleDetails(@Url String url, @Query("userId") String userId,
                                               @Query("articleId") String articleId);


    //资讯详情 资讯评论
    @FormUrlEncoded
    @POST
    Call<ArticleDetailsCommentedArticleBean> getArticleDetailCommentedArticle(@Url String url, @Field("userId") String userId,
                                                                              @Field("articleId") String articleId, @Field("commentContent") String commentContent);


    //资讯详情-文章列表
    @GET
    Call<ArticleCommentedListBean> getArticleDetailCommentedList(@Url String url, @Query("articleId") String articleId,
                                                                 @Query("userId") String userId, @Query("type") String type,
                                                                 @Query("page") String page, @Query("size") String size);

    //资讯详情 评论回复列表
    @GET
    Call<ArticleCommentedListBean> getArticleCommentReplyList(@Url String url, @Query("userId") String userId,
                                                              @Query("type") String type, @Query("articleId") String articleId,
                                                              @Query("page") String page, @Query("size") String size);



    //资讯详情 评论条目点赞
    @GET
    Call<ArticleCommentedPraiseBean> getArticleCommentPraise(@Url String url, @Query("userId") String userId,
                                                             @Query("commentId") String commentId, @Query("articleId") String articleId);


    //资讯详情 -评论详情文章列表
    @GET
    Call<ArticleCommentedReplyDetailsBean> getArticleReplyCommentList(@Url String url, @Query("userId") String userId,
                                                                      @Query("commentId") String commentId, @Query("page") String page,
                                                                      @Query("size") String size);

    //资讯详情 回复评论条目
    @GET
    Call<ArticleCommentedReplyBean> getArticleCommentReply(@Url String url, @Query("userId") String userId,
                                                           @Query("commentId") String commentId, @Query("commentContent") String commentContent,
                                                           @Query("programId") String programId);


    //资讯阅读数/点赞数/分享数计数器
    @GET
    Call<ArticleDetailsViewsSharePraiseBean> getArticleDetailsViewsPraiseShare(@Url String url, @Query("articleId") String articleId,
                                                                               @Query("userId") String userId, @Query("type") String type,
                                                                               @Query("increaseCount") String increaseCount);

    //资讯详情 付费
    @GET
    Call<ArticlePayBean> getArticlePay(@Url String url, @Query("userId") String userId, @Query("articleId") int articleId,
                                       @Query("payType") int payType, @Query("payCount") int payCount);



    //节目点赞/分享/播放量/评论数计数器
    @GET
    Call<ArticleDetailsViewsSharePraiseBean> getProgramDetailsViewsPraiseShare(@Url String url, @Query("programId") String programId,
                                                                               @Query("userId") String userId, @Query("type") String type,
                                                                               @Query("increaseNum") String increaseNum);


    /**
     *  客服热线
     */
    @GET
    Call<ServiceBean> service(@Url String url);

    /**
     *手动提交热门直播数量
     */
    @GET
    Call<BaseBean> customLiveCount(@Url String url, @Query("userId") String userId, @Query("programId") String programId,
                                   @Query("type") String type, @Query("increaseNum") String increaseNum);


    //获取我的奖励
    @GET
    Call<RecordAcceptPrizeBean> getRewardList(@Url String url, @Query("page") String page, @Query("userId") String userId);

    //获取获奖名单列表    根据活动id获取所有获奖名单
    @GET
    Call<WinningListBean> getWinningList(@Url String url, @Query("activityId") int activityId);


    //获取领奖
    @GET
    Call<AcceptREwardBean> getAcceptReward(@Url String url, @Query("userId") String userId, @Query("activityId") int activityId);


    //获取颁发明细
    @GET
    Call<RecordRewardBean> getGrantRewardList(@Url String url, @Query("page") String page, @Query("userId") String userId);


    //领取奖励
    @GET
    Call<BaseBean> acceptAward(@Url String url, @Query("userId") String userId, @Query("postId") int postId,
                               @Query("userName") String userName, @Query("userPhone") String userPhone,
                               @Query("userAddress") String userAddress, @Query("userIdentity") String userIdentity);


    //技术大赛部分接口

    //技术大赛  技术征集接口-我要参与
    @GET
    Call<BaseBean> getActivityIncreaseNums(@Url String url, @Query("userId") String userId,
                                           @Query("activityId") int activityId, @Query("optionIds") String optionIds, @Query("increaseNums") int increaseNums);


    //技术大赛  获取征集列表
    @GET
    Call<CollectListBean> getCollectList(@Url String url,  @Query("activityId") int activityId, @Query("page") int page,
                                         @Query("size") int size);
    //技术大赛  评论领奖
    @GET
    Call<BaseBean> getCollectPrize(@Url String url,  @Query("userId") String userId, @Query("commentId") int commentId);

    //技术大赛 获取评论点赞获奖名单列表
    @GET
    Call<PrizeListBean> getCommentPrizeList(@Url String url,  @Query("userId") String userId, @Query("commentId") String commentId,
                                            @Query("page") int page, @Query("size") int size);

    //技术大赛 获取奖品详情
    @GET
    Call<PrizeBean> getPrizeDetails(@Url String url,  @Query("userId") String userId, @Query("postId") int postId);

    /**
     * 榜单接口
     */
    //获取榜单模块
    @GET
    Call<RankModuleOrderBean> getRankModuleOrder(@Url String url);

    //获取热门机构
    @GET
    Call<RankHotFlagShipBean> getRankModuleFlagship(@Url String url, @Query("userId") String userId, @Query("moduleId") String moduleId,
                                                    @Query("page") String page, @Query("size") String size);

    //最多点赞内容
    @GET
    Call<RankMorePraiseContentBean> getRankModuleMorePraiseArticle(@Url String url, @Query("userId") String userId, @Query("moduleId") String moduleId,
                                                                   @Query("page") String page, @Query("size") String size);

    //最多关注
    @GET
    Call<RankMoreAttentionBean> getRankModuleMoreAttention(@Url String url, @Query("userId") String userId,
                                                           @Query("moduleId") String moduleId, @Query("page") String page,
                                                           @Query("size") String size);

    //热门网友
    @GET
    Call<RankHotNetFreiendsBean> getRankModuleHotNetFriends(@Url String url, @Query("userId") String userId, @Query("moduleId") String moduleId,
                                                            @Query("page") String page, @Query("size") String size);


    //获得精选资讯
    @GET
    Call<RankFlagShipArticleBean> getRankModuleFlagShipArticle(@Url String url, @Query("userId") String userId,
                                                               @Query("moduleId") String moduleId, @Query("page") String page,
                                                               @Query("size") String size);

}

/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, from which a Retrofit
 * instance generates an implementation where each method builds one request and returns an ApiCall
 * wrapping the decoded BaseObjectBean envelope. Requests come in three shapes: a body object
 * (BaseModel, RegisterBean, LocationInfo, DynamicModel or a HashMap) serialized by the configured
 * converter, url-encoded form fields, or query parameters on the few GET calls. Most paths are
 * absolute URLs, which Retrofit uses as they stand and so ignore the base URL. The few relative
 * paths resolve against whatever base URL the Retrofit instance was built with. The interface
 * holds no state, so callers supply values such as sign, token and userId on each call that
 * carries them.
 */
package unnamed;

import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.DynamicModel;
import com.sydatra.ssclub.bean.LocationInfo;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RedPackInfoBean;
import com.sydatra.ssclub.bean.RedPackTaskBean;
import com.sydatra.ssclub.bean.RegisterBean;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every method returns ApiCall rather than Retrofit's own Call, so the Retrofit instance must have
 * a call adapter factory registered that produces ApiCall. Without one, invoking a method throws
 * instead of sending anything. Methods that send a body object depend on the converter to
 * serialize it, and every method depends on the converter to decode the response into the declared
 * generic type.
 */
public interface ApiService {
    /**
     * The parameter named sign is the whole request body, not a single signature field. Everything
     * the server needs must be set on the BaseModel before the call, and the data array in the
     * response is decoded as a list of BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHelloAccoste/getSayHelloAccosteBySex")
    ApiCall<BaseObjectBean<List<BaseBean>>> getSayHelloAccosteBySex(@Body BaseModel sign);

    /**
     * FormUrlEncoded requires each parameter to be a Field. Page and rows are Strings here, so the
     * caller formats the numbers itself. Retrofit leaves out any field whose value is null, so a
     * null token drops that pair from the body instead of sending an empty value.
     */
    @POST("https://api.xbaapp.cn/tanpu/visitor/record")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> recordVisitor(@Field("page") String page,
                                                       @Field("rows") String rows,
                                                       @Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("type") String type,
                                                       @Field("userId") String userId);

    /**
     * 意见反馈
     */

    @POST("https://api.xbaapp.cn/tanpu/feedback/addFeedback")
    ApiCall<BaseObjectBean<LoginBean>> yijianfankui(@Body BaseModel user);


    /**
     * No identifier is passed separately, so the id of the comment to delete has to be set inside
     * the BaseModel body. The single decoded result is a BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/deleteComment")
    ApiCall<BaseObjectBean<BaseBean>> deleteComment(@Body BaseModel sign);

    //xingGetTaTrends
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/xingGetTaTrends")
    ApiCall<BaseObjectBean<List<DynamicBean>>> xingGetTaTrends(@Body BaseModel sign);

    /**
     * The payload type is the nested BannerBean of BaseArrayBean, so the converter decodes the
     * list items into that class and not into BaseBean as most list calls here do.
     */
    @POST("https://api.xbaapp.cn/tanpu/trendsNotice/appGetTrendsNotice")
    ApiCall<BaseObjectBean<List<BaseArrayBean.BannerBean>>> getTrendsNotices(@Body BaseModel sign);


    /**
     * Deletion goes through a body object, and the response payload is decoded as one DynamicBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/deleteTrends")
    ApiCall<BaseObjectBean<DynamicBean>> deleteTrends(@Body BaseModel sign);

    /**
     * This is the absolute-URL counterpart of getRedPacketInfoByMap. It takes a BaseModel and
     * decodes the payload as DynamicBean, while the map variant uses a relative path and decodes
     * RedPackInfoBean. Which method the caller picks decides the payload type it gets back.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/redPackets/getRedPacketInfo")
    ApiCall<BaseObjectBean<DynamicBean>> getRedPacketInfo(@Body BaseModel sign);

    /**
     * The body is a LocationInfo rather than a BaseModel. BaseObjectBean is used raw, with no type
     * argument, so no payload type is declared for the converter to decode into.
     */
    @POST("https://api.xbaapp.cn/tanpu/position/addPosition")
    ApiCall<BaseObjectBean> addPosition(@Body LocationInfo sign);

    /**
     * Removes an entry under the userVideo path, which addUserVideo also uses, and decodes the
     * payload as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/userVideo/deleteUserVideo")
    ApiCall<BaseObjectBean<LoginBean>> deleteVideo(@Body BaseModel sign);

    /**
     * The password1 argument is sent under the key password. resetPassword sends the same argument
     * under password1 and posts to a path without the xj segment. Both send password2, sysNum and
     * sign.
     */
    @POST("https://api.xbaapp.cn/tanpu/xj/appUser/forgetPassword")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> resetPasswordV2(@Field("phone") String phone, @Field("checkCode") String checkCode,
                                                    @Field("password") String password1, @Field("password2") String password2,
                                                    @Field("sysNum") String sysNum, @Field("sign") String sign);

    /**
     * The path is relative, so it resolves against the Retrofit base URL. The HashMap is
     * serialized as given, which means the keys the caller puts in become the request fields, with
     * no compile-time check on their names.
     */
    @POST("lv2/trends/getAccompanyTrends")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getAccompanyTrends(@Body HashMap<String, Object> data);

    /**
     * The path is relative, and the map body has the same free-form keys as getAccompanyTrends.
     * The payload decodes into RedPackInfoBean, unlike getRedPacketInfo, which decodes into
     * DynamicBean.
     */
    @POST("lv2/redPackets/getRedPacketInfo")
    ApiCall<BaseObjectBean<RedPackInfoBean>> getRedPacketInfoByMap(@Body HashMap<String, Object> data);

    /**
     * 注册
     *
     * @param user 实体类
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/register")
    ApiCall<BaseObjectBean<LoginBean>> register(@Body RegisterBean user);

    /**
     * 修改用户信息
     *
     * @param user 实体类
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/updateUserInfo")
    ApiCall<BaseObjectBean<LoginBean>> updateUserInfo(@Body BaseModel user);

    /**
     * The payload type is Object, so the converter picks the runtime shape and the caller has to
     * inspect or cast the decoded value itself.
     */
    @POST("appUser/smRelation")
    ApiCall<BaseObjectBean<Object>> getSmRelation(@Body HashMap<String, Object> request);

    /**
     * A body-based login whose payload decodes as LoginBean, the same result type as the
     * form-based logins below.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/phoneOneLogin")
    ApiCall<BaseObjectBean<LoginBean>> loginByPhone(@Body BaseModel user);

    /**
     * Retrofit writes the fields into the body in parameter order. This carries the same keys as
     * loginByPassword except that checkCode takes the place of password, and any null argument is
     * left out of the form.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/checkCodeLogin")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> loginByCheckCode(@Field("checkCode") String checkCode,
                                                     @Field("equipmentId") String equipmentId,
                                                     @Field("phone") String phone,
                                                     @Field("sign") String sign,
                                                     @Field("type") String type,
                                                     @Field("sysNum") String sysNum,
                                                     @Field("comeFrom") String comeFrom);

    /**
     * 获取动态
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/xingGetTrends")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getDynamicData(@Body BaseModel user);

    /**
     * 发表评论和我要评论
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/addComment")
    ApiCall<BaseObjectBean<DynamicBean>> addCommtent(@Body BaseModel user);

    /**
     * Pairs with dianzan_cance. The two differ only in path, laudTrendsComment versus
     * unLaudTrendsComment, and both decode a DynamicBean from a BaseModel body.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/laudTrendsComment")
    ApiCall<BaseObjectBean<DynamicBean>> dianzan(@Body BaseModel user);

    /**
     * The reverse of dianzan. Callers keep whatever state tracks which of the two to send next,
     * because nothing here does.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/unLaudTrendsComment")
    ApiCall<BaseObjectBean<DynamicBean>> dianzan_cance(@Body BaseModel user);

    /**
     * 获取评论列表
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/getCommentByTrendsId")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentByTrendsId(@Body BaseModel user);

    /**
     * 发布动态
     */
    @POST("lv2/trends/accompanyTrends")
    ApiCall<BaseObjectBean<DynamicBean>> publishAccompanyTrends(@Body DynamicModel user);

    /**
     * A relative path with a free-form map body. The payload is typed Object, so the caller reads
     * the decoded value without a declared type.
     */
    @POST("lv2/redPackets/addRedPackets")
    ApiCall<BaseObjectBean<Object>> addRedPackets(@Body HashMap<String, Object> request);

    /**
     * 获取任务积分
     */
    @POST("lv2/appUser/getTaskIntegral")
    ApiCall<BaseObjectBean<Object>> getTaskIntegral(@Body HashMap<String, Object> request);

    /**
     * A relative path. The labels come back as an ArrayList of BaseBean rather than a List, which
     * matters to callers that need to pass the value on as an ArrayList.
     */
    @POST("lv2/makeFriendCard/getTrendsLabelList")
    ApiCall<BaseObjectBean<ArrayList<BaseBean>>> getTrendsLabelList(@Body HashMap<String, Object> request);

    /**
     * Unlike most absolute-URL calls, which take a BaseModel, this one takes a free-form HashMap
     * body.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/miFriendsSm")
    ApiCall<BaseObjectBean<ArrayList<BaseBean>>> getMiFriendsSm(@Body HashMap<String, Object> request);


    /**
     * Has no parameters. Retrofit still sends a POST, with an empty body, to the relative path.
     */
    @POST("trends/getSMTrendsContent")
    ApiCall<BaseObjectBean<DynamicBean>> getSmTrendsContent();

    /**
     * 根据ID查询评论列表
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getCommentByCardId")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentByCardId(@Body BaseModel user);

    /**
     * 随机获取话题
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/getDiaryContent")
    ApiCall<BaseObjectBean<DynamicBean>> getDynamicDefoult();

    /**
     * 随机获取昵称
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/getRandNick")
    ApiCall<BaseObjectBean<LoginBean>> getNick();

    /**
     * The result is a list of BaseBean built from the fields set on the BaseModel.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/getOverHead")
    ApiCall<BaseObjectBean<List<BaseBean>>> getOverHead(@Body BaseModel user);

    /**
     * 获取customers
     */
    @POST("https://api.xbaapp.cn/tanpu/sysUser/getCus")
    ApiCall<BaseObjectBean<List<BaseBean>>> getCustomers();

    /**
     * Takes the same BaseModel body as getXingBarMyPage and decodes the same LoginBean type, but
     * posts to the OtherPage path.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/xingBarOtherPage")
    ApiCall<BaseObjectBean<LoginBean>> getXingBarOtherPage(@Body BaseModel user);

    /**
     * 根据ID查询动态对象
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/xingGetTrendsById")
    ApiCall<BaseObjectBean<DynamicBean>> getDynamicInfo(@Body BaseModel user);

    /**
     * Posts to the same trendsCoin URL as getTrendsCoin. This method decodes the payload as
     * DynamicBean, while getTrendsCoin decodes it as LoginBean, so the caller chooses the view of
     * the response by choosing the method.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/trendsCoin")
    ApiCall<BaseObjectBean<DynamicBean>> addCoin(@Body BaseModel user);

    /**
     * A relative-path form call with a single field. A null accessToken leaves the form empty.
     */
    @POST("lv2/appUser/getPhone")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> getPhone(@Field("accessToken") String accessToken);

    /**
     * Has no parameters and sends an empty POST body to a relative path. The payload decodes as
     * LoginBean.
     */
    @POST("appUser/getSmRelationGiftId")
    ApiCall<BaseObjectBean<LoginBean>> getSmRelationGiftId();

    /**
     * 请求空间相册数据
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/album/xingBarGetTaAlbum")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> getXingBarTaAlbum(@Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId,
                                                      @Field("appVersion") int appVersion,
                                                      @Field("mobile") int mobile,
                                                      @Field("otherId") String otherId);

    /**
     * 删除卡片评论
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/deleteCardComment")
    ApiCall<BaseObjectBean<BaseBean>> deleteCardComment(@Body BaseModel user);

    /**
     * Posts to callTa under the diaConsRecord path, which stopCall and diaToMoney also use. The
     * BaseModel alone carries the target.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/callTa")
    ApiCall<BaseObjectBean<BaseBean>> callTa(@Body BaseModel user);

    /**
     * The reverse of laudCardComment. It uses the same BaseModel body and DynamicBean result and
     * differs only in path.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/unLaudCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> unLaudCardComment(@Body BaseModel user);

    /**
     * 删除我的相册
     */
    @POST("https://api.xbaapp.cn/tanpu/album/deleteAlbum")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> deleteAlbum(@Field("id") String id,
                                                @Field("sign") String sign,
                                                @Field("token") String token,
                                                @Field("userId") String userId);

    /**
     * Adds to the album with a BaseModel body, while deleteAlbum and getMyAlbum on the same album
     * path use form fields.
     */
    @POST("https://api.xbaapp.cn/tanpu/album/addAlbum")
    ApiCall<BaseObjectBean<LoginBean>> uploadPics(@Body BaseModel user);

    /**
     * 获取banner 图
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/circleBanner/getCircleBanners")
    ApiCall<BaseObjectBean<List<BaseBean>>> getCircleBanners(@Body BaseModel user);

    /**
     * Pairs with unLaudCardComment, in the same way that dianzan pairs with dianzan_cance for
     * trend comments.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/laudCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> laudCardComment(@Body BaseModel user);

    /**
     * 验证手机号
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/regVerificationPhone")
    ApiCall<BaseObjectBean<LoginBean>> verifyPhone(@Body BaseModel user);

    /**
     * A form call with only sign and userId. The payload decodes as a single BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/androidPrice/get")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<BaseBean>> getPrice(@Field("sign") String sign, @Field("userId") String userId);

    /**
     * 请求本人相册数据
     */
    @POST("https://api.xbaapp.cn/tanpu/album/getMyAlbum")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<Albums>>> getMyAlbum(@Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);

    /**
     * 请求他人相册数据
     */
    @POST("https://api.xbaapp.cn/tanpu/album/getTaAlbum")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> getTaAlbum(@Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("userId") String userId,
                                               @Field("otherId") String otherId);


    /**
     * The state is an int, and Retrofit writes it into the form as its decimal string. No sign or
     * token is sent with it.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/setUserHello")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> setUserHello(@Field("userId") String userId, @Field("state") int state);

    /**
     * Sends the sign, token and userId triple that most form calls here share. The payload decodes
     * as BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUserOnline/refresh")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<BaseBean>> refreshOnline(@Field("sign") String sign,
                                                    @Field("token") String token,
                                                    @Field("userId") String userId);

    /**
     * 获取vip 时间
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/viptime")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> getVipTime(@Field("sign") String sign,
                                    @Field("token") String token,
                                    @Field("userId") String userId);

    /**
     * Sends six fields. The envelope is raw, so no payload type is decoded. The nick is sent as
     * given, and a null one is dropped from the form.
     */
    @POST("https://api.xbaapp.cn/tanpu/gift/buy")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> buyGift(@Field("sign") String sign,
                                 @Field("token") String token,
                                 @Field("giftId") String giftId,
                                 @Field("targetId") String targetId,
                                 @Field("userId") String userId,
                                 @Field("nick") String nick);

    /**
     * The wechatState value is a String that the caller formats itself. The response envelope is
     * raw.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUserDesc/wechatPay")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> payWechat(@Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("userId") String userId,
                                   @Field("wechatState") String wechatState);

    /**
     * Retrofit omits null fields, so a caller can pass null for wechat or qqNum and leave that key
     * out of the request instead of sending it empty.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUserDesc/setWechat")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> setWechat(@Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("userId") String userId,
                                   @Field("wechat") String wechat,
                                   @Field("qqNum") String qqNum);

    /**
     * A body-based call whose response envelope is raw, so callers read only the undecoded
     * envelope.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/diaToMoney")
    ApiCall<BaseObjectBean> diaToMoney(@Body BaseModel request);

    /**
     * Sends four fields with no sign or token. Time is a String, so the caller decides how the
     * duration is formatted.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/callStop")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> stopCall(@Field("otherId") String otherId, @Field("type") String type, @Field("userId") String userId, @Field("time") String time);


    /**
     * 查看TA的微信
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/seeTaWechat")
    ApiCall<BaseObjectBean> seeTaWechat(@Body BaseModel request);

    /**
     * Shares the diaConsRecord path prefix with seeTaWechat and callTa. The raw envelope declares
     * no payload type.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/viewTaVideo")
    ApiCall<BaseObjectBean> viewTaVideo(@Body BaseModel request);

    /**
     * 查看联系方式
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/seeTaContact")
    ApiCall<BaseObjectBean<BaseBean>> seeTaContact(@Body BaseModel request);

    /**
     * The payload decodes as one BaseBean, which callers read after sending the BaseModel.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/getAuthPower")
    ApiCall<BaseObjectBean<BaseBean>> getAuthPower(@Body BaseModel request);


    /**
     * The body-based visitor list under lv2. recordVisitor, by contrast, is a form call on a
     * different visitor path.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/visitor/myVisitorOtherRecord")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyVisitorRecord(@Body BaseModel request);

    /**
     * Pairs with deleteAction. Both send the same five keys, action, sign, token, trendsId and
     * userId, and differ only in path.
     */
    @POST("https://api.xbaapp.cn/tanpu/trendsUserAction/addAction")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> addAction(@Field("action") String action,
                                   @Field("sign") String sign,
                                   @Field("token") String token,
                                   @Field("trendsId") String trendsId,
                                   @Field("userId") String userId);


    /**
     * The same field set as addAction. The action string has to match the one used when the action
     * was added for the two calls to refer to the same thing.
     */
    @POST("https://api.xbaapp.cn/tanpu/trendsUserAction/deleteAction")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> deleteAction(@Field("action") String action,
                                      @Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("trendsId") String trendsId,
                                      @Field("userId") String userId);

    /**
     * A body-based call under makeFriendCard whose payload decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getUserQrCodePush")
    ApiCall<BaseObjectBean<LoginBean>> getUserQrCodePush(@Body BaseModel request);

    /**
     * 获取廖系可聊
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/queryCanChat")
    ApiCall<BaseObjectBean<LoginBean>> queryCanChat(@Body BaseModel request);


    /**
     * 获取个人信息
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/xingBarMyPage")
    ApiCall<BaseObjectBean<LoginBean>> getXingBarMyPage(@Body BaseModel request);

    /**
     * 微信支付下单
     */
    @POST("https://api.xbaapp.cn/tanpu/indent/add")
    ApiCall<BaseObjectBean<LoginBean>> addOrder_wx(@Body BaseModel request);

    /**
     * 支付宝支付下单
     */
    @POST("https://api.xbaapp.cn/tanpu/indent/add")
    ApiCall<BaseObjectBean<LoginBean>> addOrder_alipy(@Body BaseModel request);

    /**
     * Sends only userId. The packages come back as a list of BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/androidDiamondPackage/newSelectAll")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> getDiamondList(@Field("userId") String userId);


    /**
     * Shares the BaseModel-to-list-of-BaseBean shape with getIncom below but posts to a
     * diaConsRecord path.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/diaConsRecord/appUserDiaConsRecord2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getDiaIncom(@Body BaseModel request);


    /**
     * The same request and result types as getDiaIncom, on the getMyBudget path.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/getMyBudget")
    ApiCall<BaseObjectBean<List<BaseBean>>> getIncom(@Body BaseModel request);

    /**
     * Page and rows are ints that Retrofit encodes as decimal strings. The fields appear in
     * parameter order: page, sign, rows, token, userId.
     */
    @POST("https://api.xbaapp.cn/tanpu/manGiftDepot/myGift")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyGifts(@Field("page")int page,
                                                   @Field("sign") String sign,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    /**
     * Pages through gifts without a sign field. The whole page decodes into one LoginBean rather
     * than a list.
     */
    @POST("https://api.xbaapp.cn/tanpu/gift/selectAll")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> selectAllGifts(@Field("page") int page,
                                                   @Field("rows") int rows,
                                                   @Field("token") String token,
                                                   @Field("userId") String userId);

    /**
     * Identical in fields and result type to selectAllGifts and differs only in the selectVip
     * path.
     */
    @POST("https://api.xbaapp.cn/tanpu/gift/selectVip")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> selectVipGifts(@Field("page") int page,
                                                      @Field("rows") int rows,
                                                      @Field("token") String token,
                                                      @Field("userId") String userId);

    /**
     * Sends the same five keys as getMyGifts, but in a different parameter order, so rows comes
     * before sign in the body.
     */
    @POST("https://api.xbaapp.cn/tanpu/manGiftDepot/sended")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>>  getSendedGifts(@Field("page") int page,
                                        @Field("rows") int rows,
                                        @Field("sign") String sign,
                                        @Field("token") String token,
                                        @Field("userId") String userId);
    /**
     * 交换礼物
     */
    @POST("https://api.xbaapp.cn/tanpu/manGiftDepot/exchange")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> exchangeGift(@Field("giftId") String giftId,
                                                 @Field("mobile") String mobile,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * The payload is declared as String, so the converter must be able to decode the data value
     * directly as a string.
     */
    @POST("https://api.xbaapp.cn/tanpu/manGiftDepot/getPrice")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<String>> getGiftPrice(@Field("giftId") String giftId,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);



    /**
     * Has no parameters. Retrofit sends an empty POST body, and the list decodes into DynamicBean
     * items.
     */
    @POST("https://api.xbaapp.cn/tanpu//trends/whoChat")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getWhoChat();

    /**
     * 评论里面的回复
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/getReplyForTrendsComment")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getReplyForTrendsComment(@Body BaseModel request);

    /**
     * 评论里面的回复
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getReplyForCardComment")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getReplyForCardComment(@Body BaseModel request);

    /**
     * Takes the same DynamicModel body type as publishAccompanyTrends but posts to an absolute
     * addTrends2 URL.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/addTrends2")
    ApiCall<BaseObjectBean<DynamicBean>> addDynamic(@Body DynamicModel request);

    /**
     * Despite the method name, the request goes to the getCustom path under kefu, and the reply
     * decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/kefu/getCustom")
    ApiCall<BaseObjectBean<LoginBean>> sendMsgToServer(@Body BaseModel request);

    /**
     * Posts a card comment from a BaseModel. The created comment decodes as a DynamicBean, as
     * addCommtent does for trends.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/addFriendCardComment")
    ApiCall<BaseObjectBean<DynamicBean>> addFriendCardComment(@Body BaseModel request);

    /**
     * 获取邀约卡片信息
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getACard")
    ApiCall<BaseObjectBean<LoginBean>> getCardInfo(@Body BaseModel request);


    /**
     * 添加邀约卡片信息
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/sendMyCard")
    ApiCall<BaseObjectBean<LoginBean>> fabuCard(@Body BaseModel request);

    /**
     * Posts to addCardEnroll. The payload decodes as DynamicBean, unlike baomingChartCardinfo,
     * which decodes LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/addCardEnroll")
    ApiCall<BaseObjectBean<DynamicBean>> baoming(@Body BaseModel request);

    /**
     * Posts to chatEnrollCard with the same BaseModel body type as baoming.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/chatEnrollCard")
    ApiCall<BaseObjectBean<LoginBean>> baomingChartCardinfo(@Body BaseModel request);

    /**
     * 修改邀约卡片信息
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/userSetCard")
    ApiCall<BaseObjectBean<LoginBean>> updateCardinfo(@Body BaseModel request);

    /**
     * 获取邀约卡片信息
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getCardById")
    ApiCall<BaseObjectBean<List<BaseBean>>> seachUserlist(@Body BaseModel request);

    /**
     * 获取首条打招呼图片
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/getOneSayHello")
    ApiCall<BaseObjectBean<List<BaseBean>>> getOneSayHello(@Body BaseModel request);

    /**
     * Posts to oneSayHello. The payload decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/oneSayHello")
    ApiCall<BaseObjectBean<LoginBean>> sayhelloOne(@Body BaseModel request);

    /**
     * Posts to diaUnlockSayHello under the same sayHello prefix as sayhelloOne.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/diaUnlockSayHello")
    ApiCall<BaseObjectBean<LoginBean>> diaOpenChart(@Body BaseModel request);

    /**
     * Posts to addAuthIdCard under the lv2 prefix. The payload decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/authIdCard/addAuthIdCard")
    ApiCall<BaseObjectBean<LoginBean>> cardRenzhen(@Body BaseModel request);


    /**
     * A body call with a raw envelope, so no payload type is decoded.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/setSayHello")
    ApiCall<BaseObjectBean> setSayHello(@Body BaseModel request);

    /**
     * 发送第一条招呼语
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/firstSayHello")
    ApiCall<BaseObjectBean<LoginBean>> sendFirstSayHello(@Body BaseModel request);


    /**
     * 人脸一次认证
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/autoAuthRealPhoto")
    ApiCall<BaseObjectBean<LoginBean>> face_renzheng(@Body BaseModel request);

    /**
     * Posts to getSkillTypeList2. The response is a list of BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getSkillTypeList2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserJineng(@Body BaseModel request);

    /**
     * Posts to getLikeTypeList2, with the same shape as getUserJineng.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/makeFriendCard/getLikeTypeList2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserType(@Body BaseModel request);

    /**
     * miFriends
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/miFriends2")
    ApiCall<BaseObjectBean<List<BaseBean>>> getUserList(@Body BaseModel request);

    /**
     * A body-based friend list that decodes into a list of BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/getMyFriend")
    ApiCall<BaseObjectBean<List<BaseBean>>> getMyFriend(@Body BaseModel request);


    /**
     * Pairs with deleteVideo on the userVideo path. Both take a BaseModel and decode LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/userVideo/addUserVideo")
    ApiCall<BaseObjectBean<LoginBean>> addUserVideo(@Body BaseModel request);

    /**
     * A relative path with a free-form map body. The payload decodes as RedPackTaskBean.
     */
    @POST("lv2/redPackets/addRedPacketMedia")
    ApiCall<BaseObjectBean<RedPackTaskBean>> addRedPacketMedia(@Body HashMap<String, Object> request);

    /**
     * Uses the same relative prefix and result type as addRedPacketMedia. grabRedEnvelope is the
     * absolute-URL, BaseModel variant.
     */
    @POST("lv2/redPackets/grabMediaRedEnvelope")
    ApiCall<BaseObjectBean<RedPackTaskBean>> grabMediaRedEnvelope(@Body HashMap<String, Object> request);

    /**
     * Posts to getAutoSayHelloInfo. The payload decodes as a BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/getAutoSayHelloInfo")
    ApiCall<BaseObjectBean<BaseBean>> getSayHellState(@Body BaseModel request);

    /**
     * Posts to openAutoSayHello with the same types as getSayHellState.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/openAutoSayHello")
    ApiCall<BaseObjectBean<BaseBean>> sayHelloone(@Body BaseModel request);

    /**
     * An absolute URL with a BaseModel body that decodes a DynamicBean. grabMediaRedEnvelope uses
     * a relative path, a map body and a RedPackTaskBean result instead.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/redPackets/grabRedEnvelope")
    ApiCall<BaseObjectBean<DynamicBean>> grabRedEnvelope(@Body BaseModel request);

    /**
     * 获取全局参数
     */
    @POST("https://api.xbaapp.cn/tanpu/globalConfig/get")
    ApiCall<BaseObjectBean<BaseBean>> getGlobal(@Body BaseModel request);

    /**
     * The version payload decodes into a BaseBean built from the body sent.
     */
    @POST("https://api.xbaapp.cn/tanpu/appVersion/getLastVersion")
    ApiCall<BaseObjectBean<BaseBean>> getVersion(@Body BaseModel request);

    /**
     * diamondToSpeakInfo posts to the same URL with the same two fields. Only the declared payload
     * type differs: LoginBean here and DynamicBean there.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHelloTime/diamondToSpeak")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> diamondToSpeak(@Field("userId") String userId,
                                                   @Field("otherId") String otherId);

    /**
     * Sends userId and otherId to speakToTimer. The response envelope is raw.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHelloTime/speakToTimer")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> setHelloTime(@Field("userId") String userId,
                                      @Field("otherId") String otherId);

    /**
     * Uses the same two-field form as setHelloTime, on a sayHello path.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHello/jingLiaoToUser")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> jingLiaoToUser(@Field("userId") String userId,
                                           @Field("otherId") String otherId);


    /**
     * A body-based call whose payload decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHelloTime/userGetSayHelloTime")
    ApiCall<BaseObjectBean<LoginBean>> getUserTime(@Body BaseModel request);

    /**
     * 投诉帖子
     */
    @POST("https://api.xbaapp.cn/tanpu/complaint/addComplaint")
    ApiCall<BaseObjectBean<LoginBean>> complant(@Body BaseModel request);

    /**
     * The form variant for complaints, keyed by trendsId and initiatorId. complant sends a
     * BaseModel body to a different path.
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/updateComplaint")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> updateComplaint(@Field("sign") String sign,
                                            @Field("token") String token,
                                            @Field("trendsId") String trendsId,
                                            @Field("sysNum") String sysNum,
                                            @Field("initiatorId") String initiatorId);

    //getTrendsCoin

    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/trendsCoin")
    ApiCall<BaseObjectBean<LoginBean>> getTrendsCoin(@Body BaseModel request);

    /**
     * Pairs with getTrendsCoin on the trends path. The result here is a list of DynamicBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/getTrendsCoinList")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getTrendsCoinList(@Body BaseModel request);

    /**
     * The same URL and fields as diamondToSpeak. Callers pick this method when they want the
     * payload as DynamicBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/sayHelloTime/diamondToSpeak")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<DynamicBean>> diamondToSpeakInfo(@Field("userId") String userId,
                                                         @Field("otherId") String otherId);


    /**
     * Retrofit appends phone and sysNum, url-encoded, to the query string and leaves out either
     * one if it is null. No body is sent because the method is GET.
     */
    @GET("https://api.xbaapp.cn/tanpu/lv2/appUser/getLoginCode")
    ApiCall<BaseObjectBean<LoginBean>> getLoginCode(@Query("phone") String phone,
                                                 @Query("sysNum") String sysNum);

    /**
     * Identical in parameters to getLoginCode and getRegisterCode. Only the path selects which
     * kind of code is requested.
     */
    @GET("https://api.xbaapp.cn/tanpu/lv2/appUser/getModifyCode")
    ApiCall<BaseObjectBean<LoginBean>> getModifyCode(@Query("phone") String phone,
                                                  @Query("sysNum") String sysNum);

    /**
     * The third of the GET code requests. It has the same phone and sysNum query parameters.
     */
    @GET("https://api.xbaapp.cn/tanpu/lv2/appUser/getRegisterCode")
    ApiCall<BaseObjectBean<LoginBean>> getRegisterCode(@Query("phone") String phone,
                                      @Query("sysNum") String sysNum);


    /**
     * A body-based call that decodes the message list into DynamicBean items.
     */
    @POST("https://api.xbaapp.cn/tanpu/userMassageList/getCommentList")
    ApiCall<BaseObjectBean<List<DynamicBean>>> getCommentMsg(@Body BaseModel request);

    /**
     * 获取同城吸伴
     */
    @POST("https://api.xbaapp.cn/tanpu/userMassageList/getTongCity")
    ApiCall<BaseObjectBean<List<BaseBean>>> getSameCityList(@Body BaseModel request);

    /**
     * Identifies the user by the key id rather than userId. It pairs with selectMyAttention, which
     * has the same five fields.
     */
    @POST("https://api.xbaapp.cn/tanpu/attentionList/selectAMy")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> selectAttention(@Field("page") int page,
                                                       @Field("rows") int rows,
                                                       @Field("sign") String sign,
                                                       @Field("token") String token,
                                                       @Field("id") String id);

    /**
     * The same fields and result as selectAttention, on the selectMyA path instead of selectAMy.
     */
    @POST("https://api.xbaapp.cn/tanpu/attentionList/selectMyA")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> selectMyAttention(@Field("page") int page,
                                                              @Field("rows") int rows,
                                                              @Field("sign") String sign,
                                                              @Field("token") String token,
                                                              @Field("id") String id);

    /**
     * 获取余额
     */
    @POST("https://api.xbaapp.cn/tanpu/drawCash/getBalance")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> getBalance(@Field("token") String token,
                                               @Field("userId") String userId,
                                               @Field("sign") String sign);

    /**
     * The hide flag is a String, so the caller formats the value. The payload decodes as
     * LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUserDesc/setHide")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> setHide(@Field("sign") String sign,
                                               @Field("token") String token,
                                               @Field("userId") String userId,
                                               @Field("hide") String hide);
    /**
     * 提现接口
     */
    @POST("https://api.xbaapp.cn/tanpu/drawCash/add")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> addDrawCash(@Field("sign") String sign,
                                                @Field("token") String token,
                                                @Field("userId") String userId,
                                                @Field("contentNum") String contentNum,
                                                @Field("kind") String kind,
                                                @Field("mobile") String mobile,
                                                @Field("money") String money,
                                                @Field("name") String name);

    /**
     * Thirteen String fields are written in parameter order. The three payImage slots can be
     * passed as null, in which case Retrofit omits them from the form.
     */
    @POST("https://api.xbaapp.cn/tanpu/backMoney/add")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> addBackMoney(@Field("sign") String sign, @Field("token") String token,
            @Field("contentNum") String contentNum, @Field("kind") String kind,
            @Field("userId") String userId, @Field("mobile") String mobile, @Field("money") String money,
            @Field("name") String name, @Field("type") String type, @Field("backContent") String backContent,
            @Field("payImage1") String payImage1, @Field("payImage2") String payImage2, @Field("payImage3") String payImage3);


    /**
     * attentionId is the target and id is the acting user. removeAttention takes the same four
     * keys.
     */
    @POST("https://api.xbaapp.cn/tanpu/attentionList/add")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> addAttention(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("attentionId") String attentionId,
                                      @Field("id") String id);

    /**
     * The same keys as addAttention, with a raw envelope.
     */
    @POST("https://api.xbaapp.cn/tanpu/attentionList/remove")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> removeAttention(@Field("sign") String sign,
                                      @Field("token") String token,
                                      @Field("attentionId") String attentionId,
                                      @Field("id") String id);


    /**
     * Sends only userId and trendsId, with no sign or token. The trend decodes as a DynamicBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/enterOne")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<DynamicBean>> enterOneTrends(@Field("userId") String userId,
                                                     @Field("trendsId") String trendsId);

    /**
     * Sends the key makeFiendSkill exactly as spelled, so the server-side name has to match that
     * spelling.
     */
    @POST("https://api.xbaapp.cn/tanpu/trends/peekOne")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<DynamicBean>> peekOneTrends(@Field("userId") String userId,
                                                    @Field("makeFiendSkill") String makeFiendSkill);

    /**
     * blackId is the target and id is the acting user. The result decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/blackList/add")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> addBlack(@Field("sign") String sign,
                                             @Field("blackId") String blackId,
                                             @Field("token") String token,
                                             @Field("id") String id);

    /**
     * 黑名单列表
     */
    @POST("https://api.xbaapp.cn/tanpu/blackList/selectAll")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<List<BaseBean>>> selectBlackList(@Field("page") int page,
                                                         @Field("rows") int rows,
                                                         @Field("sign") String sign,
                                                         @Field("token") String token,
                                                         @Field("id") String id);

    /**
     * Adds sysNum to the addBlack keys, and its envelope is raw.
     */
    @POST("https://api.xbaapp.cn/tanpu/blackList/delete")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> deleteBlack(@Field("sign") String sign,
                                             @Field("blackId") String blackId,
                                             @Field("token") String token,
                                             @Field("sysNum") String sysNum,
                                             @Field("id") String id);

    /**
     * A relative path that sends only phone and sysNum as form fields.
     */
    @POST("appUser/oneLogin")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> loginOneClick(@Field("phone")String phone,@Field("sysNum")String sysNum);

    /**
     * 密码登录
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/passwordLogin")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> loginByPassword(@Field("equipmentId") String equipmentId,
                                                    @Field("phone") String phone,
                                                    @Field("sign") String sign,
                                                    @Field("type") String type,
                                                    @Field("comeFrom") String comeFrom,
                                                    @Field("sysNum") String sysNum,
                                                    @Field("password") String password);

    /**
     * A body-based call whose payload decodes as LoginBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/logOff")
    ApiCall<BaseObjectBean<LoginBean>> logOff(@Body BaseModel request);


    /**
     * A single form field with no sign or token. A null nick produces an empty form.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/checkNick")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> checkNick(@Field("nick") String nick);

    /**
     * Sends the first password under the key password1, while resetPasswordV2 sends it under
     * password. The remaining keys are the same.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/forgetPassword")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> resetPassword(@Field("phone")String phone,
                                                  @Field("checkCode")String checkCode,
                                                  @Field("password1")String password1,
                                                  @Field("password2")String password2,
                                                  @Field("sysNum")String sysNum,
                                                  @Field("sign")String sign);

    /**
     * Follows the same addr, bucket and key triple plus sign, token and userId as addVoice,
     * addVideo and addRealPhoto. Only the key prefix and the path differ.
     */
    @POST("https://api.xbaapp.cn/tanpu/authHeadImage/addImage")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> addHeadImage(@Field("imageAddr") String imageAddr,
                                                  @Field("imageBucket") String imageBucket,
                                                  @Field("imageKey") String imageKey,
                                                  @Field("sign") String sign,
                                                  @Field("token") String token,
                                                  @Field("userId") String userId);

    /**
     * Sends only userId. The payload decodes as a single BaseBean.
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/getImage")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<BaseBean>> getImage(@Field("userId") String userId);

    /**
     * 音频保存接口
     */
    @POST("https://api.xbaapp.cn/tanpu/authUserVoice/addVoice")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> addVoice(@Field("voiceAddr") String voiceAddr,
                                                 @Field("voiceBucket") String voiceBucket,
                                                 @Field("voiceKey") String voiceKey,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * 视频保存接口
     */
    @POST("https://api.xbaapp.cn/tanpu/authUserVideo/addVideo")
    @FormUrlEncoded
    ApiCall<BaseObjectBean> addVideo(@Field("sign") String sign,
                                  @Field("token") String token,
                                  @Field("userId") String userId,
                                  @Field("videoAddr") String videoAddr,
                                  @Field("videoBucket") String videoBucket,
                                  @Field("videoKey") String videoKey);

    /**
     * Uses the photo variant of the addr, bucket and key triple, in the same parameter order as
     * addHeadImage.
     */
    @POST("https://api.xbaapp.cn/tanpu/authRealPhoto/addPhoto")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> addRealPhoto(@Field("photoAddr") String photoAddr,
                                                 @Field("photoBucket") String photoBucket,
                                                 @Field("photoKey") String photoKey,
                                                 @Field("sign") String sign,
                                                 @Field("token") String token,
                                                 @Field("userId") String userId);

    /**
     * 检测手机号真假
     */
    @POST("https://api.xbaapp.cn/tanpu/appUser/checkPhone")
    @FormUrlEncoded
    ApiCall<BaseObjectBean<LoginBean>> checkPhone(@Field("phone") String phone,
                                               @Field("checkCode") String checkCode,
                                               @Field("sign") String sign);
    /**
     * 修改背景
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/appUser/updateBgImage")
    ApiCall<BaseObjectBean<LoginBean>> updateBgImage(@Body BaseModel request);

    /**
     * 获取动态列表
     */
    @POST("https://api.xbaapp.cn/tanpu/lv2/trends/smGetTrends")
    ApiCall<BaseObjectBean<ArrayList<DynamicBean>>> getSmTrends(@Body HashMap<String, Object> request);



}

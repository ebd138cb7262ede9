/*
 * Holds the server address and the relative endpoint paths the app's network layer requests, plus
 * a few shared authorization and content-type strings. Paths are relative to BaseUrl, and those
 * ending in "/" or "=" or containing %s need the caller to supply an id or other value. lang is
 * the one mutable field, and HttpInterceptor reads it on every request. AppAuthenticator uses
 * REFRESHTOKEN to renew the access token, and getLoginRearHead builds the bearer header from
 * whatever token AppConfig currently holds.
 */
package com.quadetix.xj.network;

import com.quadetix.xj.application.AppConfig;

public class Api {

    /**
     * Ends with a slash, so relative paths without a leading slash resolve under it.
     * HttpInterceptor cuts a fixed-length prefix off every request URL before signing, so changing
     * the length of this address also means changing that cut.
     */
    public static final String BaseUrl="https://app00000000.example/";

    /**
     * REGISTER and REGISTERED both end in app/user/register but differ in prefix, so they resolve
     * to two different endpoints.
     */
    public static final String REGISTER = "app/user/register";

    // ==========================   系统  ==========================
    public static String lang = "zh";
    /**
     * lang, declared above, starts as "zh" and is not final, so it can be reassigned at runtime.
     * zh and en hold the two values shown for it, and HttpInterceptor copies lang into
     * Accept-Language on each request.
     */
    public static String zh = "zh";
    public static String en = "en";

    //登录模块
    public static final String DropOup = "auth/token/logout";
    /**
     * LOGIN and REFRESHTOKEN are the same path. AppAuthenticator tells them apart only by
     * appending grant_type=refresh_token and the stored refresh token as query parameters.
     */
    public static final String LOGIN = "auth/oauth/token";
    public static final String REFRESHTOKEN = "auth/oauth/token";
    public static final String SMSLOGIN = "auth/mobile/token/sms";
    /**
     * A Basic-scheme authorization value fixed at compile time, unlike the Bearer values below
     * that carry the user token.
     */
    public static final String LoginBeforeHead = "Basic CLIENT_CREDENTIALS_PLACEHOLDER";
    /**
     * Evaluated once, when the Api class is first initialized, so it keeps whatever token
     * AppConfig held at that moment, even after AppAuthenticator stores a refreshed one.
     */
    public static final String LoginRearHead = "Bearer " + AppConfig.getToken();

    public static final String REGISTERED = "pictetx/app/user/register";//注册
    /**
     * Same path as CODE_IMAGE, so both names reach one endpoint.
     */
    public static final String VERIFICATIONIMG = "admin/image/code";//验证码接口
    public static final String REGISTER_AGREEMENT = "pictetx/platForm/registerAgreement";//注册协议
    public static final String PLATFORMCOININFO = "pictetx/platForm/app/platformCoinInfo";

    /**
     * Media type string for JSON request bodies, declaring UTF-8 encoding.
     */
    public static final String MEDIA_TYPE_JSON = "application/json; charset=utf-8";


    /**
     * 1、用户  user
     */
    public static final String UserInfo = "pictetx/app/user/info";


    /**
     * 2、基金 fund
     */
    public static final String FundList = "pictetx/app/project/page";
    /**
     * Same prefix as FundList but without the page segment; FundList itself is identical to
     * PROJECTPAGE.
     */
    public static final String FundDetail = "pictetx/app/project";

    /**
     * 4、资产  property
     */
    public static final String Wallet = "pictetx/app/user/asset";
    public static final String WithdrawOrder = "pictetx/app/CnyAddWithdraw";//现金提现下单
    public static final String WithdrawRecord = "pictetx/WithdrawPage";// 提现列表
    public static final String CnyWithDrawInfo = "pictetx/app/CnyWithdrawInfo";// 现金提现信息

    public static final String Message = "pictetx/app/messagePage";


    public static final String AppUpdate         = "pictetx/version/android";        //版本升级

    public static final String UPDATE_Transaction_PWD = "pictetx/app/user/secpwd";
    public static final String UPDATE_PHONE_CODE_PWD = "pictetx/app/user/secpwd/mobile";
    /**
     * Identical path to UPDATE_PHONE_CODE_PWD, so both names reach the same endpoint.
     */
    public static final String UPDATE_CODE_PWD = "pictetx/app/user/secpwd/mobile";

    public static final String UPDATE_LOGIN_PWD = "pictetx/app/user/loginPwd";
    public static final String existSecpwd = "pictetx/app/user/existSecpwd";
    public static final String addSecpwd = "pictetx/app/user/addSecpwd";
    public static final String forgetPassword = "pictetx/app/user/forgetPwd";

    public static final String GET_WITHDRAW_MONEY_INFO = "pictetx/app/withdrawMoney";// 提现信息接口

    public static final String WalletExchange="pictetx/app/wallet/exchange";
    public static final String WalletExchangeDown="pictetx/app/wallet/exchangeDown";
    public static final String WalletAssets="pictetx/app/wallet/assets";
    public static final String WalletAssetsDetails="pictetx/app/walletDetail";
    public static final String WalletExchangeRecord="pictetx/app/wallet/record";

    public static final String Featured="pictetx/app/project/page/jx";//精选基金
    /**
     * Ends in a slash, so whatever is concatenated onto it becomes the final path segment. The
     * same holds for every other path here that ends in "/".
     */
    public static final String FundMessage="pictetx/app/project/beforeBuy/";//买入基金前
    public static final String BuyFund="pictetx/app/contract";//买入基金
    public static final String RealNameMessage="pictetx/app/IdCardInfo";//实名认证信息
    public static final String VerifiedApplication="pictetx/app/certification";//实名认证申请
    //资金相关
    public static final String BillingMessage="pictetx/app/CnyRechargeInfo";//法币/USDT/其他代币   获取账单信息
    /**
     * Differs from BillingMessage only in the Coin versus Cny part of the path, so the two are
     * separate endpoints.
     */
    public static final String CoinRechargeInfo="pictetx/app/CoinRechargeInfo";//法币/USDT/其他代币   获取账单信息
    public static final String CommitRechargeQuest="pictetx/app/BeforeRecharge";//充值前


    public static final String NoticeList="pictetx/app/noticeIndex";//公告列表
    public static final String COMMIT_RECHARGE="pictetx/app/AddRecharge";//提交账单

    public static final String WithDrawMessage="pictetx/app/WithdrawInfo";//获取提现信息
    public static final String BankList="pictetx/app/BankCardList";//银行卡列表
    public static final String AddBank="pictetx/app/AddBankCard";//添加银行卡
    public static final String DeleteBank="pictetx/app/DeleteBankCard";//删除银行卡
    public static final String Email="pictetx/platForm/email";//email获取

    public static final String CoinWithDrawInfo="pictetx/app/CoinWithdrawInfo";//提币信息获取
    public static final String CoinWithdrawOrder="pictetx/app/CoinAddWithdraw";//提币下单

    public static final String PROJECTCATEGORYLIST = "pictetx/app/projectCategory/list";
    /**
     * Same path as FundList.
     */
    public static final String PROJECTPAGE = "pictetx/app/project/page";
    public static final String PROJECTDETAIL = "pictetx/app/project/detail/";
    public static final String PROJECTBUYDETAIL = "pictetx/app/project/buy/detail/";

    public static final String UserCenterBanner = "pictetx/app/user/center/banner";  //个人中心轮播

    //h5
    public static final String h5_LineChart="pictetx/platForm/trendChart";//线型图

    public static final String CnyWithdrawRecord="pictetx/app/CnyWithdrawPage";//提现记录

    public static final String CUSTOMURL = "pictetx/app/dept_ext/keFu";               //客服
    /**
     * HelperList, HelperDetails, InvestmentDetail and JOIN_GROUP start with "/", so as relative
     * URLs they resolve from the host root instead of from BaseUrl's path. Because BaseUrl's path
     * is only "/", both give the same address.
     */
    public static final String HelperList = "/pictetx/app/page/list";                         //帮助列表
    public static final String HelperDetails = "/pictetx/app/page/detail";                    //帮助详情
    public static final String InvestmentDetail = "/pictetx/app/contract/ContractDetail";     //投资详情

    //我的团队
    public static final String TeamList = "pictetx/app/team/results";                         //我的成绩
    public static final String TeamPerformanceList = "pictetx/app/team/teamYeJiUserList/";    //我的业绩列表 及 我的上级
    public static final String TeamPerformanceInfo = "pictetx/app/team/teamYeJiZJ";           //我的业绩详情
    public static final String HotSpotList = "pictetx/app/ArticleIndex";                      //热点
    public static final String MoreHotList = "pictetx/app/ArticlePage";                       //更多热点
    public static final String ArticleDetail = "pictetx/app/ArticleDetail";                       //热点文章详情
    public static final String AdvertisingMessage = "pictetx/CampaignDetail";                       //广告信息

    /**
     * Same path as Im_Group_PT.
     */
    public static final String ORDERPT = "pictetx/app/order/pt";  // 订单 普通库

    /**
     * Carries its whole query string, so it is requested as is, with nothing appended.
     */
    public static final String getVideoInfo = "pictetx/CampaignDetail?code=video";

    /**
     * Same as VERIFICATIONIMG.
     */
    public static final String CODE_IMAGE = "admin/image/code";               //请求图片验证码
    public static final String GETSMSCODE           = "admin/mobile/register/";   //注册时发送验证码
    public static final String LOGINGETSMSCODE      = "admin/mobile/";  //手机登录发送验证码
    public static final String NoticeDetail       = "pictetx/app/DetailNotice";


    public static final String RechargeRecord = "pictetx/app/RechargeLogPage";// 充值记录

    public static final String getNoticeAlert = "pictetx/app/notice/alert";// 公告弹窗
    public static final String noticeAlertRead = "pictetx/app/notice/read";// 公告已读

    public static final String AddressList = "pictetx/AddressList";// 地址列表
    public static final String DeleteAddress = "pictetx/DeleteAddress";// 删除
    public static final String AssAddress = "pictetx/AddAddress";// 添加地址

    public static final String unRead = "pictetx/app/messageCnt";// 未读
    public static final String setUnRead = "pictetx/app/messageRead";// 已读

    public static final String Announcement = "pictetx/app/PageDetail/";// 公告详情

    public static final String FundsRecord = "pictetx/MoneylogPage";// 资金记录

    //币流水
    public static final String CoinWithdrawRecord = "pictetx/app/CoinWithdrawPage";// 币提现流水

    public static final String FundClassification = "pictetx/projectCategory";//基金分类

    public static final String CurrentIn = "pictetx/app/contract/hqb/in";//活期转入
    public static final String CurrentOut = "pictetx/app/contract/hqb/out";//活期转出
    public static final String CurrentIncome = "pictetx/app/contract/hqb/profits";//活期投资收益

    public static final String HQB = "pictetx/app/contract/hqb/countAll";//活期宝 总金额

    public static final String RONG_YUN_KEY = "YOUR_RONG_YUN_APP_KEY";                        //融云APPKEY

    public static final String PoolRecord = "pictetx/app/pool/logs/page";//聚宝池首页 收益记录
    public static final String PoolInfo = "pictetx/app/pool/info";//聚宝池首页 信息
    public static final String PoolSignInfo = "pictetx/app/sign/info";//每日签到 信息
    public static final String PoolSign = "pictetx/app/sign/day";//每日签到
    public static final String PoolProfitsRecord = "pictetx/app/pool/profits";//聚宝池针对 收益记录
    public static final String PoolGetVip = "pictetx/app/pool/vip/day";//vip签到
    public static final String IncomeRecord = "pictetx/app/ProfitsPage";//收益记录
    public static final String WalletDetails = "pictetx/app/WalletLog";//充值提现记录 流水
    public static final String TouZiRecord = "pictetx/app/contract/ContractPage";//投资记录

    public static final String InitiateVerified = "pictetx/smart/verify/init";//实名认证认证申请
    public static final String queryCertification = "pictetx/smart/verify/describe";//查询认证结果

    public static final String NoticePageLIST="pictetx/app/NoticePage";//公告列表

   // 礼包    商城

    public static final String HomeGift = "pictetx/app/GiftIndex";//首页获取积分礼包

    public static final String MallGift = "pictetx/app/GiftPage";//积分礼包列表

    public static final String ExchangeIntegral = "pictetx/ExchangeGift";//兑换 礼物
    public static final String WaitDelivery = "pictetx/ExchangeListD";//待发货列表
    public static final String AlreadyDelivery = "pictetx/ExchangeListY";//已发货列表
    public static final String MallDetail = "pictetx/app/GiftDetail";//详情
    public static final String GiftDetail = "pictetx/manager/exchange/ExDetail";//礼包 详情

    //签到
    public static final String SignIn = "pictetx/app/sign";//签到


    public static final String TeamInfo = "pictetx/app/team/info";//团队信息



    public static final String Im_Group_List="pictetx/app/order/orderInfo";//order group 信息
    public static final String Im_Group_cnt="pictetx/app/order/fenshuH";//order 获取拼团最高分数
    public static final String Im_Group_cnt_limit="pictetx/app/order/cntLimit";//order 获取拼团人数上限

    public static final String Im_Group_order_PT="pictetx/app/order/buyOrder";// 普通拼团
    public static final String Im_Group_order_HG="pictetx/app/order/buyHeOrder";// 和谐拼团

    public final static String Im_Group_Tuan_Record   = "pictetx/app/order/orderRecord";  //拼团 记录
    /**
     * Ends at "id=", so the detail id is appended as the query parameter value.
     * Im_Group_order_detail works the same way with orderNo, and im_friend_search with value.
     * Plain concatenation does not URL-encode the appended value.
     */
    public final static String Im_Group_Tuan_detail   = "pictetx/app/order/orderDetail?id="; //拼团详情
    public final static String Im_Group_order_detail   = "pictetx/app/order/orderInfoDetail?orderNo="; //拼团 订单详情
    public final static String Im_Group_PT   = "pictetx/app/order/pt";  //拼团普通
    public final static String Im_Group_HG   = "pictetx/app/order/hg";  //拼团和谐

    //NEW IM

    public static final String IM_CHECK_FRIEND = "im/friendReq/examine";                      //通过请求

    /**
     * IM paths start with im/ instead of pictetx/, so they resolve to a separate path tree on the
     * same host.
     */
    public static final String IM_FRIEND_LIST = "im/userFriend/List";  //我的好友列表

    public static final String IM_ADD_FRIEND = "im/friendReq/create";                         //添加好友

    public static final String lang_test = "pictetx/test/language";
    /**
     * LONG_INVESTMENT and LongInvestment are distinct fields with different paths (LongAll versus
     * bkjj), even though their names differ only in case.
     */
    public static final String LONG_INVESTMENT  = "pictetx/app/project/page/LongAll";
    public static final String HOTMILL  = "pictetx/app/project/page/hot";
    public static final String LongInvestment  = "pictetx/app/project/page/bkjj";


    public static final String group_create = "im/group/create"; //创建群组

    public static final String group_info = "im/group/";     //群信息
    public static final String group_join = "im/group/join/";//加入群

    public static final String group_logout = "im/group/quit/";//退出群
    public static final String group_del = "im/group/dismiss/";//解散群
    /**
     * Contains the format specifier %s, which must be filled before use. For example,
     * String.format(group_user_list, "42") gives im/group/42/members. group_mute_on and
     * group_mute_off take their group id the same way. Sent unformatted, the literal %s would end
     * up in the path.
     */
    public static final String group_user_list = "im/group/%s/members";//群 用户列表


    public static final String group_remove_member = "im/group/kick";//移除群成员
    public static final String group_add_member = "im/group/add";//添加群成员
    public static final String group_add_manager = "im/group/set_manager";//添加 管理员

    public static final String group_remove_manager = "im/group/remove_manager";//移除群管理员
    public static final String group_name_modify = "im/group/rename";//改名
    public static final String group_modify_notice = "im/group/set_bulletin";//修改公告


    public static final String group_user_info_modify = "im/group/userSetGroup";//修改群信息 我的群昵称
    public static final String group_member_mute = "im/group/setMute_array";//群成员禁言

    public static final String group_mute_on = "im/group/%s/addMute_all";//全员禁言
    public static final String group_mute_off = "im/group/%s/removeMute_all";//解除全员禁言


    public static final String im_search_friend = "im/user/searchUser/";//查找好友

    public static final String im_check_friend_block = "im/user/block/";//拉黑

    public static final String im_friend_new_list = "im/friendReq/List"; //新好友请求


    public static final String im_token = "im/user/token"; //im_token
    public static final String im_user_info = "im/user/"; //user 基本信息


    public static final String im_friend_black_list = "im/userFriend/blockList"; //黑名单
    /**
     * Same base path as im_friend_search, but takes the search value as a path segment instead of
     * as the value query parameter.
     */
    public static final String im_friend_list_search = "im/userFriend/searchFriend/";//左上搜索好友列表

    public static final String im_friend_info = "im/userFriend/friendDetail/"; //好友详情 ,根据好友用户id

    public static final String im_friend_search = "im/userFriend/searchFriend?value="; //搜索好友


    public static final String im_modify_friend_info = "im/userFriend/updateUserFriend"; //修改好友信息

    public static final String user_check_user_set = "pictetx/app/user/checkUserSet"; //检查用户设置


    public static final String PLATFORM_LIST = "pictetx/app/pageList";


    public static final String dailyBonus = "pictetx/user/dailyBonus";

    public static final String levelInfo = "pictetx/user/level/info";

    //等级界面
    public static final String level_info = "pictetx/app/user/grade/info";

    //邀请好友
    public static final String inviteFriends = "pictetx/app/user/popularize";

    //推荐码
    public static final String recommend_code = "pictetx/app/user/recommend/";

    //修改昵称  nickname
    public static final String user_modify_nickname = "pictetx/app/user/updateNickname/";

    //更新用户头像
    public static final String user_update_avatar = "pictetx/app/user/portrait";


    //红包
    public static final String red_create = "pictetx/send/red_envelopes";

    /**
     * red_open and red_info share the prefix pictetx/open/red_envelopes/; red_info inserts detail/
     * before the appended segment.
     */
    public static final String red_open = "pictetx/open/red_envelopes/";


    public static final String red_info = "pictetx/open/red_envelopes/detail/";

    public static final String shareTasks = "pictetx/share/tasks";//获取 分享人任务列表

    public static final String shareCreate = "pictetx/share/create";//生成 分享邀请链接

    public static final String JOIN_GROUP = "/pictetx/app/dept_ext/sheQun";//加入社群

    /**
     * Reads AppConfig.getToken() on every call, so unlike LoginRearHead it carries the latest
     * token, including one stored by AppAuthenticator after a refresh.
     */
    public static String getLoginRearHead() {
        return "Bearer " + AppConfig.getToken();
    }

}

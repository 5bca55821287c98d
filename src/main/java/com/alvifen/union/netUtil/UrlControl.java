/*
 * Holds the server address and the relative endpoint paths the app calls, and turns a path into a
 * full URL. Each path constant starts with the "??" placeholder. getBaseUrl swaps every "??" for
 * the base address, which is read once from the union.base_url system property. getBaseUrlByToken
 * does the same and then swaps each remaining single "?" for a caller-supplied token. Nothing here
 * performs a request; callers pass a constant through one of the two methods before using it.
 */
package com.alvifen.union.netUtil;

public class UrlControl {


    /**
     * Read once when the class is initialised, so setting union.base_url later has no effect; with
     * the property unset the default address is used. No method in this class reassigns it.
     */
    private static  String BASE_URL = System.getProperty("union.base_url", "https://api.example");

    public static String getBASE_URL() {
        return BASE_URL;
    }

    public static String getBaseUrl(String url) {
        url = url.replace("??", getBASE_URL());
        return url;
    }

    public static String getBaseUrlByToken(String token, String url) {
        // The base address must be substituted first; if the single "?" pass ran first, it would
        // turn each "??" into two copies of the token.
        url = getBaseUrl(url);
        // Every "?" still present after the base substitution is replaced by the token, including
        // any inside the base address itself. The endpoint constants below hold "?" only in their
        // leading "??", so for them this step leaves the URL unchanged.
        url = url.replace("?", token);
        return url;
    }

    /**
     * Private with no setter, so it keeps the value "myapp" for as long as the class is loaded.
     */
    private static String app_market_type = "myapp";

    public static String getApp_market_type() {
        return app_market_type;
    }
//    ------------------------------用户登录注册模块----------------------------------------///

    public static String VERTIFYCODE = "??/v1/accounts/opgetverifycode";//验证码
    /**
     * These paths are relative; each must go through getBaseUrl or getBaseUrlByToken before use,
     * or the request target still begins with the literal "??".
     */
    public static String REGISTER = "??/v1/accounts/opregister";// 注册
    public static String LOGIN = "??/v1/accounts/oplogin";//登陆
    public static String SETPWD = "??/v1/accounts/opsetpassword";//设置密码
    public static String FORGETPASSWORD = "??/v1/accounts/opforgetpasswordsave";//忘记密码
    public static String LOGINPHONE = "??/v1/accounts/opcellphonecheck";//验证手机号
    public static String STATRPAGE = "??/v1/accounts/opstartuppage";//启动图片
    public static String WXLOGIN = "??/v1/accounts/opmemberwechatoauth";//微信登录
    public static String WXPHONE = "??/v1/accounts/opmemberbindcellphone";//微信绑定手机号
    public static String VERTIFYPHOENCODE = "??/v1/accounts/opVerifyCode";//短信
    public static String OPBOARDINFPO = "??/v1/home/opboardinfocheck";//发现H5页面
    public static String UPDATEAPK = "??/v1/accounts/opsystemupgrade";//版本更新
    public static String COLLIST = "??/v1/accounts/opprotocollist";//协议列表


    //    ------------------------------用户模块----------------------------------------///
    public static String INVCODE = "??/v1/accounts/opinvitationcodeverify";//邀请码
    public static String FRIENDSHARE = "??/v1/member/opinvitationimagelist";
    public static String FRIENDSHAREADD = "??/v1/member/opinvitationimageadd";//同步分享
    public static String GYSERVICES = "??/v1/accounts/opcontactusinfo";//联系我们
    public static String SETORUPDATAVERTIFYTRPASSWORD = "??/v1//member/opsettranspasswordsave";//设置修改验证功能交易密码
    public static String VERTIFYTRPASSWORD = "??/v1//member/opverifytranspassword";//验证交易密码
    public static String SETPASSWORD = "??/v1/member/opsetpasswordsave";//修改密码
    public static String LOGOUT = "??/v1/member/oploginout";//退出登陆
    public static String ACCOUNTOUT = "??/v1/member/opaccountcancellation";//注销账号
    public static String REALNAMEINFO = "??/v1/member/opgetcertificationinfo";//实名认证信息
    public static String REALNAMEINFOADD = "??/v1/member/opcertificationadd";//实名认证
    public static String SETINVCODE = "??/v1/member/opsetrecommender";//设置推荐人
    public static String EXCLUSCODE = "??/v1/member/opinvitationcodeinfo";//专属邀请码
    public static String SECURITYLIST = "??/v1/member/opsecuritylist";//安全中心
    public static String TRANSACTIONDETAILS = "??/v1/member/optransactionlist";//交易明细列表
    public static String VIPINFO = "??/v1/member/opmemberinfo";//个人基本信息，会员等级
    public static String MYWALLETLIST = "??/v1/member/opintegrallist";//我的钱包列表
    public static String MINEFANS = "??/v1/member/opmemberuserlist";//我的粉丝
    public static String NICKNAMESAVE = "??/v1/member/opsetnicknamesave";//修改昵称
    public static String NSETSEXSAVE = "??/v1/member/opsetsexsave";//修改性别
    public static String UPIMAGE = "??/v1/member/opsetheaderimgsave";//替换头像
    public static String TESTINGINFOADD = "??/v1/member/opcertificationcheck";//实名认证校验
    public static String VIPACCESSTB = "??/v1/member/opmemberaccesstaobaooauthinfo";//淘宝授权

    //    ------------------------------信息模块----------------------------------------///
    public static String HOMEPAGELIST = "??/v1/news/opnewstypelist";//首页二级标题
    public static String TYPELAYOUT = "??/v1/news/opnewslayoutypeslist";//热点，关注，等分类
    public static String FOCUSINGDETAILS = "??/v1/news/opnewsinfo";//热点详情
    public static String FOCUSINGLIST = "??/v1/news/opnewslist";//热点，关注列表
    public static String COLLECT = "??/v1/news/opnewsothersomething";//收藏，点赞，点踩，阅读
    public static String NEWHOME = "??/v1/message/opmessageindex";//消息首页
    public static String NEWSLIST = "??/v1/message/opmessagelistall";//消息列表
    public static String NEWSETTING = "??/v1/message/opmessagesetstatus";//消息设置

//----------------------------------指南星球----------------------------////
    public static String oplotusindex = "??/v1/lotus/oplotusindex";//首页
//----------------------------------baowage----------------------------////
    public static String opnewsringadd = "??/v1/newsring/opnewsringadd";//发表留言
    public static String opnewsringcommentadd = "??/v1/newsring/opnewsringcommentadd";//评论
    public static String opnewsringcommentlist = "??/v1/newsring/opnewsringcommentlist";//回复列表
    public static String opnewsringcommentmorelist = "??/v1/newsring/opnewsringcommentmorelist";//回复详情列表
    public static String opnewsringcomplaint = "??/v1/newsring/opnewsringcomplaint";//举报
    public static String opnewsringindex = "??/v1/newsring/opnewsringindex";//首页
    public static String opnewsringinfo = "??/v1/newsring/opnewsringinfo";//详情
    public static String opnewsringlist = "??/v1/newsring/opnewsringlist";//列表
    public static String opnewsringtopiclist = "??/v1/newsring/opnewsringtopiclist";//留言列表
    public static String opnewsringtopictypelist = "??/v1/newsring/opnewsringtopictypelist";//留言分类列表

//-----------服务中心------------///
    public static String opservicecenter="??/v1/servicecenter/opservicecenter";//首页
    public static String opservicecenterfeedbackadd="??/v1/servicecenter/opservicecenterfeedbackadd";//添加反馈
    public static String opservicecenterfeedbacklist="??/v1/servicecenter/opservicecenterfeedbacklist";//反馈列表
    public static String opservicecenterinfo="??/v1/servicecenter/opservicecenterinfo";//服务中心详情
    public static String opservicecenterpoint="??/v1/servicecenter/opservicecenterpoint";//跑分列表
    public static String opservicecenterproblemtype="??/v1/servicecenter/opservicecenterproblemtype";//问题描述类型列表
    public static String opservicecenterrecord="??/v1/servicecenter/opservicecenterrecord";//跑分

//  ---------------------------------新赏环---------------------------////
    public static String opgoodsmalllist="??/v1/mallyou/opgoodsmalllist";//商品小程序列表

//********************************优选模块************************************////
public static String YXCITY="??/v1/mallyou/opsystemarea";//地域接收
public static String YXTOTALMONEY="??/v1/mallyou/opassetaccountinfo";//获取小程序资产
public static String YXGOODSLIST="??/v1/mallyou/opgoodsmalllist";//商品列表
public static String YXGOODSINFO="??/v1/mallyou/opgoodsmallinfo";//商品详情
public static String YXSEARCH="??/v1/mallyou/opgoodsmallsearch";//商品搜索
public static String YXGOODSSET="??/v1/mallyou/opgoodscartset";//立即购买
public static String YXSPECTYPE="??/v1/mallyou/opgoodsspectype";//商品详情规格
public static String YXSPECDETAIL="??/v1/mallyou/opgoodsspecdetail";//规格详情
public static String YXCARTADD="??/v1/mallyou/opgoodscartadd";//加入购物车
public static String YXCARTDEL="??/v1/mallyou/opgoodscartdelete";//删除购物车商品
public static String YXCARTLIST="??/v1/mallyou/opgoodscartlist";//购物车列表
/**
 * Order creation and payment in this group sit under /v1/payyou, while the other paths here use
 * /v1/mallyou.
 */
public static String YXPLACEORDER="??/v1/payyou/opunionpaymakeordernew";//创建订单
public static String YXADDRESSADD="??/v1/mallyou/opaddressadd";//添加收货地址
public static String YXADDRESSEDIT="??/v1/mallyou/opaddresssave";//编辑收货地址
public static String YXADDRESSDEL="??/v1/mallyou/opaddressdelete";//删除地址
public static String YXADDRESSLIST="??/v1/mallyou/opaddresslist";//地址列表
public static String YXPAYMCH="??/v1/payyou/opunionpaymch";//优选支付
public static String YXSUREORDER="??/v1/mallyou/opordermallconfirm";//优选确认订单
    public static String YXSUBMITORDER="??/v1/mallyou/opordermallsubmit";//优选提交订单
    public static String YXORDERLIST="??/v1/mallyou/opordermalllist";//订单列表
    public static String YXORDERINFO="??/v1/mallyou/opordermallinfo";//订单详情(包含物流信息)
    public static String YXORDERSETING="??/v1/mallyou/opordermallset";//订单设置(取消,查看物流,查看订单,确认收货)
    public static String YXSURE="??/v1/mallyou/opordermallreceipt";//优选确认收货
public static String YXYSHOPUWLIU="??/v1/mallyou/opordermallexpressdelivery";//获取物流信息

    public static String MINIIMG="??/v1/mallyou/opGoodsCreateMiniImg";//生成小程序图片

    public static String TOBESHIPPEDINFOLIST="??/v1/mallyou/opordermallrefundinfo";//退货原因

    public static String SUBMITTOBESHIPPEDINFOLIST="??/v1/mallyou/opordermallrefundsave";//提交退货原因

    public static String MODIFYADDRESSINFOLIST="??/v1/mallyou/opordermalladdressinfo";//修改收货地址

    public static String SUBMITMODIFYADDRESSINFOLIST="??/v1/mallyou/opordermalladdresssave";//修改收货地址保存

    public static String OPsmartranchservice="??/v1/smartranch/opsmartranchservice";//采牧果农

    public static String OPAIDDRESSCHECK="??/v1/mallyou/opaiaddresscheck";//地址校验

    /**
     * The MY* address paths use the /v1/mall prefix, unlike the /v1/mallyou address paths of the
     * YX* constants above, so the two sets call different endpoints.
     */
    public static String MYADDRESSLIST="??/v1/mall/opaddresslist";//地址管理列表

    public static String MYADDADDRESS="??/v1/mall/opaddressadd";//地址管理添加

    public static String MYEDITADDRESS="??/v1/mall/opaddresssave";//地址管理编辑保存

    public static String MYDEFAULT="??/v1/mall/opaddressset";//设为默认

    public static String MYDEADDRESS="??/v1/mall/opaddressdelete";//删除地址

    public static String MYCITY="??/v1/mall/opsystemarea";//地区管理

    /**
     * The two payment paths here use the /unionpay/unionpay prefix with no /v1 segment.
     */
    public static String PAYLIST="??/unionpay/unionpay/oppaytypelist";//支付类型列表


    public static String CPPay="??/unionpay/unionpay/opunionpay";//收银台



    public static String GRSUREORDER="??/v1/fightgroup/opfightgrouporderconfirm";//拼团订单确认

    public static String GRSUBMITORDER="??/v1/fightgroup/opfightgroupordersubmit";//拼团订单提交

    public static String GOODSOUTOFSTOCKSUBMIT="??/v1/mallyou/opgoodsoutofstocksubmit";//提交缺少的货品编号

}

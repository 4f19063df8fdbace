package com.norlemex.estore.http;

import com.norlemex.estore.data.bean.AccountDetailBean;
import com.norlemex.estore.data.bean.AddCardBean;
import com.norlemex.estore.data.bean.AppUpdateBean;
import com.norlemex.estore.data.bean.ArticleBean;
import com.norlemex.estore.data.bean.AutoMaticSearchBean;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.bean.CodeForDownBean;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.CouponByStatusBean;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.bean.DealDetailRecordBean;
import com.norlemex.estore.data.bean.DefaultBankBean;
import com.norlemex.estore.data.bean.FinancialGuranteeNewBean;
import com.norlemex.estore.data.bean.FindPasswordBean;
import com.norlemex.estore.data.bean.FindPwdsendCodeBean;
import com.norlemex.estore.data.bean.LoanMallNewBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginOutBean;
import com.norlemex.estore.data.bean.LoginSendCodeBean;
import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.data.bean.MySalesBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.OrderNewsByProductBean;
import com.norlemex.estore.data.bean.OrderRemoveBean;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.data.bean.PayMyOrderDepositBean;
import com.norlemex.estore.data.bean.PermissionCheckBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.ProductCountBean;
import com.norlemex.estore.data.bean.ProductListBean;
import com.norlemex.estore.data.bean.ResetPayPwdBean;
import com.norlemex.estore.data.bean.ResetPaymentPwdBean;
import com.norlemex.estore.data.bean.ResetPwdSendCodeBean;
import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.data.bean.SetMsgStateBean;
import com.norlemex.estore.data.bean.StoreDetailBean;
import com.norlemex.estore.data.bean.SubRechargeByAlipayBean;
import com.norlemex.estore.data.bean.SubRechargeByBankBean;
import com.norlemex.estore.data.bean.SubmitMySalesBean;
import com.norlemex.estore.data.bean.SubmitMySalescomBean;
import com.norlemex.estore.data.bean.SysMessageBean;
import com.norlemex.estore.data.bean.TestCodeForDown;
import com.norlemex.estore.data.bean.UpdateLoginPasswordBean;
import com.norlemex.estore.data.bean.UpdateMemberBean;
import com.norlemex.estore.data.bean.UploadImagebean;
import com.norlemex.estore.data.bean.UserStatusBean;
import com.norlemex.estore.data.bean.VerificationBean;
import com.norlemex.estore.data.bean.VoucherUserBean;
import com.norlemex.estore.data.bean.WithdrawBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface API {

    /*基础Api*/
    interface BaseApi {


        /**
         * 上传图片
         *
         * @param part
         * @param file
         * @return {@link UploadImagebean }
         */
        @Multipart
        @POST("/mSalesComplaintAct/uploadImage.jspx")
        Observable<UploadImagebean> uploadImage(@Part("description") String part, @Part MultipartBody.Part file);
    }


    /*登录注册Api*/
    interface UserApi {

        /**
         * 用户密码登陆
         *
         * @param username 用户名
         * @param password 密码
         * @return {@link LoginBean }
         */
        @FormUrlEncoded
        @POST("/mLoginAct/login.jspx")
        Observable<LoginBean> loginByPwd(@Query("username") String username, @Field("password") String password);

        /**
         * 验证码登录
         */
        @GET("/mLoginAct/sendCodeV2.jspx")
        Observable<LoginSendCodeBean> getLoginCode(@Query("phone") String phone);

        /**
         * 验证码登录
         */
        @GET("/mLoginAct/codeLoginV2.jspx")
        Observable<LoginBean> loginByCode(@Query("mobile") String mobile, @Query("code") String code, @Query("ip") String ip);


        /**
         * 获取注册验证码
         *
         * @param phone 电话
         * @return {@link VerificationBean }
         */
        @GET("/mRegisterAct/sendPhoneCode.jspx")
        Observable<VerificationBean> getCode(@Query("phone") String phone);


        /**
         * 注册
         *
         * @param phone     电话
         * @param phoneCode 验证码
         * @param password  密码
         * @param username  用户名
         * @return {@link LoginBean }
         */
        @FormUrlEncoded
        @POST("/mRegisterAct/register.jspx")
        Observable<LoginBean> userRegister(@Query("phone") String phone, @Query("phoneCode") String phoneCode, @Field("password") String password, @Query("username") String username);

        /**
         * 忘记密码获取验证码
         *
         * @param phone 电话
         * @return {@link FindPwdsendCodeBean }
         */
        @GET("/mAccount/findPwdsendCode.jspx")
        Observable<FindPwdsendCodeBean> getForgetPswCode(@Query("phone") String phone);

        /**
         * 找回密码
         *
         * @param phone 电话
         * @param code  短信验证码
         * @param newPwd    新密码
         * @return {@link FindPasswordBean }
         */
        @FormUrlEncoded
        @POST("/mAccount/updateLoginPasswordV2.jspx")
        Observable<FindPasswordBean> findPassword(@Query("phone") String phone, @Query("code") String code, @Field("newPwd") String newPwd);

        /**
         * 退出
         *
         * @return {@link LoginOutBean }
         */
        @GET("/mLoginAct/logout.jspx")
        Observable<LoginOutBean> loginOut();

    }

    /*首页Api*/
    interface HomeApi {


        /**
         * 提交快速出售
         *
         * @param phone   手机
         * @param shopUrl
         * @param type
         * @return {@link CommonBean }
         */
        @POST("/submitFastSale.jspx")
        Observable<CommonBean> getSubmitFastSale(@Query("phone") String phone, @Query("shop_url") String shopUrl, @Query("type") String type);


        /**
         * 营销活动
         *
         * @param id 活动id
         * @return {@link ArticleBean }
         */
        @GET("/mArticleAct/getArticle.jspx")
        Observable<ArticleBean> getArticle(@Query("channelId") int id);


        /**
         * 全局更新
         *
         * @return {@link AppUpdateBean }
         */
        @GET("/mAppUpdateAct/appUpdate.jspx")
        Observable<AppUpdateBean> appUpdate();


        /**
         * 产品信息
         *
         * @param productId
         * @param memberId
         * @return {@link StoreDetailBean }
         */
        @GET("/mProductAct/findProductById.jspx")
        Observable<StoreDetailBean> findProductById(@Query("productId") String productId, @Query("memberId") String memberId);

        /*首页产品列表*/
        @GET("/mProductAct/getProductPage.jspx")
        Observable<BuyCarProductListBean> getProductPage(@Query("pageNo") int page_num, @Query("pageSize") int page_size, @Query("type") String search, @Query("orderBy") String sort_order, @Query("name") String title, @Query("saleType") String salesType, @Query("brandId") String brandId, @Query("prop4") String pro4Max, @Query("prop5") String pro5, @Query("prop2") String year, @Query("province") String province, @Query("minPrice") String minPrice, @Query("maxPrice") String maxPrice, @Query("minProp1") String minProp1, @Query("maxProp1") String maxProp1, @Query("memberId") String member_id, @Query("is_take") String is_take, @Query("sbzr") String sbzr, @Query("is_ybnsr") String is_ybnsr, @Query("region") String region,@Query("sptype") String sptype);

        /*首页品牌列表*/
        @GET("/mProductAct/getProductTags.jspx")
        Observable<ProductListBean> getProductTags();


        /*查找条数*/
        @GET("/mProductAct/getProductCount.jspx")
        Observable<ProductCountBean> getProductCount();

        /*默认查找*/
        @GET("/mProductAct/defaultProduct.jspx")
        Observable<BuyCarProductListBean> getDefaultProduct(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


        /*自动搜索*/
        @GET("/mProductAct/automaticSearch.jspx")
        Observable<AutoMaticSearchBean> getAutomaticSearch(@Query("type") String type, @Query("searchName") String text, @Query("pageNo") int page_num, @Query("pageSize") int page_size);

        /*提交砍价*/
        @GET("/mBargainPriceAct/submitBargainPrice.jspx")
        Observable<CommonBean> submitBargainPrice(@Query("memberId") String memberId,@Query("bargain_tel") String bargainTel, @Query("submit_price") String submitPrice, @Query("product_id") String productId);

        /*添加入住申请*/
        @GET("/mSettleInProductAct/addApply.jspx")
        Observable<CommonBean> getAddApply(@Query("username") String truename, @Query("mobile") String phone, @Query("qq") String qq, @Query("needs") String need);


        /*添加预约购车*/
        @GET("/mArtificialAct/salerHelpSearch.jspx")
        Observable<CommonBean>  getAlerHelpSearch(@Query("memberId") String memberId, @Query("member_qq") String username, @Query("member_tel") String phone,
                                             @Query("categoryId") String typePath, @Query("brandId") String brandId, @Query("sptype") String sptype);


        /*添加首页订阅电话*/
        @GET("/mOrderNews/addOrderNews.jspx")
        Observable<OrderNewsBean> addOrderNews(@Query("productId") String id, @Query("memberId") String memberId, @Query("type") String type, @Query("myProductId") String myProductId);

        /*付款*/
        @GET("/mOrderNews/preparePay.jspx")
        Observable<PreParePayBean> getPreparePay(@Query("orderId") String orderId,@Query("memberId") String memberId);

        /*判断能否支付保证金*/
        @FormUrlEncoded
        @POST("/mOrderNews/payMyOrderNewOther.jspx")
        Observable<CommonCodeBean> payMyOrderNewOther(@Query("orderId") String id,@Query("memberId") String mId,@Query("couponIds") String str, @Query("payPrice") String price, @Query("voucher") String integralValue, @Field("payPassword") String inputPwwod);

        /*判断能否支付淘宝分期*/
        @FormUrlEncoded
        @POST("/mOrderNews/payMyOrderNewTaoBao.jspx")
        Observable<CommonCodeBean> payMyOrderNewTaoBao(@Query("orderId") String id,@Query("memberId") String mId,@Query("couponIds") String str, @Query("payPrice") String price, @Query("voucher") String integralValue, @Field("payPassword") String inputPwwod);

        /*判断能否支付天猫分期*/
        @FormUrlEncoded
        @POST("/mOrderNews/payMyOrderNewTianMao.jspx")
        Observable<CommonCodeBean> payMyOrderNewTianMao(@Query("orderId") String id,@Query("memberId") String mId,@Query("couponIds") String str, @Query("payPrice") String price, @Query("voucher") String integralValue, @Field("payPassword") String inputPwwod);

        /*优惠券列表*/
        @GET("/mShopCoupon/myCouponByStatus.jspx")
        Observable<CouponDetailBean> myCouponByStatus(@Query("memberId") String memberId, @Query("pageNo") String pageNo, @Query("status") String status);
    }


    interface MineApi {

        /**
         * 添加银行卡
         *
         * @param memberId  用户ID
         * @param khName    开卡人
         * @param bankId    银行id
         * @param bankBranch 开户分行名称
         * @param cardNum   卡号
         * @return {@link AddCardBean }
         */
        @GET("/mBankCard/addCard.jspx")
        Observable<AddCardBean> addCard(@Query("memberId") int memberId, @Query("khName") String khName, @Query("bankId") int bankId, @Query("bankBranch") String bankBranch, @Query("cardNum") String cardNum);

        /**
         * 设置默认银行卡
         *
         * @param memberId 用户ID
         * @param cardId   卡ID
         * @return {@link DefaultBankBean}
         */
        @GET("/mBankCard/setDefault.jspx")
        Observable<DefaultBankBean> setDefaultBank(@Query("memberId") int memberId, @Query("cardId") int cardId);

        /**
         * 银行卡列表
         *
         * @param memberId 用户ID
         * @return {@link BankCardBean}
         */
        @GET("/mBankCard/getCard.jspx")
        Observable<BankCardBean> getCard(@Query("memberId") int memberId);

        /**
         * 用户基金查询
         *
         * @param memberId 用户ID
         * @return {@link AccountDetailBean}
         */
        @GET("/mAccount/getAccountDetail.jspx")
        Observable<AccountDetailBean> getAccountDetail(@Query("memberId") int memberId);


        /**
         * 提现
         *
         * @param memberId   用户ID
         * @param chargeMoney 金额
         * @param payPassword 支付密码
         * @return {@link WithdrawBean }
         */
        @FormUrlEncoded
        @POST("/mShopWithdraw/withdraw.jspx")
        Observable<WithdrawBean> withdraw(@Query("memberId") int memberId, @Query("chargeMoney") double chargeMoney, @Field("payPassword") String payPassword);

        /**
         * 支付宝转账
         *
         * @param memberId 会员ID
         * @param payMoney 金额
         * @param payDate  日期
         * @param payName  姓名
         * @param payNo    帐号
         * @param payNote  备注
         * @return {@link SubRechargeByAlipayBean }
         */
        @GET("/mShopRechargeAct/subRechargeByAlipay.jspx")
        Observable<SubRechargeByAlipayBean> subRechargeByAlipay(@Query("memberId") int memberId, @Query("payMoney") double payMoney, @Query("payDate") String payDate, @Query("payName") String payName, @Query("payNo") String payNo, @Query("payNote") String payNote);


        /**
         * 银行转账
         *
         * @param memberId 会员ID
         * @param bankNo       银行帐号
         * @param bankName   银行名称
         * @param payMoney  转账金额
         * @param payDate    转账日期
         * @param payUsername  转账人姓名
         * @param payNote        备注
         * @param partFile 凭证图片
         * @return {@link SubRechargeByBankBean }
         */
        @Multipart
        @POST("/mShopRechargeAct/subRechargeByBank.jspx")
        Observable<SubRechargeByBankBean> subRechargeByBank(@Query("memberId") int memberId, @Query("bankNo") String bankNo, @Query("bankName") String bankName, @Query("payMoney") String payMoney, @Query("payDate") String payDate, @Query("payUsername") String payUsername, @Query("payNote") String payNote, @Part MultipartBody.Part partFile);


        /**
         * 充值记录/提现记录、优惠记录
         *
         * @param memberId 会员ID
         * @param direct    记录方向
         * @param type     记录类型
         * @param pageNo   分页码
         * @param pageSize 页面大小
         * @return {@link DealDetailRecordBean }
         */
        @GET("/mShopDealDetail/dealDetailRecord.jspx")
        Observable<DealDetailRecordBean> getDealDetailRecord(@Query("memberId") int memberId, @Query("direct") int direct, @Query("type")int type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


        /**
         * 获取用户状态
         *
         * @param memberId 会员ID
         * @return {@link UserStatusBean }
         */
        @GET("/mLoginAct/userStatus.jspx")
        Observable<UserStatusBean> getUserStatus(@Query("memberId") int memberId);

        /**
         * 订单记录
         *
         * @param memberId  用户ID
         * @param categoryId 分类ID
         * @param pageNo    分页码
         * @param pageSize  页面大小
         * @param orderStatus 分类订单状态
         * @return {@link OrderStoreBean }
         */
        @GET("/mOrderNews/myOrderByStatus.jspx")
        Observable<OrderStoreBean> getMyOrderData(@Query("memberId") int memberId, @Query("categoryId") String categoryId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("orderStatus") Integer orderStatus);


        /**
         * 移除订单
         *
         * @param orderId 订单号ID
         * @return {@link OrderRemoveBean }
         */
        @GET("/mOrderNews/myOrderRemove.jspx")
        Observable<OrderRemoveBean> myOrderRemove(@Query("orderId") int orderId);


        /**
         * 金融保证金支付
         *
         * @param memberId   用户ID
         * @param orderId     订单ID
         * @param couponIds 优惠卷
         * @param payPrice   支付价格
         * @param payGuranPrice   支付保证金金额
         * @param voucher  代金券
         * @param payPassword 支付密码
         * @return {@link FinancialGuranteeNewBean }
         */
        @FormUrlEncoded
        @POST("/mOrderNews/payFinancialGuranteeNew.jspx")
        Observable<FinancialGuranteeNewBean> payFinancialGuranteeNew(@Query("memberId") int memberId, @Query("orderId") int orderId, @Query("couponIds") Integer couponIds, @Query("payPrice") double payPrice, @Query("payGuranPrice") int payGuranPrice, @Query("voucher") Integer voucher,@Field("payPassword") String payPassword);


        /**
         * 金融保证金支付(其他)
         *
         * @param memberId   用户ID
         * @param orderId     订单ID
         * @param couponIds 优惠卷
         * @param payPrice   支付价格
         * @param payGuranPrice   支付保证金金额
         * @param voucher  代金券
         * @param payPassword 支付密码
         * @return {@link FinancialGuranteeNewBean }
         */
        @FormUrlEncoded
        @POST("/mOrderNews/payFinancialGuranteeNewOther.jspx")
        Observable<FinancialGuranteeNewBean> payFinancialGuranteeNewOther(@Query("memberId") int memberId, @Query("orderId") int orderId, @Query("couponIds") Integer couponIds, @Query("payPrice") double payPrice, @Query("payGuranPrice") int payGuranPrice, @Query("voucher") Integer voucher,@Field("payPassword") String payPassword);


        /**
         * 保证金支付
         *
         * @param orderId     订单ID
         * @param mId   用户ID
         * @param payPrice   支付金额
         * @param password 支付密码
         * @return {@link PayMyOrderDepositBean }
         */
        @FormUrlEncoded
        @POST("/mOrderNews/payMyOrderDeposit.jspx")
        Observable<PayMyOrderDepositBean> payMyOrderDeposit(@Query("orderId") int orderId, @Query("memberId") int mId, @Query("payPrice") double payPrice, @Field("password") String password);


        /**
         * 天猫支付宝贷款
         *
         * @param orderId  订单ID
         * @param memberId 账户ID
         * @param payPassword 支付密码
         * @return {@link LoanMallNewBean }
         */
        @FormUrlEncoded
        @POST("/mOrderNews/alipayLoanMallNew.jspx")
        Observable<LoanMallNewBean> alipayLoanMallNew(@Query("orderId") int orderId, @Query("memberId") int memberId, @Field("payPassword") String payPassword);


        /**
         * 其他支付宝贷款
         *
         * @param orderId  订单ID
         * @param memberId 账户ID
         * @param payPassword 支付密码
         * @return {@link LoanMallNewBean }
         */
        @FormUrlEncoded
        @POST("/mOrderNews/alipayLoanMallNewOther.jspx")
        Observable<LoanMallNewBean> alipayLoanMallNewOther(@Query("orderId") int orderId, @Query("memberId") int memberId, @Field("payPassword") String payPassword);

        /**
         * 淘宝支付宝贷款
         *
         * @param orderId  订单ID
         * @param memberId 账户ID
         * @return {@link LoanMallNewBean }
         */
        @GET("/mOrderNews/alipayLoanTaoBao.jspx")
        Observable<LoanMallNewBean> alipayLoan(@Query("orderId") int orderId, @Query("memberId") int memberId);


        /**
         * 权限检查
         *
         * @param day 天数
         * @return {@link PermissionCheckBean }
         */
        @GET("permissionCheck.jspx")
        Observable<PermissionCheckBean> permissionCheck(@Query("day") int day);

        /**
         * 更换手机号  发送验证码
         * @param oldphone 原手机号码
         * @param phone 手机号码
         */
        @GET("/mLoginAct/sendCodeForUp.jspx")
        Observable<CodeForDownBean> sendCodeForUp(@Query("oldPhone") String oldphone, @Query("phone") String phone);

        /**
         * 更换手机号  校验验证码
         *
         * @param oldphone 原手机号码
         * @param mobile 手机号码
         * @param code   验证码
         */
        @GET("/mLoginAct/testCodeForUp.jspx")
        Observable<TestCodeForDown> testCodeForUp(@Query("oldPhone") String oldphone, @Query("mobile") String mobile, @Query("code") String code);


        /**
         * 发送验证码
         * @param phone 手机号码
         * @return {@link CodeForDownBean }
         */
        @GET("/mLoginAct/sendCodeForDown.jspx")
        Observable<CodeForDownBean> sendCodeForDown(@Query("phone") String phone);

        /**
         * 校验验证码
         * @param mobile 手机号码
         * @param code   验证码
         * @return {@link TestCodeForDown }
         */
        @GET("/mLoginAct/testCodeForDown.jspx")
        Observable<TestCodeForDown> testCodeForDown(@Query("mobile") String mobile, @Query("code") String code);


        /**
         * 设置消息状态
         *
         * @param id id
         * @return {@link SetMsgStateBean }
         */
        @GET("/mSysMessage/setState.jspx")
        Observable<SetMsgStateBean> seMsgState(@Query("id")int id);

        /**
         * 我的卖车列表
         *
         * @param id id
         * @return {@link MySalesBean }
         */
        @GET("/mSalesFrontAct/getMySales.jspx")
        Observable<MySalesBean> getMySales(@Query("memberId") int id);


        /**
         * 提交卖车申请
         *
         * @param id id
         * @return {@link SubmitMySalesBean }
         */
        @GET("/mSalesFrontAct/submitMySales.jspx")
        Observable<SubmitMySalesBean> submitMySales(@Query("memberId") int id);

        /**
         * 提交卖车投诉接口
         *
         * @param id
         * @param adminId
         * @param description
         * @param img1
         * @param img2
         * @param img3
         * @param img4
         * @param img5
         * @return {@link SubmitMySalescomBean }
         */
        @GET("/mSalesComplaintAct/complaint/submitMySalescomplaint.jspx")
        Observable<SubmitMySalescomBean> submitMySalescomplaint(@Query("memberId") int id,@Query("adminId") String adminId,@Query("complaint_description") String description,@Query("img1") String img1,@Query("img2") String img2,@Query("img3") String img3,@Query("img4") String img4,@Query("img5") String img5);


        /**
         * 修改密码
         *
         * @param phone 电话
         * @param code  验证码
         * @param newPwd    新密码
         * @return {@link UpdateLoginPasswordBean }
         */
        @FormUrlEncoded
        @POST("/mAccount/updateLoginPasswordV2.jspx")
        Observable<UpdateLoginPasswordBean> updateLoginPassword(@Query("phone") String phone, @Query("code") String code, @Field("newPwd") String newPwd);

        /**
         * 修改会员信息
         *
         * @param name
         * @param idNum
         * @param memberId
         * @param phoneNum
         * @return {@link UpdateMemberBean }
         */
        @GET("/mAccount/updateMember.jspx")
        Observable<UpdateMemberBean> updateMember(@Query("name") String name, @Query("IDNum") String idNum, @Query("memberId") String memberId, @Query("phoneNum") String phoneNum);

        /**
         * 忘记支付密码发送验证码
         * @param memberId 用户id
         */
        @GET("/mAccount/paymentPwdSendCode.jspx")
        Observable<ResetPayPwdBean> getResetPayPwdSendCode(@Query("memberId") int memberId);

        /**
         * 设置支付密码接口
         * @param code            验证码
         * @param payment         支付密码
         * @param memberId        用户id
         */
        @FormUrlEncoded
        @POST("/mAccount/paymentPwd.jspx")
        Observable<ResetPaymentPwdBean> resetPaymentPwd(@Query("memberId") int memberId, @Field("payment") String payment, @Query("code") String code);

        /**
         * 忘记登录密码发送验证码
         * @param phone 电话
         */
        @GET("/mAccount/findPwdsendCode.jspx")
        Observable<ResetPwdSendCodeBean> getResetPwdSendCode(@Query("phone") String phone);


        /**
         * 优惠卷
         * @param memberId        用户id
         * @param pageNum        页数
         * @param taskCode        0:未使用 1 已使用,过期2
         */
        @GET("/mShopCoupon/myCouponByStatus.jspx")
        Observable<CouponByStatusBean> getCouponData(@Query("memberId") int memberId, @Query("pageNo") int pageNum, @Query("status") String taskCode);


        /**
         * 代金券使用明细列表
         * @param memberId        用户id
         * @param type            类型
         * @param sign            标识
         * @param pageNum         页数
         * @param pageSize        页面大小
         */
        @GET("/mVoucherUseDetail/voucherUseDetailPage.jspx")
        Observable<VoucherUserBean> getVoucherUserPage(@Query("memberId") int memberId, @Query("type") String type, @Query("sign") String sign, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


        /**
         * 系统消息
         * @param memberId        用户id
         * @param type            消息类型
         * @param pageNo         页码
         * @param pageSize        页面大小
         */
        @GET("/mSysMessage/getSysMessageV2.jspx")
        Observable<SysMessageBean> getSysMessage(@Query("memberId") int memberId, @Query("type") Integer type, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        /**
         * 按产品获取订单信息
         * @param productId        产品id
         */
        @GET("/mOrderNews/getOrderNewsByProductIdV2.jspx")
        Observable<OrderNewsByProductBean> getOrderNewsByProductId(@Query("productId")int productId);

        /**
         * 获取我的卖车订单
         * @param memberId        用户id
         * @param categoryId      分类ID
         * @param pageNo         页码
         * @param pageSize        页面大小
         * @param orderStatus     订单状态
         */
        @GET("/mOrderNews/mySaleOrderByOrder.jspx")
        Observable<SaleOrderByOrderBean> getMySaleOrderByOrder(@Query("memberId") int memberId, @Query("categoryId") String categoryId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("status") Integer orderStatus);

        /**
         * 获取我的在售产品
         * @param memberId        用户id
         * @param typeStatus      类型状态
         * @param pageNo         页码
         * @param pageSize        页面大小
         */
        @GET("/mProductAct/getMySaleProduct.jspx")
        Observable<MySaleProductBean>   getMySaleProduct(@Query("memberId") int memberId, @Query("typeStatus") Integer typeStatus, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);
    }

}

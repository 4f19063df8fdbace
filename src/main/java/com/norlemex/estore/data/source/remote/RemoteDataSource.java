package com.norlemex.estore.data.source.remote;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.norlemex.estore.AndroidApplication;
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
import com.norlemex.estore.data.request.AddApplyBean;
import com.norlemex.estore.data.request.HelpMeFindStoreBean;
import com.norlemex.estore.data.source.DataSource;
import com.norlemex.estore.http.API;
import com.norlemex.estore.http.CustomGsonConverterFactory;
import com.norlemex.estore.http.HeaderParamIntercept;
import com.norlemex.estore.http.PublicParamIntercept;
import com.norlemex.estore.http.URLConfig;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Single DataSource over one shared Retrofit instance. Each method only forwards its arguments to
 * an API interface and returns the Retrofit-built Observable, so no request is sent until a caller
 * subscribes.
 */
public class RemoteDataSource implements DataSource{
    private static volatile RemoteDataSource INSTANCE;
    private Retrofit retrofit;

    private RemoteDataSource() {
        if (retrofit == null) {
            HttpLoggingInterceptor horLogInterceptor = new HttpLoggingInterceptor();
            horLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added.
            // PublicParamIntercept sees the request before HeaderParamIntercept, and the debug
            // logger added after both logs the request with their changes already applied.
            builder.addInterceptor(new PublicParamIntercept());
            builder.addInterceptor(new HeaderParamIntercept());

            // BODY level logs complete request and response bodies, so in debug builds every form
            // field passed through this class, passwords and SMS codes included, reaches the log.
            if (AndroidApplication.isDebug()) {
                builder.addInterceptor(horLogInterceptor);
                // Stetho is a network interceptor, so it sees requests as sent on the connection.
                // Debug builds allow 60 s each for connect, read and write.
                builder.addNetworkInterceptor(new StethoInterceptor()).
                        readTimeout(60, TimeUnit.SECONDS).
                        writeTimeout(60, TimeUnit.SECONDS).
                        connectTimeout(60, TimeUnit.SECONDS);
            } else {
                // Release builds have no logging and no Stetho, and allow 15 s for each of
                // connect, read and write.
                builder.readTimeout(15, TimeUnit.SECONDS).
                        writeTimeout(15, TimeUnit.SECONDS).
                        connectTimeout(15, TimeUnit.SECONDS);
            }
            // Retrofit rejects a base URL whose path does not end in '/', so URLConfig.BaseUrl
            // must keep its trailing slash or this constructor throws. Every endpoint's response
            // is parsed by CustomGsonConverterFactory.
            retrofit = new Retrofit.Builder().
                    baseUrl(URLConfig.BaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .client(builder.build())
                    .build();

        }
    }

    /**
     * Lazily creates the single instance on first call, and the class lock keeps concurrent first
     * calls from building two clients.
     */
    public static RemoteDataSource getInstance() {
        if (INSTANCE == null) {
            synchronized (RemoteDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RemoteDataSource();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public Observable<VerificationBean> getCode(String phone) {
        // A new service proxy is created on each call. Retrofit caches the parsed method
        // definitions per interface method, so repeated calls do not re-read the annotations.
        return retrofit.create(API.UserApi.class).getCode(phone);
    }

    @Override
    public Observable<LoginBean> userRegister(String phone, String code, String psw, String parentRefCode) {
        return retrofit.create(API.UserApi.class).userRegister(phone,code,psw,parentRefCode);
    }

    @Override
    public Observable<LoginSendCodeBean> getLoginCode(String phone) {
        return retrofit.create(API.UserApi.class).getLoginCode(phone);
    }

    @Override
    public Observable<LoginBean> loginByCode(String phone, String code, String pushId) {
        return retrofit.create(API.UserApi.class).loginByCode(phone,code,pushId);
    }

    @Override
    public Observable<CommonBean> getAlerHelpSearch(HelpMeFindStoreBean helpMeFindStoreBean) {
        // The bean is unpacked here, so a null argument throws before any Observable exists rather
        // than arriving as an error through it.
        return retrofit.create(API.HomeApi.class).getAlerHelpSearch(helpMeFindStoreBean.getMemberId(),
                helpMeFindStoreBean.getMember_qq(),  helpMeFindStoreBean.getMember_tel(),helpMeFindStoreBean.getCategoryId(),
                helpMeFindStoreBean.getBrandId(),helpMeFindStoreBean.getSptype());
    }

    @Override
    public Observable<ProductListBean> getProductTags() {
        return retrofit.create(API.HomeApi.class).getProductTags();
    }

    /**
     * Page number comes before page size here, the reverse of getAutomaticSearch and
     * getProductPage. Arguments pass through unchanged, so callers must follow each method's own
     * order.
     */
    @Override
    public Observable<BuyCarProductListBean> getDefaultProduct(int pageNo,int pageSize) {
        return retrofit.create(API.HomeApi.class).getDefaultProduct(pageNo,pageSize);
    }

    public Observable<CommonBean> getSubmitFastSale(String username, String mobile, String needs) {
        return retrofit.create(API.HomeApi.class).getSubmitFastSale(username,mobile,needs);
    }

    @Override
    public Observable<CommonBean> getAddApply(AddApplyBean addApplyBean) {
        // Same as above: a null AddApplyBean fails here, before any request is built.
        return retrofit.create(API.HomeApi.class).getAddApply(addApplyBean.getUsername(),addApplyBean.getMobile(),addApplyBean.getQq(),addApplyBean.getNeeds());
    }

    @Override
    public Observable<ArticleBean> getArticle(int id) {
        return retrofit.create(API.HomeApi.class).getArticle(id);
    }

    @Override
    public Observable<AutoMaticSearchBean> getAutomaticSearch(String categoryId, String brandId, int pageSize, int pageNo) {
        return retrofit.create(API.HomeApi.class).getAutomaticSearch(categoryId,brandId,pageSize,pageNo);
    }

    @Override
    public Observable<StoreDetailBean> findProductById(String productId,String storeId) {
        return retrofit.create(API.HomeApi.class).findProductById(productId,storeId);
    }

    @Override
    public Observable<CommonBean> submitBargainPrice(String productId, String bargainPrice, String remark, String storeId) {
        return retrofit.create(API.HomeApi.class).submitBargainPrice(productId,bargainPrice,remark,storeId);
    }

    @Override
    public Observable<OrderNewsBean> addOrderNews(String orderId, String productId, String applyDesc, String storeId) {
        return retrofit.create(API.HomeApi.class).addOrderNews(orderId,productId,applyDesc,storeId);
    }

    @Override
    public Observable<PreParePayBean> getPreparePay(String production, String isAsset) {
        return retrofit.create(API.HomeApi.class).getPreparePay(production,isAsset);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTaoBao(String type, String orderId, String payId, String remAsset, String version, String mobile) {
        return retrofit.create(API.HomeApi.class).payMyOrderNewTaoBao(type,orderId,payId,remAsset,version,mobile);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTianMao(String type, String orderId, String payId, String remAsset, String version, String mobile) {
        return retrofit.create(API.HomeApi.class).payMyOrderNewTianMao(type,orderId,payId,remAsset,version,mobile);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewOther(String orderId, String payId, String orderType, String payType, String buyer_id, String version) {
        return retrofit.create(API.HomeApi.class).payMyOrderNewOther(orderId,payId,orderType,payType,buyer_id,version);
    }

    /**
     * Paging values are strings here but ints in getCouponData.
     */
    @Override
    public Observable<CouponDetailBean> myCouponByStatus(String pageSize, String pageNo, String status) {
        return retrofit.create(API.HomeApi.class).myCouponByStatus(pageSize,pageNo,status);
    }

    /**
     * Callers use the DataSource parameter order. The only place that maps it onto API.HomeApi's
     * order is the single call in this method's body, so any reordering belongs there.
     */
    @Override
    public Observable<BuyCarProductListBean> getProductPage(int pageSize, int pageNum, String categoryId, String brandId, String supplyType,
                                                            String keyword, String stock, String limitPrice, String sortType, String category,
                                                            String color, String material, String size, String style, String shape, String origin,
                                                            String storeId, String extraParam1, String extraParam2, String extraParam3,
                                                            String extraParam4) {
        // the 16th and 17th string arguments are passed in swapped order
        return retrofit.create(API.HomeApi.class).getProductPage(pageSize,pageNum,categoryId,brandId,supplyType,keyword,stock,limitPrice,sortType,
                category,color,material,size,style,shape,origin,extraParam1,storeId,extraParam2,extraParam3,extraParam4);
    }

    @Override
    public Observable<AppUpdateBean> appUpdate() {
        return retrofit.create(API.HomeApi.class).appUpdate();
    }

    @Override
    public Observable<ProductCountBean> getProductCount() {
        return retrofit.create(API.HomeApi.class).getProductCount();
    }

    public Observable<LoginBean> loginByPwd(String phone, String psw) {
        return retrofit.create(API.UserApi.class).loginByPwd(phone,psw);
    }

    public Observable<FindPwdsendCodeBean> getForgetPswCode(String phone) {
        return retrofit.create(API.UserApi.class).getForgetPswCode(phone);
    }

    public Observable<LoginOutBean> loginOut() {
        return retrofit.create(API.UserApi.class).loginOut();
    }

    public Observable<MySalesBean> getMySales(int pageSize) {
        return retrofit.create(API.MineApi.class).getMySales(pageSize);
    }

    public Observable<SubmitMySalesBean> submitMySales(int memberId) {
        return retrofit.create(API.MineApi.class).submitMySales(memberId);
    }

    public Observable<UserStatusBean> getUserStatus(int memberId) {
        return retrofit.create(API.MineApi.class).getUserStatus(memberId);
    }

    public Observable<ResetPwdSendCodeBean> getResetPwdSendCode(String mobile) {
        return retrofit.create(API.MineApi.class).getResetPwdSendCode(mobile);
    }

    public Observable<UpdateLoginPasswordBean> updateLoginPassword(String mobile, String code, String newPassword) {
        return retrofit.create(API.MineApi.class).updateLoginPassword(mobile,code,newPassword);
    }

    /**
     * RequestBody.create with a File does not read the file yet. A missing or unreadable path
     * fails only when OkHttp writes the body, and the failure arrives as an error on the returned
     * Observable, not as an exception from this method.
     */
    public Observable<UploadImagebean> uploadImage(String path) {

         File pathFile = new File(path);
         // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pathFile);
        // 创建 MultipartBody.Part，其中的 "file" 是上传到服务器的参数 key
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", pathFile.getName(), requestBody);
        // Every upload through this method sends "complainImg" as the first argument, so callers
        // cannot choose another value.
        return retrofit.create(API.BaseApi.class).uploadImage("complainImg",part);
    }

    public Observable<ResetPayPwdBean> getResetPayPwdSendCode(int memberId) {
        return retrofit.create(API.MineApi.class).getResetPayPwdSendCode(memberId);
    }

    public Observable<ResetPaymentPwdBean> resetPaymentPwd(int memberId, String smsCode, String paymentPassword) {
        return retrofit.create(API.MineApi.class).resetPaymentPwd(memberId,smsCode,paymentPassword);
    }

    /**
     * status is boxed so callers can pass null. What null means is decided by API.MineApi, not
     * here.
     */
    public Observable<SysMessageBean> getSysMessage(int memberId, Integer status, int type, int pageSize) {
        return retrofit.create(API.MineApi.class).getSysMessage(memberId,status,type,pageSize);
    }

    public Observable<SetMsgStateBean> seMsgState(int messageId) {
        return retrofit.create(API.MineApi.class).seMsgState(messageId);
    }

    public Observable<AccountDetailBean> getAccountDetail(int memberId) {
        return retrofit.create(API.MineApi.class).getAccountDetail(memberId);
    }

    public Observable<DealDetailRecordBean> getDealDetailRecord(int pageSize, int dealType, int searchTime, int memberId, int pageNum) {
        return retrofit.create(API.MineApi.class).getDealDetailRecord(pageSize,dealType,searchTime,memberId,pageNum);
    }

    public Observable<BankCardBean> getCard(int memberId) {
        return retrofit.create(API.MineApi.class).getCard(memberId);
    }

    /**
     * The amount is a double here, while subRechargeByBank takes it as a String. Values are
     * forwarded without rounding.
     */
    public Observable<SubRechargeByAlipayBean> subRechargeByAlipay(int version, double rechargeCount, String orderId, String orderType, String mySubject, String payType) {
        return retrofit.create(API.MineApi.class).subRechargeByAlipay(version,rechargeCount,orderId,orderType,mySubject,payType);
    }

    /**
     * filePath must name a readable file. As in uploadImage, a bad path surfaces only as an error
     * on the returned Observable once the body is written.
     */
    public Observable<SubRechargeByBankBean> subRechargeByBank(int version, String rechargeCount, String remitBank, String remitAcount, String remitCardNo, String remitOrderNo, String remitRemark, String filePath) {
        File pathFile = new File(filePath);
        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pathFile);
        Map<String, RequestBody> files = new HashMap<>();
        files.put("file", requestBody);
        // 创建 MultipartBody.Part，其中的 "file" 是上传到服务器的参数 key
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", pathFile.getName(), requestBody);
        // Only the multipart part is sent with the request.
        return retrofit.create(API.MineApi.class).subRechargeByBank(version,rechargeCount,remitBank,remitAcount,remitCardNo,remitOrderNo,remitRemark,part);
    }

    /**
     * orderStatus is boxed so it can be null. getMySaleOrderByOrder and getMySaleProduct take
     * their status the same way.
     */
    public Observable<OrderStoreBean> getMyOrderData(int storeId, String keys, int pageSize, int pageNum, Integer orderStatus) {
        return retrofit.create(API.MineApi.class).getMyOrderData(storeId,keys,pageSize,pageNum,orderStatus);
    }

    public Observable<VoucherUserBean> getVoucherUserPage(int userId, String keys, String voucherState, int pageSize, int pageNum) {
        return retrofit.create(API.MineApi.class).getVoucherUserPage(userId,keys,voucherState,pageSize,pageNum);
    }

    public Observable<CouponByStatusBean> getCouponData(int pageSize, int pageNum, String status) {
        return retrofit.create(API.MineApi.class).getCouponData(pageSize,pageNum,status);
    }

    public Observable<SubmitMySalescomBean> submitMySalescomplaint(int complaintType, String complaintContent, String id, String beyondPhoto, String templatePhotoOrBackcashPhoto, String sellPriceSetPhoto, String consultServiceInfo, String pid) {
        return retrofit.create(API.MineApi.class).submitMySalescomplaint(complaintType,complaintContent,id,beyondPhoto,templatePhotoOrBackcashPhoto,sellPriceSetPhoto,consultServiceInfo,pid);
    }

    public Observable<FindPasswordBean> findPassword(String phone, String new_pwd_1, String new_pwd_2) {
        return retrofit.create(API.UserApi.class).findPassword(phone,new_pwd_1,new_pwd_2);
    }

    public Observable<AddCardBean> addCard(int memberId, String bankNo, int bankId, String userName, String mobile) {
        return retrofit.create(API.MineApi.class).addCard(memberId,bankNo,bankId,userName,mobile);
    }

    public Observable<DefaultBankBean> setDefaultBank(int memberId, int bankId) {
        return retrofit.create(API.MineApi.class).setDefaultBank(memberId,bankId);
    }

    /**
     * The amount and password are forwarded exactly as received; this class neither validates nor
     * transforms them.
     */
    public Observable<WithdrawBean> withdraw(int memberId, double withdraw, String password) {
        return retrofit.create(API.MineApi.class).withdraw(memberId,withdraw,password);
    }

    public Observable<CodeForDownBean> sendCodeForDown(String amout) {
        return retrofit.create(API.MineApi.class).sendCodeForDown(amout);
    }

    public Observable<TestCodeForDown> testCodeForDown(String amout, String authCode) {
        return retrofit.create(API.MineApi.class).testCodeForDown(amout,authCode);
    }

    public Observable<CodeForDownBean> sendCodeForUp(String amout, String mobile) {
        return retrofit.create(API.MineApi.class).sendCodeForUp(amout,mobile);
    }

    public Observable<TestCodeForDown> testCodeForUp(String amout, String authCode, String mobile) {
        return retrofit.create(API.MineApi.class).testCodeForUp(amout,authCode,mobile);
    }

    public Observable<SaleOrderByOrderBean> getMySaleOrderByOrder(int storeId, String search, int pageSize, int pageNum, Integer orderStatus) {
        return retrofit.create(API.MineApi.class).getMySaleOrderByOrder(storeId,search,pageSize,pageNum,orderStatus);
    }

    public Observable<MySaleProductBean> getMySaleProduct(int version, Integer saleStatus, int pageSize, int pageNum) {
        return retrofit.create(API.MineApi.class).getMySaleProduct(version,saleStatus,pageSize,pageNum);
    }

    public Observable<UpdateMemberBean> updateMember(String memberId, String newMobile, String contactName, String address) {
        return retrofit.create(API.MineApi.class).updateMember(memberId,newMobile,contactName,address);
    }

    /**
     * couponId and decamount are nullable Integers here, while payFinancialGuranteeNewOther takes
     * decamount as a String.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNew(int orderId, int type, Integer couponId, double remAsset, int storeId, Integer decamount, String password) {
        return retrofit.create(API.MineApi.class).payFinancialGuranteeNew(orderId,type,couponId,remAsset,storeId,decamount,password);
    }

    /**
     * remAsset is an int in the three alipayLoan methods but a double in the deposit and guarantee
     * payments.
     */
    public Observable<LoanMallNewBean> alipayLoanMallNew(int remAsset, int orderId, String orderType) {
        return retrofit.create(API.MineApi.class).alipayLoanMallNew(remAsset,orderId,orderType);
    }

    public Observable<LoanMallNewBean> alipayLoan(int remAsset, int orderId) {
        return retrofit.create(API.MineApi.class).alipayLoan(remAsset,orderId);
    }

    public Observable<LoanMallNewBean> alipayLoanMallNewOther(int remAsset, int orderId, String orderType) {
        return retrofit.create(API.MineApi.class).alipayLoanMallNewOther(remAsset,orderId,orderType);
    }

    public Observable<OrderRemoveBean> myOrderRemove(int orderId) {
        return retrofit.create(API.MineApi.class).myOrderRemove(orderId);
    }

    public Observable<OrderNewsByProductBean> getOrderNewsByProductId(int id) {
        return retrofit.create(API.MineApi.class).getOrderNewsByProductId(id);
    }

    public Observable<PayMyOrderDepositBean> payMyOrderDeposit(int orderId, int type, double remAsset, String password) {
        return retrofit.create(API.MineApi.class).payMyOrderDeposit(orderId,type,remAsset,password);
    }

    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNewOther(int version, int orderId, Integer payId, double remAsset, int type, Integer couponId, String decamount) {
        return retrofit.create(API.MineApi.class).payFinancialGuranteeNewOther(version,orderId,payId,remAsset,type,couponId,decamount);
    }

    public Observable<PermissionCheckBean> permissionCheck() {
        // Always sends 0, so callers have no way to pass a different value.
        return retrofit.create(API.MineApi.class).permissionCheck(0);
    }
}

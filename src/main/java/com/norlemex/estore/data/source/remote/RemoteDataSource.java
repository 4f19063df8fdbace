/*
 * Turns the app's data requests into HTTP calls. Each request method asks the shared Retrofit
 * object for a proxy of API.UserApi, API.HomeApi, API.MineApi or API.BaseApi and returns that
 * proxy's Observable unchanged, so results, errors and threading are left to the subscriber. A
 * single lazily created instance holds the one Retrofit object. Its OkHttp client, interceptors,
 * timeouts, base URL and converters are fixed when that instance is first built. The constructor
 * is private, so callers must go through getInstance. uploadImage and subRechargeByBank first wrap
 * a local file as a multipart part before calling the API.
 */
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
 * Holds no per-user state of its own. Member ids, codes and passwords arrive as arguments and are
 * forwarded by position to the interface method, so argument order here and in API must stay in
 * step.
 */
public class RemoteDataSource implements DataSource{
    /**
     * volatile lets other threads see the fully built instance once getInstance publishes it,
     * which the double-checked locking relies on.
     */
    private static volatile RemoteDataSource INSTANCE;
    /**
     * Set once in the constructor and used by every request method, so the one OkHttp client, with
     * its connection pool and interceptors, serves all calls.
     */
    private Retrofit retrofit;

    /**
     * Runs at most once per process, from inside getInstance's lock. isDebug() is read here, so
     * the debug or release network setup is chosen on first use and stays fixed afterwards.
     */
    private RemoteDataSource() {
        if (retrofit == null) {
            // BODY level logs request and response lines, headers and bodies. It is attached only
            // in debug builds below.
            HttpLoggingInterceptor horLogInterceptor = new HttpLoggingInterceptor();
            horLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp runs application interceptors in the order they are added:
            // PublicParamIntercept first, then HeaderParamIntercept, then the logger in debug. The
            // logger therefore sees each request after both have changed it.
            builder.addInterceptor(new PublicParamIntercept());
            builder.addInterceptor(new HeaderParamIntercept());

            // Debug builds add the logger and the network-level Stetho interceptor, which sees
            // traffic as sent on the wire. They also set read, write and connect timeouts to 60
            // seconds each.
            if (AndroidApplication.isDebug()) {
                builder.addInterceptor(horLogInterceptor);
                builder.addNetworkInterceptor(new StethoInterceptor()).
                        readTimeout(60, TimeUnit.SECONDS).
                        writeTimeout(60, TimeUnit.SECONDS).
                        connectTimeout(60, TimeUnit.SECONDS);
            } else {
                // Release builds set each of the three timeouts to 15 seconds and add no logging
                // or inspection.
                builder.readTimeout(15, TimeUnit.SECONDS).
                        writeTimeout(15, TimeUnit.SECONDS).
                        connectTimeout(15, TimeUnit.SECONDS);
            }
            // RxJava2CallAdapterFactory.create() makes each API method return a cold Observable
            // that runs the call synchronously on the subscribing thread, so callers must
            // subscribe on a background scheduler. Relative paths in the API interfaces resolve
            // against URLConfig.BaseUrl, and responses are parsed by CustomGsonConverterFactory.
            retrofit = new Retrofit.Builder().
                    baseUrl(URLConfig.BaseUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(CustomGsonConverterFactory.create())
                    .client(builder.build())
                    .build();

        }
    }

    /**
     * Double-checked lazy singleton. The unlocked first check keeps later calls free of locking,
     * and the second check inside the lock stops two threads that both saw null from each building
     * a Retrofit.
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
        // A new proxy is created on each call from the shared Retrofit. Nothing is sent until the
        // returned Observable is subscribed, and each subscription sends its own request.
        return retrofit.create(API.UserApi.class).getCode(phone);
    }

    @Override
    public Observable<LoginBean> userRegister(String phone, String code, String psw, String username) {
        // Arguments go through in the order phone, code, psw, username, matched one to one with
        // the interface parameters.
        return retrofit.create(API.UserApi.class).userRegister(phone,code,psw,username);
    }

    @Override
    public Observable<LoginSendCodeBean> getLoginCode(String phone) {
        // Like getCode, this takes only a phone, but it uses a different interface method and
        // result type.
        return retrofit.create(API.UserApi.class).getLoginCode(phone);
    }

    @Override
    public Observable<LoginBean> loginByCode(String phone, String code, String ip) {
        // ip is passed exactly as the caller gives it; this method neither reads nor checks any
        // device address.
        return retrofit.create(API.UserApi.class).loginByCode(phone,code,ip);
    }

    @Override
    public Observable<CommonBean> getAlerHelpSearch(HelpMeFindStoreBean helpMeFindStoreBean) {
        // Unpacks the bean into six separate arguments. A null field goes on as null, but a null
        // bean throws NullPointerException here before any request is built.
        return retrofit.create(API.HomeApi.class).getAlerHelpSearch(helpMeFindStoreBean.getMemberId(),
                helpMeFindStoreBean.getMember_qq(),  helpMeFindStoreBean.getMember_tel(),helpMeFindStoreBean.getCategoryId(),
                helpMeFindStoreBean.getBrandId(),helpMeFindStoreBean.getSptype());
    }

    @Override
    public Observable<ProductListBean> getProductTags() {
        return retrofit.create(API.HomeApi.class).getProductTags();
    }

    /**
     * Page number comes before page size here, as in getAutomaticSearch and getProductPage.
     * Arguments pass through unchanged, so callers must follow each method's own order.
     */
    @Override
    public Observable<BuyCarProductListBean> getDefaultProduct(int pageNo,int pageSize) {
        return retrofit.create(API.HomeApi.class).getDefaultProduct(pageNo,pageSize);
    }

    public Observable<CommonBean> getSubmitFastSale(String phone, String shopUrl, String type) {
        // shopUrl is sent as a plain string, with no parsing or checking before the call.
        return retrofit.create(API.HomeApi.class).getSubmitFastSale(phone,shopUrl,type);
    }

    @Override
    public Observable<CommonBean> getAddApply(AddApplyBean addApplyBean) {
        // Only four of the bean's fields are sent, in the order username, mobile, qq, needs. A
        // null bean fails here before any request.
        return retrofit.create(API.HomeApi.class).getAddApply(addApplyBean.getUsername(),addApplyBean.getMobile(),addApplyBean.getQq(),addApplyBean.getNeeds());
    }

    @Override
    public Observable<ArticleBean> getArticle(int id) {
        return retrofit.create(API.HomeApi.class).getArticle(id);
    }

    @Override
    public Observable<AutoMaticSearchBean> getAutomaticSearch(String type, String searchName, int pageNo, int pageSize) {
        return retrofit.create(API.HomeApi.class).getAutomaticSearch(type,searchName,pageNo,pageSize);
    }

    @Override
    public Observable<StoreDetailBean> findProductById(String productId,String memberId) {
        // productId is a String here, while getOrderNewsByProductId takes an int, so callers
        // holding an int id must convert it for this call.
        return retrofit.create(API.HomeApi.class).findProductById(productId,memberId);
    }

    @Override
    public Observable<CommonBean> submitBargainPrice(String memberId, String bargainTel, String submitPrice, String productId) {
        // submitPrice is a String, so the price format is whatever the caller builds.
        return retrofit.create(API.HomeApi.class).submitBargainPrice(memberId,bargainTel,submitPrice,productId);
    }

    @Override
    public Observable<OrderNewsBean> addOrderNews(String productId, String memberId, String type, String myProductId) {
        // productId goes first and myProductId last, with memberId and type between them; both ids
        // are Strings.
        return retrofit.create(API.HomeApi.class).addOrderNews(productId,memberId,type,myProductId);
    }

    @Override
    public Observable<PreParePayBean> getPreparePay(String orderId, String memberId) {
        return retrofit.create(API.HomeApi.class).getPreparePay(orderId,memberId);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTaoBao(String orderId, String memberId, String couponIds, String payPrice, String voucher, String payPassword) {
        // The three payMyOrderNew methods share one parameter list and differ only in the
        // interface method they call, so choosing the method chooses the endpoint. payPrice is a
        // String, so formatting the amount is the caller's job.
        return retrofit.create(API.HomeApi.class).payMyOrderNewTaoBao(orderId,memberId,couponIds,payPrice,voucher,payPassword);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTianMao(String orderId, String memberId, String couponIds, String payPrice, String voucher, String payPassword) {
        return retrofit.create(API.HomeApi.class).payMyOrderNewTianMao(orderId,memberId,couponIds,payPrice,voucher,payPassword);
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewOther(String orderId, String memberId, String couponIds, String payPrice, String voucher, String payPassword) {
        return retrofit.create(API.HomeApi.class).payMyOrderNewOther(orderId,memberId,couponIds,payPrice,voucher,payPassword);
    }

    /**
     * The page number is a String here but an int in getCouponData.
     */
    @Override
    public Observable<CouponDetailBean> myCouponByStatus(String memberId, String pageNo, String status) {
        return retrofit.create(API.HomeApi.class).myCouponByStatus(memberId,pageNo,status);
    }

    /**
     * Takes 21 arguments: two ints for paging, then 19 strings for filters, sorting and range
     * bounds. Bounds such as minPrice with maxPrice and minProp1 with maxProp1 are strings, so an
     * empty or null bound is passed on as it is.
     */
    @Override
    public Observable<BuyCarProductListBean> getProductPage(int pageNo, int pageSize, String type, String orderBy, String name,
                                                            String saleType, String brandId, String prop4, String prop5, String prop2,
                                                            String province, String minPrice, String maxPrice, String minProp1, String maxProp1, String memberId,
                                                            String sbzr, String isTake, String isYbnsr, String region,
                                                            String sptype) {
        // the 16th and 17th string arguments are passed in swapped order
        return retrofit.create(API.HomeApi.class).getProductPage(pageNo,pageSize,type,orderBy,name,saleType,brandId,prop4,prop5,
                prop2,province,minPrice,maxPrice,minProp1,maxProp1,memberId,isTake,sbzr,isYbnsr,region,sptype);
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
        // The password is forwarded as given; this method does no hashing or encoding.
        return retrofit.create(API.UserApi.class).loginByPwd(phone,psw);
    }

    public Observable<FindPwdsendCodeBean> getForgetPswCode(String phone) {
        return retrofit.create(API.UserApi.class).getForgetPswCode(phone);
    }

    public Observable<LoginOutBean> loginOut() {
        // No parameters are passed from this method.
        return retrofit.create(API.UserApi.class).loginOut();
    }

    public Observable<MySalesBean> getMySales(int memberId) {
        // MineApi calls here mostly take memberId as an int, while the HomeApi calls above take it
        // as a String.
        return retrofit.create(API.MineApi.class).getMySales(memberId);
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

    public Observable<UploadImagebean> uploadImage(String path) {

         // The file is opened only when OkHttp writes the request body, so a missing or unreadable
         // path shows up as an error on the returned Observable rather than as an exception here.
         File pathFile = new File(path);
         // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pathFile);
        // 创建 MultipartBody.Part，其中的 "file" 是上传到服务器的参数 key
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", pathFile.getName(), requestBody);
        // The first argument is a fixed string, the same for every upload made through this
        // method.
        return retrofit.create(API.BaseApi.class).uploadImage("complainImg",part);
    }

    public Observable<ResetPayPwdBean> getResetPayPwdSendCode(int memberId) {
        return retrofit.create(API.MineApi.class).getResetPayPwdSendCode(memberId);
    }

    public Observable<ResetPaymentPwdBean> resetPaymentPwd(int memberId, String paymentPassword, String smsCode) {
        // memberId is an int, while paymentPassword and smsCode are Strings sent as given.
        return retrofit.create(API.MineApi.class).resetPaymentPwd(memberId,paymentPassword,smsCode);
    }

    /**
     * type is boxed so callers can pass null. What null means is decided by API.MineApi, not
     * here.
     */
    public Observable<SysMessageBean> getSysMessage(int memberId, Integer type, int pageNo, int pageSize) {
        return retrofit.create(API.MineApi.class).getSysMessage(memberId,type,pageNo,pageSize);
    }

    public Observable<SetMsgStateBean> seMsgState(int messageId) {
        // Takes a message id rather than a member id, so it changes one message at a time.
        return retrofit.create(API.MineApi.class).seMsgState(messageId);
    }

    public Observable<AccountDetailBean> getAccountDetail(int memberId) {
        return retrofit.create(API.MineApi.class).getAccountDetail(memberId);
    }

    public Observable<DealDetailRecordBean> getDealDetailRecord(int memberId, int direct, int type, int pageNo, int pageSize) {
        // direct and type are forwarded as plain ints with no range check, and pageNo comes before
        // pageSize.
        return retrofit.create(API.MineApi.class).getDealDetailRecord(memberId,direct,type,pageNo,pageSize);
    }

    public Observable<BankCardBean> getCard(int memberId) {
        return retrofit.create(API.MineApi.class).getCard(memberId);
    }

    public Observable<SubRechargeByAlipayBean> subRechargeByAlipay(int memberId, double payMoney, String payDate, String payName, String payNo, String payNote) {
        // payMoney is a double here, but subRechargeByBank takes payMoney as a String, so callers
        // supply amounts differently for the two methods.
        return retrofit.create(API.MineApi.class).subRechargeByAlipay(memberId,payMoney,payDate,payName,payNo,payNote);
    }

    public Observable<SubRechargeByBankBean> subRechargeByBank(int memberId, String bankNo, String remitBank, String payMoney, String payDate, String payUsername, String remitRemark, String filePath) {
        // As in uploadImage, the file is read only when the body is written, so a bad filePath
        // fails at send time.
        File pathFile = new File(filePath);
        // 创建 RequestBody
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pathFile);
        Map<String, RequestBody> files = new HashMap<>();
        files.put("file", requestBody);
        // 创建 MultipartBody.Part，其中的 "file" 是上传到服务器的参数 key
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", pathFile.getName(), requestBody);
        // The seven text values go through in their declared order, with the file part last.
        return retrofit.create(API.MineApi.class).subRechargeByBank(memberId,bankNo,remitBank,payMoney,payDate,payUsername,remitRemark,part);
    }

    public Observable<OrderStoreBean> getMyOrderData(int memberId, String categoryId, int pageNo, int pageSize, Integer orderStatus) {
        // orderStatus is a boxed Integer, so callers can pass null. How null is sent depends on
        // the API interface's annotations.
        return retrofit.create(API.MineApi.class).getMyOrderData(memberId,categoryId,pageNo,pageSize,orderStatus);
    }

    public Observable<VoucherUserBean> getVoucherUserPage(int userId, String type, String sign, int pageNum, int pageSize) {
        // The paging arguments are named pageNum here, but they keep the same order: page number
        // before page size.
        return retrofit.create(API.MineApi.class).getVoucherUserPage(userId,type,sign,pageNum,pageSize);
    }

    public Observable<CouponByStatusBean> getCouponData(int memberId, int pageNum, String status) {
        // Only a page number is passed from this method, no page size.
        return retrofit.create(API.MineApi.class).getCouponData(memberId,pageNum,status);
    }

    public Observable<SubmitMySalescomBean> submitMySalescomplaint(int memberId, String adminId, String complaintDescription, String img1, String img2, String img3, String img4, String img5) {
        // The five image slots are separate String arguments and are forwarded as given, null
        // included.
        return retrofit.create(API.MineApi.class).submitMySalescomplaint(memberId,adminId,complaintDescription,img1,img2,img3,img4,img5);
    }

    public Observable<FindPasswordBean> findPassword(String phone, String code, String newPwd) {
        // Sends phone, code and new password through UserApi, while updateLoginPassword sends the
        // same kinds of values through MineApi.
        return retrofit.create(API.UserApi.class).findPassword(phone,code,newPwd);
    }

    public Observable<AddCardBean> addCard(int memberId, String khName, int bankId, String bankBranch, String cardNum) {
        // bankId is an int and cardNum a String, so the card number is forwarded exactly as typed.
        return retrofit.create(API.MineApi.class).addCard(memberId,khName,bankId,bankBranch,cardNum);
    }

    public Observable<DefaultBankBean> setDefaultBank(int memberId, int cardId) {
        // Both ids are ints, and nothing here checks that cardId belongs to memberId.
        return retrofit.create(API.MineApi.class).setDefaultBank(memberId,cardId);
    }

    public Observable<WithdrawBean> withdraw(int memberId, double withdraw, String password) {
        // The amount is a double and the password a String; both are forwarded unchanged.
        return retrofit.create(API.MineApi.class).withdraw(memberId,withdraw,password);
    }

    public Observable<CodeForDownBean> sendCodeForDown(String phone) {
        return retrofit.create(API.MineApi.class).sendCodeForDown(phone);
    }

    public Observable<TestCodeForDown> testCodeForDown(String mobile, String authCode) {
        return retrofit.create(API.MineApi.class).testCodeForDown(mobile,authCode);
    }

    public Observable<CodeForDownBean> sendCodeForUp(String oldPhone, String mobile) {
        // The Up variants take the old phone as well as the new mobile. Both check methods return
        // TestCodeForDown.
        return retrofit.create(API.MineApi.class).sendCodeForUp(oldPhone,mobile);
    }

    public Observable<TestCodeForDown> testCodeForUp(String oldPhone, String mobile, String code) {
        return retrofit.create(API.MineApi.class).testCodeForUp(oldPhone,mobile,code);
    }

    public Observable<SaleOrderByOrderBean> getMySaleOrderByOrder(int memberId, String categoryId, int pageNo, int pageSize, Integer orderStatus) {
        // Same parameters as getMyOrderData, but a different MineApi method and result type.
        return retrofit.create(API.MineApi.class).getMySaleOrderByOrder(memberId,categoryId,pageNo,pageSize,orderStatus);
    }

    public Observable<MySaleProductBean> getMySaleProduct(int memberId, Integer saleStatus, int pageNo, int pageSize) {
        // saleStatus is boxed, like orderStatus above, so null can be passed.
        return retrofit.create(API.MineApi.class).getMySaleProduct(memberId,saleStatus,pageNo,pageSize);
    }

    public Observable<UpdateMemberBean> updateMember(String name, String idNum, String memberId, String phoneNum) {
        // The order is name, idNum, memberId, phoneNum, and memberId is a String. Unlike the other
        // MineApi calls, it does not come first.
        return retrofit.create(API.MineApi.class).updateMember(name,idNum,memberId,phoneNum);
    }

    /**
     * couponId and voucher are nullable Integers here, as couponIds and voucher are in
     * payFinancialGuranteeNewOther.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNew(int memberId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String password) {
        // payPrice is a double while payGuranPrice is an int, so the two amounts use different
        // numeric types.
        return retrofit.create(API.MineApi.class).payFinancialGuranteeNew(memberId,orderId,couponId,payPrice,payGuranPrice,voucher,password);
    }

    public Observable<LoanMallNewBean> alipayLoanMallNew(int orderId, int memberId, String payPassword) {
        return retrofit.create(API.MineApi.class).alipayLoanMallNew(orderId,memberId,payPassword);
    }

    public Observable<LoanMallNewBean> alipayLoan(int orderId, int memberId) {
        // This variant sends no password, while alipayLoanMallNew and alipayLoanMallNewOther do.
        // All three put orderId before memberId.
        return retrofit.create(API.MineApi.class).alipayLoan(orderId,memberId);
    }

    public Observable<LoanMallNewBean> alipayLoanMallNewOther(int orderId, int memberId, String payPassword) {
        return retrofit.create(API.MineApi.class).alipayLoanMallNewOther(orderId,memberId,payPassword);
    }

    public Observable<OrderRemoveBean> myOrderRemove(int orderId) {
        // Only the order id is sent from this method, with no member id.
        return retrofit.create(API.MineApi.class).myOrderRemove(orderId);
    }

    public Observable<OrderNewsByProductBean> getOrderNewsByProductId(int productId) {
        return retrofit.create(API.MineApi.class).getOrderNewsByProductId(productId);
    }

    public Observable<PayMyOrderDepositBean> payMyOrderDeposit(int orderId, int memberId, double payPrice, String password) {
        // orderId comes before memberId here, the reverse of payFinancialGuranteeNew. Swapping the
        // two ints would still compile, so order must be checked by hand.
        return retrofit.create(API.MineApi.class).payMyOrderDeposit(orderId,memberId,payPrice,password);
    }

    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNewOther(int memberId, int orderId, Integer couponIds, double payPrice, int payGuranPrice, Integer voucher, String payPassword) {
        // Same parameter types as payFinancialGuranteeNew but a different interface method; the
        // coupon argument is named couponIds here.
        return retrofit.create(API.MineApi.class).payFinancialGuranteeNewOther(memberId,orderId,couponIds,payPrice,payGuranPrice,voucher,payPassword);
    }

    public Observable<PermissionCheckBean> permissionCheck() {
        // Callers pass nothing, and the int argument is fixed in this method, so every call sends
        // the same value.
        return retrofit.create(API.MineApi.class).permissionCheck(0);
    }
}

package com.norlemex.estore.data.source;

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
import com.norlemex.estore.data.source.local.LocalDataSource;
import com.norlemex.estore.data.source.remote.RemoteDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Single access point for data calls. Every method below forwards its arguments unchanged to the
 * remote source and applies initNetworkThread. Nothing is subscribed here, so when the work starts
 * is left to the caller that subscribes.
 */
public class Repository implements DataSource {

    /**
     * Shared by all callers until destroyInstance clears it.
     */
    private static Repository INSTANCE = null;
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource  mLocalDataSource;


    /**
     * Private, so instances come only from getInstance.
     */
    private Repository(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The arguments are used only when no instance exists yet, either at first use or after
     * destroyInstance. Later calls return the existing repository and ignore whatever sources are
     * passed, even different ones. The lock is taken on DataSource.class, so other code
     * synchronizing on that class competes with this one.
     */
    public static Repository getInstance(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        // Once the instance is set, this outer check lets later calls skip the lock.
        if (INSTANCE == null) {
            synchronized (DataSource.class) {
                // Checked again under the lock. Two threads that both passed the outer check would
                // otherwise each build a repository, and one would overwrite the other.
                if (INSTANCE == null) {
                    INSTANCE = new Repository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * The next getInstance builds a fresh repository from the sources given at that time. Callers
     * that still hold the old reference keep using the old sources.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * One generic helper serves every bean type, and each call returns a new transformer.
     * subscribeOn moves the subscription and upstream work onto the io pool. observeOn then
     * delivers onNext, onError and onComplete on the Android main thread, so subscribers can
     * update views directly.
     */
    public <T> ObservableTransformer<T, T> initNetworkThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // Where subscribeOn sits does not matter, but observeOn only affects what follows
                // it. Any operator a caller chains after compose therefore also runs on the main
                // thread. Heavy mapping belongs before this transformer or behind another
                // observeOn.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * Like every method here, this returns the remote result with the threading above. A failure
     * from the remote source reaches the subscriber's onError on the main thread.
     */
    @Override
    public Observable<VerificationBean> getCode(String phone) {
        return mRemoteDataSource.getCode(phone)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginBean> userRegister(String phone, String password, String code, String userid) {
        return mRemoteDataSource.userRegister(phone, password, code, userid)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginSendCodeBean> getLoginCode(String phone) {
        return mRemoteDataSource.getLoginCode(phone)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginBean> loginByCode(String phone, String code, String deviceId) {
        return mRemoteDataSource.loginByCode(phone, code, deviceId).compose(initNetworkThread());
    }


    @Override
    public Observable<CommonBean> getAlerHelpSearch(HelpMeFindStoreBean meFindStoreBean) {
        return mRemoteDataSource.getAlerHelpSearch(meFindStoreBean).compose(initNetworkThread());
    }

    @Override
    public Observable<ProductListBean> getProductTags() {
        return mRemoteDataSource.getProductTags().compose(initNetworkThread());
    }

    @Override
    public Observable<BuyCarProductListBean> getDefaultProduct(int pageNo, int pageSize) {
        return mRemoteDataSource.getDefaultProduct(pageNo, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonBean> getAddApply(AddApplyBean applyBean) {
        return mRemoteDataSource.getAddApply(applyBean).compose(initNetworkThread());
    }

    public Observable<LoginBean> loginByPwd(String phone, String pwd) {
        return mRemoteDataSource.loginByPwd(phone, pwd).compose(initNetworkThread());
    }


    public Observable<FindPwdsendCodeBean> getForgetPswCode(String phone) {
        return mRemoteDataSource.getForgetPswCode(phone).compose(initNetworkThread());
    }

    public Observable<LoginOutBean> loginOut() {
        return mRemoteDataSource.loginOut().compose(initNetworkThread());
    }

    public Observable<MySalesBean> getMySales(int pageNo) {
        return mRemoteDataSource.getMySales(pageNo).compose(initNetworkThread());
    }

    public Observable<SubmitMySalesBean> submitMySales(int saleId) {
        return mRemoteDataSource.submitMySales(saleId).compose(initNetworkThread());
    }

    public Observable<UserStatusBean> getUserStatus(int id) {
        return mRemoteDataSource.getUserStatus(id).compose(initNetworkThread());
    }

    public Observable<ResetPwdSendCodeBean> getResetPwdSendCode(String phone) {
        return mRemoteDataSource.getResetPwdSendCode(phone).compose(initNetworkThread());
    }

    public Observable<UpdateLoginPasswordBean> updateLoginPassword(String code, String newPwd, String oldPwd) {
        return mRemoteDataSource.updateLoginPassword(code, newPwd, oldPwd).compose(initNetworkThread());
    }

    public Observable<UploadImagebean> uploadImage(String image) {
        return mRemoteDataSource.uploadImage(image).compose(initNetworkThread());
    }

    public Observable<ResetPayPwdBean> getResetPayPwdSendCode(int id) {
        return mRemoteDataSource.getResetPayPwdSendCode(id).compose(initNetworkThread());
    }

    public Observable<ResetPaymentPwdBean> resetPaymentPwd(int id, String code, String payPwd) {
        return mRemoteDataSource.resetPaymentPwd(id, code, payPwd).compose(initNetworkThread());
    }

    /**
     * status is a boxed Integer and is passed through as is, so a null reaches the remote source
     * as null rather than as a number.
     */
    public Observable<SysMessageBean> getSysMessage(int id, Integer status, int pageNo, int pageSize) {
        return mRemoteDataSource.getSysMessage(id, status, pageNo, pageSize).compose(initNetworkThread());
    }

    public Observable<SetMsgStateBean> seMsgState(int id) {
        return mRemoteDataSource.seMsgState(id).compose(initNetworkThread());
    }

    public Observable<AccountDetailBean> getAccountDetail(int id) {
        return mRemoteDataSource.getAccountDetail(id).compose(initNetworkThread());
    }

    /**
     * Five int parameters in a row: swapping type and status, or pageNo and pageSize, still
     * compiles and is forwarded without any check.
     */
    public Observable<DealDetailRecordBean> getDealDetailRecord(int id, int type, int status, int pageNo, int pageSize) {
        return mRemoteDataSource.getDealDetailRecord(id, type, status, pageNo, pageSize).compose(initNetworkThread());
    }

    public Observable<BankCardBean> getCard(int userId) {
        return mRemoteDataSource.getCard(userId).compose(initNetworkThread());
    }

    /**
     * amount is a double here, while subRechargeByBank takes its amount as a String. Callers
     * format each one to match.
     */
    public Observable<SubRechargeByAlipayBean> subRechargeByAlipay(int userId, double amount, String subject, String body, String returnUrl, String notifyUrl) {
        return mRemoteDataSource.subRechargeByAlipay(userId, amount, subject, body, returnUrl, notifyUrl).compose(initNetworkThread());
    }

    /**
     * Eight parameters, seven of them String, forwarded by position. A swapped pair such as mobile
     * and smsCode compiles silently, so the order must match the remote method exactly.
     */
    public Observable<SubRechargeByBankBean> subRechargeByBank(int userId, String accountNo, String bankName, String branchBankName, String holderName, String mobile, String smsCode, String amount) {
        return mRemoteDataSource.subRechargeByBank(userId, accountNo, bankName, branchBankName, holderName, mobile, smsCode, amount).compose(initNetworkThread());
    }

    /**
     * orderStatus is a nullable Integer and is forwarded unchanged, null included.
     */
    public Observable<OrderStoreBean> getMyOrderData(int userId, String keyword, int pageNo, int pageSize, Integer orderStatus) {
        return mRemoteDataSource.getMyOrderData(userId, keyword, pageNo, pageSize, orderStatus).compose(initNetworkThread());
    }

    public Observable<VoucherUserBean> getVoucherUserPage(int userId, String startTime, String endTime, int pageNo, int pageSize) {
        return mRemoteDataSource.getVoucherUserPage(userId, startTime, endTime, pageNo, pageSize).compose(initNetworkThread());
    }

    public Observable<CouponByStatusBean> getCouponData(int userId, int status, String type) {
        return mRemoteDataSource.getCouponData(userId, status, type).compose(initNetworkThread());
    }

    /**
     * Seven String parameters after saleOrderId are forwarded by position, so their order must
     * match the remote method.
     */
    public Observable<SubmitMySalescomBean> submitMySalescomplaint(int saleOrderId, String reason, String detail, String phone, String images, String relateNumber, String complaintType, String remark) {
        return mRemoteDataSource.submitMySalescomplaint(saleOrderId, reason, detail, phone, images, relateNumber, complaintType, remark).compose(initNetworkThread());
    }

    public Observable<FindPasswordBean> findPassword(String phone, String oldPwd, String newPwd) {
        return mRemoteDataSource.findPassword(phone, oldPwd, newPwd).compose(initNetworkThread());
    }

    public Observable<AddCardBean> addCard(int userId, String accountNo, int bankCode, String holderName, String mobile) {
        return mRemoteDataSource.addCard(userId, accountNo, bankCode, holderName, mobile).compose(initNetworkThread());
    }

    public Observable<DefaultBankBean> setDefaultBank(int cardBankId, int userId) {
        return mRemoteDataSource.setDefaultBank(cardBankId, userId).compose(initNetworkThread());
    }

    public Observable<CommonBean> getSubmitFastSale(String productId, String salePrice, String remark) {
        return mRemoteDataSource.getSubmitFastSale(productId, salePrice, remark).compose(initNetworkThread());
    }


    @Override
    public Observable<ArticleBean> getArticle(int articleId) {
        return mRemoteDataSource.getArticle(articleId).compose(initNetworkThread());
    }

    @Override
    public Observable<AutoMaticSearchBean> getAutomaticSearch(String productName, String productTags, int pageNo, int pageSize) {
        return mRemoteDataSource.getAutomaticSearch(productName, productTags, pageNo, pageSize).compose(initNetworkThread());
    }

    @Override
    public Observable<StoreDetailBean> findProductById(String productId, String userId) {
        return mRemoteDataSource.findProductById(productId, userId).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonBean> submitBargainPrice(String productId, String userId, String proposePrice, String proposeNum) {
        return mRemoteDataSource.submitBargainPrice(productId, userId, proposePrice, proposeNum).compose(initNetworkThread());
    }

    @Override
    public Observable<OrderNewsBean> addOrderNews(String productId, String userId, String quantity, String payPrice) {
        return mRemoteDataSource.addOrderNews(productId, userId, quantity, payPrice).compose(initNetworkThread());
    }

    @Override
    public Observable<PreParePayBean> getPreparePay(String orderId, String useDepositBalance) {
        return mRemoteDataSource.getPreparePay(orderId, useDepositBalance).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTaoBao(String orderNo, String payWay, String channelId, String money, String body, String urlOne) {
        return mRemoteDataSource.payMyOrderNewTaoBao(orderNo, payWay, channelId, money, body, urlOne).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTianMao(String orderNo, String payWay, String channelId, String money, String body, String urlOne) {
        return mRemoteDataSource.payMyOrderNewTianMao(orderNo, payWay, channelId, money, body, urlOne).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewOther(String orderNo, String payWay, String channelId, String money, String body, String urlOne) {
        return mRemoteDataSource.payMyOrderNewOther(orderNo, payWay, channelId, money, body, urlOne).compose(initNetworkThread());
    }

    @Override
    public Observable<CouponDetailBean> myCouponByStatus(String validOrInvalid, String analogCode, String useStatus) {
        return mRemoteDataSource.myCouponByStatus(validOrInvalid, analogCode, useStatus).compose(initNetworkThread());
    }

    public Observable<WithdrawBean> withdraw(int userId, double withdrawMoney, String accountNo) {
        return mRemoteDataSource.withdraw(userId, withdrawMoney, accountNo).compose(initNetworkThread());
    }

    public Observable<CodeForDownBean> sendCodeForDown(String phone) {
        return mRemoteDataSource.sendCodeForDown(phone).compose(initNetworkThread());
    }

    public Observable<TestCodeForDown> testCodeForDown(String phone, String code) {
        return mRemoteDataSource.testCodeForDown(phone, code).compose(initNetworkThread());
    }

    public Observable<CodeForDownBean> sendCodeForUp(String phone, String token) {
        return mRemoteDataSource.sendCodeForUp(phone, token).compose(initNetworkThread());
    }

    public Observable<TestCodeForDown> testCodeForUp(String phone, String code, String token) {
        return mRemoteDataSource.testCodeForUp(phone, code, token).compose(initNetworkThread());
    }

    /**
     * pageSize is a String here, unlike the int page sizes elsewhere. isEvaluation is a nullable
     * Integer passed through as is.
     */
    public Observable<SaleOrderByOrderBean> getMySaleOrderByOrder(int pageNo, String pageSize, int status, int recipientType, Integer isEvaluation) {
        return mRemoteDataSource.getMySaleOrderByOrder(pageNo, pageSize, status, recipientType, isEvaluation).compose(initNetworkThread());
    }

    /**
     * status may be null and is forwarded unchanged.
     */
    public Observable<MySaleProductBean> getMySaleProduct(int userId, Integer status, int pageNo, int pageSize) {
        return mRemoteDataSource.getMySaleProduct(userId, status, pageNo, pageSize).compose(initNetworkThread());
    }

    public Observable<UpdateMemberBean> updateMember(String nickname, String mobile, String email, String address) {
        return mRemoteDataSource.updateMember(nickname, mobile, email, address).compose(initNetworkThread());
    }

    @Override
    public Observable<BuyCarProductListBean> getProductPage(int pageNo, int pageSize, String categoryId, String brandName, String productName, String minPrice, String maxPrice,
                                                            String colors, String productSize, String productQuality, String style,
                                                            String orign, String seson, String applyObject, String applyAge,
                                                            String grade, String applyLevel, String industry, String tagsName,
                                                            String minCount, String productId) {

        return mRemoteDataSource.getProductPage(pageNo, pageSize, categoryId, brandName, productName, minPrice, maxPrice,
                colors, productSize, productQuality, style, orign, seson, applyObject, applyAge, grade, applyLevel, industry,
                tagsName, minCount, productId).compose(initNetworkThread());
    }

    @Override
    public Observable<AppUpdateBean> appUpdate() {
        return mRemoteDataSource.appUpdate().compose(initNetworkThread());
    }

    /**
     * couponId and isCredit are boxed, so null can be passed and reaches the remote source
     * unchanged. originalTotal is forwarded as a double with no rounding here.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNew(int productId, int years, Integer couponId, double originalTotal, int userId, Integer isCredit, String returnPayUrl) {
        return mRemoteDataSource.payFinancialGuranteeNew(productId, years, couponId, originalTotal, userId, isCredit, returnPayUrl).compose(initNetworkThread());
    }

    /**
     * orderNumber and price are ints here, while payMyOrderDeposit takes its price as a double. No
     * conversion happens in this class.
     */
    public Observable<LoanMallNewBean> alipayLoanMallNew(int orderNumber, int price, String payWay) {
        return mRemoteDataSource.alipayLoanMallNew(orderNumber, price, payWay).compose(initNetworkThread());
    }

    public Observable<LoanMallNewBean> alipayLoan(int userId, int price) {
        return mRemoteDataSource.alipayLoan(userId, price).compose(initNetworkThread());
    }

    public Observable<LoanMallNewBean> alipayLoanMallNewOther(int orderNumber, int price, String orderNo) {
        return mRemoteDataSource.alipayLoanMallNewOther(orderNumber, price, orderNo).compose(initNetworkThread());
    }

    public Observable<OrderRemoveBean> myOrderRemove(int orderId) {
        return mRemoteDataSource.myOrderRemove(orderId).compose(initNetworkThread());
    }

    public Observable<OrderNewsByProductBean> getOrderNewsByProductId(int productId) {
        return mRemoteDataSource.getOrderNewsByProductId(productId).compose(initNetworkThread());
    }

    public Observable<PayMyOrderDepositBean> payMyOrderDeposit(int userId, int orderNo, double price, String payType) {
        return mRemoteDataSource.payMyOrderDeposit(userId, orderNo, price, payType).compose(initNetworkThread());
    }

    @Override
    public Observable<ProductCountBean> getProductCount() {
        return mRemoteDataSource.getProductCount().compose(initNetworkThread());
    }

    /**
     * couponId and credit may be null and are forwarded as is. The argument order differs from
     * payFinancialGuranteeNew, since type comes first and orderNo last, so the two methods cannot
     * share a call site without reordering.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNewOther(int type, int productId, Integer couponId, double price, int user, Integer credit, String orderNo) {
        return mRemoteDataSource.payFinancialGuranteeNewOther(type, productId, couponId, price, user, credit, orderNo).compose(initNetworkThread());
    }

    public Observable<PermissionCheckBean> permissionCheck() {
        return mRemoteDataSource.permissionCheck().compose(initNetworkThread());
    }
}

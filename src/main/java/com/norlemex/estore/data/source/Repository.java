/*
 * Serves as the app's single access point for server requests. Each data method hands its
 * arguments unchanged to the matching method of the remote data source, then passes the returned
 * Observable through initNetworkThread. That way the request is subscribed on the RxJava io
 * scheduler and its results reach subscribers on the Android main thread. One shared instance is
 * built lazily by getInstance and dropped by destroyInstance. No method here validates, converts
 * or caches anything, so argument order and nullability are whatever the remote methods expect.
 */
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

public class Repository implements DataSource {

    /**
     * The shared instance. It is null before the first getInstance call and again after
     * destroyInstance, and every other static access goes through getInstance.
     */
    private static Repository INSTANCE = null;
    /**
     * Set once in the constructor and final afterwards. Every data method below delegates to this
     * object, so a null passed in at construction surfaces only when the first request is made.
     */
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource  mLocalDataSource;


    /**
     * Private, so the only way to obtain a Repository is getInstance.
     */
    private Repository(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        mRemoteDataSource = remoteDataSource;
        mLocalDataSource = localDataSource;
    }

    /**
     * The arguments matter only on the call that actually creates the instance. For example, if
     * the first call passes sources A and B and a later call passes C and D, the later call still
     * gets the Repository built from A and B. Only after destroyInstance would C and D be used.
     */
    public static Repository getInstance(RemoteDataSource remoteDataSource, LocalDataSource localDataSource) {
        // This check runs without the lock, so once the instance exists, later calls return it
        // without synchronizing.
        if (INSTANCE == null) {
            // The lock is the DataSource interface's class object, not Repository.class. Any other
            // code that synchronizes on DataSource.class contends for this same lock.
            synchronized (DataSource.class) {
                // A second check inside the lock is needed because two threads can both see null
                // at the outer check. The one that enters second must not build another
                // Repository.
                if (INSTANCE == null) {
                    INSTANCE = new Repository(remoteDataSource, localDataSource);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Clears the shared reference without taking the lock. The next getInstance call builds a
     * fresh Repository from its own arguments, while references already handed out keep pointing
     * to the old object and its sources.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    /**
     * Returns a new transformer on every call, and T is inferred from the Observable it is
     * composed onto. Each data method therefore keeps its own bean type through compose.
     */
    public <T> ObservableTransformer<T, T> initNetworkThread() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> observable) {
                // subscribeOn moves the subscription, and with it the upstream remote work, onto
                // the io pool. observeOn then delivers onNext, onError and onComplete on the
                // Android main thread, so subscribers may update views directly. Dropping
                // observeOn would hand results to subscribers on an io thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    @Override
    public Observable<VerificationBean> getCode(String phone) {
        // Same shape as every method below. compose only wraps the Observable at assembly time, so
        // the scheduler switch takes effect when a caller subscribes, not when this method
        // returns.
        return mRemoteDataSource.getCode(phone)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginBean> userRegister(String phone, String code, String psw, String username) {
        // Four Strings forwarded by position. A swapped code and password would compile and be
        // sent as given.
        return mRemoteDataSource.userRegister(phone, code, psw, username)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginSendCodeBean> getLoginCode(String phone) {
        return mRemoteDataSource.getLoginCode(phone)
                .compose(initNetworkThread());
    }

    @Override
    public Observable<LoginBean> loginByCode(String phone, String code, String ip) {
        // ip is forwarded exactly as the caller supplies it, and no address format is checked
        // here.
        return mRemoteDataSource.loginByCode(phone, code, ip).compose(initNetworkThread());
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
        // pageNo and pageSize are not range-checked, so zero or negative values reach the remote
        // source unchanged.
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

    /**
     * Takes no arguments and only forwards the request. It does not clear INSTANCE or any other
     * state held in this class.
     */
    public Observable<LoginOutBean> loginOut() {
        return mRemoteDataSource.loginOut().compose(initNetworkThread());
    }

    public Observable<MySalesBean> getMySales(int memberId) {
        return mRemoteDataSource.getMySales(memberId).compose(initNetworkThread());
    }

    /**
     * Both this and getMySales take only memberId; nothing here distinguishes the fetch from the
     * submit beyond which remote method is called.
     */
    public Observable<SubmitMySalesBean> submitMySales(int memberId) {
        return mRemoteDataSource.submitMySales(memberId).compose(initNetworkThread());
    }

    public Observable<UserStatusBean> getUserStatus(int memberId) {
        return mRemoteDataSource.getUserStatus(memberId).compose(initNetworkThread());
    }

    public Observable<ResetPwdSendCodeBean> getResetPwdSendCode(String phone) {
        return mRemoteDataSource.getResetPwdSendCode(phone).compose(initNetworkThread());
    }

    /**
     * mobile, code and newPassword are all Strings forwarded by position, so their order must
     * match the remote method.
     */
    public Observable<UpdateLoginPasswordBean> updateLoginPassword(String mobile, String code, String newPassword) {
        return mRemoteDataSource.updateLoginPassword(mobile, code, newPassword).compose(initNetworkThread());
    }

    /**
     * The image is passed as a single String with no encoding or size handling in this class.
     */
    public Observable<UploadImagebean> uploadImage(String image) {
        return mRemoteDataSource.uploadImage(image).compose(initNetworkThread());
    }

    public Observable<ResetPayPwdBean> getResetPayPwdSendCode(int memberId) {
        return mRemoteDataSource.getResetPayPwdSendCode(memberId).compose(initNetworkThread());
    }

    /**
     * paymentPassword comes before smsCode. Both are Strings, so passing them the other way round
     * still compiles.
     */
    public Observable<ResetPaymentPwdBean> resetPaymentPwd(int memberId, String paymentPassword, String smsCode) {
        return mRemoteDataSource.resetPaymentPwd(memberId, paymentPassword, smsCode).compose(initNetworkThread());
    }

    /**
     * type is a boxed Integer and is passed through as is, so a null reaches the remote source
     * as null rather than as a number.
     */
    public Observable<SysMessageBean> getSysMessage(int memberId, Integer type, int pageNo, int pageSize) {
        return mRemoteDataSource.getSysMessage(memberId, type, pageNo, pageSize).compose(initNetworkThread());
    }

    /**
     * Takes only the message id, with no memberId, unlike the surrounding message methods.
     */
    public Observable<SetMsgStateBean> seMsgState(int id) {
        return mRemoteDataSource.seMsgState(id).compose(initNetworkThread());
    }

    public Observable<AccountDetailBean> getAccountDetail(int memberId) {
        return mRemoteDataSource.getAccountDetail(memberId).compose(initNetworkThread());
    }

    /**
     * Five int parameters in a row: swapping direct and type, or pageNo and pageSize, still
     * compiles and is forwarded without any check.
     */
    public Observable<DealDetailRecordBean> getDealDetailRecord(int memberId, int direct, int type, int pageNo, int pageSize) {
        return mRemoteDataSource.getDealDetailRecord(memberId, direct, type, pageNo, pageSize).compose(initNetworkThread());
    }

    /**
     * The parameter is named userId where nearby methods use memberId. The int is forwarded as is
     * either way.
     */
    public Observable<BankCardBean> getCard(int userId) {
        return mRemoteDataSource.getCard(userId).compose(initNetworkThread());
    }

    /**
     * amount is a double forwarded without rounding, and payDate is a String whose format is not
     * checked here.
     */
    public Observable<SubRechargeByAlipayBean> subRechargeByAlipay(int userId, double amount, String payDate, String payName, String payNo, String payNote) {
        return mRemoteDataSource.subRechargeByAlipay(userId, amount, payDate, payName, payNo, payNote).compose(initNetworkThread());
    }

    /**
     * Eight parameters, seven of them String, forwarded by position. A swapped pair such as
     * payUsername and remitRemark compiles silently, so the order must match the remote method
     * exactly.
     */
    public Observable<SubRechargeByBankBean> subRechargeByBank(int userId, String accountNo, String bankName, String payMoney, String payDate, String payUsername, String remitRemark, String filePath) {
        return mRemoteDataSource.subRechargeByBank(userId, accountNo, bankName, payMoney, payDate, payUsername, remitRemark, filePath).compose(initNetworkThread());
    }

    /**
     * orderStatus is a boxed Integer, so null reaches the remote source as null. categoryId is a
     * String.
     */
    public Observable<OrderStoreBean> getMyOrderData(int userId, String categoryId, int pageNo, int pageSize, Integer orderStatus) {
        return mRemoteDataSource.getMyOrderData(userId, categoryId, pageNo, pageSize, orderStatus).compose(initNetworkThread());
    }

    public Observable<VoucherUserBean> getVoucherUserPage(int userId, String type, String sign, int pageNo, int pageSize) {
        return mRemoteDataSource.getVoucherUserPage(userId, type, sign, pageNo, pageSize).compose(initNetworkThread());
    }

    /**
     * pageNum is an int and status a String here, while myCouponByStatus takes every argument as a
     * String.
     */
    public Observable<CouponByStatusBean> getCouponData(int userId, int pageNum, String status) {
        return mRemoteDataSource.getCouponData(userId, pageNum, status).compose(initNetworkThread());
    }

    /**
     * Seven String parameters after memberId are forwarded by position, so their order must
     * match the remote method.
     */
    public Observable<SubmitMySalescomBean> submitMySalescomplaint(int memberId, String adminId, String complaintDescription, String img1, String img2, String img3, String img4, String img5) {
        return mRemoteDataSource.submitMySalescomplaint(memberId, adminId, complaintDescription, img1, img2, img3, img4, img5).compose(initNetworkThread());
    }

    public Observable<FindPasswordBean> findPassword(String phone, String code, String newPwd) {
        return mRemoteDataSource.findPassword(phone, code, newPwd).compose(initNetworkThread());
    }

    /**
     * bankCode is the only int among the card fields and sits between khName and bankBranch in the
     * argument order.
     */
    public Observable<AddCardBean> addCard(int userId, String khName, int bankCode, String bankBranch, String cardNum) {
        return mRemoteDataSource.addCard(userId, khName, bankCode, bankBranch, cardNum).compose(initNetworkThread());
    }

    public Observable<DefaultBankBean> setDefaultBank(int memberId, int cardId) {
        return mRemoteDataSource.setDefaultBank(memberId, cardId).compose(initNetworkThread());
    }

    /**
     * All three values are Strings forwarded by position; type is not restricted to any set of
     * values here.
     */
    public Observable<CommonBean> getSubmitFastSale(String phone, String shopUrl, String type) {
        return mRemoteDataSource.getSubmitFastSale(phone, shopUrl, type).compose(initNetworkThread());
    }


    @Override
    public Observable<ArticleBean> getArticle(int articleId) {
        return mRemoteDataSource.getArticle(articleId).compose(initNetworkThread());
    }

    @Override
    public Observable<AutoMaticSearchBean> getAutomaticSearch(String type, String searchName, int pageNo, int pageSize) {
        return mRemoteDataSource.getAutomaticSearch(type, searchName, pageNo, pageSize).compose(initNetworkThread());
    }

    /**
     * Both ids are Strings here, whereas getOrderNewsByProductId and several order methods take
     * int ids.
     */
    @Override
    public Observable<StoreDetailBean> findProductById(String productId, String userId) {
        return mRemoteDataSource.findProductById(productId, userId).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonBean> submitBargainPrice(String memberId, String bargainTel, String proposePrice, String productId) {
        return mRemoteDataSource.submitBargainPrice(memberId, bargainTel, proposePrice, productId).compose(initNetworkThread());
    }

    @Override
    public Observable<OrderNewsBean> addOrderNews(String productId, String userId, String type, String myProductId) {
        // productId and myProductId are both Strings at the first and last positions, so swapping
        // them compiles silently.
        return mRemoteDataSource.addOrderNews(productId, userId, type, myProductId).compose(initNetworkThread());
    }

    @Override
    public Observable<PreParePayBean> getPreparePay(String orderId, String memberId) {
        return mRemoteDataSource.getPreparePay(orderId, memberId).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTaoBao(String orderNo, String memberId, String couponIds, String money, String voucher, String payPassword) {
        // This method and the two that follow share the same six String parameters and differ only
        // in which remote method they call. Choosing the right variant is up to the caller.
        return mRemoteDataSource.payMyOrderNewTaoBao(orderNo, memberId, couponIds, money, voucher, payPassword).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewTianMao(String orderNo, String memberId, String couponIds, String money, String voucher, String payPassword) {
        return mRemoteDataSource.payMyOrderNewTianMao(orderNo, memberId, couponIds, money, voucher, payPassword).compose(initNetworkThread());
    }

    @Override
    public Observable<CommonCodeBean> payMyOrderNewOther(String orderNo, String memberId, String couponIds, String money, String voucher, String payPassword) {
        return mRemoteDataSource.payMyOrderNewOther(orderNo, memberId, couponIds, money, voucher, payPassword).compose(initNetworkThread());
    }

    @Override
    public Observable<CouponDetailBean> myCouponByStatus(String memberId, String pageNo, String useStatus) {
        // pageNo is a String here, not an int as in most paged methods.
        return mRemoteDataSource.myCouponByStatus(memberId, pageNo, useStatus).compose(initNetworkThread());
    }

    public Observable<WithdrawBean> withdraw(int userId, double withdrawMoney, String password) {
        // withdrawMoney is a double forwarded with no rounding or sign check.
        return mRemoteDataSource.withdraw(userId, withdrawMoney, password).compose(initNetworkThread());
    }

    public Observable<CodeForDownBean> sendCodeForDown(String phone) {
        return mRemoteDataSource.sendCodeForDown(phone).compose(initNetworkThread());
    }

    public Observable<TestCodeForDown> testCodeForDown(String phone, String code) {
        return mRemoteDataSource.testCodeForDown(phone, code).compose(initNetworkThread());
    }

    public Observable<CodeForDownBean> sendCodeForUp(String oldPhone, String mobile) {
        // oldPhone comes before mobile. Both are Strings, and testCodeForUp takes them in the same
        // order followed by code.
        return mRemoteDataSource.sendCodeForUp(oldPhone, mobile).compose(initNetworkThread());
    }

    public Observable<TestCodeForDown> testCodeForUp(String oldPhone, String mobile, String code) {
        return mRemoteDataSource.testCodeForUp(oldPhone, mobile, code).compose(initNetworkThread());
    }

    /**
     * categoryId is a String here. orderStatus is a nullable Integer passed through as is.
     */
    public Observable<SaleOrderByOrderBean> getMySaleOrderByOrder(int memberId, String categoryId, int pageNo, int pageSize, Integer orderStatus) {
        return mRemoteDataSource.getMySaleOrderByOrder(memberId, categoryId, pageNo, pageSize, orderStatus).compose(initNetworkThread());
    }

    public Observable<MySaleProductBean> getMySaleProduct(int userId, Integer status, int pageNo, int pageSize) {
        // status is a boxed Integer and may be null. userId, pageNo and pageSize are plain ints.
        return mRemoteDataSource.getMySaleProduct(userId, status, pageNo, pageSize).compose(initNetworkThread());
    }

    public Observable<UpdateMemberBean> updateMember(String name, String idNum, String memberId, String phoneNum) {
        // memberId is a String sitting between idNum and phoneNum, so a shifted argument compiles
        // and is sent as given.
        return mRemoteDataSource.updateMember(name, idNum, memberId, phoneNum).compose(initNetworkThread());
    }

    /**
     * Twenty-one parameters: two ints followed by nineteen Strings. Any adjacent pair of Strings
     * can be swapped without a compile error.
     */
    @Override
    public Observable<BuyCarProductListBean> getProductPage(int pageNo, int pageSize, String type, String orderBy, String name, String saleType, String brandId,
                                                            String prop4, String prop5, String prop2, String province,
                                                            String minPrice, String maxPrice, String minProp1, String maxProp1,
                                                            String memberId, String sbzr, String isTake, String isYbnsr,
                                                            String region, String sptype) {

        // The arguments are forwarded in the declared order. Adding or removing a filter means
        // changing the interface, this call and the remote method together.
        return mRemoteDataSource.getProductPage(pageNo, pageSize, type, orderBy, name, saleType, brandId,
                prop4, prop5, prop2, province, minPrice, maxPrice, minProp1, maxProp1, memberId, sbzr, isTake,
                isYbnsr, region, sptype).compose(initNetworkThread());
    }

    @Override
    public Observable<AppUpdateBean> appUpdate() {
        return mRemoteDataSource.appUpdate().compose(initNetworkThread());
    }

    /**
     * couponId and voucher are boxed, so null can be passed and reaches the remote source
     * unchanged. payPrice is forwarded as a double with no rounding here.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNew(int memberId, int orderId, Integer couponId, double payPrice, int payGuranPrice, Integer voucher, String password) {
        return mRemoteDataSource.payFinancialGuranteeNew(memberId, orderId, couponId, payPrice, payGuranPrice, voucher, password).compose(initNetworkThread());
    }

    /**
     * orderNumber and memberId are ints here. No conversion happens in this class.
     */
    public Observable<LoanMallNewBean> alipayLoanMallNew(int orderNumber, int memberId, String payPassword) {
        // The three alipayLoan methods return the same LoanMallNewBean type, and only the remote
        // method called differs.
        return mRemoteDataSource.alipayLoanMallNew(orderNumber, memberId, payPassword).compose(initNetworkThread());
    }

    public Observable<LoanMallNewBean> alipayLoan(int orderId, int memberId) {
        // Unlike its two neighbours, this variant takes no payment password, only orderId and
        // memberId.
        return mRemoteDataSource.alipayLoan(orderId, memberId).compose(initNetworkThread());
    }

    public Observable<LoanMallNewBean> alipayLoanMallNewOther(int orderNumber, int memberId, String payPassword) {
        // Same parameters as alipayLoanMallNew, forwarded in the same order to a different remote
        // method.
        return mRemoteDataSource.alipayLoanMallNewOther(orderNumber, memberId, payPassword).compose(initNetworkThread());
    }

    public Observable<OrderRemoveBean> myOrderRemove(int orderId) {
        // Takes only orderId, with no member id passed alongside.
        return mRemoteDataSource.myOrderRemove(orderId).compose(initNetworkThread());
    }

    public Observable<OrderNewsByProductBean> getOrderNewsByProductId(int productId) {
        return mRemoteDataSource.getOrderNewsByProductId(productId).compose(initNetworkThread());
    }

    public Observable<PayMyOrderDepositBean> payMyOrderDeposit(int orderId, int memberId, double price, String password) {
        // price is a double forwarded unrounded, and password is the last argument.
        return mRemoteDataSource.payMyOrderDeposit(orderId, memberId, price, password).compose(initNetworkThread());
    }

    @Override
    public Observable<ProductCountBean> getProductCount() {
        // Takes no arguments; the result depends only on the remote source.
        return mRemoteDataSource.getProductCount().compose(initNetworkThread());
    }

    /**
     * couponId and voucher may be null and are forwarded as is. The arguments are in the same
     * order as in payFinancialGuranteeNew.
     */
    public Observable<FinancialGuranteeNewBean> payFinancialGuranteeNewOther(int memberId, int orderId, Integer couponId, double price, int payGuranPrice, Integer voucher, String payPassword) {
        return mRemoteDataSource.payFinancialGuranteeNewOther(memberId, orderId, couponId, price, payGuranPrice, voucher, payPassword).compose(initNetworkThread());
    }

    public Observable<PermissionCheckBean> permissionCheck() {
        // Takes no arguments and forwards directly. Any permission decision is made by the
        // subscriber from the returned bean.
        return mRemoteDataSource.permissionCheck().compose(initNetworkThread());
    }
}

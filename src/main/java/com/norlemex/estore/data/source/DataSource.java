/*
 * Declares the app's data operations, each returning an RxJava Observable of a response bean for
 * the caller to subscribe to. Most methods take flat parameters. getAlerHelpSearch and getAddApply
 * are the exceptions: they take whole request beans, HelpMeFindStoreBean and AddApplyBean. The
 * order-payment flow mirrors OrderPayRequestBean: getPreparePay takes an orderId and memberId, and
 * the three payMyOrderNew methods take the same fields in the bean's constructor order.
 */
package com.norlemex.estore.data.source;

import com.norlemex.estore.data.bean.AppUpdateBean;
import com.norlemex.estore.data.bean.ArticleBean;
import com.norlemex.estore.data.bean.AutoMaticSearchBean;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.bean.CommonBean;
import com.norlemex.estore.data.bean.CommonCodeBean;
import com.norlemex.estore.data.bean.CouponDetailBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.LoginSendCodeBean;
import com.norlemex.estore.data.bean.OrderNewsBean;
import com.norlemex.estore.data.bean.PreParePayBean;
import com.norlemex.estore.data.bean.ProductCountBean;
import com.norlemex.estore.data.bean.ProductListBean;
import com.norlemex.estore.data.bean.StoreDetailBean;
import com.norlemex.estore.data.bean.VerificationBean;
import com.norlemex.estore.data.request.AddApplyBean;
import com.norlemex.estore.data.request.HelpMeFindStoreBean;

import io.reactivex.Observable;

/**
 * 数据源抽象接口
 */
public interface DataSource {

    /**
     * All four arguments are Strings, and username comes last.
     */
    Observable<LoginBean> userRegister(String mobile, String code, String psw, String username);

    Observable<VerificationBean> getCode(String phone);//获取手机验证码
    Observable<LoginBean> loginByCode(String mobile, String verifyCode, String ip); //验证码登录

    Observable<LoginSendCodeBean> getLoginCode(String mobile); //发送验证码
    /**
     * productId comes before memberId, and both are Strings.
     */
    Observable<StoreDetailBean> findProductById(String productId,String memberId ); //查询一条产品详情
    /**
     * Takes two ints for paging followed by nineteen Strings, including prices and flags. Because
     * the Strings share one type, a swapped argument still compiles, so callers must keep this
     * exact order; sptype comes last, as in HelpMeFindStoreBean.
     */
    Observable<BuyCarProductListBean> getProductPage(int curPage, int pageSize, String type, String orderBy, String name, String saleType, String brandId,
                                                     String prop4, String prop5, String prop2, String province, String minPrice, String maxPrice, String minProp1,
                                                     String maxProp1, String memberId, String sbzr,String isTake,String isYbnsr, String region, String sptype);//翻页请求商品信息
    Observable<ProductCountBean> getProductCount(); //所有产品总数
    Observable<ProductListBean> getProductTags(); //得到产品标签

    /**
     * Returns the same result type as getProductPage but takes only the paging ints.
     */
    Observable<BuyCarProductListBean> getDefaultProduct( int curPage,int pageSize);//默认的商品

    /**
     * Takes the same orderId and memberId that the payMyOrderNew methods take first.
     */
    Observable<PreParePayBean> getPreparePay( String orderId,String memberId);
    /**
     * The three payMyOrderNew methods have identical parameter lists and differ only by name.
     * bonusIds sits where OrderPayRequestBean has couponIds, and the amounts are passed as
     * Strings.
     */
    Observable<CommonCodeBean> payMyOrderNewTaoBao(String orderId, String memberId, String bonusIds, String payPrice,String voucher,String payPassword);
    Observable<CommonCodeBean> payMyOrderNewTianMao(String orderId, String memberId, String bonusIds, String payPrice,String voucher,String payPassword);
    Observable<CommonCodeBean> payMyOrderNewOther(String orderId, String memberId, String bonusIds, String payPrice,String voucher,String payPassword);

    /**
     * Takes the whole bean rather than its six strings as separate arguments.
     */
    Observable<CommonBean> getAlerHelpSearch(HelpMeFindStoreBean requestBean);  //找店铺的
    Observable<ArticleBean> getArticle(int articleId);//广告等

    /**
     * type is a String here, while SearchRequestBean carries storeType as an int.
     */
    Observable<AutoMaticSearchBean> getAutomaticSearch(String type,String searchName,int  curPage, int pageSize);
    /**
     * pageNo is a String here, while the other paged calls take int page numbers.
     */
    Observable<CouponDetailBean> myCouponByStatus(String memberId,String pageNo,String status);//我的优惠券

    /**
     * Takes four Strings, two of which are product ids (productId first, myProductId last), so
     * their order matters.
     */
    Observable<OrderNewsBean> addOrderNews(String productId, String memberId, String type, String myProductId); //发送站内

    /**
     * Takes no arguments, so the request depends on nothing the caller supplies.
     */
    Observable<AppUpdateBean> appUpdate();//APP更新
    Observable<CommonBean> getAddApply(AddApplyBean applyBean);//申请

    /**
     * The price is passed as a String, like the other amounts in this interface.
     */
    Observable<CommonBean> submitBargainPrice(String memberId,String bargainTel,String price,String productId);
}

/*
 * Page addresses formed by appending fixed paths to one private base address; all are compile-time
 * constants, so the concatenation happens at compile time and the results are inlined into
 * callers.
 */
package com.norlemex.estore.cons;

public class WebViewUrl {

    /**
     * Every public constant is built from this base, so changing it moves all pages at once, but
     * classes that use the constants must be recompiled to see the new value.
     */
    private final static String BASEURL = "http://m.shop.example";

    /**
     * STAGE and CASH sit directly under the base with no sub-path, like the explanation pages that
     * follow.
     */
    public static final String STAGE  = BASEURL + "/stage";

    public static final String CASH  = BASEURL + "/cash";

    // 取得 退出销售的说明
    public static final String EXPLAIN = BASEURL + "/explain";
    // 取得 联系我们的说明
    public static final String LINKUP = BASEURL + "/linkup";
    // 取得 律师函的说明
    public static final String LAWYER = BASEURL + "/lawyer";
    // 取得 关于我们的说明
    public static final String LAW = BASEURL + "/law";

    //余额会员适用规定
    public static final String PROPER = BASEURL + "/proper";

    //取得 联盟规定
    public static final String MINUM = BASEURL + "/minum";

    // 取得 实名认证协议
    public static final String  REAL = BASEURL + "/real";

    // 取得 服务条款
    public static final String  RESPONSE = BASEURL + "/response";

    // 取得 问题反馈
    public static final String  CONSULT = BASEURL + "/consult";
    // 取得 签到规则
    public static final String  SIGN = BASEURL + "/sign";
// 取得 退出销售规则
    public static final String  SELL = BASEURL + "/sell";
    // 取得 手续费
    public static final String  POUNDAGE = BASEURL + "/pounDage";
    // 取得 会员注册协议
    public static final String  RULE_REGISTER = BASEURL + "/login/ruleRegister";

    /**
     * This and every constant below sit under the guideDetail sub-path, differing only in the
     * final segment.
     */
    public static final String  XZDEAL = BASEURL + "/guideDetail/xzDeal";
    // 保证金和流程
    public static final String  GUIDEBZJ = BASEURL + "/guideDetail/guideBzj";
    // 保证金和流程
    public static final String  GUIDEBZJWELL = BASEURL + "/guideDetail/guideBzjWell";
    public static final String  GUIDEFENQI = BASEURL + "/guideDetail/guideFenQi";
    public static final String  XZSTORE = BASEURL + "/guideDetail/xzStore";
    public static final String  GUIDEFQWELL = BASEURL + "/guideDetail/guideFqWell";
    public static final String  XZTAO = BASEURL + "/guideDetail/xzTao";
    public static final String  GUIDEDPFLOW = BASEURL + "/guideDetail/guideDpFlow";

    public static final String  XZYS  = BASEURL + "/guideDetail/xzYs";

    //交易指南的

    public static final String  GUIDESELLERFW  = BASEURL + "/guideDetail/guideSellerFw";
    /**
     * Trade-guide pages: each is the guideDetail prefix plus a distinct final segment, so no two
     * constants point to the same page.
     */
    public static final String  GUIDEMAIJIAFW  = BASEURL + "/guideDetail/guideMaiJiaFw";
    public static final String  GUIDETAOGM  = BASEURL + "/guideDetail/guideTaoGm";
    public static final String  GUIDESHOPGM  = BASEURL + "/guideDetail/guideShopGm";
    public static final String  GUIDESALEFLOW  = BASEURL + "/guideDetail/guideSaleFlow";
    public static final String  GUIDESHOPFW  = BASEURL + "/guideDetail/guideShopFw";
    public static final String  GUIDESCFW  = BASEURL + "/guideDetail/guideScFw";






}

/*
 * Holds the detail of one store listing as a mutable data holder with no logic. Each field is read
 * and written through a matching get/set pair that does no checks or conversion. A nested static
 * type holds one question-and-answer entry, and the outer object keeps a list of those. Fields
 * never set keep Java defaults: 0 for the numeric ones and null for strings and lists. So a reader
 * cannot tell an unset int from a real 0, and must handle null lists.
 */
package com.norlemex.estore.data.bean;

import java.util.List;

/**
 * Accessor names repeat the field names exactly, underscores included, so bean introspection gives
 * property names equal to the field names. For example, getTb_zizhi yields tb_zizhi and
 * getIsCompanyshop yields isCompanyshop. Renaming a field without renaming its get/set pair breaks
 * that match.
 */
public class StoreDetailBean {
    /**
     * This id is an int, while the nested questionAnswer type stores its own id as a String.
     * Values from the two types cannot be compared directly without converting one side.
     */
    private int id;//商品id
    private String jyzk;
    /**
     * Kept as a long and apart from id, so values past the int limit of 2147483647 still fit
     * without overflow.
     */
    private long code;//商品唯一号
    private String name;//商品名称
    /**
     * A binary double, so decimal amounts are approximate. For example, 0.1 plus 0.2 gives
     * 0.30000000000000004, so sums or equality checks on prices need rounding.
     */
    private double price;//商品价格
    private String product_ktgzj;
    private String product_bzj;
    private int categoryId;
    /**
     * productState here and status further down are separate ints that both default to 0. Setting
     * one never changes the other.
     */
    private int productState;//商品状态
    private String repeatValidate;//重复刊登验证
    private String product_wdms;
    private String tagName;
    private int sptype;
    private String product_zcsfz;
    private String product_tmktgzj;
    private String sbdsl;
    private String is_take;
    private int browse;
    private String qnnyye;
    private String tb_zizhi;
    private String speedSale;
    private String tm_gszczj;
    /**
     * The prop fields mix types: prop1 is a String, prop2 and prop4 to prop8 are ints, and prop3
     * is a float. Their accessors return and take those exact types.
     */
    private int prop4;
    private int prop5;
    private String tm_gsncjz;
    private String tm_maijiafwtd_v;
    private String tm_maijiafhsd_v;
    private int tgBankcard;
    private String prop1;
    private int prop2;
    /**
     * A float keeps only about seven significant digits. A value such as 12345.678 may therefore
     * read back slightly off.
     */
    private float prop3;
    private String tm_dkxq;
    private String is_ybnsr;
    private String sbzr;
    private String tm_wcyyezb;
    private String kdj;
    private String dked;
    private String tm_jsnf;
    private String tm_kjyejlm;
    private String tm_jsnfxth;
    private int prop6;
    private int prop7;
    private int prop8;
    private String tm_kgh;
    /**
     * Unlike product_bzj, which is a String, xb_deposit is a numeric double. Code that fills both
     * must convert each one to its own type.
     */
    private double xb_deposit;
    private String isLoan;
    private String productUrl;//商品路径
    private String realName;//发布人
    private String createTime;//刊登时间（发布日期）
    private int status;//商品发布的状态
    /**
     * Starts as null, not an empty list, until setPictureList is called.
     */
    private List<String> pictureList; //图片地址
    /**
     * Each element is the nested static questionAnswer type declared at the end of this class.
     */
    private List<questionAnswer> questionAnswerLists;//问与答
    private String tb_baomiaoshu_v;
    private String tb_maijiafh_v;
    private String tb_maijiafw_v;
    /**
     * Stored as an int rather than a boolean, so any int value can be set with no range check.
     */
    private int isCompanyshop;
    private String provinceName;//省份
    /**
     * The numeric province and provinceName at 63 are independent fields. Setting one leaves the
     * other as it was, so callers must keep them consistent.
     */
    private int province;//省

    /**
     * The accessors do not follow the field declaration order, so find a pair by its name, not by
     * its position.
     */
    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getTb_baomiaoshu_v() {
        return tb_baomiaoshu_v;
    }

    public void setTb_baomiaoshu_v(String tb_baomiaoshu_v) {
        this.tb_baomiaoshu_v = tb_baomiaoshu_v;
    }

    public String getTb_maijiafh_v() {
        return tb_maijiafh_v;
    }

    public void setTb_maijiafh_v(String tb_maijiafh_v) {
        this.tb_maijiafh_v = tb_maijiafh_v;
    }

    public String getTb_maijiafw_v() {
        return tb_maijiafw_v;
    }

    public void setTb_maijiafw_v(String tb_maijiafw_v) {
        this.tb_maijiafw_v = tb_maijiafw_v;
    }

    public int getIsCompanyshop() {
        return isCompanyshop;
    }

    public void setIsCompanyshop(int isCompanyshop) {
        this.isCompanyshop = isCompanyshop;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJyzk() {
        return jyzk;
    }

    public void setJyzk(String jyzk) {
        this.jyzk = jyzk;
    }

    public String getTb_zizhi() {
        return tb_zizhi;
    }

    /**
     * This getter sits between the tb_zizhi getter and setter; its own setter follows directly
     * below.
     */
    public int getSptype() {
        return sptype;
    }

    public void setSptype(int sptype) {
        this.sptype = sptype;
    }

    public void setTb_zizhi(String tb_zizhi) {
        this.tb_zizhi = tb_zizhi;
    }

    public String getProduct_ktgzj() {
        return product_ktgzj;
    }

    public void setProduct_ktgzj(String product_ktgzj) {
        this.product_ktgzj = product_ktgzj;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTm_kgh() {
        return tm_kgh;
    }

    public void setTm_kgh(String tm_kgh) {
        this.tm_kgh = tm_kgh;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getProductState() {
        return productState;
    }

    public void setProductState(int productState) {
        this.productState = productState;
    }

    /**
     * Returns the long code without narrowing, so callers that store it in an int lose any value
     * above 2147483647.
     */
    public long getCode() {
        return code;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public double getXb_deposit() {
        return xb_deposit;
    }

    public void setXb_deposit(double xb_deposit) {
        this.xb_deposit = xb_deposit;
    }

    public String getProduct_bzj() {
        return product_bzj;
    }

    public void setProduct_bzj(String product_bzj) {
        this.product_bzj = product_bzj;
    }

    public String getRepeatValidate() {
        return repeatValidate;
    }

    public void setRepeatValidate(String repeatValidate) {
        this.repeatValidate = repeatValidate;
    }


    /**
     * Declared among the methods instead of with the other fields. It is a String, not a boolean,
     * and stays null until set.
     */
    private String isCollect;

    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getProduct_wdms() {
        return product_wdms;
    }

    public void setProduct_wdms(String product_wdms) {
        this.product_wdms = product_wdms;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProduct_zcsfz() {
        return product_zcsfz;
    }

    public void setProduct_zcsfz(String product_zcsfz) {
        this.product_zcsfz = product_zcsfz;
    }

    public String getIs_take() {
        return is_take;
    }

    public void setIs_take(String is_take) {
        this.is_take = is_take;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public String getSpeedSale() {
        return speedSale;
    }

    public void setSpeedSale(String speedSale) {
        this.speedSale = speedSale;
    }

    public String getTm_gszczj() {
        return tm_gszczj;
    }

    public void setTm_gszczj(String tm_gszczj) {
        this.tm_gszczj = tm_gszczj;
    }

    public int getProp4() {
        return prop4;
    }

    public void setProp4(int prop4) {
        this.prop4 = prop4;
    }

    public int getProp5() {
        return prop5;
    }

    public void setProp5(int prop5) {
        this.prop5 = prop5;
    }

    public String getTm_gsncjz() {
        return tm_gsncjz;
    }

    public void setTm_gsncjz(String tm_gsncjz) {
        this.tm_gsncjz = tm_gsncjz;
    }

    public String getTm_maijiafwtd_v() {
        return tm_maijiafwtd_v;
    }

    public void setTm_maijiafwtd_v(String tm_maijiafwtd_v) {
        this.tm_maijiafwtd_v = tm_maijiafwtd_v;
    }

    public String getTm_maijiafhsd_v() {
        return tm_maijiafhsd_v;
    }

    public void setTm_maijiafhsd_v(String tm_maijiafhsd_v) {
        this.tm_maijiafhsd_v = tm_maijiafhsd_v;
    }

    public int getTgBankcard() {
        return tgBankcard;
    }

    public void setTgBankcard(int tgBankcard) {
        this.tgBankcard = tgBankcard;
    }

    public String getProp1() {
        return prop1;
    }

    public void setProp1(String prop1) {
        this.prop1 = prop1;
    }

    public int getProp2() {
        return prop2;
    }

    public void setProp2(int prop2) {
        this.prop2 = prop2;
    }

    public float getProp3() {
        return prop3;
    }

    public void setProp3(float prop3) {
        this.prop3 = prop3;
    }

    public String getTm_dkxq() {
        return tm_dkxq;
    }

    public void setTm_dkxq(String tm_dkxq) {
        this.tm_dkxq = tm_dkxq;
    }

    public String getIs_ybnsr() {
        return is_ybnsr;
    }

    public void setIs_ybnsr(String is_ybnsr) {
        this.is_ybnsr = is_ybnsr;
    }

    public String getSbdsl() {
        return sbdsl;
    }

    public void setSbdsl(String sbdsl) {
        this.sbdsl = sbdsl;
    }

    public String getSbzr() {
        return sbzr;
    }

    public void setSbzr(String sbzr) {
        this.sbzr = sbzr;
    }

    public String getTm_wcyyezb() {
        return tm_wcyyezb;
    }

    public void setTm_wcyyezb(String tm_wcyyezb) {
        this.tm_wcyyezb = tm_wcyyezb;
    }

    public String getKdj() {
        return kdj;
    }

    public void setKdj(String kdj) {
        this.kdj = kdj;
    }

    public String getDked() {
        return dked;
    }

    public void setDked(String dked) {
        this.dked = dked;
    }

    public String getTm_kjyejlm() {
        return tm_kjyejlm;
    }

    public void setTm_kjyejlm(String tm_kjyejlm) {
        this.tm_kjyejlm = tm_kjyejlm;
    }

    public String getQnnyye() {
        return qnnyye;
    }

    public void setQnnyye(String qnnyye) {
        this.qnnyye = qnnyye;
    }

    public String getTm_jsnf() {
        return tm_jsnf;
    }

    public void setTm_jsnf(String tm_jsnf) {
        this.tm_jsnf = tm_jsnf;
    }

    public String getTm_jsnfxth() {
        return tm_jsnfxth;
    }

    public void setTm_jsnfxth(String tm_jsnfxth) {
        this.tm_jsnfxth = tm_jsnfxth;
    }

    public String getProduct_tmktgzj() {
        return product_tmktgzj;
    }

    public void setProduct_tmktgzj(String product_tmktgzj) {
        this.product_tmktgzj = product_tmktgzj;
    }

    public String getIsLoan() {
        return isLoan;
    }

    public void setIsLoan(String isLoan) {
        this.isLoan = isLoan;
    }

    public int getProp6() {
        return prop6;
    }

    public void setProp6(int prop6) {
        this.prop6 = prop6;
    }

    public int getProp7() {
        return prop7;
    }

    public void setProp7(int prop7) {
        this.prop7 = prop7;
    }

    public int getProp8() {
        return prop8;
    }

    public void setProp8(int prop8) {
        this.prop8 = prop8;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list reference itself with no copy. Changes a caller makes to the
     * returned list show up in this object.
     */
    public List<String> getPictureList() {
        return pictureList;
    }

    /**
     * Stores the given reference as is, null included. Later changes to the caller's list are
     * therefore seen through getPictureList.
     */
    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    /**
     * Like getPictureList, this returns the stored reference. It may be null if the setter was
     * never called.
     */
    public List<questionAnswer> getQuestionAnswerLists() {
        return questionAnswerLists;
    }

    /**
     * No copy and no null check: the passed list becomes the object's own list.
     */
    public void setQuestionAnswerLists(List<questionAnswer> questionAnswerLists) {
        this.questionAnswerLists = questionAnswerLists;
    }

    /**
     * Being static, an entry is created on its own with new StoreDetailBean.questionAnswer(),
     * without any outer instance. Every field is a String with a plain get/set pair.
     */
    public static class questionAnswer {
        /**
         * Kept as text, so any status value is accepted without checks.
         */
        private String approveStatus;//问题审核状态
        /**
         * The dates are plain Strings with no parsing. Sorting or comparing them works only
         * lexically, which gives time order just when every value uses the same fixed-width
         * format.
         */
        private String endDate;
        private String endContent;
        private String sendUser;
        /**
         * A String, unlike the outer int id, so "7" and 7 from the two types are different kinds
         * of value.
         */
        private String id;
        private String startDate;
        /**
         * The question text. The other text field, endContent, is set independently, so one may be
         * null while the other holds a value.
         */
        private String content;//问题

        public String getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getEndContent() {
            return endContent;
        }

        public void setEndContent(String endContent) {
            this.endContent = endContent;
        }

        public String getSendUser() {
            return sendUser;
        }

        public void setSendUser(String sendUser) {
            this.sendUser = sendUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

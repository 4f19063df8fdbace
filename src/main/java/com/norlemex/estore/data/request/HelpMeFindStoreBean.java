/*
 * Holds the six string values of a help-me-find-a-store request so they can be passed as one
 * object to DataSource.getAlerHelpSearch. It is a plain holder: every field is set either by the
 * full constructor or by setters, and read back by getters, with no checks or conversion.
 */
package com.norlemex.estore.data.request;

/*
    MemberId member_qq  member_tel  categoryId brandId  sptype
 */

public class HelpMeFindStoreBean {//帮助选择店铺的请求参数
    /**
     * Every field is a String, including the ids, so any numeric check or parsing is left to the
     * code that reads the bean.
     */
    private String memberId;
    private String member_qq;
    private String member_tel;
    private String categoryId;
    private String brandId;
    private String sptype;

    /**
     * Leaves all six fields null until the setters are called.
     */
    public HelpMeFindStoreBean() {
    }

    /**
     * Arguments follow the order listed in the header comment, with sptype last; all are Strings,
     * so swapped arguments would still compile.
     */
    public HelpMeFindStoreBean(String memberId, String member_qq, String member_tel, String categoryId, String brandId, String sptype) {
        this.memberId = memberId;
        this.member_qq = member_qq;
        this.member_tel = member_tel;
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.sptype = sptype;
    }

    public String getSptype() {
        return sptype;
    }

    public void setSptype(String sptype) {
        this.sptype = sptype;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMember_qq() {
        return member_qq;
    }

    public void setMember_qq(String member_qq) {
        this.member_qq = member_qq;
    }

    public String getMember_tel() {
        return member_tel;
    }

    public void setMember_tel(String member_tel) {
        this.member_tel = member_tel;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}

/*
 * Carries the inputs for paying an order, and can travel between Android components as a
 * Parcelable. The values are set through the six-argument constructor or setters. writeToParcel
 * then writes all seven fields in a fixed order, and CREATOR rebuilds the object through the
 * protected Parcel constructor, which reads them back in that same order. The field order in
 * writeToParcel and in the Parcel constructor is the rule this class depends on.
 */
package com.norlemex.estore.data.request;

import android.os.Parcel;
import android.os.Parcelable;

/*
     orderId：订单ID,
     memberId：会员ID,
     couponIds：使用什么优惠券ID(无则,号)
     payPrice:使用余额
     voucher：使用现金券（无则填其余）
     payPassword：支付密码(见支付密码接口)
 */
public class OrderPayRequestBean implements Parcelable {
    private String orderId;
    private String memberId;
    private String couponIds;
    private String payPrice;
    /**
     * EndpayPrice is not set by the public six-argument constructor, so it stays null unless
     * setEndpayPrice is called; it is still written to and read from the Parcel.
     */
    private String EndpayPrice;
    private String voucher;
    private String payPassword;

    public OrderPayRequestBean() {
    }

    public OrderPayRequestBean(String orderId, String memberId, String couponIds, String payPrice, String voucher, String payPassword) {
        this.orderId = orderId;
        this.memberId = memberId;
        this.couponIds = couponIds;
        this.payPrice = payPrice;
        this.voucher = voucher;
        this.payPassword = payPassword;
    }

    public String getEndpayPrice() {
        return EndpayPrice;
    }

    public void setEndpayPrice(String endpayPrice) {
        EndpayPrice = endpayPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings in field order; a null field is written as null and read back as
        // null by readString.
        dest.writeString(this.orderId);
        dest.writeString(this.memberId);
        dest.writeString(this.couponIds);
        dest.writeString(this.payPrice);
        dest.writeString(this.EndpayPrice);
        dest.writeString(this.voucher);
        dest.writeString(this.payPassword);
    }

    /**
     * Reads must match the write order exactly. For example, if a new string were written after
     * payPrice but not read here, EndpayPrice would receive that value, voucher would receive
     * EndpayPrice, and every later field would be shifted by one.
     */
    protected OrderPayRequestBean(Parcel in) {
        this.orderId = in.readString();
        this.memberId = in.readString();
        this.couponIds = in.readString();
        this.payPrice = in.readString();
        this.EndpayPrice = in.readString();
        this.voucher = in.readString();
        this.payPassword = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the bean from a Parcel;
     * createFromParcel delegates to the protected constructor.
     */
    public static final Parcelable.Creator<OrderPayRequestBean> CREATOR = new Parcelable.Creator<OrderPayRequestBean>() {
        @Override
        public OrderPayRequestBean createFromParcel(Parcel source) {
            return new OrderPayRequestBean(source);
        }

        @Override
        public OrderPayRequestBean[] newArray(int size) {
            return new OrderPayRequestBean[size];
        }
    };
}

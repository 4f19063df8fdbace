/*
 * Builds order-related request URLs (placing and paying orders, cancel, delete, receipt
 * confirmation, price guarantee payments and the speedSale and stickShop product actions) and
 * parses order JSON with the gson inherited from BaseDao. Nothing is sent here; each method only
 * formats a path and query with String.format. Cancel, delete and confirm pick one of two
 * endpoints by dynamicNum and return an empty string for any other value, so callers must handle
 * that case. Both parse methods return null when gson is missing, the input is empty, or parsing
 * throws.
 */
package com.norlemex.estore.dao;

import android.text.TextUtils;

import com.norlemex.estore.base.BaseDao;
import com.norlemex.estore.entity.Order;
import com.norlemex.estore.entity.OrderDetail;

/**
 * 订单
 */
public class OrderDao extends BaseDao {

    /**
     * 立即购买生成订单信息
     */
    public String addOrder(int memberId, int productId, int dynamicNum) {
        // dynamicNum is sent under the query key type.
        return String.format("%s/mOrderNews/addOrderNews.jspx?memberId=%s&productId=%s&type=%s", "http://www.shop.example", memberId, productId, dynamicNum);
    }

    /**
     * 在线支付的订单信息
     */
    public String getOrderInfo(int memberId, int orderId) {
        return String.format("%s/mOrderNews/preparePay.jspx?memberId=%s&orderId=%s", "http://www.shop.example", memberId, orderId);
    }

    /**
     * 订单净款支付
     */
    public String payMyOrder(int memberId, int orderId, long payPrice, String payVoucher) {
        // payPrice is a long printed as whole-number text, so 1999 becomes payPrice=1999;
        // payVoucher is inserted as given by String.format, with no encoding.
        return String.format("%s/mOrderNews/payMyOrder.jspx?memberId=%s&orderId=%s&payPrice=%s&voucher=%s",
                "https://www.shop.example", memberId, orderId, payPrice, payVoucher);
    }

    /**
     * 取消order订单
     */
    public String cancelOrder(int dynamicNum, int orderId, int productId) {
        // Starts empty so that a dynamicNum other than 1 or 2 returns "" rather than null.
        String url = "";
        if (dynamicNum == 1) {
            url = String.format("%s/mOrderNews/myOrderRemove.jspx?orderId=%s", "http://www.shop.example", orderId);
        } else if (dynamicNum == 2) {
            // Only this branch uses productId: dynamicNum 2, orderId 7, productId 9 gives
            // myOrderQgRemove.jspx?orderId=7&productId=9, while branch 1 ignores productId.
            url = String.format("%s/mOrderNews/myOrderQgRemove.jspx?orderId=%s&productId=%s", "http://www.shop.example", orderId, productId);
        }
        return url;
    }

    /**
     * 删除order订单
     */
    public String deleteOrder(int dynamicNum, int orderId, int productId) {
        String url = "";
        if (dynamicNum == 1) {
            url = String.format("%s/mOrderNews/myOrderDel.jspx?orderId=%s", "http://www.shop.example", orderId);
        } else if (dynamicNum == 2) {
            // As in cancelOrder, only branch 2 sends productId.
            url = String.format("%s/mOrderNews/myOrderQgDel.jspx?orderId=%s&productId=%s", "http://www.shop.example", orderId, productId);
        }
        return url;
    }

    /**
     * 商城确认收货
     */
    public String confirmOrder(int dynamicNum, int orderId, int memberId) {
        String url = "";
        if (dynamicNum == 1) {
            // Both branches send the same orderId and memberId and differ only in path.
            url = String.format("%s/mOrderNews/alipayLoanMall.jspx?orderId=%s&memberId=%s", "https://www.shop.example", orderId, memberId);
        } else if (dynamicNum == 2) {
            url = String.format("%s/mOrderNews/alipayLoan.jspx?orderId=%s&memberId=%s", "https://www.shop.example", orderId, memberId);
        }
        return url;
    }

    /**
     * 商品货款申请价保
     */
    public String applyPriceGuarantee(int orderId, int memberId, String price, String payGuranPrice, String voucher) {
        // The price values arrive as strings and are inserted unchanged, so their number format is
        // set by the caller.
        return String.format("%s/mOrderNews/payFinancialGurantee.jspx?orderId=%s&memberId=%s&payPrice=%s&payGuranPrice=%s&voucher=%s",
                "https://www.shop.example", orderId, memberId, price, payGuranPrice, voucher);
    }

    /**
     * 商品货款交易保证金
     */
    public String payPriceGuarantee(int orderId, int memberId, String price) {
        return String.format("%s/mOrderNews/payMyOrderDeposit.jspx?orderId=%s&memberId=%s&payPrice=%s",
                "https://www.shop.example", orderId, memberId, price);
    }

    /**
     * 快速出售
     */
    public String speedSale(int productId, int memberId) {
        return String.format("%s/mProductAct/speedSale.jspx?productId=%s&memberId=%s", "http://www.shop.example", productId,memberId);
    }

    /**
     * 置顶店铺
     */
    public String stickShop(int productId, int memberId) {
        return String.format("%s/mProductAct/stickShop.jspx?productId=%s&memberId=%s", "http://www.shop.example", productId,memberId);
    }

    /**
     * 解析 订单信息
     */
    public Order parseOrder(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                // Maps the whole document onto Order with no status check.
                return gson.fromJson(json, Order.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析 订单详情
     */
    public OrderDetail parseOrderDetail(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                return gson.fromJson(json, OrderDetail.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}

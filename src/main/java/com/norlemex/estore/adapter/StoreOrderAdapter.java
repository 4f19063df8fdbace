/*
 * Binds each store-order record into an item_store_order row. convert first sets the status label
 * and the two action buttons from the order status, and in some states the ITEM_TB product type
 * gets its own wording. It then applies the completed-order styling, the order code and the
 * prices. Last, the product type picks the shop-type label, the icon and the fee lines; ITEM_OTHER
 * shops get their label from setOtherShopType using the record's sptype. Rows are recycled, so
 * every status branch sets both buttons' visibility and every type branch sets the fourth fee
 * line's visibility, rather than relying on layout defaults.
 */
package com.norlemex.estore.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.OrderStoreBean;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.List;

/*
 * 店铺记录
 * */
public class StoreOrderAdapter extends BaseQuickAdapter<OrderStoreBean.PaginationBean.ListBean, BaseViewHolder> {


    /**
     * Every row uses the single item_store_order layout; the data list may be null, as its
     * annotation allows.
     */
    public StoreOrderAdapter(@Nullable List<OrderStoreBean.PaginationBean.ListBean> data) {
        super(R.layout.item_store_order, data);
    }


    /**
     * The status block and the product-type block write to separate views, so neither depends on
     * the other. Inside statuses 3 and 9, though, the guarantee check must run after the type
     * branch, because it overrides that branch's button setup.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderStoreBean.PaginationBean.ListBean item) {
        int orderStatus = item.getOrderStatus();
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        TextView tvStoreMsg1 = (TextView) helper.getView(R.id.tv_storemsg_1);
        TextView tvStroeMsg2 = (TextView) helper.getView(R.id.tv_storemsg_2);
        TextView tvStoreMsg3 = (TextView) helper.getView(R.id.tv_storemsg_3);
        TextView tvStoreMsg4 = (TextView) helper.getView(R.id.tv_storemsg_4);
        ImageView ivShopIcon = (ImageView) helper.getView(R.id.iv_shop_icon);
        ImageView ivOrderCompletion = (ImageView) helper.getView(R.id.iv_order_completion);
        TextView tvLeftBt = (TextView) helper.getView(R.id.tv_left_bt);
        TextView tvRightBt = (TextView) helper.getView(R.id.tv_right_bt);
        // Registering both buttons and the rl_content container as child-click targets sends taps
        // on them to the adapter's item-child click callback instead of only the whole-row click.
        helper.addOnClickListener(R.id.tv_left_bt);
        helper.addOnClickListener(R.id.tv_right_bt);
        helper.addOnClickListener(R.id.rl_content);
        switch (orderStatus) {
            case 0://待预约（付款）
                // For status 0, ITEM_TB orders get a 支付 (pay) button and other types get 预约卖家
                // (book the seller), both in the same orange style. The right button always offers
                // 取消订单 (cancel order) in grey.
                tvLeftBt.setEnabled(true);
                if (item.getProductType() == Cons.ITEM_TB) {
                    tvState.setText("待付款");
                    tvLeftBt.setText("支付");
                    tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                    tvLeftBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                } else {
                    tvState.setText("待预约");
                    tvLeftBt.setText("预约卖家");
                    tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                    tvLeftBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                }
                tvLeftBt.setEnabled(true);
                tvLeftBt.setVisibility(View.VISIBLE);
                tvRightBt.setVisibility(View.VISIBLE);
                tvRightBt.setText("取消订单");
                tvRightBt.setTextColor(mContext.getResources().getColor(R.color.text_999));
                tvRightBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_gray_white));
                break;
            case 10://资金担保
                // Status 10 shows the guarantee as already requested: the left button is disabled,
                // with grey text on white, and confirm-receipt on the right is the orange action.
                tvState.setText("资金担保");
                tvLeftBt.setVisibility(View.VISIBLE);
                tvRightBt.setVisibility(View.VISIBLE);
                tvLeftBt.setText("已申请资金担保");
                tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.text_999));
                tvLeftBt.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvLeftBt.setEnabled(false);
                tvRightBt.setText("确认收货");
                tvRightBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                tvRightBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                break;
            case 1://付款失败
                // Statuses 1, 4, 5, 6 and 7, and any unlisted code, change only the label and hide
                // both buttons.
                tvState.setText("付款失败");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
            case 4://交易失败
                tvState.setText("交易失败");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
            case 3://交接中
            case 9:
                // Codes 3 and 9 share the handover display. ITEM_TB orders get only an orange
                // confirm-receipt button. Other types get an orange 申请资金担保 (apply for guarantee)
                // button plus a grey confirm-receipt button.
                if (item.getProductType() == Cons.ITEM_TB) {
                    tvState.setText("交接中");
                    tvLeftBt.setVisibility(View.GONE);
                    tvRightBt.setVisibility(View.VISIBLE);
                    tvRightBt.setText("确认收货");
                    tvRightBt.setEnabled(true);
                    tvRightBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                    tvRightBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                } else {
                    tvState.setText("交接中");
                    tvLeftBt.setVisibility(View.VISIBLE);
                    tvRightBt.setVisibility(View.VISIBLE);
                    tvLeftBt.setText("申请资金担保");
                    tvLeftBt.setEnabled(true);
                    tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                    tvLeftBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                    tvRightBt.setText("确认收货");
                    tvRightBt.setTextColor(mContext.getResources().getColor(R.color.text_999));
                    tvRightBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_gray_white));
                }
                // A non-zero guarantee amount overrides whichever branch just ran, so this check
                // must stay after it. The left button becomes a disabled grey 已申请资金担保 label and
                // confirm-receipt turns orange. This includes ITEM_TB, whose left button was
                // hidden a moment before.
                if (item.getGuranteeMoney() != 0) {
                    tvLeftBt.setVisibility(View.VISIBLE);
                    tvRightBt.setVisibility(View.VISIBLE);
                    tvLeftBt.setText("已申请资金担保");
                    tvLeftBt.setTextColor(mContext.getResources().getColor(R.color.text_999));
                    tvLeftBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_order_gray_white));
                    tvLeftBt.setEnabled(false);
                    tvRightBt.setText("确认收货");
                    tvRightBt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                    tvRightBt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                }
                break;
            case 6://交易终止
                tvState.setText("交易终止");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
            case 8://已预约
                // Status 8 hides the left button and shows a white, grey-text right button reading
                // 待卖家缴纳保证金 (waiting for the seller's deposit).
                tvState.setText("已预约");
                tvLeftBt.setVisibility(View.GONE);
                tvRightBt.setVisibility(View.VISIBLE);
                tvRightBt.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvRightBt.setTextColor(mContext.getResources().getColor(R.color.text_666));
                tvRightBt.setText("待卖家缴纳保证金");
                break;
            case 5://订单已取消
                tvState.setText("订单已取消");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
            case 7://交易完成
                tvState.setText("交易完成");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
            default://其他
                tvState.setText("其他");
                tvRightBt.setVisibility(View.GONE);
                tvLeftBt.setVisibility(View.GONE);
                break;
        }

        // Only completed orders (status 7) get the completion stamp and the f9 background. The
        // else branch resets both, because a recycled row may have shown a completed order
        // earlier.
        if (orderStatus == 7) {
            ivOrderCompletion.setVisibility(View.VISIBLE);
            helper.itemView.setBackgroundResource(R.color.line_color_f9);
        } else {
            helper.itemView.setBackgroundResource(R.color.white);
            ivOrderCompletion.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_order_id, "订单编号: " + item.getOrderCode());

        TextView tvShopType = (TextView) helper.getView(R.id.tv_shop_type);

        int productType = item.getProductType();//类型
        // ITEM_TB shows the full total price, while other types subtract the product fee; for
        // example, a total of 5000 with a fee of 200 is shown as 5000 − 200 = 4800.
        if (productType != Cons.ITEM_TB)
            tvStoreMsg1.setText("订单总价：" + (item.getTotalPrice() - item.getProductFee()) + "元");
        else tvStoreMsg1.setText("订单总价：" + item.getTotalPrice() + "元");

        if (productType == Cons.ITEM_TMAIL) {
            // Prices are shown in units of ten thousand (万). The float cast keeps the fraction, so
            // a price of 125000 becomes 12.5 before formatting. ITEM_TMAIL uses
            // formatDouble_singlePoint and every other type uses formatDouble.
            helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble_singlePoint((float) item.getPrice() / 10000) + "万");
        } else {
            helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble((float) item.getPrice() / 10000) + "万");
        }

        // The default label sits before ITEM_OTHER, but Java matches case labels before default,
        // so ITEM_OTHER records still reach their own branch. Only types that match none of the
        // labels use default.
        switch (productType) {
            case Cons.ITEM_TMAIL://天猫店铺
                tvShopType.setText("(天猫店铺)");
                ivShopIcon.setImageResource(R.drawable.tianmmao_icon);
                // For ITEM_TMAIL the deposit xbj is divided by 10000.0 and shown in 万; for
                // example, 50000 becomes 5.0 before formatting. The other branches show xbj
                // unchanged in 元.
                tvStroeMsg2.setText("消保金：" + DoubleFormat.formatDouble_singlePoint(item.getXbj() / 10000.0) + "万 (" + item.getProduct_bzj() + ")");

                // The technical annual fee arrives as a string, and an empty or null value is read
                // as "0", which parses to 0. Any non-empty value must parse as a number for
                // parseDouble to succeed. A missing note shows 无.
                tvStoreMsg3.setText("技术年费：" + DoubleFormat.formatDouble_singlePoint(Double.parseDouble(!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : "0") / 10000) + "万 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) + ")");

                tvStoreMsg4.setText("预约服务费：" + item.getProductFee() + "元");
                tvStoreMsg4.setVisibility(View.VISIBLE);
                break;
            case Cons.ITEM_TB://淘宝店铺
                tvShopType.setText("(淘宝店铺)");

                ivShopIcon.setImageResource(R.drawable.taobao_icon);

                // ITEM_TB shows its deposit in 元 and uses the product fee as 服务费. It has no fourth
                // line, so that line is hidden.
                tvStroeMsg2.setText("消保金：" + item.getXbj() + "元 (" + item.getProduct_bzj() + ")");

                tvStoreMsg3.setText("服务费：" + item.getProductFee() + "元");
                tvStoreMsg4.setVisibility(View.GONE);
                break;
            // Types matching no case label show the generic label and icon. Here the platform
            // usage fee uses tm_jsnf as raw text, falling back to "0" without parsing it.
            default://其他类型店铺
                tvShopType.setText("(其他网店)");
                ivShopIcon.setImageResource(R.drawable.qita_icon);

                tvStroeMsg2.setText("消保金：" + item.getXbj() + "元 (" + item.getProduct_bzj() + ")");

                tvStoreMsg3.setText("平台使用费：" + (!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : "0") + "元 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) + ")");

                tvStoreMsg4.setText("预约服务费：" + item.getProductFee() + "元");
                tvStoreMsg4.setVisibility(View.VISIBLE);
                break;
            // ITEM_OTHER repeats the default branch's fee lines but picks its label through
            // setOtherShopType. As the last branch, it needs no break.
            case Cons.ITEM_OTHER:
                ivShopIcon.setImageResource(R.drawable.qita_icon);
                tvStroeMsg2.setText("消保金：" + item.getXbj() + "元 (" + item.getProduct_bzj() + ")");

                tvStoreMsg3.setText("平台使用费：" + (!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : "0") + "元 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) + ")");

                tvStoreMsg4.setText("预约服务费：" + item.getProductFee() + "元");

                tvStoreMsg4.setVisibility(View.VISIBLE);
                setOtherShopType(tvShopType, item.getSptype());
        }
        // The leading spaces indent the start of the description text.
        helper.setText(R.id.tv_describe, "      " + item.getName());
    }

    /**
     * Maps sptype 1 to 9 to a specific marketplace label for ITEM_OTHER shops. Zero, negative
     * values and anything above 9 fall back to the generic 其他网店 label, the same one shown for
     * unknown product types.
     */
    private void setOtherShopType(TextView tvShopType, int typeId) {
        switch (typeId) {
            case 1:
                tvShopType.setText("(京东商城店铺)");
                break;
            case 2:
                tvShopType.setText("(1号店店铺)");
                break;
            case 3:
                tvShopType.setText("(当当网店店铺)");
                break;
            case 4:
                tvShopType.setText("(国美在线店铺)");
                break;
            case 5:
                tvShopType.setText("(苏宁易购店铺)");
                break;
            case 6:
                tvShopType.setText("(阿里巴巴店铺)");
                break;
            case 7:
                tvShopType.setText("(美丽说店铺)");
                break;
            case 8:
                tvShopType.setText("(蘑菇街店铺)");
                break;
            case 9:
                tvShopType.setText("(独立商城店铺)");
                break;
            default:
                tvShopType.setText("(其他网店)");
                break;
        }
    }


}

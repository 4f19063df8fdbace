/*
 * Binds one seller order row per list entry, turning the order's status code into a status label
 * and right-button state, and its product type into a shop label, icon, price unit and four fee
 * lines. convert runs on every bind of a reused holder, so each branch sets again the text and
 * visibility of the views it touches instead of relying on the layout's defaults. Taps on the left
 * button, right button and row body are registered here and reach whatever child-click listener
 * the owner sets on the adapter. setOtherShopType refines the shop label from the sptype code, and
 * only for the ITEM_OTHER product type.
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
import com.norlemex.estore.data.bean.SaleOrderByOrderBean;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.List;

public class SellStoreOrderAdapter extends BaseQuickAdapter<SaleOrderByOrderBean.PaginationBean.ListBean, BaseViewHolder> {
    public SellStoreOrderAdapter(@Nullable List<SaleOrderByOrderBean.PaginationBean.ListBean> data) {
        super(R.layout.item_sell_store_order, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SaleOrderByOrderBean.PaginationBean.ListBean item) {
        // This view receives the status label in every branch of the status switch below.
        TextView daichuangjian = helper.getView(R.id.tv_state);
        TextView tv_storemsg_1 = helper.getView(R.id.tv_storemsg_1);
        TextView tv_storemsg_2 = helper.getView(R.id.tv_storemsg_2);
        TextView tv_storemsg_3 = helper.getView(R.id.tv_storemsg_3);
        TextView tv_storemsg_4 = helper.getView(R.id.tv_storemsg_4);
        ImageView iv_shop_icon = helper.getView(R.id.iv_shop_icon);
        ImageView iv_order_completion = helper.getView(R.id.iv_order_completion);
        TextView tv_right_bt = helper.getView(R.id.tv_right_bt);
        // Registering these ids lets the adapter's child-click callback fire for both buttons and
        // the row body, with the tapped view's id telling them apart.
        helper.addOnClickListener(R.id.tv_left_bt);
        helper.addOnClickListener(R.id.tv_right_bt);
        helper.addOnClickListener(R.id.rl_content);

        int orderStatus = item.getOrderStatus();
        switch (orderStatus) {
            // Status 0 is labelled by product type: ITEM_TB rows read as awaiting payment, every
            // other type as awaiting reservation.
            case 0://待预约
                if (item.getProductType() == Cons.ITEM_TB) {
                    daichuangjian.setText("待付款");
                } else {
                    daichuangjian.setText("待预约");
                }
                // Statuses 0, 5, 6, 7 and unknown codes hide the right button explicitly, since a
                // reused holder could still show the button from an earlier status 8 row.
                tv_right_bt.setVisibility(View.GONE);
                break;
            case 5:
                daichuangjian.setText("订单取消");
                tv_right_bt.setVisibility(View.GONE);
                break;
            case 6:
                daichuangjian.setText("交易终止");
                tv_right_bt.setVisibility(View.GONE);
                break;
            case 7: //已售出
                daichuangjian.setText("已售出");
                tv_right_bt.setVisibility(View.GONE);
                break;
            // Status 8 is the only case whose right button is visible and enabled, offering the
            // deposit payment in the accent colour on the guarantee background.
            case 8:
                tv_right_bt.setEnabled(true);

                daichuangjian.setText("已预约");
                tv_right_bt.setVisibility(View.VISIBLE);
                tv_right_bt.setText("缴纳保证金");
                tv_right_bt.setEnabled(true);
                tv_right_bt.setTextColor(mContext.getResources().getColor(R.color.login_tv_color_f60));
                tv_right_bt.setBackground(mContext.getResources().getDrawable(R.drawable.bg_fund_guarantee));
                break;
            // Statuses 3, 9 and 10 share one display: the button stays visible but disabled, grey
            // on white, as a waiting-for-buyer notice, so tapping it raises no click.
            case 3:
            case 9:
            case 10:

                tv_right_bt.setEnabled(false);

                //交易中展开状态
                daichuangjian.setText("交接中");
                tv_right_bt.setVisibility(View.VISIBLE);
                tv_right_bt.setText("待买家确认收货");
                tv_right_bt.setTextColor(mContext.getResources().getColor(R.color.text_999));
                tv_right_bt.setBackground(mContext.getResources().getDrawable(R.color.white));
                break;
            default:
                daichuangjian.setText("其他");
                tv_right_bt.setVisibility(View.GONE);
                break;

        }

        // Sold rows (status 7) get the f9 background and all other rows white; both branches set a
        // background so a reused row never keeps the previous row's colour, and the completion
        // image is hidden either way.
        if (orderStatus == 7) {
            iv_order_completion.setVisibility(View.GONE);
            helper.itemView.setBackgroundResource(R.color.line_color_f9);
        } else {
            helper.itemView.setBackgroundResource(R.color.white);
            iv_order_completion.setVisibility(View.GONE);
        }
        //订单编号
        helper.setText(R.id.tv_order_id, "订单编号: " + item.getOrderCode());

        TextView tv_shop_type = helper.getView(R.id.tv_shop_type);
        //订单金额
        switch (item.getProductType()) {
            case Cons.ITEM_TMAIL:
                helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble_singlePoint(item.getPrice() / 10000.0) + "万");
                break;
            default:
                helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble(item.getPrice() / 10000.0) + "万");
                break;
        }

        //js费用
        String tmjsNF = "0";
        if (item.getProductType() != Cons.ITEM_TMAIL) {
            switch (item.getProductType()) {
                case Cons.ITEM_TB:
                    tv_shop_type.setText("(淘宝店铺)");
                    iv_shop_icon.setImageResource(R.drawable.taobao_icon);
                    tv_storemsg_1.setText("消保金：" + item.getXbj() + "元 (" +
                            item.getProduct_bzj() + ")");
                    // The (int) casts truncate, so a total of 1999.9 shows as 1999; Taobao rows
                    // show the total as is, while the other branches subtract the service fee
                    // first.
                    tv_storemsg_2.setText("订单总价：" + (int) item.getTotalPrice() + "元");
                    tv_storemsg_3.setText("服务费：" + (int) item.getProductFee() + "元");
                    // Only the Taobao layout hides the fourth line; the other branches turn it
                    // back on because the view is reused.
                    tv_storemsg_4.setVisibility(View.GONE);
                    break;
                case Cons.ITEM_OTHER:
                    iv_shop_icon.setImageResource(R.drawable.qita_icon);
                    // The shown total excludes the reservation fee: a total of 5000 with a fee of
                    // 300 shows 4700.
                    tv_storemsg_3.setText("订单总价：" + (int) (item.getTotalPrice() - item.getProductFee()) + "元");
                    tv_storemsg_1.setText("消保金：" + item.getXbj() + "元 (" +
                            item.getProduct_bzj() + ")");
                    // Here tm_jsnf is parsed, so "1200" prints as 1200.0 and an empty value as
                    // 0.0, while non-numeric text throws NumberFormatException; an empty
                    // tm_jsnfxth shows 无 in the brackets.
                    tv_storemsg_2.setText("平台使用费：" + Double.parseDouble(!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : tmjsNF) +
                            "元 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) +
                            ")");
                    tv_storemsg_4.setText("预约服务费：" + (int) item.getProductFee() + "元");
                    tv_storemsg_4.setVisibility(View.VISIBLE);
                    // This branch alone uses sptype, which picks the marketplace label shown after
                    // the icon.
                    setOtherShopType(tv_shop_type, item.getSptype());
                    break;
                default:
                    tv_shop_type.setText("(其他网店)");
                    tv_storemsg_3.setText("订单总价：" + (int) (item.getTotalPrice() - item.getProductFee()) + "元");
                    iv_shop_icon.setImageResource(R.drawable.qita_icon);
                    tv_storemsg_1.setText("消保金：" + item.getXbj() + "元 (" +
                            item.getProduct_bzj() + ")");
                    // Unlike the ITEM_OTHER branch, the fee string is printed without parsing, so
                    // "1200" stays 1200.
                    tv_storemsg_2.setText("平台使用费：" + (!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : tmjsNF) +
                            "元 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) +
                            ")");
                    tv_storemsg_4.setText("预约服务费：" + (int) item.getProductFee() + "元");
                    tv_storemsg_4.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            tv_shop_type.setText("(天猫店铺)");
            tv_storemsg_3.setText("订单总价：" + (int) (item.getTotalPrice() - item.getProductFee()) + "元");
            iv_shop_icon.setImageResource(R.drawable.tianmmao_icon);

            // Tmall rows show the deposit in 万: an xbj of 50000 becomes 5.0 before the
            // single-point formatter.
            tv_storemsg_1.setText("消保金：" + DoubleFormat.formatDouble_singlePoint(item.getXbj() / 10000.0) + "万 (" +
                    item.getProduct_bzj() + ")");
            // The technical annual fee is parsed, with the empty case falling back to "0", then
            // divided by 10000 like the deposit, so "30000" becomes 3.0 before formatting;
            // non-numeric text throws NumberFormatException.
            tv_storemsg_2.setText("技术年费：" + DoubleFormat.formatDouble_singlePoint(Double.parseDouble(!TextUtils.isEmpty(item.getTm_jsnf()) ? item.getTm_jsnf() : tmjsNF) / 10000.0) +
                    "万 (" + (TextUtils.isEmpty(item.getTm_jsnfxth()) ? "无" : item.getTm_jsnfxth()) +
                    ")");
            tv_storemsg_4.setText("预约服务费：" + (int) item.getProductFee() + "元");
            tv_storemsg_4.setVisibility(View.VISIBLE);
        }

        // String concatenation prints a null name as the text "null" after the indent spaces.
        helper.setText(R.id.tv_describe, "      " + item.getName());

    }

    /**
     * 绑定其他类型
     */
    private void setOtherShopType(TextView tv_shop_type, int sptype) {
        // Codes 1 to 9 map to fixed marketplace labels; zero, negatives and anything above 9 fall
        // to the generic other-shop label.
        switch (sptype) {
            case 1:
                tv_shop_type.setText("(京东商城店铺)");
                break;
            case 2:
                tv_shop_type.setText("(1号店店铺)");
                break;
            case 3:
                tv_shop_type.setText("(当当网店店铺)");
                break;
            case 4:
                tv_shop_type.setText("(国美在线店铺)");
                break;
            case 5:
                tv_shop_type.setText("(苏宁易购店铺)");
                break;
            case 6:
                tv_shop_type.setText("(阿里巴巴店铺)");

                break;
            case 7:
                tv_shop_type.setText("(美丽说店铺)");
                break;
            case 8:
                tv_shop_type.setText("(蘑菇街店铺)");
                break;
            case 9:
                tv_shop_type.setText("(独立商城店铺)");
                break;
            default:
                tv_shop_type.setText("(其他网店)");
                break;


        }
    }
}

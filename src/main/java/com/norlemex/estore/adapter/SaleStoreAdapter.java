/*
 * Renders the seller's own listed shops, one fixed row layout per item. convert first sets the
 * status label and whether the confirm button shows, both from productStatus. It then sets the
 * platform label, icon and two fee lines from productType, and finally the price and title. For
 * the ITEM_TMAIL type, the fees are scaled to units of ten thousand; for the other types they are
 * printed as raw amounts. Clicks on the confirm button and on the row body go to the host through
 * the base adapter's child click listener.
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
import com.norlemex.estore.data.bean.MySaleProductBean;
import com.norlemex.estore.utils.DoubleFormat;

import java.util.List;

public class SaleStoreAdapter extends BaseQuickAdapter<MySaleProductBean.PaginationBean.ListBean, BaseViewHolder> {

    public SaleStoreAdapter(@Nullable List<MySaleProductBean.PaginationBean.ListBean> data) {
        super(R.layout.item_sale_store, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MySaleProductBean.PaginationBean.ListBean bean) {
        TextView tvShopType = (TextView) helper.getView(R.id.tv_shop_type);
        TextView tvState = (TextView) helper.getView(R.id.tv_state);
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_shop_icon);
        TextView tvMsg1 = (TextView) helper.getView(R.id.tv_storemsg_1);
        TextView tvMsg2 = (TextView) helper.getView(R.id.tv_storemsg_2);
        TextView tvConfirm = (TextView) helper.getView(R.id.tv_confirm);
        // Statuses 1 and 3 show the confirm button with a contact-support prompt, and 5 to 7 show
        // it with a view-order prompt. Statuses 2 and 4 and any unknown code hide it. Every branch
        // sets visibility explicitly because rows are recycled.
        switch (bean.getProductStatus()) {
            case 1:
                tvState.setText("审核中");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("请联系客服进行更改");
                break;
            case 2:
                tvState.setText("出售中");
                tvConfirm.setVisibility(View.GONE);
                break;
            case 3:
                tvState.setText("审核失败");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("请联系客服进行更改");
                break;
            case 4:
                tvState.setText("下架");
                tvConfirm.setVisibility(View.GONE);
                break;
            case 5:
                tvState.setText("已预约");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("查看售店订单");
                break;
            case 6:
                tvState.setText("交接中");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("查看售店订单");
                break;
            case 7:
                tvState.setText("已售出");
                tvConfirm.setVisibility(View.VISIBLE);
                tvConfirm.setText("查看售店订单");
                break;
            default:
                tvState.setText("其他");
                tvConfirm.setVisibility(View.GONE);
                break;
        }
        // Registered on every bind; the host tells the button and the row apart by view id.
        helper.addOnClickListener(R.id.tv_confirm);
        helper.addOnClickListener(R.id.rl_content);
        helper.setText(R.id.tv_order_id, "订单编号: " + bean.getProductCode());
        switch (bean.getProductType()) {
            case Cons.ITEM_TMAIL:
                tvShopType.setText("(天猫店铺)");
                ivIcon.setImageResource(R.drawable.tianmmao_icon);
                // Only for this type, xbj is divided by 10000 in float, so 20000 gives 2.0. The
                // other branches print it unscaled with a yuan unit.
                tvMsg1.setText("消保金：" + DoubleFormat.formatDouble_singlePoint(bean.getXbj() / 10000.0F) + "万 (" + bean.getProduct_bzj() + ")");
                // An empty tm_jsnf is replaced by "0" before parsing, so it shows as zero. A
                // non-empty value that is not a number makes Double.parseDouble throw
                // NumberFormatException out of convert. An empty tm_jsnfxth shows the none label.
                tvMsg2.setText("技术年费：" + DoubleFormat.formatDouble_singlePoint((Double.parseDouble(!TextUtils.isEmpty(bean.getTm_jsnf()) ? bean.getTm_jsnf() : "0")) / 10000) + "万 (" + (!TextUtils.isEmpty(bean.getTm_jsnfxth()) ? bean.getTm_jsnfxth() : "无") + ")");
                // tvMsg2 visibility is set in every branch because a recycled row may come from a
                // type that hid it.
                tvMsg2.setVisibility(View.VISIBLE);
                break;
            case Cons.ITEM_TB:
                tvShopType.setText("(淘宝店铺)");
                ivIcon.setImageResource(R.drawable.taobao_icon);
                tvMsg1.setText("消保金：" + bean.getXbj() + "元 (" + bean.getProduct_bzj() + ")");
                tvMsg2.setVisibility(View.GONE);
                break;
            case Cons.ITEM_OTHER:
                // For other-category shops, the platform label comes from sptype instead of a
                // fixed string.
                setOtherShopType(tvShopType, bean.getSptype());
                ivIcon.setImageResource(R.drawable.qita_icon);
                tvMsg1.setText("消保金：" + bean.getXbj() + "元 (" + bean.getProduct_bzj() + ")");
                tvMsg2.setText("平台使用费：" + (!TextUtils.isEmpty(bean.getTm_jsnf()) ? bean.getTm_jsnf() : "0") + "元 (" + (!TextUtils.isEmpty(bean.getTm_jsnfxth()) ? bean.getTm_jsnfxth() : "无") + ")");
                tvMsg2.setVisibility(View.VISIBLE);
                break;
            default:
                tvShopType.setText("(其他店铺)");
                ivIcon.setImageResource(R.drawable.qita_icon);
                tvMsg1.setText("消保金：" + bean.getXbj() + "元 (" + bean.getProduct_bzj() + ")");
                tvMsg2.setText("平台使用费：" + (!TextUtils.isEmpty(bean.getTm_jsnf()) ? bean.getTm_jsnf() : "0") + "元 (" + (!TextUtils.isEmpty(bean.getTm_jsnfxth()) ? bean.getTm_jsnfxth() : "无") + ")");
                tvMsg2.setVisibility(View.VISIBLE);
                break;
        }
        // Both price formats divide by 10000 in float, so 350000 gives 35.0. The one-decimal
        // formatter applies only to the type whose fees were scaled above; all other types use
        // formatDouble.
        if(bean.getProductType() == Cons.ITEM_TMAIL){
            helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble_singlePoint(bean.getPrice() / 10000.0F) + "万");
        }else {
            helper.setText(R.id.tv_shop_price, DoubleFormat.formatDouble(bean.getPrice() / 10000.0F) + "万");
        }

        helper.setText(R.id.tv_describe, "      " + bean.getName());
    }

    /**
     * Writes the bracketed platform label for sptype 1 to 9; any other code gets the generic
     * other-shop label.
     */
    private void setOtherShopType(TextView tvShopType, int sptype) {
        switch (sptype) {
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

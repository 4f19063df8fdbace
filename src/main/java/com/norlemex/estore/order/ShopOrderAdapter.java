/*
 * Renders the order row maps built by ShopOrderActivity into list rows, reusing inflated views
 * through a ViewHolder. The list instance is shared with the activity, which changes it and then
 * calls notifyDataSetChanged. Each text field shows the stored string or "" when missing. The
 * deposit button is shown only when showPaymentDeposit is "1", and its clicks go to the activity's
 * listener with the row position as the tag.
 */
package com.norlemex.estore.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class ShopOrderAdapter extends BaseAdapter {
    
    private LayoutInflater inflater;
    
    /**
     * The activity's orderList itself, not a copy, so counts and items follow the activity's
     * changes after notifyDataSetChanged.
     */
    private List<Map<String, Object>> list;
    
    private ImageCacheManger imageCacheManger;
    
    private View.OnClickListener listener;
    
    public ShopOrderAdapter(Context context, List<Map<String, Object>> list,
            ImageCacheManger imageCacheManger, View.OnClickListener listener) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.imageCacheManger = imageCacheManger;
        this.listener = listener;
    }
    
    @Override
    public int getCount() {
        return list.size();
    }
    
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Positions double as ids because rows have no stable key of their own.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views only for new rows. Recycled rows reuse the holder stored
        // in the tag, so every field below must be set on each bind to clear values left from an
        // earlier row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.order_my_sell_shop_item, parent, false);
            holder = new ViewHolder();
            holder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
            holder.textProductStatus = (TextView) convertView.findViewById(R.id.text_product_status);
            holder.textOrderStatus = (TextView) convertView.findViewById(R.id.text_order_status);
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            holder.textShopType = (TextView) convertView.findViewById(R.id.text_shop_type);
            holder.textPrice = (TextView) convertView.findViewById(R.id.text_shop_price);
            holder.textXbj = (TextView) convertView.findViewById(R.id.text_shop_deposit);
            holder.textXbjTip = (TextView) convertView.findViewById(R.id.text_shop_deposit_tip);
            holder.textJsnf = (TextView) convertView.findViewById(R.id.text_shop_jsnf);
            holder.textJsnfTip = (TextView) convertView.findViewById(R.id.text_shop_jsnf_tip);
            holder.textTotalPrice = (TextView) convertView.findViewById(R.id.text_total_price);
            holder.textDeposite = (TextView) convertView.findViewById(R.id.text_shop_deposite);
            holder.btnPaymentDeposit = (Button) convertView
                    .findViewById(R.id.btn_payment_deposit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        String left = (String) list.get(position).get("left");
        // The stored "left" path is appended to a fixed host. The default image serves as both the
        // placeholder and the error image.
        imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", left), holder.imgLeft,
                R.mipmap.img_big_default, R.mipmap.img_big_default);
        
        String productStatus = (String) list.get(position).get("productStatus");
        holder.textProductStatus.setText(TextUtils.isEmpty(productStatus) ? "" : productStatus);
        
        String orderStatus = (String) list.get(position).get("orderStatus");
        holder.textOrderStatus.setText(TextUtils.isEmpty(orderStatus) ? "" : orderStatus);
        
        String name = (String) list.get(position).get("name");
        holder.textName.setText(TextUtils.isEmpty(name) ? "" : name);
        
        String shopType = (String) list.get(position).get("shopType");
        holder.textShopType.setText(TextUtils.isEmpty(shopType) ? "" : shopType);
        
        String price = (String) list.get(position).get("price");
        holder.textPrice.setText(TextUtils.isEmpty(price) ? "" : price);
        
        String xbj = (String) list.get(position).get("xbj");
        holder.textXbj.setText(TextUtils.isEmpty(xbj) ? "" : xbj);
        
        String xbjTip = (String) list.get(position).get("xbjTip");
        holder.textXbjTip.setText(TextUtils.isEmpty(xbjTip) ? "" : xbjTip);
        
        String jsnf = (String) list.get(position).get("jsnf");
        holder.textJsnf.setText(TextUtils.isEmpty(jsnf) ? "" : jsnf);
        
        String jsnfTip = (String) list.get(position).get("jsnfTip");
        holder.textJsnfTip.setText(TextUtils.isEmpty(jsnfTip) ? "" : jsnfTip);
        
        String totalPrice = (String) list.get(position).get("totalPrice");
        holder.textTotalPrice.setText(TextUtils.isEmpty(totalPrice) ? "" : totalPrice);
        
        String shopDeposite = (String) list.get(position).get("shopDeposite");
        holder.textDeposite.setText(TextUtils.isEmpty(shopDeposite) ? "" : shopDeposite);
        
        String showPaymentDeposit = (String) list.get(position).get("showPaymentDeposit");
        // Recycled rows may come from either state, so visibility is set in both branches. The tag
        // is refreshed on each bind so a click resolves to the current position, not the row this
        // view showed before.
        if ("1".equals(showPaymentDeposit)) {
            holder.btnPaymentDeposit.setTag(position);
            holder.btnPaymentDeposit.setOnClickListener(listener);
            holder.btnPaymentDeposit.setVisibility(View.VISIBLE);
        } else {
            holder.btnPaymentDeposit.setVisibility(View.GONE);
        }
        
        return convertView;
    }
    
    /**
     * Caches the child views of one inflated row so getView skips findViewById on recycled rows.
     */
    static class ViewHolder {
        ImageView imgLeft;
        
        TextView textProductStatus;
        
        TextView textOrderStatus;
        
        TextView textName;
        
        TextView textShopType;
        
        TextView textPrice;
        
        TextView textXbj;
        
        TextView textXbjTip;
        
        TextView textJsnf;
        
        TextView textJsnfTip;
        
        TextView textTotalPrice;
        
        TextView textDeposite;
        
        Button btnPaymentDeposit;
    }
    
}

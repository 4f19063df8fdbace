/*
 * Binds the row maps built by WantBuyShopActivity to list item views. The list is held by
 * reference, so the activity's additions appear after notifyDataSetChanged. Each row reads the
 * keys "left", "name", "tagName", "status", "price", "endTime" and "num" that setData writes.
 */
package com.norlemex.estore.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class WantBuyShopAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Map<String, Object>> list;
    private ImageCacheManger imageCacheManger;
    
    public WantBuyShopAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger) {
        this.inflater = LayoutInflater.from(context);
        // This is the same list object the activity fills, and getCount and getView read it live.
        this.list = list;
        this.imageCacheManger = imageCacheManger;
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
        // Ids are just positions, since rows have no stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // The child views are inflated and looked up only for a new row view, and a recycled view
        // brings its ViewHolder back through its tag, avoiding repeated findViewById calls.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.my_want_buy_shop_item, parent, false);
            holder = new ViewHolder();
            holder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
            
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            holder.textTagName = (TextView) convertView.findViewById(R.id.text_tagName);
            holder.textStatus = (TextView) convertView.findViewById(R.id.text_status);
            holder.textPrice = (TextView) convertView.findViewById(R.id.text_price);
            holder.textNum = (TextView) convertView.findViewById(R.id.text_num);
            holder.textEndTime = (TextView) convertView.findViewById(R.id.text_end_time);
            
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        String url = (String) list.get(position).get("left");
        // "left" holds a relative image path, so it is prefixed with the site host before loading,
        // and the same default drawable is passed for both fallback image arguments.
        imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", url), holder.imgLeft, R.mipmap.img_big_default, R.mipmap.img_big_default);
        
        String textName = (String) list.get(position).get("name");
        // Each text falls back to an empty string when its map value is null or empty, so a
        // recycled view never keeps the previous row's text.
        holder.textName.setText(TextUtils.isEmpty(textName) ? "" : textName);
        
        //品牌
        String txtTagName = (String)list.get(position).get("tagName");
        holder.textTagName.setText(TextUtils.isEmpty(txtTagName) ? "" : txtTagName);
        
        //状态
        String txtStatus = (String)list.get(position).get("status");
        holder.textStatus.setText(TextUtils.isEmpty(txtStatus) ? "" : txtStatus);
        
        //预期价格范围
        String txtPrice = (String)list.get(position).get("price");
        holder.textPrice.setText(TextUtils.isEmpty(txtPrice) ? "" : txtPrice);
        
        //结束时间
        String endTime = (String)list.get(position).get("endTime");
        holder.textEndTime.setText(TextUtils.isEmpty(endTime) ? "" : endTime);
        
        //数量
        String num = (String)list.get(position).get("num");
        holder.textNum.setText(TextUtils.isEmpty(num) ? "" : num);
        
        return convertView;
    }
    
    /**
     * Caches the child views of one inflated row and is stored as that row view's tag.
     */
    static class ViewHolder {
       /** 左边图标*/
       public ImageView imgLeft;
       
       /** 商品名称*/
       public TextView textName;
       /** 品牌*/
       public TextView textTagName;
       /** 状态*/
       public TextView textStatus;
       /** 预期价格*/
       public TextView textPrice;
       /** 结束时间*/
       public TextView textEndTime;
       /** 数量 */
       public TextView textNum;
    }
}

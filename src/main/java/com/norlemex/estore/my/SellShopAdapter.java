/*
 * Binds the row maps built by SellShopActivity to my_sell_shop_item views, reusing inflated rows
 * through a ViewHolder kept in the view tag. Every text field shows an empty string when its map
 * value is missing or empty. The three action buttons are shown according to "1" flags in the map,
 * and when shown they get the row index as their tag and the activity's shared click listener,
 * which uses that index to find the row's Order.
 */
package com.norlemex.estore.my;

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

public class SellShopAdapter extends BaseAdapter
{
	/**
	 * The same list instance the activity fills and clears, so getCount and getView always reflect
	 * its current contents.
	 */
	private List<Map<String, Object>> list;
	
	private LayoutInflater inflater;
	
	private ImageCacheManger imageCacheManger;
	
	private View.OnClickListener listener;
	
	public SellShopAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger, View.OnClickListener listener)
	{
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.imageCacheManger = imageCacheManger;
		this.listener = listener;
	}
	
	public int getCount()
	{
		return list.size();
	}
	
	public Object getItem(int position)
	{
		return list.get(position);
	}
	
	public long getItemId(int position)
	{
		// Row ids are just positions and are not stable when the list is cleared or appended to.
		return position;
	}
	
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		// A new row is inflated only when there is no recycled view; otherwise the holder stored
		// in the tag avoids repeated findViewById calls.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.my_sell_shop_item, parent, false);
			holder = new ViewHolder();
			// 左侧图片
			holder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
			// 商品状态
			holder.textProductStatus = (TextView) convertView.findViewById(R.id.text_product_status);
			// 商品名称
			holder.textName = (TextView) convertView.findViewById(R.id.text_name);
			// 商品类型
			holder.textShopType = (TextView) convertView.findViewById(R.id.text_shop_type);
			// 价格
			holder.textPrice = (TextView) convertView.findViewById(R.id.text_shop_price);
			// 保证金
			holder.textXbj = (TextView) convertView.findViewById(R.id.text_shop_deposit);
			// 保证金提示
			holder.textXbjTip = (TextView) convertView.findViewById(R.id.text_shop_deposit_tip);
			// 平台技术服务费标题
			holder.textJsnfTitle = (TextView) convertView.findViewById(R.id.text_shop_jsnf_title);
			// 平台技术服务费
			holder.textJsnf = (TextView) convertView.findViewById(R.id.text_shop_jsnf);
			// 技术服务费提示
			holder.textJsnfTip = (TextView) convertView.findViewById(R.id.text_shop_jsnf_tip);
			// 查看订单
			holder.btnSeeOrder = (Button) convertView.findViewById(R.id.btn_see_order);
			// 加速出售
			holder.btnSpeedSale = (Button) convertView.findViewById(R.id.btn_speed_sale);
			// 置顶
			holder.btnStick = (Button) convertView.findViewById(R.id.btn_stick);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// The stored value is a relative path that is joined to a fixed base URL; the default
		// image is used both as the placeholder and for errors.
		String left = (String) list.get(position).get("left");
		imageCacheManger.loadImage(	String.format("%s%s", "http://www.shop.example",left), holder.imgLeft, R.mipmap.img_big_default,
									R.mipmap.img_big_default);
		String productStatus = (String) list.get(position).get("productStatus");
		// Because each field is assigned on every bind, a recycled row never keeps text from a
		// different item.
		holder.textProductStatus.setText(TextUtils.isEmpty(productStatus) ? "" : productStatus);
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
		String jsnfTitle = (String) list.get(position).get("jsnfTitle");
		holder.textJsnfTitle.setText(TextUtils.isEmpty(jsnfTitle) ? "" : jsnfTitle);
		String jsnf = (String) list.get(position).get("jsnf");
		holder.textJsnf.setText(TextUtils.isEmpty(jsnf) ? "" : jsnf);
		String jsnfTip = (String) list.get(position).get("jsnfTip");
		holder.textJsnfTip.setText(TextUtils.isEmpty(jsnfTip) ? "" : jsnfTip);
		String showOrder = (String) list.get(position).get("showOrder");
		String showOrderText = (String) list.get(position).get("showOrderText");
		holder.btnSeeOrder.setText(TextUtils.isEmpty(showOrderText) ? "" : showOrderText);
		// The tag and listener are set only when the button is shown; a hidden button may still
		// hold an older position from reuse, but it cannot be clicked.
		if ("1".equals(showOrder))
		{
			holder.btnSeeOrder.setTag(position);
			holder.btnSeeOrder.setOnClickListener(listener);
			holder.btnSeeOrder.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.btnSeeOrder.setVisibility(View.GONE);
		}
		String showSpeedSale = (String) list.get(position).get("showSpeedSale");
		if ("1".equals(showSpeedSale))
		{
			holder.btnSpeedSale.setTag(position);
			holder.btnSpeedSale.setOnClickListener(listener);
			holder.btnSpeedSale.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.btnSpeedSale.setVisibility(View.GONE);
		}
		String showStick = (String) list.get(position).get("showStick");
		if ("1".equals(showStick))
		{
			holder.btnStick.setTag(position);
			holder.btnStick.setOnClickListener(listener);
			holder.btnStick.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.btnStick.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Caches the views of one inflated row; it lives in the row's tag for as long as that view is
	 * recycled.
	 */
	static class ViewHolder
	{
		ImageView imgLeft;
		
		TextView textProductStatus;
		
		TextView textName;
		
		TextView textShopType;
		
		TextView textPrice;
		
		TextView textXbj;
		
		TextView textXbjTip;
		
		TextView textJsnfTitle;
		
		TextView textJsnf;
		
		TextView textJsnfTip;
		
		Button btnSeeOrder;
		
		Button btnSpeedSale;
		
		Button btnStick;
	}
}

/*
 * Binds the row maps built by SellCollectShopActivity.setData to the row layout of the
 * collected-shop list. The list is held by reference, so the count and the rows follow whatever
 * the activity adds or clears before it calls notifyDataSetChanged. getView reuses recycled rows
 * through a ViewHolder kept in the view's tag and loads each row image through the shared
 * ImageCacheManger.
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

public class SellCollectShopAdapter extends BaseAdapter{
	
	private LayoutInflater inflater;
	
	/**
	 * The activity's own list, not a copy; it mutates this instance between redraws.
	 */
	private List<Map<String, Object>> list;
	
	private ImageCacheManger imageCacheManger;
	
	public SellCollectShopAdapter(Context context,List<Map<String, Object>> list, ImageCacheManger imageCacheManger){
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.imageCacheManger=imageCacheManger;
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
		// The position serves as the id, so an id names a different row after a refresh.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		// Only a new view pays for the inflate and seven lookups; a recycled one gets its holder
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.my_sell_collect_shop_item, parent, false);
			holder = new ViewHolder();
			holder.imgLeft = (ImageView) convertView
					.findViewById(R.id.img_common_left);
			holder.textName = (TextView) convertView
					.findViewById(R.id.text_name);
			holder.textTagName = (TextView) convertView
					.findViewById(R.id.text_tagName);
			holder.textType = (TextView) convertView
					.findViewById(R.id.text_type);
			holder.textPrice = (TextView) convertView
					.findViewById(R.id.text_price);
			holder.textBrowse = (TextView) convertView
					.findViewById(R.id.text_browse);
			holder.textEndTime = (TextView) convertView
					.findViewById(R.id.text_end_time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The stored left value is appended to a fixed base address; the same default image is
		// passed for both fallback slots.
		String left = (String) list.get(position).get("left");
		imageCacheManger.loadImage(String.format("%s%s", "http://www.market.example",
				left), holder.imgLeft, R.mipmap.img_big_default,
				R.mipmap.img_big_default);
		String name = (String) list.get(position).get("name");
		// Each text falls back to "" when its key is missing or empty, so a recycled row never
		// keeps the previous row's text.
		holder.textName.setText(TextUtils.isEmpty(name) ? "" : name);
		String tagName = (String) list.get(position).get("tagName");
		holder.textTagName.setText(TextUtils.isEmpty(tagName) ? ""
				: tagName);
		String type = (String) list.get(position).get("type");
		holder.textType.setText(TextUtils.isEmpty(type) ? "" : type);
		String price = (String) list.get(position).get("price");
		holder.textPrice.setText(TextUtils.isEmpty(price) ? "" : price);
		String endTime = (String) list.get(position).get("endTime");
		holder.textEndTime
				.setText(TextUtils.isEmpty(endTime) ? "" : endTime);
		String browse = (String) list.get(position).get("browse");
		holder.textBrowse.setText(TextUtils.isEmpty(browse) ? ""
				: browse);

		return convertView;
	}

	/**
	 * Caches a row's child views so that scrolling skips findViewById.
	 */
	static class ViewHolder {
		ImageView imgLeft;
		TextView textName;
		TextView textTagName;
		TextView textType;
		TextView textPrice;
		TextView textEndTime;
		TextView textBrowse;

	}

}

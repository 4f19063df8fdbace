/*
 * Draws the map rows built by ShopConsultActivity. It keeps the caller's list object rather than a
 * copy, so the activity's clear and add calls, followed by notifyDataSetChanged, are what change
 * the rows on screen.
 */
package com.norlemex.estore.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

/**
 * <b>功能描述：</b>商店咨询列表适配器<br>
 * 
 * 
 */
public class ShopConsultAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Object>> list;

	public ShopConsultAdapter(Context context, List<Map<String, Object>> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public int getCount() {
		return this.list.size();
	}

	public Object getItem(int position) {
		return this.list.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever rows are cleared or added.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row view is inflated only when there is no view to recycle. Its four TextViews are
		// cached in the tag so later binds can skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_shop_consult_item,
					parent, false);
			holder = new ViewHolder();
			holder.textName = (TextView) convertView
					.findViewById(R.id.text_name);
			holder.textTime = (TextView) convertView
					.findViewById(R.id.text_time);
			holder.textContent = (TextView) convertView
					.findViewById(R.id.text_content);
			holder.textReceiver = (TextView) convertView
					.findViewById(R.id.text_receiver);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each value is cast to String, and a missing or empty value is shown as an empty string.
		// This clears text left over from the row the view showed before.
		String name = (String) list.get(position).get("name");
		holder.textName.setText(TextUtils.isEmpty(name) ? "" : name);
		String time = (String) list.get(position).get("time");
		holder.textTime.setText(TextUtils.isEmpty(time) ? "" : time);
		String content = (String) list.get(position).get("content");
		holder.textContent.setText(TextUtils.isEmpty(content) ? "" : content);
		String endContent = (String) list.get(position).get("endContent");
		holder.textReceiver
				.setText(TextUtils.isEmpty(endContent) ? ""
						: endContent);
		return convertView;
	}

	static class ViewHolder {
		TextView textName;
		TextView textTime;
		TextView textContent;
		TextView textReceiver;
	}

}

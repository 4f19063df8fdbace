/*
 * List adapter that shows consultation entries, each one a map holding string values, in rows
 * inflated from home_shop_consult_item. getView inflates a row only when no recycled view is
 * offered. It caches the row's four TextViews in a ViewHolder stored as the view's tag, so
 * recycled rows skip the findViewById lookups.
 */
package com.norlemex.estore.my;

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
 * 商家咨询信息适配器
 */
public class ShopConsultAdapter extends BaseAdapter
{

	private LayoutInflater inflater;

	private List<Map<String, Object>> list;

	/**
	 * The list is kept by reference and not copied, so it must be non-null, and later edits to it
	 * show up once notifyDataSetChanged is called.
	 */
	public ShopConsultAdapter(Context context, List<Map<String, Object>> list)
	{
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int position)
	{
		return list.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The position doubles as the id, so an item's id changes when entries before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		ViewHolder vh = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.home_shop_consult_item, parent, false);
			vh = new ViewHolder();
			vh.textName = (TextView)convertView.findViewById(R.id.text_name);
			vh.textTime = (TextView)convertView.findViewById(R.id.text_time);
			vh.textContent = (TextView)convertView.findViewById(R.id.text_content);
			vh.textReceiver = (TextView)convertView.findViewById(R.id.text_receiver);
			convertView.setTag(vh);
		}
		else
		{
			vh = (ViewHolder)convertView.getTag();
		}
		// Each value is cast to String, so a non-String value under these keys throws
		// ClassCastException. A missing or empty value becomes "", which also clears text left
		// over from a recycled row.
		String name = (String)list.get(position).get("name");
		vh.textName.setText(TextUtils.isEmpty(name) ? "" : name);
		String time = (String)list.get(position).get("time");
		vh.textTime.setText(TextUtils.isEmpty(time) ? "" : time);
		String content = (String)list.get(position).get("content");
		vh.textContent.setText(TextUtils.isEmpty(content) ? "" : content);
		// The endContent key fills the textReceiver view.
		String endContent = (String)list.get(position).get("endContent");
		vh.textReceiver.setText(TextUtils.isEmpty(endContent) ? "" : endContent);
		return convertView;
	}

	static class ViewHolder
	{

		/** 姓名 */
		TextView textName;

		/** 时间 */
		TextView textTime;

		/** 内容 */
		TextView textContent;

		/** 收件人 */
		TextView textReceiver;
	}

}

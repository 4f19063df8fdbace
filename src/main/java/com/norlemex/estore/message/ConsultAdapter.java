/*
 * Binds the row maps built by ConsultActivity to list items: picture, name, category and count,
 * coloured by read state. It reads the caller's list directly with no copy, so rows change only
 * after the owner calls notifyDataSetChanged.
 */
package com.norlemex.estore.message;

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

/**
 * @ClassName: ConsultAdapter
 */
public class ConsultAdapter extends BaseAdapter {
	
	/**
	 * Colours are resolved once in the constructor rather than on every getView call.
	 */
	private int black;
	private int grey;
	private int orange;
	private LayoutInflater inflater;
	/**
	 * This is the caller's list, not a copy; its size and contents decide getCount and getItem.
	 */
	private List<Map<String, Object>> list;
	private ImageCacheManger imageCacheManger;
	
	public ConsultAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.imageCacheManger = imageCacheManger;
		this.black = context.getResources().getColor(R.color.text_black);
		this.grey =  context.getResources().getColor(R.color.text_grey);
		this.orange = context.getResources().getColor(R.color.orange);
	}
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when rows move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled: the first inflation stores a ViewHolder in the tag, and later calls
		// reuse it instead of calling findViewById again.
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.message_consult_item, parent, false);
			holder = new ViewHolder();
			holder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
			holder.textName = (TextView) convertView.findViewById(R.id.text_name);
			holder.textCategory = (TextView) convertView.findViewById(R.id.text_category);
			holder.textCount = (TextView) convertView.findViewById(R.id.text_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 图片
		final String imgUrl = (String) this.list.get(position).get("imgUrl");
		// The relative imgUrl is appended to a fixed host prefix. The same default image is passed
		// for both placeholder arguments.
		imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", imgUrl), 
				holder.imgLeft, R.mipmap.img_big_default, R.mipmap.img_big_default);
		
		// 名称
		final String title = (String) this.list.get(position).get("title");
		holder.textName.setText(TextUtils.isEmpty(title) ? "" : title);
		
		// 咨询类型
		final String category = (String) this.list.get(position).get("category");
		holder.textCategory.setText(TextUtils.isEmpty(category) ? "" : category);
		
		// 咨询数量
		final String count = (String) this.list.get(position).get("count");
		// A count of "0" or an empty count shows blank, so only unread counts such as "3" appear.
		holder.textCount.setText(TextUtils.isEmpty(count) || "0".equals(count) ? "" : count);
		
		// 0未读，1已读
		final String state = (String) this.list.get(position).get("state");
		// State "0" means unread and gives black text with an orange count; anything else is all
		// grey. Both branches set all three colours, so a recycled view never keeps the previous
		// row's colours.
		if ("0".equals(state)) {
			holder.textName.setTextColor(black);
			holder.textCategory.setTextColor(black);
			holder.textCount.setTextColor(orange);
		} else {
			holder.textName.setTextColor(grey);
			holder.textCategory.setTextColor(grey);
			holder.textCount.setTextColor(grey);
		}
		
		return convertView;
	}

	static class ViewHolder {
		private ImageView imgLeft;
		private TextView textName;
		private TextView textCategory;
		private TextView textCount;
	}
}

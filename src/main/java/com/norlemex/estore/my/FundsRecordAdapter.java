package com.norlemex.estore.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

/**
 * 资金记录列表: 每行的 "time", "content" 和第三列 (statusKey), 由各记录页的 setData 生成
 */
class FundsRecordAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Object>> list;
	private String statusKey;

	FundsRecordAdapter(Context context, List<Map<String, Object>> list, String statusKey) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.statusKey = statusKey;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_funds_record_item, parent, false);
			holder = new ViewHolder();
			holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
			holder.textContent = (TextView) convertView.findViewById(R.id.text_content);
			holder.textStatus = (TextView) convertView.findViewById(R.id.text_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Map<String, Object> map = list.get(position);
		holder.textTime.setText(text(map.get("time")));
		holder.textContent.setText(text(map.get("content")));
		holder.textStatus.setText(text(map.get(statusKey)));
		return convertView;
	}

	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	static class ViewHolder {
		TextView textTime;
		TextView textContent;
		TextView textStatus;
	}
}

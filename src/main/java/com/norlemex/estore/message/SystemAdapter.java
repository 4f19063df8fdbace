package com.norlemex.estore.message;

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
 * Rows of the system messages: the maps SystemActivity builds ("title", "content", "time", and
 * "state" "0" unread, else read).
 */
public class SystemAdapter extends BaseAdapter {
    private LayoutInflater inflater;                // 布局装载器
    private List<Map<String, Object>> list;         // 数据源
    private int black;
    private int grey;

    public SystemAdapter(Context context, List<Map<String, Object>> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;

        black = context.getResources().getColor(R.color.text_black);
        grey = context.getResources().getColor(R.color.text_grey);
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
            convertView = inflater.inflate(R.layout.message_system_item, parent, false);
            holder = new ViewHolder();
            holder.textTitle = (TextView) convertView.findViewById(R.id.text_title);
            holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
            holder.textContent = (TextView) convertView.findViewById(R.id.text_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String title = (String) list.get(position).get("title");
        holder.textTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        String time = (String) list.get(position).get("time");
        holder.textTime.setText(TextUtils.isEmpty(time) ? "" : time);
        String content = (String) list.get(position).get("content");
        holder.textContent.setText(TextUtils.isEmpty(content) ? "" : content);
        // 0未读，1已读
        int color = "0".equals(list.get(position).get("state")) ? black : grey;
        holder.textTitle.setTextColor(color);
        holder.textContent.setTextColor(color);

        return convertView;
    }

    static class ViewHolder {
        TextView textTitle;         // 标题
        TextView textTime;          // 时间
        TextView textContent;       // 内容
    }
}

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

public class ReceiverAdapter extends BaseAdapter {
    private LayoutInflater inflater;                // 布局装载器
    private List<Map<String, Object>> list;         // 数据源
    private ImageCacheManger imageCacheManger;      // 加载图片

    public ReceiverAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.imageCacheManger = imageCacheManger;

        black = context.getResources().getColor(R.color.text_black);
        grey = context.getResources().getColor(R.color.text_grey);
        orange = context.getResources().getColor(R.color.orange);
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

    private int black;
    private int grey;
    private int orange;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.message_receiver_item, parent, false);
            holder = new ViewHolder();
            holder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
            holder.textName = (TextView) convertView.findViewById(R.id.text_name);
            holder.textUserName = (TextView) convertView.findViewById(R.id.text_username);
            holder.textCount = (TextView) convertView.findViewById(R.id.text_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 更新显示
        String imgUrl = (String) list.get(position).get("imgUrl");
        imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", imgUrl), holder.imgLeft, R.mipmap.img_big_default, R.mipmap.img_big_default);
        String title = (String) list.get(position).get("title");
        holder.textName.setText(TextUtils.isEmpty(title) ? "" : title);
        String userName = (String) list.get(position).get("userName");
        holder.textUserName.setText(TextUtils.isEmpty(userName) ? "" : userName);
        String count = (String) list.get(position).get("count");
        holder.textCount.setText(TextUtils.isEmpty(count) || "0".equals(count) ? "" : count);
        String state = (String) list.get(position).get("state");
        if ("0".equals(state)) {
            holder.textName.setTextColor(black);
            holder.textUserName.setTextColor(black);
            holder.textCount.setTextColor(orange);
        } else {
            holder.textName.setTextColor(grey);
            holder.textUserName.setTextColor(grey);
            holder.textCount.setTextColor(grey);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView imgLeft;          // 左侧图片
        TextView textName;          // 商品名称
        TextView textUserName;      // 卖方名称
        TextView textCount;         // 商品数目
    }
}

/*
 * Turns a list of string-valued maps into shop rows, reusing recycled row views through a
 * ViewHolder kept in each view's tag. For each row, getView loads the image through the shared
 * ImageCacheManger, using one default image both as placeholder and on error, fills the text
 * fields, and writes an empty string wherever a value is missing. One badge slot shows, in order
 * of priority, the otherType label, a level image, or a star rating.
 */
package com.norlemex.estore.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class ShopAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged; every
     * value read here is cast to String, so any other type throws ClassCastException.
     */
    private List<Map<String, Object>> list;
    private LayoutInflater inflater;
    private Context context;
    private ImageCacheManger imageCacheManger;

    public ShopAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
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
        // Row ids are plain positions, so an id means nothing once the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and looks up children only when there is no view to recycle; a recycled view
        // brings its holder back through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_home_shop_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgLeft = (ImageView) convertView.findViewById(R.id.img_common_left);
            viewHolder.imgLeftTip = (ImageView) convertView.findViewById(R.id.img_common_left_tip);
            viewHolder.textName = (TextView) convertView.findViewById(R.id.text_name);
            viewHolder.ratingBarScore = (RatingBar) convertView.findViewById(R.id.rb_score);
            viewHolder.imgLevel = (ImageView) convertView.findViewById(R.id.img_level);
            viewHolder.textOtherType = (TextView) convertView.findViewById(R.id.text_other_type);
            viewHolder.textTagName = (TextView) convertView.findViewById(R.id.text_tagName);
            viewHolder.textPrice = (TextView) convertView.findViewById(R.id.text_price);
            viewHolder.textBrowse = (TextView) convertView.findViewById(R.id.text_browse);
            viewHolder.textCreateTime = (TextView) convertView.findViewById(R.id.text_createTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // "left" holds a path joined directly to a fixed base address with "%s%s", with no
        // separator added, so the path must carry its own leading slash.
        String url = (String) list.get(position).get("left");
        imageCacheManger.loadImage(String.format("%s%s", "http://www.shop.example", url), viewHolder.imgLeft,
                R.mipmap.img_big_default, R.mipmap.img_big_default);
        //左上角类型标签
        String showLeftTip = (String) list.get(position).get("showLeftTip");
        // Only the exact string "1" shows the corner tag; null or any other value hides it with
        // GONE, which also resets recycled rows.
        if ("1".equals(showLeftTip)) {
            viewHolder.imgLeftTip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.imgLeftTip.setVisibility(View.GONE);
        }

        String name = (String) list.get(position).get("name");
        // Writing "" for missing values matters because recycled views still hold the previous
        // row's text.
        viewHolder.textName.setText(TextUtils.isEmpty(name) ? "" : name);

        String tagName = (String) list.get(position).get("tagName");
        viewHolder.textTagName.setText(TextUtils.isEmpty(tagName) ? "" : tagName);

        String otherType = (String) list.get(position).get("otherType");
        // A non-empty otherType wins and hides both the level image and the rating.
        if (!TextUtils.isEmpty(otherType)) {
            viewHolder.textOtherType.setText(otherType);
            viewHolder.textOtherType.setVisibility(View.VISIBLE);
            viewHolder.imgLevel.setVisibility(View.GONE);
            viewHolder.ratingBarScore.setVisibility(View.GONE);
        } else {
            viewHolder.textOtherType.setText("");
            viewHolder.textOtherType.setVisibility(View.GONE);
            String imgLevel = (String) list.get(position).get("imgLevel");
            if (!TextUtils.isEmpty(imgLevel)) {
                // "-1" sets resource 0, which leaves no image; any other value is looked up as a
                // mipmap name at runtime, and an unknown name also returns 0 from getIdentifier.
                viewHolder.imgLevel.setImageResource("-1".equals(imgLevel) ? 0 :
                        context.getResources().getIdentifier(imgLevel, "mipmap", context.getPackageName()));
                viewHolder.imgLevel.setVisibility(View.VISIBLE);
                viewHolder.ratingBarScore.setVisibility(View.GONE);
            } else {
                viewHolder.imgLevel.setVisibility(View.GONE);
                String score = (String) list.get(position).get("score");
                // A missing score shows 0 stars, while "4.5" shows 4.5 stars; text that is not a
                // number makes Float.valueOf throw NumberFormatException.
                viewHolder.ratingBarScore.setRating(TextUtils.isEmpty(score) ? 0f : Float.valueOf(score));
                viewHolder.ratingBarScore.setVisibility(View.VISIBLE);
            }
        }

        String price = (String) list.get(position).get("price");
        viewHolder.textPrice.setText(TextUtils.isEmpty(price) ? "" : price);

        String createTime = (String) list.get(position).get("createTime");
        viewHolder.textCreateTime.setText(TextUtils.isEmpty(createTime) ? "" : createTime);

        String browse = (String) list.get(position).get("browse");
        viewHolder.textBrowse.setText(TextUtils.isEmpty(browse) ? "" : browse);
        return convertView;
    }

    /**
     * Caches the row's child views so that scrolling avoids repeated findViewById calls.
     */
    static class ViewHolder {
        ImageView imgLeft;
        TextView textName;
        RatingBar ratingBarScore;
        TextView textOtherType;
        TextView textTagName;
        TextView textPrice;
        TextView textBrowse;
        ImageView imgLeftTip;//左上角类型标签
        ImageView imgLevel;
        TextView textCreateTime;

    }
}

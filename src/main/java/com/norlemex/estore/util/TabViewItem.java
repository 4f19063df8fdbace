/*
 * Builds the view for one tab indicator from one of two layouts, icon plus label or label only,
 * and returns it without a parent.
 */
package com.norlemex.estore.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlemex.estore.R;

/**
 * 创建TabHost 视图
 */
@SuppressLint("InflateParams")
public class TabViewItem {

    /**
     * 创建带图标和文字的视图
     * @param context
     * @param left
     * @return
     */
    public static View createTabView(Context context,String left,int drawableId){

        // Inflated with a null parent, so layout parameters on the layout's root are dropped; the
        // class-level @SuppressLint silences the lint warning about that.
        View view =LayoutInflater.from(context).inflate(R.layout.tabwidget_item_view, null);

        ImageView imgView = (ImageView)view.findViewById(R.id.tab_widget_icon);

        imgView.setImageResource(drawableId);

        TextView textView=(TextView)view.findViewById(R.id.tab_widget_content);

        textView.setText(left);

        return view;

    }

    /**
     * 创建带有文字的视图
     * @param context
     * @param content
     * @return
     */
    public static View createTabView(Context context,String content){

        // A different layout from the icon version, yet it must contain the same
        // tab_widget_content TextView id.
        View view =LayoutInflater.from(context).inflate(R.layout.tabwidget_item_view2, null);

        TextView textView=(TextView)view.findViewById(R.id.tab_widget_content);

        textView.setText(content);

        return view;
    }
}

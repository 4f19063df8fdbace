/*
 * Drives two filter popups for a store list: a single-choice popup whose tap reports the picked
 * position and closes, and a grouped multi-choice popup whose picks are tracked per group and
 * confirmed with a footer button. Both popups are shown through PopupWindowUtils and report back
 * through SelectListener.selectType with the caller's type code. The grouped popup relies on two
 * arrays that initFilterData builds from a flat list of header and option beans: the index range
 * of each group, and the chosen index in each group, which starts at the group's "不限" item. The
 * add* methods build such flat lists for different store kinds.
 */
package com.norlemex.estore.module.fragment.buystore;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.SelectPopwindowAdapter;
import com.norlemex.estore.data.bean.BuyStoreFiltrateBean;
import com.norlemex.estore.listener.PopwindowSelect;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.popwindow.PopupWindowUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance keeps the group ranges and selections across repeated showMultPopwindon calls, so
 * the same helper has to be reused for a filter popup if its selections are to carry over between
 * shows.
 */
public class BuyStoreHelper<T> {

    /**
     * Receives the caller's type code and the chosen position, which is 0 when the footer button
     * is used; every call in this class passes null as the item string.
     */
    public interface SelectListener<T> {
        void selectType(int type, int selectPostion, String itemInfo);
    }

    public static final int HORIZONTAL = 1;
    public static final int GRID = 2;
    private SelectPopwindowAdapter myPopwindowAdapter;
    /**
     * One [start, end] pair per group: start is the header's index and end is the last option's
     * index, except for the last group, whose end is the list size. It stays null until the first
     * initFilterData call, and showMultPopwindon checks that null to decide whether to build it.
     */
    private int[][] itemFilter;
    /**
     * Chosen list index for each group, in group order. It starts at each group's "不限" index and
     * is handed to the adapter through setPostionNo and read back through getPostionNo.
     */
    private int[] selectFilter;
    private int size = 0;

    /**
     * Shows a single-choice popup anchored on tvType. The anchor switches to the up arrow and the
     * text_ff6 color before the popup opens, and a tap reports info and the tapped position,
     * closes the popup, then marks that row as selected in the adapter.
     */
    public void showNewPopwindon(TextView tvType,boolean isToSale,int popWidth,int popheight,int showType,SelectPopwindowAdapter popwindowAdapter,
                                 PopupWindowUtils popupWindowUtils, RecyclerView.LayoutManager layoutManager,
                                 int info, SelectListener mSelectListener, PopwindowSelect mPopwindowSelect, PopupWindow.OnDismissListener onDismissListener){
        popwindowAdapter.setmPopwindowSelect(mPopwindowSelect);
        DrawableImageUtils.setImageRight(tvType,tvType.getContext(),R.drawable.arrow_head_up);
        tvType.setTextColor(tvType.getContext().getResources().getColor(R.color.text_ff6));

        popupWindowUtils.showPopWindows(tvType,popWidth,popheight,showType,layoutManager, popwindowAdapter
                , (adapter,view,position)->{
                    // The listener fires before the dismiss and before the adapter's selection
                    // changes, so if it reads the adapter it still sees the previous selection.
                    mSelectListener.selectType(info, position, null);
                    popupWindowUtils.dismiss();
                    if (adapter instanceof SelectPopwindowAdapter){
                        ((SelectPopwindowAdapter) adapter).setSelectPostion(position);
                    }
                    // For the to-sale filter, the tag records whether the first row was picked:
                    // position 0 sets the tag to true and the color to text_666, and any other row
                    // sets it to false and text_ff6. For example, tapping row 2 leaves the tag
                    // false and the text highlighted.
                    if(isToSale){
                        tvType.setTag(position == 0);
                        tvType.setTextColor(tvType.getContext().getResources().
                                getColor((Boolean) tvType.getTag() ? R.color.text_666 : R.color.text_ff6));

                    }
                }, 0,0, onDismissListener);

    }

    /**
     * Shows the grouped multi-choice popup under tvNew. Row taps never close it; child taps only
     * update the per-group selection and tvNew's tag, and only the "查看" footer reports through
     * mSelectListener and dismisses.
     */
    public void showMultPopwindon(boolean isAddFooterBt, TextView tvNew, int popWidth, final PopupWindowUtils popupWindowVeryNewUtils, PopupWindowUtils.MultAdapter myPopwindowAdapter, RecyclerView.LayoutManager layoutManager,
                                  List<BuyStoreFiltrateBean> filtrateBeanList, int info, SelectListener mSelectListener, PopupWindow.OnDismissListener onDismissListener) {

        Context context = tvNew.getContext();
        // Group data is rebuilt on the first show, or whenever isAddFooterBt is true, and
        // rebuilding resets every group to its "不限" item. Otherwise the selections from the
        // previous show are kept.
        if (itemFilter == null || isAddFooterBt) {
            initFilterData(filtrateBeanList);
            myPopwindowAdapter.setPostionNo(selectFilter);
        }
        DrawableImageUtils.setImageRight(tvNew,tvNew.getContext(),R.drawable.arrow_head_up);
        tvNew.setTextColor(tvNew.getContext().getResources().getColor(R.color.text_ff6));
        // The row click listener is null, so selection changes only through the child-click
        // listener set below.
        View view = popupWindowVeryNewUtils.showPopWindows(tvNew, popWidth, 0,0,layoutManager
                , myPopwindowAdapter, null, 0,0, onDismissListener);
        myPopwindowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the selection back from the adapter before changing it, so the adapter's
                // current picks are the starting point.
                selectFilter = myPopwindowAdapter.getPostionNo();
                for (int i = 0; i < itemFilter.length; i++) {//找出点击的选项区间
                    int[] region = itemFilter[i];
                    // The strict > excludes the header row, so tapping a header changes nothing.
                    // With groups [0,6], [7,17] and [18,22], tapping position 9 falls in group 1
                    // and moves slot 1 from 8 to 9.
                    if (position > region[0] && position <= region[1]) {
                        // A slot that is still 0 had no "不限" recorded by initFilterData, so taps
                        // in that group are ignored.
                        if (selectFilter[i] > 0) {
                            selectFilter[i] = position;//选中的项目不为不限才开启这个操作
                        }
                        break;
                    }
                }
                myPopwindowAdapter.setPostionNo(selectFilter);

                // The tag becomes true only if some slot is above 0, the tapped view is a
                // TextView, and the slot's chosen item has a header other than
                // "不限". A null header counts as not selected.
                boolean select = false;
                int[] postionNo = myPopwindowAdapter.getPostionNo();
                for (int i = 0; i < postionNo.length; i++) {
                    Log.d("dddf", "onItemChildClick: " + postionNo[i]);
                    if (postionNo[i] > 0) {//大于0返回选中true
                        if (view instanceof TextView) {//包含任何一个筛选条件请求
                            // postionNo values are list indices, so they index getData() directly.
                            List list = myPopwindowAdapter.getData();
                            if(((BuyStoreFiltrateBean) list.get(postionNo[i])).header!=null){
                                Log.d("dddc",((BuyStoreFiltrateBean) list.get(postionNo[i])).header);
                                if (!"不限".equals(((BuyStoreFiltrateBean) list.get(postionNo[i])).header)) {
                                    select=true;
                                    break;
                                }
                            }
                        }
                    }
                }
                // The tag is written only on child taps, so a new show keeps the value from the
                // last tap until a row is touched.
                tvNew.setTag(select);
                // A full refresh redraws both the previously chosen row and the new one in the
                // affected group.
                myPopwindowAdapter.notifyDataSetChanged();
            }
        });
        // The view returned by showPopWindows must hold a RelativeLayout rv_pop whose first child
        // is the RecyclerView, or the casts here and below throw.
        RelativeLayout rv_pop = (RelativeLayout) view.findViewById(R.id.rv_pop);
        // A child count of 1 means the footer has not been added yet, so repeated shows that
        // return the same view don't stack extra buttons.
        if (rv_pop.getChildCount() == 1) {
            TextView mTextView = new TextView(context);
            mTextView.setText("查看");
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextColor(Color.WHITE);
            // Called with the context before the scaling helpers and the no-argument getInstance()
            // call below.
            UIUtils.getInstance(context);
            ViewCalculateUtil.setTextSize(mTextView, 34);
            mTextView.setBackgroundResource(R.drawable.bg_color_ff6_color_ff4);

            // Added last so the RecyclerView stays at child index 0 for the lookup that follows.
            rv_pop.addView(mTextView, rv_pop.getChildCount());

            RecyclerView childAt = (RecyclerView) rv_pop.getChildAt(0);
            RelativeLayout.LayoutParams rvParams = (RelativeLayout.LayoutParams) childAt.getLayoutParams();
            // The bottom margin keeps the last rows of the list from sitting under the
            // bottom-aligned button.
            rvParams.bottomMargin = 130;
            childAt.setLayoutParams(rvParams);

            ViewCalculateUtil.setViewLayoutParam(mTextView, 702, 70, 0, 0, 22, 24);
            rv_pop.setPadding(0, 0, 0, UIUtils.getInstance().getHeight(60));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextView.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mTextView.setLayoutParams(layoutParams);

            mTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The footer reports position 0 and no item string; the chosen indices are not
                    // passed and remain in the adapter and in selectFilter.
                    mSelectListener.selectType(info, 0, null);
                    popupWindowVeryNewUtils.dismiss();
                }
            });
        }

    }

    /**
     * 记录每个分组的起止下标以及各分组中"不限"项的下标
     */
    private void initFilterData(List<BuyStoreFiltrateBean> data) {
        // Expects the list to start with a header; if an option comes first, the group counter can
        // run one past the array and throw.
        int num = 0;
        for (BuyStoreFiltrateBean bean : data) {
            if (bean.isHeader) num++;
        }
        // One slot per header, so the two arrays always have the same length.
        selectFilter = new int[num];
        itemFilter = new int[selectFilter.length][2];

        int selectIndex = 0;
        int deviation = 0;
        // Example with headers at 0, 7 and 18 in a 22-item list and "不限" at 1, 8 and 19:
        // itemFilter becomes [0,6], [7,17], [18,22] and selectFilter becomes [1,8,19].
        for (int i = 0; i < data.size(); i++) {
            BuyStoreFiltrateBean bean = data.get(i);
            if (bean.isHeader) {
                // Reaching a new header closes the previous group one row above it, then moves on
                // to the next group.
                if (i > 0) {
                    itemFilter[deviation][1] = i - 1;
                    deviation++;
                }
                itemFilter[deviation][0] = i;
                if (i > 0 && i == data.size() - 1) {//最后一个item不是i
                    itemFilter[deviation][1] = i - 1;
                }
            } else {
                // Slots fill in the order the "不限" items appear, so slot k matches group k only
                // when each group contains exactly one such item.
                if ("不限".equals(bean.header)) {
                    selectFilter[selectIndex] = i;
                    selectIndex++;
                }
            }
        }
        size = data.size();
        // The last group's end is set to the list size, one past its final index. With no headers
        // the array is empty, this index is -1, and the call throws.
        itemFilter[selectFilter.length - 1][1] = data.size();
    }

    /**
     * Flat list for one filter popup in which each header bean is followed by its options, the
     * first option being "不限", which is the layout initFilterData expects. This one has three
     * groups.
     */
    public List<BuyStoreFiltrateBean> addFilterTbData(){
        List<BuyStoreFiltrateBean> filtrateBeanList = new ArrayList<>();
        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "价格区间", "0"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","1"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "1万以下","2"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "1-3万","3"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "3-5万","4"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "5-10万","5"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "10万以上","6"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "所在地区", "8"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","9"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华北","10"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "东北","11"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华东 ","12"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华中","13"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西南","14"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西北","15"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "港澳台","16"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华南","17"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "海外","18"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "是否带货", "27"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","28"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "是","29"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "否","30"));
        return filtrateBeanList;
    }
    /**
     * Same layout as addFilterTbData, with six groups and different price bands.
     */
    public List<BuyStoreFiltrateBean> addFilterTaobaoTmailData(){
        List<BuyStoreFiltrateBean> filtrateBeanList = new ArrayList<>();
        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "价格区间", "0"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","1"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "3万以下","2"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "3-5万","3"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "5-10万","4"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "10-20万","5"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "20-30万","6"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "30万以上","7"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "所在地区", "8"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","9"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华北","10"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "东北","11"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华东 ","12"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华中","13"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西南","14"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西北","15"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "港澳台","16"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华南","17"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "海外","18"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "纳税资质", "19"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","20"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "一般纳税人","21"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "小规模纳税人","22"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "商标类型", "23"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","24"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "R标","25"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "TM标","26"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "是否带货", "27"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","28"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "是","29"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "否","30"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "商标过户", "31"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","32"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "支持过户","33"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "仅支持授权","34"));
        return filtrateBeanList;
    }

    /**
     * Same layout, with five groups: the six of addFilterTaobaoTmailData without the 纳税资质 group.
     */
    public List<BuyStoreFiltrateBean> addFilterOtherData(){
        List<BuyStoreFiltrateBean> filtrateBeanList = new ArrayList<>();
        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "价格区间", "0"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","1"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "3万以下","2"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "3-5万","3"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "5-10万","4"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "10-20万","5"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "20-30万","6"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "30万以上","7"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "所在地区", "8"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","9"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华北","10"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "东北","11"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华东 ","12"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华中","13"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西南","14"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "西北","15"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "港澳台","16"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "华南","17"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "海外","18"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "商标类型", "23"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","24"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "R标","25"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "TM标","26"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "是否带货", "27"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","28"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "是","29"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "否","30"));

        filtrateBeanList.add(new BuyStoreFiltrateBean(true, "商标过户", "31"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "不限","32"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "支持过户","33"));
        filtrateBeanList.add(new BuyStoreFiltrateBean(false,  "仅支持授权","34"));
        return filtrateBeanList;
    }
}

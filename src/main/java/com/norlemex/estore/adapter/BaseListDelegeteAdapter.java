/*
 * vlayout delegate adapter that lists shop product entries, capped at mCount rows. Each bean's
 * categoryId is both its view type and its binding branch: ITEM_TMAIL and ITEM_OTHER rows use the
 * tmail layout, and any other value uses the tb layout. onBindViewHolder sets shared sizing and
 * text first, then the branch fills the grade, score, logo and, for the default branch, the time.
 * setBeans swaps the list without a refresh, so the caller must notify the adapter afterwards.
 */
package com.norlemex.estore.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.UrlFormatUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

/**
 * 普通的列表类型
 */

public class BaseListDelegeteAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

   private LayoutHelper mLayoutHelper;
    private Context mContext;
    /**
     * The most rows shown; fewer when beans holds fewer.
     */
    private int mCount = -1;
    /**
     * getItemViewType, getItemCount and onBindViewHolder all index this list by adapter position.
     */
    private List<BuyCarProductListBean.PaginationBean.ListBean> beans;

    public BaseListDelegeteAdapter(Context context, LayoutHelper layoutHelper, int count, List<BuyCarProductListBean.PaginationBean.ListBean> beans) {
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mContext = context;
        this.beans = beans;
    }

    /**
     * Does not notify the adapter. The caller must refresh.
     */
    public void setBeans(List<BuyCarProductListBean.PaginationBean.ListBean> beans) {
        this.beans = beans;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // The view type is the bean's categoryId from getItemViewType.
        switch (viewType) {
            case Cons.ITEM_TMAIL://天猫
                holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_tmail_list, parent, false));
                break;
            case Cons.ITEM_OTHER:
                holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_tmail_list, parent, false));
                break;
            default://淘宝

                holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_product_tb_list, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (beans == null) {
            return;
        }
        BuyCarProductListBean.PaginationBean.ListBean listBean = beans.get(position);

        TextView tv_product_title = (TextView) holder.getView(R.id.tv_product_title);
        // Margins and text size are reapplied on every bind, so recycled rows are resized the same
        // way.
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tv_product_title, 37, 0, 33, 20);
        ViewCalculateUtil.setTextSize(tv_product_title, 31);
        View iv_logo = holder.getView(R.id.iv_logo);
        ViewCalculateUtil.setViewConstraintLayoutParam(iv_logo, 33, 33, 38, 0, 0, 0);

        View tv_grade = holder.getView(R.id.tv_grade);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tv_grade, 30, 0, 0, 0);
        View tv_score = holder.getView(R.id.tv_score);
        // The default branch sets tv_score's margins again, overriding this for tb rows; that call
        // must stay after this one.
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tv_score, 23, 40, 0, 0);
        View view1 = holder.getView(R.id.view_1);
        ViewCalculateUtil.setViewGroupLayoutParam(view1, 1, 119);

        TextView textView = (TextView) holder.getView(R.id.tv_price_sub);
        textView.setCompoundDrawablePadding(UIUtils.getInstance().getWidth(6));

        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(1);
        // The price is divided by 10000 with at most one fraction digit and a "万" suffix: 125000
        // gives "12.5万", and 123456 gives "12.3万". The 1.0f factor forces floating-point division
        // when the price is an integer type.
        holder.setText(R.id.tv_money,format.format(listBean.getPrice()*1.0f/10000) + "万");
        holder.setText(R.id.tv_product_title,"      "+listBean.getName());
        holder.setText(R.id.tv_price_sub,""+listBean.getTagName());
        // Every row except the last bean's row shows the bottom divider.
        if (position < beans.size() - 1) {
            holder.getView(R.id.view_bottom).setVisibility(View.VISIBLE);
        } else
        {
            holder.getView(R.id.view_bottom).setVisibility(View.INVISIBLE);
        }
        View viewBottom = holder.getView(R.id.view_bottom);
        ViewCalculateUtil.setViewGroupLayoutParam(viewBottom, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        switch (listBean.getCategoryId()) {
            case Cons.ITEM_TMAIL://天猫
                // prop4 picks the store type: 1, 2 and 3 map to fixed labels, and any other value
                // to an empty string.
                holder.setText(R.id.tv_grade,mContext.getResources().getString(R.string.main_home_buy_store_type_item) + storeType(listBean.getProp4()));
                // prop5 is an index into the type_shore_prop5 array; a value outside it makes get
                // throw.
                String typeStr = Arrays.asList(mContext.getResources().getStringArray(R.array.type_shore_prop5)).get(listBean.getProp5());
                String tmallBrandType = mContext.getResources().getString(R.string.main_home_buy_rand_type) + UrlFormatUtils.getFormatNull(typeStr);

                holder.setText(R.id.tv_score,tmallBrandType);

                holder.setImageDrawable(R.id.iv_logo,mContext.getResources().getDrawable(R.drawable.index_tmail));
                break;
            case Cons.ITEM_OTHER:
                // Same layout as the tmail branch, but the store type comes from sptype through
                // otherStoreType.
                holder.setText(R.id.tv_grade,mContext.getResources().getString(R.string.main_home_buy_store_type_item) + otherStoreType(listBean.getSptype()));
                String otherBrandType = mContext.getResources().getString(R.string.main_home_buy_rand_type) + UrlFormatUtils.getFormatNull(Arrays.asList(mContext.getResources().getStringArray(R.array.type_shore_prop5)).get(listBean.getProp5()));
                holder.setText(R.id.tv_score,otherBrandType);
                holder.setImageDrawable(R.id.iv_logo,mContext.getResources().getDrawable(R.drawable.index_other));
                break;
            default://淘宝
                ViewCalculateUtil.setViewConstraintMarginLayoutParam(tv_score, 19, 0, 0, 0);
                String mainHomeBuyStoreGrade = mContext.getResources().getString(R.string.main_home_buy_store_grade);
                // prop3 supplies the shop type and prop2 the level for the styled grade text.
                int taobaoType = (int) listBean.getProp3();
                int taobaoLevel = listBean.getProp2();
                SpannableStringBuilder builder = SpannableStringUtils.setSpanTaobaoLeve(mContext, mainHomeBuyStoreGrade,taobaoType , taobaoLevel);
                holder.setImageDrawable(R.id.iv_logo,mContext.getResources().getDrawable(R.drawable.index_tb));
                View tvTime = holder.getView(R.id.tv_time);
                ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvTime, 20, 40, 0, 0);
                // A null builder falls back to the plain grade label followed by " -".
                if (builder != null) {
                    holder.setText(R.id.tv_grade,builder);
                } else {
                    holder.setText(R.id.tv_grade,mainHomeBuyStoreGrade + " -");
                }

                // If parsing throws, tv_score shows dashes for all three scores.
                try {
                    float baomiaoshu_v = DoubleFormat.parseFloat(listBean.getTb_baomiaoshu_v());// 符合描述;
                    float maijiafw_v = DoubleFormat.parseFloat(listBean.getTb_maijiafw_v());// 卖家服务;
                    float maijiafh_v = DoubleFormat.parseFloat(listBean.getTb_maijiafh_v());// 卖家发货;
                    // Each score is graded separately; for example 4.9, 4.7 and 2.5 give "高/中/低".
                    String s = patternGrade(baomiaoshu_v);
                    String s1 = patternGrade(maijiafw_v);
                    String s2 = patternGrade(maijiafh_v);
                    String starLevel = mContext.getResources().getString(R.string.main_home_buy_store_score);
                    holder.setText(R.id.tv_score,starLevel + " " + s + "/" + s1 + "/" + s2);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.setText(R.id.tv_score, mContext.getResources().getString(R.string.main_home_buy_store_score) + " -/-/-");
                }
                String time = mContext.getResources().getString(R.string.main_home_buy_store_time);
                holder.setText(R.id.tv_time,time + "  " + listBean.getCreateTime());
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Returning categoryId makes onCreateViewHolder and the bind switch choose the same
        // branch.
        BuyCarProductListBean.PaginationBean.ListBean listBean = beans.get(position);
        return listBean.getCategoryId();
    }

    @Override
    public int getItemCount() {
        // Shows at most mCount rows: with mCount 5 and 3 beans, 3 rows are shown.
        return Math.min(mCount, beans.size());
    }

    private String otherStoreType(int index) {
        // Indexes 1 to 9 map to fixed platform names; any other index, including 0, gives the
        // default "独立商城".
        switch (index) {
            case 1:
                return "京东商城";
            case 2:
                return "1号店";
            case 3:
                return "当当网";
            case 4:
                return "国美在线";
            case 5:
                return "苏宁易购";
            case 6:
                return "阿里巴巴";
            case 7:
                return "拍拍网";
            case 8:
                return "美丽说";
            case 9:
                return "蘑菇街";
            default:
                return "独立商城";

        }
    }
    /**
     * 格式化,评分;
     */
    public String patternGrade(float grade) {
        // Exactly 0 shows "-"; values above 0 and below 3 give "低", 3 up to below 4.8 give "中",
        // and 4.8 and above give "高".
        if (grade == 0) {
            return "-";
        } else if (grade > 0 && grade < 3) {
            return "低";
        } else if (grade >= 3 && grade < 4.8) {
            return "中";
        } else {
            return "高";
        }
    }

    public String randType(int prop5) {
        // 0 gives "R标", 1 gives "TM标", and any other value an empty string.
        if (prop5 == 0) {//R标
            return "R标";
        } else if (prop5 == 1) {
            return "TM标";
        }
        return "";
    }

    public String storeType(int prop4) {
        if (prop4 == 1) {
            return "旗舰店";
        } else if (prop4 == 2) {
            return "专营店";
        } else if (prop4 == 3) {
            return "专卖店";
        }
        return "";
    }
}

/*
 * Binds shop listings from a paged purchase list into a RecyclerView. It picks one of two row
 * layouts by item type and fills price, grade and score text by shop category. On each bind,
 * convert first sizes the row's views through ViewCalculateUtil, then resets the cart check state
 * and restores it from integersBug, then branches on categoryId to fill the fields for that
 * category. integersBug is a list of adapter positions that the hosting screen reads and replaces,
 * and replacing it redraws every row. The helper methods turn numeric codes from the bean into
 * display labels.
 */
package com.norlemex.estore.adapter;

import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.cons.Cons;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.utils.DotDoubleUtils;
import com.norlemex.estore.utils.DoubleFormat;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.UrlFormatUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductPageAdapter extends BaseMultiItemQuickAdapter<BuyCarProductListBean.PaginationBean.ListBean, BaseViewHolder> {
    /**
     * Holds adapter positions whose rows show as added to the order. Each entry is compared with
     * helper.getPosition() in convert, so entries must be positions, not item ids. The list starts
     * empty, so no row is checked until setIntegersBug is called.
     */
    private List<Integer> integersBug = new ArrayList<>();

    public ProductPageAdapter(@Nullable List<BuyCarProductListBean.PaginationBean.ListBean> data) {
        super(data);
        //为Adapter添加ViewType 同时指定布局
        addItemType(16, R.layout.item_product_tmail_list);
        addItemType(115, R.layout.item_product_tb_list);
        addItemType(118, R.layout.item_product_tmail_list);
        addItemType(0, R.layout.item_product_tb_list);
    }

    /**
     * Replaces the whole position list and redraws every row, because any row may have gained or
     * lost its checked state. The list is stored as passed, so later changes by the caller show up
     * on the next bind.
     */
    public void setIntegersBug(List<Integer> integersBug) {
        this.integersBug = integersBug;
        notifyDataSetChanged();
    }

    public List<Integer> getIntegersBug() {
        return integersBug;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyCarProductListBean.PaginationBean.ListBean p) {
        TextView tvProTitle = (TextView) helper.getView(R.id.tv_product_title);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvProTitle, 40, 0, 33, 20);
        ViewCalculateUtil.setTextSize(tvProTitle, 32);
        ViewCalculateUtil.setViewConstraintLayoutParam(helper.getView(R.id.iv_logo), 36, 36, 40, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(helper.getView(R.id.tv_grade), 30, 0, 0, 0);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(helper.getView(R.id.tv_score), 23, 40, 0, 0);
        ViewCalculateUtil.setViewGroupLayoutParam(helper.getView(R.id.view_1), 1, 119);
        ViewCalculateUtil.setViewGroupLayoutParam(helper.getView(R.id.tv_add_order), 234, 58);
        helper.getView(R.id.tv_add_order).setPadding(0, 0, 0, 8);
        ViewCalculateUtil.setViewGroupLayoutParam(helper.getView(R.id.iv_buy_car), 33, 29);
        TextView tvSub = (TextView) helper.getView(R.id.tv_price_sub);
        tvSub.setCompoundDrawablePadding(UIUtils.getInstance().getWidth(6));
        // Rows are recycled, so the order label and the checkbox are reset to unchecked on every
        // bind before the loop below switches them on. Without this reset, a reused row could keep
        // the check of another position.
        helper.setText(R.id.tv_add_order, "已加入购店订单");
        ((CheckBox) helper.getView(R.id.iv_buy_car)).setChecked(false);
        helper.getView(R.id.tv_add_order).setVisibility(View.INVISIBLE);
        // Scans integersBug in order and stops at the first match, so duplicate positions change
        // nothing.
        for (Integer integer : integersBug) {
            if (integer == helper.getPosition()) {
                ((CheckBox) helper.getView(R.id.iv_buy_car)).setChecked(true);
                helper.getView(R.id.tv_add_order).setVisibility(View.VISIBLE);
                break;
            }
        }
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        numberFormat.setMaximumFractionDigits(1);//保留小数点后一位
        tvProTitle.setText("      " + p.getName());
        // Clicks on the whole row and on the checkbox reach the host through the base adapter's
        // item-child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.cl_item, R.id.iv_buy_car);
        helper.setText(R.id.tv_price_sub, p.getTagName() + "");
        int categoryId = p.getCategoryId();
        // Branches on categoryId, not on the item type used to choose the layout. Only the default
        // branch fills tv_time and the three-part score; the two named cases read prop4 or sptype
        // and prop5 instead.
        switch (categoryId) {
            case Cons.ITEM_TMAIL:
                //CateogryId值为16 天猫店铺
                helper.setText(R.id.tv_money, DotDoubleUtils.saveDoubleOne(p.getPrice() * 1.0F / 10000) + "万");
                helper.setText(R.id.tv_grade, mContext.getResources().getString(R.string.main_home_buy_store_type_item) + storeType(p.getProp4()));
                // prop5 is used directly as an index into the type_shore_prop5 string array, so it
                // must fall within the array's bounds; getFormatNull then formats the entry found.
                helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.main_home_buy_rand_type) + UrlFormatUtils.getFormatNull(Arrays.asList(mContext.getResources().getStringArray(R.array.type_shore_prop5)).get(p.getProp5())));
                break;
            case Cons.ITEM_OTHER:
                //CateogryId值为118 其他店铺
                helper.setText(R.id.tv_money, DotDoubleUtils.saveDoubleTow(p.getPrice() * 1.0F / 10000) + "万");
                helper.setText(R.id.tv_grade, mContext.getResources().getString(R.string.main_home_buy_store_type_item) + otherStoreType(p.getSptype()));
                helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.main_home_buy_rand_type) + UrlFormatUtils.getFormatNull(Arrays.asList(mContext.getResources().getStringArray(R.array.type_shore_prop5)).get(p.getProp5())));
                // Only this branch sets the logo drawable, so in the other branches iv_logo keeps
                // whatever image the reused row already shows.
                helper.setImageDrawable(R.id.iv_logo, mContext.getResources().getDrawable(R.drawable.detail_other_big));
                break;
            default:
                //淘宝店铺
                helper.setText(R.id.tv_money, DotDoubleUtils.saveDoubleTow(p.getPrice() * 1.0F / 10000) + "万");
                // Taobao rows move tv_score closer and position tv_time; the other branches leave
                // both untouched.
                ViewCalculateUtil.setViewConstraintMarginLayoutParam(helper.getView(R.id.tv_score), 19, 0, 0, 0);
                String gradeName = mContext.getResources().getString(R.string.main_home_buy_store_grade);
                Log.d("test", "pro3:" + p.getProp3()+" Pro2:"+p.getProp2());
                // prop3 is truncated to int for the level span. If the builder comes back null,
                // the grade label is shown followed by a dash.
                SpannableStringBuilder builder = SpannableStringUtils.setSpanTaobaoLeve(mContext, gradeName, (int) p.getProp3(), p.getProp2());
                ViewCalculateUtil.setViewConstraintMarginLayoutParam(helper.getView(R.id.tv_time), 20, 40, 0, 0);
                if (builder != null) {
                    helper.setText(R.id.tv_grade, builder);
                } else {
                    helper.setText(R.id.tv_grade, gradeName + "  " + "-");
                }

                float s1, s2, s3;
                // If any of the three values fails to parse, tv_score shows "-" for each score.
                try {
                    s1 = DoubleFormat.parseFloat(p.getTb_baomiaoshu_v());
                    s2 = DoubleFormat.parseFloat(p.getTb_maijiafw_v());
                    s3 = DoubleFormat.parseFloat(p.getTb_maijiafh_v());
                    helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.main_home_buy_store_score) + " " + patternGrade(s1) + "/" + patternGrade(s2) + "/" + patternGrade(s3));
                } catch (Exception e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_score, mContext.getResources().getString(R.string.main_home_buy_store_score) + " " + "-/-/-");
                }
                helper.setText(R.id.tv_time, mContext.getResources().getString(R.string.main_home_buy_store_time) + "  " + p.getCreateTime());
                break;
        }
    }

    /**
     * Maps sptype 1 to 9 to a platform name. Any other code, including 0 and negatives, falls back
     * to the independent-mall label.
     */
    private String otherStoreType(int spType) {
        if (spType == 1) {
            return "京东商城";
        }
        if (spType == 2) {
            return "1号店";
        }
        if (spType == 3) {
            return "当当网";
        }
        if (spType == 4) {
            return "国美在线";
        }
        if (spType == 5) {
            return "苏宁易购";
        }
        if (spType == 6) {
            return "阿里巴巴";
        }
        if (spType == 7) {
            return "拍拍网";
        }
        if (spType == 8) {
            return "美丽说";
        }
        if (spType == 9) {
            return "蘑菇街";
        }
        return "独立商城";
    }

    /**
     * Sorts a rating into a bucket: exactly 0 gives "-", values above 0 and below 3 give low, 3 up
     * to but not including 4.8 give middle, and everything else, including negatives, gives high.
     * For example, 4.79 is middle and 4.8 is high.
     */
    public String patternGrade(float s1) {
        if (s1 == 0) {
            return "-";
        } else if (s1 > 0 && s1 < 3) {
            return "低";
        } else if (s1 >= 3 && s1 < 4.8) {
            return "中";

        } else {
            return "高";

        }
    }

    /**
     * Maps prop4 values 1 to 3 to the three shop-kind labels shown in tv_grade. Any other value
     * returns an empty string, so the row shows only the prefix label.
     */
    public String storeType(int prop4) {

        if (prop4 == 1) {
            return "旗舰店";
        } else if (prop4 == 2) {
            return "专营店";
        } else if (prop4 == 3) {
            return "专卖店";
        } else return "";

    }

}

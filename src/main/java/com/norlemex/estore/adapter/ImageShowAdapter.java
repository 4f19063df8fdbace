/*
 * Shows the chosen complaint images plus an add-photo entry in one list, using view type 1 for
 * images and type 2 for the entry. Tapping an image removes it from the list and rebinds. Tapping
 * the entry asks ComplainActivity to open the photo-source dialog with the current list size.
 * mData refers to the list passed in, so removals act on that same list.
 */
package com.norlemex.estore.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.MultipleItem;
import com.norlemex.estore.dialog.DialogSelectPhotoTyeFragment;
import com.norlemex.estore.module.mine.complain.ComplainActivity;

import java.util.List;

public class ImageShowAdapter<T extends MultipleItem> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    private final List<T> mData;
    private final ComplainActivity mComplainActivity;


    public ImageShowAdapter(List<T> data, ComplainActivity activity) {
        super(data);
        mData = data;
        mComplainActivity = activity;
        // 1：已选图片，2：添加图片入口
        addItemType(1, R.layout.item_normal_img);
        addItemType(2, R.layout.item_select_photo);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, T item) {
        // View types other than 1 and 2 bind nothing.
        switch (helper.getItemViewType()) {
            case 1:
                showMyImg(helper, item);
                break;
            case 2:
                showSelectPhoto(helper, item);
                break;
            default:
                break;
        }
    }

    private void showSelectPhoto(BaseViewHolder helper, MultipleItem item) {
        // With six or more items in the list the entry is hidden; with five or fewer it shows.
        if (mData != null && mData.size() > 5) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
        LinearLayout ll_select_photo = helper.getView(R.id.ll_select_photo);
        ll_select_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives mData.size() as its count.
                mComplainActivity.addFragment(DialogSelectPhotoTyeFragment.newInstance(mData.size()));
            }
        });
    }

    private void showMyImg(final BaseViewHolder helper, MultipleItem item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so earlier
                // removals do not point it at the wrong item.
                int layoutPosition = helper.getLayoutPosition();
                mData.remove(layoutPosition);
                // A full refresh also rebinds the add-photo entry, so it shows again once the list
                // drops back to five items.
                notifyDataSetChanged();
            }
        });
        // mContext comes from BaseQuickAdapter; the image is center-cropped into the view.
        Glide.with(mContext).load(item.getImgUrl()).apply(new RequestOptions().centerCrop()).into(iv_pic);
    }
}

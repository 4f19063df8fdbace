/*
 * Binds a list of purchased-order rows, each a map of string values keyed by names such as "name",
 * "orderId" and "status", into the rows of a list view. getView inflates the row layout only when
 * no recycled view is given, and caches the child views in a ViewHolder stored as the row's tag.
 * On every call it rebinds the text, an image loaded through the image cache, and the visibility
 * of a guarantee-price row and two action buttons. Both buttons share the one click listener
 * passed to the constructor, and a clickable button carries its row position as its tag.
 */
package com.norlemex.estore.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class BuyedShopAdapter extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<Map<String, Object>> list;
	private ImageCacheManger imageCacheManger;
	/**
	 * Set as the click listener of both the apply and confirm buttons; the clicked button's tag
	 * holds the row position it was bound to.
	 */
	private android.view.View.OnClickListener listener;
	
	public BuyedShopAdapter(Context context, List<Map<String, Object>> list, ImageCacheManger imageCacheManger, android.view.View.OnClickListener listener){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.imageCacheManger = imageCacheManger;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		// The row count follows the backing list directly, so any change to that list needs
		// notifyDataSetChanged before the list view draws again.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		// A null convertView means no recycled row is available; otherwise the holder saved in the
		// tag is reused, which avoids repeating the findViewById lookups.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.my_buyed_shop_item, parent, false);
			
			holder = new ViewHolder();
			holder.imgLeft = (ImageView)convertView.findViewById(R.id.img_common_left);
			holder.textName = (TextView)convertView.findViewById(R.id.text_name);
			holder.textOrderId = (TextView)convertView.findViewById(R.id.text_order_id);
			holder.textTime = (TextView)convertView.findViewById(R.id.text_order_time);
			holder.textProducePrice = (TextView)convertView.findViewById(R.id.text_product_price);
			holder.textOrderPrice = (TextView)convertView.findViewById(R.id.text_order_price);
			holder.linearGuaranteePrice = (LinearLayout)convertView.findViewById(R.id.ll_guarantee_price);
			holder.textGuaranteePrice = (TextView)convertView.findViewById(R.id.text_guarantee_price);
			holder.textStatus = (TextView)convertView.findViewById(R.id.text_order_status);
			holder.btnApply = (Button)convertView.findViewById(R.id.btn_apply);
			holder.btnConfirm = (Button)convertView.findViewById(R.id.btn_confirm);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The "left" value is a path appended to a fixed host to form the image address; the same
		// placeholder resource is passed for both image-state arguments.
		String left = (String)list.get(position).get("left");
		imageCacheManger.loadImage(String.format("%s%s", "http://www.mall.example", left), holder.imgLeft, R.mipmap.img_big_default, R.mipmap.img_big_default);
		
		String name = (String)list.get(position).get("name");
		// A missing or empty value becomes "", so a recycled row never keeps text from the item it
		// showed before.
		holder.textName.setText(TextUtils.isEmpty(name) ? "" : name);
		String orderId = (String)list.get(position).get("orderId");
		holder.textOrderId.setText(TextUtils.isEmpty(orderId) ? "" : orderId);
		String time = (String)list.get(position).get("time");
		holder.textTime.setText(TextUtils.isEmpty(time) ? "" : time);
		String producePrice = (String)list.get(position).get("producePrice");
		holder.textProducePrice.setText(TextUtils.isEmpty(producePrice) ? "" : producePrice);
		String orderPrice = (String)list.get(position).get("orderPrice");
		holder.textOrderPrice.setText(TextUtils.isEmpty(orderPrice) ? "" : orderPrice);
		String guaranteePrice = (String)list.get(position).get("guaranteePrice");
		String showGuarantee = (String)list.get(position).get("showGuarantee");
		// Only the exact string "1" shows the guarantee row; any other value, including null,
		// hides it with GONE and clears its text.
		if("1".equals(showGuarantee)){
			holder.textGuaranteePrice.setText(TextUtils.isEmpty(guaranteePrice) ? "" : guaranteePrice);
			holder.linearGuaranteePrice.setVisibility(View.VISIBLE);
		}else{
			holder.textGuaranteePrice.setText("");
			holder.linearGuaranteePrice.setVisibility(View.GONE);
		}
		String status = (String)list.get(position).get("status");
		holder.textStatus.setText(TextUtils.isEmpty(status) ? "" : status);
		String showApply = (String)list.get(position).get("showApply");
		String canClick = (String)list.get(position).get("canClick");
		// The apply button appears only when showApply is "1". canClick then picks between an
		// enabled button with the apply label and a disabled one with the alternate label, and
		// only the enabled state gets the position tag and the listener.
		if("1".equals(showApply)){
			holder.btnApply.setVisibility(View.VISIBLE);
			if("1".equals(canClick)){
				holder.btnApply.setText(context.getString(R.string.buy_shop_order_apply));
				holder.btnApply.setEnabled(true);
				holder.btnApply.setTag(position);
				holder.btnApply.setOnClickListener(listener);
			}else {
				holder.btnApply.setText(context.getString(R.string.buy_shop_order_apply2));
				holder.btnApply.setEnabled(false);
			}
		}else {
			holder.btnApply.setVisibility(View.GONE);
		}
		String showConfirm = (String)list.get(position).get("showConfirm");
		// The tag and listener are set again each time the button is shown, so in a recycled row
		// the tag always points at the current position.
		if("1".equals(showConfirm)){
			holder.btnConfirm.setTag(position);
			holder.btnConfirm.setOnClickListener(listener);
			holder.btnConfirm.setVisibility(View.VISIBLE);
		}else{
			holder.btnConfirm.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	/**
	 * Holds one row's child views so rebinding skips lookups; one instance is created for each
	 * inflated row.
	 */
	static class ViewHolder{
		ImageView imgLeft;
		TextView textName;
		TextView textOrderId;
		TextView textTime;
		TextView textProducePrice;
		TextView textOrderPrice;
		LinearLayout linearGuaranteePrice;
		TextView textGuaranteePrice;
		TextView textStatus;
		Button btnApply;
		Button btnConfirm;
	}

}

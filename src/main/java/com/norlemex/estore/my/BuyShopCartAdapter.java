/*
 * Shows one purchased-order row per map in the list, reading every value by a fixed string key
 * from that row's map. Each row view is inflated once and then recycled, with its child views
 * cached in a ViewHolder kept as the view's tag. The pay, cancel and delete buttons appear only
 * when their flag is "1". Visible buttons carry their row position as a tag and all share one
 * click listener from the caller, which tells them apart by view id and uses the tag to find the
 * row.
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
import android.widget.TextView;

import com.norlemex.common.ImageCacheManger;
import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class BuyShopCartAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept by reference, so the caller changes it in place and then notifies
	 * the adapter. Each value read here must be a String or null, or the casts in getView throw
	 * ClassCastException.
	 */
	private List<Map<String, Object>> list;
	/**
	 * One listener is shared by every shown button in every row; it must read the view id and the
	 * Integer position tag to know which action and which row were clicked.
	 */
	private View.OnClickListener listener;

	private ImageCacheManger imageCacheManger;

	public BuyShopCartAdapter(Context context, List<Map<String, Object>> list,
			ImageCacheManger imageCacheManger, View.OnClickListener listener) {
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.imageCacheManger = imageCacheManger;
		this.listener = listener;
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
		// The id is just the position, so ids move when rows are inserted or removed and are not
		// stable.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		// Inflate only when ListView offers no recycled row; attachToRoot is false because
		// ListView adds the returned view itself.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_buy_shop_cart_item,
					parent, false);

			holder = new ViewHolder();

			holder.imgLeft = (ImageView) convertView
					.findViewById(R.id.img_common_left);
			holder.textProductStatus = (TextView) convertView
					.findViewById(R.id.text_product_status);
			holder.textOrderStatus = (TextView) convertView
					.findViewById(R.id.text_order_status);
			holder.textName = (TextView) convertView
					.findViewById(R.id.text_name);
			holder.textShopType = (TextView) convertView
					.findViewById(R.id.text_shop_type);
			holder.textPrice = (TextView) convertView
					.findViewById(R.id.text_shop_price);
			holder.textXbj = (TextView) convertView
					.findViewById(R.id.text_shop_deposit);
			holder.textXbjTip = (TextView) convertView
					.findViewById(R.id.text_shop_deposit_tip);
			holder.textJsnfTitle = (TextView) convertView
					.findViewById(R.id.text_shop_jsnf_title);
			holder.textJsnf = (TextView) convertView
					.findViewById(R.id.text_shop_jsnf);
			holder.textJsnfTip = (TextView) convertView
					.findViewById(R.id.text_shop_jsnf_tip);
			holder.textPriceChange = (TextView) convertView
					.findViewById(R.id.text_shop_cart_price_change);
			holder.textServicePriceTip = (TextView) convertView
					.findViewById(R.id.text_shop_cart_service_price_tip);
			holder.textServicePrice = (TextView) convertView
					.findViewById(R.id.text_shop_cart_service_price);
			holder.textTotalPrice = (TextView) convertView
					.findViewById(R.id.text_shop_cart_total_price);
			holder.btnPay = (Button) convertView.findViewById(R.id.btn_pay);
			holder.btnCancel = (Button) convertView.findViewById(R.id.btn_cancel);
			holder.btnDelete = (Button) convertView.findViewById(R.id.btn_delete);
			// Storing the holder as the tag lets recycled rows skip every findViewById lookup on
			// later binds.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		String left = (String) list.get(position).get("left");
		imageCacheManger.loadImage(String.format("%s%s",
				"http://www.mall.example", left), holder.imgLeft,
				R.mipmap.img_big_default, R.mipmap.img_big_default);

		// Every text field is set on every bind, with a missing or empty value shown as empty
		// text, so a recycled row never keeps the previous row's text.
		String productStatus = (String) list.get(position)
				.get("productStatus");
		holder.textProductStatus.setText(TextUtils.isEmpty(productStatus) ? ""
				: productStatus);
		
		String orderStatus = (String) list.get(position)
				.get("orderStatus");
		holder.textOrderStatus.setText(TextUtils.isEmpty(orderStatus) ? ""
				: orderStatus);

		String name = (String) list.get(position).get("name");
		holder.textName.setText(TextUtils.isEmpty(name) ? "" : name);

		String shopType = (String) list.get(position).get("shopType");
		holder.textShopType.setText(TextUtils.isEmpty(shopType) ? "" : shopType);

		String price = (String) list.get(position).get("price");
		holder.textPrice.setText(TextUtils.isEmpty(price) ? "" : price);

		String xbj = (String) list.get(position).get("xbj");
		holder.textXbj.setText(TextUtils.isEmpty(xbj) ? "" : xbj);

		String xbjTip = (String) list.get(position).get("xbjTip");
		holder.textXbjTip.setText(TextUtils.isEmpty(xbjTip) ? "" : xbjTip);

		String jsnfTitle = (String) list.get(position).get("jsnfTitle");
		holder.textJsnfTitle.setText(TextUtils.isEmpty(jsnfTitle) ? ""
				: jsnfTitle);

		String jsnf = (String) list.get(position).get("jsnf");
		holder.textJsnf.setText(TextUtils.isEmpty(jsnf) ? "" : jsnf);

		String jsnfTip = (String) list.get(position).get("jsnfTip");
		holder.textJsnfTip.setText(TextUtils.isEmpty(jsnfTip) ? "" : jsnfTip);

		String priceChange = (String) list.get(position).get("priceChange");
		holder.textPriceChange.setText(TextUtils.isEmpty(priceChange) ? ""
				: priceChange);

		String servicePriceTip = (String) list.get(position).get(
				"servicePriceTip");
		holder.textServicePriceTip.setText(TextUtils
				.isEmpty(servicePriceTip) ? "" : servicePriceTip);

		String servicePrice = (String) list.get(position).get("servicePrice");
		holder.textServicePrice.setText(TextUtils.isEmpty(servicePrice) ? ""
				: servicePrice);

		String totalPrice = (String) list.get(position).get("totalPrice");
		holder.textTotalPrice.setText(TextUtils.isEmpty(totalPrice) ? ""
				: totalPrice);
		
		String showPayText = (String) list.get(position).get("showPayText");
		// The pay label is set from the map even when the button is then hidden.
		holder.btnPay.setText(showPayText);
		
		String showPay = (String) list.get(position).get("showPay");
		
		// Only the exact string "1" shows a button; a missing key, null or any other value hides
		// it. The position tag is rewritten on each bind because the same button is reused for
		// other rows.
		if ("1".equals(showPay)) {
			holder.btnPay.setTag(position);
			holder.btnPay.setOnClickListener(listener);
			holder.btnPay.setVisibility(View.VISIBLE);
		} else {
			holder.btnPay.setVisibility(View.GONE);
		}

		String showCancel = (String) list.get(position).get("showCancel");

		// Same rule as pay: only "1" shows cancel and refreshes its position tag.
		if ("1".equals(showCancel)) {
			holder.btnCancel.setTag(position);
			holder.btnCancel.setOnClickListener(listener);
			holder.btnCancel.setVisibility(View.VISIBLE);
		} else {
			holder.btnCancel.setVisibility(View.GONE);
		}

		String showDelete = (String) list.get(position).get("showDelete");

		// Same rule again for delete; hidden buttons keep stale tags, which is harmless because
		// GONE views cannot be clicked.
		if ("1".equals(showDelete)) {
			holder.btnDelete.setTag(position);
			holder.btnDelete.setOnClickListener(listener);
			holder.btnDelete.setVisibility(View.VISIBLE);
		} else {
			holder.btnDelete.setVisibility(View.GONE);
		}

		return convertView;
	}

	/**
	 * Holds the child views of one inflated row so binding does not search the view tree each
	 * time.
	 */
	static class ViewHolder {
		public ImageView imgLeft;
		public TextView textProductStatus;
		public TextView textOrderStatus;
		public TextView textName;
		public TextView textShopType;
		public TextView textPrice;
		public TextView textXbj;
		public TextView textXbjTip;
		public TextView textJsnfTitle;
		public TextView textJsnf;
		public TextView textJsnfTip;
		public TextView textPriceChange;
		public TextView textServicePriceTip;
		public TextView textServicePrice;
		public TextView textTotalPrice;

		public Button btnPay;
		public Button btnCancel;
		public Button btnDelete;
	}
}

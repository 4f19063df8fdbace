/*
 * Binds ReceiverDetail entries to rows of the receiver detail list and reuses inflated rows
 * through a ViewHolder kept as the row's tag. The list is held by reference, so changes the owning
 * activity makes to it appear after notifyDataSetChanged. Each row shows the question time and
 * content, a marker when the approve status is not 3, and an answer block when the entry has an
 * end date and its status is not 1.
 */
package com.norlemex.estore.message;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.entity.ReceiverDetail;
import com.norlemex.estore.util.Config;
import com.norlemex.util.DateUtil;

import java.util.List;

public class ReceiverDetailAdapter extends BaseAdapter{
	/**
	 * Same list object the caller passed in, never copied here, so getCount follows the caller's
	 * additions and clears.
	 */
	private List<ReceiverDetail> list;
	private LayoutInflater inflater;
	private Context context;
	
	public ReceiverDetailAdapter(Context context, List<ReceiverDetail> list){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.list = list;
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
		// The row position doubles as the item id.
		return position;
	}
	
	/**
	 * Caches a row's child views so findViewById runs only when a row is first inflated.
	 */
	static class ViewHolder { 
		TextView textQuestionTime;
		TextView textNoReceiver;
		TextView textQuestionContent;
		LinearLayout linearReceiver;
		TextView textAnswerTime;
		TextView textAnswerContent;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.message_receiver_detail_item, parent, false);
			holder = new ViewHolder();
			holder.textQuestionTime = (TextView) convertView.findViewById(R.id.text_question_time);
			holder.textNoReceiver = (TextView) convertView.findViewById(R.id.text_no_receiver);
			holder.textQuestionContent = (TextView) convertView.findViewById(R.id.text_question_content);
			holder.linearReceiver = (LinearLayout) convertView.findViewById(R.id.ll_receiver);
			holder.textAnswerTime = (TextView) convertView.findViewById(R.id.text_receiver_time);
			holder.textAnswerContent = (TextView) convertView.findViewById(R.id.text_receiver_content);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.textQuestionTime.setText(DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", list.get(position).getStartDate()));
		
		String content = list.get(position).getContent();
		// The content is placed inside an HTML string. In HTML the "\n" counts as plain
		// whitespace, so the red audited label follows the text on the same line.
		holder.textQuestionContent.setText(Html.fromHtml(String.format("%s\n<font color='red'>(%s)</font>", content, context.getString(R.string.message_audited))));
		
		if(list.get(position).getApproveStatus() != 3){
			holder.textNoReceiver.setVisibility(View.VISIBLE);
		}else{
			holder.textNoReceiver.setVisibility(View.GONE);
		}
		
		// The answer block shows only when the end date is positive and the status is not 1. For
		// example, endDate 0 hides it whatever the status.
		if(list.get(position).getEndDate() > 0 && list.get(position).getApproveStatus() != 1){
			holder.linearReceiver.setVisibility(View.VISIBLE);
		}else{
			holder.linearReceiver.setVisibility(View.GONE);
		}
		
		// The answer time and text are set even when the block is hidden, so a reused row never
		// keeps another entry's values.
		holder.textAnswerTime.setText(DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", list.get(position).getEndDate()));
		
		String endContent = list.get(position).getEndContent();
		// The red label is looked up in Config.auditSellStatus() by the entry's approve status.
		holder.textAnswerContent.setText(Html.fromHtml(String.format("%s\n<font color='red'>(%s)</font>", endContent, Config.auditSellStatus().get(list.get(position).getApproveStatus()))));
		
		return convertView;
	}

}

/*
 * Renders each ConsultDetail as a question row, with its time and an approval label, followed by
 * an answer block that is shown only for answered questions. It reads the caller's list directly,
 * so changes appear after notifyDataSetChanged.
 */
package com.norlemex.estore.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.estore.R;
import com.norlemex.estore.entity.ConsultDetail;
import com.norlemex.estore.util.Config;
import com.norlemex.util.DateUtil;

import java.util.List;

/**
 * @ClassName: ConsultDetailAdapter
 */
public class ConsultDetailAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private List<ConsultDetail> list;
	
	public ConsultDetailAdapter(Context context, List<ConsultDetail> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}
	
	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.message_consult_detail_item, parent, false);
			holder = new ViewHolder();
			holder.textQuestionTime = (TextView) convertView.findViewById(R.id.text_question_time);
			holder.textQuestionContent = (TextView) convertView.findViewById(R.id.text_question_content);
			holder.linearAnswer = (LinearLayout) convertView.findViewById(R.id.ll_receiver);
			holder.textAnswerTime = (TextView) convertView.findViewById(R.id.text_receiver_time);
			holder.textAnswerContent = (TextView) convertView.findViewById(R.id.text_receiver_content);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// 提问时间
		holder.textQuestionTime.setText(DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", (list.get(position).getStartDate())));
		
		// 提问内容
		String content = (list.get(position).getContent());
		// The content is wrapped as HTML with a red label in parentheses, looked up in
		// Config.auditBuyStatus by approve status. A status missing from that map prints "null"
		// through String.format.
		holder.textQuestionContent.setText(Html.fromHtml(String.format("%s\n<font color='red'>(%s)</font>", content, Config.auditBuyStatus().get(Integer.valueOf(list.get(position).getApproveStatus())))));
		
		// 回答时间
		holder.linearAnswer.setVisibility((0 < list.get(position).getEndDate()) && (3 == list.get(position).getApproveStatus()) ? View.VISIBLE : View.GONE);
		// The answer time and text are set even when the block is hidden, so no recycled row shows
		// stale values.
		holder.textAnswerTime.setText(DateUtil.getTimeByTime("yyyy-MM-dd HH:mm:ss", list.get(position).getEndDate()));
		
		// 回答内容
		String endContent = list.get(position).getEndContent();
		// A null or empty answer is shown as an empty string.
		holder.textAnswerContent.setText(TextUtils.isEmpty(endContent) ? "" : endContent);
		
		return convertView;
	}
	
	static class ViewHolder {
		private TextView textQuestionTime;
		private TextView textQuestionContent;
		private LinearLayout linearAnswer;
		private TextView textAnswerTime;
		private TextView textAnswerContent;
	}
}

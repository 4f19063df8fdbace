/*
 * Binds the row maps built by QuestionActivity.setData into my_question_item rows, reusing
 * recycled row views through a ViewHolder. The list reference is kept as given, so the adapter
 * shows whatever the activity has put in it after notifyDataSetChanged. A row counts as answered
 * when its endTime is non-empty, and that choice sets the badge text and colour, whether the
 * answer content is shown, and which time label is used.
 */
package com.norlemex.estore.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class QuestionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Object>> list;
	/**
	 * The four label prefixes are read from resources once, in the constructor, instead of on
	 * every getView.
	 */
	private String answer;
	private String answerTime;
	private String ask;
	private String askTime;

	public QuestionAdapter(Context context, List<Map<String, Object>> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.answer = context.getString(R.string.question_answer);
		this.answerTime = context.getString(R.string.question_answer_time);
		this.ask = context.getString(R.string.question_ask);
		this.askTime = context.getString(R.string.question_ask_time);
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
		// The position is used as the id, so ids change whenever rows are cleared or added.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// The row is inflated and its views looked up only when no recycled view is offered;
		// otherwise the cached holder is read from the view's tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_question_item, parent, false);
			holder = new ViewHolder();
			holder.textStatus = (TextView)convertView.findViewById(R.id.text_status);
			holder.textTitle = (TextView)convertView.findViewById(R.id.text_title);
			holder.textContent = (TextView)convertView.findViewById(R.id.text_content);
			holder.textTime = (TextView)convertView.findViewById(R.id.text_time);
			holder.textCount = (TextView)convertView.findViewById(R.id.text_count);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}

		// The casts expect string values under these keys; the Question under "entity" is not used
		// for display.
		String content = (String)list.get(position).get("content");//回答者+回答内容
		String startTime = (String)list.get(position).get("startTime");//创建时间
		String endTime = (String)list.get(position).get("endTime");//回答时间
		// With endTime set, the time shows the answer-time prefix and endTime. Otherwise it shows
		// the ask-time prefix and startTime, or the prefix alone when startTime is empty.
		if (!TextUtils.isEmpty(endTime)) {
			holder.textStatus.setText(answer);
			holder.textStatus.setBackgroundResource(R.drawable.common_shape_green);
			holder.textContent.setText(TextUtils.isEmpty(content) ? "" : content);
			// The view is made visible again explicitly, because a recycled row may have been
			// hidden by the unanswered branch below.
			holder.textContent.setVisibility(View.VISIBLE);
			holder.textTime.setText(String.format("%s%s", answerTime, endTime));
		} else {//还没回答的问题
			holder.textStatus.setText(ask);
			holder.textStatus.setBackgroundResource(R.drawable.common_shape_red_weak);
			// The text is cleared as well as hidden, so a recycled row cannot keep the previous
			// row's answer.
			holder.textContent.setText("");
			holder.textContent.setVisibility(View.GONE);
			holder.textTime.setText(TextUtils.isEmpty(startTime) ? askTime : String.format("%s%s", askTime, startTime));
		}

		String title = (String)list.get(position).get("title");
		// Empty or null values become "", which also overwrites any text left from a recycled row.
		holder.textTitle.setText(TextUtils.isEmpty(title) ? "" : title);
		String count = (String)list.get(position).get("count");
		holder.textCount.setText(TextUtils.isEmpty(count) ? "" : count);
		
		return convertView;
	}
	
	/**
	 * Caches the five lookups for a row view; it is stored as the view's tag and read back when
	 * the view is reused.
	 */
	static class ViewHolder {
		TextView textStatus;
		TextView textTitle;
		TextView textContent;
		TextView textTime;
		TextView textCount;
		
	}

}

package com.norlemex.estore.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.norlemex.estore.R;

/**
 * 帮助中心: 分类 ("left") 和其下的条目 ("child"), 由 HelpActivity.setData 生成
 */
public class HelpAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private List<Map<String, Object>> groupList;
	private List<List<Map<String, Object>>> childList;

	public HelpAdapter(Context context, List<Map<String, Object>> groupList, List<List<Map<String, Object>>> childList) {
		this.inflater = LayoutInflater.from(context);
		this.groupList = groupList;
		this.childList = childList;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childList.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_help_group_item, parent, false);
		}
		Object left = groupList.get(groupPosition).get("left");
		((TextView) convertView.findViewById(R.id.text_group)).setText(left == null ? "" : left.toString());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.my_help_child_item, parent, false);
		}
		Object child = childList.get(groupPosition).get(childPosition).get("child");
		((TextView) convertView.findViewById(R.id.text_child)).setText(child == null ? "" : child.toString());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}

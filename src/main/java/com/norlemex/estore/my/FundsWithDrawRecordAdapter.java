package com.norlemex.estore.my;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 提现记录列表: 每行的 "time", "content" 和 "status", 由 FundsWithDrawRecordActivity.setData 生成
 */
public class FundsWithDrawRecordAdapter extends FundsRecordAdapter {

	public FundsWithDrawRecordAdapter(Context context, List<Map<String, Object>> list) {
		super(context, list, "status");
	}
}

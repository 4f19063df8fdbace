package com.norlemex.estore.my;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 冻结金明细列表: 每行的 "time", "content" 和 "status", 由 FundsFreezeDetailActivity.setData 生成
 */
public class FundsFreezeDetailAdapter extends FundsRecordAdapter {

	public FundsFreezeDetailAdapter(Context context, List<Map<String, Object>> list) {
		super(context, list, "status");
	}
}

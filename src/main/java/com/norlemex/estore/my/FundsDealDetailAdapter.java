package com.norlemex.estore.my;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * 收支明细列表: 每行的 "time", "content" 和 "balance", 由 FundsDealDetailActivity.setData 生成
 */
public class FundsDealDetailAdapter extends FundsRecordAdapter {

	public FundsDealDetailAdapter(Context context, List<Map<String, Object>> list) {
		super(context, list, "balance");
	}
}

/*
 * Shows the signed-in user's balances: the total, available, frozen, breach, deposit and voucher
 * amounts. On creation it first renders the values already held in the inherited user object. It
 * then requests the account detail from the server, copies the returned fields into that user,
 * stores it through UserUtil and renders again. The top-up and withdraw buttons open their screens
 * for a result, and an OK result from either one triggers the same refresh.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.util.DisplayUtil;
import com.norlemex.view.DialogLoading;

/**
 * 资金余额页面
 */
public class FundsBalanceActivity extends BaseActivity{
	
	private Button mCommonTextTitle;
	private Button btnBack;
	private TextView textAllBalance;//总金额
	private Button btnFundsTopUp;//转账充值
	private Button btnFundsWithdraw;//提现
	private TextView textAvailableBalance;//可用余额
	private TextView textFreezeFunds;//冻结资金
	private TextView textBreachFunds;//违约金
	private TextView textBail;//保证金
	private TextView textCoupons;//代充券
	
	/**
	 * Request codes for the two child screens; onActivityResult checks them to decide whether to
	 * refresh.
	 */
	private final static int INTO_TOPUP = 1;
	private final static int INTO_WITHDRAW = 2;
	
	private MyDao myDao;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.my_funds_balance);
		
		init();
		// Rendering the cached values before the network call fills the screen even if the request
		// fails.
		initData();
		getAccountDetail();
	}
	
	private void init(){
		myDao = new MyDao();
		mCommonTextTitle = (Button)findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.funds_balance);
		btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		textAllBalance = (TextView)findViewById(R.id.text_all_balance);
		btnFundsTopUp = (Button)findViewById(R.id.btn_funds_top_up);
		btnFundsTopUp.setOnClickListener(this);
		btnFundsWithdraw = (Button)findViewById(R.id.btn_funds_withdraw);
		btnFundsWithdraw.setOnClickListener(this);
		textAvailableBalance = (TextView)findViewById(R.id.text_available_balance);
		textFreezeFunds = (TextView)findViewById(R.id.text_freeze_funds);
		textBreachFunds = (TextView)findViewById(R.id.text_breach_funds);
		textBail = (TextView)findViewById(R.id.text_bail);
		textCoupons = (TextView)findViewById(R.id.text_coupons);
	}
	
	private void initData(){
		// Each amount is turned into a string, passed through DisplayUtil.removeZeroAndDot and
		// followed by the currency string. All six lines follow this pattern and read only the
		// user object.
		textAllBalance.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getAll())),getString(R.string.common_yuan)));
		textAvailableBalance.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getMoney())),getString(R.string.common_yuan)));
		textFreezeFunds.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getFreezemoney())),getString(R.string.common_yuan)));
		textBreachFunds.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getAmercement())),getString(R.string.common_yuan)));
		textBail.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getDeposit())),getString(R.string.common_yuan)));
		textCoupons.setText(String.format("%s%s", DisplayUtil.removeZeroAndDot(String.valueOf(user.getVoucher())),getString(R.string.common_yuan)));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_funds_top_up:
			// The top-up screen receives a "type" extra equal to INTO_TOPUP; the withdraw screen
			// gets no extra.
			intent = MIntent.newInstance().toActivity(this, FundsTopUpActivity.class, "type", INTO_TOPUP);
			startActivityForResult(intent, INTO_TOPUP);
			break;
		case R.id.btn_funds_withdraw:
			intent = MIntent.newInstance().toActivity(this, FundsWithDrawActivity.class);
			startActivityForResult(intent, INTO_WITHDRAW);
			break;
		default:
			break;
		}
	}
	
	/**
	 * 获取账户详情数据
	 * 包括：可用余额、冻结资金、代充券、保证金、违约金、总金额
	 */
	private void getAccountDetail(){
		
		DialogLoading.showLoading(this, true, "");
		// The user id and markOnly value go into the request, and the failure string is handed to
		// the request helper together with the callback.
		volleyHelp.get(true, FundsBalanceActivity.class.getSimpleName(), myDao.getAccountDetail(user.getUserId(), user.getMarkOnly()), getString(R.string.user_detail_fail), new IVolleyHelp() {
			
			@Override
			public void onResponse(String json) {
				// Every response passes through LoginMarkUtil.isState before it is parsed,
				// whatever its content.
				LoginMarkUtil.isState(FundsBalanceActivity.this, json);
				DialogLoading.hideLoading();
				User tempUser = myDao.parseUser(json);
				if(tempUser != null){
					// Only these fields are copied, so the cached user keeps its own user id and
					// markOnly value for later requests.
					user.setGender(tempUser.isGender());
					user.setMoney(tempUser.getMoney());
					user.setFreezemoney(tempUser.getFreezemoney());
					user.setCheckCount(tempUser.getCheckCount());
					user.setTbCheckCount(tempUser.getTbCheckCount());
					user.setVoucher(tempUser.getVoucher());
					user.setAnswerno(tempUser.getAnswerno());
					user.setAll(tempUser.getAll());
					user.setAmercement(tempUser.getAmercement());
					user.setDeposit(tempUser.getDeposit());
					user.setAvatar(tempUser.getAvatar());
					user.setBirthday(tempUser.getBirthday());
					// The merged user is serialized and stored, so other screens that read it
					// through UserUtil see the new balances; initData then redraws the screen from
					// it.
					UserUtil.setUser(FundsBalanceActivity.this, myDao.parseObject(user));
					
					initData();
				}else{
					Toast.makeText(FundsBalanceActivity.this, R.string.user_detail_fail, Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onErrorResponse() {
				DialogLoading.hideLoading();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// Cancelled child screens cause no refresh; only RESULT_OK with one of the two request
		// codes does.
		if(resultCode == RESULT_OK) {
			if(requestCode == INTO_TOPUP || requestCode == INTO_WITHDRAW){
				getAccountDetail();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
}

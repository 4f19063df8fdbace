/*
 * Screen for changing the payment password with a verification code. The code button asks the
 * server to send a code. Unless the reply has status 1, it starts a 60-second countdown on a
 * main-thread Handler that keeps the button disabled. The update button validates the code and
 * both password fields, stops any countdown, and posts the new password with the code. mHandler,
 * mRunnable and getIdentifyingCodeTime are shared by the countdown, onClick and onDestroy;
 * onDestroy must remove the pending runnable so it no longer touches the button after the screen
 * is gone.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;

/**
 * 修改支付密码
 */
public class UpdatePayPwdActivity extends BaseActivity
{

	private MyDao myDao;

	private Button btnBack;

	private Button mCommonTextTitle;

	private EditText editIdentifyingCode;

	private EditText editNewPwd;

	private EditText editNewPwdConfirm;

	private Button btnGetIdentifyingCode;

	private Button btnUpdate;

	/**
	 * Created in init during onCreate, so it runs the countdown on the main thread, where button
	 * updates are allowed.
	 */
	private Handler mHandler;

	/**
	 * Holds the one active countdown; it stays null until the first code request gets a reply that
	 * starts one.
	 */
	private Runnable mRunnable;

	/**
	 * Seconds left in the countdown. It is reset to 60 whenever a countdown starts, ends or is
	 * cancelled.
	 */
	private int getIdentifyingCodeTime = 60;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_update_pay_pwd);
		init();
	}

	private void init()
	{
		myDao = new MyDao();
		mHandler = new Handler();
		mCommonTextTitle = (Button)this.findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.update_pay_pwd);
		btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		editIdentifyingCode = (EditText)findViewById(R.id.edit_identifying_code);
		btnGetIdentifyingCode = (Button)findViewById(R.id.btn_get_identifying_code);
		btnGetIdentifyingCode.setOnClickListener(this);
		editNewPwd = (EditText)findViewById(R.id.edit_new_pwd);
		editNewPwdConfirm = (EditText)findViewById(R.id.edit_new_pwd_confirm);
		btnUpdate = (Button)findViewById(R.id.btn_update);
		btnUpdate.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
		case R.id.btn_back: // 后退
			finish();
			break;
		case R.id.btn_update: // 修改
			String identifyingCode = editIdentifyingCode.getText().toString().trim();
			String newPwd = editNewPwd.getText().toString().trim();
			String newPwdConfirm = editNewPwdConfirm.getText().toString().trim();
			if (checkInfo(identifyingCode, newPwd, newPwdConfirm))
			{
				// The countdown is stopped and the button restored before the update is sent, so a
				// new code can be requested at once if this one is rejected.
				if (mHandler != null && mRunnable != null)
				{
					mHandler.removeCallbacks(mRunnable);
				}
				getIdentifyingCodeTime = 60;
				btnGetIdentifyingCode.setEnabled(true);
				btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
				btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
				// 修改支付密码
				update(user.getUserId(), newPwd, identifyingCode);
			}
			break;
		case R.id.btn_get_identifying_code: // 获取验证码
			// 获取修改支付密码验证码
			getIdentifyingCode(user.getUserId());
			break;
		default:
			break;
		}
	}

	/**
	 * 检查信息
	 * @param identifyingCode
	 * @param newPwd
	 * @param newPwdConfirm
	 * @return
	 */
	private boolean checkInfo(String identifyingCode, String newPwd, String newPwdConfirm)
	{
		// Same order as the login-password form: code, new password, confirmation, then equality.
		// Each failure toasts and focuses the failing field.
		if (identifyingCode == null || identifyingCode.length() == 0)
		{
			Toast.makeText(this, R.string.register_identifying_code_hint, Toast.LENGTH_SHORT).show();
			editIdentifyingCode.requestFocus();
			return false;
		}
		if (newPwd == null || newPwd.length() == 0)
		{
			Toast.makeText(this, R.string.login_new_pwd_hint, Toast.LENGTH_SHORT).show();
			editNewPwd.requestFocus();
			return false;
		}
		if (newPwdConfirm == null || newPwdConfirm.length() == 0)
		{
			Toast.makeText(this, R.string.login_new_pwd_confirm_hint, Toast.LENGTH_SHORT).show();
			editNewPwdConfirm.requestFocus();
			return false;
		}
		if (!newPwd.equals(newPwdConfirm))
		{
			Toast.makeText(this, R.string.password_not_equal, Toast.LENGTH_SHORT).show();
			editNewPwdConfirm.requestFocus();
			return false;
		}
		InputMethod.closeInputMethod(this);
		return true;
	}

	/**
	 * 获取修改支付密码验证码
	 * @param userId
	 */
	private void getIdentifyingCode(int userId)
	{
		Log.i("dev", "userId" + userId);
		DialogLoading.showLoading(this, true, "");
		// Sent as a GET built by myDao.paymentPwdSendCode(userId), with an empty string where the
		// update requests pass a failure message.
		volleyHelp.get(true, UpdatePayPwdActivity.class.getSimpleName(), myDao.paymentPwdSendCode(userId), "", new IVolleyHelp()
		{

			@Override
			public void onResponse(String json)
			{
				// 判断是否登陆
				LoginMarkUtil.isState(UpdatePayPwdActivity.this, json);
				DialogLoading.hideLoading();
				BaseEntity be = myDao.parseBaseEntity(json);
				if (be != null)
				{
					if (be.getStatus() == 0)
						Toast.makeText(UpdatePayPwdActivity.this, R.string.common_send_success, Toast.LENGTH_SHORT).show();
					else if (be.getStatus() == 1)
						Toast.makeText(UpdatePayPwdActivity.this, R.string.common_send_fail, Toast.LENGTH_SHORT).show();
				}
				// Only status 1 or an unparsable reply leaves the button free. Status 0 and any
				// other status start the countdown, so an unlisted status gets no toast but still
				// locks the button for 60 seconds.
				if (be != null && be.getStatus() != 1)
					initIdentifyingCodeTime();
			}

			@Override
			public void onErrorResponse()
			{
				DialogLoading.hideLoading();
			}
		});
	}

	/**
	 * 获取验证码时间初始化
	 */
	private void initIdentifyingCodeTime()
	{
		// Any earlier countdown is removed first. Two runnables posted together would each
		// decrement the shared counter, making the label drop by two per second.
		if (mRunnable != null)
		{
			mHandler.removeCallbacks(mRunnable);
		}
		getIdentifyingCodeTime = 60;
		mRunnable = new Runnable()
		{

			@Override
			public void run()
			{
				// Trace from 60: the first run happens at once and shows 60, and later runs each
				// second show 59 down to 1. The run at 0, about 60 seconds in, resets the counter
				// and re-enables the button without reposting.
				if (getIdentifyingCodeTime == 0)
				{
					getIdentifyingCodeTime = 60;
					btnGetIdentifyingCode.setEnabled(true);
					btnGetIdentifyingCode.setBackgroundResource(R.drawable.selector_btn_deep_blue);
					btnGetIdentifyingCode.setText(getString(R.string.register_get_identifying_code));
					mHandler.removeCallbacks(this);
				}
				else
				{
					btnGetIdentifyingCode.setEnabled(false);
					btnGetIdentifyingCode.setBackgroundResource(R.drawable.common_shape_grey);
					btnGetIdentifyingCode.setText(String.format(getString(R.string.register_identifying_code_retry), getIdentifyingCodeTime));
					getIdentifyingCodeTime--;
					// The runnable reposts itself after 1000 ms while the count is above zero,
					// which keeps the countdown going.
					mHandler.postDelayed(this, 1000);
				}
			}
		};
		// post is used instead of postDelayed, so the button is disabled as soon as the reply
		// arrives.
		mHandler.post(mRunnable);
	}

	/**
	 * 修改支付密码
	 * @param userId
	 * @param newPayPwd
	 * @param code
	 */
	private void update(int userId, String newPayPwd, String code)
	{
		DialogLoading.showLoading(this, true, "");
		// The request comes from the no-argument and the argument forms of myDao.paymentPwd, with
		// the shared update-failed text as the failure message.
		volleyHelp.post(true, UpdatePayPwdActivity.class.getSimpleName(), myDao.paymentPwd(), getString(R.string.common_update_fail), myDao.paymentPwd(userId, newPayPwd, code), new IVolleyHelp()
		{

			@Override
			public void onResponse(String json)
			{
				// 判断是否登陆
				LoginMarkUtil.isState(UpdatePayPwdActivity.this, json);
				DialogLoading.hideLoading();
				BaseEntity be = myDao.parseBaseEntity(json);
				if (be != null)
				{
					// Status 0 closes the screen, and statuses 2 and 3 show code messages and
					// focus the code field. Status 1, any other status or an unparsable reply
					// shows nothing and leaves the form as it is.
					if (be.getStatus() == 0)
					{
						Toast.makeText(UpdatePayPwdActivity.this, R.string.common_update_success, Toast.LENGTH_SHORT).show();
						finish();
					}
					else if (be.getStatus() == 2)
					{
						Toast.makeText(UpdatePayPwdActivity.this, R.string.register_identifying_code_more_time, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}
					else if (be.getStatus() == 3)
					{
						Toast.makeText(UpdatePayPwdActivity.this, R.string.register_identifying_code_error, Toast.LENGTH_SHORT).show();
						editIdentifyingCode.requestFocus();
					}
				}
			}

			@Override
			public void onErrorResponse()
			{
				DialogLoading.hideLoading();
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		// The pending countdown is removed before teardown; otherwise the handler would keep
		// running it against this screen's button.
		if (mHandler != null && mRunnable != null)
		{
			mHandler.removeCallbacks(mRunnable);
		}
		super.onDestroy();
	}
}

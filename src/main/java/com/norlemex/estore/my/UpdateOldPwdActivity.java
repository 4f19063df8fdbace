/*
 * Screen for changing the login password. onClick reads and trims the three fields, and checkInfo
 * rejects the first one that is empty or mismatched. updateLoginPassword then posts the old and
 * new password together with the user's markOnly and id. On success the new password is written
 * into the in-memory user and saved through UserUtil before the screen closes. The user and
 * volleyHelp fields come from BaseActivity.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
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
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

/**
 * 修改登录密码
 */
public class UpdateOldPwdActivity extends BaseActivity
{

	private MyDao myDao;

	private Button btnBack;

	private Button mCommonTextTitle;

	private EditText editOldPwd;

	private EditText editNewPwd;

	private EditText editNewPwdConfirm;

	private Button btnUpdate;


	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_update_login_pwd);
		init();
	}

	private void init()
	{
		myDao = new MyDao();
		mCommonTextTitle = (Button)this.findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.update_login_pwd);
		btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		editOldPwd = (EditText)findViewById(R.id.edit_old_pwd);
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
			// Trimming means a field holding only spaces counts as empty, and " abc " is sent as
			// "abc".
			String oldPwd = editOldPwd.getText().toString().trim();
			String newPwd = editNewPwd.getText().toString().trim();
			String newPwdConfirm = editNewPwdConfirm.getText().toString().trim();
			if (checkInfo(oldPwd, newPwd, newPwdConfirm))
			{
				updateLoginPassword(user.getMarkOnly(), user.getUserId(), oldPwd, newPwd);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 检查信息
	 * @param oldPwd
	 * @param newPwd
	 * @param newPwdConfirm
	 * @return
	 */
	private boolean checkInfo(String oldPwd, String newPwd, String newPwdConfirm)
	{
		// Checks run in field order and stop at the first failure, which shows a hint toast and
		// moves focus to that field. For example, old "a", new "b1" and confirm "b2" pass the
		// empty checks but fail the equality test, which focuses the confirm field.
		if (oldPwd == null || oldPwd.length() == 0)
		{
			Toast.makeText(this, R.string.login_old_pwd_hint, Toast.LENGTH_SHORT).show();
			editOldPwd.requestFocus();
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
		// The keyboard is closed only when every check passes, just before the request is made.
		InputMethod.closeInputMethod(this);
		return true;
	}

	/**
	 * 修改登录密码
	 * @param markOnly
	 * @param userId
	 * @param oldPwd
	 * @param newPwd
	 */
	private void updateLoginPassword(String markOnly, int userId, String oldPwd, final String newPwd)
	{
		// newPwd is final because the response callback reads it to update the in-memory user.
		DialogLoading.showLoading(this, true, "");
		volleyHelp.post(true, UpdateOldPwdActivity.class.getSimpleName(), myDao.updateLoginPassword(), getString(R.string.common_update_fail), myDao.updateLoginPassword(markOnly, userId, oldPwd, newPwd), new IVolleyHelp()
		{

			@Override
			public void onResponse(String json)
			{
				// 判断是否登陆
				LoginMarkUtil.isState(UpdateOldPwdActivity.this, json);
				DialogLoading.hideLoading();
				// A null entity, or any status other than 0, 1 or 2, gives no message and leaves
				// the screen open.
				BaseEntity be = myDao.parseBaseEntity(json);
				if (be != null)
				{
					if (be.getStatus() == 0)
					{
						// 更新已登陆的用户的信息
						user.setPassword(newPwd);
						// The password is set on the in-memory user first, then the whole user is
						// converted by myDao.parseObject and stored through UserUtil.setUser, so
						// the saved copy carries the new password.
						UserUtil.setUser(UpdateOldPwdActivity.this, myDao.parseObject(user));
						Toast.makeText(UpdateOldPwdActivity.this, R.string.common_update_success, Toast.LENGTH_SHORT).show();
						finish();
					}
					else if (be.getStatus() == 1)
						Toast.makeText(UpdateOldPwdActivity.this, R.string.common_update_fail, Toast.LENGTH_SHORT).show();
					else if (be.getStatus() == 2)
						Toast.makeText(UpdateOldPwdActivity.this, "修改失败，旧密码错误", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onErrorResponse()
			{
				// A network error only hides the loading dialog, and the fields keep their text
				// for another attempt.
				DialogLoading.hideLoading();
			}
		});
	}


}

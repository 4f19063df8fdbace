/*
 * Login screen hosted as a fragment. newInstance stores a type in the arguments; "1" shows the
 * back button and makes a successful login return RESULT_OK and finish the host activity. Views
 * are bound in onActivityCreated only while the host activity is not finishing. A login click
 * checks the trimmed phone and password, then posts them together with NetWorkIp.getHostIp() and
 * acts on the parsed user status. The register button starts RegisterActivity for a result, and a
 * RESULT_OK result fills the returned phone into the phone field.
 */
package com.norlemex.estore.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.util.NetWorkIp;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

public class LoginFragment extends BaseFragment {
	/**
	 * 标题栏
	 */
	private Button mCommonTextTitle, btnBack, btnLogin, btnRegister, btnForgetPwd;
	/**
	 * 手机号、密码
	 */
	private EditText editPhone, editPwd;

	/**
	 * 进入类型,为"1"时显示返回按钮,登录成功后返回结果并关闭页面
	 */
	private String type = "0";
	/**
	 * Request code matched in onActivityResult to pick up the phone returned from registration.
	 */
	private static final int    INTO_REGISTER        = 1;//进入注册页面
	private              MyDao  myDao;

	/**
	 * The type goes into the arguments, so it is read back in init rather than set on a field.
	 */
	public static LoginFragment newInstance(String type) {
		LoginFragment fragment = new LoginFragment();
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.my_login_fragment, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Skips binding when the host is already finishing, since the click handlers rely on these
		// views.
		if (activity != null && !activity.isFinishing()) {
			init();
		}
	}

	private void init() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			// If the key is absent getString gives null, and "1".equals(null) is false, so the
			// back button stays hidden.
			type = bundle.getString("type");
		}

		myDao = new MyDao();

		mCommonTextTitle = (Button) getView().findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.login_login);

		btnBack = (Button) getView().findViewById(R.id.btn_back);
		btnBack.setVisibility("1".equals(type) ? View.VISIBLE : View.GONE);
		btnBack.setOnClickListener(this);

		// 手机号、密码
		editPhone = (EditText) getView().findViewById(R.id.edit_phone);
		editPwd = (EditText) getView().findViewById(R.id.edit_password);

		// 登录
		btnLogin = (Button) getView().findViewById(R.id.btn_login);
		btnLogin.setOnClickListener(this);
		// 立即注册
		btnRegister = (Button) getView().findViewById(R.id.btn_register);
		btnRegister.setOnClickListener(this);

		// 忘记密码
		btnForgetPwd = (Button) getView().findViewById(R.id.btn_forget_pwd);
		btnForgetPwd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.btn_back:
				if (activity != null && !activity.isFinishing()) {
					activity.finish();
				}
				break;
			case R.id.btn_login:
				// Trimming makes input that is only whitespace count as empty and fail the check.
				String phone = editPhone.getText().toString().trim();
				String password = editPwd.getText().toString().trim();
				if (checkLoginInfo(phone, password)) {
					login(phone, password);
				}
				break;
			case R.id.btn_register:
				Intent registerIntent = MIntent.newInstance().toActivity(activity,
						RegisterActivity.class);
				// The request is started on the host activity, not on the fragment, so the result
				// is delivered to that activity's onActivityResult.
				activity.startActivityForResult(registerIntent, INTO_REGISTER);
				break;
			case R.id.btn_forget_pwd:
				Intent findPwdIntent = new Intent(getActivity(), FindPwdActivity.class);
				getActivity().startActivity(findPwdIntent);
				break;
			default:
				break;
		}
	}

	/**
	 * 校验登录信息
	 *
	 * @param phone
	 *            手机号
	 * @param password
	 *            密码
	 */
	private boolean checkLoginInfo(String phone, String password) {
		// Checks the phone before the password, so only one message shows at a time, focused on
		// the first empty field. The keyboard is closed only when both are present.
		boolean flag = false;
		if (phone == null || phone.length() == 0) {
			Toast.makeText(activity, R.string.login_hint, Toast.LENGTH_SHORT).show();
			editPhone.requestFocus();
		} else if (password == null || password.length() == 0) {
			Toast.makeText(activity, R.string.login_pwd_hint, Toast.LENGTH_SHORT).show();
			editPwd.requestFocus();
		} else {
			flag = true;
			InputMethod.closeInputMethod(activity);
		}
		return flag;
	}

	/**
	 * 登录
	 *
	 * @param phone
	 *            手机号
	 * @param password
	 *            密码
	 */
	private void login(final String phone, final String password) {
		if (activity != null && !activity.isFinishing()) {
			DialogLoading.showLoading(activity, true, "");
			// Both myDao.login() and myDao.login(phone, password, host IP) are passed; the latter
			// carries the entered credentials and the address from NetWorkIp.getHostIp().
			volleyHelp.post(true, LoginFragment.class.getSimpleName(), myDao.login(),
					getString(R.string.login_fail), myDao.login(phone, password, NetWorkIp.getHostIp()),
					new IVolleyHelp() {
						@Override
						public void onResponse(String json) {
							Log.i("hxl", "login response received");
							DialogLoading.hideLoading();
							User tempUser = myDao.parseUser(json);
							// A response that cannot be parsed shows no message; only the loading
							// dialog is hidden.
							if (tempUser != null) {
								// Status codes: -2 locked, -1 no such user, 0 success, 1 wrong
								// password. Any other value shows nothing.
								if (tempUser.getStatus() == -2) {
									Toast.makeText(activity, R.string.login_lock, Toast.LENGTH_SHORT).show();
								} else if (tempUser.getStatus() == -1) {
									Toast.makeText(activity, R.string.login_no_exist, Toast.LENGTH_SHORT).show();
								} else if (tempUser.getStatus() == 0) {
									// 将用户信息缓存到本地
									UserUtil.setUser(activity, myDao.parseObject(tempUser));
									// 发送登录成功的广播，刷新
									UserUtil.sendRefreshLoginBroadcast(activity);
									// 登录成功后返回结果并关闭此页面
									if ("1".equals(type)) {
										// The result is set before finish so the caller receives
										// RESULT_OK; with any other type the screen stays open
										// after login.
										activity.setResult(Activity.RESULT_OK);
										activity.finish();
									}
								} else if (tempUser.getStatus() == 1) {
									Toast.makeText(activity, R.string.login_pwd_error, Toast.LENGTH_SHORT).show();
								}
							}
						}

						@Override
						public void onErrorResponse() {
							DialogLoading.hideLoading();
						}
					});
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a successful return from registration is used, and a missing or empty phone extra
		// clears the field.
		if(Activity.RESULT_OK==resultCode&&requestCode==INTO_REGISTER){
			String phone = data.getStringExtra("phone");
			editPhone.setText(TextUtils.isEmpty(phone)?"":phone);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

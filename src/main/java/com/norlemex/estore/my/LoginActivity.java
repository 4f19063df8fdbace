package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseFragment;

/**
 * 登录页: 承载 LoginFragment, "type" 交给它 ("1" 显示返回键, 登录成功后返回结果并关闭)
 */
public class LoginActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_login);
		if (savedInstanceState == null) {
			String type = getIntent().getStringExtra("type");
			replaceFragment(R.id.frameLayout, LoginFragment.newInstance(TextUtils.isEmpty(type) ? "0" : type), false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 注册页的结果 (注册的手机号 "phone") 交给 LoginFragment
		BaseFragment fragment = findFragmentById(R.id.frameLayout);
		if (fragment != null) {
			fragment.onActivityResult(requestCode, resultCode, data);
		}
	}
}

/*
 * Settings screen with a push-notification switch, a row that shows and clears the cache size, and
 * a logout button guarded by a confirm dialog. The back button, the cache row and the logout
 * button all pass this activity as their listener, so their clicks arrive in onClick, while the
 * switch has its own listener. Logout posts a request, and on any server reply it clears the local
 * login state and closes the screen. The user and volleyHelp fields come from BaseActivity.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import cn.jpush.android.api.JPushInterface;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.dialog.FragmentDialog;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.util.CacheUtil;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity
{

	private NotificationUtil notificationUtil;

	private MyDao myDao;

	private Button btnBack;

	private Button mCommonTextTitle;

	private ToggleButton tbMessagePush;

	private RelativeLayout relClearCache;

	private TextView textCache;

	private Button btnExitLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.my_setting);
		init();
		initData();
	}

	private void init()
	{
		myDao = new MyDao();
		notificationUtil = NotificationUtil.newInstance();
		notificationUtil.init(this.getApplicationContext());
		mCommonTextTitle = (Button)this.findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.setting_setting);
		btnBack = (Button)findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);
		tbMessagePush = (ToggleButton)findViewById(R.id.tb_message_push);
		// The saved state is applied before the listener is attached, so opening the screen does
		// not fire onCheckedChanged or call resumePush or stopPush.
		tbMessagePush.setChecked(notificationUtil.getNotificationOpen());
		tbMessagePush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				// The new choice is stored through notificationUtil first, then the JPush service
				// is resumed or stopped to match the switch.
				notificationUtil.setNotificationOpen(isChecked);
				if (isChecked)
				{
					JPushInterface.resumePush(getApplicationContext());
				}
				else
				{
					JPushInterface.stopPush(getApplicationContext());
				}
			}
		});
		relClearCache = (RelativeLayout)findViewById(R.id.rl_clear_cache);
		relClearCache.setOnClickListener(this);
		textCache = (TextView)findViewById(R.id.text_cache);
		btnExitLogin = (Button)findViewById(R.id.btn_exit_login);
		btnExitLogin.setOnClickListener(this);
	}

	private void initData()
	{
		// TextUtils.isEmpty treats null and "" alike, so a missing cache size shows as an empty
		// label.
		String cacheSize = CacheUtil.getCacheSize(this);
		textCache.setText(TextUtils.isEmpty(cacheSize) ? "" : cacheSize);
	}

	@Override
	public void onClick(View view)
	{
		super.onClick(view);
		switch (view.getId())
		{
		case R.id.btn_back: // 后退
			this.finish();
			break;
		case R.id.rl_clear_cache: // 清除缓存
			// initData runs after clearing so the label shows the size measured after the cache
			// was cleared.
			CacheUtil.clearCache(this);
			initData();
			break;
		case R.id.btn_exit_login: // 退出登录
			// Nothing is sent until the user confirms. Both dialog buttons close the dialog first,
			// and only the confirm button starts exitLogin with the current user's id.
			FragmentDialog.mConfirm(this, getString(R.string.common_tip), getString(R.string.setting_exit_login_tip), new View.OnClickListener()
			{ // 取消

						@Override
						public void onClick(View v)
						{
							FragmentDialog.close();
						}
					}, new View.OnClickListener()
					{ // 确定

						@Override
						public void onClick(View v)
						{
							FragmentDialog.close();
							exitLogin(user.getUserId());
						}
					});
			break;
		default:
			break;
		}
	}

	/**
	 * 退出登录
	 */
	private void exitLogin(int userId)
	{
		DialogLoading.showLoading(this, true, "");
		// The loading dialog shown above is hidden in both callbacks. The request is built from
		// the no-argument and the userId forms of myDao.exitLogin and is tagged with this class's
		// simple name.
		volleyHelp.post(true, SettingActivity.class.getSimpleName(), myDao.exitLogin(), getString(R.string.setting_exit_login_fail), myDao.exitLogin(userId), new IVolleyHelp()
		{

			@Override
			public void onResponse(String json)
			{
				DialogLoading.hideLoading();
				BaseEntity baseEntity = myDao.parseBaseEntity(json);
				// Statuses 0 and 1 only choose the toast. Any other status or an unparsable reply
				// shows no toast, yet the local logout below still runs on every onResponse.
				if (baseEntity != null && baseEntity.getStatus() == 0)
					Toast.makeText(SettingActivity.this, R.string.setting_exit_login_success, Toast.LENGTH_SHORT).show();
				else if (baseEntity != null && baseEntity.getStatus() == 1)
					Toast.makeText(SettingActivity.this, R.string.setting_exit_login_fail, Toast.LENGTH_SHORT).show();
				// 取消消息后台推送
				notificationUtil.cancelAll();
				// 清除当前用户登陆信息
				UserUtil.setUser(SettingActivity.this, "");
				// The refresh broadcast goes out only after the stored user has been set to an
				// empty string.
				UserUtil.sendRefreshLoginBroadcast(SettingActivity.this);
				// 结束当前Activity
				SettingActivity.this.finish();
			}

			@Override
			public void onErrorResponse()
			{
				// On a network error only the loading dialog is hidden, so the user stays logged
				// in and the screen stays open.
				DialogLoading.hideLoading();
			}
		});
	}
}

/*
 * Hosts the signed-in main screen. It holds a five-tab bar, a pop-up add menu opened from a
 * separate button, an unread-message badge on the fourth tab, an update check, push setup, and the
 * start and stop of MainService. Unread counts go from the server through refreshCount into
 * notificationUtil, and then into refresh, which redraws the badge. A BaseEntity with status -2
 * marks a badge-only refresh. Other refreshes, and onResume and onActivityResult, are also passed
 * to the fragment of the current tab, which is found by its tag. The menu's visibility and the add
 * button's icon are always changed together: main_delete while the menu is open, main_add while it
 * is closed.
 */
package com.norlemex.estore.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.MainService;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Message;
import com.norlemex.estore.entity.Update;
import com.norlemex.estore.home.HomeFragment;
import com.norlemex.estore.home.ReleaseShopActivity;
import com.norlemex.estore.home.SellShopNavigationActivity;
import com.norlemex.estore.home.ShopAppraisalActivity;
import com.norlemex.estore.home.ShopCardActivity;
import com.norlemex.estore.message.MessageFragment;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.QuestionActivity;
import com.norlemex.estore.search.SearchFragment;
import com.norlemex.estore.util.MainServiceUtil;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.estore.util.TabViewItem;
import com.norlemex.estore.util.UpdateCallBack;
import com.norlemex.estore.util.UpdateManager;
import com.norlemex.estore.util.UserUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.FragmentTabHost;

/**
 * 登陆后的主页面
 */
public class MainActivity extends BaseActivity {

	/** 退出判断 */
	private long mExitTime;

	/** 添加 */
	private ImageButton btnAddDelete;

	/** 添加卖店 */
	private Button btnSellShop;
	/** 添加买店 */
	private Button btnBuyShop;
	/** 申请店卡 */
	private Button btnGetShopCard;
	/** 店铺鉴定 */
	private Button btnShopAppraisal;
	
	private Button btnMyQuestion;

	private MyBroadcastReceiver myBroadcastReceiver;

	private FragmentTabHost mTabHost = null;
	/**
	 * This is the count label inside the message tab's indicator. It is captured in onCreate so
	 * that refresh can show or hide it.
	 */
	private TextView textMessage;

	private MessageDao messageDao;
	private MainDao mainDao;
	private MainServiceUtil mainServiceUtil;
	private NotificationUtil notificationUtil;
	/** 添加弹出菜单 */
	private LinearLayout addPopLayout;
	private UpdateManager updateManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main_main);
		mainDao = new MainDao();
		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);

		// setup must come before any addTab call; the tab fragments are placed in realtabcontent.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		mTabHost.addTab(
				mTabHost.newTabSpec("One").setIndicator(
						TabViewItem.createTabView(this,
								getString(R.string.main_home),
								R.drawable.selector_tabhost_home)),
				HomeFragment.class, null);

		mTabHost.addTab(
				mTabHost.newTabSpec("Two").setIndicator(
						TabViewItem.createTabView(this,
								getString(R.string.main_search),
								R.drawable.selector_tabhost_search)),
				SearchFragment.class, null);
		// The third tab has an empty label, a 0 icon and no fragment class.
		mTabHost.addTab(
				mTabHost.newTabSpec("Three").setIndicator(
						TabViewItem.createTabView(this, "", 0)), null, null);

		View viewMessage = TabViewItem.createTabView(this,
				getString(R.string.main_message),
				R.drawable.selector_tabhost_message);
		// The label is looked up before the view is handed to addTab, so the reference stays valid
		// for later badge updates.
		textMessage = (TextView) viewMessage.findViewById(R.id.text_count);
		mTabHost.addTab(mTabHost.newTabSpec("Four").setIndicator(viewMessage),
				MessageFragment.class, null);

		mTabHost.addTab(
				mTabHost.newTabSpec("Five").setIndicator(
						TabViewItem.createTabView(this,
								getString(R.string.main_my),
								R.drawable.selector_tabhost_my)),
				MainMyFragment.class, null);

		// 设置切换监听
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				// Switching tabs closes an open add menu and puts back the add icon.
				if (addPopLayout.getVisibility() == View.VISIBLE) {
					addPopLayout.setVisibility(View.GONE);
					btnAddDelete.setImageResource(R.mipmap.main_add);
				}
			}
		});
		// init must run before the next two calls, because it creates messageDao and
		// notificationUtil, used by getMessageCounts, and updateManager, used by checkUpdate.
		this.init();
		this.getMessageCounts();
		checkUpdate();
		StatService.start(this);
	}

	private void init() {
		// 初始化推送
		JPushInterface.init(this.getApplicationContext());

		mainServiceUtil = MainServiceUtil.newInstance();
		mainServiceUtil.init(this);
		// 启动MainService (onKeyDown stops it on exit)
		startService(new Intent(this.getApplicationContext(), MainService.class));
		updateManager = UpdateManager.getInstance();
		updateManager.init(this);

		notificationUtil = NotificationUtil.newInstance();
		notificationUtil.init(this);
		messageDao = new MessageDao();
		// 添加菜单
		View addPopView = LayoutInflater.from(this).inflate(
				R.layout.main_main_pop, null);
		addPopLayout = (LinearLayout) this.findViewById(R.id.ll_main_pop);
		addPopLayout.addView(addPopView);
		// The container itself is clickable, so a tap on it outside the buttons reaches the
		// ll_main_pop case in onClick and closes the menu.
		addPopLayout.setOnClickListener(this);
		btnSellShop = (Button) addPopView.findViewById(R.id.btn_sell_shop);
		btnSellShop.setOnClickListener(this);
		btnBuyShop = (Button) addPopView.findViewById(R.id.btn_buy_shop);
		btnBuyShop.setOnClickListener(this);
		btnGetShopCard = (Button) addPopView.findViewById(R.id.btn_get_shop_card);
		btnGetShopCard.setOnClickListener(this);
		btnShopAppraisal = (Button) addPopView.findViewById(R.id.btn_shop_appraisal);
		btnShopAppraisal.setOnClickListener(this);
		btnMyQuestion = (Button) addPopView.findViewById(R.id.btn_my_question);
		btnMyQuestion.setOnClickListener(this);

		btnAddDelete = (ImageButton) this.findViewById(R.id.btn_add_delete);
		btnAddDelete.setOnClickListener(this);

		myBroadcastReceiver = new MyBroadcastReceiver();
		IntentFilter filter = new IntentFilter("com.norlemex.estore.REFRESH_LOGIN");
		// When the REFRESH_LOGIN broadcast arrives, the receiver calls refresh(null), which
		// updates the badge and the current tab. onDestroy unregisters it.
		registerReceiver(myBroadcastReceiver, filter);

	}

	/** 获取未读信息 */
	private void getMessageCounts() {

		user = UserUtil.getUser(this);
		// Without a signed-in user with a positive id, the badge is cleared and no request is
		// sent.
		if (null == user || user.getUserId() <= 0) {
			this.refreshCount(0);
			return;
		}

		volleyHelp.get(false, MainActivity.class.getSimpleName(),
				messageDao.getMessageCounts(user.getUserId()), "",
				new IVolleyHelp() {

					@Override
					public void onResponse(String json) {
						Message entity = messageDao.parseMessage(json);
						// Only status 0 counts as success. The badge shows the sum of the three
						// counters: 2 system, 1 buy-consult and 0 sell-revert messages give 3. Any
						// other status, a null parse result or a network error gives 0.
						if (entity != null && entity.getStatus() == 0) {
							refreshCount(entity.getSystemMsgCount()
									+ entity.getBuyConsultCount()
									+ entity.getSellRevertCount());

						} else {
							refreshCount(0);
						}

					}

					@Override
					public void onErrorResponse() {
						refreshCount(0);
					}

				});
	}

	/** 小圆点 */
	private void refreshCount(int count) {
		// The count is stored first because refresh reads it back from notificationUtil. The -2
		// status then stops refresh from reaching the current tab fragment.
		notificationUtil.setNotificationCount(count);
		this.refresh(new BaseEntity(-2));
	}

	private void checkUpdate() {
		updateManager.checkUpdate(false, new UpdateCallBack() {

			@Override
			public void setUpdateCallBack(boolean hasNewVersion, Update update) {
				// Forwards the result of the check to updateApkVersion along with the update data.
				updateManager.updateApkVersion(false, hasNewVersion, update);
			}
		});
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);

		Intent intent;
		switch (v.getId()) 
		{
		// Each of the five menu buttons follows the same rule. A stored user with a positive id
		// opens the target screen; otherwise LoginActivity opens with the extra "type" set to "1".
		// The user is read again on every click, so a login or logout since the last click is
		// picked up.
		case R.id.btn_my_question:{
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				intent = MIntent.newInstance().toActivity(this,
						QuestionActivity.class);
				startActivity(intent);
			} else {
				intent = MIntent.newInstance().toActivity(this,
						LoginActivity.class, "type", "1");
				startActivity(intent);
			}
		}break;
		
		
		case R.id.btn_sell_shop:{
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				intent = MIntent.newInstance().toActivity(this,
						SellShopNavigationActivity.class);
				startActivity(intent);
			} else {
				intent = MIntent.newInstance().toActivity(this,
						LoginActivity.class, "type", "1");
				startActivity(intent);
			}
		}break;

		case R.id.btn_buy_shop:{
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				intent = MIntent.newInstance().toActivity(this,
						ReleaseShopActivity.class);
				startActivity(intent);
			} else {
				intent = MIntent.newInstance().toActivity(this,
						LoginActivity.class, "type", "1");
				startActivity(intent);
			}
		}break;
		
		
		case R.id.btn_get_shop_card:{
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				intent = MIntent.newInstance().toActivity(this,
						ShopCardActivity.class);
				startActivity(intent);
			} else {
				intent = MIntent.newInstance().toActivity(this,
						LoginActivity.class, "type", "1");
				startActivity(intent);
			}
		}break;
		
		case R.id.btn_shop_appraisal:{
			user = UserUtil.getUser(this);
			if (user != null && user.getUserId() > 0) {
				intent = MIntent.newInstance().toActivity(this,
						ShopAppraisalActivity.class);
				startActivity(intent);
			} else {
				intent = MIntent.newInstance().toActivity(this,
						LoginActivity.class, "type", "1");
				startActivity(intent);
			}
		}break;
		
		// A tap on the backdrop closes the menu and restores the add icon.
		case R.id.ll_main_pop:{
			addPopLayout.setVisibility(View.GONE);
			btnAddDelete.setImageResource(R.mipmap.main_add);
		}break;
		
		case R.id.btn_add_delete:{
			// Toggles the menu and swaps the button icon to match.
			if (addPopLayout.getVisibility() == View.VISIBLE) {
				addPopLayout.setVisibility(View.GONE);
				btnAddDelete.setImageResource(R.mipmap.main_add);
			} else {
				addPopLayout.setVisibility(View.VISIBLE);
				btnAddDelete.setImageResource(R.mipmap.main_delete);
			}
		}break;
		default:
			break;
		}
	}

	/** 刷新数据 */
	@Override
	public void refresh(BaseEntity entity) {
		super.refresh(entity);

		int count = notificationUtil.getNotificationCount();
		// The badge shows only for a positive count; zero or less hides it.
		if (count > 0) {
			textMessage.setText(String.valueOf(count));
			textMessage.setVisibility(View.VISIBLE);
		} else {
			textMessage.setVisibility(View.GONE);
		}

		// 仅刷新未读数时不刷新当前页面
		if (entity != null && entity.getStatus() == -2)
			return;
		// A null entity, sent by the broadcast receiver and by onActivityResult, passes the early
		// return and reaches the current tab fragment.
		BaseFragment fragment = findFragmentByTag(mTabHost
				.getCurrentTabTag());
		if (fragment != null)
			fragment.refresh(entity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The current tab's fragment is resumed again by hand after the activity resumes.
		BaseFragment fragment = findFragmentByTag(mTabHost
				.getCurrentTabTag());
		if (fragment != null)
			fragment.onResume();

		/*
		 * 将Build类中各字段长度的个位数拼接成固定长度的设备标识
		 */
		StringBuilder sb = new StringBuilder();
		// Each field adds one digit, so a 12-character field adds 2. Thirteen fields after the
		// two-character prefix always give a 15-character string.
		sb.append("35").append(Build.BOARD.length() % 10);
		sb.append(Build.BRAND.length() % 10);
		sb.append(Build.CPU_ABI.length() % 10);
		sb.append(Build.DEVICE.length() % 10);
		sb.append(Build.DISPLAY.length() % 10);
		sb.append(Build.HOST.length() % 10);
		sb.append(Build.ID.length() % 10);
		sb.append(Build.MANUFACTURER.length() % 10);
		sb.append(Build.MODEL.length() % 10);
		sb.append(Build.PRODUCT.length() % 10);
		sb.append(Build.TAGS.length() % 10);
		sb.append(Build.TYPE.length() % 10);
		sb.append(Build.USER.length() % 10);
		String mImei = sb.toString();
		Log.i("Imei=============",mImei);
		
		// The value is sent on every resume. An error only hides the loading dialog, and a reply
		// is only logged.
		volleyHelp.get(true, MainActivity.class.getSimpleName(),
				mainDao.setImei(mImei), "", new IVolleyHelp() {
					
					@Override
					public void onErrorResponse() {
						DialogLoading.hideLoading();
					}
					
					@Override
					public void onResponse(String json) {
						Log.i("上传imei========", json.toString());
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// The result goes to the current tab's fragment first; then a full refresh updates the
		// badge and that fragment.
		BaseFragment fragment = findFragmentByTag(mTabHost
				.getCurrentTabTag());
		if (fragment != null)
			fragment.onActivityResult(requestCode, resultCode, intent);
		this.refresh(null);

	}

	/** 双击退出程序 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// System.currentTimeMillis()无论何时调用，肯定大于2000
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				if (addPopLayout.getVisibility() == View.VISIBLE) {
					addPopLayout.setVisibility(View.GONE);
					btnAddDelete.setImageResource(R.mipmap.main_add);
				} else {
					Toast.makeText(this, getString(R.string.common_exit),
							Toast.LENGTH_SHORT).show();
					mExitTime = System.currentTimeMillis();
				}
			} else {
				// 停止MainService
				Intent mainService = new Intent(this.getApplicationContext(),
						MainService.class);
				// Exiting stops the service started in init, then calls appExit(true), then
				// finishes this activity.
				this.stopService(mainService);
				MIntent.newInstance().appExit(true);
				if (this == null || this.isFinishing()) {
					return true;
				}
				this.finish();
			}
			bool = true;
		} else {
			// Other keys get the default handling.
			bool = super.onKeyDown(keyCode, event);
		}

		return bool;
	}

	@Override
	protected void onDestroy() {
		if (myBroadcastReceiver != null) {
			// Balances the registerReceiver call in init.
			unregisterReceiver(myBroadcastReceiver);
		}
		super.onDestroy();
	}

	private class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is checked again even though the filter already names it.
			if (intent.getAction().equals("com.norlemex.estore.REFRESH_LOGIN")) {
				refresh(null);
			}
		}
	}
}

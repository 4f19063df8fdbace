/*
 * Shows the signed-in user's nickname and phone and sends each menu button to its own screen. The
 * layout is inflated in onCreateView, its views are looked up and wired once in init from
 * onActivityCreated, and initData refills the two text labels on every onResume. Because initData
 * writes into views that init looks up, init has to have run first; the fragment lifecycle calls
 * onActivityCreated before onResume. All buttons share this fragment as their click listener, and
 * onClick picks the target activity by view id.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.util.UserUtil;

/**
 * 我的模块中的“我的”界面
 */
public class MyFragment extends BaseFragment {
	private ImageView imgHeader;
	private TextView textNickName;
	private TextView textPhone;
	private Button btnRight;
	private Button btnSeeCard;
	private Button btnAccount;
	private Button btnSeller;
	private Button btnBuyer;
	private Button btnFundsManager;
	private Button btnHelpCenter;
	private Button btnMyQuestion;
	private Button mCommonTextTitle;
	
	/**
	 * 工厂方法
	 */
	public static MyFragment newInstance() {
		// Takes no arguments and stores no bundle; everything the screen shows is read later from
		// the stored user.
		MyFragment sf = new MyFragment();
		return sf;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself; attaching here as well would add it twice.
		View view = inflater.inflate(R.layout.my_my, container, false);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Views are only looked up and wired while the inherited host activity exists and is not
		// finishing.
		if (activity != null && !activity.isFinishing()) {init();}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so the labels are re-read each time the
		// fragment comes back to the foreground, for example after one of the screens started from
		// onClick closes.
		initData();
	}

	private void init() {
		// The title button lives inside the common_title_bar container, so the lookup is scoped to
		// that container rather than to the whole layout.
		mCommonTextTitle = (Button) this.getView().findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
		mCommonTextTitle.setText(R.string.main_my);

		btnRight = (Button) this.getView().findViewById(R.id.btn_right);
		// Every button registers this fragment as its listener, so all their clicks end up in
		// onClick below.
		btnRight.setOnClickListener(this);
		imgHeader = (ImageView) this.getView().findViewById(R.id.img_header);
		textNickName = (TextView) this.getView().findViewById(R.id.text_nickname);
		textPhone = (TextView) this.getView().findViewById(R.id.text_phone);
		btnSeeCard = (Button) this.getView().findViewById(R.id.btn_see_card);
		btnSeeCard.setOnClickListener(this);
		btnAccount = (Button) this.getView().findViewById(R.id.btn_account);
		btnAccount.setOnClickListener(this);
		btnSeller = (Button) this.getView().findViewById(R.id.btn_seller);
		btnSeller.setOnClickListener(this);
		btnBuyer = (Button) this.getView().findViewById(R.id.btn_buyer);
		btnBuyer.setOnClickListener(this);
		btnFundsManager = (Button) this.getView().findViewById(R.id.btn_funds_manager);
		btnFundsManager.setOnClickListener(this);
		btnHelpCenter = (Button) this.getView().findViewById(R.id.btn_help_center);
		btnHelpCenter.setOnClickListener(this);
		btnMyQuestion = (Button) this.getView().findViewById(R.id.btn_my_question);
		btnMyQuestion.setOnClickListener(this);
	}

	private void initData() {
		// Each label is its resource prefix followed by the stored value; when no user is stored,
		// or the field is null, the label shows the prefix alone rather than the text "null".
		user = UserUtil.getUser(activity);
		textNickName.setText(String.format("%s%s",
				getString(R.string.my_nickname),
				(user == null || user.getUsername() == null ? "" : user.getUsername())));
		textPhone.setText(String.format("%s%s",
				getString(R.string.my_phone),
				(user == null || user.getPhone() == null ? "" : user.getPhone())));
	}

	@Override
	public void onClick(View v) {
		// The click goes to the base class first, then the switch below handles it.
		super.onClick(v);
		// Each case builds an explicit intent through MIntent for one activity and starts it from
		// the host activity; an id not listed falls to default and does nothing.
		switch (v.getId()) {
			case R.id.btn_right:
				Intent settingIntent = MIntent.newInstance( ).toActivity(activity,SettingActivity.class);
				activity.startActivity(settingIntent);
				break;
			case R.id.btn_my_question:
				Intent questionIntent = MIntent.newInstance( ).toActivity(activity,QuestionActivity.class);
				activity.startActivity(questionIntent);
				break;
			case R.id.btn_help_center:
				Intent helpIntent = MIntent.newInstance( ).toActivity(activity,HelpActivity.class);
				activity.startActivity(helpIntent);
				break;
			case R.id.btn_see_card:
				Intent seeCardIntent = MIntent.newInstance( ).toActivity(activity,SeeCardActivity.class);
				activity.startActivity(seeCardIntent);
				break;
			case R.id.btn_account:
				Intent accountIntent = MIntent.newInstance( ).toActivity(activity,AccountActivity.class);
				activity.startActivity(accountIntent);
				break;
			case R.id.btn_seller:
				Intent sellIntent = MIntent.newInstance( ).toActivity(activity,SellActivity.class);
				activity.startActivity(sellIntent);
				break;
			case R.id.btn_buyer:
				Intent buyIntent = MIntent.newInstance( ).toActivity(activity,BuyActivity.class);
				activity.startActivity(buyIntent);
				break;
			case R.id.btn_funds_manager:
				Intent fundsManagerIntent = MIntent.newInstance( ).toActivity(activity,FundsManagerActivity.class);
				activity.startActivity(fundsManagerIntent);
				break;
			default:
				break;
		}
	}

}

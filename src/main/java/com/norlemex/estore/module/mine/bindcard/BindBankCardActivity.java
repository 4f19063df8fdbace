/*
 * Collects and checks the details for adding a bank card, then hands them to the presenter. The
 * user cached in the application object supplies the real name and ID number. If no real name is
 * on record, onResume and the complete button open a real-name dialog instead. The bank choice
 * arrives from SelectBankActivity as a MessageEvent, and its id goes into the request. The
 * presenter answers through addCardData, which posts addBankSuccess and leaves the screen on
 * success. Events also refill the name and ID after authentication, and close the screen if
 * authentication is cancelled.
 */
package com.norlemex.estore.module.mine.bindcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.AddCardBean;
import com.norlemex.estore.data.bean.BankBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.dialog.DialogSetPayPwdFragment;
import com.norlemex.estore.injector.components.DaggerbindBankCardComponent;
import com.norlemex.estore.injector.modules.bindBankCardModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.module.mine.selectbank.SelectBankActivity;
import com.norlemex.estore.utils.AlignedTextUtils;
import com.norlemex.estore.utils.SpannableStringUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定银行卡
 */
public class BindBankCardActivity extends ToolbarActivity implements BindBankCardContract.View {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_identity_id)
    TextView tv_identity_id;
    @BindView(R.id.et_identity_id)
    EditText et_identity_id;
    @BindView(R.id.tv_bank_card)
    TextView tv_bank_card;
    @BindView(R.id.et__bank_card)
    EditText et__bank_card;
    @BindView(R.id.tv_belong_bank)
    TextView tv_belong_bank;
    @BindView(R.id.et_belong_bank)
    TextView et_belong_bank;
    @BindView(R.id.tv_open_bank)
    TextView tv_open_bank;
    @BindView(R.id.et_open_bank)
    EditText et_open_bank;
    @BindView(R.id.cb_protocol)
    CheckBox cb_protocol;
    @BindView(R.id.tv_protocol)
    TextView tv_protocol;
    @BindView(R.id.tv_complete)
    TextView tv_complete;
    /**
     * Set by Dagger in initInjector; it must be in place before the complete button is tapped.
     */
    @Inject
    BindBankCardContract.Presenter mPresenter;
    /**
     * Cached user, read in initView and read again after real-name authentication. onResume and
     * the submit check both use whichever copy is held here.
     */
    private LoginBean mUser;
    /**
     * Upper-cased ID number from the user; stays null until a user with a non-empty ID is seen.
     */
    private String mIdCard;
    /**
     * Bank picked on SelectBankActivity; only a selectBank event sets it, and its id is sent with
     * the card.
     */
    private BankBean mBankBean;

    public static void start(Context context) {
        Intent starter = new Intent(context, BindBankCardActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initInjector() {

        // Builds the component from the application component and a module holding this view.
        // inject(this) then fills mPresenter through BindBankCardActivity_MembersInjector.
        DaggerbindBankCardComponent
                .builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .bindBankCardModule(new bindBankCardModule(this))
                .build().
                inject(this);
    }

    @Override
    protected void initView() {
        // The toolbar base sets up its part first; the labels are filled afterwards.
        super.initView();
        mUser = AndroidApplication.getInstance().getUser_2();

        // Two ideographic spaces pad the two-character label to the width of the four-character
        // ones before AlignedTextUtils formats it.
        tv_name.setText(AlignedTextUtils.formatText("姓\u3000\u3000名:"));
        tv_identity_id.setText(AlignedTextUtils.formatText("身份证号:"));
        tv_bank_card.setText(AlignedTextUtils.formatText("银行卡号:"));

        tv_belong_bank.setText(AlignedTextUtils.formatText("所属银行:"));
        tv_open_bank.setText(AlignedTextUtils.formatText("开户行:"));
        // Draws the lead-in text and the agreement title in the two given colour resources.
        SpannableStringUtils.setTvStringColor(tv_protocol, "我已阅读并同意", "《银行卡绑定及解绑服务协议》",
                getResources().getColor(R.color.text_999), getResources().getColor(R.color.login_tv_color_f60));


    }

    /**
     * When the ID field loses focus, its trimmed text is upper-cased, so a typed "x" becomes "X".
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                String identityId = et_identity_id.getText().toString().trim();
                if (!TextUtils.isEmpty(identityId)) {
                    et_identity_id.setText(identityId.toUpperCase());
                }
            }
        }
    };

    /**
     * Runs every time the screen comes back to the front, so the real-name check repeats after the
     * dialog or another activity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String realName = mUser.getRealName();
        if (TextUtils.isEmpty(realName)) {
            // Opens the dialog in "autonym" mode and stops, leaving the name and ID fields
            // unfilled.
            addFragment(DialogSetPayPwdFragment.newInstance("autonym"));
            return;
        }
        if (!TextUtils.isEmpty(realName)) {
            et_name.setText(realName);
        }
        // mIdCard is only overwritten when the user has an ID; otherwise it keeps its earlier
        // value.
        if (!TextUtils.isEmpty(mUser.getIDCard())) {
            mIdCard = mUser.getIDCard().toUpperCase();
        }
        if (!TextUtils.isEmpty(mIdCard)) {
            // Groups the ID into blocks of four, so "110101199003071234" becomes "1101 0119 9003
            // 0712 34". A shorter ID ends with a shorter last block.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mIdCard.length(); i += 4) {
                if (i > 0) {
                    sb.append(" ");
                }
                sb.append(mIdCard.substring(i, Math.min(i + 4, mIdCard.length())));
            }
            et_identity_id.setText(sb.toString());
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Null events are dropped. Tags are compared with the constant first, so a null tag
        // matches no branch.
        if (event == null) {
            return;
        }
        if (EventTag.selectBank.equals(event.getEventTag())) {
            // Casts the payload, so a selectBank event must carry a BankBean.
            mBankBean = (BankBean) event.getObject();
            et_belong_bank.setText(mBankBean.getName());
        } else if (EventTag.realNameAuthentication.equals(event.getEventTag())) {
            //实名认证成功后
            mUser = AndroidApplication.getInstance().getUser_2();
            // Reads the refreshed user, since authentication may have just stored the real name
            // and ID.
            String idCard = mUser.getIDCard().toUpperCase();
            String realName = mUser.getRealName();
            if (!TextUtils.isEmpty(realName)) {
                et_name.setText(realName);
            }
            if (!TextUtils.isEmpty(idCard)) {
                StringBuilder sb = new StringBuilder();
                // Splits the ID into fixed slices. For example, "110101199003071234" becomes "1101
                // 0119 9003 0712 34". The slices need at least 16 characters.
                sb.append(idCard.substring(0, 4)).append(" ")
                        .append(idCard.substring(4, 8)).append(" ")
                        .append(idCard.substring(8, 12)).append(" ")
                        .append(idCard.substring(12, 16)).append(" ")
                        .append(idCard.substring(16));
                et_identity_id.setText(sb.toString());
            }
        } else if (EventTag.SetRealNameCancel.equals(event.getEventTag())) {
            //实名认证取消后
            finish();
        }

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    protected String setToolbarTitle() {
        return "绑定银行卡";
    }


    /**
     * Both the bank field and the complete button arrive here. The bank field opens the bank list
     * instead of taking typed text.
     */
    @OnClick({R.id.tv_complete, R.id.et_belong_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_belong_bank:
                SelectBankActivity.start(mContext);
                break;
            case R.id.tv_complete:
                String name = et_name.getText().toString().trim();
                // Strips the spaces added by the four-character grouping, so the raw ID is
                // checked.
                String identityId = et_identity_id.getText().toString().trim().replace(" ", "");
                String bankCard = et__bank_card.getText().toString().trim();
                String belongBank = et_belong_bank.getText().toString().trim();
                String openBank = et_open_bank.getText().toString().trim();
                // The real-name check comes first and uses the cached user, not the name field.
                String realName = mUser.getRealName();
                if (TextUtils.isEmpty(realName)) {
                    addFragment(DialogSetPayPwdFragment.newInstance("autonym"));
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(identityId)) {
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtils.show("请输入银行卡号");
                    return;
                }
                // Only the lower bound is checked: an 11-digit number is rejected, and anything
                // with 12 or more digits passes this step.
                if (bankCard.length() < 12) {
                    ToastUtils.show("请输入12到19位银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(belongBank)) {
                    ToastUtils.show("请选择所属银行");
                    return;
                }
                if (TextUtils.isEmpty(openBank)) {
                    ToastUtils.show("请填写开户行");
                    return;
                }
                // The typed holder name must exactly match the real name on record;
                // TextUtils.equals compares the text and accepts nulls.
                if (!TextUtils.equals(realName, name)) {
                    ToastUtils.show("持卡人姓名与会员实名不一致");
                    return;
                }
                // Sends the user id, holder name, chosen bank id, branch text and card number. The
                // ID number read above is only checked for presence and is not sent.
                mPresenter.addCard(mUser.getUserId(), name, mBankBean.getId(), openBank, bankCard);
                break;
        }
    }

    /**
     * Status 0 means the card was added, -1 means it is already bound, and any other value gets a
     * generic failure message. On success, addBankSuccess is posted before leaving, so subscribers
     * to that tag are told.
     */
    @Override
    public void addCardData(AddCardBean bean) {
        if (bean.getStatus() == 0) {
            ToastUtils.show("添加成功");
            EventBus.getDefault().post(new MessageEvent(EventTag.addBankSuccess));
            onBackPressed();
        } else if (bean.getStatus() == -1) {
            ToastUtils.show("银行卡已经被绑定");
        } else {
            ToastUtils.show("添加失败");
        }
    }
}

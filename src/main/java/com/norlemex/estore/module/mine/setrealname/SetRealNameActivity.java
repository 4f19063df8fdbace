/*
 * Shows and submits the user's real name and ID number for real-name verification. initView fills
 * the form from the application's cached LoginBean and locks any value already set. The save click
 * checks the input and passes it to the injected presenter, which calls back getUpdateMemberData.
 * On success the cached user gets the submitted values, a realNameAuthentication event is posted
 * on the default EventBus and the screen closes.
 */
package com.norlemex.estore.module.mine.setrealname;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.bean.UpdateMemberBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerSetRealNameComponent;
import com.norlemex.estore.injector.modules.SetRealNameModule;
import com.norlemex.estore.module.base.ToolbarActivity;
import com.norlemex.estore.utils.InputValidityJudgeUtils;
import com.norlemex.estore.utils.toast.ToastUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SetRealNameActivity extends ToolbarActivity implements  SetRealNameContract.View{

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_identity_id)
    EditText etIdentityId;
    @BindView(R.id.ll_hint_msg)
    LinearLayout llHintMsg;
    @Inject
    SetRealNameContract.Presenter mPresenter;
    /**
     * Set at save time and read again in getUpdateMemberData, so the cached user gets exactly the
     * values last submitted, not whatever the fields hold when the reply arrives.
     */
    private String mName;
    private String mIdentityId;
    private LoginBean mUser;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_real_name;
    }

    @Override
    protected String setToolbarTitle() {
        return "实名认证";
    }

    /**
     * Starts this screen from any Context without extras, so all of its data comes from the cached
     * user.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SetRealNameActivity.class));
    }

    /**
     * Builds the component from the application component and a module wrapping this view, then
     * fills mPresenter; this must happen before a save click reaches mPresenter.
     */
    @Override
    protected void initInjector() {
        DaggerSetRealNameComponent
                .builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .setRealNameModule(new SetRealNameModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        super.initView();
        LoginBean user = AndroidApplication.getInstance().getUser_2();
        mUser = user;
        String name = mUser.getRealName();
        String identityId = mUser.getIDCard();
        // Only the name decides whether saving is offered: when a name is present, the name field
        // is locked and the hint and save button are hidden, even if the ID is still empty.
        if(!TextUtils.isEmpty(name)){
            etName.setText(name);
            etName.setEnabled(false);
            llHintMsg.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(identityId)){
           // Keeps only the first and last characters with twelve asterisks between them, whatever
           // the real length; an 18-character ID becomes a 14-character string: its first
           // character, twelve asterisks, its last character.
           String str =  identityId.substring(0,1) + "************" + identityId.substring(identityId.length()-1,identityId.length());
            etIdentityId.setText(str);
            etIdentityId.setEnabled(false);
        }
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void loadData() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                // Checks run in order: empty name, empty ID, then ID format. The first failure
                // shows a toast and stops, so only input that passes all three reaches the
                // presenter.
                mName = etName.getText().toString().trim();
                mIdentityId = etIdentityId.getText().toString().trim();
                if(TextUtils.isEmpty(mName)){
                    ToastUtils.show("请填写您的真实姓名");
                    return;
                }
                if(TextUtils.isEmpty(mIdentityId)){
                    ToastUtils.show("请填写您的身份证号");
                    return;
                }
                if (!InputValidityJudgeUtils.isIDNumber(mIdentityId)){
                    ToastUtils.show("您输入的身份证号格式有误");
                    return;
                }
                // The numeric user id is turned into a String by concatenation, and the phone from
                // the cached user is passed unchanged.
                mPresenter.updateMember(mName,mIdentityId,""+mUser.getUserId(),mUser.getPhone());
                break;
            default:
                break;
        }
    }

    @Override
    public void getUpdateMemberData(UpdateMemberBean memberData) {
        // Status 0 counts as success. Any other status only shows a failure toast and leaves the
        // cached user and the screen as they are.
        if(memberData.getStatus()==0){
            ToastUtils.show("实名认证成功");
            // The cached user is fetched again, changed and stored back through setUser, so later
            // readers see the new name and ID; the event is posted before finish so listeners can
            // refresh.
            LoginBean user = AndroidApplication.getInstance().getUser_2();
            user.setRealName(mName);
            user.setIDCard(mIdentityId);
            AndroidApplication.getInstance().setUser(user);

            EventBus.getDefault().post(new MessageEvent(EventTag.realNameAuthentication));
            finish();
        }else{
            ToastUtils.show("实名认证失败");
        }
    }
}

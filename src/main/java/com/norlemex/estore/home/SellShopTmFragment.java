/*
 * Builds the form for putting a shop up for sale and sends it to the server. init fills the store-
 * and brand-type spinners from paired string-array resources and the industry spinner from a list
 * held by the application; it then wires listeners that write each spinner or radio choice into
 * one SellShop entity as soon as it changes. On submit, onClick copies the trimmed text fields
 * into that same entity, checkInfo validates it in a fixed order, and submit posts it through the
 * inherited volley helper. A broadcast carrying the industry-type action refreshes the industry
 * spinner, and an OK result from the success screen finishes the host activity.
 */
package com.norlemex.estore.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.CheckNumber;
import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.common.MIntent;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.SellShop;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the inherited activity, volleyHelp and user fields, and acts as the click listener for the
 * agreement link and the submit button.
 */
public class SellShopTmFragment extends BaseFragment {

    private EditText editTitle;//商铺title
    private EditText editDesc;//商铺描述
    private EditText editAddress;//商铺地址
    private EditText editShopkeeper;//店长
    private EditText editPrice;//转让价
    private EditText editBailPrice;//保证金
    /**
     * Its trimmed text is copied into the entity only on submit, and checkInfo rejects it when it
     * is empty.
     */
    private EditText editJsnf;
    private EditText editContactName;//联系人
    private EditText editContactPhone;//联系电话
    private EditText editContactQq;//联系人QQ

    private RadioGroup rgBailPriceNeedBack;//保证金是否退还
    private RadioGroup rgJsnfNeedBack;
    private RadioGroup rgTaxpayer;//纳税人
    private RadioGroup rgShopService;

    private CheckBox cbAgreement;//同意协议
    private TextView textAgreement;//查看协议

    private Button btnSubmit;

    private Spinner spinnerStoreType;
    private Spinner spinnerBrandType;
    private Spinner spinnerIndustryType;

    private SimpleAdapter adapterStoreType;
    private SimpleAdapter adapterBrandType;
    private SimpleAdapter adapterIndustryType;

    /**
     * Each row maps "id" to the key stored in the entity and "left" to the label the spinner
     * shows; rows are built index by index from a key array and a value array.
     */
    private List<Map<String, Object>> listStoreType;
    private List<Map<String, Object>> listBrandType;

    /**
     * One draft shared by every listener and by the submit path: spinners and radio groups write
     * into it right away, while text fields are written only when submit is pressed.
     */
    private SellShop entity;

    private MainDao mainDao;

    /**
     * Request code for the success screen; onActivityResult matches it before finishing the host.
     */
    private static final int INTO_SUCCESS = 1;

    private MyBroadcastReceiver myBroadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.home_sell_shop_tm, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init needs a live activity for adapters, resources and receiver registration; when it is
        // skipped, no receiver is registered and onDestroyView's null check covers that.
        if (activity != null && !activity.isFinishing()) {
            init();
        }
    }

    private void init() {
        // Defaults for the four radio-backed fields, so they hold a value even if the user never
        // touches those groups; the change listeners only fire when a choice changes.
        entity = new SellShop();
        entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
        entity.setJsnfNeedBack(getString(R.string.sell_shop_yes));
        entity.setTaxpayer(getString(R.string.sell_shop_taxpayer1));
        entity.setSellService(getString(R.string.sell_shop_no));

        mainDao = new MainDao();

        //店铺类型

        listStoreType = new ArrayList<>();
        // Keys and values are paired by index, so storeTypeValue must be at least as long as
        // storeTypeKey; entry i shows value[i] and stores key[i].
        String[] storeTypeKey = getResources().getStringArray(R.array.storeTypeKey);
        String[] storeTypeValue = getResources().getStringArray(R.array.storeTypeValue);
        Map<String, Object> map;
        for (int i = 0; i < storeTypeKey.length; i++) {
            map = new HashMap<>();
            map.put("id", storeTypeKey[i]);
            map.put("left", storeTypeValue[i]);
            listStoreType.add(map);
        }

        //品牌类型
        String[] brandTypeKey = getResources().getStringArray(R.array.brandTypeKey);
        String[] brandTypeValue = getResources().getStringArray(R.array.brandTypeValue);
        listBrandType = new ArrayList<>();
        for (int i = 0; i < brandTypeKey.length; i++) {
            map = new HashMap<>();
            map.put("id", brandTypeKey[i]);
            map.put("left", brandTypeValue[i]);
            listBrandType.add(map);
        }

        // Title and description sit inside the header include, so they are looked up through that
        // container.
        editTitle = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_title);
        editDesc = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_desc);

        editAddress = (EditText) getView().findViewById(R.id.edit_address);
        editShopkeeper = (EditText) getView().findViewById(R.id.edit_shopkeeper);

        // Binds each row's "left" value to text_common_left; the "id" value is never shown and is
        // read only by the listener.
        adapterStoreType = new SimpleAdapter(activity, listStoreType, R.layout.simple_spinner_item,
                new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterStoreType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerStoreType = (Spinner) getView().findViewById(R.id.spinner_store_type);
        spinnerStoreType.setAdapter(adapterStoreType);
        //为店铺类型Spinner绑定监听器
        spinnerStoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the same list that backs the adapter, so the stored id belongs
                // to the row the user sees; until a selection is reported, the store type stays
                // empty and checkInfo rejects it.
                Map<String, Object> map = listStoreType.get(position);
                if (map != null && map.get("id") != null) {
                    entity.setStoreType(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        adapterBrandType = new SimpleAdapter(activity, listBrandType, R.layout.simple_spinner_item,
                new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterBrandType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerBrandType = (Spinner) getView().findViewById(R.id.spinner_brand_type);
        spinnerBrandType.setAdapter(adapterBrandType);
        //为品牌类型Spinner绑定监听器
        spinnerBrandType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listBrandType.get(position);
                if (map != null && map.get("id") != null) {
                    entity.setBrandType(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Wraps the application's list directly, so when that list changes, the receiver's
        // notifyDataSetChanged is enough to show the new rows.
        adapterIndustryType = new SimpleAdapter(activity,
                MyApplication.instance.getListIndustryType(), R.layout.simple_spinner_item,
                new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterIndustryType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerIndustryType = (Spinner) getView().findViewById(R.id.spinner_industry_type);
        spinnerIndustryType.setAdapter(adapterIndustryType);
        //为行业类型Spinner绑定监听器
        spinnerIndustryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the same application-held list the adapter displays, so positions line up
                // even after a refresh.
                Map<String, Object> map = MyApplication.instance.getListIndustryType().get(position);
                if (map != null && map.get("id") != null) {
                    entity.setIndustryType(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        editPrice = (EditText) getView().findViewById(R.id.edit_price);
        editBailPrice = (EditText) getView().findViewById(R.id.edit_bail_price);
        rgBailPriceNeedBack = (RadioGroup) getView().findViewById(R.id.rg_bail_back);
        rgBailPriceNeedBack.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Stores a string resource for each choice instead of the button label, so what is
                // submitted does not depend on the layout text.
                if (checkedId == R.id.rb_bail_need_back) {//需退还
                    entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
                } else {//不退还
                    entity.setBailPriceNeedBack(getString(R.string.sell_shop_no_need_back));
                }
            }
        });

        editJsnf = (EditText) getView().findViewById(R.id.edit_jsnf);
        rgJsnfNeedBack = (RadioGroup) getView().findViewById(R.id.rg_shop_jsnf_back);
        rgJsnfNeedBack.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Same scheme as the bail group: the need-back button maps to the "yes" resource
                // and any other checked id maps to "no".
                if (checkedId == R.id.rb_jsnf_need_back) {//需退还
                    entity.setJsnfNeedBack(getString(R.string.sell_shop_yes));
                } else {//不退还
                    entity.setJsnfNeedBack(getString(R.string.sell_shop_no));
                }
            }
        });

        rgTaxpayer = (RadioGroup) getView().findViewById(R.id.rg_taxpayer);
        rgTaxpayer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Unlike the two groups above, taxpayer stores the checked button's visible text,
                // so the submitted value follows whatever the layout shows.
                RadioButton radioButton = (RadioButton) getView().findViewById(checkedId);
                entity.setTaxpayer(radioButton.getText().toString());
            }
        });

        rgShopService = (RadioGroup) getView().findViewById(R.id.rg_shop_service);
        rgShopService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) getView().findViewById(checkedId);
                // The service choice is stored as the button's label; choosing the first option
                // also opens SpeedSaleDialogActivity with type 1 as a prompt.
                entity.setSellService(radioButton.getText().toString());
                if (checkedId == R.id.rb_shop_service1) {//弹出快速出售提示
                    if (activity != null && !activity.isFinishing()) {
                        Intent intent = MIntent.newInstance().toActivity(activity,
                                SpeedSaleDialogActivity.class, "type", 1);
                        activity.startActivity(intent);
                    }
                }
            }
        });

        // Contact fields, agreement controls and the submit button live in the footer include and
        // are looked up through it.
        editContactName = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_name);
        editContactPhone = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_phone);
        editContactQq = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_qq);

        cbAgreement = (CheckBox) getView().findViewById(R.id.footer).findViewById(R.id.cb_agreement);
        textAgreement = (TextView) getView().findViewById(R.id.footer).findViewById(R.id.text_agreement);
        // Clicks go to this fragment's onClick, which switches on the view id.
        textAgreement.setOnClickListener(this);

        btnSubmit = (Button) getView().findViewById(R.id.footer).findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        myBroadcastReceiver = new MyBroadcastReceiver();
        // Registered on the host activity, so it has to be unregistered in onDestroyView or the
        // activity keeps a stale receiver.
        activity.registerReceiver(myBroadcastReceiver, new IntentFilter("com.norlemex.estore.INDUSTRY_TYPE"));
    }

    @Override
    public void onClick(View v) {
        // Lets the base class handle the click first, then handles the ids specific to this form.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.text_agreement:
                Intent intent = MIntent.newInstance().toActivity(activity, RegisterProtocolActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Trimming means whitespace-only input becomes empty and fails the emptiness
                // checks; length limits are counted on the trimmed text.
                String title = editTitle.getText().toString().trim();
                String desc = editDesc.getText().toString().trim();
                String address = editAddress.getText().toString().trim();
                String shopkeeper = editShopkeeper.getText().toString().trim();

                String price = editPrice.getText().toString().trim();
                String bailPrice = editBailPrice.getText().toString().trim();
                String jsnf = editJsnf.getText().toString().trim();
                String contactName = editContactName.getText().toString().trim();
                String contactPhone = editContactPhone.getText().toString().trim();
                String contactQq = editContactQq.getText().toString().trim();

                entity.setTitle(title);
                entity.setDesc(desc);
                entity.setAddress(address);
                entity.setShopKeeper(shopkeeper);
                entity.setPrice(price);
                entity.setBailPrice(bailPrice);
                entity.setJsnf(jsnf);
                entity.setContactName(contactName);
                entity.setContactPhone(contactPhone);
                entity.setContactQq(contactQq);

                // Nothing is sent unless every check passes; a failure leaves the entity filled
                // in, ready for the next attempt.
                if (checkInfo()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Walks the checks in form order and stops at the first one that fails, showing its toast and
     * focusing its field where one exists; only when every check passes does it close the keyboard
     * and return true.
     */
    private boolean checkInfo() {
        boolean flag = false;

        if (TextUtils.isEmpty(entity.getTitle())) {//标题
            Toast.makeText(activity, R.string.sell_shop_title_empty, Toast.LENGTH_SHORT).show();
            editTitle.requestFocus();
        } else if (entity.getTitle().length() < 6 || entity.getTitle().length() > 30) {
            Toast.makeText(activity, R.string.sell_shop_title_error, Toast.LENGTH_SHORT).show();
            editTitle.requestFocus();
        } else if (TextUtils.isEmpty(entity.getDesc())) {//描述
            Toast.makeText(activity, R.string.sell_shop_desc_empty, Toast.LENGTH_SHORT).show();
            editDesc.requestFocus();
        } else if (entity.getDesc().length() < 20 || entity.getDesc().length() > 200) {
            Toast.makeText(activity, R.string.sell_shop_desc_error, Toast.LENGTH_SHORT).show();
            editDesc.requestFocus();
        }else if (TextUtils.isEmpty(entity.getAddress())) {//地址
            Toast.makeText(activity, R.string.sell_shop_address_empty, Toast.LENGTH_SHORT).show();
            editAddress.requestFocus();
        }else if (TextUtils.isEmpty(entity.getShopKeeper())) {//  店长
            Toast.makeText(activity, R.string.sell_shop_shopkeeper_empty, Toast.LENGTH_SHORT).show();
            editShopkeeper.requestFocus();
        } else if (entity.getShopKeeper().length() < 1 || entity.getShopKeeper().length() > 20) {
            Toast.makeText(activity, R.string.sell_shop_shopkeeper_error, Toast.LENGTH_SHORT).show();
            editShopkeeper.requestFocus();
        } else if (TextUtils.isEmpty(entity.getStoreType())) {// 店铺类型
            Toast.makeText(activity, R.string.sell_shop_store_type_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(entity.getBrandType())) {// 品牌类型
            Toast.makeText(activity, R.string.sell_shop_brand_type_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(entity.getIndustryType())) {// 行业类型
            Toast.makeText(activity, R.string.sell_shop_industry_type_empty, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(entity.getPrice())) {//  转让价
            Toast.makeText(activity, R.string.sell_shop_price_empty, Toast.LENGTH_SHORT).show();
            editPrice.requestFocus();
        } else if (TextUtils.isEmpty(entity.getBailPrice())) {//  保证金
            Toast.makeText(activity, R.string.sell_shop_bail_price_empty, Toast.LENGTH_SHORT).show();
            editBailPrice.requestFocus();
        } else if (TextUtils.isEmpty(entity.getJsnf())) {
            Toast.makeText(activity, R.string.sell_shop_jsnf_empty, Toast.LENGTH_SHORT).show();
            editJsnf.requestFocus();
        } else if (TextUtils.isEmpty(entity.getContactName())) {//  联系人
            Toast.makeText(activity, R.string.sell_shop_contact_name_empty, Toast.LENGTH_SHORT).show();
            editContactName.requestFocus();
        } else if (!CheckNumber.isMobileNO(entity.getContactPhone())) {//  联系电话
            Toast.makeText(activity, R.string.sell_shop_contact_mobile_empty, Toast.LENGTH_SHORT).show();
            editContactPhone.requestFocus();
        } else if (TextUtils.isEmpty(entity.getContactQq())) {//联系人QQ
            Toast.makeText(activity, R.string.sell_shop_contact_qq_empty, Toast.LENGTH_SHORT).show();
            editContactQq.requestFocus();
        } else if (!cbAgreement.isChecked()) {//  协议
            Toast.makeText(activity, R.string.sell_shop_agreement_empty, Toast.LENGTH_SHORT).show();
        } else {
            //关闭键盘
            InputMethod.closeInputMethod(activity);
            flag = true;
        }

        return flag;
    }

    @Override
    public void onDestroyView() {
        // myBroadcastReceiver is non-null only if init ran, so the receiver is unregistered only
        // when it was registered.
        if (activity != null && myBroadcastReceiver != null) {
            activity.unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Only redraws the industry spinner; the industry type already stored in the entity is left as
     * it was.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Matches the exact action used in the IntentFilter during init.
            if (intent.getAction().equals("com.norlemex.estore.INDUSTRY_TYPE")) {
                adapterIndustryType.notifyDataSetChanged();
            }
        }
    }

    /**
     * Posts only while the host activity is alive; the loading dialog stays shut when the activity
     * is finishing.
     */
    private void submit() {
        if (activity != null && !activity.isFinishing()) {
            // The loading dialog is hidden in the error callback and in both response
            // branches.
            DialogLoading.showLoading(activity, true, "");
            // Arguments: a tag named after this class, the endpoint from mainDao.sellShopTm(), the
            // failure message, and a body built from the user id and the filled entity.
            volleyHelp.post(true, SellShopTmFragment.class.getSimpleName(),
                    mainDao.sellShopTm(), getString(R.string.common_submit_fail),
                    mainDao.sellShopTm(user.getUserId(), entity),
                    new IVolleyHelp() {
                        @Override
                        public void onResponse(String json) {
                            // state stays null when the body is not JSON or has no "state" key,
                            // because getString throws and the exception is caught; null then
                            // takes the else branch.
                            String state = null;
                            try {
                                JSONObject object = new JSONObject(json);
                                state = object.getString("state");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // A "0" state sends the user to LoginActivity with type "1" instead of
                            // the success screen.
                            if ("0".equals(state)) {
                                DialogLoading.hideLoading();
                                Intent intent = MIntent.newInstance().toActivity(activity, LoginActivity.class);
                                intent.putExtra("type","1");
                                startActivity(intent);
                            }else{
                                // The raw response is handed to LoginMarkUtil.isState before its
                                // status is parsed.
                                LoginMarkUtil.isState(activity,json);
                                DialogLoading.hideLoading();
                                BaseEntity baseEntity = mainDao.parseBaseEntity(json);
                                // Status 0 opens the success screen and status 1 shows the failure
                                // toast; any other status, or an entity that fails to parse, only
                                // hides the dialog.
                                if (baseEntity != null && baseEntity.getStatus() == 0) {
                                    Intent intent = MIntent.newInstance().toActivity(activity, SellShopSuccessActivity.class);
                                    activity.startActivityForResult(intent, INTO_SUCCESS);
                                } else if (baseEntity != null && baseEntity.getStatus() == 1) {
                                    Toast.makeText(activity, R.string.common_submit_fail, Toast.LENGTH_SHORT).show();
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
        // The host is finished only for an OK result carrying this fragment's request code; other
        // results fall through to the base class unchanged.
        if (resultCode == Activity.RESULT_OK
                && requestCode == INTO_SUCCESS) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * A form for listing a shop for sale that gathers the user's input into one SellShop entity,
 * checks it and posts it with the user's id. onActivityCreated runs init, which sets defaults,
 * builds the spinner adapters, wires the listeners and registers a broadcast receiver, and then
 * initDefaultCity, which seeds the city list with a placeholder. Picking a province calls
 * getProductCity, which refills the shared city list from a GET request. The submit button copies
 * the text fields into the entity, runs checkInfo and, if every check passes, calls submit.
 * Depending on the reply, submit opens the login screen or a success screen, and onActivityResult
 * finishes the host when that screen returns OK. The receiver is unregistered in onDestroyView.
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
import com.norlemex.estore.entity.CityList;
import com.norlemex.estore.entity.SellShop;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SellShopTbFragment extends BaseFragment {
    /**
     * Request code for the success screen; onActivityResult finishes the host only when the result
     * carries this code together with RESULT_OK.
     */
    private static final int INTO_SUCCESS = 1;

    private EditText editTitle;
    private EditText editDesc;
    private EditText editAddress;
    private EditText editShopkeeper;
    private SimpleAdapter adapterIndustryType;
    private Spinner spinnerIndustryType;
    private EditText editPrice;
    private EditText editBailPrice;
    private RadioGroup rgBailPriceNeedBack;
    /**
     * Each entry holds an "id" key that is written into the entity and a "left" key that the
     * SimpleAdapter shows in the text_common_left view.
     */
    private List<Map<String, Object>> listProvince;
    /**
     * Backing list of adapterCity, so it must be changed in place (clear and add) and then
     * followed by notifyDataSetChanged; putting a new list in this field would leave the spinner
     * showing the old one.
     */
    private List<Map<String, Object>> listCity;
    private SimpleAdapter adapterProvince;
    private SimpleAdapter adapterCity;
    private Spinner spinnerProvince;
    private Spinner spinnerCity;
    private RadioGroup rgShopSolve;
    private RadioGroup rgRegisterIdCard;
    private RadioGroup rgShopService;
    private EditText editContactName;
    private EditText editContactPhone;
    private EditText editContactQq;
    private CheckBox cbAgreement;
    private TextView textAgreement;

    private Button btnSubmit;
    /**
     * Holds every form value. Radio and spinner listeners write to it as soon as the user picks
     * something, but the text fields reach it only when the submit button is clicked.
     */
    private SellShop entity;

    private MainDao mainDao;
    private MyBroadcastReceiver myBroadcastReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_sell_shop_tb, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a live host there is nothing to build the form against, so init and
        // initDefaultCity are skipped; myBroadcastReceiver then stays null, which onDestroyView
        // checks for.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // init must come first, because initDefaultCity adds to listCity and notifies adapterCity,
        // and both are created in init.
        init();
        initDefaultCity();
    }

    private void init() {
        // The radio listeners fire only when the checked button changes, so these defaults give
        // each choice a value even if the user never touches that group.
        entity = new SellShop();
        entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
        entity.setShopSolve(getString(R.string.sell_shop_solve_two_yes));
        entity.setRegisterIdCard(getString(R.string.sell_shop_register_idcard_yes));
        entity.setSellService(getString(R.string.sell_shop_no));

        mainDao = new MainDao();

        // Parallel arrays paired by index: addressKey[i] becomes the province id and
        // addressValue[i] its label, so addressValue needs at least as many items as addressKey.
        String[] addressKey = getResources().getStringArray(R.array.addressKey);
        String[] addressValue = getResources().getStringArray(R.array.addressValue);
        listProvince = new ArrayList();
        for (int i = 0; i < addressKey.length; i++) {
            Map<String, Object> map = new HashMap();
            map.put("id", addressKey[i]);
            map.put("left", addressValue[i]);
            listProvince.add(map);
        }
        listCity = new ArrayList();

        // These two fields are looked up inside the header view, and the contact fields further
        // down inside the footer view.
        editTitle = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_title);
        editDesc = (EditText) getView().findViewById(R.id.header).findViewById(R.id.edit_desc);

        editAddress = (EditText) getView().findViewById(R.id.edit_address);
        editShopkeeper = (EditText) getView().findViewById(R.id.edit_shopkeeper);

        // The adapter wraps the list returned by MyApplication.instance.getListIndustryType(), and
        // the listener below reads from that same call by position, so a spinner position maps
        // directly to an entry of that list.
        adapterIndustryType = new SimpleAdapter(activity, MyApplication.instance.getListIndustryType(), R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterIndustryType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerIndustryType = (Spinner) getView().findViewById(R.id.spinner_industry_type);
        spinnerIndustryType.setAdapter(adapterIndustryType);
        spinnerIndustryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, Object> map = MyApplication.instance.getListIndustryType().get(i);
                // An entry without an id leaves the industry type unchanged; it starts as whatever
                // the new SellShop holds, and checkInfo rejects it if it is empty.
                if (map != null && map.get("id") != null) {
                    entity.setIndustryType(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        editPrice = (EditText) getView().findViewById(R.id.edit_price);

        editBailPrice = (EditText) getView().findViewById(R.id.edit_bail_price);
        rgBailPriceNeedBack = (RadioGroup) getView().findViewById(R.id.rg_bail_back);
        rgBailPriceNeedBack.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_bail_need_back, including the -1 that RadioGroup
                // reports when the check is cleared, is stored as the no-need-back string.
                if (i == R.id.rb_bail_need_back) {
                    entity.setBailPriceNeedBack(getString(R.string.sell_shop_need_back));
                } else {
                    entity.setBailPriceNeedBack(getString(R.string.sell_shop_no_need_back));
                }
            }
        });

        adapterProvince = new SimpleAdapter(activity, listProvince, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterProvince.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerProvince = (Spinner) getView().findViewById(R.id.spinner_province);
        spinnerProvince.setAdapter(adapterProvince);
        spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a province stores its id and reloads the city list for it.
                Map<String, Object> map = listProvince.get(i);
                if (map != null && map.get("id") != null) {
                    entity.setProvinceId(map.get("id").toString());
                    getProductCity(entity.getProvinceId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        adapterCity = new SimpleAdapter(activity, listCity, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterCity.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerCity = (Spinner) getView().findViewById(R.id.spinner_city);
        spinnerCity.setAdapter(adapterCity);
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Map<String, Object> map = listCity.get(i);
                if (map != null && map.get("id") != null) {
                    // The placeholder added by initDefaultCity has id "", which passes the null
                    // check, so selecting it sets cityId to "" and checkInfo then stops with the
                    // city-empty message.
                    entity.setCityId(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        rgShopSolve = (RadioGroup) getView().findViewById(R.id.rg_shop_solve);
        rgShopSolve.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_shop_solve_yes stores the "no" string.
                if (i == R.id.rb_shop_solve_yes) {
                    entity.setShopSolve(getString(R.string.sell_shop_solve_two_yes));
                } else {
                    entity.setShopSolve(getString(R.string.sell_shop_solve_two_no));
                }
            }
        });

        rgRegisterIdCard = (RadioGroup) getView().findViewById(R.id.rg_register_idcard);
        rgRegisterIdCard.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than rb_register_idcard_yes stores the "no" string.
                if (i == R.id.rb_register_idcard_yes) {
                    entity.setRegisterIdCard(getString(R.string.sell_shop_register_idcard_yes));
                } else {
                    entity.setRegisterIdCard(getString(R.string.sell_shop_register_idcard_no));
                }
            }
        });

        rgShopService = (RadioGroup) getView().findViewById(R.id.rg_shop_service);
        rgShopService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Unlike the other groups, this one stores the checked button's label text rather
                // than a string resource chosen by id.
                RadioButton radioButton = (RadioButton) getView().findViewById(i);
                entity.setSellService(radioButton.getText().toString());

                // The first service option also opens SpeedSaleDialogActivity with a "type" extra
                // of 2, and only while the host is still running.
                if (i == R.id.rb_shop_service1) {
                    if (activity != null && !activity.isFinishing()) {
                        Intent intent = MIntent.newInstance().toActivity(activity, SpeedSaleDialogActivity.class, "type", 2);
                        activity.startActivity(intent);
                    }
                }
            }
        });


        editContactName = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_name);
        editContactPhone = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_phone);
        editContactQq = (EditText) getView().findViewById(R.id.footer).findViewById(R.id.edit_contact_qq);
        cbAgreement = (CheckBox) getView().findViewById(R.id.footer).findViewById(R.id.cb_agreement);
        textAgreement = (TextView) getView().findViewById(R.id.footer).findViewById(R.id.text_agreement);
        // Both the agreement text and the submit button are handled by this fragment's onClick.
        textAgreement.setOnClickListener(this);
        btnSubmit = (Button) getView().findViewById(R.id.footer).findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        myBroadcastReceiver = new MyBroadcastReceiver();
        // Paired with the unregister in onDestroyView; when this action is broadcast, the
        // industry-type spinner is refreshed.
        activity.registerReceiver(myBroadcastReceiver, new IntentFilter("com.norlemex.estore.INDUSTRY_TYPE"));
    }

    /**
     * Adds one entry with an empty id, labelled common_none, so the city spinner is never empty.
     * It is called at start-up and again at the start of every city reload.
     */
    private void initDefaultCity() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", "");
        map.put("left", getString(R.string.common_none));
        listCity.add(map);
        adapterCity.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Returns to the previous screen by finishing the host activity.
            case R.id.btn_back:
                activity.finish();
                break;
            case R.id.text_agreement:
                // Opens the agreement text screen.
                Intent intent1 = MIntent.newInstance().toActivity(activity, RegisterProtocolActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_submit:
                // Values are trimmed, so a field holding only spaces counts as empty in checkInfo.
                String title = editTitle.getText().toString().trim();
                String desc = editDesc.getText().toString().trim();
                String address = editAddress.getText().toString().trim();
                String shopkeeper = editShopkeeper.getText().toString().trim();
                String price = editPrice.getText().toString().trim();
                String bailPrice = editBailPrice.getText().toString().trim();
                String contactName = editContactName.getText().toString().trim();
                String contactPhone = editContactPhone.getText().toString().trim();
                String contactQq = editContactQq.getText().toString().trim();

                // checkInfo reads from the entity, not from the views, so these copies must happen
                // before it runs.
                entity.setTitle(title);
                entity.setDesc(desc);
                entity.setAddress(address);
                entity.setShopKeeper(shopkeeper);
                entity.setPrice(price);
                entity.setBailPrice(bailPrice);
                entity.setContactName(contactName);
                entity.setContactPhone(contactPhone);
                entity.setContactQq(contactQq);

                if (checkInfo()) {
                    submit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order; the first failure shows its toast, usually moves focus
     * to the field and returns false. Lengths are in chars: a title of "Shop" (4) fails the 6 to
     * 30 range, a description must be 20 to 200 and a shopkeeper name at most 20. Only when every
     * check passes is true returned.
     */
    private boolean checkInfo() {
        boolean isOk = false;
        if (TextUtils.isEmpty(entity.getTitle())) {
            Toast.makeText(activity, R.string.sell_shop_title_empty, Toast.LENGTH_SHORT).show();
            editTitle.requestFocus();
            return isOk;
        }
        if (entity.getTitle().length() < 6 || entity.getTitle().length() > 30) {
            Toast.makeText(activity, R.string.sell_shop_title_error, Toast.LENGTH_SHORT).show();
            editTitle.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getDesc())) {
            Toast.makeText(activity, R.string.sell_shop_desc_empty, Toast.LENGTH_SHORT).show();
            editDesc.requestFocus();
            return isOk;
        }
        if (entity.getDesc().length() < 20 || entity.getDesc().length() > 200) {
            Toast.makeText(activity, R.string.sell_shop_desc_error, Toast.LENGTH_SHORT).show();
            editDesc.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getAddress())) {
            Toast.makeText(activity, R.string.sell_shop_address_empty, Toast.LENGTH_SHORT).show();
            editAddress.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getShopKeeper())) {
            Toast.makeText(activity, R.string.sell_shop_shopkeeper_empty, Toast.LENGTH_SHORT).show();
            editShopkeeper.requestFocus();
            return isOk;
        }
        if (entity.getShopKeeper().length() < 1 || entity.getShopKeeper().length() > 20) {
            Toast.makeText(activity, R.string.sell_shop_shopkeeper_error, Toast.LENGTH_SHORT).show();
            editShopkeeper.requestFocus();
            return isOk;
        }
        // No field gets focus here because the value comes from a spinner; the province and city
        // checks below behave the same way.
        if (TextUtils.isEmpty(entity.getIndustryType())) {
            Toast.makeText(activity, R.string.sell_shop_industry_type_empty, Toast.LENGTH_SHORT).show();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getPrice())) {
            Toast.makeText(activity, R.string.sell_shop_price_empty, Toast.LENGTH_SHORT).show();
            editPrice.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getBailPrice())) {
            Toast.makeText(activity, R.string.sell_shop_bail_price_empty, Toast.LENGTH_SHORT).show();
            editBailPrice.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getProvinceId())) {
            Toast.makeText(activity, R.string.sell_shop_address_place_province_empty, Toast.LENGTH_SHORT).show();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getCityId())) {
            Toast.makeText(activity, R.string.sell_shop_address_place_city_empty, Toast.LENGTH_SHORT).show();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getContactName())) {
            Toast.makeText(activity, R.string.sell_shop_contact_name_empty, Toast.LENGTH_SHORT).show();
            editContactName.requestFocus();
            return isOk;
        }
        // There is no separate empty check for the phone; this message appears whenever
        // CheckNumber.isMobileNO returns false.
        if (!CheckNumber.isMobileNO(entity.getContactPhone())) {
            Toast.makeText(activity, R.string.sell_shop_contact_mobile_empty, Toast.LENGTH_SHORT).show();
            editContactPhone.requestFocus();
            return isOk;
        }
        if (TextUtils.isEmpty(entity.getContactQq())) {
            Toast.makeText(activity, R.string.sell_shop_contact_qq_empty, Toast.LENGTH_SHORT).show();
            editContactQq.requestFocus();
            return isOk;
        }
        // The agreement box must be ticked before anything is sent.
        if (!cbAgreement.isChecked()) {
            Toast.makeText(activity, R.string.sell_shop_agreement_empty, Toast.LENGTH_SHORT).show();
            return isOk;
        }
        isOk = true;
        // The soft keyboard is closed only on success, before submit shows the loading dialog.
        InputMethod.closeInputMethod(activity);
        return isOk;
    }

    /**
     * Loads the cities of one province into listCity. The list is reset to the placeholder first,
     * so the cities of a previous province disappear even when the id is empty or the request
     * fails.
     */
    private void getProductCity(String provinceId) {
        listCity.clear();
        initDefaultCity();

        // With no province id or no live host, only the placeholder is left.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(provinceId)) {
            return;
        }
        DialogLoading.showLoading(activity, true, "");
        // A GET request to the URL built by mainDao.getProductCity; the sell_shop_city_empty
        // string and the class name are passed along to volleyHelp.
        volleyHelp.get(true, SellShopTbFragment.class.getSimpleName(), mainDao.getProductCity(provinceId), getString(R.string.sell_shop_city_empty), new IVolleyHelp() {
            @Override
            public void onResponse(String s) {
                DialogLoading.hideLoading();

                // Each city id is turned into a String so that the city spinner listener can store
                // it the same way it stores the province id.
                CityList cityList = mainDao.parseCityList(s);
                if (cityList != null && cityList.getList() != null && cityList.getList().size() > 0) {
                    for (CityList.City city : cityList.getList()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", String.valueOf(city.getId()));
                        map.put("left", city.getName());
                        listCity.add(map);
                    }
                } else {
                    // When the reply holds no cities, the user sees a toast and the list keeps
                    // only the placeholder.
                    Toast.makeText(activity, R.string.sell_shop_city_empty, Toast.LENGTH_SHORT).show();
                }
                // Called on both branches so the spinner shows the reset list even when nothing
                // was added.
                adapterCity.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse() {
                DialogLoading.hideLoading();
            }
        });
    }

    /**
     * Posts the entity together with the user's id to the URL from mainDao.sellShopTb(); the
     * loading dialog stays up until one of the callbacks hides it.
     */
    private void submit() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        DialogLoading.showLoading(activity, true, "");

        volleyHelp.post(true, SellShopTbFragment.class.getSimpleName(), mainDao.sellShopTb(), getString(R.string.common_submit_fail), mainDao.sellShopTb(user.getUserId(), entity), new IVolleyHelp() {
            @Override
            public void onResponse(String s) {
                // state stays null if the reply is not a JSON object or has no "state" key; the
                // reply then goes on to parseBaseEntity.
                String state = null;
                try {
                    state = new JSONObject(s).getString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A state of "0" opens LoginActivity with a "type" extra of "1"; the form is not
                // posted again by this code.
                if ("0".equals(state)) {
                    DialogLoading.hideLoading();
                    Intent intent = MIntent.newInstance().toActivity(activity, LoginActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    DialogLoading.hideLoading();

                    BaseEntity baseEntity = mainDao.parseBaseEntity(s);
                    // A status of 0 opens the success screen and a status of 1 shows a failure
                    // toast; any other status, or a reply that cannot be parsed, only hides the
                    // loading dialog.
                    if (baseEntity != null && baseEntity.getStatus() == 0) {
                        Intent intent = MIntent.newInstance().toActivity(activity, SellShopSuccessActivity.class);
                        // The request is started on the host activity with INTO_SUCCESS as its
                        // code.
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

    @Override
    public void onDestroyView() {
        // The null check covers the case where onActivityCreated returned early and the receiver
        // was never registered; unregistering runs before the super call.
        if (activity != null && myBroadcastReceiver != null) {
            activity.unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with the INTO_SUCCESS code finishes the host; every result is still
        // passed on to the super method.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == INTO_SUCCESS) {
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An inner class, so it can reach adapterIndustryType; notifying the adapter makes the spinner
     * redraw from the list it wraps.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter used at registration admits only this action; the check compares the
            // incoming action string with it again.
            if (intent.getAction().equals("com.norlemex.estore.INDUSTRY_TYPE")) {
                adapterIndustryType.notifyDataSetChanged();
            }
        }
    }


}

/*
 * Collects a shop listing form into one ReleaseShop entity and posts it to the server. The form
 * has text fields, spinners built from paired resource string arrays, a shop-type radio group,
 * credential checkboxes and contact fields. Spinner and radio listeners write into the entity as
 * the user picks. Text and checkbox values are copied in only when submit is pressed, after which
 * checkInfo validates in a fixed order and submit sends the request. The two selected*Map fields
 * remember grade picks so switching the shop type back restores them, and a broadcast receiver
 * redraws the industry-type spinner when its action arrives.
 */
package com.norlemex.estore.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MainDao;
import com.norlemex.estore.entity.ReleaseShop;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.my.RegisterProtocolActivity;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布店铺
 */
public class ReleaseShopActivity extends BaseActivity {

    /**
     * Created and registered at the end of init and unregistered in onDestroy; it only reacts to
     * the industry-type action.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Single form model shared by all listeners, the submit handler, checkInfo and submit;
     * validation reads this object rather than the views, apart from the agreement checkbox.
     */
    private ReleaseShop entity;
    private MainDao mainDao;

    private Button mCommonTextTitle;
    private Button btnBack;
    private EditText editTitle;
    private EditText editDesc;
    private EditText editMinPrice;
    private EditText editMaxPrice;
    private EditText editCount;
    private Spinner spinnerValidTime;
    private SimpleAdapter adapterValidTime;
    /**
     * Each entry maps "id" to the key string stored in the entity and "left" to the label bound to
     * R.id.text_common_left; listValidTime, listCreditGrade, listGradeSubLevel and listReputation
     * are all built this way in init.
     */
    private List<Map<String, Object>> listValidTime;
    private RadioGroup rgShopType;
    private Spinner spinnerIndustryType;
    private SimpleAdapter adapterIndustryType;
    private LinearLayout linearCreditGrade;
    private Spinner spinnerCreditGrade;
    private SimpleAdapter adapterCreditGrade;
    private List<Map<String, Object>> listCreditGrade;
    private LinearLayout linearGradeSubLevel;
    private Spinner spinnerGradeSubLevel;
    private SimpleAdapter adapterGradeSubLevel;
    private List<Map<String, Object>> listGradeSubLevel;
    private Spinner spinnerReputation;
    private SimpleAdapter adapterReputation;
    private List<Map<String, Object>> listReputation;
    private CheckBox cbIdCard;
    private CheckBox cbIdCardWithHand;
    private CheckBox cbHousehold;
    private CheckBox cbHouseholdWithHand;
    private EditText editContactName;
    private EditText editContactPhone;
    private EditText editContactQq;
    private CheckBox cbAgreement;
    private TextView textAgreement;
    private Button btnSubmit;

    /**
     * Holds the last credit-grade entry with a non-null id, or null after a pick without one;
     * onCheckedChanged uses it to restore the grade after the other shop type cleared it in the
     * entity.
     */
    private Map<String, Object> selectedCreditGradeMap;
    private Map<String, Object> selectedGradeSubLevelMap;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_release_shop);

        init();
    }

    private void init() {
        entity = new ReleaseShop();
        mainDao = new MainDao();

        // Key and value arrays are paired by index, and the loop runs over the key array's length,
        // so each value array must be at least as long as its key array or the loop throws
        // ArrayIndexOutOfBoundsException; the same holds for the three loops below.
        String[] validTimeKey = getResources().getStringArray(R.array.validTimeKey);
        String[] validTimeValue = getResources().getStringArray(R.array.validTimeValue);
        listValidTime = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < validTimeKey.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", validTimeKey[i]);
            map.put("left", validTimeValue[i]);

            listValidTime.add(map);
        }

        String[] creditGradeKey = getResources().getStringArray(R.array.creditGradeKey);
        String[] creditGradeValue = getResources().getStringArray(R.array.creditGradeValue);
        listCreditGrade = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < creditGradeKey.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", creditGradeKey[i]);
            map.put("left", creditGradeValue[i]);

            listCreditGrade.add(map);
        }

        String[] gradeSubLevelKey = getResources().getStringArray(R.array.gradeSubLevelKey);
        String[] gradeSubLevelValue = getResources().getStringArray(R.array.gradeSubLevelValue);
        listGradeSubLevel = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < gradeSubLevelKey.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", gradeSubLevelKey[i]);
            map.put("left", gradeSubLevelValue[i]);

            listGradeSubLevel.add(map);
        }

        String[] reputationKey = getResources().getStringArray(R.array.reputationKey);
        String[] reputationValue = getResources().getStringArray(R.array.reputationValue);
        listReputation = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < reputationKey.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", reputationKey[i]);
            map.put("left", reputationValue[i]);

            listReputation.add(map);
        }

        // The title button is looked up inside the common_title_bar view, so the id resolves
        // within that included bar.
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.buy_shop);
        btnBack = (Button) findViewById(R.id.btn_back);
        // The activity itself is the click listener; onClick below dispatches on the view id.
        btnBack.setOnClickListener(this);

        editTitle = (EditText) findViewById(R.id.edit_title);

        editDesc = (EditText) findViewById(R.id.edit_desc);
        editMinPrice = (EditText) findViewById(R.id.edit_min_price);
        editMaxPrice = (EditText) findViewById(R.id.edit_max_price);
        editCount = (EditText) findViewById(R.id.edit_count);
        // Only the "left" label is bound to the row view; the "id" key stays in the map for the
        // selection listener to read.
        adapterValidTime = new SimpleAdapter(this, listValidTime, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterValidTime.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerValidTime = (Spinner) findViewById(R.id.spinner_shop_valid);
        spinnerValidTime.setAdapter(adapterValidTime);
        // A Spinner reports its initial selection after layout, so the entity receives the first
        // key without any user action.
        spinnerValidTime.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same list the adapter displays, so it maps straight to
                // the chosen entry.
                Map<String, Object> map = listValidTime.get(position);

                if (map != null && map.get("id") != null) {
                    entity.setValidTime(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        rgShopType = (RadioGroup) findViewById(R.id.rg_shop_type);
        // Example: checking rb_type_tb sets shop type "1", restores any remembered grade and
        // sub-level and shows both rows; any other button sets "2", stores "" for both grades and
        // hides the rows. The listener reads linearCreditGrade and linearGradeSubLevel, which are
        // assigned later in init; it works because it only fires on a later user change, after
        // init has finished.
        rgShopType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_type_tb) {
                    entity.setShopType("1");

                    // Restores the remembered pick rather than reading the spinner position; if no
                    // grade was ever picked, an empty string is stored.
                    if (selectedCreditGradeMap != null && selectedCreditGradeMap.get("id") != null) {
                        entity.setCreditGrade(selectedCreditGradeMap.get("id").toString());
                    } else {
                        entity.setCreditGrade("");
                    }
                    linearCreditGrade.setVisibility(View.VISIBLE);

                    if (selectedGradeSubLevelMap != null && selectedGradeSubLevelMap.get("id") != null) {
                        entity.setGradeSubLevel(selectedGradeSubLevelMap.get("id").toString());
                    } else {
                        entity.setGradeSubLevel("");
                    }
                    linearGradeSubLevel.setVisibility(View.VISIBLE);
                } else {
                    entity.setShopType("2");

                    entity.setCreditGrade("");
                    linearCreditGrade.setVisibility(View.GONE);
                    entity.setGradeSubLevel("");
                    linearGradeSubLevel.setVisibility(View.GONE);
                }
            }
        });
        // The adapter wraps the list object returned by MyApplication, so notifyDataSetChanged in
        // the receiver redraws from whatever that same list now contains.
        adapterIndustryType = new SimpleAdapter(this, MyApplication.instance.getListIndustryType(), R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterIndustryType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerIndustryType = (Spinner) findViewById(R.id.spinner_industry_type);
        spinnerIndustryType.setAdapter(adapterIndustryType);
        spinnerIndustryType.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The list is read from the application again at selection time, matching the data
                // the adapter is showing.
                Map<String, Object> map = MyApplication.instance.getListIndustryType().get(position);

                // If no industry entry is ever selected, industryType stays unset and checkInfo
                // stops at the industry check.
                if (map != null && map.get("id") != null) {
                    entity.setIndustryType(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        linearCreditGrade = (LinearLayout) findViewById(R.id.ll_credit_grade);
        adapterCreditGrade = new SimpleAdapter(this, listCreditGrade, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterCreditGrade.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerCreditGrade = (Spinner) findViewById(R.id.spinner_credit_grade);
        spinnerCreditGrade.setAdapter(adapterCreditGrade);
        spinnerCreditGrade.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listCreditGrade.get(position);

                if (map != null && map.get("id") != null) {
                    // Remembered so that a shop-type switch can put this grade back into the
                    // entity.
                    selectedCreditGradeMap = map;

                    entity.setCreditGrade(map.get("id").toString());
                } else {
                    selectedCreditGradeMap = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        linearGradeSubLevel = (LinearLayout) findViewById(R.id.ll_grade_subLevel);
        adapterGradeSubLevel = new SimpleAdapter(this, listGradeSubLevel, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterGradeSubLevel.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerGradeSubLevel = (Spinner) findViewById(R.id.spinner_grade_subLevel);
        spinnerGradeSubLevel.setAdapter(adapterGradeSubLevel);
        spinnerGradeSubLevel.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listGradeSubLevel.get(position);

                if (map != null && map.get("id") != null) {
                    // Remembered for the same restore step in onCheckedChanged as the credit
                    // grade.
                    selectedGradeSubLevelMap = map;

                    entity.setGradeSubLevel(map.get("id").toString());
                } else {
                    selectedGradeSubLevelMap = null;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapterReputation = new SimpleAdapter(this, listReputation, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterReputation.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerReputation = (Spinner) findViewById(R.id.spinner_reputation);
        spinnerReputation.setAdapter(adapterReputation);
        spinnerReputation.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listReputation.get(position);

                if (map != null && map.get("id") != null) {
                    // Reputation is not checked in checkInfo; the entity keeps whatever the
                    // initial or last selection wrote.
                    entity.setReputation(map.get("id").toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        cbIdCard = (CheckBox) findViewById(R.id.cb_id_card);
        cbIdCardWithHand = (CheckBox) findViewById(R.id.cb_id_card_with_hand);
        cbHousehold = (CheckBox) findViewById(R.id.cb_household);
        cbHouseholdWithHand = (CheckBox) findViewById(R.id.cb_household_with_hand);
        editContactName = (EditText) findViewById(R.id.edit_contact_name);
        editContactPhone = (EditText) findViewById(R.id.edit_contact_phone);
        editContactQq = (EditText) findViewById(R.id.edit_contact_qq);
        cbAgreement = (CheckBox) findViewById(R.id.cb_agreement);
        textAgreement = (TextView) findViewById(R.id.text_agreement);
        textAgreement.setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        myBroadcastReceiver = new MyBroadcastReceiver();
        // The filter holds only the industry-type action; the registration is undone in onDestroy.
        registerReceiver(myBroadcastReceiver, new IntentFilter("com.norlemex.estore.INDUSTRY_TYPE"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.text_agreement: {
                Intent registerProtocolIntent = MIntent.newInstance().toActivity(this, RegisterProtocolActivity.class);
                startActivity(registerProtocolIntent);
            }
                break;
            case R.id.btn_submit: {
                // Inputs are trimmed, so a field containing only spaces counts as empty in
                // checkInfo.
                String title = editTitle.getText().toString().trim();
                String desc = editDesc.getText().toString().trim();
                String minPrice = editMinPrice.getText().toString().trim();
                String maxPrice = editMaxPrice.getText().toString().trim();
                String count = editCount.getText().toString().trim();
                boolean idCard = cbIdCard.isChecked();
                boolean idCardWithHand = cbIdCardWithHand.isChecked();
                boolean household = cbHousehold.isChecked();
                boolean householdWithHand = cbHouseholdWithHand.isChecked();
                String contactName = editContactName.getText().toString().trim();
                String contactPhone = editContactPhone.getText().toString().trim();
                String contactQq = editContactQq.getText().toString().trim();

                // Every form value is copied into the entity before validation, so a failed check
                // keeps these values in the entity until the next press overwrites them.
                entity.setTitle(title);
                entity.setDesc(desc);
                entity.setMinPrice(minPrice);
                entity.setMaxPrice(maxPrice);
                entity.setCount(count);
                entity.setIdCard(idCard);
                entity.setIdCardWithHand(idCardWithHand);
                entity.setHousehold(household);
                entity.setHouseholdWithHand(householdWithHand);
                entity.setContactName(contactName);
                entity.setContactPhone(contactPhone);
                entity.setContactQq(contactQq);

                // submit runs only when every check in checkInfo passes.
                if (checkInfo()) {
                    submit();
                }
            }
                break;
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure: it shows that check's
     * toast, focuses the matching EditText where there is one and returns false. Example: a
     * four-character title fails the 6 to 30 range, so the description is never checked; with a
     * valid title, a 15-character description fails its 20 to 200 range. Only when every check
     * passes is the keyboard closed and true returned.
     */
    private boolean checkInfo() {
        boolean result = false;

        if (TextUtils.isEmpty(entity.getTitle())) {
            Toast.makeText(this, R.string.release_shop_title_empty, Toast.LENGTH_SHORT).show();
            editTitle.requestFocus();
        } else {
            // Bounds are inclusive and counted in chars, so a 6-character or a 30-character title
            // passes.
            if (entity.getTitle().length() < 6 || entity.getTitle().length() > 30) {
                Toast.makeText(this, R.string.release_shop_title_error, Toast.LENGTH_SHORT).show();
                editTitle.requestFocus();
            } else {
                if (TextUtils.isEmpty(entity.getDesc())) {
                    Toast.makeText(this, R.string.release_shop_desc_empty, Toast.LENGTH_SHORT).show();
                    editDesc.requestFocus();
                } else {
                    // Description lengths from 20 to 200 chars inclusive pass.
                    if (entity.getDesc().length() < 20 || entity.getDesc().length() > 200) {
                        Toast.makeText(this, R.string.release_shop_desc_error, Toast.LENGTH_SHORT).show();
                        editDesc.requestFocus();
                    } else {
                        if (TextUtils.isEmpty(entity.getMinPrice())) {
                            Toast.makeText(this, R.string.release_shop_min_price_empty, Toast.LENGTH_SHORT).show();
                            editMinPrice.requestFocus();
                        } else {
                            if (TextUtils.isEmpty(entity.getMaxPrice())) {
                                Toast.makeText(this, R.string.release_shop_max_price_empty, Toast.LENGTH_SHORT).show();
                                editMaxPrice.requestFocus();
                            } else {
                                // Both prices are already non-empty here; focus goes to the
                                // maximum price field when the pair is rejected.
                                if (isPriceRangeInvalid(entity.getMinPrice(), entity.getMaxPrice())) {
                                    Toast.makeText(this, R.string.release_shop_price_error, Toast.LENGTH_SHORT).show();
                                    editMaxPrice.requestFocus();
                                } else {
                                    if (TextUtils.isEmpty(entity.getCount())) {
                                        Toast.makeText(this, R.string.release_shop_count_empty, Toast.LENGTH_SHORT).show();
                                        editCount.requestFocus();
                                    } else {
                                        // The count is checked by length only, not parsed: "120"
                                        // passes and "1000" fails.
                                        if (entity.getCount().length() < 1 || entity.getCount().length() > 3) {
                                            Toast.makeText(this, R.string.release_shop_count_error, Toast.LENGTH_SHORT).show();
                                            editCount.requestFocus();
                                        } else {
                                            // No focus is requested because the industry type
                                            // comes from a spinner, not a text field.
                                            if (TextUtils.isEmpty(entity.getIndustryType())) {
                                                Toast.makeText(this, R.string.release_shop_industry_type_empty, Toast.LENGTH_SHORT).show();
                                            } else {
                                                // At least one of the four credential checkboxes
                                                // must be ticked.
                                                if (!entity.isIdCard() && !entity.isIdCardWithHand() && !entity.isHousehold() && !entity.isHouseholdWithHand()) {
                                                    Toast.makeText(this, R.string.release_shop_credentials_empty, Toast.LENGTH_SHORT).show();
                                                } else {
                                                    if (TextUtils.isEmpty(entity.getContactName())) {
                                                        Toast.makeText(this, R.string.release_shop_contact_name_empty, Toast.LENGTH_SHORT).show();
                                                        editContactName.requestFocus();
                                                    } else {
                                                        if (TextUtils.isEmpty(entity.getContactPhone())) {
                                                            Toast.makeText(this, R.string.release_shop_contact_mobile_empty, Toast.LENGTH_SHORT).show();
                                                            editContactPhone.requestFocus();
                                                        } else {
                                                            // A non-empty phone must also pass
                                                            // CheckNumber.isMobileNO before the next check runs.
                                                            if (!CheckNumber.isMobileNO(entity.getContactPhone())) {
                                                                Toast.makeText(this, R.string.release_shop_contact_mobile_hint, Toast.LENGTH_SHORT).show();
                                                                editContactPhone.requestFocus();
                                                            } else {
                                                                if (TextUtils.isEmpty(entity.getContactQq())) {
                                                                    Toast.makeText(this, R.string.release_shop_contact_qq_empty, Toast.LENGTH_SHORT).show();
                                                                    editContactQq.requestFocus();
                                                                } else {
                                                                    // The agreement is read directly from the checkbox,
                                                                    // not from the entity.
                                                                    if (!cbAgreement.isChecked()) {
                                                                        Toast.makeText(this, R.string.release_shop_agreement_empty, Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        // The keyboard is closed only on the passing path,
                                                                        // just before true is returned.
                                                                        InputMethod.closeInputMethod(this);
                                                                        result = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Returns true when the minimum exceeds the maximum or when either string cannot be parsed as
     * an int. Examples: ("50", "30") gives true, ("30", "50") gives false, ("30", "30") gives
     * false because equal prices pass, and "12.5" or a value beyond Integer.MAX_VALUE throws
     * NumberFormatException and so gives true.
     */
    private static boolean isPriceRangeInvalid(String minPrice, String maxPrice) {
        try {
            return Integer.parseInt(minPrice) > Integer.parseInt(maxPrice);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Shows the loading dialog, then posts the request through the inherited volleyHelp with the
     * inherited user's id and the filled entity; each callback path hides the dialog again.
     */
    private void submit() {
        DialogLoading.showLoading(this, true, "");
        // The tag is the class simple name, and the release_shop_fail string is passed along with
        // the request; the two-argument releaseShop call is given the current user id and the form
        // entity.
        volleyHelp.post(true, ReleaseShopActivity.class.getSimpleName(), mainDao.releaseShop(), getString(R.string.release_shop_fail), mainDao.releaseShop(user.getUserId(), entity), new IVolleyHelp() {

            @Override
            public void onResponse(String json) {
                // state stays null when the response is not valid JSON or has no "state" key; null
                // never equals "0", so such responses go on to parseBaseEntity.
                String state = null;
                try {
                    state = new JSONObject(json).getString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A state of "0" opens LoginActivity with extra type "1" and leaves this activity
                // open with its form intact.
                if ("0".equals(state)) {
                    DialogLoading.hideLoading();
                    Intent intent = MIntent.newInstance().toActivity(ReleaseShopActivity.this, LoginActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                } else {
                    DialogLoading.hideLoading();
                    // This local BaseEntity shares the name entity with the field, so within this
                    // branch the name refers to the parsed response.
                    BaseEntity entity = mainDao.parseBaseEntity(json);
                    // Status 0 shows the success toast and closes the activity; status 1 shows the
                    // failure toast; a null result or any other status shows nothing.
                    if (entity != null && entity.getStatus() == 0) {
                        Toast.makeText(ReleaseShopActivity.this, R.string.release_shop_success, Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (entity != null && entity.getStatus() == 1) {
                        Toast.makeText(ReleaseShopActivity.this, R.string.release_shop_fail, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onErrorResponse() {
                // The error path only hides the dialog, so the form stays as entered and can be
                // submitted again.
                DialogLoading.hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where init did not reach the registration.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }

        super.onDestroy();
    }

    /**
     * An inner class, so onReceive can reach the activity's adapterIndustryType.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared again even though the registered filter holds only this one
            // action.
            if (intent.getAction().equals("com.norlemex.estore.INDUSTRY_TYPE")) {
                adapterIndustryType.notifyDataSetChanged();
            }
        }
    }
}

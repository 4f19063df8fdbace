/*
 * Builds a search form whose spinners and text fields fill one Search object, then launches
 * SearchResultActivity with it. init runs from onActivityCreated once the view exists. It turns
 * paired key/label string arrays into lists of maps, binds each list to a Spinner through a
 * SimpleAdapter, and wires listeners that copy the chosen "id" into the entity. The sell/buy
 * buttons and changeShopSell decide which filter rows are visible, and each row they hide has its
 * entity field blanked to "". A receiver registered in init and unregistered in onDestroyView
 * redraws the industry spinner when a com.norlemex.estore.INDUSTRY_TYPE broadcast arrives.
 */
package com.norlemex.estore.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.norlemex.common.MIntent;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.entity.Search;
import com.norlemex.estore.util.MainServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索
 */
public class SearchFragment extends BaseFragment {
    /**
     * Search criteria filled in by the spinner listeners and click handlers, then sent whole to
     * SearchResultActivity when the search button is pressed.
     */
    private Search entity;
    private MainServiceUtil mainServiceUtil;
    private Button btnShopSell, btnShopBuy, btnSearch;
    private EditText editMinPrice, editMaxPrice, editMinReputation, editMaxReputation, editKey;
    /**
     * Rows whose visibility the sell/buy buttons and changeShopSell toggle; when a row is hidden,
     * the matching entity field is set to "".
     */
    private LinearLayout linearShopSell, linearShopType, linearReputation, linearOwnerAddress, linearBrandType, linearCreditGrade, linearGradeSubLevel;
    private Spinner spinnerShopSell, spinnerIndustryType, spinnerStoreType, spinnerBrandType, spinnerCreditGrade,
            spinnerGradeSubLevel, spinnerAddress;

    /**
     * Each entry is a map with "id", the value written into entity, and "left", the label the
     * adapters show in R.id.text_common_left.
     */
    private List<Map<String, Object>> listShopSell, listStoreType, listTTStoreType, listOtherStoreType,
            listBrandType, listCreditGrade, listGradeSubLevel, listAddress;
    /**
     * SimpleAdapter.getItem returns the backing Map itself, which is why getSelectedItem results
     * are cast to Map in onClick and changeShopSell.
     */
    private SimpleAdapter adapterShopSell, adapterIndustryType, adapterStoreType, adapterBrandType, adapterCreditGrade,
            adapterGradeSubLevel, adapterAddress;

    /**
     * Stays null until init registers it and is reset to null after unregistering, so
     * onDestroyView can tell whether there is anything to unregister.
     */
    private MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; passing container still lets the root's layout params apply.
        View view = inflater.inflate(R.layout.search_search, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When init is skipped here, every view field and myBroadcastReceiver stays null;
        // onDestroyView's null check relies on that.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // init calls getView(), so it can only run after onCreateView has returned the inflated
        // view, which the fragment lifecycle guarantees before onActivityCreated.
        init();
    }

    /**
     * Builds every option list, binds the spinners and buttons, and registers the receiver; it
     * must run once per created view, because the receiver it registers is only unregistered once.
     */
    private void init() {
        entity = new Search();
        mainServiceUtil = MainServiceUtil.newInstance();
        mainServiceUtil.init(activity);

        // Keys and labels are paired by index and the loop runs over the key array's length. If
        // the label array is shorter, for example 3 keys and 2 labels, i = 2 throws
        // ArrayIndexOutOfBoundsException.
        String[] shopTypeKey = getResources().getStringArray(R.array.shopTypeKey);
        String[] showTypeValue = getResources().getStringArray(R.array.showTypeValue);
        Map<String, Object> tempMap;
        listShopSell = new ArrayList<>();
        for (int i = 0; i < shopTypeKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", shopTypeKey[i]);
            tempMap.put("left", showTypeValue[i]);
            listShopSell.add(tempMap);
        }

        // listStoreType is the only list handed to adapterStoreType. changeShopSell replaces its
        // contents in place, so this object must never be reassigned or the spinner would keep
        // showing the old list.
        listStoreType = new ArrayList<>();
        String[] storeTypeKey = getResources().getStringArray(R.array.storeTypeKey);
        String[] storeTypeValue = getResources().getStringArray(R.array.storeTypeValue);
        listTTStoreType = new ArrayList<>();
        for (int i = 0; i < storeTypeKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", storeTypeKey[i]);
            tempMap.put("left", storeTypeValue[i]);
            listTTStoreType.add(tempMap);
        }
        listStoreType.clear();
        listStoreType.addAll(listTTStoreType);

        // Alternative store types that changeShopSell swaps into listStoreType for shop-sell type
        // "3".
        String[] otherStoreTypeKey = getResources().getStringArray(R.array.otherStoreTypeKey);
        String[] otherStoreTypeValue = getResources().getStringArray(R.array.otherStoreTypeValue);
        listOtherStoreType = new ArrayList<>();
        for (int i = 0; i < otherStoreTypeKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", otherStoreTypeKey[i]);
            tempMap.put("left", otherStoreTypeValue[i]);
            listOtherStoreType.add(tempMap);
        }

        String[] brandTypeKey = getResources().getStringArray(R.array.brandTypeKey);
        String[] brandTypeValue = getResources().getStringArray(R.array.brandTypeValue);
        listBrandType = new ArrayList<>();
        for (int i = 0; i < brandTypeKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", brandTypeKey[i]);
            tempMap.put("left", brandTypeValue[i]);
            listBrandType.add(tempMap);
        }

        String[] creditGradeKey = getResources().getStringArray(R.array.creditGradeKey);
        String[] creditGradeValue = getResources().getStringArray(R.array.creditGradeValue);
        listCreditGrade = new ArrayList<>();
        for (int i = 0; i < creditGradeKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", creditGradeKey[i]);
            tempMap.put("left", creditGradeValue[i]);
            listCreditGrade.add(tempMap);
        }

        String[] gradeSubLevelKey = getResources().getStringArray(R.array.gradeSubLevelKey);
        String[] gradeSubLevelValue = getResources().getStringArray(R.array.gradeSubLevelValue);
        listGradeSubLevel = new ArrayList<>();
        for (int i = 0; i < gradeSubLevelKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", gradeSubLevelKey[i]);
            tempMap.put("left", gradeSubLevelValue[i]);
            listGradeSubLevel.add(tempMap);
        }

        String[] addressKey = getResources().getStringArray(R.array.addressKey);
        String[] addressValue = getResources().getStringArray(R.array.addressValue);
        listAddress = new ArrayList<>();
        for (int i = 0; i < addressKey.length; i++) {
            tempMap = new HashMap<>();
            tempMap.put("id", addressKey[i]);
            tempMap.put("left", addressValue[i]);
            listAddress.add(tempMap);
        }

        // The fragment itself is the click listener for all three buttons; onClick dispatches on
        // the view id.
        btnShopSell = (Button) getView().findViewById(R.id.btn_shop_sell);
        btnShopSell.setOnClickListener(this);
        btnShopBuy = (Button) getView().findViewById(R.id.btn_shop_buy);
        btnShopBuy.setOnClickListener(this);

        linearShopSell = (LinearLayout) getView().findViewById(R.id.ll_shop_sell);
        adapterShopSell = new SimpleAdapter(activity, listShopSell, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterShopSell.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerShopSell = (Spinner) getView().findViewById(R.id.spinner_shop_sell);
        spinnerShopSell.setAdapter(adapterShopSell);
        // A Spinner reports its initial selection through onItemSelected once it is laid out. That
        // gives entity the first entry's id without user action and runs changeShopSell for the
        // initial type.
        spinnerShopSell.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter displays, so the map matches the
                // visible row.
                Map<String, Object> map = listShopSell.get(position);
                // Entries without an id are ignored and the entity keeps its previous value.
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setShopSellType(map.get("id").toString());
                // Each new sell type re-decides which filter rows are shown and swaps the
                // store-type options.
                changeShopSell(entity.getShopSellType());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The industry list comes from the application object rather than local resources; its
        // adapter is redrawn by MyBroadcastReceiver.
        adapterIndustryType = new SimpleAdapter(activity, MyApplication.instance.getListIndustryType(), R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterIndustryType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerIndustryType = (Spinner) getView().findViewById(R.id.spinner_industry_type);
        spinnerIndustryType.setAdapter(adapterIndustryType);
        spinnerIndustryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in a fresh getListIndustryType() call. It matches the
                // spinner only while that call returns the list the adapter was built with.
                Map<String, Object> map = MyApplication.instance.getListIndustryType().get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setIndustryType(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearShopType = (LinearLayout) getView().findViewById(R.id.ll_shop_type);
        adapterStoreType = new SimpleAdapter(activity, listStoreType, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterStoreType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerStoreType = (Spinner) getView().findViewById(R.id.spinner_store_type);
        spinnerStoreType.setAdapter(adapterStoreType);
        spinnerStoreType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The contents depend on the current sell type, because changeShopSell swaps them,
                // so position refers to whichever store-type set is showing.
                Map<String, Object> map = listStoreType.get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setStoreType(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearBrandType = (LinearLayout) getView().findViewById(R.id.ll_brand_type);
        adapterBrandType = new SimpleAdapter(activity, listBrandType, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterBrandType.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerBrandType = (Spinner) getView().findViewById(R.id.spinner_brand_type);
        spinnerBrandType.setAdapter(adapterBrandType);
        spinnerBrandType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listBrandType.get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setBrandType(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearCreditGrade = (LinearLayout) getView().findViewById(R.id.ll_credit_grade);
        adapterCreditGrade = new SimpleAdapter(activity, listCreditGrade, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterCreditGrade.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerCreditGrade = (Spinner) getView().findViewById(R.id.spinner_credit_grade);
        spinnerCreditGrade.setAdapter(adapterCreditGrade);
        spinnerCreditGrade.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listCreditGrade.get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setCreditGrade(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearGradeSubLevel = (LinearLayout) getView().findViewById(R.id.ll_grade_subLevel);
        adapterGradeSubLevel = new SimpleAdapter(activity, listGradeSubLevel, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterGradeSubLevel.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerGradeSubLevel = (Spinner) getView().findViewById(R.id.spinner_grade_subLevel);
        spinnerGradeSubLevel.setAdapter(adapterGradeSubLevel);
        spinnerGradeSubLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listGradeSubLevel.get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setGradeSubLevel(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The price fields have no listeners; they are read only when search is pressed.
        editMinPrice = (EditText) getView().findViewById(R.id.edit_min_price);
        editMaxPrice = (EditText) getView().findViewById(R.id.edit_max_price);

        // The reputation row is only visible for sell type "2"; every other mode clears its text.
        linearReputation = (LinearLayout) getView().findViewById(R.id.ll_reputation);
        editMinReputation = (EditText) getView().findViewById(R.id.edit_min_reputation);
        editMaxReputation = (EditText) getView().findViewById(R.id.edit_max_reputation);

        // The owner-address row is shown in sell mode, and buy mode hides it and clears the
        // address.
        linearOwnerAddress = (LinearLayout) getView().findViewById(R.id.ll_shop_owner_address);
        adapterAddress = new SimpleAdapter(activity, listAddress, R.layout.simple_spinner_item, new String[]{"left"}, new int[]{R.id.text_common_left});
        adapterAddress.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerAddress = (Spinner) getView().findViewById(R.id.spinner_address);
        spinnerAddress.setAdapter(adapterAddress);
        spinnerAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = listAddress.get(position);
                if (map == null || map.get("id") == null) {
                    return;
                }
                entity.setAddress(map.get("id").toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        editKey = (EditText) getView().findViewById(R.id.edit_key);
        btnSearch = (Button) getView().findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        myBroadcastReceiver = new MyBroadcastReceiver();
        // The receiver is registered on the activity, so it must be unregistered from the same
        // activity, which onDestroyView does.
        activity.registerReceiver(myBroadcastReceiver, new IntentFilter("com.norlemex.estore.INDUSTRY_TYPE"));

    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs before the id dispatch below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_shop_sell:
                btnShopSell.setBackgroundResource(R.drawable.common_shape_white_left);
                btnShopSell.setTextColor(getResources().getColor(R.color.orange));
                btnShopBuy.setBackgroundResource(R.drawable.common_shape_transparent_right);
                btnShopBuy.setTextColor(getResources().getColor(android.R.color.white));
                // Pressing the button does not change any spinner, so no onItemSelected fires. The
                // current selections are therefore read directly. Each cast assumes the spinner
                // has at least one entry, since getSelectedItem is null for an empty spinner.
                entity.setShopSellType(((Map<String, Object>) spinnerShopSell.getSelectedItem()).get("id").toString());
                linearShopSell.setVisibility(View.VISIBLE);
                // Re-applies row visibility for the current sell type, restoring rows that buy
                // mode hid.
                changeShopSell(entity.getShopSellType());
                entity.setAddress(((Map<String, Object>) spinnerAddress.getSelectedItem()).get("id").toString());
                linearOwnerAddress.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_shop_buy:
                btnShopSell.setBackgroundResource(R.drawable.common_shape_transparent_left);
                btnShopSell.setTextColor(getResources().getColor(android.R.color.white));
                btnShopBuy.setBackgroundResource(R.drawable.common_shape_white_right);
                btnShopBuy.setTextColor(getResources().getColor(R.color.orange));
                // "4" is not one of the values changeShopSell branches on, and buy mode sets every
                // row directly instead of calling it.
                entity.setShopSellType("4");
                linearShopSell.setVisibility(View.GONE);
                entity.setStoreType("");
                linearShopType.setVisibility(View.GONE);
                entity.setBrandType("");
                linearBrandType.setVisibility(View.GONE);
                // Buy mode shows the credit-grade and sub-level rows, so their current selections
                // are copied into entity.
                entity.setCreditGrade(((Map<String, Object>) spinnerCreditGrade.getSelectedItem()).get("id").toString());
                linearCreditGrade.setVisibility(View.VISIBLE);
                entity.setGradeSubLevel(((Map<String, Object>) spinnerGradeSubLevel.getSelectedItem()).get("id").toString());
                linearGradeSubLevel.setVisibility(View.VISIBLE);
                // Both the entity fields and the edit texts are cleared, because search re-reads
                // reputation from the edits; clearing only the entity would let stale typed text
                // come back on search.
                entity.setMinReputation("");
                entity.setMaxReputation("");
                editMinReputation.setText("");
                editMaxReputation.setText("");
                linearReputation.setVisibility(View.GONE);
                entity.setAddress("");
                linearOwnerAddress.setVisibility(View.GONE);
                break;
            case R.id.btn_search:
                // Every text field is trimmed and copied, so a blank field gives "". Reputation
                // edits hidden by the current mode were already emptied and also give "".
                entity.setMinPrice(editMinPrice.getText().toString().trim());
                entity.setMaxPrice(editMaxPrice.getText().toString().trim());
                entity.setMinReputation(editMinReputation.getText().toString().trim());
                entity.setMaxReputation(editMaxReputation.getText().toString().trim());
                entity.setKey(editKey.getText().toString().trim());
                // MIntent builds an intent to SearchResultActivity carrying entity under the key
                // "entity".
                Intent searchResultIntent = MIntent.newInstance().toActivity(activity, SearchResultActivity.class, "entity", entity);
                activity.startActivity(searchResultIntent);
                break;
        }
    }

    /**
     * Applies the layout for a shop-sell type. "1" and "3" show store and brand type and clear
     * credit grade, sub-level and reputation; "2" does the reverse. "3" uses listOtherStoreType
     * for the store options and the others use listTTStoreType. Any other value changes only the
     * adapter refresh.
     */
    private void changeShopSell(String shopSellType) {
        if ("1".equals(shopSellType)) {
            // The contents are swapped before getSelectedItem is read, so the selection comes from
            // the new list at the spinner's current position. For example, position 1 after
            // switching to "3" yields the second entry of listOtherStoreType.
            listStoreType.clear();
            listStoreType.addAll(listTTStoreType);
            entity.setStoreType(((Map<String, Object>) spinnerStoreType.getSelectedItem()).get("id").toString());
            linearShopType.setVisibility(View.VISIBLE);
            entity.setBrandType(((Map<String, Object>) spinnerBrandType.getSelectedItem()).get("id").toString());
            linearBrandType.setVisibility(View.VISIBLE);
            // Each row hidden in this mode gets "" in entity, so a filter the user cannot see is
            // never sent.
            entity.setCreditGrade("");
            linearCreditGrade.setVisibility(View.GONE);
            entity.setGradeSubLevel("");
            linearGradeSubLevel.setVisibility(View.GONE);
            entity.setMinReputation("");
            entity.setMaxReputation("");
            editMinReputation.setText("");
            editMaxReputation.setText("");
            linearReputation.setVisibility(View.GONE);
        } else if ("2".equals(shopSellType)) {
            listStoreType.clear();
            listStoreType.addAll(listTTStoreType);
            entity.setStoreType("");
            linearShopType.setVisibility(View.GONE);
            entity.setBrandType("");
            linearBrandType.setVisibility(View.GONE);
            entity.setCreditGrade(((Map<String, Object>) spinnerCreditGrade.getSelectedItem()).get("id").toString());
            linearCreditGrade.setVisibility(View.VISIBLE);
            entity.setGradeSubLevel(((Map<String, Object>) spinnerGradeSubLevel.getSelectedItem()).get("id").toString());
            linearGradeSubLevel.setVisibility(View.VISIBLE);
            // Type "2" makes the reputation row visible, so any text still in its edits is taken
            // into entity.
            entity.setMinReputation(editMinReputation.getText().toString().trim());
            entity.setMaxReputation(editMaxReputation.getText().toString().trim());
            linearReputation.setVisibility(View.VISIBLE);
        } else if ("3".equals(shopSellType)) {
            listStoreType.clear();
            listStoreType.addAll(listOtherStoreType);
            entity.setStoreType(((Map<String, Object>) spinnerStoreType.getSelectedItem()).get("id").toString());
            linearShopType.setVisibility(View.VISIBLE);
            entity.setBrandType(((Map<String, Object>) spinnerBrandType.getSelectedItem()).get("id").toString());
            linearBrandType.setVisibility(View.VISIBLE);
            entity.setCreditGrade("");
            linearCreditGrade.setVisibility(View.GONE);
            entity.setGradeSubLevel("");
            linearGradeSubLevel.setVisibility(View.GONE);
            entity.setMinReputation("");
            entity.setMaxReputation("");
            editMinReputation.setText("");
            editMaxReputation.setText("");
            linearReputation.setVisibility(View.GONE);
        }
        // Runs after every branch, and even for an unmatched type, so the store spinner redraws
        // from whatever listStoreType now holds.
        adapterStoreType.notifyDataSetChanged();
    }

    /**
     * An inner, non-static class, so onReceive can reach the fragment's adapterIndustryType.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registered action is handled. notifyDataSetChanged makes the spinner redraw
            // from the list the adapter was built with.
            if (intent.getAction().equals("com.norlemex.estore.INDUSTRY_TYPE")) {
                adapterIndustryType.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregister whenever the receiver was registered, also while the activity is finishing
        if (activity != null && myBroadcastReceiver != null) {
            // Clearing the field after unregistering prevents a second unregister of the same
            // receiver, which Android rejects with IllegalArgumentException.
            activity.unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        // The receiver is released before the base class tears down the view.
        super.onDestroyView();
    }
}

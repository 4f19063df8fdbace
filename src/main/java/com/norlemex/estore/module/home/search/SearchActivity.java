/*
 * Search screen: the user types a keyword, picks one of three store types from a popup, and then
 * submits it from the keyboard, taps a suggestion or taps a saved history chip. Each non-empty
 * text change is sent to the presenter, and the result comes back through
 * getAutomaticSearchSuccess to fill the suggestion list. Every submit path ends in goToBuyStore,
 * which saves the keyword into a '#'-joined history string in SpUtils, posts the keyword and store
 * type over EventBus and closes the screen. onResume redraws the history chips from that stored
 * string.
 */
package com.norlemex.estore.module.home.search;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.SearchAdapter;
import com.norlemex.estore.adapter.SelectPopwindowAdapter;
import com.norlemex.estore.data.bean.AutoMaticSearchBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.dialog.CommontHintFragment;
import com.norlemex.estore.injector.components.DaggerSearchComponent;
import com.norlemex.estore.injector.modules.SearchModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.fragment.buystore.BuyStoreHelper;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.SizeUtils;
import com.norlemex.estore.utils.SpUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.popwindow.PopupWindosSelectType;
import com.norlemex.estore.utils.popwindow.PopupWindowUtils;
import com.norlemex.estore.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the contract's view so the presenter can deliver suggestions, and the adapter's
 * child-click listener so tapping a suggestion row submits it.
 */
public class SearchActivity extends BaseActivity implements SearchContract.View,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Filled in initInjector; onTextChanged calls it on every non-empty edit.
     */
    @Inject
    SearchContract.Presenter mPresenter;
    @BindView(R.id.tv_type_store)
    TextView tvTypeStore;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cacel_search)
    TextView tvCacelSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_clear_string)
    ImageView ivClearString;
    @BindView(R.id.flex_box)
    FlexboxLayout flexBox;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SelectPopwindowAdapter myShopTypePopwindowAdapter;
    /**
     * Store type sent with each search, set to 1, 2 or 3 by goToBuyStore from the type label;
     * starts at 1.
     */
    private int storeType = 1;

    /**
     * Only the keyboard's search key is handled; returning true consumes it, and false leaves
     * other actions to the default handling.
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String s = etSearch.getText().toString().trim();
                    // Blank or all-space input is swallowed without a message, so nothing is saved
                    // or posted.
                    if (TextUtils.isEmpty(s)) {
                        return true;
                    }
                    // Same character check as the text watcher, run on the trimmed text; any hit
                    // shows a toast and keeps the screen open.
                    for (int i = 0; i < s.length(); i++) {
                        char ch = s.charAt(i);
                        if (getIsEmoji(ch) || getIsSp(ch)) {
                            toastAlert("搜索不能含有第三方字符或表情");
                            return true;
                        }
                    }
                    goToBuyStore(s);
                    return true;
            }
            return false;
        }
    };
    /**
     * updateHistoryRecord keeps at most historyCountMax - 1 older entries plus the new one, so
     * storage holds at most 6.
     */
    private int historyCountMax = 6;
    /**
     * Initially empty list given to SearchAdapter; later suggestions arrive through setNewData.
     */
    private List<String> strings = new ArrayList<>();
    private SearchAdapter searchAdapter;

    private PopupWindowUtils<String> popupWindowShopSelelctUtils = new PopupWindowUtils<>();
    private PopupWindosSelectType popwindowGridSelect = new PopupWindosSelectType();
    /**
     * Created in loadData; the store-type popup in click depends on it.
     */
    private BuyStoreHelper<String> buyStoreHelper;
    private List<String> storeTypeLists;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .searchModule(new SearchModule(this))
                .build().inject(this);

    }

    @Override
    protected int attachLayoutRes() {
        // Hands this activity to UIUtils.getInstance before the layout is returned; initRv later
        // calls UIUtils.getInstance() with no argument.
        UIUtils.getInstance(this);
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        // Lets the content draw behind a translucent navigation bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus plus the always-visible input mode makes the keyboard open when the screen shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void initView() {
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(etSearch, 64, 0, 16, 0);
        ViewCalculateUtil.setViewConstraintLayoutParam(viewHead, -1, 138, 0, 0, 0, 0);


        etSearch.setOnEditorActionListener(mOnEditorActionListener);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text asks for suggestions; empty text hides the suggestion list and
                // the clear button.
                if (s != null && s.length() > 0) {
                    for (int i = 0; i < s.length(); i++) {
                        char ch = s.charAt(i);
                        if (getIsEmoji(ch) || getIsSp(ch)) {
                            toastAlert("搜索不能含有第三方字符或表情");
                            // Cuts the text back to the part before the first bad character, e.g.
                            // typing "ab!" leaves "ab". setText runs this watcher again with that
                            // prefix, which then fetches suggestions for it, so this pass returns.
                            etSearch.setText(s.subSequence(0, i));
                            CharSequence charSequence = etSearch.getText().toString().trim();
                            // Puts the cursor at the end of the shortened text.
                            etSearch.setSelection(charSequence != null ? charSequence.length() : 0);
                            return;
                        }
                    }
                    // Fixed index name, page 1, 10 results; one request per text change, with the
                    // typed text passed along so it can come back with the result.
                    mPresenter.getAutomaticSearch("esTmallProduct", s.toString(), 1, 10);
                    ivClearString.setVisibility(View.VISIBLE);
                } else {
                    rvList.setVisibility(View.INVISIBLE);
                    ivClearString.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Labels for the store-type popup; goToBuyStore matches the chosen label to a store type.
        storeTypeLists = Arrays.asList(getResources().getStringArray(R.array.type_shore_select));
        showSoftInputFromWindow(etSearch);
    }

    @Override
    protected void loadData() {
        buyStoreHelper = new BuyStoreHelper<>();
        storeTypeLists = Arrays.asList(getResources().getStringArray(R.array.type_shore_select));

        initRv();
    }

    /**
     * 更新历史搜索记录
     */
    public void updateHistoryRecord(String serachName) {

        // History is one string of '#'-joined entries, newest first. A null or empty name, or one
        // containing '#', leaves storage alone and only redraws the stored list, which is how
        // onResume refreshes the chips.
        String value = SpUtils.getInstance().getString("history_record", null);
        if (!TextUtils.isEmpty(serachName) && !serachName.contains("#")) {
            StringBuffer stringBuffer = new StringBuffer();
            StringBuffer result = new StringBuffer();
            if (TextUtils.isEmpty(value)) {
                SpUtils.getInstance().put("history_record", serachName);
            } else {
                // Drops every earlier copy of the name so it ends up once, at the front.
                String[] values = value.split("#");
                for (int i = 0; i < values.length; i++) {
                    String s = values[i];
                    if (!serachName.equals(s)) {
                        String joinstring = stringBuffer.length() != 0 ? "#" + s : s;
                        stringBuffer = stringBuffer.append(joinstring);
                    }
                }
                value = stringBuffer.toString();
                //再判断个数，超过上限则只保留前 historyCountMax - 1 个
                String[] values_2 = value.split("#");
                // More than 5 remaining entries are cut to the first 5. E.g. stored a#b#c#d#e#f,
                // search g: 6 remain, cut to a#b#c#d#e, saved g#a#b#c#d#e; searching c instead
                // leaves 5, saved c#a#b#d#e#f.
                if (values_2.length > historyCountMax - 1) {
                    stringBuffer = new StringBuffer();
                    int length = values_2.length < historyCountMax - 1 ? values_2.length : historyCountMax - 1;
                    for (int i = 0; i < length; i++) {
                        String s = values_2[i];
                        String joinstring = stringBuffer.length() != 0 ? "#" + s : s;
                        stringBuffer = stringBuffer.append(joinstring);
                    }
                }
                // If nothing else remains, e.g. stored c and searching c, only the name is saved.
                String string = stringBuffer.length() != 0 ? serachName + "#" + stringBuffer : serachName;
                result = result.append(string);
                SpUtils.getInstance().put("history_record", result.toString());
            }
        }
        showHistoryRecord(value);
    }

    public void showHistoryRecord(String value) {
        // Clears the chips first, so null leaves the row empty.
        flexBox.removeAllViews();
        if (value == null) {
            return;
        }
        String[] values = value.split("#");
        if (values == null || values.length == 0) {
            return;
        }
        // An empty stored string, as left by clearing history, splits into one empty entry and
        // shows no chips.
        if (values.length == 1 && TextUtils.isEmpty(values[0])) {
            return;
        }
        // margin (qb_px_9) is used for horizontal chip spacing and vertical text padding; padding
        // (qb_px_14) for horizontal text padding and top spacing.
        int margin = (int) getResources().getDimension(R.dimen.qb_px_9);
        int padding = (int) getResources().getDimension(R.dimen.qb_px_14);
        for (String s : values) {
            TextView view1 = new TextView(this);
            view1.setBackground(getResources().getDrawable(R.drawable.bg_color_fff_corners));
            view1.setText(s);
            view1.setTextSize(13);
            // Long entries stay on one line and end in an ellipsis after about 13 ems.
            view1.setMaxEms(13);
            view1.setEllipsize(TextUtils.TruncateAt.END);
            view1.setSingleLine(true);
            view1.setTextColor(getResources().getColor(R.color.text_999));
            view1.setPadding(padding, margin, padding, margin);
            flexBox.addView(view1);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a chip submits its text like a typed search.
                    goToBuyStore(s);
                }
            });
        }
        // Margins are set after addView, because FlexboxLayout gives each child its own
        // LayoutParams there and the cast needs that type.
        for (int i = 0; i < flexBox.getChildCount(); i++) {
            View v = flexBox.getChildAt(i);
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) v.getLayoutParams();
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
            layoutParams.topMargin = padding;
            v.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null name: storage is untouched and the chips are redrawn from storage each time the
        // screen returns.
        updateHistoryRecord(null);
    }

    private void initRv() {
        // Suggestion rows report child clicks to onItemChildClick.
        searchAdapter = new SearchAdapter(strings);

        // Half-dp divider thickness, converted to pixels.
        int px_1 = SizeUtils.dp2px(0.5f);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, px_1, UIUtils.getInstance().getWidth(24), UIUtils.getInstance().getWidth(26),
                getResources().getColor(R.color.line_ece));
        rvList.addItemDecoration(recycleViewDivider);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(searchAdapter);

        searchAdapter.setOnItemChildClickListener(this);
    }


    @OnClick({R.id.iv_clear_string, R.id.tv_cacel_search, R.id.tv_clear_history, R.id.tv_type_store})
    public void click(View view) {

        switch (view.getId()) {
            case R.id.tv_type_store:
                // The adapter is built only on the first open, starting at position 0; later opens
                // reuse it.
                if (myShopTypePopwindowAdapter == null) {
                    myShopTypePopwindowAdapter = new SelectPopwindowAdapter(storeTypeLists, false);
                    myShopTypePopwindowAdapter.setSelectPostion(0);
                }
                buyStoreHelper.showNewPopwindon(tvTypeStore, false,
                        getResources().getDimensionPixelSize(R.dimen.qb_px_130), 0, 0, myShopTypePopwindowAdapter, popupWindowShopSelelctUtils, new LinearLayoutManager(this), RecyclerView.VERTICAL, new BuyStoreHelper.SelectListener<String>() {
                            @Override
                            public void selectType(int position, int data, String type) {
                                // Shows the chosen label; goToBuyStore reads this text, so it
                                // decides the store type of the next search.
                                tvTypeStore.setText(storeTypeLists.get(data));
                            }
                        }, popwindowGridSelect.showHorizontalPopWindows, new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Guards against tvTypeStore having been cleared by unbinding.
                                if (tvTypeStore != null) {
                                    DrawableImageUtils.setImageRight(tvTypeStore, tvTypeStore.getContext(), R.drawable.arrow_head_down);
                                }
                            }
                        });
                break;
            case R.id.iv_clear_string:
                // setText("") also runs the watcher's empty branch, which hides the same views.
                etSearch.setText("");
                rvList.setVisibility(View.INVISIBLE);
                ivClearString.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_cacel_search:
                finish();
                break;
            case R.id.tv_clear_history:
                // Asks before wiping; only the right button clears history.
                CommontHintFragment commontHintFragment = CommontHintFragment.newInstance("确认删除全部历史记录?", "取消", "确定");
                commontHintFragment.setmClickRightBtListener(new CommontHintFragment.ClickRightBtListener() {
                    @Override
                    public void onClickRightBt() {
                        // Stores an empty string, which both showHistoryRecord and
                        // updateHistoryRecord treat as no history.
                        SpUtils.getInstance().put("history_record", "");
                        showHistoryRecord(null);
                        removeFragment(commontHintFragment);
                    }
                });
                addFragment(commontHintFragment);
                break;
        }

    }


    @Override
    public void getAutomaticSearchSuccess(AutoMaticSearchBean data, String serachName) {
        // Gives the adapter the query these results belong to, along with the rows.
        searchAdapter.setSerachText(serachName);
        searchAdapter.setNewData(data.getList());
        // With no suggestions the list is hidden rather than shown empty.
        if (data.getList().size() == 0) {
            rvList.setVisibility(View.INVISIBLE);
        } else {
            rvList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the suggestion text itself.
        String value = searchAdapter.getData().get(position);
        goToBuyStore(value);
    }

    /**
     * Single exit for every submit path: maps the current type label to 1, 2 or 3, saves the
     * keyword to history, posts it with the store type under EventTag.serachKeyWords, then closes
     * the screen.
     */
    public void goToBuyStore(String s) {
        // 未匹配的店铺类型保留之前的 storeType
        switch (tvTypeStore.getText().toString()) {
            case "天猫店铺":
                storeType = 1;
                break;
            case "淘宝店铺":
                storeType = 2;
                break;
            case "其他店铺":
                storeType = 3;
                break;
        }
        updateHistoryRecord(s);
        EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords, new SearchRequestBean(s, storeType)));
        finish();
    }

    /**
     * Character types above 10 cover other numbers, spaces, controls, punctuation, symbols and
     * surrogates. E.g. 'a' (2), '5' (9) and CJK ideographs (5) pass, while ' ' (12) and '!' (24)
     * fail, so an inner space, as in "a b", is rejected too.
     */
    public boolean getIsSp(char ch) {
        return Character.getType(ch) > 10;
    }

    /**
     * 判断字符是否为表情或非法字符
     */
    public boolean getIsEmoji(char ch) {
        // True for any char outside the listed ranges, such as the surrogate halves that make up
        // an emoji, control characters like 0x1, and 0xFFFE or 0xFFFF.
        return !(ch == 0x0 || ch == 0x9 || ch == 0xA || ch == 0xD
                || (ch >= 0x20 && ch <= 0xD7FF)
                || (ch >= 0xE000 && ch <= 0xFFFD)
                || (ch >= 0x10000 && ch <= 0x10FFFF));
    }
}

/*
 * Shows a pull-to-refresh list of stores for sale, with a keyword bar and a row of dropdown
 * filters for store type, sort order, industry, store category and a multi-select filter. Each
 * dropdown is opened through BuyStoreHelper with an index from 1 to 5 and the shared listener
 * mselect. That listener writes the choice into the single BuyShoreSearchBean, hands the bean to
 * the presenter and starts autoRefresh, which reloads the list. Changing the store type, from its
 * dropdown or from a search event, rebuilds the bean and reloads the option lists of the other
 * dropdowns. buyStoreHelper and multAdapter are created in loadData, so the dropdown clicks rely
 * on it having run first.
 */
package com.norlemex.estore.module.fragment.buystore;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.library.flowlayout.FlowLayoutManager;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.ProductPageAdapter;
import com.norlemex.estore.adapter.SelectPopwindowAdapter;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.bean.BuyStoreFiltrateBean;
import com.norlemex.estore.data.bean.TypeBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.BuyShoreSearchBean;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.injector.components.DaggerBuyStoreComponent;
import com.norlemex.estore.injector.modules.BuyStoreModule;
import com.norlemex.estore.listener.PopwindowSelect;
import com.norlemex.estore.module.base.ListNewFragment;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.home.search.SearchActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.utils.AddDataUtils;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.SizeUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.utils.popwindow.PopupWindosSelectType;
import com.norlemex.estore.utils.popwindow.PopupWindowUtils;
import com.norlemex.estore.view.RecycleViewDivider;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

/**
 * Binds its header views with ButterKnife and implements the contract callbacks the presenter
 * calls. It also listens for item child clicks from the list adapter and opens the clicked store's
 * details.
 */
public class BuyStoreFragment extends ListNewFragment<BuyStoreContract.Presenter,ProductPageAdapter> implements  BuyStoreContract.View, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.tv_customer)
    ImageView tvCustomer;
    @BindView(R.id.tv_search_key_word)
    TextView tvSearchKey;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_search)
    View viewSearch;
    @BindView(R.id.tv_categoy)
    TextView tvCategoy;
    @BindView(R.id.tv_type_store)
    TextView tvTypeStore;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_new)
    TextView tvNew;
    /**
     * The four dropdown adapters stay null until their dropdown is first opened in onClick, which
     * is why setPopwindosAdapter and serachStoreChageStatus check them for null.
     */
    private SelectPopwindowAdapter myShopSelelctShopTypePopwindowAdapter;
    private SelectPopwindowAdapter myTypeShopTypePopwindowAdapter;
    private SelectPopwindowAdapter myShopTypePopwindowAdapter;
    private SelectPopwindowAdapter myVeryNewShopTypePopwindowAdapter;

    /**
     * Holds the whole query state. serachStoreChageStatus replaces it with a new instance, so code
     * must read the field each time rather than keep its own reference.
     */
    private BuyShoreSearchBean mBuyShoreSearchBean = new BuyShoreSearchBean();
    private PopupWindowUtils popupWindowShopTypeUtils = new PopupWindowUtils();//店铺类别
    private PopupWindowUtils popupWindowVeryNewUtils = new PopupWindowUtils();//最新上架
    private PopupWindowUtils popupWindoTypeUtils = new PopupWindowUtils();//行业大分类别
    private PopupWindowUtils popupWindowShopSelelctUtils = new PopupWindowUtils();//店铺选择
    private PopupWindowUtils popupWindoFilterUtils = new PopupWindowUtils();//筛选
    private PopupWindosSelectType popwindowGridSelect=new PopupWindosSelectType();
    private int lightItem[] = new int[4];
    @BindView(R.id.fl_bg_grad)
    FrameLayout flBgGrad;
    @BindView(R.id.view_head)
    View viewHead;

    /**
     * Runs from 1 to 3 and equals the position in the store type list plus one. It picks which
     * option arrays, price bands and category fields apply.
     */
    private int storeType = 1; //默认天猫店铺 1 天猫 2 淘宝 3 其他
    private FlowLayoutManager flowLayoutManager = new FlowLayoutManager();//多个flowlayout
    private FlowLayoutManager flowLayoutManager1 = new FlowLayoutManager();//多个flowlayout
    private FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
    private List<String> storeTypeLists;
    /**
     * These constants tell setPopwindosAdapter which of a dropdown's lists to reload.
     */
    private static final int GUILD_TYPE = 1;
    private static final int STORE_TYPE = 2;
    private static final int FILTER_TYPE = 3;
    /**
     * Set to true when the store type changes. It is passed once to showMultPopwindon on the next
     * filter click and then cleared.
     */
    private boolean isRequest = false;//判断数据是否发生变化了

    /**
     * Holds the current multi-select options. Indices returned by multAdapter.getPostionNo() index
     * into this list, and it is replaced whenever the store type changes.
     */
    private List<BuyStoreFiltrateBean> buyStoreFiltrateBeans;
    private BuyStoreHelper buyStoreHelper;
    private PopupWindowUtils.MultAdapter multAdapter;
    private View headView;

    /**
     * One listener serves every dropdown; the type argument is the index given to showNewPopwindon
     * or showMultPopwindon in onClick.
     */
    private BuyStoreHelper.SelectListener mselect = new BuyStoreHelper.SelectListener() {
        // Built from AddDataUtils.addType() on the first industry pick and then reused for later
        // picks.
        private List<TypeBean> typeBeans;

        @Override
        public void selectType(int type, int postion, String serachKeyWords) {
            /*
             * 1 店铺类型切换
             * 2 最新上架排序
             * 3 行业分类
             * 4 店铺类别
             * 5 筛选
             * */
            switch (type) {
                // Store type switch. serachStoreChageStatus runs first and replaces the bean, so
                // the name and type set here land on the fresh bean. For example, position 1 gives
                // type 2.
                case 1:
                    serachStoreChageStatus(postion);
                    // The keyword is written only when it is non-empty. Otherwise the bean keeps
                    // the name that serachStoreChageStatus copied from a visible keyword view.
                    if (!TextUtils.isEmpty(serachKeyWords)) {
                        mBuyShoreSearchBean.setName(serachKeyWords);
                        mBuyShoreSearchBean.setType(postion + 1);
                    } else {
                        mBuyShoreSearchBean.setType(postion + 1);
                    }
                    break;
                // Sort order. Position 0 sends "4" and any other position sends itself, so
                // position 2 sends "2". The label then takes the adapter's text at the same
                // position.
                case 2:
                    if (postion == 0) {
                        mBuyShoreSearchBean.setOrderBy("4");
                    } else {
                        mBuyShoreSearchBean.setOrderBy(postion + "");
                    }
                    if (myVeryNewShopTypePopwindowAdapter != null) {
                        tvNew.setText(myVeryNewShopTypePopwindowAdapter.getData().get(postion));
                    }
                    break;
                // Industry. The brand id is cleared first, then matched by display name against
                // typeBeans. When no name matches, the id stays null.
                case 3:
                    Log.d("test", "postion:" + postion);
                    if (typeBeans == null) {
                        typeBeans = AddDataUtils.addType();
                    }
                    List<String> listType = myTypeShopTypePopwindowAdapter.getData();
                    mBuyShoreSearchBean.setBrandId(null);
                    for (TypeBean bean : typeBeans) {
                        if (bean.getTypeName().equals(listType.get(postion))) {
                            mBuyShoreSearchBean.setBrandId(bean.getTypeNum() + "");
                            break;
                        }
                    }
                    break;
                // Store category. The field and the offset depend on storeType, and position 0
                // always clears the value. For storeType 2, position 3 gives prop2 "4". For
                // storeType 1, position 3 gives prop4 "3". For storeType 3, position 5 gives
                // sptype "5" and position 7 gives "8".
                case 4:
                    if (storeType == 2) {
                        mBuyShoreSearchBean.setProp2(postion == 0 ? null : postion + 1 + "");
                    } else if (storeType == 1) {
                        mBuyShoreSearchBean.setProp4(postion == 0 ? null : postion + "");
                    } else if (storeType == 3) { //其他行业店铺
                        if (postion < 7) {
                            mBuyShoreSearchBean.setSptype(postion == 0 ? null : postion + "");
                        } else {
                            mBuyShoreSearchBean.setSptype((postion + 1) + "");
                        }
                    }
                    break;
                // Multi-select filter. clearFilter resets every group, then the flag of each
                // selected index is applied in turn. For example, with storeType 1 and flags "3"
                // and "12", the bean gets minPrice 30000, maxPrice 50000 and region "1".
                case 5:
                    if (multAdapter != null) {
                        int array[] = multAdapter.getPostionNo();
                        Log.d(TAG, "selectType: " + array.toString());
                        clearFilter();
                        for (int i = 0; i < array.length; i++) {
                            String flag = buyStoreFiltrateBeans.get(array[i]).getFlag();
                            Log.d("test", "flag：" + flag);
                            setFliterCondition(flag);
                        }
                    }
                    break;
            }

            // Every case ends here. The bean goes to the presenter and a refresh starts, so any
            // pick reloads the list, even an unchanged one.
            Log.d(TAG, "selectType: " + mBuyShoreSearchBean.getType());
            mPresenter.setmBuyShoreSearchBean(mBuyShoreSearchBean);
            mSwipeRefreshLayout.autoRefresh();
        }
    };

    public static BuyStoreFragment newInstance() {
        return new BuyStoreFragment();
    }

    /**
     * Builds the Dagger component from the application component and a module bound to this view,
     * then injects this fragment's dependencies.
     */
    @Override
    protected void initInjector() {
        DaggerBuyStoreComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .buyStoreModule(new BuyStoreModule(this))
                .build()
                .inject(this);
    }

    /**
     * Does nothing before initView has inflated the header.
     */
    @Override
    public void setFindStoreVisable(boolean isVisable) {
        if (headView!= null) {
            if (isVisable) {
                headView.setVisibility(View.VISIBLE);
            }else {
                headView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void scollByTop() {
        mRvList.scrollToPosition(0);
    }

    /**
     * UIUtils is first obtained here with the activity, before initView calls the no-argument
     * getInstance().
     */
    @Override
    protected int attachLayoutRes() {
        UIUtils.getInstance(getActivity());
        return R.layout.fragment_buy_store;
    }

    /**
     * Uses the same defaults that serachStoreChageStatus restores: type 1 and sort order "4".
     */
    @Override
    protected void initData() {
        mBuyShoreSearchBean.setType(1);
        mBuyShoreSearchBean.setOrderBy("4");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        super.initView();
        storeTypeLists = Arrays.asList(getResources().getStringArray(R.array.type_shore_select));
        // Draws a divider 0.5 dp thick between the rows.
        RecycleViewDivider divider=new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(0.5f), 0, 0, mActivity.getResources().getColor(R.color.line_e5e));
        mRvList.addItemDecoration(divider);
        mAdapter.setOnItemChildClickListener(this);
        // Sets tvCustomer's size and its top and right margins. The later setHeightWidht call
        // replaces the width and height but keeps these margins.
        setHeightMargin(tvCustomer, 41, 36, 0, 24);
        setHeight(viewSearch, 60, 54);
        setHeight(tvSearchKey, 46, 0);
        ViewCalculateUtil.setTextSize(tvSearchKey, 24);
        tvSearchKey.setPadding(UIUtils.getInstance().getWidth(24), 0, UIUtils.getInstance().getWidth(24), 0);
        tvSearchKey.setCompoundDrawablePadding(UIUtils.getInstance().getWidth(9));
        setHeight(view3, 16, 0);
        setHeight(tvCategoy, 66, 0);
        setHeight(tvStoreType, 66, 0);
        setHeight(tvFilter, 66, 0);
        setHeight(viewHead, 1, 15);
        setHeightWidht(tvCustomer, 35, 31);
        ViewCalculateUtil.setViewConstraintMarginLayoutParam(tvNew, 0, 0, 24, 0);
        mRvList.setBackgroundColor(getResources().getColor(R.color.white));
        // On ACTION_DOWN, a touch within the rightmost 50 scaled units of the keyword view clears
        // the keyword. Returning true consumes every touch, so this view reacts only through this
        // listener.
        tvSearchKey.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() > v.getWidth() - UIUtils.getInstance().getWidth(50)) {
                        clearSearchKeyWords();
                    }
                }
                return true;
            }
        });

        // The header is inflated without a parent. It is added after any headers already present,
        // at index getHeaderLayoutCount().
        headView = getLayoutInflater().inflate(R.layout.include_head_item,null);
        mAdapter.addHeaderView(headView,mAdapter.getHeaderLayoutCount());
        // nothing found shows the empty view, with this header above it
        mAdapter.setHeaderAndEmpty(true);
        // The find-store button in the header opens HelpFindStoreActivity.
        headView.findViewById(R.id.tv_find_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpFindStoreActivity.start(getContext());
            }
        });
    }

    //清除关键字
    public void clearSearchKeyWords() {
        // Only clears the bean's name; no refresh starts here. The keyword view becomes INVISIBLE,
        // which lets a tv_search click open the search screen again.
        mBuyShoreSearchBean.setName(null);
        tvSearchKey.setVisibility(View.INVISIBLE);
        tvSearch.setText(getResources().getString(R.string.main_home_search_desc));
    }

    /**
     * The view's parent must be a ConstraintLayout, or the cast throws. Both values are scaled
     * through UIUtils before they are applied.
     */
    public void setHeight(View view, int heightPX, int marginTop) {
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        linearParams.topMargin = UIUtils.getInstance(getActivity()).getHeight(marginTop);
        linearParams.height = UIUtils.getInstance(getActivity()).getHeight(heightPX);
        view.setLayoutParams(linearParams);
    }

    /**
     * Scales the width and right margin with getWidth and the height and top margin with
     * getHeight.
     */
    public void setHeightMargin(View view, int widthPX,int heightPX, int marginTop, int marginRight) {
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        linearParams.topMargin = UIUtils.getInstance(getActivity()).getHeight(marginTop);
        linearParams.height = UIUtils.getInstance().getHeight(heightPX);
        linearParams.rightMargin = UIUtils.getInstance().getWidth(marginRight);
        linearParams.width = UIUtils.getInstance(getActivity()).getWidth(widthPX);
        view.setLayoutParams(linearParams);
    }

    /**
     * The width is scaled with getHeight as well as the height, so both sides use the same
     * vertical factor.
     */
    public void setHeightWidht(View view, int widthPX,int heightPX) {
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        linearParams.width = UIUtils.getInstance(getActivity()).getHeight(widthPX);
        linearParams.height = UIUtils.getInstance(getActivity()).getHeight(heightPX);
        view.setLayoutParams(linearParams);
    }

    /**
     * Starts with the filter options for storeType 1, matching the default store type. It links
     * multAdapter to popwindowGridSelect.fileterNew, then loads the first page.
     */
    @Override
    protected void loadData() {
        buyStoreHelper = new BuyStoreHelper();
        buyStoreFiltrateBeans = buyStoreHelper.addFilterTaobaoTmailData();
        multAdapter = new PopupWindowUtils.MultAdapter(buyStoreFiltrateBeans);
        multAdapter.setmPopwindowSelect(popwindowGridSelect.fileterNew);
        refreshData();
    }

    public void refreshData() {
        mSwipeRefreshLayout.autoRefresh();
    }

    /**
     * Maps the current store type label to its position: 0, 1 or 2 for the three known labels. Any
     * other text selects position 0.
     */
    public void setAdateSelect(String itemselec, SelectPopwindowAdapter storeTypePopwindowAdapter) {
        int postion = 0;
        switch (itemselec) {
            case "天猫店铺":
                postion = 0;
                break;
            case "淘宝店铺":
                postion = 1;
                break;
            case "其他店铺":
                postion = 2;
                break;
        }
        storeTypePopwindowAdapter.setSelectPostion(postion);
    }


    @OnClick({R.id.tv_customer, R.id.tv_search, R.id.tv_store_type, R.id.tv_type_store, R.id.tv_categoy, R.id.tv_new, R.id.tv_filter})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_customer:
                mActivity.addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
            case R.id.tv_search:
                //跳转到搜索界面
                if (tvSearchKey != null && (tvSearchKey.getVisibility() == View.INVISIBLE || tvSearchKey.getVisibility() == View.GONE)) {
                    SearchActivity.start(getActivity());
                }
                break;
            case R.id.tv_type_store:
                //店铺类型
                if (myShopTypePopwindowAdapter == null) {
                    myShopTypePopwindowAdapter = new SelectPopwindowAdapter(storeTypeLists, false);
                }
                //设置默认选中
                setAdateSelect(tvTypeStore.getText().toString().trim(), myShopTypePopwindowAdapter);
                // Index 1 routes the choice to case 1 of mselect.
                buyStoreHelper.showNewPopwindon(tvTypeStore, false, getResources().getDimensionPixelSize(R.dimen.qb_px_130), 0, 0, myShopTypePopwindowAdapter, popupWindowShopSelelctUtils,new LinearLayoutManager(getActivity()), 1, mselect,popwindowGridSelect.showHorizontalPopWindowsTextSize14 , new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (tvTypeStore != null) {
                            DrawableImageUtils.setImageRight(tvTypeStore, getContext(), R.drawable.arrow_head_down);
                        }
                        tvTypeStore.setTextColor(getResources().getColor(R.color.text_666));
                    }
                });
                break;
            case R.id.tv_new:
                //默认最新上架
                setBgVisibility(true);
                if (myVeryNewShopTypePopwindowAdapter == null) {
                    myVeryNewShopTypePopwindowAdapter = new SelectPopwindowAdapter(Arrays.asList(getResources().getStringArray(R.array.type_shore_new)), false);
                }

                buyStoreHelper.showNewPopwindon(tvNew, true, -1, 0, 0, myVeryNewShopTypePopwindowAdapter, popupWindowVeryNewUtils, new LinearLayoutManager(getActivity()), 2, mselect,popwindowGridSelect.showHorizontalPopWindowsTextSize14, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //弹出框消失时隐藏背景遮罩
                        setBgVisibility(false);
                        if (tvNew != null) {
                            DrawableImageUtils.setImageRight(tvNew, getContext(), R.drawable.arrow_head_down);
                        }
                        // A true tag, as set by setDefaultPop, gives text_666. A false or absent
                        // tag gives text_ff6.
                        Boolean isSelect = tvNew.getTag() != null ? (Boolean) tvNew.getTag() : false;
                        tvNew.setTextColor(getContext().getResources().getColor(isSelect ? R.color.text_666 : R.color.text_ff6));
                    }
                });
                break;
            case R.id.tv_categoy:
                //行业分类
                setBgVisibility(true);
                // On first creation, the default list is replaced at once with the list for the
                // current storeType.
                if (myTypeShopTypePopwindowAdapter == null) {
                    myTypeShopTypePopwindowAdapter = new SelectPopwindowAdapter(Arrays.asList(getResources().getStringArray(R.array.industry_classify_tmail)), true);
                    setPopwindosAdapter(myTypeShopTypePopwindowAdapter, storeType, GUILD_TYPE);
                }
                // Uses a flow layout, with the two scaled spacing values passed to the helper.
                buyStoreHelper.showNewPopwindon(tvCategoy, true, -1, UIUtils.getInstance(getContext()).getHeight(18), UIUtils.getInstance(getContext()).getHeight(11), myTypeShopTypePopwindowAdapter, popupWindoTypeUtils, flowLayoutManager1, 3, mselect, popwindowGridSelect.popwindowLinerSelect, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        setBgVisibility(false);
                        if (tvCategoy != null) {
                            DrawableImageUtils.setImageRight(tvCategoy, getContext(), R.drawable.arrow_head_down);
                            Boolean isSelect = tvCategoy.getTag() != null ? (Boolean) tvCategoy.getTag() : false;

                            tvCategoy.setTextColor(getContext().getResources().getColor(isSelect ? R.color.text_666 :R.color.text_ff6 ));
                        }
                    }
                });
                break;
            case R.id.tv_store_type:
                //店铺类别
                setBgVisibility(true);
                // The list given to the constructor is replaced right away by setPopwindosAdapter
                // with the category list for the current storeType.
                if (myShopSelelctShopTypePopwindowAdapter == null) {
                    myShopSelelctShopTypePopwindowAdapter = new SelectPopwindowAdapter(Arrays.asList(getResources().getStringArray(R.array.type_shore_new)), false);
                    setPopwindosAdapter(myShopSelelctShopTypePopwindowAdapter, storeType, STORE_TYPE);
                }
                RecyclerView.LayoutManager layoutManager;
                PopwindowSelect popwindowSelect;
                // Store type 3 shows its categories in a flow layout with multi-select turned on.
                // The other store types use a linear, single-select list.
                if (storeType == 3) {
                    layoutManager = flowLayoutManager2;
                    popwindowSelect = popwindowGridSelect.popwindowLinerSelect;
                    myShopSelelctShopTypePopwindowAdapter.setMulter(true);
                } else {
                    layoutManager = new LinearLayoutManager(getActivity());
                    popwindowSelect = popwindowGridSelect.showHorizontalPopWindowsTextSize14;
                    myShopSelelctShopTypePopwindowAdapter.setMulter(false);
                }
                buyStoreHelper.showNewPopwindon(tvStoreType, true, -1, 0, 0, myShopSelelctShopTypePopwindowAdapter, popupWindowShopTypeUtils, layoutManager, 4, mselect, popwindowSelect, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setBgVisibility(false);
                        if (tvStoreType != null) {
                            DrawableImageUtils.setImageRight(tvStoreType, getContext(), R.drawable.arrow_head_down);
                            Boolean isSelect = tvStoreType.getTag() != null ? (Boolean) tvStoreType.getTag() : false;

                            tvStoreType.setTextColor(getContext().getResources().getColor(isSelect ? R.color.text_666 : R.color.text_ff6));
                        }
                    }
                });
                break;
            case R.id.tv_filter:
                //筛选
                buyStoreHelper.showMultPopwindon(isRequest, tvFilter, -1, popupWindoFilterUtils, multAdapter, flowLayoutManager, buyStoreFiltrateBeans, 5, mselect, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (tvFilter != null) {
                            DrawableImageUtils.setImageRight(tvFilter, getContext(), R.drawable.arrow_head_down);
                            // The filter tag has the opposite meaning from the other labels. True
                            // gives text_ff6, while false, set by setDefaultPop, or an absent tag
                            // gives text_666.
                            if (tvFilter.getTag() != null) {
                                Boolean isSelect = (Boolean) tvFilter.getTag();
                                tvFilter.setTextColor(getContext().getResources().getColor(isSelect ? R.color.text_ff6 : R.color.text_666));
                            } else {
                                tvFilter.setTextColor(getContext().getResources().getColor(R.color.text_666));
                            }
                        }
                    }
                });
                isRequest = false;
                break;
        }
    }

    /**
     * Casts the host to MainActivity, so it works only while the fragment sits in that activity.
     */
    public void setBgVisibility(boolean isFrazz) {
        flBgGrad.setVisibility(isFrazz ? View.VISIBLE : View.GONE);
        ((MainActivity) getActivity()).setBgVisibility(isFrazz);
    }

    /**
     * setDefaultPop runs on every call, so each reload also resets the label texts, colours and
     * tags. For FILTER_TYPE, the six-slot position array is replaced with zeros before the new
     * options are set.
     */
    public void setPopwindosAdapter(BaseQuickAdapter baseQuickAdapter, int storeType, int type) {

        setDefaultPop();
        switch (storeType) {
            case 1:
                if (baseQuickAdapter != null) {

                    if (type == GUILD_TYPE) {
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.industry_classify_tmail)));
                    } else if(type==STORE_TYPE){
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.type_shore_tamil_type)));
                    }
                    else if (type == FILTER_TYPE) {
                        buyStoreFiltrateBeans = buyStoreHelper.addFilterTaobaoTmailData();
                        multAdapter.setPostionNo(new int[6]);
                        multAdapter.setNewData(buyStoreFiltrateBeans);
                    }
                }
                break;
            case 2:
                if (baseQuickAdapter != null) {
                    if (type == GUILD_TYPE) {
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.industry_classify_taobao)));
                    }else if(type==STORE_TYPE){
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.type_shore_taobao_type)));
                    }
                }
                // The adapter passed for FILTER_TYPE is multAdapter, so testing multAdapter here
                // guards the same object the other branches test.
                if (type == FILTER_TYPE && multAdapter != null) {
                    buyStoreFiltrateBeans = buyStoreHelper.addFilterTbData();
                    multAdapter.setPostionNo(new int[6]);
                    multAdapter.setNewData(buyStoreFiltrateBeans);
                }

                break;
            case 3:
                if (baseQuickAdapter != null) {
                    if (type == GUILD_TYPE) {
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.industry_classify_othre)));
                    }else if(type==STORE_TYPE){
                        baseQuickAdapter.setNewData(Arrays.asList(getResources().getStringArray(R.array.type_shore_other_type)));
                    }else if (type == FILTER_TYPE) {
                        buyStoreFiltrateBeans = buyStoreHelper.addFilterOtherData();
                        multAdapter.setPostionNo(new int[6]);
                        multAdapter.setNewData(buyStoreFiltrateBeans);
                    }
                }

                break;
        }
    }

    /**
     * Takes a 0-based position; for example, 2 gives storeType 3. The order matters: the lists are
     * reloaded and the selections reset, then a new bean is built, which copies the keyword if it
     * is visible. Last, the labels are updated and isRequest is marked.
     */
    public void serachStoreChageStatus(int type) {
        storeType = type + 1;
        //店铺类别
        setPopwindosAdapter(myShopSelelctShopTypePopwindowAdapter, storeType, STORE_TYPE);
        //行业大分类
        setPopwindosAdapter(myTypeShopTypePopwindowAdapter, storeType, GUILD_TYPE);
        //筛选
        setPopwindosAdapter(multAdapter,storeType,FILTER_TYPE);

        if (myShopSelelctShopTypePopwindowAdapter != null) {
            myShopSelelctShopTypePopwindowAdapter.setSelectPostion(0);
        }
        if (myTypeShopTypePopwindowAdapter != null) {
            myTypeShopTypePopwindowAdapter.setSelectPostion(0);
        }
        if (myVeryNewShopTypePopwindowAdapter != null) {
            myVeryNewShopTypePopwindowAdapter.setSelectPostion(0);
        }
        mBuyShoreSearchBean = new BuyShoreSearchBean();

        mBuyShoreSearchBean.setType(storeType);
        mBuyShoreSearchBean.setOrderBy("4");
        if (tvSearchKey.getVisibility() == View.VISIBLE) {
            mBuyShoreSearchBean.setName(tvSearchKey.getText().toString().trim());
        }
        tvTypeStore.setText(storeTypeLists.get(type));
        // Position 1, which is storeType 2, gets the grade heading; the other positions get the
        // store category label.
        if (type != 1) {
            tvStoreType.setText(getResources().getString(R.string.main_home_buy_store_type));
        } else {
            tvStoreType.setText(getResources().getString(R.string.main_home_buy_store_grade_head));

        }

        isRequest = true;
    }

    /**
     * The tags set here are read by the onDismiss handlers to choose each label's colour after its
     * dropdown closes.
     */
    public void setDefaultPop() {
        tvNew.setText("最新上架");
        tvNew.setTextColor(getResources().getColor(R.color.text_666));
        tvNew.setTag(true);

        tvCategoy.setTextColor(getResources().getColor(R.color.text_666));
        tvCategoy.setTag(true);
        tvStoreType.setTextColor(getResources().getColor(R.color.text_666));
        tvStoreType.setTag(true);
        tvFilter.setTextColor(getResources().getColor(R.color.text_666));
        tvFilter.setTag(false);

    }

    /*
     * is_ybnsr  一般纳税人
     * sbzr      食保责任
     * is_take   自提
     * */
    public void clearFilter() {
        setFliterCondition("1");
        setFliterCondition("9");
        setFliterCondition("19");
        setFliterCondition("23");
        setFliterCondition("27");
        setFliterCondition("31");
    }

    /**
     * An unknown flag, such as "8", changes nothing. The price bands depend on storeType: flag "3"
     * gives 10000–30000 for storeType 2 and 30000–50000 otherwise.
     */
    public void setFliterCondition(String value) {
        switch (value) {
            case "1":
                //不限
                mBuyShoreSearchBean.setMinPrice(null);
                mBuyShoreSearchBean.setMaxPrice(null);
                break;
            case "2":
                //价格范围
                if (storeType == 2) {
                    mBuyShoreSearchBean.setMaxPrice("10000");
                } else {
                    mBuyShoreSearchBean.setMinPrice("0");
                    mBuyShoreSearchBean.setMaxPrice("30000");
                }
                break;
            case "3":
                //价格范围
                if (storeType == 2) {
                    mBuyShoreSearchBean.setMinPrice("10000");
                    mBuyShoreSearchBean.setMaxPrice("30000");
                } else {
                    mBuyShoreSearchBean.setMinPrice("30000");
                    mBuyShoreSearchBean.setMaxPrice("50000");
                }
                break;
            case "4":
                //价格范围
                if (storeType == 2) {
                    mBuyShoreSearchBean.setMinPrice("30000");
                    mBuyShoreSearchBean.setMaxPrice("50000");
                } else {
                    mBuyShoreSearchBean.setMinPrice("50000");
                    mBuyShoreSearchBean.setMaxPrice("100000");
                }
                break;
            case "5":
                //价格范围
                if (storeType == 2) {
                    mBuyShoreSearchBean.setMinPrice("50000");
                    mBuyShoreSearchBean.setMaxPrice("100000");
                } else {
                    mBuyShoreSearchBean.setMinPrice("100000");
                    mBuyShoreSearchBean.setMaxPrice("200000");
                }
                break;
            case "6":
                //价格范围
                if (storeType == 2) {
                    mBuyShoreSearchBean.setMinPrice("100000");
                } else {
                    mBuyShoreSearchBean.setMinPrice("200000");
                    mBuyShoreSearchBean.setMaxPrice("300000");
                }
                break;
            case "7":
                //价格范围
                mBuyShoreSearchBean.setMinPrice("300000");
                mBuyShoreSearchBean.setMaxPrice(null);
                break;
            // Flag 9 clears the region. Flags 10 to 18 each set one fixed region code.
            case "9":
                mBuyShoreSearchBean.setRegion(null);
                break;
            case "10":

                mBuyShoreSearchBean.setRegion("4");
                break;
            case "11":

                mBuyShoreSearchBean.setRegion("7");
                break;
            case "12":

                mBuyShoreSearchBean.setRegion("1");
                break;
            case "13":

                mBuyShoreSearchBean.setRegion("3");
                break;
            case "14":

                mBuyShoreSearchBean.setRegion("6");
                break;
            case "15":

                mBuyShoreSearchBean.setRegion("5");
                break;
            case "16":
                mBuyShoreSearchBean.setRegion("8");
                break;
            case "17":
                mBuyShoreSearchBean.setRegion("2");
                break;
            case "18":

                mBuyShoreSearchBean.setRegion("9");
                break;
            // Flag 19 falls through to 20, so both clear the field; 23/24, 27/28 and 31/32 work
            // the same way.
            case "19":
                //是否一般纳税人
            case "20":
                mBuyShoreSearchBean.setIs_ybnsr(null);
                break;
            case "21":
                mBuyShoreSearchBean.setIs_ybnsr("1");
                break;
            case "22":
                mBuyShoreSearchBean.setIs_ybnsr("2");
                break;
            case "23":
                //是否赊销
            case "24":
                mBuyShoreSearchBean.setProp5(null);
                break;
            case "25":
                mBuyShoreSearchBean.setProp5("1");
                break;
            case "26":
                mBuyShoreSearchBean.setProp5("2");
                break;
            case "27":
                //是否自提
            case "28":
                mBuyShoreSearchBean.setIs_take(null);
                break;
            case "29":
                mBuyShoreSearchBean.setIs_take("1");
                break;
            case "30":
                mBuyShoreSearchBean.setIs_take("2");
                break;

            case "31":
                //是否食品责任
            case "32":
                mBuyShoreSearchBean.setSbzr(null);
                break;
            case "33":
                mBuyShoreSearchBean.setSbzr("1");
                break;
            case "34":
                mBuyShoreSearchBean.setSbzr("2");
                break;

        }
    }

    /**
     * Only the search keyword event is handled. Its store type is 1-based, so it is lowered by one
     * for mselect's case 1, which raises it back and refreshes the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }

        if (EventTag.serachKeyWords.equals(event.getEventTag())) {
            SearchRequestBean searchRequestBean = (SearchRequestBean) event.getObject();
            // A null keyword leaves the labels as they are, but the store type switch and refresh
            // still run.
            if (searchRequestBean.getSerachKeyWords() != null) {
                tvSearchKey.setText(searchRequestBean.getSerachKeyWords());
                tvSearchKey.setVisibility(View.VISIBLE);
                tvSearch.setText("");
            }
            StatusBarCompat.changeToLightStatusBar(getActivity());
            mselect.selectType(1, searchRequestBean.getStoreType() - 1, searchRequestBean.getSerachKeyWords());
            setDefaultPop();


        }
    }

    /**
     * Returning true opts this fragment into the base class's pull-to-refresh handling.
     */
    @Override
    protected boolean enableRefresh() {
        return true;
    }

    /**
     * Returning true opts this fragment into the base class's event bus handling, which onEvent
     * relies on.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * A status of -1 shows the find-store header. Other statuses leave its visibility unchanged.
     */
    @Override
    public void getDefaultProductSuceess(BuyCarProductListBean o) {
        if (o.getStatus()==-1) {
            setFindStoreVisable(true);
        }
    }

    /**
     * The position indexes adapter.getData(), which holds no header rows. The item is cast to
     * ListBean, and its product id is passed as a string to the details screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BuyCarProductListBean.PaginationBean.ListBean listBean = (BuyCarProductListBean.PaginationBean.ListBean) adapter.getData().get(position);
        StoreDetailsActivity.start(getActivity(), listBean.getProductId() + "");
    }

    private void hideOrShowInitView(boolean flag) {
    }

}

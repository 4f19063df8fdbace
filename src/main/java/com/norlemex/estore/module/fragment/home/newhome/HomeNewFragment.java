/*
 * Builds the store home screen as one RecyclerView split into stacked sections: a banner with a
 * scrolling headline strip, a five-column menu grid, a list header and, once products arrive, a
 * product list and a footer. Loading runs through the injected presenter. loadData asks for
 * articles, getArticleSuceess stores their titles for the headline strip and then asks for default
 * products, and getDefaultProductSuceess ends any pull-to-refresh and fills the product list.
 * While the list scrolls, the position of the banner row decides whether the top search bar shows
 * and whether the header icons, text and status bar are drawn white or black. Clicks from the
 * banner, menu and footer sections go through one shared listener that switches on view id.
 */
package com.norlemex.estore.module.fragment.home.newhome;

import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.BaseDelegeteAdapter;
import com.norlemex.estore.adapter.BaseListDelegeteAdapter;
import com.norlemex.estore.data.bean.ArticleBean;
import com.norlemex.estore.data.bean.BuyCarProductListBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.data.request.SearchRequestBean;
import com.norlemex.estore.dialog.DialogCallPhoneFragment;
import com.norlemex.estore.glide.GlideImageLoader;
import com.norlemex.estore.injector.components.DaggerHomeNewComponent;
import com.norlemex.estore.injector.modules.HomeNewModule;
import com.norlemex.estore.listener.ScrollInterface;
import com.norlemex.estore.module.base.BaseFragment;
import com.norlemex.estore.module.home.helpfindstore.HelpFindStoreActivity;
import com.norlemex.estore.module.home.locationh5.H5LocationActivity;
import com.norlemex.estore.module.home.replaceinducted.ReplaceInductedActivity;
import com.norlemex.estore.module.home.search.SearchActivity;
import com.norlemex.estore.module.home.storedetails.StoreDetailsActivity;
import com.norlemex.estore.module.main.MainActivity;
import com.norlemex.estore.utils.DrawableImageUtils;
import com.norlemex.estore.utils.ImageChageColourUtils;
import com.norlemex.estore.utils.UIUtils;
import com.norlemex.estore.utils.ViewCalculateUtil;
import com.norlemex.estore.view.CustomRefreshHeader;
import com.norlemex.estore.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeNewFragment extends BaseFragment implements HomeNewContract.View {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_head_search)
    LinearLayout llHeadSearch;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @Inject
    HomeNewContract.Presenter mPresenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter delegateAdapter;
    private Banner mBanner;
    /**
     * Last measured height of the banner row, refreshed on each computerAlpha call.
     */
    private int height;
    /**
     * Banner slides, passed in this order to the banner on every bind of the banner section.
     */
    private Integer[] images = {
            R.drawable.banner1,
            R.drawable.banner2,R.drawable.banner3
    };
    /**
     * Top icons for the menu grid, indexed by the same position as meunStr; the grid has
     * meunStr.length cells, so the string array may hold at most these five entries.
     */
    private Integer[] meunImg={R.drawable.button_1,R.drawable.button_2,R.drawable.button_3,R.drawable.button_4,R.drawable.button_5};
    /**
     * Filled from the home_meun string array in initView, before initRv reads its length.
     */
    private String[] meunStr=null;
    /**
     * Banner row view, found by its ll_banner id among the list's attached children; the scroll
     * listener and computerAlpha read its top to choose the header styling.
     */
    private LinearLayout mLinearLayout;
    /**
     * True while the banner row's top is exactly zero and the header is drawn white; exposed
     * through getHomeWhite.
     */
    private boolean isHomeWhite=true;
    /**
     * Product list section, created on the first product result and reused for later ones.
     */
    private BaseListDelegeteAdapter baseListDelegeteAdapter;
    private MarqueeView marqueeView;
    /**
     * Sections handed to delegateAdapter, in the order they appear on screen: banner, menu and
     * header first, then the product list and footer once they are appended.
     */
    private List<DelegateAdapter.Adapter> baseDelegeteAdapters;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Footer with the more button; built in initRv but added only after the product section, so it
     * stays last.
     */
    private BaseDelegeteAdapter botomAdapter;
    private CustomRefreshHeader customRefreshHeader;


    public static HomeNewFragment newInstance() {
        HomeNewFragment fragment = new HomeNewFragment();
        return fragment;
    }

    @Override
    protected void initInjector() {
        DaggerHomeNewComponent.builder().applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .homeNewModule(new HomeNewModule(this))
                .build().inject(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Sets up the UIUtils singleton with this context before any view is sized; the later
        // UIUtils.getInstance() calls without a context rely on it.
        UIUtils.getInstance(getContext());
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initView() {
        // Must run before initRv, which sizes the menu grid from meunStr.length.
        meunStr=getResources().getStringArray(R.array.home_meun);
        initUI();
        initRv();
        initScorllListener();
    }
    /**
     * The search view opens the search screen; the customer view shows the call-phone dialog
     * through the host activity.
     */
    @OnClick({R.id.tv_search, R.id.tv_customer})
    public void startAc(View view){
        switch (view.getId()) {
            case R.id.tv_search:
                SearchActivity.start(getActivity());
                break;
            case R.id.tv_customer:
                mActivity.addFragment(DialogCallPhoneFragment.newInstance("1"));
                break;
        }
    }
    /**
     * Restyles the fixed header on every scroll of rvList from the banner row's top. A positive
     * top hides the search bar; zero or negative shows it. Any nonzero top gives dark icons and
     * text, a grey search field and an opaque bar. A top of exactly zero gives white styling with
     * the bar alpha taken from computerAlpha.
     */
    private void initScorllListener() {
        rvList.setmScrollInterface(new ScrollInterface() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only searched while the banner row is unknown, and only among the views attached
                // at this moment; if several match, the last one wins.
                if (mLinearLayout==null) {
                    int childCount = rvList.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = rvList.getChildAt(i);
                        if (childAt.getId() == R.id.ll_banner) {
                            mLinearLayout = (LinearLayout) childAt;
                        }
                    }
                }
                int alpha = computerAlpha();
                if (mLinearLayout.getTop()>0){
                    llHeadSearch.setVisibility(View.INVISIBLE);
                }else{
                    llHeadSearch.setVisibility(View.VISIBLE);
                }
                if (mLinearLayout.getTop()!=0){
                    ((MainActivity)getActivity()).setStatusBarUi(false,true,true);
                    ImageChageColourUtils.changeImageViewColors(ivLogo, Color.BLACK);
                    tvCustomer.setTextColor(Color.BLACK);
                    ImageChageColourUtils.changeTextViewColors(tvCustomer, Color.BLACK);
                    // mutate() gives this view's background its own state, so the tint is not
                    // shared by other views that use the same drawable resource.
                    tvSearch.getBackground().mutate().setTint(getResources().getColor(R.color.bg_f2f));
                    isHomeWhite=false;
                    llHeadSearch.getBackground().mutate().setAlpha(255);

                }else {
                    ((MainActivity)getActivity()).setStatusBarUi(false,false,true);
                    ImageChageColourUtils.changeImageViewColors(ivLogo, Color.WHITE);
                    tvCustomer.setTextColor(Color.WHITE);
                    ImageChageColourUtils.changeTextViewColors(tvCustomer, Color.WHITE);
                    tvSearch.getBackground().mutate().setTint(Color.WHITE);
                    isHomeWhite=true;

                    // The top is 0 on this branch, so computerAlpha returns 0 and the bar
                    // background is fully transparent over the banner.
                    llHeadSearch.getBackground().mutate().setAlpha(alpha);
                }
            }

            @Override
            public void isPress(boolean isPress) {
            }
        });
    }
    /**
     * Turns how far the banner row has moved above the list's top into an alpha from 0 to 255: the
     * absolute top is capped at the row height and scaled. For a 400 px row with top -100, 100 /
     * 400 * 255 = 63.75, truncated to 63; at -400 or beyond it is 255. Returns 0 while the row is
     * unknown.
     */
    public int computerAlpha(){
        int alpha=0;
        if(mLinearLayout!=null){
            height = mLinearLayout.getHeight();
            int top = Math.abs(mLinearLayout.getTop());
            top=top>=height?height:top;
            alpha = (int) (1.0f * top / height*255);
        }
        return alpha;
    }

    /**
     * Reports the styling last applied by the scroll listener; true until a scroll sees a nonzero
     * banner top.
     */
    public boolean getHomeWhite(){
        return  isHomeWhite;
    }
    /**
     * Wires the section adapters to a VirtualLayoutManager through one DelegateAdapter. Only the
     * banner, menu and header sections are added here; the product list and footer wait for
     * product data.
     */
    private void  initRv(){
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        rvList.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        rvList.setRecycledViewPool(viewPool);
        // Keeps up to 10 spare views of type 0 in the shared pool instead of the default 5.
        viewPool.setMaxRecycledViews(0, 10);
        // Single-item section. Each bind sets up the banner again and restarts the headline strip
        // from the current messages list, so calling notifyDataSetChanged after new articles is
        // what refreshes the headlines.
        BaseDelegeteAdapter bannerAdapter=new BaseDelegeteAdapter(getActivity(),new LinearLayoutHelper(),1, R.layout.vlayout_banner) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                mBanner = holder.getView(R.id.banner);
                mBanner.setImageLoader(new GlideImageLoader());

                mBanner.setImages(Arrays.asList(images));
                //指示器居中
                mBanner.setIndicatorGravity(Gravity.CENTER);
                //banner设置方法全部调用完毕时最后调用
                mBanner.start();
                marqueeView = holder.getView(R.id.marqueeView);
                marqueeView.startWithList(messages);
                marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        // Ignores taps when no articles have loaded or no article exists at the
                        // tapped position; otherwise it opens H5LocationActivity with that
                        // article's content and title.
                        if (bean==null||bean.getPagination().getList().size()<=position){
                            return;
                        }
                        H5LocationActivity.start(getActivity(),bean.getPagination().getList().get(position).getArticleContent(),bean.getPagination().getList().get(position).getTitle());
                    }
                });
                ImageView ivLeft = holder.getView(R.id.iv_left_banner);
                ImageView ivRight = holder.getView(R.id.iv_right_banner);
                ImageView ivInfo = holder.getView(R.id.iv_info);
                ivLeft.setImageResource(R.drawable.banner_right);
                ivRight.setImageResource(R.drawable.banner_left);
                ViewCalculateUtil.setViewLayoutParam(ivLeft, 386, 207, 0, 0, 0, 0);
                ViewCalculateUtil.setViewLayoutParam(ivRight, 386, 207, 0, 0, 0, 0);
                ViewCalculateUtil.setViewLinearLayoutParam(ivInfo, 103, 20, 0, 0, 21, 0);
                ivLeft.setPadding(-UIUtils.getInstance().getWidth(10),0,0,0);
                ivRight.setPadding(0,0,-UIUtils.getInstance().getWidth(10),0);
                // Both side images share mOnClick, which switches the main page according to which
                // image was tapped.
                ivLeft.setOnClickListener(mOnClick);
                ivRight.setOnClickListener(mOnClick);
                super.onBindViewHolder(holder, position);
            }
        };
        // Five columns, so the five menu cells fill one row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
        // One cell per menu label; position indexes both meunStr and meunImg. Every cell has the
        // id iv_item_1, so mOnClick tells the cells apart by their text.
        BaseDelegeteAdapter menuAdapter=new BaseDelegeteAdapter(getActivity(),gridLayoutHelper,meunStr.length, R.layout.vlayout_menu) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                TextView headIv = holder.getView(R.id.iv_item_1);
                headIv.setText(meunStr[position]);
                ViewCalculateUtil.setTextSize(headIv, 24);
                DrawableImageUtils.setImageTop(headIv, getContext(), meunImg[position]);
                headIv.setOnClickListener(mOnClick);
                super.onBindViewHolder(holder, position);
            }
        };
        // Single-item list header whose bind only sizes its two views.
        BaseDelegeteAdapter headAdapter=new BaseDelegeteAdapter(getActivity(),new LinearLayoutHelper(),1, R.layout.vlayout_head_list) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ImageView headIv = holder.getView(R.id.iv_every_day);
                View headView = holder.getView(R.id.view_head);
                ViewCalculateUtil.setViewLinearLayoutParam(headView, -1, 15, 60, 54, 0, 0);
                ViewCalculateUtil.setViewLinearLayoutParam(headIv, -1, 34, 0, 0, 0, 0);
                super.onBindViewHolder(holder, position);
            }
        };
        // Footer whose more image posts the same search event as the menu label mapped to type 1.
        botomAdapter=new BaseDelegeteAdapter(getActivity(),new LinearLayoutHelper(),1, R.layout.vlayout_bottom) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                holder.getView(R.id.iv_more).setOnClickListener(mOnClick);
                super.onBindViewHolder(holder, position);
            }
        };


        baseDelegeteAdapters=new ArrayList<>();
        baseDelegeteAdapters.add(bannerAdapter);
        baseDelegeteAdapters.add(menuAdapter);
        baseDelegeteAdapters.add(headAdapter);
        // Passing false stops the sections from sharing view types, so each section's views stay
        // separate in the pool.
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        delegateAdapter.addAdapters(baseDelegeteAdapters);
        rvList.setAdapter(delegateAdapter);

    }

    /**
     * Styles the customer button and installs the pull-to-refresh header. A pull requests both
     * articles and default products, and getDefaultProductSuceess ends the refresh.
     */
    private void initUI() {
        ViewCalculateUtil.setViewLinearLayoutParam(tvCustomer, -2, -2, 0, 0, 28, 26);
        DrawableImageUtils.setImageTop(tvCustomer, getContext(), R.drawable.customer_service_w, UIUtils.getInstance().getWidth(35), UIUtils.getInstance().getHeight(31));
        ViewCalculateUtil.setTextSize(tvCustomer, 18);
        tvCustomer.setCompoundDrawablePadding(UIUtils.getInstance().getHeight(5));
        customRefreshHeader = new CustomRefreshHeader(getActivity(), getResources().getColor(R.color.white));
        refreshLayout.setRefreshHeader(customRefreshHeader).setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshlayout) {
                mPresenter.getArticle();
                mPresenter.getDefaultProduct();
            }
        });
        // Deferred with post, so the header gets llHeadSearch after the current setup work on the
        // main thread has finished.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (customRefreshHeader!=null){
                    customRefreshHeader.setView(llHeadSearch);
                }
            }
        });

    }

    @Override
    protected void initData() {

    }
    /**
     * Starts the load chain; products are requested from getArticleSuceess once articles arrive.
     */
    @Override
    protected void loadData() {
        mPresenter.getArticle();
    }

    /**
     * Resumes banner auto-play and headline flipping. Both views stay null until the banner
     * section is first bound, so nothing starts before then.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        if (mBanner!=null){
            mBanner.startAutoPlay();
        }
        if (marqueeView!=null){
            marqueeView.startFlipping();
        }
    }

    /**
     * Finds the banner row again on each resume so the scroll code works with the view that is
     * currently attached; if the row is not attached, the previous value is kept.
     */
    @Override
    public void onResume() {
        super.onResume();
        int childCount = rvList.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = rvList.getChildAt(i);
            if (childAt.getId()==R.id.ll_banner){
                mLinearLayout=(LinearLayout)childAt;
            }
        }
    }

    /**
     * Counterpart of onStart: stops banner auto-play and headline flipping while the fragment is
     * not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        if (mBanner!=null){
            mBanner.stopAutoPlay();
        }
        if (marqueeView!=null){
            marqueeView.stopFlipping();
        }
    }
    /**
     * Shared click handler. The left banner image switches MainActivity to page 1, and the right
     * one to page 2 followed by pullSellStoreTop. Menu cells are handled by their trimmed label
     * text, and iv_more posts a type 1 search event.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_left_banner:
                    ((MainActivity)getActivity()).setMainPage(1);
                    break;
                case R.id.iv_right_banner:
                    ((MainActivity)getActivity()).setMainPage(2);
                    ((MainActivity)getActivity()).pullSellStoreTop();
                    break;
                case R.id.iv_item_1:
                    // Menu cells are TextViews; any other view with this id is ignored.
                    if (!(v instanceof TextView)){
                        return;
                    }
                    String textString = ((TextView) v).getText().toString().trim();
                    // Three labels post a serachKeyWords event carrying a SearchRequestBean of
                    // null and type 1, 2 or 3, and two labels open activities. Text matching none
                    // of them does nothing, so the home_meun labels must match these literals
                    // exactly for their cells to react.
                    switch (textString) {
                        case "天猫店铺":
                            EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords,new SearchRequestBean(null,1)));
                            break;
                        case "淘宝店铺":
                            EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords,new SearchRequestBean(null,2)));
                            break;
                        case "其他店铺":
                            EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords,new SearchRequestBean(null,3)));
                            break;
                        case "帮我找店":
                            HelpFindStoreActivity.start(getContext());
                            break;
                        case "代入驻":
                            ReplaceInductedActivity.start(getContext());
                            break;
                    }
                    break;
                case R.id.iv_more:
                    EventBus.getDefault().post(new MessageEvent(EventTag.serachKeyWords,new SearchRequestBean(null,1)));
                    break;
            }
        }
    };
    /**
     * Products currently shown, at most 8. It is kept as one list object and refilled in place;
     * the product section's click handler reads it by position.
     */
    private List<BuyCarProductListBean.PaginationBean.ListBean> list=new ArrayList<>();
    /**
     * Headline titles in article order, so a marquee position maps to the same index in bean's
     * article list.
     */
    private  List<String> messages = new ArrayList<>();
    /**
     * Last article result; it stays null until the first success, which the marquee click handler
     * checks.
     */
    private ArticleBean bean=null;

    /**
     * Replaces the headline titles with the new article titles, rebinds every section so the
     * marquee picks them up, then requests the default products.
     */
    @Override
    public void getArticleSuceess(ArticleBean bean) {
        this.bean=bean;
        messages.clear();
        for (ArticleBean.PaginationBean.ListBean bean1 : bean.getPagination().getList()) {
            messages.add(bean1.getTitle());
        }
        delegateAdapter.notifyDataSetChanged();
        mPresenter.getDefaultProduct();
    }
    private List<DelegateAdapter.Adapter>  newDelegateAdapterlist=new ArrayList<>();
    /**
     * Ends any pull-to-refresh and copies up to 8 products into list; with 12 returned, items 0 to
     * 7 are kept. The first result appends the product section and the footer after the three
     * initial sections; later results only hand the refilled list to the existing section.
     */
    @Override
    public void getDefaultProductSuceess(BuyCarProductListBean bean) {
        refreshLayout.finishRefresh();
        BuyCarProductListBean.PaginationBean pagination = bean.getPagination();
        List<BuyCarProductListBean.PaginationBean.ListBean> listBeans=new ArrayList<>();
        List<BuyCarProductListBean.PaginationBean.ListBean> list = pagination.getList();
        // At most the first 8 items are copied.
        for (int i = 0; i <Math.min(list.size(),8) ; i++) {
            listBeans.add(list.get(i));
        }
        this.list.clear();
        this.list.addAll(listBeans);
        newDelegateAdapterlist.clear();
        // Because of the null check, the product section and footer are appended only once, which
        // keeps the footer last.
        if (baseListDelegeteAdapter==null){
            baseListDelegeteAdapter=new BaseListDelegeteAdapter(getActivity(),new LinearLayoutHelper(),8, this.list) {
                @Override
                public void onBindViewHolder(@androidx.annotation.NonNull BaseViewHolder holder, int position) {
                    // Set on every bind with that bind's position; the product is looked up when
                    // the click happens, and its productId is passed as a string to the store
                    // detail page.
                    holder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BuyCarProductListBean.PaginationBean.ListBean listBean = HomeNewFragment.this.list.get(position);
                            StoreDetailsActivity.start(getActivity(),listBean.getProductId()+"");
                        }
                    });
                    super.onBindViewHolder(holder, position);
                }
            };
            baseDelegeteAdapters.add(baseListDelegeteAdapter);
            baseDelegeteAdapters.add(botomAdapter);
            delegateAdapter.setAdapters(baseDelegeteAdapters);
        }else {
            baseListDelegeteAdapter.setBeans(HomeNewFragment.this.list);
        }
        // Needed in both branches so the newly copied products are drawn.
        delegateAdapter.notifyDataSetChanged();
    }
}

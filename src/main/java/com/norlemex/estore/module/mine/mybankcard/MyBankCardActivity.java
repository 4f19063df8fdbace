/*
 * Shows the signed-in user's bank cards in a swipeable list and lets the user pick a card, add
 * one, or open the unbind screen. The presenter fetches cards by user id and returns them through
 * getBankCardData, which swaps the list into the adapter. Tapping a card posts a selectBankCard
 * event, asks the presenter to make that card the default, and closes the screen. A MessageEvent
 * tagged addBankSuccess triggers a fresh fetch. initView relies on mPresenter and mUser having
 * been set by initInjector and initData.
 */
package com.norlemex.estore.module.mine.mybankcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norlemex.estore.AndroidApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.adapter.MyBankCardAdapter;
import com.norlemex.estore.data.bean.BankCardBean;
import com.norlemex.estore.data.bean.DefaultBankBean;
import com.norlemex.estore.data.bean.LoginBean;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.injector.components.DaggerMyBankCardComponent;
import com.norlemex.estore.injector.modules.MyBankCardModule;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.module.mine.bindcard.BindBankCardActivity;
import com.norlemex.estore.module.mine.unbind.UnbindBankCardActivity;
import com.norlemex.estore.utils.DisplayUtil;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class MyBankCardActivity extends BaseActivity implements MyBankCardContract.View {

    /**
     * Filled in by the Dagger component built in initInjector, and null until that has run.
     */
    @Inject
    MyBankCardContract.Presenter mPresenter;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rv_my_card)
    SwipeRecyclerView rvMyCard;
    @BindView(R.id.rl_add_card)
    RelativeLayout rl_add_card;

    private MyBankCardAdapter mCardAdapter;
    /**
     * The adapter receives this list when it is created; getBankCardData later replaces it with
     * the server's list.
     */
    private List<BankCardBean.ResultBean> mDataResult;
    /**
     * Read in initData; its user id keys every presenter call on this screen.
     */
    private LoginBean mUser;


    /**
     * Starts this screen with no extras, so everything it shows is fetched after launch.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBankCardActivity.class));
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initInjector() {
        // Combines the app-wide component with a module that wraps this view, then injects
        // mPresenter.
        DaggerMyBankCardComponent.builder()
                .applicationComponent(AndroidApplication.getInstance().getAppComponent())
                .myBankCardModule(new MyBankCardModule(this))
                .build().inject(this);

    }

    @Override
    protected void initData() {
        mUser = AndroidApplication.getInstance().getUser_2();
    }

    @Override
    protected void initView() {
        // Starts the card fetch; the rows arrive later through getBankCardData.
        mPresenter.getCard(mUser.getUserId());

        rvMyCard.setOnItemMenuClickListener(mItemMenuClickListener);
        rvMyCard.setLayoutManager(new LinearLayoutManager(mContext));
        mDataResult = new ArrayList<>();

        mCardAdapter = new MyBankCardAdapter(mDataResult);
        // Kept ahead of setAdapter because the library attaches swipe menus when the adapter is
        // set.
        rvMyCard.setSwipeMenuCreator(mSwipeMenuCreator);
        rvMyCard.setAdapter(mCardAdapter);
        // 为SwipeRecyclerView的Item创建分割线。
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.bg_my_bank_card_line));
        rvMyCard.addItemDecoration(divider);

        rvMyCard.setNestedScrollingEnabled(false);

        mCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data, so the position matches whatever list was
                // last passed to setNewData.
                BankCardBean.ResultBean resultBean = mCardAdapter.getData().get(position);
                // The event is posted before the screen closes, so any subscriber waiting for a
                // chosen card gets it along with the card bean.
                EventBus.getDefault().post(new MessageEvent(EventTag.selectBankCard, resultBean));
                // 设为默认银行卡
                mPresenter.setDefaultBank(mUser.getUserId(), resultBean.getId());
                onBackPressed();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void loadData() {

        // Sets a dark status bar and cancels light-status-bar mode so the status icons stay light
        // against it.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#272C3F"));
        StatusBarCompat.cancelLightStatusBar(this);
    }

    @OnClick({R.id.iv_left_back, R.id.rl_add_card})
    public void onViewClicked(View view) {
        // Dispatches the two views bound through @OnClick.
        switch (view.getId()) {
            case R.id.iv_left_back:
                onBackPressed();
                break;
            case R.id.rl_add_card:
                // When an addBankSuccess event arrives, onEvent refreshes this list.
                BindBankCardActivity.start(mContext);
                break;
        }
    }

    @Override
    public void getBankCardData(BankCardBean bankCardBean) {
        // A null response or a null result leaves the current rows in place. A non-null empty list
        // clears them.
        if (bankCardBean != null && bankCardBean.getResult() != null) {
            mDataResult = bankCardBean.getResult();
            mCardAdapter.setNewData(mDataResult);
        }
    }

    @Override
    public void getDefaultBankData(DefaultBankBean defaultBankBean) {
        defaultBankBean.getStatus();
    }

    /**
     * 右侧按钮的菜单创建器。
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Builds one right-side item per row: a two-character label split across lines by the
            // newline, 47dp wide and 110dp tall, with both sizes converted to pixels through
            // DisplayUtil.
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext);
            deleteItem.setText("解\n绑");
            deleteItem.setTextColor(getResources().getColor(R.color.text_666));
            deleteItem.setTextSize(16);
            deleteItem.setHeight(DisplayUtil.dip2px(mContext, 110.0F));
            deleteItem.setWidth(DisplayUtil.dip2px(mContext, 47.0F));
            deleteItem.setBackground(R.drawable.del_bankcard_bg);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 菜单的点击监听。
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Closes the menu first, so the row slides back before another screen opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。

            // Only a right menu is created above, so this is the branch that can fire.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
                UnbindBankCardActivity.start(mContext);
            }
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        }

    };


    /**
     * 增加银行卡后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Ignores null events and every tag except addBankSuccess, then refetches for the same
        // user; the result comes back through getBankCardData.
        if (event != null && EventTag.addBankSuccess.equals(event.getEventTag())) {
            mPresenter.getCard(mUser.getUserId());
        }

    }

}

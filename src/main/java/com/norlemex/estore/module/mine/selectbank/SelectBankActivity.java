/*
 * Lists a fixed set of bank names sorted by pinyin, with a letter sidebar for jumping, and returns
 * the tapped bank over EventBus. `initView` builds `BankBean` items with `getData`, sorts them,
 * attaches a `ContactAdapter`, and wires up the sidebar and the item clicks. A tap posts an
 * `EventTag.selectBank` event and goes back.
 */
package com.norlemex.estore.module.mine.selectbank;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlemex.estore.R;
import com.norlemex.estore.adapter.ContactAdapter;
import com.norlemex.estore.data.bean.BankBean;
import com.norlemex.estore.data.bean.PinyinComparator;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseActivity;
import com.norlemex.estore.utils.PinyinUtils;
import com.norlemex.estore.view.customview.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectBankActivity extends BaseActivity {

    /**
     * Assigned in `initView` after the sidebar listener that reads it; touches are handled only
     * after `initView` returns, so the listener sees it set.
     */
    private ContactAdapter mContactAdapter;
    @BindView(R.id.iv_left_back)
    ImageView ivLeftBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.textDialog)
    TextView textDialog;
    @BindView(R.id.sidebar)
    SideBar sidebar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    public static void start(Context context) {
        Intent starter = new Intent(context, SelectBankActivity.class);
        context.startActivity(starter);
    }
    @OnClick(R.id.iv_left_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_select_bank;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTopTitle.setText("选择银行卡");
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // The first character of the touched letter is looked up in the adapter. A result
                // of -1 means no item starts with it, and the list stays where it is.
                int position = mContactAdapter.getPositionForSelection(s.charAt(0));
                if (position != -1) {
                    mRecyclerView.getLayoutManager().scrollToPosition(position);
                }
            }
        });
        List<BankBean> stringList = getData(new String[]{"中国工商银行", "招商银行", "中国银行", "中国农业银行", "中国建设银行", "广发银行", "宁波银行", "中信银行", "中国邮政储蓄银行", "中国民生银行", "兴业银行", "华夏银行", "浦发银行", "北京银行", "平安银行", "中国光大银行", "交通银行"});
        // Sorting happens before the adapter is built, so adapter positions follow pinyin order;
        // both the sidebar lookup and the click handler index into that order.
        Collections.sort(stringList, new PinyinComparator());
        for (int i = 0; i < stringList.size(); i++) {
            Log.i("wxl", "Fpinyin=" + stringList.get(i).getFirstPinYin());
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为竖直布局
        mRecyclerView.setLayoutManager(layoutManager);// 设置 recyclerview 的布局方式
        mContactAdapter = new ContactAdapter(stringList);
        mRecyclerView.setAdapter(mContactAdapter);
        mContactAdapter.setOnItemClickListener(new ContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // `position` indexes the adapter's own data, which is the sorted list, not the
                // original name array.
                BankBean bankBean= mContactAdapter.getData().get(position);
                // Posting before `onBackPressed` hands the chosen `BankBean` to subscribers of
                // `EventTag.selectBank`; then this screen closes.
                EventBus.getDefault().post(new MessageEvent(EventTag.selectBank,bankBean));
                onBackPressed();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private List<BankBean> getData(String[] datas) {
        List<BankBean> mList = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            String pinyin = PinyinUtils.getPingYin(datas[i]);
            // Only the first pinyin character is kept and upper-cased; an empty pinyin would make
            // `substring` throw.
            String Fpinyin = pinyin.substring(0, 1).toUpperCase();
            BankBean mBanKBean= new BankBean();
            mBanKBean.setName(datas[i]);
            mBanKBean.setPinYin(pinyin);
            // Ids skip 10. Items 0 to 8 get 1 to 9, and from item 9 on the id is i+2, so the
            // seventeen banks get 1–9 and 11–18.
            if(i>8){
                mBanKBean.setId(i+2);
            }else{
                mBanKBean.setId(i+1);
            }
            // Anything that is not a plain A–Z letter after upper-casing is grouped under "#".
            if (Fpinyin.matches("[A-Z]")) {
                mBanKBean.setFirstPinYin(Fpinyin);
            } else {
                mBanKBean.setFirstPinYin("#");
            }
            mList.add(mBanKBean);
        }
        return mList;
    }
}

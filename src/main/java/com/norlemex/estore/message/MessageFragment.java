package com.norlemex.estore.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.base.BaseFragment;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Message;
import com.norlemex.estore.main.MainActivity;
import com.norlemex.estore.my.LoginActivity;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.estore.util.UserUtil;

public class MessageFragment extends BaseFragment {
    private Button mCommonTextTitle;                                  // 标题

    private RelativeLayout relSystemMessage;                          // 系统消息
    private TextView textSystemMessage;                               // 系统消息数目
    private RelativeLayout relBuyConsult;                             // 买方咨询
    private TextView textBuyConsult;                                  // 买方咨询数目
    private RelativeLayout relSellReceive;                            // 卖方收藏
    private TextView textSellReceive;                                 // 卖方收藏数目

    private MessageDao messageDao;                                    // 数据层
    private NotificationUtil notificationUtil;                        // 消息通知
    private MyBroadcastReceiver myBroadcastReceiver;                  // 广播

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.message_message,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (null != activity && !activity.isFinishing()) {
            init();     // 初始化
        }
    }

    /**
     * 初始化
     */
    private void init(){
        messageDao = new MessageDao();
        notificationUtil = NotificationUtil.newInstance();
        notificationUtil.init(activity);

        // 初始化控件
        mCommonTextTitle = (Button) getView().findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.main_message);

        relSystemMessage = (RelativeLayout) getView().findViewById(R.id.rl_system_message);
        relSystemMessage.setOnClickListener(this);
        textSystemMessage = (TextView) getView().findViewById(R.id.text_system_message);

        relBuyConsult = (RelativeLayout) getView().findViewById(R.id.rl_buy_consult);
        relBuyConsult.setOnClickListener(this);
        textBuyConsult = (TextView) getView().findViewById(R.id.text_buy_consult);

        relSellReceive = (RelativeLayout) getView().findViewById(R.id.rl_sell_receive);
        relSellReceive.setOnClickListener(this);
        textSellReceive = (TextView) getView().findViewById(R.id.text_sell_receive);

        // 广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.norlemex.estore.REFRESH_LOGIN");
        filter.addAction("com.norlemex.estore.REFRESH_MESSAGE");
        getActivity().registerReceiver(myBroadcastReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getMessageCounts();
    }

    /**
     * 根据用户id获取消息数量
     */
    private void getMessageCounts(){
        user = UserUtil.getUser(activity);
        if(user != null && user.getUserId() > 0){
            volleyHelp.get(true, MessageFragment.class.getSimpleName(), messageDao.getMessageCounts(user.getUserId()), "", new IVolleyHelp() {
                @Override
                public void onResponse(String json) {
                    Message entity = messageDao.parseMessage(json);
                    if(null != entity && entity.getStatus() == 0){
                        if(entity.getSystemMsgCount() > 0){
                            textSystemMessage.setText(String.valueOf(entity.getSystemMsgCount()));
                            textSystemMessage.setVisibility(View.VISIBLE);
                        }else {
                            textSystemMessage.setVisibility(View.GONE);
                        }
                        if(entity.getBuyConsultCount() > 0){
                            textBuyConsult.setText(String.valueOf(entity.getBuyConsultCount()));
                            textBuyConsult.setVisibility(View.VISIBLE);
                        }else {
                            textBuyConsult.setVisibility(View.GONE);
                        }
                        if (entity.getSellRevertCount() > 0){
                            textSellReceive.setText(String.valueOf(entity.getSellRevertCount()));
                            textSellReceive.setVisibility(View.VISIBLE);
                        }else {
                            textSellReceive.setVisibility(View.GONE);
                        }
                        refreshCount(entity.getSystemMsgCount() + entity.getBuyConsultCount() + entity.getSellRevertCount());
                    }else {
                        refreshCount(0);
                        textSystemMessage.setVisibility(View.GONE);
                        textBuyConsult.setVisibility(View.GONE);
                        textSellReceive.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onErrorResponse() {
                    refreshCount(0);
                    textSystemMessage.setVisibility(View.GONE);
                    textBuyConsult.setVisibility(View.GONE);
                    textSellReceive.setVisibility(View.GONE);
                }
            });
        }else {
            refreshCount(0);
            textSystemMessage.setVisibility(View.GONE);
            textBuyConsult.setVisibility(View.GONE);
            textSellReceive.setVisibility(View.GONE);
        }
    }

    /**
     * 更新消息数量
     * @param count
     */
    private void refreshCount(int count){
        notificationUtil.setNotificationCount(count);   // 通知栏
        if (null != activity && !activity.isFinishing()){
            ((MainActivity)activity).refresh(new BaseEntity(-2));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_system_message:            // 系统消息
                if (null != user && user.getUserId() != 0){
                    // 跳转
                    intent = MIntent.newInstance().toActivity(activity,SystemActivity.class);
                    activity.startActivity(intent);
                }else {
                    intent = MIntent.newInstance().toActivity(activity, LoginActivity.class,"type","1");
                    activity.startActivity(intent);
                }
                break;
            case R.id.rl_buy_consult:               // 买方咨询
                if (null != user && user.getUserId() != 0){
                    // 跳转
                    intent = MIntent.newInstance().toActivity(activity,ConsultActivity.class);
                    activity.startActivity(intent);
                }else {
                    intent = MIntent.newInstance().toActivity(activity, LoginActivity.class,"type","1");
                    activity.startActivity(intent);
                }
                break;
            case R.id.rl_sell_receive:              // 卖方收藏
                if (null != user && user.getUserId() != 0){
                    // 跳转
                    intent = MIntent.newInstance().toActivity(activity,ReceiverActivity.class);
                    activity.startActivity(intent);
                }else {
                    intent = MIntent.newInstance().toActivity(activity, LoginActivity.class,"type","1");
                    activity.startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        if(null != myBroadcastReceiver){
            getActivity().unregisterReceiver(myBroadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * 广播
     */
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.norlemex.estore.REFRESH_LOGIN") || intent.getAction().equals("com.norlemex.estore.REFRESH_MESSAGE")){
                getMessageCounts(); // 获取消息数量
            }
        }
    }
}

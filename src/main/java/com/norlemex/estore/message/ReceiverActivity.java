package com.norlemex.estore.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MessageDao;
import com.norlemex.estore.entity.Receiver;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.estore.util.NotificationUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverActivity extends BaseActivity {
    private Button mCommonTextTitle;                                  // 标题
    private Button btnBack;                                           // 返回

    private XListView listViewReceivers;                              // 列表
    private ReceiverAdapter adapterReceiver;                          // 列表适配器
    private List<Map<String, Object>> receiversList;                  // 列表数据

    private MessageDao messageDao;                                    // 数据层
    private NotificationUtil notificationUtil;                        // 消息通知

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_receiver);
        init();     // 初始化
        getReceiverList();  // 获取列表数据
    }

    /**
     * 初始化
     */
    private void init() {
        receiversList = new ArrayList<>();
        messageDao = new MessageDao();
        notificationUtil = NotificationUtil.newInstance();
        notificationUtil.init(ReceiverActivity.this);

        // 初始化控件
        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.message_sell_receive);

        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        adapterReceiver = new ReceiverAdapter(ReceiverActivity.this, receiversList, imageCacheManger);
        listViewReceivers = (XListView) findViewById(R.id.list_receiver);
        listViewReceivers.setPullRefreshEnable(true);       // 设置刷新
        listViewReceivers.setPullLoadEnable(false);         // 设置加载
        listViewReceivers.setAdapter(adapterReceiver);
        listViewReceivers.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                getReceiverList();  // 获取列表数据
            }
            @Override
            public void onLoadMore() {
            }
        });
        listViewReceivers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = (Map<String, Object>) listViewReceivers.getItemAtPosition(position);
                if(null != map){
                    Receiver entity = (Receiver) map.get("entity");
                    if(null != entity){
                        Intent intent = MIntent.newInstance().toActivity(ReceiverActivity.this, ReceiverDetailActivity.class, "entity", entity);
                        startActivity(intent);

                        // 更新消息已读状态
                        updateMessageRead(position,entity);
                    }
                }
            }
        });

    }

    /**
     * 获取列表数据
     */
    private void getReceiverList() {
        // 提示正在加载中
        DialogLoading.showLoading(ReceiverActivity.this,true,"");

        VolleyHelp.newInstance().get(true, ReceiverActivity.class.getSimpleName(), messageDao.getReceiverList(user.getUserId()), getString(R.string.sell_receive_empty), new IVolleyHelp() {
            @Override
            public void onResponse(String json) {
                LoginMarkUtil.isState(ReceiverActivity.this,json);       // 重新登录

                // 提示隐藏
                DialogLoading.hideLoading();

                List<Receiver> tempReceiverList = messageDao.parseReceiverList(json);
                listViewReceivers.stopRefresh();
                receiversList.clear();

                if(null == tempReceiverList || tempReceiverList.size() == 0){
                    Toast.makeText(ReceiverActivity.this,R.string.sell_receive_empty,Toast.LENGTH_SHORT).show();
                }
                setData(receiversList,tempReceiverList);
                adapterReceiver.notifyDataSetChanged();
            }

            @Override
            public void onErrorResponse() {
                // 提示隐藏
                DialogLoading.hideLoading();
                listViewReceivers.stopRefresh();
            }
        });
    }

    /**
     * 设置数据
     * @param list
     * @param entityList
     */
    private void setData(List<Map<String,Object>> list,List<Receiver> entityList){
        if(null != entityList && entityList.size() > 0){
            Map<String,Object> map;
            for(Receiver entity : entityList){
                map = new HashMap<String,Object>();
                map.put("entity",entity);
                map.put("imgUrl",entity.getPicture());
                map.put("title",entity.getName());
                map.put("userName",String.format("%s%s",getString(R.string.sell_receive_userName),entity.getUsername()));
                map.put("count",String.valueOf(entity.getCount()));
                map.put("state",entity.getCount() > 0 ? "0" : "1");

                list.add(map);
            }
        }
    }

    /**
     * 更新消息已读状态
     * @param position
     */
    private void updateMessageRead(final int position, final Receiver receiver) {
        if(receiver.getCount() > 0){
            volleyHelp.get(false, ReceiverActivity.class.getSimpleName(), messageDao.updateMessageRead(user.getUserId(),receiver.getProductId(),2), "", new IVolleyHelp() {
                @Override
                public void onResponse(String json) {
                    BaseEntity entity = messageDao.parseBaseEntity(json);
                    if(null != entity && entity.getStatus() == 0){
                        receiver.setCount(0);

                        Map<String,Object> map = new HashMap<>();
                        map.put("entity",receiver);
                        map.put("imgUrl",receiver.getPicture());
                        map.put("title",receiver.getName());
                        map.put("userName",String.format("%s%s",getString(R.string.sell_receive_userName),receiver.getUsername()));
                        map.put("count",String.valueOf(receiver.getCount()));
                        map.put("state",receiver.getCount() > 0 ? "0" : "1");

                        receiversList.remove(position - 1);
                        receiversList.add(position - 1,map);
                        adapterReceiver.notifyDataSetChanged();

                        notificationUtil.setNotificationCount(notificationUtil.getNotificationCount() - 1); // 消息通知
                    }
                }

                @Override
                public void onErrorResponse() {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

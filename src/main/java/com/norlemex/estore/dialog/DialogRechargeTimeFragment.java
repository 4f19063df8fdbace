/*
 * Lets the user pick a year, month and day on three wheels and reports the chosen date through
 * EventBus. initView starts the wheels at today, fills them with number adapters and keeps
 * mSelectYear, mSelectMonth and mSelectDay in step with the wheels. The year and month listeners
 * rebuild the day wheel so its range matches the new month, and pull the day back when it no
 * longer fits. On confirm the three values are joined into a string, parsed and checked against
 * the current moment. The date is then either posted as an aliPaySelectTime event or rejected with
 * a toast.
 */
package com.norlemex.estore.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.norlemex.estore.R;
import com.norlemex.estore.data.event.EventTag;
import com.norlemex.estore.data.event.MessageEvent;
import com.norlemex.estore.module.base.BaseDialogFragment;
import com.norlemex.estore.utils.DateUtil;
import com.norlemex.estore.utils.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class DialogRechargeTimeFragment extends BaseDialogFragment {
    @BindView(R.id.wheelview1)
    WheelView wheelview1;
    @BindView(R.id.wheelview2)
    WheelView wheelview2;
    @BindView(R.id.wheelview3)
    WheelView wheelview3;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * These hold the selected calendar year, a month from 1 to 12 and a day of month from 1; the
     * listeners update them and confirm reads them.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;
    /**
     * Puts the string under "s" in the arguments Bundle.
     */
    public static DialogRechargeTimeFragment newInstance(String string) {
        Bundle bundle=new Bundle();
        DialogRechargeTimeFragment fragment=new DialogRechargeTimeFragment();
        bundle.putSerializable("s",string);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_dialog_recharge_time;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置窗口宽度为手机屏幕宽度
        mWindow.setLayout(-1, -2);
    }

    @Override
    protected void initDialog(Dialog mDialog) {
        super.initDialog(mDialog);
        //设置点击空白处消失
        mDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Places the dialog in the middle of the screen.
        mWindow.setGravity(Gravity.CENTER);
    }

    @Override
    protected void initView() {
        wheelview1.setCyclic(false);
        wheelview2.setCyclic(false);
        wheelview3.setCyclic(false);
        wheelview1.setLineSpacingMultiplier(2.5f);
        wheelview2.setLineSpacingMultiplier(2.5f);
        wheelview3.setLineSpacingMultiplier(2.5f);
        wheelview1.setTextSize(15);
        wheelview2.setTextSize(15);
        wheelview3.setTextSize(15);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the 1 to 12 value that the month
        // adapter shows.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Wheel indexes start at zero: index 0 is 1900 on the year wheel, month 1 on the month
        // wheel and day 1 on the day wheel, hence these offsets.
        final int option1=year-1900;
        final int option2=month-1;
        final int option3=day-1;
        wheelview1.setCurrentItem(option1);
        wheelview2.setCurrentItem(option2);
        wheelview3.setCurrentItem(option3);
        mSelectYear=year;
        mSelectMonth=month;
        mSelectDay=day;
        // The day wheel's upper bound is whatever DateUtil.getDaysByYearMonth gives for the
        // starting year and month.
        int maxDay=DateUtil.getDaysByYearMonth(year,month);
        wheelview1.setAdapter(new NumericWheelAdapter(1900,2100));
        wheelview2.setAdapter(new NumericWheelAdapter(1,12));
        wheelview3.setAdapter(new NumericWheelAdapter(1,maxDay));
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 maps back to 1900, the first value of the year adapter.
                mSelectYear=index+1900;
                int max=DateUtil.getDaysByYearMonth(mSelectYear,mSelectMonth);
                // Clamps the day when the new range is shorter. With day 31 selected and max 30,
                // the wheel moves to index 29 and mSelectDay becomes 30.
                if (mSelectDay>max){
                    wheelview3.setCurrentItem(max-1);
                    mSelectDay=max;
                }
                // The adapter is replaced after the clamp so the day wheel's range matches the
                // newly selected year and month.
                wheelview3.setAdapter(new NumericWheelAdapter(1,max));
            }
        });
        wheelview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Index 0 is month 1; the day range is then rebuilt and clamped the same way as
                // for the year wheel.
                mSelectMonth=index+1;
                int max=DateUtil.getDaysByYearMonth(mSelectYear,mSelectMonth);
                if (mSelectDay>max){
                    wheelview3.setCurrentItem(max-1);
                    mSelectDay=max;
                }
                wheelview3.setAdapter(new NumericWheelAdapter(1,max));
            }
        });
        wheelview3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
               // Only the day changes here; the year and month, and so the day range, stay as they
               // are.
               mSelectDay=index+1;
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finishSelf();
                break;
            case R.id.tv_confirm:
                // The string is built without zero padding, so a month of 3 and a day of 7 end in
                // "-3-7"; parsing is left to DateUtil.strToData with the short pattern.
                Date date=DateUtil.strToData(mSelectYear+"-"+mSelectMonth+"-"+mSelectDay,DateUtil.DATE_TO_STRING_SHORT_PATTERN);
                Date toDay=new Date();
                // The comparison is against the current moment. A date after now is refused with a
                // toast and the dialog stays open; an accepted date is reformatted with the same
                // pattern before it is posted.
                if (!date.after(toDay)){
                    EventBus.getDefault().post(new MessageEvent(EventTag.aliPaySelectTime,DateUtil.DateToString(date,DateUtil.DATE_TO_STRING_SHORT_PATTERN)));
                    finishSelf();
                }else {
                    ToastUtils.show("选择日期不能超过今天");
                }
                break;
        }
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initData() {

    }
}

/*
 * Renders the bank card rows built by the list screen, one map per row, read by the keys bankName,
 * isFirst and bankCard. The list is held by reference, so the caller changes it and then calls
 * notifyDataSetChanged. The default card, marked by isFirst "1", gets pink styling and an inactive
 * button. Every other card gets green styling and a button wired to the caller's listener, with
 * its position as the tag.
 */
package com.norlemex.estore.my;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlemex.estore.R;

import java.util.List;
import java.util.Map;

public class FundsWithDrawBankCardAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater inflater;
    private List<Map<String,Object>> list;
    /**
     * Click handler supplied by the caller, attached only to the buttons of non-default rows.
     */
    private View.OnClickListener listener;

    public FundsWithDrawBankCardAdapter(Context context, List<Map<String,Object>> list, View.OnClickListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id is only valid until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Rows are recycled. Every field of the holder is set on each call; the default
        // button's tag and listener are cleared for the default row.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.my_funds_withdraw_bank_card_item, parent, false);
            holder = new ViewHolder();

            holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.ll_bank_card);
            holder.textBankName = (TextView) convertView.findViewById(R.id.text_bank_name);
            holder.btnDefault = (Button) convertView.findViewById(R.id.btn_default);
            holder.textBankCard = (TextView) convertView.findViewById(R.id.text_bank_card);
            convertView.setTag(holder);

        } else{
            holder = (ViewHolder) convertView.getTag();
        }

        String bankName = (String) list.get(position).get("bankName");
        holder.textBankName.setText(TextUtils.isEmpty(bankName) ? "" : bankName);
        String isFirst = (String) list.get(position).get("isFirst");
        // Any isFirst other than "1", including null, is treated as a non-default row.
        if("1".equals(isFirst)){
            holder.linearLayout.setBackgroundResource(R.drawable.selector_btn_pink_weak);
            holder.btnDefault.setText(context.getString(R.string.withdraw_bank_card_default));
            holder.btnDefault.setTag(null);
            holder.btnDefault.setOnClickListener(null);
            holder.textBankCard.setTextColor(context.getResources().getColor(R.color.red_pink));
        } else{
            holder.linearLayout.setBackgroundResource(R.drawable.selector_btn_green_weak);
            holder.btnDefault.setText(context.getString(R.string.withdraw_bank_card_default_setting));
            // The shared listener reads this position to find the card in the caller's list.
            holder.btnDefault.setTag(position);
            holder.btnDefault.setOnClickListener(listener);
            holder.textBankCard.setTextColor(context.getResources().getColor(R.color.green2));
        }

        String bankCard = (String) list.get(position).get("bankCard");
        holder.textBankCard.setText(TextUtils.isEmpty(bankCard) ? "" : bankCard);

        return convertView;
    }

    /**
     * Caches the row's views in the row's tag, so recycled rows skip the view lookups.
     */
    static class ViewHolder {
        LinearLayout linearLayout;
        TextView textBankName;
        Button btnDefault;
        TextView textBankCard;
    }
}

/*
 * Shows the user's withdrawal bank cards and lets them add a card, edit one, or mark one as the
 * default. setData turns the cards fetched from the server into row maps in bankCardsList, which
 * the adapter shares and renders. Tapping a row opens the add/edit screen with that card, and
 * tapping the add area opens it empty. Either path returns to onActivityResult, which reloads the
 * list on RESULT_OK. The default button on a non-default row calls setBankDefault, and the list
 * reloads when the server accepts.
 */
package com.norlemex.estore.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.common.VolleyHelp;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.BankCard;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundsWithDrawBankCardActivity extends BaseActivity{

    private Button mCommonTextTitle;
    private Button btnBack;
    private MyListView listViewBankCards;
    private FundsWithDrawBankCardAdapter adapterBankCard;
    private List<Map<String,Object>> bankCardsList;
    private MyDao myDao;
    private LinearLayout linearAdd;
    /**
     * Request codes for the add/edit screen; onActivityResult treats both alike.
     */
    private static final int INTO_ADD = 1;
    private static final int INTO_EDIT = 2;

    /**
     * Handler for the default buttons. The adapter stores the row position as the button's tag and
     * leaves default rows untagged, so a null tag ends here.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer position = (Integer) v.getTag();
            if(position == null){
                return;
            }
            Map<String, Object> map = bankCardsList.get(position);
            if(map == null){
                return;
            }
            BankCard entity = (BankCard) map.get("entity");
            if(entity == null){
                return;
            }
            setBankDefault(entity);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_funds_withdraw_bank_card);
        init();
        getMyBankCards();
    }

    private void init(){
        bankCardsList = new ArrayList<Map<String, Object>>();
        myDao = new MyDao();

        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.withdraw_bank_card_title);
        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        // The adapter gets this same list instance, so clearing and refilling bankCardsList and
        // then calling notifyDataSetChanged updates the rows.
        adapterBankCard = new FundsWithDrawBankCardAdapter(this, bankCardsList, listener);
        listViewBankCards = (MyListView) findViewById(R.id.list_bank_card);
        listViewBankCards.setAdapter(adapterBankCard);
        listViewBankCards.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, which is the row map built by
                // setData.
                Map<String, Object> map = (Map<String, Object>) listViewBankCards.getItemAtPosition(position);
                if(map == null){
                    return;
                }
                BankCard entity = (BankCard) map.get("entity");
                if(entity == null){
                    return;
                }
                // The card is passed under "entity", the key the add/edit screen reads from its
                // intent.
                Intent intent = MIntent.newInstance().
                        toActivity(FundsWithDrawBankCardActivity.this, FundsWithDrawAddBankActivity.class,
                                "entity", entity);
                startActivityForResult(intent, INTO_EDIT);
            }
        });

        linearAdd = (LinearLayout) findViewById(R.id.ll_add);
        linearAdd.setOnClickListener(this);
    }

    private void getMyBankCards(){

        DialogLoading.showLoading(this, true, "");
        VolleyHelp.newInstance().get(true,
                FundsWithDrawBankCardActivity.class.getSimpleName(),
                myDao.getMyBankCards(user.getUserId()),
                getString(R.string.withdraw_bank_card_fail),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(FundsWithDrawBankCardActivity.this, json);
                        DialogLoading.hideLoading();
                        List<BankCard> tempBankCard = myDao.parseBankCard(json);
                        // Cleared before refilling so a reload replaces the rows instead of
                        // appending; an empty or unparsable reply leaves the list empty and shows
                        // a message.
                        bankCardsList.clear();
                        if(tempBankCard == null || tempBankCard.size() == 0){
                            Toast.makeText(FundsWithDrawBankCardActivity.this, R.string.withdraw_bank_card_fail, Toast.LENGTH_SHORT).show();
                        }
                        setData(bankCardsList, tempBankCard != null ? tempBankCard : null);
                        adapterBankCard.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
    }

    /**
     * Appends one map per card with the keys entity, bankName, isFirst and bankCard; a null or
     * empty list adds nothing.
     */
    private void setData(List<Map<String,Object>> list, List<BankCard> listBankCard){
        if(listBankCard != null && listBankCard.size() > 0){
            for(BankCard entity : listBankCard){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("entity", entity);
                // getBank() is used without a check, so every card in the reply is expected to
                // carry a bank.
                map.put("bankName", entity.getBank().getName());
                // isFirst becomes "1" for a card whose getIsFirst() is 1 and "0" for any other
                // value; the adapter styles "1" as the default row.
                map.put("isFirst", (entity.getIsFirst() == 1) ? "1" : "0");
                // Only the tail is shown, behind a fixed mask; a tail of "1234" becomes "**** ****
                // **** **** 1234".
                map.put("bankCard", String.format("**** **** **** **** %s", entity.getAccountTail()));
                list.add(map);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {

            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_add:
                Intent intent = MIntent.newInstance().
                        toActivity(FundsWithDrawBankCardActivity.this, FundsWithDrawAddBankActivity.class);
                startActivityForResult(intent, INTO_ADD);
                break;
        }
    }


    private void setBankDefault(BankCard entity){
        DialogLoading.showLoading(this,true,"");
        VolleyHelp.newInstance().get(true, FundsWithDrawBankCardActivity.class.getSimpleName(),
                myDao.setBankDefault(user.getUserId(), entity.getId()),
                getString(R.string.withdraw_bank_card_default_fail),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        BaseEntity entity = myDao.parseBaseEntity(json);
                        // On status 0 the list is fetched again so the new default shows. Status 1
                        // shows a failure message, and any other reply shows nothing.
                        if(entity != null && entity.getStatus() == 0){
                            Toast.makeText(FundsWithDrawBankCardActivity.this, R.string.withdraw_bank_card_default_success, Toast.LENGTH_SHORT).show();
                            getMyBankCards();
                        }else if(entity != null && entity.getStatus() == 1){
                            Toast.makeText(FundsWithDrawBankCardActivity.this, R.string.withdraw_bank_card_default_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled or unsaved add/edit returns another result code and leaves the list
        // unchanged.
        if(resultCode == RESULT_OK && (requestCode == INTO_ADD || requestCode == INTO_EDIT)){
            getMyBankCards();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}

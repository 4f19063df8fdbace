/*
 * Lets the user add a withdrawal bank card or edit an existing one, then save it to the server.
 * When the launching intent carries a BankCard under "entity", the screen fills from it and also
 * fetches the card's full detail; without one, it starts blank. After onCreate, two requests run
 * side by side: one loads the bank list for the spinner and the other loads the card detail. Each
 * response calls initData, so whichever arrives last still selects the card's bank in the spinner.
 * On save, checkInfo checks the form, saveBank posts it, and a success returns RESULT_OK to the
 * caller and closes the screen.
 */
package com.norlemex.estore.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.InputMethod;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.BankCard;
import com.norlemex.estore.entity.BankCardDetail;
import com.norlemex.estore.entity.BankList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.view.DialogLoading;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FundsWithDrawAddBankActivity extends BaseActivity{

    private Button mCommonTextTitle;
    private Button btnBack;
    private Button btnSave;

    private MyDao myDao;
    private EditText editRealName;
    private Spinner spinnerBank;
    private SimpleAdapter adapterBank;
    private List<Map<String,Object>> listBanks;
    private EditText editBankBranch;
    private EditText editBankCard;
    private EditText editBankCardConfirm;
    /**
     * Card being edited. It comes from the intent first and is replaced by the server's detail
     * once getBankCard succeeds; null, or an id of 0 or less, means a new card is being added.
     */
    private BankCard entity;
    private TextView textAccountName;

    /**
     * Id of the chosen bank; 0 means none, and checkInfo refuses to save while it is 0 or less.
     */
    private int bankId;
    /**
     * Account holder data from the card detail response; it stays null until getBankCard succeeds,
     * so the name fields start empty.
     */
    private BankCardDetail.MyUser myUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_funds_withdraw_add_bank);
        init();
        // Here listBanks is still empty and myUser is null, so this call only fills the card
        // fields from the intent; the spinner is set later, when the bank list arrives.
        initData(myUser, entity);
        getBanks();
        getBankCard();
    }

    private void init(){
        myDao = new MyDao();
        listBanks = new ArrayList<Map<String, Object>>();
        entity = (BankCard) getIntent().getSerializableExtra("entity");

        mCommonTextTitle = (Button) findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.withdraw_add_bank);

        btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        textAccountName = (TextView) findViewById(R.id.text_account_name);

        editRealName = (EditText) findViewById(R.id.edit_account_realName);

        // Each spinner row shows the map's "left" value, while the "id" value is read back by the
        // selection listener.
        adapterBank = new SimpleAdapter(this, listBanks,
                R.layout.simple_spinner_item,
                new String[]{"left"},
                new int[]{R.id.text_common_left});
        adapterBank.setDropDownViewResource(R.layout.spinner_drop_down_item);
        spinnerBank = (Spinner) findViewById(R.id.spinner_bank);
        spinnerBank.setAdapter(adapterBank);
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Map<String,Object> map = listBanks.get(position);
                if(map != null && map.get("id") != null){
                    // Ids are stored in the maps as strings, so they are parsed back; a bank with
                    // id 7 is stored as "7" and yields bankId 7.
                    bankId = Integer.parseInt(map.get("id").toString());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        editBankBranch = (EditText) findViewById(R.id.edit_bank_branch);
        editBankCard = (EditText) findViewById(R.id.edit_bank_card);
        editBankCardConfirm = (EditText) findViewById(R.id.edit_bank_card_confirm);

        btnSave = (Button) findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
    }

    private void initData(BankCardDetail.MyUser myUser, BankCard entity){

        textAccountName.setText(myUser != null && !TextUtils.isEmpty(myUser.getUsername()) ? myUser.getUsername() : "");

        editRealName.setText(myUser != null && !TextUtils.isEmpty(myUser.getRealname()) ? myUser.getRealname() : "");

        // Resets bankId from the card's bank, or to 0 when there is no card or bank, overwriting
        // any value set earlier from the bank list or the spinner.
        bankId = (entity != null && entity.getBank() != null) ? entity.getBank().getId() : 0;
        // Only an existing card moves the spinner: the loop selects the row whose id matches the
        // card's bank and does nothing while listBanks is empty.
        if(entity != null && entity.getId() > 0 && entity.getBank() != null){
            for(int i = 0; i < listBanks.size(); i++){
                if(Integer.parseInt(listBanks.get(i).get("id").toString()) == entity.getBank().getId()){
                    spinnerBank.setSelection(i);
                    break;
                }
            }
        }

        editBankBranch.setText(entity != null && !TextUtils.isEmpty(entity.getBankBranch()) ? entity.getBankBranch() : "");

        editBankCard.setText(entity != null && !TextUtils.isEmpty(entity.getCardAccount()) ? entity.getCardAccount() : "");

        // The confirm field gets the same number, so an unchanged card passes the match check in
        // checkInfo.
        editBankCardConfirm.setText(editBankCard.getText());

    }

    private void getBanks(){

        // The loading dialog is hidden in both callbacks, so it does not stay up after the request
        // ends.
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, FundsWithDrawAddBankActivity.class.getSimpleName(),
                myDao.getBanks(user.getUserId()),
                getString(R.string.withdraw_bank_list_empty),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        BankList bankList = myDao.parseBankList(json);
                        // Clearing before refilling keeps a repeated response from duplicating
                        // rows; an empty or unparsable reply leaves the spinner empty and shows a
                        // message.
                        listBanks.clear();
                        if(bankList == null || bankList.getBankList() == null || bankList.getBankList().size() <= 0){
                            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_list_empty, Toast.LENGTH_SHORT).show();
                        }else {
                            // The first bank is taken as the starting choice, matching the
                            // spinner's first row.
                            bankId = bankList.getBankList().get(0).getId();
                            // This loop variable shadows the entity field only inside the loop;
                            // the initData call below uses the field.
                            for(BankList.Bank entity : bankList.getBankList()){
                                Map<String,Object> map = new HashMap<String, Object>();
                                map.put("id", String.valueOf(entity.getId()));
                                map.put("left", entity.getName());
                                listBanks.add(map);
                            }
                        }
                        adapterBank.notifyDataSetChanged();
                        // Runs after the adapter is refreshed, so initData can find the card's
                        // bank among the new rows.
                        initData(myUser, entity);
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
    }

    private void getBankCard(){

        // Adding a new card has no detail to fetch.
        if(entity == null || entity.getId() <= 0){
            return;
        }

        volleyHelp.get(false, FundsWithDrawAddBankActivity.class.getSimpleName(),
                myDao.getBankCard(user.getUserId(), entity.getId()),
                "",
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(FundsWithDrawAddBankActivity.this, json);
                        BankCardDetail bankCardDetail = myDao.parseBankCardDetail(json);
                        // Only status 0 with a result updates the screen; any other reply, and any
                        // network error, leaves the fields as they are.
                        if(bankCardDetail != null && bankCardDetail.getStatus() == 0 && bankCardDetail.getResult() != null){
                            myUser = bankCardDetail.getMember();
                            entity = bankCardDetail.getResult();
                            initData(myUser, entity);
                        }
                    }

                    @Override
                    public void onErrorResponse() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save:
                String realName = editRealName.getText().toString().trim();
                String bankBranch = editBankBranch.getText().toString().trim();
                String bankCard = editBankCard.getText().toString().trim();
                String bankCardConfirm = editBankCardConfirm.getText().toString().trim();
                // Values are trimmed first, so leading or trailing spaces neither count as input
                // nor break the card number match.
                if(checkInfo(realName, bankBranch, bankCard, bankCardConfirm)){
                    saveBank(realName, bankBranch, bankCard);
                }

                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message and focusing
     * the matching field; the bank check has no field to focus. The keyboard is closed only when
     * every check passes.
     */
    private boolean checkInfo(String realName, String bankBranch, String bankCard, String bankCardConfirm){
        if(TextUtils.isEmpty(realName)){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_account_realName_empty, Toast.LENGTH_SHORT).show();
            editRealName.requestFocus();
            return false;
        }
        if(bankId <= 0){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if(TextUtils.isEmpty(bankBranch)){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_branch_hint, Toast.LENGTH_SHORT).show();
            editBankBranch.requestFocus();
            return false;
        }
        if(TextUtils.isEmpty(bankCard)){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_card_hint, Toast.LENGTH_SHORT).show();
            editBankCard.requestFocus();
            return false;
        }

        if(TextUtils.isEmpty(bankCardConfirm)){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_card_confirm_empty, Toast.LENGTH_SHORT).show();
            editBankCardConfirm.requestFocus();
            return false;
        }

        // Compares the trimmed strings exactly, so "6222 0000" and "62220000" differ, while "6222
        // " and "6222" match.
        if(!bankCard.equals(bankCardConfirm)){
            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.withdraw_bank_card_error, Toast.LENGTH_SHORT).show();
            editBankCardConfirm.requestFocus();
            return false;
        }
        InputMethod.closeInputMethod(this);
        return true;
    }

    private void saveBank(String realName, String bankBranch, String bankCard){

        DialogLoading.showLoading(this, true, "");
        // Sends the card's id as text when editing and an empty string when adding, together with
        // bankId and the trimmed form values.
        volleyHelp.post(true, FundsWithDrawAddBankActivity.class.getSimpleName(),
                myDao.saveBank(),
                getString(R.string.common_save_fail),
                myDao.saveBank(user.getUserId(),
                        (entity != null && entity.getId() != 0) ? String.valueOf(entity.getId()) : "",
                        realName, bankId, "0", bankBranch, bankCard),
                new IVolleyHelp() {
                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        // This local entity shadows the card field inside the callback.
                        BaseEntity entity = myDao.parseBaseEntity(json);
                        // Status 0 reports success to the list screen through RESULT_OK, which
                        // makes it reload. Status 1 shows a failure message, and any other status
                        // or an unparsable reply leaves the screen open with no message.
                        if(entity != null && entity.getStatus() == 0){
                            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.common_save_success, Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        }else if(entity != null && entity.getStatus() == 1){
                            Toast.makeText(FundsWithDrawAddBankActivity.this, R.string.common_save_fail, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                    }
                });
    }
}

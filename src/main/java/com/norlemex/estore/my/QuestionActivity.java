/*
 * Shows two paged question lists on one screen, all questions and the user's own, and switches
 * between them with two tab buttons. Each list has its own page counter, backing list of row maps
 * and adapter, so both can be loaded independently. A fetch goes from the volleyHelp request
 * through myDao.parseQuestionList into setData, which turns every Question into a row map, and
 * then the adapter is notified. An index argument of 1 replaces the list (refresh) and 2 appends
 * to it (load more). Only the all-questions list loads on create; the other waits for its tab, and
 * a successful return from the add screen reloads whichever list is selected.
 */
package com.norlemex.estore.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Toast;

import com.norlemex.common.IVolleyHelp;
import com.norlemex.common.MIntent;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseActivity;
import com.norlemex.estore.dao.MyDao;
import com.norlemex.estore.entity.Question;
import com.norlemex.estore.entity.QuestionList;
import com.norlemex.estore.util.LoginMarkUtil;
import com.norlemex.util.DateUtil;
import com.norlemex.view.DialogLoading;
import com.norlemex.view.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问答：全部答疑与我的答疑两个列表
 */
public class QuestionActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult and matched again in onActivityResult.
     */
    private static final int INTO_ADD = 0x0001; //跳到添加界面，为1

    private Button btnRight;
    private Button btnMyQuestion;
    private Button btnAllQuestion;
    private XListView listViewAllQuestion;
    private XListView listViewMyQuestion;
    /**
     * Besides the tab highlight, this value decides which list onActivityResult reloads.
     */
    private int type;//选中的那个 1 是 全部答疑 2 是我的答疑
    /**
     * Holds the page to request next, not the last page shown. It is reset to 1 before a refresh
     * and advanced only when a response reports more pages. With totalPage 3, the responses for
     * pages 1 and 2 advance it to 2 and then 3; page 3 fails 3 < 3, so it stays at 3 and load more
     * is switched off.
     */
    private int allQuestionPageNo;
    private int myQuestionPageNo;

    private Button btnBack;
    private Button mCommonTextTitle;

    private MyDao myDao;
    private QuestionAdapter allQuestionAdapter;
    private QuestionAdapter myQuestionAdapter;
    /**
     * Rows with keys entity, title, content, startTime, endTime and count. These same list
     * instances are handed to the adapters, so clearing or appending here changes what the lists
     * show once notifyDataSetChanged runs.
     */
    private List<Map<String, Object>> listAllQuestion;
    private List<Map<String, Object>> listMyQuestion;

    public QuestionActivity() {
        type = 1;//默认选中的是全部答疑
        allQuestionPageNo = 1;
        myQuestionPageNo = 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_question);
        init();
        // Only the all-questions list is fetched now; the user's list is first loaded when its tab
        // is chosen in onClick.
        getAllQuestions(1);
    }

    private void init() {
        // The row lists are created before the adapters, because each adapter keeps the reference
        // it is given.
        myDao = new MyDao();
        listAllQuestion = new ArrayList<Map<String, Object>>();
        listMyQuestion = new ArrayList<Map<String, Object>>();

        mCommonTextTitle = (Button) this.findViewById(R.id.common_title_bar).findViewById(R.id.common_text_title);
        mCommonTextTitle.setText(R.string.my_question);
        btnBack = (Button) this.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnRight = (Button) this.findViewById(R.id.btn_right);
        btnRight.setOnClickListener(this);
        btnAllQuestion = (Button) this.findViewById(R.id.btn_all_question);
        btnAllQuestion.setOnClickListener(this);
        btnMyQuestion = (Button) this.findViewById(R.id.btn_my_question);
        btnMyQuestion.setOnClickListener(this);

        allQuestionAdapter = new QuestionAdapter(this, listAllQuestion);
        listViewAllQuestion = (XListView) this.findViewById(R.id.list_all_question);
        listViewAllQuestion.setPullRefreshEnable(true);
        // Load more stays off until a response reports that more pages remain.
        listViewAllQuestion.setPullLoadEnable(false);
        listViewAllQuestion.setAdapter(allQuestionAdapter);
        listViewAllQuestion.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                // The counter is reset before the fetch, because getAllQuestions sends whatever
                // page the counter holds.
                allQuestionPageNo = 1;
                getAllQuestions(1);
            }

            @Override
            public void onLoadMore() {
                // No increment here; the previous response already moved the counter on to the
                // next page.
                getAllQuestions(2);
            }

        });
        listViewAllQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read through the list view. The null checks skip positions that have
                // no row map or no Question under "entity".
                Map<String, Object> map = (Map<String, Object>)listViewAllQuestion.getItemAtPosition(position);
                if (map != null) {
                    Question entity = (Question)map.get("entity");
                    if (entity != null) {
                        // The Question is passed to the detail screen under the key "entity".
                        Intent questionDetailIntent = MIntent.newInstance().toActivity(QuestionActivity.this, QuestionDetailActivity.class, "entity", entity);
                        QuestionActivity.this.startActivity(questionDetailIntent);
                    }
                }
            }

        });

        // Same setup as the all-questions list, but bound to the user's own rows and fetched with
        // getMyQuestions.
        myQuestionAdapter = new QuestionAdapter(this, listMyQuestion);
        listViewMyQuestion = (XListView) this.findViewById(R.id.list_my_question);
        listViewMyQuestion.setPullRefreshEnable(true);
        listViewMyQuestion.setPullLoadEnable(false);
        listViewMyQuestion.setAdapter(myQuestionAdapter);
        listViewMyQuestion.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                myQuestionPageNo = 1;
                getMyQuestions(1);
            }

            @Override
            public void onLoadMore() {
                getMyQuestions(2);
            }

        });
        listViewMyQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            @SuppressWarnings("unchecked")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> map = (Map<String, Object>)listViewMyQuestion.getItemAtPosition(position);
                if (map != null) {
                    Question entity = (Question)map.get("entity");
                    if (entity != null) {
                        Intent questionDetailIntent = MIntent.newInstance().toActivity(QuestionActivity.this, QuestionDetailActivity.class, "entity", entity);
                        QuestionActivity.this.startActivity(questionDetailIntent);
                    }
                }
            }

        });

    }

    /**
     * The request uses allQuestionPageNo as it stands at call time. index tells the response
     * handler whether to replace the rows (1) or append to them (2).
     */
    private void getAllQuestions(final int index) {
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, QuestionActivity.class.getSimpleName(),
                myDao.getAllQuestions("", allQuestionPageNo),
                this.getString(R.string.question_all_empty),
                new IVolleyHelp() {

                    @Override
                    public void onResponse(String json) {
                        DialogLoading.hideLoading();
                        QuestionList tempQuestionList = myDao.parseQuestionList(json);
                        if (1 == index) {
                            listViewAllQuestion.stopRefresh();
                            // The rows are cleared only when the response arrives, so old rows
                            // stay on screen while loading, and a failed refresh leaves them
                            // untouched.
                            listAllQuestion.clear();
                        } else if (2 == index){
                            listViewAllQuestion.stopLoadMore();
                        }
                        // A response that fails to parse counts as zero total pages, which turns
                        // load more off and leaves the counter as it is.
                        if (allQuestionPageNo < (tempQuestionList == null ? 0 : tempQuestionList.getTotalPage())) {
                            listViewAllQuestion.setPullLoadEnable(true);
                            ++allQuestionPageNo;
                        } else {
                            listViewAllQuestion.setPullLoadEnable(false);
                        }
                        // The empty-result toast also appears when a load-more page comes back
                        // empty, not only for the first page.
                        if (tempQuestionList == null || tempQuestionList.getList() == null || tempQuestionList.getList().size() == 0) {
                            Toast.makeText(QuestionActivity.this, R.string.question_all_empty, Toast.LENGTH_SHORT).show();
                        }
                        // setData only appends; for a refresh the clear above makes the net effect
                        // a replacement.
                        setData(listAllQuestion, tempQuestionList == null ? null : tempQuestionList.getList());
                        allQuestionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse() {
                        // The error path stops both the refresh and the load-more indicators,
                        // because it does not know which one started the request. The counter is
                        // unchanged, so a retry asks for the same page.
                        DialogLoading.hideLoading();
                        listViewAllQuestion.stopRefresh();
                        listViewAllQuestion.stopLoadMore();
                    }

                });
    }

    /**
     * Works like getAllQuestions but filters by the inherited user's id and passes each raw
     * response to LoginMarkUtil.isState before parsing.
     */
    private void getMyQuestions(final int index) {
        DialogLoading.showLoading(this, true, "");
        volleyHelp.get(true, QuestionActivity.class.getSimpleName(),
                myDao.getMyQuestions(user.getUserId(), myQuestionPageNo),
                this.getString(R.string.question_my_empty),
                new IVolleyHelp() {

                    @Override
                    public void onResponse(String json) {
                        LoginMarkUtil.isState(QuestionActivity.this,json);
                        DialogLoading.hideLoading();
                        QuestionList tempQuestionList = myDao.parseQuestionList(json);
                        if (1 == index) {
                            listViewMyQuestion.stopRefresh();
                            listMyQuestion.clear();
                        } else if (2 == index){
                            listViewMyQuestion.stopLoadMore();
                        }
                        if (myQuestionPageNo < (tempQuestionList == null ? 0 : tempQuestionList.getTotalPage())) {
                            listViewMyQuestion.setPullLoadEnable(true);
                            ++myQuestionPageNo;
                        } else {
                            listViewMyQuestion.setPullLoadEnable(false);
                        }
                        if (tempQuestionList == null || tempQuestionList.getList() == null || tempQuestionList.getList().size() == 0) {
                            Toast.makeText(QuestionActivity.this, R.string.question_my_empty, Toast.LENGTH_SHORT).show();
                        }
                        setData(listMyQuestion, tempQuestionList == null ? null : tempQuestionList.getList());
                        myQuestionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorResponse() {
                        DialogLoading.hideLoading();
                        listViewMyQuestion.stopRefresh();
                        listViewMyQuestion.stopLoadMore();
                    }

                });
    }

    /**
     * Appends one row map per Question; it never clears. A null or empty entityList adds nothing.
     * The content row is the answer_creator prefix joined to the answer text, and the count row
     * fills the question_browser resource used as a format pattern with the browse count.
     */
    private void setData(List<Map<String, Object>> list,List<Question> entityList) {
        if (entityList != null && entityList.size() > 0) {
            for (Question question : entityList) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("entity", question);
                map.put("title", question.getTitle());
                map.put("content", String.format("%s%s",
                        this.getString(R.string.question_answer_creator),
                        question.getEndContent()));
                // QuestionAdapter treats a row as answered only when endTime is non-empty, so what
                // DateUtil returns for a missing end date decides the row's status badge.
                map.put("startTime", DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", question.getStartDate()));
                map.put("endTime", DateUtil.getTimeByTime("yyyy-MM-dd HH:mm", question.getEndDate()));
                map.put("count", String.format(
                        this.getString(R.string.question_browser),
                        question.getBrowse()));
                list.add(map);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                Intent addQuestionIntent = MIntent.newInstance( ).toActivity(this,QuestionAddActivity.class);
                // Started for a result so that onActivityResult can reload the list once the add
                // screen returns RESULT_OK.
                startActivityForResult(addQuestionIntent, INTO_ADD);
                break;
            case R.id.btn_my_question:
                type = 2; // 我的答疑 选中的状态
                setQuestionBtns(type);
                // A list that came back empty is still empty, so it is fetched again on the next
                // switch to this tab.
                if (listMyQuestion == null || listMyQuestion.size() == 0) {
                    getMyQuestions(1); //第一次进来加载，后期用下拉刷新
                }
                break;
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_all_question:
                type = 1; // 全部答疑 选中的状态
                // No fetch here; this list was loaded in onCreate and is reloaded by pulling down.
                setQuestionBtns(type);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tab, dims the other and shows only the matching list; any value other
     * than 1 or 2 changes nothing.
     */
    private void setQuestionBtns(int type) {
        if (1 == type) {//全部答疑选中
            btnAllQuestion.setTextColor(this.getResources().getColor(R.color.orange));
            btnAllQuestion.setBackgroundResource(R.mipmap.edit_focus);
            btnMyQuestion.setTextColor(this.getResources().getColor(R.color.text_black));
            btnMyQuestion.setBackgroundResource(R.mipmap.edit_normal);
            listViewAllQuestion.setVisibility(View.VISIBLE);
            listViewMyQuestion.setVisibility(View.GONE);
        } else if (2 == type) {//我的答疑选中
            btnAllQuestion.setTextColor(this.getResources().getColor(R.color.text_black));
            btnAllQuestion.setBackgroundResource(R.mipmap.edit_normal);
            btnMyQuestion.setTextColor(this.getResources().getColor(R.color.orange));
            btnMyQuestion.setBackgroundResource(R.mipmap.edit_focus);
            listViewAllQuestion.setVisibility(View.GONE);
            listViewMyQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed add screen skips the reload; either way, the result is passed to
        // the base class afterwards.
        if (resultCode==Activity.RESULT_OK) {
            switch(requestCode) {
                case INTO_ADD://发布答疑后返回
                    if (type == 1) {//在全部答疑中添加的 重新加载全部答疑
                        allQuestionPageNo = 1;
                        getAllQuestions(1);
                    }else if (type == 2){//在我的答疑中添加的 重新加载我的答疑
                        myQuestionPageNo = 1;
                        getMyQuestions(1);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}

/*
 * Builds request URLs and form-field maps for the message center, product question-and-answer
 * threads and read-state updates, and turns server JSON back into entities with the gson instance
 * inherited from BaseDao. The URL builders only format text with String.format and send nothing.
 * Each fixed-path builder has a same-named overload that returns its fields as a map. Every parse
 * method returns null instead of throwing: when gson is missing, the input is empty, parsing
 * throws, or the status is not 0. Paged and list responses are parsed twice, first as a wrapper
 * and then from the wrapper's pagination or result text.
 */
package com.norlemex.estore.dao;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norlemex.estore.base.BaseDao;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.entity.Consult;
import com.norlemex.estore.entity.ConsultDetailList;
import com.norlemex.estore.entity.ConsultList;
import com.norlemex.estore.entity.Message;
import com.norlemex.estore.entity.MessageList;
import com.norlemex.estore.entity.Receiver;
import com.norlemex.estore.entity.ReceiverDetailList;
import com.norlemex.estore.entity.ReceiverList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心
 */
public class MessageDao extends BaseDao {

    /**
     * 获取消息数量
     */
    public String getMessageCounts(int memberId) {
        // Integers are formatted by %s as decimal text, so memberId 12 yields a query ending in
        // memberId=12.
        return String.format("%s/mMessageCenter/getMessageCounts.jspx?memberId=%s", "http://www.shop.example", memberId);
    }

    /**
     * 获取系统消息
     */
    public String getSysMessage(int memberId, int pageNo) {
        // pageNo is passed through unchanged, with no range check, so 0 or a negative number
        // reaches the query as is.
        return String.format("%s/mSysMessage/getSysMessage.jspx?memberId=%s&pageNo=%s", "http://www.shop.example", memberId, pageNo);
    }

    //-------------------买家及店铺 咨询------------------------

    /**
     * 店铺 咨询列表
     */
    public String getConsultList(int memberId) {
        return String.format("%s/mQuestionAnswer/toQuestionList.jspx?memberId=%s", "http://www.shop.example", memberId);
    }

    /**
     * 买家 咨询列表详情
     */
    public String getConsultDetailList(int memberId, int productId, int pageNo) {
        // The query puts pageNo before productId, unlike the parameter order: memberId 5,
        // productId 9, pageNo 2 gives memberId=5&pageNo=2&productId=9.
        return String.format("%s/mQuestionAnswer/getMyQuestionList.jspx?memberId=%s&pageNo=%s&productId=%s", "http://www.shop.example", memberId, pageNo, productId);
    }

    /**
     * 增加一个 提问
     */
    public String addQuestion() {
        // The path has no query string; the matching fields are built by addQuestion(int, int,
        // String).
        return String.format("%s/mQuestionAnswer/addQuestion.jspx", "http://www.shop.example");
    }

    /**
     * 增加一个 提问
     *
     * @param memberId  会员Id
     * @param productId 商品Id
     * @param content   内容
     */
    public Map<String, String> addQuestion(int memberId, int productId, String content) {
        // Ints become text via String.valueOf and content is stored as passed; a null content
        // becomes a null value, which HashMap allows.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", String.valueOf(memberId));
        map.put("productId", String.valueOf(productId));
        map.put("content", content);
        return map;
    }

    /**
     * 编辑一个 提问
     */
    public String editQuestion() {
        // Unlike the other question paths in this class, this one sits under mQuestionAnswerAct.
        return String.format("%s/mQuestionAnswerAct/editQuestion.jspx", "http://www.shop.example");
    }

    /**
     * 编辑一个 提问
     *
     * @param id      提问Id
     * @param content 内容
     */
    public Map<String, String> editQuestion(int id, String content) {
        Map<String, String> map = new HashMap<>();
        // Only the question id and the new content are put in the map; no member id is included.
        map.put("id", String.valueOf(id));
        map.put("content", content);
        return map;
    }

    /**
     * 消息回复 列表
     */
    public String getReceiverList(int memberId) {
        return String.format("%s/mQuestionAnswer/toAnswerList.jspx?memberId=%s", "http://www.shop.example", memberId);
    }

    /**
     * 卖家 消息回复  详情
     */
    public String getReceiverDetail(int memberId, int productId, int pageNo) {
        // Same argument order and query order as getConsultDetailList, with pageNo ahead of
        // productId, but for the answer list.
        return String.format("%s/mQuestionAnswer/getMyAnswerList.jspx?memberId=%s&pageNo=%s&productId=%s", "http://www.shop.example", memberId, pageNo, productId);
    }

    /**
     * 回复 买家的询盘
     */
    public String answerQuestion() {
        return String.format("%s/mQuestionAnswer/answerQuestion.jspx", "http://www.shop.example");
    }

    /**
     * 回复 买家的询盘
     *
     * @param questionId 问题id
     * @param memberId   会员id
     * @param endContent 内容
     */
    public Map<String, String> answerQuestion(int questionId, int memberId, String endContent) {
        // questionId goes out under the key qaId, so the field name the server receives does not
        // follow the parameter name.
        Map<String, String> map = new HashMap<>();
        map.put("memberId", String.valueOf(memberId));
        map.put("qaId", String.valueOf(questionId));
        map.put("endContent", endContent);
        return map;
    }

    /**
     * 修改系统消息为已读
     */
    public String updateSystemRead(int id) {
        // Takes the system message's own id rather than a member id.
        return String.format("%s/mSysMessage/setState.jspx?id=%s", "http://www.shop.example", id);
    }

    /**
     * 修改买家及店铺消息为已读
     */
    public String updateMessageRead(int memberId, int productId, int qaType) {
        // qaType is sent under the query key type.
        return String.format("%s/mQuestionAnswer/setState.jspx?memberId=%s&productId=%s&type=%s", "http://www.shop.example", memberId, productId, qaType);
    }

    /**
     * 解析message
     */
    public Message parseMessage(String json) {
        // TextUtils.isEmpty rejects both null and empty text; the whole document is mapped onto
        // Message directly, with no status check, unlike the paged parsers below.
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                return gson.fromJson(json, Message.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析 系统消息列表
     */
    public MessageList parseMessageList(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                // The first pass reads only the wrapper, so the status can be checked before the
                // payload is touched.
                BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                if (baseEntity != null && baseEntity.getStatus() == 0) {
                    // The pagination value's toString() text is fed back into Gson as MessageList;
                    // a null pagination throws NullPointerException, which the catch turns into a
                    // null return.
                    return gson.fromJson(baseEntity.getPagination().toString(), MessageList.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析 买家店铺
     */
    public List<Consult> parseConsultList(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                ConsultList consultList = gson.fromJson(json, ConsultList.class);
                if (consultList != null && consultList.getStatus() == 0) {
                    // The anonymous TypeToken subclass keeps the element type Consult at run time,
                    // which a plain List.class could not express.
                    return gson.fromJson(consultList.getResult().toString(), new TypeToken<List<Consult>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析 消息回复
     */
    public List<Receiver> parseReceiverList(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                ReceiverList receiverList = gson.fromJson(json, ReceiverList.class);
                if (receiverList != null && receiverList.getStatus() == 0) {
                    // Same two-pass scheme as parseConsultList, reading Receiver elements from
                    // ReceiverList's result.
                    return gson.fromJson(receiverList.getResult().toString(), new TypeToken<List<Receiver>>() {
                    }.getType());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 解析 买家 消息详情
     */
    public ConsultDetailList parseConsultDetailList(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                if (baseEntity != null && baseEntity.getStatus() == 0) {
                    // Same wrapper-then-pagination scheme as parseMessageList, producing
                    // ConsultDetailList.
                    return gson.fromJson(baseEntity.getPagination().toString(), ConsultDetailList.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 解析 消息详情
     */
    public ReceiverDetailList parseReceiverDetailList(String json) {
        if (gson != null && !TextUtils.isEmpty(json)) {
            try {
                BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
                if (baseEntity != null && baseEntity.getStatus() == 0) {
                    // Same wrapper-then-pagination scheme, producing ReceiverDetailList.
                    return gson.fromJson(baseEntity.getPagination().toString(), ReceiverDetailList.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}

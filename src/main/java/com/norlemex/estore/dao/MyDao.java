/*
 * Builds the request addresses and form-field maps for the member area, and turns the server's
 * JSON replies into entity objects. Most POST endpoints come as two same-named methods: one
 * returns the address, the other the string map to send there. GET endpoints put their arguments
 * straight into the query string. Parsing uses the gson instance inherited from BaseDao. Every
 * parse method returns null instead of throwing when the text is empty or malformed, and the paged
 * and list parsers also return null on a status other than 0.
 */
package com.norlemex.estore.dao;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norlemex.estore.base.BaseDao;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.entity.BankCard;
import com.norlemex.estore.entity.BankCardDetail;
import com.norlemex.estore.entity.BankList;
import com.norlemex.estore.entity.DealDetailList;
import com.norlemex.estore.entity.FreezeDetailList;
import com.norlemex.estore.entity.Help;
import com.norlemex.estore.entity.PayResult;
import com.norlemex.estore.entity.Question;
import com.norlemex.estore.entity.QuestionList;
import com.norlemex.estore.entity.RegisterProtocol;
import com.norlemex.estore.entity.User;
import com.norlemex.estore.entity.WithDrawRecordList;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的: 登录注册、帐户、密码、资金、银行卡、帮助和问答
 */
public class MyDao extends BaseDao {

	/**
	 * The no-argument overload gives the address; the overload with arguments gives the form
	 * fields to POST to it.
	 */
	public String login() {
		return String.format("%s/mLoginAct/login.jspx", "http://www.market-portal.example");
	}

	/**
	 * Values are stored as given; a null argument becomes a null map entry.
	 */
	public Map<String, String> login(String phone, String password, String ip) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", password);
		params.put("ip", ip);
		return params;
	}

	public String register() {
		return String.format("%s/mRegisterAct/register.jspx", "http://www.market-portal.example");
	}

	/**
	 * The user name goes under the lower-case key "username", and the SMS code under "phoneCode".
	 */
	public Map<String, String> register(String userName, String password, String phone, String code, String deviceId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userName);
		params.put("password", password);
		params.put("phone", phone);
		params.put("phoneCode", code);
		params.put("deviceId", deviceId);
		return params;
	}

	public String registerProtocol() {
		return String.format("%s/mRegisterAct/registerProtocol.jspx", "http://www.market-portal.example");
	}

	/**
	 * The phone is put into the query unencoded, so it has to be URL-safe text already.
	 */
	public String findPwdsendCode(String phone) {
		return String.format("%s/mAccount/findPwdsendCode.jspx?phone=%s", "http://www.market-portal.example", phone);
	}

	public String findPassword(String phone, String code) {
		return String.format("%s/mAccount/findPassword.jspx?phone=%s&code=%s", "http://www.market-portal.example", phone, code);
	}

	/**
	 * %s prints an int in decimal. For example, memberId 42 and markOnly "ab" give the query
	 * ?memberId=42&markOnly=ab.
	 */
	public String getAccountDetail(int memberId, String markOnly) {
		return String.format("%s/mAccount/getAccountDetail.jspx?memberId=%s&markOnly=%s",
				"http://www.market-portal.example", memberId, markOnly);
	}

	public String updateMember() {
		return String.format("%s/mAccount/updateMember.jspx", "http://www.market-portal.example");
	}

	/**
	 * birthday is turned into its decimal text, and idCard goes under the key "IDCard".
	 */
	public Map<String, String> updateMember(String markOnly, int memberId, String realName, String idCard, long birthday,
			String phone) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("markOnly", markOnly);
		params.put("memberId", String.valueOf(memberId));
		params.put("realName", realName);
		params.put("IDCard", idCard);
		params.put("birthday", String.valueOf(birthday));
		params.put("phone", phone);
		return params;
	}

	public String updateLoginPassword() {
		return String.format("%s/mAccount/updateLoginPassword.jspx", "http://www.market-portal.example");
	}

	public Map<String, String> updateLoginPassword(String markOnly, int memberId, String oldPwd, String newPwd) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("markOnly", markOnly);
		params.put("memberId", String.valueOf(memberId));
		params.put("oldPwd", oldPwd);
		params.put("newPwd", newPwd);
		return params;
	}

	/**
	 * Sends the code that the paymentPwd form must then carry in its "code" field.
	 */
	public String paymentPwdSendCode(int memberId) {
		return String.format("%s/mAccount/paymentPwdSendCode.jspx?memberId=%s", "http://www.market-portal.example", memberId);
	}

	public String paymentPwd() {
		return String.format("%s/mAccount/paymentPwd.jspx", "http://www.market-portal.example");
	}

	public Map<String, String> paymentPwd(int memberId, String payment, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("payment", payment);
		params.put("code", code);
		return params;
	}

	public String exitLogin() {
		return String.format("%s/mLoginAct/logout.jspx", "http://www.market-portal.example");
	}

	/**
	 * Logout needs only the member id as its form field.
	 */
	public Map<String, String> exitLogin(int memberId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		return params;
	}

	/**
	 * Page size is fixed at 20 and pageNo is passed through unchanged. For example, memberId 7 and
	 * pageNo 2 give ?memberId=7&pageNo=2&pageSize=20.
	 */
	public String getDealDetails(int memberId, int pageNo) {
		return String.format("%s/mShopDealDetail/dealDetailRecord.jspx?memberId=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", memberId, pageNo, 20);
	}

	/**
	 * Uses the same paging as getDealDetails: 20 rows a page.
	 */
	public String getFreezeDetails(int memberId, int pageNo) {
		return String.format("%s/mShopFreeze/freezeDetail.jspx?memberId=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", memberId, pageNo, 20);
	}

	/**
	 * 银行转账充值, 带汇款凭证图片 (Connection.postHttpJson 提交)
	 */
	public Map<String, Object> topUpBank(int memberId, String bankNo, String bankName, String payMoney, String payDate,
			String payUsername, String payNote, String permitPath) {
		// Values are Objects rather than Strings because Connection.postHttpJson reads the address
		// from the "url" key and uploads File values as file parts.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("url", String.format("%s/mShopRechargeAct/subRechargeByBank.jspx", "http://www.market-portal.example"));
		params.put("memberId", String.valueOf(memberId));
		params.put("bankNo", bankNo);
		params.put("bankName", bankName);
		params.put("payMoney", payMoney);
		params.put("payDate", payDate);
		params.put("payUsername", payUsername);
		params.put("payNote", payNote);
		// new File only wraps the path and throws on a null path. A missing file shows up later,
		// when postHttpJson opens it and returns null.
		params.put("file", new File(permitPath));
		return params;
	}

	public String getBanks(int memberId) {
		return String.format("%s/mBankCard/getBanks.jspx?memberId=%s", "http://www.market-portal.example", memberId);
	}

	public String topUpOnline() {
		return String.format("%s/mShopRechargeAct/rechargeOnline.jspx", "http://www.market-portal.example");
	}

	/**
	 * bankId is sent as decimal text, as is memberId.
	 */
	public Map<String, String> topUpOnline(int memberId, int bankId, String payMoney) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("bankId", String.valueOf(bankId));
		params.put("payMoney", payMoney);
		return params;
	}

	/**
	 * Shares the name with the POST pair but builds a GET address that asks for an online
	 * recharge's result by serialNumber, unencoded.
	 */
	public String topUpOnline(int memberId, String serialNumber) {
		return String.format("%s/mShopRechargeAct/rechargeOnlineResult.jspx?memberId=%s&serialNumber=%s",
				"http://www.market-portal.example", memberId, serialNumber);
	}

	public String topUpZfb() {
		return String.format("%s/mShopRechargeAct/subRechargeByAlipay.jspx", "http://www.market-portal.example");
	}

	public Map<String, String> topUpZfb(int memberId, String payMoney, String payDate, String payName, String payNo,
			String payNote) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("payMoney", payMoney);
		params.put("payDate", payDate);
		params.put("payName", payName);
		params.put("payNo", payNo);
		params.put("payNote", payNote);
		return params;
	}

	/**
	 * chargeMoney goes into the query as the given text, unencoded, so it should already be plain
	 * digits.
	 */
	public String withDraw(int memberId, String chargeMoney) {
		return String.format("%s/mShopWithdraw/withdraw.jspx?memberId=%s&chargeMoney=%s",
				"http://www.market-portal.example", memberId, chargeMoney);
	}

	public String getBankCard(int memberId, int id) {
		return String.format("%s/mBankCard/getCard.jspx?memberId=%s&id=%s", "http://www.market-portal.example", memberId, id);
	}

	public String saveBank() {
		return String.format("%s/mBankCard/saveCard.jspx", "http://www.market-portal.example");
	}

	/**
	 * id 为空时新增, 否则修改该卡
	 */
	public Map<String, String> saveBank(int memberId, String id, String khName, int bankId, String isFirst,
			String bankBranch, String cardNum) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		// id is stored even when null or empty, since its emptiness is what the server goes by.
		params.put("id", id);
		params.put("khName", khName);
		params.put("bankId", String.valueOf(bankId));
		params.put("isFirst", isFirst);
		params.put("bankBranch", bankBranch);
		params.put("cardNum", cardNum);
		return params;
	}

	public String getMyBankCards(int memberId) {
		return String.format("%s/mBankCard/myCards.jspx?memberId=%s", "http://www.market-portal.example", memberId);
	}

	public String setBankDefault(int memberId, int cardId) {
		return String.format("%s/mBankCard/setDefault.jspx?memberId=%s&cardId=%s", "http://www.market-portal.example",
				memberId, cardId);
	}

	/**
	 * Same paging scheme as the other record lists: a fixed page size of 20.
	 */
	public String getWithDrawRecord(int memberId, int pageNo) {
		return String.format("%s/mShopWithdraw/withdrawRecord.jspx?memberId=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", memberId, pageNo, 20);
	}

	public String getHelpCenter() {
		return String.format("%s/mHelpCenter/getHelpCenter.jspx", "http://www.market-portal.example");
	}

	public String getHelpCenterDetail(int id) {
		return String.format("%s/mHelpCenter/getHelpDetail.jspx?id=%s", "http://www.market-portal.example", id);
	}

	/**
	 * Only the keyword goes through Uri.encode, so spaces and non-ASCII search text stay valid.
	 * For example, "a b" becomes a%20b.
	 */
	public String getAllQuestions(String keyword, int pageNo) {
		return String.format("%s/mQuestion/getAllQuestions.jspx?keyword=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", Uri.encode(keyword), pageNo, 20);
	}

	public String getMyQuestions(int memberId, int pageNo) {
		return String.format("%s/mQuestion/getMyQuestions.jspx?memberId=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", memberId, pageNo, 20);
	}

	public String addQuestions() {
		return String.format("%s/mQuestion/addQuestion.jspx", "http://www.market-portal.example");
	}

	public Map<String, String> addQuestions(int memberId, String status, String title, String content, String shopTypeId,
			String transactionId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("status", status);
		params.put("title", title);
		// The question body is sent under the key "startContent", not "content".
		params.put("startContent", content);
		params.put("shopTypeId", shopTypeId);
		params.put("transactionId", transactionId);
		return params;
	}

	public String getQuestionById(int id) {
		return String.format("%s/mQuestion/getQuestionById.jspx?id=%s", "http://www.market-portal.example", id);
	}

	/**
	 * Parses the whole reply as a User. Null gson, empty text or any Gson exception leads to null,
	 * so callers check for null rather than catch.
	 */
	public User parseUser(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, User.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public RegisterProtocol parseRegisterProtocol(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, RegisterProtocol.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Paged replies are parsed twice. First the text becomes a BaseEntity to check the status.
	 * Then its pagination is turned back into text with toString and parsed as the list type. A
	 * status other than 0 gives null, and a missing pagination throws inside the try and also ends
	 * as null.
	 */
	public DealDetailList parseDealDetailList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(), DealDetailList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same two-step unwrap as parseDealDetailList, into a FreezeDetailList.
	 */
	public FreezeDetailList parseFreezeDetailList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(), FreezeDetailList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same two-step unwrap, into a WithDrawRecordList; a status other than 0 gives null.
	 */
	public WithDrawRecordList parseWithDrawRecordList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(), WithDrawRecordList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same two-step unwrap, into a QuestionList.
	 */
	public QuestionList parseQuestionList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(), QuestionList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Parses the reply directly with no status check; only empty text or a Gson failure gives
	 * null.
	 */
	public Question parseQuestion(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, Question.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Direct parse into BankList; the status is not checked here.
	 */
	public BankList parseBankList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, BankList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public PayResult parsePayResult(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, PayResult.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public BankCardDetail parseBankCardDetail(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, BankCardDetail.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 解析 银行卡列表 ("result" 数组)
	 */
	public List<BankCard> parseBankCard(String json) {
		// Reads the reply as a generic JsonObject first. A missing status key gives null. A
		// non-numeric status or a missing "result" throws and is caught, which also gives null.
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				JsonObject result = gson.fromJson(json, JsonObject.class);
				if (result != null && result.has("status") && result.get("status").getAsInt() == 0) {
					// The anonymous TypeToken subclass keeps the element type, which a plain class
					// literal would lose, so Gson builds BankCard objects rather than maps.
					return gson.fromJson(result.get("result").toString(), new TypeToken<List<BankCard>>() {
					}.getType());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 解析 帮助中心的分类列表 ("result" 数组)
	 */
	public List<Help> parseHelpList(String json) {
		// Same status check and "result" unwrap as parseBankCard, producing a List<Help>.
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				JsonObject result = gson.fromJson(json, JsonObject.class);
				if (result != null && result.has("status") && result.get("status").getAsInt() == 0) {
					return gson.fromJson(result.get("result").toString(), new TypeToken<List<Help>>() {
					}.getType());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Direct parse of one help entry, with the same null results as the other direct parsers.
	 */
	public Help parseHelp(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, Help.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}

/*
 * Builds request URLs and form-field maps for a marketplace client's product, order, consult,
 * appraisal, card and update calls, and turns the JSON replies into entity objects. URL methods
 * join a fixed host to a .jspx path and fill query values with String.format, and every URL that
 * sends pageSize sends 20. Several POST endpoints come in pairs: a no-argument overload returns
 * the URL, and a same-named overload builds the matching field map. Parse methods use the gson
 * field inherited from BaseDao and either read the whole reply or first check a BaseEntity
 * envelope. They return null on empty input or on any exception.
 */
package com.norlemex.estore.dao;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.norlemex.estore.MyApplication;
import com.norlemex.estore.R;
import com.norlemex.estore.base.BaseDao;
import com.norlemex.estore.base.BaseEntity;
import com.norlemex.estore.entity.AdList;
import com.norlemex.estore.entity.Appraisal;
import com.norlemex.estore.entity.BuyShop;
import com.norlemex.estore.entity.BuyShopList;
import com.norlemex.estore.entity.CityList;
import com.norlemex.estore.entity.OrderList;
import com.norlemex.estore.entity.ReleaseShop;
import com.norlemex.estore.entity.SellShop;
import com.norlemex.estore.entity.Shop;
import com.norlemex.estore.entity.ShopCard;
import com.norlemex.estore.entity.ShopConsultList;
import com.norlemex.estore.entity.ShopList;
import com.norlemex.estore.entity.Update;

import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields of its own, so its methods depend only on their arguments and the inherited
 * gson, and they can be called in any order.
 */
public class MainDao extends BaseDao {

	public String getPosters() {
		return String.format("%s/mPosterAct/getPosters.jspx", "http://www.market-portal.example");
	}

	/**
	 * Unfiltered product list. For example, type 1, orderBy "price", saleType "1" and page 2 give
	 * .../getProductPage.jspx?type=1&orderBy=price&saleType=1&pageNo=2&pageSize=20.
	 */
	public String getProductPage(int type, String orderBy, String saleType,
			int pageNo) {
		return String
				.format("%s/mProductAct/getProductPage.jspx?type=%s&orderBy=%s&saleType=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", type, orderBy, saleType, pageNo,
						20);
	}

	/**
	 * Filtered product list. Arguments fill the template in the order listed. prop2 to prop5
	 * become an empty value when they are empty or "0", so prop3 "0" yields "prop3=&". brandId,
	 * the price and prop1 bounds, province and name are passed unchanged, and a null String among
	 * them prints as the text null.
	 */
	public String getProductPage(int type, String brandId, String prop2,
			String prop3, String prop4, String prop5,
			String minPrice, String maxPrice, String minProp1, String maxProp1,
			String province, String name, String orderBy, String saleType,
			int pageNo) {
		// "0" means no filter for prop2..prop5
		return String
				.format("%s/mProductAct/getProductPage.jspx?type=%s&brandId=%s&prop2=%s&prop3=%s&prop4=%s&prop5=%s&minPrice=%s&maxPrice=%s&minProp1=%s&maxProp1=%s&province=%s&name=%s&orderBy=%s&saleType=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", type, brandId,
						(TextUtils.isEmpty(prop2) || "0".equals(prop2)) ? ""
								: prop2,
						(TextUtils.isEmpty(prop3) || "0".equals(prop3)) ? ""
								: prop3,
						(TextUtils.isEmpty(prop4) || "0".equals(prop4)) ? ""
								: prop4,
						(TextUtils.isEmpty(prop5) || "0"
								.equals(prop5)) ? ""
								: prop5, minPrice, maxPrice, minProp1,
						maxProp1, province, name, orderBy, saleType, pageNo,
						20);
	}

	/**
	 * memberId is a String here, unlike the int member ids used elsewhere, so the caller decides
	 * how it is formatted.
	 */
	public String findProductById(int productId, String memberId) {
		return String
				.format("%s/mProductAct/findProductById.jspx?productId=%s&memberId=%s",
						"http://www.market-portal.example", productId, memberId);
	}

	public String addCollectShop(int productId, int memberId) {
		return String
				.format("%s/mGetMyCollectListAct/my_shopCollectAdd.jspx?productId=%s&memberId=%s",
						"http://www.market-portal.example", productId, memberId);
	}

	/**
	 * The product id goes under the query key id, not productId as in addCollectShop, while
	 * memberId is sent the same way.
	 */
	public String cancelCollectShop(int productId, int memberId) {
		return String
				.format("%s/mGetMyCollectListAct/my_shopCollectDel.jspx?id=%s&memberId=%s",
						"http://www.market-portal.example", productId, memberId);
	}

	/**
	 * Sends pageNo but no pageSize, unlike the other paged list URLs in this class.
	 */
	public String findConsults(int productId, int pageNo) {
		return String.format(
				"%s/mQuestionAnswerAct/getQuestionAnswer.jspx?productId=%s&pageNo=%s",
				"http://www.market-portal.example", productId, pageNo);
	}

	public String addConsult() {
		return String.format("%s/mQuestionAnswerAct/addQuestion.jspx",
				"http://www.market-portal.example");
	}

	/**
	 * Form fields for the addConsult() URL. Both ids become decimal strings, and content is stored
	 * as given, even when it is null, because HashMap accepts null values.
	 */
	public Map<String, String> addConsult(int productId, int memberId, String content) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("productId", String.valueOf(productId));
		params.put("memberId", String.valueOf(memberId));
		params.put("content", content);
		return params;
	}

	/**
	 * The query puts productId before memberId, the reverse of the parameter order. Values are
	 * bound by template position, so the two must not be swapped when editing.
	 */
	public String checkShopCard(int memberId, int productId) {
		return String
				.format("%s/mProductAct/myCheckedProduct.jspx?productId=%s&memberId=%s",
						"http://www.market-portal.example", productId, memberId);
	}

	public String useTmShopCard(int memberId, int productId) {
		return String.format(
				"%s/mCardAct/useCheckCount.jspx?memberId=%s&productId=%s",
				"http://www.market-portal.example", memberId, productId);
	}

	/**
	 * The Tb variant also sends type and checkStatus, which the Tm variant above leaves out.
	 */
	public String useTbShopCard(int memberId, int productId, int type, int checkStatus) {
		return String
				.format("%s/mCardAct/useTbCheckCount.jspx?memberId=%s&productId=%s&type=%s&checkStatus=%s",
						"http://www.market-portal.example", memberId, productId, type, checkStatus);
	}

	public String mySellShop(int memberId, int pageNo) {
		return String.format(
				"%s/mProductAct/getMySaleProduct.jspx?memberId=%s&pageNo=%s&pageSize=%s",
				"http://www.market-portal.example", memberId, pageNo, 20);
	}

	public String mySellShopOrder(int memberId, int productId, int pageNo) {
		return String
				.format("%s/mOrderNews/myOrderByProduct.jspx?memberId=%s&productId=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", memberId, productId, pageNo, 20);
	}

	public String mGetMyOrderAct(int memberId, int pro, int pageNo) {
		return String
				.format("%s/mGetMyOrderAct/myorder.jspx?memberId=%s&pro=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", memberId, pro, pageNo, 20);
	}

	public String getMyCollectShop(int memberId, int type, int pageNo) {
		return String
				.format("%s/mProductAct/getMyCollectProduct.jspx?memberId=%s&type=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", memberId, type, pageNo, 20);
	}

	/**
	 * Reuses the product-page endpoint with type fixed at 4, filtered by memberId rather than by
	 * the listing filters.
	 */
	public String getMyWantBuyShop(int memberId, int pageNo) {
		return String
				.format("%s/mProductAct/getProductPage.jspx?type=4&memberId=%s&pageNo=%s&pageSize=%s",
						"http://www.market-portal.example", memberId, pageNo, 20);
	}

	public String releaseShop() {
		return String
				.format("%s/mProduct/shopQgSubmit.jspx", "http://www.market-portal.example");
	}

	/**
	 * Same endpoint and argument placement as findProductById, but the member id is taken as an
	 * int.
	 */
	public String getMyWantBuyShopById(int memberId, int productId) {
		return String
				.format("%s/mProductAct/findProductById.jspx?productId=%s&memberId=%s",
						"http://www.market-portal.example", productId,memberId);
	}

	/**
	 * Carries a fixed shopAddress in the query. appraisalTB() instead posts the address as a form
	 * field built by appraisalTB(String).
	 */
	public String appraisalTBCount() {
		return String
				.format("%s/mAssessment/assessment.jspx?shopAddress=https://sample-shop.example/",
						"http://www.market-portal.example");
	}

	public String appraisalTB() {
		return String
				.format("%s/mAssessment/assessment.jspx",
						"http://www.market-portal.example");
	}
	
	public Map<String, String> appraisalTB(String shopAddress) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("shopAddress", shopAddress);
		return params;
	}
	
	public String appraisalTM() {
		return String
				.format("%s/mAssesstmall/assesstmallAct.jspx",
						"http://www.market-portal.example");
	}
	
	/**
	 * Each argument is stored under a key spelled exactly like it. Only memberId is converted, to
	 * a decimal string, and every String is passed through as given.
	 */
	public Map<String, String> appraisalTM(int memberId, String monthTurnover, String nsrxz, String pcustran, String phone, String productAddress, String qq, String yearTurnover) {
		final Map<String, String> params = new HashMap<String, String>();		
		params.put("memberId", String.valueOf(memberId));
		params.put("monthTurnover", monthTurnover);
		params.put("nsrxz", nsrxz);
		params.put("pcustran", pcustran);
		params.put("phone", phone);
		params.put("productAddress", productAddress);
		params.put("qq", qq);
		params.put("yearTurnover", yearTurnover);
		return params;
	}
	
	/**
	 * Maps a ReleaseShop onto the server's field names, for example title to name, count to
	 * qg_number and reputation to hpl. It requires a non-null shop and a running
	 * MyApplication.instance for the localized strings.
	 */
	public Map<String, String> releaseShop(int memberId, ReleaseShop shop) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("name", shop.getTitle());
		params.put("product_wdms", shop.getDesc());
		params.put("minPrice", shop.getMinPrice());
		params.put("maxPrice", shop.getMaxPrice());
		params.put("qg_number", shop.getCount());
		params.put("qgyxq", shop.getValidTime());
		// getShopType() must be non-null because equals is called on it. "1" selects the tb label
		// string, and any other value, including "2" or "", selects the tm label.
		params.put("wdss", shop.getShopType().equals("1")?MyApplication.instance.getString(R.string.release_shop_type_tb):MyApplication.instance.getString(R.string.release_shop_type_tm));
		params.put("tagIds", shop.getIndustryType());
		params.put("prop2", shop.getCreditGrade());
		params.put("prop3", shop.getGradeSubLevel());
		params.put("hpl", shop.getReputation());
		// Joins the selected document labels with commas, placing a comma only before an entry
		// that follows an earlier one. With only idCardWithHand and household set, the result is
		// "<with hand>,<household>". With none set, an empty string is sent.
		String product_ktgzj = "";
		if(shop.isIdCard()) {
			product_ktgzj += MyApplication.instance.getString(R.string.release_shop_id_card);
		}
		if(shop.isIdCardWithHand()) {
			if(!TextUtils.isEmpty(product_ktgzj)) product_ktgzj += ",";
			product_ktgzj += MyApplication.instance.getString(R.string.release_shop_id_card_with_hand);
		}
		if(shop.isHousehold()) {
			if(!TextUtils.isEmpty(product_ktgzj)) product_ktgzj += ",";
			product_ktgzj += MyApplication.instance.getString(R.string.release_shop_household);
		}
		if(shop.isHouseholdWithHand()) {
			if(!TextUtils.isEmpty(product_ktgzj)) product_ktgzj += ",";
			product_ktgzj += MyApplication.instance.getString(R.string.release_shop_household_with_hand);
		}
		params.put("product_ktgzj", product_ktgzj);
		params.put("username_qg", shop.getContactName());
		params.put("phone", shop.getContactPhone());
		params.put("qg_qq", shop.getContactQq());
		return params;
	}

	/**
	 * price is sent as an int, so the caller must already have rounded or scaled it.
	 */
	public String buyShopCard(int memberId, int type, int price) {
		return String
				.format("%s/mCard/payShopcard.jspx?memberId=%s&type=%s&price=%s",
						"http://www.market-portal.example", memberId, type, price);
	}

	/**
	 * The province id travels under the generic key id.
	 */
	public String getProductCity(String provinceId) {
		return String.format(
				"%s/mProductAct/getProductCity.jspx?id=%s", "http://www.market-portal.example",
				provinceId);
	}

	public String sellShopTm() {
		return String
				.format("%s/mProduct/shopTmSubmit.jspx",
						"http://www.market-portal.example");
	}

	/**
	 * Tmall-style listing. Unlike the Tb map, it sends tm_zgname, prop4 (store type), prop5 (brand
	 * type), the jsnf pair and is_ybnsr, and it puts the contact phone and QQ under tm_ keys.
	 */
	public Map<String, String> sellShopTm(int memberId, SellShop sell) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("name", sell.getTitle());
		params.put("product_wdms", sell.getDesc());
		params.put("product_addrecss", sell.getAddress());
		params.put("tm_zgname", sell.getShopKeeper());
		params.put("prop4", sell.getStoreType());
		params.put("prop5", sell.getBrandType());
		params.put("tagIds", sell.getIndustryType());
		params.put("prices", sell.getPrice());
		params.put("xb_deposit", sell.getBailPrice());
		params.put("product_bzj", sell.getBailPriceNeedBack());
		params.put("tm_jsnf", sell.getJsnf());
		params.put("tm_jsnfxth", sell.getJsnfNeedBack());
		params.put("is_ybnsr", sell.getTaxpayer());
		params.put("speedSale", sell.getSellService());
		params.put("tb_username", sell.getContactName());
		params.put("tm_phone", sell.getContactPhone());
		params.put("tm_qq", sell.getContactQq());
		return params;
	}

	public String sellShopTb() {
		return String
				.format("%s/mProduct/shopTbSubmit.jspx",
						"http://www.market-portal.example");
	}

	/**
	 * Tb listing. It alone sends province, city, repeatValidate and product_zcsfz, puts the
	 * shopkeeper under product_username and uses tb_phone/tb_qq. It also leaves out prop4, prop5
	 * and the jsnf fields.
	 */
	public Map<String, String> sellShopTb(int memberId, SellShop sell) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("name", sell.getTitle());
		params.put("product_wdms", sell.getDesc());
		params.put("product_addrecss", sell.getAddress());
		params.put("product_username", sell.getShopKeeper());
		params.put("tagIds", sell.getIndustryType());
		params.put("prices", sell.getPrice());
		params.put("xb_deposit", sell.getBailPrice());
		params.put("product_bzj", sell.getBailPriceNeedBack());
		params.put("province", sell.getProvinceId());
		params.put("city", sell.getCityId());
		params.put("repeatValidate", sell.getShopSolve());
		params.put("product_zcsfz", sell.getRegisterIdCard());
		params.put("speedSale", sell.getSellService());
		params.put("tb_username", sell.getContactName());
		params.put("tb_phone", sell.getContactPhone());
		params.put("tb_qq", sell.getContactQq());
		return params;
	}
	
	public String sellShopOther() {
		return String
				.format("%s/mProduct/othershopSubmit.jspx",
						"http://www.market-portal.example");
	}

	/**
	 * Other-platform listing. It shares tm_zgname, prop5, the jsnf pair and tm_ contact keys with
	 * the Tm map, drops prop4 and is_ybnsr, and adds is_take, jyzk and sptype.
	 */
	public Map<String, String> sellShopOther(int memberId, SellShop sell) {
		final Map<String, String> params = new HashMap<String, String>();
		params.put("memberId", String.valueOf(memberId));
		params.put("name", sell.getTitle());
		params.put("product_wdms", sell.getDesc());
		params.put("product_addrecss", sell.getAddress());
		params.put("tm_zgname", sell.getShopKeeper());
		params.put("prop5", sell.getBrandType());
		params.put("tagIds", sell.getIndustryType());
		params.put("is_take", sell.getGoods());
		params.put("prices", sell.getPrice());
		params.put("xb_deposit", sell.getBailPrice());
		params.put("product_bzj", sell.getBailPriceNeedBack());
		params.put("tm_jsnf", sell.getJsnf());
		params.put("tm_jsnfxth", sell.getJsnfNeedBack());
		params.put("jyzk", sell.getState());
		params.put("speedSale", sell.getSellService());
		params.put("tb_username", sell.getContactName());
		params.put("tm_phone", sell.getContactPhone());
		params.put("tm_qq", sell.getContactQq());
		params.put("sptype", sell.getSptype());
		return params;
	}
	

	public String checkUpdate() {
		return String.format("%s/mAppUpdateAct/appUpdate.jspx", "http://www.market-portal.example");
	}

	/**
	 * The IMEI is inserted into the query exactly as passed.
	 */
	public String setImei(String imei) {
		return String.format("%s/mHeadActive/active.jspx?imei=%s", "http://www.market-portal.example",
				imei);
	}

	/**
	 * Registers the push regId for a member, with type fixed at 0 in the template.
	 */
	public String uploadJPushKey(int memberId, String regId) {
		return String
				.format("%s/mDevice/add.jspx?memberId=%s&regId=%s&type=0",
						"http://www.market-portal.example", memberId, regId);
	}

	/**
	 * Direct pattern, also used by parseShopCard, parseShop, parseAppraisal, parseCityList,
	 * parseUpdate and parseBuyShop. The whole reply is read as the target class. Malformed JSON is
	 * caught, its stack trace printed, and null returned, so callers must check for null.
	 */
	public AdList parseAdList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, AdList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public ShopCard parseShopCard(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, ShopCard.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Envelope pattern. The reply is first read as a BaseEntity, and the list is built only when
	 * its status is 0. Any other status returns null, just as a parse failure does.
	 */
	public ShopList parseShopList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				final BaseEntity baseEntity = gson
						.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					// The pagination value is turned back into text and parsed a second time as
					// the list class. If getPagination() returns null, the resulting
					// NullPointerException is caught and null is returned.
					return gson.fromJson(baseEntity.getPagination().toString(),
							ShopList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public Shop parseShop(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, Shop.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same envelope steps as parseShopList, producing a consult list.
	 */
	public ShopConsultList parseShopConsultList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				final BaseEntity baseEntity = gson
						.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(),
							ShopConsultList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public Appraisal parseAppraisal(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, Appraisal.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public CityList parseCityList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, CityList.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Same envelope steps as parseShopList. The Log.i calls write fixed markers under the tag
	 * MainDao at entry, on success and on failure, and do not affect the result.
	 */
	public OrderList parseOrderList(String json) {
		Log.i("MainDao", "12345");
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				final BaseEntity baseEntity = gson.fromJson(json, BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					Log.i("MainDao", "12345");
					// A TypeToken of a non-generic class resolves to that class, so this reads the
					// same way as passing OrderList.class.
					return gson.fromJson(baseEntity.getPagination().toString(),
							new TypeToken<OrderList>() {
							}.getType());
				}
			} catch (Exception e) {
				Log.i("MainDao", "54321");
				e.printStackTrace();
			}
		}
		return null;
	}

	public Update parseUpdate(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, Update.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Envelope pattern again: non-zero status, missing pagination or bad JSON all yield null.
	 */
	public BuyShopList parseBuyShopList(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				final BaseEntity baseEntity = gson.fromJson(json,
						BaseEntity.class);
				if (baseEntity != null && baseEntity.getStatus() == 0) {
					return gson.fromJson(baseEntity.getPagination().toString(),
							BuyShopList.class);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Reads a single wanted-product record directly, with no status check, so an error reply that
	 * is valid JSON still becomes a BuyShop object.
	 */
	public BuyShop parseBuyShop(String json) {
		if (gson != null && !TextUtils.isEmpty(json)) {
			try {
				return gson.fromJson(json, BuyShop.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}

/*
 * Wraps each server endpoint as a static method that builds a form map and posts it through
 * BaseRequest.post to the configured base URL plus the endpoint name. params and beanParams both
 * start from the session token, read again from UserManager on every call, and then add the
 * caller's values as strings. Replies go to the mCallback of the HttpCallBack_old or HttpCallBack
 * that is passed in. tongdun hands over its own OkHttp Callback instead, and buqianContract uses
 * IGNORE.
 */
package com.ralbetra.aichren.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.App;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.TeamMember;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.UserManager;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 接口请求类
 *
 * Every method form-posts its arguments to server_url + its own name. The saved user's session
 * token goes along as "token" once logged in; null values are left out.
 */
public class HttpRequest extends BaseRequest {

	/** Used where the caller passes no callback: the reply is read and dropped. */
	private static final Callback IGNORE = new Callback() {
		// Network failures are dropped without any report, so a failed buqianContract call is
		// never seen by its caller.
		@Override
		public void onFailure(Request request, IOException e) {
		}

		@Override
		public void onResponse(Response response) throws IOException {
			// string() reads the body to the end and closes it, which lets OkHttp release the
			// connection. The text itself is thrown away.
			response.body().string();
		}
	};

	private static void send(String name, Map<String, String> params, Callback callBack) {
		// The name is appended with no separator added, so any slash between base and endpoint has
		// to come from server_url.
		post(App.getContext().getString(R.string.server_url) + name, params, callBack);
	}

	/** Builds the form from name/value pairs, plus the session token. */
	private static Map<String, String> params(Object... pairs) {
		Map<String, String> params = new HashMap<String, String>();
		// The user is loaded fresh for every request, so a token saved or cleared after login
		// counts from the next call on. Nothing is cached here.
		User user = UserManager.loadUser();
		if (user != null && user.getToken() != null) {
			// The token is put in first, so a caller pair named "token" would replace it.
			params.put("token", user.getToken());
		}
		// Arguments are read as key, value pairs, and the k + 1 < length test skips a trailing key
		// that has no value. Example: ("page", 2, "type", null) with a saved token gives
		// {token=..., page="2"}. The int becomes "2" through String.valueOf, and the null type is
		// left out.
		for (int k = 0; k + 1 < pairs.length; k += 2) {
			if (pairs[k + 1] != null) {
				// Keys are cast to String, so a non-String in a key position throws
				// ClassCastException.
				params.put((String) pairs[k], String.valueOf(pairs[k + 1]));
			}
		}
		return params;
	}

	/** Builds the form from a model's bean properties, plus the session token. */
	private static Map<String, String> beanParams(Object bean) {
		// params() with no pairs gives a map holding just the token, or an empty map when no user
		// or token is saved.
		Map<String, String> params = params();
		// fastjson maps the bean's readable properties into a JSONObject. The cast holds for model
		// objects such as Customer and TeamMember, which serialize as JSON objects.
		JSONObject fields = (JSONObject) JSON.toJSON(bean);
		for (Map.Entry<String, Object> entry : fields.entrySet()) {
			if (entry.getValue() != null) {
				// A nested value goes out as its JSON text, because String.valueOf calls toString
				// on the JSONObject or JSONArray. A bean property named "token" overwrites the
				// session token.
				params.put(entry.getKey(), String.valueOf(entry.getValue()));
			}
		}
		return params;
	}

	// Session and account

	public static void login(String user, String pwd, HttpCallBack_old callBack) {
		// user and pwd are separate form fields, and each is left out rather than sent empty when
		// null.
		send("login", params("user", user, "pwd", pwd), callBack.mCallback);
	}

	/** Logs in again with the saved session token alone. */
	public static void login(HttpCallBack_old callBack) {
		// This form carries nothing but the token. With no saved user, the server receives an
		// empty form.
		send("login", params(), callBack.mCallback);
	}

	public static void loginWithCheckCode(String user, String pwd, String smsCode, String phone, HttpCallBack_old callBack) {
		// Same endpoint pattern as login, with smsCode and phone added. Each of the four fields is
		// dropped on its own when null.
		send("loginWithCheckCode", params("user", user, "pwd", pwd, "smsCode", smsCode, "phone", phone), callBack.mCallback);
	}

	public static void logout(HttpCallBack callBack) {
		// The raw HttpCallBack type inherits mCallback from HttpCallBack_old, so typed and
		// old-style callbacks follow the same path. logout clears no local state; removing the
		// saved user is up to the callback.
		send("logout", params(), callBack.mCallback);
	}

	public static void sendSms(String phone, int type, HttpCallBack callBack) {
		// type is a primitive int and can't be null, so it is always sent, as decimal text.
		send("sendSms", params("phone", phone, "type", type), callBack.mCallback);
	}

	public static void checkSms(String phone, String code, int type, HttpCallBack callBack) {
		send("checkSms", params("phone", phone, "code", code, "type", type), callBack.mCallback);
	}

	public static void findPassword(String phone, String code, String newPwd, HttpCallBack callBack) {
		// newPwd is sent as typed; no hashing or checking happens here.
		send("findPassword", params("phone", phone, "code", code, "newPwd", newPwd), callBack.mCallback);
	}

	public static void modifyPassword(String newPwd, String oldPwd, HttpCallBack callBack) {
		// Argument order matches the field names, newPwd before oldPwd, so callers must not swap
		// them.
		send("modifyPassword", params("newPwd", newPwd, "oldPwd", oldPwd), callBack.mCallback);
	}

	public static void checkVersion(String appVersion, HttpCallBack_old callBack) {
		// appVersion is passed through unchanged; a null version leaves the field out.
		send("checkVersion", params("appVersion", appVersion), callBack.mCallback);
	}

	public static void getBankcard(HttpCallBack_old callBack) {
		send("getBankcard", params(), callBack.mCallback);
	}

	public static void modifyBankUsercard(String cardNo, String deviceId, HttpCallBack_old callBack) {
		// deviceId travels next to cardNo; a null deviceId drops only that field.
		send("modifyBankUsercard", params("cardNo", cardNo, "deviceId", deviceId), callBack.mCallback);
	}

	public static void modifyFamilyAddr(String address, HttpCallBack callBack) {
		send("modifyFamilyAddr", params("address", address), callBack.mCallback);
	}

	// Home, notices, tasks

	public static void getAuthNumbers(HttpCallBack callBack) {
		send("getAuthNumbers", params(), callBack.mCallback);
	}

	public static void getNoticeNewest(HttpCallBack callBack) {
		send("getNoticeNewest", params(), callBack.mCallback);
	}

	public static void getHomeAd(HttpCallBack callBack) {
		send("getHomeAd", params(), callBack.mCallback);
	}

	public static void getCenterHelp(HttpCallBack callBack) {
		send("getCenterHelp", params(), callBack.mCallback);
	}

	public static void getNoticeList(int type, HttpCallBack callBack) {
		// type is an int here but a String in getTaskList, so each endpoint has its own type
		// encoding.
		send("getNoticeList", params("type", type), callBack.mCallback);
	}

	public static void getNoticeDetail(String id, HttpCallBack callBack) {
		send("getNoticeDetail", params("id", id), callBack.mCallback);
	}

	public static void getTaskList(int page, String type, HttpCallBack callBack) {
		// page is always sent. type is dropped when null, so the server gets no type filter at
		// all.
		send("getTaskList", params("page", page, "type", type), callBack.mCallback);
	}

	public static void getTaskDetails(String taskId, HttpCallBack callBack) {
		send("getTaskDetails", params("taskId", taskId), callBack.mCallback);
	}

	public static void receiveTask(String taskId, HttpCallBack callBack) {
		send("receiveTask", params("taskId", taskId), callBack.mCallback);
	}

	// Face-sign

	public static void getAuthYuyueList(int rows, int page, HttpCallBack_old callBack) {
		// rows is the page size and page the page index, both always sent as text.
		send("getAuthYuyueList", params("rows", rows, "page", page), callBack.mCallback);
	}

	public static void getAuthMianqianList(int rows, int page, HttpCallBack_old callBack) {
		send("getAuthMianqianList", params("rows", rows, "page", page), callBack.mCallback);
	}

	public static void getAuthResultList(int rows, int page, Integer reason, HttpCallBack_old callBack) {
		// reason is a boxed Integer, unlike rows and page, so passing null leaves the "reason"
		// field out.
		send("getAuthResultList", params("rows", rows, "page", page, "reason", reason), callBack.mCallback);
	}

	public static void getAuthQiangList(HttpCallBack_old callBack) {
		send("getAuthQiangList", params(), callBack.mCallback);
	}

	public static void authQiang(String id, HttpCallBack_old callBack) {
		send("authQiang", params("id", id), callBack.mCallback);
	}

	public static void getMianqianTracking(String id, HttpCallBack_old callBack) {
		send("getMianqianTracking", params("id", id), callBack.mCallback);
	}

	public static void getAuthInfo(String id, HttpCallBack_old callBack) {
		send("getAuthInfo", params("id", id), callBack.mCallback);
	}

	public static void authYuyue(String id, String schoolId, String dt, HttpCallBack_old callBack) {
		// dt is sent as the caller formatted it; this class does no date formatting.
		send("authYuyue", params("id", id, "schoolId", schoolId, "dt", dt), callBack.mCallback);
	}

	public static void authBack(String id, HttpCallBack_old callBack) {
		send("authBack", params("id", id), callBack.mCallback);
	}

	public static void changeSchool(String id, String schoolId, HttpCallBack_old callBack) {
		send("changeSchool", params("id", id, "schoolId", schoolId), callBack.mCallback);
	}

	public static void getCloseConfigList(HttpCallBack callBack) {
		send("getCloseConfigList", params(), callBack.mCallback);
	}

	public static void closeAuth(String id, String reasonText, String reasonId, HttpCallBack_old callBack) {
		// reasonText and reasonId are dropped independently when null, so either one can be sent
		// without the other.
		send("closeAuth", params("id", id, "reasonText", reasonText, "reasonId", reasonId), callBack.mCallback);
	}

	public static void getMianQianOrder(String customerId, HttpCallBack_old callBack) {
		send("getMianQianOrder", params("customerId", customerId), callBack.mCallback);
	}

	public static void getOrderTracking(String orderId, HttpCallBack_old callBack) {
		send("getOrderTracking", params("orderId", orderId), callBack.mCallback);
	}

	public static void getXuexinLogin(String account, String pwd, String customerId, String captcha, HttpCallBack_old callBack) {
		// captcha is optional at this level: a null value leaves the field out, and the other
		// three are sent anyway.
		send("getXuexinLogin", params("account", account, "pwd", pwd, "customerId", customerId, "captcha", captcha), callBack.mCallback);
	}

	public static void getXuexinInit(String account, HttpCallBack_old callBack) {
		send("getXuexinInit", params("account", account), callBack.mCallback);
	}

	public static void inviteActiveUser(String phone, String dt, String type, HttpCallBack callBack) {
		send("inviteActiveUser", params("phone", phone, "dt", dt, "type", type), callBack.mCallback);
	}

	/** The risk check's own callback reads the raw reply. */
	public static void tongdun(String usercard, String phone, TongdunCallBack callBack) {
		// send takes an OkHttp Callback, so TongdunCallBack is one itself. It gets the raw
		// Response, not a Result parsed by the callback classes.
		send("tongdun", params("usercard", usercard, "phone", phone), callBack);
	}

	public static void submitMianqianInfo(Customer customer, HttpCallBack_old callBack) {
		// Every non-null Customer property becomes its own form field next to the token, under its
		// serialized property name.
		send("submitMianqianInfo", beanParams(customer), callBack.mCallback);
	}

	public static void getAuthStatus(String usercard, HttpCallBack_old callBack) {
		send("getAuthStatus", params("usercard", usercard), callBack.mCallback);
	}

	// Contracts

	public static void getDaiShangjiaoTaskList(int page, HttpCallBack callBack) {
		send("getDaiShangjiaoTaskList", params("page", page), callBack.mCallback);
	}

	public static void getDaiHuiShouTaskList(int page, HttpCallBack callBack) {
		send("getDaiHuiShouTaskList", params("page", page), callBack.mCallback);
	}

	public static void getDaiBuqianList(int page, HttpCallBack callBack) {
		send("getDaiBuqianList", params("page", page), callBack.mCallback);
	}

	public static void acceptContract(String contractNos, HttpCallBack callBack) {
		// contractNos is sent as one string; nothing is joined or split here.
		send("acceptContract", params("contractNos", contractNos), callBack.mCallback);
	}

	public static void getBuqianInfo(String taskId, HttpCallBack callBack) {
		send("getBuqianInfo", params("taskId", taskId), callBack.mCallback);
	}

	public static void postBuqianInfo(String taskId, String contractCode, String idFrontUrl, String idBackUrl, HttpCallBack callBack) {
		// The image fields carry URLs the caller already has; no file is uploaded by this request.
		send("postBuqianInfo", params("taskId", taskId, "contractCode", contractCode, "idFrontUrl", idFrontUrl, "idBackUrl", idBackUrl), callBack.mCallback);
	}

	/** Sent without a callback by its caller. */
	public static void buqianContract(String contractNo, String userId, int contractType) {
		// IGNORE drains the reply, so the caller gets neither the result nor any error.
		send("buqianContract", params("contractNo", contractNo, "userId", userId, "contractType", contractType), IGNORE);
	}

	// Team

	public static void getDxcs(HttpCallBack_old callBack) {
		send("getDxcs", params(), callBack.mCallback);
	}

	public static void getSchoolsByDxc(String dxcid, HttpCallBack_old callBack) {
		// dxcid is passed as given; a null value sends only the token.
		send("getSchoolsByDxc", params("dxcid", dxcid), callBack.mCallback);
	}

	public static void getXyjlsBySchool(String schoolid, String regionalid, HttpCallBack_old callBack) {
		// schoolid and regionalid are each dropped when null, so either one alone is allowed here.
		send("getXyjlsBySchool", params("schoolid", schoolid, "regionalid", regionalid), callBack.mCallback);
	}

	public static void getXyjlInfo(String userId, HttpCallBack_old callBack) {
		send("getXyjlInfo", params("userId", userId), callBack.mCallback);
	}

	public static void getXyjlsByRegionalid(String positionid, HttpCallBack_old callBack) {
		send("getXyjlsByRegionalid", params("positionid", positionid), callBack.mCallback);
	}

	public static void getOwnSchools(String userId, HttpCallBack callBack) {
		send("getOwnSchools", params("userId", userId), callBack.mCallback);
	}

	public static void getAichrensByXyjl(String regionalid, HttpCallBack_old callBack) {
		send("getAichrensByXyjl", params("regionalid", regionalid), callBack.mCallback);
	}

	public static void getAiChrenInfos(String userId, HttpCallBack callBack) {
		send("getAiChrenInfos", params("userId", userId), callBack.mCallback);
	}

	public static void openMqAuthority(String userid, String schoolId, String holdIdUrl, String idBackUrl, String doorPlateUrl, String roomUrl, HttpCallBack callBack) {
		// The six fields are each dropped when null, so a missing photo URL leaves its field out
		// rather than sending an empty value.
		send("openMqAuthority", params("userid", userid, "schoolId", schoolId, "holdIdUrl", holdIdUrl, "idBackUrl", idBackUrl,
				"doorPlateUrl", doorPlateUrl, "roomUrl", roomUrl), callBack.mCallback);
	}

	public static void userLeave(String userId, String reason, HttpCallBack callBack) {
		send("userLeave", params("userId", userId, "reason", reason), callBack.mCallback);
	}

	public static void addMember(TeamMember member, HttpCallBack_old callBack) {
		// TeamMember goes through beanParams, so the form fields follow its property names, not
		// names listed here.
		send("addMember", beanParams(member), callBack.mCallback);
	}

	// Business, salary, statistics

	public static void getBusiStatistics(HttpCallBack callBack) {
		send("getBusiStatistics", params(), callBack.mCallback);
	}

	public static void getBusiRegisterlist(int page, String from, String to, HttpCallBack_old callBack) {
		// from and to are dropped when null, so a page can be asked for with no date range.
		send("getBusiRegisterlist", params("page", page, "from", from, "to", to), callBack.mCallback);
	}

	public static void getBusiMianqlist(int page, String from, String to, HttpCallBack_old callBack) {
		send("getBusiMianqlist", params("page", page, "from", from, "to", to), callBack.mCallback);
	}

	public static void getRegisterDetails(int page, String userid, String role, String from, String to, HttpCallBack_old callBack) {
		// The map is a HashMap, so it keeps no trace of the argument order. Only the keys matter.
		send("getRegisterDetails", params("page", page, "userid", userid, "role", role, "from", from, "to", to), callBack.mCallback);
	}

	public static void getBillStatistics(int page, String start, String end, int type, HttpCallBack_old callBack) {
		// type is a primitive int and always present; start and end are dropped when null.
		send("getBillStatistics", params("page", page, "start", start, "end", end, "type", type), callBack.mCallback);
	}

	public static void getXinZiHome(String date, HttpCallBack callBack) {
		send("getXinZiHome", params("date", date), callBack.mCallback);
	}

	public static void getSelfCreditHome(String date, String selectId, String upId, HttpCallBack callBack) {
		// selectId and upId are dropped when null, leaving only date and the token.
		send("getSelfCreditHome", params("date", date, "selectId", selectId, "upId", upId), callBack.mCallback);
	}

	public static void getAuthHome(String date, String selectId, String upId, HttpCallBack callBack) {
		send("getAuthHome", params("date", date, "selectId", selectId, "upId", upId), callBack.mCallback);
	}

	public static void getSelfCreditList(int page, String uid, String date, HttpCallBack callBack) {
		send("getSelfCreditList", params("page", page, "uid", uid, "date", date), callBack.mCallback);
	}

	public static void getAuthList(int page, String uid, String date, HttpCallBack callBack) {
		send("getAuthList", params("page", page, "uid", uid, "date", date), callBack.mCallback);
	}

	public static void getAuthOrderHome(String date, String selectId, String upId, String type, HttpCallBack callBack) {
		send("getAuthOrderHome", params("date", date, "selectId", selectId, "upId", upId, "type", type), callBack.mCallback);
	}

	public static void getAuthOrderList(int page, String date, String userid, String type, HttpCallBack callBack) {
		// Same page-and-date pattern as getAuthList, with an extra String type that is dropped
		// when null.
		send("getAuthOrderList", params("page", page, "date", date, "userid", userid, "type", type), callBack.mCallback);
	}

	public static void getSalaryFloatList(String month, int page, HttpCallBack callBack) {
		send("getSalaryFloatList", params("month", month, "page", page), callBack.mCallback);
	}

	public static void getOrderRefundList(String month, int page, HttpCallBack callBack) {
		// month is a String, sent in whatever format the caller built.
		send("getOrderRefundList", params("month", month, "page", page), callBack.mCallback);
	}

	public static void getSalaryFloatDetail(String floatId, HttpCallBack callBack) {
		send("getSalaryFloatDetail", params("floatId", floatId), callBack.mCallback);
	}

	// Area picker

	public static void getProvinces(HttpCallBack callBack) {
		send("getProvinces", params(), callBack.mCallback);
	}

	public static void getCitys(String proid, HttpCallBack callBack) {
		// proid is taken from a getProvinces reply, and getCitys' reply feeds getSchools, so the
		// picker issues these three requests in turn.
		send("getCitys", params("proid", proid), callBack.mCallback);
	}

	public static void getSchools(String cityid, HttpCallBack callBack) {
		send("getSchools", params("cityid", cityid), callBack.mCallback);
	}

	// requests of the screens

	/** Binds or changes the Alipay account of the current user. */
	public static void modifyAliAccount(String account, HttpCallBack callBack) {
		// The account string is sent unchecked; a null account sends only the token.
		send("modifyAliAccount", params("account", account), callBack.mCallback);
	}

	/** Whether the current user's finance account is bound, with its owner. */
	public static void getBindAxdStatus(HttpCallBack callBack) {
		send("getBindAxdStatus", params(), callBack.mCallback);
	}

	/** People who may take over the re-signing of the listed contracts (comma-joined numbers). */
	public static void getBuqianPersonList(String contractNos, HttpCallBack callBack) {
		// contractNos is the caller's comma-joined string; this method does not build it.
		send("getBuqianPersonList", params("contractNos", contractNos), callBack.mCallback);
	}

	/** Whether the customer's student record is already verified: top-level "isExist". */
	public static void checkXuexin(String customerId, HttpCallBack_old callBack) {
		// isExist sits at the top level of the reply, next to code, not inside data, so the
		// callback has to read it from there.
		send("checkXuexin", params("customerId", customerId), callBack.mCallback);
	}

	/** Contract counts of the current user, as text. */
	public static void getContractStatistics(HttpCallBack callBack) {
		// The form holds only the token, so the counts returned depend on the logged-in user.
		send("getContractStatistics", params(), callBack.mCallback);
	}
}

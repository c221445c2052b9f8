/*
 * Wraps the account server's JSON endpoints as static client calls. Each method builds a list of
 * name/value pairs and runs it through signParams. It then sends the result with HttpUtils.request
 * to one endpoint and parses the reply text into a Gson JsonObject. signParams is the shared step:
 * it drops empty values, appends appid, a millisecond ts and a sign hash over the app key, the
 * kept values in key order and ts. Every request carries the same version pair, and every method
 * catches any exception, logs it and returns null, so callers must treat a null result as failure.
 */
package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static members; callers use the class methods directly and never need an instance.
 */
class AccountApi {
	private final static Logger log = LoggerFactory.getLogger(AccountApi.class);
	/**
	 * One Gson instance is shared by every endpoint method to turn reply text into an untyped
	 * JsonObject that callers read by field name.
	 */
	private final static Gson gson = new Gson();

	/**
	 * 获取服务器时间
	 */
	protected static JsonObject queryTime(){

		// Sends only the version pair, so the signed string is just the app key, the version value
		// and ts.
		JsonObject resp = null;
		try {
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/querytime.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 提交ack信息
	 */
	protected static JsonObject ack(String ack){

		JsonObject resp = null;
		try {
			// TreeMap orders "ack" before "version", so the ack value is signed first; an empty
			// ack is dropped by signParams and the request goes out with version only.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("ack", ack));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/ack.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 解绑
	 */
	protected static JsonObject unbindThirdParty(String unid, int third_type){

		JsonObject resp = null;
		try {
			// third_type is an int turned into text by String.valueOf, so it is never empty and
			// always sent and signed, for example 2 becomes "2".
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("third_type", String.valueOf(third_type)));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/unbindthirdparty.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 绑定
	 */
	protected static JsonObject bindThirdParty(String unid, int third_type, String third_id, String display_name, boolean force){

		JsonObject resp = null;
		try {
			// Values are signed in key order display_name, force, third_id, third_type, unid,
			// version, not in the order added here; force is sent as "true" or "false".
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("third_type", String.valueOf(third_type)));
			params.add(new NameValuePair("third_id", third_id));
			params.add(new NameValuePair("force", String.valueOf(force)));
			params.add(new NameValuePair("display_name", display_name));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/bindthirdparty.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 使用CDKEY兑换奖励
	 */
	protected static JsonObject useCdkey(String unid, String cdkey){

		JsonObject resp = null;
		try {
			// Signed key order is cdkey, unid, version, which here matches the insertion order.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("cdkey", cdkey));
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/usecdkey.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 排行榜
	 */
	protected static JsonObject queryLboard(String b_id, String unid, int lboard_type, int load_status, int time_index, String friend_status){

		JsonObject resp = null;
		try {
			// This endpoint names the board b_id while putLboard sends bid. Signed key order is
			// b_id, friend_status, lboard_type, load_status, time_index, unid, version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("b_id", b_id));
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("lboard_type", String.valueOf(lboard_type)));
			params.add(new NameValuePair("load_status", String.valueOf(load_status)));
			params.add(new NameValuePair("time_index", String.valueOf(time_index)));
			params.add(new NameValuePair("friend_status", friend_status));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/querylboard.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 提交排行
	 * @param put_time 提交分数的时间
	 */
	protected static JsonObject putLboard(String unid, String bid, int score, long put_time){

		JsonObject resp = null;
		try {
			// put_time is the caller's value and is sent alongside the separate ts that signParams
			// adds, so the two can differ.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("bid", bid));
			params.add(new NameValuePair("score", String.valueOf(score)));
			params.add(new NameValuePair("put_time", String.valueOf(put_time)));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/putlboard.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 开始支付
	 */
	protected static JsonObject startOrder(String unid, String product, int pay_channel, String pay_load){

		JsonObject resp = null;
		try {
			// If pay_load is empty it is left out entirely rather than sent blank, and the
			// signature covers only unid, pay_channel, product and version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("product", product));
			params.add(new NameValuePair("pay_channel", String.valueOf(pay_channel)));
			params.add(new NameValuePair("pay_load", pay_load));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/startorder.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 同步玩家数据
	 */
	protected static JsonObject storeData(String unid, String deviceid, String store){

		JsonObject resp = null;
		try {
			// The store payload's whole text becomes part of the signed string, so a large store
			// value makes a long string to hash.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("deviceid", deviceid));
			params.add(new NameValuePair("store", store));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/storedata.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 绑定帐号
	 */
	protected static JsonObject bindAccount(String deviceid, String accountid, String pwd, String email){

		JsonObject resp = null;
		try {
			// Sends a fixed client value "3", the same value anonymity sends.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("pwd", pwd));
			params.add(new NameValuePair("email", email));
			params.add(new NameValuePair("deviceid", deviceid));
			params.add(new NameValuePair("client", "3"));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/bindingaccount.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 同步/拉取玩家数据
	 */
	protected static JsonObject restoreData(String unid, String deviceid, boolean fetch){

		JsonObject resp = null;
		try {
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("unid", unid));
			params.add(new NameValuePair("deviceid", deviceid));
			// limit is always sent as "true"; only fetch varies with the caller.
			params.add(new NameValuePair("limit", String.valueOf(true)));
			params.add(new NameValuePair("fetch", String.valueOf(fetch)));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/restoredata.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 数字签名
	 */
	private static List<Entry<String, String>> signParams(List<? extends Entry<String, String>> params){
		// Returns the pairs to send: the caller's kept entries in their original order, then
		// appid, ts and sign. Only values are signed, not keys, and appid is sent but not hashed.
		// Example: unid "u1", version "v", app key K and ts 1000 give the hashed string
		// "Ku1v1000".
		List<Entry<String, String>> results = new ArrayList<Entry<String, String>>();
		TreeMap<String, String> tree = new TreeMap<String, String>();
		if (params.size() > 0) {
			for (Entry<String, String> entry : params) {
				// Entries rejected by StringUtils.isNotEmpty are neither sent nor signed. If a key
				// appears twice, both entries are sent but the TreeMap keeps only the later value
				// for signing.
				if (StringUtils.isNotEmpty(entry.getValue())) {
					tree.put(entry.getKey(), entry.getValue());
					results.add(entry);
				}
			}
		}

		// The clock is read once so the ts pair and the signed string carry the same millisecond
		// value; two reads could differ.
		long ts = System.currentTimeMillis();
		results.add(new NameValuePair("appid", AppUtils.getAppId()));
		results.add(new NameValuePair("ts", String.valueOf(ts)));

		StringBuffer sb = new StringBuffer();
		sb.append(AppUtils.getAppKey());

		// TreeMap iterates in ascending key order, so the signature does not depend on the order
		// callers add pairs.
		for (Entry<String, String> entry : tree.entrySet()) {
			sb.append(entry.getValue());
		}
		sb.append(ts);
		// getBytes uses the platform default charset, so non-ASCII values are hashed in that
		// encoding.
		String sign = Digest.hash(sb.toString().getBytes());
		results.add(new NameValuePair("sign", sign));
		return results;
	}

	/**
	 * 查看更多应用
	 */
	protected static JsonObject moreAppList(){
		JsonObject resp = null;
		try {
			// type is always "1"; callers cannot choose another list type.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("type", "1"));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/moreapplist.json";
			String o = HttpUtils.request(url,signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}
	/**
	 * 通知Server完成AMAZON支付
	 */
	protected static JsonObject finishAmazonOrder(String json_result){
		JsonObject resp = null;
		try {
			// json_result is sent as one opaque text value, and its full text is included in the
			// signed string.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("json_result", json_result));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/finishamazonorder.json";
			String o = HttpUtils.request(url,signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}
	/**
	 * 通知Server完成GOOGLE支付
	 */
	protected static JsonObject finishGoogleOrder(String google_data, String google_signature){
		JsonObject resp = null;
		try {
			// Signed key order is google_data, google_signature, version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("google_data", google_data));
			params.add(new NameValuePair("google_signature", google_signature));
			if(StringUtils.isNotEmpty(null))
				params.add(new NameValuePair("order_txid", null));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/finishgoogleorder.json";
			String o = HttpUtils.request(url,signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 修改密码
	 */
	protected static JsonObject editPwd(String accountid, String opwd, String npwd){
		JsonObject resp = null;
		try {
			// "npwd" sorts before "opwd", so the new password's value is signed before the old
			// one's.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("opwd", opwd));
			params.add(new NameValuePair("npwd", npwd));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/editpwd.json";
			String o = HttpUtils.request(url,signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 谷歌+登录
	 */
	protected static JsonObject gplusSignIn(String gplusid, String gplusname, String email, String deviceid){

		JsonObject resp = null;
		try {
			// Signed key order is deviceid, email, gplusid, gplusname, version; an empty email is
			// simply omitted.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("gplusid", gplusid));
			params.add(new NameValuePair("gplusname", gplusname));
			params.add(new NameValuePair("email", email));
			params.add(new NameValuePair("deviceid", deviceid));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/gplussignin.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * Sends app information for a device. deviceinfo is added only when non-null; an empty string
	 * passes this check but is still dropped by signParams.
	 */
	protected static JsonObject appInfo(String deviceinfo){

		JsonObject resp = null;
		try {
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			if(deviceinfo != null){
				params.add(new NameValuePair("deviceinfo", deviceinfo));
			}
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/appinfo.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 忘记密码
	 */
	protected static JsonObject forgetPwd(String accountid, String email){
		JsonObject resp = null;
		try {
			// Signed key order is accountid, email, version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("email", email));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/forgetpwd.json";
			String o = HttpUtils.request(url,signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * Signs in with Facebook identifiers; the token value is part of the signed string like any
	 * other value.
	 */
	protected static JsonObject fbSignIn(String fbid, String fbname, String token) {
		JsonObject resp = null;

		try {
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("fbid", fbid));
			params.add(new NameValuePair("fbname", fbname));
			params.add(new NameValuePair("token", token));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/fbsignin.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 匿名用户登录
	 */
	protected static JsonObject anonymity(String deviceid){
		JsonObject resp = null;
		try {

			// Needs only the device id; like bindAccount it also sends the fixed client value "3".
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("deviceid", deviceid));
			params.add(new NameValuePair("client", "3"));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/anonymity.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * 用户登录
	 */
	protected static JsonObject signIn(String accountid, String pwd){
		JsonObject resp = null;
		try {
			// If pwd is empty it is dropped, so the server receives accountid and version only.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("pwd", pwd));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/signin.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e);
		}
		return resp;
	}
	/**
	 * 亚马逊登录
	 */
	protected static JsonObject amazonLogin(String accountid, String alias, String imgurl){
		JsonObject resp = null;
		try {
			// Signed key order is accountid, alias, imgurl, version; an empty imgurl or alias is
			// omitted.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("alias", alias));
			params.add(new NameValuePair("imgurl", imgurl));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/amazonlogin.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e);
		}
		return resp;
	}
	/**
	 * 上传fb朋友列表
	 */
	protected static JsonObject uploadFriends(String me, String friend_data){
		JsonObject resp = null;
		try {
			// friend_data is sent as one text value and signed after the me value.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("me", me ));
			params.add(new NameValuePair("friend_data", friend_data));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/uploadfriends.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e);
		}
		return resp;
	}

	/**
	 * 新用户注册
	 */
	protected static JsonObject signUp(String accountid, String pwd, String email){
		JsonObject resp = null;
		try {
			// Signed key order is accountid, email, pwd, version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accountid", accountid));
			params.add(new NameValuePair("pwd", pwd));
			params.add(new NameValuePair("email", email));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/signup.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/***
	 * 查询最近的事件
	 */
	protected static JsonObject queryLastEvent(String targetid, String eventkey){
		JsonObject resp = null;
		try {
			// Signed key order is eventkey, targetid, version.
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("targetid", targetid));
			params.add(new NameValuePair("eventkey", eventkey));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/querylastevent.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}

	/**
	 * Records an event value for a target and key. Signed key order is eventkey, eventvalue,
	 * targetid, version; an empty eventvalue is not sent.
	 */
	protected static JsonObject logEvent(String targetid, String eventkey,String eventvalue){
		JsonObject resp = null;
		try {
			List<NameValuePair> params =  new ArrayList<NameValuePair>();
			params.add(new NameValuePair("targetid", targetid));
			params.add(new NameValuePair("eventkey", eventkey));
			params.add(new NameValuePair("eventvalue", eventvalue));
			params.add(new NameValuePair("version", "1.3.170113"));
			String url = "http://account.example:8080/AccountServer/logevent.json";
			String o = HttpUtils.request(url, signParams(params));
			resp = gson.fromJson(o, JsonObject.class);
		} catch (Exception e) {
			log.error("Exception", e );
		}
		return resp;
	}


}

/*
 * Holds app configuration sent by the server. parse fills it key by key from a JsonObject,
 * although SerializedName annotations name the same JSON keys. Scalar fields are set only when
 * their key is present, so a missing key leaves the Java default of null or 0. All three maps
 * start as empty TreeMaps, so after parse they are never null and iterate in sorted key order.
 */
package com.fendedex.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.TreeMap;

final class ServerAppInfo {

	@SerializedName("app_id")
	private String appId;

	@SerializedName("res_data")
	protected String resData;

	@SerializedName("res_size")
	protected long resSize;

	@SerializedName("google_key")
	protected String googleKey;

	@SerializedName("vungle_free_currency")
	protected int vungleFreeCurrency;

	@SerializedName("productMap")
	protected Map<String, ProductInfo> productMap;

	@SerializedName("payConfig")
	private Map<String, String> payConfig;

	@SerializedName("appConfig")
	protected Map<String, AppConfig> appConfig;

	public static ServerAppInfo parse(JsonObject jsonObject) {

		JsonObject jo = new Gson().fromJson(jsonObject, JsonObject.class);

		ServerAppInfo sai = new ServerAppInfo();

		if (jo.has("app_id")) {
			sai.appId = jo.get("app_id").getAsString();
		}

		if (jo.has("res_data")) {
            sai.resData = jo.get("res_data").getAsString();
        }

        if (jo.has("res_size")) {
            sai.resSize = jo.get("res_size").getAsLong();
        }

        if (jo.has("google_key")) {
            sai.googleKey = jo.get("google_key").getAsString();            
        }

        if (jo.has("vungle_free_currency")) {
            sai.vungleFreeCurrency = jo.get("vungle_free_currency").getAsInt();
        }

        // read but not stored
        if (jo.has("pub_key")) {
            jo.get("pub_key").getAsString();
        }

        if (jo.has("plugin_flag")) {
            jo.get("plugin_flag").getAsBoolean();
        }

        // Each entry is handed to ProductInfo.parse; a value that is not a JSON object makes
        // getAsJsonObject throw, and parse does not catch it.
        sai.productMap = new TreeMap<String, ProductInfo>();
        if (jo.has("productMap")) {
            JsonElement productJson = jsonObject.get("productMap");
	        JsonObject pjo = productJson.getAsJsonObject();
			for (Map.Entry<String,JsonElement> element : pjo.entrySet()) {
				sai.productMap.put(element.getKey(), ProductInfo.parse(element.getValue()
                        .getAsJsonObject()));
			}
        }

        // Each payConfig value is read with getAsString, so nested objects or arrays here would
        // throw.
        sai.payConfig = new TreeMap<String, String>();
        if (jo.has("payConfig")) {
            JsonElement configJson = jsonObject.get("payConfig");
	        JsonObject cjo = configJson.getAsJsonObject();
			for (Map.Entry<String,JsonElement> element : cjo.entrySet()) {
				sai.payConfig.put(element.getKey(), element.getValue().getAsString());
			}
        }

        sai.appConfig = new TreeMap<String, AppConfig>();
        if (jo.has("appConfig")) {
            JsonElement configJson = jsonObject.get("appConfig");
	        JsonObject cjo = configJson.getAsJsonObject();
			for (Map.Entry<String,JsonElement> element : cjo.entrySet()) {
				sai.appConfig.put(element.getKey(), AppConfig.parse(element.getValue().getAsJsonObject()));
            }
        }

        return sai;
    }


	@Override
	public final String toString() {
		// Prints only appId and productMap; the other fields are left out.
		return "ServerAppinfo [app_id=" + appId + ", productMap=" + productMap + "]";
	}

}

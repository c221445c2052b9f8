/*
 * Carries a reply's code and message as strings and its data as a JSONObject. The fields are set
 * only through the setters, and each stays null until set.
 */
package link.enjoy.advertiser.net;

import org.json.JSONObject;

/**
 * A reply of the form {"code", "message", "data"}.
 */
public class BaseResponse {
    /**
     * A string, so a code such as "1000" is compared as text, not as a number.
     */
    private String code;
    private String message;
    private JSONObject data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}

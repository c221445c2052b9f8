/*
 * Runs one HTTP request on a background thread and turns the JSON reply into callback calls.
 * doInBackground appends a deviceIds parameter. getHttpUrlConn then sends the string as a query
 * for GET or as the body for POST, and reads a 200 reply into one string. On failure it records
 * the status or exception in errorCode and errorMsg, which carry the details from the worker
 * thread to onPostExecute. onPostExecute then picks onResponse or onError.
 */
package link.enjoy.advertiser.net;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import link.enjoy.advertiser.DeviceUtil;
import link.enjoy.advertiser.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class HttpTask extends AsyncTask<String, Void, String> {

    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_POST = "POST";

    private static final int CONNECTION_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 15 * 1000;

    private String requestMethod = HTTP_METHOD_GET;

    private String params;
    private HttpRequestCallBack callBack;
    private String errorCode;
    private String errorMsg;

    /**
     * params is the already encoded key=value string; a method other than HTTP_METHOD_GET or
     * HTTP_METHOD_POST gets neither a query nor a body.
     */
    public HttpTask(String params, String requestMethod ,HttpRequestCallBack callBack) {
        this.params = params;
        this.requestMethod = requestMethod;
        this.callBack = callBack;
    }

    /**
     * Returns a configured connection, or null if the URL is malformed or opening fails; in that
     * case the stack trace is printed but no error code is recorded.
     */
    public static HttpURLConnection getHttpUrlConnection(String url) {
        HttpURLConnection httpURLConnection = null;
        URL httpUrl;
        try {
            httpUrl = new URL(url);
            httpURLConnection = (HttpURLConnection) httpUrl.openConnection();
            httpURLConnection.setConnectTimeout(CONNECTION_TIMEOUT);
            httpURLConnection.setReadTimeout(READ_TIMEOUT);
            httpURLConnection.setDoInput(true);
            // Set on for every connection here; getHttpUrlConn switches it off again for anything
            // but POST.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setInstanceFollowRedirects(true);
            httpURLConnection.setRequestProperty("Charset", "UTF-8");
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return httpURLConnection;
    }

    private String getHttpUrlConn(String url, String params) {
        HttpURLConnection httpURLConnection = null;
        try {
            if(requestMethod.equals(HTTP_METHOD_GET)){
                url += url.contains("?") ? "&" + params : "?" + params;
            }
            LogUtil.net("EnjoyHttp-Url:",url);
            LogUtil.net("EnjoyHttp-Params:",params);
            httpURLConnection = getHttpUrlConnection(url);
            // A null connection from getHttpUrlConnection throws here, and the catch records it as
            // code -1.
            httpURLConnection.setRequestMethod(requestMethod);
            // Only POST writes a body: Android's connection sends a GET that allows output as POST.
            httpURLConnection.setDoOutput(requestMethod.equals(HTTP_METHOD_POST));

            if(requestMethod.equals(HTTP_METHOD_POST)){
                DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
                dos.write(params.getBytes("utf-8"));
                dos.flush();
                dos.close();
            }

            // Any status other than 200, after any redirect the connection follows, is stored for
            // onPostExecute, and the method falls through to return null.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = httpURLConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String str;
                // readLine strips line breaks, so the lines of the body are joined without
                // separators.
                while ((str = bufferedReader.readLine()) != null) {
                    stringBuilder.append(str);
                }
                inputStreamReader.close();
                return stringBuilder.toString();
            } else {
                errorCode = String.valueOf(httpURLConnection.getResponseCode());
                errorMsg = httpURLConnection.getResponseMessage();
            }
        } catch (Exception e) {
            // -1 marks a local failure such as a timeout, an I/O error or a missing connection, as
            // distinct from an HTTP status.
            errorCode = "-1";
            errorMsg = e.getMessage();
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    protected String doInBackground(String... params) {
        if (isCancelled()) {
            return null;
        }
        // The varargs params here are the execute arguments, whose first element is the URL; the
        // field this.params holds the query string.
        if (params.length == 0) return null;

        Map<String, String> devicesInfo = new HashMap<>();

        devicesInfo.put("ads_id", DeviceUtil.getGoogleAdsId());

        JSONObject obj = new JSONObject(devicesInfo);

        // Always appended, so a=1 becomes a=1&deviceIds= followed by the URL-encoded JSON object
        // {"ads_id": ...}.
        this.params = this.params + "&deviceIds=" + URLEncoder.encode( obj.toString());

        return getHttpUrlConn(params[0], this.params);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        if (isCancelled()) {
            return;
        }
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (isCancelled()) {
            return;
        }
        LogUtil.net("EnjoyHttp-Response:",result);
        if(callBack == null) return;

        if(result != null){
            BaseResponse baseResponse = new BaseResponse();
            try {
                JSONObject responseJsonData = new JSONObject(result);
                baseResponse.setCode(responseJsonData.getString("code"));
                baseResponse.setMessage(responseJsonData.getString("message"));
                baseResponse.setData(responseJsonData.optJSONObject("data"));
                // Only code "1000" counts as success, and then data, which optJSONObject turns
                // into null when absent or not an object, goes to onResponse; any other code goes
                // to onError with the server's message.
                if(baseResponse.getCode().equals("1000")){
                    callBack.onResponse(baseResponse.getData());
                }else {
                    callBack.onError(baseResponse.getCode(),baseResponse.getMessage());
                }
            } catch (JSONException e) {
                // A body that is not JSON, or one lacking code or message, lands here and is
                // reported as 3003.
                e.printStackTrace();
                callBack.onError("3003",e.getMessage());
            }
        }else {
            // Falls back to the status or exception details that getHttpUrlConn recorded on the
            // worker thread.
            callBack.onError(errorCode,errorMsg);
        }
    }

}

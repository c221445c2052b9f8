/*
 * Sends form-encoded GET or POST requests from the main thread. The parameter map becomes a query
 * string, and an HttpTask runs the request on AsyncTask's thread pool and answers through the
 * callback. cancelRequest reaches only the most recently started task.
 */
package link.enjoy.advertiser.net;

import android.os.AsyncTask;
import android.support.annotation.MainThread;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    /**
     * Replaced by each get or post, so tasks started earlier can no longer be cancelled from here.
     */
    private AsyncTask httpTask;

    @MainThread
    public void get(String url, Map<String ,String> params, HttpRequestCallBack callBack){
        httpTask = new HttpTask(getParamStr(params),HttpTask.HTTP_METHOD_GET,callBack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    @MainThread
    public void post(String url, Map<String ,String> params, HttpRequestCallBack callBack){
        httpTask = new HttpTask(getParamStr(params),HttpTask.HTTP_METHOD_POST,callBack).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
    }

    /**
     * 将Map存储的键值对，转化为key=value&...格式
     * @param params
     * @return
     */
    private String getParamStr(Map<String ,String> params){
        StringBuilder paramStr = new StringBuilder();
        if(params == null) params = new HashMap<>();
        for(Map.Entry<String,String> param : params.entrySet()){
            // Keys are not encoded and null values become empty, so {q="a b", x=null} gives
            // q=a+b&x= once the trailing & is cut.
            paramStr.append(param.getKey()).append("=").append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue())).append("&");
        }
        if (paramStr.length() > 0) {
            paramStr = new StringBuilder(paramStr.substring(0, paramStr.length() - 1));
        }
        return paramStr.toString();
    }

    public void cancelRequest(){
        if (this.httpTask != null) {
            this.httpTask.cancel(true);
        }
    }
}

/*
 * Holds the request parameters and parses JSON replies. The reply is parsed with Gson, and its
 * "data" member is taken when the top level is an object that has one; otherwise the whole element
 * is used. parse then converts the element to clazz, or to org.json types when clazz names them.
 * Every parse failure becomes null data inside a Result instead of an exception, so callers tell
 * empty from full by getData.
 */
package net.kd.libraryurlconnection.bean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * 通用请求：响应为Json时，取其中的data（没有data时取整个Json）解析为clazz类型
 */
public class Request implements IRequest {
    /**
     * Set only through the four-argument constructor; no setter exists.
     */
    private String cacheKey;
    private String url;
    private String jsonStr;
    private Class<?> clazz;
    private String hostKey;
    private Map<String, ?> paramsMap;
    private Map<String, String> headerMap;
    /**
     * Requests are POST unless setMethod changes it.
     */
    private String method = "POST";
    private long cacheTime;
    /**
     * Ten seconds, in milliseconds.
     */
    private int requestTimeout = 10 * 1000;

    public Request() {
    }

    public Request(String cacheKey, String url, String jsonStr, Class<?> clazz) {
        this.cacheKey = cacheKey;
        this.url = url;
        this.jsonStr = jsonStr;
        this.clazz = clazz;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public IRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public IRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    @Override
    public String getJsonStr() {
        return jsonStr;
    }

    @Override
    public Map<String, ?> getParamsMap() {
        return paramsMap;
    }

    @Override
    public IRequest setParamsMap(Map<String, ?> paramsMap) {
        this.paramsMap = paramsMap;
        return this;
    }

    @Override
    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    @Override
    public IRequest setHeaderMap(Map<String, String> headerMap) {
        this.headerMap = headerMap;
        return this;
    }

    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    @Override
    public IRequest setRequestTimeout(int requestTimeout) {
        this.requestTimeout = requestTimeout;
        return this;
    }

    @Override
    public IRequest setHostKey(String hostKey) {
        this.hostKey = hostKey;
        return this;
    }

    public String getHostKey() {
        return hostKey;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @Override
    public IRequest setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    @Override
    public IRequest setClazz(Class<?> clazz) {
        this.clazz = clazz;
        return this;
    }

    @Override
    public <T> IResponse<T> parseObjectResponse(String responseStr, String url) {
        // Unchecked cast: T must match clazz, and the data is null when the reply or conversion
        // fails.
        return new Result<>(responseStr, url, (T) parse(getData(responseStr)));
    }

    @Override
    public <T> IResponse<ArrayList<T>> parseListResponse(String responseStr, String url) {
        JsonElement data = getData(responseStr);
        ArrayList<T> list = null;
        // A reply whose data is not an array gives a null list, while an empty array gives an
        // empty list.
        if (data != null && data.isJsonArray()) {
            list = new ArrayList<>();
            for (JsonElement item : (JsonArray) data) {
                // An item that fails to convert is added as null, so the list size always equals
                // the array size.
                list.add((T) parse(item));
            }
        }
        return new Result<>(responseStr, url, list);
    }

    /**
     * 响应中的data，没有data时为整个Json
     */
    private JsonElement getData(String responseStr) {
        try {
            // Malformed text throws and ends in the catch, which returns null.
            JsonElement element = JsonParser.parseString(responseStr);
            // For {"code":0,"data":{"id":1}} this returns {"id":1}; for a top-level array such as
            // [1,2] the whole array is returned.
            if (element.isJsonObject() && ((JsonObject) element).has("data")) {
                return ((JsonObject) element).get("data");
            }
            return element;
        } catch (Exception e) {
            return null;
        }
    }

    private Object parse(JsonElement data) {
        // Also covers {"data":null}, which arrives as JsonNull.
        if (data == null || data.isJsonNull() || clazz == null) {
            return null;
        }
        try {
            // org.json types are built by reserializing the element; a shape that doesn't match,
            // such as an array for JSONObject, gives null.
            if (clazz == JSONObject.class) {
                return data.isJsonObject() ? new JSONObject(data.toString()) : null;
            }
            if (clazz == JSONArray.class) {
                return data.isJsonArray() ? new JSONArray(data.toString()) : null;
            }
            // A new Gson instance is made for each element.
            return new Gson().fromJson(data, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析后的结果
     */
    public static class Result<T> implements IResponse<T> {
        private final String json;
        private final String url;
        private final T data;

        public Result(String json, String url, T data) {
            this.json = json;
            this.url = url;
            this.data = data;
        }

        @Override
        public String getJson() {
            return json;
        }

        @Override
        public T getData() {
            return data;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }
}

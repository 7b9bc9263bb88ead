/*
 * Builds and takes apart URL query strings with plain string operations: everything after the
 * first '?' is split on '&', and each pair on '='. Nothing is percent-encoded or decoded while
 * parsing or appending; urlEncode and urlDecode are separate helpers. The append methods join new
 * pairs with '?' or '&', depending on whether a query already exists. The replace methods first
 * strip the names through removeParams(url, fields). Pairs built from a HashMap come out in no
 * fixed order.
 */
package net.kd.baseutils.utils;

import android.text.TextUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * URL工具类,用于URL的处理或者操作
 */
public class URLUtils {

	/**
	 *  URL编码
	 * @param str
	 * @return
	 */
	public static String urlEncode(String str) {
		// Form encoding with the platform default charset: spaces become '+' and reserved
		// characters become %XX escapes.
		return URLEncoder.encode(str);
	}
	
	/**
	 *  URL解码
	 * @param str
	 * @return
	 */
	public static String urlDecode(String str) {
		// Reverses form encoding, turning '+' back into a space. Malformed % sequences throw
		// IllegalArgumentException.
		return URLDecoder.decode(str);
	}
	
	/**
	 * 获取URL地址全部参数
	 * 
	 * @param url
	 * @return 参数名 -> 参数值
	 */
    @Deprecated
	public static Map getParams(String url) {
        Map map = new HashMap();
        // A URL that is empty, has no '?', or ends with '?' yields an empty map.
        if (!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")) {
            // Only the text between the first and second '?' is parsed, since split puts anything
            // after a second '?' into later elements.
            String _urls = url.split("\\?")[1];//?号后面所有的
            String[] _uris = null;
            if (_urls.contains("&")) {
                _uris = _urls.split("&");
            } else {
                _uris = new String[]{_urls};
            }
            for (int i = 0; i < _uris.length; i++) {
                String filed[] = _uris[i].split("=");
                // Pairs need exactly one '='. "a=1" is kept, while "a=", "a" and "a=b=c" are
                // dropped, and a repeated name keeps its last value. Example: "x?a=1&b=&c=2" gives
                // {a=1, c=2}.
                if (filed.length == 2)
                    map.put(filed[0], filed[1]);
            }
        }
        return map;
    }

	/**
     * 获取URL地址全部参数
     *
     * @param url
     * @return
     */
    public static Map<String, String> getParams2(String url) {
        // Same parsing and pair rule as getParams, with typed keys and values.
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")) {
            String _urls = url.split("\\?")[1];//?号后面所有的
            String[] _uris = null;
            if (_urls.contains("&")) {
                _uris = _urls.split("&");
            } else {
                _uris = new String[]{_urls};
            }
            for (int i = 0; i < _uris.length; i++) {
                String filed[] = _uris[i].split("=");
                if (filed.length == 2)
                    map.put(filed[0], filed[1]);
            }
        }
        return map;
    }

    /**
     * 获取URL地址全部参数
     * 取到的是?号后面的参数串 [a=1&b=20]
     * @param url
     * @return
     */
    public static String getParams3(String url) {
        String _urls = "";
        if (!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")) {
            // For "x?a=1&b=20" this returns "a=1&b=20"; without a non-empty query it returns "".
            _urls = url.split("\\?")[1];//?号后面所有的
        }
        return _urls;
    }
	
	/**
	 * 获取 URL 地址某一个参数值
	 * @param url
     * @param field 变量名
     * @return
	 */
    @Deprecated
	public static Object getParam(String url, String field) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")) {
            String _urls = url.split("\\?")[1];//?号后面所有的
            String[] _uris = null;
            if (_urls.contains("&")) {
                _uris = _urls.split("&");
            } else {
                _uris = new String[]{_urls};
            }
            for (int i = 0; i < _uris.length; i++) {
                String filed[] = _uris[i].split("=");
                if (filed.length == 2) {
                    map.put(filed[0], filed[1]);
                }
            }
            // Returns null when the query has no such name, while a URL without a query gives "".
            return map.get(field);
        }
        return "";
    }

    /**
     * 获取 URL 地址某一个参数值
     * @param url
     * @param field 变量名
     * @return
     */
    public static String getParam2(String url, String field) {
        Map map = new HashMap();
        if (!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")) {
            String _urls = url.split("\\?")[1];//?号后面所有的
            String[] _uris = null;
            if (_urls.contains("&")) {
                _uris = _urls.split("&");
            } else {
                _uris = new String[]{_urls};
            }
            for (int i = 0; i < _uris.length; i++) {
                String filed[] = _uris[i].split("=");
                if (filed.length == 2) {
                    map.put(filed[0], filed[1]);
                }
            }
            // As with getParam: null for an absent name, and "" when there is no query.
            return (String) map.get(field);
        }
        return "";
    }
	
	/**
	 * 在现有的url的基础上添加参数
     * string url
	 * */
    public static String appendParam(String url ,String key ,String value){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        // A null or empty key returns the URL unchanged apart from trimming. A null value is
        // appended as the text "null".
        if(TextUtils.isEmpty(key) ){
            return url.trim();
        }
        Map<String ,String> map = new HashMap<>();
        map.put(key ,value);
        return appendParams(url ,map);
    }

    /**
     *
     * @param url
     * @param params 一次性加入好几个params
     * @return
     */
	public static String appendParams(String url ,Map<String ,String> params){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(params == null || params.isEmpty()){
            return url.trim();
        }
        StringBuilder builder = new StringBuilder("");
        Iterator<String> iterator = params.keySet().iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        // Drops the trailing '&' after the last pair. params is non-empty here, so the builder is
        // never empty.
        builder.deleteCharAt(builder.length()-1);
        //去除前后缀空格
        url = url.trim();
        //获取长度
        int bytes = url.length();
        //截取?符的位置
        int pos = url.indexOf("?");
        // Joins with nothing if the URL ends in '?', with '&' if it already has a query, and with
        // '?' otherwise. Example: "a.com/p?x=1" plus {y=2} gives "a.com/p?x=1&y=2", and "a.com/p"
        // gives "a.com/p?y=2".
        if(pos >-1){
            if(bytes-1 == pos){
                url = url +builder.toString();
            }else{
                url = url +"&"+builder.toString();
            }

        }else{
            url = url +"?"+builder.toString();
        }
        return url;
    }

    /**
     *
     * @param url
     * @param params JSONObject 可能含有数组和嵌套的JSONObject
     * @return
     */
    public static String appendParams(String url , JSONObject params){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(params == null || params.length() == 0){
            return url.trim();
        }
        StringBuilder builder = new StringBuilder("");
        Iterator<String> iterator = params.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            try{
                builder.append(key);
                builder.append("=");
                // JSONObject.get returns the stored value, so nested objects and arrays are
                // appended as their JSON text, unencoded.
                builder.append(params.get(key));
                builder.append("&");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        builder.deleteCharAt(builder.length()-1);
        //去除前后缀空格
        url = url.trim();
        //获取长度
        int bytes = url.length();
        //截取?符的位置
        int pos = url.indexOf("?");
        if(pos >-1){
            if(bytes-1 == pos){
                url = url +builder.toString();
            }else{
                url = url +"&"+builder.toString();
            }

        }else{
            url = url +"?"+builder.toString();
        }
        return url;
    }
	
	/**
	 * 删除url的所有参数
	 * @param url
	 * @return
	 * */
    public static String removeParams(String url){
        // Keeps everything before the first '?'. A URL that ends in '?' or has none is returned
        // unchanged, with any '?' kept.
        if(!TextUtils.isEmpty(url) && url.contains("?") && !url.endsWith("?")){
            String _urls = url.split("\\?")[0];//?号前面的
            return _urls;
        }
        return url;
    }

	/**
	 * 删除url的参数
	 * @param url
	 * @return
	 * */
	public static String removeParams(String url ,String ...fields){
		if(TextUtils.isEmpty(url)){
			return "";
		}
		if(fields.length == 0){
			return url.trim();
		}
		//去除前后缀空格
		url = url.trim();
		//获取长度
		int bytes = url.length();
		//截取?符的位置
		int pos = url.indexOf("?");
		//存在?符
		if(pos > -1){
			//参数为空,如 www.baidu.com?
			if(bytes-1 == pos){
				return url;
			}

			// diskUrl is the part before '?', and params is the raw query after it.
			String diskUrl = url.substring(0, pos);
			String params = url.substring(pos + 1);
			String[] param = params.split("&");
			if(param == null || param.length == 0){
				return url;
			}
			Map<String, String> map = new HashMap<String, String>(64);
			for(String equation : param){
				// Empty segments from "&&" are skipped; a segment without '=' keeps its name with
				// an empty value.
				if(!TextUtils.isEmpty(equation)){
					String[] equ = equation.split("=");
					String key = equ[0];
					int pp = 0;
					for(int i = 0 ;i< fields.length; i++){
						// pp counts the fields checked before a match, so it reaches fields.length
						// only when the name matches none of them.
						if(fields[i].equals(key)){
							break;
						}else{
							pp++;
						}
					}
					if(pp == fields.length){
						// The surviving pairs go into a map, so repeated names collapse to their
						// last value and the query is rebuilt in HashMap order. Example: removing
						// "b" from "a.com?a=1&b=2&c" gives "a.com?a=1&c=", with the pairs in some
						// order.
						map.put(key, equ.length > 1 ? equ[1] : "");
					}
				}
			}
			//没有可用的参数
			if(map.isEmpty()){
				// If every pair was removed, the '?' is dropped as well.
				return diskUrl;
			}
			StringBuilder builder = new StringBuilder(diskUrl);
			builder.append("?");
			Iterator<String> iterator = map.keySet().iterator();
			while(iterator.hasNext()){
				String key = iterator.next();
				builder.append(key);
				builder.append("=");
				builder.append(map.get(key));
				builder.append("&");
			}
			builder.deleteCharAt(builder.length()-1);
			return builder.toString();

		}
		return url;
	}
	
	/**
	 * 在现有的url的基础上替换一个参数
     * string url
	 * */
	public static String replaceParam(String url ,String key ,String value){
		// Existing occurrences of key are removed first, so the result holds key once, with the
		// new value, at the end of the query.
		url = removeParams(url ,key,value);
		return appendParam(url ,key,value);
	}

	/**
	 * 在现有的url的基础上替换参数
     * string url
	 * */
    public static String replaceParams(String url ,Map<String ,String> params){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(params == null || params.isEmpty()){
            return url.trim();
        }
        StringBuilder builder = new StringBuilder("");
        Iterator<String> iterator = params.keySet().iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            // Each key is stripped from url before its pair is queued, so old occurrences are gone
            // when the pairs are joined below. removeParams also trims the URL and drops the '?'
            // when no pair is left.
            url = removeParams(url ,key);
            builder.append(key);
            builder.append("=");
            builder.append(params.get(key));
            builder.append("&");
        }
        builder.deleteCharAt(builder.length()-1);
        //去除前后缀空格
        url = url.trim();
        //获取长度
        int bytes = url.length();
        //截取?符的位置
        int pos = url.indexOf("?");
        if(pos >-1){
            if(bytes-1 == pos){
                url = url +builder.toString();
            }else{
                url = url +"&"+builder.toString();
            }

        }else{
            url = url +"?"+builder.toString();
        }
        return url;
    }

    /**
     *
     * 在现有的url的基础上替换参数
     *
     * @param url
     * @param params JSONObject 可能含有数组和嵌套的JSONObject
     * @return
     */
    public static String replaceParams(String url , JSONObject params){
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if(params == null || params.length() == 0){
            return url.trim();
        }
        StringBuilder builder = new StringBuilder("");
        Iterator<String> iterator = params.keys();
        while(iterator.hasNext()){
            String key = iterator.next();
            // Same remove-then-append order as the Map overload, with values written as JSON text.
            url = removeParams(url ,key);
            try{
                builder.append(key);
                builder.append("=");
                builder.append(params.get(key));
                builder.append("&");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        builder.deleteCharAt(builder.length()-1);
        //去除前后缀空格
        url = url.trim();
        //获取长度
        int bytes = url.length();
        //截取?符的位置
        int pos = url.indexOf("?");
        if(pos >-1){
            if(bytes-1 == pos){
                url = url +builder.toString();
            }else{
                url = url +"&"+builder.toString();
            }

        }else{
            url = url +"?"+builder.toString();
        }
        return url;
    }
	
}

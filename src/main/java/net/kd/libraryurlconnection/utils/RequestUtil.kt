/*
 * Runs an HTTP request as soon as it is constructed: the general constructor dispatches on the
 * method to GET or POST, the file constructor uploads. Each path performs the call through
 * URLRequest, then calls the callback's success handler for code 200 and its error handler
 * otherwise. GET and POST also store the connection on the callback first. POST picks its body and
 * content type by one rule: a parameter map wins over a JSON string.
 */
package net.kd.libraryurlconnection.utils

import android.text.TextUtils

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import net.kd.baselog.LogUtils
import net.kd.libraryurlconnection.bean.FileRequest
import net.kd.libraryurlconnection.bean.IRequest
import net.kd.libraryurlconnection.bean.URLRequest
import net.kd.libraryurlconnection.callback.CallBack

class RequestUtil {

    constructor(request: IRequest, callBack: CallBack<*>) {
        // Only the exact strings "POST" and "GET" match; any other method, such as "post" or
        // "PUT", sends nothing and calls no callback method.
        when (request.method) {
            "POST" -> urlHttpPost(request, callBack)
            "GET" -> urlHttpGet(request, callBack)
        }
    }

    constructor(request: FileRequest, callBack: CallBack<*>) {
        urlHttpUploadFile(request, callBack)
    }

    /**
     * get请求
     */
    private fun urlHttpGet(request: IRequest, callBack: CallBack<*>) {
        val urlRequest = URLRequest()
        // The GET query string is URL-encoded as UTF-8, as the POST form body is.
        val response = urlRequest.getData(request.requestTimeout, getUrl(request.url, request.paramsMap), request.headerMap)
        // Stored before either handler runs, so it is already set when the callback handles the
        // response.
        callBack.requestConn = urlRequest.getRequestConn()
        // Only 200 counts as success; other 2xx codes such as 201 or 204 go to the error handler.
        if (response.code == 200) {
            // success
            callBack.onSuccessRequest(response, request)
        } else {
            // error
            callBack.onErrorRequest(response, request)
        }
    }

    /**
     * post请求
     */
    private fun urlHttpPost(request: IRequest, callBack: CallBack<*>) {
        val urlRequest = URLRequest()
        val response = urlRequest.postData(request.requestTimeout, request.url, getPostBody(request.paramsMap, request.jsonStr), getPostBodyType(request.paramsMap, request.jsonStr), request.headerMap)
        callBack.requestConn = urlRequest.getRequestConn()
        if (response.code == 200) {
            // success
            callBack.onSuccessRequest(response, request)
        } else {
            // error
            callBack.onErrorRequest(response, request)
        }
    }


    /**
     * 文件上传
     */
    private fun urlHttpUploadFile(request: FileRequest, callBack: CallBack<*>) {
        // Unlike GET and POST, the callback itself is passed to the upload, and requestConn is not
        // set here.
        val response = URLRequest().uploadFile(request.requestTimeout, request.url, request.file, request.fileList, request.fileMap, request.fileKey, request.fileType, request.paramsMap, request.headerMap, callBack)
        if (response.code == 200) {
            // success
            callBack.onSuccessRequest(response, request)
        } else {
            // error
            callBack.onErrorRequest(response, request)
        }
    }

    /**
     * 对地址进行处理，若通过映射map添加了参数，就追加在后面
     */
    private fun getUrl(path: String, paramsMap: Map<String, *>?): String {
        // A null map returns the path unchanged, with no separator added.
        if (null == paramsMap) {
            return path
        }
        // For path "/a" and {x=1,y=2} this yields "/a?x=1&y=2", and for "/a?z=0" "/a?z=0&x=1&y=2";
        // an empty map leaves just the path. Names and values are URL-encoded; a null value is
        // sent as "null".
        var url = path + if (path.contains("?")) "&" else "?"
        for (key in paramsMap.keys) {
            val value = paramsMap[key]
            url = url + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value.toString(), "UTF-8") + "&"
        }
        // Drops the trailing "&", or the "?" or "&" after the path when the map is empty.
        return url.substring(0, url.length - 1)
    }

    /**
     * 得到post请求正文数据
     */
    private fun getPostBody(params: Map<String, *>?, jsonStr: String?): String? {
        LogUtils.d("library-urlconnection", "getPostBody_params=$params")
        LogUtils.d("library-urlconnection", "getPostBody_jsonStr=$jsonStr")
        // A non-null map wins even when a JSON string is also present; an empty map yields an
        // empty body.
        if (params != null) {
            return getPostBodyFormParameMap(params)
        } else if (!TextUtils.isEmpty(jsonStr)) {
            return jsonStr
        }
        return null
    }

    /**
     * 得到post请求正文数据
     */
    private fun getPostBodyFormParameMap(params: Map<String, *>): String? {
        val body = StringBuilder()
        var first = true
        try {
            // For {a="x y", n=3} the body is "a=x+y&n=3"; the first flag keeps "&" only between
            // pairs.
            for ((name, value) in params) {
                if (first) {
                    first = false
                } else {
                    body.append("&")
                }
                body.append(URLEncoder.encode(name, "UTF-8"))
                body.append("=")
                // Both branches encode the same way; a null value is sent as "null".
                if (value is String) {
                    body.append(URLEncoder.encode(value, "UTF-8"))
                } else {
                    body.append(URLEncoder.encode(value.toString(), "UTF-8"))
                }
            }
        } catch (e: UnsupportedEncodingException) {
            // The whole body is discarded here, so no partial form is sent.
            return null
        }

        return body.toString()
    }

    /**
     * 得到post请求ContentType数据
     */
    private fun getPostBodyType(paramsMap: Map<String, *>?, jsonStr: String?): String? {
        // Follows getPostBody's order so the content type matches the body chosen there: form
        // encoding for a map, JSON for a non-empty string, null when there is no body.
        if (paramsMap != null) {
            return "application/x-www-form-urlencoded;charset=utf-8"
        } else if (!TextUtils.isEmpty(jsonStr)) {
            return "application/json;charset=utf-8"
        }
        return null
    }

}

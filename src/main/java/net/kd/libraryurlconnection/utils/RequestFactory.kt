package net.kd.libraryurlconnection.utils

import kotlin.jvm.JvmStatic

import net.kd.libraryurlconnection.bean.Request

import org.json.JSONObject

/**
 * Builds Request objects through overloads that differ in how the body is supplied: a JSON object,
 * a parameter map, or a custom Request subclass created by reflection. Each chains setters and
 * casts the result back to Request, and every overload except the no-argument one stores the
 * host's hashCode as the host key.
 */
object RequestFactory {

    /**
     * 自定义对象建造者
     */
    @JvmStatic
    fun build(): Request {
        return Request()
    }

    /**
     * 传入JSONObject建造
     */
    @JvmStatic
    fun build(host: Any?, cacheKey: String, url: String, jsonObject: JSONObject?, clazz: Class<*>, cacheTime: Long, paramsMap: HashMap<String, *>? = null, method: String = "POST"): Request {
        // A null jsonObject becomes the string "{}", so this overload always carries a JSON body
        // string.
        return Request(cacheKey, url, (jsonObject?.toString()?:JSONObject().toString()), clazz)
                .setHostKey(host?.hashCode().toString())
                .setParamsMap(paramsMap)
                .setMethod(method)
                .setCacheTime(cacheTime) as Request
    }

    /**
     * 传入MapObject建造
     */
    @JvmStatic
    fun build(host: Any?, url: String, clazz: Class<*>, paramsMap: HashMap<String, *>? = null, method: String = "POST"): Request {
        // Empty cache key and empty JSON string leave the parameter map as the only body source.
        return Request("", url, "", clazz)
                .setHostKey(host?.hashCode().toString())
                .setParamsMap(paramsMap)
                .setMethod(method) as Request
    }

    /**
     * 传入JSONObject建造
     */
    @JvmStatic
    fun build(host: Any?, url: String, clazz: Class<*>, jsonObject: JSONObject?, method: String = "POST"): Request {
        // Sets no parameter map, so the JSON string is what the request carries.
        return Request("", url, (jsonObject?.toString()?:JSONObject().toString()), clazz)
                .setHostKey(host?.hashCode().toString())
                .setMethod(method) as Request
    }

    /**
     * 传入自定义对象建造
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun build(host: Any?, url: String, clazz: Class<*>, paramsMap: HashMap<String, *>? = null, method: String = "POST", requestClazz: Class<*>): Request {
        // requestClazz must be Request or a subclass with an accessible no-argument constructor;
        // otherwise newInstance throws or the cast fails.
        return (requestClazz.newInstance() as Request).setClazz(clazz)
                .setHostKey(host?.hashCode().toString())
                .setParamsMap(paramsMap)
                .setMethod(method)
                .setUrl(url) as Request
    }

}

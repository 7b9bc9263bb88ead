/*
 * Groups string constants for network work into three nested interfaces: URL scheme prefixes, HTTP
 * request header names and Content-Type media type values. All are compile-time constants, so
 * their values are inlined into callers, and changing one means recompiling those callers.
 */
package net.kd.constantdata.data;

public interface Https {

    /**
     * Each prefix ends with "://", so a host or path can be appended directly, as in Http + host.
     */
    interface NP {
        String Ftp   = "ftp://";
        String Http  = "http://";
        String Https = "https://";
        String Email = "email://";
        String File  = "file://";
        /**
         * Deprecated lowercase alias holding exactly the value of File; use File in new code.
         */
        @Deprecated
        String file  = File;
    }

    /**
     * Header field names in their usual capitalization; HTTP compares header names
     * case-insensitively, so these match headers however the other side spells them.
     */
    interface HeaderName {
        String Accept             = "Accept";
        String Accept_Charset     = "Accept-Charset";
        String Accept_Datetime    = "Accept-Datetime";
        String Accept_Encoding    = "Accept-Encoding";
        String Accept_Language    = "Accept-Language";
        String Authorization      = "Authorization";
        String Cache_Control      = "Cache-Control";
        String Connection         = "Connection";
        String Content_Length     = "Content-Length";
        String Content_MD5        = "Content-MD5";
        String Content_Type       = "Content-Type";
        String Cookie             = "Cookie";
        String Date               = "Date";
        String Expect             = "Expect";
        String From               = "From";
        String Host               = "Host";
        String If_Match           = "If-Match";
        String If_Modified_Since  = "If-Modified-Since";
        String If_None_Match      = "If-None-Match";
        String If_Range           = "If-Range";
        String If_Unmodified_Since= "If-Unmodified-Since";
        String Max_Forwards       = "Max-Forwards";
        String Origin             = "Origin";
        String Pragma             = "Pragma";
        String Proxy_Authorization= "Proxy-Authorization";
        String Range              = "Range";
        String Referer            = "Referer";
        String TE                 = "TE";
        String Upgrade            = "Upgrade";
        String User_Agent         = "User-Agent";
        String  Via               = "Via";
        String  Warning           = "Warning";
    }

    /**
     * Media type values for the Content-Type header; the form-urlencoded and JSON entries carry a
     * charset parameter, spelled utf-8 in one and UTF-8 in the other, which HTTP treats alike.
     */
    interface ContentType {
        /**
         * 文本
         */
        String Xml                      = "text/xml";

        /**
         * 表单文件上传
         */
        String Form_Data                = "multipart/form-data";

        /**
         * 表单数据编码 (会将表单数据转为字节码 这时是 ASCII 码)
         */
        String X_WWW_Form_Urlencoded_UTF_8 = "application/x-www-form-urlencoded;charset=utf-8";

        /**
         * JSON 数据格式[采用UTF_8 字符编码]
         */
        String JSON_UTF_8               = "application/json;charset=UTF-8";

        /**
         * 二进制流数据（常见的文件下载）
         */
        String Octet_Stream             = "application/octet-stream";

    }
}

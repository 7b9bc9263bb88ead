/*
 * Performs blocking HTTP(S) requests and returns the response body as a UTF-8 string. Both public
 * methods share one path: openConnection sets the method, User-Agent, timeouts and caching, then a
 * charset header is added, getResponseCode sends the request, and only a 200 body is read through
 * readStreamToString. requestWithIp first swaps the URL's host for a given IP, and in network mode
 * 0 it keeps the original host in the Host header and in certificate checking. Any other status is
 * logged and raised as an IOException.
 */
package com.qiyukf.unicorn.net;

import android.text.TextUtils;

import com.qiyukf.module.log.UnicornLog;
import com.qiyukf.nimlib.config.NetworkConfig;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class HttpUtils {
    /**
     * The returned body can be null if reading the stream fails, because readStreamToString logs
     * the error and returns null instead of throwing.
     */
    public static String request(String path, String method, String sdkversion) throws IOException {
        HttpURLConnection con;

        con = openConnection(path,method,sdkversion);
        addRequestHeader(con, "charset", "UTF-8");
        // Headers must be added before this call, since getResponseCode connects and sends the
        // request.
        int rescode = con.getResponseCode();
        if (rescode==200) {
            InputStream in = con.getInputStream();
            return readStreamToString(in);
        }
        UnicornLog.i("YsfHttpUtils","query url failed= "+rescode);
        throw new IOException("invalid response code");
    }

    // 通过IP直连请求，原域名用作Host头和证书校验
    public static String requestWithIp(String url, String ip, String method, String sdkversion) throws IOException {
        HttpURLConnection con;
        // If the URL or IP is empty or the URL cannot be parsed, newUrl is the original URL and
        // the request goes to the original host.
        String newUrl = replaceUrlHostWithIp(url,ip);
        con = openConnection(newUrl,method,sdkversion);
        addRequestHeader(con, "charset", "UTF-8");
        // In any other mode no Host header or custom verifier is set, so an HTTPS request is
        // checked against the IP in newUrl.
        if (NetworkConfig.getMode()==0){
            con = configIpRequest(url, con);
        }
        int rescode = con.getResponseCode();
        if (rescode==200) {
            InputStream in = con.getInputStream();
            return readStreamToString(in);
        }
        UnicornLog.i("YsfHttpUtils","query url use rescode= "+rescode);
        throw new IOException("invalid response code");
    }

    private static String replaceUrlHostWithIp(String url, String ip){
        if(TextUtils.isEmpty(url) || TextUtils.isEmpty(ip)){
            return url;
        }
        try {
            URL tempUrl = new URL(url);
            String host = tempUrl.getHost();
            return url.replaceFirst(host, ip);
        } catch (MalformedURLException e) {
            UnicornLog.e("YsfHttpUtils", "replaceUrlHostToIp is exception path= "+ url, e);
        }
        return url;
    }

    /**
     * Plain HTTP connections come back unchanged. If setup throws, the error is logged and the
     * partly configured connection is still returned.
     */
    private static HttpURLConnection configIpRequest(String url, HttpURLConnection con){
        if (con ==  null) {
            return null;
        }
        if (con instanceof HttpsURLConnection) {
            final HttpsURLConnection httpsCon = (HttpsURLConnection)con;
            try {
                String host = new URL(url).getHost();
                addRequestHeader(httpsCon, "Host", host);
                httpsCon.setSSLSocketFactory(new HostBoundSocketFactory(httpsCon));
                // Redirects are not followed, so a 3xx status reaches the caller as a non-200 code
                // and ends in an IOException.
                httpsCon.setInstanceFollowRedirects(false);
                httpsCon.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // The hostname argument holds the IP from the URL, so it is ignored and
                        // the certificate is checked against the Host header, falling back to the
                        // URL host.
                        String host = httpsCon.getRequestProperty("Host");
                        if (null == host) {
                            host = httpsCon.getURL().getHost();
                        }
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                    }
                });
            }catch (Exception e) {
                UnicornLog.i("YsfHttpUtils", "configIpRequest is exception",e);
            }
        }
        return con;
    }

    /**
     * An empty key or value is skipped silently rather than sent as an empty header.
     */
    private static void addRequestHeader(HttpURLConnection con, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        con.addRequestProperty(key, value);
    }
    /**
     * Copies the stream in 1024-byte chunks into memory and decodes it once at the end. The
     * finally block closes both streams on success and on failure.
     */
    private static String readStreamToString(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) != -1) {
                result.write(buffer, 0, length);
            }
            return new String(result.toByteArray(), "UTF-8");
        } catch (Exception e) {
            UnicornLog.i("YsfHttpUtils", "buildString is error",e);
        } finally {
            closeQuietly(in);
            closeQuietly(result);
        }
        return null;
    }

    /**
     * Close failures are printed and not rethrown, so cleanup never masks the result or the
     * original exception.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    /**
     * The connection is only configured here, not opened, so the caller can still add headers.
     * POST turns on output and input, which lets a body be written.
     */
    private static HttpURLConnection openConnection(String url, String method, String sdkversion) throws IOException {
        HttpURLConnection con;
        URL urlTmp = new URL(url);
        con = (HttpURLConnection) urlTmp.openConnection();
        con.setRequestMethod(method);
        con.setRequestProperty("User-Agent", "Qiyu-Android-" + sdkversion + "-V" + "9.6.0");
        con.setReadTimeout(30000);
        con.setConnectTimeout(30000);
        con.setUseCaches(false);
        if ("POST".equals(con.getRequestMethod())) {
            con.setDoOutput(true);
            con.setDoInput(true);
        }
        return con;
    }
}

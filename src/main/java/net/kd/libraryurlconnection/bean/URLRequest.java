/*
 * Sends GET, POST and multipart upload requests over HttpURLConnection and wraps the reply in a
 * URLResponse. Every public method opens its connection through open, writes any body, then calls
 * read. read sends the request and picks the normal or error stream by status. An IOException at
 * any step is logged and returned as an error message instead of being thrown. The reply stream
 * stays open for the caller to read.
 */
package net.kd.libraryurlconnection.bean;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.kd.baselog.LogUtils;
import net.kd.libraryurlconnection.callback.CallBack;

/**
 * 以HttpURLConnection发出GET、POST与文件上传请求
 */
public class URLRequest {
    private static final String Tag = "library-urlconnection";
    /**
     * The connection of the latest call on this object; each call replaces it, so one instance
     * serves one request at a time.
     */
    private HttpURLConnection requestConn;

    public HttpURLConnection getRequestConn() {
        return requestConn;
    }

    public URLResponse getData(int timeout, String url, Map<String, String> headerMap) {
        // The URL is set first, so failed responses still carry it, with code -1.
        URLResponse response = new URLResponse().setUrl(url);
        try {
            requestConn = open(timeout, url, "GET", headerMap);
            return read(requestConn, response);
        } catch (IOException e) {
            LogUtils.e(Tag, e);
            return response.setErrorMsg(e.getMessage());
        }
    }

    public URLResponse postData(int timeout, String url, String body, String contentType, Map<String, String> headerMap) {
        URLResponse response = new URLResponse().setUrl(url);
        try {
            requestConn = open(timeout, url, "POST", headerMap);
            // Must be enabled before getOutputStream, or the connection refuses to give a body
            // stream.
            requestConn.setDoOutput(true);
            if (contentType != null) {
                requestConn.setRequestProperty("Content-Type", contentType);
            }
            if (body != null) {
                OutputStream out = requestConn.getOutputStream();
                // The body is always sent as UTF-8, whatever charset contentType names.
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.flush();
                out.close();
            }
            return read(requestConn, response);
        } catch (IOException e) {
            LogUtils.e(Tag, e);
            return response.setErrorMsg(e.getMessage());
        }
    }

    /**
     * multipart/form-data上传：参数在前，文件在后，写入时回报上传进度
     */
    public URLResponse uploadFile(int timeout, String url, File file, List<File> fileList, Map<String, File> fileMap,
                                  String fileKey, String fileType, Map<String, ?> paramsMap, Map<String, String> headerMap,
                                  CallBack<?> callBack) {
        URLResponse response = new URLResponse().setUrl(url);
        // A random boundary makes a clash with the file or parameter bytes unlikely.
        String boundary = UUID.randomUUID().toString();
        try {
            requestConn = open(timeout, url, "POST", headerMap);
            requestConn.setDoOutput(true);
            requestConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(requestConn.getOutputStream());
            // Parameters go first as plain form fields; values are written with string
            // concatenation, so a null value is sent as the text null.
            if (paramsMap != null) {
                for (Map.Entry<String, ?> entry : paramsMap.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
                }
            }
            // names and files are parallel lists: entry i of names is the field name for file i.
            // The single file comes first, then list entries, then map entries.
            List<String> names = new ArrayList<>();
            List<File> files = new ArrayList<>();
            if (file != null) {
                names.add(fileKey);
                files.add(file);
            }
            if (fileList != null) {
                for (File item : fileList) {
                    names.add(fileKey);
                    files.add(item);
                }
            }
            if (fileMap != null) {
                for (Map.Entry<String, File> entry : fileMap.entrySet()) {
                    names.add(entry.getKey());
                    files.add(entry.getValue());
                }
            }
            long total = 0;
            // Total bytes across all files, used as the progress denominator.
            for (File item : files) total += item.length();
            long sum = 0;
            byte[] buf = new byte[8 * 1024];
            for (int i = 0; i < files.size(); i++) {
                File item = files.get(i);
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + names.get(i) + "\"; filename=\""
                        + item.getName() + "\"\r\nContent-Type: " + fileType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                InputStream in = new FileInputStream(item);
                int len;
                while ((len = in.read(buf)) != -1) {
                    out.write(buf, 0, len);
                    sum += len;
                    // Progress is posted after every buffer and counts file bytes only. For files
                    // of 10240 and 6144 bytes, total is 16384, and after the first 8192-byte read
                    // it reports 50.0. The total > 0 test avoids dividing by zero when every file
                    // is empty.
                    if (callBack != null && total > 0) {
                        callBack.postProgress(sum * 100f / total, total);
                    }
                }
                in.close();
                // The CRLF ends this part's content before the next boundary line.
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            // The closing boundary carries a trailing "--" to end the multipart body.
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            out.close();
            return read(requestConn, response);
        } catch (IOException e) {
            LogUtils.e(Tag, e);
            return response.setErrorMsg(e.getMessage());
        }
    }

    /**
     * The same timeout is used for both connecting and reading, and caching is off so every call
     * reaches the server.
     */
    private HttpURLConnection open(int timeout, String url, String method, Map<String, String> headerMap) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        conn.setUseCaches(false);
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return conn;
    }

    private URLResponse read(HttpURLConnection conn, URLResponse response) throws IOException {
        // getResponseCode sends the request if needed and waits for the status line.
        response.setCode(conn.getResponseCode());
        response.setContentLength(conn.getContentLengthLong());
        // For status 400 and above the error stream is kept, which may be null, along with the
        // status message; otherwise getInputStream is used.
        if (response.getCode() >= 400) {
            response.setInputStream(conn.getErrorStream());
            response.setErrorMsg(conn.getResponseMessage());
        } else {
            response.setInputStream(conn.getInputStream());
        }
        return response;
    }
}

// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): a request that carries the header
// "Domain-Name: NAME" goes to the base URL registered under NAME.
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private volatile HttpUrl advancedBaseUrl;
    private final Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /** From now on the path of this base URL counts as the base: a domain's URL takes its place. */
    public void startAdvancedModel(String baseUrl) {
        advancedBaseUrl = HttpUrl.get(baseUrl);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = request.url();
        String path = url.encodedPath();
        // This stub cuts the base path only when the request path begins with it as text, while
        // RetrofitUrlManager's advanced mode drops as many leading path segments as the base URL
        // has.
        if (advancedBaseUrl != null) {
            String basePath = advancedBaseUrl.encodedPath();
            if (path.startsWith(basePath)) {
                path = path.substring(basePath.length());
            }
        } else {
            path = path.substring(1);
        }
        String domainPath = domain.encodedPath();
        if (!domainPath.endsWith("/")) {
            domainPath = domainPath + "/";
        }
        HttpUrl newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath(domainPath + path)
                .build();
        return builder.url(newUrl).build();
    }
}

// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager): only the members this app calls.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Swaps the scheme, host and port of requests at run time. A request with a "Domain-Name: name"
 * header goes to the URL registered for that name with putDomain (the header is removed); any
 * other request goes to the global domain from setGlobalDomain, when one is set. The path and
 * query of the request stay as they are.
 */
public class RetrofitUrlManager {
    private static final String DOMAIN_NAME = "Domain-Name";
    private static final String GLOBAL_DOMAIN_NAME = "me.jessyan.retrofiturlmanager.globalDomainName";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the host-swapping interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        if (builder == null) throw new NullPointerException("builder cannot be null");
        return builder.addInterceptor(interceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        if (domainName == null) throw new NullPointerException("domainName cannot be null");
        domains.put(domainName, parse(domainUrl, "domainUrl"));
    }

    public void setGlobalDomain(String globalDomain) {
        domains.put(GLOBAL_DOMAIN_NAME, parse(globalDomain, "globalDomain"));
    }

    private static HttpUrl parse(String url, String what) {
        if (url == null) throw new NullPointerException(what + " cannot be null");
        HttpUrl parsed = HttpUrl.parse(url.trim());
        if (parsed == null) throw new IllegalArgumentException("You've configured an invalid url: " + url);
        return parsed;
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        Request.Builder builder = request.newBuilder();
        HttpUrl target;
        if (domainName != null && !domainName.isEmpty()) {
            target = domains.get(domainName);
            builder.removeHeader(DOMAIN_NAME);
        } else {
            target = domains.get(GLOBAL_DOMAIN_NAME);
        }
        if (target != null) {
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme())
                    .host(target.host())
                    .port(target.port())
                    .build();
            builder.url(url);
        }
        return builder.build();
    }
}

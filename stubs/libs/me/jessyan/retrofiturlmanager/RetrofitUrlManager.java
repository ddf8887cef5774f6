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

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    /** By domain name; the global domain under "", a name no request gives (an empty Domain-Name counts as none). */
    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the host-swapping interceptor to the builder and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /** The URL must be an http(s) URL: HttpUrl.get throws for any other. */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl.trim()));
    }

    public void setGlobalDomain(String globalDomain) {
        domains.put("", HttpUrl.get(globalDomain.trim()));
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        Request.Builder builder = request.newBuilder();
        HttpUrl target;
        if (domainName != null && !domainName.isEmpty()) {
            target = domains.get(domainName);
            builder.removeHeader(DOMAIN_NAME);
        } else {
            target = domains.get("");
        }
        if (target != null) {
            // Only scheme, host and port come from the registered URL; the library also puts any
            // path of that URL ahead of the request's path.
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

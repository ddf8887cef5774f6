// Stand-in for Umeng share (com.umeng.socialize, a sign-in and share service no registry serves): the members this app calls.
package com.umeng.socialize.media;

/** A web page to share: its address. */
public class UMWeb {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}

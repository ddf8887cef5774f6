// Stand-in for Umeng analytics' MobclickAgent (no registry serves Umeng analytics): the members this app calls.
package com.umeng.analytics;

/** Page statistics mode; the stand-in keeps it, and no statistics leave the phone. */
public final class MobclickAgent {
    public enum PageMode {
        LEGACY_MANUAL
    }

    private static PageMode pageMode;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}

// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize;

/** Share and authorisation settings. */
public class UMShareConfig {

    /** Whether reading the user's details asks the user to authorise first (the stand-in always does). */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}

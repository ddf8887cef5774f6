// Stand-in for Umeng share (com.umeng.socialize, a sign-in and share service no registry serves): the members this app calls.
package com.umeng.socialize.bean;

/** The platforms the app shares to or signs in with. */
public enum SHARE_MEDIA {
    WEIXIN
}

// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize.bean;

/** The platforms a share or an authorisation goes to. */
public enum SHARE_MEDIA {
    WEIXIN
}

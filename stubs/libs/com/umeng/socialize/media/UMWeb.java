// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize.media;

/** A web page to share. */
public class UMWeb {
}

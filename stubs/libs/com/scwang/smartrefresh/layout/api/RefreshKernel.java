// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** Handed to headers and footers in onInitialized; this app's headers and footers call nothing on it. */
public interface RefreshKernel {
}

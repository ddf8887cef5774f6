// Stand-in for Matisse (com.zhihu.matisse, not served): only the members this app calls.
package com.zhihu.matisse.internal.entity;

/** Where camera captures would go (public storage or not, the FileProvider authority); the system picker takes its own. */
public class CaptureStrategy {
    /**
     * Arguments discarded; Matisse's class keeps them.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}

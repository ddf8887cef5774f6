/*
 * Gson-filled paging block with private fields and getters only, so callers cannot set them.
 * Missing keys leave hasMore false and resultCount 0.
 */
package com.quanorio.base_component.bean.bean.meta;

import com.google.gson.annotations.SerializedName;

/**
 * Paging info of a list response ("_meta"). Java, so callers can use both isHasMore and isHasMore().
 */
public class Meta {
    @SerializedName("has_more")
    private boolean hasMore;

    @SerializedName("result_count")
    private int resultCount;

    public boolean isHasMore() {
        return hasMore;
    }

    public int getResultCount() {
        return resultCount;
    }

    @Override
    public String toString() {
        return "Meta(hasMore=" + hasMore + ", resultCount=" + resultCount + ")";
    }
}

/*
 * Maps layouts and binding-variable ids for this module's data-binding lookups, but it registers
 * no layouts of its own. Both getDataBinder overloads end in null, getLayoutId yields 0 for every
 * tag, and only variable id 0 has a name. Real lookups are left to the mapper instances that
 * collectDependencies builds: one per listed module, plus the library's base adapters. The two
 * nested holder classes keep the lookup tables and are initialised only when first read.
 */
package com.quanorio.biz_notice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns its default 0 for any layout id, and the tag checks below never throw.
     */
    private static final SparseIntArray emptyTagIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (emptyTagIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        if (emptyTagIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // idsByName is empty, so this also yields 0 for every non-null tag.
        Integer tmpVal = LayoutIdMap.idsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is present, and SparseArray.get returns null for any other id.
        return BrNameMap.namesById.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list and new mapper instances are built on each call.
        List<DataBinderMapper> list = new ArrayList<>(5);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.quanorio.base_resources.DataBinderMapperImpl());
        list.add(new com.quanorio.base_upload.DataBinderMapperImpl());
        list.add(new com.quanorio.base_web.DataBinderMapperImpl());
        list.add(new com.quanorio.base_widget.DataBinderMapperImpl());
        return list;
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> idsByName;

        static {
            idsByName = new HashMap<>(0);
        }

    }
    private static class BrNameMap {
        static final SparseArray<String> namesById;

        static {
            namesById = new SparseArray<>(1);
            namesById.put(0, "_all");
        }
    }
}

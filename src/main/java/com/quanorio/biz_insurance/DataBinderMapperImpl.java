/*
 * Data binding mapper for this module that declares no bindable layouts of its own. Both
 * getDataBinder overloads return null, the tag-to-layout map is empty, and the only BR name is
 * "_all" at index 0. Binders for real layouts come from the four dependency mappers that
 * collectDependencies returns, which the data binding library can consult in turn.
 */
package com.quanorio.biz_insurance;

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
  private static final SparseIntArray TAG_REQUIRED_LAYOUTS = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View  [] views, int layoutId) {
    // A null or empty array returns before views[0] is read, so no index error occurs.
    if(views == null || views.length == 0) {
      return null;
    }
    // TAG_REQUIRED_LAYOUTS is empty, and SparseIntArray.get returns 0 for absent keys. Every
    // layout ID therefore fails the > 0 test, and this tag check cannot throw.
    if(TAG_REQUIRED_LAYOUTS.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if(TAG_REQUIRED_LAYOUTS.get(layoutId) > 0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and any tag not in LAYOUT_IDS both yield 0, which callers read as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ID 0 maps to a name ("_all"); any other ID returns null from SparseArray.get.
    return BrIdMap.BR_NAMES.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quanorio.base_resources.DataBinderMapperImpl());
    result.add(new com.quanorio.base_web.DataBinderMapperImpl());
    result.add(new com.quanorio.base_widget.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdMap {
    static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);
    static {
      BR_NAMES.put(0, "_all");
    }
  }

  private static class LayoutIdMap {
    static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(0);
  }
}

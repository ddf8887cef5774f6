/*
 * Maps layouts and binding-resource ids for this module to data-binding objects, and names the
 * mappers of the four modules it depends on. Both layout tables are empty, so getDataBinder
 * returns null and getLayoutId returns 0 for any input. Other layouts are reached through the
 * mappers from collectDependencies. The only binding-resource id with a name here is 0.
 */
package com.quanorio.biz_data_compass;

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
  private static final SparseIntArray layoutTagFlags = new SparseIntArray(0);

  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so with the empty table every layoutId skips
    // the tag check below.
    int localizedLayoutId = layoutTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutTagFlags.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag absent from the map gives 0 instead of unboxing null.
    Integer tmpVal = DataCompassLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id but 0, which maps to _all.
    String tmpVal = DataCompassBrIdNames.names.get(localId);
    return tmpVal;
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

  private static class DataCompassLayoutIds {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class DataCompassBrIdNames {
    static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }
}

/*
 * Data-binding mapper for this module that binds no layouts itself. Both getDataBinder overloads
 * run a tag check and then return null. The tag-required table and the layout-id table are empty,
 * and the only BR id maps 0 to "_all". collectDependencies returns the four mappers of the
 * libraries this module builds on, so bindings can be looked up through them.
 */
package com.quanorio.biz_archive;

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
   * Created empty, so get returns 0 for every layoutId and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int id = tagRequiredIds.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns before views[0] is read, so a null or empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return  null;
    }
    int id = tagRequiredIds.get(layoutId);
    if(id > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 both for a null tag and, below, for any tag missing from the empty map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for any id other than 0.
    String tmpVal = BrIdHolder.brIds.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns a new list on each call, in a fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quanorio.base_resources.DataBinderMapperImpl());
    result.add(new com.quanorio.base_umeng.DataBinderMapperImpl());
    result.add(new com.quanorio.base_widget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holders are initialised on first access, so each table is built only when a lookup
   * first needs it.
   */
  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIds = new SparseArray<String>(1);

    static {
        brIds.put(0, "_all");
    }
  }
}

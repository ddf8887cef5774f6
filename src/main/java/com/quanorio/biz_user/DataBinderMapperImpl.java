/*
 * Serves as this module's data binding mapper but registers no layouts of its own. The layout tag
 * table and the tag-to-layout map are both empty, and only BR id 0 is named. The real lookups
 * therefore fall to the four mappers that collectDependencies returns, which the data binding
 * library consults alongside this one.
 */
package com.quanorio.biz_user;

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
  private static final SparseIntArray layoutIdTags;

  /**
   * The holder classes defer building their tables until first use, through the JVM's lazy class
   * initialisation.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIds;

    static {
      SparseArray<String> ids = new SparseArray<String>(1);
      brIds = ids;
      brIds.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutIds;

    static {
      HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
      layoutIds = ids;
    }
  }

  static {
    SparseIntArray tags = new SparseIntArray(0);
    layoutIdTags = tags;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view,
      int layoutId) {
    // layoutIdTags is empty, so get returns its default of 0. The tag check never fires, and this
    // method returns null for every layout id.
    int tag = layoutIdTags.get(layoutId);
    if (tag > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View[] views,
      int layoutId) {
    // A null or empty array yields null before views[0] is read, since that read would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = layoutIdTags.get(layoutId);
    if (tag > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Returns null for any id other than 0, which is the only entry.
    String tmpVal = BrIdHolder.brIds.get(id);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.quanorio.base_resources.DataBinderMapperImpl());
    result.add(new com.quanorio.base_widget.DataBinderMapperImpl());
    result.add(new com.quanorio.lib.biz_agreement.DataBinderMapperImpl());
    return result;
  }
}

/*
 * Binds a footer layout with no bound child views, so the binding holds only its root View.
 * inflate loads biz_notice_layout_announcement_details_space_footer and hands it to bind. bind
 * wraps whatever view it receives without any lookup or cast.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_notice.R;

/**
 * A view Binding class for the layout: biz_notice_layout_announcement_details_space_footer.xml
 */
public final class BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts a root of any type.
   */
  @NonNull
  private final View rootView;

  private BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding waits on the flag.
    View root = inflater.inflate(R.layout.biz_notice_layout_announcement_details_space_footer, parent, false);
    // A null parent fails at addView when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this null check is the only validation, and a null root fails
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BizNoticeLayoutAnnouncementDetailsSpaceFooterBinding(rootView);
  }
}

/*
 * Wraps the announcement details layout in typed view references. inflate builds the tree from
 * R.layout.biz_notice_activity_announcement_details and hands it to bind. bind looks up each
 * required child by id and wraps the two included layouts in their own binding classes. The root
 * must be a ConstraintLayout, and every field is set once in the private constructor, so a binding
 * exists only when all required views were found.
 */
package com.quanorio.biz_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quanorio.base_resources.databinding.BaseResourcesLayoutTitleBarBinding;
import com.quanorio.base_widget.databinding.BaseWidgetLayoutRecyclerViewBinding;
import com.quanorio.biz_notice.R;

@SuppressWarnings("unchecked")
public final class BizNoticeActivityAnnouncementDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BaseWidgetLayoutRecyclerViewBinding recyclerLayout;

  @NonNull
  public final BaseResourcesLayoutTitleBarBinding titleBarLayout;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BizNoticeActivityAnnouncementDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BaseWidgetLayoutRecyclerViewBinding recyclerLayout,
      @NonNull BaseResourcesLayoutTitleBarBinding titleBarLayout, @NonNull LinearLayout llBottom,
      @NonNull ProgressBar progressBar, @NonNull TextView tvNum, @NonNull TextView tvReceiveName,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.recyclerLayout = recyclerLayout;
    this.titleBarLayout = titleBarLayout;
    this.llBottom = llBottom;
    this.progressBar = progressBar;
    this.tvNum = tvNum;
    this.tvReceiveName = tvReceiveName;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BizNoticeActivityAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is built without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizNoticeActivityAnnouncementDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so bind receives the layout root itself rather than
    // parent. The root is then added by hand when attachToParent is true, in which case parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.biz_notice_activity_announcement_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizNoticeActivityAnnouncementDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed lookup leaves this block with id still holding the missing view's id. For
    // example, if include_title and webview are both absent, id is R.id.include_title on exit,
    // because the lookups run in the order written.
    missingId: {
      id = R.id.include_recycler;
      View includeRecycler = rootView.findViewById(id);
      if (includeRecycler == null) {
        break missingId;
      }
      // The include's root is passed to that layout's own binding class, so recyclerLayout exposes
      // the include's children rather than a bare View.
      BaseWidgetLayoutRecyclerViewBinding binding_includeRecycler = BaseWidgetLayoutRecyclerViewBinding.bind(includeRecycler);

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      BaseResourcesLayoutTitleBarBinding binding_includeTitle = BaseResourcesLayoutTitleBarBinding.bind(includeTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = rootView.findViewById(id);
      if (tvReceiveName == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a root that is not a ConstraintLayout ends in a
      // ClassCastException after all lookups succeed.
      return new BizNoticeActivityAnnouncementDetailsBinding((ConstraintLayout) rootView,
          binding_includeRecycler, binding_includeTitle, llBottom, progressBar, tvNum,
          tvReceiveName, webview);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the sixteen child views of the base_video_layout_video_standard player
 * layout, whose root is a RelativeLayout. inflate creates the layout and passes its root to bind.
 * bind finds every child by id in a fixed order and either builds the binding from all of them or
 * throws an exception naming the first id it could not find. The fields are public and final, so
 * callers read the views directly after binding.
 */
package com.jay.base_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jay.base_video.R;

import moe.codeest.enviews.ENDownloadView;
import moe.codeest.enviews.ENPlayView;

public final class BaseVideoLayoutVideoStandardBinding implements ViewBinding {
  /**
   * The view that was passed to bind, returned by getRoot.
   */
  private final RelativeLayout rootView;

  public final ImageView back;

  public final ImageView backTiny;

  public final ProgressBar bottomProgressbar;

  public final TextView current;

  public final ImageView fullscreen;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutTop;

  /**
   * ENDownloadView and, further down, ENPlayView come from the moe.codeest.enviews library rather
   * than the Android framework.
   */
  public final ENDownloadView loading;

  public final ImageView lockScreen;

  public final SeekBar progress;

  public final ImageView smallClose;

  public final ENPlayView start;

  public final FrameLayout surfaceContainer;

  /**
   * thumb is a RelativeLayout container, not an image view.
   */
  public final RelativeLayout thumb;

  public final TextView title;

  public final TextView total;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private BaseVideoLayoutVideoStandardBinding(RelativeLayout rootView, ImageView back,
      ImageView backTiny, ProgressBar bottomProgressbar, TextView current, ImageView fullscreen,
      LinearLayout layoutBottom, LinearLayout layoutTop, ENDownloadView loading,
      ImageView lockScreen, SeekBar progress, ImageView smallClose, ENPlayView start,
      FrameLayout surfaceContainer, RelativeLayout thumb, TextView title, TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.backTiny = backTiny;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.fullscreen = fullscreen;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.progress = progress;
    this.smallClose = smallClose;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.title = title;
    this.total = total;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static BaseVideoLayoutVideoStandardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseVideoLayoutVideoStandardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the returned view is the layout root that bind expects. The
    // root is then added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.base_video_layout_video_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseVideoLayoutVideoStandardBinding bind(View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; with both back and total absent, the message names back.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tiny;
      ImageView backTiny = rootView.findViewById(id);
      if (backTiny == null) {
        break missingId;
      }

      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = rootView.findViewById(id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = rootView.findViewById(id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // A view with this id but an incompatible type throws ClassCastException at this assignment
      // instead of reaching the missing-id path.
      id = R.id.loading;
      ENDownloadView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = rootView.findViewById(id);
      if (lockScreen == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.small_close;
      ImageView smallClose = rootView.findViewById(id);
      if (smallClose == null) {
        break missingId;
      }

      id = R.id.start;
      ENPlayView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the bound root to be a
      // RelativeLayout.
      return new BaseVideoLayoutVideoStandardBinding((RelativeLayout) rootView, back, backTiny,
          bottomProgressbar, current, fullscreen, layoutBottom, layoutTop, loading, lockScreen,
          progress, smallClose, start, surfaceContainer, thumb, title, total);
    }
    // Runs only after a break out of the block; getResourceName turns the failed id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

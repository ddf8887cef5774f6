/*
 * Binds the education popup layout: a RelativeLayout root holding six text views, each reached
 * through a final field. inflate inflates the layout detached and optionally adds it to a parent
 * before calling bind. bind looks each child up by id in a fixed order and throws on the first one
 * absent. The binding only holds references and keeps no other state.
 */
package com.quanorio.biz_archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quanorio.biz_archive.R;

public final class PopupEducationBinding implements ViewBinding {
  private final RelativeLayout container;

  /**
   * Aliases container; both come from the same cast root view.
   */
  public final RelativeLayout rootLayout;

  public final TextView college;

  public final TextView height;

  public final TextView juniorFollowing;

  public final TextView postgraduate;

  public final TextView technicalSecondary;

  public final TextView undergraduate;

  private PopupEducationBinding(RelativeLayout container,
      RelativeLayout rootLayout, TextView college, TextView height,
      TextView juniorFollowing, TextView postgraduate,
      TextView technicalSecondary, TextView undergraduate) {
    this.container = container;
    this.rootLayout = rootLayout;
    this.college = college;
    this.height = height;
    this.juniorFollowing = juniorFollowing;
    this.postgraduate = postgraduate;
    this.technicalSecondary = technicalSecondary;
    this.undergraduate = undergraduate;
  }

  public RelativeLayout getContainer() {
    return container;
  }

  @Override
  public View getRoot() {
    return getContainer();
  }

  /**
   * Equivalent to passing a null parent and false, so the returned root is unattached.
   */
  public static PopupEducationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupEducationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so bind always receives the inflated root,
    // not the parent.
    View root = inflater.inflate(R.layout.popup_education, parent, false);
    // parent must be non-null when this is true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupEducationBinding bind(View rootView) {
    // On a missing view, break out and report its resource name.
    int id;
    // Each lookup sets id before searching, so on break the variable names the view not found; the
    // order of lookups decides which id is reported when several are missing.
    missingId: {
      // A root of any other type fails here with ClassCastException before any child is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.tv_college;
      TextView college = (TextView) rootView.findViewById(id);
      if (college == null) {
        break missingId;
      }

      id = R.id.tv_hight;
      TextView height = (TextView) rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.tv_junior_following;
      TextView juniorFollowing = (TextView) rootView.findViewById(id);
      if (juniorFollowing == null) {
        break missingId;
      }

      id = R.id.tv_postgraduate;
      TextView postgraduate = (TextView) rootView.findViewById(id);
      if (postgraduate == null) {
        break missingId;
      }

      id = R.id.tv_technical_secondary;
      TextView technicalSecondary = (TextView) rootView.findViewById(id);
      if (technicalSecondary == null) {
        break missingId;
      }

      id = R.id.tv_undergraduate;
      TextView undergraduate = (TextView) rootView.findViewById(id);
      if (undergraduate == null) {
        break missingId;
      }

      return new PopupEducationBinding(rootLayout, rootLayout, college, height,
          juniorFollowing, postgraduate, technicalSecondary, undergraduate);
    }
    // getResourceName turns the int id into its package-qualified type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_members_apply layout, a LinearLayout root holding a TabLayout and a
 * ViewPager, to typed fields. inflate builds the tree, adds it to parent only when asked, and
 * hands the root to bind. bind looks up tl_member and then vp_member, and throws a
 * NullPointerException naming the first absent ID, so a returned binding always holds both views.
 */
package com.quanorio.owner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quanorio.owner.R;

public final class ActivityMembersApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tlMember;

  @NonNull
  public final ViewPager vpMember;

  private ActivityMembersApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tlMember, @NonNull ViewPager vpMember) {
    this.rootView = rootView;
    this.tlMember = tlMember;
    this.vpMember = vpMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembersApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembersApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_members_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembersApplyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_member;
      TabLayout tlMember = rootView.findViewById(id);
      if (tlMember == null) {
        break missingId;
      }

      id = R.id.vp_member;
      ViewPager vpMember = rootView.findViewById(id);
      if (vpMember == null) {
        break missingId;
      }

      // Both lookups succeeded. The root is cast to LinearLayout, which throws ClassCastException
      // if the layout's top view is another type.
      return new ActivityMembersApplyBinding((LinearLayout) rootView, tlMember, vpMember);
    }
    // id holds whichever lookup failed; if both views are absent, tl_member is reported because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

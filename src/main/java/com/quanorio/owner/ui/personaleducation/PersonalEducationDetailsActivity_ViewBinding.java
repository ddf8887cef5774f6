/*
 * Binds the text views of PersonalEducationDetailsActivity and its back control from the
 * activity's layout, and unbind releases them. The constructor stores five required TextViews in
 * the activity's fields and attaches a debounced listener that sends iv_back clicks to the
 * activity's onClick. It keeps iv_back so unbind can remove that listener, and unbind throws if it
 * runs a second time.
 */
package com.quanorio.owner.ui.personaleducation;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

/**
 * {@link com.quanorio.owner.ui.personaleducation.PersonalEducationDetailsActivity} 的ViewBinding
 *
 */
public final class PersonalEducationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a repeated call.
   */
  private PersonalEducationDetailsActivity target;

  /**
   * Held only so unbind can remove the listener from iv_back.
   */
  private View backView;

  public PersonalEducationDetailsActivity_ViewBinding(PersonalEducationDetailsActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalEducationDetailsActivity_ViewBinding(
      final PersonalEducationDetailsActivity target, View source) {
    this.target = target;
    // tv_title resolves through the base_video module's R, while the rest use com.quanorio.owner.R.
    // All must be in the one layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvAvatar, tvName, tvTime and tvContent must each exist and be TextViews, or
    // findRequiredViewAsType throws during binding.
    target.tvAvatar = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // iv_back is needed only as a click source, so no activity field receives it.
    view = Utils.findRequiredView(source, com.quanorio.owner.R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalEducationDetailsActivity target = this.target;
    // Throws when the bindings were already cleared, so unbind must be paired with exactly one
    // construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;

    // The listener is detached after the fields are nulled, so no later click reaches the cleared
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds the tag management screen's views. Two recycler lists, a title, a date text, a content
 * layout and the empty-state views are assigned to activity fields. Only the right title button
 * and the back icon get click listeners, and both call the activity's onClick, so that method must
 * distinguish them by the view it receives. unbind runs once, nulling ten activity fields and
 * detaching both listeners.
 */
package com.quanorio.owner.ui.team.manage.member.tag;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

public final class TagMangerActivity_ViewBinding implements Unbinder {
  private TagMangerActivity target;

  private View rightTitleView;

  private View backView;

  public TagMangerActivity_ViewBinding(TagMangerActivity target) {
    // Uses the window's decor view as the root; call it after the content view is set, since every
    // lookup here is required and throws when the id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public TagMangerActivity_ViewBinding(final TagMangerActivity target, View source) {
    this.target = target;

    target.mTagRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'mTagRecyclerView'", RecyclerView.class);
    target.mAllTagTv = Utils.findRequiredViewAsType(source, R.id.tv_all_selected_title, "field 'mAllTagTv'", TextView.class);
    target.mTagAllRecyclerView = Utils.findRequiredViewAsType(source, R.id.tag_all_recycler, "field 'mTagAllRecyclerView'", RecyclerView.class);
    View view;
    // The view is fetched raw and then cast, so the same object can fill mRightTitle, be kept in
    // rightTitleView, and receive the listener.
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'mRightTitle' and method 'onClick'");
    target.mRightTitle = Utils.castView(view, R.id.btn_title_right, "field 'mRightTitle'", Button.class);
    rightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // This id is taken from the base_video module's R while the neighbouring ids come from this
    // app's R, but the search is in the same source tree.
    target.mTitleTv = Utils.findRequiredViewAsType(source, com.jay.base_video.R.id.tv_title, "field 'mTitleTv'", TextView.class);
    // The back icon is stored both on the activity as mBackImg and here as backView. unbind clears
    // both: the field through target, the listener through backView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.iv_back, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_settlement_date, "field 'mDateTv'", TextView.class);
    target.mContentCl = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mContentCl'", ConstraintLayout.class);
    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    target.mEmptyLl = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mEmptyLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TagMangerActivity target = this.target;
    // Throws on a second call, because the first call sets this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagRecyclerView = null;
    target.mAllTagTv = null;
    target.mTagAllRecyclerView = null;
    target.mRightTitle = null;
    target.mTitleTv = null;
    target.mBackImg = null;
    target.mDateTv = null;
    target.mContentCl = null;
    target.mEmptyTv = null;
    target.mEmptyLl = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Looks up QuestionnaireWebActivity's web view and loading layout by id and stores them on its
 * fields; unbind nulls them again and throws if called a second time. No click listeners are set,
 * so there is nothing else to detach.
 */
package com.quanorio.owner.ui.questionnaire;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanorio.base_web.widget.js.BossBridgeWebView;
import com.quanorio.owner.R;

public final class QuestionnaireWebActivity_ViewBinding implements Unbinder {
  private QuestionnaireWebActivity target;

  public QuestionnaireWebActivity_ViewBinding(QuestionnaireWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionnaireWebActivity_ViewBinding(QuestionnaireWebActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // quoted field name only feeds that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BossBridgeWebView.class);
    target.mLoadingLl = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLoadingLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionnaireWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.mLoadingLl = null;
  }
}

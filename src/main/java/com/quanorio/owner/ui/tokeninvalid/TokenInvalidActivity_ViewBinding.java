/*
 * Binds a TokenInvalidActivity's title and content text views and its cancel and confirm views to
 * its fields, and sends clicks on cancel and confirm to its onViewClicked method through Butter
 * Knife's lookup helpers. The constructor does every lookup and sets both listeners at once.
 * unbind undoes this and works only once, because a second call finds the target already cleared
 * and throws. The two click views are kept in fields so that unbind can detach their listeners
 * after the activity's fields are nulled.
 */
package com.quanorio.owner.ui.tokeninvalid;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jay.base_video.R;

public final class TokenInvalidActivity_ViewBinding implements Unbinder {
    private TokenInvalidActivity target;

    private View cancelView;
    private View confirmView;

    public TokenInvalidActivity_ViewBinding(TokenInvalidActivity target) {
        // Views are found under the window's decor view, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TokenInvalidActivity_ViewBinding(final TokenInvalidActivity target, View source) {
        this.target = target;

        // The title id is resolved from com.jay.base_video.R while the other ids come from
        // com.quanorio.owner.R, so the inflated layout must hold views for both.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, com.quanorio.owner.R.id.tv_content, "field 'tvContent'", TextView.class);
        View view;
        // The cancel view is fetched untyped once so the same instance can be cast into tvCancel
        // and also given the listener; the debouncing listener suppresses rapid repeat clicks.
        view = Utils.findRequiredView(source, com.quanorio.owner.R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, com.quanorio.owner.R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, com.quanorio.owner.R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, com.quanorio.owner.R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TokenInvalidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before anything else makes any later unbind call fail at the null check
        // above.
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}

/*
 * Binds a NewNotificationDialog's title and content text views, open button and close image to its
 * fields, and sends clicks on the open and close views to its onViewClicked method. The
 * constructor does all the wiring. unbind clears the fields and both listeners, and it throws if
 * called a second time. The one-argument constructor searches the dialog window's decor view, so
 * the dialog's content must be set before binding.
 */
package com.quanorio.owner.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanorio.owner.R;

public final class NewNotificationDialog_ViewBinding implements Unbinder {
    private NewNotificationDialog target;

    private View openView;
    private View closeView;

    public NewNotificationDialog_ViewBinding(NewNotificationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewNotificationDialog_ViewBinding(final NewNotificationDialog target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContentTv'", TextView.class);
        View view;
        // The open view is looked up once, cast into mOpenBtn as a Button and given the listener;
        // a view with that id that is not a Button fails the cast with an error naming the field.
        view = Utils.findRequiredView(source, R.id.open, "field 'mOpenBtn' and method 'onViewClicked'");
        target.mOpenBtn = Utils.castView(view, R.id.open, "field 'mOpenBtn'", Button.class);
        openView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close view must be an ImageView; both listeners call the same method and pass it the
        // clicked view.
        view = Utils.findRequiredView(source, R.id.close, "field 'mCloseIv' and method 'onViewClicked'");
        target.mCloseIv = Utils.castView(view, R.id.close, "field 'mCloseIv'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewNotificationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first means a repeat call reaches the exception above.
        this.target = null;

        target.mTitleTv = null;
        target.mContentTv = null;
        target.mOpenBtn = null;
        target.mCloseIv = null;

        // Detaching the listeners removes the views' references to the dialog through the click
        // callbacks.
        openView.setOnClickListener(null);
        openView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}

/*
 * Provides a base for DialogFragment popups whose content, size and placement come from subclass
 * hooks. onCreateView builds the content from a layout id or a custom view and passes it to
 * initView. onViewCreated and onStart then style the dialog window with a transparent background,
 * wrap-content height, and the width, gravity, dim and animation supplied by the hooks. The
 * content reference is dropped in both onDestroyView and onDestroy.
 */
package com.quanorio.base_widget.view.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseCustomDialog extends DialogFragment {

    public static final String TAG = "BaseCustomDialog";
    private static final float DIM_AMOUNT = 0.2f;

    private View contentView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A positive layout id is inflated first, but a non-null getCustomView result replaces it.
        // With neither, initView and the fragment both receive null.
        if (getLayoutId() > 0) {
            contentView = inflater.inflate(getLayoutId(), container, false);
        }
        if (getCustomView() != null) {
            contentView = getCustomView();
        }
        initView(contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(isCancelable());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        contentView = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null window skips all styling, leaving the window's defaults in place.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(getWindowAnimations());
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getWidth();
            // Height is always wrap content. Only width can be overridden, defaulting to match
            // parent, and the default dim is 0.2.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = getDimAmount();
            params.gravity = getGravity();
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }

    public void showDialog(FragmentManager manager) {
        // The tag comes from getFragmentTag, so subclasses keep the shared default TAG unless they
        // override it.
        show(manager, getFragmentTag());
    }

    protected abstract int getGravity();
    protected abstract int getLayoutId();
    protected abstract void initView(View contentView);
    protected abstract View getCustomView();
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    public float getDimAmount() {
        return DIM_AMOUNT;
    }
    public int getWindowAnimations() { return 0; }
    public String getFragmentTag() {
        return TAG;
    }
}

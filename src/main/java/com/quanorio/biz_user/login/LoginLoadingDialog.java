/*
 * Shows a full-screen dialog with an image that spins once per second, and the user cannot cancel
 * it. showLoading adds the fragment through a back-stack transaction and records the start time.
 * dismiss then posts dismissRunnable, so the dialog stays up for at least MIN_SHOW_MILLIS. If that
 * runnable fires while the fragment is added but not resumed, it sets pendingDismiss, and onResume
 * performs the real dismissal later. onDestroyView cancels the animator and drops any queued
 * runnable, so neither touches a torn-down view.
 */
package com.quanorio.biz_user.login;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanorio.biz_user.R;

import java.util.Objects;

public class LoginLoadingDialog extends DialogFragment {

    private static final String TAG = LoginLoadingDialog.class.getSimpleName();

    public static final String DIALOG_TAG = "loading_dialog";
    private ImageView mImageView;
    private ValueAnimator rotateAnimator;

    /**
     * Minimum time in milliseconds between showLoading and the actual dismissal; a show at 1000 ms
     * followed by dismiss at 1200 ms waits the remaining 300 ms.
     */
    public static final long MIN_SHOW_MILLIS = 500L;

    /**
     * Only showLoading writes this elapsedRealtime stamp; until then it stays 0, which makes any
     * dismiss delay 0.
     */
    private long showStartMillis;

    /**
     * A Handler built with no arguments posts to the Looper of the thread that constructs the
     * fragment, so dismissRunnable runs on that thread.
     */
    private Handler handler = new Handler();
    /**
     * dismissRunnable sets this when the delay ends while the fragment is added but not resumed;
     * onResume reads it and clears it.
     */
    private boolean pendingDismiss;

    public static LoginLoadingDialog newInstance() {
        return new LoginLoadingDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingDismiss) {
            // Calls the base dismiss directly, skipping this class's minimum-time delay, because
            // that wait has already passed.
            super.dismiss();
            pendingDismiss = false;
        }
    }

    @Override
    public void onDestroyView() {
        stopRotation();
        // Removes a queued dismissal so it cannot run after the view is destroyed.
        handler.removeCallbacks(dismissRunnable);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View loadingView = LayoutInflater.from(getActivity())
                .inflate(R.layout.biz_user_dialog_login_loading, null);
        // requireNonNull throws at once if the fragment has no activity.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.LoadingDialogStyle);
        dialog.setContentView(loadingView);
        mImageView = Objects.requireNonNull(dialog.getWindow()).findViewById(R.id.iv_img);
        startRotation();
        // Set after setContentView so the window fills the screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT
                , WindowManager.LayoutParams.MATCH_PARENT);
        // Back presses and outside touches cannot close the dialog; only dismiss does.
        setCancelable(false);
        return dialog;
    }

    private void startRotation() {
        // mImageView is null when the layout has no iv_img view, and then no animation starts.
        if (mImageView == null) return;
        rotateAnimator = ObjectAnimator.ofFloat(mImageView, "rotation", 0f, 360f);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);  // 无限循环
        rotateAnimator.setInterpolator(new LinearInterpolator()); // 线性匀速
        rotateAnimator.setDuration(1000); // 1秒旋转一圈
        rotateAnimator.start();
    }

    private void stopRotation() {
        if (mImageView == null || rotateAnimator == null) return;
        rotateAnimator.cancel();
        // Nulling the animator makes a second stopRotation call return early.
        rotateAnimator = null;
        mImageView.clearAnimation();
    }

    /**
     * Unlike showLoading, this leaves showStartMillis unchanged, so a later dismiss measures from
     * the last showLoading call, or from 0 if there was none.
     */
    public void showWithTransaction(FragmentTransaction ft, String tag, boolean isShowLoading) {
        if (isShowLoading && (getDialog() == null || !getDialog().isShowing())) {
            super.show(ft, tag);
        }
    }


    public void showLoading(FragmentManager fragmentManager, boolean isShowLoading) {
        String tag = null;
        if (fragmentManager == null || isAdded() || !isShowLoading || getDialog() != null && getDialog().isShowing()) {
            return;
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment dialog = fragmentManager.findFragmentByTag(DIALOG_TAG);
        if (dialog != null) {
            ft.remove(dialog);
        }
        // The removal of a stale DIALOG_TAG fragment and the new show are committed together under
        // one back-stack entry.
        ft.addToBackStack(null);
        tag = DIALOG_TAG;
        // Recorded before show, so the delay in dismiss counts from this call.
        showStartMillis = SystemClock.elapsedRealtime();
        super.show(ft, tag);
    }

    /** Keeps the dialog on screen for at least {@link #MIN_SHOW_MILLIS} before dismissing it. */
    @Override
    public void dismiss() {
        // Also queued when the dialog is not created yet or is hidden while the fragment is added.
        if (getDialog() == null || getDialog().isShowing() || isAdded()) {
            // For example, 200 ms elapsed gives a 300 ms delay, and 700 ms elapsed gives 0.
            long timeElapsed = SystemClock.elapsedRealtime() - showStartMillis;
            long delay = timeElapsed >= MIN_SHOW_MILLIS ? 0 : MIN_SHOW_MILLIS - timeElapsed;
            handler.postDelayed(dismissRunnable, delay);
        }
    }

    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // Dismisses only while resumed; otherwise the next line sets pendingDismiss so
            // onResume finishes the job.
            if (LoginLoadingDialog.this.isResumed()) {
                LoginLoadingDialog.super.dismiss();
            }
            pendingDismiss = LoginLoadingDialog.this.isAdded() && !LoginLoadingDialog.this.isResumed();
        }
    };
}

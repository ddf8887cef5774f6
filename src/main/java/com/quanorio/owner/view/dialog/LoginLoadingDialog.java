/*
 * A full-screen, non-cancelable loading dialog fragment with a spinning image that stays up for at
 * least MIN_SHOW_MILLIS once shown. showDialog records the show time, removes any fragment already
 * under FRAGMENT_TAG and shows this one on the back stack. dismiss then posts a delayed runnable
 * that closes the dialog once the minimum time has passed. If the fragment is not resumed when
 * that runnable runs, dismissPending defers the close to onResume. onDestroyView stops the
 * animation and drops any posted dismissal.
 */
package com.quanorio.owner.view.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanorio.owner.R;

public class LoginLoadingDialog extends DialogFragment {

  private static final String TAG = LoginLoadingDialog.class.getSimpleName();

  public static final String FRAGMENT_TAG = "loading_dialog";

  private ImageView imageView;
  private ValueAnimator rotationAnimator;
  /**
   * Set when the delayed dismissal ran while the fragment was not resumed; onResume reads it and
   * clears it.
   */
  private boolean dismissPending;
  // time the dialog was shown, used to keep it visible for at least MIN_SHOW_MILLIS
  private long showStartTime;

  public static final long MIN_SHOW_MILLIS = 500L;
  /**
   * A Handler built without a Looper binds to the thread that constructs the fragment, so
   * construction has to happen on a Looper thread, normally the main thread.
   */
  private Handler handler = new Handler();
  private Runnable dismissRunnable = new Runnable() {
    @Override
    public void run() {
      if (isResumed()) {
        // Calls the base dismiss directly because this class's own dismiss only schedules this
        // runnable again.
        LoginLoadingDialog.super.dismiss();
      }
      // not resumed: let onResume() do the actual dismiss
      LoginLoadingDialog.this.dismissPending = !isResumed();
    }
  };

  public static LoginLoadingDialog newInstance() {
    LoginLoadingDialog dialog = new LoginLoadingDialog();
    return dialog;
  }

  public LoginLoadingDialog() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Completes a dismissal that was deferred while the fragment was paused.
    if (dismissPending) {
      super.dismiss();
      dismissPending = false;
    }
  }

  @Override
  public void onDestroyView() {
    stopRotation();
    // Removing the runnable keeps a pending dismissal from running after the view is gone.
    handler.removeCallbacks(dismissRunnable);
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View dialogView = inflater.inflate(R.layout.dialog_login_loading, null);

    Dialog dialogLoading = new Dialog(getActivity(), R.style.LoadingDialogStyle);

    dialogLoading.setContentView(dialogView);

    // The image is looked up after setContentView, so it exists when startRotation runs.
    imageView = (ImageView) dialogLoading.getWindow().findViewById(R.id.iv_img);

    startRotation();

    // Matching the parent in both directions makes the dialog window cover the whole screen.
    dialogLoading.getWindow().setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);

    // DialogFragment applies its own cancelable flag to the dialog it shows, so setting it here is
    // what stops back presses from closing it.
    this.setCancelable(false);

    return dialogLoading;
  }

  private void startRotation() {
    if (imageView == null) return;

    rotationAnimator = ObjectAnimator
        .ofFloat(imageView, "rotation", 0, 360);
    // One full turn every 1000 ms at constant speed, repeated until stopRotation cancels it.
    rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    rotationAnimator.setInterpolator(new LinearInterpolator());
    rotationAnimator.setDuration(1000);
    rotationAnimator.start();
  }

  private void stopRotation() {
    if (imageView == null || rotationAnimator == null) return;

    rotationAnimator.cancel();
    // Nulling the animator lets a later startRotation create a fresh one.
    rotationAnimator = null;
    imageView.clearAnimation();
  }

  public void showWithTransaction(FragmentTransaction ft, String tag, boolean show) {
    if (show) {
      // Unlike showDialog, this path leaves showStartTime unchanged, so a later dismiss measures
      // the minimum time from the previous show time.
      if (getDialog() == null || !getDialog().isShowing()) {
        super.show(ft, tag);
      }
    }
  }

  public void showDialog(FragmentManager fragmentManager, boolean show) {
    // Returns early once the fragment is added, so repeated calls while it is shown do nothing.
    if (fragmentManager == null || isAdded()) {
      return;
    }
    if (show) {
      if (getDialog() == null || !getDialog().isShowing()) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager
            .findFragmentByTag(LoginLoadingDialog.FRAGMENT_TAG);
        // Removes any fragment already under the same tag in the same transaction, so only one
        // loading dialog is present.
        if (fragment != null) {
          ft.remove(fragment);
        }
        ft.addToBackStack(null);
        // Recorded just before showing so that dismiss can work out how much of the minimum time
        // is left.
        showStartTime = SystemClock.elapsedRealtime();
        super.show(ft, LoginLoadingDialog.FRAGMENT_TAG);
      }
    }
  }

  @Override
  public void dismiss() {
    // If the dialog is not showing, nothing is scheduled and the call has no effect.
    if (getDialog() != null && getDialog().isShowing()) {
      long elapsedTime = SystemClock.elapsedRealtime() - showStartTime;
      // E.g. shown 200 ms ago gives a 300 ms delay; shown 800 ms ago gives 0, so the runnable runs
      // on the next handler pass.
      long delayMillis = elapsedTime >= MIN_SHOW_MILLIS ? 0 : MIN_SHOW_MILLIS - elapsedTime;
      handler.postDelayed(dismissRunnable, delayMillis);
    }
  }
}

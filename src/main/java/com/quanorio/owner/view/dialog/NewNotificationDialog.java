/*
 * Non-cancellable reminder with two actions that only report to a listener. Nothing here dismisses
 * the dialog, so the listener has to close it.
 */
package com.quanorio.owner.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quanorio.owner.R;

/**
 * 通知权限提醒弹框: "open" asks the listener to open the notification settings, the close icon
 * puts the reminder off.
 */
public class NewNotificationDialog extends Dialog {

  TextView mTitleTv;
  TextView mContentTv;
  Button mOpenBtn;
  ImageView mCloseIv;

  private Listener listener;

  public interface Listener {
    void onOpenPush();

    void onLater();
  }

  public NewNotificationDialog(Activity activity) {
    super(activity, R.style.BossAlterDialogStyle);
    setContentView(R.layout.dialog_notification_1);
    // Back presses and taps outside do not close the dialog, so one of the two actions has to be
    // used.
    setCancelable(false);
    // ButterKnife looks the views up in the content view, so binding must come after
    // setContentView.
    ButterKnife.bind(this);
  }

  public void setListener(Listener listener) {
    this.listener = listener;
  }

  void onViewClicked(View view) {
    // With no listener set, a tap does nothing. Taps on any other id are ignored as well.
    if (listener == null) {
      return;
    }
    if (view.getId() == R.id.open) {
      listener.onOpenPush();
    } else if (view.getId() == R.id.close) {
      listener.onLater();
    }
  }
}

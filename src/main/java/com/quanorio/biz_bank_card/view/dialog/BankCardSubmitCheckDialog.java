/*
 * Shows a confirmation dialog for submitting a bank card, with confirm, cancel and error
 * correction actions. The constructor inflates the layout right away. onCreate installs it, finds
 * the title, content and button views, and registers the dialog as their click handler. onClick
 * forwards each click to the single SubmitCheckListener. The text setters use views found in
 * onCreate, so they need the dialog to be created first, for example by show().
 */
package com.quanorio.biz_bank_card.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanorio.biz_bank_card.R;

public class BankCardSubmitCheckDialog extends Dialog implements View.OnClickListener {
    private static final String TAG = BankCardSubmitCheckDialog.class.getSimpleName();
    /**
     * Inflated in the constructor, so getContentView returns it even before onCreate runs.
     */
    private View contentView = null;
    private Button errorCorrectionButton = null;
    private TextView titleText = null;
    private TextView contentText = null;
    private TextView confirmButton = null;
    private TextView cancelButton = null;
    private Context context = null;
    /**
     * Receives every button click; it must be set before a click arrives, since onClick calls it
     * without a null check.
     */
    private SubmitCheckListener listener = null;

    public interface SubmitCheckListener {
        void onConfirm();
        void onCancel();
        void onErrorCorrection();
    }

    public BankCardSubmitCheckDialog(Context context) {
        super(context, R.style.BossAlterDialogStyle);
        this.context = context;
        // Inflated without a parent; onCreate later makes it the dialog's content.
        contentView = LayoutInflater.from(context).inflate(R.layout.biz_bank_card_dialog_bank_card_submit_check, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

        //initView

        errorCorrectionButton = (Button) contentView.findViewById(R.id.btn_error_correction);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        contentText = (TextView) contentView.findViewById(R.id.tv_content);
        confirmButton = (TextView) contentView.findViewById(R.id.btn_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.btn_cancel);

        //listener
        errorCorrectionButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public View getContentView() {
        return contentView;
    }

    //setter
    public void setTitleText(String text) {
        // titleText stays null until onCreate, so calling any of these setters earlier throws
        // NullPointerException.
        titleText.setText(text);
    }

    /**
     * The int overloads take a string resource id, which TextView.setText resolves.
     */
    public void setTitleText(int resourceId) {
        titleText.setText(resourceId);
    }

    public void setContentText(String text) {
        contentText.setText(text);
    }

    public void setContentText(int resourceId) {
        contentText.setText(resourceId);
    }

    public void setConfirmText(String text) {
        confirmButton.setText(text);
    }

    public void setConfirmText(int resourceId) {
        confirmButton.setText(resourceId);
    }

    public void setCancelText(String text) {
        cancelButton.setText(text);
    }

    public void setCancelText(int resourceId) {
        cancelButton.setText(resourceId);
    }

    public void setListener(SubmitCheckListener listener) {
        this.listener = listener;
    }

    //listener
    @Override
    public void onClick(View view) {
        // All three buttons share this one handler, and ids other than theirs are ignored.
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            listener.onConfirm();
        } else if (id == R.id.btn_cancel) {
            listener.onCancel();
        } else if (id == R.id.btn_error_correction) {
            listener.onErrorCorrection();
        }
    }
}

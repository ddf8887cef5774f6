/*
 * An EditText that changes two editing paths. Its input connection wraps the default one so that a
 * one-character backward delete from the keyboard arrives as a DEL key press and release.
 * initPasteCallback builds an action-mode callback that swaps the selection and insertion menus
 * for a library menu. That menu's paste item reads the first clipboard item's text and hands it to
 * a PasteCallback instead of inserting it. The context kept at construction is the one used for
 * the clipboard lookup.
 */
package com.quanorio.code.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.quanorio.code.R;

public class ZanyEditText extends AppCompatEditText {

    /**
     * The single callback instance is registered for both the selection menu and, on newer
     * platforms, the insertion menu.
     */
    private ActionMode.Callback2 callback = null;
    /**
     * A null value means the paste item still reads the clipboard but delivers the text nowhere.
     */
    private PasteCallback pasteCallback = null;
    private Context context = null;

    public ZanyEditText(Context context) {
        super(context);
        this.context = context;
    }

    public ZanyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ZanyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The framework's connection is wrapped rather than replaced, so every call not overridden
        // below goes straight to it.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private void initPasteCallback() {

        callback = new ActionMode.Callback2() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                Log.d("PAST", "--- onCreateActionMode");
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                Log.d("PAST", "onPrepareActionMode ID: ");
                MenuInflater inflater = mode.getMenuInflater();
                // Clearing first drops the stock items, so only the entries of the inflated
                // library menu remain.
                menu.clear();
                inflater.inflate(R.menu.lib_verification_code_action_mode_menu, menu);
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                Log.d("PAST", "onActionItemClicked ID: " + item.getItemId());
                // Only the library's paste item does anything; any other id skips straight to the
                // return.
                if (item.getItemId() == R.id.ver_code_menu_past) {

                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = cmb.getPrimaryClip();
                    // the clipboard may be empty or hold no text
                    if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                        String text = clip.getItemAt(0).getText().toString();

                        if (pasteCallback != null) {
                            pasteCallback.onPaste(text);
                        }
                    }
                    // The menu is closed after the paste item, even when the clipboard held
                    // nothing usable.
                    mode.finish();
                }
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }

            @Override
            public void onGetContentRect(ActionMode mode, View view, Rect outRect) {
                super.onGetContentRect(mode, view, outRect);
            }
        };

        setCustomSelectionActionModeCallback(callback);
        // setCustomInsertionActionModeCallback exists only from API 23, so older devices get just
        // the selection-menu callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setCustomInsertionActionModeCallback(callback);
        }
    }

    public void setOnPasteCallback(PasteCallback callback) {
        this.pasteCallback = callback;
    }


    /**
     * This interface is package-private, so only classes in this package can implement it and pass
     * it to setOnPasteCallback.
     */
    interface PasteCallback {
        void onPaste(String str);
    }


    private class ZanyInputConnection extends InputConnectionWrapper {
        ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // a single backspace is sent as a DEL key event
            if (beforeLength == 1 && afterLength == 0) {
                // The release is sent only if the press was accepted, because && short-circuits.
                // For beforeLength 1 and afterLength 0 this returns true when both events are
                // accepted. Any other pair, such as 2 and 0, goes to the wrapped connection
                // unchanged.
                boolean deleted = super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                if (deleted) {
                    return true;
                } else {
                    return false;
                }
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

    }

}

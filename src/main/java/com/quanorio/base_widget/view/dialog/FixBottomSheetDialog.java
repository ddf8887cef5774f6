/*
 * A BottomSheetDialog that opens straight into the expanded state. onCreate reads the parent's
 * behavior object by reflection into a field. onStart, when that read worked, turns off the
 * collapsed stop and expands the sheet.
 */
package com.quanorio.base_widget.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

public class FixBottomSheetDialog extends BottomSheetDialog {
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    public FixBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public FixBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected FixBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BottomSheetDialog keeps its behavior in a private field
        try {
            Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            // The field is read after super.onCreate. If it is absent or unreadable, the
            // exceptions are ignored, bottomSheetBehavior stays null, and the dialog keeps
            // BottomSheetDialog's usual opening.
            bottomSheetBehavior = (BottomSheetBehavior<FrameLayout>) behaviorField.get(this);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {}
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so reopening the dialog also expands it.
        if (bottomSheetBehavior != null) {
            // Open fully expanded without stopping at the collapsed state
            bottomSheetBehavior.setSkipCollapsed(true);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}

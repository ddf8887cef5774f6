/*
 * A bottom sheet dialog that opens fully expanded and skips the collapsed state. onCreate reads
 * the base class's private behavior field by reflection, and onStart then sets it to expanded each
 * time the dialog starts. If the field cannot be found or read, behavior stays null and the sheet
 * keeps its default behavior.
 */
package com.quanorio.owner.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.reflect.Field;

public class FixBottomSheetDialog extends BottomSheetDialog {

  private BottomSheetBehavior<FrameLayout> behavior;

  public FixBottomSheetDialog(Context context) {
    super(context);
  }

  public FixBottomSheetDialog(Context context, int theme) {
    super(context, theme);
  }

  protected FixBottomSheetDialog(Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // The lookup depends on the private field name inside the Material library's
      // BottomSheetDialog.
      Field behaviorField = BottomSheetDialog.class.getDeclaredField("behavior");
      behaviorField.setAccessible(true);
      this.behavior = (BottomSheetBehavior<FrameLayout>) behaviorField.get(this);
    } catch (NoSuchFieldException e) {
    } catch (IllegalAccessException e) {
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (behavior != null) {
      // With collapse skipped, a downward drag hides the sheet rather than stopping at the peek
      // height.
      behavior.setSkipCollapsed(true);
      behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
  }

}

/*
 * Feeds a QR code to a screen's BarcodeScannerView through Robolectric's camera shadow. install
 * must run before the scanner opens its camera: it registers one back camera with orientation 90
 * and grants CAMERA. show finds the scanner in the view tree and reaches its camera through the
 * private mCameraWrapper field. If no preview is running, show fires the surface callbacks and
 * starts one, then passes a frame from frame to the preview callback. frame draws the code as
 * luminance in the scanner's framing rectangle in screen orientation, rotates it back to camera
 * orientation, and pads it to NV21 size.
 */
package com.quanorio.base_qrcode.scan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.core.CameraPreview;
import me.dm7.barcodescanner.core.CameraWrapper;
import me.dm7.barcodescanner.core.DisplayUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Stand-in for the phone's camera (a device), on Robolectric's camera: the phone has one back camera that the
 * app may use, and what it points at is a QR code of a given text, which it hands to the scanner on the screen
 * as its next preview frame (NV21, the code drawn in the middle). The scanner decodes the frame itself.
 */
public final class CameraStandIn {

  private CameraStandIn() {}

  /** A back camera, and the user's leave for the app to use it. */
  public static void install() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    info.orientation = 90;
    // Registered as camera id 0.
    ShadowCamera.addCameraInfo(0, info);
    // Granted up front, so the scanner's permission check passes without a request.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  /** The camera of the scanner on this screen shows a QR code of the text. */
  public static void show(Activity activity, String text) throws Exception {
    BarcodeScannerView scanner = find(activity.getWindow().getDecorView(), BarcodeScannerView.class);
    // Fails loudly when the screen has no scanner, rather than feeding no frame.
    if (scanner == null) {
      throw new IllegalStateException("no scanner on " + activity.getClass().getName());
    }
    // Throws NoSuchFieldException if the scanner class has no mCameraWrapper field.
    Field wrapper = BarcodeScannerView.class.getDeclaredField("mCameraWrapper");
    wrapper.setAccessible(true);
    Camera camera = ((CameraWrapper) wrapper.get(scanner)).mCamera;
    // Only the first show on a screen needs to start the preview. Later calls reuse the running
    // one.
    if (!shadowOf(camera).isPreviewing()) {
      // the screen's surface comes up (the host has none to draw on), and the scanner shows the camera's preview
      CameraPreview preview = find(scanner, CameraPreview.class);
      ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
      // Iterates over a copy, so a callback that changes the holder's callback list cannot break
      // the loop.
      for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
        callback.surfaceCreated(holder);
      }
      preview.showCameraPreview();
    }
    Camera.Size size = camera.getParameters().getPreviewSize();
    // The frame is sized to the camera's preview size, as a real preview frame would be.
    shadowOf(camera).invokePreviewCallback(frame(scanner, text, size.width, size.height));
  }

  /**
   * A preview frame in which the code sits in the middle of the scanner's frame, as the user holds it: drawn
   * the way the scanner reads the frame (turned to the screen's orientation), then turned back to the camera's.
   */
  private static byte[] frame(BarcodeScannerView scanner, String text, int width, int height) throws WriterException {
    boolean portrait = DisplayUtils.getScreenOrientation(scanner.getContext()) == Configuration.ORIENTATION_PORTRAIT;
    // Rotation applies only in portrait. For example, one turn on a 640×480 preview gives w 480
    // and h 640.
    int turns = portrait ? scanner.getRotationCount() : 0;
    int w = turns % 2 == 1 ? height : width;
    int h = turns % 2 == 1 ? width : height;
    Rect box = scanner.getFramingRectInPreview(w, h);
    // The code's side is two thirds of the box's shorter side. For example, a 300×240 box gives
    // 160.
    int side = Math.min(box.width(), box.height()) * 2 / 3;
    BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    int left = box.centerX() - side / 2;
    int top = box.centerY() - side / 2;
    byte[] seen = new byte[w * h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
        // Each pixel is one luminance byte: dark where the code has a set module inside its
        // square, light everywhere else.
        seen[y * w + x] = (byte) (dark ? 16 : 235);
      }
    }
    for (int i = 0; i < turns; i++) { // the scanner turns the frame a quarter clockwise each time: undo one
      byte[] before = new byte[w * h];
      for (int y = 0; y < w; y++) {
        for (int x = 0; x < h; x++) {
          // Rotates by one quarter against the scanner's turn. The old width becomes the new
          // height, so the source index walks columns from the right.
          before[x + y * h] = seen[x * w + w - y - 1];
        }
      }
      seen = before;
      // After each pass w and h swap, so after all turns seen is width×height in camera
      // orientation.
      int swap = w;
      w = h;
      h = swap;
    }
    // NV21 is a full luminance plane followed by half as many chroma bytes. For example, 640×480
    // gives 307200 + 153600 = 460800 bytes, and 128 leaves the chroma neutral.
    byte[] nv21 = new byte[width * height * 3 / 2];
    Arrays.fill(nv21, (byte) 128);
    // Only the luminance plane is copied. The chroma bytes keep their fill.
    System.arraycopy(seen, 0, nv21, 0, width * height);
    return nv21;
  }

  /**
   * Depth-first search that checks the view itself first, returns the first match, and returns
   * null if none is found.
   */
  private static <T extends View> T find(View view, Class<T> type) {
    if (type.isInstance(view)) {
      return type.cast(view);
    }
    // The instanceof check in the loop condition means a view that is not a group has no children
    // searched.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      T found = find(((ViewGroup) view).getChildAt(i), type);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}

// Stand-in for the Baidu OCR SDK's camera screen (com.baidu.ocr.ui.camera.CameraActivity), in the
// form this app customised it (an overridable setResult(), a readable contentType, resetCamera()).
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;

import java.io.File;

/**
 * The device's camera takes the card: the screen asks the system camera for a picture written to the
 * caller's "outputFilePath", then hands it on through setResult(); with no picture it closes. While
 * it stays open (a picture the app refused), its Retake button asks the camera again.
 */
public class CameraActivity extends Activity {
    public static final String KEY_OUTPUT_FILE_PATH = "outputFilePath";
    public static final String KEY_CONTENT_TYPE = "contentType";
    private static final int REQUEST_CAMERA = 0x0C0C;

    private String contentType;
    private File outputFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        String path = getIntent().getStringExtra(KEY_OUTPUT_FILE_PATH);
        if (path == null || isFinishing()) {
            finish();
            return;
        }
        outputFile = new File(path);
        // the camera screen's own button to take the picture again
        Button retake = new Button(this);
        retake.setText("Retake");
        retake.setOnClickListener(view -> resetCamera());
        setContentView(retake);
        resetCamera();
    }

    public String getContentType() {
        return contentType;
    }

    /** Takes the picture again. */
    public void resetCamera() {
        outputFile.delete();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outputFile));
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == RESULT_OK && outputFile.length() > 0) {
            setResult();
        } else {
            finish();
        }
    }

    /** Hands the picture in "outputFilePath" back to the caller. */
    protected void setResult() {
        Intent result = new Intent();
        result.putExtra(KEY_CONTENT_TYPE, contentType);
        setResult(RESULT_OK, result);
        finish();
    }
}

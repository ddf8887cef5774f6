// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), a device service: only the members this app calls.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

/**
 * The liveness screen: the device's camera takes the face. The screen asks the system camera for a
 * picture; the picture it gets is the best image ("bestImage0", base64) of a completed check. Without
 * a picture the screen closes.
 */
public class FaceLivenessActivity extends Activity {
    private static final int REQUEST_CAMERA = 0x0FAC;
    protected boolean mIsCompletion;
    private File picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        picture = new File(getCacheDir(), "face_live.png");
        picture.delete();
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
        startActivityForResult(capture, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // A cancelled or empty capture closes the screen without calling onLivenessCompletion. The
        // SDK's own screen reports its timeouts there with an error status, and it asks for the
        // liveness actions it was given, which this screen never does.
        if (resultCode != RESULT_OK || picture.length() == 0) {
            finish();
            return;
        }
        HashMap<String, String> images = new HashMap<>();
        try {
            images.put("bestImage0", Base64.encodeToString(Files.readAllBytes(picture.toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            finish();
            return;
        }
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusEnum.OK, "OK", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}

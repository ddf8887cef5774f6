// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), a card recognizer: only the members this app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** A text recognition's settings, which the app sets (the stand-in reads only the image), and its image. */
public class GeneralParams {
    public boolean isDetectDirection;
    public boolean isVertexesLocation;
    public String recognizeGranularity;
    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}

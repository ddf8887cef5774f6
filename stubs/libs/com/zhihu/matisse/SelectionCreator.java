// Stand-in for Matisse (com.zhihu.matisse, not served): only the members this app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * The options of one selection. forResult hands the choice to the system's document picker (this
 * stand-in has no gallery of its own): one item, or several when more than one may be chosen, of
 * the types chosen; the activity gets the picker's answer in onActivityResult.
 */
public final class SelectionCreator {
    private final Activity activity;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private int maxSelectable = 1;

    SelectionCreator(Activity activity) {
        this.activity = activity;
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return choose(mimeTypes, true);
    }

    /**
     * mediaTypeExclusive is ignored; in Matisse, true keeps one selection to images or to videos.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * These setters, like capture, maxOriginalSize, originalEnable, captureStrategy and
     * imageEngine below, return this unchanged; Matisse applies them to its own gallery.
     */
    public SelectionCreator countable(boolean countable) { return this; }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) { return this; }

    /** The system picker offers the camera where the device has one. */
    public SelectionCreator capture(boolean enable) { return this; }

    /** Size in MB; the system picker's files are taken as they are. */
    public SelectionCreator maxOriginalSize(int size) { return this; }

    public SelectionCreator originalEnable(boolean enable) { return this; }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) { return this; }

    public SelectionCreator imageEngine(ImageEngine imageEngine) { return this; }

    public void forResult(int requestCode) {
        boolean images = true;
        for (MimeType type : mimeTypes) images &= type.mimeType.startsWith("image/");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(images ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}

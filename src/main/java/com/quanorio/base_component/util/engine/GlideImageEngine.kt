/*
 * Adapts Glide to the Matisse ImageEngine interface so the picker can load media from a Uri into
 * an ImageView. Grid thumbnails, including GIF thumbnails, are decoded as still bitmaps and
 * cropped to a square. Full previews keep their aspect ratio and are loaded at high priority, and
 * GIFs are loaded as animations. The class holds no state, so each call starts its own Glide
 * request tied to the given context.
 */
package com.quanorio.base_component.util.engine

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.zhihu.matisse.engine.ImageEngine

class GlideImageEngine : ImageEngine {
    override fun loadThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    /**
     * GIF thumbnails also go through asBitmap, so the grid shows one still frame and looks the
     * same as loadThumbnail output.
     */
    override fun loadGifThumbnail(
        context: Context,
        resize: Int,
        placeholder: Drawable,
        imageView: ImageView,
        uri: Uri
    ) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    override fun loadImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        // Without asBitmap, Glide picks the decode type from the source. fitCenter keeps the whole
        // image inside resizeX by resizeY, and HIGH priority puts the visible preview ahead of
        // other queued loads.
        Glide.with(context)
            .load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .fitCenter()
            .into(imageView)
    }

    override fun loadGifImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        Glide.with(context)
            .asGif()
            .load(uri)
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .into(imageView)
    }

    /**
     * Reporting true pairs with loadGifImage, whose asGif request plays the animation.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}

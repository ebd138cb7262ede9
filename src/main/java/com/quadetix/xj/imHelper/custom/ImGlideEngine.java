/*
 * Supplies the imkit image loading through Glide: plain and GIF loads, folder thumbnails with
 * rounded corners, centre-cropped grid thumbnails, and circle-cropped portraits. Folder and grid
 * loads cache both the source and the resized image on disk; the other loads use Glide's default
 * caching. The two portrait overloads without a Conversation or Message argument have no @Override
 * and load exactly as the overridden ones do.
 */
package com.quadetix.xj.imHelper.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import io.rong.imkit.KitImageEngine;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ImGlideEngine implements KitImageEngine {
    @Override
    public void loadImage(Context context, String uri, ImageView imageView) {
        // No size or cache options are set, so Glide's defaults apply, and the request follows the
        // given context's lifecycle.
        Glide.with(context)
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String uri, ImageView imageView) {
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide decode at about 90x90
        // pixels, centre-cropped, as a Bitmap so the target below can wrap it.
        Glide.with(context)
                .asBitmap()
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(uri)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Wraps the decoded bitmap instead of letting the target set it directly,
                        // so that the 8-pixel corner radius is applied before display.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(8);
                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadAsGifImage(Context context, String uri, ImageView imageView) {
        // asGif makes Glide decode the source as an animated GIF; a source that is not a GIF fails
        // to load.
        Glide.with(context)
                .asGif()
                .load(uri)
                .into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String uri, ImageView imageView) {
        // A fixed 200x200 centre crop gives every grid cell the same size, and ALL caches both the
        // original and the transformed result.
        Glide.with(context)
                .load(uri)
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public void loadConversationListPortrait(Context context, String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's host lifecycle, and CircleCrop
        // masks the portrait to a circle.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
    @Override
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        // The conversation argument is unused, so every conversation gets the same circular
        // portrait.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        // The message argument is unused, so portraits inside a chat are styled the same way for
        // every message.
        Glide.with(imageView).load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}

/*
 * Bridges the banner library's image-loader hook to Glide.
 */
package com.valnerix.lcb.juneonexzcf.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner page's image with Glide.
 */
public class BannerLaod extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed to Glide unchanged, whatever object the banner was given.
        Glide.with(context).load(path).into(imageView);
    }
}

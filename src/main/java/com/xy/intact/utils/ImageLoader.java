package com.xy.intact.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images from a URL into an ImageView with Glide.
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        // Glide.with(imageView) ties the request to the view's lifecycle and replaces any earlier
        // load into the same view.
        Glide.with(imageView).load(url).into(imageView);
    }

    /** placeholder shows while the image loads and stays when it fails. */
    public static void load(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }
}

/*
 * Applies one font asset to text views, loading it on the first call and reusing the cached
 * Typeface afterwards. Changing fontAssetPath after that first load has no effect.
 */
package com.xy.intact.utils;

import android.graphics.Typeface;
import android.widget.TextView;

import com.xy.intact.MyApplication;

public class TypefaceUtils {

    public static Typeface typeface;

    public static String fontAssetPath = "font/DIN-Medium.ttf";

    public static void applyTypeface(TextView view){
        if(typeface == null){
            typeface = Typeface.createFromAsset(MyApplication.getApp().getAssets(),fontAssetPath);
        }
        view.setTypeface(typeface);
    }


}

/*
 * Adapts the banner library's image loader to ViewUtils.loadImage, passing along the string form
 * of whatever path object the banner holds.
 */
package com.dralero.dsuser.util.banner;

import android.content.Context;
import android.widget.ImageView;

import com.dralero.dsuser.util.ViewUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text null instead of throwing.
        ViewUtils.loadImage(context, String.valueOf(path), imageView);
    }
}

/*
 * Loads an image URL into an ImageView cropped to a circle, skipping Glide's memory and disk
 * caches so each call fetches the image again.
 */
package com.td.erp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.td.erp.R;

public class GlideUtils {
    public static void loadpic(Context c, ImageView v, String url){
        RequestOptions options = RequestOptions.circleCropTransform()//圆形裁剪
                .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                .skipMemoryCache(true);//不做内存缓存
        // A null or empty URL shows the bundled default portrait instead; TextUtils.isEmpty
        // already covers null.
        if (TextUtils.isEmpty(url) || url == null){
            Glide.with(c).load(R.drawable.rc_default_portrait).apply(options).into(v);
        }else {
            Glide.with(c).load(url).apply(options).into(v);
        }

    }
}

/*
 * Wraps Glide so callers can load an image from a string path, a Uri or a resource id into an
 * ImageView with one call. Each method builds a request on Glide.with(context), which ties the
 * request to that context's lifecycle. It can add placeholder and error images, choose memory and
 * disk caching, and apply a rounded-corner or circle-crop transform and a fixed size. The load
 * starts at into() and runs asynchronously, so none of these methods waits for the image.
 */
package com.dortaro.csdapp.util;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    public static void loadImage(Context context, String path, ImageView imageView) {
        // No placeholder, error image or transform is set, and Glide's default caching applies.
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadImage(Context context, String path, int errorImg, ImageView imageView) {
        // The same drawable serves as both placeholder and error image, and with both caches off
        // each call decodes the image from its source again.
        Glide.with(context).load(path)
                .placeholder(errorImg)
                .error(errorImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Same options as the String overload, taking a Uri as the source.
     */
    public static void loadImage(Context context, Uri path, int errorImg, ImageView imageView) {
        Glide.with(context).load(path)
                .placeholder(errorImg)
                .error(errorImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * useMemoryCache true keeps the memory cache; disk caching stays off either way.
     */
    public static void loadImage(Context context, String path, int errorImg, ImageView imageView, boolean useMemoryCache) {
        Glide.with(context).load(path)
                .placeholder(errorImg)
                .error(errorImg)
                .skipMemoryCache(!useMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Uri counterpart of the overload above, with the same memory-cache switch.
     */
    public static void loadImage(Context context, Uri path, int errorImg, ImageView imageView, boolean useMemoryCache) {
        Glide.with(context).load(path)
                .placeholder(errorImg)
                .error(errorImg)
                .skipMemoryCache(!useMemoryCache)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Loads a drawable resource by id, with the same no-cache options as the path overloads.
     */
    public static void loadImage(Context context, int resId, int errorImg, ImageView imageView) {
        Glide.with(context).load(resId)
                .placeholder(errorImg)
                .error(errorImg)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * The resource id doubles as its own error image, and DiskCacheStrategy.ALL keeps both the
     * source data and the decoded result on disk.
     */
    public static void loadImageResource(Context mContext, int id, ImageView imageView){
        //请求的参数
        RequestOptions requestOptions = new RequestOptions()
                .error(id)//加载异常
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸


        Glide.with(mContext)
                .load(id)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆角
     */
    public static void loadImageCircularFile(Context mContext, String path, ImageView imageView,int radius,int errorImg){
        //请求的参数
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius))
                .error(errorImg)//加载异常
                .skipMemoryCache(true)//跳过内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // radius is the corner radius in pixels. Unlike loadImageCircular, both caches are skipped
        // here.
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }
    /**
     * 加载圆角
     */
    public static void loadImageCircular(Context mContext, String path, ImageView imageView, int radius, int errorImg){
        //请求的参数
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius))
                .error(errorImg)//加载异常
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        // With the memory cache left on and DiskCacheStrategy.ALL, a repeat load of the same path
        // and radius can be served from cache instead of the source.
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 圆
     */
    public static void loadRoundImage(Context mContext, String path, ImageView imageView,  int errorImg){
        //请求的参数
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .error(errorImg)//加载异常
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        // CircleCrop center-crops the image into a circle sized by its shorter side, and a failed
        // load shows errorImg.
        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadRoundImage(Context mContext, String path, ImageView imageView){
        //请求的参数
        // No error image, so a failed load leaves the view as it was.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop())
                .diskCacheStrategy(DiskCacheStrategy.ALL);//缓存全尺寸

        Glide.with(mContext)
                .load(path)
                .apply(requestOptions)
                .into(imageView);
    }
    /**
     * 加载圆角
     */
    public static void loadImageCircularResource(Context mContext, int resId, ImageView imageView, int radius){
        //请求的参数
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(radius))
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE);


        // radius is in pixels. Memory cache on, disk cache off.
        Glide.with(mContext)
                .load(resId)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void loadImageRound(Context mContext, int errorImg, String url, ImageView imageView,int diameter) {
        // The error image and circle crop apply on every call, and with no caching the image is
        // fetched and cropped again each time.
        RequestOptions options = new RequestOptions().transform(new CircleCrop()).error(errorImg).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // override sets both width and height to the diameter in pixels.
        Glide.with(mContext).load(url).override(diameter,diameter).apply(options).into(imageView);
    }
    //圆形
    public static void loadImageRound(Context mContext, String url, ImageView imageView,int diameter) {
        RequestOptions options = new RequestOptions().transform(new CircleCrop()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);

        // Same as the overload above, but with no error image for a failed load.
        Glide.with(mContext).load(url).override(diameter,diameter).apply(options).into(imageView);
    }

    //头像
    public static void loadImageCorner(Context mContext, int errorImg, String ava, ImageView imageView) {
        // Uses a fixed 20-pixel corner radius with Glide's default caching, since no cache option
        // is set.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).error(errorImg);
        Glide.with(mContext).load(ava).apply(options).into(imageView);
    }

}

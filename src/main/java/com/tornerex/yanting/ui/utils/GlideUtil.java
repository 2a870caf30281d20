/*
 * Builds Glide image requests for the app's image views and, through the loadImg and loadAvatorDef
 * methods, starts them. String paths are joined to one of two fixed bases with UrlUtils.linkUrls,
 * while File sources load directly. The getGlideWith builders layer a scaling mode, placeholder,
 * error drawable and cache settings on top of getGlid or getDynamicGlid. Each loader picks one of
 * those builders, returns early when the Context is an Activity that is already destroyed, and
 * then calls into on the given ImageView to start the load.
 */
package com.tornerex.yanting.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.briberen.generalibrary.utils.UrlUtils;
import com.tornerex.yanting.R;

import java.io.File;

/**
 * 图片加载管理类
 */


public class GlideUtil {
    /**
     * 获取glide对象
     */
    public static DrawableTypeRequest<String> getGlid(@NonNull Context context, @NonNull String url) {
        // Joins url to the first fixed base and returns a request with only Glide's defaults.
        // Every getGlideWith builder starts from here, and nothing loads until into is called.
        return Glide.with(context).load(UrlUtils.linkUrls("http://file.media-host.example/", url));

    }

    public static DrawableTypeRequest<File> getGlid(@NonNull Context context, @NonNull File file) {
        // A File source skips the base join and loads the file directly, with Glide's default
        // caching.
        return Glide.with(context).load(file);

    }

    public static DrawableTypeRequest<String> getDynamicGlid(@NonNull Context context, @NonNull String url) {
        // Same as getGlid, except url is joined to the second fixed base instead of the first.
        return Glide.with(context).load(UrlUtils.linkUrls("http://api.media-host.example:8083/", url));

    }

    public static BitmapTypeRequest<String> getGlidAsBitmap(@NonNull Context context, @NonNull String url) {
        // asBitmap makes the request decode into a Bitmap rather than a Drawable; the url is
        // joined to the first base, as in getGlid.
        return Glide.with(context).load(UrlUtils.linkUrls("http://file.media-host.example/", url)).asBitmap();

    }

    public static BitmapTypeRequest<String> getDynamicGlidAsBitmap(@NonNull Context context, @NonNull String url) {
        return Glide.with(context).load(UrlUtils.linkUrls("http://api.media-host.example:8083/", url)).asBitmap();

    }


    public static DrawableRequestBuilder<String> getGlid(@NonNull Context context, @NonNull String url, boolean skipMemoryCache) {
        // skipMemoryCache(true) makes this load bypass Glide's memory cache while the disk cache
        // still applies; false keeps the default.
        return Glide.with(context).load(UrlUtils.linkUrls("http://file.media-host.example/", url)).skipMemoryCache(skipMemoryCache);
    }

    public static DrawableRequestBuilder<String> getDynamicGlid(@NonNull Context context, @NonNull String url, boolean skipMemoryCache) {
        // Joins url to the first base, like getGlid and unlike the two-argument getDynamicGlid. It
        // turns off disk caching, so nothing is read from or written to disk for this image, and a
        // failed load shows icon_circle_avatar.
        return Glide.with(context).load(UrlUtils.linkUrls("http://file.media-host.example/", url)).skipMemoryCache(skipMemoryCache).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.icon_circle_avatar);
    }

    public static DrawableRequestBuilder<String> getAvatarGlid(@NonNull Context context, @NonNull String url, boolean skipMemoryCache) {
        // Starts from the builder above with the memory cache skipped, so with disk caching also
        // off each call downloads the image again; GlideCircleTransform is then applied to the
        // result.
        return getDynamicGlid(context, url, true).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.NONE);

    }

    public static DrawableRequestBuilder<String> getGlideWithLarge169DefENotFit(@NonNull Context context, @NonNull String url) {
        // Only an error drawable is set, so there is no placeholder while loading. With no
        // fitCenter or centerCrop here, into chooses a scaling from the ImageView's scale type.
        return getGlid(context, url).error(R.mipmap.icon_def_16_9_l);

    }

    public static DrawableRequestBuilder<String> getGlideWithLarge169DefNotFit(@NonNull Context context, @NonNull String url) {
        // Uses the large 16:9 default both while loading and on failure; loadImgLarge169DefNotFit
        // also stops into from choosing a scaling.
        return getGlid(context, url).placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);
    }


    public static DrawableRequestBuilder<?> getGlideWithLarge169Def(@NonNull Context context, @NonNull String url) {
        // fitCenter scales the whole image to fit inside the view and keeps its aspect ratio, so
        // nothing is cut off.
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);

    }

    public static DrawableRequestBuilder<?> getGlideWithLarge169DefCenterCrop(@NonNull Context context, @NonNull String url) {
        // centerCrop fills the view and trims whatever overflows, unlike the fitCenter builder
        // above.
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_16_9_l).error(R.mipmap.icon_def_16_9_l);

    }

    public static DrawableRequestBuilder<?> getGlideWithSmall169DefCenterCrop(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_16_9_s).error(R.mipmap.icon_def_16_9_s);
    }

    public static DrawableRequestBuilder<?> getGlideWithMid169Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_m).error(R.mipmap.icon_def_16_9_m);

    }

    public static DrawableRequestBuilder<?> getGlideWithMid169DefNoFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.mipmap.icon_def_16_9_m).error(R.mipmap.icon_def_16_9_m);

    }

    public static DrawableRequestBuilder<?> getGlideWithSmall169Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_16_9_s).error(R.mipmap.icon_def_16_9_s);
    }

    public static DrawableRequestBuilder<?> getGlideWith83Def(@NonNull Context context, @NonNull String url) {
        // Placeholder and error both use icon_def_8_3. The neighbouring builders follow the same
        // pattern with their own default drawables and differ only in whether they set fitCenter,
        // centerCrop or no scaling.
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_8_3).error(R.mipmap.icon_def_8_3);
    }

    public static DrawableRequestBuilder<?> getGlideWith34Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }

    public static DrawableRequestBuilder<?> getGlideWith34DefCenterCrop(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }


    public static DrawableRequestBuilder<?> getGlideWith34DefNormal(@NonNull Context context, @NonNull String url) {
        // Sets no scaling and leaves it to into and the ImageView's scale type, unlike the
        // fitCenter and centerCrop forms above.
        return getGlid(context, url).placeholder(R.mipmap.icon_def_3_4).error(R.mipmap.icon_def_3_4);
    }


    public static DrawableRequestBuilder<?> getGlideWith11DefNoFit(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).placeholder(R.mipmap.icon_def_1_1).error(R.mipmap.icon_def_1_1);
    }


    public static DrawableRequestBuilder<?> getGlideWithBlackBg(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.drawable.bg_black_dim).error(R.drawable.bg_black_dim);
    }


    public static DrawableRequestBuilder<?> getGlideWith11Def(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).centerCrop().placeholder(R.mipmap.icon_def_1_1).error(R.mipmap.icon_def_1_1);
    }

    public static DrawableRequestBuilder<?> getGlideWith11DefTopImg(@NonNull Context context, @NonNull String url) {
        return getGlid(context, url).fitCenter().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher);

    }

    /**
     * 加载头像图片，不使用缓存
     */
    public static DrawableRequestBuilder<?> getGlideWithAvatorDef(@NonNull Context context, @NonNull String url) {
        // With both caches off, a new image under an unchanged url shows on the next load instead
        // of a stored copy, at the cost of a download every time.
        return getGlid(context, url).fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(R.mipmap.icon_circle_avatar).error(R.mipmap.icon_circle_avatar);

    }


    public static void loadImgWith83Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        // Glide refuses to start a request for a destroyed Activity, so the load is dropped before
        // any request is built and the view is left as it is. Any other Context goes straight
        // through.
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        // into starts the request for this view, and Glide cancels any earlier request still
        // attached to the same view.
        getGlideWith83Def(context, url).into(view);
    }

    public static void loadImgWith34Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWith34Def(context, url).into(view);
    }

    public static void loadImgWith34DefNormal(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWith34DefNormal(context, url).into(view);
    }

    public static void loadImgWith11Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWith11Def(context, url).into(view);
    }


    public static void loadImgWith11DefTopImg(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWith11DefTopImg(context, url).into(view);
    }

    public static void loadImgLarge169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWithLarge169Def(context, url).into(view);
    }

    public static void loadImgLarge169DefNotFit(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        // dontTransform keeps into from applying a crop or fit based on the ImageView's scale
        // type, so the decoded image is shown without a Glide transformation.
        getGlideWithLarge169DefNotFit(context, url).dontTransform().into(view);
    }


    public static void loadImgMid169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWithMid169Def(context, url).into(view);
    }

    public static void loadImgSmall169Def(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        getGlideWithSmall169Def(context, url).into(view);
    }

    public static void loadAvatorDef(@NonNull Context context, @NonNull String url, @NonNull ImageView view) {
        if (context instanceof Activity &&
                ((Activity) context).isDestroyed()) return;
        // Goes through getGlideWithAvatorDef, so every call downloads the avatar again rather than
        // using a cached copy.
        getGlideWithAvatorDef(context, url).into(view);
    }

}

package com.ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Small working stand-in for TouchGallery's URL pager adapter (obfuscated name {@code d}; the library is not served):
 * one page per picture URL, loaded through Universal Image Loader; {@code a(listener)} is told which page is shown.
 */
public class d extends PagerAdapter {
    private final Context context;
    private final List<String> urls;
    private OnFragmentDataUpdateListener listener;
    private int shown = -1;

    public d(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    /** the listener told which picture is shown */
    public void a(OnFragmentDataUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.getInstance().displayImage(urls.get(position), image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != shown) {
            shown = position;
            if (listener != null) listener.onUpdated(position);
        }
    }
}

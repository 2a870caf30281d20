package com.ru.truba.touchgallery.GalleryWidget;

/** Small working stand-in for TouchGallery (see d): told the index of the picture now shown. */
public interface OnFragmentDataUpdateListener {
    void onUpdated(int pageIndex);
}

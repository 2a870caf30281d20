/*
 * An appointment row drawn with a banner layout. Binding, listing and the click all come unchanged
 * from LiveHomeAdvanceHolder.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

/**
 * The appointments as a banner row (its own layout, the same content).
 */
public class LiveBannerHolder extends LiveHomeAdvanceHolder {

    public LiveBannerHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

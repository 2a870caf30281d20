/*
 * An appointment row drawn with a count-down layout. All of its behaviour is inherited from
 * LiveHomeAdvanceHolder.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;

/**
 * The appointments as a count-down row (its own layout, the same content).
 */
public class LiveHomeCountDownHolder extends LiveHomeAdvanceHolder {

    public LiveHomeCountDownHolder(Context context, View itemView) {
        super(context, itemView);
    }
}

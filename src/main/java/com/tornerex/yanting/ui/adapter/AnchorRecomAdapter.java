/*
 * Shows a given list of recommended programmes, all with one card holder and one layout.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.ui.adapter.holder.AnchorReDataHolder;

import java.util.List;

/**
 * The programmes an anchor recommends, each in its card.
 */
public class AnchorRecomAdapter extends BaseHolderAbsAdapter<FProgramme, AnchorReDataHolder> {

    public AnchorRecomAdapter(Context context, List<FProgramme> data) {
        super(context, data);
    }

    @Override
    public AnchorReDataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching, so it takes the list's layout
        // params and RecyclerView attaches it itself.
        return new AnchorReDataHolder(context, LayoutInflater.from(context).inflate(R.layout.item_anchor_recommen_data, parent, false));
    }
}

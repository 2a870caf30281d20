/*
 * Picks a holder for each row of an anchor's home page from the row's view type. It adds one
 * derived type so that dynamics after the first use a different holder from the first one.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ADynamicsItem;
import com.tornerex.yanting.beans.AFileItem;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.ui.adapter.holder.AnchorColumnHolder;
import com.tornerex.yanting.ui.adapter.holder.AnchorCommentDynamicsHolder;
import com.tornerex.yanting.ui.adapter.holder.AnchorHomeDynamicsHolder;
import com.tornerex.yanting.ui.adapter.holder.AnchorIntroHolder;
import com.tornerex.yanting.ui.adapter.holder.AnchorRecommenHolder;
import com.tornerex.yanting.ui.util.IListShowData;

/**
 * The rows of an anchor's home page by their view type: the introduction, the columns, the recommended programmes
 * (one grid, which the row of the last of them shows) and the dynamics, the first of them under their title
 * (AnchorHomeDynamicsHolder), the others after it (AnchorCommentDynamicsHolder).
 */
public class AnchorHomeAdapter extends BaseHolderAbsAdapter<IListShowData, BaseRecylerHolder> {
    /**
     * A type of its own for a dynamic that follows another dynamic. Being one past
     * ADynamicsItem.VIEW_TYPE, it must not equal any other type the rows report.
     */
    private static final int NEXT_DYNAMIC = ADynamicsItem.VIEW_TYPE + 1;

    public AnchorHomeAdapter(Context context) {
        // Starts with no rows; they are set later through the base adapter.
        super(context, null);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a dynamic directly after another dynamic counts as next. Example: rows intro,
        // dynamic, dynamic, column, dynamic give row 1 its own type and row 2 NEXT_DYNAMIC. Row 4
        // gets its own type again, since row 3 is a column.
        boolean next = getItem(position) instanceof ADynamicsItem && position > 0 && getItem(position - 1) instanceof ADynamicsItem;
        return next ? NEXT_DYNAMIC : getItem(position).getDataViewType();
    }

    @Override
    public BaseRecylerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case AFileItem.INTRO:
                return new AnchorIntroHolder(context, inflater.inflate(R.layout.item_anchor_intro, parent, false));
            case FProgramme.COLUMN:
                return new AnchorColumnHolder(context, inflater.inflate(R.layout.item_anchor_column, parent, false));
            case FProgramme.RECOMMEND:
                // This holder gets the adapter's whole list rather than a single row.
                return new AnchorRecommenHolder(context, inflater.inflate(R.layout.item_anchor_recommen, parent, false), data);
            case NEXT_DYNAMIC:
                return new AnchorCommentDynamicsHolder(context, inflater.inflate(R.layout.item_anchor_home_dynamics, parent, false));
            default:
                // Every type not matched above ends here, with the same layout as NEXT_DYNAMIC but
                // the other holder.
                return new AnchorHomeDynamicsHolder(context, inflater.inflate(R.layout.item_anchor_home_dynamics, parent, false));
        }
    }
}

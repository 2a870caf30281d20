/*
 * Shows all recommended programmes as one nested two-column grid inside a single row of the outer
 * list. At construction it copies every entry of view type 0 from the outer data list into
 * recomList and records in size the index of the last such entry. setData builds the grid only
 * when the holder sits at that index, and it ignores its argument. Because recomList is copied
 * once, later changes to the outer list do not reach it.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jiongbull.jlog.JLog;
import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.FProgramme;
import com.tornerex.yanting.ui.adapter.AnchorRecomAdapter;
import com.tornerex.yanting.ui.util.IListShowData;

import java.util.ArrayList;
import java.util.List;

public class AnchorRecommenHolder extends BaseAnchorHolder<FProgramme>{
    @BindView(R.id.item_anchor_recommen_list)
    protected RecyclerView recommenList;
    /**
     * Copy of the outer list's type-0 entries, taken only at construction.
     */
    private List<FProgramme> recomList = null;
    private GridLayoutManager manager;
    private AnchorRecomAdapter adapter;
    /**
     * Index of the last type-0 entry; it stays 0 when there are none. For types [1,0,0,2], size
     * ends at 2 and recomList holds the entries at positions 1 and 2.
     */
    private int size = 0;
    public AnchorRecommenHolder(Context context, View itemView, List<IListShowData> dataList) {
        super(context, itemView);
        recomList = new ArrayList<>();
        if (ListUtils.isListValued(recomList)){
            recomList.clear();
        }
        // collect the recommended programmes (view type 0) and remember the last one's position
        for (int i = 0; i < dataList.size(); i++) {
            // The cast assumes that every view-type-0 entry is an FProgramme; any other type
            // throws ClassCastException here.
            if (dataList.get(i).getDataViewType() == 0){
                size = i;
                recomList.add((FProgramme) dataList.get(i));
            }
        }
    }

    @Override
    protected void initInject() {
        ButterKnife.bind(this,itemView);
    }

    @Override
    public void setData(FProgramme data) {
        // Only the row at position size fills the grid; at any other position this method changes
        // nothing. In the [1,0,0,2] example, only position 2 shows the grid.
        if (size == getAdapterPosition()){
            JLog.e("===="+"relist=="+recomList.size());
            // A new two-column GridLayoutManager is created each time this row is bound.
            manager = new GridLayoutManager(context,2);
            recommenList.setItemAnimator(new DefaultItemAnimator());
            recommenList.setLayoutManager(manager);
            // The nested adapter is created once, and later binds at the same position only pass
            // recomList to it again.
            if (adapter==null){
                adapter = new AnchorRecomAdapter(context,recomList);
                recommenList.setAdapter(adapter);
            }else {
                adapter.setData(recomList);
            }
        }
    }

}

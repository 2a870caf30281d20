/*
 * Holds a row of five entry images and turns a click on any of them into a numbered callback from
 * 1 to 5. The numbers follow the ids livelihood_demands, report_prize, important_publicity,
 * sign_everyday and yanting_today. The listener comes from the constructor and can be replaced
 * with setEntryClickListener. The row's content is fixed, so setData ignores the item.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.HomeListItem;

public class HomeEntryHolder extends BaseAbsHolder<HomeListItem> {
  private OnEntryClickListener entryClickListener;
  private HomeListItem homeListItem;
  public HomeEntryHolder(Context context, View itemView, OnEntryClickListener entryClickListener) {
    super(context, itemView);
    this.entryClickListener = entryClickListener;
  }

  @BindView(R.id.livelihood_demands)
  protected ImageView livelihoodDemands;
  @BindView(R.id.report_prize)
  protected ImageView reportPrize;
  @BindView(R.id.important_publicity)
  protected ImageView importantPublicity;
  @BindView(R.id.sign_everyday)
  protected ImageView signEveryday;
  @BindView(R.id.yanting_today)
  protected ImageView yantingToday;

  @Override
  protected void initInject() {
    ButterKnife.bind(this, itemView);
  }

  @OnClick({R.id.livelihood_demands, R.id.report_prize, R.id.important_publicity, R.id.sign_everyday, R.id.yanting_today})
  public void onClick(View v){
    // With no listener set, clicks are ignored.
    if( entryClickListener != null ){
      // The listener receives only the number, so these id-to-number mappings must stay in step
      // with how it handles them.
      if ( v.getId() == R.id.livelihood_demands){
        entryClickListener.OnEntryClick(1);
      } else if( v.getId() == R.id.report_prize ){
        entryClickListener.OnEntryClick(2);
      } else if( v.getId() == R.id.important_publicity ){
        entryClickListener.OnEntryClick(3);
      } else if( v.getId() == R.id.sign_everyday ){
        entryClickListener.OnEntryClick(4);
      } else if( v.getId() == R.id.yanting_today ){
        entryClickListener.OnEntryClick(5);
      }
    }
  }

  public void setEntryClickListener( OnEntryClickListener entryClickListener){
    this.entryClickListener = entryClickListener;
  }

  /**
   * Empty, because the entries need no per-item data.
   */
  @Override
  public void setData(HomeListItem dataObj) {

  }

  /**
   * Receives the entry number 1 to 5 chosen in onClick.
   */
  public interface OnEntryClickListener {
    void OnEntryClick(int position);
  }
}

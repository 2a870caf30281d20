/*
 * Shows three entrance tiles and reports which one is tapped to the listener passed at
 * construction, as a code of 1, 2 or 3.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tornerex.yanting.R;

public class HomeAnchorEntranceHolder extends BaseAbsHolder {
  @BindView(R.id.anchor_layout)
  protected RelativeLayout anchorLayout;
  @BindView(R.id.radio_layout)
  protected RelativeLayout radioLayout;
  @BindView(R.id.goods_layout)
  protected RelativeLayout goodsLayout;
  @BindView(R.id.title_anchor)
  protected TextView titleAnchor;
  @BindView(R.id.title_radio)
  protected TextView titleRadio;
  @BindView(R.id.title_goods)
  protected TextView titleGoods;

  /**
   * One callback shared by all three tiles; it may be null.
   */
  private OnEntranceClickListener listener;

  public HomeAnchorEntranceHolder(Context context, View itemView,OnEntranceClickListener listener) {
    super(context, itemView);
    this.listener=listener;
  }

  @Override
  protected void initInject() {
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setData(Object data) {

    titleAnchor.getPaint().setFakeBoldText(true);
    titleRadio.getPaint().setFakeBoldText(true);
    titleGoods.getPaint().setFakeBoldText(true);

    anchorLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // With a null listener, taps do nothing.
        if(listener!=null){
          listener.onEntranceClick(1);
        }
      }
    });



    radioLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener!=null){
          listener.onEntranceClick(2);
        }
      }
    });


    goodsLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if(listener!=null){
          listener.onEntranceClick(3);
        }
      }
    });
  }



  /**
   * Receives 1 for the anchor tile, 2 for the radio tile and 3 for the goods tile.
   */
  public interface OnEntranceClickListener{
    void onEntranceClick(int postion);


  }
}

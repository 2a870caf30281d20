/*
 * Fills one anchor archive row from an AFileItem and opens AnchorHomePageActivity when the row is
 * tapped. setData writes the name, current work and intro, loads the avatar, and saves the info
 * URL and name that onClick later puts into the intent.
 */
package com.tornerex.yanting.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.ui.widget.CustomEXImageView;
import com.briberen.generalibrary.ui.widget.CustomFontTextView;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.AFileItem;
import com.tornerex.yanting.ui.activities.AnchorHomePageActivity;
import com.tornerex.yanting.ui.utils.GlideUtil;

/**
 * 主持人档案holder
 */
public class AnchorFilesHolder extends BaseAnchorHolder<AFileItem> implements View.OnClickListener {

  @BindView(R.id.item_anchor_file_avatar)
  protected CustomEXImageView avatar;

  @BindView(R.id.item_anchor_file_name)
  protected CustomFontTextView name;

  @BindView(R.id.item_anchor_file_column)
  protected CustomFontTextView columnName;

  @BindView(R.id.item_anchor_file_intro)
  protected CustomFontTextView intro;

  private String title;
  private String anchorUrl;

  /**
   * The holder listens for clicks on the whole row, not on a single child view.
   */
  public AnchorFilesHolder(Context context, View itemView) {
    super(context, itemView);
    itemView.setOnClickListener(this);
  }

  @Override
  protected void initInject() {
    ButterKnife.bind(this, itemView);
  }

  @Override
  public void setData(AFileItem data) {
    // Empty or null strings become "", so a recycled row never keeps text from its previous item.
    name.setText(!TextUtils.isEmpty(data.getAnchorName()) ? data.getAnchorName() : "");
    columnName.setText(
        !TextUtils.isEmpty(data.getCurrentWork()) ? data.getCurrentWork() : "");
    intro.setText(!TextUtils.isEmpty(data.getAnchorIntro()) ? data.getAnchorIntro() : "");

    anchorUrl = data.getAnchorInfoUrl();
    title = data.getAnchorName();

    // An empty avatar URL falls back to the local default image, which also replaces any image
    // left over from a recycled row.
    if (!TextUtils.isEmpty(data.getAnchorAvatar())) {
      GlideUtil.getGlideWith34Def(context, data.getAnchorAvatar()).into(avatar);
    } else {
      avatar.setImageResource(R.mipmap.icon_def_3_4);
    }
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(context, AnchorHomePageActivity.class);
    // Only URLs ending in ".json" open the page; for "" or "a.html", or when setData has not run
    // yet and anchorUrl is still null, the tap does nothing.
    if (!TextUtils.isEmpty(anchorUrl) && anchorUrl.endsWith(".json")) {
      intent.putExtra("ex_url", anchorUrl);
      intent.putExtra("ex_title", title);
      context.startActivity(intent);
    }
  }
}

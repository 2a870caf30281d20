/*
 * Opens a full-screen image viewer when a picture message on the board is tapped.
 */
package com.belvebex.zbmy.main.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.activity.ScaleImageViewActivity;
import com.belvebex.zbmy.main.adapter.InteractionMessageAdapter;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.evnoto.util.TranTool;

/**
 * 点留言板的图片消息：查看大图
 */
public class ItemClickListener implements AdapterView.OnItemClickListener {
	private final InteractionNoticeMessageView host;

	public ItemClickListener(InteractionNoticeMessageView host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row comes from the adapter, so it must be an InteractionMessage.
		InteractionMessage message = (InteractionMessage) parent.getItemAtPosition(position);
		// Taps on non-picture messages do nothing.
		if (InteractionMessageAdapter.isPicture(message)) {
			Bundle bd = new Bundle();
			// For a picture message the body is the image address, passed under imgUrl.
			bd.putString("imgUrl", message.getFm_message());
			TranTool.toAct(host.context, ScaleImageViewActivity.class, bd);
		}
	}
}

/*
 * A list of the signed-in user's own messages on one channel board. loadData fills it from the
 * board, keeping only messages from the current user id. sendMessage shows a new message at once
 * and can post it. A picture is first shown with its local file: path; sendPicMessage then swaps
 * in the uploaded url and posts it. Each post's result marks the message for resend or stores the
 * id the board returned.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.belvebex.zbmy.main.adapter.InteractionMessageAdapter;
import com.belvebex.zbmy.main.loader.LoadBtmConTask;
import com.belvebex.zbmy.main.loader.SendMessageTask;
import com.belvebex.zbmy.main.model.AudioInfo;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.util.common.ServerTime;
import com.belvebex.zbmy.main.util.session.UserSession;
import com.belvebex.zbmy.yanting.R;
import com.evnoto.net.NetCallBack;
import com.evnoto.util.DateTool;
import com.evnoto.util.ObjTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线互动：当前用户在本频道留言板上的消息，发图片（send_image）；发出的消息先显示，再发到留言板（未登录时标为发送失败）
 */
public class InteractionUserMessageView extends BaseFrameLayout {
	/**
	 * The send-image control is exposed for the host screen to wire up.
	 */
	public View send_image;
	/**
	 * The adapter is backed by this same list, so every change needs notifyDataSetChanged.
	 */
	private final List<InteractionMessage> messages = new ArrayList<InteractionMessage>();
	private InteractionMessageAdapter adapter;
	/**
	 * The channel set by loadData is used both as each message's fc_id and as the post target, so
	 * loadData should run before sending.
	 */
	private String channel = "";

	public InteractionUserMessageView(Context context) {
		super(context);
		init(context);
	}

	public InteractionUserMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// context is set again here even though the base constructors ran first.
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.view_interaction_user_message, this);
		send_image = view.findViewById(R.id.send_image);
		adapter = new InteractionMessageAdapter(messages, context);
		((ListView) view.findViewById(R.id.channel_lv)).setAdapter(adapter);
	}

	/** 加载当前用户在该频道发过的消息（未登录时没有） */
	public void loadData(String wCat, String label, String channel, AudioInfo audioInfo) {
		this.wCat = wCat;
		this.mLabel = label;
		this.channel = channel;
		// The id is held in a final local so the callback compares against the user who was signed
		// in when the load began.
		final String userId = UserSession.getUserId();
		// No request is made without a user id, so the list stays as it was.
		if (ObjTool.isNotNull(userId)) {
			new LoadBtmConTask(new NetCallBack() {
				@Override
				@SuppressWarnings("unchecked")
				public void netEnd(Object result) {
					if (result != null) {
						for (InteractionMessage m : (List<InteractionMessage>) result) {
							// Messages from other senders are dropped; matching ones are appended
							// to what the list already holds.
							if (userId.equals(m.getFm_from_uid())) {
								messages.add(m);
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
			}).execute(userId, channel, "", "asc");
		}
	}

	/** 显示一条自己的消息（类型 1 文字，2 图片），post 时同时发到留言板 */
	public void sendMessage(String type, String content, boolean post) {
		// New messages have no fm_id until a post succeeds, and that missing id is what
		// sendPicMessage searches for.
		InteractionMessage m = new InteractionMessage();
		m.setFc_id(channel);
		m.setFm_from_uid(UserSession.getUserId());
		m.setFm_type(type);
		m.setFm_message(content);
		// The time comes from the server clock and is kept only as hours and minutes.
		m.setFm_time(DateTool.parseDateString(ServerTime.getServerTime(), "HH:mm"));
		// The message is shown before any network call, so it appears immediately.
		messages.add(m);
		adapter.notifyDataSetChanged();
		if (post) {
			post(m);
		}
	}

	/** 图片上传后：先显示的本地图片换成上传后的地址，post 时发到留言板 */
	public void sendPicMessage(String type, String url, boolean post) {
		// The search runs from the newest message backward, so the latest unsent local picture of
		// this type is the one replaced.
		for (int i = messages.size() - 1; i >= 0; i--) {
			InteractionMessage m = messages.get(i);
			// The message body must be non-null here, or startsWith throws.
			if (m.getFm_id() == null && type.equals(m.getFm_type()) && m.getFm_message().startsWith("file:")) {
				m.setFm_message(url);
				adapter.notifyDataSetChanged();
				if (post) {
					post(m);
				}
				// Only one placeholder is updated per call.
				return;
			}
		}
		// With no local placeholder, the url is shown as a new message.
		sendMessage(type, url, post);
	}

	private void post(final InteractionMessage m) {
		new SendMessageTask(new NetCallBack() {
			@Override
			public void netEnd(Object result) {
				// A null result marks the message for resend. A success clears that mark and
				// stores the board's id, so the message no longer counts as a placeholder.
				m.setNeedResend(result == null);
				if (result != null) {
					m.setFm_id(((InteractionMessage) result).getFm_id());
				}
				adapter.notifyDataSetChanged();
			}
		}).execute(UserSession.getAuth(), channel, m.getFm_type(), m.getFm_message());
	}
}

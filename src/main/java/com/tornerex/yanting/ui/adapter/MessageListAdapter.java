/*
 * Binds message rows to a simple holder and passes a tapped row's message to a listener, which the
 * screen sets after creating the adapter.
 */
package com.tornerex.yanting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briberen.generalibrary.ui.adapter.BaseHolderAbsAdapter;
import com.briberen.generalibrary.ui.adapter.holder.BaseRecylerHolder;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.MessageInfo;

import java.util.List;

/**
 * The message centre's rows: title, time and text, with a dot while the message is unread; a tap goes to the
 * listener.
 */
public class MessageListAdapter extends BaseHolderAbsAdapter<MessageInfo, MessageListAdapter.MessageHolder> {
    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(MessageInfo message);
    }

    public MessageListAdapter(Context context, List<MessageInfo> data) {
        super(context, data);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(context, LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    /**
     * An inner class, so its click handler reads the adapter's current listener.
     */
    class MessageHolder extends BaseRecylerHolder<MessageInfo> {
        private final TextView title;
        private final TextView time;
        private final TextView content;
        private final View dot;

        MessageHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.item_message_title);
            time = itemView.findViewById(R.id.item_message_time);
            content = itemView.findViewById(R.id.item_message_content);
            dot = itemView.findViewById(R.id.item_message_dot);
        }

        @Override
        public void setData(final MessageInfo data) {
            title.setText(data.getTitle());
            time.setText(data.getDate());
            content.setText(data.getContent());
            // Status 1 hides the dot; every other status shows it.
            dot.setVisibility(data.getStatus() == 1 ? View.GONE : View.VISIBLE);
            // Set on every bind so the handler holds this row's current message, even after the
            // view is recycled for another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so a listener set after binding still
                    // takes effect.
                    if (listener != null) listener.onItemClick(data);
                }
            });
        }
    }
}

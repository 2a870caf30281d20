/*
 * Binds a RecyclerView of service entries from a list that setData replaces wholesale. Each icon
 * is loaded with Glide from the backend base URL, and taps go to an optional listener.
 */
package com.tornerex.yanting.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briberen.generalibrary.utils.UrlUtils;
import com.bumptech.glide.Glide;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ServiceDataBean;
import com.tornerex.yanting.http.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of services, each its icon and name; a tapped service goes to the listener.
 */
public class ServiceRecentlyUsedServiceAdapter extends RecyclerView.Adapter<ServiceRecentlyUsedServiceAdapter.ServiceHolder> {
    /**
     * An owned copy: setData clears and refills it and redraws every row, treating null as an
     * empty list.
     */
    private final List<ServiceDataBean> data = new ArrayList<>();
    private OnServiceItemClickListener serviceItemClickListener;

    public interface OnServiceItemClickListener {
        void onServiceItemClick(ServiceDataBean serviceBean);
    }

    public void setData(List<ServiceDataBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    public void setServiceItemClickListener(OnServiceItemClickListener listener) {
        this.serviceItemClickListener = listener;
    }

    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceHolder holder, int position) {
        // Final so the click listener below captures the bean of this bind. The listener is set
        // again on every bind, so a recycled row always reports its current service.
        final ServiceDataBean bean = data.get(position);
        holder.name.setText(bean.getCommName());
        // An empty icon path shows the default icon without a request, and a path that fails to
        // load falls back to the same default.
        if (TextUtils.isEmpty(bean.getCommIcon())) {
            holder.icon.setImageResource(R.mipmap.icon_service_default);
        } else {
            Glide.with(holder.icon.getContext()).load(UrlUtils.linkUrls(NetUtils.getBaseUrl(), bean.getCommIcon()))
                    .error(R.mipmap.icon_service_default).into(holder.icon);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // gets taps, and a null one drops them.
                if (serviceItemClickListener != null) serviceItemClickListener.onServiceItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ServiceHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ServiceHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.service_icon);
            name = itemView.findViewById(R.id.service_name);
        }
    }
}

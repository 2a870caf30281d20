/*
 * Shows one set of services as a four-column grid and passes taps on them out to an
 * OnServiceUsedListener. The service list may arrive before or after the view exists.
 * setServiceList keeps its own copy and hands it to the adapter only once the adapter has been
 * built. initRecentlyView hands over whatever copy is held when the view is created.
 */
package com.tornerex.yanting.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briberen.generalibrary.utils.ListUtils;
import com.tornerex.yanting.R;
import com.tornerex.yanting.beans.ServiceDataBean;
import com.tornerex.yanting.ui.adapter.ServiceRecentlyUsedServiceAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceColumnFragment extends ColumnBaseFragment implements ServiceRecentlyUsedServiceAdapter.OnServiceItemClickListener{

    @BindView(R.id.service_list)
    protected RecyclerView recyclerView;

    private List<ServiceDataBean> serviceList;

    private ServiceRecentlyUsedServiceAdapter adapter;

    private OnServiceUsedListener serviceUsedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_service_pager,container,false);
        ButterKnife.bind(this,view);

        initRecentlyView();

        return view;
    }

    private void initRecentlyView() {
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        recyclerView.setLayoutManager(manager);

        adapter=new ServiceRecentlyUsedServiceAdapter();
        adapter.setServiceItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Covers a list stored before the view was created; when setServiceList has not stored one
        // yet, the adapter is given null here.
        adapter.setData(serviceList);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set before calling super so the value is already in place when the base class's
        // onActivityCreated runs.
        isCoverStatusColor=false;
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Lists that ListUtils.isListValued rejects are ignored, and the earlier contents stay shown.
     * Otherwise the elements are copied into this fragment's own list, reusing that list when it
     * exists, and the adapter is updated only if it has been built.
     */
    public void setServiceList(List<ServiceDataBean> serviceList) {
        if(ListUtils.isListValued(serviceList)){
            if(this.serviceList!=null) {
                this.serviceList.clear();
            }else{
                this.serviceList=new ArrayList<>();
            }
            this.serviceList.addAll(serviceList);
            if(adapter!=null)adapter.setData(this.serviceList);
        }
    }

    /**
     * Does nothing when no listener has been set.
     */
    @Override
    public void onServiceItemClick(ServiceDataBean serviceBean) {
        //跳转
        if(serviceUsedListener!=null)serviceUsedListener.onUsedService(serviceBean);
    }

    public void setServiceUsedListener(OnServiceUsedListener serviceUsedListener) {
        this.serviceUsedListener = serviceUsedListener;
    }

    public interface OnServiceUsedListener{
        public void onUsedService(ServiceDataBean serviceBean);
    }
}

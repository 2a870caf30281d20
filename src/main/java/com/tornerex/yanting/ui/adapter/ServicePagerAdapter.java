/*
 * Feeds a ViewPager with one ServiceColumnFragment per service category, each given its category's
 * service list and the shared listener. The category list is a private copy that
 * setServiceTypeList replaces.
 */
package com.tornerex.yanting.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tornerex.yanting.beans.ServiceBean;
import com.tornerex.yanting.ui.fragment.ServiceColumnFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of services per category, titled with the category's name; a tapped service goes to the listener.
 */
public class ServicePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * A copy of the caller's list, so later changes to that list don't reach the pager until
     * setServiceTypeList is called. Null input leaves it empty.
     */
    private final List<ServiceBean> serviceTypes = new ArrayList<>();
    private final ServiceColumnFragment.OnServiceUsedListener listener;

    public ServicePagerAdapter(FragmentManager fm, List<ServiceBean> serviceTypes,
                               ServiceColumnFragment.OnServiceUsedListener listener) {
        super(fm);
        this.listener = listener;
        if (serviceTypes != null) this.serviceTypes.addAll(serviceTypes);
    }

    public void setServiceTypeList(List<ServiceBean> list) {
        serviceTypes.clear();
        if (list != null) serviceTypes.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        ServiceColumnFragment fragment = new ServiceColumnFragment();
        fragment.setServiceList(serviceTypes.get(position).getServiceDataList());
        fragment.setServiceUsedListener(listener);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, so a replaced category list never shows stale fragments.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return serviceTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return serviceTypes.get(position).getServiceName();
    }
}

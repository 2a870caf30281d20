/*
 * Top of the services answer: the categories in the order parsed, each a ServiceBean.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The city services, by category.
 */
public class ServiceVo implements Serializable {
    private List<ServiceBean> serviceList;

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }
}

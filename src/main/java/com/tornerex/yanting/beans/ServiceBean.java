/*
 * Pairs a category's name with its services as parsed; being Serializable together with
 * ServiceDataBean, a category can be stored or passed whole.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A category of city services and its services.
 */
public class ServiceBean implements Serializable {
    private String serviceName;
    private List<ServiceDataBean> serviceDataList;

    public String getServiceName() {
        return serviceName;
    }

    public List<ServiceDataBean> getServiceDataList() {
        return serviceDataList;
    }
}

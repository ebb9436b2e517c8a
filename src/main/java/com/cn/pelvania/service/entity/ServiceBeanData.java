/*
 * Holds one service entry: id, name, image and link.
 */
package com.cn.pelvania.service.entity;

/**
 * One service; serviceId -1 marks a blank filler row.
 */
public class ServiceBeanData {

    private int serviceId;
    private String serviceName;
    private String serviceImage;
    private String serviceUrl;

    public int getServiceId() {
        return serviceId;
    }

    /**
     * The only setter, which lets the client give a row id -1 to turn it into filler.
     */
    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }
}

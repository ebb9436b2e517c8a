package com.cn.pelvania.flagship.entity;

/**
 * One service of a flagship. serviceId -1 marks an entry that opens nothing.
 */
public class FlagshipDetailsServiceBeanData {
    private int serviceId;
    private String serviceUrl;
    private String serviceName;
    private String serviceImage;

    public int getServiceId() { return serviceId; }

    public String getServiceUrl() { return serviceUrl; }

    public String getServiceName() { return serviceName; }

    public String getServiceImage() { return serviceImage; }
}

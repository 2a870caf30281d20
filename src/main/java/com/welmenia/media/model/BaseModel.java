/*
 * Holds one backend reply, typed by its payload T and read only through getters.
 */
package com.welmenia.media.model;

/**
 * The backend's reply envelope: code 0 is success, msg the message, data the payload; tenantDomainName is sent
 * along when the tenant's domain changes.
 */
public class BaseModel<T> {
    /**
     * Starts at -1, so a reply that never sets code counts as a failure in isSuccess.
     */
    private int code = -1;
    private String msg;
    private T data;
    private String tenantDomainName;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public T getData() { return data; }

    public String getTenantDomainName() { return tenantDomainName; }

    public boolean isSuccess() { return code == 0; }
}

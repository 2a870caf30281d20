/*
 * Holds one delivery address whose details are read-only.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * A delivery address of the user: who receives it, the phone and the address; status 1 is the default one.
 */
public class AddrInfo implements Serializable {
    private String addrId;
    private String name;
    private String phone;
    private String address;
    private int status;

    public String getAddrId() {
        return addrId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter, so a screen can mark an address as default or not locally without touching
     * its other fields.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}

/*
 * Holds one key string as given; it is read with getLicenseKey and never changed here.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * The key of the live-streaming library, as the backend gives it.
 */
public class LicenseKeyItem implements Serializable {
    private String licenseKey;

    public String getLicenseKey() {
        return licenseKey;
    }
}

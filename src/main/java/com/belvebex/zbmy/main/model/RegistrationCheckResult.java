/*
 * Holds the two string values of one result, message and lianxu, with accessors and a toString.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 签到
 */
public class RegistrationCheckResult implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Both fields are public and start null; the no-argument constructor sets nothing, so values
     * come only from direct writes or the setters.
     */
    public String message;
    public String lianxu;

    public RegistrationCheckResult() {
    }


    @Override
    public String toString() {
        return "RegistrationCheckResult [message=" + message + ", lianxu="
                + lianxu + "]";
    }


    public String getMessage() {
        return message;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    public String getLianxu() {
        return lianxu;
    }


    public void setLianxu(String lianxu) {
        this.lianxu = lianxu;
    }


    public static long getSerialversionuid() {
        return serialVersionUID;
    }


}

/*
 * Serializable value object holding one shake's time string, channel string and ShakeResult
 * payload. Values come in through the three-argument constructor or the setters and go out through
 * the getters, with no checks or conversion in between.
 */
package com.belvebex.zbmy.main.model;

import java.io.Serializable;

/**
 * 摇一摇后解析的频道
 */
public class ShakeFun implements Serializable {
	private static final long serialVersionUID = 1L;

	private String shake_time;		//摇一摇此次时间
    private String shake_channel;	//摇一摇频道	
    private ShakeResult shake_gift;	//摇一摇返回数据
    
    
    /**
     * Static accessor for the fixed serial version 1L; changing that constant makes instances
     * serialized earlier fail to deserialize.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }


    public ShakeFun() {
        super();
    }


    /**
     * Keeps the given references as they are, nulls included; the ShakeResult is shared with the
     * caller, not copied.
     */
    public ShakeFun(String shake_time, String shake_channel, ShakeResult shake_gift) {
        super();
        this.shake_time = shake_time;
        this.shake_channel = shake_channel;
        this.shake_gift = shake_gift;
    }


    public String getShake_time() {
        return shake_time;
    }


    public void setShake_time(String shake_time) {
        this.shake_time = shake_time;
    }


    public String getShake_channel() {
        return shake_channel;
    }


    public void setShake_channel(String shake_channel) {
        this.shake_channel = shake_channel;
    }


    public ShakeResult getShake_gift() {
        return shake_gift;
    }


    public void setShake_gift(ShakeResult shake_gift) {
        this.shake_gift = shake_gift;
    }


    /**
     * shake_gift is rendered through its own toString, or as "null" when unset.
     */
    @Override
    public String toString() {
        return "ShakeFun [shake_time=" + shake_time + ", shake_channel="
                + shake_channel + ", shake_gift=" + shake_gift + "]";
    }

}

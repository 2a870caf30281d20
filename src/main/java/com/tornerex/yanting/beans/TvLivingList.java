/*
 * Holds the live answer as parsed: video channels, audio channels and the look-back address, each
 * null when the JSON lacks it.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;
import java.util.List;

/**
 * The live channels: TV, radio, and where their programmes can be watched again.
 */
public class TvLivingList implements Serializable {
    private List<FChannel> channel;
    private List<FChannel> audioChannel;
    private String lookbackUrl;

    public List<FChannel> getChannel() {
        return channel;
    }

    public List<FChannel> getAudioChannel() {
        return audioChannel;
    }

    public String getLookbackUrl() {
        return lookbackUrl;
    }
}

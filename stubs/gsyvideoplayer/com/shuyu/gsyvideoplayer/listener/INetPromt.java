package com.shuyu.gsyvideoplayer.listener;

/**
 * Stand-in for the GSY player's mobile-network prompt hook: asked before playing off Wi-Fi; true lets play go on.
 */
public interface INetPromt {
    boolean onNetPromt();
}

package com.tornerex.yanting.ui.utils;

/**
 * The player's screen controls (the TV pages keep a field of this type).
 */
public class GSFPlayerScreenControllImp {
}

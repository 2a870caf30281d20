package com.tornerex.yanting.ui.utils;

/**
 * The TV player's bottom controls (the TV pages keep a field of this type).
 */
public class TVBottomControllerImp {
}

/*
 * Carries one like change as an immutable event; every field is final and set once in the
 * constructor.
 */
package com.tornerex.yanting.beans;

/**
 * A like given or taken back on a detail screen, for the list row at position (-1: none) that shows the item.
 */
public class DoUpEvent {
    public final int position;
    public final boolean isDigg;
    public final int countDigg;

    public DoUpEvent(int position, boolean isDigg, int countDigg) {
        this.position = position;
        this.isDigg = isDigg;
        this.countDigg = countDigg;
    }
}

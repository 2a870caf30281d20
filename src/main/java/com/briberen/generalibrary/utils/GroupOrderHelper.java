/*
 * Counts the requests of a group that are still running. It is thread-safe through synchronized
 * methods.
 */
package com.briberen.generalibrary.utils;

/**
 * Counts the requests of a group that are still running: addOne when one starts, removeOne when one ends, which
 * answers true once none is left.
 */
public class GroupOrderHelper {
    private int running;

    public synchronized void addOne() {
        running++;
    }

    public synchronized boolean removeOne() {
        // The count never drops below zero, so an extra removeOne with nothing running still
        // answers true.
        if (running > 0) running--;
        return running == 0;
    }
}

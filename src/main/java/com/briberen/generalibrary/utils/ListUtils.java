/*
 * Null-tolerant collection checks.
 */
package com.briberen.generalibrary.utils;

import java.util.Collection;

/**
 * List checks.
 */
public class ListUtils {

    /**
     * True for a list that holds at least one element.
     */
    public static boolean isListValued(Collection<?> list) {
        // Null and empty both give false.
        return list != null && !list.isEmpty();
    }
}

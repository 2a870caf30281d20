/*
 * Each method builds an anonymous TypeToken subclass, so the element type survives erasure and
 * Gson can parse into a list of that bean.
 */
package com.tornerex.yanting.utils;

import com.google.gson.reflect.TypeToken;
import com.tornerex.yanting.beans.FocusColumn;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The types of the lists that the backend answers, for parsing.
 */
public class ListTypeUtils {

    public static Type FocusColums() {
        return new TypeToken<List<FocusColumn>>() {
        }.getType();
    }

    public static Type AddrInfo() {
        return new TypeToken<List<com.tornerex.yanting.beans.AddrInfo>>() {
        }.getType();
    }
}

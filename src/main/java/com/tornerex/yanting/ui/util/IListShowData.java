/*
 * Lets one adapter hold rows of several classes and tell them apart.
 */
package com.tornerex.yanting.ui.util;

/**
 * A row of a list of mixed rows: its view type says which holder shows it.
 */
public interface IListShowData {
    int getDataViewType();
}

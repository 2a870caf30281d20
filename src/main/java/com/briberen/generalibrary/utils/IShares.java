/*
 * Supplies the title and address that a share sends.
 */
package com.briberen.generalibrary.utils;

/**
 * What a share sends: the shared item's title and its address.
 */
public interface IShares {
    String getShareTitle();

    String getShareURL();
}

/*
 * Exposes an item's date as text for DateUtils to parse.
 */
package com.briberen.generalibrary.utils;

/**
 * An item that carries its date as text ("yyyy-MM-dd HH:mm:ss").
 */
public interface IDataDate {
    String getDateString();
}

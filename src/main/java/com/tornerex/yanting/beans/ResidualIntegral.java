/*
 * Holds the points left after an order as a single read-only int.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * The answer of an order: the points the user has left.
 */
public class ResidualIntegral implements Serializable {
    private int integral;

    public int getIntegral() {
        return integral;
    }
}

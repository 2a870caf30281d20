/*
 * Holds the flag of a plain-result call; it is false when the answer lacks it.
 */
package com.tornerex.yanting.beans;

import java.io.Serializable;

/**
 * The answer of a call that only says whether it worked.
 */
public class SingleResult implements Serializable {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}

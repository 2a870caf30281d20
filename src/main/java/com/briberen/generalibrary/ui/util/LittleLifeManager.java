/*
 * Keeps a list of rows and passes the page's resume, pause and destroy to every row, in the order
 * the rows were added. A destroy also empties the list.
 */
package com.briberen.generalibrary.ui.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands its page's resume, pause and end on to the rows that have a life of their own, each row once.
 */
public class LittleLifeManager {
    private final List<IAndroidLittleLife> lives = new ArrayList<>();

    /**
     * Skips null and any row whose flag is already set, so a row that is bound again is still
     * called only once per event.
     */
    public void addLifeInf(IAndroidLittleLife life) {
        if (life == null || life.hasInManager()) return;
        life.setHasInManager(true);
        lives.add(life);
    }

    public void onResume() {
        for (IAndroidLittleLife life : lives) life.onIResume();
    }

    public void onPause() {
        for (IAndroidLittleLife life : lives) life.onIPause();
    }

    public void onDestory() {
        for (IAndroidLittleLife life : lives) life.onIDestory();
        // The rows' flags are not reset here, so a row that keeps hasInManager true is skipped by
        // later addLifeInf calls.
        lives.clear();
    }
}

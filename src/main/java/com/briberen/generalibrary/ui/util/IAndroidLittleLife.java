/*
 * Lifecycle callbacks that LittleLifeManager calls on a row, plus the flag that keeps the row from
 * being registered twice.
 */
package com.briberen.generalibrary.ui.util;

/**
 * A list row with a life of its own (a timer, a turning banner) that its page can pause, resume and end.
 */
public interface IAndroidLittleLife {
    void setHasInManager(boolean hasInManager);

    boolean hasInManager();

    void setLifeMode(int lifeMode);

    int onIResume();

    int onIPause();

    int onIDestory();
}

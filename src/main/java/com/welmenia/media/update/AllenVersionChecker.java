/*
 * Keeps a process-wide registry of update downloads: downloadOnly creates and records a
 * DownloadBuilder, and cancelAllMission cancels every recorded builder and forgets them.
 */
package com.welmenia.media.update;

import com.welmenia.media.update.builder.DownloadBuilder;
import com.welmenia.media.update.builder.UIData;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新入口：创建下载任务，并可取消全部任务
 */
public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    /**
     * Both methods lock on this list; builders stay listed until cancelAllMission, even after
     * their download ends.
     */
    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** 只下载（版本信息已知） */
    public DownloadBuilder downloadOnly(UIData uiData) {
        DownloadBuilder builder = new DownloadBuilder(uiData);
        synchronized (missions) {
            missions.add(builder);
        }
        return builder;
    }

    public void cancelAllMission() {
        synchronized (missions) {
            // cancel only stops a request that executeMission has already started; builders that
            // never ran are simply dropped.
            for (DownloadBuilder builder : missions) builder.cancel();
            missions.clear();
        }
    }
}

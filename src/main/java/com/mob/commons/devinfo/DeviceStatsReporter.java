/*
 * Takes a sample of changing device statistics on each run and appends it, with a timestamp, to a
 * list kept in an AES-encrypted cache file. The whole list is uploaded once per configurable
 * period. loadFromCache and saveToCache handle that file, and both callers key them with the
 * device model from DH.SyncMtd.getModel(). The last upload time lives in SettingsStore. After an
 * upload the cache file is deleted, so the next sample starts a new list.
 */
package com.mob.commons.devinfo;

import com.mob.MobSDK;
import com.mob.commons.CacheFiles;
import com.mob.commons.SettingsStore;
import com.mob.tools.MobLog;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.HashonHelper;
import com.mob.tools.utils.ResHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class DeviceStatsReporter extends ReportTask {

    public DeviceStatsReporter() {
        // 3600L equals the fallback period in seconds that onResponse uses when the config gives
        // none.
        super(TaskScheduler. decodeString("002ik"), 0L, TaskScheduler. decodeString("004ik]eh'd"), 3600L);
    }

    @Override
    protected void run() {
        DH.requester(MobSDK.getContext())
                .getCPUFreq()
                .getAlbumCount()
                .getTraffic()
                .getDeviceMemUsage()
                .request(new DH.DHResponder() {

                    @Override
                    public void onResponse(DH.DHResponse response) {
                        try {
                            // A missing, empty or unreadable cache gives null, which becomes an
                            // empty map so the first sample starts a fresh list.
                            HashMap<String, Object> cache = loadFromCache(DH.SyncMtd.getModel(), CacheFiles.DEVICE_STATS, HashMap.class);
                            if (cache == null) {
                                cache = new HashMap<String, Object>();
                            }

                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            // The CPU, traffic and memory maps are merged flat into one sample; a
                            // key found in more than one map keeps the value put last.
                            hashMap.putAll(response.getCPUFreq());
                            hashMap.put( TaskScheduler. decodeString("010fdEfdWe^fdhhfdedel9e"), response.getAlbumCount());
                            hashMap.putAll(response.getTraffic());
                            hashMap.putAll(response.getDeviceMemUsage());
                            hashMap.put( TaskScheduler. decodeString("010)ehei2j$egNejTfjef1mj"), System.currentTimeMillis());

                            // The cast is unchecked. If the stored value is not a list of maps,
                            // the exception is caught below and this sample is dropped.
                            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) cache
                                    .get( TaskScheduler. decodeString("004-feefghOe"));
                            if (list == null) {
                                list = new ArrayList<HashMap<String, Object>>();
                            }

                            // The list grows by one sample per callback until an upload clears the
                            // cache.
                            list.add(hashMap);
                            cache.put( TaskScheduler. decodeString("004BfeefghLe"), list);
                            //把多个数据集合叠加放入同一个缓存
                            saveToCache(DH.SyncMtd.getModel(), CacheFiles.DEVICE_STATS, cache);

                            long reportTime = SettingsStore.getInstance().getLong(SettingsStore.KEY_DEVICE_STATS_TIME, 0L);
                            //上报周期（毫秒）
                            long period = getConfigLong( TaskScheduler. decodeString("004ik,ed-d"), Long.valueOf(3600L)).longValue() * 1000L;
                            // 从未上报过，或距上次上报已超过一个周期
                            if (reportTime == 0 || System.currentTimeMillis() - period >= reportTime) {
                                HashMap<String, Object> report = new HashMap<String, Object>();
                                // putAll makes a shallow copy of the top-level map for the upload;
                                // the sample list inside is still the same object.
                                report.putAll(cache);
                                upload("DEXTVARMT", report);
                                // Passing null deletes the cache file so sent samples are not sent
                                // again. If upload throws, both this delete and the time update
                                // are skipped and the samples wait for the next attempt.
                                saveToCache(DH.SyncMtd.getModel(), CacheFiles.DEVICE_STATS, null);
                                SettingsStore.getInstance().putLong(SettingsStore.KEY_DEVICE_STATS_TIME, System.currentTimeMillis());
                            }
                        } catch (Throwable t) {
                            MobLog.getInstance().d(t);
                        }
                    }
                });
    }

    /**
     * Turns the value into JSON, encrypts it with AES128Encode using key, and writes the bytes to
     * the named cache file. A null value deletes the file and returns true whether or not the
     * delete succeeded. Any exception is logged and gives false; the callers here ignore the
     * result.
     */
    private boolean saveToCache(String key, String name, Object value) {
        File cacheFile = ResHelper.getDataCacheFile(MobSDK.getContext(), name, true);
        try {
            if (value == null) {
                cacheFile.delete();
                return true;
            }
            String json = HashonHelper.fromObject(value);
            byte[] bytes = Data.AES128Encode(key, json);
            return ResHelper.saveObjectToFile(cacheFile.getAbsolutePath(), bytes);
        } catch (Throwable t) {
            MobLog.getInstance().d(t);
        }
        return false;
    }

    /**
     * Reverses saveToCache: it reads the stored bytes, decrypts them with the same key and parses
     * the JSON into clazz. It returns null when the file is absent or empty, or when reading,
     * decrypting or parsing throws.
     */
    private <T> T loadFromCache(String key, String name, Class<T> clazz) {
        File cacheFile = ResHelper.getDataCacheFile(MobSDK.getContext(), name, true);
        if (cacheFile.exists()) {
            try {
                byte[] encryptBytes = (byte[]) ResHelper.readObjectFromFile(cacheFile.getAbsolutePath());
                if (encryptBytes != null && encryptBytes.length > 0) {
                    String json = Data.AES128Decode(key, encryptBytes);
                    return HashonHelper.fromJson(json, clazz);
                }
            } catch (Throwable t) {
                MobLog.getInstance().d(t);
            }
        }
        return null;
    }

}

/*
 * Gathers a snapshot of device values through a chained DH requester, adds density, density DPI,
 * timezone and brand read directly, and stores them in one map under encoded key names. The map is
 * turned into JSON and hashed with MD5. The hash and the time of the last upload are kept in
 * SettingsStore. The snapshot is uploaded only when no hash is stored, the hash has changed, or 30
 * days have passed since the stored time. Both stored values are refreshed after each upload.
 */
package com.mob.commons.devinfo;

import com.mob.MobSDK;
import com.mob.commons.SettingsStore;
import com.mob.commons.StringCodec;
import com.mob.tools.MobLog;
import com.mob.tools.utils.DH;
import com.mob.tools.utils.Data;
import com.mob.tools.utils.HashonHelper;
import com.mob.tools.utils.ResHelper;

import java.util.HashMap;

public class DeviceInfoReporter extends ReportTask {

    public DeviceInfoReporter() {
        super(StringCodec.decode("003i6dl9d"), null);
    }

    @Override
    protected void run() {
        collectDeviceInfo();
    }

    /**
     * 获取设备信息，信息有变化或距上次上报超过30天时上报
     */
    private void collectDeviceInfo() {
        // Each chained getter adds one value to the request. The results come back only through
        // the DHResponse handed to onResponse below, so all building, comparing and uploading
        // happens in that callback.
        DH.requester(MobSDK.getContext())
                .getBluetoothName()
                .getSignMD5()
                .getBoard()
                .getDeviceName()
                .getDisplayId()
                .getFingerprint()
                .getRadioVersion()
                .getCPUType()
                .getFlavor()
                .getSupport()
                .getDefaultIM()
                .getIMList()
                .isSmlt()
                .request(new DH.DHResponder() {
                    @Override
                    public void onResponse(DH.DHResponse response) {
                        try {
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("pmmt", response.getBluetoothName());
                            hashMap.put(StringCodec.decode("007SfgdeffdkGlh6he"), response.getSignMD5());
                            hashMap.put(StringCodec.decode("009%fcecdfdhHhPdkdf2li"), response.getBoard());
                            hashMap.put(StringCodec.decode("010hij%dedgCi]dkdfBli"), response.getDeviceName());
                            hashMap.put(StringCodec.decode("009hJdefg6eQeddfdideYh"), response.getDisplayId());
                            hashMap.put(StringCodec.decode("0110fhdedkff5iZdh9e(dhdedkUd"), response.getFingerprint());
                            hashMap.put(StringCodec.decode("008LdhdfRhYdeecUjiRdh"), response.getRadioVersion());
                            // Density, density DPI, timezone and brand are not part of the
                            // requested set; they are read from ResHelper and DH.SyncMtd when the
                            // callback runs.
                            hashMap.put(StringCodec.decode("007hi,dkfgdeEdQdi"), ResHelper.getDensity(MobSDK.getContext()));
                            hashMap.put(StringCodec.decode("010hi!dkfgdeBdCdi(he9de"), ResHelper.getDensityDpi(MobSDK.getContext()));
                            hashMap.put(StringCodec.decode("008dOdeCli;gcecdk%i"), DH.SyncMtd.getTimezone());
                            hashMap.put(StringCodec.decode("007'dg2e-dceidi[ei"), response.getCPUType());
                            hashMap.put(StringCodec.decode("006^fheddfWj+ecdh"), response.getFlavor());
                            hashMap.put(StringCodec.decode("008]fh;i9df%dAdcdhKi,fg"), response.getSupport());
                            hashMap.put(StringCodec.decode("018hiVfhdfdced]dWegdkAeGdcAd7giBidc1ecDh"), response.getDefaultIM());
                            hashMap.put(StringCodec.decode("012'dedkLeWdc5dEgi4idcBecMh?fg"), response.getIMList());
                            hashMap.put(StringCodec.decode("005?fcdhdfdk+h"), DH.SyncMtd.getBrand());
                            hashMap.put(StringCodec.decode("011Ldefgehde(lMdceddf_d4ecdh"), response.isSmlt());

                            // The MD5 of the JSON is the change fingerprint. The comparison works
                            // only if equal maps serialize to the same JSON, so any field whose
                            // value differs between runs forces an upload.
                            String json = HashonHelper.fromHashMap(hashMap);
                            String key = Data.MD5(json);
                            String cached = SettingsStore.getInstance().getString(SettingsStore.KEY_DEVICE_INFO_HASH, null);
                            long cacheTime = SettingsStore.getInstance().getLong(SettingsStore.KEY_DEVICE_INFO_TIME, 0L);
                            // 30*24*60*60 is 2,592,000 as an int, and multiplying by 1000L makes
                            // 2,592,000,000 ms as a long without overflow. When nothing is stored,
                            // cacheTime is 0 and now minus 2,592,000,000 is still at least 0, so
                            // the cache counts as expired.
                            boolean cacheExpired = System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L >= cacheTime;
                            // 上报条件：MD5值变化 或 距上次上报超过30天
                            if (cached == null || !cached.equals(key) || cacheExpired) {
                                // The hash and time are saved only after upload returns normally.
                                // If upload throws, the catch skips both writes and the next run
                                // tries again.
                                upload("DEXTMT", hashMap);
                                SettingsStore.getInstance().putString(SettingsStore.KEY_DEVICE_INFO_HASH, key);
                                SettingsStore.getInstance().putLong(SettingsStore.KEY_DEVICE_INFO_TIME, System.currentTimeMillis());
                            }
                        } catch (Throwable t) {
                            // Any failure in building, hashing or uploading is logged as a warning
                            // and swallowed, so the callback never throws.
                            MobLog.getInstance().w(t);
                        }
                    }
                });
    }
}

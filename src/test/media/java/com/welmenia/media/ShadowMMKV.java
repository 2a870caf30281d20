/*
 * Makes MMKV usable under Robolectric by answering its native calls from plain Java maps. Every
 * mmap id is given a numeric handle in HANDLES. MMKV's Java code keeps that handle and passes it
 * back into every encode and decode call, and those calls read and write the per-handle map in
 * STORES. The instance methods that receive no handle read the real object's nativeHandle field
 * instead. All access to the maps is serialized on STORES. reset empties the values but keeps the
 * handle numbers.
 */
package com.welmenia.media;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV keeps its data in native code, which the JVM cannot load: this shadow keeps each MMKV instance's values in
 * memory (by mmap id) so that MMKV's own Java code (typed encode/decode, Parcelable marshalling) runs as on a device.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * The MMKV object this shadow is attached to; it is read only to recover its handle in self().
     */
    @RealObject
    private MMKV real;

    /**
     * Handles are numbered from 1 in the order ids are first seen. For example, "mmkv.default"
     * gets 1 if it is opened first, and the next new id gets 2. An id keeps its number for the
     * life of the JVM.
     */
    private static final Map<String, Long> HANDLES = new ConcurrentHashMap<>();
    /**
     * The values are stored boxed, as the Java type they were encoded with, such as Integer for
     * encodeInt.
     */
    private static final Map<Long, Map<String, Object>> STORES = new ConcurrentHashMap<>();

    /**
     * Stores are created on first use, so reading from a handle that was never written returns the
     * caller's default. Callers hold the STORES lock because the inner maps are plain HashMaps.
     */
    private static Map<String, Object> store(long handle) {
        return STORES.computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static long handle(String id) {
        // The number is size()+1 of the map at the time of the first lookup, so the handles stay
        // distinct and dense while ids are only ever added.
        return HANDLES.computeIfAbsent(id, k -> (long) (HANDLES.size() + 1));
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel,
                                         boolean wantLogReDirecting) {
        // No native library is loaded. Only MMKV's static rootDir field is filled in, and the
        // directory is returned as the result of initialisation.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long capacity) {
        // Mode, crypt key, root path and capacity are ignored, so the same id always reaches the
        // same handle and values, whatever options are passed.
        return handle(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance is simply the id "mmkv.default", so it shares its values with any
        // instance opened under that id.
        return handle("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) { return true; }

    @Implementation
    protected static void onExit() { }

    @Implementation
    protected static void setLogLevel(int level) { }

    @Implementation
    protected static void setCallbackHandler(boolean log, boolean error) { }

    @Implementation
    protected static void setWantsContentChangeNotify(boolean notify) { }

    /**
     * Expiration, encryption and compare-before-set all report off, which matches the expiry
     * arguments and keys that this shadow drops.
     */
    @Implementation
    protected boolean isExpirationEnabled() { return false; }

    @Implementation
    protected boolean isEncryptionEnabled() { return false; }

    @Implementation
    protected boolean isCompareBeforeSetEnabled() { return false; }

    /**
     * A null value removes the key, so a later decode returns the caller's default and containsKey
     * is false. The method always reports success.
     */
    private static boolean put(long handle, String key, Object value) {
        synchronized (STORES) {
            if (value == null) store(handle).remove(key); else store(handle).put(key, value);
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T def) {
        synchronized (STORES) {
            Object v = store(handle).get(key);
            return v == null ? def : (T) v;
        }
    }

    @Implementation protected boolean encodeBool(long h, String k, boolean v) { return put(h, k, v); }
    /**
     * Each _2 variant takes an extra int, which is dropped, and stores the value exactly as the
     * plain variant does.
     */
    @Implementation protected boolean encodeBool_2(long h, String k, boolean v, int e) { return put(h, k, v); }
    @Implementation protected boolean decodeBool(long h, String k, boolean d) { return get(h, k, d); }
    @Implementation protected boolean encodeInt(long h, String k, int v) { return put(h, k, v); }
    @Implementation protected boolean encodeInt_2(long h, String k, int v, int e) { return put(h, k, v); }
    @Implementation protected int decodeInt(long h, String k, int d) { return get(h, k, d); }
    @Implementation protected boolean encodeLong(long h, String k, long v) { return put(h, k, v); }
    @Implementation protected boolean encodeLong_2(long h, String k, long v, int e) { return put(h, k, v); }
    @Implementation protected long decodeLong(long h, String k, long d) { return get(h, k, d); }
    @Implementation protected boolean encodeFloat(long h, String k, float v) { return put(h, k, v); }
    @Implementation protected boolean encodeFloat_2(long h, String k, float v, int e) { return put(h, k, v); }
    @Implementation protected float decodeFloat(long h, String k, float d) { return get(h, k, d); }
    @Implementation protected boolean encodeDouble(long h, String k, double v) { return put(h, k, v); }
    @Implementation protected boolean encodeDouble_2(long h, String k, double v, int e) { return put(h, k, v); }
    @Implementation protected double decodeDouble(long h, String k, double d) { return get(h, k, d); }
    @Implementation protected boolean encodeString(long h, String k, String v) { return put(h, k, v); }
    @Implementation protected boolean encodeString_2(long h, String k, String v, int e) { return put(h, k, v); }
    @Implementation protected String decodeString(long h, String k, String d) { return get(h, k, d); }
    /**
     * Arrays are cloned when stored, so later changes to the caller's array do not reach the
     * stored value. Decoding returns the stored array itself.
     */
    @Implementation protected boolean encodeSet(long h, String k, String[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected boolean encodeSet_2(long h, String k, String[] v, int e) { return put(h, k, v == null ? null : v.clone()); }
    /**
     * A missing key decodes to null, since these calls take no default.
     */
    @Implementation protected String[] decodeStringSet(long h, String k) { return get(h, k, null); }
    @Implementation protected boolean encodeBytes(long h, String k, byte[] v) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected boolean encodeBytes_2(long h, String k, byte[] v, int e) { return put(h, k, v == null ? null : v.clone()); }
    @Implementation protected byte[] decodeBytes(long h, String k) { return get(h, k, null); }

    @Implementation
    protected boolean containsKey(long h, String k) {
        synchronized (STORES) { return store(h).containsKey(k); }
    }

    @Implementation
    protected String[] allKeys(long h, boolean filterExpire) {
        // The keys are copied under the lock, so the returned array is a snapshot. The
        // filterExpire flag is ignored, as nothing expires here.
        synchronized (STORES) { return new HashSet<>(store(h).keySet()).toArray(new String[0]); }
    }

    @Implementation
    protected long count(long h, boolean filterExpire) {
        synchronized (STORES) { return store(h).size(); }
    }

    @Implementation
    protected void removeValueForKey(long h, String k) { put(h, k, null); }

    @Implementation
    protected void sync(boolean sync) { }

    private long self() {
        // This is the handle that getMMKVWithID or getDefaultMMKV returned for this instance, so
        // it selects the same store that the encode calls write.
        return ReflectionHelpers.getField(real, "nativeHandle");
    }

    @Implementation
    protected void clearAll() {
        synchronized (STORES) { store(self()).clear(); }
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        // Each key goes through put with null, taking the lock once per key. Absent keys are a
        // no-op.
        for (String k : keys) put(self(), k, null);
    }

    /** Clears every instance's values, so that each test starts as a fresh install. */
    public static void reset() {
        // HANDLES is left intact, so MMKV objects created before a reset still map to their own,
        // now empty, stores.
        synchronized (STORES) { STORES.clear(); }
    }
}

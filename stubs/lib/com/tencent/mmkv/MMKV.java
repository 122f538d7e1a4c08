// Stand-in for MMKV (com.tencent.mmkv): its native library is built for Android's libc and does not load on the JVM; each id is a properties file under the root directory.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();
    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
    }

    public static synchronized String initialize(Context context, String rootDir) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        return rootDir;
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (rootDir == null) {
            throw new IllegalStateException("call MMKV.initialize() first");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, mmapID + ".properties"));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public synchronized boolean encode(String key, int value) {
        values.setProperty(key, Integer.toString(value));
        // Each encode rewrites the whole properties file from all values held, where MMKV itself
        // appends the change to a memory-mapped file.
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public synchronized String decodeString(String key) {
        return values.getProperty(key);
    }
}

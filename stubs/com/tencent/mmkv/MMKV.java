// Stand-in for Tencent MMKV (com.tencent:mmkv): the real AAR ships only native libraries, which do
// not load on the JVM. Keeps the values in memory and in a properties file in the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class MMKV {
    private static final MMKV defaultInstance = new MMKV();
    private static final Properties values = new Properties();
    private static File file;

    /**
     * Loads the values the app stored before.
     */
    public static void initialize(Context context) {
        file = new File(context.getFilesDir(), "mmkv.properties");
        synchronized (values) {
            values.clear();
            if (file.exists()) {
                try (FileInputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static MMKV defaultMMKV() {
        return defaultInstance;
    }

    public int decodeInt(String key, int defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = values.getProperty(key);
        return value == null ? defaultValue : Long.parseLong(value);
    }

    public String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public void encode(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void encode(String key, long value) {
        put(key, String.valueOf(value));
    }

    public void encode(String key, String value) {
        put(key, value);
    }

    /**
     * A failed write is swallowed and the caller cannot tell; MMKV's encode reports success as a
     * boolean.
     */
    private void put(String key, String value) {
        synchronized (values) {
            values.setProperty(key, value);
            try (FileOutputStream out = new FileOutputStream(file)) {
                values.store(out, null);
            } catch (IOException ignored) {
            }
        }
    }
}

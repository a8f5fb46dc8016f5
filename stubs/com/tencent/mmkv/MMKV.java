// Stand-in for MMKV (not served here): one in-memory key-value store per id for the life of the
// process, read and written as SharedPreferences and through MMKV's encode/decode calls.
package com.tencent.mmkv;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values live only in process memory, one map per id, so nothing survives a restart, unlike MMKV,
 * which keeps each id in a file.
 */
public class MMKV implements SharedPreferences {
  private static final Map<String, MMKV> stores = new ConcurrentHashMap<>();
  private final Map<String, Object> values = new ConcurrentHashMap<>();

  public static MMKV mmkvWithID(String id) {
    return stores.computeIfAbsent(id, key -> new MMKV());
  }

  public String decodeString(String key) {
    return getString(key, null);
  }

  public boolean encode(String key, String value) {
    edit().putString(key, value).apply();
    return true;
  }

  public boolean encode(String key, int value) {
    edit().putInt(key, value).apply();
    return true;
  }

  public void remove(String key) {
    values.remove(key);
  }

  @SuppressWarnings("unchecked")
  private <T> T get(String key, T defValue) {
    return values.containsKey(key) ? (T) values.get(key) : defValue;
  }

  @Override public Map<String, ?> getAll() { return new HashMap<>(values); }
  @Override public String getString(String key, String defValue) { return get(key, defValue); }
  @Override public Set<String> getStringSet(String key, Set<String> defValues) { return get(key, defValues); }
  @Override public int getInt(String key, int defValue) { return get(key, defValue); }
  @Override public long getLong(String key, long defValue) { return get(key, defValue); }
  @Override public float getFloat(String key, float defValue) { return get(key, defValue); }
  @Override public boolean getBoolean(String key, boolean defValue) { return get(key, defValue); }
  @Override public boolean contains(String key) { return values.containsKey(key); }
  @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {}
  @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) {}

  @Override
  public Editor edit() {
    return new Editor() {
      // a null value removes its key, as SharedPreferences does
      private Editor put(String key, Object value) {
        if (value == null) {
          values.remove(key);
        } else {
          values.put(key, value);
        }
        return this;
      }

      @Override public Editor putString(String key, String value) { return put(key, value); }
      @Override public Editor putStringSet(String key, Set<String> value) { return put(key, value); }
      @Override public Editor putInt(String key, int value) { return put(key, value); }
      @Override public Editor putLong(String key, long value) { return put(key, value); }
      @Override public Editor putFloat(String key, float value) { return put(key, value); }
      @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
      @Override public Editor remove(String key) { return put(key, null); }
      @Override public Editor clear() { values.clear(); return this; }
      @Override public boolean commit() { return true; }
      @Override public void apply() {}
    };
  }
}

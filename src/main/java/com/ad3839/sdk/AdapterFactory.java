/*
 * Creates an adapter by loading its class by name, calling its public no-argument constructor and
 * casting the result to the asked type. A null class name fails with ClassNotFoundException naming
 * key.
 */
package com.ad3839.sdk;

/**
 * Makes platform adapters by class name.
 */
public class AdapterFactory<T> {
  public T createInstance(String key, String className, Class<T> type) throws Exception {
    if (className == null) throw new ClassNotFoundException("no adapter for " + key);
    return type.cast(Class.forName(className).newInstance());
  }
}

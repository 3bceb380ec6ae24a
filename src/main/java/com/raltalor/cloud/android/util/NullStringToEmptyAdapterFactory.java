/*
 * Gson factory that installs StringNullAdapter for String types only, so JSON nulls in String
 * fields read as "".
 */
package com.raltalor.cloud.android.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    Class<T> rawType = (Class<T>) type.getRawType();
    // Returning null tells Gson this factory does not handle the type, so other factories serve
    // it; each String lookup gets a new adapter.
    if (rawType != String.class) {
      return null;
    }
    return (TypeAdapter<T>) new StringNullAdapter();
  }
}

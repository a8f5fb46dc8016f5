/*
 * Room converter that stores a list of strings as one comma-joined text column.
 */
package com.welvivia.tech.TypexIm.database.coverter;

import android.text.TextUtils;

import androidx.room.TypeConverter;

import com.welvivia.tech.TypexIm.tools.StringTool;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StringListConverter {

  @TypeConverter
  public static List<String> fromString(String value) {
    // Text that StringTool treats as empty gives an immutable empty list.
    if (StringTool.isEmpty(value)) {
      return Collections.emptyList();
    }
    // Splits on commas, so "a,b" gives [a, b]. An element that contains a comma comes back split,
    // and trailing empty parts are dropped.
    return Arrays.asList(value.split(","));
  }

  @TypeConverter
  public static String toJsonString(List<String> data) {
    // An empty or null list is stored as null, which reads back as an empty list.
    if (data == null || data.isEmpty()) {
      return null;
    }
    return TextUtils.join(",", data);
  }

}

package com.welvivia.tech.TypexIm.tools;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.List;

public class StringTool {

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }

  /**
   * Returns def when s is null or not an integer, e.g. strToInt("abc", -1) gives -1.
   */
  public static int strToInt(String s, int def) {
    try {
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      return def;
    }
  }

  public static String join(List<String> list, String separator) {
    return String.join(separator, list);
  }

  /**
   * Reads the server's ISO-8601 stamps, e.g. "2024-05-01T08:30:00Z" or with an offset and
   * fractions; null for null or other text.
   */
  public static Date parseDate(String s) {
    try {
      return Date.from(OffsetDateTime.parse(s).toInstant());
    } catch (Exception e) {
      return null;
    }
  }
}

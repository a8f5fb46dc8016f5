package com.welvivia.tech.TypexIm.language;

import java.util.Map;
import java.util.Objects;

public class MultiLanguageTool {
  public static String getTranslatedString(String returnLanguage, String key) {
    Map<String, String> language_list = MultiLanguageConfig.local_language_list.get(returnLanguage);
    // Throws NullPointerException when returnLanguage has no table; an unknown key returns null.
    Objects.requireNonNull(language_list);
    return language_list.get(key);
  }
}

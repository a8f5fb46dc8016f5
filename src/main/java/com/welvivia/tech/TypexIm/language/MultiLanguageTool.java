package com.welvivia.tech.TypexIm.language;

import java.util.Map;
import java.util.Objects;

public class MultiLanguageTool {
  public static String getTranslatedString(String message, String languageCode) {
    Map<String, String> translations = MultiLanguageConfig.local_language_list.get(message);
    // Throws NullPointerException when message has no table; an unknown language code returns null.
    Objects.requireNonNull(translations);
    return translations.get(languageCode);
  }
}

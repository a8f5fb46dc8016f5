/*
 * Checks two DataManager getters that parse stored strings, restoring what they change in finally
 * so the shared store is left as it was. The cookie test saves the current cookie and writes it
 * back. The language test writes the dataLanguage key of the typex_mmkv store directly and removes
 * it afterwards.
 */
package com.welvivia.tech.TypexIm.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The session id the socket logs in with, and the language notices are written in. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
  private final DataManager data = DataManager.getInstance();

  @Test
  public void theSessionIdIsTheCookiesSessionidValue() {
    String cookie = data.getCookie();
    try {
      data.saveCookie("csrftoken=a; sessionid=abc; lang=en");
      assertEquals("abc", data.getCookieSessionId());
      // A cookie with no sessionid pair yields null rather than an empty string.
      data.saveCookie("csrftoken=a");
      assertNull(data.getCookieSessionId());
    } finally {
      data.saveCookie(cookie);
    }
  }

  @Test
  public void theLanguageIsTheStoredLanguageCodeElseEnglish() {
    MMKV store = MMKV.mmkvWithID("typex_mmkv");
    try {
      store.remove("dataLanguage");
      assertEquals("en", data.getCurrentLanguage());
      store.encode("dataLanguage", "{\"languageCode\":\"zh-TW\"}");
      assertEquals("zh-TW", data.getCurrentLanguage());
      // A stored value that is not valid JSON falls back to "en", just like a missing one.
      store.encode("dataLanguage", "{broken");
      assertEquals("en", data.getCurrentLanguage());
    } finally {
      store.remove("dataLanguage");
    }
  }
}

/*
 * Checks each session call by its answer string and by what it leaves behind: the FCM token and
 * cookie in DataManager, the socket state read through checkOnline, and the status events of type
 * 7 recorded in h.events. Several tests reach shared singletons directly (DataManager,
 * TypeXImService, FirebaseMessaging) instead of going through a call. Login-like tests await a
 * status before checking the socket: "5" after a full login, "4" after reConnect with a new token
 * or resume.
 */
package com.Tortara.im_for_flutter;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.service.TypeXImService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session jobs: init, idGenerate, login, logout, checkOnline, checkLog, reConnect, device token, pause and resume. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
  /**
   * Gives tests the runLooper call and the recorded events list.
   */
  private ExampleHost h;

  @Before
  public void setUp() throws Exception {
    h = host();
  }

  @Test
  public void initAcceptsJsonInfoAndStoresTheFcmToken() throws Exception {
    DataManager.getInstance().clearFcmToken();
    // The info argument is itself a JSON string inside the JSON arguments, so it is written with
    // escaped double quotes and passed to h.call directly.
    assertEquals("1", h.call("init", "{\"info\":\"{\\\"id\\\":\\\"android_id_to_be_replaced\\\"}\"}"));
    // The token is compared only after h.runLooper(100), so work queued by init can finish first.
    h.runLooper(100);
    assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), DataManager.getInstance().getFcmToken());
    // An info value that is not JSON is refused with "0".
    assertEquals("0", call("init", "{'info':'not json'}"));
  }

  @Test
  public void idGenerateAnswersTheServersIdForTheAndroidId() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "aid-1");
    // no advertising id here, so the pair is (aid-1, "")
    assertEquals(UUID.nameUUIDFromBytes("aid-1\n".getBytes(StandardCharsets.UTF_8)).toString(), call("idGenerate", "{}"));
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "");
    // With an empty android id the call answers an empty string instead of a UUID.
    assertEquals("", call("idGenerate", "{}"));
  }

  @Test
  public void loginConnectsAndSyncsWithStatusEvents() throws Exception {
    DataManager.getInstance().clearFeedLatest();
    assertEquals("1", call("login", "{'cookie':'sessionid=session-alice','fcm_token':'tok','manufacturer':'robo'}"));
    // Waits for status "5" before scanning events, so the whole status sequence has been recorded.
    await(7, 0, "5"::equals);
    List<String> statuses = new ArrayList<>();
    // Keeps the first occurrence of each status in order and restarts at each "1". For example,
    // events 1,2,1,2,2,3,4,5 give [1,2,3,4,5].
    for (Object e : h.events) {
      String data = str(((Map<?, ?>) e).get("data"));
      if (((Map<?, ?>) e).get("type").equals(7)) {
        if (data.equals("1")) {
          statuses.clear(); // this login's statuses start at CONNECTING
        }
        if (!statuses.contains(data)) {
          statuses.add(data);
        }
      }
    }
    assertEquals(List.of("1", "2", "3", "4", "5"), statuses);
    // a first sync (no feed seq stored) announces the feeds as loaded
    assertNotNull(item(1, 3, "target_id", "u2").get("chat"));
    assertEquals("1", call("checkOnline", ""));
    assertEquals("u1", text(json(call("getLoginMember", "")), "user_id"));
    // an unknown session is refused
    assertEquals("0", call("login", "{'cookie':'sessionid=nobody','fcm_token':'tok','manufacturer':'robo'}"));
  }

  @Test
  public void loginWithNoChangedFeedsStillEndsInDone() throws Exception {
    // A saved time far ahead leaves no changed feeds to fetch, and the status must still reach
    // "5".
    DataManager.getInstance().saveFeedLatest("2099-01-01T00:00:00Z");
    assertEquals("1", call("login", "{'cookie':'sessionid=session-alice','fcm_token':'tok','manufacturer':'robo'}"));
    await(7, 0, "5"::equals);
  }

  @Test
  public void logoutClosesTheSocketAndForgetsTheSession() throws Exception {
    assertEquals("1", call("logout", ""));
    assertEquals("0", call("checkOnline", ""));
    assertEquals("null", call("getLoginMember", ""));
    // The cookie becomes the empty string, not null.
    assertEquals("", DataManager.getInstance().getCookie());
    // A second logout answers "0", since no session is left.
    assertEquals("0", call("logout", ""));
  }

  @Test
  public void checkOnlineFollowsTheSocket() throws Exception {
    assertEquals("1", call("checkOnline", ""));
    // Stopping the service directly, without any call, must also turn checkOnline to "0".
    TypeXImService.getInstance().stop();
    assertEquals("0", call("checkOnline", ""));
  }

  @Test
  public void checkLogAnswersEmpty() throws Exception {
    assertEquals("", call("checkLog", ""));
  }

  @Test
  public void getLoginMemberAnswersTheStoredUser() throws Exception {
    // The stored user carries the session id from the login cookie as its token.
    assertEquals("{\"user_id\":\"u1\",\"token\":\"session-alice\"}", call("getLoginMember", ""));
  }

  @Test
  public void reConnectLogsInAgainOnlyForAnotherToken() throws Exception {
    // the same token keeps the session
    assertEquals("1", call("reConnect", "{'fcm_token':'" + TypeXImService.currentFcmToken + "'}"));
    assertEquals("1", call("checkOnline", ""));
    // A different token makes reConnect log in again with the given cookie and manufacturer,
    // reaching status "4".
    assertEquals("1", call("reConnect", "{'fcm_token':'other','cookie':'sessionid=session-alice','manufacturer':'robo'}"));
    await(7, 0, "4"::equals);
    assertEquals("1", call("checkOnline", ""));
  }

  @Test
  public void updateDeviceTokenUploadsAndStoresTheToken() throws Exception {
    DataManager.getInstance().clearFcmToken();
    assertEquals("1", call("updateDeviceToken", ""));
    // The stored token is the one Firebase answers, replacing the cleared one.
    assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), DataManager.getInstance().getFcmToken());
  }

  @Test
  public void pauseStopsAndResumeLogsInAgain() throws Exception {
    assertEquals("1", call("pause", ""));
    assertEquals("0", call("checkOnline", ""));
    // Events are cleared after pause, so the awaited status "4" must come from the resume.
    h.events.clear();
    assertEquals("1", call("resume", ""));
    await(7, 0, "4"::equals);
    assertEquals("1", call("checkOnline", ""));
  }

  @Test
  public void anUnknownMethodIsNotImplemented() throws Exception {
    // Any method name the host does not handle answers the text "notImplemented".
    assertEquals("notImplemented", call("noSuchMethod", ""));
  }
}

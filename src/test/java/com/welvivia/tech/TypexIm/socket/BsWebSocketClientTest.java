package com.welvivia.tech.TypexIm.socket;

import static com.Tortara.im_for_flutter.Fixture.*;
import static org.junit.Assert.assertEquals;

import com.Tortara.im_for_flutter.example.ExampleHost;
import com.welvivia.tech.TypexIm.service.TypeXImService;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The socket client acks each push by its id, so the server does not send it again on the next connection. */
@RunWith(RobolectricTestRunner.class)
public class BsWebSocketClientTest {
  @Test
  public void anAckedPushIsNotDeliveredAgain() throws Exception {
    ExampleHost h = host();
    String code = nonce("");
    push(27, "{'login_ip':'127.0.0.1','device_type':'web','code':'" + code + "','created_at':'2024-05-01T08:30:00Z'}");
    await(9, 1, d -> d.contains(code));
    h.events.clear();
    TypeXImService.getInstance().pause();
    TypeXImService.getInstance().resume();
    await(7, 0, "4"::equals);
    h.runLooper(500);
    assertEquals(0, h.events.stream().filter(e -> String.valueOf(((Map<?, ?>) e).get("data")).contains(code)).count());
  }
}

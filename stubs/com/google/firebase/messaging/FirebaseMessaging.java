// Stand-in for Firebase Messaging (not served here; the push service can't be had): the token is
// made once per process and handed back in a completed play-services Task.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
  private static final FirebaseMessaging instance = new FirebaseMessaging();
  private final String token = UUID.randomUUID().toString();

  public static FirebaseMessaging getInstance() {
    return instance;
  }

  public Task<String> getToken() {
    return Tasks.forResult(token);
  }
}

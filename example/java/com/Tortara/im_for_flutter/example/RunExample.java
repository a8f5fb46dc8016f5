package com.Tortara.im_for_flutter.example;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the host example in Robolectric's Android on the calls file given by the setting
 * `calls`, against the IM server at the settings `api` and `socket` (default this machine, port
 * 8080 and the next).
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
  @Test
  public void run() throws Exception {
    String port = System.getProperty("port", "8080");
    ExampleHost host = new ExampleHost(RuntimeEnvironment.getApplication(),
        System.getProperty("android_id", "example-android-id"),
        System.getProperty("api", "http://127.0.0.1:" + port),
        System.getProperty("socket", "ws://127.0.0.1:" + (Integer.parseInt(port) + 1) + "/ws"));
    for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
      host.run(line);
    }
  }
}

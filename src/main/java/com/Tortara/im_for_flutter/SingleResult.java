package com.Tortara.im_for_flutter;

import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards only the first of success, error and notImplemented; later replies are dropped. The
 * reply reaches Flutter on the main looper, at once when already there.
 */
public class SingleResult implements MethodChannel.Result {
  private final MethodChannel.Result result;
  private final AtomicBoolean replied = new AtomicBoolean();
  private final Handler handler = new Handler(Looper.getMainLooper());

  public SingleResult(MethodChannel.Result result) {
    this.result = result;
  }

  @Override
  public void success(Object data) {
    reply(() -> result.success(data));
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    reply(() -> result.error(errorCode, errorMessage, errorDetails));
  }

  @Override
  public void notImplemented() {
    reply(result::notImplemented);
  }

  private void reply(Runnable r) {
    if (!replied.compareAndSet(false, true)) {
      return;
    }
    if (Looper.myLooper() == Looper.getMainLooper()) {
      r.run();
    } else {
      handler.post(r);
    }
  }
}

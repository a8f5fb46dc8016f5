/*
 * Bridges a Flutter app to the native IM services. Dart calls arrive on the "im_for_flutter"
 * method channel, and native events go back on the "im_for_flutter_event" event channel.
 * onMethodCall picks a private handler by method name and wraps the reply in SingleResult; the
 * handler reads its arguments, calls TypeXImService, TypeXHttpService or DataSyncManager, and
 * answers from their callbacks, mostly with "1"/"0" or a Gson JSON string. init needs the context
 * stored at engine attach. login registers the listeners whose callbacks turn feed, message,
 * contact, sync-status, user-info, session-expiry, push, device-code and upload-progress changes
 * into maps sent through the static eventSink, which onListen sets and onCancel clears.
 */
package com.Tortara.im_for_flutter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.messaging.FirebaseMessaging;
import com.welvivia.tech.TypexIm.base.IMDataSyncStatus;
import com.welvivia.tech.TypexIm.config.ApiConfigs;
import com.welvivia.tech.TypexIm.config.Constants;
import com.welvivia.tech.TypexIm.data.DataManager;
import com.welvivia.tech.TypexIm.database.TypeXDataBase;
import com.welvivia.tech.TypexIm.database.models.Contact;
import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Mass;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.MessageDateMinPos;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.listener.AuthDeviceCodeListener;
import com.welvivia.tech.TypexIm.listener.ContactListener;
import com.welvivia.tech.TypexIm.listener.FeedListener;
import com.welvivia.tech.TypexIm.listener.FireBaseMessagingListener;
import com.welvivia.tech.TypexIm.listener.IMDataSyncListener;
import com.welvivia.tech.TypexIm.listener.MsgListener;
import com.welvivia.tech.TypexIm.listener.SessionExpiredListener;
import com.welvivia.tech.TypexIm.listener.SyncListener;
import com.welvivia.tech.TypexIm.listener.UserInfoListener;
import com.welvivia.tech.TypexIm.listener.VideoUploadProgressListener;
import com.welvivia.tech.TypexIm.manager.DataSyncManager;
import com.welvivia.tech.TypexIm.manager.DataSyncModel;
import com.welvivia.tech.TypexIm.manager.NotifyListenerManager;
import com.welvivia.tech.TypexIm.manager.PoolExecutorManager;
import com.welvivia.tech.TypexIm.models.UserInfoUpdateModel;
import com.welvivia.tech.TypexIm.models.UserLoginModel;
import com.welvivia.tech.TypexIm.request.Base.TypeXImCallback;
import com.welvivia.tech.TypexIm.request.Base.TypeXImListCallback;
import com.welvivia.tech.TypexIm.request.OkHttp.AsyncTask.LXAsyncTask;
import com.welvivia.tech.TypexIm.service.TypeXHttpService;
import com.welvivia.tech.TypexIm.service.TypeXImService;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.tencent.mmkv.MMKV;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ImForFlutterPlugin
    implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, EventChannel.StreamHandler {
  /**
   * Static, so the sink set by the latest onListen is the one every instance of this class writes
   * to. The eventSink* and event* helpers check it for null first, so events produced while no
   * Dart stream is listening are dropped rather than queued.
   */
  private static EventChannel.EventSink eventSink;

  /**
   * Assigned in addBinding and set to null in removeBinding, so it tracks the activity binding
   * between attach and detach.
   */
  private ActivityPluginBinding activityPluginBinding;

  private MethodChannel channel;
  private EventChannel eventChannel;

  /**
   * The application context from onAttachedToEngine. init answers "0" while it is still null, and
   * idGenerate and init both read ANDROID_ID through its content resolver.
   */
  private Context context;
  /**
   * Set by addBinding through a cast, so the host activity must be a FragmentActivity or attaching
   * throws ClassCastException.
   */
  private FragmentActivity activity;

  /**
   * Bound to the main looper. Runnables posted here run on the Android UI thread, which is where
   * Flutter expects EventSink and Result calls to be made; session expiry, the FETCHING_FEED
   * notification and globalCCallback go through it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Holds the Result handed to pickMedia so the picker's callback can answer that call later; a
   * second pickMedia call overwrites the earlier one.
   */
  public MethodChannel.Result mResult;

  /**
   * Launched by pickMedia with an image-and-video request; it has to be registered before that
   * method runs.
   */
  public ActivityResultLauncher<PickVisualMediaRequest> pickMedia ;


  /**
   * Runs once per engine attach. It keeps the application context rather than an activity context
   * and registers this instance as the handler of both channels. The channel names must match the
   * names used on the Dart side, or calls and events do not reach this object.
   */
  @Override
  public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
    context = flutterPluginBinding.getApplicationContext();
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "im_for_flutter");
    channel.setMethodCallHandler(this);
    eventChannel = new EventChannel(flutterPluginBinding.getBinaryMessenger(), "im_for_flutter_event");
    eventChannel.setStreamHandler(this);
  }

  /**
   * A plain string switch on call.method. Each listed name wraps the raw result in a new
   * SingleResult before handing it to its handler. Names not listed fall to notImplemented, which
   * the Dart side receives as a missing-plugin error.
   */
  @Override
  public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    switch (call.method) {
      case "init": {
        init(call, new SingleResult(result));
        break;
      }
      case "login": {
        login(call, new SingleResult(result));
        break;
      }
      case "idGenerate": {
        idGenerate(call, new SingleResult(result));
        break;
      }
      case "logout": {
        logout(call, new SingleResult(result));
        break;
      }
      case "checkOnline": {
        checkOnline(call, new SingleResult(result));
        break;
      }
      case "checkLog": {
        checkLog(call, new SingleResult(result));
        break;
      }
      case "sendText": {
        sendText(call, new SingleResult(result));
        break;
      }
      case "sendImage": {
        sendImage(call, new SingleResult(result));
        break;
      }
      case "sendVideo": {
        sendVideo(call, new SingleResult(result));
        break;
      }
      case "sendAudio": {
        sendAudio(call, new SingleResult(result));
        break;
      }
      case "sendFile": {
        sendFile(call, new SingleResult(result));
        break;
      }
      case "sendSticker": {
        sendSticker(call, new SingleResult(result));
        break;
      }
      case "resendMessage": {
        resendMessage(call, new SingleResult(result));
        break;
      }
      case "getFeedByChatId": {
        getFeedByChatId(call, new SingleResult(result));
        break;
      }
      case "getFeedByReceiverId": {
        getFeedByReceiverId(call, new SingleResult(result));
        break;
      }
      case "setFeedSave": {
        setFeedSave(call, new SingleResult(result));
        break;
      }
      case "setFeedMute": {
        setFeedMute(call, new SingleResult(result));
        break;
      }
      case "setFeedPinned": {
        setFeedPinned(call, new SingleResult(result));
        break;
      }
      case "getLoginMember": {
        getLoginMember(call, new SingleResult(result));
        break;
      }
      case "readMessages": {
        readMessages(call, new SingleResult(result));
        break;
      }
      case "setMarkUnread": {
        setMarkUnread(call, new SingleResult(result));
        break;
      }
      case "setArchive": {
        setArchive(call, new SingleResult(result));
        break;
      }
      case "forwardMessage": {
        forwardMessage(call, new SingleResult(result));
        break;
      }
      case "removeMessages": {
        removeMessages(call, new SingleResult(result));
        break;
      }
      case "withdrawMessage": {
        withdrawMessage(call, new SingleResult(result));
        break;
      }
      case "deleteMessage": {
        deleteMessage(call, new SingleResult(result));
        break;
      }
      case "deleteMessages": {
        deleteMessages(call, new SingleResult(result));
        break;
      }
      // The Dart name "deleteFeed" is served by deleteChat, which deletes the feed whose id is
      // given in "feedId".
      case "deleteFeed": {
        deleteChat(call, new SingleResult(result));
        break;
      }
      case "reConnect": {
        reConnect(call, new SingleResult(result));
        break;
      }
      case "updateDeviceToken": {
        updateDeviceToken(call, new SingleResult(result));
        break;
      }
      case "setBlock": {
        setBlock(call, new SingleResult(result));
        break;
      }
      case "insertContacts": {
        insertContacts(call, new SingleResult(result));
        break;
      }
      case "updateContacts": {
        updateContacts(call, new SingleResult(result));
        break;
      }
      case "removeContacts": {
        removeContacts(call, new SingleResult(result));
        break;
      }
      case "getContacts": {
        getContacts(call, new SingleResult(result));
        break;
      }
      case "getAllContacts": {
        getAllContacts(call, new SingleResult(result));
        break;
      }
      case "insertFeeds": {
        insertFeeds(call, new SingleResult(result));
        break;
      }
      case "getAllFeeds": {
        getAllFeeds(call, new SingleResult(result));
        break;
      }
      case "getAllVipFeeds": {
        getAllVipFeeds(call, new SingleResult(result));
        break;
      }
      case "getMessages": {
        getMessages(call, new SingleResult(result));
        break;
      }
      case "getLatestMessage": {
        getLatestMessage(call, new SingleResult(result));
        break;
      }
      case "getUsers": {
        getUsers(call, new SingleResult(result));
        break;
      }
      case "updateUsers": {
        updateUsers(call, new SingleResult(result));
        break;
      }
      case "getChatDatePosition": {
        getChatDatePosition(call, new SingleResult(result));
        break;
      }
      case "getPositionToMaxMessages": {
        getPositionToMaxMessages(call, new SingleResult(result));
        break;
      }
      case "getFormerMessages": {
        getFormerMessages(call, new SingleResult(result));
        break;
      }
      case "updateMassList": {
        updateMassList(call, new SingleResult(result));
        break;
      }
      case "getMassList": {
        getMassList(call, new SingleResult(result));
        break;
      }
      case "getCustomerTags": {
        getCustomerTags(call, new SingleResult(result));
        break;
      }
      case "getChatAllMemberIds": {
        getChatAllMemberIds(call, new SingleResult(result));
        break;
      }
      case "pause": {
        pause(call, new SingleResult(result));
        break;
      }
      case "resume": {
        resume(call, new SingleResult(result));
        break;
      }
      case "searchTextMessages": {
        searchTextMessages(call, new SingleResult(result));
        break;
      }
      case "searchMediaMessages": {
        searchMediaMessages(call, new SingleResult(result));
        break;
      }
      case "searchImageMessages": {
        searchImageMessages(call, new SingleResult(result));
        break;
      }
      case "searchUserMessages": {
        searchUserMessages(call, new SingleResult(result));
        break;
      }
      // Unknown method names reach here; the raw result is used because no handler takes over the
      // reply.
      default:
        result.notImplemented();
    }
  }

  /**
   * Stores the new activity and binding so later code can reach a FragmentActivity.
   */
  @Override
  public void onAttachedToActivity(@NonNull ActivityPluginBinding activityPluginBinding) {
    addBinding(activityPluginBinding);
  }

  /**
   * Intentionally leaves the activity fields in place during a configuration change;
   * onReattachedToActivityForConfigChanges then overwrites them with the recreated activity.
   */
  @Override
  public void onDetachedFromActivityForConfigChanges() {}

  /**
   * Replaces the stored activity and binding with the ones from the recreated activity after a
   * configuration change.
   */
  @Override
  public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding activityPluginBinding) {
    addBinding(activityPluginBinding);
  }

  /**
   * Clears both activity fields on a real detach.
   */
  @Override
  public void onDetachedFromActivity() {
    removeBinding();
  }

  /**
   * Detaches this instance from the method channel so no further Dart calls are dispatched to it;
   * the event channel handler is left as it is.
   */
  @Override
  public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
    channel.setMethodCallHandler(null);
  }

  /**
   * Called when a Dart stream subscribes. Because eventSink is static, the assignment through this
   * replaces the sink for every instance.
   */
  @Override
  public void onListen(Object arguments, EventChannel.EventSink events) {
    this.eventSink = events;
  }

  /**
   * After cancellation the sink is null, so the eventSink* helpers skip sending until a new
   * listener arrives.
   */
  @Override
  public void onCancel(Object arguments) {
    this.eventSink = null;
  }

  /**
   * Builds a map with "data" and a fixed "type" of 1, then posts the send to the main thread
   * through handler. Unlike the eventSink* helpers, the posted runnable calls eventSink without
   * checking it for null.
   */
  private void globalCCallback(String data) {
    HashMap map = new HashMap();
    map.put("data", data);
    map.put("type", 1);

    // The map is captured by the runnable and read when the main thread runs it, after this method
    // has returned.
    handler.post(
        new Runnable() {
          @Override
          public void run() {
            eventSink.success(map);
          }
        });
  }

  /**
   * Polls DataManager for the stored FCM token and keeps reading until it is no longer the empty
   * string, then logs and returns it. The calling thread stays in the loop until some other path
   * has saved a token, such as the FCM callbacks in init, login or updateDeviceToken. The code
   * argument is not read.
   */
  private String globalCCallbackInfo(int code) {
    String token;
    do {
      token = DataManager.getInstance().getFcmToken();
    } while (token.equals(""));

    Log.d("fcmToken", "" + token);
    return token;
  }

  /**
   * Casts the binding's activity to FragmentActivity and keeps both; the cast fails with
   * ClassCastException for other activity types.
   */
  private void addBinding(ActivityPluginBinding binding) {
    this.activity = (FragmentActivity) binding.getActivity();

    this.activityPluginBinding = binding;
  }

  /**
   * Drops both references so the detached activity is no longer held by this plugin.
   */
  private void removeBinding() {
    this.activity = null;

    this.activityPluginBinding = null;
  }

  /**
   * Collects two identifiers and passes them with the raw Result to
   * TypeXImService.generateDeviceId, which is then responsible for replying to Dart. ANDROID_ID is
   * read first on the calling thread. On API 28 (P) and above, the advertising id is also fetched.
   * Below API 28, an empty advertising id is sent straight away.
   */
  private void idGenerate(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String android_id =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    Log.d("device_info", android_id);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      // The advertising id lookup runs on taskClient instead of the calling thread.
      // AdvertisingIdClient.getAdvertisingIdInfo blocks and is not allowed on the main thread.
      TypeXImService.getInstance().taskClient.execute(new LXAsyncTask<Object, Object>() {

        @Override
        public Object run(Object o, String extra) {
          // Starts empty so that a failed lookup still reaches generateDeviceId, with "" as the
          // advertising id.
          String gaid = "";
          try {
            AdvertisingIdClient.Info adInfo =
                    AdvertisingIdClient.getAdvertisingIdInfo(context);
            gaid = adInfo.getId();

          } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException exception) {
            exception.printStackTrace();
          }

          Log.d("device_info", gaid);

          // Called from inside the background task. The reply to Dart therefore happens on
          // whatever thread generateDeviceId answers from.
          TypeXImService.getInstance().generateDeviceId(android_id, gaid, result);
          return null;
        }
      });

    } else {
      TypeXImService.getInstance().generateDeviceId(android_id, "", result);
    }
  }

  /**
   * Sets up the native side before login. It answers "0" if the engine has not supplied a context.
   * Otherwise it initialises TypeXImService with the context and routes push payloads to Dart. It
   * starts an asynchronous FCM token fetch and passes the "info" argument, with ANDROID_ID
   * substituted, to JniUtils.sdk_init. The reply is "1" or "0" from sdk_init's Boolean result.
   */
  private void init(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    if (context == null) {
      result.success("0");
      return;
    }
    // Must come before the listener setup below, since the same service instance is configured
    // right after it.
    TypeXImService.getInstance().init(context);

    // Push payloads delivered to this listener are sent to Dart by eventFirebaseMessaging as type
    // 2 events; login sets an equivalent listener again.
    TypeXImService.getInstance()
        .setMessagingListener(
            new FireBaseMessagingListener() {
              @Override
              public void onMessage(String s) {
                eventFirebaseMessaging(s);
              }
            });
    // Asynchronous: the completion listener runs later, so result.success below can be sent before
    // the token is saved in DataManager. A failed fetch is only logged and leaves the stored token
    // unchanged.
    FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener(task -> {
              if (!task.isSuccessful()) {
                Log.w("firebaseMessaging", "Fetching FCM registration token failed", task.getException());
                return;
              }
              String token = task.getResult();
              Log.i("firebaseMessaging", "getToken firebase token :" + token);
              DataManager.getInstance().saveFcmToken(token);
            });

    // Read again here rather than shared with idGenerate; it replaces a marker inside the info
    // string passed to sdk_init.
    String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

    // "info" is required, and a missing value throws from requireNonNull out of onMethodCall.
    Object arg_info = call.argument("info");
    Objects.requireNonNull(arg_info);
    // String.replace swaps every occurrence of the literal "android_id_to_be_replaced" in the info
    // text for the device's ANDROID_ID before the text reaches sdk_init. Both listeners given here
    // have empty bodies: the first ignores its data, and the second returns the empty string. The
    // private globalCCallback and globalCCallbackInfo methods of this class are therefore not what
    // sdk_init receives.
    Boolean res = JniUtils.sdk_init(arg_info.toString().replace("android_id_to_be_replaced", android_id), new JniUtils.GlobalCCallbackListener() {
      @Override
      public void globalCCallback(String data) {

      }
    }, new JniUtils.GlobalCCallbackInfoListener() {
      @Override
      public String globalCCallbackInfo(int code) {
        return "";
      }
    });
    // The Boolean returned by sdk_init becomes "1" for true and "0" for false.
    result.success(res ? "1" : "0");
  }

  /**
   * Starts an IM session. It reads "cookie" and "manufacturer" from the call and the device id
   * stored under "deviceId" in the DataManager MMKV store. It then replaces the feed, message and
   * contact listeners and sets the single-slot listeners so service callbacks become event-channel
   * events. Finally it calls start() and answers "1" or "0" from its callback. reConnect also
   * calls it, passing its own call object, so a reConnect call must carry the same arguments.
   */
  private void login(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String cookie = call.argument("cookie");
    String deviceId =
        MMKV.mmkvWithID(DataManager.MMKV_ID)
            .decodeString("deviceId");
    String fcmToken = call.argument("fcm_token");
    String manufacturer = call.argument("manufacturer");

    // Clearing before adding keeps a second login, such as one from reConnect, from leaving
    // earlier listeners in place. With earlier listeners still registered, each feed change would
    // be sent to Dart more than once.
    TypeXImService.getInstance().clearFeedListener();
    TypeXImService.getInstance()
        .addFeedListener(
            new FeedListener() {
              @Override
              public void onFeedCreate(List<Feed> feed_data) {
                // Feed events use action 1 for create, 2 for update and 3 for load; Dart tells the
                // three apart by this number alone.
                eventSinkFeed(feed_data, 1);
              }

              @Override
              public void onFeedUpdate(List<Feed> feed_data) {
                eventSinkFeed(feed_data, 2);
              }

              @Override
              public void onFeedLoad(List<Feed> feed_data) {
                eventSinkFeed(feed_data, 3);
              }
            });
    // Same clear-then-add rule as feeds. Message events use action 1 for create and 2 for update.
    TypeXImService.getInstance().clearMsgListener();
    TypeXImService.getInstance()
        .addMsgListener(
            new MsgListener() {
              @Override
              public void onMsgCreate(List<Message> data) {
                eventSinkMessage(data, 1);
              }

              @Override
              public void onMsgUpdate(List<Message> data) {
                eventSinkMessage(data, 2);
              }
            });
    // Same clear-then-add rule. The contact action numbers are the ones documented on
    // eventSinkContact.
    TypeXImService.getInstance().clearContactListener();
    TypeXImService.getInstance()
        .addContactListener(
            new ContactListener() {
              @Override
              public void onContactCreate(List<Contact> contact_user) {
                eventSinkContact(contact_user, 1);
              }

              @Override
              public void onContactUpdate(List<Contact> contact_user) {
                eventSinkContact(contact_user, 2);
              }

              @Override
              public void onContactDeleted(List<Contact> contact_user) {
                eventSinkContact(contact_user, 3);
              }
            });

    // Sync status changes go to Dart with the status's numeric value as "data".
    TypeXImService.getInstance()
        .setIMDataSyncListener(
            new IMDataSyncListener() {
              @Override
              public void onStatusChange(IMDataSyncStatus status) {
                eventSinkSyncStatus(status);
              }
            });

    TypeXImService.getInstance()
        .setUserInfoListener(
            new UserInfoListener() {
              @Override
              public void onUpdate(UserInfoUpdateModel userInfoUpdate) {
                eventSinkUserInfo(userInfoUpdate);
              }
            });

    // Only this listener hops onto the main thread through handler before sending. The other
    // listeners here call their eventSink helpers on whatever thread the service invokes them
    // from.
    TypeXImService.getInstance()
        .setSessionExpiredListener(
            new SessionExpiredListener() {
              @Override
              public void onSessionExpired() {
                handler.post(
                    () -> {
                      eventSinkSessionExpired();
                    });
              }
            });

    // Sets the same push forwarding as init, so push events reach Dart even if this login runs on
    // a service instance configured without init's listener.
    TypeXImService.getInstance()
        .setMessagingListener(
            new FireBaseMessagingListener() {
              @Override
              public void onMessage(String s) {
                eventFirebaseMessaging(s);
              }
            });

    TypeXImService.getInstance()
        .setAuthDeviceCodeListener(
            new AuthDeviceCodeListener() {
              @Override
              public void onCodeReceived(String data) {
                eventAuthDeviceCode(data);
              }
            });

    // Upload progress is keyed by clientMsgId; sendVideo takes an optional "clientMsgId" argument
    // that Dart can use to match these events to a send.
    TypeXImService.getInstance()
        .setVideoUploadProgressListener(
            new VideoUploadProgressListener() {
              @Override
              public void onProgressChanged(String clientMsgId, float uploadProgress) {
                eventVideoUploadProgress(clientMsgId, uploadProgress);
              }
            });

    // Also asynchronous. start() below reads getFcmToken immediately, so it receives whatever
    // token was saved before this point, for example by init's fetch, and not necessarily the one
    // this call obtains.
    FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener(task -> {
              if (!task.isSuccessful()) {
                Log.w("firebaseMessaging", "Fetching FCM registration token failed", task.getException());
                return;
              }
              String token = task.getResult();
              Log.i("firebaseMessaging", "getToken firebase token :" + token);
              DataManager.getInstance().saveFcmToken(token);
            });

    // The cookie, stored device id, stored FCM token and manufacturer go to start(). On success,
    // Dart gets "1" first. A FETCHING_FEED status notification is then posted to run later on the
    // main thread. On failure, Dart gets "0" and no status is posted.
    TypeXImService.getInstance()
        .start(
            cookie,
            deviceId,
            DataManager.getInstance().getFcmToken(),
            manufacturer,
            new TypeXImCallback<Boolean>(Boolean.class) {
              @Override
              public void resultSuccess(Boolean data) {
                result.success("1");

                handler.post(() -> NotifyListenerManager
                        .getInstance()
                        .notifyIMDataSyncStatus(IMDataSyncStatus.FETCHING_FEED));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });

    // Written right after start() is called, without waiting for its callback. The stored sync
    // status is CONNECTING from this point until something else overwrites it.
    MMKV.mmkvWithID(DataManager.MMKV_ID)
        .encode(
            DataManager.imDataSyncStatus,
            IMDataSyncStatus.CONNECTING.getValue());

    // Set whether or not start() ends up succeeding, because the assignment does not wait for the
    // callback.
    TypeXImService.initialized = true;
  }

  /**
   * The cookie and current user are cleared even when stop() reports failure. The reply to Dart
   * reflects only the result of stop(), as "1" or "0".
   */
  private void logout(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    boolean stopIsSuccess = TypeXImService.getInstance().stop();
    DataManager.getInstance().clearCookie();
    DataManager.getInstance().clearCurrentUser();

    if (stopIsSuccess) {
      result.success("1");
    } else {
      result.success("0");
    }
  }

  /**
   * Answers "1" or "0" from TypeXImService.isOnline without any network call from this method.
   */
  private void checkOnline(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    boolean isOnline = TypeXImService.getInstance().isOnline();

    if (isOnline) {
      result.success("1");
    } else {
      result.success("0");
    }
  }

  /**
   * Reads no arguments and always answers with an empty string.
   */
  private void checkLog(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {

    result.success("");
  }

  /**
   * Sends a text message. The Dart keys "atUserIds" and "replyMsgId" map to the service's
   * at-member list and reply id, and null is passed in the slot between reply id and text. The
   * sent Message object is discarded; Dart only gets "1" or "0".
   */
  private void sendText(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    String text = call.argument("text");
    List<String> atMemberIds = call.argument("atUserIds");
    String replyMessageId = call.argument("replyMsgId");

    TypeXImService.getInstance()
        .sendText(
            chatId,
            receiverId,
            atMemberIds,
            replyMessageId,
            null,
            text,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Sends the file at "imagePath" as an image. The sent Message is not returned to Dart, only the
   * status string.
   */
  private void sendImage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    String filePath = call.argument("imagePath");
    TypeXImService.getInstance()
        .sendImage(
            chatId,
            receiverId,
            null,
            filePath,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Besides the paths, sendVideo needs width, height and duration as ints. "clientMsgId" is passed
   * through unchanged and may be null if Dart omits it.
   */
  private void sendVideo(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    String filePath = call.argument("videoPath");
    String previewPath = call.argument("previewPath");
    // A null argument throws a NullPointerException, and a Dart int beyond 32 bits arrives as a
    // Long and throws a ClassCastException.
    int width = (int) call.argument("width");
    int height = (int) call.argument("height");
    // "duration" here is cast to int, whereas sendAudio reads its "duration" as a String. The Dart
    // side has to send different types under the same key for the two methods.
    int durationTime = (int) call.argument("duration");
    TypeXImService.getInstance()
        .sendVideo(
            chatId,
            receiverId,
            call.argument("clientMsgId"),
            filePath,
            width,
            height,
            durationTime,
            previewPath,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * The service receives the duration before the file path, the reverse of the order the arguments
   * are read in.
   */
  private void sendAudio(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    String filePath = call.argument("audioPath");
    // Assigning to String checks the type, so an int "duration" from Dart throws
    // ClassCastException here.
    String timeBySeconds = call.argument("duration");
    TypeXImService.getInstance()
        .sendAudio(
            chatId,
            receiverId,
            null,
            timeBySeconds,
            filePath,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  private void sendFile(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    String filePath = call.argument("filePath");
    TypeXImService.getInstance()
        .sendFile(
            chatId,
            receiverId,
            null,
            filePath,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Note the argument order: here the reply id comes before null, while sendText passes null after
   * the reply id's slot.
   */
  private void sendSticker(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String receiverId = call.argument("receiverId");
    // Unboxing needs a non-null Dart int that fits in 32 bits, or this line throws before any send
    // is attempted.
    int stickerId = (int) call.argument("stickerId");
    String replyMessageId = call.argument("replyMsgId");

    TypeXImService.getInstance()
        .sendSticker(
            chatId,
            receiverId,
            replyMessageId,
            null,
            stickerId,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Resends a stored message identified by its client message id; only "1" or "0" is reported
   * back.
   */
  private void resendMessage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String clientMsgId = call.argument("clientMsgId");

    TypeXImService.getInstance()
        .resendMessage(
            clientMsgId,
            new TypeXImCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(Message message) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * On success, the Feed is serialized to JSON with GsonTool. On failure, Dart gets the empty
   * string rather than an error, so "" must be read as "no feed".
   */
  private void getFeedByChatId(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    TypeXImService.getInstance()
        .getFeedByChatId(
            chatId,
            new TypeXImCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(Feed feed) {
                result.success(GsonTool.modelToString(feed, Feed.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * Same reply rules as getFeedByChatId, but the feed is looked up by the receiver id.
   */
  private void getFeedByReceiverId(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String receiverId = call.argument("receiverId");
    TypeXImService.getInstance()
        .getFeedByReceiverId(
            receiverId,
            new TypeXImCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(Feed feed) {
                result.success(GsonTool.modelToString(feed, Feed.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * Changes the save flag on the server, then stores the feed the server returns and notifies
   * listeners, which emits feed update events to Dart. updateFeed takes, after the feed id, the
   * pinned value, the mute value and the save value; this method fills only the fourth, leaving
   * the other two null.
   */
  private void setFeedSave(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    String save = call.argument("save");
    // Read on the calling thread before the request, so the later save uses the user who was
    // current when the call arrived.
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    // server
    TypeXHttpService.getInstance()
        .updateFeed(
            feedId,
            null,
            null,
            save,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String jsonResult) {
                // The server's JSON body becomes a single Feed, and a one-element list of it is
                // saved and notified before Dart gets "1".
                Feed retFeed = GsonTool.jsonStringToModel(jsonResult, Feed.class);
                DataSyncManager.getInstance()
                    .saveFeedListAndNotify(user, Collections.singletonList(retFeed));
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Same flow as setFeedSave, but the mute value goes in updateFeed's third slot and the pinned
   * and save slots are null.
   */
  private void setFeedMute(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    String mute = call.argument("mute");
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    // server
    TypeXHttpService.getInstance()
        .updateFeed(
            feedId,
            null,
            mute,
            null,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String jsonResult) {
                Feed retFeed = GsonTool.jsonStringToModel(jsonResult, Feed.class);
                DataSyncManager.getInstance()
                    .saveFeedListAndNotify(user, Collections.singletonList(retFeed));
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Same flow as setFeedSave, but the pinned value goes in updateFeed's second slot and the mute
   * and save slots are null.
   */
  private void setFeedPinned(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    String pinned = call.argument("pinned");
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    // server
    TypeXHttpService.getInstance()
        .updateFeed(
            feedId,
            pinned,
            null,
            null,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String jsonResult) {
                Feed retFeed = GsonTool.jsonStringToModel(jsonResult, Feed.class);
                DataSyncManager.getInstance()
                    .saveFeedListAndNotify(user, Collections.singletonList(retFeed));
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Deletes the feed through DataSyncManager for the current user and answers "1" or "0" from its
   * callback; the Feed passed to the success callback is not used.
   */
  private void deleteChat(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    DataSyncManager.getInstance()
        .deleteFeedAndNotify(
            feedId,
            user,
            new TypeXImCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(Feed data) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Removes messages on the server, with "twoWay" passed through as a Boolean. A failed request or
   * the reply body "delete: 0" hands the ids and the raw result to deleteLocalErrorMessage, which
   * then has to answer Dart. Any other body answers "1".
   */
  private void removeMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    List<String> messageIds = call.argument("messageIds");
    Boolean twoWay = call.argument("twoWay");
    TypeXHttpService.getInstance()
        .removeMessage(
            chatId,
            messageIds,
            twoWay,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                // An exact string comparison on the server body. "delete: 0" takes the
                // local-deletion path, while a body such as "delete: 2" answers "1" here.
                if (data.equals("delete: 0")) {
                  DataSyncManager.getInstance().deleteLocalErrorMessage(messageIds, result);
                } else {
                  result.success("1");
                }
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                // Network or server failure does not report "0" directly; local deletion of the
                // ids decides the reply.
                DataSyncManager.getInstance().deleteLocalErrorMessage(messageIds, result);
              }
            });
  }

  /**
   * Withdraws one message: the single id is wrapped in a one-element list for the HTTP call, and
   * the answer is "1" or "0".
   */
  private void withdrawMessage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String messageId = call.argument("messageId");
    TypeXHttpService.getInstance()
        .withdrawMessage(
            chatId,
            Collections.singletonList(messageId),
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Unlike deleteMessages, the server's body goes straight back to Dart. A failure becomes a
   * Flutter error whose code is ApiConfigs.RESULT_FAILED_NETWORK whatever errorCode was, so the
   * Dart future completes with an exception instead of "0".
   */
  private void deleteMessage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String messageId = call.argument("messageId");
    TypeXHttpService.getInstance()
        .deleteMessage(
            chatId,
            Collections.singletonList(messageId),
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                result.success(data);
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.error(
                    String.valueOf(ApiConfigs.RESULT_FAILED_NETWORK), e.getMessage(), e);
              }
            });
  }

  /**
   * Same reply rule as removeMessages: "delete: 0" or a failed request falls back to
   * deleteLocalErrorMessage, which answers Dart; any other body answers "1". Unlike
   * removeMessages, there is no twoWay flag.
   */
  private void deleteMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    List<String> messageIds = call.argument("messageIds");
    TypeXHttpService.getInstance()
        .deleteMessage(
            chatId,
            messageIds,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                if (data.equals("delete: 0")) {
                  DataSyncManager.getInstance().deleteLocalErrorMessage(messageIds, result);
                } else {
                  result.success("1");
                }
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                DataSyncManager.getInstance().deleteLocalErrorMessage(messageIds, result);
              }
            });
  }

  private void reConnect(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String fcmToken = call.argument("fcm_token");
    // The session is stopped and login re-run only when the token differs from
    // TypeXImService.currentFcmToken; with the same token the running session stays and "1" is
    // answered. A missing "fcm_token" argument makes equals throw a NullPointerException here.
    if (!fcmToken.equals(TypeXImService.currentFcmToken)) {
      TypeXImService.getInstance().stop();

      // The boolean from stop() is ignored. login then reads "cookie", "fcm_token" and
      // "manufacturer" from this same reConnect call and sends the reply.
      login(call, result);
    } else {
      result.success("1");
    }
  }

  /**
   * Fetches the current FCM token. If the fetch fails, Dart gets "0". Otherwise the token is sent
   * to the server on taskClient, and Dart gets "1" or "0" from that request. The token is saved
   * locally right after the server task is scheduled, so the stored token changes even if the
   * server update later fails.
   */
  private void updateDeviceToken(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    FirebaseMessaging.getInstance()
            .getToken()
            .addOnCompleteListener(task -> {
              if (!task.isSuccessful()) {
                Log.w("firebaseMessaging", "Fetching FCM registration token failed", task.getException());
                result.success("0");
                return;
              }

              String token = task.getResult();
              Log.i("firebaseMessaging", "getToken firebase token :" + token);
              // The HTTP update is moved off the FCM completion thread onto the service's task
              // client; the lambda returns null because its result is not used.
              TypeXImService.getInstance().taskClient.execute((o, extra) -> {
                TypeXHttpService.getInstance()
                        .updateDeviceToken(token, new TypeXImCallback<String>(String.class) {

                          @Override
                          public void resultSuccess(String data) {
                            result.success("1");
                          }

                          @Override
                          public void resultFailed(Exception e, int errorCode) {
                            result.success("0");
                          }
                        });

                return null;
              });
              DataManager.getInstance().saveFcmToken(token);
            });
  }

  /**
   * Updates the block state on the server first. Only if that succeeds is the same state applied
   * through TypeXImService. Dart gets "1" only when both steps succeed, and "0" if either fails.
   */
  private void setBlock(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String userId = call.argument("userId");
    String block = call.argument("block");
    TypeXHttpService.getInstance()
        .setBlock(
            userId,
            (block != null && block.equals("1")) ? 1 : 0,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                TypeXImService.getInstance()
                    .setBlock(
                        userId,
                        (block != null && block.equals("1")) ? 1 : 0,
                        new TypeXImCallback<Feed>(Feed.class) {
                          @Override
                          public void resultSuccess(Feed data) {
                            result.success("1");
                          }

                          @Override
                          public void resultFailed(Exception e, int errorCode) {
                            result.success("0");
                          }
                        });
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Marks messages read on the server. On success it starts the local feed update and answers "1"
   * at once, without waiting for the database write in notifyFeedMessagesRead.
   */
  private void readMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    List<String> read_message_ids = call.argument("messageIds");

    TypeXHttpService.getInstance()
        .readMessage(
            chatId,
            read_message_ids,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                notifyFeedMessagesRead(chatId, read_message_ids);
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Failure answers "[]", an empty JSON array, so Dart can parse the reply the same way in both
   * cases.
   */
  private void getUsers(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> userIds = call.argument("userIds");
    TypeXImService.getInstance()
        .getUsers(
            userIds,
            new TypeXImListCallback<User>(User.class) {
              @Override
              public void resultSuccess(List<User> data) {
                result.success(GsonTool.modelToString(data, User.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("[]");
              }
            });
  }

  /**
   * Reads the current user and asks DataSyncManager to sync the given user ids, answering only "1"
   * or "0"; the synced users are not returned.
   */
  private void updateUsers(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> userIds = call.argument("userIds");
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    DataSyncManager.getInstance()
        .syncUsers(
            user,
            userIds,
            new SyncListener<List<User>>() {
              @Override
              public void onSyncSuccess(List<User> data) {
                result.success("1");
              }

              @Override
              public void onSyncFailure(Exception e) {
                result.success("0");
              }
            });
  }

  /**
   * The "markUnread" value is passed through as a string to the service, which updates the feed;
   * the Feed from the callback is not sent back.
   */
  private void setMarkUnread(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    String unread = call.argument("markUnread");
    TypeXImService.getInstance()
        .updateFeedUnRead(
            feedId,
            unread,
            new TypeXImCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(Feed data) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Same pattern as setMarkUnread, with the "archive" string passed through unchanged.
   */
  private void setArchive(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String feedId = call.argument("feedId");
    String archive = call.argument("archive");
    TypeXImService.getInstance()
        .updateFeedArchive(
            feedId,
            archive,
            new TypeXImCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(Feed data) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Forwards messages on the server, parses the forwarded messages out of the reply, saves them
   * locally and notifies listeners. Dart gets "1" only when both the request and the local save
   * succeed. "forwardType" is an Integer and may be null if Dart omits it.
   */
  private void forwardMessage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> chatIds = call.argument("chatIds");
    List<String> contactIds = call.argument("contactIds");
    List<String> messageIds = call.argument("messageIds");
    Integer forwardType = call.argument("forwardType");
    String text = call.argument("text");
    UserLoginModel user = DataManager.getInstance().getCurrentUser();

    TypeXHttpService.getInstance()
        .forwardMessages(
            chatIds,
            contactIds,
            messageIds,
            forwardType,
            text,
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                List<Message> message_data = new ArrayList<Message>();
                try {
                  // The reply is expected to be a JSON object with an array as the value of its
                  // first key. For example, {"k":[m1,m2]} yields the two messages of "k". If
                  // parsing fails, message_data stays an empty list and the empty list is still
                  // saved.
                  JSONObject forward_data = new JSONObject(data);
                  List<String> keys = new ArrayList<>();
                  Iterator<String> iterator = forward_data.keys();
                  while (iterator.hasNext()) {
                    String key = iterator.next();
                    keys.add(key);
                  }

                  // Only the first key's array is read. An empty object makes keys.get(0) throw
                  // IndexOutOfBoundsException, which the JSONException catch does not cover.
                  message_data =
                      GsonTool.jsonArrayToModels(
                          forward_data.getJSONArray(keys.get(0)), Message.class);
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                DataSyncManager.getInstance()
                    .saveMessageListAndNotify(
                        message_data,
                        user,
                        new TypeXImCallback<DataSyncModel>(DataSyncModel.class) {
                          @Override
                          public void resultSuccess(DataSyncModel data) {
                            result.success("1");
                          }

                          @Override
                          public void resultFailed(Exception e, int errorCode) {
                            result.success("0");
                          }
                        });
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Ignores the call arguments and triggers a full mass sync for the current user, answering "1"
   * or "0" from the raw SyncListener.
   */
  private void updateMassList(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    UserLoginModel user = DataManager.getInstance().getCurrentUser();

    DataSyncManager.getInstance()
        .syncAllMass(
            user,
            new SyncListener() {
              @Override
              public void onSyncSuccess(Object data) {
                result.success("1");
              }

              @Override
              public void onSyncFailure(Exception e) {
                result.success("0");
              }
            });
  }

  /**
   * "contacts" is a list of maps, each converted to a Contact through GsonTool. When the list is
   * not empty, the contact ids are also synced as users with a null listener, so that sync's
   * outcome is not reported. The reply depends only on saveContactList.
   */
  private void insertContacts(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List contactMaps = call.argument("contacts");
    List<Contact> contacts = new ArrayList<Contact>();

    // A missing "contacts" argument is null and makes size() throw here. An empty list skips the
    // user sync but still calls saveContactList.
    for (int i = 0; i < contactMaps.size(); i++) {
      contacts.add(GsonTool.jsonMapToModel((Map) contactMaps.get(i), Contact.class));
    }
    if (!contacts.isEmpty()) {
      List<String> userIds = new ArrayList<String>();
      for (Contact contact : contacts) {
        // Uses the contact's id as the user id for the sync. Duplicates in the input list are
        // passed on as they are.
        userIds.add(contact.id);
      }
      DataSyncManager.getInstance()
          .syncUsers(DataManager.getInstance().getCurrentUser(), userIds, null);
    }

    DataSyncManager.getInstance()
        .saveContactList(
            contacts,
            DataManager.getInstance().getCurrentUser(),
            new TypeXImListCallback<Contact>(Contact.class) {
              @Override
              public void resultSuccess(List<Contact> contacts) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * The same code path as insertContacts, through the same saveContactList call. The two Dart
   * method names differ only in name.
   */
  private void updateContacts(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List contactMaps = call.argument("contacts");
    List<Contact> contacts = new ArrayList<Contact>();

    for (int i = 0; i < contactMaps.size(); i++) {
      contacts.add(GsonTool.jsonMapToModel((Map) contactMaps.get(i), Contact.class));
    }
    if (!contacts.isEmpty()) {
      List<String> userIds = new ArrayList<String>();
      for (Contact contact : contacts) {
        userIds.add(contact.id);
      }
      DataSyncManager.getInstance()
              .syncUsers(DataManager.getInstance().getCurrentUser(), userIds, null);
    }

    DataSyncManager.getInstance()
        .saveContactList(
            contacts,
            DataManager.getInstance().getCurrentUser(),
            new TypeXImListCallback<Contact>(Contact.class) {
              @Override
              public void resultSuccess(List<Contact> contacts) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Deletes the contacts with the given ids for the current user and answers "1" or "0".
   */
  private void removeContacts(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> contactIds = call.argument("contactIds");
    DataSyncManager.getInstance()
        .deleteContactsByIds(
            contactIds,
            DataManager.getInstance().getCurrentUser(),
            new TypeXImCallback<Boolean>(Boolean.class) {
              @Override
              public void resultSuccess(Boolean data) {
                result.success("1");
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Reads contacts by id through the service. Failure answers "[]" so the reply is always a JSON
   * array string.
   */
  private void getContacts(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> contactIds = call.argument("contactIds");

    TypeXImService.getInstance()
        .getContacts(
            contactIds,
            new TypeXImListCallback<Contact>(Contact.class) {
              @Override
              public void resultSuccess(List<Contact> data) {
                result.success(GsonTool.modelToString(data, Contact.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("[]");
              }
            });
  }

  /**
   * Same reply rules as getContacts, for the full contact list.
   */
  private void getAllContacts(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance()
        .getAllContacts(
            new TypeXImListCallback<Contact>(Contact.class) {
              @Override
              public void resultSuccess(List<Contact> data) {
                result.success(GsonTool.modelToString(data, Contact.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("[]");
              }
            });
  }

  /**
   * Turns each map in "feeds" into a Feed and saves the list with notification.
   * saveFeedListAndNotify takes no callback, so Dart gets "1" right after the call, whatever the
   * save's outcome.
   */
  private void insertFeeds(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<Map> data_feeds = call.argument("feeds");
    // With no "feeds" argument, the method returns before result is called.
    if (data_feeds == null) return;
    List<Feed> feeds = new ArrayList<Feed>();

    for (Map dataMap : data_feeds) {
      feeds.add(GsonTool.jsonMapToModel(dataMap, Feed.class));
    }

    DataSyncManager.getInstance()
        .saveFeedListAndNotify(DataManager.getInstance().getCurrentUser(), feeds);
    result.success("1");
  }

  /**
   * On failure Dart gets "[]". On success, the full feed list is serialized to JSON.
   */
  private void getAllFeeds(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance()
        .getAllFeeds(
            new TypeXImListCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(List<Feed> data) {
                result.success(GsonTool.modelToString(data, Feed.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("[]");
              }
            });
  }

  /**
   * Same reply rules as getAllFeeds, but for the feed list the service returns as VIP.
   */
  private void getAllVipFeeds(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance()
        .getAllVipFeeds(
            new TypeXImListCallback<Feed>(Feed.class) {
              @Override
              public void resultSuccess(List<Feed> data) {
                result.success(GsonTool.modelToString(data, Feed.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("[]");
              }
            });
  }

  /**
   * Message queries answer "" on failure, not "[]" as the contact and feed queries do, so Dart
   * must check for the empty string before parsing.
   */
  private void getMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    List<String> messageIds = call.argument("messageIds");
    TypeXImService.getInstance()
        .getMessagesByIds(
            messageIds,
            new TypeXImListCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * Same reply rules as getMessages; the service returns a list even though the name suggests a
   * single latest message.
   */
  private void getLatestMessage(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");

    TypeXImService.getInstance()
        .getChatLatestMessage(
            chatId,
            new TypeXImListCallback<Message>(Message.class) {

              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * Converts the service's list of date/position pairs into one JSON object keyed by date. For
   * example, entries (d1, 0) and (d2, 15) become {"d1":0,"d2":15}. A repeated date keeps the
   * position of the later entry.
   */
  private void getChatDatePosition(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    TypeXImService.getInstance()
        .getChatDatePosition(
            chatId,
            new TypeXImListCallback<MessageDateMinPos>(MessageDateMinPos.class) {
              @Override
              public void resultSuccess(List<MessageDateMinPos> data) {
                Map map = new HashMap();
                for (int i = 0; i < data.size(); i++) {
                  map.put(data.get(i).date, data.get(i).position);
                }
                result.success(GsonTool.modelToString(map, Map.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                // The failure reply is "[]", an array, although the success reply is an object;
                // Dart has to accept both shapes.
                result.success("[]");
              }
            });
  }

  /**
   * Reads newer messages starting at "position", passing 65535 where getFormerMessages passes its
   * "size".
   */
  private void getPositionToMaxMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {

    String chatId = call.argument("chatId");
    // "position" must arrive as a non-null Dart int within 32 bits for the cast to succeed.
    int position = (int) call.argument("position");
    TypeXImService.getInstance()
        .getChatNewerMessages(
            chatId,
            position,
            65535,
            new TypeXImListCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  private void getFormerMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    // Same cast requirement as in getPositionToMaxMessages; both values are read before the
    // service is called.
    int position = (int) call.argument("position");
    // "size" is the number of messages to read back from position.
    int size = (int) call.argument("size");
    TypeXImService.getInstance()
        .getChatFormerMessage(
            chatId,
            position,
            size,
            new TypeXImListCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * Serializes the full mass list; failure answers "".
   */
  private void getMassList(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance()
        .getMassListAll(
            new TypeXImListCallback<Mass>(Mass.class) {
              @Override
              public void resultSuccess(List<Mass> data) {
                result.success(GsonTool.modelToString(data, Mass.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }
            });
  }

  /**
   * The server's body is passed to Dart unchanged. Failure is reported as a Flutter error with
   * code RESULT_FAILED_NETWORK, as in deleteMessage.
   */
  private void getCustomerTags(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXHttpService.getInstance()
        .getCustomerTags(
            new TypeXImCallback<String>(String.class) {
              @Override
              public void resultSuccess(String data) {
                result.success(data);
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.error(
                    String.valueOf(ApiConfigs.RESULT_FAILED_NETWORK), e.getMessage(), e);
              }
            });
  }

  /**
   * Served by the service's getChatAllSenderIds for the given chat. The id list is serialized as a
   * JSON array, and failure answers "".
   */
  private void getChatAllMemberIds(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance()
        .getChatAllSenderIds(
            call.argument("chatId"),
            new TypeXImListCallback<String>(String.class) {
              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("");
              }

              @Override
              public void resultSuccess(List<String> data) {
                result.success(GsonTool.modelToString(data, String.class));
              }
            });
  }

  /**
   * Saves the Result in the mResult field so the launcher's callback can reply later. It then
   * starts the system media picker limited to images and videos. The pickMedia launcher must
   * already be registered, or launch throws NullPointerException.
   */
  private void pickMedia(
      @NonNull MethodCall call, @NonNull MethodChannel.Result mResult) {
    this.mResult = mResult;
    pickMedia.launch(
        new PickVisualMediaRequest.Builder()
            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE)
            .build());
  }

  /**
   * Pauses the service and answers "1" without checking any outcome; resume does the same in
   * reverse.
   */
  private void pause(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance().pause();
    result.success("1");
  }

  private void resume(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    TypeXImService.getInstance().resume();
    result.success("1");
  }

  /**
   * The current login user is serialized with GsonTool and returned as one JSON string.
   */
  private void getLoginMember(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String jsonStr =
        GsonTool.modelToString(
            DataManager.getInstance().getCurrentUser(), UserLoginModel.class);
    result.success(jsonStr);
  }

  /**
   * Builds the event map: "type" from Constants.NOTIFY_FEED, "action" from the caller, and "data"
   * as a JSON string of the list, which Dart must decode. The map is also printed to standard
   * output.
   */
  private void eventSinkFeed(List<Feed> feed_data, int action) {
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_FEED);
      data.put("action", action);
      data.put("data", GsonTool.modelToString(feed_data, Feed.class));
      eventSink.success(data);
      System.out.print(data);
    }
  }

  /**
   * Contact events use action 1 for create, 2 for update and 3 for delete.
   */
  private void eventSinkContact(List<Contact> contact_data, int action) {
    // Same map layout as feed events, with the contact type constant.
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_CONTACT);
      data.put("action", action);
      data.put("data", GsonTool.modelToString(contact_data, Contact.class));
      eventSink.success(data);
      System.out.print(data);
    }
  }

  /**
   * Same map layout, with the message type constant and the create/update action numbers given in
   * login.
   */
  private void eventSinkMessage(List<Message> message_data, int action) {
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_MESSAGE);
      data.put("action", action);
      data.put("data", GsonTool.modelToString(message_data, Message.class));
      eventSink.success(data);
      System.out.print(data);
    }
  }

  /**
   * Carries only "type"; Dart receives no "data" or "action" for an expired session. login posts
   * this call to the main thread.
   */
  private void eventSinkSessionExpired() {
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_SESSION_EXPIRED);
      eventSink.success(data);
      System.out.print(data);
      Log.d("eventSink", "session expired : " + data);
    }
  }

  /**
   * "data" holds the status's numeric getValue(), not JSON, and no "action" key is set.
   */
  private void eventSinkSyncStatus(IMDataSyncStatus status) {
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_IM_SYNC_STATUS);
      data.put("data", status.getValue());
      eventSink.success(data);
      System.out.print(data);
    }
  }

  /**
   * Unlike the other events, "data" is a one-element list holding the JSON string of the update,
   * and "action" is fixed at 2.
   */
  private void eventSinkUserInfo(UserInfoUpdateModel user_info) {
    if (eventSink != null) {
      HashMap data = new HashMap();
      data.put("type", Constants.NOTIFY_LOGIN_USER);
      data.put(
          "data",
          Collections.singletonList(
              GsonTool.modelToString(user_info, UserInfoUpdateModel.class)));
      data.put("action", 2);
      eventSink.success(data);
      System.out.print(data);
    }
  }

  /**
   * Push payloads are wrapped twice. The inner JSON object holds the raw payload under "data" with
   * "type" 1, and its string form becomes the outer "data" with outer "type" 2. For example,
   * payload "hi" becomes {"data":"{\"data\":\"hi\",\"type\":1}","type":2}.
   */
  private void eventFirebaseMessaging(String messageData) {
    if (eventSink != null) {
      HashMap messaging = new HashMap();
      JSONObject jsonData = new JSONObject();
      try {
        jsonData.put("data", messageData);
        jsonData.put("type", 1);
      } catch (JSONException e) {
        // A JSONException is rethrown unchecked, so it would leave the listener callback instead
        // of being swallowed.
        throw new RuntimeException(e);
      }

      messaging.put("data", jsonData.toString());
      messaging.put("type", 2);
      eventSink.success(messaging);
      System.out.print(messaging);
      Log.d("eventSink", "messaging : " + messaging);
    }
  }

  // 可信设备验证码通知发送给 flutter
  private void eventAuthDeviceCode(String messageData) {
    // Parses the device-code payload and copies only login_ip, device_type, code and created_at
    // into a new map sent as a JSON string with "action" 1. A payload missing any of the four keys
    // makes JSONObject.get throw. That exception is rethrown as RuntimeException before anything
    // is sent.
    if (eventSink != null) {
      HashMap eventAuthDeviceCode = new HashMap();
      HashMap dataMap = new HashMap();
      try {
        JSONObject jsonData = new JSONObject(messageData);
        dataMap.put("login_ip", jsonData.get("login_ip"));
        dataMap.put("device_type", jsonData.get("device_type"));
        dataMap.put("code",jsonData.get("code"));
        dataMap.put("created_at", jsonData.get("created_at"));
        eventAuthDeviceCode.put("data", GsonTool.modelToString(dataMap, Map.class));
      } catch (JSONException e) {
        throw new RuntimeException(e);
      }

      eventAuthDeviceCode.put("type", Constants.NOTIFY_AUTH_DEVICE_CODE);
      eventAuthDeviceCode.put("action", 1);
      eventSink.success(eventAuthDeviceCode);
      Log.d("debug_eventSink", "可信设备验证码通知");
    }
  }

  // 视频上传
  private void eventVideoUploadProgress(String clientMsgId,float uploadProgress) {
    // Sends clientMsgId and the float progress as a JSON string under "data", with "action" 1, so
    // Dart can update the matching pending video message.
    if (eventSink != null) {
      HashMap eventVideoUploadProgress = new HashMap();
      HashMap dataMap = new HashMap();
      dataMap.put("clientMsgId", clientMsgId);
      dataMap.put("uploadProgress",uploadProgress);
      eventVideoUploadProgress.put("data", GsonTool.modelToString(dataMap, Map.class));
      eventVideoUploadProgress.put("type", Constants.NOTIFY_VIDEO_UPLOAD_PROGRESS);
      eventVideoUploadProgress.put("action", 1);
      eventSink.success(eventVideoUploadProgress);
      System.out.print(eventVideoUploadProgress);
      Log.d("debug_eventSink", "视频上传进度通知：" + eventVideoUploadProgress);
    }
  }

  /**
   * Updates the local feed after the server has accepted a read. The current user is read on the
   * calling thread. run() on the database executor loads the feed and its chat, removes the read
   * ids from the unread, at and important lists, sets badge to 0 and writes the feed back.
   * success() then sends the written feeds as a feed update notification.
   */
  private void notifyFeedMessagesRead(String chatId, List<String> readMessageIds) {
    UserLoginModel user = DataManager.getInstance().getCurrentUser();
    PoolExecutorManager.getInstance()
        .databaseExecutor.execute(
            new LXAsyncTask<String, List<Feed>>() {
              @Override
              public List<Feed> run(
                  String s, String extra) {
                // The feed is dereferenced right after loading, so a chat with no stored feed for
                // this user fails inside run() before anything is written.
                Feed feed =
                    TypeXDataBase.getDatabaseInstance()
                        .getFeedDao()
                        .getFeedByChatId(user.getUser_id(), chatId);
                feed.chat =
                    TypeXDataBase.getDatabaseInstance()
                        .getChatDao()
                        .getChatById(user.getUser_id(), chatId);
                // The id lists are copied into new ArrayLists before removeAll, so the removal
                // never mutates the list instances the feed was loaded with.
                feed.unread_message_ids = new ArrayList<>(feed.unread_message_ids);
                // ArrayList.removeAll drops every element equal to any read id, including
                // duplicates. Ids not present are ignored.
                feed.unread_message_ids.removeAll(readMessageIds);
                feed.at_message_ids = new ArrayList<>(feed.at_message_ids);
                feed.at_message_ids.removeAll(readMessageIds);
                feed.important_message_ids = new ArrayList<>(feed.important_message_ids);
                feed.important_message_ids.removeAll(readMessageIds);
                // Set to 0 whatever is left in unread_message_ids. For example, unread [a,b,c]
                // with read [b] leaves [a,c] yet badge 0.
                feed.badge = 0;
                List<Feed> list = Collections.singletonList(feed);

                // The rows returned by insertOrUpdateAll are what success() passes to
                // notifyFeedUpdate.
                return TypeXDataBase.getDatabaseInstance().getFeedDao().insertOrUpdateAll(list);
              }

              @Override
              public void success(
                  List<Feed> data, String extra) {
                NotifyListenerManager.getInstance().notifyFeedUpdate(data);
              }

              @Override
              public void failure(Exception e, String extra) {
                // A failure is only printed; no event reaches Dart and the server-side read state
                // stays as set.
                System.out.println(e.getMessage());
              }
            });
  }

  /**
   * Searches text messages by "text" within a chat and a time window given as strings. Unlike the
   * message queries above, failure answers "0", so Dart tells failure from a JSON array by that
   * exact string.
   */
  private void searchTextMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String text = call.argument("text");
    String chatId = call.argument("chatId");
    String startDate = call.argument("startTime");
    String endDate = call.argument("endTime");
    TypeXImService.getInstance()
        .searchTextMessages(
            text,
            chatId,
            startDate,
            endDate,
            new TypeXImListCallback<Message>(Message.class) {

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }

              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }
            });
  }

  /**
   * Same reply rules as searchTextMessages, without a text filter, for media messages in the chat
   * and time window.
   */
  private void searchMediaMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String startDate = call.argument("startTime");
    String endDate = call.argument("endTime");
    TypeXImService.getInstance()
        .searchMediaMessages(
            chatId,
            startDate,
            endDate,
            new TypeXImListCallback<Message>(Message.class) {

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }

              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }
            });
  }

  /**
   * Same reply rules as searchMediaMessages, limited to image messages.
   */
  private void searchImageMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String startDate = call.argument("startTime");
    String endDate = call.argument("endTime");
    TypeXImService.getInstance()
        .searchImageMessages(
            chatId,
            startDate,
            endDate,
            new TypeXImListCallback<Message>(Message.class) {
              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }
            });
  }

  /**
   * Served by the service's searchUserTextMessages with the chat, sender user id and time window.
   * Failure answers "0", and success answers the JSON list.
   */
  private void searchUserMessages(
      @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
    String chatId = call.argument("chatId");
    String userId = call.argument("userId");
    String startDate = call.argument("startTime");
    String endDate = call.argument("endTime");
    TypeXImService.getInstance()
        .searchUserTextMessages(
            chatId,
            userId,
            startDate,
            endDate,
            new TypeXImListCallback<Message>(Message.class) {

              @Override
              public void resultFailed(Exception e, int errorCode) {
                result.success("0");
              }

              @Override
              public void resultSuccess(List<Message> data) {
                result.success(GsonTool.modelToString(data, Message.class));
              }
            });
  }
}

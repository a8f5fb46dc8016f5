/*
 * Gathers app-wide constants: socket message type codes, message kind and type codes, notification
 * codes, and runtime settings such as the API configuration, heartbeat timings and platform name.
 */
package com.welvivia.tech.TypexIm.config;

public class Constants {
    // server messages
    public static final int SOCKET_MSG_CREATE_FEED = 0;
    public static final int SOCKET_MSG_UPDATE_FEED = 1;
    public static final int SOCKET_MSG_ADD_MESSAGE = 2;
    public static final int SOCKET_MSG_UPDATE_MESSAGE = 3;
    public static final int SOCKET_MSG_UPDATE_USER = 4;
    public static final int SOCKET_MSG_USER_LOGIN = 5;
    public static final int SOCKET_MSG_READ_MESSAGE = 6;
    public static final int SOCKET_MSG_TAGS_MESSAGE = 7;
    public static final int SOCKET_MSG_PONG_MESSAGE = 8;
    public static final int SOCKET_MSG_DELETE_MESSAGE = 9;
    public static final int SOCKET_MSG_DELETE_GROUP = 13;
    public static final int SOCKET_MSG_UPDATE_GROUP = 12;
    public static final int SOCKET_MSG_UPDATE_LOGIN_USER = 17;
    public static final int SOCKET_MSG_ADD_MESSAGE_REACTION = 18;
    public static final int SOCKET_MSG_UPDATE_MESSAGE_REACTION = 19;
    public static final int SOCKET_MSG_DELETE_MESSAGE_REACTION = 20;
    public static final int SOCKET_MSG_ADD_GROUP_MEMBER = 21;
    public static final int SOCKET_MSG_DELETE_GROUP_MEMBER = 22;
    public static final int SOCKET_MSG_ADD_CONTACTS = 23;
    public static final int SOCKET_MSG_UPDATE_CONTACTS = 24;
    public static final int SOCKET_MSG_DELETE_CONTACTS = 25;
    public static final int SOCKET_MSG_BLOCK_USER = 26;
    public static final int SOCKET_MSG_DEVICE_CODE = 27;
    public static final int SOCKET_MSG_OPEN_CLOCK_MESSAGE = 28;
    public static final int SOCKET_MSG_DESTROY_MESSAGE = 29;
    public static final int SOCKET_MSG_RE_INIT = 255;
    public static final int SOCKET_MSG_KICK_OUT_DEVICE = 127;

    // message kinds
    public static final int MESSAGE_KIND_NORMAL = 0;
    public static final int MESSAGE_KIND_CENTER = 1;
    public static final int MESSAGE_KIND_SYSTEM = 2;

    public static final int MESSAGE_TYPE_TEXT = 0;
    public static final int MESSAGE_TYPE_IMG = 1;
    public static final int MESSAGE_TYPE_CARD = 2;
    public static final int MESSAGE_TYPE_VOICE = 3;

    /**
     * These settings are static and not final, so other code can replace them at runtime, and
     * replacing apiConfigs changes the base of every endpoint URL built after that.
     */
    public static ApiConfigs apiConfigs = new ApiConfigs("https://api.chat-service.example", "wss://ws.chat-service.example/ws");
    /**
     * timeHeartIntervalCheck (10) is half of timeHeartInterval (20).
     */
    public static int timeHeartInterval = 20;
    public static int timeHeartIntervalCheck = 10;
    public static int timeReLoginInterval = 4;
    public static String platForm = "android";

    /**
     * Notification codes run from 1 to 10 with no 0, unlike the socket and message codes, which
     * start at 0.
     */
    public static int NOTIFY_FEED = 1;
    public static int NOTIFY_MESSAGE = 2;
    public static int NOTIFY_CONTACT = 3;
    public static int NOTIFY_LOGIN_USER = 4;
    public static int NOTIFY_MSG_LOADING = 5;
    public static int NOTIFY_NOTIFICATION = 6;
    public static int NOTIFY_IM_SYNC_STATUS = 7;
    public static int NOTIFY_SESSION_EXPIRED = 8;
    public static int NOTIFY_AUTH_DEVICE_CODE = 9;
    public static int NOTIFY_VIDEO_UPLOAD_PROGRESS = 10;

}

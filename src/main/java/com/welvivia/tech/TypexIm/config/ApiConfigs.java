/*
 * Holds a server base path and a socket path, and builds each REST endpoint URL by appending a
 * fixed route to the base path, so one instance decides which server all these calls go to. It
 * also defines shared integer result codes, where zero means success and each failure kind has its
 * own negative value.
 */
package com.welvivia.tech.TypexIm.config;

public class ApiConfigs {
    /**
     * Each failure code is a distinct negative number, so callers can test for success by
     * comparing with RESULT_SUCCESS (0) and still tell the failure kinds apart.
     */
    public static int RESULT_FAILED_STATE = -1;
    public static int RESULT_FAILED_NETWORK = -2;
    public static int RESULT_FAILED_PARSE = -3;
    public static int RESULT_FAILED_DATABASE = -4;
    public static int RESULT_FAILED_UPLOAD = -5;
    public static int RESULT_SUCCESS = 0;

    /**
     * Both paths are stored as given, with no check for null or a trailing slash, so a base path
     * ending in "/" gives URLs with a double slash such as "base//auth".
     */
    public ApiConfigs(String serverPath, String socketPath) {
        this.serverPath = serverPath;
        this.socketPath = socketPath;
    }

    private final String serverPath;
    private final String socketPath;

    public String getServerPath() {
        return serverPath;
    }

    /**
     * Unlike getServerPath, this getter has no get prefix, and none of the endpoint builders here
     * use the socket path.
     */
    public String socketPath() {
        return socketPath;
    }

    public String idGenerate() {
        return serverPath + "/device_api/device_id";
    }

    public String auth() {
        return serverPath + "/auth";
    }

    public String fetchFeedList() {
        return serverPath + "/feed";
    }

    public String fetchContactList() {
        return serverPath + "/contact/list";
    }

    public String fetchUserList() {
        return serverPath + "/user/users_info";
    }

    public String updateDeviceToken() {
        return serverPath + "/user/device/update";
    }

    public String updateFeed() {
        return serverPath+"/feed/update";
    }

    public String getMessageByPosition() {
        return serverPath + "/message/get_by_position";
    }

    public String getMassList() {
        return serverPath + "/message/mass";
    }

    public String upload() {
        return serverPath + "/chat/upload";
    }

    public String uploadTemp() {
        return serverPath + "/chat/temporary_upload";
    }

    public String sendTextMessage() {
        return serverPath + "/message/send_text";
    }
    public String sendFileMessage() {
        return serverPath + "/message/send_file";
    }
    public String sendImageMessage() {
        return serverPath + "/message/send_image";
    }
    public String sendVideoMessage() {
        return serverPath + "/message/send_video";
    }
    public String sendAudioMessage() {
        return serverPath + "/message/send_audio";
    }

    /**
     * The server route for stickers is "/message/send_emoji", so the method name and the route use
     * different words.
     */
    public String sendStickerMessage() {
        return serverPath + "/message/send_emoji";
    }

    public String setBlock() {
        return serverPath + "/user/block";
    }

    public String getCustomerTags() {
        return serverPath + "/user/get_customer_tags";
    }
    public String setCustomerTags() {
        return serverPath + "/user/set_customer_tags";
    }
    public String setCustomerTagsSort() {
        return serverPath + "/user/set_customer_tags_sort";
    }
    public String setFeedTags() {
        return serverPath + "/user/set_feed_tags";
    }

    public String deleteMessage() {
        return serverPath + "/message/delete";
    }
    public String withdrawMessage() {
        return serverPath + "/message/withdraw";
    }
    public String removeMessage() {
        return serverPath + "/message/remove";
    }
    public String readMessage() {
        return serverPath + "/message/read";
    }

    public String forwardMessages() { return serverPath + "/message/forwards"; }

    /**
     * This route uses the "/im" prefix, while the other message routes use "/message".
     */
    public String setDeleteMarker() { return serverPath + "/im/set_delete_marker"; }
}

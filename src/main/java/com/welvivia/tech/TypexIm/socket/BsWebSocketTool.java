/*
 * Turns socket payloads into Feed, Message and User models by passing the payload's toString()
 * text to GsonTool. Feed parsing first rewrites a JSONObject's pinned_at value as a string, in
 * place, so the caller's object is changed. Message and User parsing fall back to message_id or
 * user_id when the parsed id is empty. Errors from these extra steps are printed rather than
 * thrown, so the Gson result is still returned.
 */
package com.welvivia.tech.TypexIm.socket;

import com.welvivia.tech.TypexIm.database.models.Feed;
import com.welvivia.tech.TypexIm.database.models.Message;
import com.welvivia.tech.TypexIm.database.models.User;
import com.welvivia.tech.TypexIm.tools.GsonTool;
import com.welvivia.tech.TypexIm.tools.StringTool;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据转为bean工具类
 */
public class BsWebSocketTool {


    /**
     * 消息内容转为Feed
     */
    public static Feed parseSocketFeedContent(Object content) {

        //将pinned_at字段的值转为string后再转为Feed
        if (content instanceof JSONObject) {
            try {
                // get throws if pinned_at is absent; that is caught below, and the content is then
                // parsed without the rewrite.
                Object pinnedAtObj = ((JSONObject) content).get("pinned_at");
                ((JSONObject) content).put("pinned_at", pinnedAtObj.toString());
            } catch (JSONException e) {
                System.out.println(e.getMessage());
            }
        }

        return GsonTool.jsonStringToModel(content.toString(), Feed.class);
    }

    public static Message parseSocketMessageContent(Object content) {
        Message msg = GsonTool.jsonStringToModel(content.toString(), Message.class);
        try {
            if (StringTool.isEmpty(msg.id))//如果id为空，改用json中的message_id字段
            {
                JSONObject jsonObject = new JSONObject(content.toString());
                // optString gives an empty string when message_id is missing, so the id stays
                // empty rather than null.
                msg.id = jsonObject.optString("message_id");
            }
        }catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
        return msg;
    }


    public static User parseSocketUserContent(Object content) {
        User user = GsonTool.jsonStringToModel(content.toString(), User.class);
        try {
            if (StringTool.isEmpty(user.id))//如果id为空，改用json中的user_id字段
            {
                JSONObject jsonObject = new JSONObject(content.toString());
                // As with messages, a missing user_id leaves the id as an empty string.
                user.id = jsonObject.optString("user_id");
            }
        }catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
        return  user;
    }
}

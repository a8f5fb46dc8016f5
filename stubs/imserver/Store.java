// The stand-in IM server replacement for tests and the example: its state and the work behind
// each API route.
package imserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Users, contacts, chats with their messages, feeds, masses, tags, uploads and blocks, in memory.
 * Callers hold this object's lock. Every chat is one-to-one; a message's position is its index in
 * the chat plus one, so a chat's max_position is its message count.
 */
final class Store {
    /** A refused call: its code and message go into the envelope. */
    static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class User {
        String id, session, key;
        /** The public fields, as /user/users_info gives them. */
        JsonObject info, device;
        final List<JsonObject> contacts = new ArrayList<>(), masses = new ArrayList<>(), tags = new ArrayList<>();
    }

    static final class Chat {
        String id, createdAt;
        List<String> members;
        final List<JsonObject> messages = new ArrayList<>();
    }

    /** One member's view of a chat; the last message, names and block flags are derived. */
    static final class Feed {
        String id, pinnedAt;
        User user;
        Chat chat;
        int pin, isSave, isMute;
        Integer deletePosition;
        /** Epoch second of the last change, compared with last_refresh_at. */
        long updated;
        final Set<String> unread = new LinkedHashSet<>(), at = new LinkedHashSet<>();
        final JsonArray tags = new JsonArray();
    }

    /** A multipart field: a file (name, type, bytes) or a text value (bytes only). */
    static final class Part {
        String name, type;
        byte[] bytes;
    }

    private static final Map<String, Integer> SEND_TYPES = Map.of(
            "/message/send_text", 0, "/message/send_image", 1, "/message/send_audio", 3,
            "/message/send_video", 4, "/message/send_file", 5, "/message/send_emoji", 7);
    /**
     * The request fields each message type keeps in its content, before client_msg_id: a text
     * must stand right before client_msg_id, as the client's text search expects.
     */
    private static final Map<Integer, List<String>> CONTENT = Map.of(
            0, List.of("text"),
            1, List.of("object_url", "width", "height"),
            3, List.of("object_url", "duration_second"),
            4, List.of("video_url", "image_url", "width", "height", "duration_second"),
            5, List.of("object_url", "file_name", "file_type", "file_size"),
            7, List.of("sticker_resource_id"));

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Chat> chats = new LinkedHashMap<>();
    final List<Feed> feeds = new ArrayList<>();
    /** "a>b" when a blocked b. */
    final Set<String> blocks = new HashSet<>();
    final Map<String, Part> uploads = new HashMap<>();
    /** Null while seeding, so seeded messages push nothing. */
    PushSocket socket;
    private int seq;

    Store(JsonObject seed) {
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.session = o.remove("session").getAsString();
            u.key = o.remove("key").getAsString();
            for (JsonElement c : array(o.remove("contacts"))) {
                u.contacts.add(c.getAsJsonObject());
            }
            for (JsonElement t : array(o.remove("tags"))) {
                u.tags.add(tag(t.getAsString()));
            }
            for (JsonElement m : array(o.remove("masses"))) {
                JsonObject mass = m.getAsJsonObject();
                mass.addProperty("id", next("mass"));
                mass.addProperty("send_id", u.id);
                mass.addProperty("created_at", now());
                if (!mass.has("chat_ids")) {
                    mass.add("chat_ids", new JsonArray());
                }
                u.masses.add(mass);
            }
            u.info = o;
            users.put(u.id, u);
        }
        for (JsonElement e : array(seed.get("chats"))) {
            List<String> members = list(e.getAsJsonObject(), "members");
            Chat chat = chatOf(user(members.get(0)), null, members.get(1));
            for (JsonElement t : array(e.getAsJsonObject().get("texts"))) {
                JsonObject content = new JsonObject();
                content.addProperty("text", t.getAsJsonArray().get(1).getAsString());
                content.addProperty("client_msg_id", next("seed"));
                addMessage(user(t.getAsJsonArray().get(0).getAsString()), chat, 0, content, null, List.of());
            }
        }
    }

    User bySession(String session) {
        for (User u : users.values()) {
            if (u.session.equals(session)) {
                return u;
            }
        }
        return null;
    }

    /** The routes that take a logged-in user and a JSON body or query. */
    JsonElement handle(String path, User me, JsonObject body, Map<String, String> query) {
        Integer type = SEND_TYPES.get(path);
        if (type != null) {
            return send(me, type, body);
        }
        return switch (path) {
            case "/feed" -> feedPage(me, query);
            case "/feed/update" -> updateFeed(me, body);
            case "/contact/list" -> page(contacts(me), query, "contacts");
            case "/message/mass" -> page(me.masses, query, "mass_list");
            case "/user/users_info" -> usersInfo(body);
            case "/user/device/update" -> {
                me.device = body;
                yield body;
            }
            case "/message/get_by_position" -> byPosition(me, body);
            case "/user/block" -> block(me, body);
            case "/user/get_customer_tags" -> toArray(me.tags);
            case "/user/set_customer_tags" -> setTags(me, body);
            case "/user/set_customer_tags_sort" -> sortTags(me, body);
            case "/user/set_feed_tags" -> feedTags(me, body);
            case "/message/delete" -> new JsonPrimitive(hide(me, body, false));
            case "/message/remove" -> new JsonPrimitive(hide(me, body, intOf(body, "two_way") == 1));
            case "/message/withdraw" -> new JsonPrimitive(withdraw(me, body));
            case "/message/read" -> new JsonPrimitive(read(me, body));
            case "/message/forwards" -> forward(me, body);
            case "/im/set_delete_marker" -> deleteMarker(me, body);
            default -> throw new Refused(404, "no route " + path);
        };
    }

    /** The same pair always gives the same id; an empty pair is refused. */
    String deviceId(JsonObject body) {
        String android = Objects.toString(str(body, "android_id"), "");
        String advertise = Objects.toString(str(body, "advertise_id"), "");
        if (android.isEmpty() && advertise.isEmpty()) {
            throw new Refused(40001, "android_id and advertise_id are both empty");
        }
        return UUID.nameUUIDFromBytes((android + "\n" + advertise).getBytes(StandardCharsets.UTF_8)).toString();
    }

    JsonObject login(User me) {
        JsonObject o = new JsonObject();
        o.addProperty("user_id", me.id);
        o.addProperty("token", me.session);
        o.addProperty("key", me.key);
        return o;
    }

    /** Keeps the file under a new id and answers its address, and width and height for an image. */
    JsonObject upload(User me, Map<String, Part> parts, String baseUrl) {
        Part chatId = parts.get("chat_id"), target = parts.get("target_id"), file = parts.get("file_content");
        if (chatId != null) {
            memberChat(me, new String(chatId.bytes, StandardCharsets.UTF_8));
        } else {
            user(target == null ? null : new String(target.bytes, StandardCharsets.UTF_8));
        }
        if (file == null || file.name == null) {
            throw new Refused(40001, "file_content is required");
        }
        String id = next("file");
        uploads.put(id, file);
        JsonObject o = new JsonObject();
        o.addProperty("address", baseUrl + "/files/" + id + "/" + URLEncoder.encode(file.name, StandardCharsets.UTF_8));
        int width = 0, height = 0;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(file.bytes));
            if (image != null) {
                width = image.getWidth();
                height = image.getHeight();
            }
        } catch (IOException ignored) {
            // not an image
        }
        o.addProperty("width", width);
        o.addProperty("height", height);
        return o;
    }

    /** Every feed of the user, as the socket answers the client's {"type":2}. */
    List<JsonObject> feedsOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Feed f : feeds) {
            if (f.user.id.equals(userId)) {
                out.add(feedJson(f));
            }
        }
        return out;
    }

    String push(String userId, int type, JsonElement content) {
        user(userId);
        return socket == null ? "" : socket.push(userId, type, content);
    }

    private JsonObject send(User me, int type, JsonObject body) {
        Chat chat = chatOf(me, str(body, "chat_id"), str(body, "receiver_id"));
        checkBlocked(me, chat);
        JsonObject content = new JsonObject();
        for (String key : CONTENT.get(type)) {
            if (body.has(key)) {
                content.add(key, body.get(key));
            }
        }
        content.addProperty("client_msg_id", str(body, "client_msg_id"));
        List<String> at = list(body, "at_user_ids");
        if (!at.isEmpty()) {
            content.add("at_user_ids", json(at));
        }
        return addMessage(me, chat, type, content, str(body, "reply_msg_id"), at);
    }

    /**
     * Stores the message at the chat's next position and pushes it (2) and each member's feed (0
     * when the feed is new, else 1) to every member, the sender included: the sender's client
     * matches the pushed message to its pending copy by client_msg_id.
     */
    private JsonObject addMessage(User sender, Chat chat, int type, JsonObject content, String replyId, List<String> at) {
        JsonObject m = new JsonObject();
        String id = next("m");
        m.addProperty("id", id);
        m.addProperty("chat_id", chat.id);
        m.addProperty("client_msg_id", str(content, "client_msg_id"));
        m.addProperty("sender_id", sender.id);
        m.addProperty("receiver_id", other(chat, sender.id));
        m.addProperty("content", content.toString());
        m.addProperty("message_kind_id", 0);
        m.addProperty("message_type_id", type);
        m.addProperty("position", chat.messages.size() + 1);
        m.addProperty("send_at", now());
        m.addProperty("operation", 0);
        if (replyId != null) {
            m.addProperty("reply_msg_id", replyId);
        }
        m.add("reader_ids", json(List.of(sender.id)));
        m.add("at_user_ids", json(at));
        m.add("reactions", new JsonArray());
        m.add("expire_ids", new JsonArray());
        m.add("hide_ids", new JsonArray());
        m.addProperty("is_secret", 0);
        chat.messages.add(m);
        for (String member : chat.members) {
            boolean fresh = feed(member, chat, false) == null;
            Feed f = feed(member, chat, true);
            if (!member.equals(sender.id)) {
                f.unread.add(id);
                if (at.contains(member) || at.contains("all")) {
                    f.at.add(id);
                }
            }
            touch(f);
            push(member, 2, m);
            push(member, fresh ? 0 : 1, feedJson(f));
        }
        return m;
    }

    /** The chat by id (the caller must be a member), else the one-to-one chat with receiverId, made when missing. */
    private Chat chatOf(User me, String chatId, String receiverId) {
        if (chatId != null && !chatId.isEmpty()) {
            return memberChat(me, chatId);
        }
        User other = user(receiverId);
        Chat chat = between(me.id, other.id);
        if (chat == null) {
            chat = new Chat();
            chat.id = next("c");
            chat.createdAt = now();
            chat.members = List.of(me.id, other.id);
            chats.put(chat.id, chat);
        }
        return chat;
    }

    private Chat memberChat(User me, String chatId) {
        Chat chat = chats.get(chatId);
        if (chat == null || !chat.members.contains(me.id)) {
            throw new Refused(40004, "no such chat: " + chatId);
        }
        return chat;
    }

    private Chat between(String a, String b) {
        for (Chat chat : chats.values()) {
            if (chat.members.equals(List.of(a, b)) || chat.members.equals(List.of(b, a))) {
                return chat;
            }
        }
        return null;
    }

    /** 40011 when the other member blocked the sender, 40010 when the sender blocked them. */
    private void checkBlocked(User me, Chat chat) {
        String other = other(chat, me.id);
        if (blocks.contains(other + ">" + me.id)) {
            throw new Refused(40011, "blocked by " + other);
        }
        if (blocks.contains(me.id + ">" + other)) {
            throw new Refused(40010, "you blocked " + other);
        }
    }

    private Feed feed(String userId, Chat chat, boolean create) {
        for (Feed f : feeds) {
            if (f.chat == chat && f.user.id.equals(userId)) {
                return f;
            }
        }
        if (!create) {
            return null;
        }
        Feed f = new Feed();
        f.id = next("f");
        f.user = user(userId);
        f.chat = chat;
        feeds.add(f);
        return f;
    }

    private Feed myFeed(User me, String feedId) {
        for (Feed f : feeds) {
            if (f.user == me && f.id.equals(feedId)) {
                return f;
            }
        }
        throw new Refused(40004, "no such feed: " + feedId);
    }

    private JsonObject feedJson(Feed f) {
        Chat chat = f.chat;
        User other = user(other(chat, f.user.id));
        JsonObject last = null;
        for (JsonObject m : chat.messages) {
            if (!m.getAsJsonArray("hide_ids").contains(new JsonPrimitive(f.user.id))) {
                last = m;
            }
        }
        String updatedAt = last != null ? last.get("send_at").getAsString() : chat.createdAt;
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("user_id", f.user.id);
        o.addProperty("target_id", other.id);
        o.addProperty("chat_id", chat.id);
        o.add("chat_member", json(chat.members));
        o.addProperty("chat_type", 1);
        o.add("name", other.info.get("name"));
        o.add("avatar", other.info.get("avatar"));
        if (last != null) {
            o.add("last_message", last.get("content"));
            o.add("last_message_id", last.get("id"));
            o.add("last_message_position", last.get("position"));
            o.add("last_message_kind_id", last.get("message_kind_id"));
            o.add("last_message_type_id", last.get("message_type_id"));
            o.add("last_message_sender_id", last.get("sender_id"));
            o.add("last_message_operation", last.get("operation"));
            o.add("last_message_operation_user_id", last.get("operation_user_id"));
            boolean read = false;
            for (JsonElement reader : last.getAsJsonArray("reader_ids")) {
                read |= !reader.getAsString().equals(f.user.id);
            }
            o.addProperty("last_message_is_read", read);
        }
        o.addProperty("last_updated_at", updatedAt);
        o.addProperty("pin", f.pin);
        o.addProperty("pinned_at", f.pinnedAt);
        o.addProperty("is_save", f.isSave);
        o.addProperty("is_mute", f.isMute);
        o.addProperty("is_delete", 0);
        o.addProperty("vip", 0);
        o.addProperty("block", blocks.contains(f.user.id + ">" + other.id) ? 1 : 0);
        o.addProperty("is_blocked", blocks.contains(other.id + ">" + f.user.id) ? 1 : 0);
        o.addProperty("badge", f.unread.size());
        o.add("unread_message_ids", json(f.unread));
        o.add("at_message_ids", json(f.at));
        o.add("important_message_ids", new JsonArray());
        o.add("tags", f.tags.deepCopy());
        o.addProperty("last_delete_position", f.deletePosition);
        JsonObject c = new JsonObject();
        c.addProperty("id", chat.id);
        c.addProperty("created_at", chat.createdAt);
        c.addProperty("updated_at", updatedAt);
        c.addProperty("max_position", chat.messages.size());
        c.addProperty("sender_id", chat.members.get(0));
        c.addProperty("receiver_id", chat.members.get(1));
        c.addProperty("status_id", 0);
        o.add("chat", c);
        return o;
    }

    /**
     * The caller's feeds changed since last_refresh_at (all without it), newest first, from the
     * one after last_feed_id, at most limit of them.
     */
    private JsonObject feedPage(User me, Map<String, String> query) {
        String refreshAt = now();
        String since = query.get("last_refresh_at");
        long from = since == null ? Long.MIN_VALUE : Instant.parse(since).getEpochSecond();
        List<JsonObject> all = new ArrayList<>();
        for (Feed f : feeds) {
            if (f.user == me && f.updated >= from) {
                all.add(feedJson(f));
            }
        }
        all.sort(Comparator.comparing((JsonObject o) -> o.get("last_updated_at").getAsString())
                .thenComparing(o -> o.get("id").getAsString()).reversed());
        int start = 0;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).get("id").getAsString().equals(query.get("last_feed_id"))) {
                start = i + 1;
            }
        }
        int end = Math.min(all.size(), start + Integer.parseInt(query.getOrDefault("limit", "30")));
        JsonObject o = new JsonObject();
        o.add("feed_list", toArray(all.subList(start, end)));
        o.addProperty("has_more", end < all.size());
        o.addProperty("refresh_at", refreshAt);
        return o;
    }

    private JsonObject updateFeed(User me, JsonObject body) {
        Feed f = myFeed(me, str(body, "id"));
        if (body.has("pin")) {
            f.pin = intOf(body, "pin");
            f.pinnedAt = f.pin == 1 ? now() : null;
        }
        if (body.has("is_save")) {
            f.isSave = intOf(body, "is_save");
        }
        if (body.has("is_mute")) {
            f.isMute = intOf(body, "is_mute");
        }
        touch(f);
        return feedJson(f);
    }

    private JsonObject deleteMarker(User me, JsonObject body) {
        Feed f = myFeed(me, str(body, "feed_id"));
        f.deletePosition = intOf(body, "position");
        touch(f);
        return feedJson(f);
    }

    /** Pages of a list: page from 1, size per page, with count and total_page. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> query, String key) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int size = Math.max(1, Integer.parseInt(query.getOrDefault("size", "20")));
        int start = Math.min(all.size(), (page - 1) * size);
        JsonObject o = new JsonObject();
        o.add(key, toArray(all.subList(start, Math.min(all.size(), start + size))));
        o.addProperty("count", all.size());
        o.addProperty("total_page", (all.size() + size - 1) / size);
        return o;
    }

    /** Each contact is the user's public fields, then the contact's own (level, role), then block. */
    private List<JsonObject> contacts(User me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject entry : me.contacts) {
            JsonObject c = user(entry.get("id").getAsString()).info.deepCopy();
            entry.entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
            c.addProperty("block", blocks.contains(me.id + ">" + c.get("id").getAsString()) ? 1 : 0);
            out.add(c);
        }
        return out;
    }

    private JsonArray usersInfo(JsonObject body) {
        JsonArray out = new JsonArray();
        for (String id : list(body, "user_ids")) {
            if (users.containsKey(id)) {
                out.add(users.get(id).info);
            }
        }
        return out;
    }

    /** {"chat_position":{chat_id:[positions]}} gives {chat_id:[messages]}; another's chat gives []. */
    private JsonObject byPosition(User me, JsonObject body) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject("chat_position").entrySet()) {
            Chat chat = chats.get(e.getKey());
            JsonArray found = new JsonArray();
            for (JsonElement p : e.getValue().getAsJsonArray()) {
                int position = p.getAsInt();
                if (chat != null && chat.members.contains(me.id) && position >= 1 && position <= chat.messages.size()) {
                    found.add(chat.messages.get(position - 1));
                }
            }
            out.add(e.getKey(), found);
        }
        return out;
    }

    /**
     * Stores the block and pushes 26 to the caller, and to the other user when they share a chat
     * (the client looks up that chat's feed).
     */
    private JsonObject block(User me, JsonObject body) {
        User other = user(str(body, "user_id"));
        int block = intOf(body, "block");
        if (block == 1) {
            blocks.add(me.id + ">" + other.id);
        } else {
            blocks.remove(me.id + ">" + other.id);
        }
        JsonObject event = new JsonObject();
        event.addProperty("user_id", me.id);
        event.addProperty("blocked_user_id", other.id);
        event.addProperty("block", block);
        push(me.id, 26, event);
        Chat chat = between(me.id, other.id);
        if (chat != null) {
            for (String member : chat.members) {
                Feed f = feed(member, chat, false);
                if (f != null) {
                    touch(f);
                }
            }
            push(other.id, 26, event);
        }
        return event;
    }

    /** operate "add" adds a tag of that name; "delete" removes it, from the feeds too. */
    private JsonArray setTags(User me, JsonObject body) {
        String name = str(body, "tag_name");
        JsonObject found = null;
        for (JsonObject t : me.tags) {
            if (t.get("tag_name").getAsString().equals(name)) {
                found = t;
            }
        }
        switch (Objects.toString(str(body, "operate"), "")) {
            case "add" -> {
                if (found == null) {
                    me.tags.add(tag(name));
                }
            }
            case "delete" -> {
                me.tags.remove(found);
                for (Feed f : feeds) {
                    if (f.user == me && found != null && f.tags.contains(found)) {
                        retag(f, "delete", List.of(found));
                    }
                }
            }
            default -> throw new Refused(40001, "operate must be add or delete");
        }
        return toArray(me.tags);
    }

    /** tag_order lists tag names or ids; unlisted tags keep their order after the listed ones. */
    private JsonArray sortTags(User me, JsonObject body) {
        List<String> order = list(body, "tag_order");
        me.tags.sort(Comparator.comparingInt(t -> {
            int i = Math.max(order.indexOf(t.get("id").getAsString()), order.indexOf(t.get("tag_name").getAsString()));
            return i < 0 ? Integer.MAX_VALUE : i;
        }));
        return toArray(me.tags);
    }

    private JsonArray feedTags(User me, JsonObject body) {
        String operate = Objects.toString(str(body, "operate"), "");
        if (!operate.equals("add") && !operate.equals("delete")) {
            throw new Refused(40001, "operate must be add or delete");
        }
        List<String> tagIds = list(body, "tag_ids");
        List<JsonObject> tags = new ArrayList<>();
        for (JsonObject t : me.tags) {
            if (tagIds.contains(t.get("id").getAsString())) {
                tags.add(t);
            }
        }
        JsonArray out = new JsonArray();
        for (String feedId : list(body, "feed_ids")) {
            Feed f = myFeed(me, feedId);
            retag(f, operate, tags);
            out.add(feedJson(f));
        }
        return out;
    }

    private void retag(Feed f, String operate, List<JsonObject> tags) {
        for (JsonObject t : tags) {
            f.tags.remove(t);
            if (operate.equals("add")) {
                f.tags.add(t.deepCopy());
            }
        }
        touch(f);
        push(f.user.id, 1, feedJson(f));
    }

    /**
     * Hides the messages from the caller (twoWay: from every member) and pushes 9 to those it
     * hides them from; answers "delete: N", N the messages changed.
     */
    private String hide(User me, JsonObject body, boolean twoWay) {
        Chat chat = memberChat(me, str(body, "chat_id"));
        List<String> who = twoWay ? chat.members : List.of(me.id);
        int n = 0;
        for (JsonObject m : messages(chat, list(body, "message_ids"))) {
            JsonArray hidden = m.getAsJsonArray("hide_ids");
            int before = hidden.size();
            for (String w : who) {
                if (!hidden.contains(new JsonPrimitive(w))) {
                    hidden.add(w);
                }
            }
            if (hidden.size() == before) {
                continue;
            }
            n++;
            JsonObject event = new JsonObject();
            for (String key : List.of("chat_id", "id", "hide_ids", "expire_ids", "position", "message_kind_id", "message_type_id")) {
                event.add(key, m.get(key));
            }
            event.addProperty("feed_max_position", chat.messages.size());
            for (String w : who) {
                Feed f = feed(w, chat, false);
                if (f != null) {
                    f.unread.remove(m.get("id").getAsString());
                    f.at.remove(m.get("id").getAsString());
                    touch(f);
                }
                push(w, 9, event);
            }
        }
        return "delete: " + n;
    }

    /** Only the sender withdraws: operation 1, pushed (3) to every member. */
    private String withdraw(User me, JsonObject body) {
        Chat chat = memberChat(me, str(body, "chat_id"));
        List<JsonObject> found = messages(chat, list(body, "message_ids"));
        for (JsonObject m : found) {
            if (!m.get("sender_id").getAsString().equals(me.id)) {
                throw new Refused(40003, "not your message: " + m.get("id").getAsString());
            }
        }
        for (JsonObject m : found) {
            m.addProperty("operation", 1);
            m.addProperty("operation_user_id", me.id);
            m.addProperty("edited_at", now());
        }
        for (String member : chat.members) {
            Feed f = feed(member, chat, false);
            if (f != null) {
                touch(f);
            }
            for (JsonObject m : found) {
                push(member, 3, m);
            }
        }
        return "withdraw: " + found.size();
    }

    /** Adds the caller to the readers, clears them from the caller's unread, pushes 6 to each sender. */
    private String read(User me, JsonObject body) {
        Chat chat = memberChat(me, str(body, "chat_id"));
        List<String> ids = list(body, "message_ids");
        Map<String, List<String>> bySender = new LinkedHashMap<>();
        for (JsonObject m : messages(chat, ids)) {
            JsonArray readers = m.getAsJsonArray("reader_ids");
            String sender = m.get("sender_id").getAsString();
            if (!sender.equals(me.id) && !readers.contains(new JsonPrimitive(me.id))) {
                readers.add(me.id);
                bySender.computeIfAbsent(sender, k -> new ArrayList<>()).add(m.get("id").getAsString());
            }
        }
        Feed mine = feed(me.id, chat, false);
        if (mine != null) {
            ids.forEach(mine.unread::remove);
            ids.forEach(mine.at::remove);
            touch(mine);
        }
        int n = 0;
        for (Map.Entry<String, List<String>> e : bySender.entrySet()) {
            n += e.getValue().size();
            Feed f = feed(e.getKey(), chat, false);
            if (f != null) {
                touch(f);
            }
            JsonObject event = new JsonObject();
            event.addProperty("chat_id", chat.id);
            event.add("message_ids", json(e.getValue()));
            event.add("reader_ids", json(List.of(me.id)));
            push(e.getKey(), 6, event);
        }
        return "read: " + n;
    }

    /**
     * Copies the messages, as the caller's, into each chat of chat_ids and each contact's chat,
     * then the text if given; answers {"messages":[the new messages]}.
     */
    private JsonObject forward(User me, JsonObject body) {
        List<JsonObject> sources = new ArrayList<>();
        for (String id : list(body, "message_ids")) {
            JsonObject found = null;
            for (Chat chat : chats.values()) {
                if (chat.members.contains(me.id)) {
                    for (JsonObject m : messages(chat, List.of(id))) {
                        found = m;
                    }
                }
            }
            if (found == null) {
                throw new Refused(40004, "no such message: " + id);
            }
            sources.add(found);
        }
        List<Chat> targets = new ArrayList<>();
        for (String id : list(body, "chat_ids")) {
            targets.add(memberChat(me, id));
        }
        for (String id : list(body, "contact_ids")) {
            targets.add(chatOf(me, null, id));
        }
        targets.forEach(chat -> checkBlocked(me, chat));
        String text = str(body, "text");
        JsonArray out = new JsonArray();
        for (Chat chat : targets) {
            for (JsonObject m : sources) {
                JsonObject content = JsonParser.parseString(m.get("content").getAsString()).getAsJsonObject();
                content.addProperty("client_msg_id", next("fw"));
                content.remove("at_user_ids");
                out.add(addMessage(me, chat, m.get("message_type_id").getAsInt(), content, null, List.of()));
            }
            if (text != null) {
                JsonObject content = new JsonObject();
                content.addProperty("text", text);
                content.addProperty("client_msg_id", next("fw"));
                out.add(addMessage(me, chat, 0, content, null, List.of()));
            }
        }
        JsonObject o = new JsonObject();
        o.add("messages", out);
        return o;
    }

    private static List<JsonObject> messages(Chat chat, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : chat.messages) {
            if (ids.contains(m.get("id").getAsString())) {
                out.add(m);
            }
        }
        return out;
    }

    private User user(String id) {
        User u = id == null ? null : users.get(id);
        if (u == null) {
            throw new Refused(40005, "no such user: " + id);
        }
        return u;
    }

    private static String other(Chat chat, String userId) {
        return chat.members.get(0).equals(userId) ? chat.members.get(1) : chat.members.get(0);
    }

    private JsonObject tag(String name) {
        JsonObject t = new JsonObject();
        t.addProperty("id", next("t"));
        t.addProperty("tag_name", name);
        return t;
    }

    private static void touch(Feed f) {
        f.updated = Instant.now().getEpochSecond();
    }

    private String next(String prefix) {
        return prefix + (++seq);
    }

    /** ISO-8601 UTC to the second, e.g. 2024-05-01T08:30:00Z. */
    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.isEmpty() ? 0 : Integer.parseInt(s);
    }

    /** A list sent as a JSON array or as one comma-joined string. */
    private static List<String> list(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e != null && !e.isJsonNull()) {
            for (String s : e.getAsString().split(",")) {
                if (!s.isBlank()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static JsonArray array(JsonElement e) {
        return e == null ? new JsonArray() : e.getAsJsonArray();
    }

    private static JsonArray json(Collection<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonArray toArray(List<JsonObject> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }
}

// The stand-in IM server replacement for tests and the example: the push socket.
package imserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

/**
 * Binds each connection to the user whose session id is its token query parameter and sends it
 * pushes {"type":N,"id":"…","content":…}. A push stays pending until the client acks it with
 * {"type":1,"ids":[…]}; pending pushes go out again on the user's next connection, each at most
 * three times in all. {"type":2} asks for the feed list, answered as one push 1 per feed.
 */
final class PushSocket extends WebSocketServer {
    private static final class Pending {
        final String json;
        int sent;

        Pending(String json) {
            this.json = json;
        }
    }

    private final Store store;
    private final Map<String, Set<WebSocket>> open = new HashMap<>();
    private final Map<String, Map<String, Pending>> pending = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    private int seq;

    PushSocket(InetSocketAddress address, Store store) {
        super(address);
        this.store = store;
        setReuseAddr(true);
    }

    /** Starts and returns once the port is bound; a failed bind is thrown. */
    void startAndWait() throws Exception {
        start();
        started.await();
        if (failure != null) {
            throw failure;
        }
    }

    /** Called with the store's lock held. Returns the push id. */
    String push(String userId, int type, JsonElement content) {
        JsonObject o = new JsonObject();
        String id = "p" + (++seq);
        o.addProperty("type", type);
        o.addProperty("id", id);
        o.add("content", content);
        Pending p = new Pending(ImServer.GSON.toJson(o));
        queue(userId).put(id, p);
        for (WebSocket conn : open.getOrDefault(userId, Set.of())) {
            send(conn, p);
        }
        return id;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** An unknown token is refused at the handshake, so the client never sees the socket open. */
    @Override
    public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request)
            throws InvalidDataException {
        synchronized (store) {
            if (store.bySession(token(request)) == null) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "unknown token");
            }
        }
        return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        synchronized (store) {
            Store.User user = store.bySession(token(handshake));
            conn.setAttachment(user.id);
            open.computeIfAbsent(user.id, k -> new LinkedHashSet<>()).add(conn);
            queue(user.id).values().removeIf(p -> p.sent >= 3);
            for (Pending p : queue(user.id).values()) {
                send(conn, p);
            }
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject o = JsonParser.parseString(message).getAsJsonObject();
        String userId = conn.getAttachment();
        synchronized (store) {
            if (userId == null) {
                return;
            }
            int type = o.get("type").getAsInt();
            if (type == 1) {
                o.getAsJsonArray("ids").forEach(id -> queue(userId).remove(id.getAsString()));
            } else if (type == 2) {
                store.feedsOf(userId).forEach(feed -> push(userId, 1, feed));
            }
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (store) {
            String userId = conn.getAttachment();
            if (userId != null) {
                open.get(userId).remove(conn);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    private static String token(ClientHandshake handshake) {
        String query = URI.create(handshake.getResourceDescriptor()).getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("token=")) {
                return pair.substring("token=".length());
            }
        }
        return null;
    }

    private Map<String, Pending> queue(String userId) {
        return pending.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    private static void send(WebSocket conn, Pending p) {
        if (conn.isOpen()) {
            conn.send(p.json);
            p.sent++;
        }
    }
}

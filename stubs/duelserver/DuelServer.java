// Stand-in for the game's duel server, which can't be had. It keeps each request's share string
// under the sender's code (item 0) and answers the friend code (item 50) with "0," and that
// friend's stored record, or "4" when it holds none; a request that is not a full share string
// gets "1", which the game takes as invalid. Start: java stubs/duelserver/DuelServer.java [port]
package duelserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class DuelServer {

    private static final Pattern CODE = Pattern.compile("[A-Z]{5}");
    private static final Pattern NUMBER = Pattern.compile("-?[0-9]+");
    private static final Pattern HASH = Pattern.compile("[0-9a-f]{32}");

    private final Map<String, String> records = new ConcurrentHashMap<>();
    private final HttpServer server;

    public DuelServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/cargo/duel.php", this::handle);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The reply to one share string. */
    public String answer(String share) {
        String[] items = share == null ? new String[0] : share.split(",", -1);
        if (!isShare(items)) return "1";
        records.put(items[0], share);
        String friend = records.get(items[50]);
        return friend == null ? "4" : "0," + friend;
    }

    private static boolean isShare(String[] items) {
        if (items.length != 52 || !CODE.matcher(items[0]).matches() || !CODE.matcher(items[50]).matches()) return false;
        for (int i = 1; i <= 48; i++) if (!NUMBER.matcher(items[i]).matches()) return false;
        return HASH.matcher(items[49]).matches() && HASH.matcher(items[51]).matches();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String share = query != null && query.startsWith("q=") ? query.substring(2) : null;
        byte[] body = answer(share).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        DuelServer server = new DuelServer(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        server.start();
        System.out.println("duel stand-in on http://127.0.0.1:" + server.port() + "/cargo/duel.php");
    }
}

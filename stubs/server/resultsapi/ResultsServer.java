// A stand-in for the app's results API and update service, which can't be reached here. It serves
// the draws in a JSON data file and answers through the JVM's http proxy settings, so the app's
// URLs stay as written and only the request path (and the p query) is looked at.
package resultsapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultsServer implements AutoCloseable {

    private static final String LAST = "/loto_usa_api/Api/getLastGeorgia.php";
    private static final String ALL = "/loto_usa_api/Api/getAllGeorgia_";
    private static final String UPDATE = "/usa/update/updateGeorgia.php";

    private final HttpServer server;
    private final ExecutorService pool;
    private final String lastBody;
    private final Map<String, String> allBodies = new HashMap<>(); // route name -> body
    private final Map<String, String> moved = new HashMap<>();     // old package -> new package

    private ResultsServer(JSONObject data) throws IOException, JSONException {
        JSONObject games = data.optJSONObject("games");
        JSONObject last = new JSONObject();
        if (games != null) {
            for (Iterator<String> it = games.keys(); it.hasNext(); ) {
                String key = it.next();
                List<Object> draws = newestFirst(games.getJSONArray(key));
                JSONArray all = new JSONArray();
                for (Object draw : draws) {
                    all.put(draw);
                }
                JSONArray latest = new JSONArray();
                if (!draws.isEmpty()) {
                    latest.put(draws.get(0));
                }
                last.put(key, latest);
                allBodies.put(key.startsWith("georgia_") ? key.substring("georgia_".length()) : key, all.toString());
            }
        }
        lastBody = new JSONArray().put(last).toString();
        JSONObject movedJson = data.optJSONObject("moved");
        if (movedJson != null) {
            for (Iterator<String> it = movedJson.keys(); it.hasNext(); ) {
                String from = it.next();
                moved.put(from, movedJson.getString(from));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "results-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
    }

    /** Reads the data file, starts the server on a free port and points http.proxyHost/Port at it. */
    public static ResultsServer start(Path dataFile) throws IOException {
        JSONObject data;
        ResultsServer s;
        try {
            data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
            s = new ResultsServer(data);
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        s.server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops the server at once. The proxy properties are left as they are. */
    @Override
    public void close() {
        server.stop(0);
        pool.shutdownNow();
    }

    // Sorted by tirage_du, greatest first; ties and draws without a date keep their file order.
    private static List<Object> newestFirst(JSONArray draws) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < draws.length(); i++) {
            list.add(draws.opt(i));
        }
        Collections.sort(list, (a, b) -> date(b).compareTo(date(a)));
        return list;
    }

    private static String date(Object draw) {
        return draw instanceof JSONObject ? ((JSONObject) draw).optString("tirage_du", "") : "";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String body = null;
            if ("GET".equals(exchange.getRequestMethod()) && path != null) {
                if (path.equals(LAST)) {
                    body = lastBody;
                } else if (path.startsWith(ALL)) {
                    body = allBodies.get(path.substring(ALL.length()));
                } else if (path.equals(UPDATE)) {
                    String target = moved.get(query(exchange.getRequestURI().getRawQuery(), "p"));
                    body = target == null ? "[{\"update\":\"0\"}]"
                            : new JSONArray().put(new JSONObject().put("update", "1").put("packagename", target)).toString();
                }
            }
            if (body == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } catch (JSONException e) {
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static String query(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        }
        return null;
    }
}

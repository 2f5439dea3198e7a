package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which cannot be had here: a small HTTP server on the
 * loopback address. Each POST names an endpoint by its path; backend-data.json beside this file
 * says how each endpoint answers, from its data (courses, warnings, colleges, groups,
 * graduations, years). In an answer, "@name" stands for that data, "@name[param]" for its entry
 * under the value of that form parameter (the key is left out when there is none), and "@kept"
 * for the number of records kept for the endpoint. Endpoints marked "keep" store every
 * submitted form, which kept() returns.
 */
public class BackendStandIn {
    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, List<Map<String, String>>> kept = new HashMap<>();

    public BackendStandIn(int port) throws IOException, JSONException {
        try (InputStream in = BackendStandIn.class.getResourceAsStream("backend-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms submitted to the endpoint, oldest first. */
    public synchronized List<Map<String, String>> kept(String endpoint) {
        return kept.computeIfAbsent(endpoint, e -> new ArrayList<>());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String endpoint = exchange.getRequestURI().getPath().substring(1);
        JSONObject route = data.optJSONObject("endpoints").optJSONObject(endpoint);
        int status = 404;
        String answer = "{}";
        if (route != null && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                answer = answer(endpoint, route, form).toString();
                status = 200;
            } catch (JSONException e) {
                status = 500;
            }
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized JSONObject answer(String endpoint, JSONObject route, Map<String, String> form) throws JSONException {
        if (route.optBoolean("keep")) {
            kept(endpoint).add(form);
        }
        JSONObject template = route.getJSONObject("answer");
        JSONObject answer = new JSONObject();
        for (Iterator<String> keys = template.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = template.get(key);
            answer.putOpt(key, value instanceof String ? resolve(endpoint, (String) value, form) : value);
        }
        return answer;
    }

    private Object resolve(String endpoint, String value, Map<String, String> form) {
        if (!value.startsWith("@")) {
            return value;
        }
        if (value.equals("@kept")) {
            return String.valueOf(kept(endpoint).size());
        }
        int bracket = value.indexOf('[');
        if (bracket < 0) {
            return data.opt(value.substring(1));
        }
        JSONObject byParam = data.optJSONObject(value.substring(1, bracket));
        String param = form.get(value.substring(bracket + 1, value.length() - 1));
        return byParam == null || param == null ? null : byParam.opt(param);
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}

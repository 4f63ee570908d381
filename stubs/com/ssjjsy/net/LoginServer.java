// Stand-in for the game's login server, the URL in ActivityWrapper4399.auth (not here). A local
// HTTP server: 200 with the user as JSON when ext is a login's ext of that uid and name, else 403.
// Runs point the fixed URL at it with http.proxyHost=127.0.0.1 and http.proxyPort=<its port>.
package com.ssjjsy.net;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class LoginServer {
    private static HttpServer server;

    /** Starts the server once, on a free local port, and returns that port. */
    public static synchronized int start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/sdk/api/login.php", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    byte[] body = login(exchange.getRequestURI().getRawQuery());
                    exchange.sendResponseHeaders(body == null ? 403 : 200, body == null ? -1 : body.length);
                    if (body != null) {
                        OutputStream out = exchange.getResponseBody();
                        out.write(body);
                        out.close();
                    }
                    exchange.close();
                }
            });
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** The user's JSON when the query's ext is a signed login of its uid and name, else null. */
    private static byte[] login(String rawQuery) {
        try {
            Map<String, String> query = new HashMap<>();
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], URLDecoder.decode(kv[1], "utf-8"));
            }
            JSONObject ext = new JSONObject(query.get("ext"));
            String uid = ext.getString("suid");
            String name = ext.getString("username");
            String sign = Ssjjsy.getInstance().sign(uid, name, ext.getString("timestamp"));
            if (!uid.equals(query.get("uid")) || !name.equals(query.get("name")) || !sign.equals(ext.getString("signStr"))) {
                return null;
            }
            return new JSONObject().put("code", 0).put("uid", uid).put("name", name).toString()
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}

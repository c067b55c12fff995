// Stand-in for the translation web service, which can't be had here: answers its language list
// (getLangs) with the ISO languages known to java.util.Locale, named in the requested ui language.
package translator.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves GET .../getLangs?key=..&ui=xx on 127.0.0.1; RestAdapter reaches it when the system
 * property translator.api.url points here.
 */
public class LanguageServer {

    /** Port 0 picks any free port; read it back from getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LanguageServer::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/api/v1.5/tr.json/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/getLangs")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("dirs", new ArrayList<String>());
        body.put("langs", languageNames(new Locale(queryParam(exchange, "ui"))));
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Codes without a real display name are left out, as Locale echoes the code back for those. */
    private static Map<String, String> languageNames(Locale ui) {
        Map<String, String> langs = new LinkedHashMap<>();
        for (String code : Locale.getISOLanguages()) {
            String name = new Locale(code).getDisplayLanguage(ui);
            if (!name.isEmpty() && !name.equals(code)) {
                langs.put(code, name);
            }
        }
        return langs;
    }

    /** Missing ui gives "", which Locale names in its root (English) form. */
    private static String queryParam(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv[0].equals(name) && kv.length == 2) {
                    return kv[1];
                }
            }
        }
        return "";
    }
}

// Stand-in for the store server: serves a catalog folder over HTTP on loopback (details, search, purchase, files).
package com.market.stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * On start, each catalog subfolder becomes an app: its app.json, with $F/ replaced by the folder's
 * file URL, gains packageName and total size, and each listed file gets name, size, sha256 and url
 * for purchase replies. The /api/ handler rejects a missing or too short Authorization header with
 * 401, matches search and suggest on displayName ignoring case, and answers purchase with 404, 451
 * by the Accept-Language country, 402 for non-free apps, or the file list. The /f/ handler serves
 * catalog files with one byte range per request, answering 416 when the start lies past the end.
 */
public final class StoreServer {
    public static final String URL_PROPERTY = "market.store.url";

    private static HttpServer server;
    private static File root;
    private static final Map<String, JsonObject> apps = new TreeMap<>();
    private static final Map<String, JsonArray> files = new HashMap<>();

    /** Starts the store on 127.0.0.1 and an ephemeral port, sets market.store.url and returns the base URL. */
    public static synchronized String start(File catalogDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        root = catalogDir;
        apps.clear();
        files.clear();
        for (File dir : catalogDir.listFiles(File::isDirectory)) {
            String pkg = dir.getName(), url = base + "/f/" + pkg + "/";
            JsonObject app = JsonParser.parseString(Files.readString(new File(dir, "app.json").toPath())
                    .replace("$F/", url)).getAsJsonObject();
            JsonArray list = new JsonArray();
            long size = 0;
            for (JsonElement name : app.getAsJsonArray("files")) {
                byte[] bytes = Files.readAllBytes(new File(dir, name.getAsString()).toPath());
                JsonObject file = new JsonObject();
                file.addProperty("name", name.getAsString());
                file.addProperty("size", bytes.length);
                file.addProperty("sha256", sha256(bytes));
                file.addProperty("url", url + name.getAsString());
                list.add(file);
                size += bytes.length;
            }
            app.addProperty("packageName", pkg);
            app.addProperty("size", size);
            apps.put(pkg, app);
            files.put(pkg, list);
        }
        server.createContext("/api/", StoreServer::api);
        server.createContext("/f/", StoreServer::file);
        server.start();
        System.setProperty(URL_PROPERTY, base);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    private static void api(HttpExchange x) throws IOException {
        String auth = x.getRequestHeaders().getFirst("Authorization");
        if (auth == null || auth.length() <= "Bearer ".length()) {
            send(x, 401, "no token");
            return;
        }
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", StandardCharsets.UTF_8));
        }
        String query = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
        String doc = q.getOrDefault("doc", "");
        JsonObject app = apps.get(doc);
        switch (x.getRequestURI().getPath()) {
            case "/api/details":
                if (app == null) send(x, 404, "no such app");
                else send(x, 200, app.toString());
                return;
            case "/api/search":
            case "/api/suggest":
                boolean suggest = x.getRequestURI().getPath().endsWith("suggest");
                JsonArray found = new JsonArray();
                for (JsonObject a : apps.values()) {
                    String name = a.get("displayName").getAsString();
                    if (name.toLowerCase(Locale.ROOT).contains(query)) found.add(suggest ? new JsonPrimitive(name) : a);
                }
                JsonObject bundle = new JsonObject();
                bundle.add("appList", found);
                send(x, 200, suggest ? found.toString() : bundle.toString());
                return;
            case "/api/purchase":
                String lang = x.getRequestHeaders().getFirst("Accept-Language");
                // The country is the text after the last hyphen, so en-US gives US and a tag
                // without a hyphen gives the whole tag.
                String country = lang == null ? "" : lang.substring(lang.lastIndexOf('-') + 1);
                if (app == null) send(x, 404, "no such app");
                else if (app.has("notOfferedIn") && app.getAsJsonArray("notOfferedIn").contains(new JsonPrimitive(country)))
                    send(x, 451, "not offered in " + country);
                else if (app.has("isFree") && !app.get("isFree").getAsBoolean()) send(x, 402, "paid app");
                else send(x, 200, files.get(doc).toString());
                return;
            default:
                send(x, 404, "unknown call");
        }
    }

    private static void file(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().substring("/f/".length());
        if (path.contains("=")) path = path.substring(0, path.indexOf('='));
        File f = new File(root, path);
        if (path.contains("..") || !f.isFile()) {
            send(x, 404, "no such file");
            return;
        }
        byte[] bytes = Files.readAllBytes(f.toPath());
        int from = 0, to = bytes.length - 1, code = 200;
        String range = x.getRequestHeaders().getFirst("Range");
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring("bytes=".length()).split("-", 2);
            if (r[0].isEmpty()) from = Math.max(0, bytes.length - Integer.parseInt(r[1]));
            else from = Integer.parseInt(r[0]);
            if (!r[0].isEmpty() && !r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
            if (from > to) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                x.sendResponseHeaders(416, -1);
                x.close();
                return;
            }
            code = 206;
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        x.sendResponseHeaders(code, to - from + 1);
        try (OutputStream out = x.getResponseBody()) {
            out.write(Arrays.copyOfRange(bytes, from, to + 1));
        }
    }

    private static void send(HttpExchange x, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        x.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

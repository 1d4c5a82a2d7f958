/*
 * Part of the stand-in for the shop's backend (see ShopServer): reading one request (query,
 * form-urlencoded, JSON or multipart body, all UTF-8) and writing the app's answer envelope.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** Gson for answers: nulls are written, so "data":null is explicit. */
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failure the caller should see as resMsg (resCode "0" unless given). */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String message) {
            this("0", message);
        }

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A handler's answer: the data and, when not the default, the message. */
    static final class Reply {
        final String message;
        final Object data;

        Reply(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** One parsed request. Values of form, query, multipart text and top-level JSON keys share {@link #params}. */
    static final class Req {
        final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> files = new LinkedHashMap<>();
        JsonObject json = new JsonObject();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The value of a key, trimmed; "" when missing (the app sends "" for "not given"). */
        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        boolean has(String key) {
            return !str(key).isEmpty();
        }

        /** An integer value, or {@code fallback} when missing or empty. */
        int integer(String key, int fallback) {
            String v = str(key);
            if (v.isEmpty()) return fallback;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError("参数 " + key + " 不是数字");
            }
        }

        /** A required integer value. */
        int integer(String key) {
            if (!has(key)) throw new ApiError("缺少参数 " + key);
            return integer(key, 0);
        }

        double number(String key) {
            if (!has(key)) throw new ApiError("缺少参数 " + key);
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                throw new ApiError("参数 " + key + " 不是数字");
            }
        }

        /** A required non-empty text value. */
        String text(String key, String what) {
            if (!has(key)) throw new ApiError("请填写" + what);
            return str(key);
        }
    }

    static Req read(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestMethod().toUpperCase(), ex.getRequestURI().getPath());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, req.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return req;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!e.isJsonObject()) throw new ApiError("请求数据格式错误");
            req.json = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : req.json.entrySet()) {
                if (en.getValue().isJsonPrimitive()) req.params.put(en.getKey(), en.getValue().getAsString());
            }
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")), req);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void parseForm(String text, Map<String, String> into) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) return part.substring(9).replace("\"", "");
        }
        throw new ApiError("multipart 缺少 boundary");
    }

    /**
     * Splits a multipart body. The bytes are read as ISO-8859-1 so that offsets stay byte offsets;
     * text parts are then decoded as UTF-8. File parts keep only their file name and size.
     */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headerValue(headers, "name");
            if (name == null) continue;
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                req.files.put(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                req.params.put(name, req.files.get(name));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** Writes the envelope {"resCode","resMsg","timestamp","successful","data"} with HTTP 200. */
    static void answer(HttpExchange ex, String code, String message, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("resCode", code);
        envelope.put("resMsg", message);
        envelope.put("timestamp", ShopServer.format(LocalDateTime.now()));
        envelope.put("successful", "1".equals(code));
        envelope.put("data", data);
        send(ex, 200, GSON.toJson(envelope));
    }

    static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

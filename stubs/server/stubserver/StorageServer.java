/*
 * Stand-in for the Aliyun OSS storage service (oss-cn-shanghai.aliyuncs.com) that the app's
 * OssClient uploads pictures to and loads them from. It keeps objects in memory: PUT stores the
 * body under its bucket and key, GET and HEAD serve it back, a missing object is a 404 with OSS's
 * XML error. Signatures and STS tokens are not checked; the query string of a signed URL
 * (Expires, Signature, security-token) is ignored.
 *
 * Both address styles work: http://<bucket>.oss-cn-shanghai.aliyuncs.com/<key> (the bucket is the
 * first label of the Host header) and http://<endpoint or IP>/<bucket>/<key>. It listens on
 * 127.0.0.1 port 80 by default (the hosts file maps oss-cn-shanghai.aliyuncs.com and
 * <bucket>.oss-cn-shanghai.aliyuncs.com there); another port can be given as the first argument.
 *
 * Only the JDK's com.sun.net.httpserver is used.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StorageServer {

    /** A stored object: its bytes, content type and ETag (the MD5 of the bytes, as OSS gives it). */
    private static final class StoredObject {
        final byte[] data;
        final String contentType, etag;

        StoredObject(byte[] data, String contentType, String etag) {
            this.data = data;
            this.contentType = contentType;
            this.etag = etag;
        }
    }

    private final Map<String, StoredObject> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public StorageServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        new StorageServer(port).server.start();
        System.out.println("storage stand-in ready on 127.0.0.1:" + port);
    }

    /** "bucket/key" from the Host header and the path, for either address style. */
    static String objectName(String host, URI uri) {
        String h = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
        String path = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/+", "");
        boolean pathStyle = h.startsWith("oss-") || h.equals("localhost") || h.matches("[\\d.]*");
        return pathStyle ? path : h.split("\\.")[0] + "/" + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String name = objectName(ex.getRequestHeaders().getFirst("Host"), ex.getRequestURI());
            String method = ex.getRequestMethod();
            StoredObject o = objects.get(name);
            if (name.indexOf('/') <= 0 || name.endsWith("/")) {
                error(ex, 400, "InvalidObjectName", "no bucket or object key in " + ex.getRequestURI());
            } else if (method.equals("PUT")) {
                byte[] data = ex.getRequestBody().readAllBytes();
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                o = new StoredObject(data, type == null ? "application/octet-stream" : type, "\"" + md5(data) + "\"");
                objects.put(name, o);
                ex.getResponseHeaders().set("ETag", o.etag);
                ex.sendResponseHeaders(200, -1);
            } else if (!method.equals("GET") && !method.equals("HEAD")) {
                error(ex, 405, "MethodNotAllowed", "only PUT, GET and HEAD are served");
            } else if (o == null) {
                error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            } else {
                ex.getResponseHeaders().set("Content-Type", o.contentType);
                ex.getResponseHeaders().set("ETag", o.etag);
                send(ex, 200, o.data);
            }
        } finally {
            ex.close();
        }
    }

    private static void error(HttpExchange ex, int status, String code, String message) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        send(ex, status, ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>stub</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

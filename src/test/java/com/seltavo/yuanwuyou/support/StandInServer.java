package com.seltavo.yuanwuyou.support;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the stand-in server of stubs/server (shop on 8000/8001, storage on 80) in its own process for the tests. */
public final class StandInServer {
    /*
     * The processes and codes live in the JVM's system properties, which every Robolectric sandbox
     * (each with its own copy of this class) shares.
     */
    private static final String SHOP = "standin.shop";
    private static final String STORAGE = "standin.storage";
    /** The last verification code the shop server logged for each phone number or mail address. */
    private static final Pattern CODE_LINE = Pattern.compile("code for (\\S+): (\\d+)");
    @SuppressWarnings("unchecked")
    private static final Map<String, String> CODES =
            (Map<String, String>) System.getProperties().computeIfAbsent("standin.codes", k -> new ConcurrentHashMap<String, String>());

    private StandInServer() {
    }

    /** Starts the servers unless they already run; their state carries over between tests. */
    public static synchronized void ensureRunning() {
        for (String[] server : new String[][] {{SHOP, "stubserver.ShopServer", "8001"}, {STORAGE, "stubserver.StorageServer", "80"}}) {
            Process process = (Process) System.getProperties().get(server[0]);
            if (process == null || !process.isAlive()) {
                System.getProperties().put(server[0], start(server[1], Integer.parseInt(server[2])));
            }
        }
    }

    /** Restarts the shop server from its seed, for a test that needs the seeded state. */
    public static synchronized void restart() {
        Process shop = (Process) System.getProperties().remove(SHOP);
        if (shop != null) {
            shop.destroy();
            try {
                shop.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ensureRunning();
    }

    private static Process start(String mainClass, int port) {
        if (listening(port)) {
            throw new IllegalStateException("port " + port + " is taken by another process");
        }
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        try {
            Process process = new ProcessBuilder(java, "-cp", classPath, mainClass).redirectErrorStream(true).start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = out.readLine()) != null && !line.contains("ready")) {
                System.out.println("[" + mainClass + "] " + line);
            }
            Thread pump = new Thread(() -> {
                try {
                    String l;
                    while ((l = out.readLine()) != null) {
                        System.out.println("[" + mainClass + "] " + l);
                        Matcher code = CODE_LINE.matcher(l);
                        if (code.find()) {
                            CODES.put(code.group(1), code.group(2));
                        }
                    }
                } catch (java.io.IOException ignored) {
                    // the process ended
                }
            });
            pump.setDaemon(true);
            pump.start();
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                process.destroy();
                try {
                    process.waitFor();
                } catch (InterruptedException ignored) {
                    // the JVM ends anyway
                }
            }));
            return process;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code the server "sent" to a phone number or mail address, as its log shows it; null before one. */
    public static String code(String target) {
        return CODES.get(target);
    }

    /** Asks the stand-in server directly (form post), for checking what it now holds. */
    public static JsonObject server(String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8001" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(in.next()).getAsJsonObject();
        }
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}

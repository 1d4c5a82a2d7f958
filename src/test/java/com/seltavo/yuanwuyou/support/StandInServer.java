package com.seltavo.yuanwuyou.support;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Starts the stand-in server of stubs/server (shop on 8000/8001, storage on 80) in its own process for the tests. */
public final class StandInServer {
    private static Process shop;
    private static Process storage;
    /** The last verification code the shop server logged for each phone number or mail address. */
    private static final Pattern CODE_LINE = Pattern.compile("code for (\\S+): (\\d+)");
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();

    private StandInServer() {
    }

    /** Starts the servers unless they already run; their state carries over between tests. */
    public static synchronized void ensureRunning() {
        if (shop == null || !shop.isAlive()) {
            shop = start("stubserver.ShopServer", 8001);
        }
        if (storage == null || !storage.isAlive()) {
            storage = start("stubserver.StorageServer", 80);
        }
    }

    /** Restarts the shop server from its seed, for a test that needs the seeded state. */
    public static synchronized void restart() {
        if (shop != null) {
            shop.destroy();
            try {
                shop.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shop = null;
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
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            return process;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last code the server "sent" to a phone number or mail address, as its log shows it; null before one. */
    public static String code(String target) {
        return CODES.get(target);
    }

    private static boolean listening(int port) {
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}

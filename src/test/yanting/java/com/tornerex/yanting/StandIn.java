/*
 * Makes sure one backend is running for the tests and is published as the base URL system
 * property. start does nothing once that property is set, so later test classes or an outside
 * value reuse it. Otherwise serve launches a separate Java process and polls it until it answers.
 */
package com.tornerex.yanting;

import com.tornerex.yanting.http.NetUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;

/**
 * The backend stand-in for the tests: the one that yanting.baseUrl names, or else stubs/yanting-server started
 * as a process on a free port (and the base URL pointed at it); serve starts one on other data.
 */
final class StandIn {
    /**
     * synchronized, so two callers arriving together launch a single process.
     */
    static synchronized void start() throws Exception {
        if (System.getProperty(NetUtils.BASE_URL_PROPERTY) != null) return;
        File root = new File(System.getProperty("user.dir")).getParentFile();
        System.setProperty(NetUtils.BASE_URL_PROPERTY, serve(new File(root, "stubs/yanting-server/data")));
    }

    /**
     * Starts the stand-in on its own process and port, serving the data folder; answers its base URL.
     */
    static String serve(File data) throws Exception {
        File root = new File(System.getProperty("user.dir")).getParentFile();
        int port;
        // Port 0 asks the system for any free port. The socket is closed right away so the server
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Runs the server's source file with the current JVM, passing it the port and the data
        // folder; its output goes to a log named after the port.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                new File(root, "stubs/yanting-server/YantingServer.java").getPath(), String.valueOf(port), data.getPath())
                .redirectErrorStream(true).redirectOutput(new File("target/yanting-server-" + port + ".log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        String base = "http://127.0.0.1:" + port + "/";
        // Up to 300 tries, 100 ms apart, about 30 seconds. Any HTTP status counts as up; only a
        // failed connection waits and retries.
        for (int i = 0; i < 300; i++) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(base + "sctv/index.json").openConnection();
                if (c.getResponseCode() > 0) return base;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("the stand-in did not start");
    }
}

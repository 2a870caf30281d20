/*
 * Starts one local media server per test JVM and publishes its base address in the media.server
 * property for the app to read.
 */
package com.welmenia.media;

import java.io.IOException;
import java.nio.file.Path;

import mediaserver.MediaServer;

/**
 * The backend stand-in (stubs/media-server) on a free port of this machine, started once per test JVM; the app
 * reads its address from the system property media.server, which must be set before the App is created.
 */
final class Backend {
    private static MediaServer server;

    private Backend() {
    }

    /** The stand-in's data: stubs/media-server/data unless media.server.data names another folder. */
    static Path data() {
        // A relative path resolves against the working directory and is then made absolute.
        return Path.of(System.getProperty("media.server.data", "../stubs/media-server/data")).toAbsolutePath().normalize();
    }

    /** A stand-in already running (media.server set, e.g. -Dmedia.server=http://127.0.0.1:8090/) is used as it is. */
    static synchronized String start() throws IOException {
        // The server is static and the method synchronized, so later calls return the same
        // address.
        if (server == null && System.getProperty("media.server") == null) {
            // Port 0 lets the system choose a free port; the chosen port is read back to build the
            // address.
            server = new MediaServer(data(), 0);
            server.start();
            System.setProperty("media.server", "http://127.0.0.1:" + server.port() + "/");
        }
        return System.getProperty("media.server");
    }
}

package com.belvebex.zbmy.main;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import zbmyserver.ZbmyServer;

/** Starts the backend stand-in on a copy of its data and points the app at it (before ApiUrls is loaded). */
final class StandIn {
    final Path data;
    final ZbmyServer server;

    StandIn() throws IOException {
        data = Files.createTempDirectory("zbmy-data");
        try (var files = Files.list(Path.of("../stubs/zbmy-server/data"))) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(f.getFileName()));
        }
        server = new ZbmyServer(0, data).start();
        System.setProperty("zbmy.api.host", "http://127.0.0.1:" + server.port());
    }

    void put(String file, String json) throws IOException {
        Files.writeString(data.resolve(file), json);
    }

    /** Runs the main looper until the condition holds (background tasks finish on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

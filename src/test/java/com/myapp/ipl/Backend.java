package com.myapp.ipl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.myapp.ipl.Global.Global;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * A test's own backend on a free local port: it answers every POST with one status and body (its
 * ' written for "), keeps the last request's body, and points Global.Base_url at itself.
 */
class Backend implements AutoCloseable {

    final HttpServer server;
    volatile String request;

    Backend(int status, String body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        Global.Base_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** AsyncHttpClient posts its answer to the main looper: run it until done holds, 10 s at most. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

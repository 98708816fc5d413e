/*
 * STAND-IN for the developer's redeem-code server (GameGlobals.REMOTE_DEV_CODES_URL), which cannot be had:
 * a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that serves a code list at /devcodes.txt,
 * in the form Helper.getRedeemValueForUUIDFromServer reads: ";"-separated ID;VALUE;ID;VALUE;... where ID is
 * the device uuid followed by "A" (game locked) or "B" (unlocked) and VALUE the money to pay.
 * Start: java stubs/devcodes/DevCodesServer.java CODES_FILE [PORT]  (the file is read at each request;
 * port 0 or none picks a free one). It prints the URL to point the app at.
 */
package devcodes;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class DevCodesServer
{
    private final HttpServer server;
    private final Path file;
    private volatile String codes;

    /** Serves the given text, or the file's text when file is not null. */
    public DevCodesServer(int port, String codes, Path file) throws IOException
    {
        this.codes = codes;
        this.file = file;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/devcodes.txt", exchange ->
        {
            byte[] body = (this.file != null ? Files.readString(this.file) : this.codes).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
    }

    public void setCodes(String codes)
    {
        this.codes = codes;
    }

    public String getUrl()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/devcodes.txt";
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        Path file = Paths.get(args[0]);
        DevCodesServer s = new DevCodesServer(args.length > 1 ? Integer.parseInt(args[1]) : 0, null, file);
        System.out.println("serving " + file + " at " + s.getUrl());
    }
}

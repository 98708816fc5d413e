/*
 * STAND-IN for the studio's rename-pack server (GameGlobals.REMOTE_RENAME_LIST_URL), which cannot be had:
 * a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that serves the files of one folder by
 * name, each read at its request (a missing one answers 404). The folder holds the list, renames.plist: a
 * dictionary whose values are dictionaries with desc, size, author and url (the address of a pack on
 * this server), and the packs: dictionaries keyed by clubs' current names whose values are the new name
 * or a dictionary with name and stadium.
 * Start: java stubs/renames/RenameServer.java FOLDER [PORT]  (port 0 or none picks a free one). It prints
 * the list's URL to point the app at.
 */
package renames;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class RenameServer
{
    private final HttpServer server;

    public RenameServer(int port, Path folder) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange ->
        {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            if (!Files.isRegularFile(file))
            {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address of a file of the folder. */
    public String getUrl(String name)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        Path folder = Paths.get(args[0]);
        RenameServer s = new RenameServer(args.length > 1 ? Integer.parseInt(args[1]) : 0, folder);
        System.out.println("serving " + folder + ", list at " + s.getUrl("renames.plist"));
    }
}

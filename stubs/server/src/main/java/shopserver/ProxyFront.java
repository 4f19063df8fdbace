package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * The port the app reaches as its HTTP and HTTPS proxy. A CONNECT request (https) gets its tunnel
 * to the server's TLS listener; any other request goes on as it came to the plain HTTP listener.
 */
final class ProxyFront {
    private final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    private final int httpPort;
    private final int tlsPort;

    ProxyFront(int httpPort, int tlsPort) throws IOException {
        this.httpPort = httpPort;
        this.tlsPort = tlsPort;
        daemon(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        close(socket);
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> open(client));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void open(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            boolean connect = readUntil(in, head, "\r\n") && head.toString("ISO-8859-1").startsWith("CONNECT ");
            if (connect && !readUntil(in, head, "\r\n\r\n")) {
                close(client);
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), connect ? tlsPort : httpPort);
            if (connect) {
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            } else {
                server.getOutputStream().write(head.toByteArray());
            }
            daemon(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Reads byte by byte until the head ends with the terminator; false at the end of the stream. */
    private static boolean readUntil(InputStream in, ByteArrayOutputStream head, String terminator) throws IOException {
        while (!head.toString("ISO-8859-1").endsWith(terminator)) {
            int b = in.read();
            if (b < 0) {
                return false;
            }
            head.write(b);
        }
        return true;
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                to.getOutputStream().write(buffer, 0, n);
            }
        } catch (IOException e) {
            // the other direction closed the sockets
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "shop proxy");
        thread.setDaemon(true);
        thread.start();
    }
}

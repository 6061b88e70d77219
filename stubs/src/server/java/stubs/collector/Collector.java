/*
 * Stand-in for the tracking record collector (the TCP server at common.ServerConfig HOST:PORT).
 * Frames are "$0|<uniqueId>|<content>*"; each frame gets one reply byte: 1 when the frame was kept,
 * 0 when it was not a frame. Each kept frame is handed to the InTouch stand-in, as the tracker's
 * uploads reach the real service, as a position of the device whose code is the frame's id.
 */
package stubs.collector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.intouch.InTouchServer;

public class Collector implements AutoCloseable {

    /** One kept frame. */
    public static final class Frame {
        public final String uniqueId;
        public final String content;

        Frame(String uniqueId, String content) {
            this.uniqueId = uniqueId;
            this.content = content;
        }
    }

    private final ServerSocket server;
    private final List<Frame> frames = Collections.synchronizedList(new ArrayList<>());
    private final InTouchServer intouch;

    /** Listens on 127.0.0.1 at a free port; hands the frames it keeps to the given InTouch stand-in. */
    public Collector(InTouchServer intouch) throws IOException {
        this.intouch = intouch;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "collector");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    public List<Frame> frames() {
        synchronized (frames) {
            return new ArrayList<>(frames);
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread reader = new Thread(() -> serve(socket), "collector-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                if (b != '*') {
                    frame.write(b);
                    continue;
                }
                String text = frame.toString(StandardCharsets.US_ASCII.name());
                frame.reset();
                String[] parts = text.split("\\|", 3);
                boolean kept = parts.length == 3 && parts[0].equals("$0") && !parts[1].isEmpty();
                if (kept) {
                    frames.add(new Frame(parts[1], parts[2]));
                    intouch.position(parts[1], parts[2]);
                }
                out.write(kept ? 1 : 0);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }
}

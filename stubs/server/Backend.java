// Stand-in for the app's PHP backend: the HTTP side (JDK server on localhost:8866, form, query and
// multipart parsing, uploads under target/server-files, placeholder media and pages). The replies
// themselves come from Api, which keeps the data in memory, seeded from stubs/server/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class Backend {
    static final int PORT = Integer.getInteger("yungan.port", 8866);
    static final String URL = "http://localhost:" + PORT;
    static final File FILES = new File("target/server-files");
    /** The console lines also go to this file, so log() sees them from any instance, even one that found the port taken. */
    private static final File LOG = new File("target/backend.log");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    /** The data, kept while the server is stopped, so a restart serves it again. */
    private static Api data;
    private static int uploads;

    private Backend() {
    }

    /**
     * Starts the server once per JVM. When the port is already bound (another instance runs), it
     * returns without starting. All its threads are daemons, so it never keeps a JVM alive.
     */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            final Api api = data != null ? data : new Api(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
            final HttpServer s;
            try {
                s = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
            } catch (BindException e) {
                return;
            }
            LOG.getParentFile().mkdirs();
            if (data == null) {
                Files.write(LOG.toPath(), new byte[0]);
            }
            data = api;
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            s.createContext("/", ex -> handle(api, ex));
            // The dispatcher thread inherits the daemon flag of the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            say("Backend listening on " + URL);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Takes the backend down: connections are refused until the next start(), which serves the
     * same data again.
     */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        new CountDownLatch(1).await();
    }

    /**
     * The console lines so far, e.g. "SMS code for 13800000000: 123456".
     */
    public static List<String> log() {
        try {
            return LOG.isFile() ? Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8) : new ArrayList<String>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static synchronized void say(String line) {
        System.out.println(line);
        try {
            Files.write(LOG.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(Api api, HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            if (path.endsWith(".php")) {
                Map<String, String> p = new HashMap<>();
                List<String[]> files = new ArrayList<>();
                form(ex.getRequestURI().getRawQuery(), p);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    multipart(body, type, p, files);
                } else {
                    form(new String(body, StandardCharsets.UTF_8), p);
                }
                Object reply;
                synchronized (api) {
                    reply = api.call(path, p, files);
                }
                send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(reply == null ? Collections.singletonMap("state", 404) : reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/upload/") && new File(FILES, path.substring(8)).isFile()) {
                send(ex, 200, mime(path), Files.readAllBytes(new File(FILES, path.substring(8)).toPath()));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
            } else if (path.startsWith("/media/")) {
                send(ex, 200, "video/mp4", movie());
            } else if (path.equals("/app.apk")) {
                // An empty zip archive: the update download has a body and a length, nothing more.
                byte[] zip = new byte[22];
                zip[0] = 'P';
                zip[1] = 'K';
                zip[2] = 5;
                zip[3] = 6;
                send(ex, 200, "application/vnd.android.package-archive", zip);
            } else {
                String html;
                synchronized (api) {
                    html = api.page(path);
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "<h1>404</h1>" : html).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            say("Backend error: " + e);
            send(ex, 500, "application/json", "{\"state\":500}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void form(String text, Map<String, String> p) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            p.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Text parts become fields; file parts are saved and listed as {part name, "/upload/..."}.
     */
    private static void multipart(byte[] body, String type, Map<String, String> p, List<String[]> files) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            return;
        }
        byte[] sep = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, sep, 0);
        while (pos >= 0 && pos + sep.length + 1 < body.length && body[pos + sep.length] != '-') {
            int start = pos + sep.length + 2;
            int next = indexOf(body, sep, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (file == null) {
                p.put(name, new String(data, StandardCharsets.UTF_8));
            } else if (data.length > 0) {
                files.add(new String[]{name, save(name, file, data)});
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static synchronized String save(String part, String file, byte[] data) throws IOException {
        String name = ++uploads + "_" + System.currentTimeMillis() % 100000 + "_" + file.replaceAll("[^A-Za-z0-9._-]", "_");
        if (!name.contains(".")) {
            name += part.startsWith("video") ? ".mp4" : ".jpg";
        }
        FILES.mkdirs();
        Files.write(new File(FILES, name).toPath(), data);
        return "/upload/" + name;
    }

    private static String mime(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    /**
     * A plain 320x180 picture whose colour follows from the path, so each seeded image differs.
     */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) {
                img.setRGB(x, y, (x + y) % 40 < 20 ? c.getRGB() : c.darker().getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * The smallest well-formed MP4: an ftyp box and a movie header of one second, no tracks.
     */
    private static byte[] movie() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(116);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.write(new byte[12]);
        out.writeInt(1000);
        out.writeInt(1000);
        out.writeInt(0x10000);
        out.writeShort(0x100);
        out.write(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int v : matrix) {
            out.writeInt(v);
        }
        out.write(new byte[24]);
        out.writeInt(1);
        return bytes.toByteArray();
    }
}

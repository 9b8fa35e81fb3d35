/*
 * Serves a crash trace as one HTML page over plain HTTP on the local network. The constructor
 * finds a LAN address and binds a server socket to a port the system chooses. It then draws a
 * random token, builds url from the address, port and token, and hands an accept task to a
 * single-thread executor, with a four-thread pool held beside it. Each connection goes through
 * handleClient, which answers 200 with the page from buildPage only for a GET of exactly "/" plus
 * the token, and a plain 404 for everything else. close stops the socket and both executors.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

/**
 * 局域网 HTTP 服务：在随机令牌路径下提供崩溃堆栈页面，页面带一键复制按钮。
 */
public final class CrashTraceServer implements Closeable {
    /**
     * Raw trace text; buildPage escapes it again on every request, so the stored value itself is
     * never HTML-escaped.
     */
    public final String trace;
    public final ServerSocket serverSocket;
    public final ExecutorService acceptExecutor;
    public final ExecutorService workerPool;
    /**
     * Used both as the only request path that is served and as the script nonce in the page's
     * Content-Security-Policy, so the inline script runs only because it carries this same value.
     */
    public final String token;
    public final String url; // 局域网访问地址：http://<IP>:<端口>/<token>

    public CrashTraceServer(String trace) {
        try {
            this.trace = trace;
            String ip = NetworkUtils.getLanAddress(null);
            // With no LAN address the constructor logs the problem and fails; throw null raises a
            // NullPointerException, which the outer catch rethrows.
            if (ip == null) {
                Logger2.failCheck("未找到局域网地址");
                throw null;
            }
            // 绑定失败时关闭 socket，避免泄漏
            ServerSocket server = new ServerSocket();
            try {
                server.setReuseAddress(true);
                server.bind(new InetSocketAddress(0)); // 端口 0 由系统随机分配
                // Each accept on this socket blocks for at most 1000 ms and then throws
                // SocketTimeoutException instead of waiting forever.
                server.setSoTimeout(1000);
            } catch (Exception e) {
                server.close();
                throw e;
            }
            this.serverSocket = server;

            this.acceptExecutor = Executors.newSingleThreadExecutor();
            this.workerPool = Executors.newFixedThreadPool(4);

            // 16 bytes from SecureRandom give 128 random bits, which joinToString turns into the
            // token text.
            byte[] randomBytes = new byte[16];
            new SecureRandom().nextBytes(randomBytes);
            this.token = ArrayUtils.joinToString(randomBytes, new ThrowableFilter(12));

            this.url = "http://" + ip + ":" + serverSocket.getLocalPort() + "/" + token;
            // Started only after every field is assigned, because the task receives this and so
            // can see only fully set fields.
            acceptExecutor.execute(new ServerTask(14, this));
        } catch (Throwable e) {
            // sneakyThrow rethrows any Throwable, checked ones included, without wrapping it, so
            // the constructor needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    /** 读一行（最多 4096 字节，忽略 \r），防止单行无限读爆内存 */
    public static final String readLine(BufferedInputStream stream) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // A line longer than 4096 bytes is cut: the first 4096 bytes are returned and the rest
        // stays in the stream, to be read as the next line.
        while (buffer.size() < 4096) {
            int b = stream.read();
            // End of stream ends the line as a newline does; at end of stream with nothing read
            // the result is "", which the header loop treats as the blank line that ends the
            // headers.
            if (b < 0 || b == '\n') {
                break;
            }
            if (b != '\r') {
                buffer.write(b);
            }
        }
        // Bytes are decoded as UTF-8 only after the whole line is collected, so a multi-byte
        // character is never split in decoding.
        return buffer.toString("UTF-8");
    }

    public final void handleClient(Socket client) throws IOException {
        String token = this.token;
        try {
            // Every read on this socket fails after 4000 ms of silence, so a client that never
            // finishes its request cannot block handleClient forever.
            client.setSoTimeout(4000);
            InputStream inputStream = client.getInputStream();
            BufferedInputStream input;
            // A stream that is already buffered is used as it is; otherwise it is wrapped, so the
            // byte-by-byte reads in readLine do not each go to the socket.
            if (inputStream instanceof BufferedInputStream) {
                input = (BufferedInputStream) inputStream;
            } else {
                input = new BufferedInputStream(inputStream, 8192);
            }
            // The request line is split on spaces into at most 6 parts: part 0 is the method and
            // part 1 the target. Example: "GET /abc?x=1 HTTP/1.1" gives "GET", "/abc?x=1" and
            // "HTTP/1.1", so path becomes "/abc". A one-word line leaves rawPath null, and path is
            // then "".
            List parts = StringUtils.split(readLine(input), new char[]{' '}, 6);
            String rawPath = (String) CollectionUtils.getOrNull(1, parts);
            String path = rawPath != null ? StringUtils.substringBefore(rawPath, '?') : "";
            // Headers are read and dropped up to the empty line; a request body is never read.
            while (readLine(input).length() > 0) {
                // 跳过请求头
            }

            // Any other method, or any path but "/" plus the token, gets the same plain 404 as an
            // unknown path would.
            if (!Objects2.areEqual(CollectionUtils.getOrNull(0, parts), "GET") || !path.equals("/" + token)) {
                Charset charset = Charsets.UTF_8;
                byte[] body = "Not Found".getBytes(charset);
                OutputStream out = client.getOutputStream();
                // Content-Length is the byte count of the UTF-8 body, not its char count;
                // Connection: close matches closing the socket after this one response.
                out.write(
                        ("HTTP/1.1 404 Not Found\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
                                + body.length + "\r\nConnection: close\r\n\r\n").getBytes(charset)
                );
                out.write(body);
                out.flush();
            } else {
                String page = buildPage();
                Charset charset = Charsets.UTF_8;
                byte[] body = page.getBytes(charset);
                // default-src 'none' blocks every source not listed, inline styles are allowed,
                // scripts run only with this nonce, and base-uri 'none' forbids a base element.
                String csp = "default-src 'none'; style-src 'unsafe-inline'; "
                        + "script-src 'nonce-" + token + "'; base-uri 'none'";
                OutputStream out = client.getOutputStream();
                // no-store keeps the page out of browser caches, and nosniff stops the browser
                // from treating the body as anything but text/html.
                out.write(
                        ("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\n"
                                + "Cache-Control: no-store\r\nX-Content-Type-Options: nosniff\r\n"
                                + "Content-Security-Policy: " + csp + "\r\n"
                                + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(charset)
                );
                out.write(body);
                out.flush();
            }
        } catch (Throwable e) {
            // On any failure the socket is closed with the error passed along and the same error
            // is rethrown; on success it is closed after the try.
            CloseableKt.closeFinally(client, e);
            throw e;
        }
        client.close();
    }

    /**
     * 渲染暗色主题页面：一键复制按钮 + 转义后的堆栈，内联脚本通过 nonce 放行。
     */
    private String buildPage() {
        // '&' is replaced first, because doing it after '<' would turn "&lt;" into "&amp;lt;".
        // Example: "a<b&c" becomes "a&lt;b&amp;c". Quotes are left alone, as the trace only lands
        // as text inside pre.
        String escaped = StringExtensions.replace(
                StringExtensions.replace(
                        StringExtensions.replace(trace, "&", "&amp;"),
                        "<", "&lt;"),
                ">", "&gt;");
        // The copy script uses navigator.clipboard only in a secure context. A page fetched over
        // plain http from a LAN address is not one, so it falls back to a hidden textarea and
        // execCommand("copy"), and shows a long-press hint when that also fails.
        return "<!doctype html>\n"
                + "<html lang=\"zh-CN\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">\n"
                + "<title>PrismAura 崩溃诊断</title>\n"
                + "<style>\n"
                + "  :root{color-scheme:dark}\n"
                + "  *{box-sizing:border-box}\n"
                + "  body{margin:0;padding:18px 16px 36px;background:#0b0c0f;color:#f3efe6;font:14px/1.6 -apple-system,BlinkMacSystemFont,\"PingFang SC\",sans-serif}\n"
                + "  .wrap{max-width:680px;margin:0 auto}\n"
                + "  .badge{display:inline-block;padding:3px 10px;border-radius:999px;border:1px solid rgba(232,199,141,.38);background:rgba(232,199,141,.12);color:#e8c78d;font-size:12px}\n"
                + "  h1{margin:10px 0 6px;font-size:20px;font-weight:600}\n"
                + "  .hint{margin:0 0 14px;color:#aba59a;font-size:13px}\n"
                + "  .actions{display:flex;flex-wrap:wrap;gap:10px;margin-bottom:14px}\n"
                + "  .btn{border:none;border-radius:12px;padding:11px 16px;font-size:14px;font-weight:600;cursor:pointer;text-decoration:none;display:inline-flex;align-items:center;justify-content:center}\n"
                + "  .btn-primary{background:#e8c78d;color:#17120b;flex:1 1 200px}\n"
                + "  .btn-ghost{background:#181a20;color:#f3efe6;border:1px solid #2c2f38}\n"
                + "  .msg{min-height:20px;margin:0 0 10px;font-size:12px;color:#8ee5a4}\n"
                + "  pre{margin:0;padding:14px;border-radius:12px;background:#13151a;border:1px solid #262932;color:#dcd6ca;font:12px/1.5 ui-monospace,SFMono-Regular,Menlo,monospace;white-space:pre-wrap;word-break:break-all;overflow:auto;max-height:62vh}\n"
                + "</style></head>\n"
                + "<body><div class=\"wrap\">\n"
                + "  <span class=\"badge\">PrismAura TV · 崩溃诊断</span>\n"
                + "  <h1>查看并复制异常堆栈</h1>\n"
                + "  <p class=\"hint\">微信内置浏览器会拦截直接跳转邮箱，请点击下方按钮一键复制堆栈后粘贴发送给开发者，或直接前往 GitHub 提交 Issue。</p>\n"
                + "  <div class=\"actions\">\n"
                + "    <button class=\"btn btn-primary\" id=\"copy-trace\" type=\"button\">一键复制完整崩溃日志</button>\n"
                + "    <button class=\"btn btn-ghost\" id=\"copy-mail\" type=\"button\">复制邮箱：support@mail.example</button>\n"
                + "    <a class=\"btn btn-ghost\" href=\"https://github.com/example-dev/example-app/issues\" target=\"_blank\" rel=\"noopener\">GitHub Issues ↗</a>\n"
                + "  </div>\n"
                + "  <p class=\"msg\" id=\"feedback\"></p>\n"
                + "  <pre id=\"trace\">" + escaped + "</pre>\n"
                + "</div>\n"
                + "<script nonce=\"" + token + "\">\n"
                + "  function copyText(text, label){\n"
                + "    var fb = document.getElementById(\"feedback\");\n"
                + "    function fallback(){\n"
                + "      var ta = document.createElement(\"textarea\");\n"
                + "      ta.value = text; ta.setAttribute(\"readonly\", \"\"); ta.style.position = \"fixed\"; ta.style.opacity = \"0\";\n"
                + "      document.body.appendChild(ta); ta.select(); try { ta.setSelectionRange(0, text.length); } catch (e) {}\n"
                + "      var ok = false; try { ok = document.execCommand(\"copy\"); } catch (e) {}\n"
                + "      ta.remove();\n"
                + "      fb.textContent = ok ? label : \"自动复制受限，请长按下方日志全选复制\";\n"
                + "    }\n"
                + "    if (navigator.clipboard && window.isSecureContext) {\n"
                + "      navigator.clipboard.writeText(text).then(function(){ fb.textContent = label; }, fallback);\n"
                + "    } else fallback();\n"
                + "  }\n"
                + "  document.getElementById(\"copy-trace\").addEventListener(\"click\", function(){\n"
                + "    copyText(document.getElementById(\"trace\").textContent, \"✓ 已复制完整崩溃堆栈，可粘贴发邮件或提 Issue\");\n"
                + "  });\n"
                + "  document.getElementById(\"copy-mail\").addEventListener(\"click\", function(){\n"
                + "    copyText(\"support@mail.example\", \"✓ 已复制支持邮箱：support@mail.example\");\n"
                + "  });\n"
                + "</script></body></html>";
    }

    @Override
    public final void close() {
        try {
            // The socket is closed first, with any error ignored, so a waiting accept fails at
            // once; shutdownNow then interrupts running tasks in both executors and drops queued
            // ones.
            serverSocket.close();
        } catch (Throwable e) {
        }
        acceptExecutor.shutdownNow();
        workerPool.shutdownNow();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

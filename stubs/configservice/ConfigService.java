package configservice;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the union's config service: a loopback HTTP server that answers
 * GET /service/sdk/config/get?app_id=..&pkg=..&ver=.. from the app's config file
 * &lt;dir&gt;/&lt;app_id&gt;.json ({"channels":..,"adInfo":..}). An unknown app_id gets code 10001.
 * Run: java -cp target/classes configservice.ConfigService [port] [dir]
 */
public class ConfigService {
  public static HttpServer start(int port, File dir) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/service/sdk/config/get", exchange -> {
      String appId = "";
      String query = exchange.getRequestURI().getRawQuery();
      for (String pair : query == null ? new String[0] : query.split("&")) {
        if (pair.startsWith("app_id=")) appId = URLDecoder.decode(pair.substring(7), "UTF-8");
      }
      File file = new File(dir, appId + ".json");
      String body = appId.matches("[A-Za-z0-9_-]+") && file.isFile()
          ? "{\"code\":10000,\"message\":\"success\",\"data\":"
              + new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) + "}"
          : "{\"code\":10001,\"message\":\"app not found\"}";
      byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(200, bytes.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(bytes);
      }
    });
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
        new File(args.length > 1 ? args[1] : "stubs/configservice"));
    System.out.println("config service on http://127.0.0.1:" + server.getAddress().getPort());
  }
}

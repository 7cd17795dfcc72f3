package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the deal feed servers api.deals.example and preview.shop.example, which can't be
 * reached here. It answers the app's three feed paths on 127.0.0.1 port 80 from products.tsv
 * beside it, choosing products by each one's category and day, and serves product.png for every
 * product picture. Any other path gets 404 with a JSON error body. The run's hosts file,
 * stubs/hosts, points both host names at this machine.
 */
public final class FeedServer {
	private static final Path DIR = Paths.get("stubs", "feed");
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
			server.createContext("/", FeedServer::handle);
			server.start();
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		try {
			if (path.startsWith("/img/")) {
				body = Files.readAllBytes(DIR.resolve("product.png"));
			} else if (path.equals("/lws/model/paiming.php")) {
				body = feed("today", null);
			} else if (path.equals("/lws/api/index.php")) {
				body = feed("today", param(exchange.getRequestURI().getQuery(), "cid"));
			} else if (path.equals("/jkjby/view/tomorrow_test.php")) {
				body = feed("tomorrow", null);
			} else {
				body = null;
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		exchange.sendResponseHeaders(body == null ? 404 : 200, 0);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body == null ? "{\"error\":\"no such feed\"}".getBytes(StandardCharsets.UTF_8) : body);
		}
	}

	/**
	 * The day's products of one category, or with no category all of them, most loved first (the
	 * ranking).
	 */
	private static byte[] feed(String day, String category) throws IOException, JSONException {
		List<String> lines = Files.readAllLines(DIR.resolve("products.tsv"), StandardCharsets.UTF_8);
		String[] names = lines.get(0).split("\t");
		List<JSONObject> products = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split("\t");
			if (values[2].equals(day) && (category == null || values[1].equals(category))) {
				JSONObject product = new JSONObject();
				for (int i = 0; i < names.length; i++) {
					product.put(names[i], values[i]);
				}
				// Every picture URL points back at this server's /img/ path, so every product
				// shows the same product.png rather than its own picture.
				product.put("pic_url", "http://api.deals.example/img/" + values[0]);
				products.add(product);
			}
		}
		if (category == null) {
			products.sort((a, b) -> Integer.parseInt(b.optString("total_love_number"))
					- Integer.parseInt(a.optString("total_love_number")));
		}
		return new JSONObject().put("list", new JSONArray(products)).toString()
				.getBytes(StandardCharsets.UTF_8);
	}

	private static String param(String query, String name) {
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith(name + "=")) {
				return pair.substring(name.length() + 1);
			}
		}
		return "";
	}
}

/*
 * Stand-in for the entitlement server (and the distribution sign-in service), which can't be had
 * here: a small HTTP server on this machine, speaking plain JSON.
 *
 *   POST /signin        {"userName": ..., "password": ...} -> {"token": ...}, or 401
 *   GET  /entitlements  with "Authorization: Bearer <token>" -> {"entitlements": [the user's]},
 *                       without one -> {"entitlements": [the anonymous list]}, unknown token -> 401
 *
 * Users and the anonymous list come from a JSON data file (stubs/entitlement-users.json).
 */
package entitlementserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EntitlementServer {

	public static final int PORT = 18431;
	public static final File DATA = new File("stubs/entitlement-users.json");

	private final JSONObject _data;
	private final Map<String, JSONObject> _usersByToken = new ConcurrentHashMap<String, JSONObject>();
	private HttpServer _server;

	public EntitlementServer(File data) throws IOException, JSONException {
		_data = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
	}

	/** Serves on the loopback address at the port. */
	public void start(int port) throws IOException {
		_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		_server.createContext("/signin", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
					JSONObject user = findUser(request.optString("userName"), request.optString("password"));
					if (user == null) {
						answer(exchange, 401, new JSONObject().put("error", "wrong user name or password"));
						return;
					}
					String token = UUID.randomUUID().toString();
					_usersByToken.put(token, user);
					answer(exchange, 200, new JSONObject().put("token", token));
				}
				catch (JSONException ex) {
					answer(exchange, 400, null);
				}
			}
		});
		_server.createContext("/entitlements", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				try {
					String authorization = exchange.getRequestHeaders().getFirst("Authorization");
					JSONArray entitlements = _data.getJSONArray("anonymous");
					if (authorization != null) {
						JSONObject user = _usersByToken.get(authorization.replaceFirst("^Bearer ", ""));
						if (user == null) {
							answer(exchange, 401, new JSONObject().put("error", "unknown token"));
							return;
						}
						entitlements = user.getJSONArray("entitlements");
					}
					answer(exchange, 200, new JSONObject().put("entitlements", entitlements));
				}
				catch (JSONException ex) {
					answer(exchange, 500, null);
				}
			}
		});
		_server.start();
	}

	public void stop() {
		_server.stop(0);
	}

	private JSONObject findUser(String name, String password) throws JSONException {
		JSONArray users = _data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user.getString("name").equals(name) && user.getString("password").equals(password)) {
				return user;
			}
		}
		return null;
	}

	private static void answer(HttpExchange exchange, int status, JSONObject body) throws IOException {
		byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Runs the stand-in until the process ends. */
	public static void main(String[] args) throws Exception {
		new EntitlementServer(DATA).start(PORT);
		System.out.println("Entitlement server stand-in on localhost:" + PORT);
	}
}

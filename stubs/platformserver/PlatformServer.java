/*
 * Stand-in for the platform's HTTP server, on 127.0.0.1 (the settings' URLs point at it). It
 * serves activation (the switches in its own settings below), the login check (a session id
 * gives a user and a token, the same id the same user; an empty id is refused), orders (refused
 * for a token it did not issue; else the channel's order data made from the posted pay data),
 * the five reports (printed; one without gameId refused) and server list add / get (kept in
 * memory by game and user). Answers are {"err_code":0,"data":...} or
 * {"err_code":N,"err_msg":"..."}.
 */
package platformserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

public class PlatformServer implements HttpHandler {

	public static final int PORT = 18080;
	/** Its own settings: the switches that activation answers. */
	public static final String SWITCHES = "{\"cs_switch\":1,\"cs_url\":\"http://127.0.0.1:18080/cs\",\"gv_switch\":1,"
			+ "\"uc_switch\":1,\"uc_url\":\"http://127.0.0.1:18080/uc\",\"vf_switch\":1,\"vouch_web\":0,\"wv_switch\":1}";

	private final Map<String, Map<String, String>> users = new HashMap<String, Map<String, String>>();
	private final Set<String> tokens = new HashSet<String>();
	private final Map<String, List<String>> servers = new HashMap<String, List<String>>();

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new PlatformServer());
		server.start();
		return server;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1; ) {
			body.write(buffer, 0, n);
		}
		Map<String, String> form = new TreeMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		String path = exchange.getRequestURI().getPath();
		String answer = answer(path, form);
		int status = 200;
		if (answer == null) {
			status = 404;
			answer = error(404, "no such path " + path);
		}
		byte[] bytes = answer.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private synchronized String answer(String path, Map<String, String> form) {
		switch (path) {
		case "/activation":
			return ok(SWITCHES);
		case "/login/verify":
			String sid = form.get("sid");
			if (sid == null || sid.isEmpty()) {
				return error(1, "登录校验失败");
			}
			Map<String, String> user = users.get(sid);
			if (user == null) {
				user = new TreeMap<String, String>();
				String id = String.valueOf(10001 + users.size());
				user.put("lx_user_id", id);
				user.put("lx_user_name", "player" + id);
				user.put("lx_user_token", UUID.randomUUID().toString());
				user.put("lx_user_bindtype", "0");
				user.put("lx_user_guest", "0");
				user.put("lx_user_status", "1");
				users.put(sid, user);
				tokens.add(user.get("lx_user_token"));
			}
			return ok(json(user));
		case "/order":
			if (!tokens.contains(form.get("userToken"))) {
				return error(2, "登录已失效,请重新登录");
			}
			Map<String, String> order = new TreeMap<String, String>();
			order.put("callbackInfo", form.get("extra"));
			order.put("amount", form.get("price"));
			order.put("notifyUrl", "http://127.0.0.1:" + PORT + "/notify");
			order.put("cpOrderId", form.get("gameOrderId"));
			order.put("accountId", form.get("userId"));
			order.put("signType", "MD5");
			order.put("sign", md5(order.toString()));
			return ok(json(order));
		case "/server/add":
		case "/server/get":
			String key = form.get("gameId") + "|" + form.get("userId");
			List<String> list = servers.get(key);
			if (list == null) {
				list = new ArrayList<String>();
				servers.put(key, list);
			}
			if (path.endsWith("add") && !list.contains(form.get("serverId"))) {
				list.add(form.get("serverId"));
			}
			StringBuilder array = new StringBuilder();
			for (String server : list) {
				array.append(array.length() == 0 ? "" : ",").append(quote(server));
			}
			return ok("[" + array + "]");
		}
		if (path.startsWith("/log/")) {
			System.out.println("platform report " + path.substring(5) + ": " + form);
			if (form.get("gameId") == null || form.get("gameId").isEmpty()) {
				return error(3, "缺少gameId");
			}
			return ok(json(form));
		}
		return null;
	}

	private static String ok(String data) {
		return "{\"err_code\":0,\"data\":" + data + "}";
	}

	private static String error(int code, String message) {
		return "{\"err_code\":" + code + ",\"err_msg\":" + quote(message) + "}";
	}

	private static String json(Map<String, String> map) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : map.entrySet()) {
			sb.append(sb.length() == 0 ? "{" : ",").append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
		}
		return sb.length() == 0 ? "{}" : sb.append('}').toString();
	}

	private static String quote(String text) {
		return text == null ? "null" : "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

	private static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new IllegalStateException(e);
		}
	}
}

// Stands in for the app's content server: the catalogue's endpoints on port 8090 from stubs/server/data, the socket push on 8091.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import javax.imageio.ImageIO;

/**
 * Data files (stubs/server/data, or -Dstubserver.data=DIR) are read once; in them "@file:key" stands for that record,
 * {"$rows":[..],"$count":n} for a list paged by PageIndex (or Page) and PageSize, "{i}" in a row for its number and
 * "{B}" for this server's root. Accounts live in memory, seeded from accounts.json.
 */
public class ContentServer implements HttpHandler {
	public static final int PORT = 8090, PUSH_PORT = 8091;
	static ContentServer instance;
	final Map<String, Object> data = new HashMap<String, Object>();
	final List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
	final Random random = new Random();
	int webMode, autoId = 1000;

	public static synchronized ContentServer ensureStarted() {
		if (instance != null)
			return instance;
		instance = new ContentServer();
		try {
			HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
			http.createContext("/", instance);
			http.setExecutor(Executors.newCachedThreadPool(new Daemons()));
			http.start();
			new Daemons().newThread(new Push(instance, new ServerSocket(PUSH_PORT, 50, InetAddress.getLoopbackAddress()), null)).start();
			System.out.println("ContentServer: http://127.0.0.1:" + PORT + ", push " + PUSH_PORT);
		} catch (BindException e) {
			System.out.println("ContentServer: port taken, using the server already running");
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return instance;
	}

	public static void main(String[] args) throws Exception {
		ensureStarted();
		Thread.currentThread().join();
	}

	@SuppressWarnings("unchecked")
	ContentServer() {
		File dir = new File(System.getProperty("stubserver.data", "stubs/server/data"));
		File[] files = dir.listFiles();
		if (files == null)
			throw new IllegalStateException("no data in " + dir.getAbsolutePath());
		try {
			for (File f : files)
				if (f.getName().endsWith(".json"))
					data.put(f.getName().replace(".json", ""), Json.parse(new String(java.nio.file.Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		for (Object a : (List<Object>) data.get("accounts"))
			accounts.add(new HashMap<String, Object>((Map<String, Object>) a));
	}

	public void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), base = "http://" + x.getRequestHeaders().getFirst("Host");
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".aspx", "");
		Map<String, String> q = new HashMap<String, String>();
		String raw = x.getRequestURI().getRawQuery();
		for (String kv : raw == null ? new String[0] : raw.split("&")) {
			int e = kv.indexOf('=');
			if (e > 0)
				q.put(kv.substring(0, e).toLowerCase(Locale.ROOT), decode(kv.substring(e + 1)));
		}
		try {
			Object out;
			synchronized (this) {
				out = answer(name, q, x, base);
			}
			if (out != null) {
				StringBuilder b = new StringBuilder();
				Json.write(out, b, base);
				send(x, 200, "application/json; charset=utf-8", b.toString().getBytes(StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	Object answer(String name, Map<String, String> q, HttpExchange x, String base) throws IOException {
		Map<String, Object> a = account(q), r;
		String user = str(q.get("username")), pass = str(q.get("password"));
		switch (name) {
		case "UserRegAuto":
			a = newAccount("guest" + (++autoId), String.valueOf(100000 + random.nextInt(900000)));
			r = result(true, "自动注册成功", a);
			r.put("password", a.get("password"));
			return r;
		case "UserLogin":
			a = find(str(q.get("u")));
			if (a == null || !a.get("password").equals(str(q.get("p"))))
				return result(false, "用户名或密码错误", null);
			a.put("loginStr", newLogin());
			return result(true, "登录成功", a);
		case "UserReg":
			if (user.length() == 0 || pass.length() == 0)
				return result(false, "用户名和密码不能为空", null);
			if (find(user) != null)
				return result(false, "用户名已存在", null);
			a = newAccount(user, pass);
			a.put("phone", str(q.get("userphone")));
			a.put("email", str(q.get("useremail")));
			return result(true, "注册成功", a);
		case "UserNameEdit":
			user = str(q.get("newusername"));
			if (a == null)
				return result(false, "请先登录", null);
			if (!a.get("password").equals(pass))
				return result(false, "密码错误", null);
			if (user.length() == 0 || find(user) != null)
				return result(false, "用户名已存在或为空", null);
			a.put("userName", user);
			a.put("loginStr", newLogin());
			return result(true, "用户名已修改", a);
		case "UserPswEdit":
			if (a == null)
				return result(false, "请先登录", null);
			if (!a.get("password").equals(str(q.get("oldpassword"))) || str(q.get("newpassword")).length() == 0)
				return result(false, "原密码错误", null);
			a.put("password", q.get("newpassword"));
			return result(true, "密码已修改", a);
		case "Notify":
			r = status(true, "");
			List<Object> items = new ArrayList<Object>();
			Map<String, Object> n = newest();
			if (n != null && num(n.get("id")) > num(q.get("lastid")))
				items.add(n);
			r.put("items", items);
			return r;
		case "NewCheck":
			return check(num(q.get("lastid")));
		case "ActionInfo":
			r = status(true, "");
			r.put("item", expand("@actions:" + num(q.get("actionid")), null, null));
			return r;
		case "ZIDInfo":
			return expand("@items:" + num(q.get("zid")), null, null);
		case "Update":
			return withStatus(expand(data.get("update"), null, null));
		case "PayGet":
			r = status(true, "");
			r.put("orderInfo", "partner=\"stub\"&out_trade_no=\"" + q.get("actionid") + "-" + q.get("sourceid") + "-" + q.get("zid") + "-" + System.currentTimeMillis()
					+ "\"&pay_type=\"" + q.get("paytype") + "\"&ui_control=\"" + q.get("uicontrol") + "\"");
			r.put("verifyKey", Long.toHexString(random.nextLong()));
			return r;
		case "WebMode":
			webMode = (int) num(q.get("mode"));
			return status(true, "web mode " + webMode);
		case "Jump":
			String to = q.containsKey("url") ? q.get("url") : "/content/Web.aspx?ID=" + str(q.get("id"));
			x.getResponseHeaders().set("Location", to);
			send(x, 302, "text/plain", new byte[0]);
			return null;
		case "Image":
			String size = str(q.get("size"));
			int w = size.contains("x") ? (int) num(size.substring(0, size.indexOf('x'))) : (int) num(q.get("w"));
			int h = size.contains("x") ? (int) num(size.substring(size.indexOf('x') + 1)) : (int) num(q.get("h"));
			w = w <= 0 ? 64 : Math.min(w, 1024);
			send(x, 200, "image/png", png(str(q.get("key")) + str(q.get("sourceid")), w, h <= 0 ? w : Math.min(h, 1024)));
			return null;
		case "Media":
			send(x, 200, "audio/wav", wav());
			return null;
		}
		Object page = record(name, q);
		if (page == null)
			return status(false, "无此内容");
		if (name.equals("Web")) {
			send(x, 200, "text/html; charset=utf-8", str(((Map<?, ?>) page).get("html")).replace("{B}", base).getBytes(StandardCharsets.UTF_8));
			return null;
		}
		Paging p = new Paging(q);
		r = withStatus(expand(page, p, null));
		if (p.total >= 0 && !r.containsKey("paging")) {
			Map<String, Object> g = new LinkedHashMap<String, Object>();
			g.put("pageCount", Math.max(1, (p.total + p.size - 1) / p.size));
			g.put("pageIndex", p.index);
			g.put("page", p.index);
			g.put("pageSize", p.size);
			g.put("total", p.total);
			r.put("paging", g);
		}
		if (name.equals("ZIDList"))
			r.put("webModeInfo", webMode == 0 ? null : expand("@webmodes:" + webMode, null, null));
		return r;
	}

	/** The record of a page endpoint (lists.json for List, else pages.json[name]) by its key parameter; "*" answers any key. */
	@SuppressWarnings("unchecked")
	Object record(String name, Map<String, String> q) {
		Map<String, Object> set = (Map<String, Object>) (name.equals("List") ? data.get("lists") : ((Map<String, Object>) data.get("pages")).get(name));
		if (set == null)
			return null;
		for (String k : new String[] { "sourceid", "listid", "dynaid", "zid", "actionid", "query", "id" })
			if (q.get(k) != null && set.containsKey(q.get(k)))
				return set.get(q.get(k));
		return set.get("*");
	}

	/** NewCheck's record, also the socket push answer: the newest notice against the LastID sent. */
	synchronized Map<String, Object> check(long lastId) {
		Map<String, Object> r = status(true, ""), n = newest();
		long newest = n == null ? 0 : num(n.get("id"));
		int count = 0;
		for (Object o : (List<?>) data.get("notices"))
			if (num(((Map<?, ?>) o).get("id")) > lastId)
				count++;
		r.put("lastId", String.valueOf(Math.max(newest, lastId)));
		r.put("newCount", count);
		r.put("content", count > 0 ? n.get("content") : "");
		r.put("zhuiType", count > 0 ? n.get("zhuiType") : 0);
		r.put("zhuiId", count > 0 ? n.get("zhuiId") : 0);
		return r;
	}

	Map<String, Object> newest() {
		Map<String, Object> best = null;
		for (Object o : (List<?>) data.get("notices"))
			if (best == null || num(((Map<?, ?>) o).get("id")) > num(best.get("id")))
				best = cast(o);
		return best;
	}

	Map<String, Object> account(Map<String, String> q) {
		String login = q.get("loginstr");
		for (Map<String, Object> a : accounts)
			if (login != null && login.length() > 0 && login.equals(a.get("loginStr")))
				return a;
		return null;
	}

	Map<String, Object> find(String user) {
		for (Map<String, Object> a : accounts)
			if (a.get("userName").equals(user))
				return a;
		return null;
	}

	Map<String, Object> newAccount(String user, String pass) {
		Map<String, Object> a = new HashMap<String, Object>();
		a.put("userName", user);
		a.put("password", pass);
		a.put("loginStr", newLogin());
		accounts.add(a);
		return a;
	}

	String newLogin() {
		return "L" + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
	}

	/** One answer for every account call: the status under each key the parsers read, the login string under its three names. */
	static Map<String, Object> result(boolean ok, String message, Map<String, Object> a) {
		Map<String, Object> r = status(ok, message);
		r.put("result", r.get("status"));
		String login = a == null ? "" : (String) a.get("loginStr");
		r.put("loginStr", login);
		r.put("data", login);
		r.put("loginString", login);
		r.put("userName", a == null ? "" : a.get("userName"));
		return r;
	}

	static Map<String, Object> status(boolean ok, String message) {
		Map<String, Object> s = new LinkedHashMap<String, Object>(), r = new LinkedHashMap<String, Object>();
		s.put("success", ok);
		s.put("message", message);
		s.put("error", !ok);
		r.put("status", s);
		return r;
	}

	static Map<String, Object> withStatus(Object page) {
		Map<String, Object> r = cast(page);
		if (!r.containsKey("status"))
			r.put("status", status(true, "").get("status"));
		return r;
	}

	/** A copy of o with references resolved, paged lists cut to the asked page and "{i}" set to the row number. */
	Object expand(Object o, Paging p, String i) {
		if (o instanceof String) {
			String s = (String) o;
			if (i != null) {
				if (s.equals("{i}"))
					return Long.valueOf(i);
				s = s.replace("{i}", i);
			}
			int c = s.indexOf(':');
			if (!s.startsWith("@") || c < 0)
				return s;
			Object set = data.get(s.substring(1, c));
			Object ref = set instanceof Map ? ((Map<?, ?>) set).get(s.substring(c + 1)) : null;
			if (ref == null)
				return null;
			Map<String, Object> m = cast(expand(ref, p, null));
			if (s.startsWith("@actions:") && !m.containsKey("actionId"))
				m.put("actionId", Long.valueOf(s.substring(9)));
			return m;
		}
		if (o instanceof List) {
			List<Object> r = new ArrayList<Object>();
			for (Object e : (List<?>) o)
				r.add(expand(e, p, i));
			return r;
		}
		if (!(o instanceof Map))
			return o;
		Map<?, ?> m = (Map<?, ?>) o;
		if (m.containsKey("$rows")) {
			List<?> rows = (List<?>) m.get("$rows");
			int n = m.containsKey("$count") ? (int) num(m.get("$count")) : rows.size();
			List<Object> r = new ArrayList<Object>();
			if (p == null)
				p = new Paging(new HashMap<String, String>());
			p.total = Math.max(p.total, n);
			for (int k = (p.index - 1) * p.size; k < Math.min(n, p.index * p.size); k++)
				r.add(expand(rows.get(k % rows.size()), p, String.valueOf(k + 1)));
			return r;
		}
		Map<String, Object> r = new LinkedHashMap<String, Object>();
		for (Map.Entry<?, ?> e : m.entrySet())
			r.put((String) e.getKey(), expand(e.getValue(), p, i));
		return r;
	}

	static final class Paging {
		int index, size, total = -1;

		Paging(Map<String, String> q) {
			index = (int) Math.max(1, num(q.containsKey("pageindex") ? q.get("pageindex") : q.get("page")));
			size = (int) num(q.get("pagesize"));
			if (size <= 0)
				size = 20;
		}
	}

	/** TuisongService's socket: each line carries a LastID, each answer is one JSON line, the record NewCheck would give. */
	static final class Push implements Runnable {
		final ContentServer server;
		final ServerSocket listener;
		final Socket socket;

		Push(ContentServer server, ServerSocket listener, Socket socket) {
			this.server = server;
			this.listener = listener;
			this.socket = socket;
		}

		public void run() {
			try {
				if (socket == null) {
					while (true)
						new Daemons().newThread(new Push(server, listener, listener.accept())).start();
				}
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
				for (String line; (line = in.readLine()) != null;) {
					StringBuilder b = new StringBuilder();
					Json.write(server.check(num(line.replaceAll("[^0-9]", ""))), b, "http://127.0.0.1:" + PORT);
					out.write(b.append('\n').toString());
					out.flush();
				}
				socket.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	static final class Daemons implements ThreadFactory {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		}
	}

	/** A plain PNG: one colour picked by the key, with a darker frame. */
	static byte[] png(String key, int w, int h) throws IOException {
		int[] colors = { 0x4a90d9, 0xe67e22, 0x2ecc71, 0x9b59b6, 0xe74c3c, 0x16a085, 0xf1c40f, 0x34495e };
		int c = colors[(key.hashCode() & 0x7fffffff) % colors.length], frame = Math.max(1, Math.min(w, h) / 16);
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				im.setRGB(x, y, x < frame || y < frame || x >= w - frame || y >= h - frame ? (c >> 1) & 0x7f7f7f : c);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(im, "png", o);
		return o.toByteArray();
	}

	/** One second of a 440 Hz tone, 8 kHz 8-bit mono WAV, for the player. */
	static byte[] wav() {
		int n = 8000;
		ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		b.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
		for (int i = 0; i < n; i++)
			b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
		return b.array();
	}

	static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream o = x.getResponseBody();
		o.write(body);
		o.close();
	}

	static String decode(String s) {
		try {
			return URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	static long num(Object o) {
		try {
			return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(str(o).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> cast(Object o) {
		return (Map<String, Object>) o;
	}

	/** Just enough JSON: objects keep their order, integers are Longs. */
	static final class Json {
		final String s;
		int i;

		Json(String s) {
			this.s = s;
		}

		static Object parse(String s) {
			Json j = new Json(s);
			Object o = j.value();
			if (j.skip() < s.length())
				throw new IllegalArgumentException("JSON: text after the value at " + j.i);
			return o;
		}

		int skip() {
			while (i < s.length() && Character.isWhitespace(s.charAt(i)))
				i++;
			return i;
		}

		Object value() {
			char c = s.charAt(skip());
			if (c == '{' || c == '[') {
				i++;
				boolean obj = c == '{';
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				List<Object> l = new ArrayList<Object>();
				while (s.charAt(skip()) != (obj ? '}' : ']')) {
					if (obj) {
						String k = (String) value();
						skip();
						i++;
						m.put(k, value());
					} else
						l.add(value());
					if (s.charAt(skip()) == ',')
						i++;
				}
				i++;
				return obj ? m : l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; (c = s.charAt(i++)) != '"';)
					if (c != '\\')
						b.append(c);
					else if ((c = s.charAt(i++)) == 'u') {
						b.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
						i += 4;
					} else
						b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
				return b.toString();
			}
			int start = i;
			while (i < s.length() && "{}[],: \t\r\n".indexOf(s.charAt(i)) < 0)
				i++;
			String t = s.substring(start, i);
			if (t.equals("true") || t.equals("false"))
				return Boolean.valueOf(t);
			if (t.equals("null"))
				return null;
			return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : (Object) Double.valueOf(t);
		}

		static void write(Object o, StringBuilder b, String base) {
			if (o instanceof Map) {
				b.append('{');
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					write(e.getKey(), b.length() > 0 && b.charAt(b.length() - 1) == '{' ? b : b.append(','), base);
					write(e.getValue(), b.append(':'), base);
				}
				b.append('}');
			} else if (o instanceof List) {
				b.append('[');
				for (Object e : (List<?>) o)
					write(e, b.charAt(b.length() - 1) == '[' ? b : b.append(','), base);
				b.append(']');
			} else if (o instanceof String) {
				b.append('"');
				for (char c : ((String) o).replace("{B}", base).toCharArray())
					if (c == '"' || c == '\\')
						b.append('\\').append(c);
					else if (c < 0x20)
						b.append(String.format("\\u%04x", (int) c));
					else
						b.append(c);
				b.append('"');
			} else
				b.append(o);
		}
	}
}

// Stands in for the app's content server: its endpoints on port 8090 from stubs/server/data, the socket push on 8091.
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
 * "{B}" for this server's root. Accounts live in memory, seeded from accounts.json. ZIDList answers with web-mode record N
 * after -Dstubserver.webMode=N or GET /stub/WebMode.aspx?Mode=N (0 = none). GET /stub/HomeForm.aspx?Form=K makes ZIDList
 * answer its record K instead of "0" ("" = back to "0", "down" = HTTP 503). GET /stub/UpdateVersion.aspx?Version=V sets
 * the newest version that Update offers.
 */
public class ContentServer implements HttpHandler {
	public static final int PORT = 8090, PUSH_PORT = 8091;
	static ContentServer instance;
	final Map<String, Object> data = new HashMap<String, Object>();
	final List<Map<String, Object>> accounts = new ArrayList<Map<String, Object>>();
	final Random random = new Random();
	final Map<String, Integer> pageViews = new HashMap<String, Integer>();
	final List<String[]> submissions = new ArrayList<String[]>();
	int webMode, autoId = 1000, orderId = 5000;
	String homeForm = "";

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
		webMode = Integer.getInteger("stubserver.webMode", 0);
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
			newAccount(str(((Map<?, ?>) a).get("userName")), str(((Map<?, ?>) a).get("password")));
	}

	public void handle(HttpExchange x) throws IOException {
		String path = x.getRequestURI().getPath(), base = "http://" + x.getRequestHeaders().getFirst("Host");
		String name = path.substring(path.lastIndexOf('/') + 1).replace(".aspx", "");
		Map<String, String> q = new HashMap<String, String>();
		String raw = x.getRequestURI().getRawQuery();
		if ("application/x-www-form-urlencoded".equals(x.getRequestHeaders().getFirst("Content-Type"))) // a form: its body holds the parameters
			raw = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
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
				return result(false, "用户名已存在", null);
			a.put("userName", user);
			return result(true, "用户名修改成功", a);
		case "UserPswEdit":
			if (a == null)
				return result(false, "请先登录", null);
			if (!a.get("password").equals(str(q.get("oldpassword"))) || str(q.get("newpassword")).length() == 0)
				return result(false, "原密码错误", null);
			a.put("password", q.get("newpassword"));
			return result(true, "密码修改成功", a);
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
			return withStatus(expand("@items:" + num(q.get("zid")), null, null));
		case "Update":
			r = cast(expand(data.get("update"), null, null));
			boolean newer = older(str(q.get("ver")), str(r.get("minVersion")));
			r.putAll(status(newer, newer ? "" : "已是最新版本"));
			return r;
		case "PayGet":
			Map<?, ?> act = (Map<?, ?>) ((Map<?, ?>) data.get("actions")).get(q.get("actionid"));
			if (act == null)
				return status(false, "无此商品");
			r = status(true, "");
			r.put("orderInfo", "out_trade_no=\"" + (++orderId) + "\"&subject=\"" + act.get("title") + "\"&total_fee=\"" + act.get("price") + "\"");
			r.put("verifyKey", Long.toHexString(random.nextLong() & Long.MAX_VALUE));
			return r;
		case "PageView":
			Integer views = pageViews.get(str(q.get("url")));
			pageViews.put(str(q.get("url")), views = views == null ? 1 : views + 1);
			r = status(true, "");
			r.put("count", views);
			return r;
		case "ActionSubmit":
			Map<?, ?> actionPage = (Map<?, ?>) record("Action", q);
			for (Object f : actionPage == null ? new ArrayList<Object>() : (List<?>) actionPage.get("items"))
				if (str(((Map<?, ?>) f).get("id")).equals(q.get("folderid"))) {
					byte[] file = x.getRequestBody().readAllBytes();
					submissions.add(new String[] { a == null ? "" : str(a.get("userName")), q.get("folderid"), str(q.get("itemid")), str(q.get("text")), str(q.get("filename")), String.valueOf(file.length) });
					return status(true, "提交成功");
				}
			return status(false, "目录不存在");
		case "WebMode":
			webMode = (int) num(q.get("mode"));
			return status(true, "web mode " + webMode);
		case "HomeForm":
			homeForm = str(q.get("form"));
			return status(true, "home form " + homeForm);
		case "UpdateVersion":
			cast(data.get("update")).put("minVersion", str(q.get("version")));
			return status(true, "update " + q.get("version"));
		case "Jump":
			x.getResponseHeaders().set("Location", q.containsKey("url") ? q.get("url") : "/web/Index.aspx");
			send(x, 302, "text/plain", new byte[0]);
			return null;
		case "Image":
		case "Map":
			long sourceId = num(q.get("sourceid"));
			if (name.equals("Image") && str(q.get("key")).length() == 0 && (sourceId <= 0 || sourceId > 9999)) {
				send(x, 404, "text/plain", "no such picture".getBytes());
				return null;
			}
			String[] size = str(q.get("size")).split("x");
			int w = (int) num(size.length == 2 ? size[0] : q.get("w")), h = (int) num(size.length == 2 ? size[1] : q.get("h"));
			w = Math.min(1024, w > 0 ? w : h > 0 ? h : name.equals("Map") ? 320 : 96);
			h = Math.min(1024, h > 0 ? h : name.equals("Map") ? w * 3 / 4 : w);
			send(x, 200, "image/png", png(name.equals("Map") ? null : str(q.get("key")) + str(q.get("sourceid")), w, h, (int) num(q.get("dx")), (int) num(q.get("dy"))));
			return null;
		case "Media":
			media(x);
			return null;
		case "Search":
			StringBuilder b = new StringBuilder("<html><head><meta charset='utf-8'><title>搜索</title></head><body><h3>搜索：" + str(q.get("word")).replace("<", "&lt;") + "</h3><ul>");
			for (Object o : ((Map<?, ?>) data.get("actions")).values())
				if (str(((Map<?, ?>) o).get("title")).contains(str(q.get("word"))))
					b.append("<li>").append(((Map<?, ?>) o).get("title")).append("</li>");
			send(x, 200, "text/html; charset=utf-8", b.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8));
			return null;
		}
		if (x.getRequestURI().getPath().startsWith("/web/")) {
			Object page = cast(data.get("pages")).get("Web");
			page = page == null ? null : ((Map<?, ?>) page).get(name);
			send(x, page == null ? 404 : 200, "text/html; charset=utf-8", str(page).replace("{B}", base).getBytes(StandardCharsets.UTF_8));
			return null;
		}
		if (name.equals("ZIDList") && homeForm.equals("down")) {
			send(x, 503, "text/plain", "down".getBytes());
			return null;
		}
		if (name.equals("ZIDList") && homeForm.length() > 0)
			q.put("zid", homeForm);
		String[] key = new String[1];
		Object page = record(name, q, key);
		if (page == null) {
			r = status(false, "无此内容");
			if (name.equals("Gallery")) // the gallery reads its status as "menu"
				r.put("menu", r.get("status"));
			return r;
		}
		if (page instanceof Number) { // a record that is a number answers with that HTTP status: a failing server
			send(x, (int) num(page), "text/plain", "stub failure".getBytes());
			return null;
		}
		Paging p = new Paging(q);
		r = withStatus(expand(page, p, key[0]));
		if ((p.total >= 0 || name.equals("List") || name.equals("Gallery")) && !r.containsKey("paging")) {
			Map<String, Object> g = new LinkedHashMap<String, Object>();
			g.put("pageCount", Math.max(1, (Math.max(0, p.total) + p.size - 1) / p.size));
			g.put("pageIndex", p.index);
			g.put("page", p.index);
			r.put("paging", g);
		}
		if (name.equals("ZIDList"))
			r.put("webModeInfo", webMode == 0 ? null : expand("@webmodes:" + webMode, null, null));
		return r;
	}

	/**
	 * The record of a page endpoint (lists.json for List, where "<ListID>-<CategoryID>" goes before "<ListID>"; else
	 * pages.json[name]) by its key parameter; "*" answers any key, which then stands for "{i}".
	 */
	Object record(String name, Map<String, String> q, String[] key) {
		Map<String, Object> set = cast(name.equals("List") ? data.get("lists") : cast(data.get("pages")).get(name));
		if (set == null)
			return null;
		List<String> keys = new ArrayList<String>();
		if (name.equals("List"))
			keys.add(q.get("listid") + "-" + q.get("categoryid"));
		for (String k : new String[] { "sourceid", "listid", "dynaid", "zid", "actionid", "query", "id" })
			if (str(q.get(k)).length() > 0)
				keys.add(q.get(k));
		for (String k : keys)
			if (set.containsKey(k))
				return set.get(key[0] = k);
		key[0] = keys.isEmpty() ? null : keys.get(0);
		return set.get("*");
	}

	Object record(String name, Map<String, String> q) {
		return record(name, q, new String[1]);
	}

	/** true when dotted version a is older than b. */
	static boolean older(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long d = num(i < x.length ? x[i] : "0") - num(i < y.length ? y[i] : "0");
			if (d != 0)
				return d < 0;
		}
		return false;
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

	/** One answer for every account call: the status under both keys the parsers read ("status", "result"), the login string, the name. */
	static Map<String, Object> result(boolean ok, String message, Map<String, Object> a) {
		Map<String, Object> r = status(ok, message);
		r.put("result", r.get("status"));
		r.put("loginStr", a == null ? "" : a.get("loginStr"));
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
				if (s.equals("{i}") && i.matches("\\d+"))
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

	/** TuisongService's socket: one line with the LastID in, one JSON line out (the record NewCheck would give), then closed. */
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
				String line = in.readLine();
				StringBuilder b = new StringBuilder();
				Json.write(server.check(num(str(line).trim())), b, "http://127.0.0.1:" + PORT);
				out.write(b.append('\n').toString());
				out.flush();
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

	/**
	 * A plain PNG: one colour picked by the key with a darker frame (a promo tab strip, "tab_N", lies behind text: plain
	 * and light), or (key null) a map: a grid moved by dx/dy, the place marked in the middle.
	 */
	static byte[] png(String key, int w, int h, int dx, int dy) throws IOException {
		int[] colors = { 0x4a90d9, 0xe67e22, 0x2ecc71, 0x9b59b6, 0xe74c3c, 0x16a085, 0xf1c40f, 0x34495e };
		boolean strip = key != null && key.startsWith("tab_");
		int c = key == null ? 0xe8e4d8 : strip ? 0xffe0b2 : colors[(key.hashCode() & 0x7fffffff) % colors.length], frame = strip ? 0 : Math.max(1, Math.min(w, h) / 16);
		BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				im.setRGB(x, y, key == null ? (Math.abs(x - w / 2) < 6 && Math.abs(y - h / 2) < 6 ? 0xd03030 : Math.floorMod(x + dx, 40) == 0 || Math.floorMod(y + dy, 40) == 0 ? 0xb8b0a0 : c)
						: x < frame || y < frame || x >= w - frame || y >= h - frame ? (c >> 1) & 0x7f7f7f : c);
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		ImageIO.write(im, "png", o);
		return o.toByteArray();
	}

	/** One second of a 440 Hz tone (8 kHz 8-bit mono WAV) for the player, with byte ranges. */
	static void media(HttpExchange x) throws IOException {
		int n = 8000, from = 0, to = 44 + n - 1;
		ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		b.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
		for (int i = 0; i < n; i++)
			b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
		String range = x.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			String[] r = range.substring(6).split("-", -1);
			from = (int) Math.min(num(r[0]), to);
			to = r[1].length() > 0 ? (int) Math.min(num(r[1]), to) : to;
			x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + (44 + n));
		}
		x.getResponseHeaders().set("Accept-Ranges", "bytes");
		send(x, range == null ? 200 : 206, "audio/x-wav", Arrays.copyOfRange(b.array(), from, to + 1));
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

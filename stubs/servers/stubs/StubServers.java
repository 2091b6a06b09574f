// Stand-ins, on this machine, for the servers the app calls by fixed host names (the JVM's hosts
// file, stubs/hosts, points those names at 127.0.0.1; the JVM's trust store holds the certificate):
// - appmockapi.com:8090 and console-mock.apipost.cn: the start switch, answering the stored record;
// - apis.tianapi.com /lunar/index: the almanac day, computed with cn.6tail:lunar;
// - apis.tianapi.com /tianqi/index: weather from stubs/data/weather.json, dated from the day asked;
// - restapi.amap.com /v3/geocode/regeo: the nearest district of stubs/data/districts.csv.
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServers {

    /** Switch records by host; a host without one is down (it drops the connection). */
    private static final Map<String, String> SWITCH = new ConcurrentHashMap<>();
    private static boolean started;

    /** Starts both servers once per JVM, with the switch closed on both hosts. */
    public static synchronized void start() throws Exception {
        resetSwitch();
        if (started) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 8090), 0);
        http.createContext("/", StubServers::handle);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", StubServers::handle);
        https.start();
        started = true;
    }

    public static void resetSwitch() {
        setSwitch("appmockapi.com", "{\"openFlag\":false,\"url\":\"\"}");
        setSwitch("console-mock.apipost.cn", "{\"openFlag\":false,\"url\":\"\"}");
    }

    /** record null takes the host down. */
    public static void setSwitch(String host, String record) {
        if (record == null) {
            SWITCH.remove(host);
        } else {
            SWITCH.put(host, record);
        }
    }

    private static SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body;
        if (host.equals("apis.tianapi.com") && path.equals("/lunar/index")) {
            body = lunar(query.get("date"));
        } else if (host.equals("apis.tianapi.com") && path.equals("/tianqi/index")) {
            body = weather(query.get("city"), query.get("type"));
        } else if (host.equals("restapi.amap.com") && path.equals("/v3/geocode/regeo")) {
            body = regeo(query.get("location"));
        } else if (SWITCH.containsKey(host)) {
            body = SWITCH.get(host);
        } else {
            // A host that is down: the connection closes with no answer.
            exchange.close();
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return map;
    }

    private static String error(int code, String msg) {
        JSONObject json = new JSONObject();
        json.put("code", code);
        json.put("msg", msg);
        return json.toJSONString();
    }

    private static String success(Object result) {
        JSONObject json = new JSONObject();
        json.put("code", 200);
        json.put("msg", "success");
        json.put("result", result);
        return json.toJSONString();
    }

    private static String lunar(String date) {
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return error(250, "date参数错误");
        }
        Solar solar = Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("lunardate", lunar.getYear() + "-" + lunar.getMonth() + "-" + lunar.getDay());
        r.put("festival", String.join(" ", solar.getFestivals()));
        r.put("lunar_festival", String.join(" ", lunar.getFestivals()));
        r.put("fitness", String.join(".", lunar.getDayYi()));
        r.put("taboo", String.join(".", lunar.getDayJi()));
        r.put("shenwei", "喜神：" + lunar.getDayPositionXiDesc() + "福神：" + lunar.getDayPositionFuDesc()
                + "财神：" + lunar.getDayPositionCaiDesc());
        r.put("taishen", lunar.getDayPositionTai());
        r.put("chongsha", "冲" + lunar.getDayChongDesc() + "煞" + lunar.getDaySha());
        r.put("suisha", "岁煞" + lunar.getDaySha());
        r.put("wuxingjiazi", lunar.getDayNaYin());
        r.put("wuxingnayear", lunar.getYearNaYin());
        r.put("wuxingnamonth", lunar.getMonthNaYin());
        r.put("xingsu", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal() + "-" + lunar.getXiuLuck());
        r.put("pengzu", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
        r.put("jianshen", lunar.getZhiXing());
        r.put("tiangandizhiyear", lunar.getYearInGanZhi());
        r.put("tiangandizhimonth", lunar.getMonthInGanZhi());
        r.put("tiangandizhiday", lunar.getDayInGanZhi());
        r.put("shengxiao", lunar.getYearShengXiao());
        r.put("lubarmonth", lunar.getMonthInChinese() + "月");
        r.put("lunarday", lunar.getDayInChinese());
        return success(r);
    }

    private static String weather(String city, String type) throws IOException {
        JSONObject all = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/weather.json")), StandardCharsets.UTF_8));
        JSONObject place = all.getJSONObject(city == null ? "" : city);
        if (place == null) {
            return error(250, "查询城市不存在");
        }
        JSONArray days = place.getJSONArray("days");
        // The dates come from this machine's current day and the same file rows repeat each day,
        // unlike a live weather service whose values change with the real forecast.
        LocalDate today = LocalDate.now();
        if ("1".equals(type)) {
            JSONObject result = day(days.getJSONArray(0), today);
            result.putAll(place.getJSONObject("today"));
            return success(result);
        }
        if ("7".equals(type)) {
            JSONArray list = new JSONArray();
            for (int i = 0; i < 7; i++) {
                list.add(day(days.getJSONArray(i), today.plusDays(i)));
            }
            JSONObject result = new JSONObject();
            result.put("list", list);
            return success(result);
        }
        return error(250, "type参数错误");
    }

    /** One row of weather.json: weather, weatherimg, highest, lowest, wind, windsc. */
    private static JSONObject day(JSONArray row, LocalDate date) {
        JSONObject day = new JSONObject(new LinkedHashMap<>());
        day.put("date", date.toString());
        day.put("week", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA));
        String[] keys = {"weather", "weatherimg", "highest", "lowest", "wind", "windsc"};
        for (int i = 0; i < keys.length; i++) {
            day.put(keys[i], row.getString(i));
        }
        return day;
    }

    private static String regeo(String location) throws IOException {
        double lng;
        double lat;
        try {
            String[] parts = location.split(",");
            lng = Double.parseDouble(parts[0]);
            lat = Double.parseDouble(parts[1]);
        } catch (RuntimeException e) {
            lng = Double.NaN;
            lat = Double.NaN;
        }
        if (!(Math.abs(lng) <= 180 && Math.abs(lat) <= 90)) {
            return "{\"status\":\"0\",\"info\":\"INVALID_PARAMS\"}";
        }
        List<String> lines = Files.readAllLines(Paths.get("stubs/data/districts.csv"), StandardCharsets.UTF_8);
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String line : lines.subList(1, lines.size())) {
            String[] d = line.split(",");
            // Picks the listed district with the smallest squared difference in degrees, unlike
            // AMap's reverse geocoding, which resolves the address at the point itself, so a point
            // between two listed districts gets whichever is nearer in degrees.
            double distance = Math.pow(Double.parseDouble(d[3]) - lng, 2) + Math.pow(Double.parseDouble(d[4]) - lat, 2);
            if (distance < best) {
                best = distance;
                nearest = d;
            }
        }
        JSONObject component = new JSONObject();
        component.put("city", nearest[0]);
        component.put("district", nearest[1]);
        component.put("adcode", nearest[2]);
        JSONObject regeocode = new JSONObject();
        regeocode.put("addressComponent", component);
        JSONObject json = new JSONObject();
        json.put("status", "1");
        json.put("info", "OK");
        json.put("regeocode", regeocode);
        return json.toJSONString();
    }
}

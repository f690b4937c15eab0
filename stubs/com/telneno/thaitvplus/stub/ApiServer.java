/*
 * Stand-in for the app's content server, which can't be had here: a small HTTP server on this
 * machine that answers the POSTs made to Constant.Link's addresses with the JSON the tasks and
 * fragments read, under Constant.JSON_KEY's names. Every answer is computed from api-data.json
 * beside this file: home categories with their first contents, category lists paged by offset,
 * season pages, search on the contents' names, access tokens issued for the app's secret keys,
 * TV channels and radio stations paged by offset and limit, the home banner and VAST link.
 * TV links go out encrypted with JNCryptor under util.JNDecryptTV's password (the protocol's
 * encoding); every image is one placeholder PNG; stream URLs point at this server.
 * In-process: ApiServer.start(port) and ApiServer.stop(); on its own: main() (see the README).
 */
package com.telneno.thaitvplus.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.telneno.thaitvplus.manager.Constant.Application;
import com.telneno.thaitvplus.manager.Constant.JSON;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.CATEGORY_API;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.CONTENT_API;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.DEFAULT_API;
import com.telneno.thaitvplus.manager.Constant.JSON_KEY.TAG_KEY_API;
import com.telneno.thaitvplus.manager.Constant.Link;
import com.telneno.thaitvplus.manager.Constant.THAI_RADIO_PARAM;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

    /** The password util.JNDecryptTV opens TV links with. */
    private static final String TV_LINK_PASSWORD = "I23FOSKCI3xiO";
    /** ContentGridListFragment asks for the next page at offset + 30; a shorter page is the last. */
    private static final int LIST_PAGE_SIZE = 30;
    /** How many of its contents a home category carries. */
    private static final int HOME_CONTENTS = 10;

    private static HttpServer server;
    private static JSONObject data;
    private static byte[] placeholderPng;
    private static final Set<String> tvTokens = ConcurrentHashMap.newKeySet();
    private static final Set<String> radioTokens = ConcurrentHashMap.newKeySet();

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 90; y++) image.setRGB(x, y, 0x3F51B5);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        placeholderPng = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Starts on the port given, or on Link.URL_MAIN's port, and serves until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(Link.URL_MAIN).getPort();
        start(port);
        System.out.println("API server on http://127.0.0.1:" + port + "/");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String target = exchange.getRequestURI().getRawPath() + (query == null ? "" : "?" + query);
        byte[] body;
        String type = "application/json; charset=UTF-8";
        int status = 200;
        try {
            if (target.startsWith("/img/")) {
                body = placeholderPng;
                type = "image/png";
            } else {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                Object reply = answer(target, form(exchange.getRequestBody()), base);
                if (reply == null) {
                    status = 404;
                    reply = new JSONObject().put(DEFAULT_API.JSON_STATUS, "404").put(DEFAULT_API.JSON_STATUS_DETAIL, "not found");
                }
                body = reply.toString().replace("%base", base).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(String target, Map<String, String> form, String base) throws Exception {
        Map<String, String> at;
        if (match(Link.URL_GET_API_CATEGORY, "", target) != null) return categories();
        if ((at = match(Link.URL_GET_API_LISTS, "", target)) != null) return list(at.get("contentId"), Integer.parseInt(at.get("offset")));
        if ((at = match(Link.URL_GET_API_CONTENT, "", target)) != null) return season(at.get("ContentSeasonId"), at.get("user_id"));
        if ((at = match(Link.URL_SEARCH, "(.*)", target)) != null) return search(URLDecoder.decode(at.get(""), "UTF-8"));
        if (match(Link.URL_GET_ACCESS_TOKEN_THAI_TV, "", target) != null) return token(form, Application.SECRET_KEY_TV, tvTokens);
        if (match(Link.URL_GET_ACCESS_TOKEN_THAI_RADIO, "", target) != null) return token(form, Application.SECRET_KEY_RADIO, radioTokens);
        if (match(Link.URL_GET_TV_CHANNEL, "(/[^?]*)?", target) != null) {
            if (!tvTokens.contains(String.valueOf(form.get(THAI_RADIO_PARAM.ACCESS_TOKEN)))) return rejected();
            JSONArray channels = page(data.getJSONArray("tv"), form);
            for (int i = 0; i < channels.length(); i++) {
                JSONArray links = channels.getJSONObject(i).getJSONArray("contentlink");
                for (int j = 0; j < links.length(); j++) {
                    JSONObject link = links.getJSONObject(j);
                    byte[] sealed = new AES256JNCryptor().encryptData(link.getString("link").replace("%base", base)
                            .getBytes(StandardCharsets.UTF_8), TV_LINK_PASSWORD.toCharArray());
                    link.put("link", Base64.getEncoder().encodeToString(sealed));
                }
            }
            return channels;
        }
        if (match(Link.URL_GET_RADIO_STATION, "", target) != null) {
            if (!radioTokens.contains(String.valueOf(form.get(THAI_RADIO_PARAM.ACCESS_TOKEN)))) return rejected();
            List<JSONObject> stations = objects(data.getJSONArray("radio"));
            int sign = "desc".equalsIgnoreCase(form.get(THAI_RADIO_PARAM.ORDER)) ? -1 : 1;
            stations.sort((a, b) -> sign * Integer.compare(a.optInt("display_order"), b.optInt("display_order")));
            return page(new JSONArray(stations), form);
        }
        if (match(Link.URL_GET_BANNERHOME, "", target) != null) {
            return tvTokens.contains(String.valueOf(form.get(THAI_RADIO_PARAM.ACCESS_TOKEN))) ? data.getJSONObject("banner") : rejected();
        }
        if (match(Link.URL_GET_VASTHOME, "", target) != null) {
            return tvTokens.contains(String.valueOf(form.get(THAI_RADIO_PARAM.ACCESS_TOKEN)))
                    ? new JSONArray().put(new JSONObject().put("link", data.getString("vast_home"))) : rejected();
        }
        return null;
    }

    /**
     * Matches a request's path and query against a Link address whose %placeholders stand for
     * any value, followed by tail; answers the placeholders' values (tail's group under ""), or
     * null when the request is for another address.
     */
    private static Map<String, String> match(String link, String tail, String target) {
        String template = link.replaceFirst("^\\w+://[^/]*", "");
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher placeholder = Pattern.compile("%(\\w+)").matcher(template);
        int last = 0;
        while (placeholder.find()) {
            regex.append(Pattern.quote(template.substring(last, placeholder.start()))).append("([^/?&]*)");
            names.add(placeholder.group(1));
            last = placeholder.end();
        }
        Matcher request = Pattern.compile(regex.append(Pattern.quote(template.substring(last))).append(tail).toString()).matcher(target);
        if (!request.matches()) return null;
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < names.size(); i++) values.put(names.get(i), request.group(i + 1));
        if (request.groupCount() > names.size()) values.put("", request.group(names.size() + 1));
        return values;
    }

    private static JSONObject categories() throws JSONException {
        JSONArray items = new JSONArray();
        for (JSONObject category : objects(data.getJSONArray("categories"))) {
            List<JSONObject> contents = contentsOf(category.getString(DEFAULT_API.JSON_ID));
            items.put(category.put(TAG_KEY_API.JSON_CONTENTS, new JSONArray(contents.subList(0, Math.min(HOME_CONTENTS, contents.size())))));
        }
        return new JSONObject().put(TAG_KEY_API.JSON_ITEMS, items);
    }

    private static JSONObject list(String categoryId, int offset) throws JSONException {
        for (JSONObject category : objects(data.getJSONArray("categories"))) {
            if (!category.getString(DEFAULT_API.JSON_ID).equals(categoryId)) continue;
            List<JSONObject> contents = contentsOf(categoryId);
            JSONObject page = envelope();
            for (String key : keys(category)) page.put(key, category.get(key));
            page.put(TAG_KEY_API.JSON_ITEMS, new JSONArray(contents.subList(Math.min(offset, contents.size()), Math.min(offset + LIST_PAGE_SIZE, contents.size()))));
            // One recommendation row: the best-rated contents of every category.
            List<JSONObject> best = contentsOf(null);
            best.sort((a, b) -> Integer.compare(b.optInt(CONTENT_API.JSON_RATING), a.optInt(CONTENT_API.JSON_RATING)));
            JSONObject recommend = new JSONObject(data.getJSONObject("recommend").toString());
            recommend.put(TAG_KEY_API.JSON_CONTENTS, new JSONArray(best.subList(0, Math.min(5, best.size()))));
            return page.put(TAG_KEY_API.JSON_RECOMMEND, new JSONArray().put(recommend));
        }
        return null;
    }

    private static JSONObject season(String seasonId, String userId) throws JSONException {
        for (JSONObject content : objects(data.getJSONArray("contents"))) {
            if (!content.getString(CONTENT_API.JSON_CONTENT_SEASION_ID).equals(seasonId)) continue;
            JSONObject page = envelope();
            for (String key : keys(content)) page.put(key, content.get(key));
            JSONArray favorites = data.getJSONObject("favorites").optJSONArray(userId);
            String favorite = "0";
            for (int i = 0; favorites != null && i < favorites.length(); i++) {
                if (favorites.getString(i).equals(seasonId)) favorite = "1";
            }
            page.put(DEFAULT_API.JSON_FAVORITE, favorite);
            page.put(DEFAULT_API.JSON_UPDATE, content.getString(CONTENT_API.JSON_MODIFIED_DATE));
            JSONArray related = new JSONArray();
            for (JSONObject other : contentsOf(content.getString(CATEGORY_API.JSON_CATEGORY_ID))) {
                if (!other.getString(CONTENT_API.JSON_CONTENT_SEASION_ID).equals(seasonId)) related.put(other);
            }
            return page.put(TAG_KEY_API.JSON_RELATE_CONTENT, related);
        }
        return null;
    }

    private static JSONObject search(String keyword) throws JSONException {
        JSONArray items = new JSONArray();
        String wanted = keyword.trim().toLowerCase();
        for (JSONObject content : contentsOf(null)) {
            if (content.getString(DEFAULT_API.JSON_NAME_TH).toLowerCase().contains(wanted)
                    || content.getString(DEFAULT_API.JSON_NAME_EN).toLowerCase().contains(wanted)) items.put(content);
        }
        JSONObject page = envelope();
        JSONObject look = data.getJSONObject("search");
        for (String key : keys(look)) page.put(key, look.get(key));
        return page.put(TAG_KEY_API.JSON_ITEMS, items);
    }

    private static JSONObject token(Map<String, String> form, String secretKey, Set<String> issued) throws JSONException {
        if (!secretKey.equals(form.get(THAI_RADIO_PARAM.SECRET_KEY))) {
            return new JSONObject().put(DEFAULT_API.JSON_STATUS, "401").put(DEFAULT_API.JSON_STATUS_DETAIL, "invalid secret key");
        }
        String token = UUID.randomUUID().toString();
        issued.add(token);
        return new JSONObject().put(JSON.ACCESS_TOKEN, token);
    }

    /** The object answer that the TV, radio and banner callers take as "get a new token". */
    private static JSONObject rejected() throws JSONException {
        return new JSONObject().put(JSON.ACCESS_TOKEN, "").put(DEFAULT_API.JSON_STATUS_DETAIL, "invalid access token");
    }

    private static JSONArray page(JSONArray all, Map<String, String> form) throws JSONException {
        int offset = form.containsKey(THAI_RADIO_PARAM.OFFSET) ? Integer.parseInt(form.get(THAI_RADIO_PARAM.OFFSET)) : 0;
        int limit = form.containsKey(THAI_RADIO_PARAM.LIMIT) ? Integer.parseInt(form.get(THAI_RADIO_PARAM.LIMIT)) : all.length();
        JSONArray page = new JSONArray();
        for (int i = offset; i < Math.min(all.length(), offset + limit); i++) page.put(new JSONObject(all.getJSONObject(i).toString()));
        return page;
    }

    /** Copies of the contents of one category (all when null), without their chapters. */
    private static List<JSONObject> contentsOf(String categoryId) throws JSONException {
        List<JSONObject> contents = new ArrayList<>();
        for (JSONObject content : objects(data.getJSONArray("contents"))) {
            if (categoryId != null && !categoryId.equals(content.getString(CATEGORY_API.JSON_CATEGORY_ID))) continue;
            content.remove(TAG_KEY_API.JSON_CONTENT_LIST);
            contents.add(content);
        }
        return contents;
    }

    private static JSONObject envelope() throws JSONException {
        return new JSONObject(data.getJSONObject("page").toString());
    }

    /** Copies of an array's objects, so that answers never change the data. */
    private static List<JSONObject> objects(JSONArray array) throws JSONException {
        List<JSONObject> objects = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) objects.add(new JSONObject(array.getJSONObject(i).toString()));
        return objects;
    }

    private static List<String> keys(JSONObject object) {
        List<String> keys = new ArrayList<>();
        object.keys().forEachRemaining(keys::add);
        return keys;
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), "ISO-8859-1"), URLDecoder.decode(pair.substring(eq + 1), "ISO-8859-1"));
        }
        return form;
    }
}

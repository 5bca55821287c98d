/*
 * Part of the stand-in backend (see StubServer): the shop paths (/v1/lotus, /v1/mallyou, /v1/payyou,
 * /v1/fightgroup, /unionpay): goods and their specs, carts, addresses, regions, orders and their states,
 * payment, refunds and logistics.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.*;

class Shop {

    private static final long PAY_WINDOW_MS = 30 * 60 * 1000L;

    private final StubServer s;
    private final List<JsonObject> goods;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private final List<JsonObject> stockWishes = new ArrayList<>();
    private final JsonObject config;

    Shop(StubServer s) {
        this.s = s;
        goods = list(s.seed.getAsJsonArray("goods"));
        config = s.seed.getAsJsonObject("shop");
        s.on("/v1/lotus/oplotusindex", r -> ok(obj("area_position_type_list", s.seed.get("positions"))));
        s.on("/v1/mallyou/opgoodsmalllist", this::goodsList);
        s.on("/v1/mallyou/opgoodsmallsearch", this::search);
        s.on("/v1/mallyou/opgoodsmallinfo", this::goodsInfo);
        s.on("/v1/mallyou/opgoodsspectype", this::specType);
        s.on("/v1/mallyou/opgoodsspecdetail", this::specDetail);
        s.on("/v1/mallyou/opGoodsCreateMiniImg", r -> ok("img/mini_" + s(goods(r.str("gid")), "gid") + ".png"));
        s.on("/v1/mallyou/opgoodsoutofstocksubmit", this::stockWish);
        s.on("/v1/mallyou/opgoodscartadd", this::cartAdd);
        s.on("/v1/mallyou/opgoodscartlist", this::cartList);
        s.on("/v1/mallyou/opgoodscartset", this::cartSet);
        s.on("/v1/mallyou/opgoodscartdelete", this::cartDelete);
        s.on("/v1/mallyou/opsystemarea", this::regions);
        s.on("/v1/mallyou/opaddresslist", this::addressList);
        s.on("/v1/mallyou/opaddressadd", r -> saveAddress(r, null));
        s.on("/v1/mallyou/opaddresssave", r -> saveAddress(r, address(r.user(), r.str("id"))));
        s.on("/v1/mallyou/opaddressdelete", this::addressDelete);
        s.on("/v1/mallyou/opaiaddresscheck", this::addressParse);
        s.on("/v1/mallyou/opordermallconfirm", this::confirm);
        s.on("/v1/fightgroup/opfightgrouporderconfirm", this::confirm);
        s.on("/v1/mallyou/opordermallsubmit", this::submit);
        s.on("/v1/fightgroup/opfightgroupordersubmit", this::submit);
        s.on("/v1/mallyou/opordermalllist", this::orderList);
        s.on("/v1/mallyou/opordermallinfo", this::orderInfo);
        s.on("/v1/mallyou/opordermallset", this::orderSet);
        s.on("/v1/mallyou/opordermallreceipt", this::receipt);
        s.on("/v1/mallyou/opordermallexpressdelivery", this::logistics);
        s.on("/v1/mallyou/opordermallrefundinfo", this::refundInfo);
        s.on("/v1/mallyou/opordermallrefundsave", this::refundSave);
        s.on("/v1/mallyou/opordermalladdressinfo", this::orderAddressInfo);
        s.on("/v1/mallyou/opordermalladdresssave", this::orderAddressSave);
        s.on("/v1/mallyou/opassetaccountinfo", this::balance);
        s.on("/unionpay/unionpay/oppaytypelist", r -> ok(s.seed.get("pay_types")));
        s.on("/v1/payyou/opunionpaymakeordernew", this::placeOrder);
        s.on("/unionpay/unionpay/opunionpay", this::wechatPay);
        for (JsonObject o : list(s.seed.getAsJsonArray("orders"))) {
            seedOrder(o);
        }
    }

    // ------------------------------------------------------------------ goods

    private JsonObject goods(String gid) {
        JsonObject g = find(goods, "gid", gid);
        if (g == null) {
            throw new Fail(404, "商品不存在");
        }
        return g;
    }

    private static int stock(JsonObject g) {
        if (!g.has("skus")) {
            return i(g, "stock_num");
        }
        int n = 0;
        for (JsonObject sku : list(g.getAsJsonArray("skus"))) {
            n += i(sku, "stock");
        }
        return n;
    }

    private static JsonObject item(JsonObject g) {
        JsonObject o = pick(g, "gid", "goods_img", "goods_title", "goods_tags", "is_shipping", "original_price", "use_integral",
                "vip_price", "sales_volume", "seller_id", "seller_title", "goods_position_id", "consume_reward", "freight_fee");
        o.addProperty("stock_num", stock(g));
        return o;
    }

    private Reply goodsList(Req r) {
        String position = r.str("goods_position_id");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            boolean wanted = "hao".equals(r.str("goods_type_id")) ? i(g, "hao") == 1
                    : position.isEmpty() || "-1".equals(position) || position.equals(s(g, "goods_position_id"));
            if (wanted && i(g, "on_sale") == 1) {
                found.add(item(g));
            }
        }
        return ok(r.page(found, 20));
    }

    private Reply search(Req r) {
        String words = r.str("goods_title").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : goods) {
            if (i(g, "on_sale") == 1 && s(g, "goods_title").toLowerCase().contains(words)) {
                found.add(item(g));
            }
        }
        Comparator<JsonObject> order = null;
        if (!r.str("type_price").isEmpty()) {
            order = Comparator.comparing(g -> dec(g, "vip_price"));
            order = "desc".equals(r.str("type_price")) ? order.reversed() : order;
        } else if ("desc".equals(r.str("type_sales"))) {
            order = Comparator.comparingInt((JsonObject g) -> i(g, "sales_volume")).reversed();
        } else if ("1".equals(r.str("is_new"))) {
            order = Comparator.comparingInt((JsonObject g) -> i(g, "gid")).reversed();
        }
        if (order != null) {
            found.sort(order);
        }
        return ok(r.page(found, 20));
    }

    private Reply goodsInfo(Req r) {
        JsonObject g = goods(r.str("gid"));
        JsonObject u = s.userByToken(r.str("user_token"));
        int cartNum = 0;
        if (u != null) {
            for (JsonObject row : list(u.getAsJsonArray("cart"))) {
                cartNum += i(row, "num");
            }
        }
        int addressId = r.num("address_id", 0);
        JsonObject address = u == null ? null : defaultAddress(u);
        if (addressId == 0 && address != null) {
            addressId = i(address, "id");
        }
        JsonObject o = pick(g, "gid", "seller_id", "goods_title", "goods_content", "goods_imgs", "original_price", "vip_price",
                "consume_reward", "is_cart", "goods_speci", "pricestyle_list", "goods_markettags_list", "goods_tags_list",
                "goods_service_list", "goods_shortcutmenu_list");
        o.addProperty("gid", s(g, "gid"));
        o.addProperty("seller_id", s(g, "seller_id"));
        o.addProperty("address_id", addressId);
        o.addProperty("goods_top_imgs", g.getAsJsonArray("goods_imgs").get(0).getAsString());
        o.addProperty("cart_num", String.valueOf(cartNum));
        int stock = stock(g);
        o.addProperty("stock_num", String.valueOf(stock));
        o.addProperty("is_stock", i(g, "on_sale") == 0 ? 3 : stock > 0 ? 1 : 0);
        o.addProperty("goods_attrs_type", g.has("choose") ? 1 : 0);
        o.add("specifications", obj("choose", g.has("choose") ? g.get("choose") : new JsonArray()));
        o.addProperty("mini_path", "pages/goods/detail?gid=" + s(g, "gid"));
        o.addProperty("user_name", s(config, "mini_program_id"));
        return ok(o);
    }

    /** The type_name → spec_value choices of a spec list [{type_name, spec_value}]. */
    private static Map<String, String> chosen(JsonArray spec) {
        Map<String, String> m = new TreeMap<>();
        for (JsonObject e : list(spec)) {
            m.put(s(e, "type_name"), s(e, "spec_value"));
        }
        return m;
    }

    /** Whether the sku agrees with every choice made (its spec values are in the goods' choose order). */
    private static boolean fits(JsonObject g, JsonObject sku, Map<String, String> chosen) {
        List<JsonObject> groups = list(g.getAsJsonArray("choose"));
        for (Map.Entry<String, String> c : chosen.entrySet()) {
            JsonObject group = find(groups, "name", c.getKey());
            if (group == null || !sku.getAsJsonArray("spec").get(groups.indexOf(group)).getAsString().equals(c.getValue())) {
                return false;
            }
        }
        return true;
    }

    private static Map<String, String> specArg(Req r) {
        String text = r.str("spec_type_arr");
        return chosen(text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("spec"));
    }

    private Reply specType(Req r) {
        JsonObject g = goods(r.str("gid"));
        Map<String, String> chosen = specArg(r);
        Set<String> values = new LinkedHashSet<>();
        List<JsonObject> groups = list(g.getAsJsonArray("choose"));
        for (JsonObject sku : list(g.getAsJsonArray("skus"))) {
            if (i(sku, "stock") > 0 && fits(g, sku, chosen)) {
                for (int k = 0; k < groups.size(); k++) {
                    if (!chosen.containsKey(s(groups.get(k), "name"))) {
                        values.add(sku.getAsJsonArray("spec").get(k).getAsString());
                    }
                }
            }
        }
        return ok(obj("spec_type", values));
    }

    private Reply specDetail(Req r) {
        JsonObject g = goods(r.str("gid"));
        Map<String, String> chosen = specArg(r);
        JsonObject best = null;
        for (JsonObject sku : list(g.getAsJsonArray("skus"))) {
            if (fits(g, sku, chosen) && (best == null || i(best, "stock") <= 0 && i(sku, "stock") > 0)) {
                best = sku;
            }
        }
        if (best == null) {
            throw new Fail(404, "该规格暂无商品");
        }
        return ok(obj("spec_base", obj("img_url", s(best, "img"), "vip_price", s(best, "vip_price"))));
    }

    private Reply stockWish(Req r) {
        JsonObject u = r.user();
        JsonObject g = goods(r.str("gid"));
        if (find(stockWishes, "key", s(u, "uid") + "/" + s(g, "gid")) == null) {
            stockWishes.add(obj("key", s(u, "uid") + "/" + s(g, "gid"), "create_date", now()));
        }
        return ok("已登记，到货后将通知您", null);
    }

    /**
     * One order line (the app's OrderListBean) for num of the goods in the given flat spec or attribute spec,
     * priced and stocked as the state says now. is_stock: 1 available, 0 not enough stock, 3 off sale.
     */
    private JsonObject line(JsonObject g, String speci, JsonArray spec, int num, int cartId) {
        if (num < 1) {
            throw new Fail(400, "购买数量不能小于1");
        }
        String price = s(g, "vip_price");
        String img = s(g, "goods_img");
        String skuId = s(g, "gid");
        int stock = i(g, "stock_num");
        if (g.has("choose")) {
            JsonObject sku = null;
            Map<String, String> chosen = chosen(spec == null ? new JsonArray() : spec);
            for (JsonObject k : list(g.getAsJsonArray("skus"))) {
                if (chosen.size() == g.getAsJsonArray("choose").size() && fits(g, k, chosen)) {
                    sku = k;
                }
            }
            if (sku == null) {
                throw new Fail(400, "请选择完整的商品规格");
            }
            price = s(sku, "vip_price");
            img = s(sku, "img");
            skuId = s(sku, "sku_id");
            stock = i(sku, "stock");
            speci = String.join(",", GSON.fromJson(sku.get("spec"), String[].class));
        } else {
            List<String> specs = List.of(GSON.fromJson(g.get("goods_speci"), String[].class));
            if (!specs.contains(speci)) {
                speci = specs.get(0);
            }
        }
        BigDecimal unit = new BigDecimal(price);
        return obj("id", cartId, "gid", s(g, "gid"), "goods_title", s(g, "goods_title"), "vip_price", price,
                "use_integral", i(g, "use_integral"), "goods_num", num, "goods_speci", speci, "goods_img", img,
                "toal_pay_goods", money(unit.multiply(BigDecimal.valueOf(num))), "sku_id", skuId, "gs_price", price,
                "is_stock", i(g, "on_sale") == 0 ? 3 : stock >= num ? 1 : 0, "is_sale", i(g, "on_sale"),
                "price_name", "会员价", "price_type", "1", "spec", spec);
    }

    private static String fullAddress(JsonObject a) {
        return s(a, "province_name") + s(a, "city_name") + s(a, "region_name") + s(a, "tower_name") + s(a, "address");
    }

    private static JsonArray specJson(String text) {
        return text.isEmpty() || "null".equals(text) ? null : JsonParser.parseString(text).getAsJsonArray();
    }

    /** Adds (or takes back, with a negative num) stock of the goods and spec of an order line. */
    private void restock(JsonObject line, int num) {
        JsonObject g = find(goods, "gid", s(line, "gid"));
        if (g == null) {
            return;
        }
        JsonObject holder = stockHolder(g, s(line, "sku_id"));
        holder.addProperty(stockKey(g), i(holder, stockKey(g)) + num);
    }

    /** What keeps the stock of the goods' sku: the sku, or the goods itself when it has none. */
    private static JsonObject stockHolder(JsonObject g, String skuId) {
        return g.has("skus") ? find(g.getAsJsonArray("skus"), "sku_id", skuId) : g;
    }

    private static String stockKey(JsonObject g) {
        return g.has("skus") ? "stock" : "stock_num";
    }

    // ------------------------------------------------------------------ cart

    private Reply cartAdd(Req r) {
        JsonObject u = r.user();
        JsonObject g = goods(r.str("gid"));
        if (i(g, "is_cart") == 0 || i(g, "on_sale") == 0) {
            throw new Fail(400, "该商品不能加入购物车");
        }
        JsonArray spec = specJson(r.str("spec"));
        JsonObject line = line(g, r.str("goods_speci"), spec, r.num("num", 1), 0);
        JsonObject row = null;
        for (JsonObject c : list(u.getAsJsonArray("cart"))) {
            if (s(c, "gid").equals(s(g, "gid")) && s(c, "goods_speci").equals(s(line, "goods_speci"))) {
                row = c;
            }
        }
        int num = i(line, "goods_num") + (row == null ? 0 : i(row, "num"));
        if (i(line(g, s(line, "goods_speci"), spec, num, 0), "is_stock") != 1) {
            throw new Fail(400, "库存不足");
        }
        if (row == null) {
            u.getAsJsonArray("cart").add(obj("id", s.nextId(), "gid", s(g, "gid"), "goods_speci", s(line, "goods_speci"), "spec", spec, "num", num));
        } else {
            row.addProperty("num", num);
        }
        return ok("已加入购物车", null);
    }

    private JsonObject cartLine(JsonObject row) {
        JsonObject g = find(goods, "gid", s(row, "gid"));
        return line(g, s(row, "goods_speci"), row.get("spec").isJsonArray() ? row.getAsJsonArray("spec") : null,
                i(row, "num"), i(row, "id"));
    }

    private Reply cartList(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : list(r.user().getAsJsonArray("cart"))) {
            JsonObject line = cartLine(row);
            JsonObject g = goods(s(row, "gid"));
            JsonObject o = pick(line, "id", "goods_title", "goods_speci", "goods_img", "vip_price", "goods_num", "is_stock");
            o.addProperty("num", i(stockHolder(g, s(line, "sku_id")), stockKey(g)));
            rows.add(o);
        }
        Collections.reverse(rows);
        return ok(obj("list", r.page(rows, 20)));
    }

    private Reply cartSet(Req r) {
        JsonObject row = find(r.user().getAsJsonArray("cart"), "id", r.str("id"));
        if (row == null) {
            throw new Fail(404, "购物车商品不存在");
        }
        int num = i(row, "num") + ("desc".equals(r.str("set_type")) ? 1 : -1);
        if (num < 1) {
            throw new Fail(400, "不能再减了哦");
        }
        row.addProperty("num", num);
        if (i(cartLine(row), "is_stock") != 1) {
            row.addProperty("num", num - 1);
            throw new Fail(400, "库存不足");
        }
        return ok("修改成功", null);
    }

    private Reply cartDelete(Req r) {
        JsonArray cart = r.user().getAsJsonArray("cart");
        int removed = 0;
        for (String id : r.str("cart_ids").split(",")) {
            JsonObject row = find(cart, "id", id.trim());
            if (row != null && cart.remove(row)) {
                removed++;
            }
        }
        if (removed == 0) {
            throw new Fail(404, "购物车商品不存在");
        }
        return ok("删除成功", null);
    }

    // ------------------------------------------------------------------ addresses and regions

    private Reply regions(Req r) {
        JsonArray level = s.seed.getAsJsonArray("regions");
        if (!r.str("city_id").isEmpty() || !r.str("province_id").isEmpty()) {
            JsonObject province = r.str("city_id").isEmpty() ? find(level, "id", r.str("province_id")) : null;
            JsonObject city = null;
            for (JsonObject p : list(level)) {
                city = city == null ? find(p.getAsJsonArray("children"), "id", r.str("city_id")) : city;
            }
            JsonObject parent = province != null ? province : city;
            level = parent == null || !parent.has("children") ? new JsonArray() : parent.getAsJsonArray("children");
        }
        JsonArray out = new JsonArray();
        for (JsonObject e : list(level)) {
            out.add(pick(e, "id", "name"));
        }
        return ok(out);
    }

    private static JsonObject defaultAddress(JsonObject u) {
        JsonObject d = find(u.getAsJsonArray("addresses"), "is_default", "1");
        return d != null || u.getAsJsonArray("addresses").size() == 0 ? d : u.getAsJsonArray("addresses").get(0).getAsJsonObject();
    }

    private static JsonObject address(JsonObject u, String id) {
        JsonObject a = find(u.getAsJsonArray("addresses"), "id", id);
        if (a == null) {
            throw new Fail(404, "收货地址不存在");
        }
        return a;
    }

    private Reply addressList(Req r) {
        List<JsonObject> list = list(r.user().getAsJsonArray("addresses"));
        list.sort(Comparator.comparingInt((JsonObject a) -> i(a, "is_default")).reversed());
        return ok(r.page(list, 20));
    }

    private Reply saveAddress(Req r, JsonObject a) {
        JsonObject u = r.user();
        if (r.str("name").isEmpty() || r.str("address").isEmpty() || r.str("province_id").isEmpty() || r.str("city_id").isEmpty()) {
            throw new Fail(400, "请填写完整的收货信息");
        }
        if (!r.str("mobile_number").matches("\\d{7,15}")) {
            throw new Fail(400, "请输入正确的手机号");
        }
        JsonArray book = u.getAsJsonArray("addresses");
        if (a == null) {
            a = obj("id", s.nextId(), "tags", 0, "is_default", 0);
            book.add(a);
        }
        for (String k : new String[]{"name", "mobile_number", "province_id", "city_id", "region_id", "tower_id", "province_name",
                "city_name", "region_name", "tower_name", "address"}) {
            a.addProperty(k, r.str(k));
        }
        if (!r.str("tags").isEmpty()) {
            a.addProperty("tags", r.num("tags", 0));
        }
        if ("1".equals(r.str("is_default")) || book.size() == 1) {
            for (JsonObject other : list(book)) {
                other.addProperty("is_default", 0);
            }
            a.addProperty("is_default", 1);
        } else {
            a.addProperty("is_default", 0);
        }
        return ok("保存成功", null);
    }

    private Reply addressDelete(Req r) {
        JsonObject u = r.user();
        JsonObject a = address(u, r.str("id"));
        u.getAsJsonArray("addresses").remove(a);
        if (i(a, "is_default") == 1 && u.getAsJsonArray("addresses").size() > 0) {
            u.getAsJsonArray("addresses").get(0).getAsJsonObject().addProperty("is_default", 1);
        }
        return ok("删除成功", null);
    }

    /** Splits free text such as "张三 13800000000 广东省深圳市南山区科技园1号" into the parts of an address. */
    private Reply addressParse(Req r) {
        String text = r.str("address_text");
        JsonObject a = obj("id", 0, "name", "", "mobile_number", "", "province_id", "", "city_id", "", "region_id", "",
                "tower_id", "", "province_name", "", "city_name", "", "region_name", "", "tower_name", "", "address", "",
                "tags", 0, "is_default", 0);
        Matcher phone = Pattern.compile("1\\d{10}|\\d{3,4}-?\\d{7,8}").matcher(text);
        if (phone.find()) {
            a.addProperty("mobile_number", phone.group().replace("-", ""));
            text = text.replace(phone.group(), " ");
        }
        JsonArray level = s.seed.getAsJsonArray("regions");
        for (String part : new String[]{"province", "city", "region"}) {
            // The name that stands earliest in the text wins; at the same place, a full name before its short one.
            JsonObject hit = null;
            String said = null;
            int at = Integer.MAX_VALUE;
            for (JsonObject e : list(level)) {
                String name = s(e, "name");
                String shortName = name.replaceAll("(省|市|自治区|特别行政区|区|县)$", "");
                for (String n : shortName.length() > 1 ? new String[]{name, shortName} : new String[]{name}) {
                    int i = text.indexOf(n);
                    if (i >= 0 && i < at) {
                        at = i;
                        hit = e;
                        said = n;
                    }
                }
            }
            if (hit == null && level.size() == 1) {
                hit = level.get(0).getAsJsonObject(); // the one city of a municipality, named by its province
            } else if (hit == null) {
                break;
            }
            a.addProperty(part + "_id", s(hit, "id"));
            a.addProperty(part + "_name", s(hit, "name"));
            if (said != null) {
                text = text.replaceFirst(Pattern.quote(said), " ");
            }
            level = hit.has("children") ? hit.getAsJsonArray("children") : new JsonArray();
        }
        List<String> words = new ArrayList<>(List.of(text.trim().split("[\\s,，;；:：]+")));
        words.removeIf(String::isEmpty);
        for (String w : words) {
            if (s(a, "name").isEmpty() && w.length() >= 2 && w.length() <= 4 && !w.matches(".*\\d.*")) {
                a.addProperty("name", w);
            }
        }
        words.remove(s(a, "name"));
        a.addProperty("address", String.join("", words));
        if (s(a, "mobile_number").isEmpty() && s(a, "province_id").isEmpty()) {
            throw new Fail(400, "未能识别地址信息");
        }
        return ok("识别成功", a);
    }

    // ------------------------------------------------------------------ orders

    /** The user's orders, unpaid ones past their pay window cancelled first. */
    List<JsonObject> ordersOf(JsonObject u) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (i(o, "order_status") == 3 && o.get("create_ms").getAsLong() + PAY_WINDOW_MS < System.currentTimeMillis()) {
                cancel(o, 6);
            }
            if (i(o, "uid") == i(u, "uid")) {
                mine.add(o);
            }
        }
        mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("create_ms").getAsLong()).reversed());
        return mine;
    }

    private JsonObject order(Req r, String key) {
        JsonObject o = find(ordersOf(r.user()), key, r.str(key));
        if (o == null) {
            throw new Fail(404, "订单不存在");
        }
        return o;
    }

    private void cancel(JsonObject o, int status) {
        o.addProperty("order_status", status);
        for (JsonObject line : list(o.getAsJsonArray("order_list"))) {
            restock(line, i(line, "goods_num"));
        }
        JsonObject u = s.userById(i(o, "uid"));
        if (u != null) {
            s.points(u, dec(o, "total_use_integral").intValue(), "订单" + s(o, "order_no") + "积分退回");
        }
        if (u != null && status != 11) {
            s.message(u, 5, "订单已取消", "订单" + s(o, "order_no") + "已取消。");
        }
    }

    /** The quote of the confirm screen (MyshopSureOrderBean) for these lines and address. */
    private JsonObject quote(JsonObject u, List<JsonObject> lines, JsonObject address, Req r) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO;
        int goodsIntegral = 0;
        boolean allFree = true;
        for (JsonObject line : lines) {
            JsonObject g = goods(s(line, "gid"));
            total = total.add(dec(line, "toal_pay_goods"));
            goodsIntegral += i(line, "use_integral") * i(line, "goods_num");
            if (i(g, "is_shipping") == 0) {
                allFree = false;
                freight = freight.max(dec(g, "freight_fee"));
            }
        }
        boolean free = allFree || total.compareTo(dec(config, "free_shipping_amount")) >= 0;
        int usable = Math.min(Math.min(i(u, "integral"), goodsIntegral), total.intValue());
        return obj("is_shipping_address", address == null ? 0 : 1, "total_fee", money(free ? BigDecimal.ZERO : freight),
                "total_free_shipping", money(free ? freight : BigDecimal.ZERO), "total_use_coupons", "0.00",
                "total_use_integral", money(BigDecimal.valueOf(usable)), "total_pay", money(total),
                "total_goods_use_integral", goodsIntegral, "shipping_address", address == null ? new JsonObject() : address, "order_list", arr(lines),
                "fightgroup_type", r.str("fightgroup_type"), "is_first_opened", r.str("is_first_opened"), "fight_group_list", null,
                "max_amount_fee", s(config, "free_shipping_amount"));
    }

    private JsonObject chosenAddress(JsonObject u, Req r) {
        return r.num("address_id", 0) == 0 ? defaultAddress(u) : address(u, r.str("address_id"));
    }

    private Reply confirm(Req r) {
        JsonObject u = r.user();
        List<JsonObject> lines = new ArrayList<>();
        if ("1".equals(r.str("confirm_type"))) {
            for (String id : r.str("cart_ids").split(",")) {
                JsonObject row = find(u.getAsJsonArray("cart"), "id", id.trim());
                if (row == null) {
                    throw new Fail(404, "购物车商品不存在");
                }
                lines.add(cartLine(row));
            }
        } else {
            lines.add(line(goods(r.str("gid")), r.str("goods_speci"), specJson(r.str("spec")), r.num("goods_num", 1), 0));
        }
        return ok(quote(u, lines, chosenAddress(u, r), r));
    }

    private Reply submit(Req r) {
        JsonObject u = r.user();
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> missing = new ArrayList<>();
        for (JsonObject sent : list(JsonParser.parseString(r.str("order_list")).getAsJsonArray())) {
            JsonObject line = line(goods(s(sent, "gid")), s(sent, "goods_speci"),
                    sent.has("spec") && sent.get("spec").isJsonArray() ? sent.getAsJsonArray("spec") : null, i(sent, "goods_num"), i(sent, "id"));
            (i(line, "is_stock") == 1 ? lines : missing).add(line);
        }
        if (lines.isEmpty() && missing.isEmpty()) {
            throw new Fail(400, "订单商品为空");
        }
        JsonObject address = r.num("address_id", 0) == 0 ? defaultAddress(u) : find(u.getAsJsonArray("addresses"), "id", r.str("address_id"));
        if (address == null) {
            throw new Fail(5001, "请先添加收货地址");
        }
        if (!missing.isEmpty()) {
            return new Reply(203, "部分商品库存不足", arr(missing));
        }
        JsonObject quote = quote(u, lines, address, r);
        JsonObject o = newOrder(u, lines, address, quote, "1".equals(r.str("is_use_integral")), System.currentTimeMillis());
        for (JsonObject line : lines) {
            JsonObject row = find(u.getAsJsonArray("cart"), "id", s(line, "id"));
            if (row != null) {
                u.getAsJsonArray("cart").remove(row);
            }
        }
        s.message(u, 5, "订单已提交", "订单" + s(o, "order_no") + "已提交，请在30分钟内完成支付。");
        StringBuilder gids = new StringBuilder();
        lines.forEach(l -> gids.append(gids.length() == 0 ? "" : ",").append(s(l, "gid")));
        return ok("订单提交成功", obj("order_id", s(o, "order_id"), "order_no", s(o, "order_no"), "uid", i(u, "uid"),
                "order_type", s(o, "order_type"), "opened_fight_group_id", r.str("opened_fight_group_id"), "trade_status", 0,
                "gids", gids.toString(), "total_amount", s(o, "total_amount"), "total_use_integral", s(o, "total_use_integral"),
                "toal_actual_pay", s(o, "toal_actual_pay"), "toal_consume_reward", i(o, "get_consume_reward"),
                "end_time", endTime(o), "create_time", o.get("create_ms").getAsLong() / 1000,
                "order_list", o.get("order_list").toString(), "shipping_address_id", s(address, "id"),
                "shipping_address", address.toString()));
    }

    /** Makes an unpaid order of the lines: takes their stock and the integral used. */
    private JsonObject newOrder(JsonObject u, List<JsonObject> lines, JsonObject address, JsonObject quote, boolean useIntegral,
                                long createMs) {
        BigDecimal integral = useIntegral ? dec(quote, "total_use_integral") : BigDecimal.ZERO;
        BigDecimal total = dec(quote, "total_pay");
        BigDecimal pay = total.add(dec(quote, "total_fee")).subtract(integral);
        int reward = 0;
        for (JsonObject line : lines) {
            restock(line, -i(line, "goods_num"));
            reward += dec(goods(s(line, "gid")), "consume_reward").intValue() * i(line, "goods_num");
        }
        int id = s.nextId();
        JsonObject o = obj("order_id", String.valueOf(id), "order_no", "YX" + date(createMs).replaceAll("\\D", "") + id,
                "uid", i(u, "uid"), "order_type", "1", "order_status", 3, "create_ms", createMs, "create_time", date(createMs),
                "pay_type", "", "pay_time", "", "send_time", "", "completion_time", "", "shipping_address", address.deepCopy(),
                "order_list", arr(lines), "total_amount", money(total), "total_fee", s(quote, "total_fee"),
                "total_use_coupons", "0.00", "total_use_integral", money(integral), "toal_actual_pay", money(pay),
                "get_use_integral", pay.intValue(), "get_consume_reward", reward, "express", new JsonArray(), "refund", null);
        orders.add(o);
        s.points(u, -integral.intValue(), "订单" + s(o, "order_no") + "抵扣");
        return o;
    }

    /** An order of the seed, built like one the app submits and then moved on to its seeded state. */
    JsonObject seedOrder(JsonObject seeded) {
        JsonObject u = s.userById(i(seeded, "uid"));
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject l : list(seeded.getAsJsonArray("lines"))) {
            lines.add(line(goods(s(l, "gid")), s(l, "goods_speci"), l.has("spec") ? l.getAsJsonArray("spec") : null, i(l, "goods_num"), 0));
        }
        long created = System.currentTimeMillis() - i(seeded, "days_ago") * 24 * 3600 * 1000L;
        JsonObject address = defaultAddress(u);
        JsonObject o = newOrder(u, lines, address, quote(u, lines, address, new Req(s, new JsonObject(), "")), false, created);
        int status = i(seeded, "order_status");
        if (status != 3) {
            paid(o, "3", created + 60_000);
            o.addProperty("order_status", status);
        }
        if (status == 4 || status == 1) {
            o.addProperty("send_time", date(created + 3600_000));
            o.add("express", seeded.get("express"));
        }
        if (status == 1) {
            o.addProperty("completion_time", date(created + 3 * 24 * 3600_000L));
        }
        return o;
    }

    private static String endTime(JsonObject o) {
        long left = o.get("create_ms").getAsLong() + PAY_WINDOW_MS - System.currentTimeMillis();
        return i(o, "order_status") == 3 ? String.valueOf(Math.max(0, left / 60_000)) : "0";
    }

    private Reply orderList(Req r) {
        int status = r.num("order_status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : ordersOf(r.user())) {
            int st = i(o, "order_status");
            if (status == 0 || st == status || status == 5 && st == 6) {
                int count = 0;
                JsonArray goodsList = new JsonArray();
                for (JsonObject line : list(o.getAsJsonArray("order_list"))) {
                    count += i(line, "goods_num");
                    goodsList.add(pick(line, "goods_title", "goods_img", "goods_num", "goods_speci", "vip_price"));
                }
                JsonObject item = pick(o, "order_id", "order_no", "order_type", "order_status", "toal_actual_pay");
                item.addProperty("total_num", count);
                item.add("order_list", goodsList);
                found.add(item);
            }
        }
        return ok(r.page(found, 10));
    }

    private Reply orderInfo(Req r) {
        JsonObject o = order(r, "order_id");
        JsonObject out = pick(o, "order_id", "order_no", "order_type", "order_status", "shipping_address", "total_amount",
                "total_use_integral", "toal_actual_pay", "total_use_coupons", "total_fee", "get_use_integral", "get_consume_reward",
                "create_time", "pay_type", "pay_time", "send_time", "completion_time", "order_list");
        out.addProperty("end_time", endTime(o));
        return ok(out);
    }

    private Reply orderSet(Req r) {
        JsonObject o = order(r, "order_id");
        int status = i(o, "order_status");
        if ("1".equals(r.str("set_type"))) {
            if (status != 3) {
                throw new Fail(400, "当前订单不能取消");
            }
            cancel(o, 5);
            return ok("订单已取消", null);
        }
        if (status != 1 && status != 5 && status != 6) {
            throw new Fail(400, "当前订单不能删除");
        }
        orders.remove(o);
        return ok("订单已删除", null);
    }

    private Reply receipt(Req r) {
        JsonObject u = r.user();
        JsonObject o = order(r, "order_id");
        if (i(o, "order_status") != 4) {
            throw new Fail(400, "当前订单不能确认收货");
        }
        o.addProperty("order_status", 1);
        o.addProperty("completion_time", now());
        s.points(u, i(o, "get_use_integral"), "订单" + s(o, "order_no") + "购物奖励");
        s.message(u, 5, "交易成功", "订单" + s(o, "order_no") + "已确认收货。");
        return ok("确认收货成功", null);
    }

    private Reply logistics(Req r) {
        JsonObject o = order(r, "order_no");
        List<JsonObject> parcels = list(o.getAsJsonArray("express"));
        if (parcels.isEmpty()) {
            throw new Fail(400, "暂无物流信息");
        }
        JsonObject parcel = r.num("express_id", 0) == 0 ? parcels.get(0) : find(parcels, "express_id", r.str("express_id"));
        if (parcel == null) {
            throw new Fail(404, "包裹不存在");
        }
        JsonArray ids = new JsonArray();
        parcels.forEach(p -> ids.add(pick(p, "express_id", "express_name")));
        JsonObject a = obj(o, "shipping_address");
        List<JsonObject> traces = list(parcel.getAsJsonArray("traces"));
        traces.sort(Comparator.comparing((JsonObject t) -> s(t, "ftime")).reversed());
        return ok(obj("express_no_list", ids, "express_info", pick(parcel, "express_no", "express_name"),
                "shipping_address_info", s(a, "name") + " " + s(a, "mobile_number") + " " + fullAddress(a),
                "express_list", arr(traces)));
    }

    // ------------------------------------------------------------------ refunds and address changes

    private Reply refundInfo(Req r) {
        JsonObject o = order(r, "order_id");
        JsonObject refund = obj(o, "refund");
        return ok(obj("order_id", i(o, "order_id"), "order_no", s(o, "order_no"), "total_refund_amount", s(o, "toal_actual_pay"),
                "order_list", o.get("order_list"), "refund_type_list", s.seed.get("refund_types"),
                "refund_follow_list", refund == null ? null : refund.get("follow"),
                "refund_imgs", refund == null ? new JsonArray() : refund.get("imgs"),
                "refund_type_info", refund == null ? "" : s(refund, "info"),
                "refund_type_title", refund == null ? "" : s(refund, "title"),
                "refund_create_data", refund == null ? "" : s(refund, "date")));
    }

    /** A refund of a paid, unshipped order: approved at once, the amount goes back to the balance. */
    private Reply refundSave(Req r) {
        JsonObject u = r.user();
        JsonObject o = order(r, "order_id");
        if (i(o, "order_status") != 2) {
            throw new Fail(400, "当前订单不能申请退款");
        }
        JsonObject type = find(s.seed.getAsJsonArray("refund_types"), "refund_type_id", r.str("refund_type_id"));
        if (type == null) {
            throw new Fail(400, "请选择退款原因");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.str("total_refund_amount"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "请输入退款金额");
        }
        if (amount.signum() <= 0 || amount.compareTo(dec(o, "toal_actual_pay")) > 0) {
            throw new Fail(400, "退款金额不能超过实付金额");
        }
        JsonArray imgs = csv(r.str("refund_imgs"));
        s.trade(u, 1, "订单" + s(o, "order_no") + "退款", amount, "爱心豆");
        cancel(o, 11);
        o.add("refund", obj("info", r.str("refund_type_info"), "title", s(type, "refund_type_title"), "imgs", imgs, "date", now(),
                "follow", obj("refund_info", "退款成功", "refund_desc_info", "<p>退款已原路退回至您的账户余额。</p>",
                        "refund_date", now(), "total_refund_amount", money(amount), "refund_amount_info", "退回账户余额",
                        "order_refund_status", 1)));
        s.message(u, 4, "退款成功", "订单" + s(o, "order_no") + "已退款" + money(amount) + "元。");
        return ok("退款申请已提交", null);
    }

    private Reply orderAddressInfo(Req r) {
        JsonObject u = r.user();
        JsonObject o = order(r, "order_id");
        JsonObject a = obj(o, "shipping_address");
        JsonArray book = new JsonArray();
        for (JsonObject e : list(u.getAsJsonArray("addresses"))) {
            book.add(pick(e, "id", "name", "mobile_number", "province_name", "city_name", "region_name", "address"));
        }
        return ok(obj("address_info", obj("name", s(a, "name"), "mobile_number", s(a, "mobile_number"),
                "address", fullAddress(a)),
                "address_list", book));
    }

    private Reply orderAddressSave(Req r) {
        JsonObject u = r.user();
        JsonObject o = order(r, "order_id");
        if (i(o, "order_status") != 2 && i(o, "order_status") != 3) {
            throw new Fail(400, "订单已发货，不能修改地址");
        }
        o.add("shipping_address", address(u, r.str("new_address_id")).deepCopy());
        return ok("收货地址修改成功", null);
    }

    // ------------------------------------------------------------------ payment

    private void paid(JsonObject o, String payType, long when) {
        o.addProperty("order_status", 2);
        o.addProperty("pay_type", payType);
        o.addProperty("pay_time", date(when));
        for (JsonObject line : list(o.getAsJsonArray("order_list"))) {
            JsonObject g = goods(s(line, "gid"));
            g.addProperty("sales_volume", i(g, "sales_volume") + i(line, "goods_num"));
        }
    }

    /** The balance the user can pay one of their orders with. */
    private Reply balance(Req r) {
        order(r, "order_no");
        return ok(obj("total_balance", s(r.user(), "balance")));
    }

    private Reply placeOrder(Req r) {
        JsonObject u = r.user();
        JsonObject o = order(r, "order_no");
        if (i(o, "order_status") != 3) {
            throw new Fail(400, "订单不是待付款状态");
        }
        if (dec(o, "toal_actual_pay").compareTo(new BigDecimal(r.str("order_price").isEmpty() ? "-1" : r.str("order_price"))) != 0) {
            throw new Fail(400, "订单金额有误");
        }
        JsonObject type = find(s.seed.getAsJsonArray("pay_types"), "pay_type_id", r.str("pay_type_id"));
        if (type == null) {
            throw new Fail(400, "请选择支付方式");
        }
        String tradeNo = "P" + System.currentTimeMillis() + s.nextId();
        JsonObject pay = obj("trade_no", tradeNo, "uid", i(u, "uid"), "order_id", s(o, "order_id"), "bmethod", i(type, "bmethod"),
                "amount", s(o, "toal_actual_pay"), "paid", 0);
        if (i(type, "bmethod") == 3) {
            if (!"1".equals(r.str("is_use_balance"))) {
                throw new Fail(400, "支付方式有误");
            }
            if (dec(u, "balance").compareTo(dec(o, "toal_actual_pay")) < 0) {
                throw new Fail(400, "余额不足");
            }
            s.trade(u, 2, "订单" + s(o, "order_no") + "支付", dec(o, "toal_actual_pay"), s(type, "pay_type_title"));
            paid(o, "3", System.currentTimeMillis());
            pay.addProperty("paid", 1);
            s.message(u, 4, "支付成功", "订单" + s(o, "order_no") + "已支付" + s(o, "toal_actual_pay") + "元。");
        }
        payments.add(pay);
        return ok("下单成功", obj("trade_no", tradeNo));
    }

    /** The WeChat app-pay parameters of an unpaid trade; the order stays unpaid (no WeChat here completes it). */
    private Reply wechatPay(Req r) {
        JsonObject u = r.user();
        JsonObject pay = find(payments, "trade_no", r.str("trade_no"));
        if (pay == null || i(pay, "uid") != i(u, "uid")) {
            throw new Fail(404, "交易不存在");
        }
        if (i(pay, "paid") == 1 || i(pay, "bmethod") != 2) {
            throw new Fail(400, "该交易不需要微信支付");
        }
        Map<String, String> p = new TreeMap<>();
        p.put("appid", s(config, "wechat_appid"));
        p.put("partnerid", s(config, "wechat_partnerid"));
        // The prepayid here is built from the trade number alone, unlike WeChat Pay, where the
        // merchant server gets it back from an order request to WeChat's own service, so WeChat
        // itself has never issued this one.
        p.put("prepayid", "wx" + s(pay, "trade_no"));
        p.put("noncestr", s.randomCode("abcdefghijklmnopqrstuvwxyz0123456789", 32));
        p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        p.put("package", "Sign=WXPay");
        StringBuilder signed = new StringBuilder();
        p.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        p.put("sign", md5((signed + "key=" + s(config, "wechat_key")).getBytes(StandardCharsets.UTF_8)));
        return ok(p);
    }
}

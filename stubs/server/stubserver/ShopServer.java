/*
 * The stand-in for the shop's backend, used by tests and by the start command. The real server
 * cannot be had, so this one answers every path of the app's ApiService from state held in
 * memory and loaded at start from a seed file (default stubs/server/seed.json, or -Dseed=...).
 *
 * It listens on 127.0.0.1 at 8000 (hosts uc.shop.example and api.shop.example) and 8001 (host
 * b2c.shop.example); no path is shared between hosts, so one route table serves both ports.
 * Ports can be changed with two arguments or -Dports=8000,8001. Every answer is the app's
 * envelope {"resCode":"1","resMsg":...,"data":...}; failures carry resCode "0" (or "-1" for an
 * account that already exists) and a readable resMsg. Verification codes (SMS and mail) are
 * printed to stdout in place of a gateway. Payments are never completed here: the pay calls hand
 * out an order string and the orders stay unpaid. It also stands in for the IM service's login
 * (/nim/login, asked by the IM SDK's stand-in): it accepts the IM accounts and tokens it issued.
 *
 * Only the JDK's com.sun.net.httpserver and Gson are used.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubserver.Http.ApiError;
import stubserver.Http.Reply;
import stubserver.Http.Req;
import stubserver.Model.*;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class ShopServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter ORDER_NO = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** Paths whose answer class skips the resCode check: on failure they get an empty list or object, not null. */
    private static final Map<String, Object> DATA_ON_FAILURE = Map.of("/app/goodsSpec/findListSimple", List.of(),
            "/app/goodsSpec/findList", List.of(), "/app/readPacketCust/oneGoods", List.of(), "/app/readPacketCust/pinGoods", List.of(),
            "/app/readPacketCust/listCanUse", List.of(), "/app/orders/details", Map.of(), "/app/ordersPin/details", Map.of());
    private static final String STORE_COUPONS = "/products/app_coupons/";

    /** Types of order: the price each line is charged at follows from it. */
    private static final int NORMAL = 1, PIN = 2, BARGAIN = 3;

    private interface Route {
        Object handle(Req r);
    }

    private final Model m;
    private final Map<String, Route> routes = new HashMap<>();
    /** Verification codes waiting to be used, by phone number or mail address. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        String[] ports = args.length >= 2 ? args : System.getProperty("ports", "8000,8001").split(",");
        Path seed = Path.of(System.getProperty("seed", "stubs/server/seed.json"));
        ShopServer shop = new ShopServer(Model.load(seed));
        for (String port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(port.trim())), 0);
            server.createContext("/", shop::dispatch);
            server.start();
        }
        System.out.println("share code for user 1 and goods 1 (copy it to the clipboard): <" + shareCode(1, 1) + ">");
        System.out.println("stand-in server ready on " + String.join(", ", ports));
    }

    ShopServer(Model model) {
        this.m = model;
        accountRoutes();
        goodsRoutes();
        cartAndOrderRoutes();
        afterSaleRoutes();
        customerRoutes();
    }

    // ------------------------------------------------------------------------------------------
    // HTTP

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            String key = path.startsWith(STORE_COUPONS) ? STORE_COUPONS + "{storeId}" : path;
            Route route = routes.get(method + " " + key);
            if (route == null) {
                boolean known = routes.containsKey("GET " + key) || routes.containsKey("POST " + key);
                Http.send(ex, known ? 405 : 404, "{\"resCode\":\"0\",\"resMsg\":\"" + (known ? "请求方式错误" : "接口不存在") + "\"}");
                System.out.println(method + " " + path + " -> " + (known ? 405 : 404));
                return;
            }
            String code = "1", message = "操作成功";
            Object data;
            try {
                Req req = Http.read(ex);
                if (path.startsWith(STORE_COUPONS)) req.params.put("storeId", path.substring(STORE_COUPONS.length()));
                synchronized (this) {
                    data = route.handle(req);
                }
                if (data instanceof Reply) {
                    message = ((Reply) data).message;
                    data = ((Reply) data).data;
                }
            } catch (ApiError e) {
                code = e.code;
                message = e.getMessage();
                data = DATA_ON_FAILURE.get(path);
            } catch (JsonParseException | IllegalStateException | ClassCastException | UnsupportedOperationException | IllegalArgumentException e) {
                code = "0";
                message = "请求数据格式错误";
                data = null;
            }
            System.out.println(method + " " + path + " -> " + code + ("1".equals(code) ? "" : " " + message));
            Http.answer(ex, code, message, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Http.send(ex, 500, "{\"resCode\":\"0\",\"resMsg\":\"服务器内部错误\"}");
        } finally {
            ex.close();
        }
    }

    // ------------------------------------------------------------------------------------------
    // Small helpers

    static String format(LocalDateTime time) {
        return time.format(TIME);
    }

    private static String now() {
        return format(LocalDateTime.now());
    }

    private static boolean expired(String endTime) {
        return endTime != null && endTime.compareTo(now()) < 0;
    }

    /** A JSON object with keys in the order given. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static double money(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static List<Integer> ints(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (s.isBlank()) continue;
            try {
                out.add((int) Double.parseDouble(s.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError("编号格式错误: " + s);
            }
        }
        return out;
    }

    private static Set<String> csv(String text) {
        return Arrays.stream(text.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    /** Drops a trailing 省/市 and the like, so "浙江省" and "浙江" compare equal. */
    private static String region(String name) {
        return name == null ? "" : name.trim().replaceAll("(省|市|自治区|特别行政区)$", "");
    }

    /** The first of several JSON keys that holds a number; 0 when none does. */
    private static int jsonInt(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsString().isBlank()) {
                try {
                    return (int) Double.parseDouble(e.getAsString());
                } catch (NumberFormatException ex) {
                    throw new ApiError("参数 " + k + " 不是数字");
                }
            }
        }
        return 0;
    }

    private static String jsonText(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A full URL for an image key, for the few fields the app loads without building the URL itself. */
    private String url(String key) {
        return key == null || key.isEmpty() || key.startsWith("http") ? key : m.config.imgServerUrl + key;
    }

    /** One page of a list, as the app's page objects: current, size, total, pages, records. */
    private static <T> Map<String, Object> page(List<T> all, Req r, int defaultSize, Function<T, Object> view) {
        int size = r.integer("pageSize", defaultSize);
        if (size <= 0) size = defaultSize;
        int current = Math.max(1, r.integer("pageNum", 1));
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> records = all.subList(from, to).stream().map(view).collect(Collectors.toList());
        return obj("current", current, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size, "records", records);
    }

    /** The records of one page only, for lists the app takes as a plain array. */
    @SuppressWarnings("unchecked")
    private static <T> List<Object> pageRecords(List<T> all, Req r, Function<T, Object> view) {
        return (List<Object>) page(all, r, 20, view).get("records");
    }

    /** Sort order from ascStr: "asc", else descending (also when not given). */
    private static boolean descending(Req r) {
        return !"asc".equalsIgnoreCase(r.str("ascStr"));
    }

    private static <T> void sort(List<T> list, Comparator<T> order, boolean descending) {
        list.sort(descending ? order.reversed() : order);
    }

    private static String phone(Req r, String key) {
        String tel = r.str(key);
        if (!tel.matches("1\\d{10}")) throw new ApiError("请输入正确的手机号");
        return tel;
    }

    // ------------------------------------------------------------------------------------------
    // Users, tokens and codes

    private User user(Req r) {
        User u = optionalUser(r);
        if (u == null) throw new ApiError(r.has("token") ? "登录已失效，请重新登录" : "请先登录");
        return u;
    }

    private User optionalUser(Req r) {
        Integer id = m.sessions.get(r.str("token"));
        User u = id == null ? null : Model.byId(m.users, id);
        if (u != null && u.state != 1) throw new ApiError("账户已锁定");
        return u;
    }

    private User userWhere(Predicate<User> test) {
        return m.users.stream().filter(test).findFirst().orElse(null);
    }

    /** The app's UserInfo: every profile field except the password, plus the token. */
    private JsonObject userInfo(User u, String token) {
        JsonObject o = Http.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.addProperty("token", token);
        return o;
    }

    private Reply loggedIn(User u) {
        if (u.state != 1) throw new ApiError("账户已锁定");
        String token = newToken();
        m.sessions.put(token, u.id);
        return new Reply("登录成功", userInfo(u, token));
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        return token.toString();
    }

    /** "Sends" a 4-digit code: the server log stands in for the SMS or mail gateway. */
    private Reply sendCode(String channel, String target) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(target, code);
        System.out.println(channel + " code for " + target + ": " + code);
        return new Reply("验证码已发送", null);
    }

    private void checkCode(String target, String code) {
        if (code.isEmpty()) throw new ApiError("请输入验证码");
        if (!code.equals(codes.get(target))) throw new ApiError("验证码错误或已失效");
        codes.remove(target);
    }

    static String shareCode(int custId, int goodsId) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString((custId + ":" + goodsId).getBytes(StandardCharsets.UTF_8));
    }

    // ------------------------------------------------------------------------------------------
    // Account: login, register, passwords, codes, profile, certification, VIP card

    private void accountRoutes() {
        post("/app/cust/login", r -> {
            String name = r.text("username", "用户名"), password = r.text("password", "密码");
            User u = userWhere(x -> name.equals(x.username) || name.equals(x.tel));
            if (u == null || !password.equals(u.password)) throw new ApiError("用户名或密码错误");
            return loggedIn(u);
        });
        post("/app/cust/loginBySms", r -> {
            String tel = phone(r, "tel");
            User u = userWhere(x -> tel.equals(x.tel));
            if (u == null) throw new ApiError("该手机号未注册");
            checkCode(tel, r.str("verCode"));
            return loggedIn(u);
        });
        post("/app/cust/loginByToken", r -> new Reply("登录成功", userInfo(user(r), r.str("token"))));
        // The user's IM account, with a token issued once and kept, which the IM service's login below accepts.
        post("/app/cust/msgUserInfo", r -> {
            String account = "im_" + user(r).id;
            return obj("account", account, "imToken", m.imTokens.computeIfAbsent(account, a -> newToken()), "appKey", m.config.imAppKey);
        });
        post("/nim/login", r -> {
            if (!r.str("token").equals(m.imTokens.get(r.str("account")))) throw new ApiError("302", "用户名或密码错误");
            return new Reply("登录成功", null);
        });
        post("/app/cust/register", r -> {
            String tel = phone(r, "tel"), username = r.text("username", "用户名"), password = r.text("password", "密码");
            if (username.length() < 4 || username.length() > 18) throw new ApiError("用户名长度应为4-18位");
            if (userWhere(x -> username.equals(x.username) || username.equals(x.tel)) != null) throw new ApiError("-1", "该用户名已被注册");
            if (userWhere(x -> tel.equals(x.tel)) != null) throw new ApiError("-1", "该手机号已注册");
            checkCode(tel, r.str("smsCode"));
            User u = new User();
            u.id = Model.nextId(m.users);
            u.username = username;
            u.nickname = username;
            u.password = password;
            u.tel = tel;
            u.registTime = u.updateTime = now();
            m.users.add(u);
            return new Reply("注册成功", u.id);
        });
        post("/app/cust/editPassword", r -> {
            String name = r.text("username", "手机号");
            User u = userWhere(x -> name.equals(x.tel) || name.equals(x.username));
            if (u == null) throw new ApiError("该账号不存在");
            String password = r.text("newPassword", "新密码");
            checkCode(u.tel, r.str("verCode"));
            u.password = password;
            return new Reply("密码已重置，请重新登录", null);
        });
        post("/app/cust/updatePassword", r -> {
            User u = user(r);
            String tel = phone(r, "tel"), password = r.text("newPassword", "新密码");
            if (!tel.equals(u.tel)) throw new ApiError("手机号与当前账号不符");
            checkCode(tel, r.str("verCode"));
            u.password = password;
            return new Reply("密码修改成功", null);
        });
        post("/app/sms/sendVerCode", r -> sendCode("SMS", phone(r, "tel")));
        post("/app/sms/sendVerCodeByUsername", r -> {
            String name = r.text("username", "用户名");
            User u = userWhere(x -> name.equals(x.username));
            if (u == null || u.tel == null) throw new ApiError("该账号不存在");
            return sendCode("SMS", u.tel);
        });
        post("/app/mail/sendVerCode", r -> {
            boolean forReset = r.has("mailAddress");
            String mail = forReset ? r.str("mailAddress") : r.str("mail");
            if (!mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("请输入正确的邮箱地址");
            if (forReset && userWhere(x -> mail.equalsIgnoreCase(x.email)) == null) throw new ApiError("该邮箱未绑定账号");
            return sendCode("Mail", mail);
        });
        post("/app/cust/editMail", r -> {
            User u = user(r);
            String mail = r.text("mail", "邮箱");
            if (userWhere(x -> x != u && mail.equalsIgnoreCase(x.email)) != null) throw new ApiError("该邮箱已被其他账号绑定");
            checkCode(mail, r.str("verCode"));
            u.email = mail;
            u.updateTime = now();
            return new Reply("邮箱绑定成功", userInfo(u, r.str("token")));
        });
        post("/app/cust/editTel", r -> {
            User u = user(r);
            String tel = phone(r, "tel");
            if (userWhere(x -> x != u && tel.equals(x.tel)) != null) throw new ApiError("该手机号已被其他账号使用");
            checkCode(tel, r.str("verCode"));
            u.tel = tel;
            u.updateTime = now();
            return new Reply("手机号修改成功", userInfo(u, r.str("token")));
        });
        post("/app/cust/edit", r -> {
            User u = user(r);
            for (String key : List.of("nickname", "introduction", "sex", "birthday", "province", "city", "area", "hobby", "dominant", "profession")) {
                if (!r.has(key)) continue;
                try {
                    User.class.getDeclaredField(key).set(u, r.str(key));
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            u.updateTime = now();
            return new Reply("资料修改成功", userInfo(u, r.str("token")));
        });
        post("/app/cust/uploadTouxiang", r -> {
            User u = user(r);
            u.touxiang = r.text("touxiang", "头像");
            u.updateTime = now();
            return new Reply("头像修改成功", userInfo(u, r.str("token")));
        });
        post("/app/cust/detail", r -> {
            User u = Model.byId(m.users, r.integer("id"));
            if (u == null) throw new ApiError("用户不存在");
            return obj("id", u.id, "username", u.username, "nickname", u.nickname, "touxiang", u.touxiang,
                    "introduction", u.introduction, "sex", u.sex, "type", u.type, "vip", u.vip);
        });
        post("/app/cust/businessAuthentication", r -> {
            User u = user(r);
            if (u.stateAtc == -1) throw new ApiError("认证资料正在审核中");
            if (u.stateAtc == 1) throw new ApiError("已通过认证，无需重复提交");
            u.company = r.text("company", "企业名称");
            u.license = r.text("license", "统一社会信用代码");
            u.legalPerson = r.text("legalPerson", "法人姓名");
            u.legalPersonIdcard = r.text("legalPersonIdcard", "法人身份证号");
            u.contact = r.text("contact", "联系人");
            u.contactTel = r.text("contactTel", "联系电话");
            u.licenseImg = r.files.get("licenseImg");
            u.legalPersonIdcardImg1 = r.files.get("legalPersonCardIdImg1");
            u.legalPersonIdcardImg2 = r.files.get("legalPersonCardIdImg2");
            if (u.licenseImg == null) throw new ApiError("请上传营业执照");
            if (u.legalPersonIdcardImg1 == null || u.legalPersonIdcardImg2 == null) throw new ApiError("请上传法人身份证正反面");
            u.stateAtc = -1;
            u.atcApplyTime = u.updateTime = now();
            return new Reply("资料已提交，请等待审核", userInfo(u, r.str("token")));
        });
        post("/app/vipCard/bind", r -> {
            User u = user(r);
            String number = r.text("cardNumber", "会员卡号"), password = r.text("password", "会员卡密码");
            VipCard card = m.vipCards.stream().filter(c -> number.equals(c.cardNumber)).findFirst().orElse(null);
            if (card == null) throw new ApiError("会员卡不存在");
            if (!password.equals(card.password)) throw new ApiError("会员卡密码错误");
            if (card.custId != 0) throw new ApiError("该会员卡已被绑定");
            card.custId = u.id;
            u.vip = Math.max(u.vip, card.vip);
            u.updateTime = now();
            return new Reply("会员卡绑定成功", userInfo(u, r.str("token")));
        });
    }

    // ------------------------------------------------------------------------------------------
    // Catalogue lookups and prices

    private Store store(int id) {
        Store s = Model.byId(m.stores, id);
        if (s == null) throw new ApiError("店铺不存在");
        return s;
    }

    private Goods goods(int id) {
        Goods g = Model.byId(m.goods, id);
        if (g == null) throw new ApiError("商品不存在");
        return g;
    }

    private Sku sku(int id) {
        for (Goods g : m.goods) for (Sku s : g.skus) if (s.id == id) return s;
        throw new ApiError("商品规格不存在");
    }

    private Sku cheapest(Goods g) {
        return g.skus.stream().min(Comparator.comparingDouble(s -> s.price)).orElseThrow(() -> new ApiError("商品没有规格"));
    }

    /** The price a customer pays for a SKU: the VIP price of their level, or the list price. */
    private static double commonPrice(Sku s, User u) {
        int vip = u == null ? 0 : u.vip;
        if (vip == 1 && s.priceVip1 > 0) return s.priceVip1;
        if (vip == 2 && s.priceVip2 > 0) return s.priceVip2;
        return s.price;
    }

    private String specName(Goods g, int index) {
        return g.specs.size() > index ? g.specs.get(index).name : "";
    }

    private ExpressTemplate template(int id) {
        return Model.byId(m.expressTemplates, id);
    }

    /** Goods without postage: no template, or one that is always free. */
    private boolean postageFree(Goods g) {
        ExpressTemplate t = template(g.expressTemplateId);
        return t == null || t.free <= 0;
    }

    /** The goods record of the lists (a superset of the app's ObjectRecordsBean and StoreRecordsBean). */
    private Map<String, Object> goodsRecord(Goods g, User u, boolean fullImageUrl) {
        Sku s = cheapest(g);
        return obj("id", g.id, "storeId", g.storeId, "subject", g.subject,
                "subjectImg", fullImageUrl ? url(g.subjectImg) : g.subjectImg,
                "price", s.price, "priceInit", s.priceInit, "priceVip1", s.priceVip1, "priceVip2", s.priceVip2,
                "commonPrice", commonPrice(s, u), "minPrice", s.price, "maxPrice", g.skus.stream().mapToDouble(x -> x.price).max().orElse(0),
                "saleNum", g.saleNum, "orderNum", g.saleNum, "saleMonthly", g.saleMonthly, "collectNum", g.collectNum,
                "type1Id", g.type1Id, "type2Id", g.type2Id, "type3Id", g.type3Id, "inVipDiscount", g.inVipDiscount,
                "type1Value", Model.byId(m.types, g.type1Id).name, "type2Value", Model.byId(m.types, g.type2Id).name,
                "sendAddressProvince", g.sendAddressProvince, "sendAddressCity", g.sendAddressCity,
                "address", g.sendAddressProvince + g.sendAddressCity, "weight", g.weight, "upTime", g.upTime,
                "updateTime", g.upTime, "expressTemplateId", g.expressTemplateId, "upDownShelf", g.upDownShelf,
                "vip", u == null ? 0 : u.vip);
    }

    private Comparator<Goods> goodsOrder(String field) {
        switch (field) {
            case "price":
                return Comparator.comparingDouble(g -> cheapest(g).price);
            case "up_time":
            case "upTime":
                return Comparator.comparing(g -> g.upTime == null ? "" : g.upTime);
            case "id":
                return Comparator.comparingInt(g -> g.id);
            default:
                return Comparator.comparingInt(g -> g.saleNum);
        }
    }

    private Map<String, Object> templateView(ExpressTemplate t) {
        return obj("id", t.id, "name", t.name, "express", t.express, "free", t.free, "type", t.type,
                "goodsAddress", t.goodsAddress, "sendTime", t.sendTime);
    }

    private List<Object> freightRulesView(ExpressTemplate t) {
        List<Object> out = new ArrayList<>();
        for (FreightRule f : t.moneyList) {
            out.add(obj("id", f.id, "expressTemplateId", t.id, "provinces", f.provinces, "firstNum", f.firstNum,
                    "firstMoney", f.firstMoney, "nextNum", f.nextNum, "nextMoney", f.nextMoney));
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------
    // Goods, categories, stores, evaluations, bargains

    private void goodsRoutes() {
        get("/app/ad/indexAdList", r -> m.banners.stream().sorted(Comparator.comparingInt(b -> b.orderKey))
                .map(b -> obj("id", b.id, "img", b.img, "goodsId", b.goodsId, "locationValue", String.valueOf(b.goodsId),
                        "content", b.content, "isMain", 1, "orderKey", String.valueOf(b.orderKey)))
                .collect(Collectors.toList()));
        post("/app/indexType/list", r -> {
            List<IndexType> list = m.indexTypes.stream().filter(t -> t.state == 1).collect(Collectors.toList());
            sort(list, "id".equals(r.str("orderField")) ? Comparator.comparingInt(t -> t.id) : Comparator.comparingInt(t -> t.sortNum), descending(r));
            return list;
        });
        post("/app/type/list", r -> {
            int level = r.integer("level", 1), parent = r.integer("parent", 0);
            return m.types.stream().filter(t -> t.level == level && t.parentId == parent).map(this::typeView).collect(Collectors.toList());
        });
        post("/app/type/listTypeTwoAndTypeThree", r -> {
            int parent = r.integer("parentId");
            List<Object> out = new ArrayList<>();
            for (GoodsType t2 : m.types) {
                if (t2.parentId != parent || t2.level != 2) continue;
                out.add(obj("type2", typeView(t2), "type3List", m.types.stream().filter(t3 -> t3.parentId == t2.id)
                        .map(this::typeView).collect(Collectors.toList())));
            }
            return out;
        });
        post("/app/goods/list", r -> {
            User u = optionalUser(r);
            List<Goods> list = m.goods.stream().filter(g -> g.upDownShelf == 1 && matchesFilter(g, r)).collect(Collectors.toList());
            sort(list, goodsOrder(r.str("orderField")), descending(r));
            return page(list, r, 20, g -> goodsRecord(g, u, false));
        });
        post("/app/goods/storeList", r -> {
            User u = optionalUser(r);
            Store s = store(r.integer("storeId"));
            // The store page sends its query type ("1", all goods) in searchKey: digits are no keyword.
            String key = r.str("searchKey").matches("\\d*") ? "" : r.str("searchKey");
            List<Goods> list = m.goods.stream().filter(g -> g.storeId == s.id && g.upDownShelf == 1 && g.subject.contains(key))
                    .collect(Collectors.toList());
            sort(list, goodsOrder(r.str("orderField")), descending(r));
            return page(list, r, 20, g -> goodsRecord(g, u, true));
        });
        post("/app/goods/associate", r -> {
            String key = r.str("searchKey");
            if (key.isEmpty()) return List.of();
            return m.goods.stream().filter(g -> g.upDownShelf == 1 && g.subject.contains(key)).map(g -> g.subject)
                    .distinct().limit(10).collect(Collectors.toList());
        });
        post("/app/goods/filtrate", r -> m.filters);
        post("/app/goods/detail", this::goodsDetail);
        post("/app/goodsSpec/findListSimple", r -> goods(r.integer("goodsId")).specs);
        post("/app/goodsSpec/findList", r -> {
            Goods g = goods(r.integer("goodsId"));
            return g.skus.stream().map(s -> skuView(g, s)).collect(Collectors.toList());
        });
        post("/app/store/list", r -> {
            String key = r.str("searchKey");
            int typeId = r.integer("typeId", 0), level = r.integer("level", 0);
            List<Store> list = m.stores.stream().filter(s -> s.name.contains(key))
                    .filter(s -> typeId == 0 || m.goods.stream().anyMatch(g -> g.storeId == s.id && g.upDownShelf == 1 && ofType(g, typeId, level)))
                    .collect(Collectors.toList());
            String field = r.str("orderField");
            Comparator<Store> order = "saleNum".equals(field) || "sale_num".equals(field)
                    ? Comparator.comparingInt(s -> s.saleNum) : Comparator.comparingDouble(s -> s.composite);
            sort(list, order, descending(r));
            return page(list, r, 20, this::storeView);
        });
        post("/app/store/main", r -> storeView(store(r.integer("storeId"))));
        post("/app/eval/listPage", this::evaluationPage);
        post("/app/eval/add", this::addEvaluation);
        post("/app/evalUp/up", r -> {
            User u = user(r);
            Evaluation e = Model.byId(m.evaluations, r.integer("evalId"));
            if (e == null) throw new ApiError("评价不存在");
            if (e.upCustIds.remove(Integer.valueOf(u.id))) return new Reply("已取消点赞", "0");
            e.upCustIds.add(u.id);
            return new Reply("点赞成功", "1");
        });
        post("/app/expressTemplate/detail", r -> {
            ExpressTemplate t = template(goods(r.integer("goodsId")).expressTemplateId);
            if (t == null) throw new ApiError("该商品没有运费模板");
            return obj("expressTemplate", templateView(t), "expressTemplateMoneyList", freightRulesView(t));
        });
        post("/app/activity/bargain/goods/page", r -> {
            User u = optionalUser(r);
            List<Goods> list = m.goods.stream().filter(g -> g.bargain != null && g.upDownShelf == 1).collect(Collectors.toList());
            sort(list, Comparator.comparingInt(g -> g.id), descending(r));
            return page(list, r, 20, g -> {
                Bargain b = u == null ? null : currentBargain(u, g);
                return obj("id", g.id, "goodsId", g.id, "subject", g.subject, "subject_img", url(g.subjectImg),
                        "subjectImg", g.subjectImg, "num", g.bargain.num, "freeBargainNum", g.bargain.freeBargainNum,
                        "price", cheapest(g).price, "priceInit", cheapest(g).priceInit, "saleNum", g.saleNum,
                        "collectNum", g.collectNum, "state", b == null ? "1" : b.status);
            });
        });
        post("/app/activity/bargain/goods/bargain", this::bargain);
    }

    private Map<String, Object> typeView(GoodsType t) {
        return obj("id", t.id, "name", t.name, "level", t.level, "parentId", t.parentId, "img", t.img, "typeImg", t.img);
    }

    private static boolean ofType(Goods g, int typeId, int level) {
        if (level == 1) return g.type1Id == typeId;
        if (level == 2) return g.type2Id == typeId;
        if (level == 3) return g.type3Id == typeId;
        return g.type1Id == typeId || g.type2Id == typeId || g.type3Id == typeId;
    }

    /** The search form's filters: type (or keyword), origin, VIP discount, free postage, store reductions. */
    private boolean matchesFilter(Goods g, Req r) {
        if (r.has("typeId")) {
            if (!ofType(g, r.integer("typeId"), r.integer("level", 0))) return false;
        } else if (r.has("searchKey") && !g.subject.contains(r.str("searchKey"))) {
            Store s = Model.byId(m.stores, g.storeId);
            if (s == null || !s.name.contains(r.str("searchKey"))) return false;
        }
        Set<String> provinces = csv(r.str("provinces")).stream().map(ShopServer::region).collect(Collectors.toSet());
        if (!provinces.isEmpty() && !provinces.contains(region(g.sendAddressProvince))) return false;
        Set<String> cities = csv(r.str("cities")).stream().map(ShopServer::region).collect(Collectors.toSet());
        if (!cities.isEmpty() && !cities.contains(region(g.sendAddressCity))) return false;
        if ("1".equals(r.str("inVipDiscount")) && g.inVipDiscount != 1) return false;
        if ("2".equals(r.str("postageType")) && !postageFree(g)) return false;
        return !r.has("reduction") || !store(g.storeId).reduceRules.isEmpty();
    }

    private Map<String, Object> skuView(Goods g, Sku s) {
        return obj("id", String.valueOf(s.id), "goodsId", g.id, "specImg", s.specImg, "num", s.num, "price", s.price,
                "priceInit", s.priceInit, "pricePin", s.pricePin, "priceVip1", s.priceVip1, "priceVip2", s.priceVip2,
                "commonPrice", s.price, "spec1", specName(g, 0), "spec1Value", s.spec1Value, "spec2", specName(g, 1),
                "spec2Value", s.spec2Value, "spec3", specName(g, 2), "spec3Value", s.spec3Value, "updateTime", s.updateTime);
    }

    private Map<String, Object> storeView(Store s) {
        return obj("id", s.id, "custId", s.custId, "name", s.name, "touxiang", s.touxiang, "composite", s.composite,
                "saleMonthly", s.saleMonthly, "saleNum", s.saleNum, "tel", s.tel);
    }

    private Object goodsDetail(Req r) {
        Goods g = goods(r.integer("goodsId"));
        if (g.upDownShelf != 1) throw new ApiError("商品已下架");
        User u = optionalUser(r);
        if (u != null) {
            m.browses.removeIf(b -> b.custId == u.id && b.goodsId == g.id);
            Browse b = new Browse();
            b.id = Model.nextId(m.browses);
            b.custId = u.id;
            b.goodsId = g.id;
            b.time = now();
            m.browses.add(b);
        }
        Map<String, Object> goods = goodsRecord(g, u, false);
        goods.put("custId", store(g.storeId).custId);
        goods.put("totalNum", g.skus.stream().mapToInt(s -> s.num).sum());
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < g.imgs.size(); i++) {
            images.add(obj("id", i + 1, "goodsId", g.id, "img", g.imgs.get(i), "isMain", i == 0 ? 1 : 0, "orderKey", String.valueOf(i + 1)));
        }
        boolean collected = u != null && m.collects.stream().anyMatch(c -> c.custId == u.id && c.goodsId == g.id);
        return obj("goods", goods, "isCollect", collected ? 1 : 0, "goodsSubjectImgList", images,
                "goodsContentImgList", g.contentImgs.stream().map(img -> obj("img", img)).collect(Collectors.toList()),
                "goodsPropertyList", g.properties, "activityPinInfoVo", pinInfo(g, u), "activityBargainSponsorExtendedVo", bargainInfo(g, u));
    }

    /** The group-buy of the goods, with the groups the customer could join. */
    private Object pinInfo(Goods g, User u) {
        if (g.pin == null) return null;
        List<Object> open = new ArrayList<>();
        int succeeded = 0;
        for (PinGroup p : m.pinGroups) {
            if (p.goodsId != g.id) continue;
            if (p.state == 2) succeeded += p.members.size();
            if (p.state != 1 || (u != null && p.members.contains(u.id))) continue;
            User leader = Model.byId(m.users, p.leaderId);
            open.add(obj("custIdPin", p.leaderId, "pinOrderId", p.id, "nickname", leader == null ? "" : leader.nickname,
                    "touxiang", leader == null ? "" : url(leader.touxiang), "pinTime", p.createTime,
                    "lackNum", g.pin.pinNum - p.members.size()));
        }
        return obj("minPricePin", g.skus.stream().mapToDouble(s -> s.pricePin).min().orElse(0), "pinNum", g.pin.pinNum,
                "pinSucceedNum", succeeded, "pinShopId", g.pin.pinShopId, "activityPinCustVoList", open);
    }

    /** The customer's bargain on the goods that is not yet ordered, else their latest one. */
    private Bargain currentBargain(User u, Goods g) {
        Bargain latest = null;
        for (Bargain b : m.bargains) {
            if (b.custId != u.id || b.goodsId != g.id) continue;
            if (!"4".equals(b.status)) return b;
            latest = b;
        }
        return latest;
    }

    private Object bargainInfo(Goods g, User u) {
        if (g.bargain == null) return null;
        Bargain b = u == null ? null : currentBargain(u, g);
        double price = cheapest(g).price;
        long started = u == null ? 0 : m.bargains.stream().filter(x -> x.custId == u.id && x.goodsId == g.id).count();
        return obj("status", b == null ? "1" : b.status, "balanceAmount", money(price - (b == null ? 0 : b.hasBargainAmount)),
                "hasBargainAmount", b == null ? 0 : b.hasBargainAmount, "hasBargainNum", b == null ? 0 : b.hasBargainNum,
                "hasSponsorBargainNum", started, "freeBargainNum", g.bargain.freeBargainNum);
    }

    /** One cut of the customer's bargain; it is reached after freeBargainNum cuts. */
    private Object bargain(Req r) {
        User u = user(r);
        Goods g = goods(r.integer("goodsId"));
        if (g.bargain == null) throw new ApiError("该商品没有砍价活动");
        if (g.bargain.num <= 0) throw new ApiError("砍价商品已被领完");
        Bargain b = currentBargain(u, g);
        if (b != null && "3".equals(b.status)) throw new ApiError("已砍到0元，请尽快下单领取");
        if (b == null || "4".equals(b.status)) {
            b = new Bargain();
            b.id = Model.nextId(m.bargains);
            b.custId = u.id;
            b.goodsId = g.id;
            b.createTime = now();
            m.bargains.add(b);
        }
        double price = cheapest(g).price;
        int needed = Math.max(1, g.bargain.freeBargainNum);
        double cut = b.hasBargainNum + 1 >= needed ? money(price - b.hasBargainAmount) : money(price / needed);
        b.hasBargainAmount = money(b.hasBargainAmount + cut);
        b.hasBargainNum++;
        b.status = b.hasBargainNum >= needed ? "3" : "2";
        return new Reply(String.format("成功砍掉%.2f元", cut), String.valueOf(cut));
    }

    private Object evaluationPage(Req r) {
        Goods g = goods(r.integer("goodsId"));
        User u = optionalUser(r);
        List<Evaluation> all = m.evaluations.stream().filter(e -> e.goodsId == g.id).collect(Collectors.toList());
        double star = all.stream().mapToInt(e -> e.starGoods).average().orElse(5);
        long withImages = all.stream().filter(e -> !e.imgs.isEmpty()).count();
        List<Evaluation> list = "0".equals(r.str("flag")) ? all.stream().filter(e -> !e.imgs.isEmpty()).collect(Collectors.toList()) : all;
        sort(list, "update_time".equals(r.str("orderField")) ? Comparator.comparing(e -> e.updateTime) : Comparator.comparingInt(e -> e.id), descending(r));
        return obj("star", BigDecimal.valueOf(star).setScale(1, RoundingMode.HALF_UP), "countImag", withImages,
                "page", page(list, r, 20, e -> {
                    User author = Model.byId(m.users, e.custId);
                    return obj("id", e.id, "goodsId", e.goodsId, "storeId", e.storeId, "custId", e.custId,
                            "custNick", author == null ? "" : author.nickname, "custTouxiang", author == null ? "" : author.touxiang,
                            "content", e.content, "imgs", e.imgs, "updateTime", e.updateTime, "upNum", e.upCustIds.size(),
                            "isup", u != null && e.upCustIds.contains(u.id) ? 1 : 0, "star", e.starGoods, "starGoods", e.starGoods,
                            "starExpress", e.starExpress, "starServer", e.starServer, "spec1", e.spec1, "spec1Value", e.spec1Value,
                            "spec2", e.spec2, "spec2Value", e.spec2Value);
                }));
    }

    private Object addEvaluation(Req r) {
        User u = user(r);
        Order o = ownOrder(u, r.integer("ordersId"));
        if (o.state != 4 && o.state != 13) throw new ApiError("该订单当前不能评价");
        int orderGoodsId = r.integer("orderGoodsId");
        OrderGoods og = o.goods.stream().filter(x -> x.orderGoodsId == orderGoodsId).findFirst().orElse(null);
        if (og == null) throw new ApiError("订单中没有该商品");
        if (og.evaluated) throw new ApiError("该商品已评价");
        Evaluation e = new Evaluation();
        e.id = Model.nextId(m.evaluations);
        e.goodsId = og.goodsId;
        e.storeId = o.storeId;
        e.custId = u.id;
        e.ordersId = o.id;
        e.orderGoodsId = og.orderGoodsId;
        e.content = r.text("content", "评价内容");
        e.imgs = String.join(",", csv(r.str("evalImgs")));
        e.starGoods = Math.max(1, Math.min(5, r.integer("starGoods", 5)));
        e.starExpress = Math.max(1, Math.min(5, r.integer("starExpress", 5)));
        e.starServer = Math.max(1, Math.min(5, r.integer("starServer", 5)));
        e.spec1 = og.goodsSpec1;
        e.spec1Value = og.goodsSpec1Value;
        e.spec2 = og.goodsSpec2;
        e.spec2Value = og.goodsSpec2Value;
        e.updateTime = now();
        m.evaluations.add(e);
        og.evaluated = true;
        if (o.goods.stream().allMatch(x -> x.evaluated)) o.state = o.state == 13 ? 10 : 5;
        return new Reply("评价成功", null);
    }

    // ------------------------------------------------------------------------------------------
    // Pricing: one Cost per store order, from SKU prices, freight, reductions, coupons, red packets

    /** One line of an order being priced: a SKU, a quantity and the unit price charged. */
    private static final class Line {
        Goods goods;
        Sku sku;
        int num;
        double unit;
        CartLine cartLine;
    }

    private static final class Cost {
        int storeId, type;
        List<Line> lines;
        double goodsMoney, discountMoney, expressMoney, storeReduce, crossReduce;
        double couponMoney, couponExpressMoney, redPacketMoney;
        CouponCust coupon, expressCoupon;
        RedPacketCust packet;
        String remark = "";

        /** What is left to pay for the goods after every reduction, before freight. */
        double goodsDue() {
            return goodsMoney - discountMoney - storeReduce - crossReduce - couponMoney - redPacketMoney;
        }

        double actual() {
            return money(Math.max(0, goodsDue()) + expressMoney - couponExpressMoney);
        }
    }

    private Line line(User u, Sku s, int num, int type) {
        Line l = new Line();
        l.goods = goods(s.goodsId);
        if (l.goods.upDownShelf != 1) throw new ApiError("商品已下架: " + l.goods.subject);
        if (num < 1) throw new ApiError("购买数量有误");
        if (num > s.num) throw new ApiError("库存不足: " + l.goods.subject);
        l.sku = s;
        l.num = num;
        l.unit = type == PIN ? s.pricePin : type == BARGAIN ? 0 : commonPrice(s, u);
        return l;
    }

    private static double paid(List<Line> lines) {
        return money(lines.stream().mapToDouble(l -> l.unit * l.num).sum());
    }

    private static Reduction bestRule(List<Reduction> rules, double amount) {
        Reduction best = null;
        for (Reduction rule : rules) if (amount >= rule.limit && (best == null || rule.money > best.money)) best = rule;
        return best;
    }

    /** Freight of a store order: per express template, free above its threshold, else first + next units. */
    private double freight(List<Line> lines, Address address) {
        double fee = 0;
        Map<Integer, List<Line>> byTemplate = lines.stream().collect(Collectors.groupingBy(l -> l.goods.expressTemplateId));
        for (Map.Entry<Integer, List<Line>> e : byTemplate.entrySet()) {
            ExpressTemplate t = template(e.getKey());
            if (t == null || t.free <= 0 || paid(e.getValue()) >= t.free || t.moneyList.isEmpty()) continue;
            double units = e.getValue().stream().mapToDouble(l -> t.type == 1 ? l.num : l.goods.weight * l.num).sum();
            String province = address == null ? "" : region(address.province);
            FreightRule rule = t.moneyList.stream().filter(f -> !province.isEmpty() && f.provinces.contains(province)).findFirst()
                    .orElse(t.moneyList.get(t.moneyList.size() - 1));
            fee += rule.firstMoney;
            if (units > rule.firstNum && rule.nextNum > 0) fee += Math.ceil((units - rule.firstNum) / rule.nextNum) * rule.nextMoney;
        }
        return money(fee);
    }

    private Coupon couponOf(CouponCust cc) {
        Coupon c = Model.byId(m.coupons, cc.couponId);
        if (c == null) throw new ApiError("优惠券不存在");
        return c;
    }

    /** 1 unused, 2 used, 3 expired. */
    private int couponState(CouponCust cc) {
        return cc.state == 1 && expired(couponOf(cc).endTime) ? 3 : cc.state;
    }

    /** The lines a coupon applies to (all of them for a platform or whole-store coupon). */
    private static List<Line> couponLines(Coupon c, int storeId, List<Line> lines) {
        if (c.allB2c != 1 && c.storeId != storeId) return List.of();
        Set<String> ids = csv(c.goodsIds);
        return lines.stream().filter(l -> ids.isEmpty() || ids.contains(String.valueOf(l.goods.id))).collect(Collectors.toList());
    }

    private boolean couponUsable(CouponCust cc, int type, int storeId, List<Line> lines, boolean checkLimit) {
        Coupon c = couponOf(cc);
        if (couponState(cc) != 1 || c.type != type || (c.startTime != null && c.startTime.compareTo(now()) > 0)) return false;
        List<Line> fit = couponLines(c, storeId, lines);
        return !fit.isEmpty() && (!checkLimit || paid(fit) >= c.limitMoney);
    }

    private CouponCust ownCoupon(User u, int id) {
        CouponCust cc = Model.byId(m.couponCusts, id);
        if (cc == null || cc.custId != u.id) throw new ApiError("优惠券不存在");
        return cc;
    }

    private Cost price(User u, int storeId, List<Line> lines, Address address, int couponCustId, int type) {
        Cost c = new Cost();
        c.storeId = storeId;
        c.type = type;
        c.lines = lines;
        c.goodsMoney = money(lines.stream().mapToDouble(l -> l.sku.price * l.num).sum());
        c.discountMoney = money(c.goodsMoney - paid(lines));
        c.expressMoney = type == BARGAIN ? 0 : freight(lines, address);
        Reduction rule = type == NORMAL ? bestRule(store(storeId).reduceRules, paid(lines)) : null;
        c.storeReduce = rule == null ? 0 : rule.money;
        if (couponCustId > 0 && type != BARGAIN) {
            CouponCust cc = ownCoupon(u, couponCustId);
            if (!couponUsable(cc, 1, storeId, lines, true)) throw new ApiError("该优惠券不可用于本订单");
            c.coupon = cc;
            c.couponMoney = money(Math.min(couponOf(cc).money, Math.max(0, c.goodsDue())));
        }
        return c;
    }

    /** Applies what spans the store orders of one checkout: the cross-store reduction, the shipping coupon, the red packet. */
    private void priceCheckout(User u, List<Cost> costs, int couponExpressId, int redPacketId, int type) {
        double total = costs.stream().mapToDouble(Cost::goodsDue).sum();
        Reduction cross = type == NORMAL ? bestRule(m.config.crossStoreRules, total) : null;
        if (cross != null) {
            double left = cross.money;
            for (int i = 0; i < costs.size(); i++) {
                Cost c = costs.get(i);
                c.crossReduce = i == costs.size() - 1 ? money(left) : money(cross.money * c.goodsDue() / total);
                left -= c.crossReduce;
            }
        }
        if (couponExpressId > 0 && type != BARGAIN) {
            CouponCust cc = ownCoupon(u, couponExpressId);
            Cost target = costs.stream().filter(c -> c.expressMoney > 0 && couponUsable(cc, 2, c.storeId, c.lines, true))
                    .findFirst().orElseThrow(() -> new ApiError("该运费券不可用于本订单"));
            target.expressCoupon = cc;
            target.couponExpressMoney = money(Math.min(couponOf(cc).money, target.expressMoney));
        }
        if (redPacketId > 0 && type != BARGAIN) {
            RedPacketCust rc = ownRedPacket(u, redPacketId);
            RedPacket p = Model.byId(m.redPackets, rc.redPacketId);
            double due = costs.stream().mapToDouble(Cost::goodsDue).sum();
            if (p == null || expired(p.endTime) || due < p.limit) throw new ApiError("该红包不可用于本订单");
            Cost target = costs.stream().max(Comparator.comparingDouble(Cost::goodsDue)).orElseThrow();
            target.packet = rc;
            target.redPacketMoney = money(Math.min(p.money, Math.max(0, target.goodsDue())));
        }
    }

    /** A red packet of the customer, by packet id (what the app sends back) or by holding id. */
    private RedPacketCust ownRedPacket(User u, int id) {
        return m.redPacketCusts.stream().filter(rc -> rc.custId == u.id && rc.state == 1 && rc.redPacketId == id).findFirst()
                .orElseGet(() -> m.redPacketCusts.stream().filter(rc -> rc.custId == u.id && rc.state == 1 && rc.id == id)
                        .findFirst().orElseThrow(() -> new ApiError("红包不存在或已使用")));
    }

    private Map<String, Object> costView(Cost c) {
        return obj("storeId", c.storeId, "goodsMoney", c.goodsMoney, "expressMoneyCal", c.expressMoney,
                "actualExpressMoney", money(c.expressMoney - c.couponExpressMoney), "discountMoney", c.discountMoney,
                "storeReduceMoney", c.storeReduce, "crossStoreReduceMoney", c.crossReduce, "couponMoney", c.couponMoney,
                "couponExpressMoney", c.couponExpressMoney, "redPacketMoney", c.redPacketMoney,
                "reductionMoneyPin", c.type == PIN ? c.discountMoney : 0,
                "couponState", c.coupon == null ? 0 : 1, "actualMoney", c.actual());
    }

    // ------------------------------------------------------------------------------------------
    // Addresses

    private Address ownAddress(User u, int id) {
        Address a = Model.byId(m.addresses, id);
        if (a == null || a.custId != u.id) throw new ApiError("收货地址不存在");
        return a;
    }

    private Address defaultAddress(User u) {
        return m.addresses.stream().filter(a -> a.custId == u.id && a.isMain == 2).findFirst().orElse(null);
    }

    /** The address an order is priced for: the one named, else the default one (may be null). */
    private Address addressFor(User u, int id) {
        return id > 0 ? ownAddress(u, id) : defaultAddress(u);
    }

    private Address requiredAddress(User u, int id) {
        if (id <= 0) throw new ApiError("请选择收货地址");
        return ownAddress(u, id);
    }

    private void fillAddress(Address a, User u, Req r) {
        a.buyer = r.text("buyer", "收货人");
        a.tel = phone(r, "tel");
        a.province = r.text("province", "所在地区");
        a.city = r.text("city", "所在地区");
        a.area = r.text("area", "所在地区");
        a.address = r.text("address", "详细地址");
        a.updateTime = now();
        boolean first = m.addresses.stream().noneMatch(x -> x.custId == u.id && x != a);
        a.isMain = r.integer("isMain", 1) == 2 || first ? 2 : 1;
        if (a.isMain == 2) m.addresses.stream().filter(x -> x.custId == u.id && x != a).forEach(x -> x.isMain = 1);
    }

    // ------------------------------------------------------------------------------------------
    // Cart, checkout, orders, group-buy, payment

    private CartLine ownCartLine(User u, int id) {
        CartLine c = Model.byId(m.cart, id);
        if (c == null || c.custId != u.id) throw new ApiError("购物车中没有该商品");
        return c;
    }

    private Map<String, Object> cartItemView(CartLine c, User u) {
        Sku s = sku(c.goodsSpecId);
        Goods g = goods(s.goodsId);
        return obj("id", String.valueOf(c.id), "storeId", g.storeId, "goodsId", g.id, "goodsSpecId", s.id,
                "updateTime", c.updateTime, "subject", g.subject, "spec1", specName(g, 0), "spec1Value", s.spec1Value,
                "spec2", specName(g, 1), "spec2Value", s.spec2Value, "price", s.price, "priceVip1", s.priceVip1,
                "priceVip2", s.priceVip2, "commonPrice", commonPrice(s, u), "num", c.num,
                "specImg", s.specImg == null ? g.subjectImg : s.specImg, "remainder", g.upDownShelf == 1 ? s.num : 0,
                "templateId", g.expressTemplateId, "weight", g.weight, "vipLevel", u.vip);
    }

    private Object cartList(User u) {
        Map<Integer, List<CartLine>> byStore = new LinkedHashMap<>();
        m.cart.stream().filter(c -> c.custId == u.id).sorted(Comparator.comparing((CartLine c) -> c.updateTime).reversed())
                .forEach(c -> byStore.computeIfAbsent(goods(sku(c.goodsSpecId).goodsId).storeId, k -> new ArrayList<>()).add(c));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<Integer, List<CartLine>> e : byStore.entrySet()) {
            Store s = store(e.getKey());
            List<Map<String, Object>> items = e.getValue().stream().map(c -> cartItemView(c, u)).collect(Collectors.toList());
            Map<Integer, List<Map<String, Object>>> byTemplate = items.stream().collect(
                    Collectors.groupingBy(i -> (Integer) i.get("templateId"), LinkedHashMap::new, Collectors.toList()));
            List<Object> templates = new ArrayList<>();
            byTemplate.forEach((id, list) -> {
                ExpressTemplate t = template(id);
                if (t != null) templates.add(obj("expressTemplate", templateView(t), "expressTemplateMoneyList", freightRulesView(t), "goodsList", list));
            });
            boolean allGone = items.stream().allMatch(i -> (Integer) i.get("remainder") == 0);
            out.add(obj("id", s.id, "storeId", s.id, "storeName", s.name, "custId", u.id, "templateId", items.get(0).get("templateId"),
                    "remainderorder", allGone ? 1 : 0, "expressTemplateList", templates, "goods", items));
        }
        return out;
    }

    /** The store orders of a cart checkout, from the JSON body the cart sends. */
    private List<Cost> cartCheckout(User u, Req r, Address address) {
        JsonArray stores = r.json.has("storeLists") && r.json.get("storeLists").isJsonArray() ? r.json.getAsJsonArray("storeLists") : new JsonArray();
        List<Cost> costs = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : stores) {
            JsonObject so = e.getAsJsonObject();
            int storeId = jsonInt(so, "storeId");
            List<Line> lines = new ArrayList<>();
            JsonArray ids = so.has("cartIDsList") && so.get("cartIDsList").isJsonArray() ? so.getAsJsonArray("cartIDsList") : new JsonArray();
            for (JsonElement id : ids) {
                int cartId = id.isJsonObject() ? jsonInt(id.getAsJsonObject(), "cartid", "cartId", "id") : id.getAsInt();
                CartLine c = ownCartLine(u, cartId);
                if (!seen.add(c.id)) continue;
                Line l = line(u, sku(c.goodsSpecId), c.num, NORMAL);
                if (l.goods.storeId != storeId) throw new ApiError("商品不属于该店铺: " + l.goods.subject);
                l.cartLine = c;
                lines.add(l);
            }
            if (lines.isEmpty()) continue;
            Cost c = price(u, storeId, lines, address, jsonInt(so, "couponThisStoreId", "couponThisStoreID"), NORMAL);
            c.remark = jsonText(so, "remark");
            costs.add(c);
        }
        if (costs.isEmpty()) throw new ApiError("请选择要结算的商品");
        priceCheckout(u, costs, jsonInt(r.json, "couponExpressID", "couponExpressId"), jsonInt(r.json, "redPacketId"), NORMAL);
        return costs;
    }

    /** Creates an unpaid order from a priced store order: takes stock, uses coupons and red packet. */
    private Order placeOrder(User u, Cost c, Address a, int type, String remark) {
        Order o = new Order();
        o.id = Model.nextId(m.orders);
        o.orderNo = LocalDateTime.now().format(ORDER_NO) + String.format("%06d", o.id);
        o.custId = u.id;
        o.storeId = c.storeId;
        o.type = type;
        o.createTime = now();
        o.remark = remark;
        o.buyer = a.buyer;
        o.buyerTel = a.tel;
        o.province = a.province;
        o.city = a.city;
        o.area = a.area;
        o.address = a.address;
        o.expressMoney = c.expressMoney;
        o.discountMoney = c.discountMoney;
        o.couponMoney = c.couponMoney;
        o.couponExpressMoney = c.couponExpressMoney;
        o.redPacketMoney = c.redPacketMoney;
        o.storeReduceMoney = c.storeReduce;
        o.crossStoreReduceMoney = c.crossReduce;
        o.actualMoney = c.actual();
        if (c.coupon != null) {
            c.coupon.state = 2;
            o.couponCustId = c.coupon.id;
        }
        if (c.expressCoupon != null) {
            c.expressCoupon.state = 2;
            o.couponExpressId = c.expressCoupon.id;
        }
        if (c.packet != null) {
            c.packet.state = 2;
            c.packet.updateTime = o.createTime;
            o.redPacketCustId = c.packet.id;
        }
        int next = m.nextOrderGoodsId();
        for (Line l : c.lines) {
            OrderGoods og = new OrderGoods();
            og.orderGoodsId = next++;
            og.ordersId = o.id;
            og.goodsId = l.goods.id;
            og.goodsSpecId = l.sku.id;
            og.goodsName = og.goodsSubject = l.goods.subject;
            og.goodsSpec1 = specName(l.goods, 0);
            og.goodsSpec1Value = l.sku.spec1Value;
            og.goodsSpec2 = specName(l.goods, 1);
            og.goodsSpec2Value = l.sku.spec2Value;
            og.specImg = l.sku.specImg == null ? l.goods.subjectImg : l.sku.specImg;
            og.price = l.sku.price;
            og.commonPrice = og.priceFinal = l.unit;
            og.num = l.num;
            o.goods.add(og);
            l.sku.num -= l.num;
            if (l.cartLine != null) m.cart.remove(l.cartLine);
        }
        m.orders.add(o);
        return o;
    }

    private Order ownOrder(User u, int id) {
        Order o = Model.byId(m.orders, id);
        if (o == null || o.custId != u.id) throw new ApiError("订单不存在");
        return o;
    }

    /** The group-buy status the group-order tabs filter on: 5 to pay, 3 paid and gathering, 1 group complete, 6 cancelled. */
    private int pinStatus(Order o) {
        if (o.state == 1) return 5;
        if (o.state == 7 || o.state == 11) return 6;
        PinGroup p = Model.byId(m.pinGroups, o.pinGroupId);
        return p != null && p.state == 2 ? 1 : 3;
    }

    /** The state code the group-order list shows (5 to pay, 2 to ship, 3 to receive, 4 to evaluate, 10 done, 11 closed). */
    private static int pinDisplayState(Order o) {
        switch (o.state) {
            case 1: return 5;
            case 2: case 8: return 2;
            case 3: case 9: return 3;
            case 4: case 13: return 4;
            case 5: case 10: return 10;
            default: return 11;
        }
    }

    private List<Object> goodsLines(Order o, Predicate<OrderGoods> which, boolean fullImageUrl) {
        List<Object> out = new ArrayList<>();
        for (OrderGoods og : o.goods) {
            if (!which.test(og)) continue;
            Map<String, Object> v = obj("orderGoodsId", og.orderGoodsId, "ordersId", o.id, "goodsId", og.goodsId,
                    "goodsSpecId", og.goodsSpecId, "goodsName", og.goodsName, "goodsSubject", og.goodsSubject,
                    "goodsSpec1", og.goodsSpec1, "goodsSpec1Value", og.goodsSpec1Value, "goodsSpec2", og.goodsSpec2,
                    "goodsSpec2Value", og.goodsSpec2Value, "specImg", fullImageUrl ? url(og.specImg) : og.specImg,
                    "price", og.price, "commonPrice", og.commonPrice, "priceFinal", og.priceFinal, "num", og.num, "state", og.state);
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> orderView(Order o) {
        Store s = Model.byId(m.stores, o.storeId);
        boolean pin = o.type == PIN;
        return obj("ordersId", o.id, "orderNo", o.orderNo, "storeID", o.storeId, "storeName", s == null ? "" : s.name,
                "orderState", pin ? pinDisplayState(o) : o.state, "pinState", pin ? pinStatus(o) : 0, "type", o.type,
                "actualMoney", o.actualMoney, "couponMoney", money(o.couponMoney + o.couponExpressMoney), "expressMoney", o.expressMoney,
                "createTime", o.createTime, pin ? "goodsListPin" : "goodsList", goodsLines(o, og -> true, pin));
    }

    /** pin: asked through the group-buy path, which reads the goods as goodsListPin; the order lists open any order through the plain path. */
    private Map<String, Object> orderDetailView(Order o, boolean pin) {
        Store s = Model.byId(m.stores, o.storeId);
        return obj("orderId", o.id, "orderNo", o.orderNo, "orderState", o.state, "storeID", o.storeId,
                "storeName", s == null ? "" : s.name, "storeTel", s == null ? "" : s.tel, "buyer", o.buyer, "buyerTel", o.buyerTel,
                "province", o.province, "city", o.city, "area", o.area, "address", o.province + o.city + o.area + o.address,
                "expressMoney", o.expressMoney, "calculationExpressMoney", o.expressMoney, "discountMoney", o.discountMoney,
                "couponMoney", money(o.couponMoney + o.couponExpressMoney), "allCouponMoney", money(o.couponMoney + o.couponExpressMoney),
                "reductionMoney", money(o.storeReduceMoney + o.crossStoreReduceMoney + o.redPacketMoney), "actualMoney", o.actualMoney,
                "createTime", o.createTime, "payTime", o.payTime, "getTime", o.getTime, "payWay", o.payWay, "payNumber", o.payNumber,
                "remark", o.remark, pin ? "goodsListPin" : "goodsList", goodsLines(o, og -> true, pin));
    }

    private List<Order> ordersOf(User u, Req r, boolean pin) {
        Set<String> states = csv(r.str("orderState"));
        List<Order> list = m.orders.stream().filter(o -> o.custId == u.id && (o.type == PIN) == pin)
                .filter(o -> states.isEmpty() || states.contains(String.valueOf(pin ? pinStatus(o) : o.state)))
                .collect(Collectors.toList());
        sort(list, Comparator.comparing((Order o) -> o.createTime).thenComparingInt(o -> o.id), true);
        return list;
    }

    /** Closes an unpaid or unshipped order: stock, coupons and red packet come back, a paid sum goes to the wallet. */
    private void cancel(User u, Order o) {
        for (OrderGoods og : o.goods) {
            for (Goods g : m.goods) for (Sku s : g.skus) if (s.id == og.goodsSpecId) s.num += og.num;
        }
        for (CouponCust cc : m.couponCusts) if (cc.id == o.couponCustId || cc.id == o.couponExpressId) cc.state = 1;
        for (RedPacketCust rc : m.redPacketCusts) if (rc.id == o.redPacketCustId) rc.state = 1;
        PinGroup p = Model.byId(m.pinGroups, o.pinGroupId);
        if (p != null && p.state == 1) {
            p.members.remove(Integer.valueOf(u.id));
            if (p.members.isEmpty()) m.pinGroups.remove(p);
        }
        if (o.state != 1 && o.actualMoney > 0) walletRecord(u, 1, 7, 3, o.actualMoney, 1, "订单取消退款 " + o.orderNo);
        o.state = 7;
    }

    private void cartAndOrderRoutes() {
        post("/app/cart/add", r -> {
            User u = user(r);
            Sku s = sku(r.integer("goodsSpecId"));
            int num = r.integer("num", 1);
            CartLine c = m.cart.stream().filter(x -> x.custId == u.id && x.goodsSpecId == s.id).findFirst().orElse(null);
            line(u, s, (c == null ? 0 : c.num) + num, NORMAL);
            if (num < 1) throw new ApiError("购买数量有误");
            if (c == null) {
                c = new CartLine();
                c.id = Model.nextId(m.cart);
                c.custId = u.id;
                c.goodsSpecId = s.id;
                m.cart.add(c);
            }
            c.num += num;
            c.updateTime = now();
            return new Reply("已加入购物车", null);
        });
        post("/app/cart/list", r -> cartList(user(r)));
        post("/app/cart/delete", r -> {
            User u = user(r);
            List<Integer> ids = ints(r.str("cartId"));
            if (ids.isEmpty()) throw new ApiError("请选择要删除的商品");
            for (int id : ids) m.cart.remove(ownCartLine(u, id));
            return new Reply("删除成功", null);
        });
        post("/app/cart/eidtGoodsSpec", r -> {
            User u = user(r);
            CartLine c = ownCartLine(u, r.integer("cartId"));
            Sku s = sku(r.integer("goodsSpecId"));
            if (s.goodsId != sku(c.goodsSpecId).goodsId) throw new ApiError("该规格不属于此商品");
            CartLine same = m.cart.stream().filter(x -> x != c && x.custId == u.id && x.goodsSpecId == s.id).findFirst().orElse(null);
            int num = c.num + (same == null ? 0 : same.num);
            line(u, s, num, NORMAL);
            if (same != null) m.cart.remove(same);
            c.goodsSpecId = s.id;
            c.num = num;
            c.updateTime = now();
            return new Reply("规格已修改", null);
        });
        post("/app/cart/eidtGoodsNum", r -> {
            User u = user(r);
            CartLine c = ownCartLine(u, r.integer("cartId"));
            int num = r.integer("num");
            line(u, sku(c.goodsSpecId), num, NORMAL);
            c.num = num;
            c.updateTime = now();
            return new Reply("数量已修改", null);
        });
        post("/app/orders/getCostFromCart", r -> {
            User u = user(r);
            return cartCheckout(u, r, addressFor(u, jsonInt(r.json, "buyerAddressId"))).stream().map(this::costView).collect(Collectors.toList());
        });
        post("/app/orders/addFromCart", r -> {
            User u = user(r);
            Address a = requiredAddress(u, jsonInt(r.json, "buyerAddressId"));
            List<Integer> ids = new ArrayList<>();
            for (Cost c : cartCheckout(u, r, a)) ids.add(placeOrder(u, c, a, NORMAL, c.remark).id);
            return new Reply("下单成功", ids);
        });
        post("/app/orders/fee", r -> {
            User u = user(r);
            Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), NORMAL);
            Cost c = price(u, l.goods.storeId, List.of(l), defaultAddress(u), 0, NORMAL);
            priceCheckout(u, List.of(c), 0, 0, NORMAL);
            return costView(c);
        });
        post("/app/orders/addOne", this::buyOne);
        post("/app/orders/createOrder", r -> {
            User u = user(r);
            Address a = requiredAddress(u, r.integer("buyerAddressId", 0));
            Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), NORMAL);
            Cost c = price(u, l.goods.storeId, List.of(l), a, 0, NORMAL);
            priceCheckout(u, List.of(c), 0, 0, NORMAL);
            Order o = placeOrder(u, c, a, NORMAL, r.str("remarks"));
            return new Reply("下单成功", obj("id", o.id, "orderNo", o.orderNo, "money", o.actualMoney, "state", o.state,
                    "custId", u.id, "storeId", o.storeId, "type", o.type, "buyerAddressId", a.id, "buyer", o.buyer, "tel", o.buyerTel,
                    "province", o.province, "city", o.city, "area", o.area, "address", o.address, "remark", o.remark,
                    "createTime", o.createTime, "expressMoney", o.expressMoney, "calculationExpressMoney", o.expressMoney,
                    "couponMoney", o.couponMoney, "couponExpressMoney", o.couponExpressMoney, "redPacketMoney", o.redPacketMoney,
                    "storeReduceMoney", o.storeReduceMoney, "crossStoreReduceMoney", o.crossStoreReduceMoney, "vip", u.vip,
                    "goodsTitle", o.goods.get(0).goodsName));
        });
        post("/app/orders/details", r -> orderDetailView(ownOrder(user(r), r.integer("orderId")), false));
        post("/app/orders/list", r -> pageRecords(ordersOf(user(r), r, false), r, this::orderView));
        post("/app/orders/delete", r -> {
            Order o = ownOrder(user(r), r.integer("orderId"));
            if (!Set.of(5, 7, 10, 11).contains(o.state)) throw new ApiError("只能删除已完成或已关闭的订单");
            m.orders.remove(o);
            return new Reply("订单已删除", null);
        });
        post("/app/orders/cancel", r -> {
            User u = user(r);
            Order o = ownOrder(u, r.integer("orderId"));
            if (o.state != 1 && o.state != 2 && o.state != 8) throw new ApiError("该订单当前不能取消");
            cancel(u, o);
            return new Reply("订单已取消", null);
        });
        post("/app/orders/remind", r -> {
            Order o = ownOrder(user(r), r.integer("ordersId"));
            if (o.state != 2 && o.state != 8) throw new ApiError("该订单当前不是待发货状态");
            o.remindTime = now();
            return new Reply("已提醒商家尽快发货", null);
        });
        post("/app/receivingGoods/add", r -> {
            Order o = ownOrder(user(r), r.integer("orderId"));
            if (o.state != 3 && o.state != 9) throw new ApiError("该订单当前不能确认收货");
            o.state = o.state == 3 ? 4 : 13;
            o.getTime = now();
            return new Reply("已确认收货", null);
        });
        post("/app/ordersPin/add", this::groupBuy);
        post("/app/ordersPin/details", r -> {
            Order o = ownOrder(user(r), r.integer("orderPinId"));
            if (o.type != PIN) throw new ApiError("该订单不是拼团订单");
            return orderDetailView(o, true);
        });
        post("/app/ordersPin/list", r -> pageRecords(ordersOf(user(r), r, true), r, this::orderView));
        post("/app/pay/aliPay", r -> payment(r, false));
        post("/app/pay/aliPayPin", r -> payment(r, true));
    }

    /** /app/orders/addOne: flag 1 prices a buy-now order, flag 2 places it; activityType 3 is a bargain taken for free. */
    private Object buyOne(Req r) {
        User u = user(r);
        boolean bargain = "3".equals(r.str("activityType"));
        int type = bargain ? BARGAIN : NORMAL;
        Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), type);
        Bargain b = null;
        if (bargain) {
            b = currentBargain(u, l.goods);
            if (l.goods.bargain == null || b == null || !"3".equals(b.status)) throw new ApiError("砍价尚未完成，不能下单");
            if (l.num != 1) throw new ApiError("砍价商品每次限领1件");
            if (l.goods.bargain.num <= 0) throw new ApiError("砍价商品已被领完");
        }
        boolean place = "2".equals(r.str("flag"));
        Address a = place ? requiredAddress(u, r.integer("buyerAddressId", 0)) : addressFor(u, r.integer("buyerAddressId", 0));
        Cost c = price(u, l.goods.storeId, List.of(l), a, r.integer("couponCustId", 0), type);
        priceCheckout(u, List.of(c), r.integer("couponExpressId", 0), r.integer("redPacketId", 0), type);
        if (!place) return costView(c);
        Order o = placeOrder(u, c, a, type, r.str("remarks"));
        int sharer = r.integer("distributeCustId", 0);
        if (sharer != u.id && Model.byId(m.users, sharer) != null) o.distributeCustId = sharer;
        if (bargain) {
            o.state = 2;
            o.payTime = o.createTime;
            o.payWay = 3;
            b.status = "4";
            l.goods.bargain.num--;
        }
        return new Reply(bargain ? "领取成功，等待商家发货" : "下单成功", List.of(o.id));
    }

    /** /app/ordersPin/add: flag "" prices a group-buy, flag 2 places it; pinFlag 1 opens a group, 2 joins pinOrderId. */
    private Object groupBuy(Req r) {
        User u = user(r);
        Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), PIN);
        Goods g = l.goods;
        if (g.pin == null) throw new ApiError("该商品没有拼团活动");
        if (r.has("pinShopId") && r.integer("pinShopId") != g.pin.pinShopId) throw new ApiError("拼团活动已结束");
        boolean join = "2".equals(r.str("pinFlag"));
        PinGroup group = null;
        if (join) {
            group = Model.byId(m.pinGroups, r.integer("pinOrderId"));
            if (group == null || group.goodsId != g.id || group.state != 1) throw new ApiError("该团已结束");
            if (r.has("custIdPin") && r.integer("custIdPin") != group.leaderId) throw new ApiError("团长信息有误");
            if (group.members.contains(u.id)) throw new ApiError("您已在该团中");
            if (group.members.size() >= g.pin.pinNum) throw new ApiError("该团人数已满");
        }
        boolean place = "2".equals(r.str("flag"));
        Address a = place ? requiredAddress(u, r.integer("buyerAddressId", 0)) : addressFor(u, r.integer("buyerAddressId", 0));
        Cost c = price(u, g.storeId, List.of(l), a, r.integer("couponCustId", 0), PIN);
        priceCheckout(u, List.of(c), r.integer("couponExpressId", 0), r.integer("redPacketId", 0), PIN);
        if (!place) return costView(c);
        if (group == null) {
            group = new PinGroup();
            group.id = Model.nextId(m.pinGroups);
            group.pinShopId = g.pin.pinShopId;
            group.goodsId = g.id;
            group.leaderId = u.id;
            group.createTime = now();
            m.pinGroups.add(group);
        }
        group.members.add(u.id);
        if (group.members.size() >= g.pin.pinNum) group.state = 2;
        Order o = placeOrder(u, c, a, PIN, r.str("remarks"));
        o.pinGroupId = group.id;
        return new Reply("下单成功", List.of(o.id));
    }

    /** Hands out an Alipay order string for unpaid orders. Nothing is paid here: the orders stay unpaid. */
    private Object payment(Req r, boolean pin) {
        User u = user(r);
        List<Order> orders = new ArrayList<>();
        JsonElement ids = r.json.get("ordersIdList");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) orders.add(ownOrder(u, id.getAsInt()));
        if (orders.isEmpty()) {
            // After a buy-now order the app sends no ids: pay the customer's newest unpaid order.
            m.orders.stream().filter(o -> o.custId == u.id && o.state == 1 && (o.type == PIN) == pin)
                    .max(Comparator.comparingInt(o -> o.id)).ifPresent(orders::add);
            if (orders.isEmpty()) throw new ApiError("没有待支付的订单");
        }
        for (Order o : orders) {
            if (o.state != 1) throw new ApiError("订单" + o.orderNo + "不是待付款状态");
            if ((o.type == PIN) != pin) throw new ApiError("订单" + o.orderNo + "的类型与支付方式不符");
        }
        double total = money(orders.stream().mapToDouble(o -> o.actualMoney).sum());
        String tradeNo = orders.size() == 1 ? orders.get(0).orderNo
                : "M" + orders.stream().map(o -> String.valueOf(o.id)).collect(Collectors.joining("_"));
        return new Reply("获取支付信息成功", alipayOrderString(tradeNo, total, orders.get(0).goods.get(0).goodsName));
    }

    /** An app-pay order string as Alipay's SDK takes it: URL-encoded parameters with a (stand-in) signature. */
    private String alipayOrderString(String tradeNo, double amount, String subject) {
        Map<String, String> p = new TreeMap<>();
        p.put("app_id", m.config.alipayAppId);
        p.put("biz_content", Http.GSON.toJson(obj("out_trade_no", tradeNo, "total_amount", String.format("%.2f", amount),
                "subject", subject, "product_code", "QUICK_MSECURE_PAY", "timeout_express", "30m")));
        p.put("charset", "utf-8");
        p.put("format", "JSON");
        p.put("method", "alipay.trade.app.pay");
        p.put("sign_type", "RSA2");
        p.put("timestamp", now());
        p.put("version", "1.0");
        String plain = p.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        try {
            // Alipay's app pay expects sign to be an RSA2 (SHA256withRSA) signature over this
            // sorted parameter string, made with the merchant's private key. Here it is only an
            // unkeyed SHA-256 digest, Base64-encoded, while sign_type still says RSA2. Alipay
            // would not verify such a string, so it serves only the app's own handling of the
            // order string.
            p.put("sign", Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(plain.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return p.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
    }

    // ------------------------------------------------------------------------------------------
    // Refunds and logistics

    private Refund ownRefund(User u, int id) {
        Refund f = Model.byId(m.refunds, id);
        if (f == null || f.custId != u.id) throw new ApiError("售后单不存在");
        return f;
    }

    private Map<String, Object> refundView(Refund f) {
        Order o = Model.byId(m.orders, f.ordersId);
        Store s = Model.byId(m.stores, f.storeId);
        return obj("refundId", f.id, "refundState", f.state, "refundType", f.type, "refundReasonId", f.reasonId,
                "content", f.content, "returnMoney", f.returnMoney, "actualMoney", o == null ? 0 : o.actualMoney,
                "couponMoney", o == null ? 0 : money(o.couponMoney + o.couponExpressMoney), "ordersId", f.ordersId,
                "storeID", f.storeId, "storeName", s == null ? "" : s.name, "orderState", o == null ? 0 : o.state,
                "refundCreateTime", f.createTime, "imgList", f.imgs, "expressCompany", f.expressCompany, "expressNo", f.expressNo,
                "appealMsg", f.appealTime == null ? null : obj("appealTime", f.appealTime, "remark", f.appealRemark, "imgList", f.appealImgs),
                "goodsList", o == null ? List.of() : goodsLines(o, og -> f.orderGoodsIds.contains(og.orderGoodsId), false));
    }

    private Object addRefund(Req r) {
        User u = user(r);
        Order o = ownOrder(u, r.integer("ordersId"));
        if (Set.of(1, 7, 11).contains(o.state)) throw new ApiError("该订单不能申请售后");
        List<Integer> ids = ints(r.str("orderGoodsIds"));
        if (ids.isEmpty()) throw new ApiError("请选择售后商品");
        double refundable = 0;
        for (int id : ids) {
            OrderGoods og = o.goods.stream().filter(x -> x.orderGoodsId == id).findFirst().orElseThrow(() -> new ApiError("订单中没有该商品"));
            if (og.state == 2 || og.state == 4) throw new ApiError(og.goodsName + " 已在售后中");
            refundable += og.priceFinal * og.num;
        }
        double alreadyBack = m.refunds.stream().filter(f -> f.ordersId == o.id && f.state != 2 && f.state != 7)
                .mapToDouble(f -> f.returnMoney).sum();
        refundable = money(Math.min(refundable, o.actualMoney - alreadyBack));
        double amount = r.number("returnMoney");
        if (amount <= 0) throw new ApiError("请填写退款金额");
        if (amount > refundable) throw new ApiError(String.format("退款金额不能超过%.2f元", refundable));
        int reason = r.integer("reason", 0);
        if (Model.byId(m.refundReasons, reason) == null) throw new ApiError("请选择退款原因");
        Refund f = new Refund();
        f.id = Model.nextId(m.refunds);
        f.ordersId = o.id;
        f.custId = u.id;
        f.storeId = o.storeId;
        f.reasonId = reason;
        int type = r.integer("type", 0);
        f.type = type == 1 || type == 2 ? type : (o.state == 2 || o.state == 8 ? 1 : 2);
        f.content = r.str("content");
        f.imgs = new ArrayList<>(csv(r.str("refundImgs")));
        f.returnMoney = money(amount);
        f.orderGoodsIds = ids;
        f.createTime = now();
        m.refunds.add(f);
        o.goods.stream().filter(og -> ids.contains(og.orderGoodsId)).forEach(og -> og.state = 2);
        return new Reply("售后申请已提交，等待商家处理", null);
    }

    private void afterSaleRoutes() {
        post("/app/refund/add", this::addRefund);
        post("/app/refund/cancel", r -> {
            Refund f = ownRefund(user(r), r.integer("refundId"));
            if (f.state > 3) throw new ApiError("该售后单当前不能撤销");
            f.state = 7;
            Order o = Model.byId(m.orders, f.ordersId);
            if (o != null) o.goods.stream().filter(og -> f.orderGoodsIds.contains(og.orderGoodsId)).forEach(og -> og.state = 3);
            return new Reply("售后申请已撤销", null);
        });
        post("/app/refund/reason", r -> m.refundReasons.stream().map(x -> obj("id", x.id, "reason", x.reason, "name", x.reason))
                .collect(Collectors.toList()));
        post("/app/refund/list", r -> {
            User u = user(r);
            Set<String> states = csv(r.str("refundState"));
            List<Refund> list = m.refunds.stream().filter(f -> f.custId == u.id)
                    .filter(f -> states.isEmpty() || states.contains(String.valueOf(f.state))).collect(Collectors.toList());
            sort(list, Comparator.comparingInt(f -> f.id), true);
            return pageRecords(list, r, this::refundView);
        });
        post("/app/refund/intervene", r -> {
            Refund f = ownRefund(user(r), r.integer("refundId"));
            if (f.state != 2) throw new ApiError("只有商家拒绝的售后单才能申请平台介入");
            if (f.appealTime != null) throw new ApiError("已申请平台介入，请耐心等待");
            f.appealRemark = r.text("remark", "申诉说明");
            f.appealImgs = new ArrayList<>(csv(r.str("imgs")));
            f.appealTime = now();
            return new Reply("已申请平台介入", null);
        });
        post("/app/refund/fillExpNo", r -> {
            Refund f = ownRefund(user(r), r.integer("refundId"));
            if (f.state != 3) throw new ApiError("商家同意退货后才能填写物流单号");
            f.expressCompany = r.text("expressCompany", "物流公司");
            f.expressNo = r.text("expressNo", "物流单号");
            f.state = 4;
            return new Reply("退货物流已提交", null);
        });
        post("/app/express/expressCodeList", r -> m.expressCompanies.stream()
                .map(c -> obj("id", c.id, "name", c.name, "reason", c.name, "code", c.code)).collect(Collectors.toList()));
        post("/app/express/detail", r -> {
            String com = r.text("com", "物流公司"), num = r.text("num", "物流单号");
            Order o = m.orders.stream().filter(x -> num.equals(x.expressNo) && com.equals(x.expressCompany)).findFirst().orElse(null);
            if (o != null) {
                return obj("nu", num, "com", com, "state", o.state >= 4 ? "3" : "0", "data", o.traces);
            }
            if (m.refunds.stream().anyMatch(f -> num.equals(f.expressNo))) return obj("nu", num, "com", com, "state", "0", "data", List.of());
            throw new ApiError("暂无物流信息");
        });
    }

    // ------------------------------------------------------------------------------------------
    // Addresses, provinces, coupons, red packets, collections, history, wallet, misc

    private Map<String, Object> couponView(CouponCust cc) {
        Coupon c = couponOf(cc);
        return obj("id", cc.id, "custId", cc.custId, "couponId", c.id, "title", c.title, "desc", c.desc, "money", c.money,
                "limitMoney", c.limitMoney, "type", c.type, "allB2c", c.allB2c, "allStore", c.allB2c == 1 ? 0 : 1,
                "storeId", c.storeId, "goodsIds", c.goodsIds, "startTime", c.startTime, "endTime", c.endTime,
                "getTime", cc.getTime, "state", couponState(cc));
    }

    /** The customer's unused coupons of one type for some lines; with the spend limit checked if asked. Shipping coupons need freight to the default address. */
    private List<Object> usableCoupons(User u, int type, Map<Integer, List<Line>> linesByStore, boolean checkLimit) {
        Address address = defaultAddress(u);
        return m.couponCusts.stream().filter(cc -> cc.custId == u.id)
                .filter(cc -> linesByStore.entrySet().stream().anyMatch(e -> couponUsable(cc, type, e.getKey(), e.getValue(), checkLimit)
                        && (type != 2 || freight(e.getValue(), address) > 0)))
                .map(this::couponView).collect(Collectors.toList());
    }

    private Object goodsCoupons(Req r, boolean checkLimit) {
        User u = user(r);
        Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), NORMAL);
        return usableCoupons(u, r.integer("CouponType", 1), Map.of(l.goods.storeId, List.of(l)), checkLimit);
    }

    private List<Object> redPackets(User u, double amount) {
        List<Object> out = new ArrayList<>();
        for (RedPacketCust rc : m.redPacketCusts) {
            RedPacket p = Model.byId(m.redPackets, rc.redPacketId);
            if (rc.custId != u.id || rc.state != 1 || p == null || expired(p.endTime) || amount < p.limit) continue;
            out.add(obj("id", rc.id, "custId", u.id, "redPacketId", p.id, "name", p.name, "money", p.money, "limit", p.limit,
                    "endTime", p.endTime, "getTime", rc.getTime, "state", rc.state, "updateTime", rc.updateTime));
        }
        return out;
    }

    private Object cartRedPackets(Req r) {
        User u = user(r);
        double amount = 0;
        for (JsonElement e : r.json.has("storeLists") ? r.json.getAsJsonArray("storeLists") : new JsonArray()) {
            JsonObject so = e.getAsJsonObject();
            for (JsonElement id : so.has("cartIDsList") ? so.getAsJsonArray("cartIDsList") : new JsonArray()) {
                CartLine c = ownCartLine(u, id.isJsonObject() ? jsonInt(id.getAsJsonObject(), "cartid", "cartId", "id") : id.getAsInt());
                amount += line(u, sku(c.goodsSpecId), c.num, NORMAL).unit * c.num;
            }
        }
        return redPackets(u, amount);
    }

    /** Adds a wallet record. Done (1) moves the balance; a frozen expense (-1) moves it to the frozen sum. */
    private void walletRecord(User u, int type, int type2, int payWay, double amount, int state, String remark) {
        WalletRecord w = new WalletRecord();
        w.id = Model.nextId(m.walletRecords);
        w.custId = u.id;
        w.type = type;
        w.type2 = type2;
        w.payWay = payWay;
        w.money = money(amount);
        w.state = state;
        w.amoutPre = u.amount;
        if (state == 1) u.amount = money(u.amount + type * amount);
        if (state == -1 && type == -1) {
            u.amount = money(u.amount - amount);
            u.amountFrozen = money(u.amountFrozen + amount);
        }
        w.amout = u.amount;
        w.remark = remark;
        w.updateTime = now();
        w.threeOutTradeNo = LocalDateTime.now().format(ORDER_NO) + String.format("%06d", w.id);
        m.walletRecords.add(w);
    }

    private List<Object> dayGroups(List<? extends Entity> items, Function<Entity, String> time, String listKey, Function<Entity, Object> view) {
        Map<String, List<Object>> byDay = new LinkedHashMap<>();
        for (Entity e : items) byDay.computeIfAbsent(time.apply(e).substring(0, 10), k -> new ArrayList<>()).add(view.apply(e));
        List<Object> out = new ArrayList<>();
        byDay.forEach((day, list) -> out.add(obj("time", day, listKey, list)));
        return out;
    }

    private void customerRoutes() {
        post("/app/buyerAddress/findAll", r -> {
            User u = user(r);
            List<Address> list = m.addresses.stream().filter(a -> a.custId == u.id).collect(Collectors.toList());
            sort(list, Comparator.comparingInt((Address a) -> a.isMain).thenComparingInt(a -> a.id), true);
            return list;
        });
        post("/app/buyerAddress/defaultAddress", r -> {
            Address a = defaultAddress(user(r));
            return new Reply(a == null ? "暂无默认地址" : "操作成功", a);
        });
        post("/app/buyerAddress/add", r -> {
            User u = user(r);
            Address a = new Address();
            a.id = Model.nextId(m.addresses);
            a.custId = u.id;
            fillAddress(a, u, r);
            m.addresses.add(a);
            return new Reply("地址已添加", null);
        });
        post("/app/buyerAddress/edit", r -> {
            User u = user(r);
            fillAddress(ownAddress(u, r.integer("id")), u, r);
            return new Reply("地址已修改", null);
        });
        post("/app/buyerAddress/delete", r -> {
            User u = user(r);
            m.addresses.remove(ownAddress(u, r.integer("buyerAddressId")));
            return new Reply("地址已删除", null);
        });
        post("/app/citycode/findAll", r -> m.provinces);
        post("/app/citycode/findProvinces", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : m.provinces) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.remove("cityVoList");
                out.add(p);
            }
            return out;
        });
        post("/app/couponCust/list", r -> {
            User u = user(r);
            int state = r.integer("state", 0);
            return m.couponCusts.stream().filter(cc -> cc.custId == u.id && (state == 0 || couponState(cc) == state))
                    .sorted(Comparator.comparingInt((CouponCust cc) -> cc.id).reversed()).map(this::couponView).collect(Collectors.toList());
        });
        post("/app/couponCust/oneGoodsCoupon", r -> goodsCoupons(r, true));
        post("/app/couponCust/listForOneGoods", r -> goodsCoupons(r, false));
        post("/app/couponCust/listForCartOrder", r -> {
            User u = user(r);
            Map<Integer, List<Line>> byStore = new HashMap<>();
            for (int id : ints(r.str("cartIds"))) {
                CartLine c = ownCartLine(u, id);
                Line l = line(u, sku(c.goodsSpecId), c.num, NORMAL);
                byStore.computeIfAbsent(l.goods.storeId, k -> new ArrayList<>()).add(l);
            }
            if (byStore.isEmpty()) throw new ApiError("请选择要结算的商品");
            return usableCoupons(u, r.integer("CouponType", 1), byStore, true);
        });
        get(STORE_COUPONS + "{storeId}", r -> {
            Store s = store(r.integer("storeId"));
            return m.coupons.stream().filter(c -> c.allB2c != 1 && c.storeId == s.id && !expired(c.endTime)).map(c -> {
                long issued = m.couponCusts.stream().filter(cc -> cc.couponId == c.id).count();
                return obj("id", c.id, "storeId", s.id, "storeName", s.name, "amount", c.money, "availableAmount", c.money,
                        "condition", (int) c.limitMoney, "type", c.type, "quantity", Math.max(0, c.quantity - issued),
                        "startTime", c.startTime, "endTime", c.endTime, "specifyProductRange", !c.goodsIds.isEmpty(),
                        "designatedProductRange", c.goodsIds);
            }).collect(Collectors.toList());
        });
        post("/app/readPacketCust/oneGoods", r -> {
            User u = user(r);
            Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), NORMAL);
            return redPackets(u, l.unit * l.num);
        });
        post("/app/readPacketCust/pinGoods", r -> {
            User u = user(r);
            Line l = line(u, sku(r.integer("goodsSpecId")), r.integer("num", 1), PIN);
            return redPackets(u, l.unit * l.num);
        });
        post("/app/readPacketCust/listCanUse", this::cartRedPackets);
        post("/app/collectRecord/listPage", r -> {
            User u = user(r);
            List<Collect> list = m.collects.stream().filter(c -> c.custId == u.id).collect(Collectors.toList());
            sort(list, Comparator.comparing((Collect c) -> c.time).thenComparingInt(c -> c.id), descending(r));
            Map<String, Object> page = page(list, r, 20, c -> c);
            @SuppressWarnings("unchecked") List<Collect> shown = (List<Collect>) page.get("records");
            page.put("records", dayGroups(shown, e -> ((Collect) e).time, "collectRecordPageVoList", e -> {
                Collect c = (Collect) e;
                Goods g = goods(c.goodsId);
                return obj("id", c.id, "custId", u.id, "goodsId", g.id, "subject", g.subject, "subjectImg", url(g.subjectImg),
                        "price", commonPrice(cheapest(g), u), "saleNum", g.saleNum, "collectNum", g.collectNum, "time", c.time);
            }));
            return page;
        });
        post("/app/collectRecord/add", r -> {
            User u = user(r);
            Goods g = goods(r.integer("goodsId"));
            if (m.collects.stream().anyMatch(c -> c.custId == u.id && c.goodsId == g.id)) throw new ApiError("已收藏过该商品");
            Collect c = new Collect();
            c.id = Model.nextId(m.collects);
            c.custId = u.id;
            c.goodsId = g.id;
            c.time = now();
            m.collects.add(c);
            g.collectNum++;
            return new Reply("收藏成功", null);
        });
        post("/app/collectRecord/delete", r -> {
            User u = user(r);
            Goods g = goods(r.integer("goodsId"));
            if (!m.collects.removeIf(c -> c.custId == u.id && c.goodsId == g.id)) throw new ApiError("未收藏该商品");
            g.collectNum = Math.max(0, g.collectNum - 1);
            return new Reply("已取消收藏", null);
        });
        post("/app/browseRecord/list", r -> {
            User u = user(r);
            List<Browse> list = m.browses.stream().filter(b -> b.custId == u.id && Model.byId(m.goods, b.goodsId) != null)
                    .sorted(Comparator.comparing((Browse b) -> b.time).reversed()).collect(Collectors.toList());
            return dayGroups(list, e -> ((Browse) e).time, "browseRecordList", e -> {
                Browse b = (Browse) e;
                Goods g = goods(b.goodsId);
                Sku s = cheapest(g);
                return obj("browseRecordId", b.id, "goodsId", g.id, "subject", g.subject, "subjectImg", g.subjectImg,
                        "price", s.price, "commonPrice", commonPrice(s, u), "priceVip1", s.priceVip1, "priceVip2", s.priceVip2,
                        "saleNum", g.saleNum, "time", b.time, "vipLevel", u.vip);
            });
        });
        walletRoutes();
        // An OSS STS answer normally carries a temporary key pair and a security token issued by
        // STS, which OSS checks on every request. Here the configured key pair is handed out as it
        // is, and the security token is a random UUID with its dashes removed. The expiration is
        // one hour from now, cut to whole seconds, and nothing here enforces it.
        post("/api/oss/getSts", r -> obj("accessKeyId", m.config.ossAccessKeyId, "accessKeySecret", m.config.ossAccessKeySecret,
                "securityToken", UUID.randomUUID().toString().replace("-", ""),
                "expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString()));
        post("/app/sys/imgServerUrl", r -> new Reply(m.config.imgServerUrl, m.config.imgServerUrl));
        post("/app/des/decode", r -> {
            String[] parts;
            try {
                parts = new String(Base64.getUrlDecoder().decode(r.text("code", "口令")), StandardCharsets.UTF_8).split(":");
            } catch (IllegalArgumentException e) {
                throw new ApiError("口令无效");
            }
            if (parts.length != 2 || !parts[0].matches("\\d+") || !parts[1].matches("\\d+")
                    || Model.byId(m.users, Integer.parseInt(parts[0])) == null || Model.byId(m.goods, Integer.parseInt(parts[1])) == null) {
                throw new ApiError("口令无效");
            }
            return Http.GSON.toJson(obj("custId", parts[0], "goodsId", parts[1]));
        });
    }

    private void walletRoutes() {
        post("/app/walletRecord/pageList", r -> {
            User u = user(r);
            int state = r.integer("state", 0), type2 = r.integer("type2", 0);
            String month = r.str("yearMonth");
            List<WalletRecord> list = m.walletRecords.stream().filter(w -> w.custId == u.id)
                    .filter(w -> (state == 0 || w.state == state) && (type2 == 0 || w.type2 == type2) && w.updateTime.startsWith(month))
                    .collect(Collectors.toList());
            sort(list, Comparator.comparingInt(w -> w.id), descending(r));
            return obj("moneyTotal", money(list.stream().mapToDouble(w -> w.money).sum()), "page", page(list, r, 20, w -> w));
        });
        post("/app/walletRecord/findMoneyTotalByMonth", r -> {
            User u = user(r);
            String month = r.str("yearMonth");
            if (!month.matches("\\d{4}-\\d{2}")) throw new ApiError("月份格式应为yyyy-MM");
            double in = 0, out = 0;
            for (WalletRecord w : m.walletRecords) {
                if (w.custId != u.id || !w.updateTime.startsWith(month)) continue;
                if (w.type == 1 && w.state == 1) in += w.money;
                if (w.type == -1 && (w.state == 1 || w.state == -1)) out += w.money;
            }
            return obj("inAmount", money(in), "outAmount", money(out), "yearMonth", month);
        });
        post("/app/walletRecord/getDepositTotal", r -> {
            User u = user(r);
            return money(m.walletRecords.stream().filter(w -> w.custId == u.id && w.type2 == 3 && w.state == -1).mapToDouble(w -> w.money).sum());
        });
        post("/app/withdrawal/add", r -> {
            User u = user(r);
            double amount = r.number("money");
            if (amount <= 0) throw new ApiError("请输入提现金额");
            if (amount > u.amount) throw new ApiError(String.format("余额不足，可提现%.2f元", u.amount));
            boolean alipay = !"2".equals(r.str("payeeWay"));
            String account = alipay ? r.text("alipayAccount", "支付宝账号") : r.text("bankName", "开户银行") + " " + r.text("bankCode", "银行卡号");
            checkCode(u.tel, r.str("smsCode"));
            walletRecord(u, -1, 2, alipay ? 1 : 4, amount, -1, "提现至 " + account + (r.has("remark") ? "（" + r.str("remark") + "）" : ""));
            return new Reply("提现申请已提交，等待审核", userInfo(u, r.str("token")));
        });
        post("/app/recharge/alipay/rechargeApp", r -> {
            User u = user(r);
            double amount = r.number("money");
            if (amount <= 0 || amount > 50000) throw new ApiError("充值金额应在0.01-50000元之间");
            walletRecord(u, 1, 1, 1, amount, -2, "支付宝充值");
            WalletRecord w = m.walletRecords.get(m.walletRecords.size() - 1);
            return new Reply("获取支付信息成功", alipayOrderString(w.threeOutTradeNo, amount, "账户充值"));
        });
    }
}

/*
 * Stand-in server (see StandInServer): the one in-memory state all handlers work on, seeded from
 * stubs/server/seed.json (or the file named by -Dzenneto.standin.seed, or the class-path copy
 * /zenneto-standin/seed.json). Dates in the seed are either "yyyy-MM-dd[THH:mm:ss]" or relative to
 * the present, "today" / "now" followed by offsets such as "+355d", "-3h" or "+59m" (UTC).
 *
 * Model: customers (the insured people), login accounts (portal e-mail+password, Google or Facebook
 * token; an account's id is the IdSocialNetwork the app registers a customer with, and it points at
 * its customer once it has one), vouchers (coverage, matched to a customer by country and national
 * id), notifications per customer, configuration values, countries, remote configurables per
 * group and path; at run time sessions (access and refresh tokens), short links (access codes,
 * password-reset codes) and the mails that carried them.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class State {

    // ---------------------------------------------------------------- model

    public static final class Customer {
        public int id;
        public String name, surname, socialName, socialSurname;
        public boolean hasSocialName;
        public int countryCode;
        public String nationalId, email, birthDate, gender, phoneCountryCode, phoneNumber, imageUrl;
        public final Set<String> pushTokens = new LinkedHashSet<>();
    }

    public static final class Account {
        public int id;
        /** portal, google or facebook */
        public String type;
        public String email, password, token, name, lastName;
        public boolean active = true;
        /** 0 until a customer is registered for it */
        public int customer;
        public int failedAttempts;
    }

    public static final class Voucher {
        public int id;
        public String code;
        public int countryCode;
        public String nationalId;
        public String businessName, productCode, rateCode, agencyCode, branchCode, landingUrl, subscriptionDateCanceled;
        public int businessCountryCode, coverageCode;
        public String validFrom, validTo;
        public boolean voided, renewableRate, selfManagedCertificate;
    }

    public static final class Notification {
        public int id;
        public int customer;
        public String title, message, imageUrl, type, urlDestino, caseId, sendDate, readingDate;
    }

    public static final class Session {
        public String accessToken, refreshToken;
        public LocalDateTime accessExpires, refreshExpires;
        public int account;
        public int customer;
    }

    public static final class ShortLink {
        public String code;
        /** DirectAccess or ResetPassword */
        public String kind;
        public int account;
        public LocalDateTime expires;
        public boolean used;
    }

    /** A mail the backend sent; tests read the code from it as the user would. */
    public static final class Mail {
        public final String to, kind, code, link;

        Mail(String to, String kind, String code, String link) {
            this.to = to;
            this.kind = kind;
            this.code = code;
            this.link = link;
        }
    }

    /** Outcome of a session check on an authenticated call. */
    public static final class Auth {
        public final Session session;
        /** true: the access token had expired and a new pair was issued (HTTP 201, the app retries) */
        public final boolean refreshed;

        Auth(Session session, boolean refreshed) {
            this.session = session;
            this.refreshed = refreshed;
        }
    }

    /** Outcome of a sign-in. */
    public static final class SignIn {
        public int statusCode = 200;
        public String message = "OK";
        /** 200 signed in, 403 inactive account, 5 attempts used up */
        public int result;
        /** 1 e-mail and password, 2 Google, 3 Facebook, 4 access code */
        public int method;
        public Account account;
        public Session session;
    }

    private static final DateTimeFormatter WIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("(now|today)((?:[+-]\\d+[dhm])*)");
    private static final Pattern OFFSET = Pattern.compile("([+-]\\d+)([dhm])");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();

    // seeded
    final Map<String, JsonElement> config = new LinkedHashMap<>();
    final List<JsonObject> countries = new ArrayList<>();
    final Set<Integer> excludedCountryCodes = new LinkedHashSet<>();
    /** group (lower case) -> configuration path (lower case) -> typed items */
    final Map<String, Map<String, JsonArray>> configurables = new HashMap<>();
    final Map<Integer, Customer> customers = new LinkedHashMap<>();
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<Integer, Voucher> vouchers = new LinkedHashMap<>();
    final Map<Integer, Notification> notifications = new LinkedHashMap<>();
    JsonObject home = new JsonObject();
    String linkBaseUrl = "https://app.service.example";
    int accessTokenMinutes = 30, refreshTokenDays = 30, linkCodeHours = 24, maxLoginAttempts = 5;
    // run time
    final Map<String, Session> sessionsByAccess = new HashMap<>();
    final Map<String, Session> sessionsByRefresh = new HashMap<>();
    final Map<String, ShortLink> links = new HashMap<>();
    final List<Mail> outbox = new ArrayList<>();
    final List<String> requests = new ArrayList<>();
    private int nextId = 100000;

    // ---------------------------------------------------------------- seed

    /** A fresh state from the seed file. */
    public static State fromSeed() throws IOException {
        String file = System.getProperty("zenneto.standin.seed");
        if (file != null) return fromJson(Files.readString(Path.of(file)));
        InputStream in = State.class.getResourceAsStream("/zenneto-standin/seed.json");
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return fromJson(JsonParser.parseReader(r).toString());
            }
        }
        return fromJson(Files.readString(Path.of("stubs", "server", "seed.json")));
    }

    public static State fromJson(String seedJson) {
        State s = new State();
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        JsonObject settings = Exchange.obj(seed, "settings");
        if (settings != null) {
            if (Exchange.str(settings, "linkBaseUrl") != null) s.linkBaseUrl = Exchange.str(settings, "linkBaseUrl");
            s.accessTokenMinutes = Exchange.num(settings, "accessTokenMinutes", s.accessTokenMinutes);
            s.refreshTokenDays = Exchange.num(settings, "refreshTokenDays", s.refreshTokenDays);
            s.linkCodeHours = Exchange.num(settings, "linkCodeHours", s.linkCodeHours);
            s.maxLoginAttempts = Exchange.num(settings, "maxLoginAttempts", s.maxLoginAttempts);
        }
        JsonObject config = Exchange.obj(seed, "configuration");
        if (config != null) config.entrySet().forEach(e -> s.config.put(e.getKey(), e.getValue()));
        for (JsonElement c : array(seed, "countries")) s.countries.add(c.getAsJsonObject());
        for (JsonElement c : array(seed, "excludedCountryCodes")) s.excludedCountryCodes.add(c.getAsInt());
        JsonObject groups = Exchange.obj(seed, "configurables");
        if (groups != null) {
            for (Map.Entry<String, JsonElement> g : groups.entrySet()) {
                for (Map.Entry<String, JsonElement> p : g.getValue().getAsJsonObject().entrySet()) {
                    s.putConfigurables(g.getKey(), p.getKey(), p.getValue().getAsJsonObject());
                }
            }
        }
        for (JsonElement e : array(seed, "customers")) s.put(Exchange.GSON.fromJson(e, Customer.class));
        for (JsonElement e : array(seed, "accounts")) s.put(Exchange.GSON.fromJson(e, Account.class));
        for (JsonElement e : array(seed, "vouchers")) s.put(Exchange.GSON.fromJson(e, Voucher.class));
        for (JsonElement e : array(seed, "notifications")) s.put(Exchange.GSON.fromJson(e, Notification.class));
        if (Exchange.obj(seed, "home") != null) s.home = Exchange.obj(seed, "home");
        s.seedTelemedBusiness(seed);
        s.loadAccountSeed(seed);
        s.loadAssist(Exchange.obj(seed, "assist"));
        s.seedCasesAndReimbursements(seed);
        s.loadTelemed(Exchange.obj(seed, "telemed"));
        return s;
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = Exchange.get(o, key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * Seed items by name, turned into the typed items the RC API sends ("$type" picks the
     * class in TelemedRCApi): texts as "NAME": "text", colors as "NAME": {"ColorValue", "AlphaValue"},
     * images as "NAME": {"ImageUrl", "AltText"}.
     */
    private void putConfigurables(String group, String path, JsonObject items) {
        String type = path.endsWith("Colors") ? "TelemedBusiness.Dto.DTOMColors, TelemedBusiness.Dto"
                : path.endsWith("Images") ? "TelemedBusiness.Dto.DTOMImage, TelemedBusiness.Dto"
                : "TelemedBusiness.Dto.DTOMText, TelemedBusiness.Dto";
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonElement> item : items.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("$type", type);
            o.addProperty("GroupName", item.getKey());
            o.addProperty("ConfigurationPath", path);
            if (item.getValue().isJsonObject()) {
                item.getValue().getAsJsonObject().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            } else {
                o.add("TextDefault", item.getValue());
            }
            list.add(o);
        }
        configurables.computeIfAbsent(group.toLowerCase(Locale.ROOT), k -> new HashMap<>())
                .put(path.toLowerCase(Locale.ROOT), list);
    }

    private void put(Customer c) {
        customers.put(c.id, c);
        nextId = Math.max(nextId, c.id + 1);
    }

    private void put(Account a) {
        accounts.put(a.id, a);
        nextId = Math.max(nextId, a.id + 1);
    }

    private void put(Voucher v) {
        // relative seed dates are fixed once, at load
        v.validFrom = wire(v.validFrom);
        v.validTo = wire(v.validTo);
        v.subscriptionDateCanceled = wire(v.subscriptionDateCanceled);
        vouchers.put(v.id, v);
        nextId = Math.max(nextId, v.id + 1);
    }

    private void put(Notification n) {
        n.sendDate = wire(n.sendDate);
        n.readingDate = wire(n.readingDate);
        notifications.put(n.id, n);
        nextId = Math.max(nextId, n.id + 1);
    }

    // ---------------------------------------------------------------- time

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    /** A seed or wire date: absolute, or "today"/"now" with offsets ("today+355d", "now-3h"). */
    public static LocalDateTime time(String s) {
        if (s == null || s.isBlank()) return null;
        Matcher m = RELATIVE.matcher(s.trim());
        if (!m.matches()) return LocalDateTime.parse(s.length() == 10 ? s + "T00:00:00" : s);
        LocalDateTime t = m.group(1).equals("now") ? now() : LocalDate.now(ZoneOffset.UTC).atStartOfDay();
        Matcher o = OFFSET.matcher(m.group(2));
        while (o.find()) {
            long n = Long.parseLong(o.group(1));
            t = o.group(2).equals("d") ? t.plusDays(n) : o.group(2).equals("h") ? t.plusHours(n) : t.plusMinutes(n);
        }
        return t;
    }

    /** The wire form, "yyyy-MM-dd'T'HH:mm:ss", or null. */
    public static String wire(String seedDate) {
        LocalDateTime t = time(seedDate);
        return t == null ? null : WIRE.format(t);
    }

    private String newCode() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 8; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        return b.toString();
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder b = new StringBuilder();
        for (byte x : bytes) b.append(String.format("%02x", x));
        return b.toString();
    }

    // ---------------------------------------------------------------- lookups

    synchronized Account portalAccount(String email) {
        if (email == null) return null;
        for (Account a : accounts.values()) {
            if ("portal".equalsIgnoreCase(a.type) && email.trim().equalsIgnoreCase(a.email)) return a;
        }
        return null;
    }

    synchronized Account socialAccount(String type, String token) {
        if (token == null || token.isBlank()) return null;
        for (Account a : accounts.values()) {
            if (type.equalsIgnoreCase(a.type) && token.equals(a.token)) return a;
        }
        return null;
    }

    /** The account of the customer's given type (portal, google, facebook), or null. */
    synchronized Account accountOf(Customer c, String type) {
        for (Account a : accounts.values()) {
            if (a.customer == c.id && type.equalsIgnoreCase(a.type)) return a;
        }
        return null;
    }

    /** The customer's coverage: the voucher valid today, else the next future one, else the last expired one. */
    synchronized Voucher coverageOf(Customer c) {
        LocalDateTime now = now();
        Voucher today = null, future = null, past = null;
        for (Voucher v : vouchers.values()) {
            if (v.voided || v.countryCode != c.countryCode || v.nationalId == null || !v.nationalId.equalsIgnoreCase(c.nationalId)) continue;
            LocalDateTime from = time(v.validFrom), to = time(v.validTo);
            if (!from.isAfter(now) && !to.isBefore(now)) today = v;
            else if (from.isAfter(now) && (future == null || from.isBefore(time(future.validFrom)))) future = v;
            else if (to.isBefore(now) && (past == null || to.isAfter(time(past.validTo)))) past = v;
        }
        return today != null ? today : future != null ? future : past;
    }

    synchronized List<Notification> notificationsOf(int customer) {
        List<Notification> list = new ArrayList<>();
        for (Notification n : notifications.values()) if (n.customer == customer) list.add(n);
        list.sort(Comparator.comparing((Notification n) -> time(n.sendDate)).reversed());
        return list;
    }

    synchronized JsonArray configurables(String group, String path) {
        Map<String, JsonArray> byPath = configurables.get(group == null ? "" : group.toLowerCase(Locale.ROOT));
        return byPath == null || path == null ? null : byPath.get(path.toLowerCase(Locale.ROOT));
    }

    // ---------------------------------------------------------------- sessions

    private Session openSession(Account a) {
        Session s = new Session();
        s.account = a.id;
        s.customer = a.customer;
        s.refreshExpires = now().plusDays(refreshTokenDays);
        issueTokens(s);
        return s;
    }

    private void issueTokens(Session s) {
        sessionsByAccess.remove(s.accessToken);
        sessionsByRefresh.remove(s.refreshToken);
        s.accessToken = newToken();
        s.refreshToken = newToken();
        s.accessExpires = now().plusMinutes(accessTokenMinutes);
        sessionsByAccess.put(s.accessToken, s);
        sessionsByRefresh.put(s.refreshToken, s);
    }

    /**
     * The session behind an authenticated call's headers (Authorization, x-refresh-token). A live
     * access token passes; an expired one with a live refresh token of the same session gets a new
     * pair (refreshed); anything else is null (session expired, 401).
     */
    public synchronized Auth authenticate(String authorization, String refreshToken) {
        String access = authorization == null ? "" : authorization.trim();
        if (access.regionMatches(true, 0, "Bearer ", 0, 7)) access = access.substring(7).trim();
        LocalDateTime now = now();
        Session byAccess = sessionsByAccess.get(access);
        if (byAccess != null && now.isBefore(byAccess.accessExpires)) return new Auth(byAccess, false);
        Session byRefresh = refreshToken == null ? null : sessionsByRefresh.get(refreshToken.trim());
        if (byRefresh == null || !now.isBefore(byRefresh.refreshExpires)) return null;
        if (byAccess != null && byAccess != byRefresh) return null;
        issueTokens(byRefresh);
        return new Auth(byRefresh, true);
    }

    // ---------------------------------------------------------------- operations

    /** api/Auth/SignIn: exactly one kind of credential is filled. */
    public synchronized SignIn signIn(String email, String password, String googleToken, String facebookToken, String accessCode) {
        SignIn r = new SignIn();
        Account a;
        if (email != null || password != null) {
            r.method = 1;
            a = portalAccount(email);
            if (a != null && a.active && a.failedAttempts >= maxLoginAttempts) {
                r.result = 5;
                return r;
            }
            if (a == null || password == null || !password.equals(a.password)) {
                if (a != null && a.active && ++a.failedAttempts >= maxLoginAttempts) {
                    r.result = 5;
                    return r;
                }
                return fail(r, 401, "Usuario o contraseña incorrectos");
            }
        } else if (googleToken != null || facebookToken != null) {
            r.method = googleToken != null ? 2 : 3;
            String type = googleToken != null ? "google" : "facebook", token = googleToken != null ? googleToken : facebookToken;
            a = socialAccount(type, token);
            // A token not seen before is a new person the network vouched for: an account with no customer yet.
            if (a == null && !token.isBlank()) a = addSocialAccount(type, token, null, null, null, 0);
            if (a == null) return fail(r, 401, "Token de red social inválido");
        } else if (accessCode != null) {
            r.method = 4;
            ShortLink link = liveLink(accessCode, "DirectAccess");
            if (link == null) return fail(r, 401, "Código de acceso inválido o vencido");
            link.used = true;
            a = accounts.get(link.account);
        } else {
            return fail(r, 400, "Faltan las credenciales");
        }
        r.account = a;
        if (!a.active) {
            r.result = 403;
            return r;
        }
        a.failedAttempts = 0;
        r.result = 200;
        r.session = openSession(a);
        return r;
    }

    private static SignIn fail(SignIn r, int code, String message) {
        r.statusCode = code;
        r.message = message;
        return r;
    }

    private ShortLink liveLink(String code, String kind) {
        ShortLink link = code == null ? null : links.get(code.trim().toUpperCase(Locale.ROOT));
        if (link == null || link.used || !now().isBefore(link.expires)) return null;
        return kind == null || kind.equals(link.kind) ? link : null;
    }

    /** Api/Auth/CreateLinkSingIn: mails a direct-access link to the account with that e-mail (portal first). Returns the code, or null. */
    public synchronized String createAccessCode(String email) {
        Account a = portalAccount(email);
        if (a == null && email != null) {
            for (Account x : accounts.values()) if (email.trim().equalsIgnoreCase(x.email)) a = x;
        }
        return a == null || !a.active ? null : mailLink(a, "DirectAccess", "/Login/DirectAccess");
    }

    /** api/User/ForgotPassword: mails a reset link to the portal account with that e-mail. Returns the code, or null. */
    public synchronized String createResetCode(String email) {
        Account a = portalAccount(email);
        return a == null ? null : mailLink(a, "ResetPassword", "/User/ResetPassword");
    }

    private String mailLink(Account a, String kind, String linkPath) {
        ShortLink link = new ShortLink();
        link.code = newCode();
        link.kind = kind;
        link.account = a.id;
        link.expires = now().plusHours(linkCodeHours);
        links.put(link.code, link);
        outbox.add(new Mail(a.email, kind, link.code, linkBaseUrl + linkPath + "?code=" + link.code));
        return link.code;
    }

    /** api/ShortLink/IsValid */
    public synchronized boolean isLinkValid(String code) {
        return liveLink(code, null) != null;
    }

    /** api/User/ChangePassword: sets the password of the reset link's account. */
    public synchronized boolean changePasswordWithCode(String code, String newPassword) {
        ShortLink link = liveLink(code, "ResetPassword");
        if (link == null || newPassword == null || newPassword.isEmpty()) return false;
        Account a = accounts.get(link.account);
        a.password = newPassword;
        a.failedAttempts = 0;
        link.used = true;
        return true;
    }

    /** api/User/RegisterUser: a new portal account, or null when the e-mail is taken. */
    public synchronized Account registerPortalUser(String email, String name, String lastName, String password) {
        if (email == null || portalAccount(email) != null) return null;
        Account a = new Account();
        a.id = nextId++;
        a.type = "portal";
        a.email = email.trim();
        a.name = name;
        a.lastName = lastName;
        a.password = password;
        accounts.put(a.id, a);
        return a;
    }

    /**
     * api/Customer/RegisterAuthenticated: gives the session's account a customer, the one with the
     * same country and national id if there is one, else a new one from the fields sent.
     */
    public synchronized Customer registerCustomer(Session session, JsonObject fields) {
        Account a = accounts.get(session.account);
        Customer c = customers.get(a.customer);
        if (c == null) {
            int country = Exchange.num(fields, "CountryCode", 0);
            String nationalId = Exchange.str(fields, "NationalId");
            for (Customer x : customers.values()) {
                if (nationalId != null && !nationalId.isBlank() && x.countryCode == country && nationalId.equalsIgnoreCase(x.nationalId)) c = x;
            }
            if (c == null) {
                c = new Customer();
                c.id = nextId++;
                c.name = Exchange.str(fields, "Name");
                c.surname = Exchange.str(fields, "Surname");
                c.socialName = Exchange.str(fields, "SocialName");
                c.socialSurname = Exchange.str(fields, "SocialSurname");
                c.hasSocialName = Exchange.bool(fields, "HasSocialName");
                c.countryCode = country;
                c.nationalId = nationalId;
                c.email = Exchange.str(fields, "Email");
                c.birthDate = Exchange.str(fields, "BirthDate");
                c.gender = Exchange.str(fields, "Gender");
                c.phoneCountryCode = Exchange.str(fields, "PhoneCountryCode");
                c.phoneNumber = Exchange.str(fields, "PhoneNumber");
                customers.put(c.id, c);
            }
            a.customer = c.id;
        }
        session.customer = c.id;
        return c;
    }

    /** api/Customer/ChangePassword: 200, 404 no portal user for the customer, 400 wrong current password. */
    public synchronized int changePassword(Session session, String email, String password, String newPassword) {
        Account a = portalAccount(email);
        if (a == null || a.customer != session.customer) return 404;
        if (password == null || !password.equals(a.password) || newPassword == null || newPassword.isEmpty()) return 400;
        a.password = newPassword;
        return 200;
    }

    /** api/Push/SubscribeUser: a blank token unsubscribes the customer's devices. */
    public synchronized void subscribe(Customer c, String token) {
        if (token == null || token.isBlank()) c.pushTokens.clear();
        else c.pushTokens.add(token);
    }

    /** api/Push/NotificationReading: the notification, now read, or null if it is not the customer's. */
    public synchronized Notification markRead(int customer, int notificationId) {
        Notification n = notifications.get(notificationId);
        if (n == null || n.customer != customer) return null;
        if (n.readingDate == null || n.readingDate.isBlank()) n.readingDate = WIRE.format(now());
        return n;
    }

    synchronized void logRequest(String line) {
        requests.add(line);
    }

    // ---------------------------------------------------------------- test hooks

    /** Served requests, oldest first: "MYAC POST /api/Auth/SignIn -> 200". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<Mail> outbox() {
        return new ArrayList<>(outbox);
    }

    /** The last mail sent to an address, or null. */
    public synchronized Mail lastMailTo(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) if (outbox.get(i).to.equalsIgnoreCase(email)) return outbox.get(i);
        return null;
    }

    public synchronized Customer customer(int id) {
        return customers.get(id);
    }

    public synchronized Account account(int id) {
        return accounts.get(id);
    }

    public synchronized Account portalAccountOf(String email) {
        return portalAccount(email);
    }

    /** A Google or Facebook account the sign-in stand-ins can sign in with; customer 0 = none yet. */
    public synchronized Account addSocialAccount(String type, String token, String email, String name, String lastName, int customer) {
        Account a = new Account();
        a.id = nextId++;
        a.type = type;
        a.token = token;
        a.email = email;
        a.name = name;
        a.lastName = lastName;
        a.customer = customer;
        accounts.put(a.id, a);
        return a;
    }

    public synchronized void setConfig(String key, JsonElement value) {
        config.put(key, value);
    }

    public synchronized void setActive(int accountId, boolean active) {
        accounts.get(accountId).active = active;
    }

    /** Lets every access token lapse, so the next authenticated call is refreshed (201). */
    public synchronized void expireAccessTokens() {
        for (Session s : sessionsByAccess.values()) s.accessExpires = now().minus(Duration.ofSeconds(1));
    }

    /** Lets every session lapse, so the next authenticated call is refused (401). */
    public synchronized void expireSessions() {
        for (Session s : sessionsByRefresh.values()) {
            s.accessExpires = now().minus(Duration.ofSeconds(1));
            s.refreshExpires = s.accessExpires;
        }
    }

    public synchronized Notification addNotification(int customer, String type, String title, String message) {
        Notification n = new Notification();
        n.id = nextId++;
        n.customer = customer;
        n.type = type;
        n.title = title;
        n.message = message;
        n.sendDate = WIRE.format(now());
        notifications.put(n.id, n);
        return n;
    }

    public synchronized List<Notification> notifications(int customer) {
        return notificationsOf(customer);
    }

    // ---------------------------------------------------------------- telemed business
    // The B2B telemed API (TelemedBusinessApi): businesses with their plans (each with a turn
    // quota per user), census fields, personal-data fields, terms and waiting lines; business users
    // (holders and their beneficiaries, found in the census, registered once their phone is set);
    // at run time the login codes sent by SMS or voice call (recorded in the outbox as mails, to the
    // phone number), register tokens and the turns requested, which also make the case history.

    public static final class BusinessUser {
        public int id;
        /** business and plan codes */
        public String business, plan;
        /** the holder's id for a beneficiary, 0 for a holder */
        public int primaryUser;
        public String documentTypeCode, documentNumber, credentialNumber, name, lastName, groupNumber, validFrom, expirationDate;
        /** the login phone, digits only; null until registered */
        public String phone;
        /** BusinessUserInfo id, 0 until the user is validated */
        public int infoId;
        /** personal data by field name */
        public Map<String, String> info = new LinkedHashMap<>();
        /** id of the terms the user accepted, 0 none */
        public int acceptedTerms;
        /** turns counted against the plan's quota */
        public int turnsUsed;
        public String telemedToken;
    }

    public static final class BusinessTurn {
        public int id;
        public String token;
        public int businessUser, waitingLine;
        public String date, symptom, status = "Waiting";
        public JsonObject doctor;
        public JsonArray details = new JsonArray(), documents = new JsonArray();
    }

    public static final class LoginCode {
        public final String requestId, phone, code;
        public boolean used;

        LoginCode(String requestId, String phone, String code) {
            this.requestId = requestId;
            this.phone = phone;
            this.code = code;
        }
    }

    /** business code (lower case) -> the seeded business (id, code, name, plans, fields, terms, lines) */
    final Map<String, JsonObject> businesses = new LinkedHashMap<>();
    final Map<Integer, BusinessUser> businessUsers = new LinkedHashMap<>();
    final Map<String, BusinessTurn> businessTurns = new LinkedHashMap<>();
    final Map<String, LoginCode> loginCodes = new HashMap<>();

    private void seedTelemedBusiness(JsonObject seed) {
        for (JsonElement e : array(seed, "telemedBusinesses")) {
            businesses.put(Exchange.str(e.getAsJsonObject(), "code").toLowerCase(Locale.ROOT), e.getAsJsonObject());
        }
        for (JsonElement e : array(seed, "telemedBusinessUsers")) {
            BusinessUser u = Exchange.GSON.fromJson(e, BusinessUser.class);
            u.validFrom = wire(u.validFrom);
            u.expirationDate = wire(u.expirationDate);
            businessUsers.put(u.id, u);
            nextId = Math.max(nextId, Math.max(u.id, u.infoId) + 1);
        }
        for (JsonElement e : array(seed, "telemedBusinessTurns")) {
            BusinessTurn t = Exchange.GSON.fromJson(e, BusinessTurn.class);
            t.date = wire(t.date);
            businessTurns.put(t.token, t);
            nextId = Math.max(nextId, t.id + 1);
        }
    }

    public synchronized JsonObject business(String code) {
        return code == null ? null : businesses.get(code.toLowerCase(Locale.ROOT));
    }

    /** The business's plan with that code, or its first plan when the code is null. */
    public synchronized JsonObject plan(String business, String planCode) {
        JsonObject b = business(business);
        if (b == null) return null;
        for (JsonElement p : array(b, "plans")) {
            if (planCode == null || planCode.equalsIgnoreCase(Exchange.str(p.getAsJsonObject(), "Code"))) return p.getAsJsonObject();
        }
        return null;
    }

    public synchronized BusinessUser businessUser(int id) {
        return businessUsers.get(id);
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** api/Login/Login, first step: sends a 4-digit code to the number; returns the request id. */
    public synchronized String sendLoginCode(String phone, String channel) {
        String code = String.format("%04d", random.nextInt(10000));
        LoginCode c = new LoginCode(newToken(), digits(phone), code);
        loginCodes.put(c.requestId, c);
        outbox.add(new Mail(c.phone, channel, code, null));
        return c.requestId;
    }

    /** api/Login/Login, check step: true when the code is the one sent to that number (once). */
    public synchronized boolean checkLoginCode(String requestId, String phone, String code) {
        LoginCode c = requestId == null ? null : loginCodes.get(requestId);
        if (c == null || c.used || !c.phone.equals(digits(phone)) || !c.code.equals(code)) return false;
        c.used = true;
        return true;
    }

    /** The registered user with that login phone, or null. */
    public synchronized BusinessUser businessUserByPhone(String phone) {
        for (BusinessUser u : businessUsers.values()) if (u.phone != null && u.phone.equals(digits(phone))) return u;
        return null;
    }

    /** The census user of the business whose values match every field given (by BusinessUser field name), or null. */
    public synchronized BusinessUser findInCensus(String business, Map<String, String> values) {
        if (values.isEmpty()) return null;
        for (BusinessUser u : businessUsers.values()) {
            if (!u.business.equalsIgnoreCase(business)) continue;
            JsonObject fields = Exchange.GSON.toJsonTree(u).getAsJsonObject();
            boolean all = true;
            for (Map.Entry<String, String> v : values.entrySet()) {
                String mine = Exchange.str(fields, v.getKey());
                if (mine == null || !mine.equalsIgnoreCase(v.getValue().trim())) all = false;
            }
            if (all) {
                if (u.infoId == 0) u.infoId = nextId++;
                return u;
            }
        }
        return null;
    }

    public synchronized List<BusinessUser> beneficiaries(int holder) {
        List<BusinessUser> list = new ArrayList<>();
        for (BusinessUser u : businessUsers.values()) if (u.primaryUser == holder && holder != 0) list.add(u);
        return list;
    }

    /** api/BusinessUser/UpdateWithRequiredFields: stores the personal data; the cell phone becomes the login phone. */
    public synchronized BusinessUser updatePersonalData(int userId, int infoId, Map<String, String> values) {
        BusinessUser u = businessUsers.get(userId);
        if (u == null || u.infoId != infoId) return null;
        u.info.putAll(values);
        if (values.get("CellPhone") != null && !values.get("CellPhone").isBlank()) u.phone = digits(values.get("CellPhone"));
        return u;
    }

    public synchronized boolean acceptTerms(int userId, int termsId) {
        BusinessUser u = businessUsers.get(userId);
        JsonObject terms = u == null ? null : Exchange.obj(business(u.business), "terms");
        if (terms == null || Exchange.num(terms, "id", -1) != termsId) return false;
        u.acceptedTerms = termsId;
        return true;
    }

    /** api/BusinessUser/GetRegisterToken: the user's telemed token, made once. */
    public synchronized String registerToken(int userId) {
        BusinessUser u = businessUsers.get(userId);
        if (u == null) return null;
        if (u.telemedToken == null) u.telemedToken = newToken();
        return u.telemedToken;
    }

    public synchronized BusinessUser businessUserByToken(String telemedToken) {
        for (BusinessUser u : businessUsers.values()) if (telemedToken != null && telemedToken.equals(u.telemedToken)) return u;
        return null;
    }

    /** Turns left in the user's plan quota (never below 0). */
    public synchronized int quotaLeft(BusinessUser u) {
        JsonObject plan = plan(u.business, u.plan);
        return plan == null ? 0 : Math.max(0, Exchange.num(plan, "quota", 0) - u.turnsUsed);
    }

    /** api/turn/RequestTurn: a waiting turn on the line for the user, counted against the quota; null when used up. */
    public synchronized BusinessTurn requestBusinessTurn(BusinessUser u, int waitingLine) {
        if (quotaLeft(u) == 0) return null;
        BusinessTurn t = new BusinessTurn();
        t.id = nextId++;
        t.token = newToken();
        t.businessUser = u.id;
        t.waitingLine = waitingLine;
        t.date = WIRE.format(now());
        businessTurns.put(t.token, t);
        u.turnsUsed++;
        // the waiting room follows it on the telemed API: it joins the queue (telemed turns) under the same token
        Turn q = new Turn();
        q.token = t.token;
        q.userToken = telemedUserToken("business", u.id);
        q.source = "B2B";
        int waiting = 0;
        for (Turn x : turns.values()) if (x.status == TurnStatus.WAITING) waiting++;
        q.startPosition = q.position = queueLength + waiting;
        q.requested = now();
        turns.put(q.token, q);
        return t;
    }

    /** The user's turn still waiting or in progress, or null. */
    public synchronized BusinessTurn currentBusinessTurn(BusinessUser u) {
        for (BusinessTurn t : businessTurns.values()) {
            if (t.businessUser == u.id && !"Finished".equals(t.status) && !"Abandoned".equals(t.status)) return t;
        }
        return null;
    }

    /** The user's turns, newest first. */
    public synchronized List<BusinessTurn> businessTurnsOf(int userId) {
        List<BusinessTurn> list = new ArrayList<>();
        for (BusinessTurn t : businessTurns.values()) if (t.businessUser == userId) list.add(t);
        list.sort(Comparator.comparing((BusinessTurn t) -> time(t.date)).reversed());
        return list;
    }

    public synchronized BusinessTurn businessTurn(int id) {
        for (BusinessTurn t : businessTurns.values()) if (t.id == id) return t;
        return null;
    }

    // ---------------------------------------------------------------- assistance (AssistApi)

    /** What prevalidation offers a customer, besides the location and cover checks. */
    public static final class AssistOffer {
        public int customer;
        public boolean selfService, telemedAC, doc24, consumedOnDemand;
    }

    /** A companion of a customer (DependentCustomer). */
    public static final class Dependent {
        public int id, owner, customer, relationshipId;
        public String relationship;
        public boolean active = true;
    }

    /** A GEMS case: its number, what was sent, the documents uploaded to it. */
    public static final class AssistCase {
        public int id;
        public String alphaId;
        public int customer;
        /** 3 medical, 41 baggage, 42 other */
        public int type;
        public String reportedIssue, openingDate, status = "Open", country, city, address, phone, email;
        public boolean closed;
        public JsonObject sent;
        public final Map<String, String> documents = new LinkedHashMap<>();
    }

    final List<JsonObject> symptoms = new ArrayList<>();
    final List<JsonObject> caseMasks = new ArrayList<>();
    final Map<Integer, AssistOffer> offers = new LinkedHashMap<>();
    final Map<Integer, Dependent> dependents = new LinkedHashMap<>();
    final Map<String, AssistCase> cases = new LinkedHashMap<>();

    private void loadAssist(JsonObject seed) {
        if (seed == null) return;
        for (JsonElement e : array(seed, "symptoms")) symptoms.add(e.getAsJsonObject());
        for (JsonElement e : array(seed, "caseMasks")) caseMasks.add(e.getAsJsonObject());
        for (JsonElement e : array(seed, "offers")) {
            AssistOffer o = Exchange.GSON.fromJson(e, AssistOffer.class);
            offers.put(o.customer, o);
        }
        for (JsonElement e : array(seed, "dependents")) {
            Dependent d = Exchange.GSON.fromJson(e, Dependent.class);
            dependents.put(d.id, d);
            nextId = Math.max(nextId, d.id + 1);
        }
        for (JsonElement e : array(seed, "cases")) {
            AssistCase c = Exchange.GSON.fromJson(e, AssistCase.class);
            c.openingDate = wire(c.openingDate);
            cases.put(c.alphaId, c);
            nextId = Math.max(nextId, c.id + 1);
        }
    }

    synchronized AssistOffer offerOf(int customer) {
        return offers.computeIfAbsent(customer, k -> {
            AssistOffer o = new AssistOffer();
            o.customer = k;
            return o;
        });
    }

    public synchronized List<Dependent> dependentsOf(int owner) {
        List<Dependent> list = new ArrayList<>();
        for (Dependent d : dependents.values()) if (d.owner == owner) list.add(d);
        return list;
    }

    /** A new case with the next number, stored with what was sent (also a test hook). */
    public synchronized AssistCase openCase(int customer, int type, String reportedIssue, JsonObject sent) {
        AssistCase c = new AssistCase();
        c.id = nextId++;
        c.alphaId = "ZN-" + c.id;
        c.customer = customer;
        c.type = type;
        c.reportedIssue = reportedIssue;
        c.openingDate = WIRE.format(now());
        c.sent = sent;
        cases.put(c.alphaId, c);
        return c;
    }

    synchronized AssistCase caseByAlpha(String alphaId) {
        return alphaId == null ? null : cases.get(alphaId.trim().toUpperCase(Locale.ROOT));
    }

    synchronized AssistCase caseById(int id) {
        for (AssistCase c : cases.values()) if (c.id == id) return c;
        return null;
    }

    synchronized List<AssistCase> casesOf(int customer) {
        List<AssistCase> list = new ArrayList<>();
        for (AssistCase c : cases.values()) if (c.customer == customer) list.add(c);
        list.sort(Comparator.comparing((AssistCase c) -> c.openingDate).reversed());
        return list;
    }

    /** Test hook: what prevalidation offers this customer from now on. */
    public synchronized void setOffer(int customer, boolean selfService, boolean telemedAC, boolean doc24) {
        AssistOffer o = offerOf(customer);
        o.selfService = selfService;
        o.telemedAC = telemedAC;
        o.doc24 = doc24;
    }

    /** Test hook: opens or closes a waiting line. */
    public synchronized void setLineActive(int idWaitingLine, boolean active) {
        for (JsonObject l : waitingLines) if (Exchange.num(l, "IdWaitingLine", -1) == idWaitingLine) l.addProperty("IsActive", active);
    }

    /** Test hook: voids the customer's cover, so the backend refuses new cases. */
    public synchronized void voidCoverage(int customer) {
        Voucher v = coverageOf(customers.get(customer));
        if (v != null) v.voided = true;
    }

    public synchronized List<AssistCase> cases(int customer) {
        return casesOf(customer);
    }

    public synchronized AssistCase assistCase(String alphaId) {
        return caseByAlpha(alphaId);
    }


    // ---------------------------------------------------------------- cases and reimbursements
    //
    // Seed keys: "historyMembers" (each customer's travel group as the history lists it, the
    // customer included), "historyCases" (MyCase and GEMS case fields, IdCustomer = the member),
    // "reimbursements", "reimbursementTypes" and "reimbursementRequirements" (type id -> the
    // requirements: SpendingConcepts, Currencies, DocumentType, DepositInfo, ...).

    /** A member of a customer's travel group: the customer ("Titular") or a companion. */
    public static final class HistoryMember {
        public int owner, id, countryCode;
        public String role, fullName, fullSocialName, nationalId;
    }

    /** A reimbursement (the app's benefit): what was sent, and what the backend asks back. */
    public static final class Reimbursement {
        public int benefitId, customer, typeId, statusId, paymentInfoId;
        public String caseId, typeDescription, countryName, statusDescription, openingDate;
        public boolean closed;
        /** its expenses, as the detail lists them (LeerReintegroDetailConcept) */
        public JsonArray concepts = new JsonArray();
        /** documents as sent (DocumentBody), then as updated ({id, name, contentFileBase64}) */
        public JsonArray documents = new JsonArray();
        /** bank data as sent or updated ({Name, Value}) */
        public JsonArray paymentInfo = new JsonArray();
        /** documents the backend asks for (UpdateDocument {Id, Description}); empty when none */
        public JsonArray documentsToUpdate = new JsonArray();
        /** bank fields the backend asks for (UpdateBankAccountPaymentInfo); empty when none */
        public JsonArray paymentToUpdate = new JsonArray();
        public Integer rating;
    }

    /** A saved draft of a new reimbursement. */
    public static final class ReimbursementDraft {
        public String guid, savedInStep, savedDate, caseAnrJson;
        public int owner, customer;
        public JsonObject newReimbursement;
    }

    final List<HistoryMember> historyMembers = new ArrayList<>();
    final List<JsonObject> historyCases = new ArrayList<>();
    final Map<Integer, Reimbursement> reimbursements = new LinkedHashMap<>();
    final Map<String, ReimbursementDraft> reimbursementDrafts = new LinkedHashMap<>();
    JsonArray reimbursementTypes = new JsonArray();
    JsonObject reimbursementRequirements = new JsonObject();
    final Set<String> bankCodes = new LinkedHashSet<>();
    private int nextBenefitId = 3100;

    private void seedCasesAndReimbursements(JsonObject seed) {
        for (JsonElement e : array(seed, "historyMembers")) historyMembers.add(Exchange.GSON.fromJson(e, HistoryMember.class));
        for (JsonElement e : array(seed, "historyCases")) {
            JsonObject c = e.getAsJsonObject();
            c.addProperty("OpeningDate", wire(Exchange.str(c, "OpeningDate")));
            historyCases.add(c);
        }
        for (JsonElement e : array(seed, "reimbursements")) {
            Reimbursement r = Exchange.GSON.fromJson(e, Reimbursement.class);
            r.openingDate = wire(r.openingDate);
            for (JsonElement c : r.concepts) c.getAsJsonObject().addProperty("dateOfOcurrence", wire(Exchange.str(c.getAsJsonObject(), "dateOfOcurrence")));
            reimbursements.put(r.benefitId, r);
            nextBenefitId = Math.max(nextBenefitId, r.benefitId + 1);
        }
        reimbursementTypes = array(seed, "reimbursementTypes");
        for (JsonElement e : array(seed, "bankCodes")) bankCodes.add(e.getAsString());
        if (Exchange.obj(seed, "reimbursementRequirements") != null) reimbursementRequirements = Exchange.obj(seed, "reimbursementRequirements");
    }

    /** The customer's travel group, the customer first. */
    public synchronized List<HistoryMember> groupOf(int customer) {
        List<HistoryMember> group = new ArrayList<>();
        for (HistoryMember m : historyMembers) if (m.owner == customer) group.add(m.id == customer ? 0 : group.size(), m);
        return group;
    }

    /** The group's member with this id, or null. */
    public synchronized HistoryMember memberOf(int customer, int member) {
        for (HistoryMember m : groupOf(customer)) if (m.id == member) return m;
        return null;
    }

    /** The member of the group with this country and document, else the customer. */
    synchronized HistoryMember memberByDocument(int customer, int countryCode, String nationalId) {
        List<HistoryMember> group = groupOf(customer);
        for (HistoryMember m : group) if (m.countryCode == countryCode && m.nationalId != null && m.nationalId.equalsIgnoreCase(nationalId)) return m;
        return group.isEmpty() ? null : group.get(0);
    }

    public synchronized List<JsonObject> historyCasesOf(int member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : historyCases) if (Exchange.num(c, "IdCustomer", 0) == member) list.add(c);
        return list;
    }

    /** A case of the customer's group, or null. */
    public synchronized JsonObject historyCase(int customer, String caseId) {
        for (HistoryMember m : groupOf(customer)) {
            for (JsonObject c : historyCasesOf(m.id)) if (c.get("CaseId").getAsString().equalsIgnoreCase(caseId)) return c;
        }
        return null;
    }

    public synchronized List<Reimbursement> reimbursementsOf(int member) {
        List<Reimbursement> list = new ArrayList<>();
        for (Reimbursement r : reimbursements.values()) if (r.customer == member) list.add(r);
        return list;
    }

    /** A reimbursement of the customer's group, or null. */
    public synchronized Reimbursement reimbursement(int customer, int benefitId) {
        Reimbursement r = reimbursements.get(benefitId);
        return r == null || memberOf(customer, r.customer) == null ? null : r;
    }

    /** The requirements of a reimbursement type, or null for an unknown type. */
    public synchronized JsonObject requirementsOf(int typeId) {
        return Exchange.obj(reimbursementRequirements, String.valueOf(typeId));
    }

    /** A requirement list's item by its Id, e.g. a spending concept or a currency, or null. */
    static JsonObject itemById(JsonObject requirements, String list, int id) {
        JsonElement items = Exchange.get(requirements, list);
        if (items == null || !items.isJsonArray()) return null;
        for (JsonElement i : items.getAsJsonArray()) if (Exchange.num(i.getAsJsonObject(), "Id", -1) == id) return i.getAsJsonObject();
        return null;
    }

    /** Adds a spending (SpendingBody) to the reimbursement's expenses. */
    public synchronized JsonObject addSpending(Reimbursement r, JsonObject spending) {
        JsonObject requirements = requirementsOf(r.typeId);
        JsonObject concept = itemById(requirements, "SpendingConcepts", Exchange.num(spending, "IdConcept", 0));
        JsonObject currency = itemById(requirements, "Currencies", Exchange.num(spending, "IdCurrency", 0));
        JsonObject c = new JsonObject();
        c.addProperty("Id", nextId++);
        c.add("currency", currency == null ? null : currency.get("Code"));
        c.add("amount", Exchange.get(spending, "Import"));
        c.add("description", concept == null ? null : concept.get("Description"));
        c.add("observations", Exchange.get(spending, "Observations"));
        c.addProperty("countryCode", Exchange.num(spending, "Country", 0));
        c.addProperty("idConceptType", Exchange.num(spending, "IdConcept", 0));
        c.addProperty("expenseConceptID", Exchange.num(spending, "IdConcept", 0));
        c.add("conceptType", concept == null ? null : concept.get("Description"));
        c.addProperty("idCurrency", Exchange.num(spending, "IdCurrency", 0));
        c.add("dateOfOcurrence", Exchange.get(spending, "EventDate"));
        JsonElement documents = Exchange.get(spending, "Documents");
        c.addProperty("idCount", documents != null && documents.isJsonArray() ? documents.getAsJsonArray().size() : 0);
        r.concepts.add(c);
        return c;
    }

    /**
     * A sent reimbursement (PostReimbursement), stored for the member its Login names, on one of the
     * member's cases (the history's or an assistance request's); an express (ANR) case is opened
     * first and the reimbursement goes on it. Null: unknown type or case.
     */
    public synchronized Reimbursement createReimbursement(int customer, JsonObject post, JsonObject expressCase) {
        JsonObject base = Exchange.obj(post, "BaseRequirements");
        JsonObject login = Exchange.obj(base, "Login");
        HistoryMember member = memberByDocument(customer, Exchange.num(login, "CountryCode", 0), Exchange.str(login, "DocumentNumber"));
        int typeId = Exchange.num(base, "IdReimbursmentType", 0);
        JsonObject type = null;
        for (JsonElement t : reimbursementTypes) if (Exchange.num(t.getAsJsonObject(), "IdType", -1) == typeId) type = t.getAsJsonObject();
        if (member == null || type == null) return null;
        String caseId = Exchange.str(base, "CaseId");
        if (expressCase != null) {
            JsonObject c = expressCase.deepCopy();
            caseId = "ANR-" + nextId++;
            c.addProperty("CaseId", caseId);
            c.addProperty("IdCustomer", member.id);
            c.addProperty("OpeningDate", WIRE.format(now()));
            historyCases.add(c);
        } else {
            JsonObject history = historyCase(customer, caseId);
            AssistCase requested = caseByAlpha(caseId);
            if ((history == null || Exchange.num(history, "IdCustomer", 0) != member.id)
                    && (requested == null || requested.customer != member.id)) return null;
        }
        Reimbursement r = new Reimbursement();
        r.benefitId = nextBenefitId++;
        r.customer = member.id;
        r.caseId = caseId;
        r.typeId = typeId;
        r.typeDescription = Exchange.str(type, "Description");
        String country = Exchange.str(base, "LocationCountryName");
        r.countryName = country != null && !country.isBlank() ? country : Exchange.str(historyCase(customer, caseId), "Country");
        r.statusId = 1;
        r.statusDescription = "Recibida";
        r.openingDate = WIRE.format(now());
        Integer paymentInfoId = Exchange.get(post, "IdPaymentInfo") == null || Exchange.get(post, "IdPaymentInfo").isJsonNull() ? 0 : Exchange.num(post, "IdPaymentInfo", 0);
        r.paymentInfoId = paymentInfoId;
        JsonElement deposit = Exchange.get(post, "DepositInfo");
        if (deposit != null && deposit.isJsonArray()) r.paymentInfo = deposit.getAsJsonArray();
        JsonElement documents = Exchange.get(post, "Documents");
        if (documents != null && documents.isJsonArray()) r.documents = documents.getAsJsonArray();
        reimbursements.put(r.benefitId, r);
        JsonElement spendings = Exchange.get(post, "Spendings");
        if (spendings != null && spendings.isJsonArray()) for (JsonElement s : spendings.getAsJsonArray()) addSpending(r, s.getAsJsonObject());
        return r;
    }

    /** Saves a draft (new, or over the one with the same guid) for the member its Login names. */
    public synchronized ReimbursementDraft saveDraft(int customer, String guid, String step, String caseAnrJson, JsonObject post) {
        ReimbursementDraft d = guid == null || guid.isBlank() ? null : reimbursementDrafts.get(guid);
        if (d == null) {
            d = new ReimbursementDraft();
            d.guid = java.util.UUID.randomUUID().toString();
            d.owner = customer;
        }
        JsonObject login = Exchange.obj(Exchange.obj(post, "BaseRequirements"), "Login");
        HistoryMember member = memberByDocument(customer, Exchange.num(login, "CountryCode", 0), Exchange.str(login, "DocumentNumber"));
        d.customer = member == null ? customer : member.id;
        d.savedInStep = step;
        d.caseAnrJson = caseAnrJson;
        d.newReimbursement = post;
        d.savedDate = WIRE.format(now());
        reimbursementDrafts.put(d.guid, d);
        return d;
    }

    /** The customer's drafts, oldest first. */
    public synchronized List<ReimbursementDraft> draftsOf(int customer) {
        List<ReimbursementDraft> list = new ArrayList<>();
        for (ReimbursementDraft d : reimbursementDrafts.values()) if (d.owner == customer) list.add(d);
        return list;
    }

    public synchronized ReimbursementDraft draft(int customer, String guid) {
        ReimbursementDraft d = guid == null ? null : reimbursementDrafts.get(guid);
        return d == null || d.owner != customer ? null : d;
    }

    public synchronized boolean deleteDraft(int customer, String guid) {
        return draft(customer, guid) != null && reimbursementDrafts.remove(guid) != null;
    }

    /**
     * Argentine bank data by the rule on their digits: a CBU has 22 digits, its bank block (7)
     * and account block (13) each closed by a check digit (weights 7,1,3,9 from the right: 3,1,7,9),
     * and its first three digits name a bank of the seed's "bankCodes"; a CUIT/CUIL has 11 digits
     * closed by a mod-11 check digit (weights 5,4,3,2,7,6,5,4,3,2).
     */
    public synchronized boolean validBankAccount(String cbu, String cuit) {
        return validCbu(cbu) && bankCodes.contains(cbu.substring(0, 3)) && (cuit == null || cuit.isBlank() || validCuit(cuit));
    }

    static boolean validCbu(String cbu) {
        if (cbu == null || !cbu.matches("\\d{22}")) return false;
        return cbuCheck(cbu.substring(0, 7)) == cbu.charAt(7) - '0' && cbuCheck(cbu.substring(8, 21)) == cbu.charAt(21) - '0';
    }

    private static int cbuCheck(String digits) {
        int[] weights = {3, 1, 7, 9};
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) sum += (digits.charAt(digits.length() - 1 - i) - '0') * weights[i % 4];
        return (10 - sum % 10) % 10;
    }

    static boolean validCuit(String cuit) {
        String d = cuit.replace("-", "");
        if (!d.matches("\\d{11}")) return false;
        int[] weights = {5, 4, 3, 2, 7, 6, 5, 4, 3, 2};
        int sum = 0;
        for (int i = 0; i < 10; i++) sum += (d.charAt(i) - '0') * weights[i];
        int check = 11 - sum % 11;
        check = check == 11 ? 0 : check;
        return check == d.charAt(10) - '0';
    }

    // ---------------------------------------------------------------- telemed turns
    //
    // The telemed backend's side: telemed users (an app customer or a business user, each with a
    // register token), waiting lines, and turns. A turn moves through its states: WAITING with a
    // position in the queue that falls by one on each poll (checkTurn); at 0 a doctor is assigned
    // (DOCTOR_ASSIGNED); the first video-session lookup issues its session and token
    // (SESSION_ISSUED); then STARTED, FINISHED, RATED; or ABANDONED with its reason at any point
    // before it is finished. Answers to the pre-visit questions, uploaded files and the rating are
    // stored on the turn. Seeded from the seed's "telemed" key.

    public enum TurnStatus { WAITING, DOCTOR_ASSIGNED, SESSION_ISSUED, STARTED, FINISHED, RATED, ABANDONED }

    public static final class TelemedUser {
        public String token;
        /** "customer" (an app customer) or "business" (a business user) */
        public String kind;
        public int id;
    }

    public static final class Turn {
        public String token, userToken, pushToken, source;
        public JsonObject waitingLine;
        public JsonObject request;
        public TurnStatus status = TurnStatus.WAITING;
        public int startPosition, position, polls;
        public LocalDateTime requested;
        public JsonObject doctor;
        public String sessionId, sessionToken;
        public final Map<String, String> answers = new LinkedHashMap<>();
        /** uploaded files: Name, Extension, Size, Url; and their bytes, in the same order */
        public final List<JsonObject> files = new ArrayList<>();
        final List<byte[]> fileBytes = new ArrayList<>();
        public int rating;
        public String ratingComment, abandonReasonCode, abandonReasonDetail;

        public boolean isLive() {
            return status != TurnStatus.FINISHED && status != TurnStatus.RATED && status != TurnStatus.ABANDONED;
        }
    }

    final List<JsonObject> waitingLines = new ArrayList<>();
    final List<JsonObject> doctors = new ArrayList<>();
    final List<JsonObject> turnQuestions = new ArrayList<>();
    final List<JsonObject> cancelationReasons = new ArrayList<>();
    /** language code (lower case) -> questions and answers */
    final Map<String, JsonArray> faqs = new HashMap<>();
    final Set<String> telemedVouchers = new LinkedHashSet<>();
    int queueLength = 2, secondsToRetry = 10;
    String videoApiKey = "standin-video-key";
    final Map<String, TelemedUser> telemedUsers = new LinkedHashMap<>();
    final Map<String, Turn> turns = new LinkedHashMap<>();

    private void loadTelemed(JsonObject t) {
        if (t == null) return;
        for (JsonElement e : array(t, "waitingLines")) waitingLines.add(e.getAsJsonObject());
        for (JsonElement e : array(t, "doctors")) doctors.add(e.getAsJsonObject());
        for (JsonElement e : array(t, "questions")) turnQuestions.add(e.getAsJsonObject());
        for (JsonElement e : array(t, "cancelationReasons")) cancelationReasons.add(e.getAsJsonObject());
        for (JsonElement e : array(t, "vouchers")) telemedVouchers.add(e.getAsString());
        JsonObject f = Exchange.obj(t, "faqs");
        if (f != null) f.entrySet().forEach(e -> faqs.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().getAsJsonArray()));
        queueLength = Exchange.num(t, "queueLength", queueLength);
        secondsToRetry = Exchange.num(t, "secondsToRetry", secondsToRetry);
        if (Exchange.str(t, "videoApiKey") != null) videoApiKey = Exchange.str(t, "videoApiKey");
    }

    /** The register token of a telemed user, made on first use and kept: kind "customer" or "business". */
    public synchronized String telemedUserToken(String kind, int id) {
        for (TelemedUser u : telemedUsers.values()) if (u.kind.equals(kind) && u.id == id) return u.token;
        TelemedUser u = new TelemedUser();
        u.token = newToken();
        u.kind = kind;
        u.id = id;
        telemedUsers.put(u.token, u);
        return u.token;
    }

    public synchronized TelemedUser telemedUser(String token) {
        return token == null ? null : telemedUsers.get(token);
    }

    /** Whether the voucher gives telemedicine. */
    public synchronized boolean isTelemedVoucher(Voucher v) {
        return v != null && telemedVouchers.contains(v.code);
    }

    /** The lines of a business plan (all lines when the plan has none of its own). */
    public synchronized List<JsonObject> waitingLines(String plan) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject l : waitingLines) if (plan != null && plan.equalsIgnoreCase(Exchange.str(l, "BusinessPlan"))) own.add(l.deepCopy());
        if (!own.isEmpty()) return own;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : waitingLines) all.add(l.deepCopy());
        return all;
    }

    public synchronized JsonObject waitingLine(int id) {
        for (JsonObject l : waitingLines) if (Exchange.num(l, "IdWaitingLine", -1) == id) return l;
        return null;
    }

    /** The user's live turn, or null. */
    public synchronized Turn liveTurnOf(String userToken) {
        for (Turn t : turns.values()) if (t.isLive() && t.userToken != null && t.userToken.equals(userToken)) return t;
        return null;
    }

    /**
     * Requests a turn on an active line for a telemed user; the user's live turn if there is one.
     * Null for an unknown user or a line that is not active.
     */
    public synchronized Turn requestTurn(String userToken, int waitingLineId, String pushToken, String source, JsonObject request) {
        if (telemedUser(userToken) == null) return null;
        Turn live = liveTurnOf(userToken);
        if (live != null) return live;
        JsonObject line = waitingLine(waitingLineId);
        if (line == null || !Exchange.bool(line, "IsActive")) return null;
        Turn t = new Turn();
        t.token = newToken();
        t.userToken = userToken;
        t.waitingLine = line;
        t.pushToken = pushToken;
        t.source = source;
        t.request = request;
        int waiting = 0;
        for (Turn x : turns.values()) if (x.status == TurnStatus.WAITING) waiting++;
        t.startPosition = t.position = queueLength + waiting;
        t.requested = now();
        turns.put(t.token, t);
        return t;
    }

    public synchronized Turn turn(String token) {
        return token == null ? null : turns.get(token);
    }

    /** The turn by its token, else the live turn of the telemed user with that token. */
    public synchronized Turn turnByToken(String token) {
        Turn t = turn(token);
        return t != null ? t : liveTurnOf(token);
    }

    /** A poll of a waiting turn: its position falls by one; at 0 a doctor takes it. */
    public synchronized Turn pollTurn(String token) {
        Turn t = turn(token);
        if (t == null) return null;
        t.polls++;
        if (t.status == TurnStatus.WAITING) {
            t.position = Math.max(0, t.position - 1);
            if (t.position == 0) {
                t.status = TurnStatus.DOCTOR_ASSIGNED;
                t.doctor = doctors.isEmpty() ? new JsonObject() : doctors.get((turns.size() - 1) % doctors.size()).deepCopy();
            }
        }
        return t;
    }

    /** The video session of a turn a doctor has taken, issued on first ask; null before that or once it is over. */
    public synchronized Turn issueSession(String token) {
        Turn t = turn(token);
        if (t == null || t.doctor == null || !t.isLive()) return null;
        if (t.sessionId == null) {
            t.sessionId = "session-" + newCode();
            t.sessionToken = newToken();
            t.status = TurnStatus.SESSION_ISSUED;
        }
        return t;
    }

    /** The call began (SESSION_ISSUED to STARTED). */
    public synchronized boolean startSession(String token) {
        Turn t = turn(token);
        if (t == null || t.sessionId == null || !t.isLive()) return false;
        t.status = TurnStatus.STARTED;
        return true;
    }

    /** The call ended (a session was issued). */
    public synchronized boolean finishTurn(String token) {
        Turn t = turn(token);
        if (t == null || t.sessionId == null || !t.isLive()) return t != null && t.status == TurnStatus.FINISHED;
        t.status = TurnStatus.FINISHED;
        return true;
    }

    /** The patient leaves the queue or rejects the call; false once the turn is over. */
    public synchronized boolean abandonTurn(String token) {
        Turn t = turn(token);
        if (t == null || !t.isLive()) return false;
        t.status = TurnStatus.ABANDONED;
        return true;
    }

    /** The reason an abandoned turn was left. */
    public synchronized boolean setAbandonReason(String token, String code, String detail) {
        Turn t = turnByToken(token);
        if (t == null) {
            for (Turn x : turns.values()) if (x.status == TurnStatus.ABANDONED && token != null && token.equals(x.userToken)) t = x;
        }
        if (t == null || t.status != TurnStatus.ABANDONED || code == null) return false;
        boolean known = false;
        for (JsonObject r : cancelationReasons) known |= code.equals(Exchange.str(r, "DataCode"));
        if (!known) return false;
        t.abandonReasonCode = code;
        t.abandonReasonDetail = detail;
        return true;
    }

    /** An answer to a pre-visit question, on a live turn. */
    public synchronized boolean answerQuestion(String token, String code, String answer) {
        Turn t = turnByToken(token);
        if (t == null || !t.isLive() || code == null) return false;
        boolean known = false;
        for (JsonObject q : turnQuestions) known |= code.equals(Exchange.str(q, "Code"));
        if (!known) return false;
        t.answers.put(code, answer);
        return true;
    }

    /** The pre-visit questions with this turn's answers; null for an unknown turn. */
    public synchronized JsonArray questionsOf(String token) {
        Turn t = turnByToken(token);
        if (t == null) return null;
        JsonArray list = new JsonArray();
        for (JsonObject q : turnQuestions) {
            JsonObject o = q.deepCopy();
            o.add("Response", Exchange.of(t.answers.get(Exchange.str(q, "Code"))));
            list.add(o);
        }
        return list;
    }

    /** A file uploaded to a turn with a session; its stored record, or null. */
    public synchronized JsonObject uploadFile(String token, String name, String extension, String base64, String urlBase) {
        Turn t = turn(token);
        if (t == null || t.sessionId == null || base64 == null || base64.isEmpty()) return null;
        byte[] bytes;
        try {
            bytes = java.util.Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        JsonObject f = new JsonObject();
        f.addProperty("Name", name);
        f.addProperty("Extension", extension);
        f.addProperty("Size", bytes.length);
        f.addProperty("Url", urlBase + "Files?turn=" + t.token + "&file=" + (t.files.size() + 1) + "." + extension);
        t.files.add(f);
        t.fileBytes.add(bytes);
        return f;
    }

    /** The bytes of a turn's uploaded file by its name in the Url ("1.jpg"), or null. */
    public synchronized byte[] uploadedFile(String token, String file) {
        Turn t = turn(token);
        if (t == null || file == null) return null;
        for (int i = 0; i < t.files.size(); i++) {
            if (file.equals((i + 1) + "." + Exchange.str(t.files.get(i), "Extension"))) return t.fileBytes.get(i);
        }
        return null;
    }

    /** The rating of a turn whose session was issued (the call took place); it is then over. */
    public synchronized boolean rateTurn(String token, int rating, String comment) {
        Turn t = turn(token);
        if (t == null || t.sessionId == null || rating < 1 || rating > 5 || t.status == TurnStatus.ABANDONED || t.status == TurnStatus.RATED) return false;
        t.rating = rating;
        t.ratingComment = comment;
        t.status = TurnStatus.RATED;
        return true;
    }

    public synchronized JsonArray cancelationReasons() {
        JsonArray a = new JsonArray();
        for (JsonObject r : cancelationReasons) a.add(r.deepCopy());
        return a;
    }

    public synchronized JsonArray faqs(String language) {
        JsonArray a = faqs.get(language == null ? "" : language.toLowerCase(Locale.ROOT));
        return a == null ? null : a.deepCopy();
    }

    public synchronized String videoApiKey() {
        return videoApiKey;
    }

    // telemed test hooks

    public synchronized List<Turn> turns() {
        return new ArrayList<>(turns.values());
    }

    public synchronized void setTelemedVoucher(String code, boolean telemed) {
        if (telemed) telemedVouchers.add(code);
        else telemedVouchers.remove(code);
    }

    public synchronized void setQueueLength(int length) {
        queueLength = length;
    }


    // ---------------------------------------------------------------- home and account
    // Dependents (the travel group), the relationships they may have, memberships that take
    // beneficiaries, conditions PDFs, Capita destinations and document types, dynamic forms (the
    // renewal survey) and what was sent through them.

    /** A relationship set between a membership's beneficiary and the customer who asked. */
    public static final class BeneficiaryLink {
        public final int customer, beneficiary;
        public final String relationship;

        BeneficiaryLink(int customer, int beneficiary, String relationship) {
            this.customer = customer;
            this.beneficiary = beneficiary;
            this.relationship = relationship;
        }
    }

    /** {"Id", "es", "pt", "en"} */
    final List<JsonObject> relationships = new ArrayList<>();
    /** voucher code -> ids of the relationships its beneficiaries may have */
    final Map<String, List<Integer>> memberships = new HashMap<>();
    final List<BeneficiaryLink> beneficiaryLinks = new ArrayList<>();
    /** product code -> {"GGCC": url, "GGPP": url}, "{lang}" standing for the language */
    JsonObject conditions = new JsonObject();
    /** {"IdDestination", "es", "pt", "en"} */
    final List<JsonObject> capitaDestinations = new ArrayList<>();
    /** country code -> [{"DocumentTypeCode", "es", "pt", "en", "DocumentExample"}] */
    JsonObject documentTypes = new JsonObject();
    /** form id -> the form, with "Kind" (CancelRenewal: sending it cancels the renewal) */
    final Map<Integer, JsonObject> forms = new LinkedHashMap<>();
    /** forms sent, their values as the app sent them, with the sender's customer id as "_customer" */
    final List<JsonObject> sentForms = new ArrayList<>();
    /** video sessions created: {"sesionvideo", "name", "email", "queue"} */
    final List<JsonObject> videoSessions = new ArrayList<>();
    /** voucher id -> the subscription's payment method {"Brand", "CreditCard", "Expiration"} */
    final Map<Integer, JsonObject> paymentInfos = new HashMap<>();

    private void loadAccountSeed(JsonObject seed) {
        for (JsonElement e : array(seed, "dependents")) {
            Dependent d = Exchange.GSON.fromJson(e, Dependent.class);
            dependents.put(d.id, d);
            nextId = Math.max(nextId, d.id + 1);
        }
        for (JsonElement e : array(seed, "relationships")) relationships.add(e.getAsJsonObject());
        JsonObject m = Exchange.obj(seed, "memberships");
        if (m != null) {
            for (Map.Entry<String, JsonElement> e : m.entrySet()) {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
                memberships.put(e.getKey(), ids);
            }
        }
        if (Exchange.obj(seed, "conditions") != null) conditions = Exchange.obj(seed, "conditions");
        for (JsonElement e : array(seed, "capitaDestinations")) capitaDestinations.add(e.getAsJsonObject());
        if (Exchange.obj(seed, "documentTypes") != null) documentTypes = Exchange.obj(seed, "documentTypes");
        for (JsonElement e : array(seed, "forms")) forms.put(Exchange.num(e.getAsJsonObject(), "Id", 0), e.getAsJsonObject());
        JsonObject pay = Exchange.obj(seed, "paymentInfo");
        if (pay != null) pay.entrySet().forEach(e -> paymentInfos.put(Integer.parseInt(e.getKey()), e.getValue().getAsJsonObject()));
    }

    /** The subscription's payment method, or JSON null. */
    synchronized JsonElement paymentInfo(Voucher v) {
        JsonObject p = paymentInfos.get(v.id);
        return p == null ? com.google.gson.JsonNull.INSTANCE : p.deepCopy();
    }

    /** The payment gateway's accepted card, now the subscription's payment method. */
    synchronized void setPaymentInfo(Voucher v, String brand, String maskedCard, String expiration) {
        JsonObject p = new JsonObject();
        p.addProperty("Brand", brand);
        p.addProperty("CreditCard", maskedCard);
        p.addProperty("Expiration", expiration);
        paymentInfos.put(v.id, p);
    }

    /** The customer with that country and national id, or null. */
    synchronized Customer customerByDocument(int country, String nationalId) {
        if (nationalId == null || nationalId.isBlank()) return null;
        for (Customer c : customers.values()) {
            if (c.countryCode == country && nationalId.trim().equalsIgnoreCase(c.nationalId)) return c;
        }
        return null;
    }

    /** The holder of the voucher with that country and number, or null. */
    synchronized Customer customerByVoucher(int country, String code) {
        for (Voucher v : vouchers.values()) {
            if (!v.voided && v.countryCode == country && v.code.equals(code)) return customerByDocument(v.countryCode, v.nationalId);
        }
        return null;
    }

    /**
     * api/DependentCustomer/Save: links the customer sent (found by country and national id, or
     * registered from the fields sent) to the owner. Null when a field is missing or the person is
     * the owner or already in the group.
     */
    synchronized Dependent saveDependent(int owner, JsonObject fields, JsonObject relationship) {
        int country = Exchange.num(fields, "CountryCode", 0);
        String nationalId = Exchange.str(fields, "NationalId");
        String name = Exchange.str(fields, "Name"), surname = Exchange.str(fields, "Surname");
        if (country == 0 || nationalId == null || nationalId.isBlank() || name == null || name.isBlank()) return null;
        Customer c = customerByDocument(country, nationalId);
        if (c == null) {
            c = new Customer();
            c.id = nextId++;
            c.name = name;
            c.surname = surname;
            c.countryCode = country;
            c.nationalId = nationalId.trim();
            c.email = Exchange.str(fields, "Email");
            c.birthDate = Exchange.str(fields, "BirthDate");
            c.gender = Exchange.str(fields, "Gender");
            c.phoneCountryCode = Exchange.str(fields, "PhoneCountryCode");
            c.phoneNumber = Exchange.str(fields, "PhoneNumber");
            customers.put(c.id, c);
        }
        if (c.id == owner) return null;
        for (Dependent d : dependentsOf(owner)) if (d.customer == c.id) return null;
        Dependent d = new Dependent();
        d.id = nextId++;
        d.owner = owner;
        d.customer = c.id;
        d.relationshipId = Exchange.num(relationship, "Id", 0);
        d.relationship = Exchange.str(relationship, "Description_UI");
        dependents.put(d.id, d);
        return d;
    }

    /** api/DependentCustomer/Delete: only the owner's own dependents. */
    synchronized boolean deleteDependent(int owner, int id) {
        Dependent d = dependents.get(id);
        if (d == null || d.owner != owner) return false;
        dependents.remove(id);
        return true;
    }

    /** api/Customer/UpdateCustomer: the fields sent replace the stored ones; the e-mail only when sent. */
    synchronized void updateCustomer(Customer c, JsonObject p) {
        c.name = Exchange.str(p, "Name");
        c.surname = Exchange.str(p, "Surname");
        c.socialName = Exchange.str(p, "SocialName");
        c.socialSurname = Exchange.str(p, "SocialSurname");
        if (Exchange.str(p, "Email") != null && !Exchange.str(p, "Email").isBlank()) c.email = Exchange.str(p, "Email");
        c.birthDate = Exchange.str(p, "BirthDate");
        c.phoneCountryCode = Exchange.str(p, "PhoneCountryCode");
        c.phoneNumber = Exchange.str(p, "PhoneNumber");
        c.gender = Exchange.str(p, "Gender");
    }

    /** api/Customer/UnlinkSocial: every login account lets go of the customer (a new login must register again). */
    synchronized int unlinkAccounts(Customer c) {
        int n = 0;
        for (Account a : accounts.values()) {
            if (a.customer == c.id) {
                a.customer = 0;
                n++;
            }
        }
        return n;
    }

    /** Records a mail the backend sent for an account job (e-voucher, Capita certificate). */
    synchronized void sendMail(String to, String kind, String code, String link) {
        outbox.add(new Mail(to, kind, code, link));
    }

    /** api/Coverage/SetRelationshipBetweenMembers */
    synchronized void linkBeneficiary(int customer, int beneficiary, String relationship) {
        beneficiaryLinks.add(new BeneficiaryLink(customer, beneficiary, relationship));
    }

    /**
     * /api/Ecommerce/SendDynamicFormMail: keeps the values; the renewal survey also cancels the
     * sender's renewal, which then ends with the current coverage. Returns the track code.
     */
    synchronized int sendForm(Customer c, JsonObject form, JsonObject values) {
        JsonObject sent = values.deepCopy();
        sent.addProperty("_customer", c == null ? 0 : c.id);
        sentForms.add(sent);
        if (c != null && "CancelRenewal".equals(Exchange.str(form, "Kind"))) {
            Voucher v = coverageOf(c);
            if (v != null) v.subscriptionDateCanceled = WIRE.format(now());
        }
        return sentForms.size();
    }

    public synchronized List<JsonObject> sentForms() {
        return new ArrayList<>(sentForms);
    }

    public synchronized List<BeneficiaryLink> beneficiaryLinks() {
        return new ArrayList<>(beneficiaryLinks);
    }

    public synchronized Voucher voucherOf(int customer) {
        Customer c = customers.get(customer);
        return c == null ? null : coverageOf(c);
    }

    public synchronized List<JsonObject> videoSessions() {
        return new ArrayList<>(videoSessions);
    }

    /** A wifi-call link: a short link of kind CALLWIFI for the customer. Returns its URL. */
    synchronized String createWifiCallLink(int account, String language) {
        ShortLink link = new ShortLink();
        link.code = newCode();
        link.kind = "CALLWIFI";
        link.account = account;
        link.expires = now().plusHours(linkCodeHours);
        links.put(link.code, link);
        return linkBaseUrl + "/" + language + "/callwifi?code=" + link.code;
    }
}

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
        s.loadAccountSeed(seed);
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
            a = googleToken != null ? socialAccount("google", googleToken) : socialAccount("facebook", facebookToken);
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

    // ---------------------------------------------------------------- home and account (issue 8)
    // Dependents (the travel group), the relationships they may have, memberships that take
    // beneficiaries, conditions PDFs, Capita destinations and document types, dynamic forms (the
    // renewal survey) and what was sent through them.

    public static final class Dependent {
        public int id, owner, customer, relationshipId;
        public String relationship;
    }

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

    final Map<Integer, Dependent> dependents = new LinkedHashMap<>();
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
    /** {"IdSymptom", "es", "pt", "en"} */
    final List<JsonObject> symptoms = new ArrayList<>();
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
        for (JsonElement e : array(seed, "symptoms")) symptoms.add(e.getAsJsonObject());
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

    public synchronized List<Dependent> dependentsOf(int owner) {
        List<Dependent> list = new ArrayList<>();
        for (Dependent d : dependents.values()) if (d.owner == owner) list.add(d);
        return list;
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

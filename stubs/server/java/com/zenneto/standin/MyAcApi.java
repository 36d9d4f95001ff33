/*
 * Stand-in server (see StandInServer): the MyAC API (MyACApiInterface; the GEMS paths of
 * GEMSClientInterface share its host), one handler per path.
 *
 * Bodies arrive wrapped in DefaultParametersParams ({"Parameters": ..., "CurrentUICulture": ...}).
 * Replies carry the backend's envelope, {"StatusCode", "Message"} plus "ResponseEntity",
 * "ResponseList" or "ResponseScalar", with HTTP 200 also for errors the app reads from the body.
 * Sign-in returns the session's tokens in the "Authorization" and "x-refresh-token" headers; the
 * calls that send them back are checked: a live access token passes, an expired one with a live
 * refresh token gets HTTP 201 with a new pair in the same headers (the app saves them and repeats
 * the call, which is not carried out here), anything else gets HTTP 401 (session expired).
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;

import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.StandInServer.Api.MYAC;

final class MyAcApi {

    private MyAcApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(MYAC, "api/ConfigurationValue/GetValues", MyAcApi::getValues);
        r.post(MYAC, "api/CommonCountry/GetExcludedCountryCodes", MyAcApi::getExcludedCountryCodes);
        r.post(MYAC, "api/Auth/SignIn", MyAcApi::signIn);
        r.post(MYAC, "Api/Auth/CreateLinkSingIn", MyAcApi::createLinkSignIn);
        r.post(MYAC, "api/User/ForgotPassword", MyAcApi::forgotPassword);
        r.post(MYAC, "api/ShortLink/IsValid", MyAcApi::shortLinkIsValid);
        r.post(MYAC, "api/User/ChangePassword", MyAcApi::userChangePassword);
        r.post(MYAC, "api/User/RegisterUser", MyAcApi::registerUser);
        r.post(MYAC, "api/Customer/RegisterAuthenticated", authed(MyAcApi::registerAuthenticated));
        r.post(MYAC, "api/Customer/ChangePassword", authed(MyAcApi::customerChangePassword));
        r.post(MYAC, "api/Home/GetHomeConfiguration", authed(MyAcApi::getHomeConfiguration));
        r.post(MYAC, "api/Push/SubscribeUser", authed(MyAcApi::subscribeUser));
        r.post(MYAC, "api/Push/GetCustomerNotifications", authed(MyAcApi::getCustomerNotifications));
        r.post(MYAC, "api/Push/NotificationReading", authed(MyAcApi::notificationReading));
    }

    // ---------------------------------------------------------------- envelope and session

    interface AuthedHandler {
        Exchange.Reply handle(State state, Exchange ex, State.Session session);
    }

    /** Runs the handler only for a live session (see the top comment). */
    static StandInServer.Handler authed(AuthedHandler handler) {
        return (state, ex) -> {
            State.Auth auth = state.authenticate(ex.header("Authorization"), ex.header("x-refresh-token"));
            if (auth == null) return Exchange.Reply.json(401, Exchange.status(401, "Sesión vencida"));
            if (auth.refreshed) return tokens(Exchange.Reply.json(201, Exchange.status(201, "Token renovado")), auth.session);
            return handler.handle(state, ex, auth.session);
        };
    }

    private static Exchange.Reply tokens(Exchange.Reply reply, State.Session session) {
        return reply.header("Authorization", "Bearer " + session.accessToken).header("x-refresh-token", session.refreshToken);
    }

    static Exchange.Reply ok(String key, JsonElement value) {
        JsonObject o = Exchange.status(200, "OK");
        if (key != null) o.add(key, value);
        return Exchange.Reply.json(200, o);
    }

    static Exchange.Reply fail(int statusCode, String message) {
        return Exchange.Reply.json(200, Exchange.status(statusCode, message));
    }

    // ---------------------------------------------------------------- start

    /** Configuration values as a map (ConfigStore). */
    static Exchange.Reply getValues(State s, Exchange ex) {
        JsonObject entity = new JsonObject();
        synchronized (s) {
            for (Map.Entry<String, JsonElement> e : s.config.entrySet()) entity.add(e.getKey(), e.getValue());
        }
        return ok("ResponseEntity", entity);
    }

    /** The country list the app offers (ACCountry), without the excluded countries, named in the request's language. */
    static Exchange.Reply getExcludedCountryCodes(State s, Exchange ex) {
        String culture = ex.culture();
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (JsonObject c : s.countries) {
                if (s.excludedCountryCodes.contains(num(c, "Code", 0))) continue;
                JsonObject country = c.deepCopy();
                String ui = str(c, "Description_" + culture);
                country.addProperty("Description_UI", ui != null ? ui : str(c, "Description_es"));
                country.addProperty("CurrentUICulture", culture);
                list.add(country);
            }
        }
        return ok("ResponseList", list);
    }

    // ---------------------------------------------------------------- login

    /** {"SignInRequest": {"Credentials": {Email, Password | GoogleToken | FacebookToken | DirectAccessCode}}} */
    static Exchange.Reply signIn(State s, Exchange ex) {
        JsonObject request = obj(ex.params(), "SignInRequest");
        JsonObject credentials = obj(request, "Credentials");
        if (credentials == null) credentials = new JsonObject();
        State.SignIn r = s.signIn(str(credentials, "Email"), str(credentials, "Password"),
                str(credentials, "GoogleToken"), str(credentials, "FacebookToken"), str(credentials, "DirectAccessCode"));
        if (r.statusCode != 200) return fail(r.statusCode, r.message);
        JsonObject entity = new JsonObject();
        entity.addProperty("Result", r.result);
        entity.addProperty("Method", r.method);
        State.Customer c = r.account == null ? null : s.customer(r.account.customer);
        entity.addProperty("IdCustomer", c == null ? 0 : c.id);
        entity.addProperty("IdSocialNetwork", r.account == null ? 0 : r.account.id);
        if (r.account != null) {
            entity.add("Name", of(c != null ? c.name : r.account.name));
            entity.add("LastName", of(c != null ? c.surname : r.account.lastName));
            entity.add("Email", of(c != null && c.email != null ? c.email : r.account.email));
        }
        entity.addProperty("CurrentUICulture", ex.culture());
        Exchange.Reply reply = ok("ResponseEntity", entity);
        return r.session == null ? reply : tokens(reply, r.session);
    }

    /** Mails an access code; the app only tells 500 from anything else, so an unknown address gets 200 and no mail. */
    static Exchange.Reply createLinkSignIn(State s, Exchange ex) {
        s.createAccessCode(str(ex.params(), "Email"));
        return Exchange.Reply.json(200, Exchange.status(200, "OK"));
    }

    /** Mails a password-reset code, as above. */
    static Exchange.Reply forgotPassword(State s, Exchange ex) {
        s.createResetCode(str(ex.params(), "Email"));
        return Exchange.Reply.json(200, Exchange.status(200, "OK"));
    }

    static Exchange.Reply shortLinkIsValid(State s, Exchange ex) {
        return ok("ResponseScalar", new com.google.gson.JsonPrimitive(s.isLinkValid(str(ex.params(), "code"))));
    }

    /** New password with a reset code (ShortLinkCode, Password). */
    static Exchange.Reply userChangePassword(State s, Exchange ex) {
        JsonObject p = ex.params();
        return s.changePasswordWithCode(str(p, "ShortLinkCode"), str(p, "Password"))
                ? ok(null, null) : fail(400, "El código es inválido o está vencido");
    }

    /** Portal sign-up: {"User": {Correoelectronico, Nombre, Apellido, Password, CountryCode}}; 403 when the e-mail is taken. */
    static Exchange.Reply registerUser(State s, Exchange ex) {
        JsonObject user = obj(ex.params(), "User");
        if (user == null) return fail(400, "Faltan los datos del usuario");
        State.Account a = s.registerPortalUser(str(user, "Correoelectronico"), str(user, "Nombre"), str(user, "Apellido"), str(user, "Password"));
        if (a == null) return fail(403, "El correo ya está registrado");
        Exchange.Reply reply = ok("ResponseScalar", new com.google.gson.JsonPrimitive(a.id));
        ((JsonObject) reply.body).addProperty("RegisteredId", a.id);
        return reply;
    }

    /** Customer registration after a login that gave only IdSocialNetwork: {"Customer": {...}}; the scalar is the customer id. */
    static Exchange.Reply registerAuthenticated(State s, Exchange ex, State.Session session) {
        JsonObject fields = obj(ex.params(), "Customer");
        if (fields == null) return fail(400, "Faltan los datos del cliente");
        State.Customer c = s.registerCustomer(session, fields);
        Exchange.Reply reply = ok("ResponseScalar", new com.google.gson.JsonPrimitive(c.id));
        ((JsonObject) reply.body).addProperty("RegisteredId", c.id);
        return reply;
    }

    /** Signed-in password change (Email, Password, NewPassword). */
    static Exchange.Reply customerChangePassword(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        int code = s.changePassword(session, str(p, "Email"), str(p, "Password"), str(p, "NewPassword"));
        return code == 200 ? ok(null, null)
                : fail(code, code == 404 ? "No hay usuario del portal con ese correo" : "La contraseña actual no es correcta");
    }

    // ---------------------------------------------------------------- home

    /** The signed-in customer's home: profile, coverage (voucher) and its template; the sent push token (Token) is kept. */
    static Exchange.Reply getHomeConfiguration(State s, Exchange ex, State.Session session) {
        State.Customer c = s.customer(session.customer);
        if (c == null) return fail(404, "La sesión no tiene cliente");
        String pushToken = str(ex.params(), "Token");
        if (pushToken != null && !pushToken.isBlank()) s.subscribe(c, pushToken);
        String culture = ex.culture();
        State.Voucher v = s.coverageOf(c);
        LocalDateTime now = State.now();
        boolean validToday = v != null && !State.time(v.validFrom).isAfter(now) && !State.time(v.validTo).isBefore(now);
        boolean future = v != null && State.time(v.validFrom).isAfter(now);

        JsonObject entity = new JsonObject();
        entity.add("ActiveService", of(str(s.home, "ActiveService")));
        entity.add("Customer", passenger(s, c, v));
        JsonObject template = new JsonObject();
        template.addProperty("TemplateType", validToday ? "Coverage" : future ? "Forward" : "NoCoverage");
        JsonElement sections = Exchange.get(s.home, "Sections");
        template.add("Sections", sections != null ? sections.deepCopy() : new JsonArray());
        entity.add("Template", template);
        int unread = 0;
        for (State.Notification n : s.notificationsOf(c.id)) if (n.readingDate == null || n.readingDate.isBlank()) unread++;
        entity.addProperty("BadgeNumber", unread);
        // cases, reimbursements and telemed turns come with their own paths; none are held yet
        entity.addProperty("CasesOpen", 0);
        entity.addProperty("ReimbursementsOpen", 0);
        entity.add("CustomersCurrentTurnTokens", new JsonObject());
        entity.add("LandingUrl", of(str(s.home, "LandingUrl")));
        entity.add("HouseCallUrl", of(str(s.home, "HouseCallUrl")));
        entity.add("TelemedUrl", of(str(s.home, "TelemedUrl")));
        entity.add("GeneralSurveyUrl", of(str(s.home, "GeneralSurveyUrl")));
        if (v != null) entity.add("Coverage", coverage(c, v, validToday, future, culture));
        if (v != null) entity.getAsJsonObject("Coverage").add("PaymentInfo", s.paymentInfo(v));
        entity.addProperty("ShowSocialName", c.hasSocialName);
        entity.addProperty("EnableEmailEditing", Exchange.bool(s.home, "EnableEmailEditing"));
        entity.addProperty("CurrentUICulture", culture);
        return ok("ResponseEntity", entity);
    }

    /** The customer as the app's Pasajero. */
    static JsonObject passenger(State s, State.Customer c, State.Voucher v) {
        State.Account portal = s.accountOf(c, "portal"), google = s.accountOf(c, "google"), facebook = s.accountOf(c, "facebook");
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.add("Name", of(c.name));
        o.add("Surname", of(c.surname));
        o.add("SocialName", of(c.socialName));
        o.add("SocialSurname", of(c.socialSurname));
        o.addProperty("HasSocialName", c.hasSocialName);
        o.addProperty("CountryCode", c.countryCode);
        o.add("NationalId", of(c.nationalId));
        o.add("Email", of(c.email));
        o.add("BirthDate", of(c.birthDate));
        o.add("Gender", of(c.gender));
        o.add("PhoneCountryCode", of(c.phoneCountryCode));
        o.add("PhoneNumber", of(c.phoneNumber));
        o.add("VoucherCode", of(v == null ? null : v.code));
        o.add("ImageURL", of(c.imageUrl));
        o.add("ProfilePictureUrl", of(c.imageUrl));
        o.addProperty("IdUsuarioPortal", portal == null ? 0 : portal.id);
        o.addProperty("IdFacebookLogin", facebook == null ? 0 : facebook.id);
        o.addProperty("IdGoogleLogin", google == null ? 0 : google.id);
        o.addProperty("HasPortalUser", portal != null);
        o.add("PortalUserEmail", of(portal == null ? null : portal.email));
        o.addProperty("EmailConfirmed", true);
        return o;
    }

    /** The voucher as the app's Coverage, for this customer. */
    static JsonObject coverage(State.Customer c, State.Voucher v, boolean validToday, boolean future, String culture) {
        LocalDateTime from = State.time(v.validFrom), to = State.time(v.validTo);
        JsonObject o = new JsonObject();
        o.add("BusinessName", of(v.businessName));
        o.addProperty("BusinessCountryCode", v.businessCountryCode);
        o.add("ProductCode", of(v.productCode));
        o.add("MembershipVoucherCode", of(v.code));
        o.add("RateCode", of(v.rateCode));
        o.add("AgencyCode", of(v.agencyCode));
        o.add("BranchCode", of(v.branchCode));
        o.addProperty("CoverageCode", v.coverageCode);
        o.add("ValidFrom", of(v.validFrom));
        o.add("ValidTo", of(v.validTo));
        o.addProperty("TotalDays", ChronoUnit.DAYS.between(from.toLocalDate(), to.toLocalDate()) + 1);
        o.addProperty("IsValidToday", validToday);
        o.add("Name", of(c.name));
        o.add("Surname", of(c.surname));
        o.add("SocialName", of(c.socialName));
        o.add("SocialSurname", of(c.socialSurname));
        o.addProperty("ShowSocialName", c.hasSocialName);
        o.addProperty("NationalIdCountryCode", c.countryCode);
        o.addProperty("IsValidFuture", future);
        o.addProperty("IsVoided", v.voided);
        o.addProperty("IsRenewableRate", v.renewableRate);
        o.add("SubscriptionDateCanceled", of(v.subscriptionDateCanceled));
        o.add("NationalId", of(c.nationalId));
        o.add("Email", of(c.email));
        o.add("BirthDate", of(c.birthDate));
        o.add("Phone", of(c.phoneNumber == null ? null : c.phoneCountryCode == null ? c.phoneNumber : "+" + c.phoneCountryCode + " " + c.phoneNumber));
        o.addProperty("EnableSelfManagementOfMembershipCertificate", v.selfManagedCertificate);
        o.addProperty("HasRealData", true);
        o.add("LandingUrl", of(v.landingUrl));
        o.addProperty("CurrentUICulture", culture);
        return o;
    }

    // ---------------------------------------------------------------- push

    /** IdCustomer, Token, DevicePlatform; a blank token unsubscribes (sign-out, account deletion). */
    static Exchange.Reply subscribeUser(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        int id = num(p, "IdCustomer", 0);
        State.Customer c = s.customer(id == 0 ? session.customer : id);
        if (c == null || c.id != session.customer) return fail(403, "El cliente no es el de la sesión");
        s.subscribe(c, str(p, "Token"));
        return ok(null, null);
    }

    /** The customer's newest notifications, at most Registers of them (20 when not given). */
    static Exchange.Reply getCustomerNotifications(State s, Exchange ex, State.Session session) {
        int registers = num(ex.params(), "Registers", 20);
        if (registers <= 0) registers = 20;
        List<State.Notification> all = s.notificationsOf(session.customer);
        JsonArray list = new JsonArray();
        for (State.Notification n : all.subList(0, Math.min(registers, all.size()))) list.add(notification(n));
        return ok("ResponseList", list);
    }

    /** Marks one notification (IdNotificationLog) read; the list holds it as it is now. */
    static Exchange.Reply notificationReading(State s, Exchange ex, State.Session session) {
        State.Notification n = s.markRead(session.customer, num(ex.params(), "IdNotificationLog", 0));
        if (n == null) return fail(404, "Notificación inexistente");
        JsonArray list = new JsonArray();
        list.add(notification(n));
        return ok("ResponseList", list);
    }

    private static JsonObject notification(State.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("IdNotificationLog", n.id);
        o.add("Title", of(n.title));
        o.add("Message", of(n.message));
        o.add("ImageUrl", of(n.imageUrl));
        o.add("SendDate", of(n.sendDate));
        o.add("Type", of(n.type));
        o.add("UrlDestino", of(n.urlDestino));
        o.add("ReadingDate", of(n.readingDate));
        o.add("CaseID", of(n.caseId));
        return o;
    }
}

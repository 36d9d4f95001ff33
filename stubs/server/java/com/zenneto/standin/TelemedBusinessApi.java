/*
 * Stand-in server (see StandInServer): the telemed business API (TelemedBusinessInterface), the B2B
 * paths, one handler per path, on State's "telemed business" block. Bodies come wrapped in
 * DefaultParametersParams; replies carry the envelope {"StatusCode", "Message"} plus
 * "ResponseEntity", "ResponseList" or "ResponseScalar", shaped as the SDK's DTOs read them (the
 * login fields list comes as {"$values": [...]}, the others as plain arrays).
 *
 * Login: the first api/Login/Login step (DTOFilterLoginBySMS or ByTTS) sends a 4-digit code to the
 * number, recorded in the outbox as the login's mails are; the check step (DTOFilterLoginCheckBySMS)
 * answers status 0 with the business user registered with that phone (Id 0 when none: the app
 * registers the user), any other status for a wrong code. Registration finds the person in the
 * business's census (ValidateBusinessUser), then stores terms acceptance and the personal data,
 * whose cell phone becomes the login phone.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zenneto.standin.Exchange.get;
import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.StandInServer.Api.TELEMED;
import static com.zenneto.standin.StandInServer.Api.TELEMED_BUSINESS;

final class TelemedBusinessApi {

    private TelemedBusinessApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(TELEMED_BUSINESS, "api/Business/GetByCode", TelemedBusinessApi::getByCode);
        r.post(TELEMED_BUSINESS, "api/Login/Login", TelemedBusinessApi::login);
        r.post(TELEMED_BUSINESS, "api/Login/GetBusinessFields", (s, ex) -> businessFields(s, ex, true));
        r.post(TELEMED_BUSINESS, "api/BusinessUser/GetBusinessFields", (s, ex) -> businessFields(s, ex, false));
        r.post(TELEMED_BUSINESS, "api/BusinessUser/ValidateBusinessUser", TelemedBusinessApi::validateBusinessUser);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/GetUserTermsAndConditions", TelemedBusinessApi::getUserTerms);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/AcceptUserTermsAndConditions", TelemedBusinessApi::acceptUserTerms);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/UpdateWithRequiredFields", TelemedBusinessApi::updateWithRequiredFields);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/GetBusinessUserFields", TelemedBusinessApi::getBusinessUserFields);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/GetBeneficiaries", TelemedBusinessApi::getBeneficiaries);
        r.post(TELEMED_BUSINESS, "api/Turn/ValidateQuota", TelemedBusinessApi::validateQuota);
        r.post(TELEMED_BUSINESS, "api/BusinessUser/GetRegisterToken", TelemedBusinessApi::getRegisterToken);
        // Paths match ignoring case, so the regular and ongoing lines (app's turn request) share this
        // path: a request for no seeded business goes to the handler registered before this one.
        StandInServer.Handler lines = r.find(TELEMED_BUSINESS, "POST", "api/Turn/GetWaitingLinesForTurn");
        r.post(TELEMED_BUSINESS, "api/turn/GetWaitingLinesForTurn", (s, ex) ->
                lines != null && s.business(str(ex.params(), "EMPRESA")) == null ? lines.handle(s, ex) : getWaitingLines(s, ex));
        r.post(TELEMED_BUSINESS, "api/turn/RequestTurn", TelemedBusinessApi::requestTurn);
        r.post(TELEMED_BUSINESS, "Api/Patient/GetTurnHistory", TelemedBusinessApi::getTurnHistory);
        r.post(TELEMED_BUSINESS, "Api/Patient/GetTurnDetail", TelemedBusinessApi::getTurnDetail);
        // A TelemedApi path (telemed host) the B2B turn request calls before asking for lines; a
        // token of no business user goes to the handler registered before this one (TelemedApi's).
        StandInServer.Handler current = r.find(TELEMED, "POST", "Api/TurnRequest/GetCurrentRequesterTurnTokenMobile");
        r.post(TELEMED, "Api/TurnRequest/GetCurrentRequesterTurnTokenMobile", (s, ex) ->
                current != null && s.businessUserByToken(telemedToken(ex)) == null ? current.handle(s, ex) : getCurrentTurn(s, ex));
    }

    private static Exchange.Reply reply(int code, String message, String key, JsonElement value) {
        JsonObject o = Exchange.status(code, message);
        if (key != null) o.add(key, value);
        return Exchange.Reply.json(200, o);
    }

    private static Exchange.Reply ok(String key, JsonElement value) {
        return reply(200, "OK", key, value);
    }

    private static Exchange.Reply fail(int code, String message) {
        return reply(code, message, null, null);
    }

    // ---------------------------------------------------------------- shapes

    private static JsonObject planJson(JsonObject plan) {
        JsonObject o = plan.deepCopy();
        o.remove("quota");
        return o;
    }

    private static JsonObject businessJson(JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(b, "id", 0));
        o.addProperty("Code", str(b, "code"));
        o.addProperty("Name", str(b, "name"));
        return o;
    }

    /** The business's fields of one kind ("censusFields", "infoFields") as FormField items, with values when given. */
    private static JsonArray fields(JsonObject business, String kind, Map<String, String> values) {
        JsonArray list = new JsonArray();
        JsonElement seeded = get(business, kind);
        if (seeded == null) return list;
        for (JsonElement f : seeded.getAsJsonArray()) {
            JsonObject o = f.getAsJsonObject().deepCopy();
            o.add("Value", values == null ? null : of(values.get(str(o, "Field"))));
            list.add(o);
        }
        return list;
    }

    private static JsonObject infoJson(State s, State.BusinessUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.infoId);
        o.addProperty("IdBusinessUser", u.id);
        o.add("BusinessUserInfoFields", fields(s.business(u.business), "infoFields", u.info));
        for (String k : new String[]{"Email", "Residence", "GenderCode", "NationalityCode", "BirthDate", "CellPhone"}) {
            o.add(k, of(u.info.get(k)));
        }
        return o;
    }

    /** A business user as BusinessUser reads it; BusinessUserInfo only once the user is validated. */
    static JsonObject userJson(State s, State.BusinessUser u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", u.id);
        o.addProperty("DocumentTypeCode", u.documentTypeCode);
        o.addProperty("DocumentNumber", u.documentNumber);
        o.addProperty("CredentialNumber", u.credentialNumber);
        o.addProperty("Name", u.name);
        o.addProperty("LastName", u.lastName);
        o.addProperty("GroupNumber", u.groupNumber);
        o.addProperty("ValidFrom", u.validFrom);
        o.addProperty("ExpirationDate", u.expirationDate);
        o.add("BusinessUserInfo", u.infoId == 0 ? null : infoJson(s, u));
        JsonObject plan = s.plan(u.business, u.plan);
        o.add("BusinessPlan", plan == null ? null : planJson(plan));
        o.add("Business", businessJson(s.business(u.business)));
        return o;
    }

    private static State.BusinessUser user(State s, JsonObject o, String key) {
        String id = str(o, key);
        try {
            return id == null ? null : s.businessUser(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // ---------------------------------------------------------------- business and login

    /** BusinessCode: the business's (first) plan, whose CloseSessionOnHangUp the SDK keeps. */
    static Exchange.Reply getByCode(State s, Exchange ex) {
        JsonObject plan = s.plan(str(ex.params(), "BusinessCode"), null);
        return plan == null ? fail(404, "Empresa inexistente") : ok("ResponseEntity", planJson(plan));
    }

    /** EMPRESA, StrategyLogin, Login with its "$type": send a code, or check one. */
    static Exchange.Reply login(State s, Exchange ex) {
        JsonObject p = ex.params();
        JsonObject login = obj(p, "Login");
        if (s.business(str(p, "EMPRESA")) == null || login == null) return fail(404, "Empresa inexistente");
        String type = String.valueOf(str(login, "$type"));
        String phone = str(login, "toNumber");
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        if (type.contains("CheckBySMS")) {
            if (!s.checkLoginCode(str(login, "request_id"), phone, str(login, "code"))) {
                e.addProperty("status", 16);
                e.addProperty("error_text", "El código ingresado no es correcto");
                return ok("ResponseEntity", e);
            }
            State.BusinessUser u = s.businessUserByPhone(phone);
            if (u != null) e = merge(e, userJson(s, u));
            else e.addProperty("Id", 0);
            e.addProperty("status", 0);
            return ok("ResponseEntity", e);
        }
        if (State.digits(phone).length() < 8) {
            e.addProperty("status", 3);
            e.addProperty("error_text", "Número inválido");
            return ok("ResponseEntity", e);
        }
        e.addProperty("status", 0);
        e.addProperty("request_id", s.sendLoginCode(phone, type.contains("ByTTS") ? "LoginCodeVoice" : "LoginCodeSMS"));
        return ok("ResponseEntity", e);
    }

    private static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(en -> a.add(en.getKey(), en.getValue()));
        return a;
    }

    /** EMPRESA: the census fields a person is identified by; the login path wraps them in "$values". */
    static Exchange.Reply businessFields(State s, Exchange ex, boolean wrapped) {
        JsonObject b = s.business(str(ex.params(), "EMPRESA"));
        if (b == null) return fail(404, "Empresa inexistente");
        JsonArray list = fields(b, "censusFields", null);
        if (!wrapped) return ok("ResponseList", list);
        JsonObject values = new JsonObject();
        values.add("$values", list);
        return ok("ResponseList", values);
    }

    // ---------------------------------------------------------------- registration and profile

    /** EMPRESA, BusinessUser {field: value}: the census person with those values, or 404. */
    static Exchange.Reply validateBusinessUser(State s, Exchange ex) {
        JsonObject p = ex.params();
        JsonObject b = s.business(str(p, "EMPRESA"));
        JsonObject given = obj(p, "BusinessUser");
        if (b == null || given == null) return fail(404, "Empresa inexistente");
        Map<String, String> values = new LinkedHashMap<>();
        given.entrySet().forEach(e -> values.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
        for (JsonElement f : fields(b, "censusFields", null)) {
            JsonObject field = f.getAsJsonObject();
            String v = values.get(str(field, "Field"));
            if (Exchange.bool(field, "Required") && (v == null || v.isBlank())) return fail(400, "Falta " + str(field, "Field"));
        }
        State.BusinessUser u = s.findInCensus(str(b, "code"), values);
        return u == null ? fail(404, "No encontramos al afiliado") : ok("ResponseEntity", userJson(s, u));
    }

    /** IdBusinessUser, IdBusiness: the business's terms and whether the user accepted them. */
    static Exchange.Reply getUserTerms(State s, Exchange ex) {
        State.BusinessUser u = user(s, ex.params(), "IdBusinessUser");
        JsonObject b = u == null ? null : s.business(u.business);
        if (b == null || num(b, "id", 0) != num(ex.params(), "IdBusiness", -1)) return fail(404, "Usuario inexistente");
        JsonObject terms = obj(b, "terms");
        JsonObject o = new JsonObject();
        o.addProperty("IdBusinessTerms", num(terms, "id", 0));
        o.addProperty("IdBusinessUser", u.id);
        o.addProperty("Version", num(terms, "version", 1));
        o.addProperty("Terms", str(terms, "text"));
        o.addProperty("BeginDate", State.wire(str(terms, "beginDate")));
        o.addProperty("UserAccepted", u.acceptedTerms == num(terms, "id", 0));
        return ok("ResponseEntity", o);
    }

    /** IdBusinessUser, IdBusinessTerms */
    static Exchange.Reply acceptUserTerms(State s, Exchange ex) {
        JsonObject p = ex.params();
        return s.acceptTerms(num(p, "IdBusinessUser", 0), num(p, "IdBusinessTerms", 0)) ? ok(null, null) : fail(400, "Términos inexistentes");
    }

    /** EMPRESA, BusinessUserInfo {Id, IdBusinessUser, BusinessUserInfoFields}: every required field must have a value. */
    static Exchange.Reply updateWithRequiredFields(State s, Exchange ex) {
        JsonObject info = obj(ex.params(), "BusinessUserInfo");
        State.BusinessUser u = info == null ? null : s.businessUser(num(info, "IdBusinessUser", 0));
        if (u == null) return fail(404, "Usuario inexistente");
        Map<String, String> values = new LinkedHashMap<>();
        JsonElement sent = get(info, "BusinessUserInfoFields");
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement f : sent.getAsJsonArray()) values.put(str(f.getAsJsonObject(), "Field"), str(f.getAsJsonObject(), "Value"));
        }
        for (JsonElement f : fields(s.business(u.business), "infoFields", null)) {
            JsonObject field = f.getAsJsonObject();
            String v = values.get(str(field, "Field"));
            if (Exchange.bool(field, "Required") && (v == null || v.isBlank())) return fail(400, "Falta " + str(field, "Field"));
        }
        values.values().removeIf(v -> v == null);
        u = s.updatePersonalData(u.id, num(info, "Id", 0), values);
        return u == null ? fail(400, "Datos del usuario inválidos") : ok("ResponseEntity", infoJson(s, u));
    }

    /** BusinessUser {Id}: the user with its personal data. */
    static Exchange.Reply getBusinessUserFields(State s, Exchange ex) {
        State.BusinessUser u = user(s, obj(ex.params(), "BusinessUser"), "Id");
        return u == null || u.infoId == 0 ? fail(404, "Usuario inexistente") : ok("ResponseEntity", userJson(s, u));
    }

    // ---------------------------------------------------------------- assistance and turns

    /** BusinessUser {Id, Business, GroupNumber}: the holder's beneficiaries. */
    static Exchange.Reply getBeneficiaries(State s, Exchange ex) {
        State.BusinessUser holder = user(s, obj(ex.params(), "BusinessUser"), "Id");
        if (holder == null) return fail(404, "Usuario inexistente");
        JsonArray list = new JsonArray();
        for (State.BusinessUser u : s.beneficiaries(holder.id)) list.add(userJson(s, u));
        return ok("ResponseList", list);
    }

    /** BusinessId, BusinessPlan, BusinessUserId: ResponseScalar {"true": whether a turn is left in the plan's quota}. */
    static Exchange.Reply validateQuota(State s, Exchange ex) {
        JsonObject p = ex.params();
        State.BusinessUser u = user(s, p, "BusinessUserId");
        JsonObject b = u == null ? null : s.business(u.business);
        if (b == null || !String.valueOf(num(b, "id", 0)).equals(str(p, "BusinessId")) || !u.plan.equalsIgnoreCase(String.valueOf(str(p, "BusinessPlan")))) {
            return fail(404, "Usuario o plan inexistente");
        }
        JsonObject scalar = new JsonObject();
        scalar.addProperty("true", s.quotaLeft(u) > 0);
        return ok("ResponseScalar", scalar);
    }

    /** BUSINESSPLAN, EMPRESA, IDPRIMARYUSER, IdBusinessUser: the patient's telemed user token. */
    static Exchange.Reply getRegisterToken(State s, Exchange ex) {
        State.BusinessUser u = patient(s, ex.params());
        return u == null ? fail(404, "Usuario inexistente") : ok("ResponseScalar", of(s.registerToken(u.id)));
    }

    /** The patient of a turn call: IdBusinessUser, who must be IDPRIMARYUSER or one of IDPRIMARYUSER's beneficiaries. */
    private static State.BusinessUser patient(State s, JsonObject p) {
        State.BusinessUser u = user(s, p, "IdBusinessUser");
        int holder = num(p, "IDPRIMARYUSER", 0);
        return u == null || (u.id != holder && u.primaryUser != holder) ? null : u;
    }

    /** EMPRESA, BUSINESSPLAN, ...: the business's waiting lines for the plan. */
    static Exchange.Reply getWaitingLines(State s, Exchange ex) {
        JsonObject p = ex.params();
        JsonObject b = s.business(str(p, "EMPRESA"));
        JsonObject plan = s.plan(str(p, "EMPRESA"), str(p, "BUSINESSPLAN"));
        if (b == null || plan == null) return fail(404, "Empresa o plan inexistente");
        JsonArray list = new JsonArray();
        JsonElement lines = get(b, "waitingLines");
        for (JsonElement l : lines == null ? new JsonArray() : lines.getAsJsonArray()) {
            JsonObject o = l.getAsJsonObject().deepCopy();
            o.addProperty("Business", str(b, "name"));
            o.addProperty("BusinessCode", str(b, "code"));
            o.addProperty("BusinessPlan", str(plan, "Name"));
            o.addProperty("BusinessPlanCode", str(plan, "Code"));
            list.add(o);
        }
        return ok("ResponseList", list);
    }

    /** BUSINESSPLAN, EMPRESA, IDPRIMARYUSER, IdBusinessUser, IdWaitingLine, ...: ResponseScalar, the turn token. */
    static Exchange.Reply requestTurn(State s, Exchange ex) {
        JsonObject p = ex.params();
        State.BusinessUser u = patient(s, p);
        if (u == null) return fail(404, "Usuario inexistente");
        int line = num(p, "IdWaitingLine", 0);
        boolean open = false;
        JsonElement lines = get(s.business(u.business), "waitingLines");
        for (JsonElement l : lines == null ? new JsonArray() : lines.getAsJsonArray()) {
            if (num(l.getAsJsonObject(), "IdWaitingLine", -1) == line && Exchange.bool(l.getAsJsonObject(), "IsActive")) open = true;
        }
        if (!open) return fail(409, "La fila no está disponible");
        State.BusinessTurn t = s.requestBusinessTurn(u, line);
        return t == null ? fail(403, "Cupo de consultas agotado") : ok("ResponseScalar", of(t.token));
    }

    /** FilterTelemedUser {TelemedUserToken, BusinessUserId}: the user's turns as case headers. */
    static Exchange.Reply getTurnHistory(State s, Exchange ex) {
        JsonObject f = obj(ex.params(), "FilterTelemedUser");
        State.BusinessUser u = s.businessUserByToken(str(f, "TelemedUserToken"));
        if (u == null || !String.valueOf(u.id).equals(str(f, "BusinessUserId"))) return fail(404, "Usuario inexistente");
        JsonArray list = new JsonArray();
        for (State.BusinessTurn t : s.businessTurnsOf(u.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("TurnId", t.id);
            o.addProperty("TurnDate", t.date);
            o.addProperty("Symptom", t.symptom);
            list.add(o);
        }
        return ok("ResponseList", list);
    }

    /** FilterTurn {Id}: the turn with its doctor, details and documents. */
    static Exchange.Reply getTurnDetail(State s, Exchange ex) {
        State.BusinessTurn t = s.businessTurn(num(obj(ex.params(), "FilterTurn"), "Id", 0));
        if (t == null) return fail(404, "Turno inexistente");
        JsonObject o = new JsonObject();
        o.addProperty("TurnId", t.id);
        o.addProperty("TurnDate", t.date);
        JsonObject doctor = t.doctor;
        if (doctor == null) {
            doctor = new JsonObject();
            doctor.add("Details", new JsonArray());
        }
        o.add("Doctor", doctor);
        o.add("Details", t.details);
        o.add("Documents", t.documents);
        return ok("ResponseEntity", o);
    }

    // ---------------------------------------------------------------- TelemedApi (telemed host)

    /** FilterTelemedUser {TelemedUserToken}: the token of the user's turn still open, else no scalar. */
    static Exchange.Reply getCurrentTurn(State s, Exchange ex) {
        State.BusinessUser u = s.businessUserByToken(telemedToken(ex));
        State.BusinessTurn t = u == null ? null : s.currentBusinessTurn(u);
        return ok("ResponseScalar", of(t == null ? null : t.token));
    }

    private static String telemedToken(Exchange ex) {
        return str(obj(ex.params(), "FilterTelemedUser"), "TelemedUserToken");
    }
}

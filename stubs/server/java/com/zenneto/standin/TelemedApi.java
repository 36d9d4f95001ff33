/*
 * Stand-in server (see StandInServer): the telemed API (TelemedApi.TelemedApiInterface) with its
 * video-session paths (Tokbox), the telemed business paths the turn's own screens call (waiting
 * lines, pre-visit questions, cancellation reasons), and the MyAC paths of the turn requested from
 * a WhatsApp link (the link's customer, the voucher check, the telemed user, the turn). The work
 * is done on State's telemed turns (see there for the states a turn moves through). A file uploaded
 * in the call's chat is kept and served back at the Url handed out (GET Files).
 *
 * Replies carry the backend's envelope, {"StatusCode", "Message"} plus "ResponseEntity",
 * "ResponseList" or "ResponseScalar", with HTTP 200 also for the errors the app reads from the body.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.MyAcApi.fail;
import static com.zenneto.standin.MyAcApi.ok;
import static com.zenneto.standin.StandInServer.Api.MYAC;
import static com.zenneto.standin.StandInServer.Api.TELEMED;
import static com.zenneto.standin.StandInServer.Api.TELEMED_BUSINESS;

final class TelemedApi {

    private TelemedApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(TELEMED, "Api/Turn/CheckStatusMobile", TelemedApi::checkStatus);
        r.post(TELEMED, "Api/TurnRequest/GetCurrentRequesterTurnTokenMobile", TelemedApi::currentTurn);
        r.post(TELEMED, "Api/TurnRequest/ConfirmSessionStartedMobile", TelemedApi::confirmSessionStarted);
        r.post(TELEMED, "Api/TurnRequest/AbandonMobile", TelemedApi::abandon);
        r.post(TELEMED, "Api/TurnRequest/FinishMobile", TelemedApi::finish);
        r.post(TELEMED, "Api/TurnRequest/SaveRatingServiceMobile", TelemedApi::rate);
        r.post(TELEMED, "Api/TurnAttendance/PatientResponseQuestion", TelemedApi::answerQuestion);
        r.post(TELEMED, "Api/TurnAttendance/PatientTurnCancelationReason", TelemedApi::cancelationReason);
        r.post(TELEMED, "Api/Tokbox/GetTokboxConnectionMobile", TelemedApi::videoSession);
        r.post(TELEMED, "Api/User/GetMobile", TelemedApi::doctor);
        r.post(TELEMED, "Api/TurnRequest/UploadFileMobile", TelemedApi::uploadFile);
        r.get(TELEMED, "Files", TelemedApi::uploadedFile);
        r.post(TELEMED_BUSINESS, "api/Turn/GetWaitingLinesForTurn", TelemedApi::waitingLines);
        r.post(TELEMED_BUSINESS, "api/Turn/LoadQuestions", TelemedApi::questions);
        r.post(TELEMED_BUSINESS, "api/Turn/LoadReasonsCancelation", TelemedApi::reasons);
        r.post(MYAC, "Api/TelemedTurnRequest/DerivationTurn", TelemedApi::derivationTurn);
        r.post(MYAC, "api/Coverage/GetValidCoverage", TelemedApi::validCoverage);
        r.post(MYAC, "Api/TelemedUser/GetCustomerRegisterToken", TelemedApi::customerRegisterToken);
        r.post(MYAC, "Api/TelemedTurnRequest/Request", TelemedApi::requestTurn);
    }

    /** The status a turn shows the app (WaitingRoomQueue.TurnStatusCode). */
    private static String wireStatus(State.Turn t) {
        switch (t.status) {
            case WAITING: return "Waiting";
            case DOCTOR_ASSIGNED:
            case SESSION_ISSUED: return "TakenByMedicalSpecialist";
            case STARTED: return "InCall";
            case ABANDONED: return "Abandoned";
            default: return "Completed";
        }
    }

    // ---------------------------------------------------------------- the waiting room

    /** RequesterTurnToken: one poll; the place in the queue falls by one each time. */
    static Exchange.Reply checkStatus(State s, Exchange ex) {
        State.Turn t;
        JsonObject e = new JsonObject();
        synchronized (s) {
            t = s.pollTurn(str(ex.params(), "RequesterTurnToken"));
            if (t == null) return fail(404, "Turno inexistente");
            e.addProperty("TurnStatusCode", wireStatus(t));
            e.addProperty("QtyPatientsBefore", t.position);
            e.addProperty("ElapsedPercentual", t.startPosition == 0 ? 100 : 100 * (t.startPosition - t.position) / t.startPosition);
            e.addProperty("TakenByMedicalSpecialist", t.doctor != null);
            e.addProperty("SuggestedSecondsToRetry", s.secondsToRetry);
        }
        return ok("ResponseEntity", e);
    }

    /** FilterTelemedUser.TelemedUserToken: the token of the user's live turn, or none. */
    static Exchange.Reply currentTurn(State s, Exchange ex) {
        String user = str(obj(ex.params(), "FilterTelemedUser"), "TelemedUserToken");
        if (s.telemedUser(user) == null) return fail(404, "Usuario de telemedicina inexistente");
        State.Turn t = s.liveTurnOf(user);
        return ok("ResponseScalar", of(t == null ? null : t.token));
    }

    /** FilterTelemedUser.TurnToken: the doctor who took the turn; empty while no one has. */
    static Exchange.Reply doctor(State s, Exchange ex) {
        State.Turn t = s.turn(str(obj(ex.params(), "FilterTelemedUser"), "TurnToken"));
        if (t == null) return fail(404, "Turno inexistente");
        JsonObject d = t.doctor == null ? new JsonObject() : t.doctor;
        JsonObject info = new JsonObject();
        info.addProperty("Id", num(d, "Id", 0));
        for (String k : new String[]{"Name", "LastName", "DocumentTypeCode", "DocumentNumber", "Email"}) {
            info.addProperty(k, str(d, k) == null ? "" : str(d, k));
        }
        JsonObject image = new JsonObject();
        image.addProperty("Url", str(d, "ImageUrl") == null ? "" : str(d, "ImageUrl"));
        JsonObject e = new JsonObject();
        e.add("UserInfo", info);
        e.add("Image", image);
        return ok("ResponseEntity", e);
    }

    /** RequesterTurnToken: the video session (IdSession, Token, ApiKey) once a doctor took the turn; 1019 while waiting. */
    static Exchange.Reply videoSession(State s, Exchange ex) {
        String token = str(ex.params(), "RequesterTurnToken");
        State.Turn t = s.turn(token);
        if (t == null) return fail(404, "Turno inexistente");
        synchronized (s) {
            if (!t.isLive()) return fail(410, wireStatus(t));
            if (s.issueSession(token) == null) return fail(1019, "El turno no fue tomado");
            JsonObject e = new JsonObject();
            e.addProperty("IdSession", t.sessionId);
            e.addProperty("Token", t.sessionToken);
            e.addProperty("ApiKey", s.videoApiKey());
            return ok("ResponseEntity", e);
        }
    }

    static Exchange.Reply confirmSessionStarted(State s, Exchange ex) {
        return s.startSession(str(ex.params(), "RequesterTurnToken")) ? ok("ResponseScalar", of("OK")) : fail(409, "La sesión no fue emitida");
    }

    static Exchange.Reply finish(State s, Exchange ex) {
        return s.finishTurn(str(ex.params(), "RequesterTurnToken")) ? ok("ResponseScalar", of("OK")) : fail(409, "El turno no tuvo sesión");
    }

    /** Leaving the queue, or rejecting the call. */
    static Exchange.Reply abandon(State s, Exchange ex) {
        return s.abandonTurn(str(ex.params(), "RequesterTurnToken")) ? ok("ResponseScalar", of("OK")) : fail(409, "El turno ya terminó");
    }

    /** FilterTurn.RequesterUserToken, CancelationReason {ReasonCode, Response}: why the queue was left. */
    static Exchange.Reply cancelationReason(State s, Exchange ex) {
        JsonObject p = ex.params(), reason = obj(p, "CancelationReason");
        boolean saved = s.setAbandonReason(str(obj(p, "FilterTurn"), "RequesterUserToken"), str(reason, "ReasonCode"), str(reason, "Response"));
        return saved ? ok("ResponseScalar", of("OK")) : fail(409, "Motivo o turno inválido");
    }

    /** FilterTurn.RequesterUserToken, Question {Code, Response}. */
    static Exchange.Reply answerQuestion(State s, Exchange ex) {
        JsonObject p = ex.params(), q = obj(p, "Question");
        boolean saved = s.answerQuestion(str(obj(p, "FilterTurn"), "RequesterUserToken"), str(q, "Code"), str(q, "Response"));
        return saved ? ok("ResponseScalar", of("OK")) : fail(409, "Pregunta o turno inválido");
    }

    /** RequesterToken, Rating (1 to 5), Description. */
    static Exchange.Reply rate(State s, Exchange ex) {
        JsonObject p = ex.params();
        boolean saved = s.rateTurn(str(p, "RequesterToken"), num(p, "Rating", 0), str(p, "Description"));
        return saved ? ok("ResponseScalar", of("OK")) : fail(409, "No se puede calificar este turno");
    }

    /** RequesterTurnToken, DocumentUploadData {Name, Extension, FileData (base64)}: the file's address. */
    static Exchange.Reply uploadFile(State s, Exchange ex) {
        JsonObject p = ex.params(), d = obj(p, "DocumentUploadData");
        JsonObject f = s.uploadFile(str(p, "RequesterTurnToken"), str(d, "Name"), str(d, "Extension"), str(d, "FileData"),
                StandInServer.host(TELEMED));
        return f == null ? fail(400, "Archivo o turno inválido") : ok("ResponseScalar", f.get("Url"));
    }

    /** GET Files?turn=TOKEN&file=1.jpg: an uploaded file as it was sent, at the Url uploadFile gave. */
    static Exchange.Reply uploadedFile(State s, Exchange ex) {
        String file = ex.query.get("file");
        byte[] bytes = s.uploadedFile(ex.query.get("turn"), file);
        if (bytes == null) return Exchange.Reply.json(404, Exchange.status(404, "Archivo inexistente"));
        String type = java.net.URLConnection.guessContentTypeFromName(file);
        return Exchange.Reply.bytes(200, type == null ? "application/octet-stream" : type, bytes);
    }

    // ---------------------------------------------------------------- business paths of the turn

    /** The lines of the plan sent (BUSINESSPLAN), as a plain list. */
    static Exchange.Reply waitingLines(State s, Exchange ex) {
        JsonArray list = new JsonArray();
        for (JsonObject l : s.waitingLines(str(ex.params(), "BUSINESSPLAN"))) list.add(l);
        return ok("ResponseList", list);
    }

    /** RequesterUserToken (the turn's token): the pre-visit questions, with the answers given. */
    static Exchange.Reply questions(State s, Exchange ex) {
        JsonArray list = s.questionsOf(str(ex.params(), "RequesterUserToken"));
        return list == null ? fail(404, "Turno inexistente") : ok("ResponseList", list);
    }

    static Exchange.Reply reasons(State s, Exchange ex) {
        return ok("ResponseList", s.cancelationReasons());
    }

    // ---------------------------------------------------------------- MyAC: the turn from a WhatsApp link

    /** IdCustomer: the customer the link names, their telemed user, and their live turn if any. */
    static Exchange.Reply derivationTurn(State s, Exchange ex) {
        State.Customer c = s.customer(num(ex.params(), "IdCustomer", 0));
        JsonObject e = new JsonObject();
        if (c != null) {
            String user = s.telemedUserToken("customer", c.id);
            State.Turn live = s.liveTurnOf(user);
            e.add("TurnToken", of(live == null ? null : live.token));
            e.addProperty("TelemedUserToken", user);
            JsonObject info = new JsonObject();
            info.addProperty("FullName", c.name + " " + c.surname);
            info.add("Name", of(c.name));
            info.add("Surname", of(c.surname));
            info.add("SocialName", of(c.hasSocialName ? c.socialName : null));
            info.add("SocialSurname", of(c.hasSocialName ? c.socialSurname : null));
            info.add("ImageURL", of(c.imageUrl));
            e.add("CustomerInfo", info);
        }
        e.addProperty("CurrentUICulture", ex.culture());
        return ok("ResponseEntity", e);
    }

    /** IdCustomer: the coverage valid today, only when it gives telemedicine; else no entity. */
    static Exchange.Reply validCoverage(State s, Exchange ex) {
        State.Customer c = s.customer(num(ex.params(), "IdCustomer", 0));
        State.Voucher v = c == null ? null : s.coverageOf(c);
        boolean today = v != null && !State.time(v.validFrom).isAfter(State.now()) && !State.time(v.validTo).isBefore(State.now());
        if (!today || !s.isTelemedVoucher(v)) return fail(404, "Sin cobertura de telemedicina vigente");
        JsonObject o = new JsonObject();
        o.add("BusinessName", of(v.businessName));
        o.addProperty("BusinessCountryCode", v.businessCountryCode);
        o.add("ProductCode", of(v.productCode));
        o.add("MembershipVoucherCode", of(v.code));
        o.add("ValidFrom", of(v.validFrom));
        o.add("ValidTo", of(v.validTo));
        o.addProperty("IsValidToday", true);
        o.add("Name", of(c.name));
        o.add("Surname", of(c.surname));
        o.addProperty("CurrentUICulture", ex.culture());
        return ok("ResponseEntity", o);
    }

    /** IdCustomer: the customer's telemed user token. */
    static Exchange.Reply customerRegisterToken(State s, Exchange ex) {
        State.Customer c = s.customer(num(ex.params(), "IdCustomer", 0));
        return c == null ? fail(404, "Cliente inexistente") : ok("ResponseScalar", of(s.telemedUserToken("customer", c.id)));
    }

    /** IdCustomer, IdWaitingLine, RequesterTokenPush, ...: a turn for a customer with telemedicine cover. */
    static Exchange.Reply requestTurn(State s, Exchange ex) {
        JsonObject p = ex.params();
        State.Customer c = s.customer(num(p, "IdCustomer", 0));
        if (c == null || !s.isTelemedVoucher(s.coverageOf(c))) return fail(403, "Sin cobertura de telemedicina");
        State.Turn t = s.requestTurn(s.telemedUserToken("customer", c.id), num(p, "IdWaitingLine", 0),
                str(p, "RequesterTokenPush"), str(obj(p, "SourceData"), "SourceName"), p);
        return t == null ? fail(409, "Línea de espera no disponible") : ok("ResponseScalar", of(t.token));
    }
}

/*
 * Stand-in server (see StandInServer): the assistance paths of the MyAC API (the GEMS paths of
 * GEMSClientInterface, and the Case paths the assistance screens
 * call), working on State's assistance block: symptoms, what prevalidation offers each customer,
 * companions, cases with what was sent and the documents uploaded to them.
 *
 * Prevalidation offers self-service only to a customer whose cover is in force today and who sent
 * a location; a case is refused (403) when the cover is not in force, and (400) without a phone.
 * A created case gets the next number ("ZN-<id>") and is then found by GetCase and listed among the
 * customer's cases and open cases, beside the history's cases (State's "historyCases").
 *
 * GetCase is RefundApi's, which hands a case it does not hold on to getCase here; the companion list,
 * the coverage info and the assistance call's link are AccountApi's, the telemedicine turn paths
 * TelemedApi's.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.LocalDateTime;
import java.util.Base64;

import static com.zenneto.standin.Exchange.get;
import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.MyAcApi.authed;
import static com.zenneto.standin.MyAcApi.fail;
import static com.zenneto.standin.MyAcApi.ok;
import static com.zenneto.standin.StandInServer.Api.MYAC;

final class AssistApi {

    private AssistApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(MYAC, "api/Gems/GetSymptoms", authed(AssistApi::getSymptoms));
        r.post(MYAC, "api/Gems/PrevalidateCase", authed(AssistApi::prevalidateCase));
        r.post(MYAC, "api/Gems/CreateCase", authed((s, ex, session) -> createCase(s, ex, session, 3)));
        r.post(MYAC, "api/Gems/CreateLuggageClaim", authed((s, ex, session) -> createCase(s, ex, session, 41)));
        r.post(MYAC, "api/Gems/CreateOtherAssistance", authed((s, ex, session) -> createCase(s, ex, session, 42)));
        r.post(MYAC, "api/GemsServices/CaseDocumentUpload", authed(AssistApi::caseDocumentUpload));
        r.post(MYAC, "Api/Case/GetCaseCategoryMask", authed(AssistApi::getCaseCategoryMask));
        r.post(MYAC, "api/Case/GetCasesOpen", authed(AssistApi::getCasesOpen));
        r.post(MYAC, "Api/Case/GetCustomerAndDependentCasesByType", authed(AssistApi::getCasesByType));
    }

    /** The session's customer or one of their companions; null for anyone else. */
    static State.Customer traveller(State s, State.Session session, int id) {
        if (id == 0 || id == session.customer) return s.customer(session.customer);
        for (State.Dependent d : s.dependentsOf(session.customer)) if (d.customer == id) return s.customer(id);
        return null;
    }

    private static boolean inForce(State.Voucher v) {
        if (v == null) return false;
        LocalDateTime now = State.now();
        return !State.time(v.validFrom).isAfter(now) && !State.time(v.validTo).isBefore(now);
    }

    // ---------------------------------------------------------------- GEMS

    static Exchange.Reply getSymptoms(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (JsonObject o : s.symptoms) list.add(o.deepCopy());
        }
        return ok("ResponseList", list);
    }

    /** {IdCustomer, Latitude, Longitude}: one item per opening source, as the app's ItemPrevalidacion. */
    static Exchange.Reply prevalidateCase(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        State.Customer c = traveller(s, session, num(p, "IdCustomer", 0));
        if (c == null) return fail(403, "El pasajero no es del grupo del cliente");
        State.Voucher v = s.coverageOf(c);
        boolean valid = inForce(v);
        JsonElement lat = get(p, "Latitude"), lng = get(p, "Longitude");
        boolean located = lat != null && !lat.isJsonNull() && lat.getAsDouble() != 0 && lng != null && !lng.isJsonNull() && lng.getAsDouble() != 0;
        State.AssistOffer o = s.offerOf(c.id);
        JsonArray list = new JsonArray();
        int code = !valid ? 1001 : !located ? 1002 : 200;
        list.add(item("Mobile App", valid && located && o.selfService, code, valid ? v.id : null, ex));
        list.add(item("ACTelemed", valid && o.telemedAC && !o.consumedOnDemand, o.consumedOnDemand ? 1007 : valid ? 200 : 1001, null, ex));
        list.add(item("Telemedicina", valid && o.doc24, valid ? 200 : 1001, null, ex));
        return ok("ResponseList", list);
    }

    private static JsonObject item(String source, boolean offered, int code, Integer tempId, Exchange ex) {
        JsonObject o = new JsonObject();
        o.addProperty("OpeningSourceName", source);
        o.addProperty("Reponse", offered);
        o.addProperty("ResponseCode", code);
        o.addProperty("ResponseDescription", code == 200 ? "OK" : code == 1001 ? "Sin cobertura vigente"
                : code == 1002 ? "Sin ubicación" : "Servicio ya utilizado");
        o.addProperty("CurrentUICulture", ex.culture());
        o.addProperty("MembershipTempId", tempId);
        return o;
    }

    /** {ExpressCase: {...}}: the medical/express (3), baggage (41) or other (42) case. */
    static Exchange.Reply createCase(State s, Exchange ex, State.Session session, int type) {
        JsonObject sent = obj(ex.params(), "ExpressCase");
        if (sent == null) return fail(400, "Faltan los datos del caso");
        int id = num(sent, "IdCustomer", 0);
        State.Customer c = traveller(s, session, id != 0 ? id : num(sent, "PaxIDClienteUnico", 0));
        if (c == null) return fail(403, "El pasajero no es del grupo del cliente");
        if (!inForce(s.coverageOf(c))) return fail(403, "La cobertura no está vigente");
        String phone = str(sent, "CurrentPrimaryPhone");
        if (phone == null || phone.isBlank()) return fail(400, "Falta el teléfono de contacto");
        String issue = str(sent, "ReportedIssue");
        State.AssistCase k = s.openCase(c.id, type, issue, sent);
        synchronized (s) {
            k.phone = phone;
            k.email = str(sent, "PaxEmailAddress");
            k.address = str(sent, "FullAddress");
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("AssistanceTypeID", type);
        summary.addProperty("CaseID", k.alphaId);
        summary.addProperty("ID", k.id);
        summary.addProperty("IsNew", true);
        summary.addProperty("OpeningDate", k.openingDate);
        summary.addProperty("OpeningSourceID", 1);
        summary.add("ReportedIssue", of(issue));
        summary.addProperty("CaseIsClosed", false);
        summary.addProperty("CaseStatusID", 1);
        summary.addProperty("CaseStatusName", "Abierto");
        summary.addProperty("PartialContent", false);
        return ok("ResponseEntity", summary);
    }

    /** {CaseID, Documents: [{FileName, File (base64), FileType}]}: which file arrived, by name. */
    static Exchange.Reply caseDocumentUpload(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        State.AssistCase k = s.caseById(num(p, "CaseID", 0));
        if (k == null || traveller(s, session, k.customer) == null) return fail(404, "Caso inexistente");
        JsonObject result = new JsonObject();
        JsonElement docs = get(p, "Documents");
        if (docs != null && docs.isJsonArray()) {
            for (JsonElement e : docs.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String name = str(d, "FileName"), file = str(d, "File");
                boolean arrived = false;
                try {
                    arrived = file != null && Base64.getMimeDecoder().decode(file).length > 0;
                } catch (IllegalArgumentException ignored) {
                    // not base64: the file did not arrive
                }
                if (arrived) {
                    synchronized (s) {
                        k.documents.put(name, file);
                    }
                }
                result.addProperty(name, arrived);
            }
        }
        return ok("ResponseEntity", result);
    }

    /** {CaseAlphaID}: the case as the app's MyCaseGems, for the customer or a companion. */
    static Exchange.Reply getCase(State s, Exchange ex, State.Session session) {
        State.AssistCase k = s.caseByAlpha(str(ex.params(), "CaseAlphaID"));
        State.Customer c = k == null ? null : traveller(s, session, k.customer);
        if (c == null) return fail(404, "Caso inexistente");
        State.Voucher v = s.coverageOf(c);
        JsonObject o = new JsonObject();
        o.addProperty("CaseAlphaID", k.alphaId);
        o.addProperty("CaseID", k.id);
        o.add("CaseOpenOn", of(k.openingDate));
        o.add("CaseReportedIssue", of(k.reportedIssue));
        o.addProperty("CaseStatusID", k.closed ? 2 : 1);
        o.add("CaseStatusName", of(k.closed ? "Cerrado" : "Abierto"));
        o.addProperty("CaseIsClosed", k.closed);
        o.add("MemberFirstName", of(c.name));
        o.add("MemberLastName", of(c.surname));
        o.add("MemberNationalID", of(c.nationalId));
        o.addProperty("MemberNationalCountryCode", c.countryCode);
        o.add("MemberEmailAddress", of(k.email != null ? k.email : c.email));
        o.add("MemberPrimaryPhone", of(k.phone));
        o.add("MemberFullAddress", of(k.address));
        o.add("MemberLocationCountry", of(k.country));
        o.add("MemberLocationCity", of(k.city));
        o.add("MemberDateOfBirth", of(c.birthDate));
        if (v != null) {
            o.add("BusinessName", of(v.businessName));
            o.addProperty("BusinessCountryCode", v.businessCountryCode);
            o.add("MembershipNumber", of(v.code));
            o.add("MembershipValidFrom", of(v.validFrom));
            o.add("MembershipValidTo", of(v.validTo));
        }
        o.addProperty("CurrentUICulture", ex.culture());
        return ok("ResponseEntity", o);
    }

    static Exchange.Reply getCaseCategoryMask(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (JsonObject o : s.caseMasks) list.add(o.deepCopy());
        }
        return ok("ResponseList", list);
    }

    /** {IdCustomer}: how many cases of the customer are open. */
    static Exchange.Reply getCasesOpen(State s, Exchange ex, State.Session session) {
        State.Customer c = traveller(s, session, num(ex.params(), "IdCustomer", 0));
        if (c == null) return fail(403, "El pasajero no es del grupo del cliente");
        int open = 0;
        for (State.AssistCase k : s.casesOf(c.id)) if (!k.closed) open++;
        for (JsonObject h : s.historyCasesOf(c.id)) if (!Exchange.bool(h, "CaseIsClosed")) open++;
        return ok("ResponseScalar", new JsonPrimitive(open));
    }

    // ---------------------------------------------------------------- shared with history

    /** A case as the case lists show it (MyCase). */
    static JsonObject listed(State.AssistCase k, int customer) {
        JsonObject o = new JsonObject();
        o.addProperty("CaseId", k.alphaId);
        o.addProperty("IdCustomer", customer);
        o.add("OpeningDate", of(k.openingDate));
        o.add("Country", of(k.country));
        o.add("City", of(k.city));
        o.addProperty("Status", k.closed ? "Closed" : "Open");
        o.addProperty("AssistanceTypeId", k.type);
        o.add("CaseReportedIssue", of(k.reportedIssue));
        o.addProperty("CaseIsClosed", k.closed);
        return o;
    }

    /** {IdCustomer, IdDependent (0: the customer), TypeCase (0: every type)}: one traveller and their cases. */
    static Exchange.Reply getCasesByType(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        int dependent = num(p, "IdDependent", 0), type = num(p, "TypeCase", 0);
        State.Customer c = traveller(s, session, dependent);
        if (c == null) return fail(403, "El pasajero no es del grupo del cliente");
        JsonArray cases = new JsonArray();
        for (State.AssistCase k : s.casesOf(c.id)) {
            if (type != 0 && k.type != type) continue;
            cases.add(listed(k, c.id));
        }
        // the history's cases of the traveller too, as RefundApi lists them: one set of cases
        synchronized (s) {
            for (JsonObject h : s.historyCasesOf(c.id)) if (type == 0 || num(h, "AssistanceTypeId", 0) == type) cases.add(h.deepCopy());
        }
        JsonObject entity = new JsonObject();
        entity.addProperty("IdCustomer", c.id);
        entity.addProperty("Role", c.id == session.customer ? "Titular" : "Acompañante");
        entity.addProperty("FullName", c.name + " " + c.surname);
        entity.add("Cases", cases);
        return ok("ResponseEntity", entity);
    }
}

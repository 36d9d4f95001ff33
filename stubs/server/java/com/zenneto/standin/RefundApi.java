/*
 * Stand-in server (see StandInServer): the MyAC API's history and reimbursement paths
 * (MyACApiInterface's Case, IAC, DraftRefund and RatingService paths, and the GEMS case detail),
 * one handler per path, on State's "cases and reimbursements" block.
 *
 * A customer sees the cases and reimbursements of the members of their travel group. A sent
 * reimbursement is stored with its expenses, documents and bank data; drafts are saved, listed,
 * loaded and deleted; an added expense joins its reimbursement; updated documents or bank data
 * replace the old ones and end the backend's request for them. ValidateBankAccount checks bank
 * data by the rule on its digits (State.validBankAccount); the app may send refused data all the
 * same, as the user can choose to. Receipt reading is a plain stand-in: it reads the
 * amount, the date and the provider from a text receipt ("Total: 1234,50", "Fecha: 02-12-2026",
 * "Proveedor: ..."); there is no image recognition.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.zenneto.standin.Exchange.get;
import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.MyAcApi.authed;
import static com.zenneto.standin.MyAcApi.fail;
import static com.zenneto.standin.MyAcApi.ok;
import static com.zenneto.standin.StandInServer.Api.MYAC;

final class RefundApi {

    private RefundApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(MYAC, "Api/Case/GetCustomerAndDependentsCases", authed(RefundApi::getAllCases));
        r.post(MYAC, "api/Gems/GetCase", authed(RefundApi::getCase));
        r.post(MYAC, "Api/IAC/GetCustomerAndDependentsReimbursements", authed(RefundApi::getAllReimbursements));
        r.post(MYAC, "api/IAC/GetReimbursementDetail", authed(RefundApi::getReimbursementDetail));
        r.post(MYAC, "Api/IAC/GetDocumentsToUpdate", authed(RefundApi::getDocumentsToUpdate));
        r.post(MYAC, "Api/IAC/GetPaymentInfoToUpdate", authed(RefundApi::getPaymentInfoToUpdate));
        r.post(MYAC, "api/IAC/ReimbursmentAddSpending", authed(RefundApi::addSpending));
        r.post(MYAC, "/Api/DraftRefund/ExtractDataRecipe", authed(RefundApi::extractDataRecipe));
        r.post(MYAC, "Api/IAC/SetUpdatedDocuments", authed(RefundApi::setUpdatedDocuments));
        r.post(MYAC, "Api/IAC/SetUpdatedPaymentInfo", authed(RefundApi::setUpdatedPaymentInfo));
        r.post(MYAC, "api/IAC/ValidateBankAccount", authed(RefundApi::validateBankAccount));
        r.post(MYAC, "Api/IAC/GetReimbursementsTypesByUser", authed(RefundApi::getReimbursementTypes));
        r.post(MYAC, "Api/IAC/GetNewReimbursementRequirements", authed(RefundApi::getRequirements));
        r.post(MYAC, "Api/IAC/CreateNewReimbursment", authed(RefundApi::createReimbursement));
        r.post(MYAC, "Api/RatingService/RateReimbursement", authed(RefundApi::rateReimbursement));
        r.post(MYAC, "/Api/DraftRefund/ListDraftRefunds", authed(RefundApi::listDrafts));
        r.post(MYAC, "/Api/DraftRefund/GetDraftRefund", authed(RefundApi::getDraft));
        r.post(MYAC, "/Api/DraftRefund/Save", authed(RefundApi::saveDraft));
        r.post(MYAC, "/Api/DraftRefund/Delete", authed(RefundApi::deleteDraft));
    }

    /** The member's header as the grouped lists give it. */
    private static JsonObject memberGroup(State.HistoryMember m) {
        JsonObject o = new JsonObject();
        o.addProperty("IdCustomer", m.id);
        o.add("Role", of(m.role));
        o.add("FullName", of(m.fullName));
        o.add("FullSocialName", of(m.fullSocialName));
        return o;
    }

    // ---------------------------------------------------------------- cases

    /** The cases of each member of the customer's group (BuscarTodosLosCasosResponse). */
    static Exchange.Reply getAllCases(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (State.HistoryMember m : s.groupOf(session.customer)) {
                JsonObject group = memberGroup(m);
                JsonArray cases = new JsonArray();
                for (JsonObject c : s.historyCasesOf(m.id)) cases.add(c.deepCopy());
                // the cases opened through the assistance requests (AssistApi) join the member's list
                for (State.AssistCase k : s.casesOf(m.id)) cases.add(AssistApi.listed(k, m.id));
                group.add("Cases", cases);
                list.add(group);
            }
        }
        return ok("ResponseList", list);
    }

    /** One case of the group as GEMS details it (MyCaseGems), by CaseAlphaID. */
    static Exchange.Reply getCase(State s, Exchange ex, State.Session session) {
        JsonObject c = s.historyCase(session.customer, str(ex.params(), "CaseAlphaID"));
        if (c == null) return AssistApi.getCase(s, ex, session);
        State.HistoryMember m = s.memberOf(session.customer, num(c, "IdCustomer", 0));
        JsonObject o = new JsonObject();
        o.add("CaseAlphaID", c.get("CaseId"));
        o.add("CaseOpenOn", get(c, "OpeningDate"));
        o.add("CaseReportedIssue", get(c, "CaseReportedIssue"));
        o.add("CaseStatusName", get(c, "Status"));
        o.addProperty("CaseIsClosed", Exchange.bool(c, "CaseIsClosed"));
        o.addProperty("CaseOpeningSourceID", num(c, "CaseOpeningSourceID", 0));
        o.add("MemberFirstName", get(c, "MemberFirstName"));
        o.add("MemberLastName", get(c, "MemberLastName"));
        o.add("MemberNationalID", of(m == null ? null : m.nationalId));
        o.add("MemberLocationCity", get(c, "City"));
        o.add("MemberLocationCountry", get(c, "Country"));
        o.addProperty("ShowWhatsapp", Exchange.bool(c, "ShowWhatsapp"));
        o.add("WhatsappPhoneNumber", of(str(c, "WhatsappPhoneNumber") == null ? "" : str(c, "WhatsappPhoneNumber")));
        o.addProperty("ShowChat", Exchange.bool(c, "ShowChat"));
        return ok("ResponseEntity", o);
    }

    // ---------------------------------------------------------------- reimbursements

    private static JsonObject listed(State.Reimbursement r) {
        JsonObject o = new JsonObject();
        o.add("CaseId", of(r.caseId));
        o.addProperty("TypeId", r.typeId);
        o.add("TypeDescription", of(r.typeDescription));
        o.add("CountryName", of(r.countryName));
        o.add("StatusDescription", of(r.statusDescription));
        o.addProperty("StatusID", r.statusId);
        o.add("OpeningDate", of(r.openingDate));
        o.addProperty("BenefitId", r.benefitId);
        o.addProperty("IsClosed", r.closed);
        return o;
    }

    /** The reimbursements of each member of the customer's group (LeerLosReintegrosResponse). */
    static Exchange.Reply getAllReimbursements(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (State.HistoryMember m : s.groupOf(session.customer)) {
                JsonObject group = memberGroup(m);
                JsonArray items = new JsonArray();
                for (State.Reimbursement r : s.reimbursementsOf(m.id)) items.add(listed(r));
                group.add("Reimbursements", items);
                list.add(group);
            }
        }
        return ok("ResponseList", list);
    }

    /** The reimbursement's expenses and what an added expense may use (LeerReintegroDetailInfo). */
    static Exchange.Reply getReimbursementDetail(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "reimbursementId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            JsonObject requirements = s.requirementsOf(r.typeId);
            JsonObject detail = new JsonObject();
            detail.addProperty("Id", r.benefitId);
            detail.add("RegistrationDate", of(r.openingDate));
            detail.add("Concepts", r.concepts.deepCopy());
            JsonObject config = new JsonObject();
            config.add("SpendingConcepts", requirements == null ? new JsonArray() : get(requirements, "SpendingConcepts").deepCopy());
            config.add("Currencies", requirements == null ? new JsonArray() : get(requirements, "Currencies").deepCopy());
            config.addProperty("IA_AnalizeRecipe", requirements != null && Exchange.bool(requirements, "IA_AnalizeRecipe"));
            JsonObject o = new JsonObject();
            o.addProperty("EnabledAddExpenses", !r.closed);
            o.add("Reimbursement", detail);
            o.add("NewReimbursementConfig", config);
            return ok("ResponseEntity", o);
        }
    }

    /** The head both update answers share. */
    private static JsonObject updateHead(State s, State.Reimbursement r) {
        State.HistoryMember m = s.memberOf(r.customer, r.customer);
        State.Customer c = s.customer(r.customer);
        JsonObject o = new JsonObject();
        o.addProperty("ReimbursementId", r.benefitId);
        o.add("ReimbursementDate", of(r.openingDate));
        o.add("ReimbursementStatus", of(r.statusDescription));
        o.add("ReimbursementType", of(r.typeDescription));
        o.add("ReimbursementCountry", of(r.countryName));
        o.add("PaxFirstName", of(c != null ? c.name : m == null ? null : m.fullName));
        o.add("PaxLastName", of(c != null ? c.surname : ""));
        o.addProperty("PaxCountryCode", c != null ? c.countryCode : m == null ? 0 : m.countryCode);
        return o;
    }

    /** The documents the backend asks for (UpdateDocuments); none: an empty list. */
    static Exchange.Reply getDocumentsToUpdate(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "ReimbursementId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            JsonObject o = updateHead(s, r);
            o.add("ReimbursementDocs", r.documentsToUpdate.deepCopy());
            return ok("ResponseEntity", o);
        }
    }

    /** The bank fields the backend asks for (UpdateBankAccount); none: an empty list. */
    static Exchange.Reply getPaymentInfoToUpdate(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "ReimbursementId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            JsonObject o = updateHead(s, r);
            JsonObject payment = new JsonObject();
            payment.addProperty("Id", r.paymentInfoId);
            payment.add("PaymentInfo", r.paymentToUpdate.deepCopy());
            o.add("ReimbursementPayment", payment);
            return ok("ResponseEntity", o);
        }
    }

    /** {reimbursementId, spending: SpendingBody}: the expense joins an open reimbursement. */
    static Exchange.Reply addSpending(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "reimbursementId", 0));
            JsonObject spending = obj(ex.params(), "spending");
            if (r == null) return fail(404, "Reintegro inexistente");
            if (r.closed) return fail(400, "El reintegro está cerrado");
            if (spending == null || num(spending, "IdConcept", 0) == 0 || get(spending, "Import") == null
                    || get(spending, "Import").getAsDouble() <= 0) return fail(400, "Faltan datos del gasto");
            s.addSpending(r, spending);
            return ok(null, null);
        }
    }

    private static final Pattern AMOUNT = Pattern.compile("(?i)(?:total|importe|monto)\\D{0,20}?(\\d+(?:[.,]\\d{1,2})?)");
    private static final Pattern DATE = Pattern.compile("(\\d{1,2})[-/](\\d{1,2})[-/](\\d{4})|(\\d{4})-(\\d{2})-(\\d{2})");
    private static final Pattern PROVIDER = Pattern.compile("(?im)^\\s*(?:proveedor|prestador|emisor)\\s*:\\s*(.+?)\\s*$");

    /** FileContent (Base64 of a text receipt): the amount, date and provider it reads; unreadable: HTTP 422. */
    static Exchange.Reply extractDataRecipe(State s, Exchange ex, State.Session session) {
        String content = str(ex.params(), "FileContent");
        String text;
        try {
            text = new String(Base64.getMimeDecoder().decode(content == null ? "" : content.substring(content.indexOf(',') + 1)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = "";
        }
        Matcher amount = AMOUNT.matcher(text);
        if (!amount.find()) return Exchange.Reply.json(422, Exchange.status(422, "No se pudo leer el comprobante"));
        String date = "";
        Matcher d = DATE.matcher(text);
        if (d.find()) {
            date = d.group(1) != null ? String.format("%02d-%02d-%s", Integer.parseInt(d.group(1)), Integer.parseInt(d.group(2)), d.group(3))
                    : d.group(6) + "-" + d.group(5) + "-" + d.group(4);
        }
        Matcher provider = PROVIDER.matcher(text);
        JsonObject o = new JsonObject();
        o.addProperty("IdConcept", 0);
        o.addProperty("IdCurrency", 0);
        o.addProperty("Country", 0);
        o.addProperty("Import", Double.parseDouble(amount.group(1).replace(',', '.')));
        o.addProperty("EventDate", date);
        o.addProperty("Observations", provider.find() ? provider.group(1) : "");
        return Exchange.Reply.json(200, o);
    }

    // ---------------------------------------------------------------- updates

    /** {ReimbursementId, Documents: [{id, name, contentFileBase64}]}: each asked-for document must come, with content. */
    static Exchange.Reply setUpdatedDocuments(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "ReimbursementId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            if (r.documentsToUpdate.size() == 0) return fail(400, "El reintegro no pide documentos");
            JsonElement sent = get(ex.params(), "Documents");
            JsonArray documents = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            for (JsonElement asked : r.documentsToUpdate) {
                boolean found = false;
                for (JsonElement d : documents) {
                    JsonObject doc = d.getAsJsonObject();
                    String b64 = str(doc, "contentFileBase64");
                    if (num(doc, "id", -1) == num(asked.getAsJsonObject(), "Id", -2) && b64 != null && !b64.isBlank()) found = true;
                }
                if (!found) return fail(400, "Falta el documento " + str(asked.getAsJsonObject(), "Description"));
            }
            JsonArray kept = new JsonArray();
            for (JsonElement old : r.documents) {
                boolean replaced = false;
                for (JsonElement d : documents) {
                    if (num(d.getAsJsonObject(), "id", -1) == num(old.getAsJsonObject(), "IdDocumentType", -2)) replaced = true;
                }
                if (!replaced) kept.add(old);
            }
            for (JsonElement d : documents) kept.add(d);
            r.documents = kept;
            r.documentsToUpdate = new JsonArray();
            moveOnIfNothingAsked(r);
            return ok(null, null);
        }
    }

    /** {ReimbursementId, PaymentInfoId, Values: [{Name, Value}]}: the new bank data replaces the old. */
    static Exchange.Reply setUpdatedPaymentInfo(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(ex.params(), "ReimbursementId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            if (r.paymentToUpdate.size() == 0) return fail(400, "El reintegro no pide datos bancarios");
            JsonElement sent = get(ex.params(), "Values");
            JsonArray values = sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray();
            r.paymentInfo = values;
            r.paymentInfoId = num(ex.params(), "PaymentInfoId", r.paymentInfoId);
            r.paymentToUpdate = new JsonArray();
            moveOnIfNothingAsked(r);
            return ok(null, null);
        }
    }

    /** Once nothing is asked for any more, the reimbursement goes back to analysis. */
    private static void moveOnIfNothingAsked(State.Reimbursement r) {
        if (r.documentsToUpdate.size() == 0 && r.paymentToUpdate.size() == 0) {
            r.statusId = 2;
            r.statusDescription = "En análisis";
        }
    }

    /** {Cbu, CuitOrCuil, CountryCode}: IsValid with MsgType OK or ERROR. */
    static Exchange.Reply validateBankAccount(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        boolean valid = s.validBankAccount(str(p, "Cbu"), str(p, "CuitOrCuil"));
        JsonObject o = new JsonObject();
        o.addProperty("IsValid", valid);
        o.addProperty("MsgType", valid ? "OK" : "ERROR");
        return ok("ResponseEntity", o);
    }

    // ---------------------------------------------------------------- new reimbursement

    /** {CountryCode}: the reimbursement types (ReimbursementType). */
    static Exchange.Reply getReimbursementTypes(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            return ok("ResponseList", s.reimbursementTypes.deepCopy());
        }
    }

    /** {NewReimbursementRequirements: {Login, IdReimbursmentType}}: that type's requirements (ReqResponse). */
    static Exchange.Reply getRequirements(State s, Exchange ex, State.Session session) {
        JsonObject request = obj(ex.params(), "NewReimbursementRequirements");
        synchronized (s) {
            JsonObject requirements = s.requirementsOf(num(request, "IdReimbursmentType", 0));
            if (requirements == null) return fail(404, "Tipo de reintegro inexistente");
            return ok("ResponseEntity", requirements.deepCopy());
        }
    }

    /** {DraftRefundGuid, ExpressCase, NewReimbursement}: stores the reimbursement; a draft it came from goes. */
    static Exchange.Reply createReimbursement(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        JsonObject post = obj(p, "NewReimbursement");
        JsonElement spendings = post == null ? null : get(post, "Spendings");
        if (post == null || spendings == null || !spendings.isJsonArray() || spendings.getAsJsonArray().size() == 0) {
            return fail(400, "El reintegro no tiene gastos");
        }
        String guid = str(p, "DraftRefundGuid");
        synchronized (s) {
            State.Reimbursement r = s.createReimbursement(session.customer, post, obj(p, "ExpressCase"));
            if (r == null) return fail(400, "El caso o el tipo de reintegro no son válidos");
            if (guid != null && !guid.isBlank()) s.deleteDraft(session.customer, guid);
            JsonObject o = new JsonObject();
            o.addProperty("BenefitId", r.benefitId);
            o.add("CaseId", of(r.caseId));
            o.add("ErrorType", of(null));
            o.add("DraftRefundGuid", of(guid));
            return ok("ResponseEntity", o);
        }
    }

    /** {RatingService: {BenefitId, CaseId, Rating}}: the rating is kept on the reimbursement. */
    static Exchange.Reply rateReimbursement(State s, Exchange ex, State.Session session) {
        JsonObject rating = obj(ex.params(), "RatingService");
        synchronized (s) {
            State.Reimbursement r = s.reimbursement(session.customer, num(rating, "BenefitId", 0));
            if (r == null) return fail(404, "Reintegro inexistente");
            int value = num(rating, "Rating", 0);
            if (value < 1 || value > 5) return fail(400, "La calificación va de 1 a 5");
            r.rating = value;
            return ok(null, null);
        }
    }

    // ---------------------------------------------------------------- drafts

    private static JsonObject draftItem(State.ReimbursementDraft d) {
        JsonObject o = new JsonObject();
        o.addProperty("DraftRefundGuid", d.guid);
        o.addProperty("IdCustomer", d.customer);
        o.add("SavedInStep", of(d.savedInStep));
        o.add("SavedDate", of(d.savedDate));
        return o;
    }

    /** The customer's drafts, grouped by the member each is for (ListDraftReimbursement); members without drafts are left out. */
    static Exchange.Reply listDrafts(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (State.HistoryMember m : s.groupOf(session.customer)) {
                JsonArray drafts = new JsonArray();
                for (State.ReimbursementDraft d : s.draftsOf(session.customer)) if (d.customer == m.id) drafts.add(draftItem(d));
                if (drafts.size() == 0) continue;
                JsonObject group = memberGroup(m);
                group.add("DraftRefunds", drafts);
                list.add(group);
            }
        }
        return ok("ResponseList", list);
    }

    /** {DraftRefundGuid}: the draft with what was saved (GetDraftReimbursement). */
    static Exchange.Reply getDraft(State s, Exchange ex, State.Session session) {
        synchronized (s) {
            State.ReimbursementDraft d = s.draft(session.customer, str(ex.params(), "DraftRefundGuid"));
            if (d == null) return fail(404, "Borrador inexistente");
            JsonObject o = draftItem(d);
            o.addProperty("IdCustomer", d.owner);
            o.add("ANRCase", of(d.caseAnrJson));
            o.add("NewReimbursementRequestDTO", d.newReimbursement.deepCopy());
            return ok("ResponseEntity", o);
        }
    }

    /** {DraftRefund: {DraftRefundGuid, IdCustomerOwner, SavedInStep, CaseANRJson, NewReimbursement}}. */
    static Exchange.Reply saveDraft(State s, Exchange ex, State.Session session) {
        JsonObject draft = obj(ex.params(), "DraftRefund");
        JsonObject post = obj(draft, "NewReimbursement");
        if (post == null || str(draft, "SavedInStep") == null) return fail(400, "Faltan los datos del borrador");
        State.ReimbursementDraft d = s.saveDraft(session.customer, str(draft, "DraftRefundGuid"), str(draft, "SavedInStep"), str(draft, "CaseANRJson"), post);
        Exchange.Reply reply = ok(null, null);
        ((JsonObject) reply.body).addProperty("DraftRefundGuid", d.guid);
        return reply;
    }

    /** {DraftRefundGuid}: deletes the customer's draft. */
    static Exchange.Reply deleteDraft(State s, Exchange ex, State.Session session) {
        return s.deleteDraft(session.customer, str(ex.params(), "DraftRefundGuid")) ? ok(null, null) : fail(404, "Borrador inexistente");
    }
}

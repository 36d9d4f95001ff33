/*
 * Stand-in server (see StandInServer): the MyAC API's home and account paths (MyACApiInterface),
 * the payment gateway's form pages and the video-session API (GenesysClientInterface). Coverage
 * and its conditions, profile, account unlinking, the travel group (dependents, relationships,
 * memberships, the customer search), e-voucher and Capita mails, dynamic forms (the renewal
 * survey), the wifi-call link, the symptom list and the video session.
 *
 * Same envelope and session check as MyAcApi. The gateway pages are plain HTML: the form posts to
 * Api/Payment/SubmitCheckoutForm; a valid card is stored on the coverage and the browser is sent
 * on to Api/Payment/SubmitCheckoutFormResult, a cancel or a refused card stays on
 * SubmitCheckoutForm (the page markers GatewayPaymentFragment watches).
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zenneto.standin.Exchange.num;
import static com.zenneto.standin.Exchange.obj;
import static com.zenneto.standin.Exchange.of;
import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.MyAcApi.authed;
import static com.zenneto.standin.MyAcApi.fail;
import static com.zenneto.standin.MyAcApi.ok;
import static com.zenneto.standin.StandInServer.Api.MYAC;
import static com.zenneto.standin.StandInServer.Api.VIDEO;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(MYAC, "api/Coverage/GetCoverageInfo", authed(AccountApi::getCoverageInfo));
        r.post(MYAC, "api/Customer/UpdateCustomer", authed(AccountApi::updateCustomer));
        r.post(MYAC, "api/Customer/UnlinkSocial", authed(AccountApi::unlinkSocial));
        r.post(MYAC, "api/Customer/GetCustomerInfo", authed(AccountApi::getCustomerInfo));
        r.post(MYAC, "api/DependentCustomer/GetDependentsByCustomerOwner", authed(AccountApi::getDependents));
        r.post(MYAC, "api/DependentCustomer/Save", authed(AccountApi::saveDependent));
        r.post(MYAC, "api/DependentCustomer/Delete", authed(AccountApi::deleteDependent));
        r.post(MYAC, "api/DependentCustomer/GetRelationships", authed(AccountApi::getRelationships));
        r.post(MYAC, "api/Coverage/ValidateMembership", authed(AccountApi::validateMembership));
        r.post(MYAC, "api/Coverage/SetRelationshipBetweenMembers", authed(AccountApi::setRelationship));
        r.post(MYAC, "api/Email/SendEmailVoucher", authed(AccountApi::sendEmailVoucher));
        r.get(MYAC, "api/CommonCountry/GetDestinations", authed(AccountApi::getDestinations));
        r.post(MYAC, "api/CommonCountry/GetCountryDocumentTypes", authed(AccountApi::getDocumentTypes));
        r.post(MYAC, "api/Email/SendMailCapitas", authed(AccountApi::sendMailCapitas));
        r.post(MYAC, "api/Ecommerce/GetDynamicForm", authed(AccountApi::getDynamicForm));
        r.post(MYAC, "api/Ecommerce/SendDynamicFormMail", authed(AccountApi::sendDynamicFormMail));
        r.post(MYAC, "api/ShortLink/CreateLinkWithData", authed(AccountApi::createLinkWithData));
        r.get(MYAC, "Api/Payment/GetGatewayForm", AccountApi::gatewayForm);
        r.post(MYAC, "Api/Payment/SubmitCheckoutForm", AccountApi::submitCheckoutForm);
        r.get(MYAC, "Api/Payment/SubmitCheckoutFormResult", AccountApi::checkoutResult);
        r.post(VIDEO, "api/tcxvideo/createvideosession", AccountApi::createVideoSession);
    }

    /** A seed text in the request's language: {"es": ..., "pt": ..., "en": ...}. */
    private static String text(JsonObject o, String culture) {
        String t = str(o, culture);
        return t != null ? t : str(o, "es");
    }

    private static JsonObject coverageOf(State s, State.Customer c) {
        State.Voucher v = s.coverageOf(c);
        if (v == null) return null;
        LocalDateTime now = State.now();
        boolean today = !State.time(v.validFrom).isAfter(now) && !State.time(v.validTo).isBefore(now);
        JsonObject o = MyAcApi.coverage(c, v, today, State.time(v.validFrom).isAfter(now), "es");
        o.add("PaymentInfo", s.paymentInfo(v));
        return o;
    }

    // ---------------------------------------------------------------- coverage, profile

    /** The customer's coverage with its conditions PDFs (CoreApi's, on this server) in the request's language (CurrentUICulture). */
    static Exchange.Reply getCoverageInfo(State s, Exchange ex, State.Session session) {
        int id = num(ex.params(), "IdCustomer", 0);
        if (id != session.customer) return fail(403, "El cliente no es el de la sesión");
        State.Customer c = s.customer(id);
        State.Voucher v = c == null ? null : s.coverageOf(c);
        if (v == null) return fail(404, "El cliente no tiene cobertura");
        JsonObject urls = obj(s.conditions, v.productCode);
        String lang = ex.culture();
        JsonObject entity = new JsonObject();
        String host = StandInServer.host(MYAC);
        entity.add("GGCCUrl", of(urls == null || str(urls, "GGCC") == null ? null : host + str(urls, "GGCC").replace("{voucher}", v.code).replace("{lang}", lang)));
        entity.add("GGPPUrl", of(urls == null || str(urls, "GGPP") == null ? null : host + str(urls, "GGPP").replace("{voucher}", v.code).replace("{lang}", lang)));
        entity.add("Coverage", coverageOf(s, c));
        return ok("ResponseEntity", entity);
    }

    /** The session's customer, edited (IdCustomer, Name, Surname, ...); name and surname are required. */
    static Exchange.Reply updateCustomer(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        if (num(p, "IdCustomer", 0) != session.customer) return fail(403, "El cliente no es el de la sesión");
        if (str(p, "Name") == null || str(p, "Name").isBlank() || str(p, "Surname") == null || str(p, "Surname").isBlank()) {
            return fail(400, "Faltan el nombre o el apellido");
        }
        State.Customer c = s.customer(session.customer);
        s.updateCustomer(c, p);
        Exchange.Reply reply = ok("ResponseScalar", new JsonPrimitive(c.id));
        ((JsonObject) reply.body).addProperty("RegisteredId", c.id);
        return reply;
    }

    /** Unlinks the customer from its login accounts (the account deletion). */
    static Exchange.Reply unlinkSocial(State s, Exchange ex, State.Session session) {
        if (num(ex.params(), "IdCustomer", 0) != session.customer) return fail(403, "El cliente no es el de la sesión");
        s.unlinkAccounts(s.customer(session.customer));
        return ok(null, null);
    }

    // ---------------------------------------------------------------- travel group

    /** The customer found by voucher (CountryCode, VoucherCode) or by document (CountryCode, NationalId); needs the reCAPTCHA token. */
    static Exchange.Reply getCustomerInfo(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        String token = str(p, "RecaptchaResponse");
        if (token == null || token.isBlank()) return fail(400, "Falta la verificación reCAPTCHA");
        int country = num(p, "CountryCode", 0), voucher = num(p, "VoucherCode", 0);
        State.Customer c = voucher != 0 ? s.customerByVoucher(country, String.valueOf(voucher))
                : s.customerByDocument(country, str(p, "NationalId"));
        if (c == null) return fail(404, "No encontramos a ese pasajero");
        JsonObject o = new JsonObject();
        o.add("Name", of(c.name));
        o.add("Surname", of(c.surname));
        o.add("SocialName", of(c.socialName));
        o.add("SocialSurname", of(c.socialSurname));
        o.addProperty("HasSocialName", c.hasSocialName);
        o.addProperty("CountryCode", c.countryCode);
        o.add("NationalId", of(c.nationalId));
        o.add("Email", of(c.email));
        o.add("BirthDate", of(c.birthDate));
        o.add("PhoneCountryCode", of(c.phoneCountryCode));
        o.add("PhoneNumber", of(c.phoneNumber));
        o.add("Gender", of(c.gender));
        return ok("ResponseEntity", o);
    }

    static Exchange.Reply getDependents(State s, Exchange ex, State.Session session) {
        if (num(ex.params(), "IdCustomer", 0) != session.customer) return fail(403, "El cliente no es el de la sesión");
        JsonArray list = new JsonArray();
        for (State.Dependent d : s.dependentsOf(session.customer)) list.add(dependent(s, d));
        return ok("ResponseList", list);
    }

    /** {"DependentCustomer": {"Customer": {...}, "CustomerRelationship": {"Id", "Description_UI"}}} for the session's customer. */
    static Exchange.Reply saveDependent(State s, Exchange ex, State.Session session) {
        JsonObject d = obj(ex.params(), "DependentCustomer");
        JsonObject customer = obj(d, "Customer");
        if (customer == null) return fail(400, "Faltan los datos del acompañante");
        State.Dependent saved = s.saveDependent(session.customer, customer, obj(d, "CustomerRelationship"));
        if (saved == null) return fail(409, "No se pudo sumar a ese acompañante");
        return ok("ResponseEntity", dependent(s, saved));
    }

    static Exchange.Reply deleteDependent(State s, Exchange ex, State.Session session) {
        int id = num(ex.params(), "IdDependent", 0);
        if (!s.deleteDependent(session.customer, id)) return fail(404, "Acompañante inexistente");
        JsonObject o = Exchange.status(200, "OK");
        o.addProperty("RegisteredId", id);
        o.addProperty("ErrorId", 0);
        return Exchange.Reply.json(200, o);
    }

    private static JsonObject dependent(State s, State.Dependent d) {
        State.Customer c = s.customer(d.customer);
        JsonObject o = new JsonObject();
        o.addProperty("Id", d.id);
        o.add("Customer", MyAcApi.passenger(s, c, s.coverageOf(c)));
        o.addProperty("IdCustomerOwner", d.owner);
        JsonObject rel = new JsonObject();
        rel.addProperty("Id", d.relationshipId);
        rel.add("Description_UI", of(d.relationship));
        o.add("CustomerRelationship", rel);
        JsonObject coverage = coverageOf(s, c);
        if (coverage != null) o.add("Coverage", coverage);
        o.addProperty("HasActiveService", coverage != null && coverage.get("IsValidToday").getAsBoolean());
        return o;
    }

    static Exchange.Reply getRelationships(State s, Exchange ex, State.Session session) {
        JsonArray list = new JsonArray();
        for (JsonObject r : s.relationships) list.add(relationship(r, ex.culture()));
        return ok("ResponseList", list);
    }

    private static JsonObject relationship(JsonObject r, String culture) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(r, "Id", 0));
        o.add("Description_UI", of(text(r, culture)));
        return o;
    }

    /**
     * The holder's membership (HolderMembershipCountryCode, HolderMembershipNationalID) and the
     * relationships its beneficiaries may have. With a passenger (PaxCountryCode, PaxNationalID,
     * PaxLastName) the beneficiary is that person; without, the membership itself. 404 when the
     * holder has no membership that takes beneficiaries or the passenger is not found.
     */
    static Exchange.Reply validateMembership(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        State.Customer holder = s.customerByDocument(num(p, "HolderMembershipCountryCode", 0), str(p, "HolderMembershipNationalID"));
        State.Voucher v = holder == null ? null : s.coverageOf(holder);
        List<Integer> allowed = v == null ? null : s.memberships.get(v.code);
        if (allowed == null) return fail(404, "No hay una membresía que admita beneficiarios");
        int beneficiary = v.id;
        String paxId = str(p, "PaxNationalID");
        if (paxId != null && !paxId.isBlank()) {
            State.Customer pax = s.customerByDocument(num(p, "PaxCountryCode", 0), paxId);
            String lastName = str(p, "PaxLastName");
            if (pax == null || (lastName != null && !lastName.isBlank() && !lastName.trim().equalsIgnoreCase(pax.surname))) {
                return fail(404, "No encontramos al beneficiario");
            }
            beneficiary = pax.id;
        }
        JsonArray rels = new JsonArray();
        for (JsonObject r : s.relationships) {
            if (!allowed.contains(num(r, "Id", 0))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("Index", num(r, "Id", 0));
            o.add("Value", of(text(r, ex.culture())));
            rels.add(o);
        }
        JsonObject membership = new JsonObject();
        membership.add("AllowedRelationships", rels);
        membership.addProperty("BusinessID", v.businessCountryCode);
        membership.add("BusinessName", of(v.businessName));
        membership.addProperty("CountryCode", v.countryCode);
        membership.addProperty("PlanID", v.coverageCode);
        membership.add("PlanName", of(v.productCode));
        membership.add("ValidFrom", of(v.validFrom));
        membership.add("ValidTo", of(v.validTo));
        membership.add("VoucherCode", of(v.code));
        JsonObject message = new JsonObject();
        message.addProperty("Description", "OK");
        message.addProperty("Value", 0);
        JsonObject entity = new JsonObject();
        entity.addProperty("BeneficiaryID", beneficiary);
        entity.add("MembershipsValidated", membership);
        entity.add("message", message);
        return ok("ResponseEntity", entity);
    }

    /** BeneficiaryID and RelationshipDescription ("code;name"); the beneficiary must be a known customer or membership. */
    static Exchange.Reply setRelationship(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        int beneficiary = num(p, "BeneficiaryID", 0);
        String relationship = str(p, "RelationshipDescription");
        boolean known = s.customer(beneficiary) != null;
        synchronized (s) {
            known |= s.vouchers.containsKey(beneficiary);
        }
        if (!known || relationship == null || relationship.startsWith(";")) return fail(404, "Beneficiario o parentesco inexistente");
        s.linkBeneficiary(session.customer, beneficiary, relationship);
        JsonObject entity = new JsonObject();
        entity.addProperty("Description", relationship);
        entity.addProperty("Value", beneficiary);
        return ok("ResponseEntity", entity);
    }

    // ---------------------------------------------------------------- mails

    /**
     * Mails the session customer's voucher to EmailTo. The voucher is named as the card shows it:
     * Pais the business country, Voucher the coverage code (or the voucher's number).
     */
    static Exchange.Reply sendEmailVoucher(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        String to = str(p, "EmailTo");
        if (to == null || !to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return status(400, "Correo inválido");
        State.Customer c = s.customer(session.customer);
        State.Voucher v = c == null ? null : s.coverageOf(c);
        String number = String.valueOf(str(p, "Voucher"));
        if (v == null || v.businessCountryCode != num(p, "Pais", 0) || !(number.equals(String.valueOf(v.coverageCode)) || number.equals(v.code))) {
            return status(404, "Voucher inexistente");
        }
        s.sendMail(to.trim(), "EVoucher", v.code, s.linkBaseUrl + "/evoucher/" + v.code + ".pdf");
        return status(200, "OK");
    }

    /** UpdateReintegrosResponse's shape: StatusCode, Message, ErrorId, ApplicationEventTableName. */
    private static Exchange.Reply status(int code, String message) {
        JsonObject o = Exchange.status(code, message);
        o.addProperty("ErrorId", code == 200 ? 0 : code);
        o.addProperty("ApplicationEventTableName", "");
        return Exchange.Reply.json(200, o);
    }

    static Exchange.Reply getDestinations(State s, Exchange ex, State.Session session) {
        String lang = ex.query.getOrDefault("lang", "es");
        JsonArray list = new JsonArray();
        for (JsonObject d : s.capitaDestinations) {
            JsonObject o = new JsonObject();
            o.addProperty("IdDestination", num(d, "IdDestination", 0));
            o.add("Description", of(text(d, lang)));
            o.addProperty("Language", lang);
            list.add(o);
        }
        return ok("ResponseList", list);
    }

    static Exchange.Reply getDocumentTypes(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        String lang = str(p, "Language") == null ? "es" : str(p, "Language");
        JsonElement types = Exchange.get(s.documentTypes, String.valueOf(num(p, "CountryCode", 0)));
        JsonArray list = new JsonArray();
        if (types != null) {
            for (JsonElement e : types.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("DocumentTypeCode", of(str(t, "DocumentTypeCode")));
                o.add("DocumentTypeDescription", of(text(t, lang)));
                o.add("DocumentExample", of(str(t, "DocumentExample")));
                o.addProperty("CurrentUICulture", lang);
                list.add(o);
            }
        }
        return ok("ResponseList", list);
    }

    /** The Capita certificate: mailed when the customer's coverage allows self-managed certificates and the fields are there. */
    static Exchange.Reply sendMailCapitas(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        State.Customer c = s.customer(session.customer);
        State.Voucher v = c == null ? null : s.coverageOf(c);
        if (v == null || !v.selfManagedCertificate) return fail(403, "La cobertura no permite pedir el certificado");
        for (String k : new String[] {"Email", "DocumentType", "NationalId", "Destination", "TravelStartDate", "TravelEndDate"}) {
            if (str(p, k) == null || str(p, k).isBlank()) return fail(400, "Falta " + k);
        }
        s.sendMail(str(p, "Email"), "Capita", v.code, s.linkBaseUrl + "/capita/" + v.code + "-" + str(p, "Destination") + ".pdf");
        return ok(null, null);
    }

    // ---------------------------------------------------------------- dynamic forms

    static Exchange.Reply getDynamicForm(State s, Exchange ex, State.Session session) {
        JsonObject form = s.forms.get(num(ex.params(), "IdDynamicForm", 0));
        if (form == null) return fail(404, "Formulario inexistente");
        JsonObject entity = form.deepCopy();
        entity.remove("Kind");
        return ok("ResponseEntity", entity);
    }

    /** {"Parameters": {"IdDynamicForm": ..., field: value, ...}}, not wrapped; the form's fields marked Required must be filled. */
    static Exchange.Reply sendDynamicFormMail(State s, Exchange ex, State.Session session) {
        JsonObject values = ex.params();
        int id = num(values, "IdDynamicForm", 0);
        JsonObject form = s.forms.get(id);
        if (form == null) return fail(404, "Formulario inexistente");
        JsonElement required = Exchange.get(form, "Required");
        if (required != null) {
            for (JsonElement k : required.getAsJsonArray()) {
                String v = str(values, k.getAsString());
                if (v == null || v.isBlank()) return fail(400, "Falta " + k.getAsString());
            }
        }
        State.Customer c = s.customer(session.customer);
        int track = s.sendForm(c, form, values);
        JsonObject entity = new JsonObject();
        entity.addProperty("IdDynamicForm", id);
        entity.addProperty("CountryCode", c == null ? 0 : c.countryCode);
        entity.addProperty("TrackCode", track);
        return ok("ResponseEntity", entity);
    }

    // ---------------------------------------------------------------- assistance call, symptoms

    /** LinkTypeCode CALLWIFI with Data {IdCustomer (the customer or a companion), language, queuename}: a short link for the call. */
    static Exchange.Reply createLinkWithData(State s, Exchange ex, State.Session session) {
        JsonObject p = ex.params();
        JsonObject data = obj(p, "Data");
        if (!"CALLWIFI".equals(str(p, "LinkTypeCode")) || data == null) return fail(400, "Tipo de enlace desconocido");
        if (AssistApi.traveller(s, session, num(data, "IdCustomer", 0)) == null) return fail(403, "El pasajero no es del grupo del cliente");
        String lang = str(data, "language") == null ? "es" : str(data, "language");
        return ok("ResponseScalar", new JsonPrimitive(s.createWifiCallLink(session.account, lang)));
    }

    /** {name, id, email, queue, ...}: a video session on this server's video host. */
    static Exchange.Reply createVideoSession(State s, Exchange ex) {
        JsonObject p = ex.json();
        JsonObject o = new JsonObject();
        if (str(p, "id") == null || str(p, "queue") == null || str(p, "queue").isBlank()) {
            o.add("msg", of("error"));
            JsonArray errors = new JsonArray();
            JsonObject e = new JsonObject();
            e.addProperty("msg", "id and queue are required");
            errors.add(e);
            o.add("errors", errors);
            return Exchange.Reply.json(400, o);
        }
        String session = "S" + Integer.toHexString(p.hashCode()) + Long.toHexString(System.nanoTime());
        JsonObject kept = new JsonObject();
        kept.add("sesionvideo", of(StandInServer.host(VIDEO) + "session/" + session));
        kept.add("name", of(str(p, "name")));
        kept.add("email", of(str(p, "email")));
        kept.add("queue", of(str(p, "queue")));
        synchronized (s) {
            s.videoSessions.add(kept);
        }
        o.add("msg", of("ok"));
        o.add("sesionvideo", kept.get("sesionvideo"));
        return Exchange.Reply.json(200, o);
    }

    // ---------------------------------------------------------------- payment gateway (HTML)

    /** The gateway's card form for IdCustomer (UICulture: es, pt, en). */
    static Exchange.Reply gatewayForm(State s, Exchange ex) {
        int id;
        try {
            id = Integer.parseInt(ex.query.getOrDefault("IdCustomer", "0"));
        } catch (NumberFormatException e) {
            id = 0;
        }
        State.Customer c = s.customer(id);
        if (c == null || s.coverageOf(c) == null) return Exchange.Reply.html(404, page("Pago", "<p>Cliente sin suscripción.</p>"));
        return Exchange.Reply.html(200, page("Medio de pago",
                "<form method=\"post\" action=\"/Api/Payment/SubmitCheckoutForm\">"
                        + "<input type=\"hidden\" name=\"IdCustomer\" value=\"" + id + "\">"
                        + "<label>Tarjeta <input name=\"CardNumber\"></label>"
                        + "<label>Vencimiento (MM/AA) <input name=\"Expiration\"></label>"
                        + "<button name=\"action\" value=\"pay\">Confirmar</button>"
                        + "<button name=\"action\" value=\"cancel\">Cancelar</button></form>"));
    }

    /**
     * The form's post: a 13-19 digit card with a future MM/YY expiry is stored as the coverage's
     * payment method and the browser goes on to the result page; otherwise this page answers.
     */
    static Exchange.Reply submitCheckoutForm(State s, Exchange ex) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : ex.body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        State.Customer c = s.customer(Integer.parseInt(form.getOrDefault("IdCustomer", "0").replaceAll("\\D", "0")));
        State.Voucher v = c == null ? null : s.coverageOf(c);
        String card = form.getOrDefault("CardNumber", "").replaceAll("\\s", "");
        String exp = form.getOrDefault("Expiration", "");
        if (v == null || !"pay".equals(form.get("action"))) return Exchange.Reply.html(200, page("Pago cancelado", "<p>No se cambió el medio de pago.</p>"));
        if (!card.matches("\\d{13,19}") || !exp.matches("(0[1-9]|1[0-2])/\\d{2}")
                || java.time.YearMonth.of(2000 + Integer.parseInt(exp.substring(3)), Integer.parseInt(exp.substring(0, 2))).isBefore(java.time.YearMonth.from(State.now()))) {
            return Exchange.Reply.html(200, page("Pago rechazado", "<p>La tarjeta no es válida.</p>"));
        }
        s.setPaymentInfo(v, card.startsWith("4") ? "VI" : card.startsWith("5") ? "MC" : card.startsWith("3") ? "AE" : "OT",
                card.substring(0, 6) + "******" + card.substring(card.length() - 4), exp);
        return Exchange.Reply.json(303, null).header("Location", "/Api/Payment/SubmitCheckoutFormResult?IdCustomer=" + c.id);
    }

    static Exchange.Reply checkoutResult(State s, Exchange ex) {
        return Exchange.Reply.html(200, page("Pago confirmado", "<p>Tu medio de pago se actualizó.</p>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
    }
}

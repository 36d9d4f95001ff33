/*
 * Stand-in server (see StandInServer): the telemed RC API (TelemedRCInterface), one handler per
 * path. It serves the remote texts, colors and images ConfigCache.syncConfigurables asks for, by
 * group (AgencyCode, "<AppName>_<language>") and configuration path ("Mobile>Texts", "Mobile>Colors",
 * "Mobile>Images"), and the FAQs of the SDK's global configuration; lists come as {"$values": [...]} with a "$type" on each item, as TelemedRCApi
 * reads them.
 */
package com.zenneto.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.zenneto.standin.Exchange.str;
import static com.zenneto.standin.StandInServer.Api.TELEMED_BUSINESS;
import static com.zenneto.standin.StandInServer.Api.TELEMED_BUSINESS_RC;

final class TelemedRcApi {

    private TelemedRcApi() {
    }

    static void register(StandInServer.Routes r) {
        r.post(TELEMED_BUSINESS_RC, "Api/IssuingPointConfig/GetTypedConfiguredGroupList", TelemedRcApi::getTypedConfiguredGroupList);
        r.post(TELEMED_BUSINESS, "Api/Config/GetConfigGroupList", TelemedRcApi::getConfigGroupList);
    }

    /** AgencyCode, ConfigurationPath, LogApiCallsStatus; an unknown group or path gives 404 and an empty list. */
    static Exchange.Reply getTypedConfiguredGroupList(State s, Exchange ex) {
        JsonObject p = ex.params();
        JsonArray items = s.configurables(str(p, "AgencyCode"), str(p, "ConfigurationPath"));
        JsonObject o = Exchange.status(items == null ? 404 : 200, items == null ? "Grupo no configurado" : "OK");
        JsonObject list = new JsonObject();
        list.add("$values", items == null ? new JsonArray() : items.deepCopy());
        o.add("ResponseList", list);
        return Exchange.Reply.json(200, o);
    }

    /**
     * The SDK's global configuration groups on the business host (TelemedBusinessInterface.getFAQs):
     * LanguageCode, ConfigurationPath; "BusinessGlobalConfig>FrequentlyAskedQuestions" lists the
     * questions and answers in that language as {"$values": [{Question, Answer}]}.
     */
    static Exchange.Reply getConfigGroupList(State s, Exchange ex) {
        JsonObject p = ex.params();
        JsonArray items = "BusinessGlobalConfig>FrequentlyAskedQuestions".equalsIgnoreCase(str(p, "ConfigurationPath"))
                ? s.faqs(str(p, "LanguageCode")) : null;
        JsonObject o = Exchange.status(items == null ? 404 : 200, items == null ? "Grupo no configurado" : "OK");
        JsonObject list = new JsonObject();
        list.add("$values", items == null ? new JsonArray() : items);
        o.add("ResponseList", list);
        return Exchange.Reply.json(200, o);
    }
}

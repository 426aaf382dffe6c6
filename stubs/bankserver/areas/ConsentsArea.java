// Part of the bank server stand-in (see bankserver.BankServer): the consents (terms) the bank asks
// its customers to answer after login (core.ConsentsModel): the ones the customer has not answered
// yet, and the answers the app sends, one consent and version each.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class ConsentsArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/Consent/getConsents", this::pending);
        server.route("private/Consent/Insert", this::answer);
    }

    /** The area's consents the customer has not answered (ResponseConsents: ListConsents of Consent). */
    private JsonElement pending(Call call) {
        BankState.Customer customer = call.customer();
        String area = call.text("defaultArea");
        List<JsonElement> consents = new ArrayList<>();
        for (BankState.Consent consent : call.server.state.pendingConsents(customer)) {
            if (area == null || area.equals(consent.area)) {
                consents.add(obj("ConsentId", consent.id, "VersionId", consent.version, "Description", consent.title,
                        "IsMandatory", consent.mandatory, "Accepted", false, "Sequence", consents.size() + 1,
                        "Content", obj("Language", "en", "Content", consent.content, "AcceptContent", consent.acceptText)));
            }
        }
        return obj("ListConsents", arr(consents));
    }

    /** Keeps the customer's answers (RequestManageConsents: Consents of ConsentId, VersionId, Accepted). */
    private JsonElement answer(Call call) {
        BankState.Customer customer = call.customer();
        JsonElement answers = call.body.get("Consents");
        if (answers == null || !answers.isJsonArray() || answers.getAsJsonArray().size() == 0) {
            throw new BankError("CNS:1", "No consent was answered.");
        }
        for (JsonElement element : answers.getAsJsonArray()) {
            JsonObject answer = element.getAsJsonObject();
            BankState.Consent consent = find(call, answer.get("ConsentId").getAsInt(), answer.get("VersionId").getAsInt());
            boolean accepted = answer.has("Accepted") && answer.get("Accepted").getAsBoolean();
            if (consent.mandatory && !accepted) {
                throw new BankError("CNS:3", "This consent must be accepted.");
            }
            customer.consentAnswers.put(consent.id + "/" + consent.version, accepted);
        }
        return new JsonPrimitive(true);
    }

    private static BankState.Consent find(Call call, int id, int version) {
        for (BankState.Consent consent : call.server.state.consents) {
            if (consent.id == id && consent.version == version) {
                return consent;
            }
        }
        throw new BankError("CNS:2", "This consent is not in force.");
    }
}

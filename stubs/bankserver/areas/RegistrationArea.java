// Part of the bank server stand-in (see bankserver.BankServer): first-time login -- a member proves
// the card (PAN) with its access code (PAC), picks a username and password, and is registered.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class RegistrationArea implements Area {

    private static final int MIN_ALIAS = 6;

    @Override
    public void register(BankServer server) {
        server.route("public/custom/legacyLogin", this::legacyLogin);
        server.route("public/custom/onboarding/legacyLogin", this::legacyLogin);
        server.route("public/custom/verifyAlias", this::verifyAlias);
        server.route("public/custom/registerUser", this::registerUser);
        server.route("public/custom/registerCorporate", this::registerUser);
    }

    /**
     * Success with the member's items (ClientName, PartyId) when the PAC fits the PAN (both
     * encrypted as the app encrypts passwords); else a failed result.
     */
    private JsonElement legacyLogin(Call call) {
        BankState.Member member = call.server.state.members.get(String.valueOf(opened(call, "Pan")).trim());
        if (member == null || !member.pacIs(String.valueOf(opened(call, "Pac")))) {
            return result(false, "The card number or access code is not correct.", List.of());
        }
        return result(true, "", List.of(
                obj("Description", "ClientName", "Value", member.name),
                obj("Description", "PartyId", "Value", member.partyId)));
    }

    private JsonElement verifyAlias(Call call) {
        String alias = call.text("alias");
        if (alias == null || alias.trim().length() < MIN_ALIAS) {
            return result(false, "The username must have at least " + MIN_ALIAS + " characters.", List.of());
        }
        if (call.server.state.customer(alias.trim()) != null) {
            return result(false, "This username is taken.", List.of());
        }
        return result(true, "", List.of());
    }

    /** Registers the member behind the PAN with the chosen username and password (encrypted as the app does). */
    private JsonElement registerUser(Call call) {
        String pan = opened(call, "Pan");
        BankState.Member member = call.server.state.members.get(String.valueOf(pan == null ? call.text("Pan") : pan).trim());
        if (member == null) {
            throw new BankError("REG:1", "Unknown card number.");
        }
        String password = opened(call, "EncryptedPassword");
        if (password == null || password.isBlank()) {
            throw new BankError("REG:2", "The password cannot be read.");
        }
        BankState.Customer customer = call.server.state.register(call.text("Alias"), password, member.name, call.text("Email"));
        if (customer == null) {
            return result(false, "This username is taken.", List.of());
        }
        call.server.state.members.remove(member.pan);
        return result(true, "", List.of());
    }

    /** A value the app encrypted with its key and the interaction id (the session's, none before login). */
    private static String opened(Call call, String name) {
        String interactionId = call.sessionId() == null ? "" : call.sessionId();
        String value = call.text(name);
        return value == null ? null : Wire.decrypt(value, Wire.appKey() + interactionId);
    }

    private static JsonElement result(boolean success, String message, List<JsonElement> items) {
        return obj("Success", success, "Message", message, "Items", arr(new ArrayList<>(items)));
    }
}

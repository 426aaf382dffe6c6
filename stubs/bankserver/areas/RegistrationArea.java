// Part of the bank server stand-in (see bankserver.BankServer): first-time login and onboarding -- a
// member proves the card (PAN) with its access code (PAC) or date of birth, proves an e-mail address
// or phone number with a code the bank sends to it, picks a username and password, and is registered.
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

    /** The contacts proved with a code before login. */
    private final java.util.Set<String> verifiedContacts = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.security.SecureRandom random = new java.security.SecureRandom();

    @Override
    public void register(BankServer server) {
        server.route("public/custom/legacyLogin", this::legacyLogin);
        server.route("public/custom/onboarding/legacyLogin", this::onboardingLogin);
        server.route("public/custom/verifyAlias", this::verifyAlias);
        server.route("public/custom/registerUser", this::registerUser);
        server.route("public/custom/registerCorporate", this::registerUser);
        server.route("public/custom/validateEmail", call ->
                result(verifiedContacts.contains(contact(call.text("Email"))), "", List.of()));
        server.route("public/custom/validateContact", this::validateContact);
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

    /**
     * The onboarding's check: the card, the member's date of birth (in the culture's medium date
     * format, public/cultureSettings) and an e-mail address proved with a code; then the member's items.
     */
    private JsonElement onboardingLogin(Call call) {
        BankState.Member member = call.server.state.members.get(String.valueOf(opened(call, "Pan")).trim());
        String birthDate = null;
        try {
            birthDate = java.time.LocalDate.parse(String.valueOf(call.text("DateOfBirth")).trim(),
                    java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy", java.util.Locale.ENGLISH)).toString();
        } catch (java.time.format.DateTimeParseException e) {
            // Not a date: no member matches.
        }
        String email = call.text("Email");
        boolean proved = email != null && verifiedContacts.contains(contact(email));
        if (member == null || member.birthDate == null || !member.birthDate.equals(birthDate) || !proved) {
            return result(false, "The card number or date of birth is not correct.", List.of());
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

    /**
     * Without a token, sends a code to the contact (what its owner then reads); with one (encrypted
     * as the app encrypts passwords), the contact is proved when the token is the code sent.
     */
    private JsonElement validateContact(Call call) {
        String given = call.text("Contact");
        if (given == null || given.isBlank()) {
            throw new BankError("VAL:1", "Contact is missing");
        }
        String dialCode = call.text("InternationalDialingCode");
        String contact = contact(dialCode == null ? given : dialCode + given);
        if (call.text("Token") == null) {
            call.server.state.codesSent.put(contact, String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000)));
            return result(true, "", List.of());
        }
        String token = opened(call, "Token");
        boolean proved = token != null && token.trim().equals(call.server.state.codesSent.get(contact));
        if (proved) {
            verifiedContacts.add(contact);
        }
        return result(proved, proved ? "" : "The code is not correct.", List.of());
    }

    private static String contact(String value) {
        return value == null ? "" : value.trim().toLowerCase(java.util.Locale.ROOT);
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

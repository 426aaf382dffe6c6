// Part of the bank server stand-in (see bankserver.BankServer): the public side before login --
// the lookup tables of the forms, recovering a username by a verified contact, resetting a password
// by a code sent to the customer's e-mail address, the contact-us form.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class RecoveryArea implements Area {

    /** Minutes a sent code stays valid (the app counts them down). */
    private static final int CODE_MINUTES = 5;

    private final SecureRandom random = new SecureRandom();

    /** Password resets under way: the e-mail address a code goes to, and the username it resets. */
    private final Map<String, String> resets = new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public void register(BankServer server) {
        server.route("public/custom/getGenericTable", this::genericTable);
        server.route("public/custom/validate/contact/token", this::sendContactCode);
        server.route("public/custom/alias/byContact", this::aliasesByContact);
        server.route("public/custom/simulate/softLogin", this::softLogin);
        server.route("public/custom/contactUs", this::contactUs);
        server.route("public/custom/updateContactInfoFromCoreToSC", call -> obj("Success", true, "Message", "", "Items", arr(List.of())));
        server.route("public/security/identityKeys", call -> obj("IdentityKeys", arr(List.of(obj("Key", "EMAIL", "Value", "E-mail address")))));
        server.route("public/security/ValidateRecoverUser", this::validateRecoverUser);
        server.route("public/custom/sendEmailRecoverToken", this::sendRecoverCode);
        server.route("public/custom/validateEmailRecoverToken", this::resetPassword);
        server.route("public/contacts", call -> obj("Content", arr(List.of(
                obj("Title", "Call us", "ValueAsText", "1-800-555-0100", "ValueAsHtml", "1-800-555-0100"),
                obj("Title", "Write to us", "ValueAsText", "help@bank.example", "ValueAsHtml", "help@bank.example")))));
    }

    /** The app's GenericTableModel.GenericTables ids: 0 provinces, 1 states, 2 countries, 4 contact reasons, 5/6 e-Transfer notification, 8/10 recovery options. */
    private JsonElement genericTable(Call call) {
        int table = (int) call.number("GenericTable");
        List<JsonElement> items = new ArrayList<>();
        switch (table) {
            case 2:
                items.add(item("CA", "+1", "Canada"));
                items.add(item("US", "+1", "United States"));
                break;
            case 9:
                // Countries of an address: the contact form shows the Display and compares it with its country names.
                items.add(item("CA", "Canada", "Canada"));
                items.add(item("US", "United States of America", "United States of America"));
                break;
            case 0:
                // Provinces and states (contact information's address pickers show the Display).
                items.add(item("ON", "Ontario", "Ontario"));
                items.add(item("QC", "Quebec", "Quebec"));
                break;
            case 1:
                items.add(item("NY", "New York", "New York"));
                items.add(item("WA", "Washington", "Washington"));
                break;
            case 4:
                items.add(item("1", "General question", "General question"));
                items.add(item("2", "Accounts", "Accounts"));
                break;
            case 3:
            case 7:
                // Recurring frequencies (transfers 3, bill payments 7): the app's RecurringFrequencyType values.
                items.add(item("0", "Daily", "Daily"));
                items.add(item("1", "Weekly", "Weekly"));
                items.add(item("2", "Bi-Weekly", "Bi-Weekly"));
                items.add(item("3", "Monthly", "Monthly"));
                break;
            case 5:
                // How the bank notifies the customer (e-Transfer profile): the form takes the second as email and mobile.
                items.add(item("1", "Email", "Email"));
                items.add(item("2", "Email and SMS", "Email and SMS"));
                break;
            case 6:
                // How an e-Transfer contact is notified: the form takes the first (by value) as email only, the second as SMS only.
                items.add(item("1", "Email", "Email"));
                items.add(item("2", "SMS", "SMS"));
                items.add(item("3", "Email and SMS", "Email and SMS"));
                break;
            case 8:
            case 10:
                items.add(item("1", "true", "EMAIL"));
                items.add(item("2", "false", "SMS"));
                break;
            default:
                throw new BankError("GT:1", "No such table: " + table);
        }
        return obj("Success", true, "Items", arr(items));
    }

    private static JsonElement item(String id, String display, String description) {
        return obj("EntityId", id, "Value", id, "Display", display, "Description", description, "Language", "en");
    }

    /**
     * Sends a code to the contact when it belongs to a customer; the app gets the code encrypted
     * as it encrypts the one the user types. An unknown contact is told apart by code 50000 only.
     */
    private JsonElement sendContactCode(Call call) {
        String contact = required(call, "Contact");
        if (owners(call, contact).isEmpty()) {
            throw new BankError("50000", "The details do not match our records.");
        }
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        call.server.state.codesSent.put(normal(contact), code);
        String interactionId = call.sessionId() == null ? "" : call.sessionId();
        return obj("Success", true, "Message", "", "EncryptedToken", sealed(code, Wire.appKey() + interactionId),
                "ExpirationTime", CODE_MINUTES);
    }

    /** True when the username's customer has the e-mail address given; the reset then goes to that address. */
    private JsonElement validateRecoverUser(Call call) {
        JsonObject data = call.body.getAsJsonObject("RecoverData");
        BankState.Customer customer = call.server.state.customer(data.get("Alias").getAsString().trim());
        String email = null;
        for (JsonElement item : data.getAsJsonArray("Items")) {
            JsonObject given = item.getAsJsonObject();
            if ("EMAIL".equalsIgnoreCase(given.get("IdentityKey").getAsString())) {
                email = given.get("IdentityValue").getAsString();
            }
        }
        boolean matches = customer != null && email != null && normal(email).equals(normal(customer.email));
        if (matches) {
            resets.put(normal(email), customer.login);
        }
        return new com.google.gson.JsonPrimitive(matches);
    }

    /** Sends a code to the address of a reset under way (the app sends it encrypted). */
    private JsonElement sendRecoverCode(Call call) {
        String email = normal(opened(call, "IdentityValue"));
        if (!resets.containsKey(email)) {
            throw new BankError("RP:1", "No password reset is under way for this address.");
        }
        call.server.state.codesSent.put(email, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        return obj("Success", true, "Message", "", "Items", arr(List.of()));
    }

    /** Sets the new password of the reset whose code the customer gives; a wrong code fails. */
    private JsonElement resetPassword(Call call) {
        String code = opened(call, "Token");
        String password = opened(call, "NewAccessCode");
        for (Map.Entry<String, String> reset : resets.entrySet()) {
            if (code != null && code.trim().equals(call.server.state.codesSent.get(reset.getKey())) && password != null) {
                call.server.state.customer(reset.getValue()).changePassword(password);
                resets.remove(reset.getKey());
                call.server.state.codesSent.remove(reset.getKey());
                return obj("Success", true, "Message", "", "Items", arr(List.of()));
            }
        }
        return obj("Success", false, "Message", "The code is not correct.", "Items", arr(List.of()));
    }

    /** A value the app encrypted with its key and the interaction id (the session's, none before login). */
    private static String opened(Call call, String name) {
        String interactionId = call.sessionId() == null ? "" : call.sessionId();
        String value = call.text(name);
        return value == null ? null : Wire.decrypt(value, Wire.appKey() + interactionId);
    }

    private JsonElement aliasesByContact(Call call) {
        String contact = required(call, "Contact");
        if (!call.server.state.codesSent.containsKey(normal(contact))) {
            throw new BankError("RU:1", "Verify the contact first.");
        }
        List<JsonElement> list = new ArrayList<>();
        for (BankState.Customer customer : owners(call, contact)) {
            list.add(obj("AliasValue", customer.login, "AliasValueObfuscated", obfuscated(customer.login)));
        }
        return obj("Collection", arr(list));
    }

    /** Checks the password of the chosen username, as a login would, without opening a session. */
    private JsonElement softLogin(Call call) {
        BankState.Customer customer = call.server.state.customer(call.text("Alias"));
        String password = null;
        JsonElement credentials = call.body.get("Credentials");
        if (credentials != null && credentials.isJsonArray() && credentials.getAsJsonArray().size() > 0) {
            JsonObject credential = credentials.getAsJsonArray().get(0).getAsJsonObject();
            JsonElement sealed = credential.get("Password");
            if (sealed != null && sealed.isJsonPrimitive()) {
                String interactionId = call.sessionId() == null ? "" : call.sessionId();
                password = Wire.decrypt(sealed.getAsString(), Wire.appKey() + interactionId);
            }
        }
        boolean success = customer != null && password != null && customer.passwordIs(password);
        return obj("Success", success, "Message", success ? "" : "The password is not correct.", "Items", arr(List.of()));
    }

    private JsonElement contactUs(Call call) {
        Map<String, String> message = new LinkedHashMap<>();
        for (String name : new String[]{"FirstName", "LastName", "Email", "Phone", "ContactReason", "MessageContent", "ContactMethod"}) {
            message.put(name, call.text(name));
        }
        if (message.get("MessageContent") == null || message.get("MessageContent").isBlank()) {
            throw new BankError("CU:1", "The message is empty.");
        }
        call.server.state.contactMessages.add(message);
        return obj("Success", true, "Message", "", "Items", arr(List.of()));
    }

    private static String required(Call call, String name) {
        String value = call.text(name);
        if (value == null || value.isBlank()) {
            throw new BankError("VAL:1", name + " is missing");
        }
        return value;
    }

    private static List<BankState.Customer> owners(Call call, String contact) {
        List<BankState.Customer> owners = new ArrayList<>();
        for (BankState.Customer customer : call.server.state.customers()) {
            if (normal(contact).equals(normal(customer.email))) {
                owners.add(customer);
            }
        }
        return owners;
    }

    private static String normal(String contact) {
        return contact == null ? "" : contact.trim().toLowerCase(Locale.ROOT);
    }

    private static String obfuscated(String login) {
        return login.length() <= 3 ? login : login.substring(0, 3) + "*".repeat(login.length() - 3);
    }

    /**
     * The app's encryption of a password bound to the interaction id (FetchSecretTask): AES-GCM
     * with the IV taken from an HMAC of the text, so equal texts give equal results.
     */
    private static String sealed(String text, String keyText) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                    .digest(keyText.getBytes(StandardCharsets.UTF_8)), "AES");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(key);
            byte[] iv = Arrays.copyOf(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] all = Arrays.copyOf(iv, iv.length + out.length);
            System.arraycopy(out, 0, all, iv.length, out.length);
            return Base64.getEncoder().encodeToString(all);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

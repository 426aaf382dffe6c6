// Part of the bank server stand-in (see bankserver.BankServer): the customer's own settings -- how each
// account's statements are delivered (paper or eStatement), the customer's username, profile picture,
// e-mail address (a new one once the code sent to it is proved), the security and account alerts
// subscribed (the channels they go by, an account alert's threshold) and the language alerts are sent in.
package bankserver.areas;

import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class CustomerSettingsArea implements Area {

    /** Per customer login: account number -> statements delivered electronically. */
    private final Map<String, Map<String, Boolean>> eStatements = new ConcurrentHashMap<>();

    /** Per customer login: the e-mail addresses and phone numbers proved with the code sent to them. */
    private final Map<String, java.util.Set<String>> provedContacts = new ConcurrentHashMap<>();

    private final java.security.SecureRandom random = new java.security.SecureRandom();

    /** The app's AlertSourceType Account and Security. */
    private static final int ACCOUNT_SOURCE = 1;
    private static final int SECURITY_SOURCE = 2;

    /** The channels alerts go by: id, name. */
    private static final String[][] ALERT_CHANNELS = {{"1", "SMS"}, {"2", "Email"}};

    /** The security alerts: id, name. */
    private static final String[][] SECURITY_ALERTS = {{"201", "Sign-in from a new device"}, {"202", "Password changed"}};

    /** An account's alerts: id, name, the operator of its threshold (none: the alert has no threshold). */
    private static final String[][] ACCOUNT_ALERTS = {{"101", "Low balance", "Below"}, {"102", "Deposit received", null}};

    /** The cultures alerts can be sent in: description, text. */
    private static final String[][] CULTURES = {{"en", "English"}, {"fr", "Fran\u00e7ais"}};

    @Override
    public void register(BankServer server) {
        server.route("private/custom/accounts/updateAccountStatementsDelivery", this::updateDelivery);
        // ResponseBase64: the username is the plain text result.
        server.route("private/custom/customers/getUsername", call -> new JsonPrimitive(call.customer().login));
        // ResponseBase64: the picture the customer set, none ("") until then. It takes the place of
        // ProductsArea's answer (areas register after it), so the dashboard shows the same picture.
        server.route("private/favorits/customerImage", call -> {
            String picture = call.customer().picture;
            return new JsonPrimitive(picture == null ? "" : picture);
        });
        server.route("private/favorits/insertCustomerImage", this::insertPicture);
        server.route("private/notifications/GetCultures", call -> {
            call.customer();
            JsonArray cultures = new JsonArray();
            for (int i = 0; i < CULTURES.length; i++) {
                cultures.add(obj("IdCulture", i + 1, "Description", CULTURES[i][0], "Text", CULTURES[i][1], "Enabled", true, "RTLEnabled", false));
            }
            return obj("culture", cultures);
        });
        server.route("private/notifications/GetCustomerData", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("Culture", call.customer().alertCulture);
            return data;
        });
        server.route("private/notifications/InsertCustomerData", this::insertAlertCulture);
        server.route("private/notifications/getchannels", call -> {
            call.customer();
            JsonArray channels = new JsonArray();
            for (String[] channel : ALERT_CHANNELS) {
                channels.add(obj("Id", Integer.parseInt(channel[0]), "Name", channel[1], "IsActive", true, "FormatAsHTML", false));
            }
            return obj("Items", channels);
        });
        // The alerts of a source (the path's last segment): none for a source the bank sends no alerts of.
        server.route("private/notifications/getgroups/*", call -> {
            call.customer();
            JsonArray groups = new JsonArray();
            if (alerts(source(call.pathParam)).length > 0) {
                groups.add(group(source(call.pathParam)));
            }
            return obj("Items", groups);
        });
        server.route("private/notifications/getactivenotifications/*", call -> {
            call.customer();
            int source = source(call.pathParam);
            JsonArray notifications = new JsonArray();
            for (String[] alert : alerts(source)) {
                JsonArray operators = new JsonArray();
                if (alert.length > 2 && alert[2] != null) {
                    operators.add(operator(alert[2]));
                }
                notifications.add(obj("Id", Integer.parseInt(alert[0]), "Name", alert[1], "IsActive", true, "IsVisible", true,
                        "IsMandatory", false, "IsRangeType", false, "IncludeFrequency", false, "IsWaitinNotificationType", false,
                        "Order", Integer.parseInt(alert[0]), "Group", group(source), "DefaultChannel", 2,
                        "Operators", operators, "Frequencies", new JsonArray(), "Operations", new JsonArray(),
                        "ChannelNotificationTemplate", obj("1", Integer.parseInt(alert[0]) * 10 + 1, "2", Integer.parseInt(alert[0]) * 10 + 2)));
            }
            return obj("Items", notifications);
        });
        server.route("private/notifications/getsubscriptions", call -> {
            BankState.Customer customer = call.customer();
            int source = (int) call.number("SourceId");
            JsonArray subscriptions = customer.alertSubscriptions.getOrDefault(subscriptionsKey(call, customer, source), new JsonArray());
            return obj("Item", obj("SourceId", source, "CustomerNumber", customer.customerId, "AccountNumber", call.text("AccountNumber"),
                    "IsActive", true, "Language", customer.alertCulture == null ? "en" : customer.alertCulture, "Subscriptions", subscriptions.deepCopy()));
        });
        server.route("private/notifications/subscribe", this::subscribeAlerts);
        // An account alert is registered with the bank's alerting system before the subscriptions are saved.
        server.route("private/custom/alerts/registerexternalalerts", call -> {
            BankState.Customer customer = call.customer();
            if ((int) call.number("SourceId") != ACCOUNT_SOURCE) {
                throw new BankError("ALR:1", "These alerts cannot be changed.");
            }
            subscriptionsKey(call, customer, ACCOUNT_SOURCE);
            checkAlerts(call.body.get("Subscriptions"), ACCOUNT_SOURCE);
            return obj("Success", true, "Message", "", "Items", new JsonArray());
        });
        // ContactInfoDto: where the bank reaches the customer (alerts go to this e-mail address) and
        // the home address, which is also the mailing address; the seed holds no phone.
        server.route("private/custom/customers/getContactInformation", call -> {
            BankState.Customer customer = call.customer();
            JsonObject address = new JsonObject();
            customer.address.forEach(address::addProperty);
            return obj("Email", customer.email, "PersonalEmail", customer.email, "IsSameAddress", true,
                    "LegalAddress", address, "MailingAddress", address.deepCopy());
        });
        server.route("private/custom/customers/validateContact", this::validateContact);
        // The confirmed update (transaction 1000035) keeps the new home address, and a new e-mail
        // address once the customer proved it with its code.
        server.route("private/custom/customers/updateContactInformation", call -> {
            BankState.Customer customer = call.customer();
            JsonObject address = call.body.getAsJsonObject("LegalAddress");
            if (address == null || !address.has("AddressLine1") || address.get("AddressLine1").getAsString().isBlank()) {
                throw new BankError("CON:1", "The address is missing.");
            }
            String email = call.text("Email");
            boolean newEmail = email != null && !email.isBlank() && !contact(email).equals(contact(customer.email));
            if (newEmail && !provedContacts.getOrDefault(customer.login, java.util.Set.of()).contains(contact(email))) {
                throw new BankError("CON:2", "Verify the e-mail address first.");
            }
            if (!"true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
                if (newEmail) {
                    customer.email = email.trim();
                }
                customer.address.clear();
                address.entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) {
                        customer.address.put(e.getKey(), e.getValue().getAsString());
                    }
                });
            }
            return obj("OperationId", "OP-" + System.nanoTime());
        });
    }

    /**
     * Without a token, sends a code to the e-mail address or phone number (what its owner then
     * reads in state.codesSent); with one (encrypted as the app encrypts passwords), the contact is
     * proved when the token is the code sent to it.
     */
    private JsonElement validateContact(Call call) {
        BankState.Customer customer = call.customer();
        String given = call.text("Contact");
        if (given == null || given.isBlank()) {
            throw new BankError("VAL:1", "Contact is missing");
        }
        // A phone number goes with its country's dialing code (the app sends the country's display, e.g. "+1").
        String dialCode = call.text("InternationalDialingCode");
        String contact = dialCode == null ? contact(given) : "+" + dialCode.replaceAll("\\s.*|\\D", "") + given.replaceAll("\\D", "");
        if (call.text("Token") == null) {
            call.server.state.codesSent.put(contact, String.format(java.util.Locale.ROOT, "%06d", random.nextInt(1_000_000)));
            return obj("Success", true, "Message", "", "Items", new JsonArray());
        }
        String value = call.text("Token");
        String token = bankserver.Wire.decrypt(value, bankserver.Wire.appKey() + call.sessionId());
        boolean proved = token != null && token.trim().equals(call.server.state.codesSent.get(contact));
        if (proved) {
            provedContacts.computeIfAbsent(customer.login, login -> ConcurrentHashMap.newKeySet()).add(contact);
            call.server.state.codesSent.remove(contact);
        }
        return obj("Success", proved, "Message", proved ? "" : "The code is not correct.", "Items", new JsonArray());
    }

    private static String contact(String value) {
        return value == null ? "" : value.trim().toLowerCase(java.util.Locale.ROOT);
    }

    private static int source(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            throw new BankError("ALR:1", "No such alert source.");
        }
    }

    private static String[][] alerts(int source) {
        return source == SECURITY_SOURCE ? SECURITY_ALERTS : source == ACCOUNT_SOURCE ? ACCOUNT_ALERTS : new String[0][];
    }

    private static JsonObject group(int source) {
        return source == ACCOUNT_SOURCE
                ? obj("Id", 2, "Name", "Balance and deposits", "IsActive", true, "Order", 2, "SourceId", ACCOUNT_SOURCE)
                : obj("Id", 1, "Name", "Sign-in and profile", "IsActive", true, "Order", 1, "SourceId", SECURITY_SOURCE);
    }

    private static JsonObject operator(String name) {
        return obj("Id", 1, "Name", name, "IsActive", true);
    }

    /** Where a source's subscriptions are kept: an account's alerts under the account, which must be the customer's. */
    private static String subscriptionsKey(Call call, BankState.Customer customer, int source) {
        if (source != ACCOUNT_SOURCE) {
            return source + "/";
        }
        BankState.Account account = TransfersArea.account(customer, call.text("AccountNumber"));
        if (account == null) {
            throw new BankError("ALR:3", "No such account.");
        }
        return source + "/" + account.number;
    }

    /** Each subscription is to an alert of the source; one with a threshold comes with its operator and amount. */
    private static void checkAlerts(JsonElement subscriptions, int source) {
        if (subscriptions == null || !subscriptions.isJsonArray()) {
            throw new BankError("ALR:1", "These alerts cannot be changed.");
        }
        for (JsonElement subscription : subscriptions.getAsJsonArray()) {
            JsonObject given = subscription.getAsJsonObject();
            JsonElement id = given.get("NotificationId");
            String[] known = null;
            for (String[] alert : alerts(source)) {
                if (id != null && alert[0].equals(id.getAsString())) {
                    known = alert;
                }
            }
            if (known == null) {
                throw new BankError("ALR:2", "No such alert.");
            }
            boolean channels = given.has("Channels") && given.get("Channels").isJsonArray() && given.getAsJsonArray("Channels").size() > 0;
            if (channels && known.length > 2 && known[2] != null
                    && (!given.has("Operator") || given.get("Operator").isJsonNull() || !given.has("Value") || given.get("Value").isJsonNull())) {
                throw new BankError("ALR:4", "Enter the amount of the alert.");
            }
        }
    }

    /** The customer's alert subscriptions (the app's AlertNotificationSubscription list) for an alert source. */
    private JsonElement subscribeAlerts(Call call) {
        BankState.Customer customer = call.customer();
        int source = (int) call.number("SourceId");
        if (source != SECURITY_SOURCE && source != ACCOUNT_SOURCE) {
            throw new BankError("ALR:1", "These alerts cannot be changed.");
        }
        String key = subscriptionsKey(call, customer, source);
        checkAlerts(call.body.get("Subscriptions"), source);
        customer.alertSubscriptions.put(key, call.body.getAsJsonArray("Subscriptions").deepCopy());
        return obj("Result", true);
    }

    /** A new picture (base64 PNG); none (null) resets it to the bank's default. */
    private JsonElement insertPicture(Call call) {
        BankState.Customer customer = call.customer();
        String image = call.text("imageBase64");
        if (image == null) {
            customer.picture = null;
            return new JsonPrimitive(true);
        }
        byte[] png;
        try {
            png = java.util.Base64.getMimeDecoder().decode(image);
        } catch (IllegalArgumentException e) {
            throw new BankError("IMG:1", "The picture could not be read.");
        }
        if (png.length < 8 || (png[0] & 0xff) != 0x89 || png[1] != 'P' || png[2] != 'N' || png[3] != 'G') {
            throw new BankError("IMG:1", "The picture could not be read.");
        }
        customer.picture = image;
        return new JsonPrimitive(true);
    }

    private JsonElement insertAlertCulture(Call call) {
        BankState.Customer customer = call.customer();
        String culture = call.text("Culture");
        for (String[] known : CULTURES) {
            if (known[0].equals(culture)) {
                customer.alertCulture = culture;
                return new JsonPrimitive(true);
            }
        }
        throw new BankError("ALC:1", "Alerts cannot be sent in this language.");
    }

    /** Whether the customer's account has its statements delivered electronically. */
    public boolean isEStatement(String login, String accountNumber) {
        Map<String, Boolean> delivery = eStatements.get(login);
        return delivery != null && Boolean.TRUE.equals(delivery.get(accountNumber));
    }

    private JsonElement updateDelivery(Call call) {
        BankState.Customer customer = call.customer();
        JsonElement accounts = call.body.get("Accounts");
        if (accounts == null || !accounts.isJsonArray() || accounts.getAsJsonArray().size() == 0) {
            throw new BankError("STM:1", "No account to change.");
        }
        // All or nothing: every account is checked before any delivery changes.
        Map<String, Boolean> changes = new LinkedHashMap<>();
        synchronized (customer) {
            for (JsonElement element : accounts.getAsJsonArray()) {
                JsonObject account = element.getAsJsonObject();
                JsonElement number = account.get("AccountNumber");
                BankState.Account own = number == null || !number.isJsonPrimitive() ? null : customer.account(number.getAsString());
                if (own == null) {
                    throw new BankError("STM:2", "No such account.");
                }
                JsonElement electronic = account.get("IsEStatement");
                changes.put(own.number, electronic != null && electronic.getAsBoolean());
            }
        }
        eStatements.computeIfAbsent(customer.login, login -> new ConcurrentHashMap<>()).putAll(changes);
        return obj("Success", true, "Message", "The statement delivery was updated.", "Items", new JsonArray());
    }
}

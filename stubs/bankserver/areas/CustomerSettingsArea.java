// Part of the bank server stand-in (see bankserver.BankServer): the customer's own settings -- how each
// account's statements are delivered (paper or eStatement), the customer's username, profile picture,
// e-mail address, the security alerts subscribed (and the channels they go by) and the language alerts
// are sent in.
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

    /** Per customer login and alert source ("login/source id"): the alerts subscribed and their channels. */
    private final Map<String, JsonArray> alertSubscriptions = new ConcurrentHashMap<>();

    /** The app's AlertSourceType Security. */
    private static final int SECURITY_SOURCE = 2;

    /** The channels alerts go by: id, name. */
    private static final String[][] ALERT_CHANNELS = {{"1", "SMS"}, {"2", "Email"}};

    /** The security alerts: id, name. */
    private static final String[][] SECURITY_ALERTS = {{"201", "Sign-in from a new device"}, {"202", "Password changed"}};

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
        server.route("private/notifications/getgroups/" + SECURITY_SOURCE, call -> {
            call.customer();
            JsonArray groups = new JsonArray();
            groups.add(securityGroup());
            return obj("Items", groups);
        });
        server.route("private/notifications/getactivenotifications/" + SECURITY_SOURCE, call -> {
            call.customer();
            JsonArray notifications = new JsonArray();
            for (String[] alert : SECURITY_ALERTS) {
                notifications.add(obj("Id", Integer.parseInt(alert[0]), "Name", alert[1], "IsActive", true, "IsVisible", true,
                        "IsMandatory", false, "IsRangeType", false, "IncludeFrequency", false, "IsWaitinNotificationType", false,
                        "Order", Integer.parseInt(alert[0]), "Group", securityGroup(), "DefaultChannel", 2,
                        "Operators", new JsonArray(), "Frequencies", new JsonArray(), "Operations", new JsonArray(),
                        "ChannelNotificationTemplate", obj("1", Integer.parseInt(alert[0]) * 10 + 1, "2", Integer.parseInt(alert[0]) * 10 + 2)));
            }
            return obj("Items", notifications);
        });
        server.route("private/notifications/getsubscriptions", call -> {
            BankState.Customer customer = call.customer();
            int source = (int) call.number("SourceId");
            JsonArray subscriptions = alertSubscriptions.getOrDefault(customer.login + "/" + source, new JsonArray());
            return obj("Item", obj("SourceId", source, "CustomerNumber", customer.customerId, "AccountNumber", call.text("AccountNumber"),
                    "IsActive", true, "Language", customer.alertCulture == null ? "en" : customer.alertCulture, "Subscriptions", subscriptions.deepCopy()));
        });
        server.route("private/notifications/subscribe", this::subscribeAlerts);
        // ContactInfoDto: where the bank reaches the customer (alerts go to this e-mail address) and
        // the home address, which is also the mailing address; the seed holds no phone.
        server.route("private/custom/customers/getContactInformation", call -> {
            BankState.Customer customer = call.customer();
            JsonObject address = new JsonObject();
            customer.address.forEach(address::addProperty);
            return obj("Email", customer.email, "PersonalEmail", customer.email, "IsSameAddress", true,
                    "LegalAddress", address, "MailingAddress", address.deepCopy());
        });
        // The confirmed update (transaction 1000035) keeps the new home address.
        server.route("private/custom/customers/updateContactInformation", call -> {
            BankState.Customer customer = call.customer();
            JsonObject address = call.body.getAsJsonObject("LegalAddress");
            if (address == null || !address.has("AddressLine1") || address.get("AddressLine1").getAsString().isBlank()) {
                throw new BankError("CON:1", "The address is missing.");
            }
            if (!"true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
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

    private static JsonObject securityGroup() {
        return obj("Id", 1, "Name", "Sign-in and profile", "IsActive", true, "Order", 1, "SourceId", SECURITY_SOURCE);
    }

    /** The customer's alert subscriptions (the app's AlertNotificationSubscription list) for an alert source. */
    private JsonElement subscribeAlerts(Call call) {
        BankState.Customer customer = call.customer();
        int source = (int) call.number("SourceId");
        JsonElement subscriptions = call.body.get("Subscriptions");
        if (source != SECURITY_SOURCE || subscriptions == null || !subscriptions.isJsonArray()) {
            throw new BankError("ALR:1", "These alerts cannot be changed.");
        }
        for (JsonElement subscription : subscriptions.getAsJsonArray()) {
            JsonElement id = subscription.getAsJsonObject().get("NotificationId");
            boolean known = false;
            for (String[] alert : SECURITY_ALERTS) {
                known |= id != null && alert[0].equals(id.getAsString());
            }
            if (!known) {
                throw new BankError("ALR:2", "No such alert.");
            }
        }
        alertSubscriptions.put(customer.login + "/" + source, subscriptions.getAsJsonArray().deepCopy());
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

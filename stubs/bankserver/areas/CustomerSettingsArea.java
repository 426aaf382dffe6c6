// Part of the bank server stand-in (see bankserver.BankServer): the customer's own settings -- how each
// account's statements are delivered (paper or eStatement) and the customer's username.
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

    @Override
    public void register(BankServer server) {
        server.route("private/custom/accounts/updateAccountStatementsDelivery", this::updateDelivery);
        // ResponseBase64: the username is the plain text result.
        server.route("private/custom/customers/getUsername", call -> new JsonPrimitive(call.customer().login));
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

// Part of the bank server stand-in (see bankserver.BankServer): the customer's own arrangement of
// the app -- the personalisation of one account (its name, or made the main account).
package bankserver.areas;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class CustomisationArea implements Area {

    @Override
    public void register(BankServer server) {
        // The app's accountPersonalization, at the bank's own address (MainConfigs).
        server.route("private/custom/accounts/personalization", this::personalize);
    }

    /**
     * A new name for one of the customer's accounts, or it made the main account (the products list
     * the main account first); every later list shows it.
     */
    private com.google.gson.JsonElement personalize(Call call) {
        BankState.Customer customer = call.customer();
        BankState.Account account = customer.account(String.valueOf(call.text("accountNumber")));
        if (account == null) {
            throw new BankError("ACC:1", "The account " + call.text("accountNumber") + " is not yours.");
        }
        String name = call.text("accountName");
        if (name == null || name.isBlank()) {
            throw new BankError("ACC:2", "The account needs a name.");
        }
        synchronized (account) {
            account.name = name.trim();
        }
        if (call.body.has("isDefault") && call.body.get("isDefault").getAsBoolean()) {
            synchronized (customer) {
                customer.accounts.remove(account);
                customer.accounts.add(0, account);
            }
        }
        return new com.google.gson.JsonPrimitive(true);
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): transfers between the customer's
// own accounts, which move the balances and are listed among the operations.
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class TransfersArea implements Area {

    static final String NOW = "2026-12-14T12:00:00";

    @Override
    public void register(BankServer server) {
        server.route("private/custom/transfers/InternalTransfer", this::internalTransfer);
        server.route("private/custom/TransactionRules/getAllTransactionRules", this::rules);
        server.route("private/custom/system/getCoreDate", call -> obj("CoreDate", NOW));
    }

    /**
     * Each product category of the customer's accounts may send to each other category
     * (TransactionRulesResponse; the app matches the products' ExternalProductCategory, as
     * ProductsArea lists it: CK chequing, SAV savings, CC credit card).
     */
    private JsonElement rules(Call call) {
        call.customer();
        String[] categories = {"CK", "SAV", "CC"};
        JsonArray sourceTargets = new JsonArray();
        for (String from : new String[]{"CK", "SAV"}) {
            JsonArray targets = new JsonArray();
            for (String to : categories) {
                if (!to.equals(from)) {
                    targets.add(to);
                }
            }
            sourceTargets.add(obj("SourceProduct", from, "AvailableDestinationProducts", targets));
        }
        JsonArray transactions = new JsonArray();
        transactions.add(1000013);
        transactions.add(1000009);
        JsonArray rules = new JsonArray();
        rules.add(obj("TransactionType", "Transfer", "ObledorTransactionId", transactions,
                "TransactionRuleSourceTargets", sourceTargets));
        return obj("Success", true, "TransactionRules", rules);
    }

    /**
     * The customer's account by its number, id, or the masked display number the app shows and
     * sends back (e.g. "****0002": the only account of the customer ending so).
     */
    static BankState.Account account(BankState.Customer customer, String number) {
        BankState.Account account = number == null ? null : customer.account(number);
        if (account == null && number != null && number.startsWith("****")) {
            String end = number.substring(4);
            for (BankState.Account candidate : customer.accounts) {
                if (candidate.number.endsWith(end)) {
                    if (account != null) {
                        return null;
                    }
                    account = candidate;
                }
            }
        }
        return account;
    }

    /** Takes the amount from one account of the customer, refusing what it cannot cover. */
    static BankState.Account debit(BankState.Customer customer, String number, double amount) {
        BankState.Account from = account(customer, number);
        if (from == null) {
            throw new BankError("TRF:1", "The account " + number + " is not yours.");
        }
        if (amount <= 0) {
            throw new BankError("TRF:2", "The amount must be greater than zero.");
        }
        if (from.type != 2 && from.balance < amount) {
            throw new BankError("TRF:3", "Insufficient funds in " + from.name + ".");
        }
        from.balance -= amount;
        return from;
    }

    private JsonElement internalTransfer(Call call) {
        BankState.Customer customer = call.customer();
        double amount = call.number("Amount");
        String reference = call.server.state.nextId("T-");
        synchronized (customer) {
            BankState.Account to = account(customer, call.text("ToAccount"));
            if (to == null) {
                throw new BankError("TRF:1", "The account " + call.text("ToAccount") + " is not yours.");
            }
            BankState.Account from = account(customer, call.text("FromAccount"));
            if (from == to) {
                throw new BankError("TRF:4", "Choose two different accounts.");
            }
            debit(customer, call.text("FromAccount"), amount);
            if ("true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
                // A simulation (the app's first call, before its confirmation page) checks only.
                from.balance += amount;
                return obj("Success", true, "Message", "", "Items", new JsonArray());
            }
            to.balance += amount;
            String memo = call.text("Memo") == null ? "Transfer" : call.text("Memo");
            customer.operations.add(new BankState.Operation(reference, from.number, memo + " to " + to.name, -amount, from.currency, NOW, 3));
            customer.operations.add(new BankState.Operation(reference + "-in", to.number, memo + " from " + from.name, amount, to.currency, NOW, 3));
        }
        return obj("Success", true, "Message", "Transfer of " + amount(amount) + " done. Reference " + reference + ".",
                "Items", new JsonArray());
    }
}

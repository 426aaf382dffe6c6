// Part of the bank server stand-in (see bankserver.BankServer): transfers between the customer's
// own accounts, which move the balances and are listed among the operations, or are scheduled for
// a later date (listed among the scheduled transfers, until cancelled).
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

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
        server.route("private/transfers/periodicities", this::periodicities);
        server.route("private/custom/transfers/getScheduledRecurringTransfers", call -> scheduledList(call, false));
        server.route("private/custom/transfers/cancelScheduledRecurringTransfer", this::cancelScheduled);
    }

    /**
     * Each product category of the customer's accounts may send to each other category, and
     * chequing and savings pay bills (TransactionRulesResponse; the app matches the products'
     * ExternalProductCategory, as ProductsArea lists it: CK chequing, SAV savings, CC credit card).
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
        // Bills are paid to payees (no product category) from the chequing and savings accounts.
        JsonArray billSources = new JsonArray();
        for (String from : new String[]{"CK", "SAV"}) {
            billSources.add(obj("SourceProduct", from, "AvailableDestinationProducts", new JsonArray()));
        }
        JsonArray billPayments = new JsonArray();
        billPayments.add(1000023);
        rules.add(obj("TransactionType", "BillPayment", "ObledorTransactionId", billPayments,
                "TransactionRuleSourceTargets", billSources));
        // A new account (OpenAccountArea) is funded from a chequing or savings account: chequing 1000043, savings
        // 1000046, term deposit 1000047.
        JsonArray openings = new JsonArray();
        openings.add(1000043);
        openings.add(1000046);
        openings.add(1000047);
        JsonArray fundingSources = new JsonArray();
        for (String from : new String[]{"CK", "SAV"}) {
            JsonArray opened = new JsonArray();
            opened.add("CK");
            opened.add("SAV");
            opened.add("TD");
            fundingSources.add(obj("SourceProduct", from, "AvailableDestinationProducts", opened));
        }
        rules.add(obj("TransactionType", "OpenAccount", "ObledorTransactionId", openings,
                "TransactionRuleSourceTargets", fundingSources));
        return obj("Success", true, "TransactionRules", rules);
    }

    /**
     * A transfer for a later date (ScheduleType 1) or repeated every RecurringFrequency from
     * TransferDate to EndDate (2): kept among the customer's scheduled orders; nothing moves now.
     */
    private static JsonElement schedule(Call call, BankState.Customer customer, BankState.Account from, BankState.Account to, double amount) {
        if (from == null) {
            throw new BankError("TRF:1", "The account " + call.text("FromAccount") + " is not yours.");
        }
        if (amount <= 0) {
            throw new BankError("TRF:2", "The amount must be greater than zero.");
        }
        String date = call.text("TransferDate");
        if (date == null) {
            throw new BankError("TRF:5", "Choose the date of the transfer.");
        }
        if ("true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
            return obj("Success", true, "Message", "", "Items", new JsonArray());
        }
        Integer periodicity = call.text("RecurringFrequency") == null ? null : (int) call.number("RecurringFrequency");
        long id = Long.parseLong(call.server.state.nextId(""));
        customer.scheduled.add(new BankState.Scheduled(id, from.number, to.number, to.name, amount, from.currency, date,
                call.text("EndDate"), periodicity, false));
        return obj("Success", true, "Message", "Transfer of " + amount(amount) + " scheduled. Reference S-" + id + ".",
                "Items", new JsonArray());
    }

    /**
     * The customer's scheduled transfers or bill payments (ResponseScheduledTransactions) from the
     * account the request names, with the extended properties the app's list reads.
     */
    static JsonElement scheduledList(Call call, boolean bills) {
        BankState.Customer customer = call.customer();
        BankState.Account account = account(customer, call.text("AccountNumber"));
        String[] names = {"Daily", "Weekly", "Bi-Weekly", "Monthly"};
        List<JsonElement> items = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Scheduled s : customer.scheduled) {
                if (s.bill != bills || account != null && !s.fromAccount.equals(account.number)) {
                    continue;
                }
                JsonArray properties = new JsonArray();
                properties.add(obj("ID", "RecurrenceType", "Value", s.periodicity == null ? "0" : "1"));
                properties.add(obj("ID", "Periodicity", "Value", s.periodicity == null ? "SingleExecution" : String.valueOf(s.periodicity)));
                properties.add(bills ? obj("ID", "BillId", "Value", String.valueOf(s.id)) : obj("ID", "ToAccountName", "Value", s.toName));
                properties.add(obj("ID", "FromAccountName", "Value", customer.account(s.fromAccount).name));
                properties.add(obj("ID", "BeginDate", "Value", s.date));
                if (bills) {
                    properties.add(obj("ID", "BillPayeeName", "Value", s.toName));
                    properties.add(obj("ID", "ToAccount", "Value", s.to));
                }
                // RecurrenceStatusId "SC": still to be made (the app offers to cancel it); transfers are between own accounts.
                items.add(obj("ScheduledId", s.id, "AccountId", s.fromAccount, "AccountNumber", s.fromAccount, "DestinationAccountId", s.to, "RecurrenceStatusId", "SC",
                        "IsBankInternal", !s.bill,
                        "Amount", amount(s.amount), "Currency", s.currency, "Date", s.date, "BeginDate", s.date,
                        "EndDate", s.endDate, "Periodicity", s.periodicity, "ExtendedProperties", properties));
            }
        }
        return obj("HasMorePages", false, "Count", items.size(), "Index", "0", "ScheduledItems", arr(items));
    }

    /**
     * Cancels the customer's scheduled transfer the request names (RecurringId, from its
     * AccountNumber): it is no longer listed (ResponseObjectResultDefault, Progress success).
     */
    private JsonElement cancelScheduled(Call call) {
        BankState.Customer customer = call.customer();
        String id = call.text("RecurringId");
        synchronized (customer) {
            BankState.Account from = account(customer, call.text("AccountNumber"));
            BankState.Scheduled found = null;
            for (BankState.Scheduled s : customer.scheduled) {
                if (!s.bill && String.valueOf(s.id).equals(id) && from != null && s.fromAccount.equals(from.number)) {
                    found = s;
                }
            }
            if (found == null) {
                throw new BankError("TRF:6", "There is no scheduled transfer " + id + " from this account.");
            }
            customer.scheduled.remove(found);
            call.progress = 8;
            return obj("Success", true, "Message", "The scheduled transfer of $" + amount(found.amount) + " to "
                    + found.toName + " was cancelled.", "Items", new JsonArray());
        }
    }

    /** The periodicities of scheduled orders (ResponseGenericParameter): the app's RecurringFrequencyType values. */
    private JsonElement periodicities(Call call) {
        call.customer();
        JsonArray items = new JsonArray();
        String[] names = {"Daily", "Weekly", "Bi-Weekly", "Monthly"};
        for (int i = 0; i < names.length; i++) {
            items.add(obj("EntityId", String.valueOf(i), "Value", String.valueOf(i), "Display", names[i], "Description", names[i]));
        }
        return obj("Items", items);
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
            if (call.text("ScheduleType") != null && call.number("ScheduleType") != 0) {
                return schedule(call, customer, from, to, amount);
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
            call.operationId = reference;
        }
        return obj("Success", true, "Message", "Transfer of " + amount(amount) + " done. Reference " + reference + ".",
                "Items", new JsonArray());
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): the customer's bill payees (list,
// add, remove, search in the bank's directory of billers) and bill payments, now or scheduled (until cancelled).
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class PayeesArea implements Area {

    /** The bank's directory of billers a customer can add. */
    private static final String[][] BILLERS = {
            {"HYDRO01", "City Hydro"}, {"TELCO02", "North Telecom"}, {"GAS03", "Lakeside Gas"},
            {"TAX04", "Municipal Property Tax"}, {"CARD05", "Rewards Credit Card"},
            {"ACCESS06", "Access Communications"}};

    @Override
    public void register(BankServer server) {
        server.route("private/custom/payments/getMemberPayees", call -> payees(call.customer()));
        server.route("private/custom/payments/getPayees", this::search);
        server.route("private/custom/payments/addMemberPayee", this::add);
        server.route("private/custom/payments/removeMemberPayee", this::remove);
        server.route("private/custom/payments/billPayments", this::pay);
        server.route("private/custom/payments/getScheduledRecurringPayments", call -> TransfersArea.scheduledList(call, true));
        server.route("private/custom/payments/cancelScheduledRecurringPayment", this::cancelScheduled);
    }

    private static JsonObject payee(String id, String name, String account) {
        String display = account == null || account.length() < 4 ? account : "****" + account.substring(account.length() - 4);
        return obj("PayeeId", id, "PayeeName", name, "PayeeAccountNumber", account,
                "DisplayPayeeAccountNumber", display, "PayeeCategory", "Bills", "MinimumDaysToPay", "1");
    }

    private JsonElement payees(BankState.Customer customer) {
        List<JsonElement> list = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Payee p : customer.payees) {
                list.add(payee(p.id, p.name, p.accountNumber));
            }
        }
        return obj("Payees", arr(list));
    }

    private JsonElement search(Call call) {
        call.customer();
        String text = null;
        for (String key : call.body.keySet()) {
            if (call.body.get(key).isJsonPrimitive()) {
                text = call.body.get(key).getAsString();
            }
        }
        String wanted = text == null ? "" : text.toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (String[] biller : BILLERS) {
            if (biller[1].toLowerCase(Locale.ROOT).contains(wanted)) {
                list.add(payee(biller[0], biller[1], null));
            }
        }
        return obj("Payees", list);
    }

    private JsonElement add(Call call) {
        BankState.Customer customer = call.customer();
        String name = call.text("PayeeName");
        String account = call.text("PayeeAccountNumber");
        if (name == null || name.isBlank() || account == null || account.isBlank()) {
            throw new BankError("PAY:1", "The payee and the account number are required.");
        }
        synchronized (customer) {
            for (BankState.Payee p : customer.payees) {
                if (p.name.equalsIgnoreCase(name) && p.accountNumber.equals(account)) {
                    throw new BankError("PAY:2", "This payee is already in your list.");
                }
            }
            String code = call.text("PayeeId");
            customer.payees.add(new BankState.Payee(call.server.state.nextId("P-"), name, code, account, null));
        }
        return obj("Success", true, "Message", name + " was added.", "Items", new JsonArray());
    }

    private JsonElement remove(Call call) {
        BankState.Customer customer = call.customer();
        String id = call.text("PayeeId");
        synchronized (customer) {
            if (!customer.payees.removeIf(p -> p.id.equals(id))) {
                throw new BankError("PAY:3", "No such payee.");
            }
            // Its scheduled payments go with it (the app tells the customer so before).
            customer.scheduled.removeIf(s -> s.bill && s.to.equals(id));
        }
        return obj("Success", true, "Message", "The payee was removed.", "Items", new JsonArray());
    }

    /**
     * Cancels the customer's scheduled bill payment the request names (BillId, from its
     * AccountNumber): it is no longer listed (ResponseObjectResultDefault; the app shows the
     * envelope's first message, Progress success).
     */
    private JsonElement cancelScheduled(Call call) {
        BankState.Customer customer = call.customer();
        String id = call.text("BillId");
        synchronized (customer) {
            BankState.Account from = TransfersArea.account(customer, call.text("AccountNumber"));
            BankState.Scheduled found = null;
            for (BankState.Scheduled s : customer.scheduled) {
                if (s.bill && String.valueOf(s.id).equals(id) && from != null && s.fromAccount.equals(from.number)) {
                    found = s;
                }
            }
            if (found == null) {
                throw new BankError("PAY:5", "There is no scheduled payment " + id + " from this account.");
            }
            customer.scheduled.remove(found);
            call.progress = 8;
            call.message = "The scheduled payment of $" + amount(found.amount) + " to " + found.toName
                    + " was cancelled.";
            return obj("Success", true, "Message", call.message, "Items", new JsonArray());
        }
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private JsonElement pay(Call call) {
        BankState.Customer customer = call.customer();
        JsonArray statuses = new JsonArray();
        JsonElement payments = call.body.get("BillPayments");
        if (payments == null || !payments.isJsonArray() || payments.getAsJsonArray().size() == 0) {
            throw new BankError("PAY:4", "No bill to pay.");
        }
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        synchronized (customer) {
            for (JsonElement element : payments.getAsJsonArray()) {
                JsonObject payment = element.getAsJsonObject();
                String payeeId = payment.get("PayeeId").getAsString();
                BankState.Payee payee = customer.payees.stream().filter(p -> p.id.equals(payeeId)).findFirst().orElse(null);
                if (payee == null) {
                    throw new BankError("PAY:3", "No such payee.");
                }
                double amount = payment.get("Amount").getAsDouble();
                String start = text(payment, "StartDate");
                String frequency = text(payment, "RecurringFrequency");
                if (start != null || frequency != null) {
                    // For a later date (the app sends no date for today's) or repeated: kept among
                    // the scheduled payments; nothing moves now.
                    BankState.Account from = TransfersArea.account(customer, call.text("FromAccount"));
                    if (from == null) {
                        throw new BankError("TRF:1", "The account " + call.text("FromAccount") + " is not yours.");
                    }
                    if (amount <= 0) {
                        throw new BankError("TRF:2", "The amount must be greater than zero.");
                    }
                    if (!simulation) {
                        long id = Long.parseLong(call.server.state.nextId(""));
                        customer.scheduled.add(new BankState.Scheduled(id, from.number, payee.id, payee.name, amount, from.currency,
                                start, text(payment, "EndDate"), frequency == null ? null : Integer.valueOf(frequency), true));
                        statuses.add(obj("BillPaymentId", "SBP-" + id, "Status", "Scheduled"));
                    }
                    continue;
                }
                BankState.Account from = TransfersArea.debit(customer, call.text("FromAccount"), amount);
                if (simulation) {
                    // A simulation (the app's call before its confirmation page) checks only.
                    from.balance += amount;
                    continue;
                }
                String reference = call.server.state.nextId("BP-");
                customer.operations.add(new BankState.Operation(reference, from.number, "Bill payment " + payee.name,
                        -amount, from.currency, TransfersArea.NOW, 4));
                statuses.add(obj("BillPaymentId", reference, "Status", "Completed"));
            }
        }
        return obj("Success", true, "Message", "Payment done.", "BillPaymentStatus", statuses);
    }
}

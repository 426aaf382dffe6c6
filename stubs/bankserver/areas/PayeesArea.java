// Part of the bank server stand-in (see bankserver.BankServer): the customer's bill payees (list,
// add, remove, search in the bank's directory of billers) and bill payments.
package bankserver.areas;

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
            {"TAX04", "Municipal Property Tax"}, {"CARD05", "Rewards Credit Card"}};

    @Override
    public void register(BankServer server) {
        server.route("private/custom/payments/getMemberPayees", call -> payees(call.customer()));
        server.route("private/custom/payments/getPayees", this::search);
        server.route("private/custom/payments/addMemberPayee", this::add);
        server.route("private/custom/payments/removeMemberPayee", this::remove);
        server.route("private/custom/payments/billPayments", this::pay);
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
        }
        return obj("Success", true, "Message", "The payee was removed.", "Items", new JsonArray());
    }

    private JsonElement pay(Call call) {
        BankState.Customer customer = call.customer();
        JsonArray statuses = new JsonArray();
        JsonElement payments = call.body.get("BillPayments");
        if (payments == null || !payments.isJsonArray() || payments.getAsJsonArray().size() == 0) {
            throw new BankError("PAY:4", "No bill to pay.");
        }
        synchronized (customer) {
            for (JsonElement element : payments.getAsJsonArray()) {
                JsonObject payment = element.getAsJsonObject();
                String payeeId = payment.get("PayeeId").getAsString();
                BankState.Payee payee = customer.payees.stream().filter(p -> p.id.equals(payeeId)).findFirst().orElse(null);
                if (payee == null) {
                    throw new BankError("PAY:3", "No such payee.");
                }
                double amount = payment.get("Amount").getAsDouble();
                BankState.Account from = TransfersArea.debit(customer, call.text("FromAccount"), amount);
                String reference = call.server.state.nextId("BP-");
                customer.operations.add(new BankState.Operation(reference, from.number, "Bill payment " + payee.name,
                        -amount, from.currency, TransfersArea.NOW, 4));
                statuses.add(obj("BillPaymentId", reference, "Status", "Completed"));
            }
        }
        return obj("Success", true, "Message", "Payment done.", "BillPaymentStatus", statuses);
    }
}

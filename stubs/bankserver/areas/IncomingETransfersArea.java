// Part of the bank server stand-in (see bankserver.BankServer): e-Transfers sent to the customer -- the
// transfer as the recipient sees it, and its deposit to one of the customer's accounts or its decline.
package bankserver.areas;

import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class IncomingETransfersArea implements Area {

    private static final String PENDING = "Pending";

    /** One e-Transfer sent to a customer of the bank. */
    private static final class Incoming {
        final String id;
        final String login;
        final String sender;
        final double amount;
        final String currency;
        final String message;
        String status = PENDING;

        Incoming(String id, String login, String sender, double amount, String currency, String message) {
            this.id = id;
            this.login = login;
            this.sender = sender;
            this.amount = amount;
            this.currency = currency;
            this.message = message;
        }
    }

    private final Map<String, Incoming> transfers = new ConcurrentHashMap<>();

    @Override
    public void register(BankServer server) {
        seed();
        server.route("private/etransfers/ReceiveTransfer", this::receive);
        server.route("private/etransfers/AcceptTransfer", this::accept);
        server.route("private/etransfers/DeclineTransfer", this::decline);
    }

    /** The seeded state: one e-Transfer waiting for Ann Lee. */
    private void seed() {
        add(new Incoming("CA1MRt7Kp2Qz", "ann.lee", "Ben Ortiz", 60.00, "CAD", "Concert tickets"));
    }

    private void add(Incoming incoming) {
        transfers.put(incoming.id, incoming);
    }

    /** The customer's transfer by id; another customer's transfer is not found either. */
    private Incoming find(Call call, BankState.Customer customer) {
        String id = call.text("TransferId");
        Incoming incoming = id == null ? null : transfers.get(id);
        if (incoming == null || !incoming.login.equals(customer.login)) {
            throw new BankError("ETR:10", "No such e-Transfer.");
        }
        return incoming;
    }

    private static void pending(Incoming incoming) {
        if (!PENDING.equals(incoming.status)) {
            throw new BankError("ETR:11", "This e-Transfer was already " + incoming.status.toLowerCase(java.util.Locale.ROOT) + ".");
        }
    }

    private JsonElement receive(Call call) {
        Incoming incoming = find(call, call.customer());
        synchronized (incoming) {
            return obj("Id", incoming.id, "Status", incoming.status, "Message", incoming.message,
                    "Amount", incoming.amount, "Currency", incoming.currency, "SenderName", incoming.sender,
                    "AuthenticationRequired", false, "Success", true, "Items", new JsonArray());
        }
    }

    private JsonElement accept(Call call) {
        BankState.Customer customer = call.customer();
        Incoming incoming = find(call, customer);
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        synchronized (customer) {
            synchronized (incoming) {
                pending(incoming);
                BankState.Account account = customer.account(String.valueOf(call.text("AccountNumber")));
                if (account == null) {
                    throw new BankError("ETR:12", "Choose one of your accounts for the deposit.");
                }
                if (!simulation) {
                    incoming.status = "Deposited";
                    synchronized (account) {
                        account.balance += incoming.amount;
                    }
                    customer.operations.add(new BankState.Operation(incoming.id, account.number,
                            "e-Transfer from " + incoming.sender, incoming.amount, incoming.currency, TransfersArea.NOW, 5));
                }
            }
        }
        return obj("Success", true, "Message", simulation ? "The e-Transfer can be deposited."
                : "The e-Transfer was deposited.", "Items", new JsonArray());
    }

    private JsonElement decline(Call call) {
        Incoming incoming = find(call, call.customer());
        synchronized (incoming) {
            pending(incoming);
            incoming.status = "Declined";
        }
        return obj("Success", true, "Message", "The e-Transfer was declined.", "Items", new JsonArray());
    }
}

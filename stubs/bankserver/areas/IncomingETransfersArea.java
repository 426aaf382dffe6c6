// Part of the bank server stand-in (see bankserver.BankServer): e-Transfers sent to the customer -- the
// transfer as the recipient sees it, and its deposit to one of the customer's accounts or its decline --
// and money requests sent to the customer, which the customer fulfils from an account.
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

    /** A money request a contact sent to a customer of the bank: the amount, asked by a date. */
    private static final class Request {
        final String id;
        final String login;
        final String requester;
        final double amount;
        final String currency;
        final String requestDate;
        final String sendBy;
        String status = PENDING;

        Request(String id, String login, String requester, double amount, String currency, String requestDate, String sendBy) {
            this.id = id;
            this.login = login;
            this.requester = requester;
            this.amount = amount;
            this.currency = currency;
            this.requestDate = requestDate;
            this.sendBy = sendBy;
        }
    }

    private final Map<String, Request> requests = new ConcurrentHashMap<>();

    @Override
    public void register(BankServer server) {
        seed();
        server.route("private/etransfers/ReceiveTransfer", this::receive);
        server.route("private/etransfers/AcceptTransfer", this::accept);
        server.route("private/etransfers/DeclineTransfer", this::decline);
        server.route("private/etransfers/ReceiveRequest", this::receiveRequest);
        server.route("private/etransfers/FulfillRequest", this::fulfil);
    }

    /** The seeded state: one e-Transfer waiting for Ann Lee, and one money request Ben Ortiz sent her. */
    private void seed() {
        add(new Incoming("CA1MRt7Kp2Qz", "ann.lee", "Ben Ortiz", 60.00, "CAD", "Concert tickets"));
        requests.put("RQ5T8W", new Request("RQ5T8W", "ann.lee", "Ben Ortiz", 15.00, "CAD", "2026-12-13T10:00:00", "2026-12-20"));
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

    /** The customer's money request by id; another customer's request is not found either. */
    private Request request(String id, BankState.Customer customer) {
        Request request = id == null ? null : requests.get(id);
        if (request == null || !request.login.equals(customer.login)) {
            throw new BankError("ETR:13", "No such money request.");
        }
        return request;
    }

    private JsonElement receiveRequest(Call call) {
        Request request = request(call.text("RequestId"), call.customer());
        synchronized (request) {
            return obj("Id", request.id, "SenderName", request.requester, "RequestDate", request.requestDate,
                    "SendBy", request.sendBy, "Status", request.status, "Amount", request.amount, "Currency", request.currency,
                    "EndToEndIdentification", request.id, "Success", true, "Items", new JsonArray());
        }
    }

    /**
     * Pays a pending money request from one of the customer's accounts; with ITSAPP-ISSIMULATION=true
     * it only checks the payment and tells the service charge.
     */
    private JsonElement fulfil(Call call) {
        BankState.Customer customer = call.customer();
        Request request = request(call.text("TransferId"), customer);
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        synchronized (customer) {
            synchronized (request) {
                if (!PENDING.equals(request.status)) {
                    throw new BankError("ETR:14", "This money request was already " + request.status.toLowerCase(java.util.Locale.ROOT) + ".");
                }
                BankState.Account from = customer.account(String.valueOf(call.text("AccountNumber")));
                if (from == null) {
                    throw new BankError("TRF:1", "The account " + call.text("AccountNumber") + " is not yours.");
                }
                if (from.type != 2 && from.balance < request.amount) {
                    throw new BankError("TRF:3", "Insufficient funds in " + from.name + ".");
                }
                if (simulation) {
                    return obj("Success", true, "ServiceCharge", 0.0, "Items", new JsonArray());
                }
                String reference = call.server.state.nextId("FF");
                TransfersArea.debit(customer, from.number, request.amount);
                customer.operations.add(new BankState.Operation(reference, from.number, "e-Transfer to " + request.requester,
                        -request.amount, request.currency, TransfersArea.NOW, 5));
                request.status = "Fulfilled";
                return obj("Success", true, "ConfirmationNumber", reference, "ServiceCharge", 0.0, "Items", new JsonArray());
            }
        }
    }
}

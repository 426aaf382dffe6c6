// Part of the bank server stand-in (see bankserver.BankServer): e-Transfer contacts (list, add)
// and sending money to a contact, which takes it from the chosen account; the e-Transfers and
// money requests the customer sent (seeded: one pending e-Transfer of Ann Lee's to Carla Diaz);
// the Interac profile and the autodeposit registrations (BankState.Customer).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class ETransfersArea implements Area {

    /** The Interac profile's transaction (ETransfersProfileManager). */
    static final int PROFILE_TRANSACTION = 1000051;

    /** e-Transfer transaction ids (1000051-1000075): sent at once, never scheduled. */
    static boolean isETransfer(int transactionId) {
        return transactionId >= 1000051 && transactionId <= 1000075;
    }

    @Override
    public void register(BankServer server) {
        server.route("private/etransfers/contacts/pagination", this::contacts);
        server.route("private/etransfers/contact", this::addContact);
        server.route("private/etransfers/contact/*", this::deleteContact);
        server.route("private/etransfers/money/send", this::send);
        server.route("private/etransfers/contact/isAutodeposit", this::isAutodeposit);
        server.route("private/etransfers/profile", this::profile);
        server.route("private/etransfers/autodeposit/list", this::autodeposits);
        server.route("private/etransfers/autodeposit/", this::addAutodeposit);
        server.route("private/etransfers/money/request", this::request);
        server.route("private/etransfers/transactions/history", this::history);
        server.route("private/etransfers/transactions/pending", this::pending);
        server.route("private/etransfers/ResendReminder", this::resendReminder);
        seed(server);
    }

    /** The seeded state: an e-Transfer Ann Lee sent from her chequing account, not yet deposited. */
    private void seed(BankServer server) {
        BankState.Customer ann = server.state.customer("ann.lee");
        BankState.Contact carla = contact(ann, "E-2");
        add(server, ann, new Sent("ET7Q2M", 0, "000123450001", carla.name, carla.email, 40.00, "CAD", "Lunch",
                "2026-12-12T09:30:00"));
    }

    /** The customer's Interac profile (ETransfersProfileDto's names); at first the bank's name and e-mail of the customer. */
    private static Map<String, String> profileOf(BankState.Customer customer) {
        Map<String, String> profile = customer.interacProfile;
        if (profile.isEmpty()) {
            profile.put("Name", customer.name);
            profile.put("LegalName", customer.name);
            profile.put("Mail", customer.email);
            profile.put("SelectedNotificationMethod", "EMAIL");
        }
        return profile;
    }

    /**
     * GET reads the profile; POST saves a new one (a name and an e-mail or mobile number are
     * required) once the customer proved it with the code the bank e-mailed (TransactionWorkflowArea).
     */
    private JsonElement profile(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (customer) {
            Map<String, String> profile = profileOf(customer);
            if (call.body.size() > 0) {
                String name = call.text("Name");
                String mail = call.text("Mail");
                String mobile = call.text("Mobile");
                if (name == null || name.isBlank() || ((mail == null || mail.isBlank()) && (mobile == null || mobile.isBlank()))) {
                    throw new BankError("ETR:4", "A name and an email or mobile number are required.");
                }
                TransactionWorkflowArea.checkCode(call, customer, PROFILE_TRANSACTION);
                for (String field : new String[]{"Name", "LegalName", "Mail", "Mobile", "SelectedNotificationMethod"}) {
                    String value = call.text(field);
                    if (value != null) {
                        profile.put(field, value);
                    } else if (!field.equals("LegalName") && !field.equals("SelectedNotificationMethod")) {
                        profile.remove(field);
                    }
                }
                return obj("Success", true, "Message", "Your profile was saved.", "Items", new JsonArray());
            }
            return obj("Name", profile.get("Name"), "LegalName", profile.get("LegalName"), "Mail", profile.get("Mail"),
                    "Mobile", profile.get("Mobile"), "HasInteracProfile", true,
                    "SelectedNotificationMethod", profile.get("SelectedNotificationMethod"));
        }
    }

    /** The customer's autodeposit registrations (ResponseListContact). */
    private JsonElement autodeposits(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> list = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Autodeposit a : customer.autodeposits) {
                BankState.Account account = customer.account(a.account);
                list.add(obj("Id", a.id, "ContactType", a.contactType, "Contact", a.contact, "Account", a.account,
                        "AccountDescription", account == null ? a.account : account.name + " - " + account.number,
                        "ContactDescription", a.contact, "Status", a.status));
            }
        }
        return arr(list);
    }

    /**
     * Registers an e-mail address or mobile number for autodeposit to one of the customer's
     * accounts; a contact can be registered once.
     */
    private JsonElement addAutodeposit(Call call) {
        BankState.Customer customer = call.customer();
        String type = call.text("ContactType");
        String contact = call.text("Contact");
        if (contact == null || contact.isBlank() || !("EMAIL".equals(type) || "SMS".equals(type))) {
            throw new BankError("ETR:8", "An email address or mobile number is required.");
        }
        synchronized (customer) {
            BankState.Account account = customer.account(String.valueOf(call.text("Account")));
            if (account == null) {
                throw new BankError("TRF:1", "The account " + call.text("Account") + " is not yours.");
            }
            for (BankState.Customer other : call.server.state.customers()) {
                if (other.autodeposits.stream().anyMatch(a -> a.contact.equalsIgnoreCase(contact.trim()))) {
                    throw new BankError("ETR:9", contact + " is already registered for autodeposit.");
                }
            }
            customer.autodeposits.add(new BankState.Autodeposit(call.server.state.nextId("AD"), type, contact.trim(),
                    account.number, "ACTIVE"));
            return obj("Success", true, "Message", "e-Transfers sent to " + contact.trim() + " will be deposited to "
                    + account.name + ".", "Items", new JsonArray());
        }
    }

    /** Whether an e-mail or mobile number is registered for autodeposit at this bank (addAutodeposit). */
    private JsonElement isAutodeposit(Call call) {
        call.customer();
        String contact = call.text("Email") != null ? call.text("Email") : call.text("MobilePhone");
        for (BankState.Customer other : call.server.state.customers()) {
            synchronized (other) {
                if (contact != null && other.autodeposits.stream().anyMatch(a -> a.contact.equalsIgnoreCase(contact.trim()))) {
                    return obj("Success", true, "LegalName", other.name, "Items", new JsonArray());
                }
            }
        }
        return obj("Success", false, "Message", "No autodeposit for this contact.", "Items", new JsonArray());
    }

    private JsonElement contacts(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> list = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Contact c : customer.contacts) {
                JsonArray ways = new JsonArray();
                if (c.email != null) {
                    ways.add(obj("Active", true, "Contact", c.email, "Type", "EMAIL"));
                }
                if (c.phone != null) {
                    ways.add(obj("Active", true, "Contact", c.phone, "Type", "SMS"));
                }
                list.add(obj("Id", c.id, "Name", c.name, "PreferredLanguage", "en",
                        "SecretQuestion", "Where did we meet?", "Contacts", ways));
            }
        }
        return obj("ContactsResponses", arr(list), "Count", list.size(), "HasMorePages", false, "Index", 1);
    }

    private JsonElement addContact(Call call) {
        BankState.Customer customer = call.customer();
        String name = call.text("Name");
        String mail = call.text("Mail");
        if (name == null || name.isBlank() || ((mail == null || mail.isBlank()) && call.text("MobileNumber") == null)) {
            throw new BankError("ETR:1", "A name and an email or mobile number are required.");
        }
        synchronized (customer) {
            String id = call.text("ContactId");
            if (id != null && customer.contacts.removeIf(c -> c.id.equals(id))) {
                customer.contacts.add(new BankState.Contact(id, name, mail, call.text("MobileNumber")));
            } else {
                customer.contacts.add(new BankState.Contact(call.server.state.nextId("E-"), name, mail, call.text("MobileNumber")));
            }
        }
        return obj("Success", true, "Message", name + " was saved.", "Items", new JsonArray());
    }

    private JsonElement deleteContact(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (customer) {
            if (!customer.contacts.removeIf(c -> c.id.equals(call.pathParam))) {
                throw new BankError("ETR:3", "No such contact.");
            }
        }
        return obj("Success", true, "Message", "The contact was removed.", "Items", new JsonArray());
    }

    /** An e-Transfer the customer sent (type 0) or a money request the customer made (type 2). */
    private static final class Sent {
        final String id;
        final int type;
        final String account;
        final String contactName;
        final String contactEmail;
        final double amount;
        final String currency;
        final String message;
        final String date;
        String status = "Pending";
        String statusDate;

        Sent(String id, int type, String account, String contactName, String contactEmail, double amount,
             String currency, String message, String date) {
            this.id = id;
            this.type = type;
            this.account = account;
            this.contactName = contactName;
            this.contactEmail = contactEmail;
            this.amount = amount;
            this.currency = currency;
            this.message = message;
            this.date = date;
            this.statusDate = date;
        }

        boolean pending() {
            return "Pending".equals(status);
        }
    }

    private final Map<String, List<Sent>> sent = new ConcurrentHashMap<>();

    private List<Sent> sentBy(BankState.Customer customer) {
        return sent.computeIfAbsent(customer.login, login -> new ArrayList<>());
    }

    private BankState.Contact contact(BankState.Customer customer, String id) {
        BankState.Contact contact = customer.contacts.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
        if (contact == null) {
            throw new BankError("ETR:2", "Choose one of your contacts.");
        }
        return contact;
    }

    /**
     * Sends money to a contact from one of the customer's accounts; with ITSAPP-ISSIMULATION=true
     * it only checks the transfer and tells the service charge.
     */
    private JsonElement send(Call call) {
        BankState.Customer customer = call.customer();
        double amount = call.number("Amount");
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        synchronized (customer) {
            BankState.Contact contact = contact(customer, call.text("ContactId"));
            BankState.Account from = customer.account(String.valueOf(call.text("AccountNumber")));
            if (simulation) {
                if (from == null) {
                    throw new BankError("TRF:1", "The account " + call.text("AccountNumber") + " is not yours.");
                }
                if (amount <= 0) {
                    throw new BankError("TRF:2", "The amount must be greater than zero.");
                }
                if (from.type != 2 && from.balance < amount) {
                    throw new BankError("TRF:3", "Insufficient funds in " + from.name + ".");
                }
                return obj("Success", true, "Message", "The e-Transfer can be sent.", "ServiceCharge", "0.00",
                        "Items", new JsonArray());
            }
            String reference = call.server.state.nextId("ET");
            TransfersArea.debit(customer, call.text("AccountNumber"), amount);
            customer.operations.add(new BankState.Operation(reference, from.number, "e-Transfer to " + contact.name,
                    -amount, from.currency, TransfersArea.NOW, 5));
            add(call.server, customer, new Sent(reference, 0, from.number, contact.name, contact.email, amount,
                    from.currency, call.text("Message"), TransfersArea.NOW));
            return obj("Success", true, "ConfirmationNumber", reference, "Message", "Money sent.", "ServiceCharge", "0.00",
                    "Items", new JsonArray());
        }
    }

    /** Asks a contact for money, to be deposited to one of the customer's accounts. */
    private JsonElement request(Call call) {
        BankState.Customer customer = call.customer();
        double amount = call.number("Amount");
        if (amount <= 0) {
            throw new BankError("TRF:2", "The amount must be greater than zero.");
        }
        boolean simulation = "true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"));
        synchronized (customer) {
            BankState.Contact contact = contact(customer, call.text("ContactId"));
            BankState.Account to = customer.account(String.valueOf(call.text("AccountNumber")));
            if (to == null) {
                throw new BankError("TRF:1", "The account " + call.text("AccountNumber") + " is not yours.");
            }
            if (simulation) {
                return obj("Success", true, "Message", "The request can be sent.", "ServiceCharge", "0.00", "Items", new JsonArray());
            }
            String reference = call.server.state.nextId("RQ");
            add(call.server, customer, new Sent(reference, 2, to.number, contact.name, contact.email, amount, to.currency,
                    call.text("Message"), TransfersArea.NOW));
            return obj("Success", true, "ConfirmationNumber", reference, "Message", "Money requested.", "ServiceCharge", "0.00",
                    "Items", new JsonArray());
        }
    }

    /** Keeps the sent item and answers for its id (detail and cancel carry the id in the path). */
    private void add(BankServer server, BankState.Customer customer, Sent item) {
        List<Sent> list = sentBy(customer);
        synchronized (list) {
            list.add(item);
        }
        server.route("private/etransfers/transaction/" + item.id + "/detail", call -> detail(call, item));
        server.route("private/etransfers/transaction/" + item.id + "/cancel", call -> cancel(call, item));
    }

    private Sent owned(Call call, Sent item) {
        BankState.Customer customer = call.customer();
        List<Sent> list = sentBy(customer);
        synchronized (list) {
            if (!list.contains(item)) {
                throw new BankError("ETR:5", "No such e-Transfer.");
            }
        }
        return item;
    }

    private static JsonElement transaction(Sent item) {
        JsonArray contacts = new JsonArray();
        if (item.contactEmail != null) {
            contacts.add(obj("Type", "EMAIL", "Value", item.contactEmail));
        }
        boolean pending = item.pending();
        return obj("Id", item.id, "AccountNumber", item.account, "CustomerAccount", item.account, "CustomerName", item.contactName,
                "Amount", item.amount, "Currency", item.currency, "ConfirmationNumber", item.id, "Contacts", contacts,
                "Message", item.message, "Status", item.status, "TransactionDate", item.date,
                "Type", item.type == 0 ? "Send" : "Request", "TypeEnum", item.type, "IsPending", pending,
                "AllowCancel", pending, "AllowEdit", pending && item.type == 2, "AllowReNotify", pending);
    }

    /** The customer's e-Transfers and requests, newest first; with "from"/"to" dates (yyyy-MM-dd...) only those between. */
    private JsonElement history(Call call) {
        String from = call.query.get("from");
        String to = call.query.get("to");
        List<JsonElement> items = new ArrayList<>();
        List<Sent> list = sentBy(call.customer());
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                Sent item = list.get(i);
                String day = item.date.substring(0, 10);
                if ((from == null || from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0)
                        && (to == null || to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0)) {
                    items.add(transaction(item));
                }
            }
        }
        return arr(items);
    }

    private JsonElement pending(Call call) {
        List<JsonElement> items = new ArrayList<>();
        List<Sent> list = sentBy(call.customer());
        synchronized (list) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).pending()) {
                    items.add(transaction(list.get(i)));
                }
            }
        }
        return arr(items);
    }

    /** The status history of one item. */
    private JsonElement detail(Call call, Sent item) {
        owned(call, item);
        List<JsonElement> steps = new ArrayList<>();
        synchronized (item) {
            steps.add(obj("Status", item.type == 0 ? "Sent" : "Requested", "Date", item.date));
            if (!item.pending()) {
                steps.add(obj("Status", item.status, "Date", item.statusDate));
            }
        }
        return arr(steps);
    }

    /** Cancels a pending e-Transfer (its money goes back to the account) or a pending request. */
    private JsonElement cancel(Call call, Sent item) {
        BankState.Customer customer = call.customer();
        owned(call, item);
        synchronized (customer) {
            synchronized (item) {
                if (!item.pending()) {
                    throw new BankError("ETR:6", "This e-Transfer can no longer be cancelled.");
                }
                item.status = "Cancelled";
                item.statusDate = TransfersArea.NOW;
                if (item.type == 0) {
                    BankState.Account account = customer.account(item.account);
                    account.balance += item.amount;
                    customer.operations.add(new BankState.Operation(item.id + "-back", account.number,
                            "e-Transfer to " + item.contactName + " cancelled", item.amount, item.currency, TransfersArea.NOW, 5));
                }
            }
        }
        return obj("Success", true, "Message", "The e-Transfer was cancelled.", "Items", new JsonArray());
    }

    /** Sends the notice of a pending e-Transfer or request to the contact again. */
    private JsonElement resendReminder(Call call) {
        String reference = call.text("ReferenceNumber");
        List<Sent> list = sentBy(call.customer());
        synchronized (list) {
            for (Sent item : list) {
                if (item.id.equals(reference)) {
                    if (!item.pending()) {
                        throw new BankError("ETR:7", "Only a pending e-Transfer can be reminded.");
                    }
                    return obj("Success", true, "Message", "A reminder was sent to " + item.contactName + ".",
                            "Items", new JsonArray());
                }
            }
        }
        throw new BankError("ETR:5", "No such e-Transfer.");
    }
}

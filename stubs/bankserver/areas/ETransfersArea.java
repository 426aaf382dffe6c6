// Part of the bank server stand-in (see bankserver.BankServer): e-Transfer contacts (list, add)
// and sending money to a contact, which takes it from the chosen account.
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

    @Override
    public void register(BankServer server) {
        server.route("private/etransfers/contacts/pagination", this::contacts);
        server.route("private/etransfers/contact", this::addContact);
        server.route("private/etransfers/contact/*", this::deleteContact);
        server.route("private/etransfers/money/send", this::send);
        server.route("private/etransfers/contact/isAutodeposit", this::isAutodeposit);
        server.route("private/etransfers/profile", this::profile);
    }

    /** The customer's Interac profile: name, e-mail, mobile, how the bank notifies (ETransfersProfileDto). */
    private static final class Profile {
        String name;
        String legalName;
        String mail;
        String mobile;
        String notification = "EMAIL";
    }

    private final Map<String, Profile> profiles = new ConcurrentHashMap<>();

    private Profile profileOf(BankState.Customer customer) {
        return profiles.computeIfAbsent(customer.login, login -> {
            Profile p = new Profile();
            p.name = customer.name;
            p.legalName = customer.name;
            p.mail = customer.email;
            return p;
        });
    }

    /** GET reads the profile; POST saves a new one (a name and an e-mail or mobile number are required). */
    private JsonElement profile(Call call) {
        BankState.Customer customer = call.customer();
        Profile profile = profileOf(customer);
        synchronized (profile) {
            if (call.body.size() > 0) {
                String name = call.text("Name");
                String mail = call.text("Mail");
                String mobile = call.text("Mobile");
                if (name == null || name.isBlank() || ((mail == null || mail.isBlank()) && (mobile == null || mobile.isBlank()))) {
                    throw new BankError("ETR:4", "A name and an email or mobile number are required.");
                }
                profile.name = name;
                profile.legalName = call.text("LegalName") == null ? profile.legalName : call.text("LegalName");
                profile.mail = mail;
                profile.mobile = mobile;
                if (call.text("SelectedNotificationMethod") != null) {
                    profile.notification = call.text("SelectedNotificationMethod");
                }
                return obj("Success", true, "Message", "Your profile was saved.", "Items", new JsonArray());
            }
            return obj("Name", profile.name, "LegalName", profile.legalName, "Mail", profile.mail, "Mobile", profile.mobile,
                    "HasInteracProfile", true, "SelectedNotificationMethod", profile.notification);
        }
    }

    /** An e-mail or mobile number registered for autodeposit at this bank (AutodepositArea's list). */
    private JsonElement isAutodeposit(Call call) {
        call.customer();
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

    private JsonElement send(Call call) {
        BankState.Customer customer = call.customer();
        double amount = call.number("Amount");
        String reference = call.server.state.nextId("ET");
        synchronized (customer) {
            BankState.Contact contact = customer.contacts.stream().filter(c -> c.id.equals(call.text("ContactId")))
                    .findFirst().orElse(null);
            if (contact == null) {
                throw new BankError("ETR:2", "Choose one of your contacts.");
            }
            BankState.Account from = TransfersArea.debit(customer, call.text("AccountNumber"), amount);
            customer.operations.add(new BankState.Operation(reference, from.number, "e-Transfer to " + contact.name,
                    -amount, from.currency, TransfersArea.NOW, 5));
        }
        return obj("Success", true, "ConfirmationNumber", reference, "Message", "Money sent.", "ServiceCharge", "0.00",
                "Items", new JsonArray());
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): the customer's secure messages
// (new-message count, inbox, detail, which marks a message read).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class MessagesArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/messaging/messageNewCount", call -> obj("Count", unread(call.customer())));
        server.route("private/messaging/messagesInbox", this::inbox);
        server.route("private/messaging/messageDetail", this::detail);
        // The unread messages of the asked types (every message here is of type 1, Information).
        server.route("private/custom/messaging/GetUnreadMessagesByType", call -> {
            BankState.Customer customer = call.customer();
            boolean asked = !call.body.has("MessageTypes") || call.body.get("MessageTypes").toString().matches(".*\\b1\\b.*");
            List<JsonElement> items = new ArrayList<>();
            synchronized (customer) {
                long unread = unread(customer);
                for (BankState.Message m : customer.messages) {
                    if (asked && !m.read) {
                        items.add(item(m, customer, customer.messages.size(), unread, false));
                    }
                }
            }
            return obj("Items", arr(items), "TotalResults", items.size());
        });
    }

    private static long unread(BankState.Customer customer) {
        synchronized (customer) {
            return customer.messages.stream().filter(m -> !m.read).count();
        }
    }

    private static JsonObject item(BankState.Message m, BankState.Customer customer, int total, long unread, boolean numericId) {
        return obj("MessageTypeID", 1, "MessageType", "Information", "MessageID", numericId ? (Object) Integer.valueOf(m.id) : m.id,
                "Subject", m.subject, "ClientId", customer.customerId, "Message", m.body, "CreationDate", m.date,
                "Modified", m.date, "IsRead", m.read, "IsDeleted", false, "IsSent", false,
                "TotalCount", total, "TotalNewCount", unread);
    }

    private JsonElement inbox(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> items = new ArrayList<>();
        synchronized (customer) {
            long unread = unread(customer);
            for (BankState.Message m : customer.messages) {
                items.add(item(m, customer, customer.messages.size(), unread, false));
            }
        }
        return obj("Items", arr(items), "TotalResults", items.size());
    }

    private JsonElement detail(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (customer) {
            for (BankState.Message m : customer.messages) {
                if (m.id.equals(call.text("MessageId"))) {
                    m.read = true;
                    return item(m, customer, customer.messages.size(), unread(customer), true);
                }
            }
        }
        throw new BankError("MSG:1", "No such message.");
    }
}

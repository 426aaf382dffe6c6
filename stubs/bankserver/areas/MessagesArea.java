// Part of the bank server stand-in (see bankserver.BankServer): the customer's secure messages
// (new-message count, message types, inbox, sent and archived lists, detail, which marks a message
// read, send and archive) and the unread messages of given types (intercept messages after login).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class MessagesArea implements Area {

    /** The message types a customer may write about: {id, description}, all top level. */
    private static final Object[][] TYPES = {{1, "Information"}, {2, "Accounts"}, {3, "Cards"}};

    @Override
    public void register(BankServer server) {
        server.route("private/messaging/messageNewCount", call -> obj("Count", unread(call.customer())));
        server.route("private/messaging/messageTypes", call -> {
            call.customer();
            List<JsonElement> items = new ArrayList<>();
            for (Object[] type : TYPES) {
                items.add(obj("Id", type[0], "Description", type[1], "AllowInFront", true, "ParentId", 0));
            }
            return obj("Items", arr(items), "TotalResults", items.size());
        });
        server.route("private/messaging/messagesInbox", call -> list(call, m -> !m.deleted && !m.sent));
        server.route("private/messaging/messagesOutbox", call -> list(call, m -> !m.deleted && m.sent));
        server.route("private/messaging/messagesDeleted", call -> list(call, m -> m.deleted));
        server.route("private/messaging/messageDetail", this::detail);
        server.route("private/messaging/messageSend", this::send);
        server.route("private/messaging/messageDelete", this::delete);
        // The unread messages of the asked types; this service names the type by its id.
        server.route("private/custom/messaging/GetUnreadMessagesByType", call -> {
            BankState.Customer customer = call.customer();
            String asked = call.body.has("MessageTypes") ? call.body.get("MessageTypes").toString() : null;
            List<JsonElement> items = new ArrayList<>();
            synchronized (customer) {
                long unread = unread(customer);
                for (BankState.Message m : customer.messages) {
                    if ((asked == null || asked.matches(".*\\b" + m.type + "\\b.*")) && !m.read && !m.deleted) {
                        JsonObject item = item(m, customer, customer.messages.size(), unread, false);
                        item.addProperty("MessageType", String.valueOf(m.type));
                        items.add(item);
                    }
                }
            }
            return obj("Items", arr(items), "TotalResults", items.size());
        });
    }

    private static long unread(BankState.Customer customer) {
        synchronized (customer) {
            return customer.messages.stream().filter(m -> !m.read && !m.deleted).count();
        }
    }

    private static String typeName(int type) {
        for (Object[] t : TYPES) {
            if (t[0].equals(type)) {
                return (String) t[1];
            }
        }
        return "Information";
    }

    private static JsonObject item(BankState.Message m, BankState.Customer customer, int total, long unread, boolean numericId) {
        return obj("MessageTypeID", m.type, "MessageType", typeName(m.type), "MessageID", numericId ? (Object) Integer.valueOf(m.id) : m.id,
                "Subject", m.subject, "ClientId", customer.customerId, "Message", m.body, "CreationDate", m.date,
                "Modified", m.date, "IsRead", m.read, "IsDeleted", m.deleted, "IsSent", m.sent,
                "TotalCount", total, "TotalNewCount", unread);
    }

    /**
     * One page of a list (RequestMessages "page", from 1, and "pageSize"); each item's TotalCount
     * is the size of the whole list, by which the app asks for the next page while it has fewer.
     */
    private JsonElement list(Call call, Predicate<BankState.Message> shown) {
        BankState.Customer customer = call.customer();
        String askedPage = call.text("page");
        String askedSize = call.text("pageSize");
        int page = askedPage == null ? 1 : Math.max(1, Integer.parseInt(askedPage));
        int size = askedSize == null || Integer.parseInt(askedSize) <= 0 ? Integer.MAX_VALUE : Integer.parseInt(askedSize);
        List<JsonElement> items = new ArrayList<>();
        int total;
        synchronized (customer) {
            long unread = unread(customer);
            List<BankState.Message> listed = new ArrayList<>();
            for (BankState.Message m : customer.messages) {
                if (shown.test(m)) {
                    listed.add(m);
                }
            }
            total = listed.size();
            long first = (long) (page - 1) * size;
            for (int i = (int) Math.min(first, total); i < total && i < first + size; i++) {
                items.add(item(listed.get(i), customer, total, unread, false));
            }
        }
        return obj("Items", arr(items), "TotalResults", total);
    }

    private BankState.Message find(BankState.Customer customer, String id) {
        for (BankState.Message m : customer.messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        throw new BankError("MSG:1", "No such message.");
    }

    private JsonElement detail(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (customer) {
            BankState.Message m = find(customer, call.text("MessageId"));
            m.read = true;
            return item(m, customer, customer.messages.size(), unread(customer), true);
        }
    }

    /** A new message of the customer to the bank: it needs a subject, a text and a known type. */
    private JsonElement send(Call call) {
        BankState.Customer customer = call.customer();
        String subject = call.text("subject");
        String text = call.text("message");
        int type = call.body.has("messageType") ? call.body.get("messageType").getAsInt() : 0;
        if (subject == null || subject.isBlank() || text == null || text.isBlank()) {
            throw new BankError("MSG:2", "The message needs a subject and a text.");
        }
        boolean known = false;
        for (Object[] t : TYPES) {
            known |= t[0].equals(type);
        }
        if (!known) {
            throw new BankError("MSG:3", "No such message type.");
        }
        String id = call.server.state.nextId("");
        BankState.Message m = new BankState.Message(id, subject, text, java.time.LocalDateTime.now().withNano(0).toString(), true);
        m.type = type;
        m.sent = true;
        synchronized (customer) {
            customer.messages.add(m);
        }
        return obj("OperationId", id, "MessageId", id, "Succeded", true);
    }

    /** Archives the message: it leaves the inbox (or the sent list) for the archived list. */
    private JsonElement delete(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (customer) {
            BankState.Message m = find(customer, call.text("MessageId"));
            if (m.deleted) {
                throw new BankError("MSG:4", "The message is already archived.");
            }
            m.deleted = true;
            return obj("OperationId", m.id, "MessageId", m.id, "Succeded", true);
        }
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): the balance widgets -- a product the
// customer adds in the widget settings, listed with its live balance for the pre-login landing and
// the home-screen widget.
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

public final class WidgetsArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("public/widgets/getWidgets", this::list);
        server.route("private/widgets/insertWidget", this::insert);
    }

    /**
     * The widgets of the customer whose session asks (the app logs in first, silently with the
     * device's code where the user is not logged in); none without a session.
     */
    private JsonElement list(Call call) {
        BankState.Customer customer;
        try {
            customer = call.customer();
        } catch (BankError e) {
            return obj("Widgets", new JsonArray(), "Count", 0);
        }
        return widgets(customer);
    }

    private static JsonElement widgets(BankState.Customer customer) {
        List<JsonElement> items = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Widget w : customer.widgets) {
                BankState.Account account = account(customer, w.accountNumber);
                items.add(obj("Id", w.id, "Name", w.name, "Order", customer.widgets.indexOf(w), "Type", w.type,
                        "IsVisibleInSystemWidget", w.visibleInSystemWidget, "IsVisibleInPreLogin", w.visibleInPreLogin,
                        "WidgetAccount", obj("AccountName", account == null ? null : account.name, "AccountNumber", w.accountNumber,
                                "IsPercentage", w.valueForPercentage != null, "ValueForPercentage", w.valueForPercentage,
                                "Balance", account == null ? null : amount(account.balance),
                                "Currency", account == null ? null : account.currency, "IsRemoved", account == null)));
            }
            return obj("Widgets", arr(items), "Count", items.size());
        }
    }

    /** The product by its number or by the number the products service shows for it ("****" and its last four digits). */
    private static BankState.Account account(BankState.Customer customer, String number) {
        for (BankState.Account account : customer.accounts) {
            if (account.number.equals(number) || ("****" + account.number.substring(account.number.length() - 4)).equals(number)) {
                return account;
            }
        }
        return null;
    }

    private JsonElement insert(Call call) {
        BankState.Customer customer = call.customer();
        String name = call.text("Name");
        if (name == null || name.isBlank()) {
            throw new BankError("WGT:1", "The widget needs a name.");
        }
        if (call.text("AccountNumber") == null || account(customer, call.text("AccountNumber")) == null) {
            throw new BankError("WGT:2", "No such product.");
        }
        boolean percentage = call.body.has("IsPercentage") && call.body.get("IsPercentage").getAsBoolean();
        synchronized (customer) {
            customer.widgets.add(new BankState.Widget(Integer.parseInt(call.server.state.nextId("")), name.trim(),
                    call.text("Type") == null ? 0 : (int) call.number("Type"), call.text("AccountNumber"),
                    !call.body.has("IsVisibleInPreLogin") || call.body.get("IsVisibleInPreLogin").getAsBoolean(),
                    !call.body.has("IsVisibleInSystemWidget") || call.body.get("IsVisibleInSystemWidget").getAsBoolean(),
                    percentage && call.text("ValueForPercentage") != null ? call.number("ValueForPercentage") : null));
        }
        return widgets(customer);
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): the customer's favourites -- an
// operation kept under a name (added from the shortcuts of an operation's receipt) and listed.
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class FavouritesArea implements Area {

    /** The favourite's operation type as the app names them (FavouriteOperationsUtils): 4 own-account transfer, 5 to another account. */
    private static int type(BankState.Favourite favourite) {
        return favourite.ownAccount ? 4 : 5;
    }

    @Override
    public void register(BankServer server) {
        server.route("private/favorits/customerFavorits", this::list);
        server.route("private/favorits/insertCustomerFavorit", this::insert);
    }

    private JsonElement list(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> items = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Favourite f : customer.favourites) {
                BankState.Operation operation = null;
                for (BankState.Operation o : customer.operations) {
                    if (o.id.equals(f.operationId)) {
                        operation = o;
                    }
                }
                items.add(obj("ID", f.id, "FavoritId", f.id, "Name", f.name, "OperationId", f.operationId, "Type", type(f),
                        "OperationType", type(f), "Destin", f.destin, "IsOwnAccount", f.ownAccount, "IsNumberAccount", true,
                        "IsVisible", true, "Status", true, "Order", customer.favourites.indexOf(f),
                        "Amount", operation == null ? null : amount(Math.abs(operation.amount)),
                        "Currency", operation == null ? null : operation.currency));
            }
        }
        return obj("Items", arr(items));
    }

    /** Keeps the operation under the name the customer gave it. */
    private JsonElement insert(Call call) {
        BankState.Customer customer = call.customer();
        String name = call.text("name");
        if (name == null || name.isBlank()) {
            throw new BankError("FAV:1", "The favourite needs a name.");
        }
        if (call.text("operationId") == null) {
            throw new BankError("FAV:2", "No operation to keep.");
        }
        synchronized (customer) {
            for (BankState.Favourite f : customer.favourites) {
                if (f.name.equalsIgnoreCase(name.trim())) {
                    throw new BankError("FAV:3", "A favourite with this name exists.");
                }
            }
            customer.favourites.add(new BankState.Favourite(call.server.state.nextId("F-"), name.trim(), call.text("operationId"),
                    call.text("destin"), call.body.has("isOwnAccount") && call.body.get("isOwnAccount").getAsBoolean()));
        }
        return new JsonPrimitive(true);
    }
}

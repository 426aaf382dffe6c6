// Part of the bank server stand-in (see bankserver.BankServer): the customer's security settings --
// changing the password (the codes arrive encrypted with the app key bound to the session's
// interaction id, as security.FetchSecretTask.encryptPasswordInteractionID makes them).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class SettingsArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/custom/customers/changeAccessCode", this::changeAccessCode);
    }

    /**
     * Checks the current password and the new one; a simulation (ITSAPP-ISSIMULATION: true) only
     * checks, the execution changes the password the next login needs.
     */
    private JsonElement changeAccessCode(Call call) {
        BankState.Customer customer = call.customer();
        String key = Wire.appKey() + (call.sessionId() == null ? "" : call.sessionId());
        String current = call.text("OldAcessCode") == null ? null : Wire.decrypt(call.text("OldAcessCode"), key);
        String chosen = call.text("newAcessCode") == null ? null : Wire.decrypt(call.text("newAcessCode"), key);
        synchronized (customer) {
            if (current == null || !customer.passwordIs(current)) {
                throw new BankError("ACC:1", "The current password is not correct.");
            }
            if (chosen == null || chosen.length() < 8 || chosen.equals(current)) {
                throw new BankError("ACC:2", "The new password must have 8 characters or more and differ from the current one.");
            }
            if (!"true".equalsIgnoreCase(call.header("ITSAPP-ISSIMULATION"))) {
                customer.changePassword(chosen);
            }
        }
        return obj("Success", true, "Message", "", "Items", arr(List.of()));
    }
}

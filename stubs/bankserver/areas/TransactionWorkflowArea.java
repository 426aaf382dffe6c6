// Part of the bank server stand-in (see bankserver.BankServer): the checks a money transaction passes
// before it runs -- the customer's one-time-code channels, and the adaptive authentication, which
// lets the seeded customer's transactions run without a further credential.
package bankserver.areas;

import static bankserver.Wire.obj;

import com.google.gson.JsonArray;

import bankserver.BankServer;
import bankserver.BankState;

public final class TransactionWorkflowArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/custom/getUserCredentials", call -> {
            BankState.Customer customer = call.customer();
            return obj("hasEmailTokenActive", true, "hasSmsTokenActive", false, "memberId", String.valueOf(customer.contractNumber),
                    "mailEmail", customer.email);
        });
        server.route("private/adaptiveAuthentication", call -> {
            call.customer();
            return obj("AllowExecution", true, "RequestCredentials", new JsonArray(), "Reason", "");
        });
    }
}

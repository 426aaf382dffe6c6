// Part of the bank server stand-in (see bankserver.BankServer): the checks a money transaction passes
// before it runs -- the customer's one-time-code channels, and the adaptive authentication, which
// lets the seeded customer's transactions run without a further credential, except those that
// need the code the bank e-mails (CODE_REQUIRED).
package bankserver.areas;

import static bankserver.Wire.obj;

import com.google.gson.JsonArray;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Set;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class TransactionWorkflowArea implements Area {

    /** CredentialType.VASCO_TOKEN: the code the bank e-mails (the app's e-mail token tab). */
    private static final int EMAIL_TOKEN = 36;

    /** Transactions the bank runs only with the e-mailed code: the Interac profile. */
    private static final Set<String> CODE_REQUIRED = Set.of(String.valueOf(ETransfersArea.PROFILE_TRANSACTION));

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(BankServer server) {
        server.route("private/custom/getUserCredentials", call -> {
            BankState.Customer customer = call.customer();
            return obj("hasEmailTokenActive", true, "hasSmsTokenActive", false, "memberId", String.valueOf(customer.contractNumber),
                    "mailEmail", customer.email);
        });
        server.route("private/adaptiveAuthentication", call -> {
            call.customer();
            JsonArray credentials = new JsonArray();
            if (CODE_REQUIRED.contains(call.text("transactionId"))) {
                credentials.add(obj("AccessCodeType", EMAIL_TOKEN, "AccessCodeTypeDescription", "Email token", "IsRequested", true));
            }
            return obj("AllowExecution", true, "RequestCredentials", credentials, "Reason", "");
        });
        // The one-time code of a transaction, e-mailed to the customer (state.codesSent).
        server.route("private/custom/utilities/sendEmailToken", call -> {
            BankState.Customer customer = call.customer();
            // No e-mail is sent here: the six-digit code is only stored in state.codesSent under
            // the lower-cased address, where checkCode compares and then removes it, whereas a
            // live bank server delivers the code to the customer.
            call.server.state.codesSent.put(customer.email.toLowerCase(Locale.ROOT),
                    String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)));
            return obj("EmailAddress", customer.email);
        });
    }

    /**
     * A transaction that needs the e-mailed code: the request carries it (OBLEDOR-ACCESSCODETYPE
     * the e-mail token, ITSAPP-TOKEN the code encrypted with the app key and the interaction id).
     */
    static void checkCode(Call call, BankState.Customer customer, int transactionId) {
        if (!CODE_REQUIRED.contains(String.valueOf(transactionId))) {
            return;
        }
        String token = call.header("ITSAPP-TOKEN");
        String code = token == null || !String.valueOf(EMAIL_TOKEN).equals(call.header("OBLEDOR-ACCESSCODETYPE")) ? null
                : Wire.decrypt(token, Wire.appKey() + (call.sessionId() == null ? "" : call.sessionId()));
        String email = customer.email.toLowerCase(Locale.ROOT);
        if (code == null || !code.trim().equals(call.server.state.codesSent.get(email))) {
            throw new BankError("TRX:1", "The code is not correct.");
        }
        call.server.state.codesSent.remove(email);
    }
}

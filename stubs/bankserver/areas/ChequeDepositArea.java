// Part of the bank server stand-in (see bankserver.BankServer): mobile cheque deposit (the accounts a
// cheque may go to, the reading of both sides of the cheque, and the confirmed deposit).
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class ChequeDepositArea implements Area {

    /** Product types of cards: a cheque is not deposited to them. */
    private static final int CREDIT_CARD = 2;
    private static final int DEBIT_CARD = 3;

    /** A read cheque waiting for the customer's confirmation. */
    private static final class Deposit {
        final String login;
        final String accountId;
        final double amount;

        Deposit(String login, String accountId, double amount) {
            this.login = login;
            this.accountId = accountId;
            this.amount = amount;
        }
    }

    /** Read cheques by deposit id; a confirmed one is taken out. */
    private final Map<String, Deposit> pending = new ConcurrentHashMap<>();

    @Override
    public void register(BankServer server) {
        server.route("private/custom/MDC/getMDCAccounts", this::accounts);
        server.route("private/custom/MDC/preProcessMDC", this::preProcess);
        server.route("private/custom/MDC/confirmMDC", this::confirm);
    }

    private static BankState.Account depositAccount(BankState.Customer customer, String id) {
        BankState.Account account = id == null ? null : customer.account(id);
        if (account == null || account.type == CREDIT_CARD || account.type == DEBIT_CARD) {
            throw new BankError("MDC:2", "A cheque cannot be deposited to this account.");
        }
        return account;
    }

    private JsonElement accounts(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> products = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                if (account.type != CREDIT_CARD && account.type != DEBIT_CARD) {
                    products.add(ProductsArea.product(account, customer));
                }
            }
        }
        return obj("CustomerProductList", arr(products));
    }

    private JsonElement preProcess(Call call) {
        BankState.Customer customer = call.customer();
        String front = call.text("FrontImage");
        String back = call.text("BackImage");
        if (front == null || front.isBlank() || back == null || back.isBlank()) {
            throw new BankError("MDC:1", "Both sides of the cheque are required.");
        }
        double amount = call.number("Amount");
        if (amount <= 0) {
            throw new BankError("MDC:4", "The amount must be more than zero.");
        }
        BankState.Account account;
        synchronized (customer) {
            account = depositAccount(customer, call.text("AccountId"));
        }
        String depositId = call.server.state.nextId("MDC-");
        pending.put(depositId, new Deposit(customer.login, account.id, amount));
        // The stand-in reads no image: the amount read is the amount the customer entered.
        return obj("Success", true, "Message", "The cheque was read.", "DepositId", depositId,
                "ReferenceNumber", "R" + depositId, "ReadAmount", amount, "CurrencyCode", account.currency);
    }

    private JsonElement confirm(Call call) {
        BankState.Customer customer = call.customer();
        String depositId = call.text("DepositId");
        Deposit deposit = depositId == null ? null : pending.get(depositId);
        if (deposit == null || !deposit.login.equals(customer.login)) {
            throw new BankError("MDC:3", "No such cheque deposit.");
        }
        synchronized (customer) {
            BankState.Account account = depositAccount(customer, call.text("AccountId"));
            if (!account.id.equals(deposit.accountId)) {
                throw new BankError("MDC:2", "The cheque was read for another account.");
            }
            pending.remove(depositId);
            synchronized (account) {
                account.balance += deposit.amount;
            }
            customer.operations.add(new BankState.Operation(depositId, account.number, "Mobile cheque deposit",
                    deposit.amount, account.currency, TransfersArea.NOW, 43));
        }
        return obj("ResultCode", "Accepted", "ConfirmationNumber", "C" + depositId);
    }
}

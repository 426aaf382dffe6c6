// Part of the bank server stand-in (see bankserver.BankServer): the customer's products with their
// balances, recent operations, image and pending product processes (dashboard).
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class ProductsArea implements Area {

    /** Where each account's statement delivery is kept (listed as the product property IsEStatement). */
    private final CustomerSettingsArea settings;

    public ProductsArea(CustomerSettingsArea settings) {
        this.settings = settings;
    }

    @Override
    public void register(BankServer server) {
        server.route("private/customer/getCustomerProducts", this::customerProducts);
        server.route("private/operations/lastOperations", this::lastOperations);
        server.route("private/operations/customLastOperations", this::lastOperations);
        server.route("private/custom/accounts/transactions", this::accountTransactions);
        // ResponseBase64: the customer has no picture.
        server.route("private/favorits/customerImage", call -> {
            call.customer();
            return new com.google.gson.JsonPrimitive("");
        });
        server.route("private/ProductSubscription/pendingProcesses", call -> {
            call.customer();
            return obj("ProductPendingProcesses", new JsonArray(), "TotalElements", 0);
        });
    }

    static JsonElement product(BankState.Account account, BankState.Customer customer) {
        return product(account, customer, false);
    }

    /**
     * A product as getCustomerProducts lists it, with the extended properties the app reads: may it
     * take part in operations (CanTransact), its category (CK chequing, SAV savings, TD term deposit, CC credit card, DC debit card), e-Transfers,
     * a card's status, and its statements (each deposit account is its own statement account; IsEStatement
     * its delivery); a deposit account may take the CRA's direct deposits.
     */
    static JsonElement product(BankState.Account account, BankState.Customer customer, boolean eStatement) {
        String category = account.type == 18 ? "CK" : account.type == 1 ? "SAV" : account.type == 17 ? "TD" : account.type == 3 ? "DC" : "CC";
        boolean deposit = account.type == 18 || account.type == 1;
        JsonArray properties = new JsonArray();
        properties.add(property("CanTransact", "true"));
        properties.add(property("ExternalProductCategory", category));
        properties.add(property("eTransfer", String.valueOf(account.type == 18)));
        properties.add(property("IsStatementAccount", String.valueOf(deposit)));
        if (!deposit) {
            properties.add(property("CardStatus", "Active"));
        }
        if (deposit) {
            properties.add(property("StatementAccountId", account.number));
            properties.add(property("IsEStatement", String.valueOf(eStatement)));
            properties.add(property("IsAvailableForCRADirectDeposit", "True"));
        }
        String display = "****" + account.number.substring(account.number.length() - 4);
        synchronized (account) {
            return obj("Id", account.id, "InternalId", account.id, "Number", account.number, "DisplayNumber", display,
                    "ExternalNumber", account.number, "Name", account.name, "ProductName", account.name,
                    "ProductDisplayName", account.name, "OriginalName", account.name,
                    "Balance", amount(account.balance), "AvaibleBalance", amount(account.balance),
                    "Currency", account.currency, "Type", account.type, "IsDefault", account == customer.accounts.get(0),
                    "IsVisible", true, "Order", customer.accounts.indexOf(account), "ProductOrder", customer.accounts.indexOf(account),
                    "Status", 1, "CustomerName", customer.name, "BranchId", "B-1", "ExtendedProperties", properties);
        }
    }

    /** A row's text and paging cursor; a cheque the account wrote ("Cheque #104") is a CWTH movement with its cheque number. */
    private static JsonArray transactionProperties(BankState.Operation o, int cursor) {
        JsonArray properties = new JsonArray();
        // The row's text, and where the next page starts after it (the app sends it back as PageIndex).
        properties.add(property("ExtDescLine1", o.description));
        properties.add(property("TimeUniqueId", String.valueOf(cursor)));
        if (o.description.startsWith("Cheque #")) {
            properties.add(property("TransactionTypeCode", "CWTH"));
            properties.add(property("ChequeNumber", o.description.substring("Cheque #".length())));
            properties.add(property("TraceNumber", o.id));
        }
        return properties;
    }

    private static JsonElement property(String id, String value) {
        return obj("ID", id, "DefaultName", id, "DataType", "String", "Value", value);
    }

    private JsonElement customerProducts(Call call) {
        BankState.Customer customer = call.customer();
        Set<Integer> types = new HashSet<>();
        JsonElement asked = call.body.get("types");
        if (asked != null && asked.isJsonArray()) {
            asked.getAsJsonArray().forEach(t -> types.add(t.getAsInt()));
        }
        List<JsonElement> products = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                if (types.isEmpty() || types.contains(account.type)) {
                    products.add(product(account, customer, settings.isEStatement(customer.login, account.number)));
                }
            }
        }
        return obj("CustomerProducts", arr(products));
    }

    static JsonElement operation(BankState.Operation operation) {
        return obj("OperationId", operation.id, "OperationType", operation.operationType,
                "TransactionId", operation.operationType, "TransactionDescription", operation.description, "CreationDate", operation.date, "UpdateDate", operation.date,
                "OperationStatusUpdateDate", operation.date, "TransactionValue", operation.amount,
                "AccountCurrency", operation.currency, "OperationStatusId", 1, "TransactionStatusId", 1,
                "CanAuthorize", false, "CanCancel", false, "CanExecute", false, "CanChange", false, "CanRecall", false,
                "ExtendedPropertyList", arr(List.of(obj("ExtendedPropertyId", 1, "ExtendedPropertyDescription", "Description",
                        "ExtendedPropertyValue", operation.description, "ExtendedPropertyValueDescription", operation.description),
                        obj("ExtendedPropertyId", 2, "ExtendedPropertyDescription", "Account",
                                "ExtendedPropertyValue", operation.accountNumber))));
    }

    private JsonElement lastOperations(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> operations = new ArrayList<>();
        synchronized (customer) {
            for (int i = customer.operations.size() - 1; i >= 0; i--) {
                operations.add(operation(customer.operations.get(i)));
            }
        }
        return obj("OperationList", arr(operations), "RecordCount", operations.size(), "PageCount", 1);
    }

    /**
     * The movements of one account, newest first, each with the balance after it; filtered by
     * description, amount and cheque number when asked, one page at a time.
     */
    private JsonElement accountTransactions(Call call) {
        BankState.Customer customer = call.customer();
        BankState.Account account = customer.account(call.text("Account"));
        if (account == null) {
            throw new bankserver.BankError("ACC:1", "The account " + call.text("Account") + " is not yours.");
        }
        String description = call.text("Description");
        String amount = call.text("Amount");
        String cheque = call.text("ChequeNumber");
        List<JsonElement> rows = new ArrayList<>();
        synchronized (customer) {
            double balance = account.balance;
            for (int i = customer.operations.size() - 1; i >= 0; i--) {
                BankState.Operation o = customer.operations.get(i);
                if (!o.accountNumber.equals(account.number)) {
                    continue;
                }
                boolean wanted = (description == null || o.description.toLowerCase(java.util.Locale.ROOT).contains(description.toLowerCase(java.util.Locale.ROOT)))
                        && (amount == null || Math.abs(Math.abs(o.amount) - Double.parseDouble(amount)) < 0.005)
                        && (cheque == null || o.description.equals("Cheque #" + cheque.trim()));
                if (wanted) {
                    rows.add(obj("TransactionalAccountNumber", account.number, "AccountTransactionId", o.id,
                            "DateTime", o.date, "ValueDateTime", o.date, "Description", o.description,
                            "Value", amount(o.amount), "Currency", o.currency, "Balance", amount(balance),
                            "AccountTransactionTypeId", String.valueOf(o.operationType),
                            "CreditValue", o.amount > 0 ? amount(o.amount) : null,
                            "DebitValue", o.amount < 0 ? amount(-o.amount) : null,
                            "ExtendedProperties", transactionProperties(o, rows.size() + 1)));
                }
                balance -= o.amount;
            }
        }
        // PageIndex is the cursor (TimeUniqueId) of the last row the app has, 0 for the first page;
        // Count is the number of rows of this page.
        int size = call.text("PageSize") == null ? 20 : Math.max(1, (int) call.number("PageSize"));
        int from = call.text("PageIndex") == null ? 0 : Math.min(rows.size(), Math.max(0, (int) call.number("PageIndex")));
        int to = Math.min(rows.size(), from + size);
        return obj("AccountTransactions", arr(rows.subList(from, to)), "Count", to - from, "HasMorePages", to < rows.size());
    }
}

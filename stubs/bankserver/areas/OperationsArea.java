// Part of the bank server stand-in (see bankserver.BankServer): the customer's operations -- the
// history with its filter, one operation's detail and related operations -- and the accounts the
// history is filtered by; the operations waiting for authorization, approved or cancelled one at a
// time or in bulk. Operations are named by UUIDs on the wire (the app reads them as such).
package bankserver.areas;

import static bankserver.Wire.amount;
import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class OperationsArea implements Area {

    /** Operation status "H" (history): executed operations, as OperationStatusIn lists them. */
    private static final String HISTORY = "H";

    @Override
    public void register(BankServer server) {
        server.route("private/custom/accounts/getAllAccounts", this::currentAccounts);
        server.route("private/operations/customoperationstatusin", call -> {
            call.customer();
            return obj("Operations", arr(List.of(obj("OperationStatus", HISTORY, "Description", "Executed", "ShortLanguageId", "en"))));
        });
        server.route("private/operations/customOperationsFilter", this::filter);
        server.route("private/operations/customoperationdetail", this::detail);
        server.route("private/operations/GetRelatedOperations", call -> {
            BankState.Customer customer = call.customer();
            if (find(customer, call.text("OperationId")) == null) {
                throw new BankError("OPR:1", "No such operation.");
            }
            return obj("Collection", new JsonArray(), "TotalRows", 0);
        });
        server.route("private/operations/GetOperations", this::pendingOperations);
        server.route("private/operations/GetNotExecutedNewOperationsCount", call -> {
            call.customer();
            return obj("OperationsCount", 0);
        });
        server.route("private/operations/bulk/cancel", call -> decide(call, CANCELLED));
        server.route("private/operations/bulk/approval", call -> decide(call, EXECUTED));
        server.route("private/custom/pendingoperations/CancelOperation", this::cancelOne);
    }

    /** Operation status ids (Operation.OperationStatusType). */
    private static final int PENDING = 1;
    private static final int EXECUTED = 4;
    private static final int CANCELLED = 7;

    /** An operation waiting for authorization; "own" ones the customer made and waits on others for. */
    private static final class Pending {
        final String id;
        final String login;
        final boolean own;
        final String accountNumber;
        final String description;
        final double amount;
        final String created;
        int status = PENDING;
        String reason;

        Pending(String id, String login, boolean own, String accountNumber, String description, double amount, String created) {
            this.id = id;
            this.login = login;
            this.own = own;
            this.accountNumber = accountNumber;
            this.description = description;
            this.amount = amount;
            this.created = created;
        }
    }

    /** The seeded pending operations: two for ann.lee to approve, one she made that waits on a co-signer. */
    private final List<Pending> pending = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
            new Pending("6f1c2a9e-4d7b-4c1e-9a3f-0b5d8e2c7a11", "ann.lee", false, "000123450001", "Supplier invoice 2291", -1250.00, "2026-12-11T10:15:00"),
            new Pending("b83e5d20-91a4-4f6c-8e7d-3c2a1f0e9b42", "ann.lee", false, "000123450001", "Office rent December", -2100.00, "2026-12-12T09:00:00"),
            new Pending("2d9a7c14-5e3b-4a8f-b1c6-7e0f4d2a8c53", "ann.lee", true, "000123450002", "Equipment lease", -480.00, "2026-12-13T14:30:00")));

    private static JsonObject pendingJson(Pending p) {
        return obj("OperationId", p.id, "OperationType", 1, "TransactionId", 1000013, "CreationDate", p.created,
                "UpdateDate", p.created, "OperationStatusUpdateDate", p.created, "ExpirationDate", "2026-12-31T23:59:59",
                "TransactionValue", p.amount, "AccountCurrency", "CAD", "AccountNumber", p.accountNumber,
                "OperationStatusId", p.status, "OperationStatusDescription", p.status == PENDING ? "Pending" : p.status == EXECUTED ? "Executed" : "Cancelled",
                "CanAuthorize", !p.own && p.status == PENDING, "CanCancel", p.status == PENDING, "CanExecute", false,
                "CanChange", false, "CanRecall", false, "ExternalOperationDescription", p.description,
                "TransactionDescription", p.description, "ShortDescription", p.description, "TransactionCurrency", "CAD",
                "ExtendedPropertyList", arr(List.of(obj("ExtendedPropertyId", 1, "ExtendedPropertyDescription", "Description",
                        "ExtendedPropertyValue", p.description, "ExtendedPropertyValueDescription", p.description),
                        obj("ExtendedPropertyId", 2, "ExtendedPropertyDescription", "Account", "ExtendedPropertyValue", p.accountNumber))));
    }

    /** The customer's operations in the asked statuses; only her own when OwnOperation is true. */
    private JsonElement pendingOperations(Call call) {
        BankState.Customer customer = call.customer();
        java.util.Set<Integer> statuses = new java.util.HashSet<>();
        JsonElement asked = call.body.get("StatusIds");
        if (asked != null && asked.isJsonArray()) {
            asked.getAsJsonArray().forEach(id -> statuses.add(id.getAsInt()));
        }
        boolean ownOnly = "true".equalsIgnoreCase(call.text("OwnOperation"));
        List<JsonElement> rows = new ArrayList<>();
        for (Pending p : pending) {
            if (p.login.equals(customer.login) && (statuses.isEmpty() || statuses.contains(p.status)) && (!ownOnly || p.own)) {
                rows.add(pendingJson(p));
            }
        }
        return obj("Collection", arr(rows), "TotalRows", rows.size());
    }

    private Pending pendingOf(BankState.Customer customer, String id) {
        for (Pending p : pending) {
            if (p.login.equals(customer.login) && p.id.equalsIgnoreCase(id)) {
                return p;
            }
        }
        return null;
    }

    /** Approves or cancels all the listed operations, or none when one of them cannot be. */
    private JsonElement decide(Call call, int status) {
        BankState.Customer customer = call.customer();
        JsonElement ids = call.body.get("Collection");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
            throw new BankError("OPR:2", "No operation was chosen.");
        }
        List<Pending> chosen = new ArrayList<>();
        synchronized (pending) {
            for (JsonElement id : ids.getAsJsonArray()) {
                Pending p = pendingOf(customer, id.getAsString());
                if (p == null || p.status != PENDING || (status == EXECUTED && p.own)) {
                    throw new BankError("OPR:3", "The operation " + id.getAsString() + " cannot be changed.");
                }
                chosen.add(p);
            }
            for (Pending p : chosen) {
                p.status = status;
                p.reason = call.text("Reason");
            }
        }
        return new JsonPrimitive(true);
    }

    private JsonElement cancelOne(Call call) {
        BankState.Customer customer = call.customer();
        synchronized (pending) {
            Pending p = pendingOf(customer, call.text("operationId"));
            if (p == null || p.status != PENDING) {
                throw new BankError("OPR:3", "The operation cannot be cancelled.");
            }
            p.status = CANCELLED;
            p.reason = call.text("Reason");
        }
        return new JsonPrimitive(true);
    }
    /** The operation's id on the wire. */
    static String uuid(BankState.Operation operation) {
        return UUID.nameUUIDFromBytes(("operation:" + operation.id).getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** The customer's operation with this wire id (or seeded id), or null. */
    static BankState.Operation find(BankState.Customer customer, String id) {
        if (id == null) {
            return null;
        }
        synchronized (customer) {
            for (BankState.Operation operation : customer.operations) {
                if (id.equalsIgnoreCase(uuid(operation)) || id.equals(operation.id)) {
                    return operation;
                }
            }
        }
        return null;
    }

    static JsonObject operation(BankState.Operation operation) {
        JsonObject json = ProductsArea.operation(operation).getAsJsonObject();
        json.addProperty("OperationId", uuid(operation));
        json.addProperty("AccountNumber", operation.accountNumber);
        json.addProperty("OperationStatusId", EXECUTED);
        json.addProperty("OperationStatusDescription", "Executed");
        json.addProperty("ExternalOperationDescription", operation.description);
        json.addProperty("TransactionDescription", operation.description);
        json.addProperty("ShortDescription", operation.description);
        json.addProperty("TransactionCurrency", operation.currency);
        return json;
    }

    private JsonElement currentAccounts(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> accounts = new ArrayList<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                if (account.type == 2) {
                    continue;
                }
                synchronized (account) {
                    accounts.add(obj("TransactionalAccountNumber", account.number, "DisplayAccountNumber", account.number,
                            "AccountTypeId", account.type, "AccountName", account.name, "Name", account.name,
                            "BranchId", "B-1", "AvailableBalance", amount(account.balance), "Balance", amount(account.balance),
                            "Currency", account.currency, "IsDefault", account == customer.accounts.get(0), "IsVisible", true,
                            "Order", customer.accounts.indexOf(account), "CustomerName", customer.name));
                }
            }
        }
        return obj("Accounts", arr(accounts), "Count", accounts.size(), "HasMorePages", false);
    }

    /** The operations, newest first, of one account when asked, within the amount range, a page at a time. */
    private JsonElement filter(Call call) {
        BankState.Customer customer = call.customer();
        String account = call.text("accountNumber");
        Double from = call.text("initialAmount") == null ? null : call.number("initialAmount");
        Double to = call.text("finalAmount") == null ? null : call.number("finalAmount");
        List<JsonElement> rows = new ArrayList<>();
        synchronized (customer) {
            for (int i = customer.operations.size() - 1; i >= 0; i--) {
                BankState.Operation o = customer.operations.get(i);
                double size = Math.abs(o.amount);
                if ((account == null || account.isEmpty() || account.equals(o.accountNumber))
                        && (from == null || size >= from - 0.005) && (to == null || size <= to + 0.005)) {
                    rows.add(operation(o));
                }
            }
        }
        int pageSize = call.text("pageSize") == null ? 30 : Math.max(1, (int) call.number("pageSize"));
        int page = call.text("page") == null ? 1 : Math.max(1, (int) call.number("page"));
        int first = Math.min(rows.size(), (page - 1) * pageSize);
        int last = Math.min(rows.size(), first + pageSize);
        int pages = (rows.size() + pageSize - 1) / pageSize;
        return obj("OperationList", arr(rows.subList(first, last)), "RecordCount", rows.size(), "PageCount", pages);
    }

    private JsonElement detail(Call call) {
        BankState.Customer customer = call.customer();
        BankState.Operation o = find(customer, call.text("operationId"));
        if (o == null) {
            throw new BankError("OPR:1", "No such operation.");
        }
        return obj("OperationId", uuid(o), "TransactionId", o.operationType, "TransactionValue", amount(o.amount),
                "TransactionCurrency", o.currency, "AccountNumber", o.accountNumber, "ShortDescription", o.description,
                "TransactionDescription", o.description, "CreationDate", o.date, "TransactionEffectiveDate", o.date,
                "OperationStatusId", EXECUTED, "OperationStatusDescription", "Executed", "CustomerId", customer.customerId,
                "ContractNumber", String.valueOf(customer.contractNumber), "HasRelatedOperations", false,
                "ContactDetailValues", new JsonArray(),
                "ExtendedPropertyList", arr(List.of(obj("ID", 1, "DefaultName", "Description", "DataType", "String", "Value", o.description),
                        obj("ID", 2, "DefaultName", "Account", "DataType", "String", "Value", o.accountNumber))));
    }
}

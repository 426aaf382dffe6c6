// Part of the bank server stand-in (see bankserver.BankServer): login (the password arrives
// encrypted as security.FetchSecretTask.encryptPassword makes it, bound to the alias), profile
// selection with the customer's transaction permissions, the transaction configuration, logout.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;
import bankserver.Wire;

public final class LoginArea implements Area {

    /** Transaction ids the customer may use: the ids the app's pages ask for (AllApplicationPages). */
    static final int[] TRANSACTIONS = {0, 28, 33, 43, 48, 1000009, 1000013, 1000015, 1000020, 1000023, 1000030,
            1000033, 1000035, 1000039, 1000042, 1000044, 1000048, 1000051, 1000053, 1000056, 1000059, 1000062,
            1000065, 1000066, 1000067, 1000069, 1000072, 1000075, 1000096, 1000097, 1000098};

    /** CredentialType.PASSWORD. */
    private static final int PASSWORD_ACCESS_CODE = 1;

    /** The private area's menus (MobileMenu); LoginFragment takes a login without menus as invalid. */
    private static final String[][] MENUS = {
            {"1", "Dashboard", "GOTO_HOMEPAGE"}, {"2", "Products", "GOTO_MY_PRODUCTS"},
            {"3", "Move money", "MOVE_MONEY_PAGE_TAG"}, {"4", "Activity", "GOTO_TRANSACTIONS_HISTORY"},
            {"5", "More", "MORE_PAGE_TAG"}};

    @Override
    public void register(BankServer server) {
        server.route("public/login", this::login);
        server.route("public/selectProfile", this::selectProfile);
        // 0: the alias has credentials, so it logs in; 1: an unknown alias goes to first-time login.
        server.route("public/custom/allowedLogin", call ->
                obj("LoginType", call.server.state.customer(call.text("Alias")) == null ? 1 : 0));
        server.route("public/GetAliasAvailableCredentials", call -> {
            if (call.server.state.customer(call.text("AliasValue")) == null) {
                throw new BankError("LOG:11", "This username is not registered.");
            }
            return obj("groupCredentials", arr(List.of(obj("ListCredentials", arr(List.of(obj(
                    "AccessCodeTypeId", PASSWORD_ACCESS_CODE, "AccessCodeTypeDescription", "Password",
                    "CredentialTypeId", PASSWORD_ACCESS_CODE, "CredentialTypeDescription", "Password",
                    "AccessCodeStatusId", 1, "IsPrimary", 1, "Level", 1, "IsValid", true,
                    "RequiresChallenge", false)))))));
        });
        server.route("private/allTransactionConfiguration", call -> {
            call.customer();
            List<JsonElement> items = new ArrayList<>();
            for (int id : TRANSACTIONS) {
                items.add(obj("TransactionID", id, "iIDTransaction", id, "TransactionCode", String.valueOf(id),
                        "IsEnable", true, "IsEnableMobile", true, "AllowToStoreAndForward", false,
                        "AllowToWorkflow", false, "AllowSchedule", true, "AllowToCart", false, "WithAccount", true));
            }
            return obj("Items", arr(items));
        });
        server.route("private/customer/logout", call -> {
            call.customer();
            call.endSession();
            return obj("logOutSecurityCenter", false);
        });
    }

    private JsonElement login(Call call) {
        String alias = call.text("Alias");
        BankState.Customer customer = call.server.state.customer(alias);
        String password = null;
        JsonElement credentials = call.body.get("Credentials");
        if (credentials != null && credentials.isJsonArray()) {
            for (JsonElement credential : credentials.getAsJsonArray()) {
                JsonObject c = credential.getAsJsonObject();
                if (c.has("Password") && !c.get("Password").isJsonNull()) {
                    password = Wire.decrypt(c.get("Password").getAsString(), Wire.appKey() + alias);
                }
            }
        }
        if (customer == null || password == null || !customer.passwordIs(password)) {
            throw new BankError("LOG:12", "The username or password is not correct.");
        }
        call.openSession(customer);
        return obj("CustomerId", customer.customerId, "Name", customer.name, "SessionId", "S-" + customer.contractNumber,
                "NeedApproval", false, "NeedsActivation", false, "WasMigrated", true, "HasSecurityQuestions", true,
                "LastSignInData", "2026-12-13T18:40:00",
                "AccessCodeTypes", arr(List.of(obj("AccessCodeTypeId", PASSWORD_ACCESS_CODE, "AvailableForLogin", true,
                        "Description", "Password"))),
                "UserType", obj("IsPrivate", true, "IsCorporate", false, "IsPremium", false, "Code", 1, "AliasType", 1),
                "UserProfiles", arr(List.of(profile(customer))),
                "Menus", menus(),
                "PendingTasks", obj("RequiresActivation", false, "RequiresApproval", false,
                        "RequiresSecurityQuestionsDefinition", false, "RequiresCredentialUpdate", false,
                        "RequiresConsentsApproval", false));
    }

    private static JsonArray menus() {
        JsonArray menus = new JsonArray();
        for (int i = 0; i < MENUS.length; i++) {
            menus.add(obj("id", MENUS[i][0], "mtype", MENUS[i][2], "description", MENUS[i][1], "order", i,
                    "isEnabled", true, "isVisible", true, "subMenus", new JsonArray()));
        }
        return menus;
    }

    private static JsonObject profile(BankState.Customer customer) {
        return obj("ContractNumber", customer.contractNumber, "CustomerId", customer.customerId,
                "CustomerDataId", customer.customerId, "Name", customer.name, "ProfileTypeId", 1,
                "ProfileValue", "Personal", "ContractStatusId", 1, "UserRelationTypeId", 1, "UserRelationStatusId", 1);
    }

    private JsonElement selectProfile(Call call) {
        BankState.Customer customer = call.customer();
        JsonArray permissions = new JsonArray();
        JsonArray operations = new JsonArray();
        for (int id : TRANSACTIONS) {
            permissions.add(obj("OperationId", id, "CE", true, "CA", true));
            operations.add(id);
        }
        List<JsonElement> accounts = new ArrayList<>();
        for (BankState.Account account : customer.accounts) {
            accounts.add(obj("AccountNumber", account.number, "IsIncluded", true, "IsMain", account == customer.accounts.get(0)));
        }
        BankState.Account main = customer.accounts.get(0);
        long unread = customer.messages.stream().filter(m -> !m.read).count();
        return obj("CustomerId", customer.customerId, "Name", customer.name, "ShortName", customer.name.split(" ")[0],
                "DefaultAccount", main.number, "DefaultAccountCurrency", main.currency, "InteractionId", call.sessionId(),
                "LastSignonData", "2026-12-13T18:40:00", "TotalMessages", customer.messages.size(), "UnreadMessages", unread,
                "ProfileType", "Personal", "WasMigrated", true,
                "UserType", obj("IsPrivate", true, "IsCorporate", false, "IsPremium", false, "Code", 1, "AliasType", 1),
                "Accounts", obj("Accounts", arr(accounts), "AllowNewAccounts", true),
                "TransactionPermissions", permissions, "OperationsIds", operations, "ConfigIds", new JsonArray(),
                "ProductSubscriptions", new JsonArray(),
                "Kyc", obj("ActiveKyc", false, "ValidKyc", true, "CanRemind", false));
    }
}

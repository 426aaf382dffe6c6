// Part of the bank server stand-in (see bankserver.BankServer): login (the password arrives
// encrypted as security.FetchSecretTask.encryptPassword makes it, bound to the alias; a fingerprint
// login is signed by the device's registered key), profile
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
            1000065, 1000066, 1000067, 1000069, 1000072, 1000075, 1000096, 1000097, 1000098, 1000108, 30, 34, 2085,
            24, 1000043, 1000046, 1000047, 1000111, 1000129, 1000133, 2020358};

    /** CredentialType.PASSWORD. */
    private static final int PASSWORD_ACCESS_CODE = 1;
    /** CredentialType.FINGERPRINT, and AccessCodeStatusIdType.Active. */
    private static final int FINGERPRINT_ACCESS_CODE = 30;
    private static final int ACTIVE = 1;

    /**
     * The private area's menus (MobileMenu): id, description, type, page tag, icon (the name of a drawable the app
     * holds); LoginFragment takes a login without menus as invalid.
     */
    private static final String[][] MENUS = {
            {"1", "Dashboard", "GOTO_HOMEPAGE", "dashboardPage", "ic_nav_dashboard"}, {"2", "Products", "GOTO_MY_PRODUCTS", "productsListPage", "ic_nav_products"},
            {"3", "Move money", "MOVE_MONEY_PAGE_TAG", "moveMoneyPage", "ic_nav_move_money"}, {"4", "Activity", "GOTO_TRANSACTIONS_HISTORY", "activityPage", "ic_nav_activity"},
            {"5", "More", "MORE_PAGE_TAG", "morePage", "ic_nav_more"}};

    /**
     * Sub-menus: parent id, id, description, page tag, icon; the url is the page tag's value the app
     * opens (ApplicationPageTag.fromString).
     */
    private static final String[][] SUBMENUS = {
            {"3", "31", "Transfers", "transferPage", "mm_transfer_funds"}, {"3", "32", "Payments", "payBillsPage", "mm_pay_bills"},
            {"3", "33", "e-Transfer", "eTransferPage", "ic_etransfer_send"},
            {"31", "311", "Transfer between my accounts", "ownAccountTransferPage", "ic_transfer_own_accounts"},
            {"31", "312", "Scheduled transfers", "scheduledOrdersPage", "tr_transfer_scheduled"},
            {"31", "313", "Deposit a cheque", "chequeDepositPage", "tr_cheques_capture"},
            {"32", "321", "Pay a bill", "payBills", "tr_pay_bills"},
            {"32", "322", "Scheduled payments", "payBillsScheduledOrdersPage", "tr_pay_bills_list"},
            {"32", "323", "Manage payees", "managePayeesPage", "tr_payee_add"},
            {"33", "331", "Send money", "sendMoneyPage", "ic_etransfer_send"},
            {"33", "332", "Request money", "eTransfersRequestPage", "ic_etransfer_receive"},
            {"33", "333", "e-Transfer history", "eTransfersHistory", "mm_history"},
            {"33", "334", "Manage contacts", "manageInteracContactsPage", "etransfers_edit_contact"},
            {"33", "335", "Interac profile", "eTransfersProfilePage", "tr_etransfers_manage_profile"},
            {"33", "336", "Autodeposit", "eTransfersAutodepositPage", "tr_etransfer_add_ad"},
            {"4", "41", "Transaction history", "transactionsHistoryPage", "mm_history"},
            {"4", "42", "Download a void cheque", "downloadVoidChequePage", "tr_cheques_request"},
            {"4", "43", "Business services", "businessServicesPage", "ic_bulk_approval"},
            {"43", "431", "My pending operations", "myPendingTransactionsPage", "corp_tr_other_pending"},
            {"43", "432", "Pending operations", "pendingTransactionsPage", "corp_tr_transfer_multiple"},
            {"5", "51", "Profile", "moreProfilePageTag", "tr_user_edit"},
            {"51", "511", "Contact information", "changeContactInfoPage", "change_contact"},
            {"51", "512", "Profile picture", "customizePicturesPage", "ic_user_picture"},
            {"5", "53", "General settings", "moreGeneralSettingsPageTag", "tr_payment_configurable"},
            {"53", "531", "Statement preferences", "eStatementPreferencesPage", "pdf_icon"},
            {"53", "532", "Customize accounts", "customizeAccountsPage", "tr_account_rename"},
            {"53", "533", "Home widgets", "widgetsPage", "wgt_account"},
            {"53", "534", "Customize favourites", "customizeFavouritesPage", "ic_empty_favourites"},
            {"5", "54", "Security settings", "moreSecuritySettingsPageTag", "tr_lock_devices"},
            {"54", "541", "Change password", "changeAccessCodePage", "access_code"},
            {"54", "542", "Biometric login", "biometricSettingsPage", "ic_fp_40px"},
            {"5", "55", "Alert settings", "moreAlertSettingsPageTag", "tr_settings_notification"},
            {"55", "551", "Account alerts", "accountNotificationsPage", "ic_warning_notifications"},
            {"55", "552", "Security alerts", "securityNotificationsPage", "ic_warning_alert"},
            {"55", "553", "Alert language", "alertLanguageSettingsPage", "tr_payment_state"},
            {"5", "57", "Information", "moreInformationPageTag", "mm_information"},
            {"5", "58", "Financial overview", "financialOverviewPage", "tr_loan_calculation"},
            {"5", "59", "Manage debit cards", "manageDebitPage", "manage_cards"},
            {"5", "60", "Money manager", "moneyManagerPage", "tr_activity_deposits"},
            {"5", "61", "CRA direct deposit", "craDirectDepositPage", "tr_cra_deposit"},
            {"60", "601", "Spending", "pfmSpendingPage", "tr_activity_widthrawals"},
            {"57", "571", "App information", "appInfo", "ic_app"}};

    @Override
    public void register(BankServer server) {
        server.route("public/login", this::login);
        server.route("public/selectProfile", this::selectProfile);
        // 0: the alias has credentials, so it logs in; 2: the card of a member the bank checks by date of
        // birth goes to the onboarding; 1: another unknown alias goes to first-time login.
        server.route("public/custom/allowedLogin", call -> {
            bankserver.BankState.Member member = call.text("Alias") == null ? null : call.server.state.members.get(call.text("Alias").trim());
            return obj("LoginType", call.server.state.customer(call.text("Alias")) != null ? 0 : member != null && member.birthDate != null ? 2 : 1);
        });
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
                items.add(obj("TransactionID", id, "ContactTransactionID", id, "Credential", "Ok", "iIDTransaction", id, "TransactionCode", String.valueOf(id),
                        "IsEnable", true, "IsEnableMobile", true, "AllowToStoreAndForward", false,
                        "AllowToWorkflow", false, "AllowSchedule", !ETransfersArea.isETransfer(id), "AllowToCart", false, "WithAccount", true));
            }
            return obj("Items", arr(items));
        });
        // The bank's time zone, shown after the last login's time (the app information page).
        server.route("private/custom/system/getTimezoneAbbreviation", call -> {
            call.customer();
            return obj("Success", true, "Message", "", "Items", arr(List.of(obj("Value", "EST"))));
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
        boolean fingerprint = false;
        JsonElement credentials = call.body.get("Credentials");
        if (credentials != null && credentials.isJsonArray()) {
            for (JsonElement credential : credentials.getAsJsonArray()) {
                JsonObject c = credential.getAsJsonObject();
                if (c.has("Password") && !c.get("Password").isJsonNull()) {
                    password = Wire.decrypt(c.get("Password").getAsString(), Wire.appKey() + alias);
                    fingerprint = c.has("AccessCodeTypeId") && !c.get("AccessCodeTypeId").isJsonNull()
                            && c.get("AccessCodeTypeId").getAsInt() == FINGERPRINT_ACCESS_CODE;
                }
            }
        }
        JsonObject phone = call.body.has("DeviceInfo") && call.body.get("DeviceInfo").isJsonObject() ? call.body.getAsJsonObject("DeviceInfo") : null;
        String device = phone != null && phone.has("DeviceId") && !phone.get("DeviceId").isJsonNull() ? phone.get("DeviceId").getAsString() : null;
        if (customer == null || password == null
                || !(fingerprint ? signedByDevice(customer, device, alias, password) : customer.passwordIs(password))) {
            throw new BankError("LOG:12", "The username or password is not correct.");
        }
        call.openSession(customer);
        List<JsonElement> accessCodes = new ArrayList<>(List.of(obj("AccessCodeTypeId", PASSWORD_ACCESS_CODE, "AvailableForLogin", true,
                "Description", "Password", "AccessCodeStatusId", ACTIVE)));
        if (device != null && customer.biometricKeys.containsKey(device + "/" + FINGERPRINT_ACCESS_CODE)) {
            accessCodes.add(obj("AccessCodeTypeId", FINGERPRINT_ACCESS_CODE, "AvailableForLogin", true,
                    "Description", "Fingerprint", "AccessCodeStatusId", ACTIVE));
        }
        return obj("CustomerId", customer.customerId, "Name", customer.name, "SessionId", "S-" + customer.contractNumber,
                "NeedApproval", false, "NeedsActivation", false, "WasMigrated", true, "HasSecurityQuestions", true,
                "LastSignInData", "2026-12-13T18:40:00",
                "AccessCodeTypes", arr(accessCodes),
                "UserType", obj("IsPrivate", true, "IsCorporate", false, "IsPremium", false, "Code", 1, "AliasType", 1),
                "UserProfiles", profiles(customer),
                "Menus", menus(),
                "PendingTasks", obj("RequiresActivation", false, "RequiresApproval", false,
                        "RequiresSecurityQuestionsDefinition", false, "RequiresCredentialUpdate", false,
                        "RequiresConsentsApproval", !call.server.state.pendingConsents(customer).isEmpty()));
    }

    /**
     * A fingerprint login: the "password" is the device's SHA256withRSA signature (Base64) of the
     * credential type id, the alias and the device id, checked with the public key the device
     * registered for fingerprint login (SettingsArea).
     */
    private static boolean signedByDevice(BankState.Customer customer, String device, String alias, String signature) {
        String key = device == null ? null : customer.biometricKeys.get(device + "/" + FINGERPRINT_ACCESS_CODE);
        if (key == null) {
            return false;
        }
        try {
            java.security.PublicKey publicKey = java.security.KeyFactory.getInstance("RSA")
                    .generatePublic(new java.security.spec.X509EncodedKeySpec(java.util.Base64.getDecoder().decode(key)));
            java.security.Signature check = java.security.Signature.getInstance("SHA256withRSA");
            check.initVerify(publicKey);
            check.update((FINGERPRINT_ACCESS_CODE + alias.trim() + device.trim()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return check.verify(java.util.Base64.getDecoder().decode(signature));
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static JsonArray menus() {
        JsonArray menus = new JsonArray();
        for (int i = 0; i < MENUS.length; i++) {
            menus.add(obj("id", MENUS[i][0], "mtype", MENUS[i][2], "description", MENUS[i][1], "order", i,
                    "url", MENUS[i][3], "icon", MENUS[i][4], "isEnabled", true, "isVisible", true, "subMenus", subMenus(MENUS[i][0])));
        }
        return menus;
    }

    private static JsonArray subMenus(String parentId) {
        JsonArray menus = new JsonArray();
        for (int i = 0; i < SUBMENUS.length; i++) {
            if (SUBMENUS[i][0].equals(parentId)) {
                menus.add(obj("id", SUBMENUS[i][1], "parentId", parentId, "description", SUBMENUS[i][2], "order", i,
                        "url", SUBMENUS[i][3], "icon", SUBMENUS[i][4], "isEnabled", true, "isVisible", true, "subMenus", subMenus(SUBMENUS[i][1])));
            }
        }
        return menus;
    }

    private static JsonArray profiles(BankState.Customer customer) {
        JsonArray profiles = new JsonArray();
        profiles.add(profile(customer));
        for (BankState.Customer other : customer.otherProfiles) {
            profiles.add(profile(other));
        }
        return profiles;
    }

    private static JsonObject profile(BankState.Customer customer) {
        return obj("ContractNumber", customer.contractNumber, "CustomerId", customer.customerId,
                "CustomerDataId", customer.customerId, "Name", customer.name, "ProfileTypeId", 1,
                "ProfileValue", "Personal", "ContractStatusId", 1, "UserRelationTypeId", 1, "UserRelationStatusId", 1,
                // The customer's previous login (the profile and app information pages show it).
                "LastAccessDate", "2026-12-13T18:40:00", "LastAccessChannelId", 2, "LastAccessChannelDescription", "Mobile",
                // The segment (UserProfile.SegmentId): 1 the login's own, 2 a business it acts for (its other contracts).
                "SegmentId", customer.login.contains("/") ? 2 : 1);
    }

    private JsonElement selectProfile(Call call) {
        BankState.Customer customer = call.customer();
        // Another contract of the login: the session acts for it from now on.
        for (BankState.Customer other : customer.otherProfiles) {
            if (call.body.has("ContractNumber") && call.body.get("ContractNumber").getAsInt() == other.contractNumber) {
                call.openSession(other);
                customer = other;
            }
        }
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
                "TransactionPermissions", permissions, "OperationsIds", operations, "ConfigIds", operations,
                "ProductSubscriptions", new JsonArray(),
                "Kyc", obj("ActiveKyc", false, "ValidKyc", true, "CanRemind", false));
    }
}

// Part of the bank server stand-in (see bankserver.BankServer): the customer's debit cards' settings --
// a full lock, locks by kind of use, daily limits and the card's nickname.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class CardsArea implements Area {

    /** The kinds of use a card can be locked for (lock group SIMPLE). */
    private static final String[][] SIMPLE_LOCKS = {{"ONLINE", "Online purchases"}, {"INTL", "Purchases abroad"}};

    /** One card's settings. */
    private static final class Settings {
        boolean fullLock;
        final Map<String, Boolean> locks = new LinkedHashMap<>();
        int posLimit = 1000;
        String nickname;
    }

    private final Map<String, Settings> cards = new ConcurrentHashMap<>();

    @Override
    public void register(BankServer server) {
        server.route("private/custom/card/getCardSettings", this::cardSettings);
        server.route("private/custom/card/getCardNickname", this::cardNicknames);
        server.route("private/custom/card/setFullCardLock", call -> {
            Settings settings = settings(call);
            synchronized (settings) {
                settings.fullLock = call.body.get("FullLock").getAsBoolean();
            }
            return done("The card was " + (settings.fullLock ? "locked." : "unlocked."));
        });
        server.route("private/custom/card/setCardLock", call -> {
            Settings settings = settings(call);
            boolean lock = call.body.get("Lock").getAsBoolean();
            List<String> codes = new ArrayList<>();
            if (call.body.has("LockTypes") && call.body.get("LockTypes").isJsonArray()) {
                call.body.getAsJsonArray("LockTypes").forEach(code -> codes.add(code.getAsString()));
            }
            synchronized (settings) {
                for (String code : codes) {
                    if (!settings.locks.containsKey(code)) {
                        throw new BankError("CRD:2", "No such lock: " + code);
                    }
                }
                codes.forEach(code -> settings.locks.put(code, lock));
            }
            return done("The card's locks were changed.");
        });
        server.route("private/custom/card/setCardLimit", call -> {
            Settings settings = settings(call);
            int limit = (int) call.number("Limit");
            if (limit <= 0 || limit > 5000) {
                throw new BankError("CRD:3", "The daily limit must be between 1 and 5,000.");
            }
            synchronized (settings) {
                settings.posLimit = limit;
            }
            return done("The daily limit was changed.");
        });
        server.route("private/custom/card/setCardNickname", call -> {
            Settings settings = settings(call);
            String nickname = call.text("Nickname");
            if (nickname == null || nickname.isBlank()) {
                throw new BankError("CRD:4", "The nickname is empty.");
            }
            synchronized (settings) {
                settings.nickname = nickname.trim();
            }
            return done("The card's nickname was saved.");
        });
    }

    /** The settings of one of the customer's debit cards (product type 3). */
    private Settings settings(Call call) {
        BankState.Account card = call.customer().account(String.valueOf(call.text("CardNumber")));
        if (card == null || card.type != 3) {
            throw new BankError("CRD:1", "No such debit card.");
        }
        return cards.computeIfAbsent(card.number, number -> {
            Settings settings = new Settings();
            for (String[] lock : SIMPLE_LOCKS) {
                settings.locks.put(lock[0], false);
            }
            return settings;
        });
    }

    private JsonElement cardSettings(Call call) {
        Settings settings = settings(call);
        List<JsonElement> categories = new ArrayList<>();
        synchronized (settings) {
            categories.add(obj("LockGroup", 3, "IsTransactionActive", true,
                    "LockType", obj("Code", "FULL", "Description", "Lock the whole card", "Status", settings.fullLock)));
            for (String[] lock : SIMPLE_LOCKS) {
                categories.add(obj("LockGroup", 0, "IsTransactionActive", true,
                        "LockType", obj("Code", lock[0], "Description", lock[1], "Status", settings.locks.get(lock[0]))));
            }
            categories.add(obj("LockGroup", 1, "IsTransactionActive", true,
                    "LockType", obj("Code", "LMTPOS", "Description", "Daily purchase limit", "Status", true, "Limit", settings.posLimit)));
            return obj("CardSettings", obj("Nickname", settings.nickname, "IsNicknameTransactionActive", true,
                    "LockCategoryList", arr(categories)));
        }
    }

    /** The debit cards the app lists (Cards.CustomerProducts), each named by its nickname where it has one. */
    private JsonElement cardNicknames(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> products = new ArrayList<>();
        JsonElement asked = call.body.has("Cards") ? call.body.getAsJsonObject("Cards").get("CustomerProducts") : null;
        if (asked != null && asked.isJsonArray()) {
            for (JsonElement product : asked.getAsJsonArray()) {
                BankState.Account card = customer.account(product.getAsJsonObject().get("Number").getAsString());
                if (card == null || card.type != 3) {
                    continue;
                }
                com.google.gson.JsonObject listed = ProductsArea.product(card, customer).getAsJsonObject();
                Settings settings = cards.get(card.number);
                if (settings != null && settings.nickname != null) {
                    listed.addProperty("Name", settings.nickname);
                }
                products.add(listed);
            }
        }
        return obj("CustomerProducts", arr(products));
    }

    private static JsonElement done(String message) {
        return obj("Success", true, "Message", message);
    }
}

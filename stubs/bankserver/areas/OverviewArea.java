// Part of the bank server stand-in (see bankserver.BankServer): the customer's overall position (what
// the products hold and owe, by currency) and the money manager's widgets.
package bankserver.areas;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import bankserver.BankError;
import bankserver.BankServer;
import bankserver.BankState;
import bankserver.Call;

public final class OverviewArea implements Area {

    @Override
    public void register(BankServer server) {
        server.route("private/customer/overallIntegratedPosition", this::integratedPosition);
        server.route("private/custom/pfm/widgets", this::pfmWidgets);
    }

    /** Each product as a value of its kind; per currency, the totals of assets and of liabilities (credit cards). */
    private JsonElement integratedPosition(Call call) {
        BankState.Customer customer = call.customer();
        List<JsonElement> values = new ArrayList<>();
        Map<String, BigDecimal[]> totals = new LinkedHashMap<>();
        synchronized (customer) {
            for (BankState.Account account : customer.accounts) {
                // The position's own kinds (the app's FinancialEnum): 1 current account, 21 other
                // assets (savings), 6 financial credit (the credit card); a debit card holds nothing.
                int kind = account.type == 18 ? 1 : account.type == 1 ? 21 : account.type == 2 ? 6 : 0;
                if (kind == 0) {
                    continue;
                }
                BigDecimal balance;
                synchronized (account) {
                    balance = BigDecimal.valueOf(account.balance);
                }
                boolean liability = account.type == 2;
                values.add(obj("Type", kind, "Value", balance, "Currency", account.currency,
                        "Description", account.name, "AccountNumber", account.number, "IsBalance", true,
                        "IsPositive", balance.signum() >= 0, "Percentage", BigDecimal.ZERO));
                BigDecimal[] sums = totals.computeIfAbsent(account.currency, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                sums[liability ? 1 : 0] = sums[liability ? 1 : 0].add(balance);
            }
        }
        List<JsonElement> groups = new ArrayList<>();
        totals.forEach((currency, sums) -> groups.add(obj("Currency", currency, "TotalAssets", sums[0], "TotalLiabilities", sums[1])));
        return obj("FirstHolderName", customer.name, "DefaultCurrency", customer.accounts.get(0).currency,
                "Values", arr(values), "Groups", arr(groups));
    }

    /** The address of each widget asked for (PFMWidgetList[].WidgetTypes), on the bank's money manager site. */
    private JsonElement pfmWidgets(Call call) {
        BankState.Customer customer = call.customer();
        if (!call.body.has("PFMWidgetList") || call.body.getAsJsonArray("PFMWidgetList").size() == 0) {
            throw new BankError("PFM:1", "No widget asked for.");
        }
        List<JsonElement> widgets = new ArrayList<>();
        call.body.getAsJsonArray("PFMWidgetList").forEach(widget -> {
            int type = widget.getAsJsonObject().get("WidgetTypes").getAsInt();
            widgets.add(obj("WidgetTypes", type, "Url", "https://api.bank.example/pfm/widget/" + type + "?customer=" + customer.customerId));
        });
        return obj("PFMWidgetListResult", obj("PFMWidgetListResult", arr(widgets)));
    }
}

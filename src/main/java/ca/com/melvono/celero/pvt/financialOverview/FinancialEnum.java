/*
 * Maps numeric product type ids to eight product categories and groups those ids into an asset
 * list and a liability list. getFinancialEnum turns an id back into its category.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import java.util.ArrayList;
import java.util.List;

public enum FinancialEnum {
    CURRENT_ACCOUNT(1),
    OTHER_ASSETS(21),
    ESCROW_ACCOUNT(2),
    INCOME_CREDIT_ACCOUNT(11),
    OTHER_PRODUCTS_AND_SERVICES(20),
    OVERDRAFT(23),
    FINANCIAL_CREDIT_ACCOUNT(6),
    OTHER_LIABILITIES(22);

    /**
     * Mutable through setId. Each constant is a single shared instance, so a change is seen by
     * every later lookup and list.
     */
    private Integer id;

    FinancialEnum(int code) {
        this.id = code;
    }

    /**
     * Builds a new list on each call, in the order 1, 21, 2, 11, 20.
     */
    public static List<Integer> getAssets() {
        List<Integer> assets = new ArrayList<>();
        assets.add(CURRENT_ACCOUNT.id);
        assets.add(OTHER_ASSETS.id);
        assets.add(ESCROW_ACCOUNT.id);
        assets.add(INCOME_CREDIT_ACCOUNT.id);
        assets.add(OTHER_PRODUCTS_AND_SERVICES.id);
        return assets;
    }

    /**
     * Scans constants in declaration order: 23 gives OVERDRAFT, while an unknown or null id gives
     * null.
     */
    public static FinancialEnum getFinancialEnum(Integer id) {
        for (FinancialEnum fe : values()) {
            if (fe.getId().equals(id)) {
                return fe;
            }
        }
        return null;
    }

    public static List<Integer> getLiabilities() {
        List<Integer> liabilities = new ArrayList<>();
        liabilities.add(OVERDRAFT.id);
        liabilities.add(FINANCIAL_CREDIT_ACCOUNT.id);
        liabilities.add(OTHER_LIABILITIES.id);
        return liabilities;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}

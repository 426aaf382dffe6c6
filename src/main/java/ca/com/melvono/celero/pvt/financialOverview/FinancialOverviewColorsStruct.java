/*
 * Resolves colour resources for the financial overview screens once, at construction, by the
 * fragment's class. For the chart fragment it loads a main colour and an item palette per product
 * category, plus asset, liability and gray lists. For FinancialOverviewFragment it builds a
 * two-element colour array instead. getProductMainColor and getProductColor map a product type id
 * through FinancialEnum to the matching loaded value, so they rely on the chart fragment branch
 * having run.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import android.content.Context;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import java.util.LinkedList;
import java.util.List;

class FinancialOverviewColorsStruct {

    private Context context;

    /**
     * Resolved colour values, boxed; they stay null unless the chart fragment branch ran.
     */
    private Integer currentAccountMainColor;
    private Integer otherAssetsMainColor;
    private Integer escrowAccountMainColor;
    private Integer incomeCreditAccountMainColor;
    private Integer otherProductsAndServicesMainColor;
    private Integer overdraftMainColor;
    private Integer financialCreditAccountMainColor;
    private Integer otherLiabilitiesMainColor;

    /**
     * Per-category palettes indexed by an item's position within its product.
     */
    private int[] currentAccounts;
    private int[] otherAssets;
    private int[] escrowAccounts;
    private int[] incomeCreditAccounts;
    private int[] otherProductsAndServices;
    private int[] overdrafts;
    private int[] financialCreditAccounts;
    private int[] otherLiabilities;

     private int[] colorsAssets;
     private int[] colorsLiabilities;
     private int[] colorsTotal;
     private int[] allColorsGray;

    private List<Integer> colors;

    /**
     * The fragment must be attached when this runs, since its context is kept for every later
     * resource lookup.
     */
    FinancialOverviewColorsStruct(NewBaseFragment fragment) {
        this.context = fragment.getContext();
        initColors(fragment);
    }

    /**
     * Unboxes each element, so a null element throws, unlike the chart fragment's convertToArray,
     * which leaves 0.
     */
    private static int[] convertToArray(List<Integer> integers) {
        int size = integers.size();

        int[] ret = new int[size];

        for (int i = 0; i < size; i++) {
            ret[i] = integers.get(i);
        }
        return ret;
    }

    private void initColors(NewBaseFragment fragment) {
        // Only one branch runs, and the fields of the other stay null.
        if (fragment instanceof FinancialOverviewChartFragment) {

            currentAccountMainColor = context.getResources().getColor(R.color.financial_overview_main_current_account);
            otherAssetsMainColor = context.getResources().getColor(R.color.financial_overview_main_other_assets);
            escrowAccountMainColor = context.getResources().getColor(R.color.financial_overview_main_escrow_account);
            incomeCreditAccountMainColor = context.getResources().getColor(R.color.financial_overview_main_income_credit_account);
            otherProductsAndServicesMainColor = context.getResources().getColor(R.color.financial_overview_main_other_products_and_services);
            overdraftMainColor = context.getResources().getColor(R.color.financial_overview_main_overdraft);
            financialCreditAccountMainColor = context.getResources().getColor(R.color.financial_overview_main_financial_credit_account);
            otherLiabilitiesMainColor = context.getResources().getColor(R.color.financial_overview_main_other_liabilities);

            currentAccounts = context.getResources().getIntArray(R.array.financial_overview_current_accounts);
            otherAssets = context.getResources().getIntArray(R.array.financial_overview_other_assets);
            escrowAccounts = context.getResources().getIntArray(R.array.financial_overview_escrow_accounts);
            incomeCreditAccounts = context.getResources().getIntArray(R.array.financial_overview_income_credit_accounts);
            otherProductsAndServices = context.getResources().getIntArray(R.array.financial_overview_other_products_and_services);
            overdrafts = context.getResources().getIntArray(R.array.financial_overview_overdrafts);
            financialCreditAccounts = context.getResources().getIntArray(R.array.financial_overview_financial_credit_accounts);
            otherLiabilities = context.getResources().getIntArray(R.array.financial_overview_other_liabilities);

            // The chart fragment reads only element 0 of the asset and liability lists, for
            // placeholder slices, and elements 0 and 1 of the gray list.
            colorsAssets = context.getResources().getIntArray(R.array.financial_overview_assets_list);
            colorsLiabilities = context.getResources().getIntArray(R.array.financial_overview_liabilities_list);
            allColorsGray = context.getResources().getIntArray(R.array.integrated_position_grey_int_array);

        } else if (fragment instanceof FinancialOverviewFragment) {
            // The list collects colour resource ids, not resolved colour values, so colorsTotal
            // ends up holding ids in the order assets, liabilities.
            this.setColors(new LinkedList<>());

            // colorResourceToArray returns the held list itself, so each add goes into colors.
            colorResourceToArray().add(R.color.financial_overview_main_assets);
            colorResourceToArray().add(R.color.financial_overview_main_liabilities);

            // Copied into an array after both adds, so later changes to the list do not reach
            // colorsTotal.
            this.setColorsTotal(colors);
        }
    }

     List<Integer> colorResourceToArray() {
        return colors;
    }

    int[] getAllColorsGray() {
        return allColorsGray;
    }

     int[] getColorsAssets() {
        return colorsAssets;
    }

     int[] getColorsLiabilities() {
        return colorsLiabilities;
    }

     int[] getColorsTotal() {
        return colorsTotal;
    }

    /**
     * Picks the palette of the product's category and wraps index by its length, so items past the
     * palette's end reuse colours: with three colours, index 4 gives color[1]. Returns 0 for an
     * unknown id or a palette never loaded. An empty palette would make the modulo throw
     * ArithmeticException.
     */
    int getProductColor(int productId, int index) {
        int[] color = null;
        FinancialEnum fe = FinancialEnum.getFinancialEnum(productId);
        // unknown product types have no palette
        if (fe == null)
            return 0;
        switch(fe) {
            case CURRENT_ACCOUNT:
                color = currentAccounts;
                break;
            case OTHER_ASSETS:
                color = otherAssets;
                break;
            case ESCROW_ACCOUNT:
                color = escrowAccounts;
                break;
            case INCOME_CREDIT_ACCOUNT:
                color = incomeCreditAccounts;
                break;
            case OTHER_PRODUCTS_AND_SERVICES:
                color = otherProductsAndServices;
                break;
            case OVERDRAFT:
                color = overdrafts;
                break;
            case FINANCIAL_CREDIT_ACCOUNT:
                color = financialCreditAccounts;
                break;
            case OTHER_LIABILITIES:
                color = otherLiabilities;
                break;
        }

        if (color != null)
            return color[index % color.length];


        return 0;
    }

    /**
     * Returns the cached main colour of the category; an unknown id resolves the gray resource on
     * each call instead. The cached Integer is unboxed on return, so the chart fragment branch
     * must have loaded it.
     */
    int getProductMainColor(int productId) {
        FinancialEnum fe = FinancialEnum.getFinancialEnum(productId);
        // unknown product types fall back to gray
        if (fe == null)
            return context.getResources().getColor(R.color.financial_overview_main_gray);
        switch(fe) {
            case CURRENT_ACCOUNT:
                return currentAccountMainColor;
            case OTHER_ASSETS:
                return otherAssetsMainColor;
            case ESCROW_ACCOUNT:
                return escrowAccountMainColor;
            case INCOME_CREDIT_ACCOUNT:
                return incomeCreditAccountMainColor;
            case OTHER_PRODUCTS_AND_SERVICES:
                return otherProductsAndServicesMainColor;
            case OVERDRAFT:
                return overdraftMainColor;
            case FINANCIAL_CREDIT_ACCOUNT:
                return financialCreditAccountMainColor;
            case OTHER_LIABILITIES:
                return otherLiabilitiesMainColor;
            default:
                return context.getResources().getColor(R.color.financial_overview_main_gray);
        }
    }

    void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    void setColorsTotal(List<Integer> colorsTotal) {
        this.colorsTotal = convertToArray(colorsTotal);
    }
}

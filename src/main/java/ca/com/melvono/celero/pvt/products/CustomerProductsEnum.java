/*
 * Maps numeric customer product ids to named product kinds and fixes the order in which product
 * groups are listed. getCustomerProduct looks up an id against the constants, and
 * productsIdTypeOrder returns the ids in their listing order.
 */
package ca.com.melvono.celero.pvt.products;

import java.util.LinkedList;
import java.util.List;

/**
 * Enum to identify the customer productId
 */
public enum CustomerProductsEnum {

    SAVING_ACCOUNT(1),
    CREDIT_CARD(2),
    DEBIT_CARD(3),
    CHEQUEBOOK(8),
    LOAN(12),
    TERM_DEPOSIT(17),
    CURRENT_ACCOUNT(18),
    PREPAID_CARD(19),
    INSURANCE_ACCOUNT(20),
    POCKET_ACCOUNT(21),
    SECURITIES_ACCOUNT(22),

    OTHERS(-1);



    /**
     * The numeric product id that getCustomerProduct matches against and that productsIdTypeOrder
     * emits.
     */
    private int id;

    CustomerProductsEnum(int id) {
        this.id = id;
    }

    /**
     * Scans every constant in order and returns the first whose id matches, or null for unknown
     * ids; for example 17 gives TERM_DEPOSIT, -1 gives OTHERS and 5 gives null.
     */
    public static CustomerProductsEnum getCustomerProduct(int id) {
        for (CustomerProductsEnum customerProducts : values()) {
            if (customerProducts.getId() == id) {
                return customerProducts;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, so a caller can change it without affecting others.
     * CREDIT_CARD, DEBIT_CARD, CHEQUEBOOK, PREPAID_CARD and POCKET_ACCOUNT ids do not appear in
     * it.
     */
    public static List<Integer> productsIdTypeOrder() {
        List<Integer> productsIdTypeList = new LinkedList<>();
        productsIdTypeList.add(CURRENT_ACCOUNT.id);//18
        productsIdTypeList.add(SAVING_ACCOUNT.id);//1
        productsIdTypeList.add(TERM_DEPOSIT.id);//17
        productsIdTypeList.add(INSURANCE_ACCOUNT.id);//20
        productsIdTypeList.add(SECURITIES_ACCOUNT.id);//22
        productsIdTypeList.add(LOAN.id);//12
        productsIdTypeList.add(OTHERS.id);//-1
        return productsIdTypeList;
    }

    public int getId() {
        return id;
    }


}

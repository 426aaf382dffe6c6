/*
 * Three contact kinds, each carrying a string equal to its own constant name, which getName
 * returns.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

public enum ContactTypeEnum {
    NAME("NAME"),
    EMAIL("EMAIL"),
    SMS("SMS");

    private String name;

    ContactTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}

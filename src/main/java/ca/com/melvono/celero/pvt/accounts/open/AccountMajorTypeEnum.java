/*
 * Maps each numeric product type to a product code and a category. The three term-deposit
 * constants share the code TD and differ only by category. getEnumNameForValue scans the constants
 * in order and returns the one whose product type equals the argument. It returns null for an
 * unknown or null value, because no stored Integer equals null.
 */
package ca.com.melvono.celero.pvt.accounts.open;

public enum AccountMajorTypeEnum {
    CHEQUING(18, "CK", "CK"),
    SAVING_ACCOUNT(1, "SAV", "SAV"),
    TERM_DEPOSIT(17, "TD", "TD"),
    TERM_DEPOSIT_RSPT(22, "TD", "RSPT"),
    TERM_DEPOSIT_TFST(20, "TD", "TFST");
    private final Integer productType;
    private final String code;
    private final String category;

    AccountMajorTypeEnum(Integer productType, String code, String category) {
        this.productType = productType;
        this.code = code;
        this.category = category;
    }

    public static AccountMajorTypeEnum getEnumNameForValue(Integer productType) {
        for (AccountMajorTypeEnum accountMajorTypeEnum : AccountMajorTypeEnum.values()) {
            if (accountMajorTypeEnum.getProductType().equals(productType)) {
                return accountMajorTypeEnum;
            }
        }
        return null;
    }
    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public Integer getProductType() {
        return productType;
    }
}

/*
 * Maps numeric field keys to send-money detail fields with a linear scan of values().
 */
package ca.com.melvono.celero.utils.enums;

public enum ContactDetailsSendMoney {

        ACCOUNT_NUMBER(1), CONTACT_NAME(2), AMOUNT_REQUEST(5), INVOICE_NUMBER(6), PAYMENT_DUE_DATE(7), MESSAGE_REQUEST(8),
        CONTACT_ID(10), AMOUNT(15),ACCOUNT_NUMBER_REQUEST(16),MESSAGE(17);

        private int key;

        ContactDetailsSendMoney(int id) {
            this.key = id;
        }

        public static ContactDetailsSendMoney getKeyById(int id) {
            for (ContactDetailsSendMoney e : values()) {
                if (e.key == id) return e;
            }
            // An unmatched id such as 3 or 9 yields null, so callers must check.
            return null;
        }

    }

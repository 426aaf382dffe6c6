// Part of the bank server stand-in (see BankServer).
package bankserver;

/** A refusal, sent as the envelope's "Error" with Status "NOk". */
public class BankError extends RuntimeException {
    public final int httpStatus;
    public final String code;

    public BankError(int httpStatus, String code, String message) {
        super(message);
        this.httpStatus = httpStatus;
        this.code = code;
    }

    /** A refusal with HTTP status 200, as the services answer a rule the request breaks. */
    public BankError(String code, String message) {
        this(200, code, message);
    }
}

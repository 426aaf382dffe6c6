/*
 * Abstract base that stores a rule's error message and declares the text and number checks each
 * concrete rule implements.
 */
package validation;

import java.io.Serializable;

/**
 * One rule of a {@link GenericValidator}. A rule checks either the text of a field or its value as
 * a number, and carries the message shown when it fails (may be null).
 */
public abstract class ValidationRule implements Serializable {

    /**
     * Operators for ComparisonRule; GreaterThan is a strict comparison.
     */
    public enum ComparisonOperator {
        GreaterThan
    }

    private final String errorMessage;

    protected ValidationRule(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public abstract boolean validateText(String text);

    public abstract boolean validateNumber(double number);
}

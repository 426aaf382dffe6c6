/*
 * A validation rule that compares input against a fixed threshold; the text check and the number
 * check both feed one private compare.
 */
package rules;

import validation.ValidationRule;

/**
 * Compares a field against a value: the text length when validating text, the number itself when
 * validating numbers. A null text counts as length 0.
 */
public class ComparisonRule extends ValidationRule {

    private final ComparisonOperator operator;
    private final double value;

    public ComparisonRule(ComparisonOperator operator, double value, String errorMessage) {
        super(errorMessage);
        this.operator = operator;
        this.value = value;
    }

    @Override
    public boolean validateText(String text) {
        return compare(text == null ? 0 : text.length());
    }

    @Override
    public boolean validateNumber(double number) {
        return compare(number);
    }

    /**
     * The bound is strict: with value 3, "abcd" (length 4) passes and "abc" fails.
     */
    private boolean compare(double actual) {
        switch (operator) {
            case GreaterThan:
                return actual > value;
            default:
                return false;
        }
    }
}

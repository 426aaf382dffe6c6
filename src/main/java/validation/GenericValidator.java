/*
 * Applies every ValidationRule in its list to one input without stopping at the first failure. It
 * collects the failed rules' messages in a list that each run rebuilds.
 */
package validation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs a list of rules against a field. After each run {@link #getErrors()} holds the messages of
 * the rules that failed, in rule order; rules without a message fail silently.
 */
public class GenericValidator implements Serializable {

    private final List<? extends ValidationRule> rules;
    private final ArrayList<String> errors = new ArrayList<>();

    public GenericValidator(List<? extends ValidationRule> rules) {
        // A null list becomes an empty one, and with no rules every input is valid.
        this.rules = rules != null ? rules : new ArrayList<ValidationRule>();
    }

    public boolean validateText(String text) {
        // Clearing first keeps the previous run's messages out of this result.
        errors.clear();
        boolean valid = true;
        for (ValidationRule rule : rules) {
            if (!rule.validateText(text)) {
                valid = false;
                addError(rule);
            }
        }
        return valid;
    }

    public boolean validateNumber(double number) {
        errors.clear();
        boolean valid = true;
        for (ValidationRule rule : rules) {
            if (!rule.validateNumber(number)) {
                valid = false;
                addError(rule);
            }
        }
        return valid;
    }

    public List<String> getErrors() {
        // The live list is returned, so the next validate call empties it; copy it to keep the
        // messages.
        return errors;
    }

    private void addError(ValidationRule rule) {
        if (rule.getErrorMessage() != null) {
            errors.add(rule.getErrorMessage());
        }
    }
}

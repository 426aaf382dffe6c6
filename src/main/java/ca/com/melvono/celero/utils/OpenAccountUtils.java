/*
 * Builds display strings for term deposit and registered plan choices when an account is opened.
 * The amount helpers branch on which of an InterestRate's minimum and maximum are set. The form
 * and error variants share one private formatter that differs only in the string resource it
 * picks. Currency values are formatted through MobileCurrencyUtils and joined with " - "
 * separators.
 */
package ca.com.melvono.celero.utils;

import android.content.Context;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;

public class OpenAccountUtils {
    public static String formatAmountLabelTermDeposit(Context context, InterestRate interestRate) {
        // Returns the "from" label when only a minimum exists and the "to" label when only a
        // maximum exists; with both or neither it returns null.
        if (interestRate.getMinAmount() != null && interestRate.getMaxAmount() == null) {
            return context.getString(R.string.open_account_term_deposit_amount_from_label);
        } else if (interestRate.getMinAmount() == null && interestRate.getMaxAmount() != null) {
            return context.getString(R.string.open_account_term_deposit_amount_to_label);
        }
        return null;
    }

    public static String formatAmountStringTermDeposit(Context context, InterestRate interestRate) {
        return formatAmountTermDeposit(context, interestRate, false);
    }

    private static String formatAmountTermDeposit(Context context, InterestRate interestRate, boolean error) {
        String finalString = "";
        // With no rate or no minimum the result stays empty, so a rate that has only a maximum
        // gives "".
        if (interestRate != null && interestRate.getMinAmount() != null) {
            String minAmount = MobileCurrencyUtils.formatAmountWithCurrency(interestRate.getMinAmount());

            if (interestRate.getMaxAmount() != null) {
                String maxAmount = MobileCurrencyUtils.formatAmountWithCurrency(interestRate.getMaxAmount());
                // With both bounds, the error flag picks between the error and form resources, and
                // each one is filled with the minimum and maximum.
                if (error) {
                    finalString = context.getString(R.string.open_account_transfer_error_amount_between_term_deposit, minAmount, maxAmount);
                } else {
                    finalString = context.getString(R.string.open_account_term_deposit_form_amount, minAmount, maxAmount);
                }
            } else {
                // With only a minimum, the form variant is the bare formatted minimum, while the
                // error variant wraps it in a message.
                finalString = minAmount;
                if (error) {
                    finalString = context.getString(R.string.open_account_transfer_error_amount_term_deposit, minAmount);
                }
            }
        }
        return finalString;
    }

    public static String formatAmountTermDepositError(Context context, InterestRate interestRate) {
        return formatAmountTermDeposit(context, interestRate, true);
    }

    public static String formatInterestRateString(Double minAmount, Double maxAmount, String monthsDescription, String interestRate) {
        StringBuilder interestRateSpinnerLabel = new StringBuilder();

        // The amount range is prefixed only when both bounds exist, giving "min - max - months -
        // rate"; otherwise the label is just "months - rate".
        if (minAmount != null && maxAmount != null) {
            interestRateSpinnerLabel.append(MobileCurrencyUtils.formatAmountWithCurrency(minAmount))
                    .append(" - ")
                    .append(MobileCurrencyUtils.formatAmountWithCurrency(maxAmount))
                    .append(" - ");
        }

        interestRateSpinnerLabel.append(monthsDescription)
                .append(" - ")
                .append(interestRate);

        return interestRateSpinnerLabel.toString();
    }

    public static String formatRateStringTermDeposit(InterestRate interestRate) {
        // Appends a percent sign to the rate's string form, so 2.5 becomes "2.5%", and a missing
        // rate gives an empty string.
        return interestRate.getRate() == null
                ? ""
                : interestRate.getRate().toString() + "%";
    }

    public static String formatRegisteredPlanString(Context context, String plannedAmountStr, String planningFreqDescription, Boolean autoDepositStr) {
        StringBuilder registeredPlanSpinnerLabel = new StringBuilder();
        registeredPlanSpinnerLabel.append(plannedAmountStr)
                .append(" - ")
                .append(planningFreqDescription);
        // A null flag leaves out the auto-deposit part, giving "amount - frequency"; true or false
        // appends the yes or no resource.
        if (autoDepositStr != null) {
            registeredPlanSpinnerLabel.append(" - ")
                    .append(autoDepositStr ? context.getResources()
                            .getString(R.string.general_yes)
                            : context.getResources()
                            .getString(R.string.general_no));
        }
        return registeredPlanSpinnerLabel.toString();
    }
}

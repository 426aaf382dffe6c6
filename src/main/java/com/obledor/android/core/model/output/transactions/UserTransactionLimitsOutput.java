/*
 * Reduces a transaction-limits response to a yes/no answer for one limit type, plus the raw list
 * of limit and time-unit pairs. The constructor scans the response once, and the setters can later
 * overwrite either value without any recheck.
 */
package com.obledor.android.core.model.output.transactions;

import com.obledor.android.core.features.constants.userTransactionLimit.UserTransactionLimitType;
import com.obledor.android.core.model.network.response.transactions.ResponseUserTransactionLimits;
import com.obledor.android.core.model.output.BaseOutput;

import java.util.ArrayList;
import java.util.List;

public class UserTransactionLimitsOutput extends BaseOutput {

    /**
     * Starts true so that a response without a result, or with no pairs, counts as valid.
     */
    private boolean isValid = true;
    private List<ResponseUserTransactionLimits.PairLimitTimeUnit> pairLimitTimeUnitList;

    /**
     * Example: with typeId 3 and pairs of type 1 and 3, the loop reaches 3, sets isValid to false
     * and stops, while pairs of type 1 and 2 leave it true. When the result is null, the list
     * stays null rather than empty.
     */
    public UserTransactionLimitsOutput(UserTransactionLimitType userTransactionLimitType, ResponseUserTransactionLimits result) {
        if (result.getResult() != null) {
            if (result.getResult().getTotalCount() > 0) {
                pairLimitTimeUnitList = result.getResult().getPairLimitTimeUnitList();
                for (ResponseUserTransactionLimits.PairLimitTimeUnit p : pairLimitTimeUnitList) {
                    if (p.getLimitTypeId().equals(userTransactionLimitType.getTypeId())) {
                        isValid = false;
                        break;
                    }
                }
            } else {
                pairLimitTimeUnitList = new ArrayList<>();
            }
        }
    }

    public List<ResponseUserTransactionLimits.PairLimitTimeUnit> getPairLimitTimeUnitList() {
        return pairLimitTimeUnitList;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setPairLimitTimeUnitList(List<ResponseUserTransactionLimits.PairLimitTimeUnit> pairLimitTimeUnitList) {
        this.pairLimitTimeUnitList = pairLimitTimeUnitList;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public String toString() {
        return "UserTransactionLimitsOutput{" +
                "isValid=" + isValid +
                ", pairLimitTimeUnitList=" + pairLimitTimeUnitList +
                '}';
    }
}

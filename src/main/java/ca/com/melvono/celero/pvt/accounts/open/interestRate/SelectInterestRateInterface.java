/*
 * Callback that receives each InterestRate shown by SelectInterestRateFragment, including the
 * default first entry.
 */
package ca.com.melvono.celero.pvt.accounts.open.interestRate;

import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;

public interface SelectInterestRateInterface {

    void onGetSelectedInterestRate(InterestRate interestRate);


}

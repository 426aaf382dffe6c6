package ca.com.melvono.celero.pvt.chequeDeposit;

import ca.com.melvono.celero.newbase.pvt.movemoney.mdc.NewChequeDepositStep1Fragment;

/**
 * Capture page of ChequeDepositManager: account, amount and both cheque sides, sent to the
 * pre-process service before the review page. The page itself is the mobile-deposit step 1.
 */
public class ChequeDepositStep1Fragment extends NewChequeDepositStep1Fragment {
}

/*
 * Callback that receives the index of a clicked term-deposit item.
 */
package ca.com.melvono.celero.pvt.accounts.termDeposit;

import java.io.Serializable;

public interface SelectTermDepositItemPositionInterface extends Serializable {

    void onItemClicked(int position);
}

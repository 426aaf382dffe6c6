package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Extends Serializable so a listener can be passed where a Serializable value is required, such as
 * a Bundle argument.
 */
public interface BeneficiaryAccountChooserInterface extends Serializable {
    /**
     * Use this method to send updates of a selected beneficiary account.
     *
     * @param beneficiaryAccount Selected beneficiary account.
     */
    void onBeneficiaryAccountSelected(Object beneficiaryAccount);
}

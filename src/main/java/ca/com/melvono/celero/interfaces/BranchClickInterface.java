package ca.com.melvono.celero.interfaces;

import ca.com.melvono.celero.pvt.branches.object.AtmBranchMV;

import java.io.Serializable;

/**
 * Serializable so it can travel in Serializable arguments; callers receive the chosen branch or
 * ATM.
 */
public interface BranchClickInterface extends Serializable {
    /**
     * Use this method to send updates of the chosen branch.
     *
     * @param atmBranchMV Branch or ATM selected.
     */
    void onBranchListItemClick(AtmBranchMV atmBranchMV);
}

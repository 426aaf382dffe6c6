package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable listener told when the branches filter closes, with two change flags.
 */
public interface BranchesFilterInterface extends Serializable {
    void onFilterClose(boolean update, boolean clearListChanged);
}

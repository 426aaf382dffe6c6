package ca.com.melvono.celero.interfaces;

import java.io.Serializable;

/**
 * Serializable so it can be stored in Serializable arguments.
 */
public interface ReleaseNotesSkipInterface extends Serializable {
    /**
     * Use this method to send updates that the release notes can skip.
     *
     * @param skipPosition Release note position to be skipped
     */
    void onSkipInterface(int skipPosition);
}

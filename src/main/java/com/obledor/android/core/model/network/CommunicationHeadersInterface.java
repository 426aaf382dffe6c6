/*
 * A callback contract that extends Serializable so that an implementation can be put into the
 * broadcast's extras.
 */
package com.obledor.android.core.model.network;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Passed in a broadcast together with a headers map; told when the headers to send change.
 */
public interface CommunicationHeadersInterface extends Serializable {

    void onHeadersChanged(HashMap<String, String> headers);
}

/*
 * A single-method callback that passes a warning message string to its implementer.
 */
package ca.com.melvono.celero.components;

public interface DefinePasswordCallbackInterface {

    void warningMessage(String message);

}

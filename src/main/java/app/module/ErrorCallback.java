/*
 * Callback that receives a failure of some enum type together with a message.
 */
package app.module;

public interface ErrorCallback<E extends Enum<E>> {

    void onError(E type, String errorMessage);
}

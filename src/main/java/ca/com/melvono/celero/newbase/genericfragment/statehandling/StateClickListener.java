/*
 * A single callback that the state screen runs when its button, or its whole view, is tapped.
 */
package ca.com.melvono.celero.newbase.genericfragment.statehandling;

public interface StateClickListener {
    void onButtonClick();
}

/*
 * Callback the dialog invokes on a button tap, just before dismissing.
 */
package alert;

public interface AlertButtonClickListener {
    void buttonClicked();
}

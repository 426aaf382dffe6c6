/*
 * Closes every open dialog fragment in a fragment manager by walking its fragments and, when
 * asked, the child managers under them, depth first.
 */
package ca.com.melvono.celero.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialogs shown through fragment managers.
 */
public class DialogUtils {

    /**
     * Dismisses every dialog fragment the manager holds except the one given (which may be null);
     * when recursive, also those held by the child managers of its fragments.
     */
    public static void dismissAllDialogs(FragmentManager manager, Fragment except, boolean recursive) {
        if (manager == null) {
            return;
        }
        for (Fragment fragment : manager.getFragments()) {
            // The excepted fragment is skipped whole, so dialogs in its child manager also stay
            // open.
            if (fragment == null || fragment == except) {
                continue;
            }
            // dismissAllowingStateLoss lets this run even after the activity's state was saved,
            // where a plain dismiss would throw.
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            // Only added fragments are asked for their child manager, since a fragment that is not
            // attached throws on that call.
            if (recursive && fragment.isAdded()) {
                dismissAllDialogs(fragment.getChildFragmentManager(), except, true);
            }
        }
    }
}

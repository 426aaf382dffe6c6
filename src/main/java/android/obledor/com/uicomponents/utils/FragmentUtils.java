package android.obledor.com.uicomponents.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentUtils {

    /**
     * Method that receives a supportFragmentManager and dismisses the dialogs that have duplicated clicks.
     *
     * @param supportFragmentManager the supportFragmentManager the fragment is into.
     */
    public static void dismissDuplicateDialogs(FragmentManager supportFragmentManager) {
        if (supportFragmentManager == null) return;

        List<Fragment> fragments = supportFragmentManager.getFragments();
        // Only the last two fragments are compared, so at most one is dismissed per call. That
        // happens only when the newest is a DialogFragment of exactly the same class as the one
        // before it.
        if (fragments.size() >= 2) {
            Fragment fragment = fragments.get(fragments.size() - 1);
            Fragment previousFragment = fragments.get(fragments.size() - 2);

            if (fragment instanceof DialogFragment && fragment.getClass().equals(previousFragment.getClass())) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                // Allowing state loss lets this run after the state has been saved without
                // throwing.
                dialogFragment.dismissAllowingStateLoss();
            }
        }

    }
}

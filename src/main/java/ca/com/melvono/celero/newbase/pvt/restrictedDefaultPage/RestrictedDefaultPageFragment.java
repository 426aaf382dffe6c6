/*
 * Inflates the restricted default page layout and, when given RestrictedDefaultPageArgs, copies
 * its title and navigation-icon flag into the inherited page's toolbar configuration before
 * refreshing the toolbar menu.
 */
package ca.com.melvono.celero.newbase.pvt.restrictedDefaultPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import textutils.StringUtils2;

public class RestrictedDefaultPageFragment extends NewBaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restricted_default_page, container, false);

        // Any other type of inherited pageArgs, or null, leaves args null, so the toolbar
        // configuration is not touched.
        RestrictedDefaultPageArgs args = null;
        if (pageArgs instanceof RestrictedDefaultPageArgs) {
            args = (RestrictedDefaultPageArgs) pageArgs;
        }

        if (args != null) {
            // An empty or null title keeps whatever custom title the configuration already had.
            if (StringUtils2.isNotEmpty(args.getPageTitle())) {
                applicationPage.getToolbarPageConfigs().setCustomTitle(args.getPageTitle());
            }

            // The hide flag is applied whenever args exist, so false explicitly re-enables the
            // icon.
            applicationPage.getToolbarPageConfigs().setHideNavigationIcon(
                    args.isHideNavigationIcon());
        }

        // Runs in every case, after any configuration changes, so the refresh reflects them.
        updateToolbarMenuForExistingFragment();

        return view;
    }
}

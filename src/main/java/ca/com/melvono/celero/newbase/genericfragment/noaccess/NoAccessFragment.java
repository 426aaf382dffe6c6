/*
 * Builds the no-access page from its page arguments. When the arguments are not a
 * NoAccessPageArgs, it reads the denial type and title from the page data's other-data map, wraps
 * them in a new NoAccessPageArgs and stores it with setPageArgs. After clearing any state view, it
 * picks the content by denial type. CUSTOM_TYPE fills the inflated layout from NoAccessCustom.
 * NO_AUTHORIZATION falls to the default branch, which shows the default no-access state. The
 * remaining types keep the layout as inflated. When the view is destroyed, the default navigation
 * click listener is restored.
 */
package ca.com.melvono.celero.newbase.genericfragment.noaccess;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.genericfragment.ApplicationStatesUtils;

public class NoAccessFragment extends NewBaseFragment {

    /**
     * This key holds an AccessDeniedType value in the page data's other-data map.
     */
    public static String ACCESS_DENIED_STATE_TAG = "ACCESS_DENIED_STATE_TAG";

    /**
     * This key holds a String title in the same map.
     */
    public static String TITLE_TAG = "TITLE_TAG";

    public enum AccessDeniedType {
        SOCIAL_BANKING_CANT_ACTIVATE_WITHOUT_NUMBER,
        NO_AUTHORIZATION,
        NEED_ACCOUNT,
        IS_ADHERENT,
        IS_CORPORATE,
        CUSTOM_TYPE
    }

    private String originalTag = "";

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {


        // The root of fragment_no_access must be a RelativeLayout, or this cast throws
        // ClassCastException.
        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.fragment_no_access, container, false);

        //get the correct page args info
        NoAccessPageArgs noAccessPageArgs = pageArgs instanceof NoAccessPageArgs
                ? (NoAccessPageArgs) pageArgs
                : null;


        //if null, we need to create a default one from the page data
        if (noAccessPageArgs != null) {
            applicationPage.getToolbarPageConfigs().setCustomTitle(noAccessPageArgs.getPageTitle());
        } else {

            // NO_AUTHORIZATION is kept whenever the page data, its map, or the type entry is
            // missing.
            AccessDeniedType accessDeniedType = AccessDeniedType.NO_AUTHORIZATION;
            Object accessDeniedObj;
            String title = null;
            if (applicationPage.getPageData() != null && applicationPage.getPageData().getOtherData() != null) {
                accessDeniedObj = applicationPage.getPageData().getOtherData().get(ACCESS_DENIED_STATE_TAG);
                // The entry must be a String or absent, because any other type throws
                // ClassCastException here.
                title = (String) applicationPage.getPageData().getOtherData().get(TITLE_TAG);
                if (accessDeniedObj != null) {
                    accessDeniedType = (AccessDeniedType) accessDeniedObj;
                }
            }

            applicationPage.getToolbarPageConfigs().setCustomTitle(title);
            // The custom content is always null on this path. For example, a map entry of
            // CUSTOM_TYPE reaches the CUSTOM_TYPE branch, fails its null check, and leaves the
            // layout untouched.
            noAccessPageArgs = new NoAccessPageArgs(title, accessDeniedType, null);

            // The built arguments are stored so that later reads of pageArgs find them.
            setPageArgs(noAccessPageArgs);
        }


        ImageView iconIv = view.findViewById(R.id.icon_iv);
        TextView descriptionTitleTv = view.findViewById(R.id.description_title_tv);
        TextView descriptionTv = view.findViewById(R.id.description_tv);

        LinearLayout twoButtonsLayout = view.findViewById(R.id.two_buttons_ll);
        EbkButton button1 = view.findViewById(R.id.button_1);
        EbkButton button2 = view.findViewById(R.id.button_2);

        LinearLayout oneButtonLayout = view.findViewById(R.id.one_button_ll);
        EbkButton okButton = view.findViewById(R.id.ok_bt);

        // This listener is the fallback for the second button when the custom content gives it a
        // label but no listener.
        View.OnClickListener okClick = v -> navigateToRoot();

        // Any state view already shown is cleared first, so only the branch below decides what is
        // displayed.
        cleanStateView();

        // The denial type must not be null, because a switch on a null enum throws
        // NullPointerException.
        switch (noAccessPageArgs.getAccessDeniedType()) {

            case SOCIAL_BANKING_CANT_ACTIVATE_WITHOUT_NUMBER:
                break;

            // NEED_ACCOUNT and IS_ADHERENT fall through to IS_CORPORATE, so all three keep the
            // inflated layout unchanged.
            case NEED_ACCOUNT:

            case IS_ADHERENT:

            case IS_CORPORATE:
                break;

            case CUSTOM_TYPE:
                if (noAccessPageArgs.getNoAccessCustom() != null) {
                    NoAccessCustom noAccessCustom = noAccessPageArgs.getNoAccessCustom();
                    iconIv.setImageDrawable(noAccessCustom.getIcon());
                    descriptionTitleTv.setText(noAccessCustom.getDescriptionTitle());
                    descriptionTv.setText(noAccessCustom.getDescription());
                    if (noAccessCustom.getButton1Text() != null){
                        button1.setText(noAccessCustom.getButton1Text());
                        button1.setOnClickListener(noAccessCustom.getButton1ClickListener());
                    }

                    if (noAccessCustom.getButton2Text() != null){
                        button2.setText(noAccessCustom.getButton2Text());
                        if (noAccessCustom.getButton2ClickListener() != null){
                            button2.setOnClickListener(noAccessCustom.getButton2ClickListener());
                        } else {
                            button2.setOnClickListener(okClick);
                        }
                    }
                }
                break;


            default:
                // Only NO_AUTHORIZATION reaches this branch. The state's button is wired to root
                // navigation through a method reference used as the StateClickListener.
                showStateView(ApplicationStatesUtils.getDefaultNoAccessState(this::navigateToRoot));
                break;

        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The default navigation click listener is restored after the view is torn down, so later
        // screens do not keep this page's handling.
        setDefaultNavigationClickListener();
    }
}

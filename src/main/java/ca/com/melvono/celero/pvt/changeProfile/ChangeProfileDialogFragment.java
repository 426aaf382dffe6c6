/*
 * Hosts the change-profile screen in a full dialog. onCreate builds one
 * ChangeProfileContainerFragment and registers this dialog as its close callback. onCreateView
 * adds a generic content layout with a title and a hidden close label, and onResume puts the child
 * fragment into it. Any touch-down in the dialog restarts the session countdown. The child calls
 * showLoading, hideLoading and closeInterface here; the loading calls depend on parentRootView,
 * which is only set in onCreateView.
 */
package ca.com.melvono.celero.pvt.changeProfile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.DialogContainer;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.utils.MobileSessionInformation;

public class ChangeProfileDialogFragment extends DialogContainer implements CloseGenericDialogInterface {

    public static final String CHANGE_PROFILE_DIALOG_TAG = "changeProfileDialog";
    private SuperRelativeLayout parentRootView;
    private ChangeProfileContainerFragment fragment;

    public static ChangeProfileDialogFragment newInstance() {
        return new ChangeProfileDialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point, so its window animation can be set to slide up.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideUp;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The child is created once here, so each onResume reattaches this same instance.
        fragment = ChangeProfileContainerFragment.newInstance();
        fragment.setCloseInterface(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {

                // Any touch restarts the session timeout
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    // Cancelling and then starting the timer makes it count down again from the
                    // beginning.
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                // The event is still passed on, so the touch reaches the dialog's views as usual.
                return super.dispatchTouchEvent(ev);
            }
        };
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = super.onCreateView(inflater, container, savedInstanceState);
        // The cast relies on the container view from DialogContainer being a SuperRelativeLayout;
        // the loading methods use this field.
        parentRootView = (SuperRelativeLayout) containerView;
        SuperRelativeLayout concreteFragmentLayout = (SuperRelativeLayout) inflater.inflate(R.layout.generic_dialog_content_layout, container, false);
        concreteFragmentLayout.hideLoadingView();
        concreteFragmentLayout.findViewById(R.id.generic_layout_label_close).setVisibility(View.GONE);
        titleTextView.setText(getString(R.string.profile_switch_switch_profiles_title));
        // Later, onResume places the child fragment into R.id.generic_layout_fragment inside this
        // content.
        containerViewGroup.addView(concreteFragmentLayout);
        containerViewGroup.invalidate();
        return containerView;
    }


    @Override
    public void onDestroyView() {
        // For a retained instance, clearing the dismiss message stops the dialog's dismissal from
        // being signalled while the view is torn down.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    public void hideLoading() {
        parentRootView.hideLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment is replaced on every resume, so coming back to the dialog shows the same
        // child instance again.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_layout_fragment, fragment).commit();
    }

    @Override
    public void closeInterface() {
        // Called by the child after a successful switch or on cancel.
        this.dismiss();
    }

    public void showLoading() {
        parentRootView.showLoadingView();
    }
}

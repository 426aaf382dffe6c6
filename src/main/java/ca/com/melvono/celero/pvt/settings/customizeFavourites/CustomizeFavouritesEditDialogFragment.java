/*
 * Shows the same favourite-editing fragment inside a dialog. newInstance stores the favourite in
 * the arguments under "statement" and keeps the listener in a field. onCreate builds the child
 * fragment and makes this dialog its listener and close handler, and onResume places the child
 * into the dialog's layout. Each touch on the dialog restarts the shared session countdown. An
 * update closes the dialog and is passed on to the stored listener, or else to a parent fragment
 * or the activity that implements FavouritesInterface. The static mInstance points to the live
 * instance from onCreate until onDestroy.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.interfaces.FavouritesInterface;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.model.network.objects.favourites.Favourite;

public class CustomizeFavouritesEditDialogFragment extends DialogFragment implements CloseGenericDialogInterface, FavouritesInterface {
    private static final String STATEMENT_TAG = "statement";
    private CustomizeFavouritesEditFragment fragment;
    public static CustomizeFavouritesEditDialogFragment mInstance;
    private View rootView;
    private ImageView bottonClose;
    private Favourite favourite;

    private FavouritesInterface favouritesInterface;

    public static CustomizeFavouritesEditDialogFragment newInstance( Favourite favourite,FavouritesInterface activity) {
        CustomizeFavouritesEditDialogFragment fragment = new CustomizeFavouritesEditDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(STATEMENT_TAG, favourite);
        fragment.setArguments(args);
        // The listener is kept in a field and not in the arguments. Retaining the instance keeps
        // it across configuration changes, but a fragment rebuilt through its no-argument
        // constructor has it null.
        fragment.favouritesInterface = activity;
        return fragment;
    }

    @Override
    public void closeInterface() {
        // Called by the child fragment through setCloseInterface, which lets the child close this
        // dialog.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mInstance = this;
        // A retained instance keeps favourite, fragment and favouritesInterface across rotation,
        // so onCreate is not run again for them.
        setRetainInstance(true);
        if (getArguments() != null) {
            favourite = (Favourite) getArguments().getSerializable(STATEMENT_TAG);
            // The child fragment is built only when the arguments hold a favourite.
            if(favourite != null) {
                fragment = new CustomizeFavouritesEditFragment();
                fragment = CustomizeFavouritesEditFragment.newInstance(favourite, this);
                fragment.setCloseInterface(this);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                // Only ACTION_DOWN restarts the timer, so one gesture resets it once and not on
                // every move event. Cancelling and then starting restarts the shared countdown
                // from the beginning.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is dropped here, before the view is returned, because window features
        // must be requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.generic_favourite_details_layout, container);
        bottonClose = rootView.findViewById(R.id.favourite_detail_close);
        bottonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mInstance = null;
    }

    /**
     * If the dismiss message is not cleared, tearing down the retained dialog's view during a
     * configuration change would report a dismissal and remove the fragment.
     */
    @Override
    public void onDestroyView() {
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void onMenuFavouriteClose(boolean b) {

    }

    @Override
    public void onFavouriteSelect(Favourite favourite) {

    }

    @Override
    public void onFavouriteUpdate(Favourite favourite) {
        // The dialog is dismissed first, so the listener gets the update after the dialog has
        // begun closing.
        dismiss();
        FavouritesInterface host = favouritesInterface;
        // The stored listener takes priority, then the parent fragment, then the activity. If none
        // of them implements FavouritesInterface, the update is not passed on.
        if (host == null) {
            if (getParentFragment() instanceof FavouritesInterface) {
                host = (FavouritesInterface) getParentFragment();
            } else if (getActivity() instanceof FavouritesInterface) {
                host = (FavouritesInterface) getActivity();
            }
        }
        if (host != null) {
            host.onFavouriteUpdate(favourite);
        }
    }

    @Override
    public void onFavouriteDelete() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and puts the same child instance back into the dialog's container,
        // which exists only after onCreateView has inflated the layout.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_detail_favourite_fragment, fragment).commit();
    }

    public void receiveActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public void receivePermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}

/*
 * Shows a favourite's details in a dialog by hosting a CustomizeFavouritesDetailContainerFragment
 * as a child fragment. onCreate reads the favourite and an optional widget flag from the arguments
 * set by newInstance, then builds the child fragment. onCreateView inflates a frame with a title
 * and a close button, and onResume puts the child into that frame. A touch-down anywhere in the
 * dialog restarts the session countdown timer.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.favourites.Favourite;

public class CustomizeFavouritesDetailDialogFragment extends DialogFragment implements CloseGenericDialogInterface {

    private static final String FAVOURITE_TAG = "favourite";
    private static final String IS_WIDGET_TAG = "isWidget";

    private View rootView;
    private Favourite favourite;
    private CustomizeFavouritesDetailContainerFragment fragment;
    /**
     * Null when the one-argument factory was used, because that factory stores no flag.
     */
    private Boolean isWidget;

    private TextView detailTitle;
    private ImageView buttonClose;

    private RelativeLayout favouriteDetailsRl;

    public static CustomizeFavouritesDetailDialogFragment newInstance(Favourite favourite) {
        CustomizeFavouritesDetailDialogFragment fragment = new CustomizeFavouritesDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FAVOURITE_TAG, favourite);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CustomizeFavouritesDetailDialogFragment newInstance(Favourite favourite, Boolean isWidget) {
        CustomizeFavouritesDetailDialogFragment fragment = new CustomizeFavouritesDetailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FAVOURITE_TAG, favourite);
        bundle.putSerializable(IS_WIDGET_TAG, isWidget);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a favourite under FAVOURITE_TAG, no child fragment is built.
        if (getArguments() != null && getArguments().containsKey(FAVOURITE_TAG)) {
            favourite = (Favourite) getArguments().getSerializable(FAVOURITE_TAG);
            // Reads null when the key was never stored.
            isWidget = (Boolean) getArguments().getSerializable(IS_WIDGET_TAG);
            if (favourite != null) {
                new CustomizeFavouritesDetailContainerFragment();
                fragment = (CustomizeFavouritesDetailContainerFragment)
                        CustomizeFavouritesDetailContainerFragment.newInstance(favourite);
                // Only an explicit true switches the child to widget mode; null and false leave it
                // in normal mode.
                if (isWidget != null && isWidget) fragment.setIsWidget(true);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
                // Each touch-down cancels and restarts the session countdown. The event is then
                // dispatched as usual, so touches still reach the dialog's views.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(ev);
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A window feature must be requested before any content is set, so this runs before
        // inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        //root view of generic dalog layout
        rootView = inflater.inflate(R.layout.generic_favourite_details_layout, container);

        detailTitle = (TextView) rootView.findViewById(R.id.favourite_detail_label_title);
        detailTitle.setText(getString(R.string.edit_favorite_details_list));

        favouriteDetailsRl = (RelativeLayout) rootView.findViewById(R.id.favourite_details_rl);
        // Right-to-left layouts get the mirrored gradient background.
        if (CoreApplicationClass.isRtl()) {
            favouriteDetailsRl.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }

        buttonClose = (ImageView) rootView.findViewById(R.id.favourite_detail_close);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Replaces rather than adds, so resuming again leaves a single child in the frame. The
        // commit is queued rather than run immediately.
        getChildFragmentManager().beginTransaction().replace(R.id.generic_detail_favourite_fragment, fragment).commit();
    }

    @Override
    public void onDestroyView() {
        // When the instance is retained, the dismiss message is cleared so tearing down the view
        // does not send it.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        super.onDestroyView();
    }

    @Override
    public void closeInterface() {
        // Lets code holding this dialog as a CloseGenericDialogInterface close it.
        dismiss();
    }
}

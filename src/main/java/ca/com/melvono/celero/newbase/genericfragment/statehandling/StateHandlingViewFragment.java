/*
 * Shows a generic state screen (icon or animation, title, description and an optional action)
 * built from a StateViewInfo passed in the fragment arguments. newInstance stores the info under a
 * fixed key. onCreateView inflates the layout, keeps the child views in fields, then calls
 * setupScreen. setupScreen reads the info back and hands its parts to setupIcon,
 * setupBiggerMargins and setupListeners. Those helpers use the view fields, so they work only
 * after the lookups in onCreateView.
 */
package ca.com.melvono.celero.newbase.genericfragment.statehandling;

import android.content.res.Resources;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.genericfragment.IconInfo;

import com.airbnb.lottie.LottieAnimationView;

import textutils.StringUtils2;

public class StateHandlingViewFragment extends NewBaseFragment {

    /**
     * Argument key shared by newInstance, which writes the info, and setupScreen, which reads it
     * back.
     */
    private static final String STATE_HANDLING_INFO = "stateHandlingInfoObj";
    private ImageView iconView;
    private TextView titleTV, messagesTitleTV, descriptionTv;
    private LottieAnimationView lottieAnimationView;

    private EbkButton button;

    private View rootView;

    /**
     * The info goes into the arguments as a Serializable rather than into a constructor, so the
     * framework can restore it when it recreates the fragment. This path does not use the
     * Parcelable side of StateViewInfo.
     */
    public static StateHandlingViewFragment newInstance(StateViewInfo stateViewInfo) {
        Bundle args = new Bundle();
        StateHandlingViewFragment fragment = new StateHandlingViewFragment();
        args.putSerializable(STATE_HANDLING_INFO, stateViewInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Gives the view equal left and right margins from stateHorizontalMargin and sets top and
     * bottom to zero, replacing the margins from the layout. The cast needs the view's parent to
     * be a ConstraintLayout, or it throws ClassCastException. With no context, the params are set
     * again unchanged.
     */
    private void setupBiggerMargins(TextView textView) {
        ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) textView.getLayoutParams();

        if (getContext() != null) {
            constraintLayoutParams.setMargins(getContext().getResources().getDimensionPixelOffset(R.dimen.stateHorizontalMargin), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.stateHorizontalMargin), 0);
        }

        textView.setLayoutParams(constraintLayoutParams);
    }

    /**
     * Shows exactly one of the two icon views. The Lottie view plays the JSON animation when the
     * info has one; otherwise the ImageView gets the drawable as its background. In both cases the
     * size comes from IconInfo's dimension resource ids, converted to pixels, and is applied only
     * while the fragment has a context.
     */
    private void setupIcon(IconInfo stateIconInfo) {
        if (stateIconInfo.hasAnimation()) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);

            if (getContext() != null) {
                ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) lottieAnimationView.getLayoutParams();

                linearLayoutParams.height = getContext().getResources().getDimensionPixelOffset(stateIconInfo.getHeight());
                linearLayoutParams.width = getContext().getResources().getDimensionPixelOffset(stateIconInfo.getWidth());

                lottieAnimationView.setLayoutParams(linearLayoutParams);
            }

            lottieAnimationView.setAnimationFromJson(stateIconInfo.getLottieJson(), null);
            lottieAnimationView.playAnimation();
        } else {
            lottieAnimationView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);

            if (getContext() != null) {
                try {
                    iconView.setBackground(getContext().getResources().getDrawable(stateIconInfo.getIconDrawable()));
                } catch (Resources.NotFoundException resourceNotFoundException) {
                    // A missing drawable leaves the current background in place
                }

                // Sizing still runs when the drawable lookup failed, so the view keeps the
                // requested dimensions.
                ConstraintLayout.LayoutParams linearLayoutParams = (ConstraintLayout.LayoutParams) iconView.getLayoutParams();

                linearLayoutParams.height = getContext().getResources().getDimensionPixelOffset(stateIconInfo.getHeight());
                linearLayoutParams.width = getContext().getResources().getDimensionPixelOffset(stateIconInfo.getWidth());

                iconView.setLayoutParams(linearLayoutParams);
            }
        }
    }

    /**
     * Picks one of three click modes. With a listener and button mode, the button shows with
     * buttonTextId as its label. With a listener but not button mode, the button is hidden and a
     * tap anywhere on the root view fires the listener. With no listener, the button is hidden and
     * no click handler is set. For example, an info built with isClickableOnButton false, plus
     * setStateClickListener, ends in the second mode.
     */
    private void setupListeners(StateClickListener stateClickListener, int buttonTextId, boolean isClickableOnButton) {
        if (stateClickListener != null && isClickableOnButton) {
            button.setVisibility(View.VISIBLE);

            if (getContext() != null) {
                // buttonTextId must be a valid string resource id, since getString throws
                // Resources.NotFoundException for an unknown id.
                button.setText(getContext().getString(buttonTextId));
            }

            button.setOnClickListener(v -> {
                stateClickListener.onButtonClick();
            });
        } else if (stateClickListener != null) {
            button.setVisibility(View.GONE);

            rootView.setOnClickListener(v -> {
                stateClickListener.onButtonClick();
            });
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * With no arguments or no stored info, nothing below runs and the views keep their
     * visibilities from the layout.
     */
    private void setupScreen() {
        StateViewInfo stateViewInfo = null;

        if (getArguments() != null) {
            stateViewInfo = (StateViewInfo) getArguments().getSerializable(STATE_HANDLING_INFO);
        }

        if (stateViewInfo != null) {
            setupIcon(stateViewInfo.getIcon());

            // The no-messages title moves to its own TextView. The next check shows titleTV
            // for any other non-empty title.
            if (getString(R.string.emptyStates_noMessagesTitle).equals(stateViewInfo.getTitle())) {
                titleTV.setVisibility(View.GONE);

                messagesTitleTV.setText(stateViewInfo.getTitle());

                messagesTitleTV.setVisibility(View.VISIBLE);
            } else {
                titleTV.setText(stateViewInfo.getTitle());
            }

            // A title that fails StringUtils2.isNotEmpty ends with titleTV hidden, and so does the
            // no-messages title. Any other title is shown, and its text is set again.
            if (StringUtils2.isNotEmpty(stateViewInfo.getTitle())
                    && !getString(R.string.emptyStates_noMessagesTitle).equals(stateViewInfo.getTitle())) {
                titleTV.setVisibility(View.VISIBLE);

                titleTV.setText(stateViewInfo.getTitle());
            } else {
                titleTV.setVisibility(View.GONE);
            }

            // -1 is the "no description" marker from StateViewInfo; any other value is used as a
            // string resource id.
            if (stateViewInfo.getDescriptionId() != -1) {
                descriptionTv.setVisibility(View.VISIBLE);

                descriptionTv.setText(stateViewInfo.getDescriptionId());
            } else {
                descriptionTv.setVisibility(View.GONE);
            }

            // Bigger text also widens the side margins of both text views, while normal mode keeps
            // the margins from the layout.
            if (stateViewInfo.isToShowBiggerText()) {
                TextViewCompat.setTextAppearance(titleTV, R.style.HandlingStateTitleBig);
                TextViewCompat.setTextAppearance(descriptionTv, R.style.HandlingStateDescriptionBig);

                setupBiggerMargins(titleTV);
                setupBiggerMargins(descriptionTv);
            } else {
                TextViewCompat.setTextAppearance(titleTV, R.style.HandlingStateTitle);
                TextViewCompat.setTextAppearance(descriptionTv, R.style.HandlingStateDescription);
            }

            setupListeners(stateViewInfo.getStateClickListener(), stateViewInfo.getButtonTextId(), stateViewInfo.isClickOnButton());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_state_handling_view, container,
                false);

        iconView = rootView.findViewById(R.id.viewIcon);
        lottieAnimationView = rootView.findViewById(R.id.lottieAnimationView);
        titleTV = rootView.findViewById(R.id.viewTitle);
        messagesTitleTV = rootView.findViewById(R.id.viewTitleToMessages);
        descriptionTv = rootView.findViewById(R.id.viewDescription);
        button = rootView.findViewById(R.id.viewButton);

        // Must run after every findViewById above, because setupScreen and its helpers use these
        // fields directly.
        setupScreen();

        return rootView;
    }

}

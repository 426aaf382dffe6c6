/*
 * Shows a full-screen dialog that hosts the consent flow. It takes a consent list through its
 * arguments and a ConsentAction callback through a setter. It then either ends at once or hands
 * both to a ConsentFragment placed in its frame. The callback is a plain field rather than part of
 * the arguments bundle, so a recreated instance has no callback, and the steps that depend on one
 * are skipped.
 */
package ca.com.melvono.celero.newbase.pvt.consentsManagement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pbc.PublicActivity;
import ca.com.melvono.celero.utils.DialogUtils;

import com.obledor.android.core.model.network.objects.consents.Consent;

import java.util.ArrayList;

public class ConsentContentDialogFragment extends DialogFragment {

    private static final String USER_CONTENT_TAG = "userContent";

    private ArrayList<Consent> userConsents;

    private ConsentAction consentAction;

    /**
     * Keeps the list in the arguments bundle so it survives recreation; the callback has to be set
     * separately.
     */
    public static ConsentContentDialogFragment newInstance(ArrayList<Consent> userContent) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(USER_CONTENT_TAG, userContent);
        ConsentContentDialogFragment instance = new ConsentContentDialogFragment();
        instance.setArguments(args);
        return instance;
    }

    /**
     * Returns this so the call can be chained after newInstance. It must be called before the view
     * is created, because setupContentUI passes the callback on at that point.
     */
    public ConsentContentDialogFragment setConsentAction(ConsentAction consentAction) {
        this.consentAction = consentAction;
        return this;
    }

    private void initData() {
        if (getArguments() != null)
            userConsents = getArguments().getParcelableArrayList(USER_CONTENT_TAG);
    }

    /**
     * Hides the loading indicator of the application's current context only when that context is
     * one of the two activity types; any other context is left as it is.
     */
    private void hideLoading() {
        Context context = MobileApplicationClass.getInstance().getContext();
        if (context instanceof PublicActivity) {
            ((PublicActivity) context).hideLoading();
        } else if (context instanceof PrivateActivityWithNavigation) {
            ((PrivateActivityWithNavigation) context).hideLoading();
        }
    }

    private void setupContentUI() {
        // On an empty list, the callback is told that all consents are finished and the dialog is
        // dismissed. Without a callback, the dialog stays open and shows only its toolbar.
        if(userConsents.size() == 0) {
            if(consentAction != null) {
                consentAction.finishAllConsents();
                getDialog().dismiss();
            }
            return;
        }

        hideLoading();

        // The child fragment receives the same list and callback, so its accept and reject results
        // go straight to the caller's ConsentAction.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.dialog_frameLayout, ConsentFragment.newInstance(userConsents).setConsentAction(consentAction))
                .commit();
    }

    @Override
    public void onStart() {
        super.onStart();

        DialogUtils.dismissAllDialogs(getChildFragmentManager(), this, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // In a DialogFragment, onCreateDialog runs before onCreateView. This empty list is
        // therefore the fallback that initData replaces when arguments exist, and without
        // arguments the empty branch of setupContentUI is taken.
        userConsents = new ArrayList<>();

        // Uses a black theme without a title bar. With no context, the default dialog is built
        // instead.
        if (getContext() != null)
            return new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar);

        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RelativeLayout rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_consent_content, container, false);

        TextView tvTitle = rootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        tvTitle.setText(getString(R.string.loginConsent_title));

        // The close control notifies the callback when there is one and dismisses the dialog in
        // every case.
        rootView.findViewById(R.id.dialog_container_toolbar_close_ll).setOnClickListener(view -> {
            if(consentAction != null)
                consentAction.closeConsent();
            getDialog().dismiss();
        });

        initData();

        setupContentUI();

        return rootView;
    }

    public interface ConsentAction {
        void closeConsent();

        void finishAllConsents();

        /**
         * ConsentFragment calls this with the consent on screen, the user's choice and a result
         * callback. A true success value in that result moves it on to the next consent.
         */
        void insertConsent(Consent consent, boolean hasAccepted, ResponseManagerResult<Boolean> insertConsentManagerResult);
    }
}

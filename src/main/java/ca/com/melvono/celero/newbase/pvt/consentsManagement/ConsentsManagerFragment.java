/*
 * Loads the consents for a default area as soon as the fragment is created, then either shows them
 * in a ConsentContentDialogFragment or, when none come back, tells the host that all consents are
 * finished. The dialog calls back through ConsentAction to close, to finish, or to send one
 * accept-or-decline decision through the presenter. The presenter's reply to that decision goes to
 * the ResponseManagerResult saved by the latest insertConsent call. Each callback to the host goes
 * through the optional ConsentManageActions and is skipped when none has been set.
 */
package ca.com.melvono.celero.newbase.pvt.consentsManagement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pbc.PublicActivity;

import com.obledor.android.core.features.presenters.consents.ConsentsPresenter;
import com.obledor.android.core.features.views.consents.ConsentsView;
import com.obledor.android.core.model.input.consents.GetConsentsInput;
import com.obledor.android.core.model.input.consents.ManageConsentsInput;
import com.obledor.android.core.model.network.objects.consents.Consent;
import com.obledor.android.core.model.network.objects.consents.ConsentInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.consents.ConsentsListOutput;
import com.obledor.android.core.model.output.generic.GenericOutput;

import java.util.ArrayList;
import java.util.Arrays;

import moxy.presenter.InjectPresenter;

public class ConsentsManagerFragment extends NewBaseFragment implements ConsentContentDialogFragment.ConsentAction, ConsentsView {

    public interface ConsentManageActions {
        void closeConsentDialog();

        void finishAllConsents();

        void onGetConsentsFailed(String message, ErrorObj errorObj);
    }

    /**
     * Same tag for every instance, sent with both the fetch and the insert requests.
     */
    private static final int COMPONENT_TAG = ConsentsManagerFragment.class.hashCode();
    private ArrayList<Consent> consentContentList;
    private ConsentContentDialogFragment consentContentDialogFragment;
    private static final String DEFAULT_AREA = "DefaultArea";
    /**
     * Holds only the callback from the most recent insertConsent, so a second call before the
     * first reply arrives sends that first reply to the newer callback.
     */
    private ResponseManagerResult<Boolean> insertConsentResult;

    /**
     * Callbacks that fire before this is called reach no host, because every forward checks for
     * null first.
     */
    public void setConsentManageActions(ConsentManageActions consentManageActions) {
        this.consentManageActions = consentManageActions;
    }

    private ConsentManageActions consentManageActions;


    @InjectPresenter
    ConsentsPresenter consentsPresenter;

    public static ConsentsManagerFragment newInstance() {
        Bundle args = new Bundle();
        ConsentsManagerFragment fragment = new ConsentsManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs consentsPresenter to be injected by the time super.onCreate returns, since the
        // request goes out right away.
        requestInitialData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consent_manager, container, false);
    }

    private void requestInitialData() {
        // Only the tag and the area are given; the two middle arguments are null.
        GetConsentsInput getConsentsInput = new GetConsentsInput(COMPONENT_TAG, null, null, DEFAULT_AREA);
        consentsPresenter.getConsents(getConsentsInput);
    }

    private void showConsentDialog() {
        // The dialog gets the whole list that was fetched, and the field is kept so
        // finishAllConsents can dismiss it later.
        consentContentDialogFragment = ConsentContentDialogFragment.newInstance(consentContentList);
        consentContentDialogFragment.setConsentAction(this);
        consentContentDialogFragment.show(getChildFragmentManager(), ConsentsManagerFragment.class.getName());
    }

    @Override
    public void onGetConsentsSuccess(ConsentsListOutput output) {
        // Expects the output list to be an ArrayList; a null list stays null and falls through to
        // the finish branch below.
        consentContentList = (ArrayList<Consent>) output.getListConsents();

        // A null list and an empty list are both treated as having nothing to show.
        if (consentContentList != null && consentContentList.size() != 0) {
            showConsentDialog();
        }else{
            if (consentManageActions != null) {
                consentManageActions.finishAllConsents();
            }
        }
    }

    @Override
    public void onGetConsentsFailed(String s, ErrorObj errorObj) {
        // The generic error text is shown even when no host is set.
        showDialogTopErrorMessage(getString(R.string.loginConsent_getErrorMessage),errorObj);

        if (consentManageActions != null) {
            consentManageActions.onGetConsentsFailed(s, errorObj);
        }
    }

    @Override
    public void closeConsent() {
        if (consentManageActions != null) {
            consentManageActions.closeConsentDialog();
        }
    }

    @Override
    public void finishAllConsents() {
        if (consentManageActions != null) {
            consentManageActions.finishAllConsents();
        }

        // This fragment dismisses the dialog itself only when the host activity is a
        // PublicActivity.
        if (getActivity() instanceof PublicActivity && consentContentDialogFragment != null) {
            consentContentDialogFragment.dismiss();
        }
    }

    @Override
    public void insertConsent(Consent consent, boolean accepted, ResponseManagerResult<Boolean> responseManagerResult) {
        this.insertConsentResult = responseManagerResult;
        // Wraps the one decision into a single-element list, using the consent's id and version.
        ArrayList<ConsentInput> consentsInput = new ArrayList<>(Arrays.asList(new ConsentInput(consent.getConsentId(), consent.getVersionId(), accepted)));
        // Only the tag and the consent list are filled; every other argument is null.
        ManageConsentsInput manageConsentsInput = new ManageConsentsInput(COMPONENT_TAG, null, null, consentsInput,null,null,null,null);
        consentsPresenter.insertConsents(manageConsentsInput);
    }

    @Override
    public void onInsertConsentsSuccess(GenericOutput genericOutput) {
        if (insertConsentResult != null) {
            // Passes on the presenter's boolean result, not merely the fact that the call
            // succeeded.
            insertConsentResult.onInterfaceResultSuccess(genericOutput.isResult());
        }
    }

    @Override
    public void onInsertConsentsFailed(String s, ErrorObj errorObj) {
        if (insertConsentResult != null) {
            insertConsentResult.onInterfaceResultFailed(s, errorObj);
        }
    }
}

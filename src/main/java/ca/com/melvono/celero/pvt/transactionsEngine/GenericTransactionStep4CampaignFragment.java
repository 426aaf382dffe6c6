/*
 * Shows the result screen that follows a transaction. In onCreateView it reads the workflow object
 * from the arguments and fills a success banner with the first workflow message, or the default
 * success string when there is none. It then places two campaign fragments, whose content keys are
 * built from the transaction id, into the left and right campaign containers. When there is no
 * workflow object, neither the banner nor the campaigns are filled.
 */
package ca.com.melvono.celero.pvt.transactionsEngine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.presenters.transactionWorkflow.objects.TransactionWorkflowObject;

public class GenericTransactionStep4CampaignFragment extends NewBaseFragment {

    public static final String DEFAULT_CONTENT_KEY_R_TAG = "DEFAULTMB_TRX-Result_R";
    public static final String CONTENT_MODULE_TAG = "TRANSACTIONS";
    public static final String DEFAULT_CONTENT_KEY_L_TAG = "DEFAULTMB_TRX-Result_L";

    private TransactionWorkflowObject transactionWorkflowObject;

    public GenericTransactionStep4CampaignFragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so onCreateView leaves the banner as laid out and adds no campaigns.
     */
    public static GenericTransactionStep4CampaignFragment newInstance() {
        return new GenericTransactionStep4CampaignFragment();
    }

    public static GenericTransactionStep4CampaignFragment newInstance(TransactionWorkflowObject transactionWorkflowObject) {
        GenericTransactionStep4CampaignFragment fragment = new GenericTransactionStep4CampaignFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("genericOperationBundleObject", transactionWorkflowObject);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_generic_transaction_step_4_campaign, container, false);

        if (getArguments() != null) {
            transactionWorkflowObject = (TransactionWorkflowObject) getArguments().getSerializable("genericOperationBundleObject");
        }

        // The message is the first entry of getMessages, or the default success string when that
        // list is null or empty.
        if (transactionWorkflowObject != null) {
            fillTopMessage(rootView, R.color.transactions_success_background, R.drawable.warning_success, R.string.celero_success,
                    transactionWorkflowObject != null && transactionWorkflowObject.getMessages() != null && !transactionWorkflowObject.getMessages().isEmpty()?transactionWorkflowObject.getMessages().get(0):getString(R.string.celero_success));
        }

        getCampaigns();

        return rootView;
    }

    /**
     * bgColor is used as a drawable resource id, because it goes through getDrawable rather than a
     * color lookup.
     */
    private void fillTopMessage(View rootView, int bgColor, int icon, int conclusionMessage, String message) {
        ConstraintLayout transactionResponseLayout = rootView.findViewById(R.id.transaction_message_layout);
        transactionResponseLayout.setBackground(getResources().getDrawable(bgColor));
        ImageView responseIcon = (ImageView) transactionResponseLayout.findViewById(R.id.message_icon);
        responseIcon.setImageResource(icon);
        TextView messageTitle = (TextView) transactionResponseLayout.findViewById(R.id.conclusion_step_success_title);
        messageTitle.setText(getString(conclusionMessage));
        TextView messageTv = (TextView) transactionResponseLayout.findViewById(R.id.message_layout_text_tv);
        messageTv.setText(message);
    }

    private void getCampaigns() {
        // Campaign keys depend on the transaction id
        if (transactionWorkflowObject == null) {
            return;
        }
        // Builds keys from the transaction id; for an id of 17 this gives "TRX17-Result_L" here
        // and "TRX17-Result_R" below.
        TransactionCampaignFragment transactionCampaignFragment = TransactionCampaignFragment.newInstance(CONTENT_MODULE_TAG, "TRX" + transactionWorkflowObject.getTransactionId() + "-Result_L");
        // This is the manager that holds this fragment, not its child manager, so the two campaign
        // containers are resolved through that manager's host.
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.campaign_one_fl, transactionCampaignFragment).commit();

        transactionCampaignFragment = TransactionCampaignFragment.newInstance(CONTENT_MODULE_TAG, "TRX" + transactionWorkflowObject.getTransactionId() + "-Result_R");
        fragmentManager.beginTransaction().replace(R.id.campaign_two_fl, transactionCampaignFragment).commit();
    }
}

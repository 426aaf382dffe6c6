/*
 * Builds the detail screen for one pending operation: an amount or text header, a key-value list
 * of visible detail fields, a status and creator line, prior approvals and approve/decline
 * buttons. Subclasses supply the operation, the detail response and the two actions, and
 * onCreateView reads the operation and the response while building the view, so both getters must
 * return non-null data by then. Button visibility follows the operation's canAuthorize and
 * canCancel flags, and the approvals block appears only when the response lists combinations.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.GenericTransactionKeyValueAdapter;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep2Fragment;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileDateUtils;

import com.obledor.android.core.model.network.objects.customer.ContactDetailValue;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;
import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Combination;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;

import ca.com.melvono.celero.components.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

import com.obledor.android.core.utils.StringUtils;

public abstract class PendingOperationDetailsFragment extends NewBaseTransactionStep2Fragment {

    /**
     * Kept from onCreateView; the loading methods and every setup step find views through it, so
     * none of them work before the view is created.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pending_operations_step_2, container, false);
        // The inflated view is handed to the base class before any of the setup steps below run.
        setRootView(rootView);
        setDescriptionField();
        formatHeader();
        formatDetailsList();
        setImageTransactionField();
        createNavigateButtons();
        setupHeader();
        setupPopulateAuthorizations();
        return rootView;
    }

    @Override
    public void showLoading() {
        ((SuperRelativeLayout) (rootView.findViewById(R.id.operation_details_sr))).showLoadingView();
    }

    @Override
    public void hideLoading() {
        ((SuperRelativeLayout) (rootView.findViewById(R.id.operation_details_sr))).hideLoadingView();
    }

    @Override
    public void formatHeader() {

        TextView transactionAmountTv = (TextView) rootView.findViewById(R.id.transaction_detail_amount);
        transactionAmountTv.setVisibility(View.VISIBLE);

        // Header precedence: a non-empty amount is formatted and shown, otherwise the header text
        // unless it is empty or a single dash, otherwise the view is hidden. For example, no
        // amount and header text "-" hides the view.
        if (StringUtils.isNotEmpty(transactionWorkflowObject.getHeaderAmount())) {
            try {
                // The amount string is converted using the header currency, formatted with
                // Locale.CANADA and the amount_format pattern, prefixed with "$", then split into
                // amount and currency text sizes taken from dimension resources.
                Double headerAmount = MobileCurrencyUtils.convertAmountStringToAmountDouble(transactionWorkflowObject.getHeaderAmount(), transactionWorkflowObject.getHeaderCurrency());

                String formattedAmount = String.format(Locale.CANADA, getString(R.string.amount_format), headerAmount);
                transactionAmountTv.setText(ca.com.melvono.celero.newbase.utils.TextUtils.convertAmountInTwoSizesString("$" + formattedAmount,
                        transactionWorkflowObject.getHeaderCurrency(),
                        MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListAmountTextSize),
                        MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.AccountListCurrencyTextSize)));
            } catch (Exception e) {
                // A conversion or formatting failure is only logged, so the view stays visible
                // with whatever text it already had.
                Log.e(PendingOperationsFragment.class.getSimpleName() + " header amount : ", e.getMessage());
            }

        } else if (StringUtils.isNotEmpty(transactionWorkflowObject.getHeaderText()) && !transactionWorkflowObject.getHeaderText().equalsIgnoreCase("-")) {
            transactionAmountTv.setText(transactionWorkflowObject.getHeaderText());
        } else
            transactionAmountTv.setVisibility(View.GONE);

    }

    @Override
    public void formatDetailsList() {
        RecyclerView detailsLv = rootView.findViewById(R.id.details_key_value_lv);

        //define and set this recycler/list view layout manager
        if (getActivity() != null) {
            detailsLv.setLayoutManager(new LinearLayoutManager(getActivity()));
            SimpleDividerItemDecoration itemDecoration = new SimpleDividerItemDecoration(getActivity());
            detailsLv.addItemDecoration(itemDecoration);
        }

        ArrayList<Object> detailList =  getDetailsList();
        // create and set an adapter to populate the data in the recycler/list view
        GenericTransactionKeyValueAdapter mAdapter = new GenericTransactionKeyValueAdapter(R.layout.adapter_key_value_list, detailList, false, 1);

        detailsLv.setAdapter(mAdapter);
    }

    /**
     * All three views start visible and wired to the subclass approve and decline actions, and the
     * flags then narrow this. Example: canAuthorize false and canCancel true leaves only the
     * cancel button, labelled with the cancel-transaction text; both false hides the whole
     * container.
     */
    private void createNavigateButtons() {
        View linearLayout = rootView.findViewById(R.id.container_buttons_ll);
        EbkButton confirmBtn = rootView.findViewById(R.id.confirm_btn);
        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        linearLayout.setVisibility(View.VISIBLE);
        confirmBtn.setVisibility(View.VISIBLE);
        cancelBtn.setVisibility(View.VISIBLE);

        confirmBtn.setOnClickListener(view -> approveOperation());
        cancelBtn.setOnClickListener(view -> declineOperation());

        confirmBtn.setText(getResources().getString(R.string.pending_operations_list_approve));

        // The cancel button keeps the cancel-transaction label unless the operation can also be
        // authorized, in which case it reads as decline.
        String declineText = getResources().getString(R.string.storeAndForward_cancelTransaction);
        if (getOperation().getCanAuthorize()) {
            declineText = getResources().getString(R.string.pending_operations_list_decline);
        }

        if (getOperation().getCanCancel()) {
            cancelBtn.setVisibility(View.VISIBLE);
            cancelBtn.setText(declineText);
        } else cancelBtn.setVisibility(View.GONE);

        if (getOperation().getCanAuthorize()) {
            confirmBtn.setVisibility(View.VISIBLE);
        } else confirmBtn.setVisibility(View.GONE);

        if (!getOperation().getCanAuthorize() && !getOperation().getCanCancel()) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private void setupHeader() {
        // With no operation detail the status and creator lines keep the text the layout defines.
        OperationDetail detail = getOperationDetailResult().getOperationDetail();
        if (detail == null) {
            return;
        }

        TextView statusTV = rootView.findViewById(R.id.status_tv);
        // Expired, cancelled and not-executed statuses each get their own label; any other status
        // shows as pending and is the only branch that also changes the text colour.
        if (detail.getOperationStatusId() == Operation.OperationStatusType.ExpiredStatusType.id()) {
            statusTV.setText(getString(R.string.pending_operations_status_operation_expired));
        }
        else if (detail.getOperationStatusId() == Operation.OperationStatusType.CancelledStatusType.id()) {
            statusTV.setText(getString(R.string.pending_operations_status_operation_canceled));
        }
        else if (detail.getOperationStatusId() == Operation.OperationStatusType.PendingNotExecuted.id()) {
            statusTV.setText(getString(R.string.pending_operations_tab_not_executed));
        }
        else {
            statusTV.setText(getString(R.string.pending_operations_search_operation_type_pending));
            statusTV.setTextColor(getResources().getColor(R.color.product_body));
        }

        TextView approverAliasTV = rootView.findViewById(R.id.createdBy_tv);
        // The alias comes from the operation, while the creation date comes from the detail and is
        // reformatted to medium format before both fill the createdBy string.
        String transactionWorkFlowAlias = getOperation().getOriginalAliasValue();
        String creationDate = MobileDateUtils.formatStringDateToMediumFormat(detail.getCreationDate());
        approverAliasTV.setText(getString(R.string.pending_operations_createdBy, transactionWorkFlowAlias, creationDate));
    }

    private void setupPopulateAuthorizations() {
        // Combinations decide whether the whole approvals block is shown; only inside it do prior
        // authorizations choose between the list with its divider and the no-authorizations text.
        List<Combination> combinations = getOperationDetailResult().getCombinations();
        LinearLayout linearLayout = rootView.findViewById(R.id.operation_authorization_ll);
        if (CollectionUtils.isNotEmpty(combinations)) {
            linearLayout.setVisibility(View.VISIBLE);

            TextView textWithoutAuthorizations = rootView.findViewById(R.id.text_without_authorizations);
            LinearLayout previous_authorizations = rootView.findViewById(R.id.previous_authorizations);
            View dividerApproval = rootView.findViewById(R.id.divider_approval);

            // getAuthorizations builds a new filtered list on each call, so it runs twice here,
            // once for the check and once to populate.
            if (CollectionUtils.isNotEmpty(getAuthorizations())) {
                previous_authorizations.setVisibility(View.VISIBLE);
                textWithoutAuthorizations.setVisibility(View.GONE);
                populateAuthorizations(getAuthorizations());
                dividerApproval.setVisibility(View.VISIBLE);
            } else {
                previous_authorizations.setVisibility(View.GONE);
                textWithoutAuthorizations.setVisibility(View.VISIBLE);
                dividerApproval.setVisibility(View.GONE);
            }

        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one row per authorization to the previous_authorizations container, so it expects to
     * run once per created view. Without an attached activity no rows are added.
     */
    private void populateAuthorizations(List<Authorization> previous) {
        if (getActivity() == null) {
            return;
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        for (Authorization authorization : previous) {
            // Inflated with no parent, so the row root's layout attributes are not applied and
            // addView supplies default layout params.
            View lineAuth = inflater.inflate(R.layout.line_previous_operation_authorizations, null);

            TextView usernameTV = lineAuth.findViewById(R.id.username_tv);
            TextView dateTV = lineAuth.findViewById(R.id.date_tv);

            usernameTV.setText(authorization.getAuthorizationAliasValue());
            final String date = StringUtils.formatText(MobileDateUtils.formatDateToMediumFormatString(new DateTime(authorization.getAuthorizationCreationDate()).toDate()));
            dateTV.setText(date);

            LinearLayout previous_authorizations = rootView.findViewById(R.id.previous_authorizations);
            previous_authorizations.addView(lineAuth);
        }

    }

    /**
     * A missing detail gives an empty list, so the adapter shows no rows.
     */
    private ArrayList<Object> getDetailsList() {
        ObjectDetailValue objectDetailValue;

        OperationDetail detail = getOperationDetailResult().getOperationDetail();
        ArrayList<Object> detailList = new ArrayList<>();
        if (detail == null) {
            return detailList;
        }

        List<ContactDetailValue> detailValues = detail.getContactDetailValues();
        for (ContactDetailValue valueItem : detailValues) {
            // A field is listed only when its description and value are both non-empty and
            // customerVisible is exactly TRUE; a null visibility flag excludes it.
            if (!TextUtils.isEmpty(valueItem.getTransactionLabelDescription()) && !TextUtils.isEmpty(valueItem.getLabelValue()) && Boolean.TRUE.equals(valueItem.getCustomerVisible())) {
                //check if this detail has currency/ amount
                if (valueItem.getLabelTypeId() == 6 && !valueItem.getLabelValue().contains("$")) {
                    // Type 6 values without "$" are parsed as a double and reformatted with
                    // currency, for example "1500.5" becomes a formatted amount, and continue
                    // skips the raw entry. A value such as "abc" throws NumberFormatException and
                    // falls through to the raw value, as does any value already containing "$".
                    try {
                        detailList.add(new ObjectDetailValue(valueItem.getTransactionLabelDescription(), MobileCurrencyUtils.formatAmountWithCurrency(Double.valueOf(valueItem.getLabelValue()))));
                        continue;
                    } catch (NumberFormatException ignored) {
                    }
                }

                objectDetailValue = new ObjectDetailValue(valueItem.getTransactionLabelDescription(), valueItem.getLabelValue());
                detailList.add(objectDetailValue);
            }
        }

        return detailList;
    }

    /**
     * Keeps only entries for which getAnAuthorization is true, in the order the response gives
     * them.
     */
    private List<Authorization> getAuthorizations() {
        List<Authorization> out = new ArrayList<>();
        List<Authorization> beforAuths = getOperationDetailResult().getAuthorizations();
        for (Authorization authorization : beforAuths) {
            if (authorization.getAnAuthorization()) {
                out.add(authorization);
            }
        }
        return out;
    }

    /**
     * Subclass hooks: the two actions run from the confirm and cancel buttons, and the two getters
     * feed the setup steps in onCreateView.
     */
    protected abstract void approveOperation();

    protected abstract void declineOperation();

    protected abstract Operation getOperation();

    protected abstract OperationAuthorizeDetailOutput getOperationDetailResult();

    @Override
    public void formatToolbarIcons() {
        super.formatToolbarIcons();
        // The search container is found on the activity rather than this fragment's view, and it
        // is hidden after the base toolbar setup.
        if (getActivity() != null) {
            View searchContainer = getActivity().findViewById(R.id.toolbar_container_search);
            searchContainer.setVisibility(View.GONE);
        }

    }


}

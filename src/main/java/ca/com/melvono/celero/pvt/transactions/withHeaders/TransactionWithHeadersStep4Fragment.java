/*
 * Builds the result screen after a header-grouped transaction runs. createStep4UI first picks
 * pending or success messages from the progress status. It then edits the workflow object's
 * details list in place, merging additional details into the header sections and appending the
 * conclusion content to the last section. Only after those edits does it show the details
 * fragment, which therefore displays the amended list. It may also open a store-and-forward
 * dialog, and finally hides the loading view.
 */
package ca.com.melvono.celero.pvt.transactions.withHeaders;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.pvt.payments.bills.ObjectDetailValuesWithHeader;
import ca.com.melvono.celero.pvt.transactions.StoreAndForwardFragment;

import com.obledor.android.core.features.constants.ProgressStatusCode;
import com.obledor.android.core.model.network.objects.generic.ObjectDetailValue;

import java.util.List;

import ca.com.melvono.celero.utils.CollectionUtils;

import textutils.StringUtils2;

@Deprecated
public class TransactionWithHeadersStep4Fragment extends NewBaseTransactionStep4Fragment {


    // Splits the additional details evenly among the headers that follow the first entry
    private void addAdditionalDetails() {
        List<Object> detailsList = transactionWorkflowObject.getDetailsList();
        List<Object> additionalDetails = baseTransactionManagerFragment.getAdditionalDetails();

        // The first entry of the details list gets no share. An empty details list gives -1 and a
        // single-entry list gives 0, and in both cases the loop below never runs, so the division
        // is never reached.
        int nrOfHeaders = detailsList.size() - 1;
        // With fewer additional details than target headers, each share would round down to zero,
        // so nothing is added.
        if (nrOfHeaders > additionalDetails.size())
            return;

        for (int i = 0; i < nrOfHeaders; i++) {
            ObjectDetailValuesWithHeader objectDetailValuesWithHeader =
                    (ObjectDetailValuesWithHeader) transactionWorkflowObject.getDetailsList().get(i + 1);
            // Each header gets an equal chunk of size / nrOfHeaders. For example, 7 additional
            // details and 3 list entries give 2 headers and chunk 3: the second entry takes
            // indexes 0 to 2, the third takes 3 to 5, and index 6 is never placed.
            int startingPoint = i * (additionalDetails.size() / nrOfHeaders);
            int maxLimit = startingPoint + (additionalDetails.size() / nrOfHeaders);
            for (int j = startingPoint; j < maxLimit; j++) {
                // Elements of the additional details must be ObjectDetailValue, or the cast
                // throws.
                ObjectDetailValue objectDetailValue = (ObjectDetailValue) additionalDetails.get(j);
                // Entries with an empty value are dropped, so a header can receive fewer rows than
                // its chunk size.
                if (StringUtils2.isNotEmpty(objectDetailValue.getValue())) {
                    objectDetailValuesWithHeader.getObjectDetailValues().add(objectDetailValue);
                }
            }
        }
    }

    /**
     * Appends the manager's conclusion content as one extra entry in the last section, and does
     * nothing if that content is empty.
     */
    private void setUmbracoContent() {
        if(StringUtils2.isEmpty(baseTransactionManagerFragment.getUmbracoConclusionContent()))
            return;

        // Also keeps the get(detailsListSize - 1) call below from asking for index -1.
        if(CollectionUtils.isEmpty(transactionWorkflowObject.getDetailsList()))
            return;

        int detailsListSize = transactionWorkflowObject.getDetailsList().size();
        ObjectDetailValuesWithHeader lastInfoList =
                (ObjectDetailValuesWithHeader) transactionWorkflowObject.getDetailsList().get(detailsListSize - 1);

        // The key is null, so the row shows only the conclusion text in its value column.
        ObjectDetailValue objectDetailValue = new ObjectDetailValue(null,baseTransactionManagerFragment.getUmbracoConclusionContent());
        lastInfoList.getObjectDetailValues().add(objectDetailValue);
    }

    @Override
    protected void createStep4UI(String transactionTag) {
        // When the output has no progress object, the status falls back to the UNKNOWN_ERROR code
        // and goes through the same comparison.
        int status = baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress() != null ?
                baseTransactionManagerFragment.getTransactionWorkflowPresenter().getTransactionOutput().getProgress().getStatus() : ProgressStatusCode.UNKNOWN_ERROR.getCode();

        // Status 10 selects the pending messages; every other status value selects the success
        // messages.
        if (10 == status)
            loadPendingMessages();
        else
            loadSuccessMessages();

        if (!CollectionUtils.isEmpty(baseTransactionManagerFragment.getAdditionalDetails())) {
            addAdditionalDetails();
        }
        // Runs after the additional details are merged, so the conclusion entry ends up after them
        // in the last section.
        setUmbracoContent();
        // Created only after both edits, so the details fragment receives the amended workflow
        // object.
        TransactionWithHeadersStep4DetailsFragment transactionWithHeadersStep4DetailsFragment =
                TransactionWithHeadersStep4DetailsFragment.newInstance(transactionTag,transactionWorkflowObject);
        // replace discards whatever fragment the container held before.
        fragmentManager.beginTransaction().replace(R.id.generic_transaction_step_4_fragment_fl, transactionWithHeadersStep4DetailsFragment).commit();

        if (baseTransactionManagerFragment.allowToStoreAndForward()) {
            storeAndForwardFragment = StoreAndForwardFragment.newInstance();
            // Shown as a dialog through the child fragment manager.
            storeAndForwardFragment.show(getChildFragmentManager(), "tag");
        }

        rootView.hideLoadingView();
    }


}

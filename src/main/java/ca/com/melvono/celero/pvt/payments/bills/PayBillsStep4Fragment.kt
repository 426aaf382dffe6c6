/*
 * Handles the final step of a bill payment by showing operation details. When the response carries
 * a result, it wraps that result in a BillPaymentOperationHelper and opens GenericDetailsActivity
 * with it. Otherwise it shows a generic server error warning.
 */
package ca.com.melvono.celero.pvt.payments.bills

import android.content.Intent
import ca.com.melvono.celero.R
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail
import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment

class PayBillsStep4Fragment : NewBaseTransactionStep4Fragment() {

    override fun showDetailsActivity(operationDetailsOutputResponse: ResponseOperationDetail?, operationId: String?) {
        // A null response and a response with a null result both take the warning branch.
        if (operationDetailsOutputResponse?.result != null) {
            val operationDetailsOutput = operationDetailsOutputResponse.result

            // The dashboard flag is false and the account number is null here; only the detail and
            // operation id are supplied.
            val billPaymentOperationHelper = BillPaymentOperationHelper(
                false,
                operationDetailsOutput,
                null,
                operationId
            )

            val intent = Intent(activity, GenericDetailsActivity::class.java)
            // The title extra is added only when the manager, its page and its toolbar configs are
            // all non-null; otherwise the activity receives no "customTitle".
            if (baseTransactionManagerFragment != null &&
                baseTransactionManagerFragment.applicationPage != null && baseTransactionManagerFragment.applicationPage.toolbarPageConfigs != null
            ) {
                intent.putExtra(
                    "customTitle",
                    baseTransactionManagerFragment.applicationPage.toolbarPageConfigs.title
                )
            }
            // The helper is Serializable, which lets it travel as this extra.
            intent.putExtra("objectDetails", billPaymentOperationHelper)
            intent.putExtra("noColorAmount", true)

            startActivity(intent)
        } else {
            showDialogTopWarningMessage(resources.getString(R.string.error_generic_server_error_message))
        }
    }
}

/*
 * Bundles an operation detail with a dashboard flag, account number and operation id into a
 * Serializable object so it can be passed as an intent extra. The object also resolves the alias
 * of whoever cancelled the operation. Companion helpers map operation status ids to color
 * resources, filter operations flagged as new and resolve the cancelling alias from the
 * authorization output type.
 */
package ca.com.melvono.celero.pvt.payments.bills

import ca.com.melvono.celero.R
import com.obledor.android.core.model.network.objects.operations.Operation
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput
import java.io.Serializable

class BillPaymentOperationHelper(
    var isDashboardIcon: Boolean,
    var operationDetail: ResponseOperationDetail.ResponseOperationsDetailResult,
    var accountNumber: String?,
    var operationId: String?
) :
    Serializable {

    /**
     * Scans authorizers in list order and returns the alias of the first whose anAuthorization is
     * false; for [A true, B false, C false] it returns B's alias, and an empty or all-true list
     * gives "-".
     */
    val cancelledByAliasValue: String
        get() {
            for (authorizer in operationDetail.operationAuthorizationDetails.authorizerList) {
                if (!authorizer.anAuthorization)
                    return authorizer.aliasValue
            }
            return "-"
        }

    companion object {

        /**
         * Executed maps to the success color, the six cancelled, expired, not-executed and partial
         * statuses map to the error color, and any other status gets the secondary text color.
         */
        fun getOperationStatusColor(statusType: Int): Int {
            return when (Operation.OperationStatusType.fromId(statusType)) {
                Operation.OperationStatusType.ExecutedStatusType -> {
                    R.color.successColor
                }
                Operation.OperationStatusType.CancelledStatusType, Operation.OperationStatusType.NotExecutedStatusType,
                Operation.OperationStatusType.ExpiredStatusType, Operation.OperationStatusType.PartiallyExecutedStatusType,
                Operation.OperationStatusType.SchedulingCancelled,
                Operation.OperationStatusType.PendingNotExecuted -> {
                    R.color.errorColor
                }
                else -> {
                    R.color.secondaryTextColor
                }
            }
        }

        /**
         * statusIsNew is nullable, so null is treated as not new; input order is kept and the
         * input list is not modified.
         */
        fun getNewOperations(operations: List<Operation>): List<Operation> {
            val newOperations = java.util.ArrayList<Operation>()
            for (operation in operations) {
                if (operation.statusIsNew != null && operation.statusIsNew) {
                    newOperations.add(operation)
                }
            }
            return newOperations
        }

        /**
         * Same first-non-authorizing rule and "-" fallback as cancelledByAliasValue, applied to
         * the output type's authorizations and authorizationAliasValue.
         */
        fun getCancelledByAliasValue(operationAuthorizeDetailOutput: OperationAuthorizeDetailOutput): String {
            for (authorizer in operationAuthorizeDetailOutput.authorizations) {
                if (!authorizer.anAuthorization)
                    return authorizer.authorizationAliasValue
            }
            return "-"
        }
    }
}

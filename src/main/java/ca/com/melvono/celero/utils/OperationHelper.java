package ca.com.melvono.celero.utils;

import ca.com.melvono.celero.R;

import com.obledor.android.core.model.network.objects.operations.Authorization;
import com.obledor.android.core.model.network.objects.operations.Operation;
import com.obledor.android.core.model.network.objects.operations.OperationAuthorizer;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.output.operations.pendingOperations.OperationAuthorizeDetailOutput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Model class that contains the {@link Operation} object, its detail and a boolean
 * that indicates if the operation is shown as a dashboard icon
 */

public class OperationHelper implements Serializable {
    private Operation operation;
    private ResponseOperationDetail.ResponseOperationsDetailResult operationDetail;
    private boolean isDashboardIcon;

    /**
     * The parameter is named for cancelling but any operation may be passed; it is stored as the
     * wrapped operation.
     */
    public OperationHelper(Operation operationToCancel, boolean isDashboardIcon, ResponseOperationDetail.ResponseOperationsDetailResult responseOperationsDetailResult) {
        this.operation = operationToCancel;
        this.isDashboardIcon = isDashboardIcon;
        this.operationDetail = responseOperationsDetailResult;
    }


    /**
     * Returns the alias of the first authorization whose flag is false, or "-" when every entry is
     * true or the list is empty.
     */
    public static String getCancelledByAliasValue(OperationAuthorizeDetailOutput operationAuthorizeDetailOutput){
        for (Authorization authorization : operationAuthorizeDetailOutput.getAuthorizations()) {
            if (!authorization.getAnAuthorization()) {
                return authorization.getAuthorizationAliasValue();
            }
        }
        return "-";
    }

    /**
     * Filters a list of operations and returns a new list with the ones that are {@link Operation#getStatusIsNew()} = true
     * @return operation list
     */
    public static List<Operation> getNewOperations(List<Operation> operations) {
        List<Operation> newOperations = new ArrayList<>();
        for (Operation operation : operations) {
            // getStatusIsNew is a Boolean, so the null check keeps unboxing from throwing; a null
            // status counts as not new.
            if (operation.getStatusIsNew() != null && operation.getStatusIsNew()) {
                newOperations.add(operation);
            }
        }
        return newOperations;
    }

    /**
     * Based on the operation status id, the color of it's text returns.<br/>
     * the rule is:
     * <ul>
     *     <li>The executed color if it's Executed</li>
     *     <li>The not executed color if it's Not Executed, Partially Executed, Cancelled, Expired or Pending Not Executed</li>
     *     <li>The other status color if it's something else</li>
     * </ul>
     *
     * @return The color of the operation status
     */
    public static int getOperationStatusColor(int statusId) {
        int colorRes;

        // Statuses missing from the not-executed group, including any that fromId maps to an
        // unlisted constant, fall to the other-status color.
        switch (Operation.OperationStatusType.fromId(statusId)) {
            case ExecutedStatusType:
                colorRes = R.color.executed;
                break;
            case NotExecutedStatusType:
            case PartiallyExecutedStatusType:
            case CancelledStatusType:
            case PendingNotExecuted:
            case ExpiredStatusType:
            // SchedulingCancelled also takes the not-executed color although the Javadoc above
            // does not list it.
            case SchedulingCancelled:
                colorRes = R.color.not_executed;
                break;
            default:
                colorRes = R.color.other_status;
                break;
        }

        return colorRes;
    }

    /**
     * Same rule as the static overload but reads the authorizer list of the stored detail; the
     * detail and its authorization details must be non-null.
     */
    public String getCancelledByAliasValue() {
        for (OperationAuthorizer operationAuthorizer : operationDetail.getOperationAuthorizationDetails().getAuthorizerList()) {
            if (!operationAuthorizer.getAnAuthorization()) {
                return operationAuthorizer.getAliasValue();
            }
        }
        return "-";
    }

    public Operation getOperation() {
        return operation;
    }

    public ResponseOperationDetail.ResponseOperationsDetailResult getOperationDetail() {
        return operationDetail;
    }

    public boolean isDashboardIcon() {
        return isDashboardIcon;
    }

    public void setIsDashboardIcon(boolean dashboardIcon) {
        isDashboardIcon = dashboardIcon;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public void setOperationDetail(ResponseOperationDetail.ResponseOperationsDetailResult operationDetail) {
        this.operationDetail = operationDetail;
    }
}

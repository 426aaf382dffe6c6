/*
 * Declares the callbacks a screen gets for audit data export. Each request reports success with
 * its result or failure with a message and an ErrorObj. The requests are listing audit types,
 * listing all audit data files, loading one file, and sending data to a workflow.
 */
package com.obledor.android.core.features.views.exportData;

import com.obledor.android.core.features.views.BaseView;
import com.obledor.android.core.model.network.objects.exportData.AuditDataFile;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.output.exportData.AuditDataFilesOutput;
import com.obledor.android.core.model.output.exportData.AuditDataTypesOutput;
import com.obledor.android.core.model.output.transactions.BaseTransactionOutput;

/**
 * Screen contract of the ExportDataManagement requests; loading calls come from BaseView.
 */
public interface ExportDataManagementView extends BaseView {

    void onGetAuditTypesSuccess(AuditDataTypesOutput auditDataTypesOutput);

    void onGetAuditTypesFailed(String message, ErrorObj errorObj);

    void onGetAllAuditDataFilesSuccess(AuditDataFilesOutput auditDataFilesOutput);

    /**
     * The single-file success passes the AuditDataFile itself, not an output wrapper like the list
     * callback above.
     */
    void onGetAuditDataFileSuccess(AuditDataFile auditDataFile);

    void onGetAllAuditDataFilesFailed(String message, ErrorObj errorObj);

    void onGetAuditDataFileFailed(String message, ErrorObj errorObj);

    /**
     * A workflow send reports success with the transactions output type, BaseTransactionOutput,
     * not an export-specific output.
     */
    void onSendDataToWorkflowSuccess(BaseTransactionOutput baseTransactionOutput);

    void onSendDataToWorkflowFailed(String message, ErrorObj errorObj);
}

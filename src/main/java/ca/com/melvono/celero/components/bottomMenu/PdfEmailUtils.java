/*
 * Requests PDF documents and e-mails through three presenters and acts as the view that receives
 * their results. The generate and send methods store the operation ID, account number and share
 * flag in fields, then call a presenter. The success callbacks decode the returned Base64 PDF,
 * write it to a file named after one of those fields, and openPdf either views or shares it
 * through a FileProvider URI. Failures show a top error message. The callbacks read fields that
 * the latest generate call set, so those fields always hold only the most recent request's values.
 */
package ca.com.melvono.celero.components.bottomMenu;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.ProgressDialogFragment;
import ca.com.melvono.celero.components.bottomMenu.enums.DocumentFormatType;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailAttachmentObject;
import ca.com.melvono.celero.components.bottomMenu.objects.EmailOperationObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountDetailsObject;
import ca.com.melvono.celero.components.bottomMenu.objects.PDFAccountTransactionObject;
import ca.com.melvono.celero.components.bottomMenu.pdfCustom.PDFCustomDocumentPresenter;
import ca.com.melvono.celero.components.bottomMenu.pdfCustom.PDFCustomDocumentsView;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.components.shortcuts.ShortcutsShareFragment;
import ca.com.melvono.celero.objects.pdfCustom.PDFDocumentTransactionsObject;
import ca.com.melvono.celero.objects.pdfCustom.PDFInput;

import com.obledor.android.core.features.presenters.email.EmailDocumentsPresenter;
import com.obledor.android.core.features.presenters.pdf.PDFDocumentsPresenter;
import com.obledor.android.core.features.views.email.EmailDocumentsView;
import com.obledor.android.core.features.views.pdf.PDFDocumentsView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.pdf.PDFDocumentDetailsInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentOperationInput;
import com.obledor.android.core.model.input.pdf.PDFDocumentTransactionsInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.email.EmailDocumentAttachmentInput;
import com.obledor.android.core.model.network.objects.email.EmailDocumentOperationInput;
import com.obledor.android.core.model.network.objects.generic.CoreAccountTransactionsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.utils.DateUtils;
import com.obledor.android.core.utils.FileUtils;
import com.obledor.android.core.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class PdfEmailUtils extends NewBaseFragment implements EmailDocumentsView, PDFDocumentsView, PDFCustomDocumentsView {

    private static final String TAG = "PdfEmailUtils";
    /**
     * Class.hashCode is the same for every instance, so all PdfEmailUtils instances send the same
     * component tag in their inputs.
     */
    private static final Integer COMPONENT_TAG = PdfEmailUtils.class.hashCode();
    /**
     * These fields are package-private so that the generated presenter binder in this package can
     * assign them.
     */
    @InjectPresenter
    EmailDocumentsPresenter emailDocumentsPresenter;
    @InjectPresenter
    PDFDocumentsPresenter pdfDocumentsPresenter;
    @InjectPresenter
    PDFCustomDocumentPresenter pdfCustomDocumentPresenter;
    private Context context;
    /**
     * Created in onCreate and reused by showLoading and hideLoading, so neither may run before
     * onCreate.
     */
    private ProgressDialogFragment progressDialogFragment;
    /**
     * Used as the file name when an operation PDF is written.
     */
    private String operationId;
    /**
     * Used as the file name for transaction PDFs, and for details PDFs when it is already set.
     */
    private String accountNumber;
    /**
     * Chooses in openPdf between a share chooser and a direct view intent; passing a null Boolean
     * throws when it is unboxed into this field.
     */
    private boolean isShareSystem;

    public PdfEmailUtils() {
    }

    private void showSendEmailError() {
        showDialogTopErrorMessage(getResources().getString(R.string.dialog_send_email_failed_message), null);
    }

    /**
     * Does not touch accountNumber, so the details PDF is saved under the account number of an
     * earlier transactions request, or under a timestamp if there was none.
     */
    public void generateDocumentDetailsPDF(PDFAccountDetailsObject pdfAccountDetailsObject, Boolean isShareSystem) {
        this.isShareSystem = isShareSystem;
        // Drops any cached response for the document generation path before each new request.
        NetworkService.cleanResponseFromCache("private/documents/generateDocument");
        PDFDocumentDetailsInput input = new PDFDocumentDetailsInput(
                COMPONENT_TAG,
                null,
                pdfAccountDetailsObject.getElements(),
                pdfAccountDetailsObject.getOperationNumber(),
                pdfAccountDetailsObject.getTitle(),
                "");
        pdfDocumentsPresenter.generateDocumentDetailsPdf(input);

    }

    public void generateDocumentOperationPDF(String operationId, Boolean isShareSystem) {
        // Stored before the request so the success callback can name the file after this ID.
        this.operationId = operationId;
        this.isShareSystem = isShareSystem;
        // The customer name comes from the shared session singleton rather than from a parameter.
        String customerName = SessionInformation.getSingleton().getCustomerName();
        pdfDocumentsPresenter.generateDocumentOperationPdf(new PDFDocumentOperationInput(
                COMPONENT_TAG,
                null,
                operationId,
                customerName));
    }

    public void generateDocumentTransactionsPDF(PDFAccountTransactionObject pdfAccountTransactionObject, Boolean isShareSystem) {
        this.accountNumber = pdfAccountTransactionObject.getAccountNumber();
        this.isShareSystem = isShareSystem;
        // Checking-account statements go to the custom presenter as a PDF-format request with just
        // the account and dates. Every other type goes to the core presenter with the title, type
        // ID and page index and size.
        if (ShortcutsShareFragment.PDFStatementsType.PDFStatementsTypeCheckingAccount.id() == pdfAccountTransactionObject.getType().id()) {
            PDFDocumentTransactionsObject pdfDocumentTransactionsObject = new PDFDocumentTransactionsObject();
            pdfDocumentTransactionsObject.format = DocumentFormatType.PDF.id();
            pdfDocumentTransactionsObject.type = pdfAccountTransactionObject.getType().id();

            PDFInput input = new PDFInput();
            input.account = this.accountNumber;
            // Both dates are converted to the server's string format by DateUtils.
            input.startDate = DateUtils.getDateStringToServer(pdfAccountTransactionObject.getStartDate());
            input.endDate = DateUtils.getDateStringToServer(pdfAccountTransactionObject.getEndDate());
            pdfDocumentTransactionsObject.input = input;
            pdfCustomDocumentPresenter.generateDocumentPDF(pdfDocumentTransactionsObject);
        } else {
            CoreAccountTransactionsInput coreAccountTransactionsInput = new CoreAccountTransactionsInput(pdfAccountTransactionObject.getAccountNumber(),
                    DateUtils.getDateStringToServer(pdfAccountTransactionObject.getStartDate()),
                    DateUtils.getDateStringToServer(pdfAccountTransactionObject.getEndDate()),
                    pdfAccountTransactionObject.getPageIndex(),
                    pdfAccountTransactionObject.getPageSize(),
                    null);
            pdfDocumentsPresenter.generateDocumentTransactionsPdf(new PDFDocumentTransactionsInput(
                    COMPONENT_TAG,
                    null,
                    pdfAccountTransactionObject.getTitle(),
                    pdfAccountTransactionObject.getType().id(),
                    coreAccountTransactionsInput));
        }

    }

    @Nullable
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void hideLoading() {
        // Throws if progressDialogFragment is still null, that is, if onCreate has not run yet.
        progressDialogFragment.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialogFragment = ProgressDialogFragment.newInstance();
    }

    @Override
    public void onGenerateDocumentDetailsPdfFailed(String s, ErrorObj errorObj) {
        showPdfError();
    }

    @Override
    public void onGenerateDocumentDetailsPdfSuccess(ResponseBase64 base64StringResponse) {
        // A null response is ignored with no message to the user.
        if (base64StringResponse != null) {
            // Example: with no account number and a current time of 1234 ms, the file becomes
            // <internal path>/1234.pdf. Because accountNumber is then assigned, later details PDFs
            // reuse that name and overwrite the file.
            String customerNumber = String.valueOf(new DateTime().getMillis());
            if (accountNumber == null) accountNumber = customerNumber;
            Context context = getContext();
            // Without a context the PDF is not opened, and an error is shown instead.
            if (context != null) {
                openPdf(base64StringResponse, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), accountNumber));
            } else {
                showPdfError();
            }
        }
    }

    @Override
    public void onGenerateDocumentOperationPdfFailed(String s, ErrorObj errorObj) {
        showPdfError();
    }

    @Override
    public void onGenerateDocumentOperationPdfSuccess(ResponseBase64 base64StringResponse) {
        // A null response is ignored with no message to the user.
        if (base64StringResponse != null)
            openPdf(base64StringResponse, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), operationId));
    }

    @Override
    public void onGenerateDocumentTransactionsPdfFailed(String s, ErrorObj errorObj) {
        showPdfError();
    }

    @Override
    public void onGenerateDocumentTransactionsPdfSuccess(ResponseBase64 base64StringResponse) {
        if (base64StringResponse != null)
            openPdf(base64StringResponse, String.format("%s/%s.pdf", FileUtils.getInternalStoragePath(), accountNumber));
    }


    @Override
    public void onSendEmailOperationFailed(String s, ErrorObj errorObj) {
        showSendEmailError();
    }

    @Override
    public void onSendEmailOperationSuccess(ResponseGeneric responseGeneric) {
        if (responseGeneric != null) {
            // A response with a false result counts as a failure and shows the same error as a
            // failed request.
            if (responseGeneric.getResult()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.dialog_send_email_success_message));
            } else {
                showSendEmailError();
            }
        }
    }

    @Override
    public void onSendEmailWithAttachmentFailed(String s, ErrorObj errorObj) {
        showSendEmailError();
    }

    @Override
    public void onSendEmailWithAttachmentSuccess(ResponseGeneric responseGeneric) {
        if (responseGeneric != null) {
            if (responseGeneric.getResult()) {
                showDialogTopSuccessMessage(getResources().getString(R.string.dialog_send_email_success_message));
            } else {
                showSendEmailError();
            }
        }
    }


    /**
     * Writes the decoded PDF to filePath and then launches it. A null Base64 string shows the PDF
     * error. A failed write is only logged, and the method still goes on to build an intent for
     * the file.
     */
    public void openPdf(ResponseBase64 pdf, String filePath) {
        String bytecode = pdf.getBase64Result();
        if (bytecode == null) {
            showPdfError();
            return;
        }

        byte[] decodedString = Base64.decode(bytecode, Base64.DEFAULT);
        // Any file already at this path is replaced, because FileOutputStream truncates it.
        File file = new File(filePath);

        try {
            OutputStream os = new FileOutputStream(file);
            os.write(decodedString);
            os.flush();
            os.close();
        } catch (FileNotFoundException e) {
            LogUtils.e(TAG, "FileNotFoundException: " + e);

        } catch (IOException e) {
            LogUtils.e(TAG, "IOException: " + e);
        }

        // With no activity there is no context for the FileProvider, a toast or startActivity,
        // so the method logs and stops.
        if (getActivity() == null) {
            LogUtils.e(TAG, "No activity to open PDF");
            return;
        }

        Intent intent;


        // Sharing sends the file as an EXTRA_STREAM attachment wrapped in a chooser; viewing
        // passes the URI as the intent data. In both cases the authority is the package name plus
        // ".provider", which has to match the FileProvider authority declared for the app, or
        // getUriForFile throws.
        if (isShareSystem) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            // setFlags replaces all earlier flags, so the read-permission grant is added after it;
            // the grant lets the receiving app open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(getActivity(), getActivity().getApplicationContext().getPackageName() + ".provider", file));
            try {
                intent = Intent.createChooser(intent, "Share PDF file");
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG)
                        .show();
                return;
            }
        } else {
            try {

                intent = new Intent(Intent.ACTION_VIEW,
                        FileProvider.getUriForFile(getActivity(),
                                getActivity().getApplicationContext().getPackageName() + ".provider", file));
                // Same order as in the share branch: setFlags first, then the read grant is added
                // on top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


            } catch (ActivityNotFoundException e) {
                Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG)
                        .show();
                return;
            }
        }
        try {
            // If no installed app can handle the intent, the user gets a toast asking them to
            // install a PDF reader.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), getResources().getString(R.string.error_install_pdf_reader), Toast.LENGTH_LONG)
                    .show();
        }
    }


    /**
     * The send result arrives in onSendEmailWithAttachmentSuccess or
     * onSendEmailWithAttachmentFailed; the fifth argument is always an empty string.
     */
    public void sendEmailAttachment(EmailAttachmentObject emailAttachmentObject) {
        emailDocumentsPresenter.sendEmailWithAttachment(new EmailDocumentAttachmentInput
                (
                        COMPONENT_TAG,
                        null,
                        emailAttachmentObject.getElements(),
                        emailAttachmentObject.getEmailTo(),
                        "",
                        emailAttachmentObject.getTitle()
                ));

    }

    /**
     * The result arrives in onSendEmailOperationSuccess or onSendEmailOperationFailed.
     */
    public void sendEmailOperation(EmailOperationObject emailOperation) {
        emailDocumentsPresenter.sendOperationEmail(new EmailDocumentOperationInput
                (
                        COMPONENT_TAG,
                        null,
                        emailOperation.getEmailTo(),
                        emailOperation.getOperationID()
                ));

    }

    @Override
    public void showLoading() {
        // The progress dialog is shown only while attached to an activity, because it needs that
        // activity's support FragmentManager.
        if (getActivity() != null)
            progressDialogFragment.show(getActivity().getSupportFragmentManager(), ProgressDialogFragment.TAG);
    }

    public void showPdfError() {
        showDialogTopErrorMessage(getResources().getString(R.string.error_generating_pdf), null);
    }

}

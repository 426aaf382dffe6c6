/*
 * Shows the details of one serializable object in a dialog. Each static factory puts the object
 * into the arguments, plus a periodicity for scheduled items or the account, loan product, values
 * and frequency description for loan simulations. Some factories also set the static noColor or
 * hasBottomBar flags. onCreate picks a title and builds a GenericDetailsContainerFragment
 * according to the object's type, then resets those flags. onCreateView inflates the frame and
 * sets the title, and onResume places the child fragment. Touching the dialog restarts the session
 * countdown timer. Closing a loan simulation result also closes the previously registered dialog.
 */
package ca.com.melvono.celero.pvt.genericDetails;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.CloseGenericDialogInterface;
import ca.com.melvono.celero.interfaces.GenericDetailsDialogCloseInterface;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.objects.loanCalculation.LoanSimulationValues;
import ca.com.melvono.celero.utils.FavouriteDetailsHelper;
import ca.com.melvono.celero.utils.FirebaseAnalitics;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.OperationHelper;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.CardTransaction;
import com.obledor.android.core.model.network.objects.cart.CartTransactionItem;
import com.obledor.android.core.model.network.objects.cheques.ChequeBook;
import com.obledor.android.core.model.network.objects.loans.LoanPayment;
import com.obledor.android.core.model.network.objects.loans.LoanProduct;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.scheduled.ScheduledItem;
import com.obledor.android.core.model.network.response.loans.loanSimulation.ResponseLoanSimulation;
import com.obledor.android.core.utils.LogUtils;

import java.util.List;

public class GenericDetailsDialogFragment extends DialogFragment implements CloseGenericDialogInterface {
    public static final String TAG = "GenericDetailsDialogFragment";
    public static final String LOAN_CALCULATION_RESULTS_DIALOG_TAG = "loanCalculationResultsDialog";
    private static final String STATEMENT_TAG = "statement";
    private static final String DETAILS_TAG = "details";
    public static final String PERIODICITY_TAG = "periodicity";
    public static final String LOAN_PRODUCT_SELECTED_TAG = "loanProductSelected";
    public static final String ACCOUNT_SELECTED_TAG = "accountSelected";
    public static final String LOAN_CALCULATION_VALUES_TAG = "loanCalculationValues";
    public static final String LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG = "loanCalculationFrequencyDescription";
    /**
     * Both flags are static and shared by every instance. A factory sets them and the next
     * onCreate consumes and resets them, so no other factory call may come between building a
     * dialog and that dialog's onCreate.
     */
    private static boolean noColor = false;
    private static boolean hasBottomBar = true;
    /**
     * Kept after onCreate because the close button checks its type to decide whether to also close
     * the previous dialog.
     */
    private Object statement;
    private String detailsTitle;
    private CloseGenericDialogInterface previousDialogScreenCloseInterface;
    private GenericDetailsDialogCloseInterface genericDetailsDialogCloseInterface;
    /**
     * Built in onCreate and attached only in onResume, because the child container exists only
     * once the view is inflated.
     */
    private GenericDetailsContainerFragment fragment;

    public GenericDetailsDialogFragment() {
    }

    /**
     * Sets no arguments, so onCreate only logs "Empty Arguments". The dialog then shows the bare
     * layout with no title and no child fragment.
     */
    public static GenericDetailsDialogFragment newInstance() {
        return new GenericDetailsDialogFragment();
    }

    /**
     * Like the OperationHelper factory below, this one forces noColor to true for the next
     * onCreate.
     */
    public static GenericDetailsDialogFragment newInstance(FavouriteDetailsHelper statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        noColor = true;
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDetailsDialogFragment newInstance(OperationHelper statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        noColor = true;
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This factory and the CardTransaction, ChequeBook and LoanPayment factories leave both static
     * flags as they are. They get the values left by the last reset, which are noColor false and
     * hasBottomBar true.
     */
    public static GenericDetailsDialogFragment newInstance(AccountTransaction statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDetailsDialogFragment newInstance(CardTransaction statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The boolean parameter is stored as hasBottomBar, not noColor. onCreate resets
     * hasBottomBar afterwards, so it affects only the next dialog created.
     */
    public static GenericDetailsDialogFragment newInstance(CartTransactionItem statement, boolean noColor) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        hasBottomBar = noColor;
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDetailsDialogFragment newInstance(ChequeBook statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    public static GenericDetailsDialogFragment newInstance(LoanPayment statement) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * As with CartTransactionItem, the boolean goes to hasBottomBar. The periodicity is stored as
     * a plain string argument.
     */
    public static GenericDetailsDialogFragment newInstance(ScheduledItem statement, String periodicity, boolean noColor) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        hasBottomBar = noColor;
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        args.putString(GenericDetailsDialogFragment.PERIODICITY_TAG, periodicity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves both static flags untouched, and its onCreate branch does not pass them on. The
     * frequency description is stored with putSerializable but read back with getString, which
     * works because the stored object is a String.
     */
    public static GenericDetailsDialogFragment newInstance(ResponseLoanSimulation.ResponseLoanSimulationResult statement, CustomerProduct accountSelected, LoanProduct loanProductSelected, LoanSimulationValues loanSimulationValues, String loanFrequencyDescription) {
        GenericDetailsDialogFragment fragment = new GenericDetailsDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(GenericDetailsDialogFragment.STATEMENT_TAG, statement);
        args.putSerializable(GenericDetailsDialogFragment.ACCOUNT_SELECTED_TAG, accountSelected);
        args.putSerializable(GenericDetailsDialogFragment.LOAN_PRODUCT_SELECTED_TAG, loanProductSelected);
        args.putSerializable(GenericDetailsDialogFragment.LOAN_CALCULATION_VALUES_TAG, loanSimulationValues);
        args.putSerializable(GenericDetailsDialogFragment.LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG, loanFrequencyDescription);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void closeInterface() {
        // Called by the child fragments that received this dialog through setCloseInterface. Only
        // the ScheduledItem, CartTransactionItem and loan simulation branches set it.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            statement = getArguments().getSerializable(STATEMENT_TAG);

            // None of the factories here store this key, so details is null unless the arguments
            // were built elsewhere.
            List details = (List) getArguments().getSerializable(DETAILS_TAG);

            // With no statement, fragment and detailsTitle stay null, so the dialog shows only the
            // empty frame.
            if (statement != null) {
                if (statement instanceof ScheduledItem) {
                    String periodicity = getArguments().getString(PERIODICITY_TAG);
                    detailsTitle = getResources().getString(R.string.general_details);
                    // Scheduled items use a different container factory: noColor comes first, then
                    // the periodicity, then hasBottomBar.
                    fragment = GenericDetailsContainerFragment.newInstance(noColor, statement, periodicity, hasBottomBar);
                    fragment.setCloseInterface(this);


                } else if (statement instanceof OperationHelper || statement instanceof AccountTransaction || statement instanceof CardTransaction) {
                    detailsTitle = getResources().getString(R.string.generic_transactions_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                } else if (statement instanceof CartTransactionItem) {
                    detailsTitle = getResources().getString(R.string.generic_transactions_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                    fragment.setCloseInterface(this);
                } else if (statement instanceof LoanPayment) {
                    detailsTitle = getResources().getString(R.string.payments_plan_details_title);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                } else if (statement instanceof FavouriteDetailsHelper) {
                    detailsTitle = getResources().getString(R.string.general_details);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                } else if (statement instanceof ChequeBook) {
                    detailsTitle = getResources().getString(R.string.cheques_consult_details);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                } else if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                    detailsTitle = getResources().getString(R.string.credit_simulation_results_title);
                    CustomerProduct accountSelected = (CustomerProduct) getArguments().getSerializable(ACCOUNT_SELECTED_TAG);
                    LoanProduct loanProductSelected = (LoanProduct) getArguments().getSerializable(LOAN_PRODUCT_SELECTED_TAG);
                    LoanSimulationValues loanSimulationValues = (LoanSimulationValues) getArguments().getSerializable(LOAN_CALCULATION_VALUES_TAG);
                    String loanFrequencyDescription = getArguments().getString(LOAN_CALCULATION_FREQUENCY_DESCRIPTION_TAG);
                    fragment = GenericDetailsContainerFragment.newInstance(statement, accountSelected, loanProductSelected, loanSimulationValues, loanFrequencyDescription);
                    fragment.setCloseInterface(this);
                } else {
                    // Unmatched types still get a fragment but no title. onCreateView then leaves
                    // the header text as laid out and sends no analytics event.
                    fragment = GenericDetailsContainerFragment.newInstance(statement, details, noColor, hasBottomBar);
                }
            }
            // Cleared after use so a later dialog does not inherit the no-color or bottom bar
            // setting. This runs whether or not a statement was present.
            noColor = false;
            hasBottomBar = true;
        } else {
            LogUtils.v(TAG, "Empty Arguments");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Overriding dispatchTouchEvent catches touches that land on the dialog's own window. On
        // every ACTION_DOWN the shared timer is cancelled and started again, so the countdown
        // restarts from the latest touch.
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                // Calls super so the touch still reaches the dialog's views after the timer
                // restart.
                return super.dispatchTouchEvent(event);
            }

        };

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is removed before the content is inflated, because the layout carries
        // its own title TextView.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        View view = inflater.inflate(R.layout.generic_transaction_details_layout, container, false);

        TextView titleTV = view.findViewById(R.id.details_title_tv);
        ImageView closeIV = view.findViewById(R.id.transaction_detail_close);
        // Dismisses this dialog first. Only for a loan simulation result does it then close the
        // earlier dialog, if one was registered.
        closeIV.setOnClickListener(v -> {
            getDialog().dismiss();
            if (statement instanceof ResponseLoanSimulation.ResponseLoanSimulationResult) {
                if (previousDialogScreenCloseInterface != null) {
                    previousDialogScreenCloseInterface.closeInterface();
                }
            }
        });

        RelativeLayout rootLayout = view.findViewById(R.id.transaction_details_rl);
        // In right-to-left mode the root background is replaced with the RTL gradient. Otherwise
        // the layout's own background stays.
        if (CoreApplicationClass.isRtl()) {
            rootLayout.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_rtl_obledor_gradient));
        }
        // The host activity must be a NewBaseActivity, because both analytics calls cast to it.
        // They run only when a title was chosen in onCreate.
        if (detailsTitle != null) {
            titleTV.setText(detailsTitle);
            FirebaseAnalitics.sendEvent(((NewBaseActivity) getActivity()).getFirebaseAnalytics(), detailsTitle);
            ((NewBaseActivity) getActivity()).getFirebaseAnalytics().setCurrentScreen(getActivity(), detailsTitle, this.getClass().getSimpleName());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Applies only to a retained instance. The dismiss message is cleared before the view goes
        // away, so tearing down the view does not send a dismiss for this fragment.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);

        // The listener is told about every view teardown, not only closes by the user.
        if (genericDetailsDialogCloseInterface != null) {
            genericDetailsDialogCloseInterface.onGenericDetailsDialogClose();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, each time replacing the container's content with the same
        // fragment, so there is only ever one child. If the fragment is null, the container stays
        // empty.
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.generic_detail_transaction_fragment, fragment).commit();
        }
    }

    /**
     * Must be set before the view is destroyed to be notified, since onDestroyView reads it at
     * that moment.
     */
    public void setGenericDetailsDialogCloseInterface(GenericDetailsDialogCloseInterface genericDetailsDialogCloseInterface) {
        this.genericDetailsDialogCloseInterface = genericDetailsDialogCloseInterface;
    }

    /**
     * Only used by the close button when the statement is a loan simulation result. For every
     * other type it is ignored.
     */
    public void setPreviousDialogScreenCloseInterface(CloseGenericDialogInterface closeGenericDialogInterface) {
        this.previousDialogScreenCloseInterface = closeGenericDialogInterface;
    }
}

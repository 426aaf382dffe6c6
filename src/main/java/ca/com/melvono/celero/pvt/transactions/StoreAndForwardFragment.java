/*
 * Date-picker dialog that opens on tomorrow, rejects earlier days, and hands the picked day to
 * whichever of the two step-4 base fragments is its parent.
 */
package ca.com.melvono.celero.pvt.transactions;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.newbase.basetransactions.NewBaseTransactionStep4Fragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.pvt.bulkOperation.BaseTransactionStep4Fragment;

import com.obledor.android.core.model.network.objects.generic.ErrorObj;

import java.util.Calendar;
import java.util.Date;

import transactionresults.TransactionResults;

/**
 * Offered by the result page when a transaction may be stored and forwarded: the user picks the
 * day it is to be executed, and the hosting step-4 fragment files it (addToStoreAndForward), which
 * dismisses this dialog once it is stored.
 */
public class StoreAndForwardFragment extends DialogFragment {

    /**
     * Takes no arguments; the date comes from the picker and the target from the parent fragment.
     */
    public static StoreAndForwardFragment newInstance() {
        return new StoreAndForwardFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Today plus one day at the current time of day; Calendar rolls month and year, so 31
        // December gives 1 January.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // Only the date changes and the current time of day stays; the month arrives
            // zero-based as DatePicker reports it, so March comes as 2.
            chosen.set(year, month, dayOfMonth);
            storeAndForward(chosen.getTime());
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The minimum is tomorrow at the current time, so today and earlier days cannot be picked.
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        return dialog;
    }

    private void storeAndForward(Date date) {
        ResponseManagerResult<TransactionResults.ManagerOutput> result = new ResponseManagerResult<TransactionResults.ManagerOutput>() {
            @Override
            public void onInterfaceResultSuccess(TransactionResults.ManagerOutput value) {
                // The step-4 page shows the success message and dismisses this dialog.
            }

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                // The step-4 page shows the error.
            }
        };

        // Only these two parent types are served; under any other parent, or none, a picked date
        // is not stored anywhere.
        Fragment parent = getParentFragment();
        if (parent instanceof NewBaseTransactionStep4Fragment) {
            ((NewBaseTransactionStep4Fragment) parent).addToStoreAndForward(date, result);
        } else if (parent instanceof BaseTransactionStep4Fragment) {
            ((BaseTransactionStep4Fragment) parent).addToStoreAndForward(date, result);
        }
    }
}

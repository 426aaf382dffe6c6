/*
 * Shows the currently chosen interest rate in a tappable card and opens SelectInterestRateDialog
 * to change it. Callers must supply the list through setInterestRateList and the listener through
 * setCallback before the view is created, because onCreateView immediately displays and reports
 * the first entry. A tap opens the dialog with the current index. The dialog's onItemClicked call
 * returns here, updates the index, redraws the card and reports the new InterestRate. Every
 * display, including the first, goes through fillViewWithData.
 */
package ca.com.melvono.celero.pvt.accounts.open.interestRate;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;
import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SelectInterestRateFragment extends NewBaseFragment implements SelectTermDepositItemPositionInterface {

    private static final String TAG = "SelectInterestRateFragment";
    private ConstraintLayout mRootView;
    private long lastClickTime;
    /**
     * Starts at -1, but onCreateView sets it to 0, so the first rate is selected by default.
     */
    private int selectedPosition = -1;

    private TextView termDepositAmountLabel, termDepositAmountValue, termDepositTermValue, termDepositRateValue;

    private List<InterestRate> interestRateList;

    private SelectInterestRateInterface callback;


    /**
     * The arguments are an empty Bundle. The list and callback arrive only through the setters.
     */
    public static SelectInterestRateFragment newInstance() {
        Bundle args = new Bundle();
        SelectInterestRateFragment fragment = new SelectInterestRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_select_term_deposit, container, false);
        // Kept so the anonymous click listener can pass this fragment as the dialog's listener.
        final SelectInterestRateFragment fragment = this;

        termDepositAmountLabel = mRootView.findViewById(R.id.fragment_term_deposit_amount_key);
        termDepositAmountValue = mRootView.findViewById(R.id.fragment_term_deposit_amount_value);
        termDepositTermValue = mRootView.findViewById(R.id.fragment_term_deposit_term_value);
        termDepositRateValue = mRootView.findViewById(R.id.fragment_term_deposit_rate_value);

        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignore repeated taps within one second
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // Only taps that open the dialog reset the timer. For example, with taps at 5000,
                // 5600 and 6100 ms elapsed, the second tap is ignored and the third opens the
                // dialog.
                lastClickTime = SystemClock.elapsedRealtime();
                SelectInterestRateDialog.buildDialog(interestRateList, fragment, getString(R.string.open_account_select_a_term_deposit), selectedPosition).show(getFragmentManager(),TAG);
            }
        });

        selectedPosition = 0;
        fillViewWithData();

        return mRootView;
    }

    @Override
    public void onItemClicked(int position) {
        selectedPosition = position;
        fillViewWithData();

    }
    private void fillViewWithData() {
        // The list is indexed with selectedPosition, so it must hold more entries than that index.
        // For example, index 0 needs a non-empty list.
        InterestRate interestRate =interestRateList.get(selectedPosition);
        // The callback is told about the rate before the views change, on every call, including
        // the initial display.
        callback.onGetSelectedInterestRate(interestRate);

        String amountStringTermDeposit = OpenAccountUtils.formatAmountStringTermDeposit(getContext(), interestRate);
        // With no amount string, both the label and the value are hidden individually, while the
        // adapter hides its whole amount row instead.
        if (StringUtils.isEmpty(amountStringTermDeposit)) {
            termDepositAmountLabel.setVisibility(View.GONE);
            termDepositAmountValue.setVisibility(View.GONE);
        } else {
            termDepositAmountLabel.setVisibility(View.VISIBLE);
            termDepositAmountValue.setVisibility(View.VISIBLE);
            String amountLabelTermDeposit = OpenAccountUtils.formatAmountLabelTermDeposit(getContext(), interestRate);
            if (StringUtils.isNotEmpty(amountLabelTermDeposit)) {
                termDepositAmountLabel.setText(amountLabelTermDeposit);
            }
            termDepositAmountValue.setText(amountStringTermDeposit);
        }


        termDepositTermValue.setText(interestRate.getTermDescription());
        termDepositRateValue.setText(interestRate.getRateDescription());
    }

    public void setInterestRateList(List<InterestRate> interestRateList) {
        this.interestRateList = interestRateList;
    }

    public void setCallback(SelectInterestRateInterface callback) {
        this.callback = callback;
    }

}

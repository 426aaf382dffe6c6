/*
 * Shows the currently chosen registered plan and opens SelectRegisteredPlanDialog on tap so the
 * user can pick another. The host must call setRegisteredPlanList, setCallback and setIsTFSA
 * before the view is created. onCreateView resets the selection to the first plan and reports it
 * at once. Each pick from the dialog comes back through onItemClicked, which updates the shown
 * text and notifies the callback again.
 */
package ca.com.melvono.celero.pvt.accounts.open.registeredPlan;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;
import ca.com.melvono.celero.utils.OpenAccountUtils;

import java.util.List;

public class SelectRegisteredPlanFragment extends NewBaseFragment implements SelectTermDepositItemPositionInterface {
    private static final String TAG = "SelectRegisteredPlanFragment";
    private List<RegisteredPlan> registeredPlanList;
    private ConstraintLayout mRootView;
    private TextView         planContractValue;
    /**
     * The -1 initial value never reaches the list, because onCreateView sets this to 0 before the
     * first fillViewWithData.
     */
    private int              selectedPosition = -1;
    private String           titleChooser;
    private long             lastClickTime;

    private SelectRegisteredPlanInterface callback;

    private boolean isTfsa;

    public static SelectRegisteredPlanFragment newInstance() {
        Bundle bundle = new Bundle();
        SelectRegisteredPlanFragment selectPlanFragment = new SelectRegisteredPlanFragment();
        selectPlanFragment.setArguments(bundle);
        return selectPlanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_select_plan, container, false);

        planContractValue = mRootView.findViewById(R.id.fragment_plan_contract_textview);

        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Debounce against double taps: with the last click at 5000 ms, a tap at 5600 ms
                // gives 600 < 1000 and is ignored, while a tap at 6100 ms opens the dialog.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) return;

                lastClickTime = SystemClock.elapsedRealtime();

                // The int selection widens to the dialog's long parameter, and this fragment is
                // the listener, so the pick comes back to onItemClicked.
                SelectRegisteredPlanDialog
                        .buildDialog(registeredPlanList, SelectRegisteredPlanFragment.this, getString(R.string.open_account_select_a_term_deposit), selectedPosition, isTfsa)
                        .show(getFragmentManager(), TAG);
            }
        });

        this.selectedPosition = 0;

        fillViewWithData();

        return mRootView;
    }

    private void fillViewWithData() {
        // The list must be non-null and must contain the selected index, or get throws.
        RegisteredPlan obj = registeredPlanList.get(selectedPosition);
        // Same TFSA rule as the adapter: the spousal flag on the shared entry is cleared before it
        // is reported or formatted.
        if (isTfsa) {
            obj.setSpousalPlan(null);
        }

        // The callback is notified on every fill, including the first one from onCreateView, so
        // the host always learns the initial plan; it must not be null.
        callback.onGetSelectedPlan(obj);

        planContractValue.setText(OpenAccountUtils.formatRegisteredPlanString(getContext(), obj.getContractHolder(), obj.getContractNumber(), obj.isSpousalPlan()));
    }

    @Override
    public void onItemClicked(int position) {
        // The position comes from the dialog after it has dismissed itself.
        this.selectedPosition = position;
        fillViewWithData();
    }

    public void setCallback(SelectRegisteredPlanInterface callback) {
        this.callback = callback;
    }

    public void setIsTFSA(boolean isTfsa) {
        this.isTfsa = isTfsa;
    }

    public void setRegisteredPlanList(List<RegisteredPlan> registeredPlanList) {
        this.registeredPlanList = registeredPlanList;
    }

    public void setTitleChooser(String titleChooser) {
        this.titleChooser = titleChooser;
    }
}

/*
 * Full-screen dialog that lists registered plans for the user to pick from. buildDialog stores the
 * plans, listener, title, current selection and TFSA flag. onCreateView inflates the layout, sets
 * the title and close button, and attaches an adapter that reports taps back to this dialog. A tap
 * dismisses the dialog and forwards the position to the listener given to buildDialog. onStart
 * stretches the window to full size with a transparent background and no dimming.
 */
package ca.com.melvono.celero.pvt.accounts.open.registeredPlan;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.accounts.termDeposit.RegisteredPlan;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;

import java.util.List;

public class SelectRegisteredPlanDialog extends DialogFragment implements SelectTermDepositItemPositionInterface {

    private String title;

    private RelativeLayout mRootView;

    private SuperRecyclerView planRV;
    private SelectRegisteredPlanAdapter adapter;
    private List<RegisteredPlan> registeredPlans;
    private SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface;
    private long selectedPosition;
    private boolean isTfsa;

    /**
     * No-argument constructor, as fragments need one. It only sets isTfsa, so the list, listener,
     * title and selection keep their defaults.
     */
    public SelectRegisteredPlanDialog() {
        this.isTfsa = true;
    }

    /**
     * Private so instances carrying data come only from buildDialog; the lint suppression covers
     * the non-default fragment constructor.
     */
    @SuppressLint("ValidFragment")
    private SelectRegisteredPlanDialog(List<RegisteredPlan> RegisteredPlans, SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface, String title, long selectedPosition, boolean isTfsa) {
        this.registeredPlans = RegisteredPlans;
        this.selectTermDepositItemPositionInterface = selectTermDepositItemPositionInterface;
        this.title = title;
        this.selectedPosition = selectedPosition;
        this.isTfsa = isTfsa;
    }

    public static SelectRegisteredPlanDialog buildDialog(List<RegisteredPlan> RegisteredPlans, SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface, String title, long selectedPosition, boolean isTfsa) {
        return new SelectRegisteredPlanDialog(RegisteredPlans, selectTermDepositItemPositionInterface, title, selectedPosition, isTfsa);
    }

    /**
     * Needs mRootView to be inflated already, which is why it is called from onCreateView after
     * inflation.
     */
    private void formatTitle() {
        TextView titleTV = mRootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTV.setText(title);

        LinearLayout cancelImage = (LinearLayout) mRootView.findViewById(R.id.dialog_container_toolbar_close_ll);
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the window's enter and exit animation style; the dialog and its window exist by the
        // time onActivityCreated runs.
        this.getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideFromRight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = (RelativeLayout) inflater.inflate(R.layout.dialog_fragment_select_registered_plan, container, false);

        planRV = mRootView.findViewById(R.id.registered_plan_rv);
        planRV.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The dialog passes itself as the adapter's listener, so row taps arrive at onItemClicked
        // below rather than going straight to the caller.
        adapter = new SelectRegisteredPlanAdapter(registeredPlans, R.layout.item_select_registered_plan, this, selectedPosition, isTfsa);
        planRV.setAdapter(adapter);

        formatTitle();

        return mRootView;
    }

    @Override
    public void onItemClicked(int position) {
        // The dialog dismisses first, then the caller's listener receives the same index; a null
        // listener only closes the dialog.
        dismiss();
        if (selectTermDepositItemPositionInterface != null)
            selectTermDepositItemPositionInterface.onItemClicked(position);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog can be null, for example when the fragment is not shown as a dialog, so window
        // setup is skipped.
        if (dialog == null) {
            return;
        }

        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        // Match-parent size, a transparent background and zero dim make the dialog cover the
        // screen without a darkened backdrop.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        window.setDimAmount(0.0f);

        // The attributes are changed on the object from getAttributes and then written back
        // through setAttributes, so the new y offset takes effect.
        WindowManager.LayoutParams params = window.getAttributes();
        params.y = 1;
        window.setAttributes(params);
    }
}

/*
 * Presents the interest-rate list full screen in a dialog fragment with a title bar and a close
 * control, using SelectInterestRateAdapter for the rows. buildDialog stores the list, listener,
 * title and selected index in fields. onCreateView hands them to a new adapter that reports taps
 * back to this dialog, and onStart sizes and styles the window. When a row is tapped, the dialog
 * dismisses itself and forwards the position to the listener. Closing through the toolbar
 * dismisses the dialog without any callback, so the caller's selection is unchanged.
 */
package ca.com.melvono.celero.pvt.accounts.open.interestRate;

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
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pvt.accounts.termDeposit.InterestRate;
import ca.com.melvono.celero.pvt.accounts.termDeposit.SelectTermDepositItemPositionInterface;

import java.util.List;

public class SelectInterestRateDialog extends DialogFragment implements SelectTermDepositItemPositionInterface {

    private SuperRecyclerView termDepositRV;
    private RelativeLayout mRootView;
    private List<InterestRate> dataList;
    private SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface;
    private SelectInterestRateAdapter adapter;
    private String title;
    private long selectedPosition;



    /**
     * This public no-argument constructor lets the fragment framework create the class. It leaves
     * the list, listener, title and selection unset.
     */
    public SelectInterestRateDialog(){}

    @SuppressLint("ValidFragment")
    private SelectInterestRateDialog(List<InterestRate> dataList, SelectTermDepositItemPositionInterface selectTermDepositItemPositionInterface, String title, long selectedPosition){
        this.dataList = dataList;
        this.selectTermDepositItemPositionInterface=selectTermDepositItemPositionInterface;
        this.title = title;
        this.selectedPosition = selectedPosition;
    }


    /**
     * Entry point for callers. The listener passed here receives the tapped position after the
     * dialog starts closing.
     */
    public static SelectInterestRateDialog buildDialog(List<InterestRate> dataList, SelectTermDepositItemPositionInterface selectFrequencyItemPositionInterface, String title, long selectedPosition){

        return new SelectInterestRateDialog(dataList,selectFrequencyItemPositionInterface, title, selectedPosition);
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assigns the slide-from-right style to the window's animation attribute, which controls
        // how the dialog enters and leaves.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideFromRight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = (RelativeLayout) inflater.inflate(R.layout.dialog_fragment_select_term_deposit, container, false);

        termDepositRV = mRootView.findViewById(R.id.term_deposit_rv);
        termDepositRV.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The dialog passes itself as the adapter's listener, so row taps reach onItemClicked here
        // before the caller's listener.
        adapter = new SelectInterestRateAdapter(dataList, R.layout.item_select_term_deposit, this, selectedPosition);
        termDepositRV.
                setAdapter(adapter);
        // This call must come after mRootView is assigned, because formatTitle looks up the
        // toolbar views inside it.
        formatTitle();
        return mRootView;
    }






    private void formatTitle(){

        TextView titleTextView = mRootView.findViewById(R.id.dialog_container_toolbar_title_tv);
        // The title size is fixed at 18sp in code, overriding whatever size the layout sets.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setText(title);

        LinearLayout close = mRootView.findViewById(R.id.dialog_container_toolbar_close_ll);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }



    @Override
    public void onStart() {
        super.onStart();

        Dialog mDialog = getDialog();

        if (mDialog != null) {
            mDialog.setCancelable(true);

            final Window window = mDialog.getWindow();

            if (window == null)
                return;

            // Fills the screen with a transparent, undimmed background, so only the layout's own
            // drawing is visible behind the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.CENTER_HORIZONTAL);
            window.setDimAmount(0f);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Sets a vertical offset of one in the window attributes. The attributes are then
            // passed back through setAttributes so the window applies the change.
            attributes.y=1;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onItemClicked(int position) {
        // Dismisses before forwarding, so the caller's redraw happens while the dialog is already
        // closing. With a null listener, a tap only closes the dialog.
        dismiss();
        if (selectTermDepositItemPositionInterface != null)
            selectTermDepositItemPositionInterface.onItemClicked(position);
    }
}

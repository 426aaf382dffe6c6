/*
 * Dialog with two toggles for showing branches and ATMs on the map, which reports both settings to
 * a BranchesFilterInterface when doDismiss runs, as it does from the close button. newInstance
 * stores the starting states and the listener. onCreateView sets the toggles from those states,
 * and doDismiss reads the toggles back before dismissing.
 */
package ca.com.melvono.celero.pvt.branches;

import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.DialogContainer;
import ca.com.melvono.celero.interfaces.BranchesFilterInterface;

public class CeleroMapFilterDialog extends DialogContainer {

    /**
     * Both filters default to on when nothing else sets these fields.
     */
    private boolean isBranchesActive = true;
    private boolean isAtmsActive = true;
    private EbkToggle branchSwitch;
    private EbkToggle atmSwitch;
    private BranchesFilterInterface branchesFilterInterface;

    /**
     * Values are set on fields, not arguments, so they are lost if the system recreates the
     * dialog (the toggles then show their saved view state); a fragment listener is found again as
     * the target fragment.
     */
    public static CeleroMapFilterDialog newInstance(boolean isBranchesActive, boolean isAtmsActive, BranchesFilterInterface branchesFilterInterface) {
        CeleroMapFilterDialog dialog = new CeleroMapFilterDialog();

        dialog.isBranchesActive = isBranchesActive;
        dialog.isAtmsActive = isAtmsActive;
        // Only a Fragment listener can be set as the target; request code 0 is not read in this
        // class.
        if (branchesFilterInterface instanceof Fragment)
            dialog.setTargetFragment((Fragment) branchesFilterInterface, 0);
        dialog.branchesFilterInterface = branchesFilterInterface;

        return dialog;
    }

    @Override
    public void doDismiss() {
        if (branchesFilterInterface != null) {
            // The reported values are the toggles' current states, not the starting ones, so the
            // switches must have been found in onCreateView. With no listener, the dialog just
            // dismisses.
            branchesFilterInterface.onFilterClose(branchSwitch.isChecked(), atmSwitch.isChecked());
        }

        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the listener field is empty, so it is restored from the target fragment
        // when that fragment implements the interface.
        if (branchesFilterInterface == null && getTargetFragment() instanceof BranchesFilterInterface)
            branchesFilterInterface = (BranchesFilterInterface) getTargetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.celero_map_filter_dialog, container, false);

        Window window = getDialog().getWindow();

        branchSwitch = view.findViewById(R.id.branches_switch);
        atmSwitch = view.findViewById(R.id.atms_switch);

        if (window != null) {
            // A transparent window background lets only the inflated layout's own shape show.
            ColorDrawable dialogBackground = new ColorDrawable();
            dialogBackground.setColor(Color.TRANSPARENT);
            window.setBackgroundDrawable(dialogBackground);
        }

        View closeButton = view.findViewById(R.id.branches_filter_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDismiss();
            }
        });

        // The toggles are set from the fields newInstance filled, after they are found and before
        // the view is returned.
        branchSwitch.setChecked(isBranchesActive);
        atmSwitch.setChecked(isAtmsActive);

        return view;
    }

    @Override
    public void onResume() {
        // Adds nothing to the parent's resume handling.
        super.onResume();
    }
}

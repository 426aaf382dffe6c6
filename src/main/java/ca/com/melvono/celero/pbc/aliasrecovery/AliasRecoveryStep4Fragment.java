/*
 * Final page of the flow: shows a conclusion message and image, and a button that returns to
 * login. On creation it hides the activity's separate back control if that view exists. Its
 * onBackPressed returns false, and the activity ignores back while three child pages are present.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class AliasRecoveryStep4Fragment extends NewBaseFragment {

    private SuperRelativeLayout rootView;
    private AliasRecoveryManagerFragment managerFragment;

    private void formatButtons() {
        Button button = rootView.findViewById(R.id.continue_btn);
        button.setText(getString(R.string.alias_recovery_conclusion_button_label));
        // Like Step3's cancel button, this assumes the host is AliasRecoveryActivity.
        button.setOnClickListener(v -> {
            if (getActivity() != null) {
                ((AliasRecoveryActivity) getActivity()).returnToLogin();
            }
        });
    }

    private void formatHeader() {
        TextView messageLayoutTextTv = rootView.findViewById(R.id.message_layout_text_tv);
        messageLayoutTextTv.setText(getString(R.string.alias_recovery_description_conclusion_label));
        CircleImageView imageView = rootView.findViewById(R.id.transaction_detail_description_image);
        imageView.setImageResource(R.drawable.access_code);
    }

    public AliasRecoveryStep4Fragment newInstance() {
        return new AliasRecoveryStep4Fragment();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        managerFragment = (AliasRecoveryManagerFragment) getParentFragment();

        if (getActivity() != null) {
            // The view may not be in the activity's layout, hence the null check before hiding it.
            View backBtn = getActivity().findViewById(R.id.toolbar_recover_password_go_back_ll_ll);
            if ( backBtn != null) backBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_alias_recovery_step_4, container, false);
        rootView.hideLoadingView();
        setRetainInstance(true);
        // The header and button are set up only after the layout is inflated, since both look up
        // views inside rootView.
        formatHeader();
        formatButtons();
        return rootView;
    }

}

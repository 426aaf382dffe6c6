/*
 * Shows a titled list of string options in a popup dialog and reports which one the user tapped.
 * The static showList factory packs the list, a spinner ID and the title into the arguments
 * Bundle, onCreate unpacks them into fields, and onCreateView builds a RecyclerView whose adapter
 * calls getSelection on this fragment. getSelection forwards the spinner ID, position and value to
 * whichever listener interfaces are set, then closes the dialog. The listeners are plain fields
 * set through the setters and are not part of the arguments, so a fragment rebuilt from its
 * arguments starts with both of them null.
 */
package ca.com.melvono.celero.components;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.SpinnerOptionsAdapter;
import ca.com.melvono.celero.utils.MobileSessionInformation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public class SpinnerOptionsPopUp extends DialogFragment
        implements SpinnerOptionsAdapter.SpinnerOptionsPopUpAdapterInterface {


    public static final String TAG = "SpinnerOptionsPopUp";

    /**
     * These keys name the Bundle entries written in showList and read back in onCreate; if one
     * side's key changes and the other's does not, that value silently comes back as null or 0.
     */
    private static final String LOGIN_OPTIONS_LIST_TAG = "LOGIN_OPTIONS_LIST";
    private static final String LOGIN_OPTIONS_ID_TAG = "LOGIN_OPTIONS_ID";
    private static final String LOGIN_OPTIONS_TITLE_TAG = "LOGIN_OPTIONS_TITLE";


    /**
     * Stays null if the fragment was created without arguments; the adapter then receives null as
     * its list.
     */
    private ArrayList<String> loginOptionsList;
    /**
     * Handed back unchanged with every selection so one listener can tell several spinners apart;
     * it is 0 when no arguments were given.
     */
    private int spinnerID;
    private String title;
    /**
     * Both listeners may be set at the same time, and each one that is non-null receives the same
     * selection.
     */
    private LoginOptionsPopUpInterface loginOptionsPopUpInterface;
    private IdentificationDataOptionsPopUpInterface identificationDataOptionsPopupInterface;


    /**
     * Only builds and configures the fragment; the caller still has to call show.
     */
    public static SpinnerOptionsPopUp showList(String title, ArrayList<String> loginOptionsList, int spinnerID) {
        SpinnerOptionsPopUp f = new SpinnerOptionsPopUp();
        Bundle b = new Bundle();
        b.putStringArrayList(LOGIN_OPTIONS_LIST_TAG, loginOptionsList);
        b.putInt(LOGIN_OPTIONS_ID_TAG, spinnerID);
        b.putString(LOGIN_OPTIONS_TITLE_TAG, title);
        f.setArguments(b);
        return f;

    }

    /**
     * The adapter calls this because onCreateView passes this fragment as its callback. For
     * example, with spinnerID 7, tapping the item at position 2 whose text is "B" calls
     * getSelection(7, 2, "B") and getIdentificationDataSelection(7, 2, "B") on whichever listeners
     * are set. The dialog is dismissed even when neither listener is set.
     */
    @Override
    public void getSelection(int position, String itemValue) {
        if (loginOptionsPopUpInterface != null)
            loginOptionsPopUpInterface.getSelection(spinnerID, position, itemValue);


        if (identificationDataOptionsPopupInterface != null)
            identificationDataOptionsPopupInterface.getIdentificationDataSelection(spinnerID, position, itemValue);

        SpinnerOptionsPopUp.this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            loginOptionsList = getArguments().getStringArrayList(LOGIN_OPTIONS_LIST_TAG);
            spinnerID = getArguments().getInt(LOGIN_OPTIONS_ID_TAG);
            title = getArguments().getString(LOGIN_OPTIONS_TITLE_TAG);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // An anonymous Dialog subclass lets touches inside the popup reach the session timer as
        // well.
        Dialog dialog = new Dialog(getActivity(), getTheme()) {

            // Restarts the session timeout countdown on every touch
            @Override
            public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                // Only ACTION_DOWN counts, so one gesture restarts the timer once rather than on
                // every move event; cancel followed by start makes the countdown begin again from
                // its full length.
                if (MobileSessionInformation.getSingleton().getCountDownTimer() != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                    MobileSessionInformation.getSingleton().getCountDownTimer().cancel();
                    MobileSessionInformation.getSingleton().getCountDownTimer().start();
                }
                return super.dispatchTouchEvent(event);
            }
        };

        if (dialog.getWindow() != null) {
            // requestFeature has to be called before the dialog's content is set, which is why it
            // runs here when the dialog is created rather than in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_spinner_options, container, false);
        // The slide-in animation runs for 500 ms on the inner panel, not on the whole root view.
        YoYo.with(Techniques.SlideInDown).duration(500).playOn(v.findViewById(R.id.dialog_login_options));
        TextView tvTitle = v.findViewById(R.id.dialog_login_options_title_tv);
        // If there were no arguments, title is null and the TextView shows no text.
        tvTitle.setText(title);
        TextView cancelTxt = v.findViewById(R.id.login_options_cancel_tv);

        cancelTxt.setOnClickListener(v1 -> SpinnerOptionsPopUp.this.dismiss());


        RecyclerView recyclerViewOptionsList = v.findViewById(R.id.login_options_chooser_rv);
        recyclerViewOptionsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewOptionsList.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));


        SpinnerOptionsAdapter adapter = new SpinnerOptionsAdapter(R.layout.adapter_login_options, loginOptionsList, SpinnerOptionsPopUp.this);
        recyclerViewOptionsList.setAdapter(adapter);
        return v;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists once the dialog has been created, so it is styled here rather than in
        // onCreateDialog.
        if (dialog != null && dialog.getWindow() != null) {
            // A transparent background and zero dim leave only the inflated layout visible, with
            // the screen behind it not darkened. The window is sized to its content and centred,
            // and it stays cancellable with the back key.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0.0f);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
        }
    }

    public void setIdentificationDataOptionsPopupInterface(IdentificationDataOptionsPopUpInterface identificationDataOptionsPopupInterface) {
        this.identificationDataOptionsPopupInterface = identificationDataOptionsPopupInterface;
    }


    public void setLoginOptionsPopupInterface(LoginOptionsPopUpInterface loginOptionsPopupInterface) {
        this.loginOptionsPopUpInterface = loginOptionsPopupInterface;
    }


    @Override
    public void show(FragmentManager fragmentManager, String popUpTag) {
        super.show(fragmentManager, popUpTag);
    }


    public interface LoginOptionsPopUpInterface {
        void getSelection(int spinnerID, int selectedOption_id, String description);
    }

    public interface IdentificationDataOptionsPopUpInterface {
        void getIdentificationDataSelection(int spinnerID, int selectedOption_id, String description);
    }

}

/*
 * Shows a single token entry field whose label depends on the token kind, and returns what the
 * user typed. newInstance stores a TokenType in the arguments Bundle. onCreateView reads it back
 * before inflating, sets a fixed title and labels the field with that kind's string resource.
 * getInputToken reads the field, so onCreateView must run first, and update does nothing, so the
 * kind is fixed once the view exists.
 */
package ca.com.melvono.celero.pvt.transactionsEngine.credentials;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import textutils.StringUtils2;

public class GenericTransactionTokenFormFragment extends NewBaseFragment  implements GenericTransactionValidation {

//----------------------------------------------------------------------------------------------
// DEBUG
//----------------------------------------------------------------------------------------------

    private static final String TAG = GenericTransactionTokenFormFragment.class.getSimpleName();

//----------------------------------------------------------------------------------------------
// CONSTANTS
//----------------------------------------------------------------------------------------------

    private static class Arguments{
        /**
         * Bundle key for the token kind, written by newInstance and read by initVarsFromBundle.
         */
        private static final String TOKEN_TYPE = "tokenType";
    }

    /**
     * Each kind carries the string resource used as the entry field's label.
     */
    public enum TokenType{
        HARD_TOKEN(R.string.transactions_validation_hard_token),
        CUSTOM_TOKEN(R.string.transactions_validation_custom_token),
        EMAIL_TOKEN(R.string.transactions_validation_email_token);

        private int titleId = 0;

        TokenType(@StringRes int titleId) {
            this.titleId = titleId;
        }

        public int getTitleId() {
            return titleId;
        }

        @StringRes
        static int resolveTitleId(TokenType tokenType){
            return tokenType.getTitleId();
        }
    }

//----------------------------------------------------------------------------------------------
// FIELDS
//----------------------------------------------------------------------------------------------
    private TokenType tokenType;

//----------------------------------------------------------------------------------------------
// UI COMPONENTS
//----------------------------------------------------------------------------------------------

    protected View rootView;
    private EbkEditTextView tokenCetv;

//----------------------------------------------------------------------------------------------
// FRAGMENT LIFE CYCLE
//----------------------------------------------------------------------------------------------

    /**
     * Load vars from arguments get.
     */
    private void initVarsFromBundle(){
        Bundle args = getArguments();
        if(args!=null){
            // The enum was stored with putSerializable, so it has to be cast back; a missing key
            // leaves tokenType null.
            tokenType = (TokenType) args.get(Arguments.TOKEN_TYPE);
        }
    }

    public static GenericTransactionTokenFormFragment newInstance(TokenType tokenType) {
        GenericTransactionTokenFormFragment fragment = new GenericTransactionTokenFormFragment();
        Bundle args = new Bundle();
        args.putSerializable(Arguments.TOKEN_TYPE, tokenType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getInputToken() {
        String result = "";
        // The earlier error is cleared first, so the message comes back only while the field is
        // still empty.
        tokenCetv.hideErrorMessage();

        result = tokenCetv.getText();

        // Empty input shows the error and returns an empty string.
        if( StringUtils2.isEmpty(result) ){
            tokenCetv.showErrorMessage();
            result = "";
        }

        return result;
    }

    /**
     * New arguments are ignored; the token kind is read only in onCreateView.
     */
    @Override
    public void update(Bundle arguments) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are read before inflation so the label can be applied as soon as the field is
        // found.
        initVarsFromBundle();

        rootView = inflater.inflate(R.layout.fragment_token_form, container, false);

        TextView mainTitle = rootView.findViewById(R.id.operation_validation_token_title_tv);
        mainTitle.setText(getContext().getText(R.string.transactions_validation_sent_text));

        tokenCetv = rootView.findViewById(R.id.operation_validation_token_cetv);
        // Without a token kind, the field keeps whatever label the layout gives it.
        if(tokenType!=null){
            tokenCetv.setLabelText(getContext().getString(TokenType.resolveTitleId(tokenType)));
        }

        return rootView;
    }

}

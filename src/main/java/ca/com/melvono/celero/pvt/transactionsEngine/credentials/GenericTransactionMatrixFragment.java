/*
 * Shows a card matrix grid and collects input for three asked positions. The host passes position
 * strings through the arguments Bundle. update reads them, and createMatrixAskedPositionsLayout
 * splits each one into a grid index and a digit position. It then builds the grid adapter and
 * hands the labels, container and adapter to MatrixPinSequenceHelper. getInputToken asks that
 * helper for the entered string, so it yields an empty string until the layout has been built.
 */
package ca.com.melvono.celero.pvt.transactionsEngine.credentials;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.credentials.CardMatrixGridViewAdapter;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.MatrixPinSequenceHelper;

import java.util.ArrayList;
import java.util.List;

public class GenericTransactionMatrixFragment extends NewBaseFragment implements GenericTransactionValidation {

    //----------------------------------------------------------------------------------------------
    // DEBUG
    //----------------------------------------------------------------------------------------------
    private static final String TAG = GenericTransactionMatrixFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the asked position list and update reads it back.
     */
    public static final String ASKED_POSITIONS_TAG = "askedPositions";

    //----------------------------------------------------------------------------------------------
    // FIELDS
    //----------------------------------------------------------------------------------------------
    private ArrayList<String> askedPositions;
    /**
     * Rebuilt each time the layout is created, and shared with the pin sequence helper, which
     * receives the same selected grid indexes.
     */
    private CardMatrixGridViewAdapter gridViewAdapter;

    //----------------------------------------------------------------------------------------------
    // UI COMPONENTS
    //----------------------------------------------------------------------------------------------
    private View rootView;
    /**
     * Null until the layout has been built; getInputToken checks it and returns an empty string
     * meanwhile.
     */
    private MatrixPinSequenceHelper matrixPinSequenceHelper;
    private GridView matrixGridView;

    //----------------------------------------------------------------------------------------------
    // CLASS HELPERS
    //----------------------------------------------------------------------------------------------

    private void createMatrixAskedPositionsLayout(){
        // Parallel lists: index i of each holds the grid index and the digit position taken from
        // asked position i.
        ArrayList<Integer> matrixPositionsSelected = new ArrayList<>();
        ArrayList<String> matrixPositionsSelectedNumber = new ArrayList<>();
        // Each asked position has the form "<column/row>.<digit position>"
        for (String position : askedPositions) {
            // The dot is escaped because split takes a regular expression. An entry without a dot
            // has no second part, and reading splitString[1] then throws
            // ArrayIndexOutOfBoundsException.
            String splitString[] = position.split("\\.");
            matrixPositionsSelected.add(CardMatrixGridViewAdapter.getPositionForString(splitString[0]));
            matrixPositionsSelectedNumber.add(splitString[1]);
        }

        gridViewAdapter = new CardMatrixGridViewAdapter(getActivity(),
                R.layout.adapter_matrix_gridview, matrixPositionsSelected, matrixPositionsSelectedNumber);

        if (matrixGridView != null){
            matrixGridView.setAdapter(gridViewAdapter);
        }

        // One label per asked position: the adapter's text for the grid index, a newline, the
        // localized position caption and the digit position. Only the first three entries get a
        // label, so fewer than three asked positions throws IndexOutOfBoundsException.
        List<String> positionsText = new ArrayList<>();

        positionsText.add(gridViewAdapter.getStringForPosition(matrixPositionsSelected.get(0)) + "\n"
                + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " "
                + matrixPositionsSelectedNumber.get(0));

        positionsText.add(gridViewAdapter.getStringForPosition(matrixPositionsSelected.get(1)) + "\n"
                + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " "
                + matrixPositionsSelectedNumber.get(1));

        positionsText.add(gridViewAdapter.getStringForPosition(matrixPositionsSelected.get(2)) + "\n"
                + getResources().getString(R.string.transactions_validation_matrix_pin_position) + " "
                + matrixPositionsSelectedNumber.get(2));

        // The container is looked up in the inflated rootView, so this method must run after
        // onCreateView has inflated it.
        LinearLayout positionsContainer = rootView.findViewById(R.id.pin_sequence_matrix_layout);

        matrixPinSequenceHelper = new MatrixPinSequenceHelper(getActivity(), positionsText,
                positionsContainer, gridViewAdapter, matrixPositionsSelected);

        matrixPinSequenceHelper.formatValidationFields();
        matrixPinSequenceHelper.requestFocus();
    }

//----------------------------------------------------------------------------------------------
// UI HELPERS
//----------------------------------------------------------------------------------------------

    /**
     * Initialize all elements from Layout
     */
    private void initializeElementsFromUI() {

        createMatrixAskedPositionsLayout();
    }

//----------------------------------------------------------------------------------------------
// FRAGMENT LIFE CYCLE
//----------------------------------------------------------------------------------------------

    public static GenericTransactionMatrixFragment newInstance() {
        // No arguments are set, so update receives null, leaves askedPositions empty and builds no
        // grid.
        return new GenericTransactionMatrixFragment();
    }

    public static GenericTransactionMatrixFragment newInstance(ArrayList<String> askedPositions ) {
        GenericTransactionMatrixFragment fragment = new GenericTransactionMatrixFragment();
        Bundle args = new Bundle();
        // The list is stored as Serializable; update casts it back to ArrayList<String>.
        args.putSerializable(ASKED_POSITIONS_TAG, askedPositions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getInputToken() {
        String result = "";
        // Empty until the helper exists, which happens only after update got non-null arguments
        // and built the layout.
        if( matrixPinSequenceHelper != null){
            result = matrixPinSequenceHelper.getValidationString();
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated before update runs, because building the layout looks up its container in
        // rootView.
        rootView = inflater.inflate(R.layout.fragment_matrix, container, false);
        update(getArguments());
        return rootView;
    }

    @Override
    public void update(Bundle arguments) {
        // Stored so that a later getArguments call sees the same Bundle.
        setArguments(arguments);
        if(arguments != null){
            // Unchecked cast. A missing key gives null, and the loop over askedPositions in
            // createMatrixAskedPositionsLayout then throws NullPointerException.
            askedPositions = (ArrayList<String>) arguments.getSerializable(ASKED_POSITIONS_TAG);
            initializeElementsFromUI();
        }else {
            // With no arguments, no layout is built and the helper stays null.
            askedPositions = new ArrayList<>();
        }
    }
}

/*
 * Ties three single-character PIN entry fields inside pinSequence to a card matrix grid, labelling
 * each field from maskArray and moving focus forward as digits are typed and back on deletion.
 * Each typed digit adds the matching entry of positionsToRequest to filledPositions, which is
 * pushed to the grid adapter and redrawn so the grid reflects the progress. formatValidationFields
 * must run first, since it wires the listeners and sets pinValue1, which requestFocus relies on.
 * getPinArray, getValidationString and updateSequence walk pinSequence's children in order and
 * read or write each child's pin_value_et field.
 */
package ca.com.melvono.celero.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.transactions.credentials.CardMatrixGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatrixPinSequenceHelper {

    /**
     * Used to reach the input method service and the activity's focused view when the keyboard is
     * hidden after the third digit.
     */
    private Activity context;
    private List<String> maskArray;

    private ViewGroup pinSequence;
    private CardMatrixGridViewAdapter gridViewAdapter;
    /**
     * Entries 0, 1 and 2 are the grid positions recorded when fields 1, 2 and 3 receive a digit.
     */
    private ArrayList<Integer> positionsToRequest;
    /**
     * The same list instance is handed to the adapter on each change, so the grid always sees the
     * current selections.
     */
    private ArrayList<Integer> filledPositions = new ArrayList<>();
    private EditText pinValue1;
    /**
     * Last field that focus was moved to by a listener; null until the first such move, and
     * requestFocus then falls back to pinValue1.
     */
    private EditText currentFocus;
    private String[] matrixPin;

    public MatrixPinSequenceHelper(Activity context, List<String> maskArray, ViewGroup pinSequence, CardMatrixGridViewAdapter gridViewAdapter, ArrayList<Integer> positionsToRequest) {
        this.context = context;
        this.maskArray = maskArray;
        this.pinSequence = pinSequence;
        this.gridViewAdapter = gridViewAdapter;
        this.positionsToRequest = positionsToRequest;
    }

    public void formatValidationFields() {
        View pin1View = pinSequence.findViewById(R.id.pin_1_matrix_layout);
        View pin2View = pinSequence.findViewById(R.id.pin_2_matrix_layout);
        View pin3View = pinSequence.findViewById(R.id.pin_3_matrix_layout);

        TextView pinLabel1 = pin1View.findViewById(R.id.pin_label_tv);
        pinValue1 = pin1View.findViewById(R.id.pin_value_et);
        // maskArray needs at least three entries, one label per field.
        pinLabel1.setText(String.valueOf(maskArray.get(0)));

        TextView pinLabel2 = pin2View.findViewById(R.id.pin_label_tv);
        EditText pinValue2 = pin2View.findViewById(R.id.pin_value_et);
        pinLabel2.setText(String.valueOf(maskArray.get(1)));

        TextView pinLabel3 = pin3View.findViewById(R.id.pin_label_tv);
        EditText pinValue3 = pin3View.findViewById(R.id.pin_value_et);
        pinLabel3.setText(String.valueOf(maskArray.get(2)));

        pinValue1.addTextChangedListener(new TextWatcher() {
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Set when the edit changes the text length; it is only ever set, so after the
                // first such edit any later empty text goes to the removal branch.
                if (count != after) isRemoval = true;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any exception in the listener, such as an index outside filledPositions or
                // positionsToRequest, is caught and dropped, leaving updates made before it in
                // place.
                try {
                    // Example: with positionsToRequest [4, 11, 20], typing "7" here makes
                    // filledPositions [4], redraws the grid and moves focus to field 2.
                    if (editable.toString().length() == 1) {
                        filledPositions.add(positionsToRequest.get(0));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue2.requestFocus();
                        currentFocus = pinValue2;
                    } else if (editable.toString().length() == 0 && isRemoval) {
                        // remove(int) removes by index, so this drops the first recorded position.
                        filledPositions.remove(0);
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue1.requestFocus();
                        currentFocus = pinValue1;
                    }
                } catch (Exception e) {

                }
            }
        });

        pinValue2.addTextChangedListener(new TextWatcher() {
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (count != after) isRemoval = true;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable.toString().length() == 1) {
                        filledPositions.add(positionsToRequest.get(1));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue3.requestFocus();
                        currentFocus = pinValue3;
                    } else if (editable.toString().length() == 0 && isRemoval) {
                        // Removes the second recorded position by index and sends focus back to
                        // field 1.
                        filledPositions.remove(1);
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue1.requestFocus();
                        currentFocus = pinValue1;
                    }
                } catch (Exception e) {

                }
            }
        });

        // Delete on an already empty field 2 produces no text change, so this listener moves focus
        // back to field 1 instead; filledPositions is resent unchanged.
        pinValue2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                String text = ((TextView) view).getText().toString();
                if ((text.length() == 0) && keyCode == KeyEvent.KEYCODE_DEL) {
                    try {
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue1.requestFocus();
                        currentFocus = pinValue1;
                    } catch (Exception e) {
                    }
                    // Returning true consumes the delete key; other keys return false so normal
                    // typing still reaches the field.
                    return true;
                }
                return false;
            }
        });

        pinValue3.addTextChangedListener(new TextWatcher() {
            boolean isRemoval = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (count != after) isRemoval = true;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable.toString().length() == 1) {
                        filledPositions.add(positionsToRequest.get(2));
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        // After the last digit the soft keyboard is hidden rather than moving
                        // focus; if the activity has no focused view the resulting exception is
                        // caught; currentFocus keeps pointing at field 3.
                        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } else if (editable.toString().length() == 0 && isRemoval) {
                        // Removes the third recorded position by index and sends focus to field 2
                        // without updating currentFocus.
                        filledPositions.remove(2);
                        gridViewAdapter.setFilledPositions(filledPositions);
                        gridViewAdapter.notifyDataSetChanged();
                        pinValue2.requestFocus();
                    }
                } catch (Exception e) {

                }
            }
        });

        // Delete on an empty field 3 moves focus to field 2 and consumes the key.
        pinValue3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                String text = ((TextView) view).getText().toString();
                if ((text.length() == 0) && keyCode == KeyEvent.KEYCODE_DEL) {
                    try {
                        pinValue2.requestFocus();
                    } catch (Exception e) {
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @SuppressWarnings("Convert2streamapi")
    public String[] getPinArray() {
        String[] pins = new String[3];
        int index = 0;

        int childCount = pinSequence.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View pinView = pinSequence.getChildAt(i);
            EditText pinValue = pinView.findViewById(R.id.pin_value_et);
            pins[index++] = pinValue.getText().toString();
        }

        return pins;
    }

    @SuppressWarnings("Convert2streamapi")
    public String getValidationString() {
        StringBuilder validationString = new StringBuilder();
        Boolean isAnyEmpty = false;
        int childCount = pinSequence.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View pinView = pinSequence.getChildAt(i);
            EditText pinValue = pinView.findViewById(R.id.pin_value_et);
            Editable text = pinValue.getText();
            // Each pass resets the normal background first, so a field corrected since the last
            // call loses its error look.
            pinValue.setBackgroundResource(R.drawable.selector_spinner);

            if (text == null || text.toString().isEmpty()) {
                pinValue.setBackgroundResource(R.drawable.edittext_background_error_shape);
                isAnyEmpty = true;
            }
            // The loop keeps going after an empty field so that every empty field gets the error
            // background before "" is returned.
            if (i == childCount - 1) {
                validationString.append(text);
            } else {
                validationString.append(text).append("-");
            }
        }

        if (isAnyEmpty) {
            return "";
        }
        return validationString.toString();
    }

    /**
     * Call only after formatValidationFields, since pinValue1 is assigned there.
     */
    public void requestFocus() {
        View toFocus = currentFocus == null ? pinValue1 : currentFocus;
        toFocus.requestFocus();
    }

    @SuppressWarnings("Convert2streamapi")
    public void updateSequence(String[] matrixPin) {
        // A null array becomes three nulls, which clears each field.
        if (matrixPin == null) matrixPin = new String[3];

        int index = 0;
        int childCount = pinSequence.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View pinView = pinSequence.getChildAt(i);
            EditText pinValue = pinView.findViewById(R.id.pin_value_et);
            pinValue.setText(matrixPin[index++]);
        }
    }
}

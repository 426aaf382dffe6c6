/*
 * Robolectric tests of the custom text fields. They cover grouped amount entry under a
 * DecimalFormat, building an EbkEditText in code with no attributes, and validation through
 * GenericValidator and ComparisonRule for both text and whole-number fields. A final test checks
 * that CeleroAmountEditText blocks extra decimals. Each field is attached as the activity's
 * content view before text is typed into its inner floating_label_edit_text.
 */
package android.obledor.com.uicomponents.editTextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import app.ids.ResourceIds;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import rules.ComparisonRule;
import validation.GenericValidator;
import validation.ValidationRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EbkEditTextViewTest {

    /**
     * Rebuilt in setUp for every test.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A device always has a default keyboard; the amount field reads it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
    }

    /**
     * Builds a field with an empty attribute set and attaches it, so its inner views exist for
     * findViewById.
     */
    private EbkEditTextView newField() {
        EbkEditTextView field = new EbkEditTextView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(field);
        return field;
    }

    @Test
    public void amountFieldGroupsDigitsAndLimitsDecimalsAsTheUserTypes() {
        EbkEditTextView field = newField();
        field.setInputType(EbkEditText.InputType.amount);
        // These symbols use '.' for grouping and ',' for decimals.
        field.setDecimalFormat(new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.GERMANY)));
        EditText input = field.findViewById(ResourceIds.floating_label_edit_text);

        // The visible text is regrouped as typed, keeping only the one decimal entered, while
        // getText pads to the two decimals of "#,##0.00".
        input.setText("1234,5");
        assertEquals("1.234,5", input.getText().toString());
        assertEquals("1.234,50", field.getText());

        // A third decimal digit is dropped again.
        input.setText("1.234,567");
        assertEquals("1.234,56", input.getText().toString());
    }

    @Test
    public void fieldBuiltInCodeWithoutAttributesTakesText() {
        // A null AttributeSet is the path taken when a view is created in code without XML.
        EbkEditText field = new EbkEditText(activity, null);
        activity.setContentView(field);
        EditText input = field.findViewById(ResourceIds.floating_label_edit_text);

        input.setText("Savings");
        assertEquals("Savings", input.getText().toString());
        // The box keeps the height of its layout instead of a zero one.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, field.findViewById(ResourceIds.editTextViewBox).getLayoutParams().height);
    }

    @Test
    public void requiredFieldShowsTheRuleMessageUntilTextIsEntered() {
        EbkEditTextView field = newField();
        ArrayList<ValidationRule> rules = new ArrayList<>();
        // With empty text this rule fails and its message goes to the error label; after "Savings"
        // is entered it passes.
        rules.add(new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, "Required"));
        field.setGenericValidator(new GenericValidator(rules));
        TextView error = field.findViewById(ResourceIds.custom_edit_text_label_error);

        assertFalse(field.validateText());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Required", error.getText().toString());

        field.setText("Savings");
        assertTrue(field.validateText());
    }

    @Test
    public void numericFieldValidatesTheNumberNotTheTextLength() {
        EbkEditTextView field = newField();
        // wholeNumber switches the rule from the text to its numeric value.
        field.setInputType(EbkEditText.InputType.wholeNumber);
        ArrayList<ValidationRule> rules = new ArrayList<>();
        rules.add(new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0.0, "More than zero"));
        field.setGenericValidator(new GenericValidator(rules));

        // "0" is one character long, yet 0 is not greater than 0.0, so validation fails; "3"
        // passes.
        field.setText("0");
        assertFalse(field.validateText());
        field.setText("3");
        assertTrue(field.validateText());
    }

    @Test
    public void celeroAmountFieldRefusesADigitBeyondTheCurrencyDecimals() {
        // The field is built with an empty attribute set and uses '.' as its decimal separator,
        // unlike the German format above.
        CeleroAmountEditText field = new CeleroAmountEditText(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(field);
        EditText input = field.findViewById(ResourceIds.floating_label_edit_text);

        input.setText("12.34");
        // "12.34" already has two decimals, so the appended "5" is refused and the text stays the
        // same.
        input.append("5");
        assertEquals("12.34", input.getText().toString());
    }
}

/*
 * A Serializable model that carries the settings for one generic filter screen. Each constructor
 * fills only the fields its kind of filter uses, such as a value range with labels, a single or
 * multi selection list, a picker with adapter items or a date, a payee list with bill input, a
 * category label or a color. Most fields are package-private, so code in this package reads them
 * directly rather than through getters. Every constructor starts the id and picker adapter lists
 * as empty lists, and some then replace them with the caller's lists.
 */
package ca.com.melvono.celero.controller;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;

import ca.com.melvono.celero.objects.payments.Payees.PayeeObject;
import ca.com.melvono.celero.pvt.payments.bills.PayBillsInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

//Class used as a model to fill and build the Generic Filters
public class GenericFilterObject implements Serializable {

    /**
     * Tells which kind of filter this object describes; every constructor sets it, so it is the
     * one field that is always filled in.
     */
    public int inputType;
    String pickerDialogToolbarTitle;
    /**
     * No constructor sets this, so it stays null unless something assigns the public field
     * directly.
     */
    public String category = null;

    /**
     * Set only by the multi-selection constructor, and only when both the array and the names list
     * are non-null; otherwise it stays null.
     */
    Integer[] selectedItemsIndexArray;
    Date minDate;
    EbkPickerView.PickerType pickerType;
    /**
     * Start and end values default to empty strings, but the constructors that take them store the
     * caller's values as given, so they may be null.
     */
    String startValue = "";
    String endValue = "";
    String pickerLabel = "";
    public String filterDescription;
    Date date;

    /**
     * Starts empty; only the two list constructors replace it, with the caller's list kept by
     * reference, not copied.
     */
    List<String> itemsNameList = new ArrayList<>();
    List<String> itemsIdList;
    ArrayList<SelectionItem> pickerAdapterItemsNameList;
    ArrayList<SelectionItem> pickerAdapterItemsIdList;
    /**
     * Null means no single item is preselected; the int overload always sets it by autoboxing.
     */
    Integer selectedItemIndex = null;
    private PayBillsInput mPayBillsInput;

    String titleText;
    String firstOptionLabel;
    String secondOptionLabel;

    /**
     * Stays 0 unless the color constructor sets it.
     */
    public int color;
    List<PayeeObject> mPayeesList;

    /**
     * Range constructor with a minimum date; compared with the six-argument overload, only minDate
     * is added.
     */
    public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startValue, String endValue, Date minDate) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.firstOptionLabel = firstOptionLabel;
        this.secondOptionLabel = secondOptionLabel;
        this.startValue = startValue;
        this.endValue = endValue;
        this.minDate = minDate;
    }

    /**
     * One-option form: secondOptionLabel and minDate stay null and endValue is reset to empty.
     */
    public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String startValue) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.firstOptionLabel = firstOptionLabel;
        this.startValue = startValue;
    }

    public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, String startValue, String endValue) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.firstOptionLabel = firstOptionLabel;
        this.secondOptionLabel = secondOptionLabel;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    /**
     * Two-option form with a preselected index; start and end values are reset to empty.
     */
    public GenericFilterObject(int inputType, String titleText, String firstOptionLabel, String secondOptionLabel, int selectedItemIndex) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.firstOptionLabel = firstOptionLabel;
        this.secondOptionLabel = secondOptionLabel;
        this.selectedItemIndex = selectedItemIndex;
    }

    /**
     * Single-selection list. The empty list made on the first line is replaced by the caller's
     * itemsIdList, so it becomes null if null is passed.
     */
    public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer selectedItemIndex) {
        this.itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.itemsNameList = itemsNameList;
        this.itemsIdList = itemsIdList;
        this.selectedItemIndex = selectedItemIndex;
    }

    /**
     * Multi-selection list; the same id-list replacement applies as in the single-selection form.
     */
    public GenericFilterObject(int inputType, String titleText, List<String> itemsNameList, List<String> itemsIdList, Integer[] selectedItemsIndexArray) {
        this.itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.itemsNameList = itemsNameList;
        this.itemsIdList = itemsIdList;

        // If itemsNameList is null, a given selection array is dropped and selectedItemsIndexArray
        // stays null.
        if (selectedItemsIndexArray != null && itemsNameList != null)
            this.selectedItemsIndexArray = selectedItemsIndexArray;
    }

    /**
     * Picker form; the caller's adapter lists replace the empty ones, and selectedItemIndex stays
     * null.
     */
    public GenericFilterObject(String titleText, String startValue, EbkPickerView.PickerType pickerType, int inputType, String pickerLabel, ArrayList<SelectionItem> pickerAdapterItemsNameList, ArrayList<SelectionItem> pickerAdapterItemsIdList) {

        itemsIdList = new ArrayList<>();
        this.pickerAdapterItemsNameList = new ArrayList<>();
        this.pickerAdapterItemsIdList = new ArrayList<>();
        endValue = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.startValue = startValue;
        this.pickerType = pickerType;
        this.pickerLabel = pickerLabel;
        this.pickerAdapterItemsNameList = pickerAdapterItemsNameList;
        this.pickerAdapterItemsIdList = pickerAdapterItemsIdList;
    }

    /**
     * Date-picker form; the adapter lists stay empty and the chosen date is stored in date.
     */
    public GenericFilterObject(String titleText, String startValue, EbkPickerView.PickerType pickerType, int inputType, String pickerLabel, Date date) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        endValue = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.startValue = startValue;
        this.pickerType = pickerType;
        this.pickerLabel = pickerLabel;
        this.date = date;
    }

    /**
     * Payee form; the list and the bill input are kept by reference.
     */
    public GenericFilterObject(int inputType, String titleText, List<PayeeObject> mPayeesList, PayBillsInput mPayBillsInput) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.mPayeesList = mPayeesList;
        this.mPayBillsInput = mPayBillsInput;
    }

    /**
     * The category text is stored in firstOptionLabel, not in the category field, which stays
     * null.
     */
    public GenericFilterObject(int inputType, String titleText, String categoryType) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.titleText = titleText;
        this.firstOptionLabel = categoryType;
    }

    /**
     * Color-only form; all the labels apart from the title stay null.
     */
    public GenericFilterObject(int inputType, int color, String titleText) {
        itemsIdList = new ArrayList<>();
        pickerAdapterItemsNameList = new ArrayList<>();
        pickerAdapterItemsIdList = new ArrayList<>();
        startValue = "";
        endValue = "";
        pickerLabel = "";

        this.inputType = inputType;
        this.color = color;
        this.titleText = titleText;
    }

    public PayBillsInput getmPayBillsInput() {
        return mPayBillsInput;
    }

    public void setmPayBillsInput(PayBillsInput mPayBillsInput) {
        this.mPayBillsInput = mPayBillsInput;
    }
}

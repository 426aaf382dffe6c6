/*
 * Adds a new product balance widget or edits or deletes an existing one. When the arguments carry
 * a PreLoginWidgets under WIDGET_OBJECT, the screen runs in edit mode: fields are prefilled, Save
 * and Delete are shown, and originalWidget is changed in place. Otherwise it runs in add mode and
 * collects values into a fresh changedWidget. Products load asynchronously through
 * productsPresenter, and onGetProductsSuccess fills and preselects the account picker, so
 * selectedProduct can be null until then. Saves, inserts and deletes go through
 * manageWidgetsPresenter, and their success callbacks return to the parent pager and force the
 * product widgets to refresh.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import android.content.Context;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.obledor.com.uicomponents.utils.AmountParser;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroAmountEditText;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.interfaces.ManageWidgetInterface;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.widgetModule.WidgetProvider;

import com.obledor.android.core.features.presenters.products.ProductsPresenter;
import com.obledor.android.core.features.presenters.widgets.ManageWidgetsPresenter;
import com.obledor.android.core.features.views.products.ProductsView;
import com.obledor.android.core.features.views.widgets.ManageWidgetsView;
import com.obledor.android.core.model.input.products.ProductsInput;
import com.obledor.android.core.model.input.widgets.InsertModifyDeleteSingleWidgetInput;
import com.obledor.android.core.model.input.widgets.ModifyDeleteWidgetsInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.products.CustomerProduct;
import com.obledor.android.core.model.network.objects.widgets.InputPreLoginWidgets;
import com.obledor.android.core.model.network.objects.widgets.PreLoginWidgets;
import com.obledor.android.core.model.network.response.customerProducts.ResponseCustomerProducts;
import com.obledor.android.core.model.network.response.widgets.ResponsePreLoginWidgets;

import validation.GenericValidator;
import validation.ValidationRule;
import rules.ComparisonRule;

import ca.com.melvono.celero.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import moxy.presenter.InjectPresenter;

public class ManageProductWidgetFragment extends NewBaseFragment implements ManageWidgetsView, ProductsView
{
    /**
     * Passed as the tag on every request input this fragment builds.
     */
    private static final Integer COMPONENT_TAG = ManageProductWidgetFragment.class.hashCode();
    public static final String WIDGET_OBJECT = "WIDGET_OBJECT";

    /**
     * These match positions in the visibility picker, in the order of R.array.widgets_visibility.
     */
    private static final int VISIBILITY_BOTH = 0;
    private static final int VISIBILITY_PRE_LOGIN = 1;
    private static final int VISIBILITY_SYSTEM = 2;

    /**
     * These are positions in the type picker. Only TYPE_PERCENTAGE shows the percentage amount
     * field.
     */
    private static final int TYPE_BALANCE = 0;
    private static final int TYPE_PERCENTAGE = 1;

    private static final int WIDGET_NAME_MAX_LENGTH = 40;

    private ManageWidgetInterface manageWidgetInterface;
    /**
     * The parent pager fragment, set in onCreate. It stays null when there is no parent fragment.
     */
    WidgetsSettingsManagerFragment managerFragment;

    private SuperRelativeLayout rootView;
    /**
     * Non-null only in edit mode. validateFields and modifyWidget write the user's edits straight
     * into this object.
     */
    private PreLoginWidgets originalWidget;
    /**
     * Created only in add mode, so validateFields uses a null value here to tell the two modes
     * apart.
     */
    private InputPreLoginWidgets changedWidget;
    /**
     * Kept in step with the account picker, both by its label listener and by
     * formatProductSpinner.
     */
    private CustomerProduct selectedProduct;

    private CeleroPickerView productChooserPicker;
    private CeleroPickerView widgetTypesPicker;
    private ArrayList<SelectionItem> widgetTypesList;
    private CeleroPickerView widgetVisibilityPicker;
    private ArrayList<SelectionItem> widgetVisibilityList;

    private CeleroEditText nameCetv;
    private CeleroAmountEditText percentageValueCetv;

    private EbkButton widgetDeleteButton;
    private EbkButton widgetSaveButton;
    private View widgetAddButton;

    /**
     * Index-aligned with the account picker items, so a selected position indexes directly into
     * this list.
     */
    private List<CustomerProduct> customerProductList;

    @InjectPresenter
    ManageWidgetsPresenter manageWidgetsPresenter;

    @InjectPresenter
    ProductsPresenter productsPresenter;

    /**
     * The widget travels in the argument bundle as a Serializable, while the interface is assigned
     * straight to a field rather than put in the bundle.
     */
    public static ManageProductWidgetFragment newInstance(PreLoginWidgets originalWidget, ManageWidgetInterface manageWidgetInterface)
    {
        Bundle args = new Bundle();
        args.putSerializable(WIDGET_OBJECT, originalWidget);

        ManageProductWidgetFragment fragment = new ManageProductWidgetFragment();
        fragment.manageWidgetInterface = manageWidgetInterface;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The cast requires the parent to be a WidgetsSettingsManagerFragment, or to be absent,
        // which gives null.
        managerFragment = ((WidgetsSettingsManagerFragment) getParentFragment());

        if(managerFragment != null)
        {
            Bundle oldArgs = managerFragment.getArguments();
            // When a parent exists, its arguments replace the ones from newInstance, so
            // WIDGET_OBJECT is later read from the parent's bundle. If the parent has none, an
            // empty bundle is set and the screen opens in add mode.
            setArguments(oldArgs == null ? new Bundle() : oldArgs);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.widget_manage_fragment, container, false);
        Log.d("MANAGEWIDGETS","ENTROU !!!!");
        View rl = rootView.findViewById(R.id.widget_manage_rl);
        // Tapping the background dismisses the soft keyboard.
        rl.setOnClickListener(view -> hideKeyboard());

        widgetAddButton = rootView.findViewById(R.id.widgets_settings_add_button);
        widgetDeleteButton = rootView.findViewById(R.id.widgets_settings_delete_button);
        widgetSaveButton = rootView.findViewById(R.id.widgets_settings_save_button);

        nameCetv = rootView.findViewById(R.id.widget_manage_name_cetv);
        ComparisonRule nameValidationRule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
        ArrayList<ValidationRule> nameValidationRules = new ArrayList<>();
        nameValidationRules.add(nameValidationRule);
        // validateFields checks this validator through nameCetv.validateText().
        nameCetv.setGenericValidator(new GenericValidator(nameValidationRules));
        // Caps the name at WIDGET_NAME_MAX_LENGTH, which is 40 characters.
        nameCetv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(WIDGET_NAME_MAX_LENGTH)});

        percentageValueCetv = rootView.findViewById(R.id.widget_manage_percentage_value_cetv);
        productChooserPicker = rootView.findViewById(R.id.account_chooser);
        productChooserPicker.setBoxBackground(ContextCompat.getColor(getContext(), R.color.transparent));
        // Re-reads the picker on every label change, so selectedProduct follows the user's choice.
        productChooserPicker.setPickerLabelChangeListener(() -> selectedProduct = getSelectedProduct());

        widgetVisibilityPicker = rootView.findViewById(R.id.manage_visibility);
        widgetVisibilityPicker.setBoxBackground(ContextCompat.getColor(getContext(), R.color.transparent));
        // Each string becomes one item, and the array order fixes the VISIBILITY_* positions.
        String widgetsVisibilityArray[] = getResources().getStringArray(R.array.widgets_visibility);
        widgetVisibilityList = new ArrayList<>();
        for (String visibilityString : widgetsVisibilityArray)
        {
            SelectionItem item = new SelectionItem(visibilityString);
            widgetVisibilityList.add(item);
        }
        widgetVisibilityPicker.setListItems(widgetVisibilityList);

        widgetTypesPicker = rootView.findViewById(R.id.manage_type);
        String widgetsTypesArray[] = getResources().getStringArray(R.array.widget_manage_types);
        widgetTypesList = new ArrayList<>();
        for (String visibilityString : widgetsTypesArray)
        {
            SelectionItem item = new SelectionItem(visibilityString);
            widgetTypesList.add(item);
        }
        widgetTypesPicker.setListItems(widgetTypesList);
        widgetTypesPicker.setBoxBackground(ContextCompat.getColor(getContext(), R.color.transparent));
        widgetTypesPicker.refreshUI();
        // Shows the percentage amount field only while the first selected type is TYPE_PERCENTAGE.
        // With no selection, the field keeps its current visibility.
        widgetTypesPicker.setPickerLabelChangeListener(() ->
        {
            if (!widgetTypesPicker.getSelectedPositions().isEmpty())
            {
                if (widgetTypesPicker.getSelectedPositions().get(0) == TYPE_PERCENTAGE)
                {
                    percentageValueCetv.setVisibility(View.VISIBLE);
                }
                else
                {
                    percentageValueCetv.setVisibility(View.GONE);
                }
            }
        });

        // A null result here selects add mode below.
        originalWidget = (PreLoginWidgets) getArguments().getSerializable(WIDGET_OBJECT);

        if (originalWidget != null)
        {
            nameCetv.setText(originalWidget.getName());

            // Puts the type picker, and any stored percentage value, in line with the widget being
            // edited.
            selectTypeOptionPicker();

            //selecciona el tipo de acuerdo con el widget original

            widgetSaveButton.setVisibility(View.VISIBLE);
            widgetDeleteButton.setVisibility(View.VISIBLE);
            widgetAddButton.setVisibility(View.GONE);
            widgetDeleteButton.setOnClickListener(view ->
            {
                clearFocus();
                deleteWidget();
            });
            widgetSaveButton.setOnClickListener(view ->
            {
                // Blocks the save while the percentage field is visible and its amount does not
                // validate.
                if(checkValidAmount())
                {
                    clearFocus();
                    modifyWidget();
                }

            });
        }
        else
        {
            // New widgets default to the balance type, which keeps the percentage field hidden.
            widgetTypesPicker.selectOption(TYPE_BALANCE);
            widgetTypesPicker.refreshUI();
            widgetSaveButton.setVisibility(View.GONE);
            widgetDeleteButton.setVisibility(View.GONE);
            widgetAddButton.setVisibility(View.VISIBLE);
            widgetAddButton.setOnClickListener(view ->
            {
                clearFocus();
                // validateFields also copies the name and the percentage flag into changedWidget,
                // so it has to run before insertWidget.
                if(validateFields())
                {
                    insertWidget();
                }
                else
                {
                    showDialogTopErrorMessage(getResources().getString(R.string.widgets_add_top_error_message), null);
                }
            });
            // Created before any click can occur, so the add listener above always finds it
            // non-null.
            changedWidget = new InputPreLoginWidgets();
        }

        // Runs after the mode branch because its defaults depend on whether originalWidget is set.
        selectVisibilityOptionPicker();

        // Only starts the request. The account picker is filled later, in onGetProductsSuccess.
        getCurrentAccountsCreditCards();

        return rootView;
    }

    /**
     * Returns true when the percentage field is hidden. Otherwise the result depends on whether
     * the amount validates.
     */
    private boolean checkValidAmount() {
        return percentageValueCetv.getVisibility() != View.VISIBLE || MobileViewUtils.validateAmountEditText(percentageValueCetv);
    }

    private void clearFocus()
    {

        // This only hides the soft keyboard for the focused view, and it needs the fragment to be
        // attached to an activity.
        View viewListener = getActivity().getCurrentFocus();
        if (viewListener != null)
        {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(viewListener.getWindowToken(), 0);
        }
    }

    private void formatProductSpinner()
    {
        ArrayList<SelectionItem> accounts = new ArrayList<>();

        for (CustomerProduct account : customerProductList)
        {
            // Labels are built as "name - number", in the same order as customerProductList.
            SelectionItem item = new SelectionItem(account.getName() + " - " + account.getNumber());
            accounts.add(item);
        }

        productChooserPicker.setListItems(accounts);
        productChooserPicker.refreshUI();

        //para que en caso que sea modificar el widget se seleccione la cuenta elegida
        if(originalWidget != null)
        {
            // Edit mode marks every product whose display number equals the widget's account
            // number. It re-sets the list after each match so the picker shows the check.
            for (int i = 0; i <customerProductList.size() ; i++)
            {
                if (customerProductList.get(i).getDisplayNumber().equals(originalWidget.getWidgetAccount().getAccountNumber()))
                {
                    accounts.get(i).isChecked = true;
                    productChooserPicker.setListItems(accounts);
                    productChooserPicker.refreshUI();
                }
            }
        }

        // Read right after the preselection, so a save without touching the picker still has the
        // widget's own account.
        selectedProduct =  getSelectedProduct();
    }

    private void getCurrentAccountsCreditCards()
    {
        ArrayList<Integer> productTypes = new ArrayList<>();
        productTypes.add(18);
        productTypes.add(1);
        ArrayList<Integer> statuses = new ArrayList<>();
        statuses.add(1);
        // Asks for products restricted by fixed type and status codes. The result arrives in
        // onGetProductsSuccess or onGetProductsFailed.
        ProductsInput input = new ProductsInput(COMPONENT_TAG, null, productTypes, statuses, true, 0);

        productsPresenter.getProducts(input);
    }

    private CustomerProduct getSelectedProduct()
    {
        // Returns null when nothing is selected. Otherwise customerProductList must already be
        // loaded for the index to resolve.
        if(productChooserPicker.getSelectedPositions().isEmpty())
        {
            return null;
        }
        return customerProductList.get(productChooserPicker.getSelectedPositions().get(0));
    }

    private void goBack()
    {
        // Does nothing when the screen has no parent pager.
        if(managerFragment != null)
        {
            managerFragment.goToFirstPage();
        }
    }

    private void deleteWidget()
    {
        CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
        dialogBuilder.setMessage(getResources().getString(R.string.dialog_account_balance_widget_confirm_delete));
        dialogBuilder.setPositiveButtonText(getResources().getString(R.string.general_delete));
        dialogBuilder.setNegativeButtonText(getResources().getString(R.string.general_no));
        // The delete request is sent only when the user confirms. It holds a one-item list built
        // from originalWidget.
        dialogBuilder.setPositiveListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                List<InputPreLoginWidgets> widgetList = new ArrayList<>();
                InputPreLoginWidgets widget = new InputPreLoginWidgets(originalWidget);
                widgetList.add(widget);
                ModifyDeleteWidgetsInput input = new ModifyDeleteWidgetsInput(COMPONENT_TAG, null, widgetList);

                manageWidgetsPresenter.deleteWidgets(input);
            }
        });
        dialogBuilder.build().show(getFragmentManager(), "ACUCustomDialog");
    }

    private void modifyWidget()
    {
        // validateFields has already written the name and the percentage flag into originalWidget
        // before this branch runs.
        if(!validateFields())
        {
            showDialogTopErrorMessage(getResources().getString(R.string.settings_private_widget_error_popup), null);
        }
        else
        {
            originalWidget.setName(nameCetv.getText());
            originalWidget.setVisibleInSystemWidget(true);
            // Needs a product to be selected, because selectedProduct is dereferenced here.
            originalWidget.setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
            originalWidget.getWidgetAccount().setAccountNumber(selectedProduct.getDisplayNumber());

            // Position 0 sets both flags, position 1 means pre-login only, and any other position
            // means system widget only. For example, picking position 2 gives preLogin false and
            // system true. With no selection, the widget falls back to the system widget only.
            if (!widgetVisibilityPicker.getSelectedPositions().isEmpty())
            {
                if (widgetVisibilityPicker.getSelectedPositions().get(0) == VISIBILITY_BOTH)
                {
                    originalWidget.setVisibleInPreLogin(true);
                    originalWidget.setVisibleInSystemWidget(true);
                }
                else if(widgetVisibilityPicker.getSelectedPositions().get(0) == VISIBILITY_PRE_LOGIN)
                {
                    originalWidget.setVisibleInPreLogin(true);
                    originalWidget.setVisibleInSystemWidget(false);
                }
                else
                {
                    originalWidget.setVisibleInPreLogin(false);
                    originalWidget.setVisibleInSystemWidget(true);
                }
            }
            else
            {
                originalWidget.setVisibleInPreLogin(false);
                originalWidget.setVisibleInSystemWidget(true);
            }


            if (!widgetTypesPicker.getSelectedPositions().isEmpty() && widgetTypesPicker.getSelectedPositions().get(0) == TYPE_PERCENTAGE)
            {
                originalWidget.getWidgetAccount().setPercentage(true);
                // Parses the typed text with the field's own decimal format.
                originalWidget.getWidgetAccount().setValueForPercentage(AmountParser.parseNumber(percentageValueCetv.getText(), percentageValueCetv.getDecimalFormat()));
            }
            else
            {
                originalWidget.getWidgetAccount().setPercentage(false);
            }

            // The request carries every widget in the settings list, each converted to an input,
            // and not just the one being edited.
            List<PreLoginWidgets> originalWidgets = WidgetsSettingsFragment.productsAdapter.getItems();
            List<InputPreLoginWidgets> widgets = new ArrayList<>();

            for (PreLoginWidgets widget : originalWidgets)
            {
                InputPreLoginWidgets inputPreLoginWidgets = new InputPreLoginWidgets(widget);
                widgets.add(inputPreLoginWidgets);
            }

            for (int i = 0; i < widgets.size(); i++)
            {
                // The entry whose id matches the edited widget is swapped for the updated copy.
                // originalWidget.getId() must be non-null because equals is called on it.
                if (originalWidget.getId().equals(widgets.get(i).getId()))
                {
                    widgets.set(i, new InputPreLoginWidgets(originalWidget));
                }
            }

            ModifyDeleteWidgetsInput input = new ModifyDeleteWidgetsInput(COMPONENT_TAG, null, widgets);
            manageWidgetsPresenter.modifyWidgets(input);
        }
    }

    private void insertWidget()
    {
        // Needs a loaded and selected product, because selectedProduct is dereferenced here.
        changedWidget.setType(manageWidgetsPresenter.getProductType(selectedProduct.getType()));
        changedWidget.setAccountNumber(selectedProduct.getDisplayNumber());
        setWidgetVisibility();
        // The percentage value is set only when the amount field validates, and it is converted as
        // a CAD amount string.
        if(MobileViewUtils.validateAmountEditText(percentageValueCetv))
        {
            changedWidget.setValueForPercentage(MobileCurrencyUtils.convertAmountStringToAmountDouble(percentageValueCetv.getText(), "CAD"));
        }
        // Inserts a single widget, unlike the modify path, which sends the whole list.
        InsertModifyDeleteSingleWidgetInput input = new InsertModifyDeleteSingleWidgetInput(COMPONENT_TAG, null, changedWidget);
        manageWidgetsPresenter.insertWidgets(input);
    }

    private void setWidgetVisibility()
    {
        // Both flags default to true, so an empty visibility selection makes the new widget
        // visible both before login and in the system widget.
        boolean systemVisibility = true;
        boolean preLoginVisibility = true;

        if(!CollectionUtils.isEmpty(widgetVisibilityPicker.getSelectedPositions()))
        {
            if (widgetVisibilityPicker.getSelectedPositions().get(0) == VISIBILITY_SYSTEM)
            {
                systemVisibility = true;
                preLoginVisibility = false;
            }
            else if (widgetVisibilityPicker.getSelectedPositions().get(0) == VISIBILITY_PRE_LOGIN)
            {
                systemVisibility = false;
                preLoginVisibility = true;
            }
            else
            {
                systemVisibility = true;
                preLoginVisibility = true;
            }
        }
        changedWidget.setVisibleInPreLogin(preLoginVisibility);
        changedWidget.setVisibleInSystemWidget(systemVisibility);
    }

    private void selectVisibilityOptionPicker()
    {
        int id = 0;
        boolean preLoginEnabled = true;
        boolean systemWidgetEnabled = true;
        if (originalWidget != null)
        {
            // A null flag counts as false. Add mode keeps both true, which maps to position 0.
            preLoginEnabled = originalWidget.getVisibleInPreLogin() != null && originalWidget.getVisibleInPreLogin();
            systemWidgetEnabled = originalWidget.getVisibleInSystemWidget() != null && originalWidget.getVisibleInSystemWidget();
        }

        // This is the reverse of the position mapping. Pre-login only gives 1, system only gives
        // 2, and both true or both false give 0. For example, preLogin true with system null gives
        // 1.
        if (preLoginEnabled && !systemWidgetEnabled)
        {
            id = 1;
        }
        else if (!preLoginEnabled && systemWidgetEnabled)
        {
            id = 2;
        }

        widgetVisibilityPicker.selectOption(id);
        widgetVisibilityPicker.refreshUI();
    }

    private void selectTypeOptionPicker()
    {
        int id = 0;

        // Called only in edit mode. For a percentage widget it selects TYPE_PERCENTAGE and shows
        // the stored value in the field's decimal format.
        if (originalWidget.getWidgetAccount().getPercentage())
        {
            id = 1;
            percentageValueCetv.setText(percentageValueCetv.getDecimalFormat().format(originalWidget.getWidgetAccount().getValueForPercentage()));
        }

        widgetTypesPicker.selectOption(id);
        widgetTypesPicker.refreshUI();
    }

    private boolean validateFields()
    {
        // Clears earlier errors so only this run's failures are shown.
        nameCetv.hideErrorMessage();
        percentageValueCetv.hideErrorMessage();

        boolean validFields = true;

        if(nameCetv.validateText())
        {
            // A null changedWidget means edit mode, so the name goes into originalWidget instead.
            if(changedWidget == null)
            {
                originalWidget.setName(nameCetv.getText());
            }
            else
            {
                changedWidget.setName(nameCetv.getText());
            }
        }
        else
        {
            nameCetv.showErrorMessage();
            validFields = false;
        }

        // An empty or invalid account choice makes the result false.
        if(!MobileViewUtils.validatePicker(productChooserPicker))
        {
            validFields = false;
        }

        if(widgetTypesPicker.getSelectedPositions().isEmpty())
        {
            if(changedWidget != null)
            {
                changedWidget.setPercentage(false);
            }
            else
            {
                originalWidget.getWidgetAccount().setPercentage(false);
            }
            widgetTypesPicker.showError();
        }
        else
        {
            if(widgetTypesPicker.getSelectedPositions().get(0) == TYPE_PERCENTAGE)
            {
                if(changedWidget != null)
                {
                    changedWidget.setPercentage(true);
                }
                else
                {
                    originalWidget.getWidgetAccount().setPercentage(true);
                }

                // The amount validation runs before the && check, so its error still shows even
                // when an earlier field has already failed.
                validFields = MobileViewUtils.validateAmountEditText(percentageValueCetv) && validFields;
            }
            else
            {
                if(changedWidget != null)
                {
                    changedWidget.setPercentage(false);
                }
                else
                {
                    originalWidget.getWidgetAccount().setPercentage(false);
                }
            }
        }
        return validFields;
    }

    @Override
    public void onGetProductsSuccess(ResponseCustomerProducts customerProductsResponse)
    {
        // A null or empty response leaves the picker empty and selectedProduct unchanged.
        if(customerProductsResponse != null && customerProductsResponse.getResult() != null)
        {
            customerProductList = customerProductsResponse.getResult().getListCustomerProducts();
            if(customerProductList != null && !customerProductList.isEmpty())
            {
                formatProductSpinner();
            }
        }
    }

    @Override
    public void onGetProductsFailed(String errorMessage, ErrorObj error)
    {
        showDialogTopErrorMessage(errorMessage, error);
    }

    @Override
    public void onInsertWidgetSuccess(ResponsePreLoginWidgets responsePreLoginWidgets)
    {
        // Unlike goBack, this calls the parent directly, so a parent pager must be present.
        managerFragment.goToFirstPage();
        // Refreshes the product widgets so the new widget appears.
        WidgetProvider.getInstance().forceProductWidgetsUpdate();
    }

    @Override
    public void onInsertWidgetFailed(String errorMessage, ErrorObj error)
    {
        showDialogTopErrorMessage(errorMessage, error);
    }

    @Override
    public void onModifyWidgetSuccess(ResponsePreLoginWidgets responseModifyWidgets)
    {
        goBack();
        WidgetProvider.getInstance().forceProductWidgetsUpdate();
    }

    @Override
    public void onDeleteWidgetSuccess(ResponsePreLoginWidgets responseDeleteWidgets)
    {
        goBack();
        WidgetProvider.getInstance().forceProductWidgetsUpdate();
    }

    @Override
    public void onModifyWidgetFailed(String message, ErrorObj error)
    {
        showDialogTopErrorMessage(message, error);
    }

    @Override
    public void onDeleteWidgetFailed(String message, ErrorObj error)
    {
        showDialogTopErrorMessage(message, error);

    }

    /**
     * These ManageWidgetsView callbacks are left empty because this screen does not act on their
     * results.
     */
    @Override
    public void onGetWidgetsFailed(String message, ErrorObj error)
    {

    }

    @Override
    public void areFavouritesWidgetsEnabled(boolean enabled)
    {

    }

    @Override
    public void areProductsWidgetsEnabled(boolean enabled)
    {

    }

    @Override
    public void onStoredProductsIdWidgetsInDatabaseResult(Boolean enabled)
    {

    }

    @Override
    public void setWidgetsEnabledResult(boolean success)
    {

    }

    @Override
    public void onStoredWidgetsInDatabaseResult(Boolean enabled)
    {

    }

    @Override
    public void showLoading()
    {
        // The root layout shows and hides its own loading overlay for presenter requests.
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading()
    {
        rootView.hideLoadingView();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The toolbar back icon moves the parent pager to its previous page, so managerFragment
        // must be non-null here.
        setCustomNavigationIconClickListener(view -> {
            managerFragment.previousPage();
        });

        // The title follows the mode: an add title when there is no original widget, and an edit
        // title otherwise.
        managerFragment.setCustomTitle(getResources().getString(originalWidget == null ? R.string.settings_private_widget_add_accounts : R.string.settings_private_widget_pre_login_edit));
    }
}

/*
 * Shows a financial position for one currency at a time: a ring chart of assets against
 * liabilities, three formatted totals, and two collapsible child chart fragments that break down
 * assets and liabilities. onCreate asks the injected presenter for the position, and the presenter
 * answers through onGetIntegratedPositionSuccess or onGetIntegratedPositionFailed. On success, the
 * GLOBAL group is dropped, the remaining currencies fill the picker, and the first group is drawn
 * through updateCharts. Choosing another currency calls updateCharts again with that picker
 * position. The chart entries and colors are held in the two struct objects and rebuilt on every
 * setDataTotal call.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.newbase.utils.TextUtils;
import ca.com.melvono.celero.utils.CollectionUtils;
import ca.com.melvono.celero.utils.MobileCurrencyUtils;

import com.obledor.android.core.features.presenters.integratedPosition.IntegratedPositionPresenter;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionGroupObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionObject;
import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.obledor.android.core.features.views.integratedPosition.IntegratedPositionView;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.integratedPosition.IntegratedPositionCustomInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.integratedPosition.Value;
import com.obledor.android.core.model.output.integratedPosition.IntegratedPositionOutput;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

public class FinancialOverviewFragment extends NewBaseFragment implements IntegratedPositionView {

    private static final String TAG = FinancialOverviewFragment.class.getSimpleName();

    /**
     * Duration in milliseconds, used for both the X and the Y animation of the total chart.
     */
    private static final int ANIMATION_DURATION = 1500;

    /**
     * The hash of the class object, passed as the component tag in every request input. It is the
     * same for every instance of this fragment within one process.
     */
    private static final Integer COMPONENT_TAG = FinancialOverviewFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    /**
     * Holds the last successful response. Its currency groups are replaced by the non-GLOBAL list,
     * and updateCharts indexes into that list by picker position.
     */
    private IntegratedPositionObject integratedPositionObject;

    /**
     * Assigned by the generated presenter binder, which creates the presenter with its no-argument
     * constructor.
     */
    @InjectPresenter
    IntegratedPositionPresenter integratedPositionPresenter;

    private EbkPickerView dashboardIntegratedPositionCurrencyPicker;
    private FrameLayout assetsFL, liabilitiesFL;
    private PieChart chartTotal;

    /**
     * Holds the pie entries and dataset settings of the total chart. The entries list is replaced
     * on every setDataTotal call.
     */
    private FinancialOverviewChartStruct mChartStruct;
    private FinancialOverviewColorsStruct mColorsStruct;

    private ScrollView overviewScrollView;
    private ImageView assetsArrowIV;
    private ImageView liabilitiesArrowIV;

    /**
     * These stay null until the first updateCharts call creates them. onDestroyView sets them back
     * to null.
     */
    FinancialOverviewChartFragment assetsFinancialOverviewChartFragment;
    FinancialOverviewChartFragment liabilitiesFinancialOverviewChartFragment;
    /**
     * The currency value of the aggregate group. It is compared ignoring case and is kept out of
     * both the picker and the charts.
     */
    private static final String GLOBAL = "GLOBAL";
    /**
     * Rotation of an arrow while its section is expanded. DOWN_DEGREES_ROTATION is used while the
     * section is collapsed.
     */
    private static final int ORIGINAL_DEGREES_ROTATION = 270;
    private static final int DOWN_DEGREES_ROTATION = 90;

    /**
     * Makes the chart display-only: no legend, no entry labels, no touch and no rotation. The
     * empty Description object replaces the chart's default description text.
     */
    private void configureChart(PieChart pieChart, float chartHoleRadius) {
        pieChart.getLegend().setEnabled(false);
        pieChart.setCenterText("");
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);
        pieChart.setHoleRadius(75F);
        pieChart.setHoleColor(ContextCompat.getColor(getContext(), R.color.white));

        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
    }

    /**
     * The bundle is empty, so the fragment takes all of its data from the presenter and none from
     * its arguments.
     */
    public static FinancialOverviewFragment newInstance() {
        FinancialOverviewFragment fragment = new FinancialOverviewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the position filtered to the asset and liability categories from FinancialEnum.
        // The result comes back asynchronously through the success or failure callback.
        IntegratedPositionCustomInput input = new IntegratedPositionCustomInput(COMPONENT_TAG, null, FinancialEnum.getAssets(), FinancialEnum.getLiabilities());
        integratedPositionPresenter.getOverallIntegratedPositionCustom(input);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_financial_overview, container, false);
        overviewScrollView = rootView.findViewById(R.id.overview_scroll_view);

        dashboardIntegratedPositionCurrencyPicker = rootView.findViewById(R.id.dashboard_integrated_position_chooser_currency_picker);
        assetsFL = rootView.findViewById(R.id.assets_fl);
        liabilitiesFL = rootView.findViewById(R.id.liabilities_fl);


        // Both structs receive the fragment. They are recreated with each new view, so chart state
        // does not carry over between views.
        mChartStruct = new FinancialOverviewChartStruct(this);
        mColorsStruct = new FinancialOverviewColorsStruct(this);

        chartTotal = rootView.findViewById(R.id.total_chart);
        configureChart(chartTotal, mChartStruct.getChartHoleRadius());
        LinearLayout assetsLayout = rootView.findViewById(R.id.assets_ll);
        LinearLayout liabilitiesLayout = rootView.findViewById(R.id.liabilities_ll);
        assetsArrowIV = rootView.findViewById(R.id.financial_overview_assets_arrow_iv);
        liabilitiesArrowIV = rootView.findViewById(R.id.financial_overview_liabilities_arrow_iv);
        // Toggles the assets section. When the section opens, the child chart replays its
        // animation if the chart exists yet, and the arrow turns to match.
        assetsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener removes itself on the next layout pass and does nothing else.
                overviewScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        overviewScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                if (assetsFL.getVisibility() == View.VISIBLE) {
                    assetsFL.setVisibility(View.GONE);
                    assetsArrowIV.setRotation(DOWN_DEGREES_ROTATION);
                } else {
                    assetsFL.setVisibility(View.VISIBLE);
                    if (assetsFinancialOverviewChartFragment != null) {
                        assetsFinancialOverviewChartFragment.animate();
                    }
                    assetsArrowIV.setRotation(ORIGINAL_DEGREES_ROTATION);
                }
            }
        });
        liabilitiesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                overviewScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        overviewScrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                // The liabilities section toggles only after its child fragment exists, so a tap
                // before the first successful load has no effect.
                if (liabilitiesFinancialOverviewChartFragment != null) {
                    if (liabilitiesFL.getVisibility() == View.VISIBLE) {
                        liabilitiesFL.setVisibility(View.GONE);
                        liabilitiesArrowIV.setRotation(DOWN_DEGREES_ROTATION);
                    } else {
                        liabilitiesFL.setVisibility(View.VISIBLE);
                        liabilitiesFinancialOverviewChartFragment.animate();
                        liabilitiesArrowIV.setRotation(ORIGINAL_DEGREES_ROTATION);
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing these makes the next updateCharts call after the view is recreated take the
        // newInstance branch, which places fresh fragments into the new containers.
        assetsFinancialOverviewChartFragment = null;
        liabilitiesFinancialOverviewChartFragment = null;
        super.onDestroyView();
    }

    @Override
    public void onGetIntegratedPositionFailed(String message, ErrorObj errorObj) {
        hideLoading();
        if (errorObj == null && StringUtils2.isEmpty(message)) {
            return;
        }

        AlertButtonClickListener positiveBtn = new AlertButtonClickListener() {
            @Override
            public void buttonClicked() {
                BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
                integratedPositionPresenter.getOverallIntegratedPosition(baseInput);
            }
        };
        AlertButtonClickListener negativeBtn = () -> gotoDashboard();

        showAlertWithTwoButtons(
                null,
                message,
                new AlertButtonObject(getResources().getString(R.string.error_retry), positiveBtn),
                new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), negativeBtn),
                AlertDialogFragment.AlertType.ERROR.getValue(), true);
        showDialogTopErrorMessage(message, errorObj);

    }

    @Override
    public void onGetIntegratedPositionSuccess(IntegratedPositionOutput baseOutput) {

        hideLoading();
        // A missing response or a missing position object is sent to the failure path with an
        // empty message and null errorObj, which makes that path return without showing a dialog.
        if (baseOutput == null || baseOutput.getIntegratedPositionObject() == null) {
            onGetIntegratedPositionFailed("", null);
            return;
        }
        integratedPositionObject = baseOutput.getIntegratedPositionObject();
        if (integratedPositionObject != null
                && CollectionUtils.isNotEmpty(integratedPositionObject.getCurrencyGroups())) {

            ArrayList<IntegratedPositionGroupObject> tempList = new ArrayList<>();
            ArrayList<SelectionItem> selectionItemList = new ArrayList<>();


            // Example: the groups CAD, GLOBAL, USD give tempList CAD, USD and picker items CAD,
            // USD in the same order, so picker position i always points at currency group i.
            for (IntegratedPositionGroupObject item : integratedPositionObject.getCurrencyGroups()) {
                if (!GLOBAL.equalsIgnoreCase(item.getCurrency())) {
                    tempList.add(item);
                    selectionItemList.add(new SelectionItem(item.getCurrency()));
                }
            }
            // The filtered list replaces the groups, so updateCharts indexes match picker
            // positions.
            integratedPositionObject.setCurrencyGroups(tempList);

            if (!selectionItemList.isEmpty()) {
                // The first currency is preselected to match the updateCharts(0) call below.
                selectionItemList.get(0).isChecked = true;
            }
            dashboardIntegratedPositionCurrencyPicker.setListItems(selectionItemList);
            dashboardIntegratedPositionCurrencyPicker.refreshUI();
            // With one currency there is nothing to choose, so the picker is hidden. If only
            // GLOBAL came back, the picker is hidden and no chart is drawn.
            if (selectionItemList.size() <= 1) {
                dashboardIntegratedPositionCurrencyPicker.setVisibility(View.GONE);
            }
            if (CollectionUtils.isNotEmpty(tempList)) {
                updateCharts(0);
            }
            // This is registered after the first draw. When the label changes, it redraws using
            // the first selected position. An empty label is skipped.
            dashboardIntegratedPositionCurrencyPicker.setPickerLabelChangeListener(new EbkPickerView.PickerLabelChangeListener() {
                @Override
                public void onTextChanged() {
                    if (StringUtils2.isNotEmpty((String) dashboardIntegratedPositionCurrencyPicker.getPickerLabel().getText())) {
                        updateCharts(dashboardIntegratedPositionCurrencyPicker.getSelectedPositions().get(0));
                    }
                }
            });
        } else {
            // An empty or missing currency list produces a no-data alert whose only button goes to
            // the homepage. The alert is shown with false as its last flag, unlike the failure
            // alert.
            AlertButtonClickListener clickActionGoToDashboard = () -> goToPage(ApplicationPageTag.GOTO_HOMEPAGE);

            showAlertWithOneButton(
                    null,
                    getResources().getString(R.string.error_no_data_to_display),
                    new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), clickActionGoToDashboard),
                    AlertDialogFragment.AlertType.ERROR.getValue(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title returns after other screens change the action bar.
        setActionBarTitle(getString(R.string.integrated_position_page_title));
    }

    /**
     * Writes the group's net, asset and liability totals, each formatted with the currency and
     * sized in two text sizes. It then rebuilds the ring entries and colors and redraws the chart
     * with animation.
     */
    private void setDataTotal(IntegratedPositionGroupObject integratedPositionGroupObject, PieChart pieChart, String currency) {
        TextView totalValue = rootView.findViewById(R.id.financial_overview_total_value_tv);
        // The BigDecimal goes to double through its string form. parseDouble also accepts the
        // exponent form, such as 1E+3, that toString can produce.
        String assetFormatWithCurrency = MobileCurrencyUtils.formatAmountWithCurrency(currency, Double.parseDouble(integratedPositionGroupObject.getTotalValue().toString()));
        totalValue.setText(TextUtils.convertAmountInTwoSizesString(assetFormatWithCurrency, currency, MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewAmountTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewCurrencyTextSize)));
        TextView totalAssets = rootView.findViewById(R.id.financial_overview_assets_value_tv);
        String liabilitiesFormatWithCurrency = MobileCurrencyUtils.formatAmountWithCurrency(currency, Double.parseDouble(integratedPositionGroupObject.getTotalAssetsValue().toString()));
        totalAssets.setText(TextUtils.convertAmountInTwoSizesString(liabilitiesFormatWithCurrency, currency, MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewAmountTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewCurrencyTextSize)));
        TextView totalLiabilities = rootView.findViewById(R.id.financial_overview_liabilities_value_tv);
        String totalLiabilitiesFormatWithCurrency = MobileCurrencyUtils.formatAmountWithCurrency(currency, Double.parseDouble(integratedPositionGroupObject.getTotalLiabilitiesValue().toString()));
        totalLiabilities.setText(TextUtils.convertAmountInTwoSizesString(totalLiabilitiesFormatWithCurrency, currency, MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewAmountTextSize), MobileApplicationClass.getInstance().getContext().getResources().getDimensionPixelSize(R.dimen.FinancialOverviewCurrencyTextSize)));
        // compareTo is used instead of equals so that values such as 0.00 and 0 both count as
        // zero.
        int compareAssets = integratedPositionGroupObject.getTotalAssetsValue().compareTo(BigDecimal.ZERO);
        int compareLiabilities = integratedPositionGroupObject.getTotalLiabilitiesValue().compareTo(BigDecimal.ZERO);
        // When both totals are zero, the color list is rebuilt as gray plus the liabilities color,
        // and the entries are reset to a single full slice so the chart shows a gray ring.
        if (compareAssets == 0 & compareLiabilities == 0) {
            mColorsStruct.setColors(new LinkedList<>());
            mChartStruct.setEntries(new LinkedList<>());
            mChartStruct.getEntries().add(new PieEntry(1f));
            mColorsStruct.colorResourceToArray().add(getResources().getColor(R.color.financial_overview_main_gray));
            mColorsStruct.colorResourceToArray().add(getResources().getColor(R.color.financial_overview_main_liabilities));
            mColorsStruct.setColorsTotal(mColorsStruct.colorResourceToArray());
        } else {
            // The colors list is replaced before it is filled, and the result is stored as the
            // total chart colors: assets first, then liabilities, in the same order as the
            // entries.
            mColorsStruct.setColors(new LinkedList<>());
            mColorsStruct.colorResourceToArray().add(getResources().getColor(R.color.financial_overview_main_assets));
            mColorsStruct.colorResourceToArray().add(getResources().getColor(R.color.financial_overview_main_liabilities));
            mColorsStruct.setColorsTotal(mColorsStruct.colorResourceToArray());
            mChartStruct.setEntries(new LinkedList<>());
            // Converting to float is enough here because the slices only show proportions.
            mChartStruct.getEntries().add(new PieEntry(integratedPositionGroupObject.getTotalAssetsValue().floatValue()));
            // The absolute value turns a negative liabilities total into a positive slice.
            // Example: assets 3000 and liabilities -1000 give entries 3000 and 1000, which show as
            // 75% and 25%.
            mChartStruct.getEntries().add(new PieEntry(Math.abs(integratedPositionGroupObject.getTotalLiabilitiesValue().floatValue())));

        }
        // The dataset is built from whichever entries the branch above produced: one slice or two.
        PieDataSet totalDataSet = new PieDataSet(mChartStruct.getEntries(), mChartStruct.getPieDataSetLabel());
        totalDataSet.setSliceSpace(mChartStruct.getSliceSpace());
        totalDataSet.setSelectionShift(mChartStruct.getSelectionShift());
        totalDataSet.setColors(mColorsStruct.getColorsTotal());

        PieData pieDataTotal = new PieData(totalDataSet);
        // With percent values and PercentFormatter, each slice label shows its share of the total
        // rather than the amount, drawn in white on the slice color.
        pieChart.setUsePercentValues(true);
        pieDataTotal.setValueFormatter(new PercentFormatter());
        pieDataTotal.setValueTextSize(mChartStruct.getValueTextSize());
        pieDataTotal.setValueTextColor(Color.WHITE);


        pieChart.setData(pieDataTotal);
        // Clears any highlighted slice before the redraw, and the animation replays on every
        // currency change.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
    }

    /**
     * Sums getTotalValuePercentageFromGroup over all items when the product's type equals
     * accountGroupID, and otherwise returns 0. Example: a matching type with items of 10.5 and 4.5
     * returns 15.0. An empty item list returns 0.
     */
    public static double getAccountGroupPercentage(IntegratedPositionProductObject integratedPositionProductObject, int accountGroupID) {
        double percentage = 0;
        for (Value item : integratedPositionProductObject.getItems()) {
            if (integratedPositionProductObject.getProductType() == accountGroupID) {
                percentage += item.getTotalValuePercentageFromGroup().doubleValue();
            }
        }
        return percentage;
    }

    /**
     * i is a position in the filtered currency groups, the same as the picker position. The first
     * call creates both child fragments, and later calls update them in place with the new group's
     * data.
     */
    private void updateCharts(int i) {
        String currency = integratedPositionObject.getCurrencyGroups().get(i).getCurrency();

        setDataTotal(integratedPositionObject.getCurrencyGroups().get(i), chartTotal, currency);
        // Both fragments must exist for an in-place update. If either is null, both are created
        // again.
        if (assetsFinancialOverviewChartFragment != null && liabilitiesFinancialOverviewChartFragment != null) {
            assetsFinancialOverviewChartFragment.updateData(integratedPositionObject.getCurrencyGroups().get(i).getAssets(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalAssetsValue(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalAssetsPercentage(), currency);
            liabilitiesFinancialOverviewChartFragment.updateData(integratedPositionObject.getCurrencyGroups().get(i).getLiabilities(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalLiabilitiesValue(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalLiabilitiesPercentage(), currency);
        } else {
            // The final flag is true for the assets chart and false for the liabilities chart
            // below.
            assetsFinancialOverviewChartFragment = FinancialOverviewChartFragment.newInstance(integratedPositionObject.getCurrencyGroups().
                            get(i).getAssets(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalAssetsValue(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalAssetsPercentage(), currency, true);
            // replace swaps out any fragment already in the container. The commit is asynchronous,
            // so the child view appears after this method returns.
            getChildFragmentManager().beginTransaction().replace(R.id.assets_fl, assetsFinancialOverviewChartFragment).commit();
            liabilitiesFinancialOverviewChartFragment = FinancialOverviewChartFragment.newInstance(integratedPositionObject.getCurrencyGroups().
                            get(i).getLiabilities(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalLiabilitiesValue(),
                    integratedPositionObject.getCurrencyGroups().get(i).getTotalLiabilitiesPercentage(), currency, false);
            getChildFragmentManager().beginTransaction().replace(R.id.liabilities_fl, liabilitiesFinancialOverviewChartFragment).commit();
        }
    }
}

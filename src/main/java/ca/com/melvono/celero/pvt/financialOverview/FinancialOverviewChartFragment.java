/*
 * Shows a product breakdown as two doughnut charts and a header list fed with the data of both.
 * The outer ring has one slice per product and the inner ring one slice per sub-item. Amounts
 * arrive either as Bundle arguments, parsed in onCreateView, or later through updateData. Both
 * paths end in updateView, which sets chart visibility, builds an AdapterObject per ring and hands
 * both to a new list adapter. Colours come from FinancialOverviewColorsStruct and placeholder
 * slice values from FinancialOverviewChartStruct, both rebuilt in each onCreateView.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.financialOverview.FinancialOverviewHeaderListViewAdapter;
import ca.com.melvono.celero.components.SimpleDividerItemDecoration;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;

import com.obledor.android.core.features.presenters.integratedPosition.objects.IntegratedPositionProductObject;
import com.github.mikephil.charting.charts.PieChart;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import android.util.Log;

import com.github.mikephil.charting.components.Description;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class FinancialOverviewChartFragment
        extends NewBaseFragment {

	private static final String TAG = FinancialOverviewChartFragment.class.getSimpleName();

	private static final String INTEGRATED_POSITION_PRODUCT_TOTAL = "integratedPositionProductTotal";
	private static final String INTEGRATED_POSITION_PRODUCT_PERCENTAGE = "integratedPositionProductPercentage";
	private static final String INTEGRATED_POSITION_PRODUCT_CURRENCY = "integratedPositionProductIsCurrency";
	private static final String INTEGRATED_POSITION_PRODUCT_OBJECT_LIST = "integratedPositionProductObjectList";
	private static final String INTEGRATED_POSITION_PRODUCT_IS_ASSET = "integratedPositionProductIsAsset";

	/**
	 * Duration in milliseconds passed to animateXY for both axes of both charts.
	 */
	private static final int ANIMATION_DURATION = 1500;

	private ArrayList<IntegratedPositionProductObject> integratedPositionProductObjectList;
	private SuperRelativeLayout rootView;
	private PieChart outerChart;
	private PieChart innerChart;
	private SuperRecyclerView superRecyclerView;

	/**
	 * Created in onCreateView from this fragment, so they exist only once the view has been built.
	 */
	private FinancialOverviewColorsStruct mColorsStruct;
	private FinancialOverviewChartStruct mChartStruct;

	/**
	 * Total of the shown products; zero switches both rings to gray placeholders and hides the
	 * inner chart.
	 */
	private BigDecimal total;
	private BigDecimal percentage;
	/**
	 * Picks the asset or liability palette when the total is non-zero. It is only set from the
	 * arguments, so updateData keeps whatever value it already has.
	 */
	private boolean isAsset;

	/**
	 * Stores the amounts as strings, which onCreateView turns back into equal BigDecimal values.
	 * The products are copied into an ArrayList so the list goes into the Bundle as Serializable.
	 * Total and percentage must not be null because toString is called on them.
	 */
	public static FinancialOverviewChartFragment newInstance(List<IntegratedPositionProductObject> productList, BigDecimal total, BigDecimal percentage, String currency, boolean isAsset) {

		FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();

		Bundle args = new Bundle();
		args.putSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST, new ArrayList<>(productList));
		args.putString(INTEGRATED_POSITION_PRODUCT_TOTAL, total.toString());
		args.putString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE, percentage.toString());
		args.putString(INTEGRATED_POSITION_PRODUCT_CURRENCY, currency);
		args.putBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET, isAsset);

		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * This variant stores no amounts, so onCreateView draws nothing until data is supplied;
	 * updateData must not run before the view exists either.
	 */
	public static FinancialOverviewChartFragment newInstance() {
		FinancialOverviewChartFragment fragment = new FinancialOverviewChartFragment();

		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_financial_overview_chart, container, false);
		rootView.hideLoadingView();

		mColorsStruct = new FinancialOverviewColorsStruct(this);
		mChartStruct = new FinancialOverviewChartStruct(this);

		outerChart = rootView.findViewById(R.id.outer_chart);
		innerChart = rootView.findViewById(R.id.inner_chart);
		superRecyclerView = rootView.findViewById(R.id.financial_overview_header_list_srv);
		superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		superRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

		// The total key marks a full argument set: the no-argument newInstance leaves it absent,
		// so nothing is parsed or drawn here.
		if (getArguments() != null && getArguments().getString(INTEGRATED_POSITION_PRODUCT_TOTAL) != null) {
			percentage = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_PERCENTAGE));
			String currency = getArguments().getString(INTEGRATED_POSITION_PRODUCT_CURRENCY);
			total = new BigDecimal(getArguments().getString(INTEGRATED_POSITION_PRODUCT_TOTAL));

			isAsset = getArguments().getBoolean(INTEGRATED_POSITION_PRODUCT_IS_ASSET);
			integratedPositionProductObjectList = (ArrayList<IntegratedPositionProductObject>) getArguments().getSerializable(INTEGRATED_POSITION_PRODUCT_OBJECT_LIST);

			updateView(currency);
		}

		return rootView;
	}

	/**
	 * Replaces the products and amounts and redraws. The list is copied into a new ArrayList, so
	 * later changes to the caller's list do not alter the held one.
	 */
	public void updateData(List<IntegratedPositionProductObject> productList,
	                       BigDecimal total, BigDecimal percentage, String currency) {
		integratedPositionProductObjectList = new ArrayList<>();
		integratedPositionProductObjectList.addAll(productList);

		this.percentage = percentage;
		this.total = total;

		updateView(currency);
	}

	private void updateView(String currency) {
		// compareTo is used rather than equals so that a total like 0.00 also counts as zero; in
		// that case only the outer ring is visible.
		if (total.compareTo(BigDecimal.ZERO) == 0) {
			outerChart.setVisibility(View.VISIBLE);
			innerChart.setVisibility(View.GONE);
		} else {
			outerChart.setVisibility(View.VISIBLE);
			innerChart.setVisibility(View.VISIBLE);
		}

		// The outer ring uses an 85 percent hole and the inner one 70 percent, so the outer ring
		// is drawn thinner.
		configureChart(outerChart, (float)85.0);
		AdapterObject outerData = generatePieDataForOuter(integratedPositionProductObjectList,total,isAsset);

		outerChart.setData(outerData.getPieData());
		outerChart.highlightValues(null);
		outerChart.setHoleRadius(85f);
		outerChart.setTransparentCircleRadius(85f);
		outerChart.invalidate();
		outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);


		configureChart(innerChart, (float)70.0);
		AdapterObject innerData = generatePieDataForInner(integratedPositionProductObjectList,total,isAsset);

		innerChart.setData(innerData.getPieData());
		innerChart.setHoleRadius(70f);
		innerChart.setTransparentCircleRadius(70f);
		innerChart.highlightValues(null);
		innerChart.invalidate();
		innerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);

		// A new adapter per update, given both AdapterObjects so the header rows can use their
		// entries and colours.
		FinancialOverviewHeaderListViewAdapter adapter = new FinancialOverviewHeaderListViewAdapter(getActivity(), integratedPositionProductObjectList,outerData,innerData, currency);
		superRecyclerView.setAdapter(adapter);

	}

	/**
	 * Builds one slice per product; chosenColors keeps one colour per product, in product order,
	 * for the header rows, while the slices take the colours of their own products in slice order.
	 */
	private AdapterObject generatePieDataForOuter(List<IntegratedPositionProductObject> productList,BigDecimal total, boolean isAsset) {

		AdapterObject data = new AdapterObject();
		ArrayList<PieEntry> entries = new ArrayList<>();
		ArrayList<String> entryLabels = new ArrayList<>();
		List<Integer> chosenColors = new ArrayList<>();
		List<Integer> sliceColors = new ArrayList<>();
		int [] colors;
		boolean hasZeroBalance = false;
		// The palette is consulted only for colors[0], the colour of a placeholder slice. A zero
		// total instead takes the first gray and goes straight to one placeholder slice.
		if(total.signum() != 0)
		{
			if(isAsset) {
				colors = mColorsStruct.getColorsAssets();
			}else {
				colors = mColorsStruct.getColorsLiabilities();
			}
		}else {
			colors = new int[]{mColorsStruct.getAllColorsGray()[0]};
			hasZeroBalance = true;
		}

		if(!hasZeroBalance) {
			for (int i = 0; i < productList.size(); i++) {
				// One main colour per product is added whether or not the product gets a slice, so
				// chosenColors stays indexed by product position.
				chosenColors.add(mColorsStruct.getProductMainColor(productList.get(i).getProductType()));

				// Assets keep only products with a positive total, while liabilities keep all;
				// each slice holds the absolute value with the product index as entry data.
				// Example: asset totals 100, -20, 50 give slices 100 and 50 with data 0 and 2,
				// while chosenColors has three colours.
				if(productList.get(i).getTotalValue().signum() > 0 || !isAsset) {
					sliceColors.add(chosenColors.get(i));
					entryLabels.add(productList.get(i).getTotalValue().toString());
					entries.add(new PieEntry(
							Math.abs(productList.get(i).getTotalValue().floatValue()),
							i));
				}
			}

			// Reached when no product got a slice, such as when no asset product is positive. One
			// placeholder slice fills the ring, and chosenColors then holds one colour more than
			// there are products.
			if(entries.size() == 0)
			{
				entryLabels.add("");
				entries.add(new PieEntry(mChartStruct.getPieEntryValue(), mChartStruct.getPieEntryData()));
				chosenColors.add(colors[0]);
				sliceColors.add(colors[0]);
			}
		}else {
			entryLabels.add("");
			// The unary plus leaves the int unchanged, so this matches the empty-slice fallback
			// above.
			entries.add(new PieEntry(mChartStruct.getPieEntryValue(), +mChartStruct.getPieEntryData()));
			chosenColors.add(colors[0]);
			sliceColors.add(colors[0]);
		}

		// create pie data set
		PieDataSet dataSet = new PieDataSet(entries, mChartStruct.getOuterDataLabel());
		dataSet.setDrawValues(false);
		dataSet.setSliceSpace(mChartStruct.getSliceSpace());
		// sliceColors runs parallel to entries, so each slice gets its own product's main colour.
		dataSet.setColors(convertToArray(sliceColors));

		PieData pieData = new PieData(dataSet);
		data.setEntries(entries);
		data.setxVals(entryLabels);
		data.setChosenColors(chosenColors);
		data.setPieData(pieData);

		return data;
	}

	/**
	 * Builds one slice per sub-item over all products, flattened in product then item order, each
	 * holding the absolute item value with no sign filtering. count numbers slices across all
	 * products, while j restarts per product, so item palettes restart too. Example: product A
	 * with two items and B with one give entry data 0, 1, 2 and colours A[0], A[1], B[0].
	 */
	private AdapterObject generatePieDataForInner(List<IntegratedPositionProductObject> productList, BigDecimal total, boolean isAsset) {
		AdapterObject data = new AdapterObject();
		ArrayList<PieEntry> entries = new ArrayList<>();
		ArrayList<String> entryLabels = new ArrayList<>();
		List<Integer> chosenColors = new LinkedList<>();
		int count = 0;
		int [] colors;

		if(total.signum() != 0)
		{
			if(isAsset) {
				colors = mColorsStruct.getColorsAssets();
			}else {
				colors = mColorsStruct.getColorsLiabilities();
			}
		}else
			colors = new int[]{mColorsStruct.getAllColorsGray()[1]};
		for(int i = 0;i<productList.size();i++) {
			Log.d(TAG, "T:"+productList.get(i).getProductType());
			List<Integer> mLocalChosenColors = new ArrayList<>();
			int subProductSize = productList.get(i).getItems().size();
			for(int j= 0; j<subProductSize;j++) {


				entryLabels.add(productList.get(i).getItems().get(j).getDescription());
				entries.add(new PieEntry(Math.abs(productList.get(i).getItems().get(j).getValue().floatValue()), count));


				mLocalChosenColors.add(mColorsStruct.getProductColor(productList.get(i).getItems().get(j).getType(), j));
					count++;
			}
			chosenColors.addAll(mLocalChosenColors);
		}

		// With no sub-items at all, a single placeholder slice keeps the ring drawn.
		if(entries.size() == 0)
		{
			entryLabels.add("");
			entries.add(new PieEntry(mChartStruct.getPieEntryValue(), mChartStruct.getPieEntryData()));
			chosenColors.add(colors[0]);
		}

		// create pie data set
		PieDataSet dataSet = new PieDataSet(entries, mChartStruct.getInnerDataLabel());
		dataSet.setDrawValues(false);
		dataSet.setSliceSpace(mChartStruct.getSliceSpace());
		// Here one list both colours the slices and is returned to the adapter, since each entry
		// has exactly one colour.
		dataSet.setColors(convertToArray(chosenColors));

		PieData pieData = new PieData(dataSet);

		data.setEntries(entries);
		data.setxVals(entryLabels);
		data.setChosenColors(chosenColors);
		data.setPieData(pieData);

		return data;
	}



	/**
	 * Turns off legend, entry labels, rotation and touch, and sets a blank Description so no
	 * default description text is drawn. getContext must be non-null, so the fragment has to be
	 * attached.
	 */
	private void configureChart(PieChart chart, float holeRadius) {
		chart.getLegend().setEnabled(false);
		chart.setCenterText("");
		chart.setDrawEntryLabels(false);
		chart.setDrawEntryLabels(false);
		chart.setRotationEnabled(false);
		chart.setTouchEnabled(false);
		chart.setHoleRadius(holeRadius);
		chart.setHoleColor(getContext().getColor(R.color.white));

		Description description = new Description();
		description.setText("");
		chart.setDescription(description);
	}

	/**
	 * Convert Integer List to int[] array.
	 */
	public static int[] convertToArray(List<Integer> integers) {
		int size = integers.size();

		int[] ret = new int[size];

		for (int i = 0; i < size; i++) {
			// A null element leaves 0 in its slot instead of failing on unboxing.
			if (integers.get(i) != null)
				ret[i] = integers.get(i);
		}
		return ret;
	}

	/**
	 * Holds the result of one ring's generation: slice entries, their labels, colours and the
	 * PieData given to the chart. Setters store the given lists themselves, not copies.
	 */
	public class AdapterObject {

		private ArrayList<PieEntry> entries = new ArrayList<>();
		private ArrayList<String> xVals = new ArrayList<>();
		private List<Integer> chosenColors = new ArrayList<>();
		private PieData pieData;
		public AdapterObject() {

		}

		public List<Integer> getChosenColors() {
			return chosenColors;
		}

		void setChosenColors(List<Integer> chosenColors) {
			this.chosenColors = chosenColors;
		}

		void setEntries(ArrayList<PieEntry> entries) {
			this.entries = entries;
		}

		void setxVals(ArrayList<String> xVals) {
			this.xVals = xVals;
		}

		void setPieData(PieData pieData) {
			this.pieData = pieData;
		}

		public ArrayList<PieEntry> getEntries() {
			return entries;
		}

		public ArrayList<String> getxVals() {
			return xVals;
		}

		PieData getPieData() {
			return pieData;
		}
	}

	/**
	 * Replays the entry animation on both rings; the null checks make it do nothing before
	 * onCreateView.
	 */
	public void animate()
	{

		if(innerChart!=null) {
			innerChart.invalidate();
			innerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
		}
		if(outerChart!=null) {
			outerChart.invalidate();
			outerChart.animateXY(ANIMATION_DURATION, ANIMATION_DURATION);
		}
	}
}

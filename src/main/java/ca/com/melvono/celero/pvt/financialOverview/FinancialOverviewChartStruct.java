/*
 * Holds pie chart settings for one of two fragment types, chosen once at construction by the
 * fragment's class. Each branch fills a different subset of fields and leaves the rest at zero or
 * null. The chart fragment reads the slice space, the two data set labels and the placeholder
 * entry value and data.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import ca.com.melvono.celero.newbase.NewBaseFragment;

import java.util.LinkedList;
import java.util.List;

import com.github.mikephil.charting.data.PieEntry;

class FinancialOverviewChartStruct {

    private float chartHoleRadius;
    private float otherChartHoleRadius;
    private float sliceSpace;
    private float selectionShift;
    private float valueTextSize;
    private String pieDataSetLabel;
    private String innerDataLabel;
    private String outerDataLabel;
    private int scale;
    /**
     * Value and entry data of the placeholder slice drawn when a ring has nothing to show; 1 makes
     * that single slice fill the whole ring.
     */
    private float pieEntryValue;
    private int pieEntryData;
    private List<PieEntry> entries;

     FinancialOverviewChartStruct(NewBaseFragment fragment) {
        initChartStruct(fragment);
    }

    /**
     * A fragment of neither type leaves every field at its default, so labels are null and the
     * placeholder value is 0.
     */
    private void initChartStruct(NewBaseFragment fragment) {
        if (fragment instanceof FinancialOverviewFragment) {
            this.setChartHoleRadius(76f);
            this.setSliceSpace(0f);
            this.setSelectionShift(0f);
            this.setValueTextSize(0f);
            this.setPieDataSetLabel("Outer");

            // The zero-valued second entry takes no arc, so the first entry alone fills the
            // circle.
            List<PieEntry> dataEntries = new LinkedList<>();
            dataEntries.add(new PieEntry(1f));
            dataEntries.add(new PieEntry(0f));

            setEntries(dataEntries);
            setScale(2);
        } else if (fragment instanceof FinancialOverviewChartFragment) {
            // This branch leaves entries null and scale 0, while the other branch leaves the
            // labels and placeholder values unset.
            this.setChartHoleRadius(76f);
            this.setOtherChartHoleRadius(88f);
            this.setSliceSpace(0f);
            this.setInnerDataLabel("Innerdata");
            this.setPieEntryData(0);
            this.setPieEntryValue(1f);
            this.setOuterDataLabel("Outer data");
        }
    }

    float getChartHoleRadius() {
        return chartHoleRadius;
    }

     /**
      * Returns the held list itself, so a caller's changes alter it.
      */
     List<PieEntry> getEntries() {
        return entries;
    }

    String getInnerDataLabel() {
        return innerDataLabel;
    }

    float getOtherChartHoleRadius() {
        return otherChartHoleRadius;
    }

    String getOuterDataLabel() {
        return outerDataLabel;
    }

    String getPieDataSetLabel() {
        return pieDataSetLabel;
    }

     int getPieEntryData() {
        return pieEntryData;
    }

     float getPieEntryValue() {
        return pieEntryValue;
    }

     int getScale() {
        return scale;
    }

    float getSelectionShift() {
        return selectionShift;
    }

    float getSliceSpace() {
        return sliceSpace;
    }

    float getValueTextSize() {
        return valueTextSize;
    }

    void setChartHoleRadius(float chartHoleRadius) {
        this.chartHoleRadius = chartHoleRadius;
    }

     void setEntries(List<PieEntry> entries) {
        this.entries = entries;
    }

    void setInnerDataLabel(String innerDataLabel) {
        this.innerDataLabel = innerDataLabel;
    }

    void setOtherChartHoleRadius(float otherChartHoleRadius) {
        this.otherChartHoleRadius = otherChartHoleRadius;
    }

    void setOuterDataLabel(String outerDataLabel) {
        this.outerDataLabel = outerDataLabel;
    }

    void setPieDataSetLabel(String pieDataSetLabel) {
        this.pieDataSetLabel = pieDataSetLabel;
    }

     void setPieEntryData(int pieEntryData) {
        this.pieEntryData = pieEntryData;
    }

     void setPieEntryValue(float pieEntryValue) {
        this.pieEntryValue = pieEntryValue;
    }

     void setScale(int scale) {
        this.scale = scale;
    }

    void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    void setValueTextSize(float valueTextSize) {
        this.valueTextSize = valueTextSize;
    }
}

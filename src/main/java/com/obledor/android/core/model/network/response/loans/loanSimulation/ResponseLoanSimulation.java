/*
 * Holds the decoded reply of a loan simulation request. The outer object carries the inherited
 * status fields and a "Result" payload. That payload holds rates, cost totals, calculation
 * settings, three lists of expense entries and the list of simulated payments. Gson fills the
 * fields by their annotation keys, and the constructors take the same values for building
 * instances in code. Nothing here computes or checks a figure: totals and rates are stored exactly
 * as received, and no field is derived from another. Callers go through getResult() and then the
 * payload getters, checking for null at each step.
 */
package com.obledor.android.core.model.network.response.loans.loanSimulation;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.loans.loanSimulation.LoanSetupExpenses;
import com.obledor.android.core.model.network.objects.loans.loanSimulation.LoanSimulationPayment;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseLoanSimulation extends ResponseObject {
    private static final long serialVersionUID = -1670230772851805653L;

    /**
     * Bound to the "Result" key; it stays null when the constructor is given null, so callers of
     * getResult() must check it.
     */
    @SerializedName("Result")
    private ResponseLoanSimulationResult result;

    public ResponseLoanSimulation(ErrorObj error, List<ApiMessages> warnings, MetaInfoObj metaInfo, String listRequestId, String operationId, ProgressObj progress, Boolean success, String message, ResponseLoanSimulationResult result) {
        super(error, warnings, metaInfo, listRequestId, operationId, progress, success, message);
        this.result = result;
    }

    public ResponseLoanSimulationResult getResult() {
        return result;
    }

    public void setResult(ResponseLoanSimulationResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseLoanSimulation{" +
                "result=" + result +
                '}';
    }

    /**
     * Inner, non-static class: creating it with new needs an enclosing ResponseLoanSimulation,
     * written outer.new ResponseLoanSimulationResult(...).
     */
    public class ResponseLoanSimulationResult extends ResponseResultObject {
        private static final long serialVersionUID = -2811685716942542064L;

        /**
         * Rates are boxed Float values, so each can be null. Unboxing a null into a float, as in
         * float r = getNominalInterestRate(), throws NullPointerException.
         */
        @SerializedName("NominalInterestRate")
        private Float nominalInterestRate;
        @SerializedName("MarginValue")
        private Float marginValue;
        @SerializedName("EffectiveAnnualRate")
        private Float effectiveAnnualRate;
        @SerializedName("GlobalEffectiveAnnualRate")
        private Float globalEffectiveAnnualRate;
        /**
         * Identifier text kept apart from the numeric rates; it is stored as given and printed in
         * quotes by toString.
         */
        @SerializedName("InterestRateId")
        private String interestRateId;

        /**
         * Cost totals are stored as received, and the class never sums them, so overallLoanValue
         * is not compared with the other totals here. Float holds about seven significant digits,
         * so 123456.78 is kept as 123456.78125 and reads back only approximately.
         */
        @SerializedName("TotalTaxValue")
        private Float totalTaxValue;
        @SerializedName("TotalFeeValue")
        private Float totalFeeValue;
        @SerializedName("TotalOtherDebitValue")
        private Float totalOtherDebitValue;
        @SerializedName("TotalFixedCostValue")
        private Float totalFixedCostValue;
        @SerializedName("TotalInterestValue")
        private Float totalInterestValue;
        @SerializedName("TotalPrincipalValue")
        private Float totalPrincipalValue;
        @SerializedName("OverallLoanValue")
        private Float overallLoanValue;

        /**
         * Kept as free text; no value is checked or mapped to a constant here.
         */
        @SerializedName("RateCalculationMode")
        private String rateCalculationMode;
        /**
         * Primitive boolean, so unlike the boxed fields it has no null state and always reads as
         * true or false.
         */
        @SerializedName("InterestOnlyPeriodAccumulation")
        private boolean interestOnlyPeriodAccumulation;
        /**
         * Only the annotation key string decides which JSON entry is read, so renaming this field
         * or its accessors leaves parsing unchanged as long as the key stays the same.
         */
        @SerializedName("TaxIncludedinPayment")
        private boolean taxIncludeDinPayment;
        @SerializedName("TaxRate")
        private Float taxRate;
        /**
         * Integer rather than int, so it can hold null when the constructor or setter is given
         * null.
         */
        @SerializedName("AnnualInterestRateBase")
        private Integer annualInterestRateBase;

        /**
         * Declared as ArrayList rather than List, so the constructor and the setters for these
         * lists accept only ArrayList instances.
         */
        @SerializedName("LoanSetupExpenses")
        private ArrayList<LoanSetupExpenses> loanSetupExpenses;
        @SerializedName("LoanFirstTransferExpenses")
        private ArrayList<LoanSetupExpenses>  loanFirstTransferExpenses;
        @SerializedName("LoanPaymentExpenses")
        private ArrayList<LoanSetupExpenses>  loanPaymentExpenses;

        /**
         * Payment entries keep the order they have in the list; nothing here sorts or filters
         * them.
         */
        @SerializedName("LoanPayments")
        private ArrayList<LoanSimulationPayment> loanPayments;

        /**
         * Every argument is stored as given, with no copy, null check or range check. The lists
         * are kept by reference, so later changes to a passed list show through this object.
         */
        public ResponseLoanSimulationResult(List<ExtendedPropertie> extendedProperties, Float nominalInterestRate, Float marginValue, Float effectiveAnnualRate, Float globalEffectiveAnnualRate, String interestRateId, Float totalTaxValue, Float totalFeeValue, Float totalOtherDebitValue, Float totalFixedCostValue, Float totalInterestValue, Float totalPrincipalValue, Float overallLoanValue, String rateCalculationMode, boolean interestOnlyPeriodAccumulation, boolean taxIncludeDinPayment, Float taxRate, Integer annualInterestRateBase, ArrayList<LoanSetupExpenses> loanSetupExpenses, ArrayList<LoanSetupExpenses> loanFirstTransferExpenses, ArrayList<LoanSetupExpenses> loanPaymentExpenses, ArrayList<LoanSimulationPayment> loanPayments) {
            // extendedProperties go to ResponseResultObject; the remaining twenty-one values fill
            // this class's fields in declaration order.
            super(extendedProperties);
            this.nominalInterestRate = nominalInterestRate;
            this.marginValue = marginValue;
            this.effectiveAnnualRate = effectiveAnnualRate;
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
            this.interestRateId = interestRateId;
            this.totalTaxValue = totalTaxValue;
            this.totalFeeValue = totalFeeValue;
            this.totalOtherDebitValue = totalOtherDebitValue;
            this.totalFixedCostValue = totalFixedCostValue;
            this.totalInterestValue = totalInterestValue;
            this.totalPrincipalValue = totalPrincipalValue;
            this.overallLoanValue = overallLoanValue;
            this.rateCalculationMode = rateCalculationMode;
            this.interestOnlyPeriodAccumulation = interestOnlyPeriodAccumulation;
            this.taxIncludeDinPayment = taxIncludeDinPayment;
            this.taxRate = taxRate;
            this.annualInterestRateBase = annualInterestRateBase;
            this.loanSetupExpenses = loanSetupExpenses;
            this.loanFirstTransferExpenses = loanFirstTransferExpenses;
            this.loanPaymentExpenses = loanPaymentExpenses;
            this.loanPayments = loanPayments;
        }

        public Integer getAnnualInterestRateBase() {
            return annualInterestRateBase;
        }

        public Float getEffectiveAnnualRate() {
            return effectiveAnnualRate;
        }

        public Float getGlobalEffectiveAnnualRate() {
            return globalEffectiveAnnualRate;
        }

        public String getInterestRateId() {
            return interestRateId;
        }

        /**
         * Returns the stored list object itself, not a copy, so a caller that adds or removes
         * entries changes this result. It is null when none was set.
         */
        public ArrayList<LoanSimulationPayment> getLoanPayments() {
            return loanPayments;
        }

        public ArrayList<LoanSetupExpenses> getLoanSetupExpenses() {
            return loanSetupExpenses;
        }

        public Float getMarginValue() {
            return marginValue;
        }

        public Float getNominalInterestRate() {
            return nominalInterestRate;
        }

        public Float getOverallLoanValue() {
            return overallLoanValue;
        }

        public String getRateCalculationMode() {
            return rateCalculationMode;
        }

        public Float getTaxRate() {
            return taxRate;
        }

        public Float getTotalFeeValue() {
            return totalFeeValue;
        }

        public Float getTotalFixedCostValue() {
            return totalFixedCostValue;
        }

        public Float getTotalInterestValue() {
            return totalInterestValue;
        }

        public Float getTotalOtherDebitValue() {
            return totalOtherDebitValue;
        }

        public Float getTotalPrincipalValue() {
            return totalPrincipalValue;
        }

        public Float getTotalTaxValue() {
            return totalTaxValue;
        }

        /**
         * Returns the primitive flag, so there is no null case to handle, unlike the Float
         * getters.
         */
        public boolean isInterestOnlyPeriodAccumulation() {
            return interestOnlyPeriodAccumulation;
        }

        public boolean isTaxIncludeDinPayment() {
            return taxIncludeDinPayment;
        }

        /**
         * Setters replace a value without validation. A null passed to a Float or Integer setter
         * is accepted, and a later unboxing of that value throws.
         */
        public void setAnnualInterestRateBase(Integer annualInterestRateBase) {
            this.annualInterestRateBase = annualInterestRateBase;
        }

        public void setEffectiveAnnualRate(Float effectiveAnnualRate) {
            this.effectiveAnnualRate = effectiveAnnualRate;
        }

        public void setGlobalEffectiveAnnualRate(Float globalEffectiveAnnualRate) {
            this.globalEffectiveAnnualRate = globalEffectiveAnnualRate;
        }

        public void setInterestOnlyPeriodAccumulation(boolean interestOnlyPeriodAccumulation) {
            this.interestOnlyPeriodAccumulation = interestOnlyPeriodAccumulation;
        }

        public void setInterestRateId(String interestRateId) {
            this.interestRateId = interestRateId;
        }

        public void setLoanPayments(ArrayList<LoanSimulationPayment> loanPayments) {
            this.loanPayments = loanPayments;
        }

        public void setLoanSetupExpenses(ArrayList<LoanSetupExpenses> loanSetupExpenses) {
            this.loanSetupExpenses = loanSetupExpenses;
        }

        public void setMarginValue(Float marginValue) {
            this.marginValue = marginValue;
        }

        public void setNominalInterestRate(Float nominalInterestRate) {
            this.nominalInterestRate = nominalInterestRate;
        }

        public void setOverallLoanValue(Float overallLoanValue) {
            this.overallLoanValue = overallLoanValue;
        }

        public void setRateCalculationMode(String rateCalculationMode) {
            this.rateCalculationMode = rateCalculationMode;
        }

        public void setTaxIncludeDinPayment(boolean taxIncludeDinPayment) {
            this.taxIncludeDinPayment = taxIncludeDinPayment;
        }

        public void setTaxRate(Float taxRate) {
            this.taxRate = taxRate;
        }

        public void setTotalFeeValue(Float totalFeeValue) {
            this.totalFeeValue = totalFeeValue;
        }

        public void setTotalFixedCostValue(Float totalFixedCostValue) {
            this.totalFixedCostValue = totalFixedCostValue;
        }

        public void setTotalInterestValue(Float totalInterestValue) {
            this.totalInterestValue = totalInterestValue;
        }

        public void setTotalOtherDebitValue(Float totalOtherDebitValue) {
            this.totalOtherDebitValue = totalOtherDebitValue;
        }

        public void setTotalPrincipalValue(Float totalPrincipalValue) {
            this.totalPrincipalValue = totalPrincipalValue;
        }

        public void setTotalTaxValue(Float totalTaxValue) {
            this.totalTaxValue = totalTaxValue;
        }

        @Override
        public String toString() {
            return "ResponseLoanSimulationResult{" +
                    "nominalInterestRate=" + nominalInterestRate +
                    ", marginValue=" + marginValue +
                    ", effectiveAnnualRate=" + effectiveAnnualRate +
                    ", globalEffectiveAnnualRate=" + globalEffectiveAnnualRate +
                    ", interestRateId='" + interestRateId + '\'' +
                    ", totalTaxValue=" + totalTaxValue +
                    ", totalFeeValue=" + totalFeeValue +
                    ", totalOtherDebitValue=" + totalOtherDebitValue +
                    ", totalFixedCostValue=" + totalFixedCostValue +
                    ", totalInterestValue=" + totalInterestValue +
                    ", totalPrincipalValue=" + totalPrincipalValue +
                    ", overallLoanValue=" + overallLoanValue +
                    ", rateCalculationMode='" + rateCalculationMode + '\'' +
                    ", interestOnlyPeriodAccumulation=" + interestOnlyPeriodAccumulation +
                    ", taxIncludeDinPayment=" + taxIncludeDinPayment +
                    ", taxRate=" + taxRate +
                    ", annualInterestRateBase=" + annualInterestRateBase +
                    ", loanSetupExpenses=" + loanSetupExpenses +
                    ", loanFirstTransferExpenses=" + loanFirstTransferExpenses +
                    ", loanPaymentExpenses=" + loanPaymentExpenses +
                    ", loanPayments=" + loanPayments +
                    '}';
        }
    }
}

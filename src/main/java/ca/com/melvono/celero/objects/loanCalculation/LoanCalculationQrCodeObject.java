/*
 * Builds a loan-simulation payload from an operation name and a Data block holding payment
 * frequency, loan type, duration, amount, currency and product. Gson writes it as an object with
 * the keys Operation and Data. Inside Data the keys are PaymentFrequency, LoanTypeID, Duration,
 * AmountValue, Currency and ProductID, which differ from the Java field names. The class offers
 * QRCodeLoanSimulationOperation as a ready operation value, but the constructor accepts any
 * string. toString prints both levels, nesting Data's own toString.
 */
package ca.com.melvono.celero.objects.loanCalculation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoanCalculationQrCodeObject implements Serializable {
    /**
     * Data is an inner class, not a static one, so each instance needs an existing
     * LoanCalculationQrCodeObject, as in outer.new Data(...), and keeps a hidden reference to it.
     * Because the outer constructor in turn takes a Data, one of the two must start with null data
     * or come from another instance. Java serialization of a Data also writes that outer object.
     */
    public class Data implements Serializable{
        @SerializedName("PaymentFrequency")
        private String paymentFrequency;
        @SerializedName("LoanTypeID")
        private String loanTypeId;
        /**
         * Duration and amount are Integer, so they are written without decimals, for example 24
         * and 15000. A field left null is omitted from Gson's output by default.
         */
        @SerializedName("Duration")
        private Integer loanDuration;
        @SerializedName("AmountValue")
        private Integer loanAmount;
        @SerializedName("Currency")
        private String currencyId;
        @SerializedName("ProductID")
        private String productId;

        /**
         * Four of the six parameters are String: frequency, loan type, currency and product.
         * Swapping any of them still compiles, so the argument order must be kept by hand.
         */
        public Data(String paymentFrequency, String loanTypeId, Integer loanDuration, Integer loanAmount, String currencyId, String productId) {
            this.paymentFrequency = paymentFrequency;
            this.loanTypeId = loanTypeId;
            this.loanDuration = loanDuration;
            this.loanAmount = loanAmount;
            this.currencyId = currencyId;
            this.productId = productId;
        }

        public String getCurrencyId() {
            return currencyId;
        }

        public Integer getLoanAmount() {
            return loanAmount;
        }

        public Integer getLoanDuration() {
            return loanDuration;
        }

        public String getLoanTypeId() {
            return loanTypeId;
        }

        public String getPaymentFrequency() {
            return paymentFrequency;
        }

        public String getProductId() {
            return productId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public void setLoanAmount(Integer loanAmount) {
            this.loanAmount = loanAmount;
        }

        public void setLoanDuration(Integer loanDuration) {
            this.loanDuration = loanDuration;
        }

        public void setLoanTypeId(String loanTypeId) {
            this.loanTypeId = loanTypeId;
        }

        public void setPaymentFrequency(String paymentFrequency) {
            this.paymentFrequency = paymentFrequency;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * Wraps the four string values in single quotes and leaves the two numbers bare.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "paymentFrequency='" + paymentFrequency + '\'' +
                    ", loanTypeId='" + loanTypeId + '\'' +
                    ", loanDuration=" + loanDuration +
                    ", loanAmount=" + loanAmount +
                    ", currencyId='" + currencyId + '\'' +
                    ", productId='" + productId + '\'' +
                    '}';
        }
    }

    /**
     * Static, so Gson leaves it out of the JSON by default. It is not final, so it can be
     * reassigned.
     */
    public static String QRCodeLoanSimulationOperation = "QRCodeLoanSimulationOperation";

    /**
     * Package-private, unlike Data's private fields, so classes in this package can read and write
     * operation and data directly.
     */
    @SerializedName("Operation")
    String operation;

    @SerializedName("Data")
    Data data;

    public LoanCalculationQrCodeObject(String operation, Data data) {
        this.operation = operation;
        this.data = data;
    }

    public Data getData() {
        return data;
    }

    public String getOperation() {
        return operation;
    }


    public void setData(Data data) {
        this.data = data;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    /**
     * Prints data=null when no Data block is set.
     */
    @Override
    public String toString() {
        return "LoanCalculationQrCodeObject{" +
                "operation='" + operation + '\'' +
                ", data=" + data +
                '}';
    }
}

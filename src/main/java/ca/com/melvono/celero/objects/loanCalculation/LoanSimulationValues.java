/*
 * Carries the six inputs of a loan simulation as boxed values: amount, collateral value, duration,
 * initial payment, grace payment and balloon payment. The constructor sets all six together, and
 * the setters change them one by one. The class is Serializable with a fixed serialVersionUID and
 * has no Gson annotations. toString lists all six fields.
 */
package ca.com.melvono.celero.objects.loanCalculation;

import java.io.Serializable;

public class LoanSimulationValues implements Serializable {
    /**
     * Keeps serialized copies loadable after compatible class changes. Changing this value makes
     * older serialized forms fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -6766769909791002712L;
    /**
     * Float keeps about seven significant digits, so not every amount with cents above 100000 can
     * be held exactly; 123456.78, for example, is stored as 123456.78125.
     */
    private Float loanAmount;
    private Float collateralValue;
    /**
     * Duration is the only whole-number input, and its unit is not fixed by this class.
     */
    private Integer loanDuration;
    private Float initialPayment;
    private Float gracePayment;
    private Float ballonPayment;

    /**
     * No argument is checked, so any of the six may be null, and code that unboxes a getter's
     * result has to handle that.
     */
    public LoanSimulationValues(Float loanAmount, Float collateralValue, Integer loanDuration, Float initialPayment,
                                Float gracePayment, Float ballonPayment) {
        this.loanAmount = loanAmount;
        this.collateralValue = collateralValue;
        this.loanDuration = loanDuration;
        this.initialPayment = initialPayment;
        this.gracePayment = gracePayment;
        this.ballonPayment = ballonPayment;
    }

    public Float getBallonPayment() {
        return ballonPayment;
    }

    public Float getCollateralValue() {
        return collateralValue;
    }

    public Float getGracePayment() {
        return gracePayment;
    }

    public Float getInitialPayment() {
        return initialPayment;
    }

    public Float getLoanAmount() {
        return loanAmount;
    }

    public Integer getLoanDuration() {
        return loanDuration;
    }

    public void setBallonPayment(Float ballonPayment) {
        this.ballonPayment = ballonPayment;
    }

    public void setCollateralValue(Float collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setGracePayment(Float gracePayment) {
        this.gracePayment = gracePayment;
    }

    public void setInitialPayment(Float initialPayment) {
        this.initialPayment = initialPayment;
    }

    public void setLoanAmount(Float loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setLoanDuration(Integer loanDuration) {
        this.loanDuration = loanDuration;
    }

    @Override
    public String toString() {
        return "LoanSimulationValues{" +
                "loanAmount=" + loanAmount +
                ", collateralValue=" + collateralValue +
                ", loanDuration=" + loanDuration +
                ", initialPayment=" + initialPayment +
                ", gracePayment=" + gracePayment +
                ", ballonPayment=" + ballonPayment +
                '}';
    }
}

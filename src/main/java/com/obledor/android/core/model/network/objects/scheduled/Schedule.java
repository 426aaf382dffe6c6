/*
 * Holds the timing of a scheduled transaction as a value object that Gson maps by its annotated
 * keys and Java serialization can write out. It is filled either from a ScheduleInput, where a
 * missing schedule type becomes 0 and the periodicity is wrapped in a new Periodicity, or through
 * the field-by-field constructor. The shorter constructor delegates to that one with type and
 * count set to 0. After construction every field can be read or replaced through plain accessors,
 * and toString renders all six fields.
 */
package com.obledor.android.core.model.network.objects.scheduled;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.transactions.schedule.ScheduleInput;
import com.obledor.android.core.model.network.objects.periodicity.Periodicity;

import app.network.api.IntCharAppender;

import java.io.Serializable;

/**
 * Serializable payload describing when a scheduled transaction runs; field names are fixed by the
 * SerializedName keys, so renaming a Java field does not change the wire format.
 */
public class Schedule implements Serializable {

    /**
     * Java serialization checks this value when reading a stored or transmitted instance, so
     * changing it makes earlier serialized Schedule objects fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6140268466273576563L;
    @SerializedName("Periodicity")
    private Periodicity periodicity;
    @SerializedName("Type")
    private int scheduleType;
    @SerializedName("IsPermanent")
    private boolean isPermanent;
    @SerializedName("PermanentScheduleStartDate")
    private String permanentScheduleStartDate;
    @SerializedName("PermanentScheduleEndDate")
    private String permanentScheduleEndDate;
    @SerializedName("NumberOfTimes")
    private int numberOfTimes;

    public Schedule(ScheduleInput scheduleInput) {
        this.periodicity = new Periodicity(scheduleInput.getPeriodicity());
        // A null schedule type is stored as 0, the same value the four-argument constructor uses,
        // so 0 stands for "no type chosen" in both paths.
        this.scheduleType = scheduleInput.getScheduleType() != null ? scheduleInput.getScheduleType().getId() : 0;
        this.isPermanent = scheduleInput.isPermanent();
        this.permanentScheduleStartDate = scheduleInput.getStartDate();
        this.permanentScheduleEndDate = scheduleInput.getEndDate();
        this.numberOfTimes = scheduleInput.getNumberOfTimes();
    }

    /**
     * numberOfTimes arrives as an Integer but is stored in an int, so passing null throws
     * NullPointerException at the assignment.
     */
    public Schedule(Periodicity periodicity, int scheduleType, boolean isPermanent, String permanentScheduleStartDate, String permanentScheduleEndDate, Integer numberOfTimes) {
        this.periodicity = periodicity;
        this.scheduleType = scheduleType;
        this.isPermanent = isPermanent;
        this.permanentScheduleStartDate = permanentScheduleStartDate;
        this.permanentScheduleEndDate = permanentScheduleEndDate;
        this.numberOfTimes = numberOfTimes;
    }

    public Schedule(Periodicity periodicity, boolean isPermanent, String permanentScheduleStartDate, String permanentScheduleEndDate) {
        // Delegates with scheduleType 0 and numberOfTimes 0, for a schedule described only by its
        // periodicity, permanence and start and end dates.
        this(periodicity, 0, isPermanent, permanentScheduleStartDate, permanentScheduleEndDate, 0);
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }

    public Periodicity getPeriodicity() {
        return periodicity;
    }

    public String getPermanentScheduleEndDate() {
        return permanentScheduleEndDate;
    }

    public String getPermanentScheduleStartDate() {
        return permanentScheduleStartDate;
    }

    public int getScheduleType() {
        return scheduleType;
    }

    public boolean isPermanent() {
        return isPermanent;
    }

    public void setNumberOfTimes(int numberOfTimes) {
        this.numberOfTimes = numberOfTimes;
    }

    public void setPeriodicity(Periodicity periodicity) {
        this.periodicity = periodicity;
    }

    public void setPermanent(boolean permanent) {
        isPermanent = permanent;
    }

    public void setPermanentScheduleEndDate(String permanentScheduleEndDate) {
        this.permanentScheduleEndDate = permanentScheduleEndDate;
    }

    public void setPermanentScheduleStartDate(String permanentScheduleStartDate) {
        this.permanentScheduleStartDate = permanentScheduleStartDate;
    }

    public void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    @Override
    public String toString() {
        // The text up to "numberOfTimes=" is built inline; the builder, the count and the closing
        // brace are then handed to IntCharAppender.appendInt, whose String result is returned.
        return IntCharAppender.appendInt(new StringBuilder("Schedule{periodicity=").append(periodicity).append(", scheduleType=").append(scheduleType).append(", isPermanent=").append(isPermanent).append(", permanentScheduleStartDate='").append(permanentScheduleStartDate).append("', permanentScheduleEndDate='").append(permanentScheduleEndDate).append("', numberOfTimes="), numberOfTimes, '}');
    }
}

/*
 * Describes a transaction schedule: periodicity, a ScheduleType, a permanent flag, start and end
 * dates as Strings and a count of repetitions. It is Serializable on its own rather than extending
 * BaseInput, and is passed whole into transaction inputs such as SameBankTransferInput.
 */
package com.obledor.android.core.model.input.transactions.schedule;

import java.io.Serializable;

/**
 * When and how often a transaction repeats.
 */
public class ScheduleInput implements Serializable {

    private static final long serialVersionUID = 4346044382835380266L;

    private String periodicity;
    private ScheduleType scheduleType;
    private boolean permanent;
    /**
     * Dates are plain Strings with no parsing or format check here.
     */
    private String startDate;
    private String endDate;
    private int numberOfTimes;

    public ScheduleInput(String periodicity, ScheduleType scheduleType, boolean permanent, String startDate, String endDate, int numberOfTimes) {
        this.periodicity = periodicity;
        this.scheduleType = scheduleType;
        this.permanent = permanent;
        this.startDate = startDate;
        this.endDate = endDate;
        this.numberOfTimes = numberOfTimes;
    }

    /**
     * Each constant carries a fixed numeric id: ONE_TIME gives 1 and PERIODIC gives 2 through
     * getId.
     */
    public enum ScheduleType {
        ONE_TIME(1),
        PERIODIC(2);

        private final int id;

        ScheduleType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public String getPeriodicity() {
        return periodicity;
    }

    public ScheduleType getScheduleType() {
        return scheduleType;
    }

    public boolean isPermanent() {
        return permanent;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getNumberOfTimes() {
        return numberOfTimes;
    }
}

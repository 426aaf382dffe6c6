/*
 * Wraps a single string that Gson reads from or writes to the JSON key GradeSet; the value is
 * stored and returned as is, with no parsing or checks.
 */
package com.obledor.android.core.model.network.objects.operations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Combination implements Serializable {

    private static final long serialVersionUID = 5657209582115478868L;

    @SerializedName("GradeSet")
    private String gradeSet;

    public Combination(String gradeSet) {
        this.gradeSet = gradeSet;
    }

    public String getGradeSet() {
        return gradeSet;
    }

    public void setGradeSet(String gradeSet) {
        this.gradeSet = gradeSet;
    }

    @Override
    public String toString() {
        return "Combination{" +
                "gradeSet='" + gradeSet + '\'' +
                '}';
    }
}

/*
 * Models a branch list reply: Gson maps the JSON "Result" object to the inner
 * ResponseBranchesResult, whose "Branches" array becomes an ArrayList of Branch. The toString
 * methods chain, so printing the outer object prints the result and, through the list, every
 * Branch by its own toString.
 */
package com.obledor.android.core.model.network.response.branches;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.branches.Branch;
import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseBranches extends ResponseObject {

    @SerializedName("Result")
    private ResponseBranchesResult result;

    public ResponseBranches(ErrorObj errorObj, List<ApiMessages> listApiMessages, Boolean success,
                            MetaInfoObj metaInfoObj, String authSign, ResponseBranchesResult result) {
        super(errorObj, listApiMessages, success, metaInfoObj, authSign);
        this.result = result;
    }

    public ResponseBranchesResult getResult() {
        return result;
    }

    public void setResult(ResponseBranchesResult result) {
        this.result = result;
    }

    /**
     * Inner class bound to a ResponseBranches instance; build it with outer.new
     * ResponseBranchesResult(...) when not deserializing.
     */
    public class ResponseBranchesResult extends ResponseResultObject {

        /**
         * Declared as ArrayList rather than List, so the constructor and setter accept only that
         * type.
         */
        @SerializedName("Branches")
        private ArrayList<Branch> listBranches;

        public ResponseBranchesResult(List<ExtendedPropertie> listResultExtendedPropertie, ArrayList<Branch> listBranches) {
            super(listResultExtendedPropertie);
            this.listBranches = listBranches;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes branches
         * changes this result.
         */
        public ArrayList<Branch> getListBranches() {
            return listBranches;
        }

        public void setListBranches(ArrayList<Branch> listBranches) {
            this.listBranches = listBranches;
        }

        @Override
        public String toString() {
            return "ResponseBranchesResult{" +
                    "listBranches=" + listBranches +
                    '}';
        }
    }

    @Override
    public String toString() {
        // Prints "result=null" when no payload is set, since string concatenation turns a null
        // reference into that text.
        return "ResponseBranches{" +
                "result=" + result +
                '}';
    }
}

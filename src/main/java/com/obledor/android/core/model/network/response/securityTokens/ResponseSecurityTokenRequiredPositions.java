/*
 * Holds the reply that tells the client which security-token checks apply. The outer object
 * carries the shared response envelope handed to ResponseObject, and its Result key maps to an
 * inner result with three Boolean flags, a list of integer positions and a CardPositions value.
 * Gson's @SerializedName annotations bind each field to its JSON key, so renaming a Java field is
 * harmless but changing an annotation string breaks the mapping. Values are reached through
 * getResult() and then the getters on the inner result, and toString nests the inner toString for
 * logging.
 */
package com.obledor.android.core.model.network.response.securityTokens;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.securityTokens.CardPositions;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.ArrayList;
import java.util.List;

public class ResponseSecurityTokenRequiredPositions extends ResponseObject {
    /**
     * Fixes the Java serialization identity of this class; changing it makes instances serialized
     * earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 3860669686989313982L;
    @SerializedName("Result")
    private ResponseSecurityTokenRequiredPositionsResult result;

    public ResponseSecurityTokenRequiredPositions(ErrorObj error, List<ApiMessages> messages, Boolean success,
                                                  MetaInfoObj metaInfo, String eventCode, ResponseSecurityTokenRequiredPositionsResult result) {
        super(error, messages, success, metaInfo, eventCode);
        this.result = result;
    }

    public ResponseSecurityTokenRequiredPositionsResult getResult() {
        return result;
    }

    public void setResult(ResponseSecurityTokenRequiredPositionsResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing
     * ResponseSecurityTokenRequiredPositions and is created from one, as in outer.new
     * ResponseSecurityTokenRequiredPositionsResult(...).
     */
    public class ResponseSecurityTokenRequiredPositionsResult extends ResponseResultObject {

        private static final long serialVersionUID = 1223280674027195522L;
        @SerializedName("SMSToken")
        private Boolean sMSToken;
        @SerializedName("MatrixCard")
        private Boolean matrixCard;
        @SerializedName("Token")
        private Boolean token;
        @SerializedName("TokenPositions")
        private ArrayList<Integer> tokenPositions = new ArrayList<>();
        @SerializedName("CardPositions")
        private CardPositions cardPositions;

        public ResponseSecurityTokenRequiredPositionsResult(List<ExtendedPropertie> extendedPropertiesList,
                                                            Boolean sMSToken, Boolean matrixCard, Boolean token, ArrayList<Integer> tokenPositions,
                                                            CardPositions cardPositions) {
            super(extendedPropertiesList);
            this.sMSToken = sMSToken;
            this.matrixCard = matrixCard;
            this.token = token;
            this.tokenPositions = tokenPositions;
            this.cardPositions = cardPositions;
        }

        public CardPositions getCardPositions() {
            return cardPositions;
        }

        public Boolean getMatrixCard() {
            return matrixCard;
        }

        public Boolean getToken() {
            return token;
        }

        public ArrayList<Integer> getTokenPositions() {
            return tokenPositions;
        }

        public Boolean getsMSToken() {
            return sMSToken;
        }

        public void setCardPositions(CardPositions cardPositions) {
            this.cardPositions = cardPositions;
        }

        public void setMatrixCard(Boolean matrixCard) {
            this.matrixCard = matrixCard;
        }

        public void setToken(Boolean token) {
            this.token = token;
        }

        public void setTokenPositions(ArrayList<Integer> tokenPositions) {
            this.tokenPositions = tokenPositions;
        }

        public void setsMSToken(Boolean sMSToken) {
            this.sMSToken = sMSToken;
        }

        @Override
        public String toString() {
            // Prints the list and CardPositions through their own toString, and any null field as
            // the text null.
            return "ResponseSecurityTokenRequiredPositionsResult{" +
                    "sMSToken=" + sMSToken +
                    ", matrixCard=" + matrixCard +
                    ", token=" + token +
                    ", tokenPositions=" + tokenPositions +
                    ", cardPositions=" + cardPositions +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "ResponseSecurityTokenRequiredPositions{" +
                "result=" + result +
                '}';
    }
}

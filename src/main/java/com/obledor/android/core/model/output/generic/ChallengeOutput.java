/*
 * Turns a challenge response into a result string and a success flag, alongside the error, status,
 * extended properties and headers passed to BaseOutput.
 */
package com.obledor.android.core.model.output.generic;

import com.obledor.android.core.model.network.response.biometric.ResponseChallenge;
import com.obledor.android.core.model.output.BaseOutput;

public class ChallengeOutput extends BaseOutput {

    private String result;
    /**
     * Boxed, so it may hold null; assigning getSuccess() to a primitive boolean then throws
     * NullPointerException.
     */
    private Boolean isSuccess;

    public ChallengeOutput(ResponseChallenge responseChallenge) {
        // getResult() is read three times in this constructor and must be non-null.
        super(responseChallenge.getError(), responseChallenge.getStatus(), responseChallenge.getResult().getExtendedProperties(),responseChallenge.getHeaders());

        result = responseChallenge.getResult().getResult();
        isSuccess = responseChallenge.getResult().getIsSuccess();
    }

    public String getResult() {
        return result;
    }

    public Boolean getSuccess() {
        return isSuccess;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSuccess(Boolean success) {
        isSuccess = success;
    }

    @Override
    public String toString() {
        return "ChallengeOutput{" +
                "isSuccess=" + isSuccess +
                ", result='" + result + '\'' +
                '}';
    }
}

/*
 * Holds the two strings sent by the legacy login request, which Gson serializes under the JSON
 * keys "Pac" and "Pan". Its constructor and setters are package-private, so only code in this
 * package can build or fill it.
 */
package ca.com.melvono.celero.pbc.firstTimeLogin.legacyLogin;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.input.BaseInput;

public class LegacyLoginInput extends BaseInput {
    @SerializedName("Pac")
    private String pac;

    @SerializedName("Pan")
    private String pan;

    LegacyLoginInput() {

    }

    void setPac(String pac) {
        this.pac = pac;
    }

    void setPan(String pan) {
        this.pan = pan;
    }
}

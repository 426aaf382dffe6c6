/*
 * Binds an account number and a visible flag from JSON, with identity defined by the number alone
 * so that equals and hashCode agree.
 */
package ca.com.melvono.celero.objects;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Visibility implements Serializable {

    @SerializedName("IsVisible")
    private boolean isVisible;
    @SerializedName("Number")
    private String number;

    private static final long serialVersionUID = -8356549601866778748L;


    /**
     * Leaves number null and isVisible false until JSON binding or the setters fill them.
     */
    public Visibility() {
    }

    public Visibility(boolean isVisible, String number) {
        this.isVisible = isVisible;
        this.number = number;
    }

    /**
     * isVisible is ignored: new Visibility(true, "12") equals new Visibility(false, "12"), and two
     * instances with null numbers are equal; the getClass check keeps subclasses from matching.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        Visibility other = (Visibility) obj;
        if (number == null) {
            if (other.number != null) return false;
        } else if (!number.equals(other.number)) return false;
        return true;
    }

    public String getNumber() {
        return number;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Mirrors equals by hashing number only; a null number gives 31 * 1 + 0 = 31.
        result = prime * result + ((number == null) ? 0 : number.hashCode());
        return result;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }


    @Override
    public String toString() {
        return "Visibility{" +
                "isVisible=" + isVisible +
                ", number='" + number + '\'' +
                '}';
    }
}

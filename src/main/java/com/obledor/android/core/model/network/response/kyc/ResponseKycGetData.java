/*
 * Models the reply that returns a person's KYC contact data. ResponseObject carries the envelope,
 * and "Result" maps to an inner result with ten String fields, each bound to a JSON key: country,
 * full country name, city, post code, two address lines, phone, international code, its id, and
 * email. Callers go through getResult() and then the matching getter. Each setter replaces one
 * field.
 */
package com.obledor.android.core.model.network.response.kyc;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseKycGetData extends ResponseObject {

    @SerializedName("Result")
    private ResponseKycDataResult result;

    /**
     * Relies on the five-argument ResponseObject constructor, which expects status before
     * metaInfo, and then stores result.
     */
    public ResponseKycGetData(ErrorObj errors, List<ApiMessages> messages, Boolean status, MetaInfoObj metaInfo, String responseDate, ResponseKycDataResult result) {
        super(errors, messages, status, metaInfo, responseDate);
        this.result = result;
    }

    public ResponseKycDataResult getResult() {
        return result;
    }

    public void setResult(ResponseKycDataResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Has a space before the brace, unlike the other response classes, and prints only result.
        return "ResponseKycGetData {" +
                "result=" + result +
                '}';
    }

    /**
     * As a non-static inner class, each instance is bound to a ResponseKycGetData, so code that
     * creates one must supply that outer object.
     */
    public class ResponseKycDataResult extends ResponseResultObject {


        @SerializedName("Country")
        private String country;
        @SerializedName("FullCountryName")
        private String fullCountryName;
        @SerializedName("City")
        private String city;
        @SerializedName("PostCode")
        private String postCode;
        @SerializedName("FirstAddress")
        private String firstAddress;
        @SerializedName("SecondAddress")
        private String secondAddress;
        @SerializedName("Phone")
        private String phone;
        /**
         * Both the code and its id are read as Strings, so a numeric id sent in the JSON has to be
         * parsed by the caller if it is needed as a number.
         */
        @SerializedName("InternationalCode")
        private String internationalCode;
        @SerializedName("InternationalCodeId")
        private String internationalCodeId;
        @SerializedName("Email")
        private String email;

        /**
         * The ten String parameters share one type, so swapping two of them still compiles. The
         * order here matches the declaration order, starting with country and ending with email.
         */
        public ResponseKycDataResult(List<ExtendedPropertie> extendedProperties, String country, String fullCountryName, String city, String postCode, String firstAddress, String secondAddress, String phone, String internationalCode, String internationalCodeId, String email) {
            super(extendedProperties);
            this.country = country;
            this.fullCountryName = fullCountryName;
            this.city = city;
            this.postCode = postCode;
            this.firstAddress = firstAddress;
            this.secondAddress = secondAddress;
            this.phone = phone;
            this.internationalCode = internationalCode;
            this.internationalCodeId = internationalCodeId;
            this.email = email;
        }

        /**
         * The getters return the stored Strings unchanged, with no trimming or null defaults. A
         * caller that shows them should expect null for any field that is absent from the reply.
         */
        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstAddress() {
            return firstAddress;
        }

        public String getFullCountryName() {
            return fullCountryName;
        }

        public String getInternationalCode() {
            return internationalCode;
        }

        public String getInternationalCodeId() {
            return internationalCodeId;
        }

        public String getPhone() {
            return phone;
        }

        public String getPostCode() {
            return postCode;
        }

        public String getSecondAddress() {
            return secondAddress;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstAddress(String firstAddress) {
            this.firstAddress = firstAddress;
        }

        public void setFullCountryName(String fullCountryName) {
            this.fullCountryName = fullCountryName;
        }

        public void setInternationalCode(String internationalCode) {
            this.internationalCode = internationalCode;
        }

        public void setInternationalCodeId(String internationalCodeId) {
            this.internationalCodeId = internationalCodeId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPostCode(String postCode) {
            this.postCode = postCode;
        }

        public void setSecondAddress(String secondAddress) {
            this.secondAddress = secondAddress;
        }

        @Override
        public String toString() {
            // Every field is wrapped in single quotes. StringBuilder writes a null String as null,
            // so a missing city prints as city='null', the same output as the literal text "null".
            StringBuilder sb = new StringBuilder();
            sb.append("ResponseKycDataResult{");
            sb.append("country='").append(country).append('\'');
            sb.append(", fullCountryName='").append(fullCountryName).append('\'');
            sb.append(", city='").append(city).append('\'');
            sb.append(", postCode='").append(postCode).append('\'');
            sb.append(", firstAddress='").append(firstAddress).append('\'');
            sb.append(", secondAddress='").append(secondAddress).append('\'');
            sb.append(", phone='").append(phone).append('\'');
            sb.append(", internationalCode='").append(internationalCode).append('\'');
            sb.append(", internationalCodeId='").append(internationalCodeId).append('\'');
            sb.append(", email='").append(email).append('\'');
            // The closing brace comes last, after the email field, so the output reads
            // ResponseKycDataResult{country='...', ..., email='...'}.
            sb.append('}');
            return sb.toString();
        }
    }
}

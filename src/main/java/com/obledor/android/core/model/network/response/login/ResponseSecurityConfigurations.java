/*
 * Models the security configuration response: the ResponseObject envelope, built through its
 * eight-argument constructor, plus a Result object bound from the "Result" key. The nested result
 * class extends ResponseResultObject and holds settings for multi-step flows, security questions
 * and images, along with a UEHConfiguration object. The payload keys mix leading capitals and
 * lower case, and each annotation has to match its key exactly for Gson to bind the field.
 */
package com.obledor.android.core.model.network.response.login;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.generic.ApiMessages;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.MetaInfoObj;
import com.obledor.android.core.model.network.objects.generic.ProgressObj;
import com.obledor.android.core.model.network.objects.userEngagementHub.UEHConfiguration;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.generic.ResponseResultObject;

import java.util.List;

public class ResponseSecurityConfigurations extends ResponseObject {
    /**
     * Pinned so the serialization compatibility check stays stable; altering it stops instances
     * written with the old value from being read.
     */
    private static final long serialVersionUID = 5929520722786741075L;
    @SerializedName("Result")
    private ResponseSecurityConfigurationsResult result;

    public ResponseSecurityConfigurations(ErrorObj error, List<ApiMessages> warnings, MetaInfoObj metaInfo, String responseId, String responseDateTime, ProgressObj progress, Boolean hasMoreData, String paginationKey, ResponseSecurityConfigurationsResult result) {
        // This envelope uses the eight-argument ResponseObject constructor, which also takes the
        // response date and time, progress, the more-data flag and the pagination key, but no
        // warning flag.
        super(error, warnings, metaInfo, responseId, responseDateTime, progress, hasMoreData, paginationKey);
        this.result = result;
    }

    public ResponseSecurityConfigurationsResult getResult() {
        return result;
    }

    public void setResult(ResponseSecurityConfigurationsResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "ResponseSecurityConfigurations{" +
                "result=" + result +
                '}';
    }

    /**
     * A non-static inner class, so each instance needs an enclosing
     * ResponseSecurityConfigurations; its extended properties live in ResponseResultObject.
     */
    public class ResponseSecurityConfigurationsResult extends ResponseResultObject {

        private static final long serialVersionUID = 8315376809731639900L;
        /**
         * The constructor does not set this field, so outside JSON binding it stays null until
         * setUehConfiguration is called.
         */
        @SerializedName("UserEngagementHub")
        private UEHConfiguration uehConfiguration;
        @SerializedName("MultiStepEnable")
        private Boolean multiStepEnable;
        /**
         * The key "questionsEnable" differs from the field name questionEnable; the annotation
         * decides the binding, so renaming the field is harmless but changing the string breaks
         * the mapping.
         */
        @SerializedName("questionsEnable")
        private Boolean questionEnable;
        /**
         * The counts are boxed Integers and may be null; a check such as getQuestionNumber() > 0
         * unboxes and throws NullPointerException when the value is null.
         */
        @SerializedName("questionsNumberGroups")
        private Integer questionsNumberGroup;
        @SerializedName("questionsNumber")
        private Integer questionNumber;
        @SerializedName("QuestionsPasswordRecoveryEnable")
        private Boolean questionsPasswordRecoveryEnable;
        @SerializedName("imagesEnable")
        private Boolean imagesEnable;
        @SerializedName("imagesCaptionEnable")
        private Boolean imagesCaptionEnable;
        @SerializedName("ImagesMinRequired")
        private Integer imagesMinRequired;

        /**
         * Takes the extended properties plus eight settings; uehConfiguration is not among the
         * parameters.
         */
        public ResponseSecurityConfigurationsResult(List<ExtendedPropertie> extendedProperties, Boolean multiStepEnable, Boolean questionEnable, Integer questionsNumberGroup, Integer questionNumber, Boolean questionsPasswordRecoveryEnable, Boolean imagesEnable, Boolean imagesCaptionEnable, Integer imagesMinRequired) {
            super(extendedProperties);
            this.multiStepEnable = multiStepEnable;
            this.questionEnable = questionEnable;
            this.questionsNumberGroup = questionsNumberGroup;
            this.questionNumber = questionNumber;
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
            this.imagesEnable = imagesEnable;
            this.imagesCaptionEnable = imagesCaptionEnable;
            this.imagesMinRequired = imagesMinRequired;
        }

        public Boolean getImagesCaptionEnable() {
            return imagesCaptionEnable;
        }

        public Boolean getImagesEnable() {
            return imagesEnable;
        }

        public Integer getImagesMinRequired() {
            return imagesMinRequired;
        }

        public Boolean getMultiStepEnable() {
            return multiStepEnable;
        }

        public Boolean getQuestionEnable() {
            return questionEnable;
        }

        public Integer getQuestionNumber() {
            return questionNumber;
        }

        public Integer getQuestionsNumberGroup() {
            return questionsNumberGroup;
        }

        public Boolean getQuestionsPasswordRecoveryEnable() {
            return questionsPasswordRecoveryEnable;
        }

        /**
         * Returns null unless the payload held "UserEngagementHub" or the setter was called.
         */
        public UEHConfiguration getUehConfiguration() {
            return uehConfiguration;
        }

        public void setImagesCaptionEnable(Boolean imagesCaptionEnable) {
            this.imagesCaptionEnable = imagesCaptionEnable;
        }

        public void setImagesEnable(Boolean imagesEnable) {
            this.imagesEnable = imagesEnable;
        }

        public void setImagesMinRequired(Integer imagesMinRequired) {
            this.imagesMinRequired = imagesMinRequired;
        }

        public void setMultiStepEnable(Boolean multiStepEnable) {
            this.multiStepEnable = multiStepEnable;
        }

        public void setQuestionEnable(Boolean questionEnable) {
            this.questionEnable = questionEnable;
        }

        public void setQuestionNumber(Integer questionNumber) {
            this.questionNumber = questionNumber;
        }

        public void setQuestionsNumberGroup(Integer questionsNumberGroup) {
            this.questionsNumberGroup = questionsNumberGroup;
        }

        public void setQuestionsPasswordRecoveryEnable(Boolean questionsPasswordRecoveryEnable) {
            this.questionsPasswordRecoveryEnable = questionsPasswordRecoveryEnable;
        }

        public void setUehConfiguration(UEHConfiguration uehConfiguration) {
            this.uehConfiguration = uehConfiguration;
        }

        @Override
        public String toString() {
            // Puts uehConfiguration last although it is declared first, and does not call
            // super.toString, so the extended properties are not printed.
            return "ResponseSecurityConfigurationsResult{" +
                    "multiStepEnable=" + multiStepEnable +
                    ", questionEnable=" + questionEnable +
                    ", questionsNumberGroup=" + questionsNumberGroup +
                    ", questionNumber=" + questionNumber +
                    ", questionsPasswordRecoveryEnable=" + questionsPasswordRecoveryEnable +
                    ", imagesEnable=" + imagesEnable +
                    ", imagesCaptionEnable=" + imagesCaptionEnable +
                    ", imagesMinRequired=" + imagesMinRequired +
                    ", uehConfiguration=" + uehConfiguration +
                    '}';
        }
    }
}

/*
 * Request body that defines the user's password-recovery questions: the list of Question objects
 * is sent under "Questions" together with the extended properties passed to RequestObject.
 */
package com.obledor.android.core.model.network.request.passwordRecovery.defineQuestions;

import com.google.gson.annotations.SerializedName;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.passwordRecovery.Question;
import com.obledor.android.core.model.network.request.generic.RequestObject;

import java.util.List;

public class RequestDefineRecoverQuestions extends RequestObject {

    private static final long serialVersionUID = 3226456430057063822L;

    @SerializedName("Questions")
    private List<Question> questions;

    /**
     * Keeps the caller's list reference rather than a copy, so editing that list before
     * serialization changes what is sent.
     */
    public RequestDefineRecoverQuestions(List<ExtendedPropertie> extendedProperties, List<Question> questions) {
        super(extendedProperties);
        this.questions = questions;
    }
}

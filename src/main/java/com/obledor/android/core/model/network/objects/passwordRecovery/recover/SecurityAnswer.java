/*
 * Holds an answer together with the key and display text of the question it answers, mapped by
 * Gson to Answer, QuestionKey and QuestionDescription and storable through Java serialization.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityAnswer implements Serializable{

	private static final long serialVersionUID = 8760653922206974862L;
	@SerializedName("Answer")
	private String answer;
	@SerializedName("QuestionKey")
	private String questionKey;
	@SerializedName("QuestionDescription")
	private String questionDescription;

	/**
	 * The order is answer, questionKey, questionDescription, and all three are Strings, so
	 * swapping two of them still compiles.
	 */
	public SecurityAnswer(String answer, String questionKey, String questionDescription) {
		super();
		this.answer = answer;
		this.questionKey = questionKey;
		this.questionDescription = questionDescription;
	}

	public String getAnswer() {
		return answer;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public String getQuestionKey() {
		return questionKey;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public void setQuestionKey(String questionKey) {
		this.questionKey = questionKey;
	}

	@Override
	public String toString() {
		// Each field is printed inside single quotes, and a null one appears as 'null'.
		return "SecurityAnswer{" +
				"answer='" + answer + '\'' +
				", questionKey='" + questionKey + '\'' +
				", questionDescription='" + questionDescription + '\'' +
				'}';
	}
}

/*
 * Pairs a key with a list of Question objects, mapped by Gson to Items and Key and storable
 * through Java serialization.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.defineQuestions;

import com.google.gson.annotations.SerializedName;

import com.obledor.android.core.model.network.objects.passwordRecovery.Question;

import java.io.Serializable;
import java.util.List;

public class QuestionGroup implements Serializable{

	/**
	 * Instances written with Java serialization can only be read back while this value stays the
	 * same; changing it makes reading them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 208034759631220541L;
	@SerializedName("Items")
	private List<Question> listOfQuestion;
    @SerializedName("Key")
	private String key;

	public QuestionGroup(List<Question> listOfQuestion, String key) {
		super();
		this.listOfQuestion = listOfQuestion;
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
	 * group.
	 */
	public List<Question> getListOfQuestion() {
		return listOfQuestion;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setListOfQuestion(List<Question> listOfQuestion) {
		this.listOfQuestion = listOfQuestion;
	}

	@Override
	public String toString() {
		return "QuestionGroup{" +
				"listOfQuestion=" + listOfQuestion +
				", key='" + key + '\'' +
				'}';
	}
}

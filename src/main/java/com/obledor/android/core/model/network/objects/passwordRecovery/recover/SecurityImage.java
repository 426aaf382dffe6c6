/*
 * Carries an image held as a string, together with its id, content type and captcha text, mapped
 * by Gson to Id, ImageData, ContentType and Captcha and marked Serializable for Java
 * serialization.
 */
package com.obledor.android.core.model.network.objects.passwordRecovery.recover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityImage implements Serializable{

	@SerializedName("Id")
	private String id;
	@SerializedName("ImageData")
	private String imageData;
	@SerializedName("ContentType")
	private String contentType;
	@SerializedName("Captcha")
	private String captcha;

	
	/**
	 * Takes four Strings in the order id, imageData, contentType, captcha; because all share one
	 * type, the compiler will not catch swapped arguments.
	 */
	public SecurityImage(String id, String imageData, String contentType,
						 String captcha) {
		super();
		this.id = id;
		this.imageData = imageData;
		this.contentType = contentType;
		this.captcha = captcha;
	}

	public String getCaptcha() {
		return captcha;
	}

	public String getContentType() {
		return contentType;
	}

	public String getId() {
		return id;
	}

	public String getImageData() {
		return imageData;
	}

	public void setCaptcha(String captcha) {
		this.captcha = captcha;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageData(String imageData) {
		this.imageData = imageData;
	}

	@Override
	public String toString() {
		// The imageData string is appended whole, so the length of the output grows with the image
		// data.
		return "SecurityImage{" +
				"id='" + id + '\'' +
				", imageData='" + imageData + '\'' +
				", contentType='" + contentType + '\'' +
				", captcha='" + captcha + '\'' +
				'}';
	}
}

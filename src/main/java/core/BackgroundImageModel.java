/*
 * Holds a listener for background image path results and defines no request method of its own.
 */
package core;

import com.obledor.android.core.features.models.BaseModel;

public final class BackgroundImageModel extends BaseModel {

	public final BackgroundImageListener listener;

	/**
	 * The result is a Boolean rather than a boolean, so a null value can be delivered.
	 */
	public interface BackgroundImageListener {
		void onSetBackgroundImagePathResult(Boolean result);
		void onGetBackgroundImagePathResult(String result);
	}

	public BackgroundImageModel(BackgroundImageListener listener) {
		this.listener = listener;
	}
}

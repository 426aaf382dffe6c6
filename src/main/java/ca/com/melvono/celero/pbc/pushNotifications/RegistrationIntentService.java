/*
 * Background job that fetches the current FCM token and subscribes to the global topic. It then
 * stores the token through ConfigData, records success or failure in the sentTokenToServer
 * preference and broadcasts registrationComplete. As a JobIntentService, onHandleWork runs on a
 * worker thread, which lets it block while waiting for the token task.
 */
package ca.com.melvono.celero.pbc.pushNotifications;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.utils.LogUtils;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

public class RegistrationIntentService extends JobIntentService {

	private static final String TAG = RegistrationIntentService.class.getSimpleName();
	private static final String[] TOPICS = {"global"};
	/**
	 * Written by the completion listener and again by the value returned from Tasks.await.
	 */
	private String token = null;

	private void sendRegistrationToServer(String token) {
	}

	/**
	 * Subscribes to the topics listed in the TOPICS constant.
	 */
	private void subscribeTopics() {
		for (String topic : TOPICS) {
			FirebaseMessaging.getInstance().subscribeToTopic(topic);
		}
	}


	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		try {
			Task<String> tokenTask = FirebaseMessaging.getInstance()
					.getToken()
					.addOnCompleteListener(task -> {
						if (!task.isSuccessful()) {
							LogUtils.v(TAG, "Fetching FCM registration token failed" + task.getException());
							return;
						}
						token = task.getResult();

					});
			// Tasks.await blocks this worker thread until the token task finishes and throws if
			// the task failed. A failed fetch therefore skips storing the token and subscribing,
			// and goes to the catch block. Tasks.await may not be called on the main thread.
			token = Tasks.await(tokenTask);
			subscribeTopics();
			// Stores the token returned once the task above has completed.
			ConfigData.setSyncPushToken(token);
			LogUtils.v(TAG, "Firebase Registration Token stored");
			// The flag is set to true only after the token was obtained; a failed fetch
			// ends in the catch block below.
			sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
		} catch (Exception e) {
			LogUtils.e(TAG, "Failed to complete token refresh" + "\n" + e.getLocalizedMessage());
			sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
		}
		// The broadcast is sent on both the success and the failure path, always after the
		// preference flag has been written.
		Intent registrationComplete = new Intent("registrationComplete");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			sendBroadcast(registrationComplete);
		} else {
			LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
		}
	}
}

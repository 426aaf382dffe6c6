/*
 * Callback that receives a non-null Result for a given call id.
 */
package listeners;

import androidx.annotation.NonNull;

import results.Result;

public interface ResultListener {
	void onResult(@NonNull String callId, @NonNull Result result);
}

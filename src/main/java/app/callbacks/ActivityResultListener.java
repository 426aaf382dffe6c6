/*
 * Callback contract for receiving an activity's result together with that activity.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;

public interface ActivityResultListener {

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}

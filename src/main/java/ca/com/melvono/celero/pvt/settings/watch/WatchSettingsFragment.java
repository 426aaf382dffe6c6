/*
 * Fragment with no behaviour of its own yet; its nested interface delivers a connectivity check's
 * result as a list of Wearable Node objects.
 */
package ca.com.melvono.celero.pvt.settings.watch;

import androidx.fragment.app.Fragment;

import com.google.android.gms.wearable.Node;

import java.util.List;

/**
 * Watch settings page. Only the connectivity callback is used so far, by
 * WearServicesHelper.isAnyWearConnected, which hands it the nodes connected at that moment.
 */
public class WatchSettingsFragment extends Fragment {

    public interface NodeConnectivityCheckInterface {
        void onCompletedTask(List<Node> nodes);
    }
}

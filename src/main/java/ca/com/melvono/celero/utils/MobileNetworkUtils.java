/*
 * Provides three network helpers: a random numeric token, a lookup of the device's first
 * non-loopback IP address, and a receiver setup that answers header-change broadcasts. The
 * receiver registered by init reads a header map and a callback from the broadcast extras. It adds
 * a test entry carrying a fresh token from getToken and hands the map back through that callback.
 * Registration uses a platform receiver on API 33 and later and LocalBroadcastManager below it.
 */
package ca.com.melvono.celero.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.MobileApplicationClass;

import com.obledor.android.core.model.network.CommunicationHeadersInterface;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.utils.LogUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class MobileNetworkUtils {

  /**
   * Package-private; each call draws a new value, so two calls are unrelated and may repeat.
   */
  static String getToken(){
    return generateToken();
  }

  private static String generateToken() {


    /*generates a random integer from 0 to 9999*/
    Random randNumber = new Random();
    int i = randNumber.nextInt(10000);

    // The value is not zero-padded: drawing 42 gives "42", not "0042", so the token is one to four
    // digits long.
    return String.valueOf(i);

  }

  public static String getIPAddress(boolean useIPv4) {
      try {
          // Interfaces are walked in the order the platform enumerates them, and the first address
          // of the requested family wins.
          List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

          Iterator interfaceIterator = interfaces.iterator();

          while(interfaceIterator.hasNext()) {
              NetworkInterface anInterface = (NetworkInterface)interfaceIterator.next();
              List<InetAddress> addresses = Collections.list(anInterface.getInetAddresses());
              Iterator addressIterator = addresses.iterator();

              while(addressIterator.hasNext()) {
                  InetAddress address = (InetAddress)addressIterator.next();
                  if (!address.isLoopbackAddress()) {
                      String sAddr = address.getHostAddress();
                      boolean isIPv4 = sAddr.indexOf(58) < 0;
                      if (useIPv4 && isIPv4) {
                          return sAddr;
                      }

                      // With useIPv4 true, IPv6 addresses are skipped; otherwise the first IPv6
                      // address found is returned.
                      if (!useIPv4 && !isIPv4) {
                          // 37 is the char code of '%', which starts an IPv6 zone suffix, so
                          // "fe80::1%wlan0" becomes "FE80::1".
                          int delim = sAddr.indexOf(37);
                          return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                      }
                  }
              }
          }
      } catch (Exception e) {
      }

      return "";
  }

  public static void init(){
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {

        /*the BroadcastReceiver thats created here is just for testing*/
        LogUtils.v("TEST", "onReceive BroadcastReceiver!!!!!");

        HashMap<String, String> mapObject = (HashMap<String, String>) intent.getSerializableExtra(NetworkService.getHeadersObject());
        CommunicationHeadersInterface mHeadersInterface = (CommunicationHeadersInterface) intent.getSerializableExtra(NetworkService.getHeadersInterface());


        if(mapObject == null){
          // A missing header extra is replaced by an empty map, so the test entry can still be
          // added and sent back.
          mapObject = new HashMap<>();
        }


        LogUtils.v("TEST", mapObject.toString());
        mapObject.put("TEST_KEY", "TEST_VALUE" + getToken());
        mHeadersInterface.onHeadersChanged(mapObject);
      }
    };

    // From API 33 a context-registered receiver must state whether it is exported, and
    // RECEIVER_NOT_EXPORTED limits it to this app. Below that, LocalBroadcastManager delivers only
    // broadcasts sent through its own sendBroadcast, so senders must use the matching path.
    if (Build.VERSION.SDK_INT >= 33) {
      MobileApplicationClass.getInstance().getContext()
              .registerReceiver(receiver, new IntentFilter(NetworkService.getHeadersChanged()), Context.RECEIVER_NOT_EXPORTED);
    } else {
      LocalBroadcastManager.getInstance(MobileApplicationClass.getInstance().getContext())
              .registerReceiver(receiver, new IntentFilter(NetworkService.getHeadersChanged()));
    }

  }

}

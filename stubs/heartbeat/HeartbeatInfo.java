// Stands in for firebase-common's user-agent publisher interface (platforminfo), which heartbeat
// implements under this name.
package heartbeat;

public interface HeartbeatInfo {

  String getHeartbeatInfo();
}

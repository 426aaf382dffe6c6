// Stand-in for the Ralderel SDK's invalid argument error (vendor code, not served by any registry).
package bridgeerrors;

public class InvalidArgumentException extends BridgeError {

    private static final long serialVersionUID = 1L;

    public InvalidArgumentException(String module, String function, Object value) {
        super("Invalid argument for " + module + "." + function + ": " + value);
    }

    public InvalidArgumentException(String module, String function, String argument, Object value) {
        super("Invalid argument " + argument + " for " + module + "." + function + ": " + value);
    }
}

// Stand-in for the Ralderel SDK's unknown method error (vendor code, not served by any registry).
package bridgeerrors;

public class UnknownMethodException extends BridgeError {

    private static final long serialVersionUID = 1L;

    public UnknownMethodException(String module, String function) {
        super("Unknown method " + module + "." + function);
    }
}

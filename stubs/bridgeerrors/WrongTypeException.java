// Stand-in for the Ralderel SDK's wrong type error (vendor code, not served by any registry).
package bridgeerrors;

public class WrongTypeException extends BridgeError {

    private static final long serialVersionUID = 1L;

    public WrongTypeException(String module, String function, Object value) {
        super("Wrong argument type for " + module + "." + function + ": " + (value == null ? "null" : value.getClass().getSimpleName() + " " + value));
    }
}

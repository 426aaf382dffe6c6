package app.base;

/**
 * Contract of the app's resource holders; it declares no members yet.
 */
public interface ResourceContract {
}

/*
 * Abstract class implementing ResourceContract that adds no fields or methods.
 */
package app.base;

public abstract class ResourceBase implements ResourceContract {
}

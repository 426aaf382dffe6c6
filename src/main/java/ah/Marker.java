/*
 * Declares an empty package-private class with no fields or methods.
 */
package ah;

class Marker {
}

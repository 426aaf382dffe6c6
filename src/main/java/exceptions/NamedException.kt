/*
 * Unchecked exception whose message is the name given to its constructor.
 */
package exceptions

class NamedException(name: String) : RuntimeException(name)

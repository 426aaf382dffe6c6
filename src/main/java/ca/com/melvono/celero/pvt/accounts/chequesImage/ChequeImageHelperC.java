/*
 * Declares an empty final class with no fields or methods.
 */
package ca.com.melvono.celero.pvt.accounts.chequesImage;

public final class ChequeImageHelperC{

}

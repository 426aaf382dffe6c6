package ca.com.melvono.celero.pvt.genericDetails.objects;

/**
 * A final class with no members, holding neither data nor behavior.
 */
public final class EmptyRelatedObject {
}

package ca.com.melvono.celero.newbase.pvt.more.lockNBlock.setCardLock.objects;

import bc.c_2;

/**
 * Request body for locking or unlocking a card; each field is serialized under the key named in
 * its c_2 annotation.
 */
public class SetCardLockRequest
{
    @c_2("CardNumber")
    private final String cardNumber;
    @c_2("Lock")
    private final boolean lock;
    @c_2("LockTypes")
    private final String[] lockTypes;
    /**
     * Merchants and Provinces are not final: the three-argument constructor leaves them null.
     */
    @c_2("Merchants")
    private String[] merchants;
    @c_2("Provinces")
    private String[] provinces;

    public SetCardLockRequest( String cardNumber, boolean lock, String[] lockTypes )
    {
        this.cardNumber = cardNumber;
        this.lock = lock;
        this.lockTypes = lockTypes;
    }

    /**
     * Use this form when the lock is limited to particular merchants or provinces.
     */
    public SetCardLockRequest( String cardNumber, boolean lock, String[] lockTypes, String[] merchants, String[] provinces )
    {
        this.cardNumber = cardNumber;
        this.lock = lock;
        this.lockTypes = lockTypes;
        this.merchants = merchants;
        this.provinces = provinces;
    }

}

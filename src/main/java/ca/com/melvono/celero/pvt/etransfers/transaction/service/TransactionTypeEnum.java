/*
 * Transaction types, each constant holding a fixed integer id that getId returns.
 */
package ca.com.melvono.celero.pvt.etransfers.transaction.service;

public enum TransactionTypeEnum {
    SEND(0),RECEIVE(1),REQUEST(2);
    private int id;
    TransactionTypeEnum(int id){
        this.id=id;
    }
    public int getId(){
        return this.id;
    }
}

/*
 * Serializable bean describing a key-collection record: an id, who confirmed payment and when, a
 * status, and a flag about receiving updates on payment confirmation. Each accessor reads or
 * writes its field directly, without checks.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class KeyCollection implements Serializable {
    /**
     * Boxed Long, so it stays null until set, unlike the boolean flag, which defaults to false.
     */
    private Long id;
    private String paymentConfirmedBy;
    /**
     * Kept as a String; no date parsing or format check happens here, so any text given to the
     * setter is stored unchanged.
     */
    private String paymentConfirmedDate;
    private boolean receiveUpdateOnPaymentConfirmation;
    private String status;

    public Long getId() {
        return id;
    }

    public String getPaymentConfirmedBy() {
        return paymentConfirmedBy;
    }

    public String getPaymentConfirmedDate() {
        return paymentConfirmedDate;
    }

    public String getStatus() {
        return status;
    }

    public boolean isReceiveUpdateOnPaymentConfirmation() {
        return receiveUpdateOnPaymentConfirmation;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaymentConfirmedBy(String paymentConfirmedBy) {
        this.paymentConfirmedBy = paymentConfirmedBy;
    }

    public void setPaymentConfirmedDate(String paymentConfirmedDate) {
        this.paymentConfirmedDate = paymentConfirmedDate;
    }

    public void setReceiveUpdateOnPaymentConfirmation(boolean receiveUpdateOnPaymentConfirmation) {
        this.receiveUpdateOnPaymentConfirmation = receiveUpdateOnPaymentConfirmation;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

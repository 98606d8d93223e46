/*
 * Carries a commission amount and, if any, the payment it belongs to, marshalled field by field as
 * paymentUUID and then amount.
 */
package ru.mirono.schemas.spg.service.common.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A commission amount, optionally bound to a payment.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommissionType", propOrder = {"paymentUUID", "amount"})
public class CommissionType {

    // This field is not required: when it is null the element is omitted, giving a commission tied
    // to no payment.
    protected String paymentUUID;
    // BigDecimal keeps the decimal amount exact. Like other required flags, this one is a schema
    // rule only.
    @XmlElement(required = true)
    protected BigDecimal amount;

    public String getPaymentUUID() {
        return paymentUUID;
    }

    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

}

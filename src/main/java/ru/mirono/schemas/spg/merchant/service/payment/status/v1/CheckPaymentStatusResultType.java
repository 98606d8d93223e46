/*
 * Holds the outcome of a payment status check, written as result and then confirmation, in
 * propOrder order, through direct field access.
 */
package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmationType;

/**
 * Status of a payment: the result and, once confirmed, its confirmation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPaymentStatusResultType", propOrder = {"result", "confirmation"})
public class CheckPaymentStatusResultType {

    // required describes the schema only. Without schema validation JAXB does not enforce it, so
    // getResult can return null after unmarshalling.
    @XmlElement(required = true)
    protected ResultResponseType result;
    // The confirmation element is qualified with the confirm-payment namespace, and it is left out
    // when null.
    @XmlElement(namespace = "http://schemas.mirono.ru/spg/service/confirm/payment/v1")
    protected ConfirmationType confirmation;

    public ResultResponseType getResult() {
        return result;
    }

    public void setResult(ResultResponseType value) {
        this.result = value;
    }

    public ConfirmationType getConfirmation() {
        return confirmation;
    }

    public void setConfirmation(ConfirmationType value) {
        this.confirmation = value;
    }

}

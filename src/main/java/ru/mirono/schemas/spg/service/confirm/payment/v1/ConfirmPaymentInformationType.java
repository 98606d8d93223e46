/*
 * Identifies the payment being confirmed and carries its payment data as a FinalPayment or an
 * Income element. Both elements come from the payment info namespace and are marshalled in the
 * order paymentUUID, FinalPayment, Income.
 */
package ru.mirono.schemas.spg.service.confirm.payment.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ru.mirono.xsd.spg.paymentinfo.FinalPayment;
import ru.mirono.xsd.spg.paymentinfo.Income;

/**
 * The payment being confirmed, with either its FinalPayment or its Income.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConfirmPaymentInformationType", propOrder = {"paymentUUID", "finalPayment", "income"})
public class ConfirmPaymentInformationType {

    // paymentUUID is in this package's namespace. It is required in the schema only and is not
    // checked on read without validation.
    @XmlElement(required = true)
    protected String paymentUUID;
    // Optional: it is written only when non-null, and it is independent of income at this level.
    @XmlElement(name = "FinalPayment", namespace = "http://mirono.ru/xsd/spg/PaymentInfo")
    protected FinalPayment finalPayment;
    // The element name Income is capitalised, as is FinalPayment, to match the payment info
    // schema.
    @XmlElement(name = "Income", namespace = "http://mirono.ru/xsd/spg/PaymentInfo")
    protected Income income;

    public String getPaymentUUID() {
        return paymentUUID;
    }

    public void setPaymentUUID(String value) {
        this.paymentUUID = value;
    }

    public FinalPayment getFinalPayment() {
        return finalPayment;
    }

    public void setFinalPayment(FinalPayment value) {
        this.finalPayment = value;
    }

    public Income getIncome() {
        return income;
    }

    public void setIncome(Income value) {
        this.income = value;
    }

}

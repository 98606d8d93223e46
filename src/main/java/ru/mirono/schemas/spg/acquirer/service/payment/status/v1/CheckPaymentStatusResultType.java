package ru.mirono.schemas.spg.acquirer.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ru.mirono.schemas.spg.service.common.v1.PaymentAcquirerStatusType;
import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;
import ru.mirono.schemas.spg.service.confirm.payment.v1.ConfirmationType;

/**
 * <p>Java class for CheckPaymentStatusResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CheckPaymentStatusResultType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="result" type="{http://schemas.mirono.ru/spg/service/common/v1}ResultResponseType"/&gt;
 *         &lt;element ref="{http://schemas.mirono.ru/spg/service/confirm/payment/v1}confirmation" minOccurs="0"/&gt;
 *         &lt;element name="paymentStatus" type="{http://schemas.mirono.ru/spg/service/common/v1}PaymentAcquirerStatusType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CheckPaymentStatusResultType", propOrder = {
    "result",
    "confirmation",
    "paymentStatus"
})
public class CheckPaymentStatusResultType {

    // Required by the schema. Readers of unvalidated input should still handle null.
    @XmlElement(required = true)
    protected ResultResponseType result;
    // Optional. It is null whenever the response carries no confirmation element.
    @XmlElement(namespace = "http://schemas.mirono.ru/spg/service/confirm/payment/v1")
    protected ConfirmationType confirmation;
    // Optional, and null when absent. It is written after confirmation, per propOrder, which must
    // follow the schema sequence.
    protected PaymentAcquirerStatusType paymentStatus;

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link ResultResponseType }
     *     
     */
    public ResultResponseType getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link ResultResponseType }
     *     
     */
    public void setResult(ResultResponseType value) {
        this.result = value;
    }

    /**
     * Gets the value of the confirmation property.
     * 
     * @return
     *     possible object is
     *     {@link ConfirmationType }
     *     
     */
    public ConfirmationType getConfirmation() {
        return confirmation;
    }

    /**
     * Sets the value of the confirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConfirmationType }
     *     
     */
    public void setConfirmation(ConfirmationType value) {
        this.confirmation = value;
    }

    /**
     * Gets the value of the paymentStatus property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentAcquirerStatusType }
     *     
     */
    public PaymentAcquirerStatusType getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * Sets the value of the paymentStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentAcquirerStatusType }
     *     
     */
    public void setPaymentStatus(PaymentAcquirerStatusType value) {
        this.paymentStatus = value;
    }

}

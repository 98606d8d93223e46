package ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.payment.details.v1.PaymentDetailsType;

/**
 * <p>Java class for ClarifyCommissionRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ClarifyCommissionRequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="requestHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderRequestType"/&gt;
 *         &lt;element ref="{http://schemas.mirono.ru/spg/service/payment/details/v1}paymentDetails"/&gt;
 *         &lt;element ref="{http://www.w3.org/2000/09/xmldsig#}Signature" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarifyCommissionRequestType", propOrder = {
    "requestHeader",
    "paymentDetails",
    "signature"
})
public class ClarifyCommissionRequestType {

    // Required by the schema, but the marshaller does not enforce it. Only schema validation
    // rejects a null header; without validation the element is simply left out of the document.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    // The namespace is given explicitly because paymentDetails refers to a global element of the
    // payment details schema. Without it, the element would take this package's qualified
    // namespace and not match the schema.
    @XmlElement(namespace = "http://schemas.mirono.ru/spg/service/payment/details/v1", required = true)
    protected PaymentDetailsType paymentDetails;
    // Optional. A null value leaves the Signature element out. The capitalised name and the
    // xmldsig namespace match the referenced global element, and propOrder keeps it last in the
    // sequence.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    /**
     * Gets the value of the requestHeader property.
     * 
     * @return
     *     possible object is
     *     {@link HeaderRequestType }
     *     
     */
    public HeaderRequestType getRequestHeader() {
        return requestHeader;
    }

    /**
     * Sets the value of the requestHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeaderRequestType }
     *     
     */
    public void setRequestHeader(HeaderRequestType value) {
        this.requestHeader = value;
    }

    /**
     * Gets the value of the paymentDetails property.
     * 
     * @return
     *     possible object is
     *     {@link PaymentDetailsType }
     *     
     */
    public PaymentDetailsType getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * Sets the value of the paymentDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link PaymentDetailsType }
     *     
     */
    public void setPaymentDetails(PaymentDetailsType value) {
        this.paymentDetails = value;
    }

    /**
     * Gets the value of the signature property.
     * 
     * @return
     *     possible object is
     *     {@link SignatureType }
     *     
     */
    public SignatureType getSignature() {
        return signature;
    }

    /**
     * Sets the value of the signature property.
     * 
     * @param value
     *     allowed object is
     *     {@link SignatureType }
     *     
     */
    public void setSignature(SignatureType value) {
        this.signature = value;
    }

}

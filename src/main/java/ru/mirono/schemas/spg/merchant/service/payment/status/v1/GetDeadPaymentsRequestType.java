package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.DeadPaymentStatusCode;
import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;

/**
 * <p>Java class for GetDeadPaymentsRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="GetDeadPaymentsRequestType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requestHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderRequestType"/>
 *         &lt;element name="deadPaymentsParameters">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;extension base="{http://schemas.mirono.ru/spg/merchant/service/payment/status/v1}DeadPaymentsParametersType">
 *                 &lt;sequence>
 *                   &lt;element name="statuses" type="{http://schemas.mirono.ru/spg/service/common/v1}DeadPaymentStatusCode"/>
 *                 &lt;/sequence>
 *               &lt;/extension>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element ref="{http://www.w3.org/2000/09/xmldsig#}Signature" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GetDeadPaymentsRequestType", propOrder = {
    "requestHeader",
    "deadPaymentsParameters",
    "signature"
})
public class GetDeadPaymentsRequestType {

    // The schema requires this header, but a null value is still marshalled unless a schema
    // validates the output.
    @XmlElement(required = true)
    protected HeaderRequestType requestHeader;
    // The nested type extends DeadPaymentsParametersType. Inherited elements are written first,
    // then statuses, following XML Schema extension order.
    @XmlElement(required = true)
    protected GetDeadPaymentsRequestType.DeadPaymentsParameters deadPaymentsParameters;
    // The signature is optional and is qualified by the XML-DSig namespace.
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
     * Gets the value of the deadPaymentsParameters property.
     * 
     * @return
     *     possible object is
     *     {@link GetDeadPaymentsRequestType.DeadPaymentsParameters }
     *     
     */
    public GetDeadPaymentsRequestType.DeadPaymentsParameters getDeadPaymentsParameters() {
        // This returns the nested subtype, so base-type fields and statuses are reached through
        // the same object.
        return deadPaymentsParameters;
    }

    /**
     * Sets the value of the deadPaymentsParameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetDeadPaymentsRequestType.DeadPaymentsParameters }
     *     
     */
    public void setDeadPaymentsParameters(GetDeadPaymentsRequestType.DeadPaymentsParameters value) {
        this.deadPaymentsParameters = value;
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


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;extension base="{http://schemas.mirono.ru/spg/merchant/service/payment/status/v1}DeadPaymentsParametersType">
     *       &lt;sequence>
     *         &lt;element name="statuses" type="{http://schemas.mirono.ru/spg/service/common/v1}DeadPaymentStatusCode"/>
     *       &lt;/sequence>
     *     &lt;/extension>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "statuses"
    })
    public static class DeadPaymentsParameters
        extends DeadPaymentsParametersType
    {

        // This field holds a single DeadPaymentStatusCode value, not a list, so one request
        // carries exactly one code. The schema requires it, but nothing here checks for null.
        @XmlElement(required = true)
        protected DeadPaymentStatusCode statuses;

        /**
         * Gets the value of the statuses property.
         * 
         * @return
         *     possible object is
         *     {@link DeadPaymentStatusCode }
         *     
         */
        public DeadPaymentStatusCode getStatuses() {
            return statuses;
        }

        /**
         * Sets the value of the statuses property.
         * 
         * @param value
         *     allowed object is
         *     {@link DeadPaymentStatusCode }
         *     
         */
        public void setStatuses(DeadPaymentStatusCode value) {
            // Setting null here produces a request that the schema rejects, since statuses is
            // mandatory.
            this.statuses = value;
        }

    }

}

package ru.mirono.schemas.spg.acquirer.service.payment.status.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;

/**
 * 
 * 					Проверка статуса оплаты 
 * 					
 * 
 * <p>Java class for CheckPaymentStatusResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="CheckPaymentStatusResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="responseHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderResponseType"/&gt;
 *         &lt;element name="requestHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderRequestType" minOccurs="0"/&gt;
 *         &lt;element name="paymentStatusResult" type="{http://schemas.mirono.ru/spg/acquirer/service/payment/status/v1}CheckPaymentStatusResultType"/&gt;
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
@XmlType(name = "CheckPaymentStatusResponseType", propOrder = {
    "responseHeader",
    "requestHeader",
    "paymentStatusResult",
    "signature"
})
public class CheckPaymentStatusResponseType {

    // Required by the schema, but checked only under schema validation. A null value is omitted on
    // marshal.
    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // Optional and unannotated. The element name comes from the field, and the namespace from the
    // package's qualified form. It stays null when absent.
    protected HeaderRequestType requestHeader;
    // Required. The element name is paymentStatusResult, taken from the field, while its type is
    // CheckPaymentStatusResultType.
    @XmlElement(required = true)
    protected CheckPaymentStatusResultType paymentStatusResult;
    // Optional signature bound to the xmldsig namespace. Null leaves it out.
    @XmlElement(name = "Signature", namespace = "http://www.w3.org/2000/09/xmldsig#")
    protected SignatureType signature;

    /**
     * Gets the value of the responseHeader property.
     * 
     * @return
     *     possible object is
     *     {@link HeaderResponseType }
     *     
     */
    public HeaderResponseType getResponseHeader() {
        return responseHeader;
    }

    /**
     * Sets the value of the responseHeader property.
     * 
     * @param value
     *     allowed object is
     *     {@link HeaderResponseType }
     *     
     */
    public void setResponseHeader(HeaderResponseType value) {
        this.responseHeader = value;
    }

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
     * 					Результат проверки статуса
     * 
     * @return
     *     possible object is
     *     {@link CheckPaymentStatusResultType }
     *     
     */
    public CheckPaymentStatusResultType getPaymentStatusResult() {
        return paymentStatusResult;
    }

    /**
     * Sets the value of the paymentStatusResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckPaymentStatusResultType }
     *     
     */
    public void setPaymentStatusResult(CheckPaymentStatusResultType value) {
        this.paymentStatusResult = value;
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

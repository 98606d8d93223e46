package ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3._2000._09.xmldsig.SignatureType;

import ru.mirono.schemas.spg.service.common.v1.HeaderRequestType;
import ru.mirono.schemas.spg.service.common.v1.HeaderResponseType;

/**
 * <p>Java class for ClarifyCommissionResponseType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ClarifyCommissionResponseType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="responseHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderResponseType"/&gt;
 *         &lt;element name="requestHeader" type="{http://schemas.mirono.ru/spg/service/common/v1}HeaderRequestType" minOccurs="0"/&gt;
 *         &lt;element name="clarifyCommissionResult" type="{http://schemas.mirono.ru/spg/acquirer/service/clarify/commission/v1}ClarifyCommissionResultType"/&gt;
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
@XmlType(name = "ClarifyCommissionResponseType", propOrder = {
    "responseHeader",
    "requestHeader",
    "clarifyCommissionResult",
    "signature"
})
public class ClarifyCommissionResponseType {

    // Required by the schema, like clarifyCommissionResult below. JAXB does not check this on its
    // own. A null value is dropped from the output unless a Schema is set on the marshaller or
    // unmarshaller for validation.
    @XmlElement(required = true)
    protected HeaderResponseType responseHeader;
    // No annotation, so the element is optional and takes the field name. Its namespace comes from
    // the package's qualified form. When the element is absent on unmarshal, this stays null.
    protected HeaderRequestType requestHeader;
    // Required. It holds the outcome and optional amount of the commission query. Its element
    // position is fixed by propOrder, which must follow the schema sequence: responseHeader,
    // requestHeader, clarifyCommissionResult, Signature.
    @XmlElement(required = true)
    protected ClarifyCommissionResultType clarifyCommissionResult;
    // Optional signature, bound to the xmldsig namespace rather than this package's namespace. A
    // null value omits the element entirely.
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
     * Gets the value of the clarifyCommissionResult property.
     * 
     * @return
     *     possible object is
     *     {@link ClarifyCommissionResultType }
     *     
     */
    public ClarifyCommissionResultType getClarifyCommissionResult() {
        return clarifyCommissionResult;
    }

    /**
     * Sets the value of the clarifyCommissionResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link ClarifyCommissionResultType }
     *     
     */
    public void setClarifyCommissionResult(ClarifyCommissionResultType value) {
        this.clarifyCommissionResult = value;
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

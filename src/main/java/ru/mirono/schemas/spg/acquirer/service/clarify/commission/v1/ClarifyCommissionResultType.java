package ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import ru.mirono.schemas.spg.service.common.v1.ResultResponseType;

/**
 * <p>Java class for ClarifyCommissionResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ClarifyCommissionResultType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="result" type="{http://schemas.mirono.ru/spg/service/common/v1}ResultResponseType"/&gt;
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ClarifyCommissionResultType", propOrder = {
    "result",
    "amount"
})
public class ClarifyCommissionResultType {

    // Required by the schema, but enforced only when schema validation is on. Callers reading an
    // unvalidated response should expect null.
    @XmlElement(required = true)
    protected ResultResponseType result;
    // Optional, and null when the element is absent. BigDecimal keeps the scale of the XML text,
    // so 1.0 and 1.00 are not equal under equals. Use compareTo to compare amounts.
    protected BigDecimal amount;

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
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

}

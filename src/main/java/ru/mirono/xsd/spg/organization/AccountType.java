/*
 * Binds an account as two required string elements, AccountNumber then BIK, with the element names
 * set explicitly instead of taken from the fields.
 */
package ru.mirono.xsd.spg.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Bank account of an organization.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccountType", propOrder = {"accountNumber", "bik"})
public class AccountType {

    @XmlElement(name = "AccountNumber", required = true)
    protected String accountNumber;
    @XmlElement(name = "BIK", required = true)
    protected String bik;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String value) {
        this.accountNumber = value;
    }

    // The accessor is named getBIK while the field is bik; JAXB reads the field, so accessor names
    // do not change the XML.
    public String getBIK() {
        return bik;
    }

    public void setBIK(String value) {
        this.bik = value;
    }

}

package ru.mirono.xsd.spg.organization;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Информация о юридическом лице
 *
 *
 * <p>Java class for OrganizationType complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrganizationType", propOrder = {
	"name",
	"inn",
	"kpp",
	"ogrn",
	"account"
})
@XmlSeeAlso({
	// Registers the subclass with any JAXBContext built from this class, so a KFOType held where
	// OrganizationType is expected can be marshalled and unmarshalled; without it the context must
	// list KFOType itself.
	KFOType.class
})
public class OrganizationType {

	// With field access, binding comes from these annotations, not from accessor names such as
	// getINN. required=true shapes the schema only; a null field is simply left out when
	// marshalling.
	@XmlElement(name = "Name", required = true)
	protected String name;
	@XmlElement(name = "INN", required = true)
	protected String inn;
	@XmlElement(name = "KPP", required = true)
	protected String kpp;
	// Optional element, so this can be null after unmarshalling.
	@XmlElement(name = "OGRN")
	protected String ogrn;
	@XmlElement(name = "Account", required = true)
	protected AccountType account;

	/**
	 * Gets the value of the name property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the inn property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getINN() {
		return inn;
	}

	/**
	 * Sets the value of the inn property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setINN(String value) {
		this.inn = value;
	}

	/**
	 * Gets the value of the kpp property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getKPP() {
		return kpp;
	}

	/**
	 * Sets the value of the kpp property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setKPP(String value) {
		this.kpp = value;
	}

	/**
	 * Gets the value of the ogrn property.
	 *
	 * @return
	 *     possible object is
	 *     {@link String }
	 *
	 */
	public String getOGRN() {
		return ogrn;
	}

	/**
	 * Sets the value of the ogrn property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *
	 */
	public void setOGRN(String value) {
		this.ogrn = value;
	}

	/**
	 * Gets the value of the account property.
	 *
	 * @return
	 *     possible object is
	 *     {@link AccountType }
	 *
	 */
	public AccountType getAccount() {
		return account;
	}

	/**
	 * Sets the value of the account property.
	 *
	 * @param value
	 *     allowed object is
	 *     {@link AccountType }
	 *
	 */
	public void setAccount(AccountType value) {
		this.account = value;
	}
}

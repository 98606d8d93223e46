/**
 * Organizations and their accounts.
 */
@XmlSchema(namespace = "http://mirono.ru/xsd/spg/Organization", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.xsd.spg.organization;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

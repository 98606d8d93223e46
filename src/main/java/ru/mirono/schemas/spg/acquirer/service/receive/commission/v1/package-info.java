/**
 * Puts the elements of this package's types in the receive-commission namespace and qualifies
 * locally declared elements with it.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/acquirer/service/receive/commission/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.acquirer.service.receive.commission.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Places this package's types in the clarify-commission namespace, and QUALIFIED puts local
 * elements such as amount in it too.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/acquirer/service/clarify/commission/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.acquirer.service.clarify.commission.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Binds this package's types to one namespace and qualifies nested elements too.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/notification/service/send/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.notification.service.send.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

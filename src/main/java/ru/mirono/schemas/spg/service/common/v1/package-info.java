/**
 * Types shared by the messages of every service.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/service/common/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.service.common.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Messages of confirmPayment, shared by the merchant and the service provider service.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/service/confirm/payment/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.service.confirm.payment.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

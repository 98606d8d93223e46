/**
 * Messages of registerPayment, shared by the merchant and the acquirer service.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/service/register/payment/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.service.register.payment.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

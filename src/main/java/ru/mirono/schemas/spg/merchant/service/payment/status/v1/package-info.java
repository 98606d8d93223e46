/**
 * Messages of checkPaymentStatus and getDeadPayments of the merchant service.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/merchant/service/payment/status/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.merchant.service.payment.status.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

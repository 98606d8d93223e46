/**
 * Places this package's types in the payment-status namespace; QUALIFIED puts local elements like
 * paymentUUID there unless they name another, as confirmation does.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/acquirer/service/payment/status/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.acquirer.service.payment.status.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

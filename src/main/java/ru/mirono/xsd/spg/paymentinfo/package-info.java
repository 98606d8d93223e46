/**
 * Payment information: FinalPayment and Income.
 */
@XmlSchema(namespace = "http://mirono.ru/xsd/spg/PaymentInfo", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.xsd.spg.paymentinfo;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

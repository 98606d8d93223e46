/**
 * Messages of registerCommission of the merchant service.
 */
@XmlSchema(namespace = "http://schemas.mirono.ru/spg/merchant/service/register/commission/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package ru.mirono.schemas.spg.merchant.service.register.commission.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/*
 * Registry that JAXB uses to create the organization types; each factory method returns a new
 * instance with no fields set.
 */
package ru.mirono.xsd.spg.organization;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
        super();
    }

    public OrganizationType createOrganizationType() {
        return new OrganizationType();
    }

    public AccountType createAccountType() {
        return new AccountType();
    }

    public KFOType createKFOType() {
        return new KFOType();
    }

}

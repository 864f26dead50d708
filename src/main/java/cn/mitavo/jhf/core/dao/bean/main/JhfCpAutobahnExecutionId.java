/*
 * Embeddable composite key of confirm id and counterparty id, serializable as JPA requires of a
 * key class.
 */
package cn.mitavo.jhf.core.dao.bean.main;

import java.io.Serializable;

import javax.persistence.Embeddable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Key of JhfCpAutobahnExecution.
 */
@Embeddable
public class JhfCpAutobahnExecutionId implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cpConfirmId;
    private String counterpartyId;

    public void setCpConfirmId(String cpConfirmId) {
        this.cpConfirmId = cpConfirmId;
    }

    public void setCounterpartyId(String counterpartyId) {
        this.counterpartyId = counterpartyId;
    }

    /**
     * Compares every non-static, non-transient field by reflection, so keys are equal only when
     * both ids match, nulls included, and a new field joins equality without more code.
     */
    @Override
    public boolean equals(Object other) {
        return EqualsBuilder.reflectionEquals(this, other);
    }

    /**
     * Hashes the same fields that equals compares, so equal keys hash alike, as Hibernate needs
     * for identity lookups.
     */
    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}

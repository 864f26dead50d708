/*
 * JPA entity for table JHF_CP_AUTOBAHN_EXECUTION, one row per counterparty execution, keyed by the
 * embedded JhfCpAutobahnExecutionId. Only setters are declared. Because @EmbeddedId sits on a
 * field, the provider reads and writes the fields directly, and the field names, not accessor
 * names, give the default column names. Filling an instance and saving it in a Hibernate session
 * stores the row.
 */
package cn.mitavo.jhf.core.dao.bean.main;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * A counterparty's execution, keyed by its confirm id and the counterparty id.
 */
@Entity
@Table(name = "JHF_CP_AUTOBAHN_EXECUTION")
public class JhfCpAutobahnExecution {

    /**
     * Composite key of confirm id and counterparty id; two rows with the same pair are one entity.
     */
    @EmbeddedId
    private JhfCpAutobahnExecutionId id;
    private BigDecimal bookingType;
    private String currencyPair;
    /**
     * Precision 20 with scale 8 leaves 12 digits before the point, so a rate such as 110.25 is
     * kept with 8 decimal places.
     */
    @Column(precision = 20, scale = 8)
    private BigDecimal nearRate;
    /**
     * Signed side as in SideEnum; the fetch test reads -1 here for the near leg of a swap whose
     * report side is 1.
     */
    private BigDecimal nearSide;
    @Column(precision = 20, scale = 8)
    private BigDecimal nearLeftAmount;
    @Column(precision = 20, scale = 8)
    private BigDecimal nearRightAmount;
    /**
     * Plain text; the fetch test expects yyyyMMdd, for example 20261221.
     */
    private String nearValueDate;
    /**
     * Null for a spot row and 1 for the swap row in the fetch test.
     */
    private BigDecimal farSide;
    @Column(precision = 20, scale = 8)
    private BigDecimal forwardPoints;
    private String executionDate;
    private Date executionDatetime;
    private String clientReference;
    private String dealerUserId;
    private BigDecimal successFlag;
    private BigDecimal writeCpexecutionFlag;
    private BigDecimal activeFlag;
    private Timestamp inputDate;
    private Timestamp updateDate;

    public void setId(JhfCpAutobahnExecutionId id) {
        this.id = id;
    }

    public void setBookingType(BigDecimal bookingType) {
        this.bookingType = bookingType;
    }

    public void setCurrencyPair(String currencyPair) {
        this.currencyPair = currencyPair;
    }

    public void setNearRate(BigDecimal nearRate) {
        this.nearRate = nearRate;
    }

    public void setNearSide(BigDecimal nearSide) {
        this.nearSide = nearSide;
    }

    public void setNearLeftAmount(BigDecimal nearLeftAmount) {
        this.nearLeftAmount = nearLeftAmount;
    }

    public void setNearRightAmount(BigDecimal nearRightAmount) {
        this.nearRightAmount = nearRightAmount;
    }

    public void setNearValueDate(String nearValueDate) {
        this.nearValueDate = nearValueDate;
    }

    public void setFarSide(BigDecimal farSide) {
        this.farSide = farSide;
    }

    public void setForwardPoints(BigDecimal forwardPoints) {
        this.forwardPoints = forwardPoints;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public void setExecutionDatetime(Date executionDatetime) {
        this.executionDatetime = executionDatetime;
    }

    public void setClientReference(String clientReference) {
        this.clientReference = clientReference;
    }

    public void setDealerUserId(String dealerUserId) {
        this.dealerUserId = dealerUserId;
    }

    public void setSuccessFlag(BigDecimal successFlag) {
        this.successFlag = successFlag;
    }

    public void setWriteCpexecutionFlag(BigDecimal writeCpexecutionFlag) {
        this.writeCpexecutionFlag = writeCpexecutionFlag;
    }

    public void setActiveFlag(BigDecimal activeFlag) {
        this.activeFlag = activeFlag;
    }

    public void setInputDate(Timestamp inputDate) {
        this.inputDate = inputDate;
    }

    public void setUpdateDate(Timestamp updateDate) {
        this.updateDate = updateDate;
    }
}

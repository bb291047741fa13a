/*
 * Carries the outcome of checking one payment. paymentId, paymentType, status, source and comment
 * are fixed at construction, while correlationId and businessKey can be given to the longer
 * constructor or set afterwards.
 */
package ru.welvatec.aml.transport;

/**
 * Результат проверки платежа.
 */
public class AmlPaymentCheckResult {
    private final String paymentId;
    private final AmlPaymentType paymentType;
    private final AmlPaymentCheckStatus status;
    private final AmlPaymentCheckResultSource source;
    private final String comment;
    /**
     * Not final, so a result built with the five-argument constructor can receive these values
     * later; until then both getters return null.
     */
    private String correlationId;
    private String businessKey;

    public AmlPaymentCheckResult(String paymentId, AmlPaymentType paymentType, AmlPaymentCheckStatus status, AmlPaymentCheckResultSource source, String comment) {
        this.paymentId = paymentId;
        this.paymentType = paymentType;
        this.status = status;
        this.source = source;
        this.comment = comment;
    }

    /**
     * Fills all seven fields at once, which is the same as the five-argument constructor followed
     * by both setters.
     */
    public AmlPaymentCheckResult(String paymentId, AmlPaymentType paymentType, AmlPaymentCheckStatus status, AmlPaymentCheckResultSource source, String comment,
                                 String correlationId, String businessKey) {
        this.paymentId = paymentId;
        this.paymentType = paymentType;
        this.status = status;
        this.source = source;
        this.comment = comment;
        this.correlationId = correlationId;
        this.businessKey = businessKey;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public AmlPaymentType getPaymentType() {
        return paymentType;
    }

    public AmlPaymentCheckStatus getStatus() {
        return status;
    }

    public AmlPaymentCheckResultSource getSource() {
        return source;
    }

    public String getComment() {
        return comment;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }
}

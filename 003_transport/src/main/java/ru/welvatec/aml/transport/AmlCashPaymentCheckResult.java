/*
 * Carries the outcome of checking one cash payment: its id, whether it was a deposit or
 * withdrawal, the check status and a free-text comment. The constructor sets every field once, and
 * the getters only read them.
 */
package ru.welvatec.aml.transport;

/**
 * Класс, описывающий результат работы над проверкой наличного платежа.
 */
public class AmlCashPaymentCheckResult {
    private final String paymentId;
    private final AmlCashPaymentType paymentType;
    private final AmlPaymentCheckStatus status;

    /**
     * The constructor stores this text as given, with no check on null or empty values.
     */
    private final String comment;

    public AmlCashPaymentCheckResult(
            String paymentId,
            AmlCashPaymentType paymentType,
            AmlPaymentCheckStatus status,
            String comment
    ) {
        this.paymentId = paymentId;
        this.paymentType = paymentType;
        this.status = status;
        this.comment = comment;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public AmlCashPaymentType getPaymentType() {
        return paymentType;
    }

    public AmlPaymentCheckStatus getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }
}

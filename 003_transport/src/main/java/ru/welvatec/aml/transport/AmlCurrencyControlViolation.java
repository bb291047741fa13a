/*
 * Records one currency-control violation, tied to a payment and a client, as values fixed in the
 * constructor. The two constructors differ only in whether an alternative client id is supplied.
 * Equality and hashing cover all nine fields with null-safe comparisons, so violations with the
 * same values collapse to one entry in a set. toString builds a labelled, human-readable line from
 * the same values.
 */
package ru.welvatec.aml.transport;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Objects;

/**
 * Содержит информацию о нарушении валютного контроля
 */
public class AmlCurrencyControlViolation
{
    /**
     * ИД платежа
     */
    private final String paymentId;

    /**
     * Дата нарушения
     */
    private final Date date;

    /**
     * Дата платежного поручения
     */
    private final Date paymentDate;

    /**
     * Номер платежного поручения
     */
    private final String paymentNumber;

    /**
     * Сумма платежа
     */
    private final BigDecimal paymentSum;

    /**
     * ИД клиента
     */
    private final String clientId;

    /**
     * Альтернативный ИД клиента
     */
    private final String clientIdAlt;

    /**
     * Код валюты
     */
    private final String currencyCode;

    /**
     * Код валютной операции
     */
    private final String operationCode;

    /**
     * The eight-argument form is for clients without an alternative id, so it sets clientIdAlt to
     * null, which toString then leaves out.
     */
    public AmlCurrencyControlViolation(String paymentId,
                                       Date date,
                                       Date paymentDate,
                                       String paymentNumber,
                                       BigDecimal paymentSum,
                                       String clientId,
                                       String currencyCode,
                                       String operationCode)
    {
        this.paymentId = paymentId;
        this.date = date;
        this.paymentDate = paymentDate;
        this.paymentNumber = paymentNumber;
        this.paymentSum = paymentSum;
        this.clientId = clientId;
        this.clientIdAlt = null;
        this.currencyCode = currencyCode;
        this.operationCode = operationCode;
    }

    /**
     * Matches the eight-argument form plus clientIdAlt, which sits between clientId and
     * currencyCode. Because the neighbouring parameters are all Strings, passing two of them in
     * swapped order still compiles.
     */
    public AmlCurrencyControlViolation(String paymentId,
                                       Date date,
                                       Date paymentDate,
                                       String paymentNumber,
                                       BigDecimal paymentSum,
                                       String clientId,
                                       String clientIdAlt,
                                       String currencyCode,
                                       String operationCode)
    {
        this.paymentId = paymentId;
        this.date = date;
        this.paymentDate = paymentDate;
        this.paymentNumber = paymentNumber;
        this.paymentSum = paymentSum;
        this.clientId = clientId;
        this.clientIdAlt = clientIdAlt;
        this.currencyCode = currencyCode;
        this.operationCode = operationCode;
    }

    /**
     * Получить ИД платежа
     * @return ИД платежа
     */
    public String getPaymentId()
    {
        return paymentId;
    }

    /**
     * Получить дату нарушения
     * @return дата нарушения
     */
    public Date getDate()
    {
        return date;
    }

    /**
     * Получить дату платежного поручения
     * @return дата платежного поручения
     */
    public Date getPaymentDate()
    {
        return paymentDate;
    }

    /**
     * Получить номер платежного поручения
     * @return номер платежного поручения
     */
    public String getPaymentNumber()
    {
        return paymentNumber;
    }

    /**
     * Получить сумму платежа
     * @return сумма платежа
     */
    public BigDecimal getPaymentSum()
    {
        // Returned as stored, with the scale it was given, and since BigDecimal is immutable,
        // callers cannot alter the sum through this reference.
        return paymentSum;
    }

    /**
     * Получить ИД клиента
     * @return ИД клиента
     */
    public String getClientId()
    {
        return clientId;
    }

    /**
     * Получить альтернативный ИД клиента
     * @return альтернативный ИД клиента
     */
    public String getClientIdAlt()
    {
        return clientIdAlt;
    }

    /**
     * Получить код валюты
     * @return код валюты
     */
    public String getCurrencyCode()
    {
        return currencyCode;
    }

    /**
     * Получить код валютной операции
     * @return код валютной операции
     */
    public String getOperationCode()
    {
        return operationCode;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AmlCurrencyControlViolation that = (AmlCurrencyControlViolation) o;
        // Every field takes part, and Objects.equals lets any of them be null. BigDecimal.equals
        // also compares scale, so sums of 100.0 and 100.00 make two otherwise identical violations
        // unequal.
        return Objects.equals(paymentId, that.paymentId) &&
                Objects.equals(date, that.date) &&
                Objects.equals(paymentDate, that.paymentDate) &&
                Objects.equals(paymentNumber, that.paymentNumber) &&
                Objects.equals(paymentSum, that.paymentSum) &&
                Objects.equals(clientId, that.clientId) &&
                Objects.equals(clientIdAlt, that.clientIdAlt) &&
                Objects.equals(currencyCode, that.currencyCode) &&
                Objects.equals(operationCode, that.operationCode);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same nine fields that equals compares, so equal violations share a hash, and
        // Objects.hash accepts a null in any of them.
        return Objects.hash(paymentId, date, paymentDate, paymentNumber, paymentSum, clientId, clientIdAlt, currencyCode, operationCode);
    }

    @Override
    public String toString()
    {
        // Fields are printed in a different order from their declaration, with the currency code
        // before the client id. The alternative id is added only when it is non-null: clientId "A"
        // with no alternative gives ID клиента: 'A', while an alternative of "B" gives ID клиента:
        // 'A', ID клиента (Альтернативный): 'B'. The closing quote after the ternary ends
        // whichever value came last.
        return "{" +
                "ID платежа: '" + paymentId + '\'' +
                ", Дата нарушения: '" + date + '\'' +
                ", Дата платежного поручения: '" + paymentDate + '\'' +
                ", Номер платежного поручения: '" + paymentNumber + '\'' +
                ", Сумма платежа: '" + paymentSum + '\'' +
                ", Код валюты: '" + currencyCode + "'" +
                ", ID клиента: '" + clientId + (clientIdAlt == null ? "" : "', ID клиента (Альтернативный): '" + clientIdAlt) + '\'' +
                ", Код валютной операции: '" + operationCode + '\'' +
                '}';
    }
}

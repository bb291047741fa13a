/*
 * Holds one cash payment record as a mutable bean: a payment id handed to the parent constructor,
 * plus amount, type, status, client identifiers, currency, cash symbols and an original INN set
 * through setters. Nothing is validated or derived, so every getter returns exactly what the
 * matching setter stored, and unset fields stay null. Identity comes only from the inherited id,
 * which drives equals, hashCode and toString, so the other fields can change without affecting how
 * the object behaves in sets or maps.
 */
package ru.welvatec.aml.transport;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Класс, содержащий данные об отдельно взятом платеже
 */
public class AmlCashPayment extends AmlAbstractPayment
{
    /**
     * Сумма по проводке
     */
    private BigDecimal amount;

    /**
     * The fields below start as null and are filled only through their setters, because the
     * constructor sets none of them.
     */
    private AmlCashPaymentType type;

    private String clientInn;

    private String clientAcc;

    private String clientBic;

    /**
     * Unlike the string client fields, the client id is an AmlId, so it also records whether the
     * value is a main or an alternative identifier.
     */
    private AmlId clientId;

    private String clientName;

    private String clientAccId;

    private AmlPaymentStatus status;

    /**
     * Stays null until setListCashSymbols is called, so readers must handle a missing list as well
     * as an empty one.
     */
    private List<AmlCashSymbol> listCashSymbols;

    private String operationCurrency;

    /**
     * Первоначальный ИНН клиента
     */
    private String originalClientInn;

    public AmlCashPayment(String id)
    {
        // The id goes only to the parent constructor, and equals, hashCode and toString below all
        // read the inherited id field.
        super(id);
    }

    /**
     * Получить список кассовых символов
     * @return список кассовых символов
     */
    public List<AmlCashSymbol> getListCashSymbols()
    {
        return listCashSymbols;
    }

    /**
     * Установить список кассовых символов
     * @param listCashSymbols список кассовых символов
     */
    public void setListCashSymbols(List<AmlCashSymbol> listCashSymbols)
    {
        // The list reference is kept as given rather than copied, so later changes to the caller's
        // list show through getListCashSymbols.
        this.listCashSymbols = listCashSymbols;
    }

    /**
     * Получить сумму по Д331
     * @return сумма по Д331
     */
    public BigDecimal getAmount()
    {
        return amount;
    }

    /**
     * Установить сумму по Д331
     * @param amount сумма по Д331
     */
    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    /**
     * Получить ИНН клиента
     * @return ИНН клиента
     */
    public String getClientInn()
    {
        return clientInn;
    }

    /**
     * Установить ИНН клиента
     * @param clientInn ИНН клиента
     */
    public void setClientInn(String clientInn)
    {
        this.clientInn = clientInn;
    }

    /**
     * Получить счет клиента
     * @return счет клиента
     */
    public String getClientAcc()
    {
        return clientAcc;
    }

    /**
     * Установить счет клиента
     * @param clientAcc счет клиента
     */
    public void setClientAcc(String clientAcc)
    {
        this.clientAcc = clientAcc;
    }

    /**
     * Получить Бик клиента
     * @return Бик клиента
     */
    public String getClientBic()
    {
        return clientBic;
    }

    /**
     * Установить Бик клиента
     * @param clientBic Бик клиента
     */
    public void setClientBic(String clientBic)
    {
        this.clientBic = clientBic;
    }

    /**
     * Получить Id клиента
     * @return Id клиента
     */
    public AmlId getClientId()
    {
        return clientId;
    }

    /**
     * Установить Id клиента
     * @param clientId клиент Id
     */
    public void setClientId(AmlId clientId)
    {
        this.clientId = clientId;
    }

    /**
     * Получить имя клиента
     * @return имя клиента
     */
    public String getClientName()
    {
        return clientName;
    }

    /**
     * Установить имя клиента
     * @param clientName имя клиента
     */
    public void setClientName(String clientName)
    {
        this.clientName = clientName;
    }

    /**
     * Получить статус платежа
     * @return статус платежа
     */
    public AmlPaymentStatus getStatus()
    {
        return status;
    }

    /**
     * Установить статус платежа
     * @param status статус платежа
     */
    public void setStatus(AmlPaymentStatus status)
    {
        this.status = status;
    }

    /**
     * Получить тип платежа
     * @return тип платежа
     */
    public AmlCashPaymentType getType()
    {
        return type;
    }

    /**
     * Установить тип платежа
     * @param type тип платежа
     */
    public void setType(AmlCashPaymentType type)
    {
        this.type = type;
    }

    /**
     * Получить Id-счета по Д-331 клиента
     * @return Id-счета по Д-331 клиента
     */
    public String getClientAccId()
    {
        return clientAccId;
    }

    /**
     * Установить Id-счета по Д-331 клиента
     * @param clientAccId Id-счета по Д-331 клиента
     */
    public void setClientAccId(String clientAccId)
    {
        this.clientAccId = clientAccId;
    }

    public String getOperationCurrency()
    {
        return operationCurrency;
    }

    public void setOperationCurrency(String operationCurrency)
    {
        this.operationCurrency = operationCurrency;
    }

    /**
     * Получить первоначальный ИНН клиента
     * @return первоначальный ИНН клиента
     */
    public String getOriginalClientInn()
    {
        return originalClientInn;
    }

    /**
     * Установить первоначальный ИНН клиента
     * @param originalClientInn первоначальный ИНН клиента
     */
    public void setOriginalClientInn(String originalClientInn)
    {
        // Stored independently of clientInn, so setting one never changes the other and the two
        // can hold different values at once.
        this.originalClientInn = originalClientInn;
    }

    @Override
    public String toString()
    {
        // Only the id is printed, under the label idAbs, so two payments with the same id but
        // different amounts print identically.
        return "AmlCashPayment{" +
                "idAbs='" + id + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AmlCashPayment that = (AmlCashPayment) o;
        // Equality ignores amount, status and every other field, so two objects with id "P1" are
        // equal even if one has amount 100 and the other 200. The inherited id must be non-null
        // here, since id.equals is called on it directly.
        return id.equals(that.id);
    }

    @Override
    public int hashCode()
    {
        // Hashes the same single field that equals compares, so equal payments land in the same
        // hash bucket, and Objects.hash also accepts a null id.
        return Objects.hash(id);
    }
}

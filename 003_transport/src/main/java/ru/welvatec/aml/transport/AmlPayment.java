/*
 * Holds the data of one payment as a mutable bean. The payment id is passed to the parent class
 * through the only constructor, and every other field starts as null until its setter is called,
 * in any order. Setters store the given value as is, with no validation, conversion or cross-check
 * between related fields, so amounts, currencies, identifiers and flags agree with each other only
 * if the caller sets them that way. Identity rests on the id alone: equals, hashCode and toString
 * read nothing else, so two instances with the same id but different details count as the same
 * payment.
 */
package ru.welvatec.aml.transport;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * Исходящий / входящий платеж.
 */
public class AmlPayment extends AmlAbstractPayment {

    /**
     * Сумма в валюте дебета.
     */
    private BigDecimal amountDebit;

    /**
     * Валюта дебета.
     */
    private String currencyDebit;

    /**
     * Сумма дебета в рублях.
     */
    private BigDecimal amountDebitRubles;

    /**
     * Сумма в валюте кредита.
     */
    private BigDecimal amountCredit;

    /**
     * Валюта кредита.
     */
    private String currencyCredit;

    /**
     * Сумма кредита в рублях.
     */
    private BigDecimal amountCreditRubles;

    /**
     * Сумма операции.
     */
    private BigDecimal operationAmount;

    /**
     * Валюта операции.
     */
    private String operationCurrency;

    /**
     * Код бюджетной классификации.
     */
    private String kbk;

    /**
     * УИН.
     */
    private String uin;

    /**
     * Строка реквизитов бюджетного платежа.
     */
    private String bbkls;

    /**
     * ИНН отправителя.
     */
    private String senderInn;

    /**
     * Счет отправителя.
     */
    private String senderAcc;

    /**
     * БИК отправителя.
     */
    private String senderBic;

    /**
     * Идентификатор отправителя.
     */
    private AmlId senderId;

    /**
     * Наименование отправителя.
     */
    private String senderName;

    /**
     * Внутренний идентификатор счёта отправителя.
     */
    private String senderAccId;

    /**
     * Является ли отправитель платежа нерезидентом.
     */
    private Boolean isSenderNonResident;

    /**
     * Реальный БИК отправителя.
     */
    private String realSenderBic;

    /**
     * Исходный счёт отправителя до преобразования.
     */
    private String originalSenderAcc;

    /**
     * Исходный счёт получателя до преобразования.
     */
    private String originalReceiverAcc;

    /**
     * Исходный ИНН отправителя до преобразования.
     */
    private String originalSenderInn;

    /**
     * Исходный ИНН получателя до преобразования.
     */
    private String originalReceiverInn;

    /**
     * ИНН получателя.
     */
    private String receiverInn;

    /**
     * Счет получателя.
     */
    private String receiverAcc;

    /**
     * БИК получателя.
     */
    private String receiverBic;

    /**
     * Идентификатор получателя.
     */
    private AmlId receiverId;

    /**
     * Наименование получателя.
     */
    private String receiverName;

    /**
     * Внутренний идентификатор счёта получателя.
     */
    private String receiverAccId;

    /**
     * Является ли получатель платежа нерезидентом.
     */
    private Boolean isReceiverNonResident;

    /**
     * Реальный БИК получателя.
     */
    private String realReceiverBic;

    /**
     * Идентификатор корреспондентского банка.
     */
    private AmlId correspondentBankId;

    /**
     * Идентификатор счёта корреспондентского банка.
     */
    private String correspondentBankAccountId;

    /**
     * Номер счёта корреспондентского банка.
     */
    private String correspondentBankAccountNumber;

    /**
     * Наименование юрисдикции отправителя.
     */
    private String senderJurisdiction;

    /**
     * Наименование банковской юрисдикции отправителя.
     */
    private String senderBankJurisdiction;

    /**
     * Наименование юрисдикции получателя.
     */
    private String receiverJurisdiction;

    /**
     * Наименование банковской юрисдикции получателя.
     */
    private String receiverBankJurisdiction;

    /**
     * Статус платежа.
     */
    private AmlPaymentStatus status;

    /**
     * Тип платежа.
     */
    private AmlPaymentType type;

    /**
     * Correlation id сообщения.
     */
    private String correlationId;

    /**
     * Бизнес-ключ платежа.
     */
    private String businessKey;

    /**
     * Тип SWIFT-сообщения.
     */
    private String swiftMessageType;

    /**
     * Тело SWIFT-сообщения.
     */
    private String swiftBody;

    /**
     * The id is the only value fixed at construction. It goes to the parent class and is later
     * read as the field id by equals, hashCode and toString, so every other field can be filled in
     * afterwards without changing how the instance compares or hashes.
     */
    public AmlPayment(String id) {
        super(id);
    }

    public BigDecimal getAmountDebit() {
        return amountDebit;
    }

    /**
     * The amount is stored without rounding or scale change, so 100 and 100.00 stay distinct
     * values. BigDecimal is immutable, so keeping the caller's reference cannot let the stored
     * amount change later.
     */
    public void setAmountDebit(BigDecimal amountDebit) {
        this.amountDebit = amountDebit;
    }

    public String getCurrencyDebit() {
        return currencyDebit;
    }

    public void setCurrencyDebit(String currencyDebit) {
        this.currencyDebit = currencyDebit;
    }

    /**
     * The ruble equivalent is not computed from amountDebit and currencyDebit; it holds whatever
     * the caller supplies. After changing the debit amount or currency, the caller must also set
     * this value, or the two will disagree.
     */
    public BigDecimal getAmountDebitRubles() {
        return amountDebitRubles;
    }

    public void setAmountDebitRubles(BigDecimal amountDebitRubles) {
        this.amountDebitRubles = amountDebitRubles;
    }

    public BigDecimal getAmountCredit() {
        return amountCredit;
    }

    public void setAmountCredit(BigDecimal amountCredit) {
        this.amountCredit = amountCredit;
    }

    public String getCurrencyCredit() {
        return currencyCredit;
    }

    public void setCurrencyCredit(String currencyCredit) {
        this.currencyCredit = currencyCredit;
    }

    public BigDecimal getAmountCreditRubles() {
        return amountCreditRubles;
    }

    /**
     * As with the debit side, nothing derives this from amountCredit and currencyCredit; it must
     * be kept in step by the caller.
     */
    public void setAmountCreditRubles(BigDecimal amountCreditRubles) {
        this.amountCreditRubles = amountCreditRubles;
    }

    /**
     * kbk, bbkls and uin are independent strings. Nothing here checks their format or requires one
     * to be set when another is.
     */
    public String getKbk() {
        return kbk;
    }

    public void setKbk(String kbk) {
        this.kbk = kbk;
    }

    public String getBbkls() {
        return bbkls;
    }

    public void setBbkls(String bbkls) {
        this.bbkls = bbkls;
    }

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getSenderInn() {
        return senderInn;
    }

    public void setSenderInn(String senderInn) {
        this.senderInn = senderInn;
    }

    public String getSenderAcc() {
        return senderAcc;
    }

    public void setSenderAcc(String senderAcc) {
        this.senderAcc = senderAcc;
    }

    public String getSenderBic() {
        return senderBic;
    }

    public void setSenderBic(String senderBic) {
        this.senderBic = senderBic;
    }

    public AmlId getSenderId() {
        return senderId;
    }

    /**
     * The AmlId is stored by reference, not copied. If that object can be changed, later changes
     * made through the caller's reference show through getSenderId.
     */
    public void setSenderId(AmlId senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverInn() {
        return receiverInn;
    }

    public void setReceiverInn(String receiverInn) {
        this.receiverInn = receiverInn;
    }

    public String getReceiverAcc() {
        return receiverAcc;
    }

    public void setReceiverAcc(String receiverAcc) {
        this.receiverAcc = receiverAcc;
    }

    public String getReceiverBic() {
        return receiverBic;
    }

    public void setReceiverBic(String receiverBic) {
        this.receiverBic = receiverBic;
    }

    public AmlId getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(AmlId receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public AmlId getCorrespondentBankId() {
        return correspondentBankId;
    }

    public void setCorrespondentBankId(AmlId correspondentBankId) {
        this.correspondentBankId = correspondentBankId;
    }

    public String getCorrespondentBankAccountId() {
        return correspondentBankAccountId;
    }

    public void setCorrespondentBankAccountId(String correspondentBankAccountId) {
        this.correspondentBankAccountId = correspondentBankAccountId;
    }

    public String getCorrespondentBankAccountNumber() {
        return correspondentBankAccountNumber;
    }

    public void setCorrespondentBankAccountNumber(String correspondentBankAccountNumber) {
        this.correspondentBankAccountNumber = correspondentBankAccountNumber;
    }

    public String getSenderJurisdiction() {
        return senderJurisdiction;
    }

    public void setSenderJurisdiction(String senderJurisdiction) {
        this.senderJurisdiction = senderJurisdiction;
    }

    public String getSenderBankJurisdiction() {
        return senderBankJurisdiction;
    }

    public void setSenderBankJurisdiction(String senderBankJurisdiction) {
        this.senderBankJurisdiction = senderBankJurisdiction;
    }

    public String getReceiverJurisdiction() {
        return receiverJurisdiction;
    }

    public void setReceiverJurisdiction(String receiverJurisdiction) {
        this.receiverJurisdiction = receiverJurisdiction;
    }

    public String getReceiverBankJurisdiction() {
        return receiverBankJurisdiction;
    }

    public void setReceiverBankJurisdiction(String receiverBankJurisdiction) {
        this.receiverBankJurisdiction = receiverBankJurisdiction;
    }

    public AmlPaymentStatus getStatus() {
        return status;
    }

    public void setStatus(AmlPaymentStatus status) {
        this.status = status;
    }

    public AmlPaymentType getType() {
        return type;
    }

    public void setType(AmlPaymentType type) {
        this.type = type;
    }

    public String getSenderAccId() {
        return senderAccId;
    }

    public void setSenderAccId(String senderAccId) {
        this.senderAccId = senderAccId;
    }

    public String getOriginalSenderAcc() {
        return originalSenderAcc;
    }

    /**
     * The original value is kept apart from senderAcc. Setting either one never touches the other,
     * so the values before and after the change can be read side by side; the same holds for the
     * other original* setters.
     */
    public void setOriginalSenderAcc(String originalSenderAcc) {
        this.originalSenderAcc = originalSenderAcc;
    }

    public String getOriginalReceiverAcc() {
        return originalReceiverAcc;
    }

    public void setOriginalReceiverAcc(String originalReceiverAcc) {
        this.originalReceiverAcc = originalReceiverAcc;
    }

    public String getOriginalSenderInn() {
        return originalSenderInn;
    }

    public void setOriginalSenderInn(String originalSenderInn) {
        this.originalSenderInn = originalSenderInn;
    }

    public String getOriginalReceiverInn() {
        return originalReceiverInn;
    }

    public void setOriginalReceiverInn(String originalReceiverInn) {
        this.originalReceiverInn = originalReceiverInn;
    }

    public String getReceiverAccId() {
        return receiverAccId;
    }

    public void setReceiverAccId(String receiverAccId) {
        this.receiverAccId = receiverAccId;
    }

    /**
     * operationAmount and operationCurrency form a third amount and currency pair next to the
     * debit and credit pairs. No getter here derives one pair from another, so each must be set
     * explicitly.
     */
    public BigDecimal getOperationAmount() {
        return operationAmount;
    }

    public void setOperationAmount(BigDecimal operationAmount) {
        this.operationAmount = operationAmount;
    }

    public String getOperationCurrency() {
        return operationCurrency;
    }

    public void setOperationCurrency(String operationCurrency) {
        this.operationCurrency = operationCurrency;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    /**
     * correlationId and businessKey are also carried by AmlPaymentCheckResult. Nothing in this
     * class copies them there; they reach a result only if they are passed to its constructor or
     * setters.
     */
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public String getRealSenderBic() {
        return realSenderBic;
    }

    public void setRealSenderBic(String realSenderBic) {
        this.realSenderBic = realSenderBic;
    }

    public String getRealReceiverBic() {
        return realReceiverBic;
    }

    public void setRealReceiverBic(String realReceiverBic) {
        this.realReceiverBic = realReceiverBic;
    }

    public String getSwiftMessageType() {
        return swiftMessageType;
    }

    public void setSwiftMessageType(String swiftMessageType) {
        this.swiftMessageType = swiftMessageType;
    }

    public String getSwiftBody() {
        return swiftBody;
    }

    public void setSwiftBody(String swiftBody) {
        this.swiftBody = swiftBody;
    }

    /**
     * Returns the Boolean wrapper, so null means the flag was never set. Unboxing the result into
     * a primitive boolean throws NullPointerException in that case. The getter drops the "is" of
     * the field name, so bean tools see a property named senderNonResident.
     */
    public Boolean getSenderNonResident() {
        return isSenderNonResident;
    }

    public void setSenderNonResident(Boolean senderNonResident) {
        isSenderNonResident = senderNonResident;
    }

    /**
     * Same three-state rule as the sender flag: null, true or false, with null meaning the flag
     * was not set.
     */
    public Boolean getReceiverNonResident() {
        return isReceiverNonResident;
    }

    public void setReceiverNonResident(Boolean receiverNonResident) {
        isReceiverNonResident = receiverNonResident;
    }

    /**
     * Equality ignores every detail field. Two payments with id P1 compare equal even if their
     * amounts or status differ, so only one of them is kept as an entry in a hash-based set or
     * map.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means an instance of a subclass never
        // equals a plain AmlPayment with the same id, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AmlPayment that = (AmlPayment) o;
        // id comes from the parent class. A null id on this side throws NullPointerException here,
        // while a null id on the other side simply yields false.
        return id.equals(that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal payments always share a hash
        // code. Changing any field other than id never moves an instance to a different bucket in
        // a HashSet.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        // Prints only the id, under the label idAbs. For id P1 the result is
        // AmlPayment{idAbs='P1'}; amounts, accounts and names never appear in the output.
        return "AmlPayment{" +
                "idAbs='" + id + '\'' +
                '}';
    }
}

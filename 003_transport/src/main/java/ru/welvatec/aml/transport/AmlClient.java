/*
 * Describes one client as a mutable bean keyed by a main id and an optional alternative id, both
 * final and fixed at construction. Type, status, INN, dates, the borrower flag, the
 * individual-entrepreneur, legal-entity and natural-person data, the OKVED list and a date-filling
 * function are all set afterwards through setters. The date function is only stored and nothing in
 * this class calls it, so obtaining a date means reading it back and applying it to the client.
 * Equality, hashing and toString use only idAbs.
 */
package ru.welvatec.aml.transport;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

/**
 * Класс, содержащий данные о клиенте, необходимые для дальнейшей работы программы
 */
public class AmlClient
{
    /**
     * Id клиента в АБС
     */
    private final String idAbs;

    /**
     * Альтернативный Id клиента в АБС
     */
    private final String idAbsAlt;

    /**
     * тип клиента
     */
    private AmlClientType type;

    /**
     * статус клиента
     */
    private AmlClientStatus status;

    /**
     * ИНН клиента
     */
    private String inn;

    /**
     * Дата первого обращения в организацию
     */
    private Date dateServiceStart;

    /**
     * Дата закрытия
     */
    private Date dateClose;

    /**
     * Флаг, указывающий, является ли плательщиком кредита
     */
    private boolean borrower;

    /**
     * Дата и время последнего обновления информации в системе
     */
    private Timestamp timeUpdate;

    /**
     * объект, содержащий всю информацию об индивидуальном предпринимателе
     */
    private AmlIndividualEntrepreneurData individualEntrepreneurData;

    /**
     * объект, содержащий всю информацию о юридическом лице
     */
    private AmlLegalEntityData legalEntityData;

    /**
     * объект, содержащий всю информацию о физическом лице
     */
    private AmlNaturalPersonData naturalPersonData;

    /**
     * список данных об оквэд
     */
    private List<AmlOkved> okvedList = new ArrayList<>();

    /**
     * Функция, заполняющая дату первого обращения клиента в организацию
     */
    private Function<AmlClient, Date> fillDateServiceStartFunction;

    /**
     * The one-argument form is for clients without an alternative id, so idAbsAlt is fixed to null
     * and cannot be set later because the field is final.
     */
    public AmlClient(String idAbs)
    {
        this.idAbs = idAbs;
        this.idAbsAlt = null;
    }

    /**
     * Both ids are stored as given and neither is checked, but equals later calls idAbs.equals, so
     * idAbs is expected to be non-null.
     */
    public AmlClient(String idAbs, String idAbsAlt)
    {
        this.idAbs = idAbs;
        this.idAbsAlt = idAbsAlt;
    }

    /**
     * Получить тип клиента
     * @return тип клиента
     */
    public AmlClientType getType()
    {
        return type;
    }

    /**
     * Установить тип клиента
     * @param type тип клиента
     */
    public void setType(AmlClientType type)
    {
        this.type = type;
    }

    /**
     * Получить статус клиента
     * @return статус клиента
     */
    public AmlClientStatus getStatus()
    {
        return status;
    }

    /**
     * Установить статус клиента
     * @param status статус клиента
     */
    public void setStatus(AmlClientStatus status)
    {
        this.status = status;
    }

    /**
     * Получить ИНН клиента
     * @return ИНН клиента
     */
    public String getInn()
    {
        return inn;
    }

    /**
     * Установить ИНН клиента
     * @param inn ИНН клиента
     */
    public void setInn(String inn)
    {
        this.inn = inn;
    }

    /**
     * Получить Id клиента в АБС
     * @return Id клиента в АБС
     */
    public String getIdAbs()
    {
        return idAbs;
    }

    /**
     * Получить альтернативный Id клиента в АБС
     * @return альтернативный Id клиента в АБС
     */
    public String getIdAbsAlt()
    {
        return idAbsAlt;
    }

    /**
     * Получить дату первого обращения клиента в организацию
     * @return дата первого обращения клиента в организацию
     */
    public java.sql.Date getDateServiceStart()
    {
        // Returns the stored date only, without computing it from fillDateServiceStartFunction, so
        // it stays null until setDateServiceStart is called even when a function has been set.
        return dateServiceStart;
    }

    /**
     * Установить дату первого обращения клиента в организацию
     * @param dateServiceStart дата первого обращения клиента в организацию
     */
    public void setDateServiceStart(java.sql.Date dateServiceStart)
    {
        this.dateServiceStart = dateServiceStart;
    }

    /**
     * Получить флаг, указывающий, что клиент является плательщиком кредита
     * @return является ли клиент плательщиком кредита
     */
    public boolean isBorrower()
    {
        // The flag is a primitive boolean, so a client whose borrower flag was never set reads as
        // false rather than as unknown.
        return borrower;
    }

    /**
     * Установить флаг, указывающий, что клиент является плательщиком кредита
     * @param borrower является ли клиент плательщиком кредита
     */
    public void setBorrower(boolean borrower)
    {
        this.borrower = borrower;
    }

    /**
     * Получить дату и время последнего обновления информации в системе
     * @return дата и время последнего обновления информации в системе
     */
    public Timestamp getTimeUpdate()
    {
        return timeUpdate;
    }

    /**
     * Установить дату и время последнего обновления информации в системе
     * @param timeUpdate дата и время последнего обновления информации в системе
     */
    public void setTimeUpdate(Timestamp timeUpdate)
    {
        this.timeUpdate = timeUpdate;
    }

    /**
     * Получить информацию об ИП
     * @return информация об ИП
     */
    public AmlIndividualEntrepreneurData getIndividualEntrepreneurData()
    {
        return individualEntrepreneurData;
    }

    /**
     * Добавить информацию об индивидуальном предпринимателе
     * @param individualEntrepreneurData информация об ИП
     */
    public void setIndividualEntrepreneurData(AmlIndividualEntrepreneurData individualEntrepreneurData)
    {
        // The class does not tie these three data objects to type, so more than one of them can be
        // set at once and none is cleared when the type changes.
        this.individualEntrepreneurData = individualEntrepreneurData;
    }

    /**
     * Получить информацию о Юр лице
     * @return информация о Юр лице
     */
    public AmlLegalEntityData getLegalEntityData()
    {
        return legalEntityData;
    }

    /**
     * Установить информацию о Юр лице
     * @param legalEntityData информация о Юр лице
     */
    public void setLegalEntityData(AmlLegalEntityData legalEntityData)
    {
        this.legalEntityData = legalEntityData;
    }

    /**
     * Получить информацию о Физ лице
     * @return информация о Физ лице
     */
    public AmlNaturalPersonData getNaturalPersonData()
    {
        return naturalPersonData;
    }

    /**
     * Добавить информацию о физическом лице
     * @param naturalPersonData информация о физ лице
     */
    public void setNaturalPersonData(AmlNaturalPersonData naturalPersonData)
    {
        this.naturalPersonData = naturalPersonData;
    }

    /**
     * Получить информацию о Оквэдах
     * @return информация о Оквэдах
     */
    public List<AmlOkved> getOkvedList()
    {
        // The list starts as an empty ArrayList, so callers can add entries straight away. The
        // getter returns the live list rather than a copy, and it returns null only after
        // setOkvedList(null).
        return okvedList;
    }

    /**
     * Установить информацию о ОКВЭДах
     * @param okvedList информация о ОКВЭДах
     */
    public void setOkvedList(List<AmlOkved> okvedList)
    {
        // Replaces the list reference outright, so the previous entries are not merged and the new
        // list is not copied.
        this.okvedList = okvedList;
    }

    public Date getDateClose()
    {
        // Null until setDateClose is called, because nothing else in the class reads or writes it.
        return dateClose;
    }

    public void setDateClose(Date dateClose)
    {
        this.dateClose = dateClose;
    }

    public void setFillDateServiceStartFunction(Function<AmlClient, Date> fillDateServiceStartFunction)
    {
        // Stores the function without calling it, so setting a new one replaces any previous
        // function and passing null clears it.
        this.fillDateServiceStartFunction = fillDateServiceStartFunction;
    }

    /**
     * Получить функцию, которая заполняет дату первого обращения клиента в организацию
     * @return функция, которая заполняет дату первого обращения клиента в организацию
     */
    public Function<AmlClient, Date> getFillDateServiceStartFunction()
    {
        // The function takes an AmlClient and yields a Date, so calling apply(client) gives a
        // start date for that client. This getter returns null if no function was set.
        return this.fillDateServiceStartFunction;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AmlClient amlClient = (AmlClient) o;
        // Compares idAbs only, so clients with idAbs "C1" are equal even if their idAbsAlt, INN or
        // status differ. Calling equals on a client whose idAbs is null throws
        // NullPointerException.
        return idAbs.equals(amlClient.idAbs);
    }

    @Override
    public int hashCode()
    {
        // Hashes idAbs alone to match equals, and because Objects.hash tolerates null, hashing a
        // client with a null id still works.
        return Objects.hash(idAbs);
    }

    @Override
    public String toString()
    {
        // Prints only idAbs and not idAbsAlt, so a client known only by its alternative id prints
        // as idAbs='null'.
        return "AmlClient{" +
                "idAbs='" + idAbs + '\'' +
                '}';
    }
}

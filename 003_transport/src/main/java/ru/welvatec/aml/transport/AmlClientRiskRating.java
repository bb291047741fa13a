/*
 * Captures one risk-rating assessment of a client, namely the client ids, rating type, date and
 * the criteria behind it, all supplied to a constructor and afterwards only readable. There are no
 * setters, and equals and hashCode are not overridden, so two ratings with identical contents are
 * still distinct objects in sets and maps.
 */
package ru.welvatec.aml.transport;

import java.sql.Date;
import java.util.List;

/**
 * Класс, содержащий данные об оценки рейтинга клиента, необходимые для дальнейшей работы программы
 */
public class AmlClientRiskRating
{
    /**
     * ИД клиента
     */
    private final String clientId;

    /**
     * Альтернативный ИД клиента
     */
    private final String clientIdAlt;

    /**
     * Дата присвоения рейтинга
     */
    private final Date riskDate;

    /**
     * Список критериев оценки рейтинга (условий)
     */
    private final List<String> listCriterions;

    /**
     * Тип оценки рейтинга
     */
    private final AmlClientRiskRatingType riskRatingType;

    /**
     * Takes the rating type before the date, which differs from the field order, and fixes the
     * alternative id to null for clients identified only by the main id.
     */
    public AmlClientRiskRating(String clientId, AmlClientRiskRatingType riskRatingType, Date riskDate, List<String> listCriterions)
    {
        this.clientId = clientId;
        this.clientIdAlt = null;
        this.riskRatingType = riskRatingType;
        this.riskDate = riskDate;
        // The list is kept by reference, so even though the field is final, later changes to the
        // caller's list appear through getListCriterions.
        this.listCriterions = listCriterions;
    }

    public AmlClientRiskRating(String clientId, String clientIdAlt, AmlClientRiskRatingType riskRatingType, Date riskDate, List<String> listCriterions)
    {
        this.clientId = clientId;
        this.clientIdAlt = clientIdAlt;
        this.riskRatingType = riskRatingType;
        this.riskDate = riskDate;
        this.listCriterions = listCriterions;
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
     * Получить тип оценки рейтинга
     * @return тип оценки рейтинга
     */
    public AmlClientRiskRatingType getRiskRatingType()
    {
        return riskRatingType;
    }

    /**
     * Получить информацию о дате присвоения рейтинга
     * @return дата присвоения
     */
    public Date getRiskDate()
    {
        return riskDate;
    }

    /**
     * Получить список критериев (условий), по которым оценивался рейтинг
     * @return список критериев (условий), по которым оценивался рейтинг
     */
    public List<String> getListCriterions()
    {
        return listCriterions;
    }
}

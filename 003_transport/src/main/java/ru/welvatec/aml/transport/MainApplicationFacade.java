package ru.welvatec.aml.transport;

import jakarta.ejb.Local;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

/**
 * Фасад основного приложения.
 */
@Local
public interface MainApplicationFacade {
    /**
     * Получить параметры настройки по имени модуля из основного приложения.
     */
    Map<String, String> obtainSettings(String name);

    /**
     * Сохранить клиента.
     */
    AmlSaveResult saveClient(AmlClient client, Map<String, Object> settings);

    /**
     * Сохранить платёж.
     */
    AmlSaveResult savePayment(AmlPayment payment, Map<String, Object> settings);

    /**
     * Сохранить счёт.
     */
    AmlSaveResult saveAccount(AmlAccount account, Map<String, Object> settings);

    /**
     * Проверить платеж средствами ПТК.
     */
    Future<AmlPaymentCheckResult> checkPayment(AmlPayment payment, Map<String, Object> settings);

    /**
     * Передать платеж в очередь для проверки средствами ПТК.
     */
    void checkPaymentThroughQueue(AmlPayment payment, Map<String, Object> settings);

    /**
     * Сохранить наличный платёж.
     */
    AmlSaveResult saveCashPayment(AmlCashPayment cashPayment, Map<String, Object> settings);

    /**
     * Проверить платеж средствами ПТК.
     */
    void checkPayment(AmlCashPayment payment, Map<String, Object> settings);

    /**
     * Получить ID всех счетов.
     */
    Set<String> obtainAllAccountIds();

    /**
     * Сохранить загруженные остатки.
     */
    void saveAccountBalance(AmlAccountBalance accountBalance, Map<String, Object> settings);

    /**
     * Сохранить нарушения валютного контроля.
     */
    void saveCurrencyControlViolations(List<AmlCurrencyControlViolation> violations);

    /**
     * Отправить сообщение администратору ПТК.
     *
     * @param caption Заголовок
     * @param message Текст сообщения
     */
    void sendAdminEmail(String caption, String message);

    /**
     * Сохранить веб-сайты контрагентов.
     * @param partyWebSites Коллекция партнёров ПТК и получаемых для них веб-сайтов.
     */
    void saveWebSites(Map<String, Set<String>> partyWebSites);

    /**
     * Получить информацию по контрагентам.
     * @param searchParams параметры поиска
     * @return информация по контрагентам
     */
    List<AmlContractorInfo> obtainContractorsInfo(List<AmlContractorSearchParams> searchParams);

    /**
     * Сохранить рейтинги рисков клиентов
     * @param clientRiskRatings коллекция рейтингов рисков для клиентов
     */
    void saveClientRiskRatings(Collection<AmlClientRiskRating> clientRiskRatings);

    /**
     * Сохранить данные о том, является ли контрагент ПДЛ
     * @param partiesIsPdlMap Map с признаком причастности контрагентов к ПДЛ.
     */
    void savePepRelations(Map<String, Boolean> partiesIsPdlMap);
}

package ru.welvatec.aml.transport;

import jakarta.ejb.Local;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Фасад транспортного модуля.
 */
@Local
public interface TransportModuleFacade {
    /**
     * Импортировать данные из внешней системы для загрузки в БД ПТК.
     *
     * @param dateBegin   Дата начала периода загрузки.
     * @param timeBegin   Время начала периода загрузки.
     * @param dateEnd     Дата окончания периода загрузки.
     * @param timeEnd     Время окончания периода загрузки.
     * @param postSettings Настройки ПТК.
     * @return true если данные загружены успешно.
     */
    boolean importData(Date dateBegin, Timestamp timeBegin, Date dateEnd, Timestamp timeEnd, Map<String, Object> postSettings);

    /**
     * Загрузить в БД ПТК данные о рейтингах рисков по клиентам.
     */
    void importClientRiskRatings();

    /**
     * Импортировать проводки из кассы для проверки средствами ПТК.
     * @param dateBegin Дата начала периода
     * @param timeBegin Время начала периода
     * @param postSettings Настройки ПТК
     * @return Признак успешной загрузки
     */
    boolean importCashPaymentsForCheckData(Date dateBegin, Timestamp timeBegin, Map<String, Object> postSettings);

    /**
     * Выполнить экспорт результатов проверки платежей.
     * @param correspondingResults Результаты проверки платежей
     */
    void exportPaymentCheckResults(Collection<AmlPaymentCheckResult> correspondingResults);

    /**
     * Получить тип экспорта результатов проверки платежей.
     * @return тип экспорта результатов проверки платежей
     */
    AmlPaymentCheckResultExportType obtainPaymentCheckResultsExportType();

    /**
     * Передать в транспортный модуль результаты проверки платежей после пост-проверки.
     * @param correspondingResults Результаты проверки платежей
     */
    void exportPaymentPostCheckResults(Collection<AmlPaymentCheckResult> correspondingResults);

    /**
     * Передать в транспортный модуль результаты проверки платежей из кассы.
     * @param correspondingResults Результаты проверки платежей
     */
    void exportCashPaymentCheckResults(Collection<AmlCashPaymentCheckResult> correspondingResults);

    /**
     * Проверить клиентов на наличие в списке отказов.
     * @param clientIds  идентификаторы клиентов
     * @param dateBegin Дата, с которой искать присутствие в списке
     * @return Map: ключ — идентификатор клиента, значение — находится ли клиент в списке или нет.
     */
    Map<String, Boolean> checkClientInRejectionList(Set<String> clientIds, Date dateBegin);

    /**
     * Получить статус платежа.
     * @param uids Список UID получаемых платежей.
     * @return Map: ключ — UID запрашиваемого платежа, значение — результат получения статуса платежа.
     */
    Map<String, AmlPaymentStatusResult> obtainPaymentStatus(Set<String> uids);
}

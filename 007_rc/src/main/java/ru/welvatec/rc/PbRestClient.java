package ru.welvatec.rc;

import jakarta.ws.rs.client.Client;

import java.util.logging.Logger;

import ru.welvatec.rc.impl.jersey.PbRestClientJersey;

/**
 * Client with library defaults. Every factory below ends in newClient(PbRestClientConfig), so
 * these methods only ever create the Jersey-based implementation.
 */
public interface PbRestClient extends Client {

    // таймаут по умолчанию на соединение с сервером (в мс)
    long DEFAULT_CONNECT_TIMEOUT = 5_000L;
    // таймаут по умолчанию на ожидание ответа от сервера (в мс)
    long DEFAULT_READ_TIMEOUT = 600_000L;
    // логгер по умолчанию
    Logger DEFAULT_LOGGER = Logger.getLogger(PbRestClient.class.getName());

    // размер тела сообщения для отображения в логах
    // 10 мб
    int DEFAULT_LOGGING_ENTITY_SIZE = 10_485_760;

    /**
     * Создание экземпляра REST-клиента.
     *
     * Настройки по умолчанию:
     * connect timeout = 5 сек
     * read timeout = 600 сек (10 мин)
     * логгер: Logger.getLogger(PbRestClient.class.getName())
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @return созданный REST-клиент
     */
    static PbRestClient newClient() {
        // берём конфигурацию по умолчанию
        return newClient(PbRestClientConfig.DEFAULT_CONFIGURATION);
    }

    /**
     * Создание экземпляра REST-клиента с указанной конфигурацией.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param config конфигурация
     * @return созданный REST-клиент с указанной конфигурацией
     */
    static PbRestClient newClient(PbRestClientConfig config) {
        // Every other overload funnels here, and the config is passed on as given.
        return new PbRestClientJersey(config);
    }

    /**
     * Создание экземпляра REST-клиента с указанными таймаутами.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param timeout таймаут (в мс) на установку соединения с сервером и на ожидание ответа от сервера
     * @return созданный REST-клиент с указанными таймаутами
     */
    static PbRestClient newClient(int timeout) {
        // The one value is used as both connect and read timeout, in ms. Logger and entity size
        // stay at the builder defaults.
        return newClient(timeout, null, null);
    }

    /**
     * Создание экземпляра REST-клиента с указанным логгером.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param logger логгер
     * @return созданный REST-клиент с указанным логгером
     */
    static PbRestClient newClient(Logger logger) {
        // Timeouts are null, so the 5 s connect and 600 s read defaults remain.
        return newClient(null, logger, null);
    }

    /**
     * Создание экземпляра REST-клиента с указанным логгером и указанной глубиной логирования тел HTTP-собщений.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param logger логгер
     * @param loggingEntitySize размер логируемого тела запроса/ответа. Задайте 0 если логирование тела не нужно,
     * Integer.MAX_VALUE если нужно логировать целиком (если уверены что размеры тел будут небольшими). По умолчанию - 10 Мб
     * @return созданный REST-клиент с указанным логгером и указанной глубиной логирования тел HTTP-сообщений
     */
    static PbRestClient newClient(Logger logger, Integer loggingEntitySize) {
        return newClient(null, logger, loggingEntitySize);
    }

    /**
     * Создание экземпляра REST-клиента с указанными таймаутами и логгером.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param timeout таймаут (в мс) на установку соединения с сервером и на ожидание ответа от сервера
     * @param logger логгер
     * @param loggingEntitySize размер логируемого тела запроса/ответа. Задайте 0 если логирование тела не нужно,
     * Integer.MAX_VALUE если нужно логировать целиком (если уверены что размеры тел будут небольшими). По умолчанию - 10 Мб
     * @return созданный REST-клиент с указанными таймаутами и логгером
     */
    static PbRestClient newClient(Integer timeout, Logger logger, Integer loggingEntitySize) {
        // One timeout is used for both. A null timeout keeps both defaults.
        return newClient(timeout, timeout, logger, loggingEntitySize);
    }

    /**
     * Создание экземпляра REST-клиента с указанными таймаутами и логгером.
     *
     * Для закрытия экземпляра используется метод {@link #close()}
     *
     * @param connectTimeout таймаут (в мс) на установку соединения с сервером
     * @param readTimeout таймаут (в мс) на ожидание ответа от сервера
     * @param logger логгер
     * @param loggingEntitySize размер логируемого тела запроса/ответа. Задайте 0 если логирование тела не нужно,
     * Integer.MAX_VALUE если нужно логировать целиком (если уверены что размеры тел будут небольшими). По умолчанию - 10 Мб
     * @return созданный REST-клиент с указанными таймаутами и логгером
     */
    static PbRestClient newClient(Integer connectTimeout, Integer readTimeout, Logger logger, Integer loggingEntitySize) {
        // Multipart support stays off. Only the five-argument overload can turn it on.
        return newClient(connectTimeout, readTimeout, logger, loggingEntitySize, false);
    }

    /**
     * Создание экземпляра REST-клиента с указанными таймаутами, логгером, размером логируемого тела и признаком поддержки multipart.
     *
     * Для закрытия экземпляра используется метод {@link #close()}.
     *
     * @param connectTimeout таймаут (в мс) на установку соединения с сервером
     * @param readTimeout таймаут (в мс) на ожидание ответа от сервера
     * @param logger логгер
     * @param loggingEntitySize размер логируемого тела запроса/ответа. Задайте 0 если логирование тела не нужно,
     * Integer.MAX_VALUE если нужно логировать целиком (если уверены что размеры тел будут небольшими). По умолчанию - 10 Мб
     * @param enableMultipartSupport признак поддержки multipart
     * @return созданный REST-клиент с указанными таймаутами, логгером, размером логируемого тела и признаком поддержки multipart
     */
    static PbRestClient newClient(Integer connectTimeout, Integer readTimeout, Logger logger, Integer loggingEntitySize,
                                  boolean enableMultipartSupport) {
        // Start from the builder defaults. Each null argument below leaves its default untouched,
        // so null never reaches the config from these parameters. Integer timeouts widen to long
        // ms.
        PbRestClientConfigBuilder configBuilder = PbRestClientConfigBuilder.newBuilder();
        if (connectTimeout != null) {
            configBuilder.connectTimeout(connectTimeout);
        }
        if (readTimeout != null) {
            configBuilder.readTimeout(readTimeout);
        }
        if (logger != null) {
            configBuilder.logger(logger);
        }
        if (loggingEntitySize != null) {
            configBuilder.loggingEntitySize(loggingEntitySize);
        }
        // Passing false cannot switch support off. It only skips enabling it, and the builder
        // starts with support disabled.
        if (enableMultipartSupport) {
            configBuilder.enableMultipartSupport();
        }
        return newClient(configBuilder.build());

    }

    /**
     * Закрытие экземпляра REST-клиента.
     */
    @Override
    void close();

}

package ru.welvatec.rc;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.logging.Logger;

/**
 * Неизменяемая конфигурация REST-клиента, создается через {@link PbRestClientConfigBuilder}.
 */
public class PbRestClientConfig {

    /** Конфигурация с настройками по умолчанию. */
    public static final PbRestClientConfig DEFAULT_CONFIGURATION = PbRestClientConfigBuilder.newBuilder().build();

    private final long connectTimeout;
    private final long readTimeout;
    private final Logger logger;
    private final int loggingEntitySize;
    private final ObjectMapper objectMapper;
    private final boolean enableMultipartSupport;

    PbRestClientConfig(long connectTimeout, long readTimeout, Logger logger, int loggingEntitySize,
                       ObjectMapper objectMapper, boolean enableMultipartSupport) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.logger = logger;
        this.loggingEntitySize = loggingEntitySize;
        this.objectMapper = objectMapper;
        this.enableMultipartSupport = enableMultipartSupport;
    }

    /** Таймаут на соединение с сервером (в мс). */
    public long getConnectTimeout() {
        return connectTimeout;
    }

    /** Таймаут на ожидание ответа от сервера (в мс). */
    public long getReadTimeout() {
        return readTimeout;
    }

    public Logger getLogger() {
        return logger;
    }

    /** Размер логируемого тела запроса/ответа (в байтах). */
    public int getLoggingEntitySize() {
        return loggingEntitySize;
    }

    /** ObjectMapper для JSON или null, если используется стандартный. */
    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public boolean isEnableMultipartSupport() {
        return enableMultipartSupport;
    }
}

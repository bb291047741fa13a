/*
 * Collects client settings in a mutable builder that starts from the defaults declared in
 * PbRestClient and turns them into a PbRestClientConfig on build. Every setter overwrites its
 * field and returns the same builder, so calls chain and the last call for a setting wins.
 */
package ru.welvatec.rc;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class PbRestClientConfigBuilder {

    private long connectTimeout = PbRestClient.DEFAULT_CONNECT_TIMEOUT;
    private long readTimeout = PbRestClient.DEFAULT_READ_TIMEOUT;
    private Logger logger = PbRestClient.DEFAULT_LOGGER;
    private int loggingEntitySize = PbRestClient.DEFAULT_LOGGING_ENTITY_SIZE;
    /**
     * Stays null unless objectMapper is called; build passes it on as is.
     */
    private ObjectMapper objectMapper;
    private boolean enableMultipartSupport = false;

    public static PbRestClientConfigBuilder newBuilder() {
        return new PbRestClientConfigBuilder();
    }

    public PbRestClientConfigBuilder connectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * Converts to milliseconds before storing: 30 with TimeUnit.SECONDS becomes 30000, and
     * TimeUnit.convert clamps a result that would overflow to Long.MAX_VALUE.
     */
    public PbRestClientConfigBuilder connectTimeout(long amount, TimeUnit unit) {
        return connectTimeout(TimeUnit.MILLISECONDS.convert(amount, unit));
    }

    public PbRestClientConfigBuilder readTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public PbRestClientConfigBuilder readTimeout(long amount, TimeUnit unit) {
        return readTimeout(TimeUnit.MILLISECONDS.convert(amount, unit));
    }

    public PbRestClientConfigBuilder logger(Logger logger) {
        this.logger = logger;
        return this;
    }

    /**
     * Sets both logging values at once, while the plain logger setter keeps the current entity
     * size, which is 10485760 bytes unless it was changed.
     */
    public PbRestClientConfigBuilder logger(Logger logger, int loggingEntitySize) {
        this.logger = logger;
        this.loggingEntitySize = loggingEntitySize;
        return this;
    }

    public PbRestClientConfigBuilder loggingEntitySize(int loggingEntitySize) {
        this.loggingEntitySize = loggingEntitySize;
        return this;
    }

    public PbRestClientConfigBuilder objectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
        return this;
    }

    public PbRestClientConfigBuilder enableMultipartSupport() {
        this.enableMultipartSupport = true;
        return this;
    }

    /**
     * Reads the current fields without resetting them, so the builder can be changed and built
     * again for another config.
     */
    public PbRestClientConfig build() {
        return new PbRestClientConfig(connectTimeout, readTimeout, logger, loggingEntitySize, objectMapper, enableMultipartSupport);
    }

}

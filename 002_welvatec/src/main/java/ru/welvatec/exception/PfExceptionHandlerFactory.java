/*
 * Wraps the previous exception handler factory. Each request for a handler returns a new
 * PfExceptionHandler around the handler that factory produces.
 */
package ru.welvatec.exception;

import jakarta.faces.context.ExceptionHandler;
import jakarta.faces.context.ExceptionHandlerFactory;

/**
 * Фабрика обработчиков исключений
 */
public class PfExceptionHandlerFactory extends ExceptionHandlerFactory {

    /**
     * Конструктор
     * @param wrapped обёртываемый объект фабрики обработчиков исключений
     */
    public PfExceptionHandlerFactory(ExceptionHandlerFactory wrapped) {
        super(wrapped);
    }

    @Override
    public ExceptionHandler getExceptionHandler() {
        return new PfExceptionHandler(getWrapped().getExceptionHandler());
    }
}

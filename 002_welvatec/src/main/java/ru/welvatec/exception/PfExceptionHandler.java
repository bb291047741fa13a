/*
 * Exception handler that works through the queued unhandled exceptions before passing control to
 * the wrapped handler. A ViewExpiredException logs the user out and ends handling at once. Any
 * other exception is logged, reported through JSFUtils, recorded in the security log, and triggers
 * an update of the component with id messages if the view has one. Each such event is removed from
 * the queue even when reporting throws.
 */
package ru.welvatec.exception;

import jakarta.faces.FacesException;
import jakarta.faces.application.ViewExpiredException;
import jakarta.faces.component.UIComponent;
import jakarta.faces.component.visit.VisitContext;
import jakarta.faces.component.visit.VisitResult;
import jakarta.faces.context.ExceptionHandler;
import jakarta.faces.context.FacesContext;
import jakarta.faces.event.ExceptionQueuedEvent;
import jakarta.faces.event.ExceptionQueuedEventContext;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.primefaces.application.exceptionhandler.PrimeExceptionHandler;

import ru.welvatec.PbBeanUtils;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.log.security.SecurityLogController;

/**
 * Обработчик исключений
 */
public class PfExceptionHandler extends PrimeExceptionHandler {

    private static final Logger logger = Logger.getLogger(PfExceptionHandler.class.getName());

    /**
     * Looked up once per handler instance, and the factory creates a new instance on every call.
     */
    private final SecurityLogController ejbSecurityLog = PbBeanUtils.lookupEjb(SecurityLogController.class);


    /**
     * Конструктор
     * @param wrapped обёртываемый объект обработчика
     */
    public PfExceptionHandler(ExceptionHandler wrapped) {
        super(wrapped);
    }

    @Override
    public void handle() throws FacesException {
        Iterator<ExceptionQueuedEvent> itr = getUnhandledExceptionQueuedEvents().iterator();

        while (itr.hasNext()) {
            ExceptionQueuedEvent event =  itr.next();
            ExceptionQueuedEventContext context = (ExceptionQueuedEventContext) event.getSource();
            Throwable exception = context.getException();

            // Returns straight away, without removing this event or calling the wrapped handler.
            if (exception instanceof ViewExpiredException) {
                JSFUtils.logout();
                return;
            }

            try {
                logger.log(Level.WARNING, "Глобальным обработчиком перехвачена ошибка", exception);

                if (FacesContext.getCurrentInstance() != null) {
                    JSFUtils.logError(exception);

                    // A one-element array lets the visitor lambda hand back the component it
                    // finds, because locals captured by a lambda must be effectively final.
                    final UIComponent[] result = new UIComponent[1];
                    VisitContext visitContext = VisitContext.createVisitContext(FacesContext.getCurrentInstance());

                    // Walks the view tree and stops at the first component whose id is messages.
                    // ACCEPT keeps the walk going.
                    FacesContext.getCurrentInstance().getViewRoot().visitTree(visitContext, (ctx, target) -> {
                        if ("messages".equals(target.getId())) {
                            result[0] = target;
                            return VisitResult.COMPLETE;
                        } else {
                            return VisitResult.ACCEPT;
                        }
                    });

                    UIComponent messages = result[0];

                    if (messages != null) {
                        JSFUtils.update(messages);
                    }
                }

                ejbSecurityLog.logUnhandledException(exception);
            } finally {
                // Removing the event in finally drops it even if logging or the update throws, so
                // it is not processed again.
                itr.remove();
            }
        }

        // The wrapped handler processes whatever is still queued.
        getWrapped().handle();
    }
}

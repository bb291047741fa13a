package ru.welvatec.aml.transport;

/**
 * Результат процесса сохранения сущности во внутренней базе Системы
 */
public class AmlSaveResult {

    /**
     * Статус выполнения процесса сохранения сущности во внутренней базе Системы
     */
    private final AmlSaveStatus status;
    /**
     * Сообщение о результате процесса сохранения сущности во внутренней базе.<br>
     * Используется, как правило, для случая, когда сохранение завершилось со статусом {@link AmlSaveStatus#Ignored}
     */
    private final String comment;

    /**
     * Neither argument is checked, so a null status or comment is stored and returned as is. The
     * comment mostly explains an Ignored result.
     */
    public AmlSaveResult(AmlSaveStatus status, String comment) {
        this.status = status;
        this.comment = comment;
    }

    public AmlSaveStatus getStatus() {
        return status;
    }

    public String getComment() {
        return comment;
    }
}

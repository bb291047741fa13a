package ru.welvatec.aml.transport;

/**
 * Общая часть безналичного и наличного платежа: ИД платежа в АБС.
 */
public abstract class AmlAbstractPayment
{
    /**
     * ИД платежа в АБС
     */
    protected final String id;

    protected AmlAbstractPayment(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }
}

/*
 * Pairs an identifier string with an AmlIdType that says whether it is a main or an alternative
 * id, built through the constructor or the main and alt factories. The static helpers isBlank and
 * toPresentableString accept null, so callers can check or print an id without testing for null
 * first. equals is not overridden, so two AmlId objects with the same type and value are compared
 * by identity.
 */
package ru.welvatec.aml.transport;

import org.apache.commons.lang3.StringUtils;

/**
 * Класс для хранения информации об идентификаторе клиента или платежа
 */
public class AmlId
{
    /**
     * Тип ИД (используется ли основной ИД или специальный)
     */
    private final AmlIdType type;

    /**
     * Значение ИД
     */
    private final String value;

    public AmlId(AmlIdType type, String value)
    {
        this.type = type;
        this.value = value;
    }

    /**
     * Создание объекта класса на базе основного ИД
     * @param value значение Идентификатора
     * @return объект класса с основным типом ИД
     */
    public static AmlId main(String value)
    {
        // Shorthand for new AmlId(AmlIdType.MAIN, value), and the value may be null or blank,
        // which isBlank reports later.
        return new AmlId(AmlIdType.MAIN, value);
    }

    /**
     * Создание объекта класса на базе специального ИД
     * @param value значение Идентификатора.
     * @return объект класса с альтернативным типом ИД
     */
    public static AmlId alt(String value)
    {
        return new AmlId(AmlIdType.ALT, value);
    }

    /**
     * Получение типа ИД
     * @return тип ИД (используется ли основной ИД или специальный)
     */
    public AmlIdType getType()
    {
        return type;
    }

    /**
     * Получение значения ИД
     * @return значение ИД
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Проверка объекта класса на значение null или пустоту именно его переменной value
     * @param id проверяемый объект
     * @return является ли объект null или его значение пустым
     */
    public static boolean isBlank(AmlId id)
    {
        // Returns true for a null id and for a value that is null, empty or only whitespace, such
        // as "  ", and the type is never examined.
        return id == null || StringUtils.isBlank(id.value);
    }

    @Override
    public String toString()
    {
        return "AmlId{" +
                "type=" + type +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Вывод читаемого представления объекта
     * @param id объект для проверки и дальнейшего конвертирования
     * @return представление объекта в виде строки
     */
    public static String toPresentableString(AmlId id)
    {
        if (id == null)
        {
            return "null";
        }
        else if (id.getType() == AmlIdType.MAIN)
        {
            return "Id в АБС '" + id.getValue() + '\'';
        }
        else if (id.getType() == AmlIdType.ALT)
        {
            return "Id в АБС (Альтернативный) '" + id.getValue() + '\'';
        }
        else
        {
            // Reached only when the type is null, because AmlIdType has just MAIN and ALT and the
            // public constructor accepts any type.
            return "Неизвестный тип Id '" + id.getValue() + '\'';
        }
    }
}

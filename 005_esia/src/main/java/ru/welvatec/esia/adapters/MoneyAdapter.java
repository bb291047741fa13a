package ru.welvatec.esia.adapters;

import jakarta.xml.bind.annotation.adapters.XmlAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * XMLAdapter для стандартного типа {@link java.math.BigDecimal}, денежной
 * суммы.
 *
 */
public class MoneyAdapter extends XmlAdapter<String, BigDecimal> {

    @Override
    public BigDecimal unmarshal(String v) throws Exception {
        return toObject(v);
    }

    @Override
    public String marshal(BigDecimal v) throws Exception {
        return toString(v);
    }

    /**
     * Accepts a comma as the decimal separator and always returns scale 2, rounding HALF_UP, so
     * "12,345" gives 12.35. Null or "" gives null. Any other unparsable text, including
     * surrounding spaces, throws RuntimeException.
     */
    public static BigDecimal toObject(String v) {

        try {

            if ((v == null) || (v.equals("")))
                return null;

            // Замена запятой в строке значения для возможности
            // преобразования в BigDecimal
            v = v.replace(",", ".");

            // Величина может придти с любым количеством разрядов после запятой,
            // но для внутреннего представления оставим только два, с округлением
            // RoundingMode.HALF_UP
            return (new BigDecimal(v)).setScale(2, RoundingMode.HALF_UP);

        } catch (NumberFormatException e) {
            // Не смогли преобразовать строку в сумму
            throw new RuntimeException("Не удалось преобразовать строку \"" + v + "\" в сумму.");
        }
    }

    /**
     * toPlainString keeps exponent notation such as 1E+3 out of the XML.
     */
    public static String toString(BigDecimal v) {
        return ((v == null) ? null : v.toPlainString());
    }

}

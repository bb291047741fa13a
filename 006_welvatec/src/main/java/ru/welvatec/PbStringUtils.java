package ru.welvatec;

/** Утилиты для работы со строками. */
public final class PbStringUtils {

    private PbStringUtils() {}

    /** true для null, пустой строки и строки из одних пробельных символов. */
    public static boolean isBlank(String value) {
        return value == null || value.isBlank();
    }
}

/*
 * Lists the license fields, each with two keys: a short code used as the key in license text
 * lines, and a dotted property name used to store the value in the system property table. The
 * constructor normalises both keys. Dots are removed from the code, so "M.A.X.U.S.E.R.S" becomes
 * "MAXUSERS", and whitespace is removed from the name, so "l i c e n s e . k e y" becomes
 * "license.key".
 */
package ru.welvatec.system.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public enum LicenseProperty implements PropertyKey {

    KEY("K.E.Y", "l i c e n s e . k e y"),
    INN("I.N.N", "l i c e n s e . i n n"),
    BIC("B.I.C", "l i c e n s e . b i c"),
    OGRN("O.G.R.N", "l i c e n s e . o g r n"),
    NAME("N.A.M.E", "l i c e n s e . n a m e"),
    EXPIRATION_DATE("E.X.P.D.A.T.E", "l i c e n s e . e x p i r a t i o n - d a t e"),
    MODULES("M.O.D.U.L.E.S", "l i c e n s e . m o d u l e s"),
    MAX_USERS("M.A.X.U.S.E.R.S", "l i c e n s e . m a x - u s e r s"),
    MAX_APPS("M.A.X.A.P.P.S", "l i c e n s e . m a x - a p p s"),
    MAX_CLIENTS("M.A.X.C.L.I.E.N.T.S", "l i c e n s e . m a x - c l i e n t s");

    /**
     * Built from the constants when the class loads; a repeated code would make toMap throw at
     * that point.
     */
    private static final Map<String, LicenseProperty> BY_CODE = Collections.unmodifiableMap(Arrays.stream(copyValues())
            .collect(Collectors.toMap(LicenseProperty::getCode, Function.identity())));

    /**
     * Returns a fresh clone, so callers can change it without affecting values().
     */
    public static LicenseProperty[] copyValues() {
        return values().clone();
    }

    public static LicenseProperty fromName(String propertyName) {
        // Looks up by constant name, such as "MAX_USERS", not by code.
        return Enum.valueOf(LicenseProperty.class, propertyName);
    }

    private final String code;
    private final String propertyName;

    LicenseProperty(String code, String propertyName) {
        this.code = code.replaceAll("\\.", "");
        this.propertyName = propertyName.replaceAll("\\s+", "");
    }

    public String getCode() {
        return code;
    }

    @Override
    public String getPropertyName() {
        return propertyName;
    }

    public static LicenseProperty fromCode(String code) {
        LicenseProperty property = BY_CODE.get(code);
        // An unknown code throws IllegalArgumentException, which fails parsing of the whole
        // license text.
        if (property == null)
            throw new IllegalArgumentException();
        return property;
    }
}

/*
 * Catalogues the kinds of personal data that can be requested, giving each a primary code, an
 * alternate code, a set of scope strings and a flag saying whether it is a document. The first
 * eleven constants are single attributes with a differing alternate code and isDocument false; the
 * rest are documents whose alternate code equals the primary one. fromCode resolves either code
 * back to a constant, while exist checks the primary code alone. DTOEsiaRequestType groups these
 * constants into request profiles.
 */
package ru.welvatec.esia;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public enum DTOEsiaDataType {
    /**
     * The alternate code differs from the primary one, so fromCode accepts both "FIO" and
     * "fullName" here. Scopes can be shared: CITIZENSHIP, RF_PASSPORT and FID_DOC all carry
     * "id_doc", and both address types carry "addresses".
     */
    FIO("FIO", "fullName", false, "fullname"),
    BIRTH_DATE("BIRTH_DATE", "birthDate", false, "birthdate"),
    BIRTH_PLACE("BIRTH_PLACE", "birthPlace", false, "birthplace"),
    GENDER("GENDER", "gender", false, "gender"),
    SNILS("SNILS", "snils", false, "snils"),
    INN("INN", "inn", false, "inn"),
    CITIZENSHIP("CITIZENSHIP", "citizenship", false, "id_doc"),
    REGISTRATION_ADDRESS("REGISTRATION_ADDRESS", "registrationAddress", false, "addresses"),
    HOME_ADDRESS("HOME_ADDRESS", "homeAddress", false, "addresses"),
    MOBILE("MOBILE", "mobilePhone", false, "mobile"),
    EMAIL("EMAIL", "email", false, "email"),
    /**
     * From here on every constant uses the two-argument constructor, so isDocument is true and the
     * alternate code is the same string as the primary code.
     */
    RF_PASSPORT("RF_PASSPORT", List.of("id_doc")), //ДУЛ РФ
    PASSPORT_HISTORY("PASSPORT_HISTORY", List.of("history_passport_doc")),
    FID_DOC("FID_DOC", List.of("id_doc")),
    RF_DRIVING_LICENSE("RF_DRIVING_LICENSE", List.of("drivers_licence_doc")), //Водительское удостоверение
    FRGN_PASS("FRGN_PASS", List.of("foreign_passport_doc")),
    MDCL_PLCY("MDCL_PLCY", List.of("medical_doc")),
    FID_BRTH_CERT("FID_BRTH_CERT", List.of("birth_cert_doc")),
    OLD_BRTH_CERT("OLD_BRTH_CERT", List.of("birth_cert_doc")),
    RF_BRTH_CERT("RF_BRTH_CERT", List.of("birth_cert_doc")),
    MARRIED_CERT("MARRIED_CERT", List.of("marriage_cert_doc")),
    DIVORCE_CERT("DIVORCE_CERT", List.of("divorce_cert_doc")),
    NAME_CHANGE_CERT("NAME_CHANGE_CERT", List.of("change_fullname_cert_doc")),
    FATHERHOOD_CERT("FATHERHOOD_CERT", List.of("paternity_cert_doc")),
    VEHICLE_CERT("VEHICLE_CERT", List.of("vehicles")),
    PAYMENTS_EGISSO("PAYMENTS_EGISSO", List.of("payments_egisso")),
    KID_RF_BRTH_CERT("KID_RF_BRTH_CERT", List.of("kid_birth_doc")),
    PRE_RETIREMENT_AGE("PRE_RETIREMENT_AGE", List.of("pre_retirement_age")),
    ELECTRONIC_WORKBOOK("ELECTRONIC_WORKBOOK", List.of("electronic_workbook")),
    INCOME_REFERENCE("INCOME_REFERENCE", List.of("ndfl_person")),
    FAMILY_ASSETS("FAMILY_ASSETS", List.of("family_assets_balance")),
    ORG_DATA("ORG_DATA", List.of("org_data")),
    SELF_EMPLOYED("SELF_EMPLOYED", List.of("self_employed")),
    SELF_EMPLOYED_INCOME("SELF_EMPLOYED_INCOME", List.of("self_employed_income")),
    BSS_DATA("BSS_DATA", List.of("bss_data")), //Данные о зарегистрированном деятельности
    PENSION_REFERENCE("PENSION_REFERENCE", List.of("pension_reference")), //Пенсионное удостоверение
    VEHICLE_INFO("VEHICLE_INFO", List.of("vehicle_reg_cert_doc")), //Свидетельство о регистрации ТС
    ILS_PFR("ILS_PFR", List.of("ils_doc")), //СнилсПФР
    REG_REALESTATE("REG_REALESTATE", List.of("reg_realestate"));

    private final String dataCode;
    private final String smevDataCode;
    /**
     * Each constructor copies the scopes into a new HashSet, so repeated scopes collapse and
     * declaration order is not kept.
     */
    private final Set<String> scopes;
    private final boolean isDocument;

    /**
     * The alternate code defaults to the primary code and isDocument is fixed to true.
     */
    DTOEsiaDataType(String dataCode, List<String> scopes) {
        this.dataCode = dataCode;
        this.smevDataCode = dataCode;
        this.isDocument = true;
        this.scopes = new HashSet<>(scopes);
    }

    DTOEsiaDataType(String dataCode, boolean isDocument, List<String> scopes) {
        this.dataCode = dataCode;
        this.smevDataCode = dataCode;
        this.isDocument = isDocument;
        this.scopes = new HashSet<>(scopes);
    }

    DTOEsiaDataType(String dataCode, String smevDataCode, boolean isDocument, List<String> scopes) {
        this.dataCode = dataCode;
        this.smevDataCode = smevDataCode;
        this.isDocument = isDocument;
        this.scopes = new HashSet<>(scopes);
    }

    /**
     * Wraps the one scope in a one-element set, with isDocument fixed to true, unlike the
     * four-argument form below.
     */
    DTOEsiaDataType(String dataCode, String smevDataCode, String scope) {
        this.dataCode = dataCode;
        this.smevDataCode = smevDataCode;
        this.isDocument = true;
        this.scopes = new HashSet<>(Collections.singletonList(scope));
    }

    DTOEsiaDataType(String dataCode, String smevDataCode, boolean isDocument, String scope) {
        this.dataCode = dataCode;
        this.smevDataCode = smevDataCode;
        this.isDocument = isDocument;
        this.scopes = new HashSet<>(Collections.singletonList(scope));
    }

    public String getDataCode() {
        return dataCode;
    }

    /**
     * Returns the constant's own set, not a copy.
     */
    public Set<String> getScopes() {
        return scopes;
    }

    public String getSmevDataCode() {
        return smevDataCode;
    }

    public boolean isDocument() {
        return isDocument;
    }

    /**
     * Scans in declaration order and returns the first constant whose primary or alternate code
     * equals the argument, so "snils" and "SNILS" both give SNILS. The match is case-sensitive. A
     * null or unmatched code falls out of the loop and throws IllegalArgumentException.
     */
    public static DTOEsiaDataType fromCode(final String code) {
        for (DTOEsiaDataType c : DTOEsiaDataType.values()) {
            if (c.dataCode.equals(code) || c.smevDataCode.equals(code)) {
                return c;
            }
        }
        throw new IllegalArgumentException("Передан неизвестный тип данных '" + code + "'");
    }

    /**
     * Only the primary code is checked, so exist("fullName") is false while fromCode("fullName")
     * returns FIO. A null code yields false.
     */
    public static Boolean exist(final String code) {
        for (DTOEsiaDataType c : DTOEsiaDataType.values()) {
            if (c.dataCode.equals(code)) {
                return true;
            }
        }
        return false;
    }
}

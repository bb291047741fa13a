/*
 * Defines request profiles, each pairing one permission kind from DpPermissionType with a fixed
 * set of DTOEsiaDataType constants to ask for. Five profiles share the CREDIT permission and two
 * share BANK_CARD, so a permission alone does not identify a profile. Callers read the permission
 * and the data-type set through the two getters. The sets are built once when the enum loads, and
 * nothing in this type changes them afterwards.
 */
package ru.welvatec.esia;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public enum DTOEsiaRequestType {
    /**
     * Five data types. Their scopes together are email, fullname, ils_doc, mobile and id_doc, the
     * last coming from RF_PASSPORT.
     */
    ILS_PFR(DpPermissionType.REG_QUESTIONNAIRE, new DTOEsiaDataType[]{DTOEsiaDataType.EMAIL, DTOEsiaDataType.FIO, DTOEsiaDataType.ILS_PFR,DTOEsiaDataType.MOBILE, DTOEsiaDataType.RF_PASSPORT}),
    /**
     * The widest credit profile, with 30 types: every type in CREDIT plus FID_DOC,
     * FATHERHOOD_CERT, PAYMENTS_EGISSO, PRE_RETIREMENT_AGE, INCOME_REFERENCE, PENSION_REFERENCE
     * and FAMILY_ASSETS. It has none of SELF_EMPLOYED, SELF_EMPLOYED_INCOME or BSS_DATA.
     */
    CREDIT_ALL(DpPermissionType.CREDIT, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.FID_DOC, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.VEHICLE_CERT, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL, DTOEsiaDataType.RF_DRIVING_LICENSE, DTOEsiaDataType.FRGN_PASS, DTOEsiaDataType.ILS_PFR, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.FATHERHOOD_CERT, DTOEsiaDataType.NAME_CHANGE_CERT, DTOEsiaDataType.DIVORCE_CERT, DTOEsiaDataType.MARRIED_CERT, DTOEsiaDataType.KID_RF_BRTH_CERT, DTOEsiaDataType.PAYMENTS_EGISSO, DTOEsiaDataType.PRE_RETIREMENT_AGE, DTOEsiaDataType.REG_REALESTATE, DTOEsiaDataType.ELECTRONIC_WORKBOOK, DTOEsiaDataType.INCOME_REFERENCE, DTOEsiaDataType.PENSION_REFERENCE, DTOEsiaDataType.VEHICLE_INFO, DTOEsiaDataType.FAMILY_ASSETS, DTOEsiaDataType.REGISTRATION_ADDRESS}),
    /**
     * CREDIT, CREDIT_PENSION, CREDIT_SELF_EMPLOYED and CREDIT_IP share the same 21 types and
     * differ only in the extras. CREDIT adds ILS_PFR and ELECTRONIC_WORKBOOK (23). CREDIT_PENSION
     * adds PENSION_REFERENCE (22). CREDIT_SELF_EMPLOYED adds SELF_EMPLOYED_INCOME and
     * SELF_EMPLOYED (23). CREDIT_IP adds BSS_DATA (22).
     */
    CREDIT(DpPermissionType.CREDIT, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.REG_REALESTATE, DTOEsiaDataType.VEHICLE_CERT, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL, DTOEsiaDataType.RF_DRIVING_LICENSE, DTOEsiaDataType.FRGN_PASS, DTOEsiaDataType.ILS_PFR, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.NAME_CHANGE_CERT, DTOEsiaDataType.DIVORCE_CERT, DTOEsiaDataType.MARRIED_CERT, DTOEsiaDataType.KID_RF_BRTH_CERT, DTOEsiaDataType.ELECTRONIC_WORKBOOK, DTOEsiaDataType.VEHICLE_INFO, DTOEsiaDataType.REGISTRATION_ADDRESS}),
    CREDIT_PENSION(DpPermissionType.CREDIT, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.REG_REALESTATE, DTOEsiaDataType.VEHICLE_CERT, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL, DTOEsiaDataType.RF_DRIVING_LICENSE, DTOEsiaDataType.FRGN_PASS, DTOEsiaDataType.PENSION_REFERENCE, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.NAME_CHANGE_CERT, DTOEsiaDataType.DIVORCE_CERT, DTOEsiaDataType.MARRIED_CERT, DTOEsiaDataType.KID_RF_BRTH_CERT, DTOEsiaDataType.VEHICLE_INFO, DTOEsiaDataType.REGISTRATION_ADDRESS}),
    CREDIT_SELF_EMPLOYED(DpPermissionType.CREDIT, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.REG_REALESTATE, DTOEsiaDataType.VEHICLE_CERT, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL, DTOEsiaDataType.RF_DRIVING_LICENSE, DTOEsiaDataType.FRGN_PASS, DTOEsiaDataType.SELF_EMPLOYED_INCOME, DTOEsiaDataType.SELF_EMPLOYED, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.NAME_CHANGE_CERT, DTOEsiaDataType.DIVORCE_CERT, DTOEsiaDataType.MARRIED_CERT, DTOEsiaDataType.KID_RF_BRTH_CERT, DTOEsiaDataType.VEHICLE_INFO, DTOEsiaDataType.REGISTRATION_ADDRESS}),
    CREDIT_IP(DpPermissionType.CREDIT, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.REG_REALESTATE, DTOEsiaDataType.VEHICLE_CERT, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL, DTOEsiaDataType.RF_DRIVING_LICENSE, DTOEsiaDataType.FRGN_PASS, DTOEsiaDataType.BSS_DATA, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.NAME_CHANGE_CERT, DTOEsiaDataType.DIVORCE_CERT, DTOEsiaDataType.MARRIED_CERT, DTOEsiaDataType.KID_RF_BRTH_CERT, DTOEsiaDataType.VEHICLE_INFO, DTOEsiaDataType.REGISTRATION_ADDRESS}),
    /**
     * The two bank-card profiles differ only in PASSPORT_HISTORY: 11 types here and 10 in
     * BANK_CARD_RF_PASSPORT.
     */
    BANK_CARD(DpPermissionType.BANK_CARD, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.PASSPORT_HISTORY, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL}),
    BANK_CARD_RF_PASSPORT(DpPermissionType.BANK_CARD, new DTOEsiaDataType[]{DTOEsiaDataType.FIO, DTOEsiaDataType.GENDER, DTOEsiaDataType.BIRTH_DATE, DTOEsiaDataType.BIRTH_PLACE, DTOEsiaDataType.INN, DTOEsiaDataType.SNILS, DTOEsiaDataType.RF_PASSPORT, DTOEsiaDataType.HOME_ADDRESS, DTOEsiaDataType.MOBILE, DTOEsiaDataType.EMAIL});

    private final DpPermissionType esiaPermissionType;
    /**
     * Held as a HashSet, so iteration order does not follow the array order and a repeated
     * constant would appear only once.
     */
    private final Set<DTOEsiaDataType> personalDataTypes;

    /**
     * The varargs parameter accepts the explicit arrays passed above. Arrays.asList wraps the
     * array and the HashSet copies it.
     */
    DTOEsiaRequestType(DpPermissionType esiaPermissionType, DTOEsiaDataType... types) {
        this.esiaPermissionType = esiaPermissionType;
        this.personalDataTypes = new HashSet<>(Arrays.asList(types));
    }

    public DpPermissionType getEsiaPermissionType() {
        return esiaPermissionType;
    }

    /**
     * Returns the profile's own set, not a copy.
     */
    public Set<DTOEsiaDataType> getDataTypes() {
        return personalDataTypes;
    }
}

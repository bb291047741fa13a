/*
 * Holds a contractor's inn, kpp and ogrn strings together with a date, all set once by the
 * constructor.
 */
package ru.welvatec.aml.transport;

import java.sql.Date;

public class AmlContractorInfo {
    private final String inn;
    private final Date date;
    private final String kpp;
    private final String ogrn;

    /**
     * All three codes are Strings, so passing them in the wrong order still compiles.
     */
    public AmlContractorInfo(String inn, Date date, String kpp, String ogrn) {
        this.inn = inn;
        this.date = date;
        this.kpp = kpp;
        this.ogrn = ogrn;
    }

    public String getInn() {
        return inn;
    }

    public Date getDate() {
        return date;
    }

    public String getKpp() {
        return kpp;
    }

    public String getOgrn() {
        return ogrn;
    }
}

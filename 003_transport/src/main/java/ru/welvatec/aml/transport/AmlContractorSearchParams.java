/*
 * Pairs an inn string with a date, both fixed at construction, mirroring those two fields of
 * AmlContractorInfo.
 */
package ru.welvatec.aml.transport;

import java.sql.Date;

public class AmlContractorSearchParams {
    private final String inn;
    private final Date date;

    public AmlContractorSearchParams(String inn, Date date) {
        this.inn = inn;
        this.date = date;
    }

    public String getInn() {
        return inn;
    }

    public Date getDate() {
        return date;
    }
}

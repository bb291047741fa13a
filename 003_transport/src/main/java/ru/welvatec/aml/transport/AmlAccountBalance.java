/*
 * Holds one account's balances over the period from dateFrom to dateTo. The account id and period
 * are fixed at construction, but the getter returns the live map, so changes made through it alter
 * this object.
 */
package ru.welvatec.aml.transport;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.NavigableMap;
import java.util.TreeMap;

public class AmlAccountBalance {
    private final String accountId;
    private final Date dateFrom;
    private final Date dateTo;

    /**
     * The TreeMap keeps dates in ascending order, so NavigableMap calls such as floorEntry can
     * find the nearest earlier date.
     */
    private NavigableMap<Date, BigDecimal> balanceOnDate = new TreeMap<>();

    public AmlAccountBalance(String accountId, Date dateFrom, Date dateTo){
        this.accountId = accountId;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public String getAccountId() {
        return accountId;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public NavigableMap<Date, BigDecimal> getBalanceOnDate() {
        return balanceOnDate;
    }
}

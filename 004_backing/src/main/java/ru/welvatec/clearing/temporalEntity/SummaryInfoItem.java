/*
 * Holds one report row, either for a client or for one of its contragents, and is filled only
 * through the nested builder, because the fields are private and have no setters. Getters return
 * the stored values, and the two account-string getters format the account lists for display. Rows
 * nest: a client row lists its contragent rows, which in turn have no rows of their own.
 */
package ru.welvatec.clearing.temporalEntity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Строка сводного отчета: клиент (или контрагент, страна), обороты, суммы и количества входящих
 * и исходящих платежей, их доли, счета, платежи и связанные строки контрагентов.
 */
public class SummaryInfoItem implements Serializable {
	private String name;
	private String inn;
	private String country;
	/**
	 * Numeric fields start at zero, so a row built without them shows zeros, not nulls;
	 * ClearingSupport sets fromTotalSum equal to creditTurnoverSum and toTotalSum equal to
	 * debitTurnoverSum.
	 */
	private BigDecimal creditTurnoverSum = BigDecimal.ZERO;
	private BigDecimal debitTurnoverSum = BigDecimal.ZERO;
	private BigDecimal fromTotalSum = BigDecimal.ZERO;
	private Long fromTotalCount = 0L;
	/**
	 * Holds a whole-percent amount with two decimals, such as 25.00, as produced by
	 * ClearingSupport.percent.
	 */
	private BigDecimal fromTotalPercent = BigDecimal.ZERO;
	private BigDecimal toTotalSum = BigDecimal.ZERO;
	private Long toTotalCount = 0L;
	private BigDecimal toTotalPercent = BigDecimal.ZERO;
	/**
	 * Null on contragent rows built by ClearingSupport; the string getters then give an empty
	 * string.
	 */
	private List<AccountItem> clearingAccounts;
	private List<AccountItem> settlementAccounts;
	private List<PaymentItem> payments;
	/**
	 * Null unless contragent rows were requested; those rows have none of their own.
	 */
	private List<SummaryInfoItem> relatedSummaryInfoItems;

	public String getName() {
		return name;
	}

	public String getInn() {
		return inn;
	}

	public String getCountry() {
		return country;
	}

	/** Кредитовый оборот: входящие платежи. */
	public BigDecimal getCreditTurnoverSum() {
		return creditTurnoverSum;
	}

	/** Дебетовый оборот: исходящие платежи. */
	public BigDecimal getDebitTurnoverSum() {
		return debitTurnoverSum;
	}

	public BigDecimal getFromTotalSum() {
		return fromTotalSum;
	}

	public Long getFromTotalCount() {
		return fromTotalCount;
	}

	public BigDecimal getFromTotalPercent() {
		return fromTotalPercent;
	}

	public BigDecimal getToTotalSum() {
		return toTotalSum;
	}

	public Long getToTotalCount() {
		return toTotalCount;
	}

	public BigDecimal getToTotalPercent() {
		return toTotalPercent;
	}

	public List<AccountItem> getClearingAccounts() {
		return clearingAccounts;
	}

	public List<AccountItem> getSettlementAccounts() {
		return settlementAccounts;
	}

	public String getClearingAccountsString() {
		return numbers(clearingAccounts);
	}

	public String getSettlementAccountsString() {
		return numbers(settlementAccounts);
	}

	private static String numbers(List<AccountItem> accounts) {
		// Numbers are sorted as strings and joined with a comma, so A2 and A1 give "A1, A2".
		return accounts == null ? "" : accounts.stream().map(AccountItem::getNumber).sorted().collect(Collectors.joining(", "));
	}

	public List<PaymentItem> getPayments() {
		return payments;
	}

	public List<SummaryInfoItem> getRelatedSummaryInfoItems() {
		return relatedSummaryInfoItems;
	}

	/** Построитель строки. */
	public static class SummaryInfoItemBuilder {
		/**
		 * The builder fills one instance in place, and build returns that same instance, so
		 * setters called after build still change it and each builder yields one row.
		 */
		private final SummaryInfoItem item = new SummaryInfoItem();

		public SummaryInfoItemBuilder setName(String name) {
			item.name = name;
			return this;
		}

		public SummaryInfoItemBuilder setInn(String inn) {
			item.inn = inn;
			return this;
		}

		public SummaryInfoItemBuilder setCountry(String country) {
			item.country = country;
			return this;
		}

		public SummaryInfoItemBuilder setCreditTurnoverSum(BigDecimal sum) {
			item.creditTurnoverSum = sum;
			return this;
		}

		public SummaryInfoItemBuilder setDebitTurnoverSum(BigDecimal sum) {
			item.debitTurnoverSum = sum;
			return this;
		}

		public SummaryInfoItemBuilder setFromTotalSum(BigDecimal sum) {
			item.fromTotalSum = sum;
			return this;
		}

		public SummaryInfoItemBuilder setFromTotalCount(Long count) {
			item.fromTotalCount = count;
			return this;
		}

		public SummaryInfoItemBuilder setFromTotalPercent(BigDecimal percent) {
			item.fromTotalPercent = percent;
			return this;
		}

		public SummaryInfoItemBuilder setToTotalSum(BigDecimal sum) {
			item.toTotalSum = sum;
			return this;
		}

		public SummaryInfoItemBuilder setToTotalCount(Long count) {
			item.toTotalCount = count;
			return this;
		}

		public SummaryInfoItemBuilder setToTotalPercent(BigDecimal percent) {
			item.toTotalPercent = percent;
			return this;
		}

		public SummaryInfoItemBuilder setClearingAccounts(List<AccountItem> accounts) {
			item.clearingAccounts = accounts;
			return this;
		}

		public SummaryInfoItemBuilder setSettlementAccounts(List<AccountItem> accounts) {
			item.settlementAccounts = accounts;
			return this;
		}

		public SummaryInfoItemBuilder setPayments(List<PaymentItem> payments) {
			item.payments = payments;
			return this;
		}

		public SummaryInfoItemBuilder setRelatedSummaryInfoItems(List<SummaryInfoItem> items) {
			item.relatedSummaryInfoItems = items;
			return this;
		}

		/** Значения другой строки. */
		public SummaryInfoItemBuilder copyOf(SummaryInfoItem other) {
			item.name = other.name;
			item.inn = other.inn;
			item.country = other.country;
			item.creditTurnoverSum = other.creditTurnoverSum;
			item.debitTurnoverSum = other.debitTurnoverSum;
			item.fromTotalSum = other.fromTotalSum;
			item.fromTotalCount = other.fromTotalCount;
			item.fromTotalPercent = other.fromTotalPercent;
			item.toTotalSum = other.toTotalSum;
			item.toTotalCount = other.toTotalCount;
			item.toTotalPercent = other.toTotalPercent;
			item.clearingAccounts = other.clearingAccounts;
			item.settlementAccounts = other.settlementAccounts;
			item.payments = other.payments;
			item.relatedSummaryInfoItems = other.relatedSummaryInfoItems;
			return this;
		}

		public SummaryInfoItem build() {
			return item;
		}
	}
}

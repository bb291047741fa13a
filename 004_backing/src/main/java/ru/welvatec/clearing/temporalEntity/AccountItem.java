/*
 * Wraps an account number as a value: two items are equal when their numbers are equal, null
 * included, so they collapse in sets and compare by number in lists.
 */
package ru.welvatec.clearing.temporalEntity;

import java.io.Serializable;
import java.util.Objects;

/**
 * Счет клиента по номеру.
 */
public class AccountItem implements Serializable {
	private final String number;

	public AccountItem(String number) {
		this.number = number;
	}

	public String getNumber() {
		return number;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AccountItem && Objects.equals(number, ((AccountItem) o).number);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(number);
	}
}

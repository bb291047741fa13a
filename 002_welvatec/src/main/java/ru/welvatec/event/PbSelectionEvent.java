/*
 * Immutable, serializable event that carries the selected table row object; the selection can be
 * any object, null included.
 */
package ru.welvatec.event;

import java.io.Serializable;

/**
 * Выбор строки таблицы: выбранный объект.
 */
public class PbSelectionEvent implements Serializable {
	private final Object selection;

	public PbSelectionEvent(Object selection) {
		this.selection = selection;
	}

	public Object getSelection() {
		return selection;
	}
}

package ru.welvatec;

/**
 * Страница-список с выбором одной строки.
 */
public abstract class PbBrowsePageBeanSingleSelectionBase<T> extends PbBrowsePageBeanBase<T> {
	private T selectedItem;

	public T getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(T selectedItem) {
		this.selectedItem = selectedItem;
	}

	/** Перестраивает список; прежний выбор снимается. */
	@Override
	public void doRefresh() {
		selectedItem = null;
		super.doRefresh();
	}
}

package ru.welvatec;

import java.util.Collections;
import java.util.List;

/**
 * Основа бина страницы-списка: данные строятся obtainData при первом обращении (если список можно
 * показывать без префильтра) и при обновлении.
 */
public abstract class PbBrowsePageBeanBase<T> extends PbEditPageBackingBeanBase {
	protected List<T> data;

	protected abstract List<T> obtainData();

	/** Показывать ли список до заполнения префильтра. */
	protected boolean getCanShowListOnEmptyPrefilter() {
		return true;
	}

	public List<T> getData() {
		if (data == null) {
			data = getCanShowListOnEmptyPrefilter() ? obtainData() : Collections.emptyList();
		}
		return data;
	}

	/** Перестраивает список. */
	public void doRefresh() {
		data = obtainData();
	}
}

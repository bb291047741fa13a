package ru.welvatec.backing.PbSystem;

import jakarta.enterprise.context.SessionScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Глобальный поиск сессии: текущий запрос и прежние запросы (новые первыми).
 */
@Named
@SessionScoped
public class GlobalSearchWebSupport implements Serializable {
	private String inputText;
	private final LinkedList<String> prevInputs = new LinkedList<>();

	public String getInputText() {
		return inputText;
	}

	/** Запрос, с которым открыта страница поиска; непустой запоминается среди прежних. */
	public void registerInput(String text) {
		inputText = text;
		if (StringUtils.isNotBlank(text)) {
			prevInputs.remove(text);
			prevInputs.addFirst(text);
		}
	}

	public List<String> obtainPrevInputList() {
		return new ArrayList<>(prevInputs);
	}

	public void clearInputText() {
		inputText = null;
	}
}

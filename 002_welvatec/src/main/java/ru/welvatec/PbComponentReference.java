package ru.welvatec;

import jakarta.faces.component.UIComponent;

import java.io.Serializable;

/**
 * Ссылка на компонент представления из бина с долгой областью (компонент не сериализуется).
 */
public class PbComponentReference implements Serializable {
	private transient UIComponent component;

	public UIComponent get() {
		return component;
	}

	public void set(UIComponent component) {
		this.component = component;
	}
}

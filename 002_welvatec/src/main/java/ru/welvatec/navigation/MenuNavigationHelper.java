package ru.welvatec.navigation;

/**
 * Открытие пункта главного меню по коду.
 */
public interface MenuNavigationHelper {
	void openMenuItem(String menuItemCode);
}

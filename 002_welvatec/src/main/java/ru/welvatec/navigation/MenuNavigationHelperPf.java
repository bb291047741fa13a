/*
 * Opens a menu item by its code: on each call it looks up the main menu bean through CDI and
 * passes the code to that bean.
 */
package ru.welvatec.navigation;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.inject.spi.CDI;

import ru.welvatec.backing.menu.MainMenuMB;

@RequestScoped
public class MenuNavigationHelperPf implements MenuNavigationHelper {
	@Override
	public void openMenuItem(String menuItemCode) {
		MainMenuMB menuBean = CDI.current().select(MainMenuMB.class).get();
		menuBean.openMenuItem(menuItemCode);
	}
}

/*
 * Serializable holder for one main-menu group: its code, display name, icon CSS class and its
 * ordered items. MainMenuMB builds these objects and the view reads them through the getters.
 */
package ru.welvatec.backing.menu;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class MainMenuCategory implements Serializable {

    private final String code;
    private final String name;
    private final String iconClass;
    private final List<MainMenuItem> items;

    public MainMenuCategory(String code, String name, String iconClass, List<MainMenuItem> items) {
        this.code = code;
        this.name = name;
        this.iconClass = iconClass;

        // Callers get a read-only view through getItems, but later changes to the passed-in list
        // still show through it.
        this.items = Collections.unmodifiableList(items);
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIconClass() {
        return iconClass;
    }

    public List<MainMenuItem> getItems() {
        return items;
    }
}

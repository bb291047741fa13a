/*
 * Session-scoped bean that builds the main menu from two glossary lists: category records, and
 * item records that point to a category through their Parent field. Only records that pass the
 * role, module and extra checks are kept. getCategories builds this tree once per session and
 * caches it, and searchItemByCode, obtainStartupMenuItem and openMenuItem all read from that
 * cache. Opening an item stores it as the current menu item in PbWindowContext and passes it to
 * PbNavigationUtils to start its task flow. When the global search item is current, its input is
 * cleared before the next item opens.
 */
package ru.welvatec.backing.menu;

import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.event.ActionEvent;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.backing.GlobalSearchMB;
import ru.welvatec.backing.PbSystem.GlobalSearchWebSupport;
import ru.welvatec.entity.Glossary;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.icon.PfIconHelper;
import ru.welvatec.navigation.PbNavigationUtils;
import ru.welvatec.system.PbSessionContext;
import ru.welvatec.system.PbWindowContext;
import ru.welvatec.system01.PbMainSingleton;

@Named
@SessionScoped
public class MainMenuMB implements Serializable {

    /**
     * Glossary list codes: categories come from MenuFolder and items from MenuItem, and each
     * item's Parent field holds a category id.
     */
    private static final String DICT_MENU_CATEGORY = "MenuFolder";
    private static final String DICT_MENU_ITEM = "MenuItem";

    // Transient: readObject looks both up again when the session is restored
    private transient PbMainSingleton ejbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
    private transient GlobalSearchWebSupport globalSearchWebSupport = PbBeanUtils.lookupEjb(GlobalSearchWebSupport.class);

    @Inject
    private PbSessionContext pbSessionContext;

    @Inject
    private GlobalSearchMB globalSearchMB;

    /**
     * Set only in getCategories and never reset in this class, so the menu is computed once per
     * session.
     */
    private List<MainMenuCategory> categories;

    /**
     * defaultReadObject restores the non-transient fields before the EJB references are fetched
     * again.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        ejbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
        globalSearchWebSupport = PbBeanUtils.lookupEjb(GlobalSearchWebSupport.class);
    }

    public List<MainMenuCategory> getCategories() {
        if (categories == null) {
            categories = Collections.unmodifiableList(calcCategories());
        }
        return categories;
    }

    /**
     * The order of steps matters. Categories are filtered by role access, sorted by their Order
     * field, and then built with their items. Any category left with no items is dropped, so an
     * empty folder is never shown.
     */
    private List<MainMenuCategory> calcCategories() {
        if (GlossaryService.existsList(DICT_MENU_CATEGORY)) {

            return GlossaryService.findAllActive(DICT_MENU_CATEGORY, null)
                .stream()
                .filter(this::hasAccess)
                .sorted(Comparator.comparing(rec -> ((Integer)rec.obtainAddFieldValue("Order"))))
                .map(this::buildCategory)
                .filter(category -> !category.getItems().isEmpty())
                .collect(Collectors.toList());
        } else {
            // With no category list configured the menu is empty, and obtainStartupMenuItem then
            // throws.
            return Collections.emptyList();
        }
    }

    private MainMenuCategory buildCategory(Glossary rec) {
        // Categories with no Icon reference get the folder icon. Otherwise the referenced icon
        // code is resolved through PfIconHelper.
        Glossary icon = rec.obtainGlossary("Icon");
        return new MainMenuCategory(
            rec.getCode(),
            rec.getVisibleValue(),
            icon == null ? "pi pi-folder": PfIconHelper.obtainIconDefinition(icon.getCode()).getIcon(),
            calcItems(rec)
        );
    }

    /**
     * Each category scans the whole active item list again for records whose Parent equals its id,
     * so three categories mean three full passes. Survivors are checked in this order: module,
     * role access, then the global search rule. They are sorted by Order and become items with
     * code, visible name and the Page value.
     */
    private List<MainMenuItem> calcItems(Glossary categoryRec) {
        if (GlossaryService.existsList(DICT_MENU_ITEM)) {
            return GlossaryService.findAllActive(DICT_MENU_ITEM, null)
                .stream()
                .filter(rec -> categoryRec.getId().equals(rec.obtainAddFieldValue("Parent")))
                .filter(this::hasModule)
                .filter(this::hasAccess)
                .filter(this::additionalFilter)
                .sorted(Comparator.comparing(rec -> ((Integer)rec.obtainAddFieldValue("Order"))))
                .map(rec -> new MainMenuItem(rec.getCode(), rec.getVisibleValue(), (String)rec.obtainAddFieldValue("Page")))
                .collect(Collectors.toList());
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Asks the singleton whether the user is in the roles the glossary links to this record's id.
     * It is used for both categories and items.
     */
    private boolean hasAccess(Glossary dictionaryRecord) {
        return ejbMainSingleton.isUserInRoles(GlossaryService.findAllRolesHavingAccess(dictionaryRecord.getId()));
    }

    private boolean hasModule(Glossary dictionaryRecord) {
        return ejbMainSingleton.hasNecessaryModuleForMenuItem(dictionaryRecord);
    }

    /**
     * Every item passes except GLOBALSEARCH, which passes only while the session context reports
     * the global search input as rendered.
     */
    private boolean additionalFilter(Glossary dictionaryRecord) {
        return !("GLOBALSEARCH".equals(dictionaryRecord.getCode())) || pbSessionContext.getIsShowGlobalSearchInputRendered();
    }

    public void handleMenuAction(ActionEvent event) {
        // The item code comes from the menuItemCode attribute of the component that fired the
        // event.
        String itemCode = (String) event.getComponent().getAttributes().get("menuItemCode");

        processBeforeOpenMenu(itemCode);
        openMenuItem(itemCode);
    }

    /**
     * Runs before switching items: if the window's current item is the global search page, its
     * cached input is cleared first.
     */
    public void processBeforeOpenMenu(String itemCode) {
        MainMenuItem currentMenuItem = PbWindowContext.getCurrentInstance().getCurrentMenuItem();

        if (currentMenuItem != null) {
            if ("GLOBALSEARCH".equals(currentMenuItem.getCode())) {
                clearGsInputCache();
            }
        }
    }

    /**
     * Clears the input text held by the EJB support and resets the GlobalSearchMB value to an
     * empty string.
     */
    public void clearGsInputCache() {
        globalSearchWebSupport.clearInputText();
        globalSearchMB.setGsValue("");
    }

    public void openStartupMenuItem() {
        openMenuItem(obtainStartupMenuItem().getCode());
    }

    public void openMenuItem(String itemCode) {
        openMenuItem(itemCode, Collections.emptyMap());
    }

    public void openMenuItem(String itemCode, Map<String, Object> parameters) {
        // searchItemByCode throws before any state changes if the code is not in the built menu.
        // The window's current item is therefore replaced only by an item the user can reach.
        MainMenuItem item = searchItemByCode(itemCode);

        PbWindowContext.getCurrentInstance().setCurrentMenuItem(item);
        PbNavigationUtils.openTaskFlow(item, parameters);
    }

    /**
     * Matches the exact code across every item of every cached category. If two categories share a
     * code, findAny may return either one. An unknown code raises BusinessLogicException with the
     * code in its message.
     */
    public MainMenuItem searchItemByCode(String code) {
        return getCategories().stream()
            .map(MainMenuCategory::getItems)
            .flatMap(Collection::stream)
            .filter(itm -> itm.getCode().equals(code))
            .findAny()
            .orElseThrow(() -> new BusinessLogicException("Пункт меню с кодом '%s' не найден", code));
    }

    public MainMenuItem getCurrentItem() {
        PbWindowContext windowContext = PbWindowContext.getCurrentInstance();
        MainMenuItem ret = windowContext.getCurrentMenuItem();

        // On the first read, the startup item is stored in the window context, so later reads
        // return that same item.
        if (ret == null) {
            ret = obtainStartupMenuItem();
            windowContext.setCurrentMenuItem(ret);
        }

        return ret;
    }

    /**
     * The user's MenuPreferred item wins if it is in the built menu and passes the access check
     * again. Otherwise the first accessible item is used, in category order and then item Order.
     */
    public MainMenuItem obtainStartupMenuItem() {
        Glossary userRec = GlossaryService.find(ejbMainSingleton.obtainCurrentUserId());
        // MenuPreferred holds a glossary id (Long), which is resolved to that record's code. If
        // the field is missing or the lookup returns null, the result is null and the preferred
        // search is skipped.
        String preferredItemCode = Optional.ofNullable((Long) userRec.obtainAddFieldValue("MenuPreferred"))
            .map(GlossaryService::find)
            .map(Glossary::getCode)
            .orElse(null);

        if (preferredItemCode != null) {
            for (MainMenuCategory category : getCategories()) {
                for (MainMenuItem item : category.getItems()) {
                    if (item.getCode().equals(preferredItemCode)) {
                        Glossary itemRec = GlossaryService.findOrNull(DICT_MENU_ITEM, item.getCode());

                        if (itemRec != null && hasAccess(itemRec)) {
                            return item;
                        }
                    }
                }
            }
        }

        // Fallback: the first item in menu order whose record is still found in MenuItem and
        // passes access.
        for (MainMenuCategory category : getCategories()) {
            for (MainMenuItem item : category.getItems()) {
                Glossary itemRec = GlossaryService.findOrNull(DICT_MENU_ITEM, item.getCode());

                if (itemRec != null && hasAccess(itemRec)) {
                    return item;
                }
            }
        }

        // Reached when no item in the built menu passes those checks, for example when every
        // category was dropped as empty.
        throw new BusinessLogicException("Пользователю не доступен ни один пункт меню");
    }

    /**
     * Delegated to PbWindowContext.getCurrentInstance(), so the value comes from that context and
     * not from this session bean.
     */
    public Boolean getMenuVisible() {
        return PbWindowContext.getCurrentInstance().isMenuVisible();
    }

    public String getTabHeader() {
        return PbWindowContext.getCurrentInstance().getTabHeader();
    }
}

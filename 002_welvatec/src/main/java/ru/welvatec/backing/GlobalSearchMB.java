/*
 * Session-scoped backing bean for a global search input. It holds the typed text, offers
 * autocomplete prompts filtered from previous inputs returned by an EJB, and runs a search by
 * opening the menu item found in the glossary under "MenuItem"/"GLOBALSEARCH", passing the text as
 * a parameter. The action listener and the selection of a previous request both go through
 * obtainGlobalSearchResults(String), and only when the current value is not blank. The bean keeps
 * a reference to the input component so that syncGsValue can change the value and re-render it.
 */
package ru.welvatec.backing;

import jakarta.enterprise.context.SessionScoped;
import jakarta.faces.component.UIComponent;
import jakarta.faces.event.ActionEvent;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.primefaces.event.SelectEvent;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbComponentReference;
import ru.welvatec.backing.PbSystem.GlobalSearchWebSupport;
import ru.welvatec.backing.menu.MainMenuMB;
import ru.welvatec.entity.Glossary;
import ru.welvatec.jsf.JSFUtils;

@Named
@SessionScoped
public class GlobalSearchMB implements Serializable {
    @Inject
    private MainMenuMB mainMenuMB;

    private static final String DICT_MENU_ITEM = "MenuItem";

    private String gsValue;
    /**
     * Glossary record of the search menu item, fetched on first use and then reused for the rest
     * of the session.
     */
    private Glossary gsRecord;

    /**
     * Transient, so the looked-up EJB reference is not written out with the session-scoped bean;
     * readObject looks it up again.
     */
    private transient GlobalSearchWebSupport globalSearchWebSupport = PbBeanUtils.lookupEjb(GlobalSearchWebSupport.class);

    /**
     * Final holder for the bound input component; the component itself is swapped through get and
     * set, never the holder.
     */
    private final PbComponentReference gsInputMenuComp = new PbComponentReference();

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        globalSearchWebSupport = PbBeanUtils.lookupEjb(GlobalSearchWebSupport.class);
    }

    public String getGsValue() {
        return gsValue;
    }

    public void setGsValue(String gsValue) {
        this.gsValue = gsValue;
    }

    public Glossary getGsRecord() {
        if (gsRecord == null) {
            gsRecord = GlossaryService.find(DICT_MENU_ITEM, "GLOBALSEARCH");
        }
        return gsRecord;
    }

    /**
     * Uses the bound gsValue rather than the object carried by the event, so the search runs on
     * whatever value the bean holds when the selection is processed.
     */
    public void onSelectPrevGsRequest(SelectEvent<String> event) {
        // isNoneBlank with one argument is false for null, empty or whitespace-only text, so "   "
        // triggers no search.
        if (StringUtils.isNoneBlank(getGsValue())) {
            obtainGlobalSearchResults(getGsValue());
        }
    }

    public void clearGsInput(ActionEvent actionEvent) {
        setGsValue("");
    }

    public void obtainGlobalSearchResults(ActionEvent actionEvent) {
        if (StringUtils.isNoneBlank(getGsValue())) {
            obtainGlobalSearchResults(getGsValue());
        }
    }

    /**
     * Runs the search without a blank check of its own; the two listeners above do that check
     * before calling it.
     */
    public void obtainGlobalSearchResults(String request) {
        Glossary menuRec = getGsRecord();
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("inputText", request);
        // Sent along with the search text as a second entry of the parameter map given to
        // openMenuItem.
        parameters.put("pb-internal-menu-visible", true);

        mainMenuMB.openMenuItem(menuRec.getCode(), parameters);
    }

    /**
     * Tests only for null and empty, unlike the search listeners: a value of "  " shows the clear
     * button but would not start a search.
     */
    public Boolean getIsClearButtonGsRendered() {
        return getGsValue() != null && !"".equals(getGsValue());
    }

    /**
     * Case-insensitive substring filter over previous inputs, kept in their original order and
     * spelling; for example the query "AB" matches "xabc". An empty query matches every previous
     * input, and a null list from the EJB yields an empty list.
     */
    public List<String> obtainLastGsInputs(String query) {
        query = query.toLowerCase();
        List<String> promts = new ArrayList<>();

        List<String> prevInputList = this.globalSearchWebSupport.obtainPrevInputList();
        if (prevInputList != null) {
            for (String prevQuery : prevInputList) {
                String prevQueryLowerCase = prevQuery.toLowerCase();
                if (prevQueryLowerCase.contains(query)) {
                    promts.add(prevQuery);
                }
            }
        }
        return promts;
    }

    public UIComponent getGsInputMenuComp() {
        return gsInputMenuComp.get();
    }

    public void setGsInputMenuComp(UIComponent gsInputMenuComp) {
        this.gsInputMenuComp.set(gsInputMenuComp);
    }

    /**
     * Sets the value, then asks JSF to update the bound input so the page shows the new text
     * without a full re-render.
     */
    public void syncGsValue(String value) {
        setGsValue(value);

        JSFUtils.update(getGsInputMenuComp());
    }
}

/*
 * Backs a browse page of third parties stored in the "ClearingParticipantClients" glossary.
 * obtainData groups glossary records that share INN, SWIFT, BIC, Name and NameEnglish, then splits
 * each group by its Active flag. Each non-empty active part becomes one item, and each non-empty
 * inactive part does too when showOnlyActive is false. changeShowMode flips that flag, updates the
 * toolbar icon and calls doRefresh. add prepares an empty item and navigates to "add".
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBrowsePageBeanSingleSelectionBase;
import ru.welvatec.clearing.temporalEntity.ClearingParticipantClientItem;
import ru.welvatec.entity.Glossary;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;

@Named("allClearingParticipantClientsListMB")
@PbFlowScoped
public class AllClearingParticipantClientsListMB extends PbBrowsePageBeanSingleSelectionBase<ClearingParticipantClientItem> {

    /**
     * Set only by add, as an item with no records and number 0.
     */
    private ClearingParticipantClientItem newClearingParticipantClient;
    private Boolean showOnlyActive = true;
    /**
     * Field initializers run in declaration order, so showOnlyActive is already true here and the
     * icon starts as "unchecks".
     */
    private String showModeIcon = obtainShowModeIcon();

    @Override
    public String getPageHeader() {
        return "Справочник 3-х лиц";
    }

    @Override
    protected List<ClearingParticipantClientItem> obtainData() {
        // Records with the same identifying fields describe one client
        Map<String, List<Glossary>> map = GlossaryService
        .findAll("ClearingParticipantClients").stream()
            .collect(Collectors.groupingBy(gloss -> gloss.obtainAddFieldValue("INN")
                + ":" + gloss.obtainAddFieldValue("SWIFT")
                + ":" + gloss.obtainAddFieldValue("BIC")
                + ":" + gloss.obtainAddFieldValue("Name")
                + ":" + gloss.obtainAddFieldValue("NameEnglish")
                 ));

        List<ClearingParticipantClientItem> clearingParticipantClients = new ArrayList<>();
        Collection<List<Glossary>> collection = map.values();
        Iterator<List<Glossary>> iterator = collection.iterator();
        int clientNumber = 0;

        // A single iterator is advanced once per group, so each group is visited once. Item
        // numbering follows the HashMap order that groupingBy yields, which is not fixed.
        for (int i = 0; i < collection.size(); i++) {
            List<Glossary> records = iterator.next();
            // partitioningBy always fills both keys, so the lists read below are never null. Only
            // Boolean.TRUE counts as active; null or any other value counts as inactive.
            Map<Boolean, List<Glossary>> partitionedClientsByActive = records
                    .stream()
                    .collect(Collectors
                            .partitioningBy(glossary -> Boolean
                                    .TRUE
                                    .equals(glossary.get("Active"))));
            List<Glossary> activeClients = partitionedClientsByActive.get(true);
            List<Glossary> inactiveClients = partitionedClientsByActive.get(false);

            // clientNumber grows only when an item is made, so numbers run consecutively from 0.
            // For example, group A with active and inactive records and group B with only inactive
            // ones give A-active=0, A-inactive=1, B-inactive=2 when all are shown, but only
            // A-active=0 otherwise.
            if (!activeClients.isEmpty()) {
                ClearingParticipantClientItem item = new ClearingParticipantClientItem(activeClients, clientNumber);
                clientNumber++;
                clearingParticipantClients.add(item);
            }

            if (!showOnlyActive && !inactiveClients.isEmpty()) {
                ClearingParticipantClientItem item = new ClearingParticipantClientItem(inactiveClients, clientNumber);
                clientNumber++;
                clearingParticipantClients.add(item);
            }
        }

        return clearingParticipantClients;
    }

    public void add(ActionEvent e) {
        newClearingParticipantClient = new ClearingParticipantClientItem(Collections.emptyList(), 0);
        JSFUtils.handleNavigation("add");
    }

    /**
     * The icon must be recomputed after the flip, and the refresh makes obtainData apply the new
     * filter.
     */
    public void changeShowMode(ActionEvent ignoredEvent) {
        showOnlyActive = !showOnlyActive;
        showModeIcon = obtainShowModeIcon();
        doRefresh();
    }

    public String getShowModeIcon() {
        return showModeIcon;
    }

    private String obtainShowModeIcon() {
        return showOnlyActive ? "unchecks" : "check-blue";
    }

    public Boolean getShowOnlyActive() {
        return showOnlyActive;
    }

    public ClearingParticipantClientItem getNewClearingParticipantClient() {
        return newClearingParticipantClient;
    }
}

/*
 * Backs the edit page for one orderer client in clearing: it builds the page header and a
 * BIC-or-SWIFT value, lazily loads the client's clearing and settlement accounts, and manages the
 * glossary entries of type "ClearingParticipantClients" that are linked to this client by its id.
 * The ordererClient must be set before any getter that reads it is called. The participant-client
 * list is cached, and refresh() empties that cache after an exclude, an add or a show-mode toggle,
 * so the next render reloads it. Adding an entry reads the Client form object, which is replaced
 * each time the add dialog opens.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.inject.Named;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbDateUtils;
import ru.welvatec.PbEditPageBackingBeanBase;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.AccountItem;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.entity.Glossary;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;

@Named("ordererClientEditMB")
@PbFlowScoped
public class OrdererClientEditMB extends PbEditPageBackingBeanBase {

    /**
     * Looked up once per bean instance; it supplies new entry codes, visible values and account
     * lists.
     */
    private final ClearingSupport ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);
    /**
     * getPageHeader, both account getters, the participant list and the add action all dereference
     * this, so it must be non-null.
     */
    private ClearingClientItem ordererClient;
    /**
     * A null value means "reload on the next getter call"; refresh() sets it back to null.
     */
    private List<Glossary> clearingParticipantClients;
    /**
     * Nothing in this bean resets this list or settlementAccounts, so once loaded they stay for
     * the bean's lifetime.
     */
    private List<AccountItem> clearingAccounts;
    private List<AccountItem> settlementAccounts;
    /**
     * The row chosen in the table; excludeClearingParticipantClient and
     * getIsClearingParticipantClientActive both dereference it.
     */
    private Glossary selectedClearingParticipantClient;
    private Client client = new Client();
    private Boolean showOnlyActive = true;
    /**
     * Java runs field initializers in textual order, so showOnlyActive is already true here and
     * the icon starts as "unchecks".
     */
    private String showModeIcon = obtainShowModeIcon();

    @Override
    public String getPageHeader() {
        return "Карточка КЗ '" + obtainOrdererClientName() + "'";
    }

    private String obtainOrdererClientName() {
        // Only a null Russian name falls back to English; an empty string is still used as is.
        return ordererClient.getNameRu() != null ? ordererClient.getNameRu() : ordererClient.getNameEng();
    }

    public ClearingClientItem getOrdererClient() {
        return ordererClient;
    }

    public void setOrdererClient(ClearingClientItem ordererClient) {
        this.ordererClient = ordererClient;
    }

    /**
     * Получает БИК или, если клиент нерезидент, БИК или SWIFT-код, в зависимости от заполненности (SWIFT-код приоритетнее)
     *
     * @return Значение БИКа или SWIFT-кода клиента
     */
    public String obtainOrdererClientBicOrSwift() {
        // Resident true yields the BIC even when SWIFT is set, and a null resident counts as
        // non-resident. A SWIFT of only spaces is blank, so the BIC is returned instead.
        if (!Boolean.TRUE.equals(getOrdererClient().getResident()) && StringUtils.isNotBlank(getOrdererClient().getSwift())) {
            return getOrdererClient().getSwift();
        } else {
            return getOrdererClient().getBic();
        }
    }

    public void excludeClearingParticipantClient(ActionEvent event) {
        // Excludes by setting Active to false and saving with the current date, not by deleting;
        // with showOnlyActive off, the entry still appears.
        ejbGloss.putAddFieldValue(selectedClearingParticipantClient, "Active", Boolean.FALSE);
        ejbGloss.edit(selectedClearingParticipantClient, PbDateUtils.obtainCurrentDate());
        // Clears the cached list and selection so the table reloads without the stale row.
        refresh();
    }

    private void refresh() {
        selectedClearingParticipantClient = null;
        clearingParticipantClients = null;
        JSFUtils.updatePage();
    }

    public void changeShowMode(ActionEvent ignoredEvent) {
        // The icon is recomputed straight after the flag, and refresh is needed because the list
        // filter depends on this flag.
        showOnlyActive = !showOnlyActive;
        showModeIcon = obtainShowModeIcon();
        refresh();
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

    public void showAddClearingParticipantClientDlg(ActionEvent event) {
        // A fresh Client keeps the dialog from showing values from the previous entry.
        client = new Client();
        JSFUtils.showDialog("addToClearingParticipants");
    }

    public void onAddClearingParticipantClient() {
        var gloss = GlossaryService.initiate("ClearingParticipantClients");
        gloss.setCode(ejbClearingSupport.generateClearingParticipantClientCode());
        // The order name, INN, bank BIC, IBAN is what the visible-value builder receives along
        // with the orderer id.
        var clientData = new String[] {client.getNameRu(), client.getInn(), client.getBankBIC(), client.getIban()};
        var visibleValue = ejbClearingSupport.obtainClearingParticipantClientVisibleValue(ordererClient.getId(), clientData);
        gloss.setVisibleValue(visibleValue);
        ejbGloss.putAddFieldValue(gloss, "BIC", client.getBic());
        ejbGloss.putAddFieldValue(gloss, "SWIFT", client.getSwift());
        // Stored as an int because getClearingParticipantClients compares with intValue(); a Long
        // would never equal the stored Integer.
        ejbGloss.putAddFieldValue(gloss, "ClearingParticipantId", ordererClient.getId().intValue());
        ejbGloss.putAddFieldValue(gloss, "Comment", client.getComment());
        ejbGloss.putAddFieldValue(gloss, "Friendly", client.getFriendly());
        ejbGloss.putAddFieldValue(gloss, "IBAN", client.getIban());
        ejbGloss.putAddFieldValue(gloss, "BankBIC", client.getBankBIC());
        ejbGloss.putAddFieldValue(gloss, "INN", client.getInn());
        ejbGloss.putAddFieldValue(gloss, "Isolated", client.getIsolated());
        ejbGloss.putAddFieldValue(gloss, "Jurisdiction", client.getJurisdiction());
        ejbGloss.putAddFieldValue(gloss, "Name", client.getNameRu());
        ejbGloss.putAddFieldValue(gloss, "NameEnglish", client.getNameEng());
        // New entries always start active.
        ejbGloss.putAddFieldValue(gloss, "Active", true);
        // Saved with the current date, then the cached list is cleared so the new entry shows up.
        ejbGloss.create(gloss, PbDateUtils.obtainCurrentDate());
        refresh();
    }

    public List<AccountItem> getClearingAccounts() {
        if (clearingAccounts == null) {
            // Loaded once from the orderer's doc on first access.
            clearingAccounts  = ejbClearingSupport.obtainClearingAccounts(ordererClient.getDoc());
        }
        return clearingAccounts;
    }

    public List<AccountItem> getSettlementAccounts() {
        if (settlementAccounts == null) {
            settlementAccounts  = ejbClearingSupport.obtainSettlementAccounts(ordererClient.getDoc());
        }
        return settlementAccounts;
    }

    public List<Glossary> getClearingParticipantClients() {
        if (clearingParticipantClients == null) {
            // Loads every entry of the type, keeps those whose ClearingParticipantId equals the
            // orderer id as an int (for example 15L becomes 15), and then, only when
            // showOnlyActive is true, keeps those whose Active is TRUE.
            clearingParticipantClients = GlossaryService.findAll("ClearingParticipantClients").stream()
                    .filter(gloss -> gloss.obtainAddFieldValue("ClearingParticipantId").equals(ordererClient.getId().intValue()))
                    .filter(gloss -> !showOnlyActive || Boolean.TRUE.equals(gloss.get("Active")))
                    .toList();
        }
        return clearingParticipantClients;
    }

    public Glossary getSelectedClearingParticipantClient() {
        return selectedClearingParticipantClient;
    }

    public Boolean getIsClearingParticipantClientActive() {
        // A null or missing Active value counts as inactive.
        return Boolean.TRUE.equals(selectedClearingParticipantClient.get("Active"));
    }

    public void setSelectedClearingParticipantClient(Glossary selectedClearingParticipantClient) {
        this.selectedClearingParticipantClient = selectedClearingParticipantClient;
    }

    public Client getClient() {
        return client;
    }

    /**
     * A form object for the add dialog. bic and bankBIC are separate values, stored under "BIC"
     * and "BankBIC" respectively.
     */
    public static class Client {

        private String inn;
        private String nameRu;
        private String nameEng;
        private String iban;
        private String bankBIC;
        private Long jurisdiction;
        private Boolean friendly;
        private Boolean isolated;
        private String swift;
        private String bic;
        private String comment;

        public Client() {
        }

        public String getInn() {
            return inn;
        }

        public void setInn(String inn) {
            this.inn = inn;
        }

        public String getNameRu() {
            return nameRu;
        }

        public void setNameRu(String nameRu) {
            this.nameRu = nameRu;
        }

        public String getNameEng() {
            return nameEng;
        }

        public void setNameEng(String nameEng) {
            this.nameEng = nameEng;
        }

        public String getIban() {
            return iban;
        }

        public void setIban(String iban) {
            this.iban = iban;
        }

        public String getBankBIC() {
            return bankBIC;
        }

        public void setBankBIC(String bankBIC) {
            this.bankBIC = bankBIC;
        }

        public Long getJurisdiction() {
            return jurisdiction;
        }

        public void setJurisdiction(Long jurisdiction) {
            this.jurisdiction = jurisdiction;
        }

        public Boolean getFriendly() {
            return friendly;
        }

        public void setFriendly(Boolean friendly) {
            this.friendly = friendly;
        }

        public Boolean getIsolated() {
            return isolated;
        }

        public void setIsolated(Boolean isolated) {
            this.isolated = isolated;
        }

        public String getSwift() {
            return swift;
        }

        public void setSwift(String swift) {
            this.swift = swift;
        }

        public String getBic() {
            return bic;
        }

        public void setBic(String bic) {
            this.bic = bic;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

    }
}

/*
 * Backs the page listing the clients of one clearing participant, each being a
 * ClearingParticipantClients glossary record whose ClearingParticipantId matches. The list is
 * loaded lazily and cached. Adding a client fills a fresh Client holder from a dialog and writes a
 * new active record, while excluding marks the selected record inactive. Both actions end in
 * refresh, which drops the cache and the selection and redraws the page. clearingParticipant must
 * be set before the header or the list is read.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.inject.Named;

import java.util.List;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbDateUtils;
import ru.welvatec.PbEditPageBackingBeanBase;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.entity.Glossary;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;

/**
 * MB списка клиентов участника клиринга.
 */
@Named(value = "clearingParticipantClientListMB")
@PbFlowScoped
public class ClearingParticipantClientListMB extends PbEditPageBackingBeanBase {

    /**
     * Looked up once per bean; used for code generation and visible values.
     */
    private final ClearingSupport ejbClearingSupport =
            PbBeanUtils.lookupEjb(ClearingSupport.class);

    /** Участник клиринга */
    private ClearingClientItem clearingParticipant;
    /** Лист клиентов УК */
    private List<Glossary> clearingParticipantClients;
    /** Выбранный клиент участника клиринга */
    private Glossary selectedClearingParticipantClient;
    /** Сохраняемый клиент */
    private Client client = new Client();

    @Override
    public String getPageHeader() {
        return "УК " + obtainClearingParticipantName();
    }

    /**
     * Falls back to the English name when the Russian one is null, so the header can read УК Bank.
     */
    private String obtainClearingParticipantName() {
        return clearingParticipant.getNameRu() != null
                ? clearingParticipant.getNameRu()
                : clearingParticipant.getNameEng();
    }

    public ClearingClientItem getClearingParticipant() {
        return clearingParticipant;
    }

    /**
     * Признак резидентства участника клиринга
     * @return признак резидентства или null
     */
    public Boolean getIsResident() {
        return clearingParticipant.getResident();
    }

    public void setClearingParticipant(ClearingClientItem clearingParticipant) {
        this.clearingParticipant = clearingParticipant;
    }


    /**
     * Loads every record of the glossary and keeps only those with this participant's id, stored
     * as an Integer. Records with Active false are not filtered out. The result is cached until
     * refresh.
     */
    public List<Glossary> getClearingParticipantClients() {
        if (clearingParticipantClients == null) {
            // Integer.equals is false for a Long argument, which is why the participant id is
            // narrowed with intValue before comparing.
            clearingParticipantClients = GlossaryService.findAll("ClearingParticipantClients").stream()
                    .filter(gloss -> gloss.obtainAddFieldValue("ClearingParticipantId").equals(clearingParticipant.getId().intValue()))
                    .toList();
        }
        return clearingParticipantClients;
    }

    public void showAddClearingParticipantClientDlg(ActionEvent event) {
        // A new Client discards values typed into an earlier dialog.
        client = new Client();

        JSFUtils.showDialog("addToClearingParticipants");
    }

    /**
     * Creates a record for the client entered in the dialog, with a newly generated code and a
     * visible value built from the participant id and the client's Russian name, INN, bank BIC and
     * IBAN. The client fields go under the same keys the edit page uses, along with the
     * participant id as Integer and Active set to true. The record is created with the current
     * date.
     */
    public void onAddClearingParticipantClient() {
        Glossary gloss = GlossaryService.initiate("ClearingParticipantClients");
        gloss.setCode(ejbClearingSupport.generateClearingParticipantClientCode());

        String[] clientData = {client.getNameRu(), client.getInn(), client.getBankBIC(), client.getIban()};
        String visibleValue = ejbClearingSupport.obtainClearingParticipantClientVisibleValue(clearingParticipant.getId(), clientData);
        gloss.setVisibleValue(visibleValue);

        ejbGloss.putAddFieldValue(gloss, "BIC", client.getBic());
        ejbGloss.putAddFieldValue(gloss, "SWIFT", client.getSwift());
        ejbGloss.putAddFieldValue(gloss, "ClearingParticipantId", clearingParticipant.getId().intValue());
        ejbGloss.putAddFieldValue(gloss, "Comment", client.getComment());
        ejbGloss.putAddFieldValue(gloss, "Friendly", client.getFriendly());
        ejbGloss.putAddFieldValue(gloss, "IBAN", client.getIban());
        ejbGloss.putAddFieldValue(gloss, "BankBIC", client.getBankBIC());
        ejbGloss.putAddFieldValue(gloss, "INN", client.getInn());
        ejbGloss.putAddFieldValue(gloss, "Isolated", client.getIsolated());
        ejbGloss.putAddFieldValue(gloss, "Jurisdiction", client.getJurisdiction());
        ejbGloss.putAddFieldValue(gloss, "Name", client.getNameRu());
        ejbGloss.putAddFieldValue(gloss, "NameEnglish", client.getNameEng());
        ejbGloss.putAddFieldValue(gloss, "Active", true);
        ejbGloss.create(gloss, PbDateUtils.obtainCurrentDate());

        // refresh clears the cache, so the new record appears on the next list read.
        refresh();
    }

    public Glossary getSelectedClearingParticipantClient() {
        return selectedClearingParticipantClient;
    }

    public void setSelectedClearingParticipantClient(Glossary selectedClearingParticipantClient) {
        this.selectedClearingParticipantClient = selectedClearingParticipantClient;
    }

    /**
     * Exclusion does not delete the record: Active becomes false and the record is edited with the
     * current date. A selection must exist, since selectedClearingParticipantClient is used
     * directly.
     */
    public void excludeClearingParticipantClient(ActionEvent event) {
        ejbGloss.putAddFieldValue(selectedClearingParticipantClient, "Active", Boolean.FALSE);
        ejbGloss.edit(selectedClearingParticipantClient, PbDateUtils.obtainCurrentDate());

        refresh();
    }

    /**
     * Resets the selection and the list cache together, so no stale record stays selected after
     * the list is reloaded.
     */
    private void refresh() {
        selectedClearingParticipantClient = null;
        clearingParticipantClients = null;
        JSFUtils.updatePage();
    }

    public Client getClient() {
        return client;
    }

    /**
     * Mutable form holder bound to the add dialog. Its fields map one to one onto the record's
     * additional fields, with nameRu written as Name and nameEng as NameEnglish.
     */
    public static class Client {
        private String inn;
        private String nameRu;
        private String nameEng;
        private String iban;
        private String bankBIC;
        /**
         * Kept as Long and written to Jurisdiction without conversion.
         */
        private Long jurisdiction;
        private Boolean friendly;
        private Boolean isolated;
        private String swift;
        private String bic;
        private String comment;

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

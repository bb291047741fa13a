/*
 * Backs an edit page for one clearing-participant client. The client's data is stored as one
 * glossary record of ClearingParticipantClients per linked clearing participant, and every such
 * record carries the same client fields. Two lazily built caches feed the page: the select options
 * of every clearing participant, which also fill an id-to-item map, and the display list of
 * participants already linked to editItem plus those picked for adding. Pending ids are resolved
 * through that map, so the options must be built before the display list. save rewrites every
 * existing record, creates records for pending ids and clears them, while saveClearingParticipants
 * drops the display cache so the next read rebuilds it.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.event.ActionEvent;
import jakarta.faces.model.SelectItem;
import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbEditPageBackingBeanBase;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.clearing.temporalEntity.ClearingParticipantClientItem;
import ru.welvatec.compositeitem.DocumentItem;
import ru.welvatec.entity.Glossary;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;

/**
 * MB для редактирования клиента УК.
 */
@Named(value = "clearingParticipantClientEditMB")
@PbFlowScoped
public class ClearingParticipantClientEditMB extends PbEditPageBackingBeanBase {

    /**
     * Looked up once per bean instance; supplies the participant list, code generation and the
     * visible value of each record.
     */
    private final ClearingSupport ejbClearingSupport =
            PbBeanUtils.lookupEjb(ClearingSupport.class);

    /** Клиент УК */
    private ClearingParticipantClientItem editItem;
    /** Список участников клиринга */
    private List<ClearingClientItem> clearingParticipants;
    /** Выбранный участник клиринга */
    private ClearingClientItem selectedClearingParticipant;
    /** Словарь участников клиринга (id -> item) */
    private Map<Long, ClearingClientItem> clearingParticipantsByIdMap;
    /** Варианты выбора участников клиринга для добавления */
    private List<SelectItem> listClearingParticipantItems;
    /** Идентификаторы участников клиринга для добавления к клиенту УК */
    private List<Long> listClearingParticipantsToAdd;
    /** Признак упрощённого режима редактирования */
    private Boolean isSimpleEditMode = Boolean.FALSE;

    @Override
    public String getPageHeader() {
        return "Клиент УК";
    }

    /**
     * Builds the list on the first read and returns the cached copy until saveClearingParticipants
     * clears it. Linked ids come from editItem, and each document becomes an item. Only documents
     * whose type code equals PreloanConfig.DOC_CODE_JUDICAL_ENTITY get a second fetch of Swift and
     * BIC.
     */
    public List<ClearingClientItem> getClearingParticipants() {
        if (clearingParticipants == null) {
            clearingParticipants = ejbDoc.find(new String[]{"Name", "NameEnglish", "INN"}, editItem.getClearingParticipantIds())
                    .stream()
                    .map(doc -> {
                        ClearingClientItem item = new ClearingClientItem(doc);

                        if (doc.getType().getCode().equals(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)) {
                            ejbDoc.obtainFields(doc, new String[]{"Swift", "BIC"});
                            item.setSwift(doc.get("Swift"));
                            item.setBic(doc.get("BIC"));
                        }

                        return item;
                    })
                    .toList();

            // toList returns an unmodifiable list, so it is copied into an ArrayList before
            // pending participants are appended.
            clearingParticipants = new ArrayList<>(clearingParticipants);

            if (listClearingParticipantsToAdd != null) {
                // Pending ids are looked up in clearingParticipantsByIdMap, which
                // getListClearingParticipantItems fills. They show in the list before save creates
                // their records.
                List<ClearingClientItem> toAddList = listClearingParticipantsToAdd.stream().map(id -> clearingParticipantsByIdMap.get(id))
                        .toList();
                clearingParticipants.addAll(toAddList);
            }
        }
        return clearingParticipants;
    }

    /**
     * Loads every clearing participant once, indexes them by id and turns each into a select
     * option labelled by name.
     */
    public List<SelectItem> getListClearingParticipantItems() {
        if (listClearingParticipantItems == null) {
            List<ClearingClientItem> listClearingParticipants = ejbClearingSupport.obtainListClearingParticipants();
            // Collectors.toMap throws IllegalStateException if two participants share an id.
            clearingParticipantsByIdMap = listClearingParticipants.stream()
                    .collect(Collectors.toMap(DocumentItem::getId, Function.identity()));
            listClearingParticipantItems = listClearingParticipants.stream()
                    .map(clearingParticipant -> {
                        String nameRu = clearingParticipant.getNameRu();
                        String nameEng = clearingParticipant.getNameEng();

                        // Label rules: the Russian name with the English one in brackets, so Банк
                        // and Bank give Банк (Bank). The Russian name alone is used if English is
                        // null, and the English name alone if Russian is null.
                        String name = nameRu == null
                                ? nameEng
                                : nameRu + (nameEng != null ? " (" + nameEng + ")" : "");

                        return new SelectItem(clearingParticipant.getId(), name);
                    })
                    .toList();
        }
        return listClearingParticipantItems;
    }

    public List<Long> getListClearingParticipantsToAdd() {
        return listClearingParticipantsToAdd;
    }

    public void setListClearingParticipantsToAdd(List<Long> listClearingParticipantsToAdd) {
        this.listClearingParticipantsToAdd = listClearingParticipantsToAdd;
    }

    /**
     * Сохранение клиента УК.
     * Если у клиента УК ещё нет записей, требуется хотя бы один добавляемый участник клиринга;
     * для каждого из них создаётся запись с общим кодом и постфиксом порядкового номера.
     *
     * Если записи уже есть, каждая пересохраняется со своим кодом, а для добавляемых участников
     * клиринга создаются новые записи, которые добавляются к записям клиента.
     *
     * @param event событие нажатия на кнопку
     */
    public void save(ActionEvent event) {
        // на одного клиента может быть неск.уч.клиринга, поэтому генерим код на всех
        String recordCode = ejbClearingSupport.generateClearingParticipantClientCode();

        // With no records yet, this is the first save of the client, and a client without
        // participants is rejected.
        if (editItem.getClientRecords().isEmpty()) {
            if (listClearingParticipantsToAdd == null || listClearingParticipantsToAdd.isEmpty()) {
                throw new BusinessLogicException("Необходимо добавить хотя бы одного участника клиринга");
            }

            for (int i = 0; i < listClearingParticipantsToAdd.size(); i++) {
                Long clearingParticipantId = listClearingParticipantsToAdd.get(i);
                // Every pending participant shares one generated code plus its zero-based
                // position; for example, code C7 with two ids gives C7-0 and C7-1.
                String glossCode = recordCode + "-" + i;
                Glossary savedRecord = saveClearingParticipantGloss(null, glossCode, clearingParticipantId);
                editItem.getClientRecords().add(savedRecord);
            }
        } else {
            // Existing records keep their own code. The participant id is read back as Integer,
            // the type saveClearingParticipantGloss writes, and widened to long.
            editItem.getClientRecords().forEach(gloss ->
                saveClearingParticipantGloss(gloss, gloss.getCode(),
                        ((Integer) gloss.obtainAddFieldValue("ClearingParticipantId")).longValue())
            );

            // Adding participants is optional here; new records follow the same suffix scheme and
            // are appended to editItem's records.
            if (listClearingParticipantsToAdd != null && !listClearingParticipantsToAdd.isEmpty()) {
                for (int i = 0; i < listClearingParticipantsToAdd.size(); i++) {
                    Long clearingParticipantId = listClearingParticipantsToAdd.get(i);
                    String glossCode = recordCode + "-" + i;
                    Glossary savedRecord = saveClearingParticipantGloss(null, glossCode, clearingParticipantId);
                    editItem.getClientRecords().add(savedRecord);
                }
            }
        }

        // Clearing pending ids keeps a second save from creating the same records again.
        listClearingParticipantsToAdd = new ArrayList<>();

        JSFUtils.addMessage(FacesMessage.SEVERITY_INFO, "Запись сохранена");
    }

    /**
     * Writes one glossary record for the given participant, either starting a new active record
     * when gloss is null or updating the passed one in place. The visible value is computed from
     * the participant id and the client's name, INN, bank BIC and IBAN. All client fields are then
     * copied, and the record is saved through editOrCreate and returned.
     */
    private Glossary saveClearingParticipantGloss(Glossary gloss, String glossCode, Long clearingParticipantId) {
        // новая запись справочника, если её ещё нет
        if (gloss == null) {
            gloss = GlossaryService.initiate("ClearingParticipantClients");
            gloss.setCode(ejbClearingSupport.generateClearingParticipantClientCode());
            ejbGloss.putAddFieldValue(gloss, "Active", true);
        }

        String[] clientData = {editItem.getName(), editItem.getInn(), editItem.getBankBIC(), editItem.getIban()};
        String visibleValue = ejbClearingSupport.obtainClearingParticipantClientVisibleValue(clearingParticipantId, clientData);
        gloss.setVisibleValue(visibleValue);

        // glossCode is applied after the new-record branch, so the code passed by the caller is
        // the one stored.
        gloss.setCode(glossCode);

        putFields(gloss);

        // Stored as Integer through intValue, the type the list page filters on and the
        // else-branch of save casts back; an id above Integer.MAX_VALUE would wrap.
        ejbGloss.putAddFieldValue(gloss, "ClearingParticipantId", clearingParticipantId.intValue());
        ejbGloss.editOrCreate(Collections.singletonList(gloss), null, false);

        return gloss;
    }

    /**
     * Copies eleven client fields from editItem into the record's additional fields, under the
     * same keys the list page writes.
     */
    private void putFields(Glossary gloss) {
        ejbGloss.putAddFieldValue(gloss, "Name", editItem.getName());
        ejbGloss.putAddFieldValue(gloss, "NameEnglish", editItem.getNameEng());
        ejbGloss.putAddFieldValue(gloss, "INN", editItem.getInn());
        ejbGloss.putAddFieldValue(gloss, "Jurisdiction", editItem.getJurisdiction());
        ejbGloss.putAddFieldValue(gloss, "BankBIC", editItem.getBankBIC());
        ejbGloss.putAddFieldValue(gloss, "IBAN", editItem.getIban());
        ejbGloss.putAddFieldValue(gloss, "Friendly", editItem.getFriendly());
        ejbGloss.putAddFieldValue(gloss, "Isolated", editItem.getIsolated());
        ejbGloss.putAddFieldValue(gloss, "Comment", editItem.getComment());
        ejbGloss.putAddFieldValue(gloss, "SWIFT", editItem.getSwift());
        ejbGloss.putAddFieldValue(gloss, "BIC", editItem.getBic());
    }

    /**
     * Обновление списка участников клиринга
     */
    public void saveClearingParticipants() {
        // Dropping the cache makes the next getClearingParticipants call reload linked
        // participants and re-append pending ids before the page is redrawn.
        clearingParticipants = null;

        JSFUtils.updatePage();
    }

    public ClearingParticipantClientItem getEditItem() {
        return editItem;
    }

    public void setEditItem(ClearingParticipantClientItem editItem) {
        this.editItem = editItem;
    }

    public ClearingClientItem getSelectedClearingParticipant() {
        return selectedClearingParticipant;
    }

    public void setSelectedClearingParticipant(ClearingClientItem selectedClearingParticipant) {
        this.selectedClearingParticipant = selectedClearingParticipant;
    }

    public Boolean getIsSimpleEditMode() {
        return isSimpleEditMode;
    }

    public void setIsSimpleEditMode(Boolean simpleEditMode) {
        isSimpleEditMode = simpleEditMode;
    }
}

/*
 * Backs a flow-scoped browse page of client documents. obtainData lists clients matching one
 * long-lived filterParams object whose fields the page edits. The add, edit and delete flags look
 * up the selected document and ask the workflow bean whether a state step is allowed. canAdd and
 * useClientGroupFilter are computed on first read and then cached. Edit and view load the full
 * document through prepare before returning a navigation outcome. onConfirm moves the selected
 * document to the DELETED state, and getMsgBox builds the confirmation text from the client's
 * name.
 */
package ru.welvatec.backing.collection.schema01;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.event.ActionEvent;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.sql.Date;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbBrowsePageBeanSingleSelectionBase;
import ru.welvatec.PbDateUtils;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocument.web.PbDocumentWorkFlowWeb;
import ru.welvatec.PbDocumentController;
import ru.welvatec.PbDocumentService;
import ru.welvatec.PbDocumentTypeController;
import ru.welvatec.PbSystem.PbSystemData;
import ru.welvatec.PbWebUtils;
import ru.welvatec.collection.schema1.CollectionGeneralLogic;
import ru.welvatec.collection.schema1.DataCtrl.CollectionBrowse01;
import ru.welvatec.collection.schema1.TemporalEntity.ClientItem;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.general.Utility;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.collection.TemporalEntity.DebtSearchParameters01;

@Named
@PbFlowScoped
public class ClientListMB
    extends PbBrowsePageBeanSingleSelectionBase<ClientItem>
{
  private final Utility ejbUtility = PbBeanUtils.lookupEjb(Utility.class);
  private final PbDocumentTypeController ejbDocType = PbBeanUtils.lookupEjb(PbDocumentTypeController.class);
  private final PbDocumentWorkFlowWeb ejbWorkFlow = PbBeanUtils.lookupEjb(PbDocumentWorkFlowWeb.class);
  private final PbDocumentController ejbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
  private final CollectionGeneralLogic ejbLogic = PbBeanUtils.lookupEjb(CollectionGeneralLogic.class);
  private final CollectionBrowse01 ejbBrowse = PbBeanUtils.lookupEjb(CollectionBrowse01.class);
  
  @Inject
  private PbWebUtils pbWebUtils; 

  /**
   * Built once per bean and returned by getFilterParams, so values the page enters persist across
   * refreshes.
   */
  private final DebtSearchParameters01 filterParams = new DebtSearchParameters01(null, null, null, null, null,
      null, null, null, true, null, null, null, false, false, null, null, null, null, null, null);
  private Boolean canAdd;
  /**
   * Fixed for the bean's life; it is the target state used by getCanDelete.
   */
  private final State deleteState;
  private PbDocument editItem;
  private final PbDocumentType clientType = PbDocumentService.find(PreloanConfig.DOC_CODE_CLIENT);
  private Boolean useClientGroupFilter;

  public ClientListMB() {
    // Field initializers run before this body, so clientType is already loaded here.
    deleteState = PbDocumentService.findState(clientType.getId(), "DELETED");
  }

  @Override
  public String getPageHeader() {
    return "Контрагенты";
  }

  @Override
  protected boolean getCanShowListOnEmptyPrefilter() {
    return false;
  }

  @Override protected List<ClientItem> obtainData() {
    return ejbBrowse.findClients(getFilterParams());
  }

  public void reSelect(ActionEvent e) {
    doRefresh();
  }

  public Boolean getCanAdd() {
    // The Boolean null marks "not yet checked"; after the first call the access check is not
    // repeated.
    if (canAdd == null) {
      canAdd = ejbDocType.hasStateAccess(PbDocumentService.findState(clientType.getId(), "CREATED").getId());
    }
    return canAdd;
  }

  public Boolean getCanEdit() {
    // A null state makes testCanMove ask about a step from the document's current state to itself.
    return testCanMove(null);
  }

  public Boolean getCanDelete() {
    return testCanMove(deleteState);
  }

  private PbDocument getSelectedDoc() {
    Long id = getSelectedItem() != null ? getSelectedItem().getId() : null;
    if (id == null) {
      return null;
    }
    return ejbDoc.find(id, Collections.emptyList());
  }

  /**
   * With a target state, a document already in it gives false without asking the workflow; e.g.
   * current state DELETED with target DELETED returns false, while CREATED with target DELETED
   * asks hasStepAccess(CREATED, DELETED). No selection also gives false.
   */
  private Boolean testCanMove(State state) {
    PbDocument doc = getSelectedDoc();
    if (doc == null) {
      return false;
    }
    if (state == null) {
      state = doc.getState();
    } else {
      if (doc.getState().equals(state)) {
        return false;
      }
    }
    return ejbWorkFlow.hasStepAccess(doc.getState(), state);
  }

  public DebtSearchParameters01 getFilterParams() {
    return filterParams;
  }

  public Date getMaxDateBirth() {
    // Moves the server date back 216 months, which is 18 years.
    return PbDateUtils.addMonth(PbSystemData.getServerDate(), -216);
  }

  public String prepareEditOld() {
    PbDocument doc = prepare();
    // An empty outcome is returned when nothing was loaded, and editItem keeps its previous value.
    if (doc == null) {
      return "";
    }
    editItem = doc;
    return "editOld";
  }

  public String prepareViewOld() {
    PbDocument doc = prepare();
    if (doc == null) {
      return "";
    }
    editItem = doc;
    return "viewOld";
  }

  public void setEditItem(PbDocument editItem) {
    this.editItem = editItem;
  }

  public PbDocument getEditItem() {
    return editItem;
  }

  /**
   * Returns null in two cases: no selection, after an info message is shown, or a lookup
   * exception, after it is logged.
   */
  private PbDocument prepare() {
    PbDocument ret = null;
    ClientItem itm = getSelectedItem();
    if (itm != null) {
      Long id = itm.getId();
      try {
        ret = ejbDoc.find(id);
      } catch (Exception ex) {
        JSFUtils.logError(ex);
      }
    } else {
      FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO,
          "Требуется выбрать документ",
          "Требуется выбрать документ");
      JSFUtils.addMessage(msg);
    }

    return ret;
  }


  public void onConfirm(ActionEvent event) {
    try {
        PbDocument doc = this.prepare();
        // prepare() has already reported why no document is available
        if (doc == null) {
          return;
        }
        // The whole document is passed with the target state name, and the workflow bean performs
        // the transition.
        ejbWorkFlow.moveState(doc, "DELETED", null);

      // Exactly one document is moved per call, hence the fixed count of 1 in the message.
      FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO,
          "Удаление долгов",
          "Количество удаленных долгов " + 1 +".");
      JSFUtils.addMessage(msg);
    } catch (Exception ex) {
      String errInfo = "Ошибка при удалении";
      JSFUtils.logError(errInfo, errInfo + " " + getSelectedItem().getId().toString(), ex);
    }
  }

  public String getMsgBox() {
    String[] nameFields = {"FamilyName", "GivenName", "Patronic"};
    // Loads only the three name fields needed for the full name, and requires a selected item.
    PbDocument client = ejbDoc.find(this.getSelectedItem().getId(), PbDocumentService.findFields(clientType.getId(), nameFields));
    String mes = ejbUtility.obtainFIO(client);
    // A null full name still yields a usable confirmation message.
    if (mes == null) {
      mes = "ФИО отсутствует.";
    } else {
      mes = "ФИО " + mes + ".";
    }
    mes = "Подтвердите удаление. " + mes;

    return mes;
  }

  // Входит ли пользователь в роли РУК коллекшна или администратора
  public Boolean getIsCollectionRUKOrAdmin() {
    return ejbMainSingleton.isUserInRoles("CollectionRUK,PbAdmin");
  }


  // Показывать ли кнопки истории
  public Boolean getIsPrivilegedUser() {
    return ejbMainSingleton.canViewHistoryButtons();
  }


  public Boolean getUseClientGroupFilter() {
    if (useClientGroupFilter == null) {
      useClientGroupFilter = ejbLogic.obtainUseClientGroupSegmentation();
    }
    return useClientGroupFilter;
  }


  public Boolean getSelectDebtsButtonDisabled() {
    // The button is enabled when the ClientListAll option is on or when any one of the eight
    // filter fields is filled; it is disabled only when the option is off and every field is blank
    // or null.
    return !GlossaryService.obtainGeneralOptionBooleanVal("ClientListAll")
        && StringUtils.isBlank(getFilterParams().getNomer())
        && StringUtils.isBlank(getFilterParams().getFamilyName())
        && StringUtils.isBlank(getFilterParams().getGivenName())
        && StringUtils.isBlank(getFilterParams().getPatronic())
        && StringUtils.isBlank(getFilterParams().getPassportNumber())
        && StringUtils.isBlank(getFilterParams().getPassportSeries())
        && getFilterParams().getGroupId() == null
        && getFilterParams().getBirthDate() == null;
  }


  public String getSelectDebtsButtonShortDesc() {
    // The hint text appears only while the button is disabled.
    return getSelectDebtsButtonDisabled() ?
        "Для отбора необходимо заполнить хотя бы одно из полей условий отбора." : "";
  }


  public String obtainStyle(ClientItem clientItem) {
    // Boolean.TRUE.equals treats a null mark as unmarked, giving an empty style.
    return Boolean.TRUE.equals(clientItem.getIsMarked()) ?
        pbWebUtils.obtainColorRed() : "";
  }
}

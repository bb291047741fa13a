/*
 * Backs a flow-scoped details page for one summary item. A caller first sets editItem and the
 * selected related item; prepareDetails then turns that related item's counterparty figures into
 * an ordered label-to-text map and navigates to the details view. restoreViewMap brings back the
 * map shown before the last prepareDetails. Payments of editItem are opened one at a time through
 * doViewPayment, which records the chosen payment before navigating.
 */
package ru.welvatec.backing.clearing.details;

import jakarta.faces.event.ActionEvent;
import jakarta.inject.Named;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.welvatec.PbEditPageBackingBeanBase;
import ru.welvatec.clearing.temporalEntity.PaymentItem;
import ru.welvatec.clearing.temporalEntity.SummaryInfoItem;
import ru.welvatec.event.PbSelectionEvent;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;

@Named("clearingDetailsMB")
@PbFlowScoped
public class ClearingDetailsMB extends PbEditPageBackingBeanBase {

  private SummaryInfoItem editItem;

  private SummaryInfoItem selectedRelatedSummaryInfoItem;
  
  private PaymentItem selectedPaymentItem;

  /**
   * Rows shown on the details page; null after a new summary item is selected.
   */
  private Map<String, String> viewMap;
  /**
   * Keeps only one step of history, so two prepareDetails calls followed by restoreViewMap yield
   * the map from the first call.
   */
  private Map<String, String> previousViewMap;

  @Override public String getPageHeader() {
    return "Детализация";
  }

  public void prepareDetails(ActionEvent ev) {
    previousViewMap = viewMap;
    // LinkedHashMap keeps insertion order, so the page lists rows in the order they are put below.
    viewMap = new LinkedHashMap<String, String>();
    // selectedRelatedSummaryInfoItem must be set first; it is dereferenced without a null check.
    viewMap.put("Наименование контрагента", selectedRelatedSummaryInfoItem.getName());
    viewMap.put("ИНН контрагента", selectedRelatedSummaryInfoItem.getInn());
    // The total sum must be non-null, otherwise toString throws and navigation to details never
    // happens.
    viewMap.put("Общая сумма входящих платежей от контрагента", selectedRelatedSummaryInfoItem.getFromTotalSum().toString());
    viewMap.put("Количество входящих платежей от контрагента", String.valueOf(selectedRelatedSummaryInfoItem.getFromTotalCount()));
    viewMap.put("% за период суммы входящих платежей от контрагента от общей суммы входящих платежей", String.valueOf(selectedRelatedSummaryInfoItem.getFromTotalPercent()));
    JSFUtils.handleNavigation("details");
  }

  public void onSelectSummaryItem(PbSelectionEvent ev) {
    // Only the current map is dropped; previousViewMap stays, so restoreViewMap can still bring
    // back the last map.
    viewMap = null;
  }

  public void doViewPayment(PaymentItem item) {
    // A null item leaves the selection unchanged and stays on the current page.
    if (item != null) {
      setSelectedPaymentItem(item);
      JSFUtils.handleNavigation("viewPayment");
    }
  }

  public void restoreViewMap() {
    viewMap = previousViewMap;
  }
  
  public List<SummaryInfoItem> getRelatedSummaryInfoItems() {
    // Unlike getPaymentItems, this has no null guard, so editItem must be set before the page
    // reads it.
    return editItem.getRelatedSummaryInfoItems();
  }

  public SummaryInfoItem getSelectedRelatedSummaryInfoItem() {
    return selectedRelatedSummaryInfoItem;
  }

  public void setSelectedRelatedSummaryInfoItem(SummaryInfoItem selectedRelatedSummaryInfoItem) {
    this.selectedRelatedSummaryInfoItem = selectedRelatedSummaryInfoItem;
  }

  public PaymentItem getSelectedPaymentItem() {
    return selectedPaymentItem;
  }

  public void setSelectedPaymentItem(PaymentItem selectedPaymentItem) {
    this.selectedPaymentItem = selectedPaymentItem;
  }

  public List<PaymentItem> getPaymentItems() {
    return editItem == null ? null : editItem.getPayments();
  }

  public SummaryInfoItem getEditItem() {
    return editItem;
  }

  public void setEditItem(SummaryInfoItem editItem) {
    this.editItem = editItem;
  }

  public Map<String, String> getViewMap() {
    return viewMap;
  }

  public void setViewMap(Map<String, String> viewMap) {
    this.viewMap = viewMap;
  }
}

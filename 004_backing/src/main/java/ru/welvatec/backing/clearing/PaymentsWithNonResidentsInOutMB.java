/*
 * Builds a report of completed incoming and outgoing payments for a date range, optionally
 * narrowed to one orderer client, and serves it to a JSF page through lazily cached getters.
 * getPaymentItems runs the document queries, splits bank-correspondent payments by direction,
 * keeps payments whose client passes isOrdererClient and turns them into PaymentItem rows. The
 * non-resident list, the currency summaries and the summary info are all derived from that cached
 * list. doRefresh empties every cache, so the next getter call queries again with the current
 * filter values.
 */
package ru.welvatec.backing.clearing;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbBrowsePageBeanBase;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.aml.temporalEntity.AMLPaymentDirectionType;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.AccountItem;
import ru.welvatec.clearing.temporalEntity.PaymentItem;
import ru.welvatec.clearing.temporalEntity.SummaryCurrencyItem;
import ru.welvatec.clearing.temporalEntity.SummaryInfoItem;
import ru.welvatec.composite.browse.clearing.ClearingParticipantPaymentsComp;
import ru.welvatec.control.metric.impl.payment.PbMetricPaymentLogic;
import ru.welvatec.findDoc.PbFindUtils;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.transport.PbTransportUtils;
import ru.welvatec.web.clearing.temporalEntity.PaymentsWithNonResidentsInOutSearchParameters;

@Named("paymentsWithNonResidentsInOutMB")
@PbFlowScoped
public class PaymentsWithNonResidentsInOutMB extends PbBrowsePageBeanBase<PaymentItem> {

    private static final Logger logger = Logger.getLogger(PaymentsWithNonResidentsInOutMB.class.getName());

    /**
     * Looked up once in the constructor and reused by every query and builder call below.
     */
    private final PbDocumentController ejbDoc;
    private final ClearingSupport ejbClearingSupport;
    private final PbMetricPaymentLogic ejbPaymentLogic;

    /**
     * The same instance lives for the bean's whole life and is never reset by doRefresh; its
     * values are read only when a cache is rebuilt.
     */
    private final PaymentsWithNonResidentsInOutSearchParameters filterParams;

    private PaymentItem selectedPaymentItem;

    /**
     * Each list below is a lazy cache: null means not yet computed, and doRefresh sets them all
     * back to null.
     */
    private List<PaymentItem> payments;
    private List<PaymentItem> nonResidentPaymentItems;
    private List<SummaryCurrencyItem> summaryCurrencyItems;
    private List<SummaryInfoItem> summaryInfos;

    public PaymentsWithNonResidentsInOutMB() {
        ejbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
        ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);
        ejbPaymentLogic = PbBeanUtils.lookupEjb(PbMetricPaymentLogic.class);
        filterParams = new PaymentsWithNonResidentsInOutSearchParameters();
    }

    @Override
    public String getPageHeader() {
        return "Отчет по нерезидентам";
    }

    @Override
    protected List<PaymentItem> obtainData() {
        // Always empty, so the base browse data holds nothing; the rows here come from
        // getPaymentItems and the getters built on it.
        return Collections.emptyList();
    }

    @Override
    public void doRefresh() {
        selectedPaymentItem = null;
        payments = null;
        nonResidentPaymentItems = null;
        summaryCurrencyItems = null;
        summaryInfos = null;
        // Besides the local caches, clears the transport state kept for
        // ClearingParticipantPaymentsComp, and then the page is redrawn.
        PbTransportUtils.clear(ClearingParticipantPaymentsComp.class);
        JSFUtils.updatePage();
    }

    public String getOrdererClientTypeCode() {
        return PreloanConfig.DOC_CODE_JUDICAL_ENTITY;
    }

    public PaymentsWithNonResidentsInOutSearchParameters getFilterParams() {
        return filterParams;
    }

    public PaymentItem getSelectedPaymentItem() {
        return selectedPaymentItem;
    }

    public void setSelectedPaymentItem(PaymentItem selectedPaymentItem) {
        this.selectedPaymentItem = selectedPaymentItem;
    }

    public List<PaymentItem> getPaymentItems() {
        // The cache is filled only at the end; the early empty return below leaves payments null,
        // so an empty result is queried again on every call.
        if (payments == null) {
            logger.fine("Поиск входящих платежей в базе...");
            // Incoming payments are matched on the receiver field and outgoing on the sender
            // field; that field only matters when a client filter is set.
            PbDocumentQuery incomeQuery = obtainFindPaymentsQuery(AMLPaymentDocType.IN.getCode(), AMLPaymentDocType.IN.getFldCodeReceiver());
            List<PbDocument> allIncomeDocs = new ArrayList<>(incomeQuery.readAllFields().getAll());

            logger.fine("Поиск исходящих платежей в базе...");
            PbDocumentQuery outcomeQuery = obtainFindPaymentsQuery(AMLPaymentDocType.OUT.getCode(), AMLPaymentDocType.OUT.getFldCodeSender());
            List<PbDocument> allOutcomeDocs = new ArrayList<>(outcomeQuery.readAllFields().getAll());

            logger.fine("Поиск платежей клиентов банков-корреспондентов в базе...");
            // Bank-correspondent payments are fetched twice, once by receiver and once by sender,
            // so a client's documents on either side are both found.
            PbDocumentQuery bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeReceiver());
            List<PbDocument> bankCorrPayments = new ArrayList<>(bankCorrQuery.readAllFields().getAll());

            bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeSender());
            bankCorrPayments.addAll(bankCorrQuery.readAllFields().getAll());

            // Documents returned by both queries, as judged by PbDocument.equals, are kept once;
            // without a client filter the two queries return the same set.
            bankCorrPayments = bankCorrPayments.stream().distinct().toList();
            Map<AMLPaymentDirectionType, List<PbDocument>> bankCorrPaymentsMap = ejbClearingSupport.splitBankCorrespondentPayments(bankCorrPayments);

            // Relies on the split map holding both IN and OUT entries, because addAll with a null
            // list throws NullPointerException.
            allIncomeDocs.addAll(bankCorrPaymentsMap.get(AMLPaymentDirectionType.IN));
            allOutcomeDocs.addAll(bankCorrPaymentsMap.get(AMLPaymentDirectionType.OUT));

            if (allIncomeDocs.isEmpty() && allOutcomeDocs.isEmpty()) {
                return Collections.emptyList();
            }

            logger.fine("Формируем перечень клиентов по платежам...");
            // The list mixes IN and BANK_CORR documents, so each document's own type decides which
            // field holds the client id; a null id would make groupingBy throw.
            Map<Long, List<PbDocument>> paymentsInByClientMap = allIncomeDocs.stream()
                    .collect(Collectors.groupingBy(paymentDoc -> {
                        AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                        return paymentDoc.obtainLngField(paymentType.getFldCodeReceiver());
                    }));

            Map<Long, List<PbDocument>> paymentsOutByClientMap = allOutcomeDocs.stream()
                    .collect(Collectors.groupingBy(paymentDoc -> {
                        AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                        return paymentDoc.obtainLngField(paymentType.getFldCodeSender());
                    }));

            // Only the key set is used: the union of client ids from both directions, loaded below
            // in one find call.
            Map<Long, List<PbDocument>> paymentDocsByClientIdMap = mergeMaps(paymentsInByClientMap, paymentsOutByClientMap);
            Map<Long, PbDocument> clientDocsByIdMap = PbFindUtils.mapById(ejbDoc.find(null, paymentDocsByClientIdMap.keySet()));

            logger.fine("Фильтруем входящие платежи...");
            // A payment stays only if the client found for its id passes isOrdererClient.
            allIncomeDocs = allIncomeDocs.stream().filter(paymentDoc -> {
                AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                PbDocument client = clientDocsByIdMap.get(paymentDoc.obtainLngField(paymentType.getFldCodeReceiver()));
                return ejbClearingSupport.isOrdererClient(client);
            }).toList();

            logger.fine("Фильтруем исходящие платежи...");
            allOutcomeDocs = allOutcomeDocs.stream().filter(paymentDoc -> {
                AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                PbDocument client = clientDocsByIdMap.get(paymentDoc.obtainLngField(paymentType.getFldCodeSender()));
                return ejbClearingSupport.isOrdererClient(client);
            }).toList();

            logger.fine("Формирование итемов по входящим платежам. Количество платежей: " + allIncomeDocs.size());
            // Both filtered lists go to each call, and only the flag selects the direction: true
            // for incoming, false for outgoing.
            List<PaymentItem> incomeItems = ejbClearingSupport.buildPaymentItems(allIncomeDocs, allOutcomeDocs, true);

            logger.fine("Формирование итемов по исходящим платежам. Количество платежей: " + allOutcomeDocs.size());
            List<PaymentItem> outcomeItems = ejbClearingSupport.buildPaymentItems(allIncomeDocs, allOutcomeDocs, false);

            // Incoming items come first, then outgoing.
            payments = new ArrayList<>(incomeItems);
            payments.addAll(outcomeItems);

            logger.fine("Данные готовы...");
        }
        return payments;
    }

    public List<PaymentItem> getNonResidentPaymentItems() {
        if (nonResidentPaymentItems == null) {
            // Boolean.TRUE.equals counts a null non-resident flag as not non-resident, so those
            // items are left out.
            nonResidentPaymentItems = getPaymentItems().stream()
                    .filter(paymentItem -> Boolean.TRUE.equals(paymentItem.getContragentNonResident()))
                    .toList();
        }
        return nonResidentPaymentItems;
    }

    /**
     * Keys in both maps get a new list of map1's values followed by map2's, leaving the input
     * lists untouched; e.g. {5:[a]} and {5:[b], 7:[c]} give {5:[a, b], 7:[c]}.
     */
    private <K, V> Map<K, List<V>> mergeMaps(Map<K, List<V>> map1, Map<K, List<V>> map2) {
        return Stream.concat(map1.entrySet().stream(), map2.entrySet().stream())
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,
                        (list1, list2) -> {
                            List<V> merged = new ArrayList<>(list1);
                            merged.addAll(list2);
                            return merged;
                        }
                ));
    }

    /**
     * Returns the query unexecuted; callers run it with readAllFields().getAll().
     */
    private PbDocumentQuery obtainFindPaymentsQuery(String docTypeCode, String clientField) {
        PbDocumentQuery query = ejbDoc.find(docTypeCode)
                .state().eq("COMPLETED");

        // Without an orderer client id the query matches payments of every client in the date
        // range.
        if (filterParams.getOrdererClientId() != null) {
            query.field(clientField).eq(filterParams.getOrdererClientId());
        }

        query.date().between(filterParams.getDateFrom(), filterParams.getDateTo());

        return query;
    }

    public List<SummaryCurrencyItem> getCurrencyItems() {
        if (summaryCurrencyItems == null) {
            summaryCurrencyItems = new ArrayList<>();

            logger.fine("Формирование сводной информации по валютам...");
            // Groups all payment items, residents included, by currency code; a null code would
            // make groupingBy throw.
            Map<String, List<PaymentItem>> paymentItems = getPaymentItems().stream()
                    .collect(Collectors.groupingBy(PaymentItem::getCurrencyCode));

            for (Map.Entry<String, List<PaymentItem>> entry : paymentItems.entrySet()) {
                SummaryCurrencyItem currencyItem = ejbClearingSupport.buildCurrencyItem(entry.getKey(), entry.getValue());
                // A currency is kept only if it has at least one non-resident payment in either
                // direction: 0 outgoing and 3 incoming is kept, 0 and 0 is dropped.
                if (currencyItem.getOutPaymentCountToNonResident() != 0 ||
                        currencyItem.getInPaymentCountFromNonResident() != 0) {
                    summaryCurrencyItems.add(currencyItem);
                }
            }

            logger.fine("Формирование сводной информации по валютам завершено...");
        }

        return summaryCurrencyItems;
    }

    public List<AccountItem> getSettlementAccounts() {
        // getSummaryInfos holds at most one item, so the first is the only one.
        return getSummaryInfos().isEmpty() ? Collections.emptyList() : getSummaryInfos().getFirst().getSettlementAccounts();
    }

    public List<AccountItem> getClearingAccounts() {
        return getSummaryInfos().isEmpty() ? Collections.emptyList() : getSummaryInfos().getFirst().getClearingAccounts();
    }

    public List<SummaryInfoItem> getSummaryInfos() {
        if (summaryInfos == null) {
            logger.fine("Формирование сводной информации по платежам...");
            Set<AccountItem> clearingAccountItems = new HashSet<>();
            Set<AccountItem> settlementAccountItems = new HashSet<>();

            // Accounts are looked up only for a chosen client; otherwise both account sets stay
            // empty.
            if (filterParams.getOrdererClientId() != null) {
                List<PbDocument> clientsAccounts = this.ejbDoc.find(PreloanConfig.DOC_CODE_ACCOUNT)
                        .state().ne("DELETED")
                        .field("ClientId").eq(filterParams.getOrdererClientId())
                        .readFields("Num").getAll();

                clientsAccounts.forEach(clientAcc -> {
                    String accountNumber = clientAcc.obtainStringField("Num");
                    // The two checks are independent, so one account number can land in both sets;
                    // the sets drop repeated numbers as far as AccountItem.equals allows.
                    if (ejbPaymentLogic.checkIsClearingAccount(accountNumber)) {
                        clearingAccountItems.add(new AccountItem(accountNumber));
                    }
                    if (ejbPaymentLogic.checkIsSettlementAccount(accountNumber)) {
                        settlementAccountItems.add(new AccountItem(accountNumber));
                    }
                });
            }

            summaryInfos = new ArrayList<>();
            SummaryInfoItem summaryInfoItem = ejbClearingSupport.buildSummaryInfo(getPaymentItems(),
                    new ArrayList<>(clearingAccountItems), new ArrayList<>(settlementAccountItems),
                    null, null, true);
            // A null result leaves an empty list that stays cached until doRefresh.
            if (summaryInfoItem != null) {
                summaryInfos.add(summaryInfoItem);
            }

            logger.fine("Формирование сводной информации по платежам завершено...");
        }

        return summaryInfos;
    }

    public void doViewPayment(PaymentItem paymentItem) {
        // A null item is ignored; otherwise it is stored for the view page before navigating with
        // the "viewPayment" outcome.
        if (paymentItem != null) {
            setSelectedPaymentItem(paymentItem);
            JSFUtils.handleNavigation("viewPayment");
        }
    }

}

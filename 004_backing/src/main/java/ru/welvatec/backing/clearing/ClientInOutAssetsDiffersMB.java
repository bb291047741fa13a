/*
 * Builds a per-client turnover report from completed payment documents in the filter's date range.
 * It gathers incoming, outgoing and bank-correspondent payments, keeps those whose client passes
 * the client-type and account checks, turns them into payment items grouped by client, and
 * attaches each client's clearing and settlement accounts. It then keeps only clients whose credit
 * and debit turnovers differ by more than the configured ratio. obtainData drives the pipeline,
 * and the private helpers each narrow or enrich one stage. Every stage reads the shared
 * filterParams object, and viewMap caches the detail view of the selected row until a refresh or a
 * new selection clears it.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbBrowsePageBeanSingleSelectionBase;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.aml.temporalEntity.AMLPaymentDirectionType;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.AccountItem;
import ru.welvatec.clearing.temporalEntity.PaymentItem;
import ru.welvatec.clearing.temporalEntity.SummaryInfoItem;
import ru.welvatec.control.metric.impl.payment.PbMetricPaymentLogic;
import ru.welvatec.event.PbSelectionEvent;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.PbFindUtils;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.general.Utility;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.clearing.temporalEntity.ClientInOutAssetsDiffersSearchParameters;

/**
 * Flow-scoped JSF bean behind a single-selection browse page whose rows are the SummaryInfoItem
 * objects returned by obtainData.
 */
@Named("clientInOutAssetsDiffersMB")
@PbFlowScoped
@SuppressWarnings("unused")
public class ClientInOutAssetsDiffersMB extends PbBrowsePageBeanSingleSelectionBase<SummaryInfoItem> {
    private static final Logger logger = Logger.getLogger(ClientInOutAssetsDiffersMB.class.getName());

    /**
     * The EJBs are looked up once, when the bean is constructed.
     */
    private final ClearingSupport ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);
    private final PbMetricPaymentLogic ejbPaymentLogic = PbBeanUtils.lookupEjb(PbMetricPaymentLogic.class);
    private final Utility ejbUtility = PbBeanUtils.lookupEjb(Utility.class);
    /**
     * Final and bound by the page, so search criteria persist across refreshes for the life of the
     * flow.
     */
    private final ClientInOutAssetsDiffersSearchParameters filterParams = new ClientInOutAssetsDiffersSearchParameters();
    /**
     * Null means the details view must be rebuilt from the current selection.
     */
    private Map<String, String> viewMap;

    public ClientInOutAssetsDiffersMB(){
        // Starts with an empty list so the page can render before any search has run.
        this.data = Collections.emptyList();
    }

    @Override
    public String getPageHeader() {
        return "Отчет по оборотам клиентов";
    }

    @Override
    protected List<SummaryInfoItem> obtainData() {

        List<SummaryInfoItem> summaryInfoItems = new ArrayList<>();

        logger.fine("Поиск входящих платежей в базе...");

        // For incoming payments the client under review is the receiver, so the optional orderer
        // filter is applied to the receiver field.
        PbDocumentQuery incomeQuery = obtainFindPaymentsQuery(AMLPaymentDocType.IN.getCode(), AMLPaymentDocType.IN.getFldCodeReceiver());

        List<PbDocument> allIncomeDocs = incomeQuery.readAllFields().getAll();

        logger.fine("Поиск исходящих платежей в базе...");

        // For outgoing payments the client is the sender, so the orderer filter uses the sender
        // field.
        PbDocumentQuery outcomeQuery = obtainFindPaymentsQuery(AMLPaymentDocType.OUT.getCode(), AMLPaymentDocType.OUT.getFldCodeSender());

        List<PbDocument> allOutcomeDocs = outcomeQuery.readAllFields().getAll();

        logger.fine("Поиск платежей клиентов банков-корреспондентов в базе...");

        // Bank-correspondent payments are queried twice, once by receiver and once by sender, so
        // that a selected orderer is found on either side.
        PbDocumentQuery bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeReceiver());

        List<PbDocument> allCorrDocs = bankCorrQuery.readAllFields().getAll();

        bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeSender());

        // Copy into an ArrayList so that addAll works whatever list type getAll returns.
        allCorrDocs = new ArrayList<>(allCorrDocs);

        allCorrDocs.addAll(bankCorrQuery.readAllFields().getAll());

        // Removes documents matched by both queries, using PbDocument equality.
        allCorrDocs = allCorrDocs.stream().distinct().toList();

        List<PbDocument> allPayments = new ArrayList<>(allIncomeDocs);

        allPayments.addAll(allOutcomeDocs);
        allPayments.addAll(allCorrDocs);

        // With no payments there is nothing to summarise, and the participant lookup would
        // otherwise run with an empty ID set.
        if (allPayments.isEmpty()){ return Collections.emptyList(); }

        logger.fine("Подготовка к фильтрации платежей...");

        // Collects both sender and receiver IDs, with field codes resolved per document type, so
        // one batch lookup loads every participant referenced by any payment.
        Set<Long> clientIds = allPayments.stream().flatMap(paymentDoc -> {

            AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());

            return Stream.of(
                paymentDoc.obtainLngField(paymentType.getFldCodeSender()),
                paymentDoc.obtainLngField(paymentType.getFldCodeReceiver())
            );

        }).collect(Collectors.toSet());

        Map<Long, PbDocument> clientDocsByIdMap = obtainParticipantDocByIdMap(clientIds);

        logger.fine("Фильтрация входящих платежей...");

        List<PbDocument> filteredIncomeDocs = obtainFilteredPayments(allIncomeDocs, clientDocsByIdMap, AMLPaymentDocType.IN.getFldCodeReceiver());

        logger.fine("Фильтрация исходящих платежей...");

        List<PbDocument> filteredOutcomeDocs = obtainFilteredPayments(allOutcomeDocs, clientDocsByIdMap, AMLPaymentDocType.OUT.getFldCodeSender());

        logger.fine("Фильтрация платежей клиентов банков-корреспондентов...");

        // Only bank-correspondent payments whose sender is a contragent survive; they are then
        // split by direction and appended to the plain incoming and outgoing lists.
        List<PbDocument> filteredBankCorrDocs = obtainFilteredBankCorrIncomePayments(allCorrDocs, clientDocsByIdMap);

        // Both IN and OUT keys are read below; if a key is missing, get returns null and addAll
        // throws a NullPointerException.
        Map<AMLPaymentDirectionType, List<PbDocument>> filteredBankCorrPaymentsMap = ejbClearingSupport.splitBankCorrespondentPayments(filteredBankCorrDocs);

        // Copies are needed because obtainFilteredPayments returns Stream.toList results, which
        // are unmodifiable.
        filteredIncomeDocs = new ArrayList<>(filteredIncomeDocs);
        filteredIncomeDocs.addAll(filteredBankCorrPaymentsMap.get(AMLPaymentDirectionType.IN));

        filteredOutcomeDocs = new ArrayList<>(filteredOutcomeDocs);
        filteredOutcomeDocs.addAll(filteredBankCorrPaymentsMap.get(AMLPaymentDirectionType.OUT));

        logger.fine("Формирование итемов по входящим платежам. Количество платежей: " + filteredIncomeDocs.size());

        // Both filtered lists are passed to each call; only the boolean differs between the
        // incoming and outgoing builds.
        List<PaymentItem> incomeItems = ejbClearingSupport.buildPaymentItems(
            filteredIncomeDocs,
            filteredOutcomeDocs,
            true
        );

        logger.fine("Формирование итемов по исходящим платежам. Количество платежей: " + filteredOutcomeDocs.size());

        List<PaymentItem> outcomeItems = ejbClearingSupport.buildPaymentItems(
            filteredIncomeDocs,
            filteredOutcomeDocs,
            false
        );

        logger.fine("Подготовка к формированию сводной информации...");

        // Incoming items are keyed by receiver and outgoing items by sender, so in both maps the
        // key is the reported client.
        Map<Long, List<PaymentItem>> paymentsInByClientMap = incomeItems.stream()
            .collect(Collectors.groupingBy(paymentItem -> {
                AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                return paymentItem.getDoc().obtainLngField(paymentType.getFldCodeReceiver());
            }));

        Map<Long, List<PaymentItem>> paymentsOutByClientMap = outcomeItems.stream()
            .collect(Collectors.groupingBy(paymentItem -> {
                AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                return paymentItem.getDoc().obtainLngField(paymentType.getFldCodeSender());
            }));

        // A client with both incoming and outgoing items ends up with a single combined list.
        Map<Long, List<PaymentItem>> paymentsByClientMap = mergeMaps(paymentsInByClientMap, paymentsOutByClientMap);

        // Loads the non-deleted accounts of every client that has payments, so that accounts can
        // be classified per client.
        List<PbDocument> clientsAccounts = ejbDoc.find(PreloanConfig.DOC_CODE_ACCOUNT)
            .state().ne("DELETED")
            .field("ClientId").eq(paymentsByClientMap.keySet())
            .readFields("Num").getAll();

        Map<Long, Set<AccountItem>> clearingAccountsByClientIdMap = new HashMap<>();
        Map<Long, Set<AccountItem>> settlementAccountsByClientIdMap = new HashMap<>();

        // The two checks are independent, so one account number can be added to both maps.
        clientsAccounts.forEach(clientAcc -> {

            String accountNumber = clientAcc.obtainStringField("Num");

            if (ejbPaymentLogic.checkIsClearingAccount(accountNumber)){
                clearingAccountsByClientIdMap.computeIfAbsent(clientAcc.obtainLngField("ClientId"),
                    k -> new HashSet<>()).add(new AccountItem(accountNumber));
            }

            if (ejbPaymentLogic.checkIsSettlementAccount(accountNumber)){
                settlementAccountsByClientIdMap.computeIfAbsent(clientAcc.obtainLngField("ClientId"),
                    k -> new HashSet<>()).add(new AccountItem(accountNumber));
            }

        });

        logger.fine("Формирование сводной информации...");

        for (Map.Entry<Long, List<PaymentItem>> entry : paymentsByClientMap.entrySet()){

            Long clientId = entry.getKey();

            PbDocument clientDoc = clientDocsByIdMap.get(clientId);

            String clientName = obtainParticipantName(clientDoc);

            Set<AccountItem> clearingAccounts = clearingAccountsByClientIdMap.get(clientId);
            Set<AccountItem> settlementAccounts = settlementAccountsByClientIdMap.get(clientId);

            // Null is passed where a client has no account of that kind; otherwise the set is
            // copied into a list.
            SummaryInfoItem summaryInfoItem = ejbClearingSupport.buildSummaryInfo(
                entry.getValue(),
                clearingAccounts == null ? null : new ArrayList<>(clearingAccounts),
                settlementAccounts == null ? null : new ArrayList<>(settlementAccounts),
                null,
                clientName,
                false
            );

            // Clients for which buildSummaryInfo returns null are left out of the report.
            if (summaryInfoItem != null){ summaryInfoItems.add(summaryInfoItem); }
        }

        logger.fine("Фильтрация...");

        // The minimum-sum and turnover-ratio filters run last, on the completed per-client totals.
        summaryInfoItems = obtainFilteredSummaryInfoItems(summaryInfoItems);

        logger.fine("Данные готовы...");

        return summaryInfoItems;
    }

    @Override
    public void doRefresh() {
        // Clearing the cache ensures that the details view reflects the reloaded data.
        viewMap = null;
        super.doRefresh();
    }

    public void prepareDetails(ActionEvent actionEvent){
        // Built once per selection from the selected row; onSelectSummaryItem and doRefresh reset
        // it to null, and the "details" navigation happens whether or not the map was rebuilt.
        if (viewMap == null){
            viewMap = new LinkedHashMap<>();
            viewMap.put("Наименование КЗ", getSelectedItem().getName());
            viewMap.put("ИНН КЗ", getSelectedItem().getInn());
            viewMap.put("Кредитовый оборот", ejbUtility.formatMoney(getSelectedItem().getCreditTurnoverSum()));
            viewMap.put("Дебетовый оборот", ejbUtility.formatMoney(getSelectedItem().getDebitTurnoverSum()));
        }
        JSFUtils.handleNavigation("details");
    }

    public void onSelectSummaryItem(PbSelectionEvent ignored) {
        viewMap = null;
    }

    public ClientInOutAssetsDiffersSearchParameters getFilterParams() {
        return filterParams;
    }

    /**
     * Supplies the judicial-entity document type code to the page.
     */
    public String getOrdererClientTypeCode(){
        return PreloanConfig.DOC_CODE_JUDICAL_ENTITY;
    }

    /**
     * Keys found in both maps get a new list with map1's items first; for example, {5:[a]} and
     * {5:[b],7:[c]} give {5:[a,b],7:[c]}. The input lists are not modified.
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
                }));
    }

    /**
     * Legal entities and contragents use Name; clients use family name, then given name, then the
     * patronymic when present, so A, B and null give "A B". Any other type throws
     * BusinessLogicException.
     */
    private String obtainParticipantName(PbDocument doc){

        if (doc.getType().getCode().equals(PreloanConfig.DOC_CODE_JUDICAL_ENTITY) ||
            doc.getType().getCode().equals(PreloanConfig.DOC_CODE_CONTRAGENT)
        ){
            return doc.get("Name");
        }
        else if (doc.getType().getCode().equals(PreloanConfig.DOC_CODE_CLIENT)){

            String familyName = doc.get("FamilyName");
            String givenName = doc.get("GivenName");
            String patronic = doc.get("Patronic");

            String result = familyName + " " + givenName;
            if (patronic != null){ result += " " + patronic; }

            return result;
        }
        else { throw new BusinessLogicException("Не поддерживаемый тип документа: " + doc.getType().getCode()); }
    }

    /**
     * One query per participant type, merged and indexed by ID; IDs with no matching document
     * simply get no entry.
     */
    private Map<Long, PbDocument> obtainParticipantDocByIdMap(Collection<Long> participantIds){

        List<PbDocument> judicalDocs = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
            .id().eq(participantIds).readAllFields().getAll();

        List<PbDocument> clientDocs = ejbDoc.find(PreloanConfig.DOC_CODE_CLIENT)
            .id().eq(participantIds).readAllFields().getAll();

        List<PbDocument> contragentDocs =  ejbDoc.find(PreloanConfig.DOC_CODE_CONTRAGENT)
            .id().eq(participantIds).readAllFields().getAll();

        List<PbDocument> allDocs = new ArrayList<>(judicalDocs);
        allDocs.addAll(clientDocs);
        allDocs.addAll(contragentDocs);

        return PbFindUtils.mapById(allDocs);
    }

    /**
     * Keeps payments whose client, read from clientField, is among the IDs that survive the
     * account filter for the list in filterParams.getListRK().
     */
    private List<PbDocument> obtainFilteredPayments(
        List<PbDocument> sourcePayments,
        Map<Long, PbDocument> clientDocsByIdMap,
        String clientField){

        Set<Long> paymentClientIds = sourcePayments.stream().map(paymentDoc -> paymentDoc.obtainLngField(clientField))
            .collect(Collectors.toSet());

        Collection<Long> clientIds = ejbClearingSupport.obtainFilteredClientIdsByAccounts(
            paymentClientIds,
            filterParams.getListRK()
        );

        return sourcePayments.stream()
            .filter(paymentDoc -> {

                // When an orderer is chosen, the query has already restricted payments to that
                // client, so the client-type check is skipped.
                if (filterParams.getOrdererClientId() != null) { return true; }

                PbDocument client = clientDocsByIdMap.get(paymentDoc.obtainLngField(clientField));

                return ejbClearingSupport.isOrdererClient(client);
            })
            .filter(paymentDoc -> clientIds.contains(paymentDoc.obtainLngField(clientField))).toList();
    }

    /**
     * Fetches contragents for all sender IDs in one query, keeps payments sent by a contragent,
     * and then applies the usual client filtering on the receiver field.
     */
    private List<PbDocument> obtainFilteredBankCorrIncomePayments(
        List<PbDocument> sourcePayments,
        Map<Long, PbDocument> clientDocsByIdMap){

        Set<Long> senderIds = sourcePayments.stream().map(payment ->
            payment.obtainLngField(AMLPaymentDocType.BANK_CORR.getFldCodeSender())).collect(Collectors.toSet());

        Map<Long, PbDocument> contragentByIdMap = ejbDoc.find(PreloanConfig.DOC_CODE_CONTRAGENT)
            .id().eq(senderIds).getAllMapById();

        List<PbDocument> incomes = sourcePayments.stream()
            .filter(payment -> contragentByIdMap.containsKey(
                payment.obtainLngField(AMLPaymentDocType.BANK_CORR.getFldCodeSender())
            ))
            .toList();

        return obtainFilteredPayments(incomes, clientDocsByIdMap, AMLPaymentDocType.BANK_CORR.getFldCodeReceiver());
    }

    /**
     * Applies two filters in turn: the optional minimum sum, and the ratio between the larger and
     * smaller turnover.
     */
    private List<SummaryInfoItem> obtainFilteredSummaryInfoItems(List<SummaryInfoItem> sourceItems){
        return sourceItems.stream()
            .filter(summaryItem -> {

                if (filterParams.getMinSum() == null) { return true; }

                // The minimum is met if either turnover reaches it, so debit 50 and credit 200
                // with a minimum of 100 is kept.
                return (summaryItem.getDebitTurnoverSum().compareTo(filterParams.getMinSum()) >= 0) ||
                    (summaryItem.getCreditTurnoverSum().compareTo(filterParams.getMinSum()) >= 0);
            })
            .filter(summaryItem -> {

                // For example, credit 300 and debit 100 give max/min = 3.00; with differs at 2.5
                // the item is kept, and at 3 it is dropped because the comparison is strictly
                // greater.
                BigDecimal min = summaryItem.getCreditTurnoverSum().min(summaryItem.getDebitTurnoverSum());
                BigDecimal max = summaryItem.getCreditTurnoverSum().max(summaryItem.getDebitTurnoverSum());

                // compareTo ignores scale, so 0.00 is treated as zero too
                if (BigDecimal.ZERO.compareTo(min) == 0){ return false; }

                // The quotient is rounded half-up to two decimals before the comparison, so 2.004
                // becomes 2.00.
                return max.divide(min, 2, RoundingMode.HALF_UP).compareTo(filterParams.getDiffers()) > 0;
            }).toList();
    }

    /**
     * Adds conditions to the same query object and returns it; the caller reads the results.
     */
    private PbDocumentQuery obtainFindPaymentsQuery(String docTypeCode, String clientField){

        PbDocumentQuery query = ejbDoc.find(docTypeCode).state().eq("COMPLETED");

        if (filterParams.getOrdererClientId() != null){
            query.field(clientField).eq(filterParams.getOrdererClientId());
        }

        // The date range is always applied, taken from the filter's from and to dates.
        query.date().between(filterParams.getDateFrom(), filterParams.getDateTo());

        return query;
    }

    /**
     * Stays null until prepareDetails runs for the current selection.
     */
    public Map<String, String> getViewMap() {
        return viewMap;
    }
}

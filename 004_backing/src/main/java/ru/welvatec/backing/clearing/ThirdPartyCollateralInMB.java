/*
 * Builds a report of incoming payments from third parties for each clearing participant, with a
 * nested breakdown by sender. obtainData loads completed ordinary and bank-correspondent incoming
 * payments in the chosen date range. It then loads sender and receiver documents, drops payments
 * whose receiver is not a clearing participant, applies the page filters and turns the documents
 * into PaymentItem objects. buildSummaryInfo then groups them into one row per receiver and one
 * nested row per sender. The details of the selected row are cached in viewMap until a refresh or
 * a new selection clears it.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.faces.model.SelectItem;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import ru.welvatec.clearing.temporalEntity.PaymentItem;
import ru.welvatec.clearing.temporalEntity.SummaryInfoItem;
import ru.welvatec.event.PbSelectionEvent;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.PbFindUtils;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.general.Utility;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.clearing.temporalEntity.ThirdPartyCollateralInSearchParameters;

/**
 * Отчет по входящему обеспечению
 */
@Named("thirdPartyCollateralInMB")
@PbFlowScoped
public class ThirdPartyCollateralInMB extends PbBrowsePageBeanSingleSelectionBase<SummaryInfoItem> {

    private static final Logger logger = Logger.getLogger(ThirdPartyCollateralInMB.class.getName());

    /**
     * EJBs are looked up once, when the bean is constructed; ejbClearingSupport supplies
     * participant checks, bank-correspondent splitting and PaymentItem building, and ejbUtility
     * only formats money for the details view.
     */
    private final ClearingSupport ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);
    private final Utility ejbUtility = PbBeanUtils.lookupEjb(Utility.class);

    /**
     * The page binds to this single instance; every query and filter reads it only while
     * obtainData runs, so changed criteria take effect on the next refresh.
     */
    private final ThirdPartyCollateralInSearchParameters filterParams = new ThirdPartyCollateralInSearchParameters();

    /**
     * Built lazily on first access; the "Yes"/"No" codes they offer are the exact strings that
     * isIncomePaymentMatchesFilter compares against.
     */
    private List<SelectItem> participantCredOrgItems;
    private List<SelectItem> payerClientItems;

    /**
     * Insertion-ordered label-to-value pairs for the selected row; null means the map must be
     * rebuilt by prepareDetails.
     */
    private Map<String, String> viewMap;

    @Override
    public String getPageHeader() {
        return "Отчет по вх. обеспечению";
    }

    public ThirdPartyCollateralInMB() {
        // data starts as an empty list so the page can render before the first load.
        this.data = Collections.emptyList();
    }

    @Override
    protected List<SummaryInfoItem> obtainData() {
        List<SummaryInfoItem> summaryInfoItems = new ArrayList<>();

        // 1. Выберем все платежи в базе с возможным фильтром по клиенту
        logger.fine("Поиск входящих платежей в базе...");
        // The participant filter, when set, is matched against the receiver field, so only
        // payments made to that participant are loaded.
        PbDocumentQuery incomeQuery = obtainFindPaymentsQuery(AMLPaymentDocType.IN.getCode(),
                AMLPaymentDocType.IN.getFldCodeReceiver());
        // Copied into a mutable list because bank-correspondent payments are appended next.
        List<PbDocument> allIncomeDocs = new ArrayList<>(incomeQuery.readAllFields().getAll());

        // Выберем все платежи клиентов банков-корреспондентов
        logger.fine("Поиск платежей клиентов банков-корреспондентов в базе...");
        allIncomeDocs.addAll(obtainBankCorrIncomePayments());

        if (allIncomeDocs.isEmpty()) {
            // Returning early avoids running the participant lookups with an empty id set.
            return Collections.emptyList();
        }

        logger.fine("Найдено " + allIncomeDocs.size() + " платежей...");

        // 2. Получим все документы участников платежей (отправителя и получателя)
        Set<Long> clientIds = allIncomeDocs.stream()
                .flatMap(paymentDoc -> {
                    // Each payment contributes both its sender and receiver id, so the map built
                    // next covers both sides; isSenderAndReceiverTheSame later relies on it.
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                    return Stream.of(paymentDoc.obtainLngField(paymentType.getFldCodeSender()),
                            paymentDoc.obtainLngField(paymentType.getFldCodeReceiver()));
                })
                .collect(Collectors.toSet());
        Map<Long, PbDocument> clientDocsByIdMap = obtainParticipantDocByIdMap(clientIds);

        // 3. Отфильтруем платежи, где получатель не участник клиринга
        allIncomeDocs = allIncomeDocs.stream()
                .filter(paymentDoc -> {
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                    String clientField = paymentType.getFldCodeReceiver();
                    PbDocument clientDoc = clientDocsByIdMap.get(paymentDoc.obtainLngField(clientField));
                    return ejbClearingSupport.isClearingParticipant(clientDoc);
                })
                .toList();


        // 4. Получим все документы отправителей
        List<Long> contragentIds = allIncomeDocs.stream()
                .map(payment -> switch (AMLPaymentDocType.getByCode(payment.getType().getCode())) {
                    // Both supported types read the sender from the literal "IdSender" field; any
                    // other type aborts the whole load with BusinessLogicException.
                    case IN, BANK_CORR -> payment.obtainLngField("IdSender");
                    default -> throw new BusinessLogicException("Должны обрабатываться только входящие платежи " +
                            "и платежи клиентов банков-корреспондентов");
                })
                .toList();
        // The list may repeat ids when one sender paid several times; the map is keyed by id, so
        // each document appears once.
        Map<Long, PbDocument> contragentDocsByIdMap = obtainParticipantDocByIdMap(contragentIds);

        // 5. Фильтрация платежей
        logger.fine("Фильтрация платежей...");
        // filteredIncomeDocs is the subset shown in the report, while allIncomeDocs stays
        // unfiltered and provides the 100% base for the percentage.
        List<PbDocument> filteredIncomeDocs =
                obtainFilteredPayments(allIncomeDocs, clientDocsByIdMap, contragentDocsByIdMap);

        logger.fine("Формирование итемов по исходным платежам. Количество платежей: " + allIncomeDocs.size());
        // Items for all participant payments are built separately so that the page filters never
        // shrink the denominator of the percentage.
        List<PaymentItem> allIncomeItems = ejbClearingSupport.buildPaymentItems(allIncomeDocs,
                null, true);
        logger.fine("Формирование итемов по фильтрованным платежам. Количество платежей: " + filteredIncomeDocs.size());
        List<PaymentItem> incomeItems = ejbClearingSupport.buildPaymentItems(filteredIncomeDocs,
                null, true);

        logger.fine("Подготовка к формированию сводной информации...");
        // Сгруппируем платежи по получателю
        Map<Long, List<PaymentItem>> paymentsByClientMap = incomeItems.stream()
                .collect(Collectors.groupingBy(paymentItem -> {
                    AMLPaymentDocType paymentType =
                            AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                    return paymentItem.getDoc().obtainLngField(paymentType.getFldCodeReceiver());
                }));

        Map<Long, List<PaymentItem>> allClientPaymentsByClientMap = allIncomeItems.stream()
                .collect(Collectors.groupingBy(paymentItem -> {
                    AMLPaymentDocType paymentType =
                            AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                    return paymentItem.getDoc().obtainLngField(paymentType.getFldCodeReceiver());
                }));

        logger.fine("Формирование сводной информации...");
        // groupingBy collects into a hash map, so the order of rows follows hash order rather than
        // any sort.
        for (Map.Entry<Long, List<PaymentItem>> entry : paymentsByClientMap.entrySet()) {
            Long clientId = entry.getKey();
            PbDocument clientDoc = clientDocsByIdMap.get(clientId);

            if (ejbClearingSupport.isClearingParticipant(clientDoc)) {
                String clientName = obtainParticipantName(clientDoc);

                // Перед созданием итема получим данные для 100% значения по полю "Проценты" внутри итема
                List<PaymentItem> allClientPayments = allClientPaymentsByClientMap.get(clientId);
                // Passing true asks for the nested per-sender rows; the full list is the
                // percentage base.
                SummaryInfoItem summaryInfoItem = buildSummaryInfo(entry.getValue(), allClientPayments,
                        clientDocsByIdMap, contragentDocsByIdMap, clientName, true);

                // buildSummaryInfo returns null only for an empty list, and groupingBy never
                // produces an empty group.
                if (summaryInfoItem != null) {
                    summaryInfoItems.add(summaryInfoItem);
                }
            }
        }

        logger.fine("Данные готовы...");
        return summaryInfoItems;
    }

    @Override
    public void doRefresh() {
        // Clearing the cache first means the details are rebuilt from reloaded data the next time
        // they are requested.
        viewMap = null;
        super.doRefresh();
    }

    /**
     * Needs a selected item, because every value is read from getSelectedItem(); the map is built
     * only on the first call after it was cleared, then the page navigates to "details".
     */
    public void prepareDetails(ActionEvent event) {
        if (viewMap == null) {
            viewMap = new LinkedHashMap<>();
            viewMap.put("Наименование", getSelectedItem().getName());
            viewMap.put("ИНН", getSelectedItem().getInn());
            viewMap.put("Общая сумма входящих платежей от третьих лиц", ejbUtility.formatMoney(getSelectedItem().getFromTotalSum()));
            viewMap.put("Количество входящих платежей от третьих лиц", String.valueOf(getSelectedItem().getFromTotalCount()));
            // The stored percentage is already multiplied by 100, so 33.00 prints as is.
            viewMap.put("% за период суммы входящих платежей от третьих лиц от общей суммы входящих платежей", String.valueOf(getSelectedItem().getFromTotalPercent()));
        }
        JSFUtils.handleNavigation("details");
    }

    public void onSelectSummaryItem(PbSelectionEvent ignored) {
        // A new selection invalidates the cached details of the previous row.
        viewMap = null;
    }

    public ThirdPartyCollateralInSearchParameters getFilterParams() {
        return filterParams;
    }

    public String getClearingParticipantTypeCode() {
        // Returns the juridical-entity document type code for the page.
        return PreloanConfig.DOC_CODE_JUDICAL_ENTITY;
    }

    private PbDocumentQuery obtainFindPaymentsQuery(String docTypeCode, String clientField) {
        // Only documents in state COMPLETED are searched.
        PbDocumentQuery query = ejbDoc.find(docTypeCode)
                .state().eq("COMPLETED");

        if (filterParams.getClearingParticipantId() != null) {
            // The caller chooses which field holds the participant, so the same builder serves
            // receiver-side and sender-side searches.
            query.field(clientField).eq(filterParams.getClearingParticipantId());
        }
        query.date().between(filterParams.getDateFrom(), filterParams.getDateTo());
        return query;
    }

    /**
     * Выберет все входящие платежи КО по платежам клиентов банков-корреспондентов
     * @return входящие платежи клиентов КО
     */
    private List<PbDocument> obtainBankCorrIncomePayments() {
        // For bank-correspondent payments the participant may sit on either side, so one query
        // filters by receiver and a second one by sender.
        PbDocumentQuery bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(),
                AMLPaymentDocType.BANK_CORR.getFldCodeReceiver());
        List<PbDocument> allCorrDocs = new ArrayList<>(bankCorrQuery.readAllFields().getAll());

        // Платежи, где клиент указан отправителем
        bankCorrQuery = obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(),
                AMLPaymentDocType.BANK_CORR.getFldCodeSender());
        allCorrDocs.addAll(bankCorrQuery.readAllFields().getAll());

        // distinct removes documents returned by both queries, judged by PbDocument equality;
        // without a participant filter both queries select the same payments.
        allCorrDocs = allCorrDocs.stream().distinct().toList();

        // Выберем платежи клиентов КО из платежей банков-корреспондентов
        return ejbClearingSupport.splitBankCorrespondentPayments(allCorrDocs).get(AMLPaymentDirectionType.IN);
    }

    private List<PbDocument> obtainFilteredPayments(List<PbDocument> sourcePayments,
                                                    Map<Long, PbDocument> clientDocsByIdMap,
                                                    Map<Long, PbDocument> contragentDocsByIdMap) {
        // The set of clients allowed by the account filter is computed once, before the stream,
        // instead of once for each payment.
        Collection<Long> clientIds = ejbClearingSupport.obtainFilteredClientIdsByAccounts(clientDocsByIdMap.keySet(),
                filterParams.getListRK());
        return sourcePayments.stream()
                .filter(paymentDoc -> !ejbClearingSupport.isSenderAndReceiverTheSame(paymentDoc, clientDocsByIdMap))
                .filter(paymentDoc -> isIncomePaymentMatchesFilter(paymentDoc,
                        clientDocsByIdMap, contragentDocsByIdMap))
                .filter(paymentDoc -> {
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                    String clientField = paymentType.getFldCodeReceiver();
                    // The receiver id must belong to the clients allowed by the account filter.
                    return clientIds.contains(paymentDoc.obtainLngField(clientField));
                })
                .toList();
    }

    /**
     * A payment must pass the credit-organisation filter ("Yes" or "No") and then the payer filter.
     * Any other non-null code passes.
     */
    private Boolean isIncomePaymentMatchesFilter(PbDocument paymentDoc, Map<Long, PbDocument> clientDocsByIdMap,
                                                 Map<Long, PbDocument> contragentDocsByIdMap) {
        AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
        PbDocument client = clientDocsByIdMap.get(paymentDoc.obtainLngField(paymentType.getFldCodeReceiver()));
        PbDocument contragentDoc = contragentDocsByIdMap.get(
                paymentDoc.obtainLngField(paymentType.getFldCodeSender())
        );

        // Credit-organisation filter, judged on the receiver. With "No", a receiver whose status
        // is null still passes; with "Yes", null fails.
        if (filterParams.getIsParticipantCredOrgCode() != null) {
            Boolean isCreditOrg = ejbClearingSupport.isCreditOrganization(client);

            if (isCreditOrg == null && "Yes".equals(filterParams.getIsParticipantCredOrgCode())) {
                return false;
            }

            if ("Yes".equals(filterParams.getIsParticipantCredOrgCode())) {
                if (!Boolean.TRUE.equals(isCreditOrg))
                    return false;
            } else if ("No".equals(filterParams.getIsParticipantCredOrgCode())) {
                if (!(isCreditOrg == null || Boolean.FALSE.equals(isCreditOrg)))
                    return false;
            }
        }

        if (filterParams.getIsPayerClientCode() != null) {
            // A non-empty result means the sender is a client of some clearing participant.
            boolean isContragentClearingParticipantClient = !ejbClearingSupport
                    .obtainContragentClearingParticipants(paymentDoc, contragentDoc).isEmpty();

            if ("Yes".equals(filterParams.getIsPayerClientCode())) {
                // The payer filter's result is returned directly, since it is the last check.
                return isContragentClearingParticipantClient;
            } else if ("No".equals(filterParams.getIsPayerClientCode())) {
                return !isContragentClearingParticipantClient;
            }
        }

        // Reached when both filters are unset, or when the payer code is neither "Yes" nor "No".
        return true;
    }

    private SummaryInfoItem buildSummaryInfo(List<PaymentItem> incomePayments, List<PaymentItem> groupedIncomePayments,
                                             Map<Long, PbDocument> clientDocsByIdMap,
                                             Map<Long, PbDocument> contragentDocsByIdMap, String name,
                                             boolean fillContragentSummary) {
        // Lets nested calls skip senders without payments; the caller drops the null.
        if (incomePayments.isEmpty()) {
            return null;
        }
        // Only INCOME-typed items are summed, while the count below uses every item in the list.
        BigDecimal sumIncomes = incomePayments.stream()
                .filter(paymentItem -> paymentItem.getType().equals(PaymentItem.INCOME))
                .map(PaymentItem::getPaymentEquivalentSum)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        BigDecimal sumGroupedPayments = groupedIncomePayments.stream()
                .filter(paymentItem -> paymentItem.getType().equals(PaymentItem.INCOME))
                .map(PaymentItem::getPaymentEquivalentSum)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // Worked case: 250 of 1000 gives 0.25, then 25.00. 1 of 3 gives 0.33, then 33.00. Rounding
        // to two places happens before multiplying, so the percentage has whole-number precision.
        BigDecimal incomePercent = sumIncomes.equals(BigDecimal.ZERO) ? BigDecimal.ZERO
                : sumIncomes.divide(sumGroupedPayments, 2, RoundingMode.HALF_UP)
                .multiply(new BigDecimal(100));

        List<SummaryInfoItem> contragentSummaryInfoItems = null;
        // Nested rows are only built at the top level; the recursive call passes false, so
        // recursion goes one level deep and nested rows have a null related list.
        if (fillContragentSummary) {
            contragentSummaryInfoItems = new ArrayList<>();

            // A payment whose counterparty is found nowhere has no row of its own (groupingBy
            // takes no null key).
            Map<PbDocument, List<PaymentItem>> paymentsByContragentMap = incomePayments.stream()
                    .filter(paymentItem -> contragentDocsByIdMap.containsKey(paymentItem.getDoc().obtainLngField(
                            PaymentItem.INCOME.equals(paymentItem.getType()) ? "IdSender" : "IdReceiver")))
                    .collect(Collectors.groupingBy(paymentItem -> {
                        PbDocument contragentDoc;
                        if (PaymentItem.INCOME.equals(paymentItem.getType())) {
                            contragentDoc = contragentDocsByIdMap.get(
                                    paymentItem.getDoc().obtainLngField("IdSender"));
                        } else { // Для остальных платежей контрагент - получатель
                            contragentDoc = contragentDocsByIdMap.get(
                                    paymentItem.getDoc().obtainLngField("IdReceiver"));
                        }
                        return contragentDoc;
                    }));

            for (Map.Entry<PbDocument, List<PaymentItem>> entry : paymentsByContragentMap.entrySet()) {
                PbDocument contragentDoc = entry.getKey();
                // Guards the name lookup, since obtainParticipantName reads the document's type.
                if (contragentDoc != null) {
                    String contragentName = obtainParticipantName(entry.getKey());
                    // A sender with no name gets an empty string, so the nested row still has a
                    // name.
                    contragentName = contragentName == null ? "" : contragentName;

                    // Nested rows reuse the client's full payment list as the base, so a sender's
                    // percentage is its share of all income of that client.
                    SummaryInfoItem summaryInfoItem = buildSummaryInfo(entry.getValue(), groupedIncomePayments,
                            clientDocsByIdMap, contragentDocsByIdMap, contragentName, false);
                    if (summaryInfoItem != null) {
                        contragentSummaryInfoItems.add(summaryInfoItem);
                    }
                }
            }
        }

        // At the top level the group is keyed by receiver, so the first item's client field
        // identifies the group's client.
        PaymentItem firstPaymentItem = incomePayments.getFirst();
        String clientField = obtainClientField(firstPaymentItem);
        String contragentField = obtainContragentField(firstPaymentItem);

        // At the top level the INN comes from the client document; nested rows take it from the
        // first payment's counterparty document, or null when that id field is null.
        return new SummaryInfoItem.SummaryInfoItemBuilder()
                .setFromTotalSum(sumIncomes)
                .setFromTotalCount((long) incomePayments.size())
                .setFromTotalPercent(incomePercent)
                .setName(name)
                .setInn((fillContragentSummary ?
                        clientDocsByIdMap.get(incomePayments.getFirst().getDoc().obtainLngField(clientField)).get("INN") :
                        (firstPaymentItem.getDoc().obtainLngField(contragentField) == null ? null :
                                contragentDocsByIdMap.get(firstPaymentItem.getDoc().obtainLngField(contragentField))
                                        .get("INN"))))
                .setPayments(incomePayments)
                .setRelatedSummaryInfoItems(contragentSummaryInfoItems)
                .build();
    }

    /**
     * INCOME items take the counterparty from the sender field and OUTCOME items from the receiver
     * field; any other type yields null.
     */
    private String obtainContragentField(PaymentItem paymentItem) {
        AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getTypeCode());
        return switch (paymentItem.getType()) {
            case PaymentItem.INCOME -> paymentType.getFldCodeSender();
            case PaymentItem.OUTCOME -> paymentType.getFldCodeReceiver();
            default -> null;
        };
    }

    /**
     * The mirror of obtainContragentField: the client is the receiver of INCOME items and the
     * sender of OUTCOME items.
     */
    private String obtainClientField(PaymentItem paymentItem) {
        AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getTypeCode());
        return switch (paymentItem.getType()) {
            case PaymentItem.INCOME -> paymentType.getFldCodeReceiver();
            case PaymentItem.OUTCOME -> paymentType.getFldCodeSender();
            default -> null;
        };
    }

    private String obtainParticipantName(PbDocument doc) {
        // Juridical entities and contragents carry a single Name field; clients are named from
        // their parts.
        if (doc.getType().getCode().equals(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
                || doc.getType().getCode().equals(PreloanConfig.DOC_CODE_CONTRAGENT)) {
            return doc.get("Name");
        } else if (doc.getType().getCode().equals(PreloanConfig.DOC_CODE_CLIENT)) {

            String familyName = doc.get("FamilyName");
            String givenName = doc.get("GivenName");
            String patronic = doc.get("Patronic");

            // Worked case: family "A", given "B" and patronymic "C" give "A B C"; without a
            // patronymic the result is "A B".
            String result = familyName + " " + givenName;

            if (patronic != null) {
                result += " " + patronic;
            }

            return result;
        } else {
            // Any other document type aborts the whole report load.
            throw new BusinessLogicException("Не поддерживаемый тип документа: " + doc.getType().getCode());
        }
    }

    /**
     * Each id is searched in three document types; ids found in none are simply missing from the
     * map, so later lookups for them return null.
     */
    private Map<Long, PbDocument> obtainParticipantDocByIdMap(Collection<Long> participantIds) {
        List<PbDocument> judicalDocs = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
                .id().eq(participantIds)
                .readAllFields()
                .getAll();

        List<PbDocument> clientDocs = ejbDoc.find(PreloanConfig.DOC_CODE_CLIENT)
                .id().eq(participantIds)
                .readAllFields()
                .getAll();

        List<PbDocument> contragentDocs = ejbDoc.find(PreloanConfig.DOC_CODE_CONTRAGENT)
                .id().eq(participantIds)
                .readAllFields()
                .getAll();

        List<PbDocument> allDocs = new ArrayList<>(judicalDocs);
        allDocs.addAll(clientDocs);
        allDocs.addAll(contragentDocs);
        // Documents of all three types are merged before mapById builds the id-to-document map.
        return PbFindUtils.mapById(allDocs);
    }

    public List<SelectItem> getParticipantCredOrgItems() {
        // Lazily created once per bean, then the same list is returned on every later call.
        if (participantCredOrgItems == null) {
            participantCredOrgItems = new ArrayList<>();
            participantCredOrgItems.add(new SelectItem("Yes", "УК является КО"));
            participantCredOrgItems.add(new SelectItem("No", "УК не является КО"));
        }
        return participantCredOrgItems;
    }

    public List<SelectItem> getPayerClientItems() {
        // Built like the list above; its codes drive the payer check in
        // isIncomePaymentMatchesFilter.
        if (payerClientItems == null) {
            payerClientItems = new ArrayList<>();
            payerClientItems.add(new SelectItem("Yes", "Отправитель является клиентом УК"));
            payerClientItems.add(new SelectItem("No", "Отправитель не является клиентом УК"));
        }
        return payerClientItems;
    }

    public Map<String, String> getViewMap() {
        // Null until prepareDetails builds it after a refresh or a new selection.
        return viewMap;
    }
}

/*
 * Builds a flow-scoped report page that groups payments of clearing participants by counterparty
 * country, client INN and client name. obtainData loads completed incoming, outgoing and
 * bank-correspondent payment documents for the filter period. It narrows them through
 * obtainFilteredPayments, which applies account, participant, country and payer/recipient-relation
 * rules. It then turns the survivors into PaymentItem objects, attaches each client's clearing and
 * settlement accounts and builds one sorted SummaryInfoItem per group. prepareDetails fills the
 * viewMap cache for the selected row, and doRefresh and onSelectSummaryItem reset that cache to
 * null.
 */
package ru.welvatec.backing.clearing;

import jakarta.faces.event.ActionEvent;
import jakarta.faces.model.SelectItem;
import jakarta.inject.Named;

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

import ru.welvatec.GlossaryService;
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
import ru.welvatec.entity.Glossary;
import ru.welvatec.event.PbSelectionEvent;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.flow.PbFlowScoped;
import ru.welvatec.general.Utility;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.clearing.temporalEntity.PaymentsByRKInOutSearchParameters;

@Named("paymentsByRKInOutMB")
@PbFlowScoped
public class PaymentsByRKInOutMB extends PbBrowsePageBeanSingleSelectionBase<SummaryInfoItem> {

    /**
     * Writes progress messages for each stage of obtainData, mostly at fine level.
     */
    private final static Logger logger = Logger.getLogger(PaymentsByRKInOutMB.class.getName());

    /**
     * Country label used when a payment has no ContragentCountry glossary entry; the sort in
     * obtainData also tests for it to put such rows first.
     */
    private static final String COUNTRY_UNSPECIFIED = "Не определена";

    /**
     * The three EJB references are resolved once, in the constructor, and shared by all report and
     * detail calls of this bean.
     */
    private final PbMetricPaymentLogic ejbPaymentLogic;
    private final ClearingSupport ejbClearingSupport;
    private final Utility ejbUtility;

    /**
     * Holds the user's filter values: period, participant, RK list, counterparty country and
     * relation; obtainFindPaymentsQuery and obtainFilteredPayments read it on every data load.
     */
    private final PaymentsByRKInOutSearchParameters filterParams;
    /**
     * Built lazily by getPayerAndRecipientRelationItems on first request and reused afterwards.
     */
    private List<SelectItem> payerAndRecipientRelationItems;

    /**
     * Cached label-to-value rows for the details page of the selected summary item; null means
     * prepareDetails must rebuild it.
     */
    private Map<String, String> viewMap;

    public PaymentsByRKInOutMB() {
        ejbPaymentLogic = PbBeanUtils.lookupEjb(PbMetricPaymentLogic.class);
        ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);
        ejbUtility = PbBeanUtils.lookupEjb(Utility.class);

        filterParams = new PaymentsByRKInOutSearchParameters();

        // The inherited data list starts as an empty list rather than null, so the table has
        // something to read before the first load.
        data = Collections.emptyList();
    }

    @Override
    public String getPageHeader() {
        return "Отчет по РК и странам";
    }

    /**
     * Builds the report rows in stages: query payments, filter them per direction, build payment
     * items, resolve clients and accounts, group by country, INN and name, summarize each group
     * and sort; it returns an empty list as soon as no payment survives filtering.
     */
    @Override
    protected List<SummaryInfoItem> obtainData() {
        List<SummaryInfoItem> summaryInfoItems = new ArrayList<>();

        logger.fine("Поиск входящих платежей в базе...");
        // For incoming payments the optional participant filter is matched against the receiver
        // field; for outgoing ones, against the sender field.
        PbDocumentQuery incomeQuery =
                obtainFindPaymentsQuery(AMLPaymentDocType.IN.getCode(), AMLPaymentDocType.IN.getFldCodeReceiver());
        List<PbDocument> allIncomeDocs = incomeQuery.readAllFields().getAll();

        logger.fine("Поиск исходящих платежей в базе...");
        PbDocumentQuery outcomeQuery =
                obtainFindPaymentsQuery(AMLPaymentDocType.OUT.getCode(), AMLPaymentDocType.OUT.getFldCodeSender());
        List<PbDocument> allOutcomeDocs = outcomeQuery.readAllFields().getAll();

        logger.fine("Поиск платежей клиентов банков-корреспондентов в базе...");
        PbDocumentQuery bankCorrQuery =
                obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeReceiver());
        List<PbDocument> allCorrDocs = bankCorrQuery.readAllFields().getAll();
        // Copied into a new ArrayList so the sender-side results can be appended without changing
        // the list returned by getAll.
        allCorrDocs = new ArrayList<>(allCorrDocs);

        // A correspondent payment counts when the participant is either its receiver or its
        // sender, so a second query on the sender field is run.
        bankCorrQuery =
                obtainFindPaymentsQuery(AMLPaymentDocType.BANK_CORR.getCode(), AMLPaymentDocType.BANK_CORR.getFldCodeSender());
        allCorrDocs.addAll(bankCorrQuery.readAllFields().getAll());

        // With no participant filter both correspondent queries select the same documents, so
        // distinct drops the entries repeated between them, as judged by PbDocument.equals.
        allCorrDocs = allCorrDocs.stream().distinct().toList();

        List<PbDocument> allSourcePayments = new ArrayList<>(allIncomeDocs);
        allSourcePayments.addAll(allOutcomeDocs);
        allSourcePayments.addAll(allCorrDocs);
        // One lookup map serves all four filters. The receiver of IN payments, the sender of OUT
        // payments and both sides of BANK_CORR payments are looked up.
        Map<Long, PbDocument> clientsByIdMap = obtainClientsByIdMap(allSourcePayments);

        logger.fine("Фильтрация входящих платежей...");
        List<PbDocument> filteredIncomeDocs = obtainFilteredIncomePayments(allIncomeDocs, clientsByIdMap);

        logger.fine("Фильтрация исходящих платежей...");
        List<PbDocument> filteredOutcomeDocs = obtainFilteredOutcomePayments(allOutcomeDocs, clientsByIdMap);

        logger.fine("Фильтрация платежей клиентов банков-корреспондентов...");
        Map<AMLPaymentDirectionType, List<PbDocument>> bankCorrPaymentsMap =
                ejbClearingSupport.splitBankCorrespondentPayments(allCorrDocs);
        // Each correspondent payment is filtered according to the direction assigned by
        // splitBankCorrespondentPayments, with its own client and counterparty-account fields.
        List<PbDocument> filteredIncomeBankCorr = obtainFilteredBankCorrIncomePayments(bankCorrPaymentsMap.get(AMLPaymentDirectionType.IN), clientsByIdMap);
        // Stream.toList in obtainFilteredPayments returns an unmodifiable list, so it is copied
        // before the correspondent payments are appended; the same holds for the outcome list
        // below.
        filteredIncomeDocs = new ArrayList<>(filteredIncomeDocs);
        filteredIncomeDocs.addAll(filteredIncomeBankCorr);

        List<PbDocument> filteredOutcomeBankCorr = obtainFilteredBankCorrOutcomePayments(bankCorrPaymentsMap.get(AMLPaymentDirectionType.OUT), clientsByIdMap);
        filteredOutcomeDocs = new ArrayList<>(filteredOutcomeDocs);
        filteredOutcomeDocs.addAll(filteredOutcomeBankCorr);

        // Stops here when filtering left no payment in either direction, so no client or account
        // queries are issued.
        if (filteredIncomeDocs.isEmpty() && filteredOutcomeDocs.isEmpty()) {
            logger.fine("Платежи за период отсутствуют...");
            return Collections.emptyList();
        }

        logger.fine("Формирование итемов по входящим платежам. Количество платежей: "+filteredIncomeDocs.size());
        // Both filtered lists go into each call; the boolean chooses whether incoming (true) or
        // outgoing (false) items are produced.
        List<PaymentItem> incomeItems = ejbClearingSupport.buildPaymentItems(filteredIncomeDocs, filteredOutcomeDocs, true);

        logger.fine("Формирование итемов по исходящим платежам. Количество платежей: "+filteredOutcomeDocs.size());
        List<PaymentItem> outcomeItems = ejbClearingSupport.buildPaymentItems(filteredIncomeDocs, filteredOutcomeDocs, false);

        List<PaymentItem> allPaymentItems = new ArrayList<>(incomeItems);
        allPaymentItems.addAll(outcomeItems);

        logger.fine("Поиск юр. лиц и их счетов...");
        // Collects the sender and the receiver id of every item, so both sides of each payment can
        // be resolved to a legal entity.
        Set<Long> clientIds = allPaymentItems.stream()
                .flatMap(paymentItem -> {
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                    return Stream.of(paymentItem.getDoc().obtainLngField(paymentType.getFldCodeSender()),
                            paymentItem.getDoc().obtainLngField(paymentType.getFldCodeReceiver()));
                })
                .collect(Collectors.toSet());

        // Legal-entity documents for those ids, keyed by id; the grouping below reads Name and INN
        // from them.
        Map<Long, PbDocument> clientDocByIdMap = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
                .id().eq(clientIds)
                .readAllFields().getAllMapById();

        // Non-deleted account documents belonging to any of the collected clients; only their
        // numbers are classified below.
        List<PbDocument> clientsAccounts = ejbDoc.find(PreloanConfig.DOC_CODE_ACCOUNT).state().ne("DELETED")
                .field("ClientId").eq(clientIds)
                .readFields("Num").getAll();

        logger.info("Определение расчетных и клиринговых счетов");
        Map<Long, List<AccountItem>> clearingAccountsByClientIdMap = new HashMap<>();
        Map<Long, List<AccountItem>> settlementAccountsByClientIdMap = new HashMap<>();

        // The clearing and settlement checks are independent, so one account number may be listed
        // under both kinds for its client.
        clientsAccounts.forEach(clientAcc -> {
            String accountNumber = clientAcc.obtainStringField("Num");
            if (ejbPaymentLogic.checkIsClearingAccount(accountNumber)) {
                clearingAccountsByClientIdMap
                        .computeIfAbsent(clientAcc.obtainLngField("ClientId"), k -> new ArrayList<>())
                        .add(new AccountItem(accountNumber));
            }
            if (ejbPaymentLogic.checkIsSettlementAccount(accountNumber)) {
                settlementAccountsByClientIdMap
                        .computeIfAbsent(clientAcc.obtainLngField("ClientId"), k -> new ArrayList<>())
                        .add(new AccountItem(accountNumber));
            }
        });

        // Account sets keyed like the payment groups; HashSet collapses the repeats that arise
        // when several payments of one client add the same accounts.
        Map<String, Set<AccountItem>> clearingAccountsByCountryAndINNAndNameMap = new HashMap<>();
        Map<String, Set<AccountItem>> settlementAccountsByCountryAndINNAndNameMap = new HashMap<>();

        logger.fine("Группировка платежей по клиентам и странам...");
        // The classifier computes each item's key and also fills the two account maps above as a
        // side effect, so those maps are complete only after this collect has finished.
        Map<String, List<PaymentItem>> paymentsByCountryAndINNAndNameMap = allPaymentItems.stream()
                .collect(Collectors.groupingBy(paymentItem -> {
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentItem.getDoc().getType().getCode());
                    // The client of an INCOME item is the receiver of its document and that of an
                    // OUTCOME item is the sender; this chooses whose name, INN and accounts form
                    // the key.
                    String clientField = switch (paymentItem.getType()) {
                        case PaymentItem.INCOME -> {
                            yield paymentType.getFldCodeReceiver();
                        }
                        case PaymentItem.OUTCOME -> {
                            yield paymentType.getFldCodeSender();
                        }
                        default -> {
                            yield null;
                        }
                    };

                    PbDocument clientDoc = clientDocByIdMap.get(paymentItem.getDoc().obtainLngField(clientField));
                    String name = clientDoc.get("Name");
                    String inn = clientDoc.get("INN");
                    Glossary countryGloss = paymentItem.getDoc().obtainGlossary("ContragentCountry");
                    String country =
                            countryGloss == null
                            ? COUNTRY_UNSPECIFIED
                            : countryGloss.getVisibleValue();

                    // For example a payment with no country from client INN 123 named Alpha gets
                    // the key COUNTRY_UNSPECIFIED;123;Alpha, with the constant's text in front.
                    String key = country + ";" + inn + ";" + name;

                    List<AccountItem> clearingAccounts = clearingAccountsByClientIdMap.get(clientDoc.getId());
                    if (clearingAccounts != null && !clearingAccounts.isEmpty()) {
                        clearingAccountsByCountryAndINNAndNameMap.computeIfAbsent(key, k -> new HashSet<>())
                                .addAll(clearingAccounts);
                    }

                    List<AccountItem> settlementAccounts = settlementAccountsByClientIdMap.get(clientDoc.getId());
                    if (settlementAccounts != null && !settlementAccounts.isEmpty()) {
                        settlementAccountsByCountryAndINNAndNameMap.computeIfAbsent(key, k -> new HashSet<>())
                                .addAll(settlementAccounts);
                    }

                    return key;
                }));

        logger.fine("Формирование сводной информации по счетам...");
        for(Map.Entry<String, List<PaymentItem>> entry : paymentsByCountryAndINNAndNameMap.entrySet()) {
            // The key is split back into its parts to get the country and name for the summary,
            // then reassembled to look up the account sets.
            String[] splitted = entry.getKey().split(";");
            String country = splitted[0];
            String inn = splitted[1];
            String name = splitted[2];

            String innAndName = inn+";"+name;
            String countryAndInnAndName = country+";"+innAndName;
            Set<AccountItem> clearingAccounts = clearingAccountsByCountryAndINNAndNameMap.get(countryAndInnAndName);
            Set<AccountItem> settlementAccounts = settlementAccountsByCountryAndINNAndNameMap.get(countryAndInnAndName);

            // The group's own items go in along with all payment items; account lists are passed
            // as null when the client has no account of that kind, and a null result adds no row.
            SummaryInfoItem summaryInfoItem =
                    ejbClearingSupport.buildSummaryInfo(entry.getValue(), allPaymentItems, country, name,
                                                        clearingAccounts == null ? null : new ArrayList<>(clearingAccounts),
                                                        settlementAccounts == null ? null : new ArrayList<>(settlementAccounts));
            if (summaryInfoItem != null) {
                summaryInfoItems.add(summaryInfoItem);
            }
        }

        logger.fine("Сортировка...");
        // Rows with the unspecified country come first; every other pair is ordered by name alone,
        // so two rows with different known countries sort only by client name.
        summaryInfoItems.sort((o1, o2) -> {
            String country1 = o1.getCountry();
            String country2 = o2.getCountry();
            if (COUNTRY_UNSPECIFIED.equals(country1) && !COUNTRY_UNSPECIFIED.equals(country2)) {
                return -1;
            } else if (!COUNTRY_UNSPECIFIED.equals(country1) && COUNTRY_UNSPECIFIED.equals(country2)) {
                return 1;
            } else {
                return o1.getName().compareTo(o2.getName());
            }
        });

        logger.fine("Данные готовы...");
        return summaryInfoItems;
    }

    /**
     * Collects every client id referenced by the payments and loads the non-deleted legal-entity
     * and client documents with those ids into one map keyed by id.
     */
    private Map<Long, PbDocument> obtainClientsByIdMap(List<PbDocument> payments) {
        Set<Long> paymentClientIds = payments.stream()
                .flatMap(paymentDoc -> {
                    AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
                    // IN and BANK_CORR payments use their receiver field, OUT payments their
                    // sender field.
                    String clientField = switch (paymentType) {
                        case IN, BANK_CORR -> {
                            yield paymentType.getFldCodeReceiver();
                        }
                        case OUT -> {
                            yield paymentType.getFldCodeSender();
                        }
                        default -> {
                            yield null;
                        }
                    };
                    // The bank-side client of a correspondent payment may be its sender as well.
                    return paymentType == AMLPaymentDocType.BANK_CORR
                            ? Stream.of(paymentDoc.obtainLngField(clientField), paymentDoc.obtainLngField(paymentType.getFldCodeSender()))
                            : Stream.of(paymentDoc.obtainLngField(clientField));
                })
                .collect(Collectors.toSet());

        Map<Long, PbDocument> judicalsByIdMap = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
                .state().ne("DELETED")
                .id().eq(paymentClientIds)
                .readAllFields().getAllMapById();

        Map<Long, PbDocument> clientsByIdMap = ejbDoc.find(PreloanConfig.DOC_CODE_CLIENT)
                .state().ne("DELETED")
                .id().eq(paymentClientIds)
                .readAllFields().getAllMapById();

        // Client documents are added after legal entities, so on a shared id the client document
        // replaces the legal-entity one.
        Map<Long, PbDocument> result = new HashMap<>(judicalsByIdMap);
        result.putAll(clientsByIdMap);

        return result;
    }

    /**
     * Drops the cached details before reloading, so a detail view never shows values from the
     * previous data.
     */
    @Override
    public void doRefresh() {
        viewMap = null;
        super.doRefresh();
    }

    /**
     * Fills viewMap from the selected item only when it is null, then navigates to the details
     * outcome; a LinkedHashMap keeps the labels in insertion order for display.
     */
    public void prepareDetails(ActionEvent event) {
        if (viewMap == null) {
            viewMap = new LinkedHashMap<>();
            viewMap.put("Наименование УК", getSelectedItem().getName());
            viewMap.put("ИНН УК", getSelectedItem().getInn());
            viewMap.put("Страна", getSelectedItem().getCountry());
            viewMap.put("Общая сумма входящих платежей из данной страны", ejbUtility.formatMoney(getSelectedItem().getFromTotalSum()));
            viewMap.put("Общая сумма исходящих платежей в данную страну", ejbUtility.formatMoney(getSelectedItem().getToTotalSum()));
            viewMap.put("Количество исходящих платежей из данной страны", String.valueOf(getSelectedItem().getFromTotalCount()));
            viewMap.put("Количество входящих платежей в данную страну", String.valueOf(getSelectedItem().getToTotalCount()));
            viewMap.put("% за период суммы исходящих платежей из данной страны от общей суммы входящих платежей",
                    String.valueOf(getSelectedItem().getFromTotalPercent()));
            viewMap.put("% за период суммы входящих платежей в данную страну от общей суммы входящих платежей",
                    String.valueOf(getSelectedItem().getToTotalPercent()));
            viewMap.put("Список клиринговых счетов", getSelectedItem().getClearingAccountsString());
            viewMap.put("Список расчетных счетов", getSelectedItem().getSettlementAccountsString());
        }

        JSFUtils.handleNavigation("details");
    }

    /**
     * A new selection clears the cache so the next prepareDetails call rebuilds it for the newly
     * selected item.
     */
    public void onSelectSummaryItem(PbSelectionEvent ignored) {
        viewMap = null;
    }

    public PaymentsByRKInOutSearchParameters getFilterParams() {
        return filterParams;
    }

    /**
     * Exposes the legal-entity document type code, the same code obtainData uses to look up
     * participants.
     */
    public String getClearingParticipantTypeCode() {
        return PreloanConfig.DOC_CODE_JUDICAL_ENTITY;
    }

    /**
     * The option values Same, Different and Any are the strings the relation filter in
     * obtainFilteredPayments compares against.
     */
    public List<SelectItem> getPayerAndRecipientRelationItems() {
        if (payerAndRecipientRelationItems == null) {
            payerAndRecipientRelationItems = new ArrayList<>();
            payerAndRecipientRelationItems.add(new SelectItem("Same", "Одно лицо"));
            payerAndRecipientRelationItems.add(new SelectItem("Different", "Разные лица"));
            payerAndRecipientRelationItems.add(new SelectItem("Any", "Любые"));
        }
        return payerAndRecipientRelationItems;
    }

    /**
     * Keeps a payment only if it passes every stage in order: counterparty account present, client
     * is a clearing participant that is not a credit organization, client id allowed by the RK
     * list, country matches, and the payer/recipient relation matches.
     */
    private List<PbDocument> obtainFilteredPayments(List<PbDocument> sourcePayments,
                                                    Map<Long, PbDocument> clientsByIdMap,
                                                    String clientField,
                                                    String contragentAccountField) {

        // Computed once per call, from every client id in the lookup map and the chosen RK list,
        // rather than once per payment.
        Collection<Long> filteredClientIdsByAccounts =
                ejbClearingSupport.obtainFilteredClientIdsByAccounts(clientsByIdMap.keySet(), filterParams.getListRK());

        Long filterCountryId = filterParams.getContragentCountryId();

        String relation = filterParams.getPayerAndRecipientRelation();

        return sourcePayments.stream()
                .filter(paymentDoc -> paymentDoc.obtainLngField(contragentAccountField) != null)
                .filter(paymentDoc -> {
                    PbDocument client = clientsByIdMap.get(paymentDoc.obtainLngField(clientField));
                    boolean isClearingParticipant = ejbClearingSupport.isClearingParticipant(client);
                    if (!isClearingParticipant) {
                        return false;
                    }

                    // The credit-organization test has three outcomes: null and TRUE both exclude
                    // the payment, and only FALSE keeps it.
                    Boolean isCreditOrg = ejbClearingSupport.isCreditOrganization(client);
                    if (isCreditOrg == null) {
                        return false;
                    }

                    return Boolean.FALSE.equals(isCreditOrg);
                })
                .filter(paymentDoc -> filteredClientIdsByAccounts.contains(paymentDoc.obtainLngField(clientField)))
                .filter(paymentDoc -> {
                    // With no country in the filter, every payment passes this stage.
                    if (filterCountryId == null) {
                        return true;
                    }

                    Glossary contragentCitizenCountry = paymentDoc.obtainGlossary("ContragentCountry");

                    if (contragentCitizenCountry == null) {
                        // A payment with no counterparty country matches only when the filter
                        // holds the id of the OKSM entry with code 1000.
                        return filterCountryId.equals(GlossaryService.find("OKSM", "1000").getId());
                    }

                    // The counterparty country code is looked up again in OKSM so that ids are
                    // compared; an unknown code throws BusinessLogicException and aborts the whole
                    // data load.
                    Glossary oksmCountry = GlossaryService.findOrNull("OKSM", contragentCitizenCountry.getCode());
                    if (oksmCountry == null) {
                        throw new BusinessLogicException("В справочнике OKSM не найдена страна с кодом: "+contragentCitizenCountry.getCode());
                    }

                    return filterCountryId.equals(oksmCountry.getId());
                })
                .filter(paymentDoc -> {
                    // A null, Any or unrecognised relation keeps every payment; Same and Different
                    // keep only an explicit TRUE or FALSE result, so a null answer drops the
                    // payment under either setting.
                    if (relation == null || "Any".equals(relation)) {
                        return true;
                    } else if ("Same".equals(relation)) {
                        return Boolean.TRUE.equals(ejbClearingSupport.isSenderAndReceiverTheSame(paymentDoc, clientsByIdMap));
                    } else if ("Different".equals(relation)) {
                        return Boolean.FALSE.equals(ejbClearingSupport.isSenderAndReceiverTheSame(paymentDoc, clientsByIdMap));
                    } else {
                        return true;
                    }
                })
                .toList();
    }

    /**
     * For incoming payments the bank's client is the receiver and the counterparty account is the
     * sender's.
     */
    private List<PbDocument> obtainFilteredIncomePayments(List<PbDocument> sourceIncomePayments,
                                                          Map<Long, PbDocument> clientsByIdMap) {
        return obtainFilteredPayments(sourceIncomePayments, clientsByIdMap,
                AMLPaymentDocType.IN.getFldCodeReceiver(), AMLPaymentDocType.IN.getFldCodeAccountSender());
    }

    /**
     * For outgoing payments the bank's client is the sender and the counterparty account is the
     * receiver's.
     */
    private List<PbDocument> obtainFilteredOutcomePayments(List<PbDocument> sourceOutcomePayments,
                                                          Map<Long, PbDocument> clientsByIdMap) {
        return obtainFilteredPayments(sourceOutcomePayments, clientsByIdMap,
                                      AMLPaymentDocType.OUT.getFldCodeSender(), AMLPaymentDocType.OUT.getFldCodeAccountReceiver());
    }

    /**
     * Same field pairing as incoming payments, taken from the correspondent document type.
     */
    private List<PbDocument> obtainFilteredBankCorrIncomePayments(List<PbDocument> sourceIncomePayments,
                                                          Map<Long, PbDocument> clientsByIdMap) {
        return obtainFilteredPayments(sourceIncomePayments, clientsByIdMap,
                                      AMLPaymentDocType.BANK_CORR.getFldCodeReceiver(), AMLPaymentDocType.BANK_CORR.getFldCodeAccountSender());
    }

    /**
     * Same field pairing as outgoing payments, taken from the correspondent document type.
     */
    private List<PbDocument> obtainFilteredBankCorrOutcomePayments(List<PbDocument> sourceOutcomePayments,
                                                          Map<Long, PbDocument> clientsByIdMap) {
        return obtainFilteredPayments(sourceOutcomePayments, clientsByIdMap,
                                      AMLPaymentDocType.BANK_CORR.getFldCodeSender(), AMLPaymentDocType.BANK_CORR.getFldCodeAccountReceiver());
    }

    /**
     * Selects completed documents of the given type within the filter period; when a clearing
     * participant is chosen, only documents whose clientField equals its id are selected.
     */
    private PbDocumentQuery obtainFindPaymentsQuery(String docTypeCode, String clientField) {
        PbDocumentQuery query = ejbDoc.find(docTypeCode)
                .state().eq("COMPLETED");

        if (filterParams.getClearingParticipantId() != null) {
            query.field(clientField).eq(filterParams.getClearingParticipantId());
        }

        query.date().between(filterParams.getDateFrom(), filterParams.getDateTo());

        return query;
    }

    /**
     * Returns null until prepareDetails has run for the current selection.
     */
    public Map<String, String> getViewMap() {
        return viewMap;
    }

}

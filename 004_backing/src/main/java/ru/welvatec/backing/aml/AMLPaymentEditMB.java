/*
 * Drives the page for one payment under anti-money-laundering control. postInit resolves the
 * payment's sender, receiver, their accounts and banks, and for bank-correspondent payments the
 * correspondent, all from the payment's own reference fields. The getters then derive headers,
 * bank names, citizenship risk, cash symbols, sanctions rows and clearing participants from those
 * resolved documents. Most derived values are computed on first call and kept in fields, so
 * actions that change data set the affected caches back to null. The getCan... predicates decide
 * which buttons appear from the status field, the workflow state, the user's role and access, and
 * the action handlers then confirm, reject, take, return to check or save through the injected
 * services.
 */
package ru.welvatec.backing.aml;

import jakarta.faces.application.FacesMessage;
import jakarta.faces.component.UIComponent;
import jakarta.faces.event.ActionEvent;
import jakarta.faces.model.SelectItem;
import jakarta.inject.Named;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbComponentReference;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocument.web.PbDocumentWorkFlowWeb;
import ru.welvatec.PbDocumentController;
import ru.welvatec.PbDocumentTypeController;
import ru.welvatec.PbEditPageBackingBeanBase;
import ru.welvatec.PbModule;
import ru.welvatec.ReportHelper;
import ru.welvatec.abs.ABSUtils;
import ru.welvatec.access.AccessService;
import ru.welvatec.aml.AntiMoneyLaunderingLogic;
import ru.welvatec.aml.config.AmlConfigService;
import ru.welvatec.aml.config.AmlConfigVersion;
import ru.welvatec.aml.temporalEntity.AMLContextedCalcResult;
import ru.welvatec.aml.temporalEntity.AMLPaymentDirectionType;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.backing.aml.temporalEntity.AmlSaveResultsType;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.clients.schema1.ClientsGeneralLogic;
import ru.welvatec.compositeitem.DocumentItem;
import ru.welvatec.control.PbControlFacade;
import ru.welvatec.control.config.ControlConfigType;
import ru.welvatec.control.metric.impl.payment.PbMetricPaymentLogic;
import ru.welvatec.deutsche.DeutscheCommonLogic;
import ru.welvatec.entity.Glossary;
import ru.welvatec.entity.PbDocumentField;
import ru.welvatec.entity.PbDocumentLog;
import ru.welvatec.entity.State;
import ru.welvatec.event.PbSelectionEvent;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.exception.InconsistentDataException;
import ru.welvatec.findDoc.PbFindUtils;
import ru.welvatec.flow.PageBackingBean;
import ru.welvatec.general.Utility;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.report.ReportHelperWeb;
import ru.welvatec.report.ReportsOpenType;
import ru.welvatec.reports.ReportOutputType;
import ru.welvatec.reports.ReportTypeValue;
import ru.welvatec.reports.ReportsController;
import ru.welvatec.system01.PbMainSingleton;
import ru.welvatec.transport.PbTransportUtils;
import ru.welvatec.web.aml.AMLSupport;
import ru.welvatec.web.general.item.PbTableModelItem;
import ru.welvatec.web.sanctions.temporalEntity.SanctionsHitItem;
import ru.welvatec.web.transactionsAnalyze.TransactionsAnalyzeSupport;

/**
 * Registered under the EL name amlPaymentEditMB. Every ejb... field is resolved through
 * PbBeanUtils.lookupEjb when the instance is created, so the field initializers further down, such
 * as amlConfigVersion and rublesIds, can already call them.
 */
@Named("amlPaymentEditMB")
@PageBackingBean
public class AMLPaymentEditMB extends PbEditPageBackingBeanBase {
	/**
	 * Sentinel that getSwiftMessageType returns when there is no message type. getRenderSwiftBody
	 * compares against this same constant, so the text can change without affecting that check.
	 */
	private static final String NOT_SWIFT_MESSAGE = "Не SWIFT";

    private final AMLSupport ejbAMLSupport = PbBeanUtils.lookupEjb(AMLSupport.class);

    private final AntiMoneyLaunderingLogic ejbAMLLogic = PbBeanUtils.lookupEjb(AntiMoneyLaunderingLogic.class);

    private final ReportHelper ejbReportHelper = PbBeanUtils.lookupEjb(ReportHelper.class);

    private final ReportsController ejbReportsController = PbBeanUtils.lookupEjb(ReportsController.class);

    private final ClientsGeneralLogic ejbClientLogic = PbBeanUtils.lookupEjb(ClientsGeneralLogic.class);

    private final DeutscheCommonLogic ejbDeutscheCommons = PbBeanUtils.lookupEjb(DeutscheCommonLogic.class);
    
    private final PbMetricPaymentLogic ejbPaymentLogic = PbBeanUtils.lookupEjb(PbMetricPaymentLogic.class);

    private final AmlConfigService ejbAmlConfig = PbBeanUtils.lookupEjb(AmlConfigService.class);
    
    private final Utility ejbUtility = PbBeanUtils.lookupEjb(Utility.class);
    
    private final PbDocumentController ejbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
    
    private final PbDocumentTypeController ejbDocType = PbBeanUtils.lookupEjb(PbDocumentTypeController.class);
    
    private final PbDocumentWorkFlowWeb ejbWorkFlow = PbBeanUtils.lookupEjb(PbDocumentWorkFlowWeb.class);

    private final PbMainSingleton ejbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
    
    private final ABSUtils ejbAbsUtils = PbBeanUtils.lookupEjb(ABSUtils.class);
    
    private final PbControlFacade ejbControlFacade = PbBeanUtils.lookupEjb(PbControlFacade.class);

    private final TransactionsAnalyzeSupport ejbTransAnalyze = PbBeanUtils.lookupEjb(TransactionsAnalyzeSupport.class);

    private final ClearingSupport ejbClearingSupport = PbBeanUtils.lookupEjb(ClearingSupport.class);

    

    /**
     * Component bindings that the page sets through setCntrResponsible and setCntrSanctionsBlock.
     * Actions later re-render or clear these components.
     */
    private final PbComponentReference compResponsibleGroup = new PbComponentReference();
    private final PbComponentReference compSanctionsBlock = new PbComponentReference();

    /**
     * Documents that postInit resolves from the payment's reference fields. Any of them stays null
     * when its field is empty or the payment type has no such role, and a value set from outside
     * before postInit is kept.
     */
    private PbDocument paymentDoc;
    private PbDocument senderDoc;
    private PbDocument senderIpRoleDoc;
    private PbDocument senderAccount;
    private PbDocument receiver;
    private PbDocument receiverIpRoleDoc;
    private PbDocument receiverAccount;
    private PbDocument bankCorrDoc;
    private PbDocument bankCorrAccountDoc;
    /**
     * Display defaults that are kept when no sender or receiver document is found. postInit
     * overwrites them with the name built from the resolved document.
     */
    private String senderName = "Нет данных";
    private String receiverName = "Не определено";
    private PbDocument contragentSanctionsFigurantConnector;
	private PbDocument contragentBankSanctionsFigurantConnector;
    private String senderBank;
    private String receiverBank;
    /**
     * Lazy caches that their getters fill on first call. Null means not yet computed.
     */
    private List<CashSymbolItem> cashSymbols;
    private List<SanctionsDataItem> sanctionsData;
	private SanctionsDataItem sanctionsSelectedItem;
    private String senderCitizen;
    private String receiverCitizen;
    private String senderBankCitizen;
    private String receiverBankCitizen;
    private PbDocument viewClient;
    private String defaultClientTab;
    private Boolean defaultClientReadOnly;
    /**
     * Derived in postInit. An explicit saveResultsType wins; otherwise the control facade is asked
     * per payment type.
     */
    private Boolean saveResults;
	private AmlSaveResultsType saveResultsType;
    /**
     * Built once by getMapDocsForScanList. Keys are documents whose scans the page shows, and
     * values are client id lists or null.
     */
    private Map<PbDocument, List<Long>> mapDocsForScanList;
    private String pageHeader;
    /**
     * Cached result of calcCommentsCount. onWaitDocs and onReturnToCheck set it back to null so
     * the next read counts again.
     */
    private Long commentCount;
	/**
	 * Starts as the currently actual configuration. ejbAmlConfig must be declared above this line
	 * because field initializers run in textual order. The page may swap in another version
	 * through amlConfigVersionItems before an offline, bank-correspondent or non-online cash
	 * calculation.
	 */
	private AmlConfigVersion amlConfigVersion = ejbAmlConfig.obtainActualConfig();
	private List<SelectItem> amlConfigVersionItems;
	/**
	 * Currency ids looked up once per bean. getRenderOperationCurrency hides the operation
	 * currency when it is one of these.
	 */
	private final Set<Long> rublesIds = ejbUtility.obtainRublesIds();
	/**
	 * Null until first read. They then default to true only for payment types that fall in none of
	 * the checked-type sets, and the setters let the page change them.
	 */
	private Boolean isDisclosedSenderDetails;
	private Boolean isDisclosedReceiverDetails;
	private String comment;
	private PbDocument relatedSanctionRecord;
	private SanctionsHitItem relatedHitItem;
	/**
	 * Cached by getHasSanctions after the first call.
	 */
	private Boolean hasSanctions;
	/**
	 * Sanctions list ids chosen by the user. Null or empty makes getSanctionsData check against
	 * every available list.
	 */
	private List<Long> sanctionsListsToCheck;
	/**
	 * Set in postInit from the first log entry, or from the payment date when there is no log.
	 */
	private Timestamp createdTime;
	/**
	 * Set by the page. A user in the OperatorTO role may confirm or reject only when this is TRUE.
	 */
	protected Boolean isFromIntermediaryList;
	/**
	 * Cached client flags. A computed false is kept as well, because only null triggers a new
	 * computation.
	 */
	private Boolean isClearingParticipant;
	private Boolean isOrdererClient;
	/**
	 * Clearing participant state. The participants list is cached; onAddToClearingParticipants
	 * fills the id map, the select items and the ids staged for saving, and onSave stores the
	 * staged ids.
	 */
	private List<ClearingClientItem> contragentClearingParticipants;
	private Map<Long, ClearingClientItem> clearingParticipantsByIdMap;
	private List<SelectItem> listClearingParticipantItems;
	private List<SelectItem> listClearingParticipantsToAdd;
	private Boolean canAddClearingParticipant;
	private List<Long> listClearingParticipantIdsToAdd;

	/**
	 * Set once in postInit, and only for orderer clients. Each one allows editing a jurisdiction
	 * or residence only while the related value is still empty.
	 */
	private boolean canEditClientJurisdiction = false;
	private boolean canEditContragentJurisdiction = false;
	private boolean canEditContragentResidence = false;

    public void postInit() {
        // The payment's fields are fetched before any of them are read below.
        ejbDoc.obtainFields(paymentDoc);
        // A sender passed in through setSenderDoc is kept. Otherwise the code of the field that
        // holds the sender id comes from the metric logic's map, keyed by payment type code, and
        // the document is found by that id.
        if (senderDoc == null) {
            String senderFieldCode = ejbPaymentLogic.obtainSenderFieldMap().get(paymentDoc.getType().getCode());
            if (paymentDoc.obtainPbDocIdField(senderFieldCode) != null) {
                senderDoc = ejbDoc.find(paymentDoc.obtainPbDocIdField(senderFieldCode));
            }
        }

        if (senderAccount == null) {
            // For CASH_ADD the sender account is read from that type's receiver-account field.
            // Every other type uses the sender-account map. A type with no map entry gives a null
            // code, and senderAccount then stays null.
            String senderAccountFieldCode = paymentDoc.typeEquals(AMLPaymentDocType.CASH_ADD.getCode()) ? AMLPaymentDocType.CASH_ADD.getFldCodeAccountReceiver() : ejbPaymentLogic.obtainAccountSenderFieldMap().get(paymentDoc.getType().getCode());
            if (senderAccountFieldCode != null && paymentDoc.obtainPbDocIdField(senderAccountFieldCode) != null) {
                senderAccount = ejbDoc.find(paymentDoc.obtainPbDocIdField(senderAccountFieldCode));
            }
        }
        // An external sender's account names its own bank, and an account that is not external
        // means our own bank. With no account, the SenderBankBic field decides, and a payment type
        // without that field falls back to our bank as well.
        if (senderAccount != null && getIsSenderExternal()) {
            senderBank = obtainAccountBankName(senderAccount);
        } else if (senderAccount != null) {
            senderBank = getOurRequsitesName();
        } else if (paymentDoc.isValidFieldCode("SenderBankBic")) {
            String bic = paymentDoc.obtainStringField("SenderBankBic");
            if (StringUtils.isNoneBlank(bic)) {
                // Nine digits are looked up as a domestic code in BankList, and an 8- or
                // 11-character code is treated as a SWIFT BIC. When the exact code is missing from
                // the SWIFT glossary it is tried again with XXX appended, so ABCDEFGH becomes
                // ABCDEFGHXXX. A BIC that matches neither pattern, or is found nowhere, leaves
                // senderBank null.
                if (bic.matches("\\d{9}")) {
                    senderBank = GlossaryService.find("BankList", bic).get("FullName");
                } else if (bic.matches("[A-z]{6}[A-z0-9]{2}([A-z0-9]{3})?")) {
                    Glossary gloss = GlossaryService.findOrNull("SWIFT", bic);
                    if (gloss != null) {
                        senderBank = gloss.get("FullName");
                    } else {
                        gloss = GlossaryService.findOrNull("SWIFT", bic + "XXX");
                        if (gloss != null) {
                            senderBank = gloss.get("FullName");
                        }
                    }
                }
            }
        } else {
            senderBank = getOurRequsitesName();
        }
        // Receiver and receiver account are resolved only for non-cash payments. For cash payments
        // they stay null unless they were set from outside.
        if (!getIsCashPayment()) {
            if (receiver == null) {
                String receiverFieldCode = ejbPaymentLogic.obtainReceiverFieldMap().get(paymentDoc.getType().getCode());
                if (paymentDoc.obtainPbDocIdField(receiverFieldCode) != null) {
                    receiver = ejbDoc.find(paymentDoc.obtainPbDocIdField(receiverFieldCode));
                }
            }
            if (receiverAccount == null) {
                String receiverAccountFieldCode = ejbPaymentLogic.obtainAccountReceiverFieldMap().get(paymentDoc.getType().getCode());
                if (paymentDoc.obtainPbDocIdField(receiverAccountFieldCode) != null) {
                    receiverAccount = ejbDoc.find(paymentDoc.obtainPbDocIdField(receiverAccountFieldCode));
                }
            }
        }
        // The correspondent bank and its account are resolved only for BANK_CORR payments, each
        // through a map keyed by payment type code.
        if (getIsBankCorrPayment()) {
            String bankCorrFieldCode = ejbPaymentLogic.obtainBankCorrespondentFieldMap().get(paymentDoc.getType().getCode());
            if (paymentDoc.obtainPbDocIdField(bankCorrFieldCode) != null) {
                bankCorrDoc = ejbDoc.find(paymentDoc.obtainPbDocIdField(bankCorrFieldCode));
            }

            String bankCorrAccountFieldCode = ejbPaymentLogic.obtainAccountCorrespondentFieldMap().get(paymentDoc.getType().getCode());
            if (paymentDoc.obtainPbDocIdField(bankCorrAccountFieldCode) != null) {
                bankCorrAccountDoc = ejbDoc.find(paymentDoc.obtainPbDocIdField(bankCorrAccountFieldCode));
            }
        }
        // When saveResultsType is set it overrides the control settings. OUT and INT payments save
        // results if any of the four payment check controls asks for it. Each other type asks its
        // own control, and a type that matches no branch leaves saveResults as it was.
        if (saveResultsType == null) {
			if (paymentDoc.typeEquals(AMLPaymentDocType.OUT.getCode(), AMLPaymentDocType.INT.getCode())) {
				saveResults = ejbControlFacade.needSaveResults("OnlineCheckPayments") ||
								ejbControlFacade.needSaveResults("OfflineCheckPayments") ||
								ejbControlFacade.needSaveResults("OnlineCheckIPPayments") ||
								ejbControlFacade.needSaveResults("OfflineCheckIPPayments");
			}  else if (paymentDoc.typeEquals(AMLPaymentDocType.IN.getCode())) {
				saveResults = ejbControlFacade.needSaveResults("CheckIncomingPayments");
			} else if (paymentDoc.typeEquals(AMLPaymentDocType.CASH_ADD.getCode(),
					AMLPaymentDocType.CASH_WITHDRAW.getCode())) {
				saveResults = ejbControlFacade.needSaveResults("CheckCashPayments");
			} else if (paymentDoc.typeEquals(AMLPaymentDocType.BANK_CORR.getCode())) {
				saveResults = ejbControlFacade.needSaveResults("CheckBankCorrespondentPayments");
			}
		} else {
        	saveResults = saveResultsType == AmlSaveResultsType.Enabled;
		}
        // The IP role document is looked up only when the party is a client document.
        // getSenderIsIP and getReceiverIsIP test only whether it is present, and the display name
        // is built from both documents.
        if (senderDoc != null) {
            if (senderDoc.typeEquals(PreloanConfig.DOC_CODE_CLIENT)) {
                senderIpRoleDoc = ejbClientLogic.obtainIPRoleDocument(senderDoc);
            }
            ejbDoc.obtainFields(senderDoc);
            senderName = ejbUtility.obtainName(senderDoc, senderIpRoleDoc);
        }

        if (receiver != null) {
            if (receiver.typeEquals(PreloanConfig.DOC_CODE_CLIENT)) {
                receiverIpRoleDoc = ejbClientLogic.obtainIPRoleDocument(receiver);
            }
            ejbDoc.obtainFields(receiver);
            receiverName = ejbUtility.obtainName(receiver, receiverIpRoleDoc);
        }
		// Builds the configuration version selector. Each label is the version number and state,
		// plus the date range when the version is actual or outdated. The dates are formatted
		// day.month.year by the %td, %tm and %tY conversions, and %< reuses the previous argument.
		List<AmlConfigVersion> allVersions = ejbAmlConfig.findAllVersions();
		amlConfigVersionItems = new ArrayList<>();
		for (AmlConfigVersion configVersion : allVersions) {
			String name = configVersion.getVersionNumber() + " (" + configVersion.getState().getVisibleValue() + ")";
			if (configVersion.getIsActual()) {
				name = name + String.format(" Действует с '%td.%<tm.%<tY'", configVersion.getDateActual());
			}

			if (configVersion.getIsOutdated()) {
				name = name + String.format(" Действовала с '%td.%<tm.%<tY' по '%td.%<tm.%<tY'", configVersion.getDateActual(), configVersion.getDateOutdated());
			}
			amlConfigVersionItems.add(new SelectItem(configVersion, name, configVersion.getVersionDescription()));
		}

		// The creation time is the change time of the first log entry returned. With an empty log,
		// or a null first entry, it falls back to the payment's date.
		List<PbDocumentLog> log = ejbDoc.obtainLog(getPaymentDoc().getId(), null, null, false);
		createdTime = (log.isEmpty() || log.getFirst() == null) ? new Timestamp(getPaymentDoc().getDat().getTime())
		: log.getFirst().getTimeChange();

		// The sanctions connectors are looked up only when the transactions-analysis module is
		// enabled. Otherwise both stay null, and getSanctionsData then reports no data for both
		// rows.
		if (ejbMainSingleton.checkModule(PbModule.TRANSACTIONS_ANALYZE)) {
			contragentSanctionsFigurantConnector = obtainContragentSanctionsFigurantConnector();
			contragentBankSanctionsFigurantConnector = obtainBankContragentSanctionsFigurantConnector();
		}

		// Edit rights apply only to orderer clients. Residence is checked on the receiver for OUT
		// payments and on the sender for every other type.
		if (getIsOrdererClient()) {
			Glossary clientCountry = paymentDoc.obtainGlossary("ClientCountry");
			Glossary contragentCountry = paymentDoc.obtainGlossary("ContragentCountry");
			canEditClientJurisdiction = clientCountry == null;
			canEditContragentJurisdiction = contragentCountry == null;
			canEditContragentResidence = getIsOutPayment() ? getReceiver().get("Resident") == null : getSenderDoc().get("Resident") == null;
		}
	}

	/**
	 * Finds the figurant connectors whose parent is the counterparty, in state ACTIVE or CLOSED,
	 * reading only the two fields that obtainCheckDocId uses. When several match, the first one
	 * returned is used. With no match, or no counterparty, the result is null.
	 */
	private PbDocument obtainContragentSanctionsFigurantConnector() {
		PbDocument contragentSanctionsFigurantConnector = null;
		PbDocument contragentDoc = obtainContragentDoc();
		if (contragentDoc != null) {
			List<PbDocument> contragentSanctionsFigurantConnectors = ejbDoc.find(TransactionsAnalyzeSupport.DOC_CODE_FIGURANT_CONNECTOR).parent().eq(contragentDoc.getId())
					.state().eq("ACTIVE", "CLOSED")
					.readFields("SanctionsListRecordId", "CheckDocId").getAll();
			if (!contragentSanctionsFigurantConnectors.isEmpty()) {
				contragentSanctionsFigurantConnector = contragentSanctionsFigurantConnectors.getFirst();
			}
		}
		return contragentSanctionsFigurantConnector;
	}

	/**
	 * Same search for the counterparty's bank: its BIC comes from the bank glossary of the
	 * counterparty account, then the first ACTIVE BankData document with that BIC is taken, then
	 * the first connector under that document. A missing account, glossary or BIC stops the search
	 * with a null result.
	 */
	private PbDocument obtainBankContragentSanctionsFigurantConnector() {
		PbDocument contragentBankSanctionsFigurantConnector = null;
		PbDocument contragentDoc = obtainContragentDoc();
		if (contragentDoc != null) {
			// Starts empty so that, with no account, the isNotBlank test below skips the search.
			String contragentBankBic = "";
			PbDocument contragentAccount = obtainContragentAccount();
			if (contragentAccount != null) {
				Glossary accountBankGloss = obtainAccountBankGloss(contragentAccount);
				contragentBankBic = accountBankGloss == null ? null : accountBankGloss.getCode();
			}

			if (StringUtils.isNotBlank(contragentBankBic)) {
				List<PbDocument> contragentBankDataDocs = ejbDoc.find("BankData")
						.state().eq("ACTIVE")
						.field("BIC").eq(contragentBankBic)
						.getAll();
				if (!contragentBankDataDocs.isEmpty()) {
					PbDocument contragentBankDataDoc = contragentBankDataDocs.getFirst();
					List<PbDocument> contragentBankSanctionsFigurantConnectors = ejbDoc.find(TransactionsAnalyzeSupport.DOC_CODE_FIGURANT_CONNECTOR).parent().eq(contragentBankDataDoc.getId())
							.state().eq("ACTIVE", "CLOSED")
							.readFields("SanctionsListRecordId", "CheckDocId").getAll();
					if (!contragentBankSanctionsFigurantConnectors.isEmpty()) {
						contragentBankSanctionsFigurantConnector = contragentBankSanctionsFigurantConnectors.getFirst();
					}
				}
			}
		}
		return contragentBankSanctionsFigurantConnector;
	}

	/**
	 * The counterparty side depends on direction: the sender for IN and the receiver for OUT.
	 * Every other type gets null, which leaves sanctions data empty for them.
	 */
	private PbDocument obtainContragentAccount() {
		PbDocument contragentAccount = null;
		if (isIncomingPayment()) {
			contragentAccount = senderAccount;
		} else  if (getIsOutPayment()) {
			contragentAccount = receiverAccount;
		}
		return contragentAccount;
	}

	/**
	 * Same direction rule as obtainContragentAccount, applied to the party document instead of its
	 * account.
	 */
	private PbDocument obtainContragentDoc() {
		PbDocument contragentDoc = null;
		if (isIncomingPayment()) {
			contragentDoc = senderDoc;
		} else  if (getIsOutPayment()) {
			contragentDoc = receiver;
		}
		return contragentDoc;
	}

	@Override
    public String getPageHeader() {
        if (pageHeader == null) {
            if (ejbDeutscheCommons.isDeutscheScheme()) {
                pageHeader = paymentDoc.getType().getVisibleValue() + ". УНП: " + paymentDoc.get("IdABS") + ".";
                String docNumber = paymentDoc.get("DocNumber");
                if (StringUtils.isNoneBlank(docNumber)) {
                    pageHeader += " НПП: " + docNumber + ".";
                }
            } else {
                pageHeader = paymentDoc.getType().getVisibleValue() + " №" + paymentDoc.get("DocNumber");
            }
        }
        return pageHeader;
    }

    /**
     * Under the scheme flag and outside online check, only comments later than the latest change
     * of the status field are counted. Each non-deleted comment whose action time is at or before
     * that change is removed. For example, a status change at 10:00 with comments at 09:30 and
     * 10:15 gives 1. In every other case the query counts all non-deleted comments under the
     * payment.
     */
    private long calcCommentsCount() {
        if (ejbDeutscheCommons.isDeutscheScheme() && !isOnlineCheck()) {
            NavigableMap<Timestamp, PbDocumentField> mapStatusChange = ejbDoc.obtainFieldChangeHistory(paymentDoc, getStatusFieldCode());
            // The navigable map is ordered by timestamp, so lastKey is the most recent change of
            // the status field.
            Timestamp timeStatus = mapStatusChange.lastKey();
            List<PbDocument> comments
                    = ejbDoc.find("Comment").where().state().ne("DELETED").and().parent().eq(paymentDoc).getAll();

            Iterator<PbDocument> itr = comments.iterator();
            while (itr.hasNext()) {
                PbDocument comment = itr.next();
                Timestamp timeComment = ejbDoc.obtainActionTime(comment.getId(), null, comment.getState().getCode());
                // A comment is dropped only when both times exist and the comment is not after the
                // status change. A comment stamped exactly at the change time is therefore
                // dropped, and a comment without a time is kept.
                if (timeComment != null && timeStatus != null && !timeComment.after(timeStatus)) {
                    itr.remove();
                }
            }
            return comments.size();
        } else {
            return ejbDoc.find("Comment").where().state().ne("DELETED").and().parent().eq(paymentDoc).count();
        }
    }

    /**
     * Each of these four handlers passes the typed comment to the support service and then leaves
     * the page. The MarkClient variants pass senderDoc as the client to mark.
     */
    public void onConfirm(ActionEvent event) {
        ejbAMLSupport.confirmPayment(paymentDoc, comment);
        exit();
    }

    public void onReject(ActionEvent event) {
        ejbAMLSupport.rejectPayment(paymentDoc, comment);
        exit();
    }

    public void onConfirmAndMarkClient(ActionEvent event) {
        ejbAMLSupport.confirmPaymentAndMarkClient(paymentDoc, comment, senderDoc);
        exit();
    }

    public void onRejectAndMarkClient(ActionEvent event) {
        ejbAMLSupport.rejectPaymentAndMarkClient(paymentDoc, comment, senderDoc);
        exit();
    }

	public void onSave(ActionEvent event) {
		// The payment re-enters its current state; the counterparty below is saved the same way.
		ejbWorkFlow.moveState(paymentDoc, paymentDoc.getState().getCode(), null);

		// если появились добавленные участники - добавляем их к участникам клиринга
		if (listClearingParticipantIdsToAdd != null) {
			ejbClearingSupport.addContragentToClearingParticipants(paymentDoc, listClearingParticipantIdsToAdd);
		}

		// The counterparty is the receiver for OUT payments and the sender for every other type.
		PbDocument contragentDoc = getIsOutPayment() ? receiver : senderDoc;
		ejbWorkFlow.moveState(contragentDoc, contragentDoc.getState().getCode(), null);

		// сброс списков добавленных участников клиринга
		contragentClearingParticipants = null;
		listClearingParticipantIdsToAdd = null;
		JSFUtils.addMessage(FacesMessage.SEVERITY_INFO, "Платеж сохранен", "Платеж сохранен");

		JSFUtils.updatePage();
    }

    public void setPaymentDoc(PbDocument paymentDoc) {
        this.paymentDoc = paymentDoc;
    }

    public PbDocument getPaymentDoc() {
        return paymentDoc;
    }

    public void setSenderDoc(PbDocument senderDoc) {
        this.senderDoc = senderDoc;
    }

    public PbDocument getSenderDoc() {
        return senderDoc;
    }

    public void setReceiver(PbDocument receiver) {
        this.receiver = receiver;
    }

    public PbDocument getReceiver() {
        return receiver;
    }

    public void setSenderAccount(PbDocument senderAccount) {
        this.senderAccount = senderAccount;
    }

    public PbDocument getSenderAccount() {
        return senderAccount;
    }

    public void setReceiverAccount(PbDocument receiverAccount) {
        this.receiverAccount = receiverAccount;
    }

    public PbDocument getReceiverAccount() {
        return receiverAccount;
    }

    /**
     * Cash payments get the client label and all others the payer label. Name, INN and the payer
     * name typed on the payment are added only while sender details are not disclosed.
     */
    public String getSenderHeader() {
        String header = getIsCashPayment() ? "Клиент: " : "Плательщик: ";
        if (!this.getIsDisclosedSenderDetails()) {
            header += getSenderName();
            String inn = senderDoc.get("INN");
            if (StringUtils.isNoneBlank(inn)) {
                header += "; ИНН: " + inn;
            }
            if (getSenderRealNameRendered()) {
                header += " (" + getSenderRealName() + ")";
            }
        }        
        return header;
    }

    public Boolean getSenderRealNameRendered() {
        return StringUtils.isNoneBlank(getSenderRealName());
    }


        /**
         * The name as written on the payment, or null when this payment type has no SenderName
         * field.
         */
        public String getSenderRealName() {
            if (paymentDoc.isValidFieldCode("SenderName")) {
                return paymentDoc.get("SenderName");
            }
            return null;
        }

    /**
     * Unlike the sender header, this one always adds the details, and it reads the receiver's INN
     * directly, so it expects a resolved receiver.
     */
    public String getReceiverHeader() {
        String header = "Получатель: " + receiverName;
        String inn = receiver.get("INN");
        if (StringUtils.isNoneBlank(inn)) {
            header += "; ИНН: " + inn;
        }
        if (getReceiverRealNameRendered()) {
            header += " (" + getReceiverRealName() + ")";
        }
        return header;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Boolean getReceiverRealNameRendered() {
        return StringUtils.isNoneBlank(getReceiverRealName());
    }


        public String getReceiverRealName() {
            if (paymentDoc.isValidFieldCode("ReceiverName")) {
                return paymentDoc.get("ReceiverName");
            }
            return null;
        }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Uses the first kind of calculation that is allowed: online payment check, then cash, then
     * bank-correspondent. Cash uses no version argument when cash checks run online; otherwise it
     * uses the version chosen on the page. fetchConfig is called on a chosen version before it is
     * passed in. When no kind is allowed, InconsistentDataException is thrown.
     */
    public void onCalcOnlineCheckDetailsResult(ActionEvent event) {
        AMLContextedCalcResult res;
        if (getCanCalcOnlineCheckDetailsResult()) {
            res = ejbAMLLogic.obtainOnlineCheckPaymentResult(paymentDoc);
        } else if (getCanCalcCashCheckDetailsResult()) {
            if (ejbAMLLogic.obtainCheckCashPaymentIsOnline()) {
                res = ejbAMLLogic.obtainCheckCashPaymentResult(paymentDoc);
            } else {
				ejbAmlConfig.fetchConfig(amlConfigVersion);
                res = ejbAMLLogic.obtainCheckCashPaymentResult(paymentDoc, amlConfigVersion);
            }
        } else if (getCanCalcBankCorrCheckDetailsResult()) {
			ejbAmlConfig.fetchConfig(amlConfigVersion);
            res = ejbAMLLogic.obtainCheckBankCorrespondentPaymentResult(paymentDoc, amlConfigVersion);
        } else {
            throw new InconsistentDataException(AntiMoneyLaunderingLogic.INCORRECT_PARAMETERS);
        }

	    showCalcResult(res);
    }

	/**
	 * The offline calculation always uses the version chosen on the page, after fetchConfig has
	 * been called on it.
	 */
	public void onCalcOfflineCheckDetailsResult(ActionEvent event) {
		ejbAmlConfig.fetchConfig(amlConfigVersion);

		AMLContextedCalcResult res = ejbAMLLogic.obtainOfflineCheckPaymentResult(paymentDoc, amlConfigVersion);

		showCalcResult(res);
	}

	/**
	 * Fills the AMLCalcDetails template as DOCX in memory and opens it in a new window. The admin
	 * flag goes to the report data builder. Any failure is passed to JSFUtils.logError and not
	 * rethrown.
	 */
	private void showCalcResult(AMLContextedCalcResult result) {
		try {
			Object reportData = ejbReportHelper.getAMLCheckDetails().obtainReportData(paymentDoc, result, ejbMainSingleton.isAdmin());
			ByteArrayOutputStream outDocx = new ByteArrayOutputStream();
			ejbReportsController.fillReportXDocReport("AMLCalcDetails", reportData, outDocx);
			ReportTypeValue docReport = new ReportTypeValue(outDocx, ReportOutputType.DOCX);
			ReportHelperWeb.showReport(docReport, "calc_details", ReportsOpenType.SHOW_IN_NEW_WINDOW);
		} catch (Exception ex) {
			JSFUtils.logError(null, null, ex);
		}
	}

    /**
     * True only for online-checked types and users outside OperatorTO, when the check status is
     * set and not DATAERROR, and the checked client is a legal entity, or an IP with the
     * OnlineCheckIPClient setting on.
     */
    public boolean getCanCalcOnlineCheckDetailsResult() {
        if (getIsOnlineCheckedPaymentType() && !getIsOperatorTO()) {
            Long checkStatusId = paymentDoc.isValidFieldCode("AMLCheckStatus") ? paymentDoc.get("AMLCheckStatus") : null;
            if (checkStatusId != null) {
                Glossary checkStatus = GlossaryService.find(checkStatusId);
                if (!checkStatus.getCode().equals("DATAERROR")) {
                    return getCheckedClientIsJudical()
                            || (getCheckedClientIsIP() && ejbAMLLogic.obtainBooleanAMlSetting("OnlineCheckIPClient"));
                }
            }
        }
        return false;
    }

    /**
     * Offline counterpart of the online rule. It reads AMLPostCheckStatus and the
     * OfflineCheckIPClient setting, and has no OperatorTO restriction.
     */
    public boolean getCanCalcOfflineCheckDetailsResult() {
        if (getIsOfflineCheckedPaymentType()) {
            Long checkStatusId = paymentDoc.isValidFieldCode("AMLPostCheckStatus")
                    ? paymentDoc.get("AMLPostCheckStatus")
                    : null;
            if (checkStatusId != null) {
                Glossary checkStatus = GlossaryService.find(checkStatusId);
                if (!checkStatus.getCode().equals("DATAERROR")) {
                    return getCheckedClientIsJudical()
                            || (getCheckedClientIsIP() && ejbAMLLogic.obtainBooleanAMlSetting("OfflineCheckIPClient"));
                }
            }
        }
        return false;
    }

    /**
     * Cash variant. It reads AMLCheckStatus without a field-validity test and accepts any IP
     * client without a setting.
     */
    public boolean getCanCalcCashCheckDetailsResult() {
        if (getIsCashPayment()) {
            Long checkStatusId = paymentDoc.get("AMLCheckStatus");
            if (checkStatusId != null) {
                Glossary checkStatus = GlossaryService.find(checkStatusId);
                if (!checkStatus.getCode().equals("DATAERROR")) {
                    return getCheckedClientIsJudical() || getCheckedClientIsIP();
                }
            }
        }
        return false;
    }

    public boolean getCanCalcBankCorrCheckDetailsResult() {
        return getIsBankCorrPayment() && paymentDoc.obtainDictField("AMLCheckStatus") != null;
    }

    /**
     * The checked client is the sender for cash payments and for the OUT direction, and the
     * receiver otherwise.
     */
    private boolean getCheckedClientIsJudical() {
        if (getIsCashPayment()) {
            return ejbClientLogic.obtainClientIsJudicalEntity(senderDoc);
        }
        return ejbPaymentLogic.obtainPaymentDirection(paymentDoc).equals(AMLPaymentDirectionType.OUT)
                ? ejbClientLogic.obtainClientIsJudicalEntity(senderDoc)
                : ejbClientLogic.obtainClientIsJudicalEntity(receiver);
    }

    private boolean getCheckedClientIsIP() {
        if (getIsCashPayment()) {
            return getSenderIsIP();
        }
        return ejbPaymentLogic.obtainPaymentDirection(paymentDoc).equals(AMLPaymentDirectionType.OUT)
                ? getSenderIsIP()
                : getReceiverIsIP();
    }

    private boolean getSenderIsIP() {
        return senderIpRoleDoc != null;
    }

    private boolean getReceiverIsIP() {
        return receiverIpRoleDoc != null;
    }

    /**
     * Under the scheme flag outside online check, any status qualifies when there is state access
     * and a confirm status is configured. Bank-correspondent payments need STOPPED or DATAERROR.
     * Incoming payments need state ERROR or ERRORWARNING and access to the ERRORCHECKED step. All
     * others need a listed status, with DATAERROR allowed only outside online check, plus state
     * access; OperatorTO users also need isFromIntermediaryList TRUE.
     */
    public boolean getCanChangeStatusToConfirm() {
        boolean ret;
        if (ejbDeutscheCommons.isDeutscheScheme() && !isOnlineCheck()) {
            ret = getPaymentStatus() != null && ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
                    && ejbAMLSupport.obtainStatusCodeConfirmed(paymentDoc) != null;
        } else {
            if (getIsBankCorrPayment()){
                ret = ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
                            && ("STOPPED".equals(getPaymentStatus())
                        || "DATAERROR".equals(getPaymentStatus()));
            } else if (isIncomingPayment()) {
                State selectedState = paymentDoc.getState();
                ret = (selectedState.getCode().equals("ERROR")
                        || selectedState.getCode().equals("ERRORWARNING"))
                        && ejbWorkFlow.hasStepAccess(paymentDoc, "ERRORCHECKED");
            } else {
				ret = ("STOPPED".equals(getPaymentStatus())
							|| ("DATAERROR".equals(getPaymentStatus()) && !isOnlineCheck())
							|| "RECHECK".equals(getPaymentStatus())
							|| "WAIT".equals(getPaymentStatus())
							|| "WAITDOCS".equals(getPaymentStatus())
						)
						&& ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
						&& (!getIsOperatorTO() || (getIsOperatorTO() && Boolean.TRUE.equals(isFromIntermediaryList)));

            }
        }
        return ret;
    }

    /**
     * Same shape as the confirm rule, with two differences. Incoming payments need state ERROR
     * only and access to the ERRORWARNING step, and DATAERROR is allowed in online check as well.
     * An online-check payment in DATAERROR can therefore be rejected but not confirmed.
     */
    public boolean getCanChangeStatusToReject() {
        boolean ret;
        if (ejbDeutscheCommons.isDeutscheScheme() && !isOnlineCheck()) {
            ret = getPaymentStatus() != null && ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
                    && ejbAMLSupport.obtainStatusCodeRejected(paymentDoc) != null;
        } else {
            if (getIsBankCorrPayment()){
                ret = ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
                        && ("STOPPED".equals(getPaymentStatus())
                        || "DATAERROR".equals(getPaymentStatus()));
            } else if (isIncomingPayment()) {
                ret = paymentDoc.getState().getCode().equals("ERROR")
                        && ejbWorkFlow.hasStepAccess(paymentDoc, "ERRORWARNING");
            } else {
				ret = ("STOPPED".equals(getPaymentStatus())
							|| "RECHECK".equals(getPaymentStatus())
							|| "DATAERROR".equals(getPaymentStatus())
							|| "WAIT".equals(getPaymentStatus())
							|| "WAITDOCS".equals(getPaymentStatus())
						)
						&& ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
						&& (!getIsOperatorTO() || (getIsOperatorTO() && Boolean.TRUE.equals(isFromIntermediaryList)));
            }
        }
        return ret;
    }

    public void setCntrResponsible(UIComponent cntrResponsible) {
        compResponsibleGroup.set(cntrResponsible);
    }

    public UIComponent getCntrResponsible() {
        return compResponsibleGroup.get();
    }

    public void setCntrSanctionsBlock(UIComponent cntrSanctionsBlock) {
        compSanctionsBlock.set(cntrSanctionsBlock);
    }

    public UIComponent getCntrSanctionsBlock() {
        return compSanctionsBlock.get();
    }  

    /**
     * A payment can be taken only while STOPPED, with state access, and while no responsible user
     * is set.
     */
    public boolean getCanTakeTaskInt() {
		return "STOPPED".equals(getPaymentStatus())
					&& ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)
					&& paymentDoc.obtainDictField("AMLResponsible") == null;
    }

    /**
     * Assigns the current user. Outside the scheme flag, non-cash payments also get status WAIT
     * from the glossary that matches the current status field. For an OUT payment in state CHECK
     * that is AMLPaymentStatus in AMLCheckStatus. The payment then re-enters its current state,
     * and only the responsible container is re-rendered.
     */
    public void onTakeTaskInt(ActionEvent event) {
        paymentDoc.put("AMLResponsible", ejbMainSingleton.obtainCurrentUserId());

        if (!ejbDeutscheCommons.isDeutscheScheme()) {
            if (!getIsCashPayment()) {
                paymentDoc.put(getStatusFieldCode(), GlossaryService.find(getStatusGlossaryCode(), "WAIT").getId());
            }
        }
        ejbWorkFlow.moveState(paymentDoc, paymentDoc.getState().getCode(), null);
        JSFUtils.update(getCntrResponsible());
    }

    /**
     * Requires the scheme flag off and state access. Cash payments qualify while STOPPED. Other
     * payments qualify only when not incoming, in online check, and in WAIT or RECHECK.
     */
    public boolean getCanWaitDocsInt() {
        if (!ejbDeutscheCommons.isDeutscheScheme() && ejbDocType.hasStateAccess(paymentDoc.getStateId(), true)) {
			if (getIsCashPayment()) {
				return "STOPPED".equals(getPaymentStatus());
			}
            return !isIncomingPayment() && isOnlineCheck() && (
                    "WAIT".equals(getPaymentStatus())
                            || "RECHECK".equals(getPaymentStatus())
                            || (ejbDeutscheCommons.isDeutscheScheme() && "STOPPED".equals(getPaymentStatus()))
            );
        } else {
            return false;
        }
    }

    /**
     * Incoming payments move their workflow state to WAITDOCS, and others change the status field
     * chosen by getStatusFieldCode. The comment count is reset because, under the scheme flag, it
     * depends on the last status change. Any failure is logged and the page stays open.
     */
    public void onWaitDocs(ActionEvent event) {
        try {
            if (isIncomingPayment()) {
                ejbWorkFlow.moveState(paymentDoc, "WAITDOCS", null);
            } else {
                ejbAMLSupport.changePaymentStatus(paymentDoc, "WAITDOCS", getStatusFieldCode());
            }
            commentCount = null;
            exit();
        } catch (Exception ex) {
            JSFUtils.logError(null, null, ex);
        }
    }

	/**
	 * Cached after the first call. True when the party (the sender for OUT, the receiver
	 * otherwise) is not among the counterparty's clearing participants, compared through
	 * ClearingClientItem equality in a set.
	 */
	public boolean getCanAddClearingParticipant() {
    	if (canAddClearingParticipant == null) {
			PbDocument clearingParticipant;
			if (getIsOutPayment()) {
				clearingParticipant = senderDoc;
			} else {
				clearingParticipant = receiver;
			}
			ClearingClientItem clearingParticipantItem = new ClearingClientItem(clearingParticipant);
			Set<ClearingClientItem> clearingParticipants = new HashSet<>(getContragentClearingParticipants());
			canAddClearingParticipant = !clearingParticipants.contains(clearingParticipantItem);
		}
    	return canAddClearingParticipant;
	}

	/**
	 * Stages the party as the only pending participant without storing it. onSave later passes
	 * listClearingParticipantIdsToAdd to the clearing service.
	 */
	public void onAddToClearingParticipants(ActionEvent e) {
    	PbDocument clearingParticipant;
    	if (getIsOutPayment()) {
    		clearingParticipant = senderDoc;
		} else {
			clearingParticipant = receiver;
		}

    	// в listClearingParticipantsToAdd добавляем единственного текущего клиента
		String nameRu = clearingParticipant.get("Name");
		String nameEng = clearingParticipant.get("NameEnglish");
		// Shows Name with NameEnglish in brackets, or NameEnglish alone when Name is null. Name A
		// with NameEnglish B gives "A (B)", and Name A with no English name gives "A".
		String name = nameRu == null ? nameEng : nameRu + (nameEng != null ? " (" + nameEng + ")" : "");
		SelectItem item = new SelectItem(clearingParticipant.getId(), name);
		listClearingParticipantItems = new ArrayList<>();
		listClearingParticipantItems.add(item);
		listClearingParticipantIdsToAdd = new ArrayList<>();
		listClearingParticipantIdsToAdd.add(clearingParticipant.getId());
		listClearingParticipantsToAdd = new ArrayList<>(listClearingParticipantItems);

		// Every known participant is mapped by id so that getContragentClearingParticipants can
		// turn the staged id into an item.
		List<ClearingClientItem> listClearingParticipants = ejbClearingSupport.obtainListClearingParticipants();
		clearingParticipantsByIdMap = listClearingParticipants.stream()
				.collect(Collectors.toMap(ClearingClientItem::getId, Function.identity()));
		// сбрасываем кэш, чтобы список обновился
		contragentClearingParticipants = null;
    	JSFUtils.updatePage();
    	JSFUtils.addMessage(FacesMessage.SEVERITY_INFO, "Контрагент успешно добавлен к УК");
	}

	public List<Long> getListClearingParticipantIdsToAdd() {
		return listClearingParticipantIdsToAdd;
	}

	public void setListClearingParticipantIdsToAdd(List<Long> listClearingParticipantIdsToAdd) {
		this.listClearingParticipantIdsToAdd = listClearingParticipantIdsToAdd;
	}

	public boolean getCanEditClientJurisdiction() {
		return canEditClientJurisdiction;
	}

	public boolean getCanEditContragentJurisdiction() {
		return canEditContragentJurisdiction;
	}

	public boolean getCanEditContragentResidence() {
		return canEditContragentResidence;
	}

	/**
	 * Online check means the payment's workflow state code is CHECK. Many status choices below
	 * branch on it.
	 */
	private boolean isOnlineCheck() {
        return "CHECK".equals(paymentDoc.getState().getCode());
    }

    public boolean getShowActionButtons() {
        return isOnlineCheck() && !ejbDeutscheCommons.isDeutscheScheme();
    }

    /**
     * The post-check status field is used only for non-cash, non-bank-correspondent payments
     * outside state CHECK. Everything else uses AMLCheckStatus.
     */
    private String getStatusFieldCode() {
        return !isOnlineCheck() && !getIsCashPayment() && !getIsBankCorrPayment()
                ? "AMLPostCheckStatus"
                : "AMLCheckStatus";
    }

    protected String getCheckFieldCode() {
        return isOnlineCheck() ? "AMLOnlineCheck" : "AMLOfflineCheck";
    }

    /**
     * Picks the glossary that matches the status field: cash first, then bank-correspondent, then
     * the online or post status glossary. An OUT payment outside state CHECK gives
     * AMLPaymentPostStatus, which pairs with AMLPostCheckStatus.
     */
    public String getStatusGlossaryCode() {
        return getIsCashPayment()
                ? "AMLCashPaymentStatus"
                : getIsBankCorrPayment()
                    ? "AMLBankCorrPaymentStatus"
                    : isOnlineCheck()
                        ? "AMLPaymentStatus"
                        : "AMLPaymentPostStatus";
    }

    /**
     * Under the scheme flag outside online check the label comes from the support service, with
     * the error text when none is configured. Otherwise fixed labels are chosen by incoming
     * direction and online state.
     */
    public String getRejectActionName() {
        if (ejbDeutscheCommons.isDeutscheScheme() && !isOnlineCheck()) {
            String ret = ejbAMLSupport.obtainNameActionReject(paymentDoc);
            return ret == null ? "Ошибка!" : ret;
        } else {
            return isIncomingPayment()
                    ? "Требует контроля"
                    : (isOnlineCheck() ? "Отказано в исполнении" : "Признан сомнительным");
        }
    }

    public String getConfirmActionName() {
        if (ejbDeutscheCommons.isDeutscheScheme() && !isOnlineCheck()) {
            String ret = ejbAMLSupport.obtainNameActionConfirm(paymentDoc);
            return ret == null ? "Ошибка!" : ret;
        } else {
            return isIncomingPayment()
                    ? "Проверен"
                    : (isOnlineCheck() ? "К исполнению" : "Проверен");
        }
    }    

    /**
     * Code of the glossary held in the current status field, or null when this type lacks the
     * field or it is empty.
     */
    private String getPaymentStatus() {
        Glossary status = paymentDoc.isValidFieldCode(getStatusFieldCode())
                ? paymentDoc.obtainGlossary(getStatusFieldCode())
                : null;
        return status == null ? null : status.getCode();
    }
    
    /**
     * Built once. With the ShowAllPaymentsScan setting, each other payment of the sender that has
     * at least one Photo neither DELETED nor OUTDATED is mapped to a list holding only the sender
     * id. The sender, and a receiver different from it, are then added with a null value.
     */
    public Map<PbDocument, List<Long>> getMapDocsForScanList() {
        if (mapDocsForScanList == null) {
            mapDocsForScanList = new HashMap<>();
            if (senderDoc != null && ejbAMLLogic.obtainBooleanAMlSetting("ShowAllPaymentsScan")){
                List<PbDocument> clientPayments = ejbAMLLogic.obtainAllClientPayments(senderDoc.getId());
                // Removes the current payment so that only the client's other payments are
                // searched; removal relies on PbDocument equality.
                clientPayments.remove(paymentDoc);
                if (!clientPayments.isEmpty()){
                    Map<Long, PbDocument> mapClientPaymentsByIds = PbFindUtils.mapById(clientPayments);
                    List<PbDocument> listPaymentScans = 
                            ejbDoc.find("Photo").where()
                                    .parent().eq(mapClientPaymentsByIds.keySet()).and()
                                    .state().ne("DELETED", "OUTDATED")
                            .getAll();
                    if (!listPaymentScans.isEmpty()){
                        List<Long> clientIdForScan = Collections.singletonList(senderDoc.getId());
                        Map<Long, List<PbDocument>> mapScanByParentIds = PbFindUtils.mapByParentId(listPaymentScans);
                        // Keys come from the scans' parents, so payments without scans never enter
                        // the map.
                        for (Long idClientPayment: mapScanByParentIds.keySet()){
                            mapDocsForScanList.put(mapClientPaymentsByIds.get(idClientPayment), clientIdForScan);
                        }
                    }
                }
            }
            if (senderDoc != null) {
                mapDocsForScanList.put(senderDoc, null);
            }
            if (receiver != null && !receiver.equals(senderDoc)) {
                mapDocsForScanList.put(receiver, null);
            }
        }
        return (mapDocsForScanList);
    }
	
	/**
	 * Comma-separated document type codes that order the scan list: legal entity, then client,
	 * then contragent.
	 */
	public String getSortOrderScanList() {
        return PreloanConfig.DOC_CODE_JUDICAL_ENTITY+","+PreloanConfig.DOC_CODE_CLIENT+","+PreloanConfig.DOC_CODE_CONTRAGENT;
    }

    public String getSenderProfile() {
        return onViewClientProfile(senderDoc, senderAccount, null);
    }

    public String getReceiverProfile() {
        return onViewClientProfile(receiver, receiverAccount, null);
    }

    /**
     * Sets the shared view state and returns the navigation outcome for the document type, or an
     * empty outcome for an unknown type. Read-only is forced by the ViewProfileFromPaymentReadOnly
     * setting; otherwise it follows the lack of state access. For a client with no tab requested,
     * an account recognised as an IP account opens the IPInfo tab.
     */
    public String onViewClientProfile(PbDocument doc, PbDocument accountDoc, String defaultClientTab) {    
        setDefaultClientTab(defaultClientTab);
        setViewClient(doc);
        if (ejbAMLLogic.obtainBooleanAMlSetting("ViewProfileFromPaymentReadOnly")) {
            setDefaultClientReadOnly(true);
        } else {
            setDefaultClientReadOnly(!ejbDocType.hasStateAccess(doc.getStateId(), true));
        }
        if (PreloanConfig.DOC_CODE_CONTRAGENT.equals(doc.getType().getCode())) {
            return "viewContragent";
        } else if (PreloanConfig.DOC_CODE_JUDICAL_ENTITY.equals(doc.getType().getCode())) {
            return "viewClientJudical";
        } else if (PreloanConfig.DOC_CODE_CLIENT.equals ( doc.getType().getCode() ) ) {
            if (defaultClientTab == null && accountDoc != null) {
                // Account documents keep the number in Num, and other account types keep it in
                // Account.
                String accNumberField = PreloanConfig.DOC_CODE_ACCOUNT.equals(accountDoc.getType().getCode()) ? "Num" : "Account";
                String accNumber = accountDoc.obtainStringField(accNumberField);
                if (ejbPaymentLogic.checkAccountIsIp(accNumber)) {
                    setDefaultClientTab("IPInfo");
                }
            }
            return "viewClientMain";
        } else {
            return "";
        }
    }

    public String getOurRequsitesBic() {
        return ejbMainSingleton.obtainBIC();
    }

    /**
     * Our bank's full name comes from BankList, keyed by our own BIC.
     */
    public String getOurRequsitesName() {
        return GlossaryService.find("BankList", getOurRequsitesBic()).get("FullName");
    }

    public String obtainAccountBankBic(PbDocument account) {
        Glossary accountBankGloss = obtainAccountBankGloss(account);
        return accountBankGloss == null ? null : accountBankGloss.getCode();
    }

    public String obtainAccountBankName(PbDocument account) {
        Glossary accountBankGloss = obtainAccountBankGloss(account);
        return accountBankGloss == null ? null : accountBankGloss.get("FullName");
    }

    /**
     * Client bank accounts that have a BankSwift field prefer Bank and fall back to BankSwift.
     * Every other account reads Bank only, and a null account gives null.
     */
    private Glossary obtainAccountBankGloss(PbDocument account) {
        if (account == null) {
            return null;
        } else {
            if ("ClientBankAccount".equals(account.getType().getCode())) {
                if (account.isValidFieldCode("BankSwift")) {
                    Glossary bank = account.obtainGlossary("Bank");
                    if (bank == null) {
                        bank = account.obtainGlossary("BankSwift");
                    }
                    return bank;
                }
            }
            return account.obtainGlossary("Bank");
        }
    }

    /**
     * Direction is decided by type code alone. Internal, cash and bank-correspondent payments
     * count as neither incoming nor outgoing here.
     */
    private boolean isIncomingPayment() {
        return AMLPaymentDocType.IN.codeEquals(paymentDoc.getType().getCode());
    }

    public Boolean getIsOutPayment() {
        return AMLPaymentDocType.OUT.codeEquals(paymentDoc.getType().getCode());
    }

	public boolean getIsBankCorrPayment() {
		return paymentDoc.typeEquals(AMLPaymentDocType.BANK_CORR.getCode());
	}

	/**
	 * A payment is cash when its type is in the configured cash type set, not by comparing the two
	 * cash codes directly.
	 */
	public boolean getIsCashPayment() {
		return ejbAMLLogic.obtainPaymentCashTypes().contains(paymentDoc.getType().getCode());
	}

    public String getSenderBank() {
        return senderBank;
    }

	/**
	 * Computed lazily with the same steps as the sender bank in postInit. Without an account, the
	 * BIC comes from ReceiverBankBic for OUT payments and from SenderBankBic otherwise. A null
	 * result is computed again on each call, because null marks the cache as empty.
	 */
	public String getReceiverBank() {
    	if (receiverBank == null) {
			if (receiverAccount != null && getIsReceiverExternal()) {
				receiverBank = obtainAccountBankName(receiverAccount);
			} else if (receiverAccount != null) {
				receiverBank = getOurRequsitesName();
			} else {
				// если не указан расчетный счет, ищем в глоссарии по БИК
				String bicFieldCode = getIsOutPayment() ? "ReceiverBankBic" : "SenderBankBic";
				if (paymentDoc.isValidFieldCode(bicFieldCode)) {
					String bic = paymentDoc.obtainStringField(bicFieldCode);
					if (StringUtils.isNoneBlank(bic)) {
						if (bic.matches("\\d{9}")) {
							receiverBank = GlossaryService.find("BankList", bic).get("FullName");
						} else if (bic.matches("[A-z]{6}[A-z0-9]{2}([A-z0-9]{3})?")) {
							Glossary gloss = GlossaryService.findOrNull("SWIFT", bic);
							if (gloss != null) {
								receiverBank = gloss.get("FullName");
							} else {
								gloss = GlossaryService.findOrNull("SWIFT", bic + "XXX");
								if (gloss != null) {
									receiverBank = gloss.get("FullName");
								}
							}
						}
					}
				} else {
					// если не указан ни расчетный счет, ни БИК, выводим наш реквизит
					receiverBank = getOurRequsitesName();
				}
			}
		}
		return receiverBank;
	}

    /**
     * Offered only for non-incoming payments in online check with status DATAERROR, to users
     * outside OperatorTO who have state access.
     */
    public boolean getCanReturnToCheck(){
        return !isIncomingPayment()
                && isOnlineCheck()
                && "DATAERROR".equals(getPaymentStatus())
                && !getIsOperatorTO()
                && ejbDocType.hasStateAccess(paymentDoc.getStateId(), true);
    }

    /**
     * Clears the check and status fields, runs the online check again and leaves the page. Any
     * failure is logged and the page stays open.
     */
    public void onReturnToCheck(ActionEvent event){
        try {
            ejbAMLSupport.clearPaymentStatus(paymentDoc, getCheckFieldCode(), getStatusFieldCode());
            ejbAMLLogic.onlineCheckPayment(paymentDoc);
            commentCount = null;
            exit();
        } catch (Exception ex) {
            JSFUtils.logError(null, null, ex);
        }
    }

    public void setSaveResults(boolean saveResults) {
        this.saveResults = saveResults;
    }

    public boolean getSaveResults() {
        return saveResults;
    }

	public AmlSaveResultsType getSaveResultsType() {
		return saveResultsType;
	}

	public void setSaveResultsType(AmlSaveResultsType saveResultsType) {
		this.saveResultsType = saveResultsType;
	}

	public boolean getIsFromIntermediaryList() {
        return isFromIntermediaryList;
    }
    
    public void setIsFromIntermediaryList(boolean fromIntermediaryList) {
        this.isFromIntermediaryList = fromIntermediaryList;
    }
    
    public boolean getIsDeutscheScheme(){
        return ejbDeutscheCommons.isDeutscheScheme();
    }

	public AmlConfigVersion getAmlConfigVersion() {
		return amlConfigVersion;
	}

	public void setAmlConfigVersion(AmlConfigVersion amlConfigVersion) {
		this.amlConfigVersion = amlConfigVersion;
	}

	public List<SelectItem> getAmlConfigVersionItems() {
		return amlConfigVersionItems;
	}

    /**
     * Builds two rows in fixed order, the counterparty first and its bank second; getHasSanctions
     * reads them by position. A row reads Да when blacklisted on the payment date, Нет when not,
     * and Нет данных when there is no connector. A check document id is attached only to a
     * blacklisted row.
     */
    public List<SanctionsDataItem> getSanctionsData() {
		if (sanctionsData == null) {
			sanctionsData = new ArrayList<>();
			// The connector map is built once and shared by both isBlackListed calls below.
			Map<Long, List<PbDocument>> sanctionsRecordConnectorsBySanctionRecordIdMap = ejbTransAnalyze.obtainSanctionsRecordConnectorsBySanctionRecordMap(
					contragentSanctionsFigurantConnector == null ? Collections.emptySet() : Collections.singleton(contragentSanctionsFigurantConnector),
					contragentBankSanctionsFigurantConnector == null ? Collections.emptySet() : Collections.singleton(contragentBankSanctionsFigurantConnector)
			);

	    	// если списки для проверки не выбраны, используем все доступные санкционные списки
			Set<Long> sanctionsListsSet = sanctionsListsToCheck == null || sanctionsListsToCheck.isEmpty()
					? new HashSet<>(ejbTransAnalyze.obtainAvailableSanctionsLists())
					: new HashSet<>(sanctionsListsToCheck);


            // Null, rather than false, marks a missing connector so that the row can show the
            // no-data status.
            Boolean contragentBlacklisted = contragentSanctionsFigurantConnector == null
					? null
					: ejbTransAnalyze.isBlackListed(paymentDoc.getDat(), contragentSanctionsFigurantConnector, sanctionsListsSet, sanctionsRecordConnectorsBySanctionRecordIdMap);

			Boolean contragentBankBlacklisted = contragentBankSanctionsFigurantConnector == null
					? null
					: ejbTransAnalyze.isBlackListed(paymentDoc.getDat(), contragentBankSanctionsFigurantConnector, sanctionsListsSet, sanctionsRecordConnectorsBySanctionRecordIdMap);
			Long contragentCheckDocId = !Boolean.TRUE.equals(contragentBlacklisted)
					? null
					: obtainCheckDocId(contragentSanctionsFigurantConnector, paymentDoc.getDat());
			Long contragentBankCheckDocId = !Boolean.TRUE.equals(contragentBankBlacklisted)
					? null
					: obtainCheckDocId(contragentBankSanctionsFigurantConnector, paymentDoc.getDat());
			sanctionsData.add(new SanctionsDataItem(contragentCheckDocId, "Контрагент", contragentBlacklisted == null ? "Нет данных" : Boolean.TRUE.equals(contragentBlacklisted) ? "Да" : "Нет"));
			sanctionsData.add(new SanctionsDataItem(contragentBankCheckDocId,  "Банк контрагента", contragentBankBlacklisted == null ? "Нет данных" : Boolean.TRUE.equals(contragentBankBlacklisted) ? "Да" : "Нет"));
		}

		return sanctionsData;
	}

	/**
	 * CheckDocId is stored as a string and parsed to Long. A null connector, or one without the
	 * field, gives null. A FINISHED record closed on day 1 drops the id for a payment dated day 5,
	 * but keeps it for a payment dated day 1, since after is strict.
	 */
	private Long obtainCheckDocId(PbDocument figurantConnector, Date checkDate) {
		Long checkDocId = figurantConnector == null ? null : figurantConnector.get("CheckDocId") == null ? null : Long.valueOf((String) figurantConnector.get("CheckDocId"));
		PbDocument sanctionsRecord = figurantConnector == null ? null : ejbDoc.find(figurantConnector.obtainLngField("SanctionsListRecordId"));

		// проверка по записи списка, закрытой до даты операции, не учитывается
		if (sanctionsRecord != null && sanctionsRecord.getState().getCode().equals("FINISHED") && checkDate.after(sanctionsRecord.obtainDateField("DateClose"))) {
			checkDocId = null;
		}
		return checkDocId;
	}

    /**
     * Name of the field the page shows for the account's bank. BankSwift is used only for a client
     * bank account whose Bank is empty and that has a BankSwift field; Bank is used otherwise,
     * including for a null account.
     */
    public String obtainAccountBankField(PbDocument accountDoc) {
        String bankField = "Bank";
        if (accountDoc != null) {
            if ("ClientBankAccount".equals(accountDoc.getType().getCode())) {
                if (accountDoc.get(bankField) == null && accountDoc.isValidFieldCode("BankSwift")) {
                    bankField = "BankSwift";
                }
            }
        }
        return bankField;
    }

	public SanctionsDataItem getSanctionsSelectedItem() {
		return sanctionsSelectedItem;
	}

	public void setSanctionsSelectedItem(SanctionsDataItem sanctionsSelectedItem) {
		this.sanctionsSelectedItem = sanctionsSelectedItem;
	}

    /**
     * Each block's visibility combines an AccessService permission key with the data being present
     * or the payment type fitting.
     */
    public Boolean getCanViewSanctions(){
        return AccessService.hasAccess("sanctions.vewInPayments");
    }

    public Boolean getCanViewSender(){
        return getSenderDoc() != null && AccessService.hasAccess("payment.viewSender");
    }

    public Boolean getCanViewReceiver(){
        return !getIsCashPayment() && getReceiver() != null && AccessService.hasAccess("payment.viewReceiver");
    }

    public Boolean getCanViewBankCorr(){
        return getIsBankCorrPayment() && AccessService.hasAccess("payment.viewBankCorr");
    }

    public Boolean getCanViewCheckPayment(){
        return getIsCheckedPaymentType() && AccessService.hasAccess("payment.viewCheckPayment");
    }
    
    /**
     * For cash payments, loads this payment's kassa symbol documents and maps each one to an item
     * holding the symbol parsed from its glossary code, the visible text and the sum. Items are
     * sorted by symbol number, and with no documents the list is empty. Non-cash payments get an
     * immutable empty list.
     */
    public List<CashSymbolItem> getCashSymbols() {
        if (cashSymbols == null) {
            if (getIsCashPayment()) {
				List<PbDocument> docs = ejbPaymentLogic.obtainOperationKassaSymbolDocs(Collections.singletonList(paymentDoc.getId()))
                        .computeIfAbsent(paymentDoc.getId(), paymentId -> new ArrayList<>());
                cashSymbols = docs.stream().map(doc -> {
                    Long symbolId = doc.get("Symbol");
                    Glossary symbolRec = GlossaryService.find(symbolId, null);
                    // Codes are parsed to int so that they sort numerically. Codes 2, 10 and 9
                    // sort as 2, 9, 10, and a non-numeric code throws NumberFormatException.
                    int symbol = Integer.parseInt(symbolRec.getCode());
                    String symbolDescription = symbolRec.getVisibleValue();
                    BigDecimal sum = doc.get("Sum");
                    return new CashSymbolItem(doc, symbol, symbolDescription, sum);
                })
                .sorted(Comparator.comparing(CashSymbolItem::getSymbol))
                .collect(Collectors.toList());
            } else {
                cashSymbols = Collections.emptyList();
            }
        }
        return cashSymbols;
    }

    /**
     * For bank-correspondent payments a side is external when its account is of any type other
     * than the bank's account type. Otherwise incoming payments have an external sender.
     */
    public boolean getIsSenderExternal(){
        if (getIsBankCorrPayment()) {
            return senderAccount != null && !senderAccount.typeEquals(PreloanConfig.DOC_CODE_ACCOUNT);
        } else {
            return isIncomingPayment();
        }
    }
    
    public boolean getIsReceiverExternal(){
        if (getIsBankCorrPayment()) {
            return receiverAccount != null && !receiverAccount.typeEquals(PreloanConfig.DOC_CODE_ACCOUNT);
        } else {
            return getIsOutPayment();
        }
    }

    public PbDocument getBankCorrDoc() {
        return bankCorrDoc;
    }

    public PbDocument getBankCorrAccountDoc() {
        return bankCorrAccountDoc;
    }

    public String getSenderBankCitizen() {
        // The text is cached; "Не определена" is shown when there is no citizenship glossary.
        if (senderBankCitizen == null) {
            senderBankCitizen = obtainCitizenGlossVisible(ejbPaymentLogic.obtainPaymentBankSenderCitizenGloss(paymentDoc, senderAccount));
        }
        return senderBankCitizen;
    }

    public String getReceiverBankCitizen() {
        if (receiverBankCitizen == null) {
            receiverBankCitizen = obtainCitizenGlossVisible(ejbPaymentLogic.obtainPaymentBankReceiverCitizenGloss(paymentDoc, receiverAccount));
        }
        return receiverBankCitizen;
    }

    public String getSenderCitizen() {
        if (senderCitizen == null) {
            senderCitizen = obtainCitizenGlossVisible(obtainClientCitizenGloss(senderDoc));
        }
        return senderCitizen;
    }
    public String getReceiverCitizen() {
        if (receiverCitizen == null) {
            receiverCitizen = obtainCitizenGlossVisible(obtainClientCitizenGloss(receiver));
        }
        return receiverCitizen;
    }

    public Glossary getSenderCitizenGloss() {
        return obtainClientCitizenGloss(senderDoc);
    }
    
    public Glossary getReceiverCitizenGloss() {
        return obtainClientCitizenGloss(receiver);
    }

    public Glossary getSenderBankCitizenGloss() {
        return ejbPaymentLogic.obtainPaymentBankSenderCitizenGloss(paymentDoc, senderAccount);
    }
    public Glossary getReceiverBankCitizenGloss() {
        return ejbPaymentLogic.obtainPaymentBankReceiverCitizenGloss(paymentDoc, receiverAccount);
    }

    /**
     * Risky citizenships are shown in bold, and others get no style class.
     */
    public String obtainCitizenTextStyle(Glossary glCitizen) {
        return obtainCitizenTextStyle(obtainCitizenIsRisk(glCitizen));
    }
    
    private String obtainCitizenTextStyle(boolean isRisk) {
        return isRisk ? "pb-text-bold" : null ;
    }

    /**
     * Bank-correspondent payments show only the AML risk category and score. Others show the
     * global category, the codes comment or "отсутствуют", and the local AML category.
     */
    public String obtainCitizenDesc(Glossary glCitizen) {
        if (glCitizen == null) {
            return null;
        } else {
            Integer bankRiskScore = glCitizen.get("AMLRiskScore");
            Long idBankRiskCategory = glCitizen.get("AMLRiskCategory");
            Glossary glBankCategory = GlossaryService.find(idBankRiskCategory);
            
            String ret;
            if (getIsBankCorrPayment()) {
                ret = "Категория риска: '" + glBankCategory.getVisibleValue() + "'; Балл: " + bankRiskScore;
            } else {
                Integer riskScore = glCitizen.get("CBRiskScore");
                String comment = glCitizen.get("CBRiskComment");
                Long idRiskCategory = glCitizen.get("CBRiskCategory");
                Glossary glCategory = GlossaryService.find(idRiskCategory);
                
                ret = "Категория риска (глобальная): '" + glCategory.getVisibleValue() + "'; Коды 375-П: " + (comment == null ? "отсутствуют" : comment) + "; "
                        + "Категория риска (локальная): '" + glBankCategory.getVisibleValue() + "'";
            }
            
            return ret;
        }
    }

    private Glossary obtainClientCitizenGloss(PbDocument client) {
        return client == null ? null : client.obtainGlossary("Citizen");
    }

    private String obtainCitizenGlossVisible(Glossary glCitizen) {
        return glCitizen == null ? "Не определена" : glCitizen.getVisibleValue();
    }

    /**
     * Risky when the category glossary in the relevant field (AMLRiskCategory for
     * bank-correspondent payments, CBRiskCategory otherwise) has IsControlled equal to TRUE. A
     * missing or non-Boolean flag counts as not risky.
     */
    private Boolean obtainCitizenIsRisk(Glossary glCitizen) {
        if (glCitizen == null) {
            return false;
        } else {
            String fieldCode = getIsBankCorrPayment() ? "AMLRiskCategory" : "CBRiskCategory";
            Long idRiskCategory = (Long)glCitizen.get(fieldCode);
            return Boolean.TRUE.equals(GlossaryService.find(idRiskCategory).obtainAddFieldValue("IsControlled"));
        }
    }

    /**
     * The header uses the correspondent's full name and adds INN only when it is not blank.
     */
    public String getBankCorrHeader() {
        String header = "Банк-корреспондент/ФинТех компания: " + ejbUtility.obtainFIO(getBankCorrDoc());
        String inn = getBankCorrDoc().get("INN");
        if (StringUtils.isNoneBlank(inn)) {
            header += "; ИНН: " + inn;
        }
        return header;
    }

    public String onViewBankCorrProfile() {
        // Opens the correspondent's profile on the BankCorrespondent tab, without an account.
        return onViewClientProfile(getBankCorrDoc(), null, "BankCorrespondent");
    }

    /**
     * Selecting a sanctions row clears the child transports under the bound sanctions block
     * component.
     */
    public void onSelectSanctionItem(PbSelectionEvent event) {
        PbTransportUtils.clearChildTransports(getCntrSanctionsBlock());
    }

    /**
     * Both handlers navigate only for a non-null argument and keep the selection for the target
     * page.
     */
    public void onViewSanctionListRecord(PbDocument docRecord) {
		if (docRecord != null) {
			relatedSanctionRecord = ejbDoc.obtainFields(docRecord);
			JSFUtils.handleNavigation("viewSanctionsListRecord");
		}
    }

    public void onViewHit(SanctionsHitItem hitItem) {
		if (hitItem != null) {
			relatedHitItem = hitItem;
			JSFUtils.handleNavigation("viewSanctionsHit");
		}
    }

	/**
	 * True when either row is Да or Нет данных, so a row without data also makes it true. It
	 * relies on getSanctionsData always returning exactly two rows.
	 */
	public Boolean getHasSanctions() {
		if (hasSanctions == null) {
			getSanctionsData();
			hasSanctions =  "Да".equals(sanctionsData.getFirst().getStatus())
					|| "Нет данных".equals(sanctionsData.getFirst().getStatus())
					|| "Да".equals(sanctionsData.getLast().getStatus())
					|| "Нет данных".equals(sanctionsData.getLast().getStatus());
		}
		return hasSanctions;
	}

	public PbDocument getRelatedSanctionRecord() {
		return relatedSanctionRecord;
	}

	public SanctionsHitItem getRelatedHitItem() {
		return relatedHitItem;
	}

	public PbDocument getViewClient() {
        return viewClient;
    }

    public void setViewClient(PbDocument viewClient) {
        this.viewClient = viewClient;
    }

    public String getDefaultClientTab() {
        return defaultClientTab;
    }

    public void setDefaultClientTab(String defaultClientTab) {
        this.defaultClientTab = defaultClientTab;
    }

    public Boolean getDefaultClientReadOnly() {
        return defaultClientReadOnly;
    }

    public void setDefaultClientReadOnly(Boolean defaultClientReadOnly) {
        this.defaultClientReadOnly = defaultClientReadOnly;
    }

    /**
     * IBAN display depends only on the account being of type AccountForeignInternational.
     */
    public boolean getSenderAccountIsIBAN() {
        return senderAccount != null && senderAccount.typeEquals("AccountForeignInternational");
    }

    public boolean getReceiverAccountIsIBAN() {
        return receiverAccount != null && receiverAccount.typeEquals("AccountForeignInternational");
    }

    public boolean getIsCheckedPaymentType() {
        return getIsOnlineCheckedPaymentType()
                || getIsOfflineCheckedPaymentType()
                || getIsCashCheckedPaymentType()
                || getIsBankCorrCheckedPaymentType();
    }

    public boolean getShowAmlCheckFields() {
        return getIsOnlineCheckedPaymentType()
                || getIsCashCheckedPaymentType()
                || getIsBankCorrCheckedPaymentType();
    }

    /**
     * The version selector appears only where a calculation uses the chosen version: offline,
     * bank-correspondent, and cash when cash checks are not online.
     */
    public boolean getShowAmlConfig() {
        return getCanCalcOfflineCheckDetailsResult()
				|| getCanCalcBankCorrCheckDetailsResult()
				|| (getCanCalcCashCheckDetailsResult() && !ejbAMLLogic.obtainCheckCashPaymentIsOnline());
    }
	
    /**
     * These test membership in configured type sets, unlike getIsBankCorrPayment and
     * getIsCashPayment above.
     */
    public boolean getIsBankCorrCheckedPaymentType() {
        return ejbAMLLogic.obtainPaymentBankCorrespondentTypes().contains(paymentDoc.getType().getCode());
    }

    public boolean getIsCashCheckedPaymentType() {
        return ejbAMLLogic.obtainCashPaymentTypesForCheck().contains(paymentDoc.getType().getCode());
    }

    public boolean getIsOnlineCheckedPaymentType() {
        return ejbAMLLogic.obtainPaymentTypesForCheckOnline().contains(paymentDoc.getType().getCode());
    }

    public boolean getIsOfflineCheckedPaymentType() {
        return ejbAMLLogic.obtainPaymentTypesForCheckPost().contains(paymentDoc.getType().getCode());
    }

    public boolean getIsDisclosedSenderDetails() {
		if (isDisclosedSenderDetails == null) {
			isDisclosedSenderDetails = !getIsCheckedPaymentType();

		}
        return isDisclosedSenderDetails;
    }

    public void setDisclosedSenderDetails(Boolean disclosedSenderDetails) {
        isDisclosedSenderDetails = disclosedSenderDetails;
    }

    public void setDisclosedReceiverDetails(Boolean disclosedReceiverDetails) {
        isDisclosedReceiverDetails = disclosedReceiverDetails;
    }

	/**
	 * The client is the receiver for IN, the sender for OUT, internal and cash payments, and for
	 * BANK_CORR the one judicial entity among sender and receiver. A false result
	 * is cached too, since the Boolean stays non-null. With no payment the result is false.
	 */
	public Boolean getIsClearingParticipantPayment() {
    	if (paymentDoc != null && isClearingParticipant == null) {
			AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
			PbDocument client;
			switch (paymentType) {
				case IN:
					client = ejbDoc.find(paymentDoc.obtainLngField(paymentType.getFldCodeReceiver()));
					break;
				case OUT, INT, CASH_ADD, CASH_WITHDRAW:
					client = ejbDoc.find(paymentDoc.obtainLngField(paymentType.getFldCodeSender()));
					break;
				case BANK_CORR:
					String senderCode = paymentType.getFldCodeSender();
					String receiverCode = paymentType.getFldCodeReceiver();
					client = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY).id().eq(List.of(paymentDoc.obtainLngField(senderCode), paymentDoc.obtainLngField(receiverCode)))
							.readAllFields().getSingle();
					break;
				default:
					// Any other type throws before the assignment below, so the cache stays null
					// and the next call tries again.
					throw new BusinessLogicException("Неподдерживаемый тип платежа: " + paymentType.getCode());
			}
			isClearingParticipant = ejbClearingSupport.isClearingParticipant(client);
		}
		return Boolean.TRUE.equals(isClearingParticipant);
	}

	/**
	 * Chooses the client the same way as getIsClearingParticipantPayment, then asks whether that
	 * client is an orderer client. A false result is cached as well, and postInit reads this value
	 * to grant the edit rights.
	 */
	public Boolean getIsOrdererClient() {
    	if (paymentDoc != null && isOrdererClient == null) {
			AMLPaymentDocType paymentType = AMLPaymentDocType.getByCode(paymentDoc.getType().getCode());
			PbDocument client;
			switch (paymentType) {
				case IN:
					client = ejbDoc.find(paymentDoc.obtainLngField(paymentType.getFldCodeReceiver()));
					break;
				case OUT, INT, CASH_ADD, CASH_WITHDRAW:
					client = ejbDoc.find(paymentDoc.obtainLngField(paymentType.getFldCodeSender()));
					break;
				case BANK_CORR:
					String senderCode = paymentType.getFldCodeSender();
					String receiverCode = paymentType.getFldCodeReceiver();
					client = ejbDoc.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY).id().eq(List.of(paymentDoc.obtainLngField(senderCode), paymentDoc.obtainLngField(receiverCode)))
							.readAllFields().getSingle();
					break;
				default:
					throw new BusinessLogicException("Неподдерживаемый тип платежа: " + paymentType.getCode());
			}
			isOrdererClient = ejbClearingSupport.isOrdererClient(client);
		}
		return Boolean.TRUE.equals(isOrdererClient);
	}

	public String getSwiftMessageType() {
    	// SWIFT сообщение есть только в исходящих и входящих платежах
		if (getIsOutPayment() || isIncomingPayment()) {
			String swiftMT = paymentDoc.get("SwiftMessageType");
			if (swiftMT != null) {
				return swiftMT;
			}
		}
		return NOT_SWIFT_MESSAGE;
	}

	public Boolean getIsDisclosedReceiverDetails() {
		if (isDisclosedReceiverDetails == null) {
			isDisclosedReceiverDetails = !getIsCheckedPaymentType();
		}
		return isDisclosedReceiverDetails;
	}

	/**
	 * Non-cash payments that have an OperationCurrency field show it only when it is set and not
	 * in rublesIds. Cash payments and types without the field show it only for
	 * clearing-participant payments.
	 */
	public Boolean getRenderOperationCurrency() {
    	if (!getIsCashPayment() && paymentDoc.isValidFieldCode("OperationCurrency")) {
			Long currencyId = paymentDoc.get("OperationCurrency");
			return currencyId != null && !rublesIds.contains(currencyId);
		} else {
			return getIsClearingParticipantPayment();
		}
	}

    public Long getCommentCount() {
        if (commentCount == null) {
            commentCount = calcCommentsCount();
        }
        return commentCount;
    }

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Timestamp getCreatedTime() {
		return createdTime;
	}

	public Boolean getIsCompletedState() {
    	return getPaymentDoc().stateEquals("COMPLETED");
	}

	/**
	 * The responsible-in-ABS field and the completed date render only under the ABS flag from
	 * ABSUtils, and the date additionally needs state COMPLETED.
	 */
	public Boolean getRenderResponsibleAbs() {
    	return getIsOmegaScheme();
	}

	public Boolean getRenderCompletedDate() {
    	return getIsCompletedState() && getIsOmegaScheme();
	}

	public Boolean getIsOmegaScheme() {
    	return ejbAbsUtils.isAbsOmega();
	}

	public Boolean getIsOperatorTO() {
    	return ejbMainSingleton.isUserInRoles("OperatorTO");
	}

	/**
	 * The SWIFT body appears only for clearing-participant payments whose message type is not the
	 * sentinel.
	 */
	public Boolean getRenderSwiftBody() {
		return getIsClearingParticipantPayment() && !getSwiftMessageType().equals(NOT_SWIFT_MESSAGE);
	}

	public void clearTransport() {
    	PbTransportUtils.clear();
	}

	public ControlConfigType getAmlConfigType() {
		return ControlConfigType.AML;
	}

	/**
	 * Stored participants plus the ones staged by onAddToClearingParticipants. Staged ids are
	 * resolved through clearingParticipantsByIdMap, which that method fills, and the result is a
	 * new list so that staged items can be appended.
	 */
	public List<ClearingClientItem> getContragentClearingParticipants() {
    	if (contragentClearingParticipants == null && paymentDoc != null) {
			contragentClearingParticipants = new ArrayList<>(ejbClearingSupport.obtainContragentClearingParticipants(paymentDoc));
			if (listClearingParticipantIdsToAdd != null) {
				List<ClearingClientItem> toAddList = listClearingParticipantIdsToAdd.stream().map(id -> clearingParticipantsByIdMap.get(id)).toList();
				contragentClearingParticipants.addAll(toAddList);
			}
		}
		return contragentClearingParticipants;
	}

	public List<Long> getSanctionsListsToCheck() {
		return sanctionsListsToCheck;
	}

	public void setSanctionsListsToCheck(List<Long> sanctionsListsToCheck) {
		this.sanctionsListsToCheck = sanctionsListsToCheck;
	}

	/**
	 * One row of the sanctions table. The figurant label is the row key, so the two rows need
	 * different labels.
	 */
	public static final class SanctionsDataItem implements PbTableModelItem {
		private final String figurant;
		private final String status;
		private final Long checkDocId;

		public SanctionsDataItem(Long checkDocId, String figurant, String status) {
			this.figurant = figurant;
			this.status = status;
			this.checkDocId = checkDocId;
		}

		public String getFigurant() {
			return figurant;
		}

		public String getStatus() {
			return status;
		}

		public Long getCheckDocId() {
			return checkDocId;
		}

		@Override
		public Object getKey() {
			return figurant;
		}
	}

    /**
     * One cash symbol line of the payment, wrapping its symbol document. The symbol is the numeric
     * glossary code that getCashSymbols sorts by.
     */
    public static final class CashSymbolItem extends DocumentItem {
        private final int symbol;
        private final String symbolDescription;
        private final BigDecimal amount;

        public CashSymbolItem(PbDocument doc, int symbol, String symbolDescription, BigDecimal amount) {
            super(doc);
            this.symbol = symbol;
            this.symbolDescription = symbolDescription;
            this.amount = amount;
        }

        public int getSymbol() {
            return symbol;
        }

        public String getSymbolDescription() {
            return symbolDescription;
        }

        public BigDecimal getAmount() {
            return amount;
        }
    }

}

package ru.welvatec.clearing;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.clearing.temporalEntity.AccountItem;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.control.metric.impl.payment.PbMetricPaymentLogic;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Клиринг: клиенты-заказчики и участники клиринга (юридические лица с признаками IsOrdererClient,
 * IsClearingParticipant, IsCreditOrganization), их счета и клиенты участников клиринга.
 */
@Named("clearingSupport")
@ApplicationScoped
public class ClearingSupport {
	private static final String DELETED = "DELETED";

	@Inject
	private PbDocumentController documentController;
	@Inject
	private PbMetricPaymentLogic paymentLogic;

	public List<ClearingClientItem> obtainOrdererClients() {
		return clientsWithFlag("IsOrdererClient");
	}

	public List<ClearingClientItem> obtainListClearingParticipants() {
		return clientsWithFlag("IsClearingParticipant");
	}

	private List<ClearingClientItem> clientsWithFlag(String flagField) {
		return documentController.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
				.state().ne(DELETED)
				.field(flagField).eq(Boolean.TRUE)
				.readAllFields().getAll().stream()
				.map(ClearingClientItem::new)
				.collect(Collectors.toList());
	}

	public boolean isOrdererClient(PbDocument clientDoc) {
		return clientDoc != null && Boolean.TRUE.equals(clientDoc.get("IsOrdererClient"));
	}

	public boolean isClearingParticipant(PbDocument clientDoc) {
		return clientDoc != null && Boolean.TRUE.equals(clientDoc.get("IsClearingParticipant"));
	}

	public boolean isCreditOrganization(PbDocument clientDoc) {
		return clientDoc != null && Boolean.TRUE.equals(clientDoc.get("IsCreditOrganization"));
	}

	public List<AccountItem> obtainSettlementAccounts(PbDocument clientDoc) {
		return accounts(clientDoc, paymentLogic::checkIsSettlementAccount);
	}

	public List<AccountItem> obtainClearingAccounts(PbDocument clientDoc) {
		return accounts(clientDoc, paymentLogic::checkIsClearingAccount);
	}

	private List<AccountItem> accounts(PbDocument clientDoc, Predicate<String> kind) {
		return documentController.find(PreloanConfig.DOC_CODE_ACCOUNT)
				.state().ne(DELETED)
				.field("ClientId").eq(clientDoc.getId())
				.readFields("Num").getAll().stream()
				.map(account -> account.obtainStringField("Num"))
				.filter(kind)
				.map(AccountItem::new)
				.collect(Collectors.toList());
	}

	/** Новый уникальный код записи клиента участника клиринга. */
	public String generateClearingParticipantClientCode() {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT NEXT VALUE FOR PBCLEARINGCLIENTCODE");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return "CPC-" + rs.getLong(1);
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/**
	 * Отображаемое значение записи клиента участника клиринга: заполненные реквизиты клиента
	 * (наименование, ИНН, БИК банка, IBAN) через запятую и наименование участника клиринга.
	 */
	public String obtainClearingParticipantClientVisibleValue(Long clearingParticipantId, String[] clientData) {
		String client = Arrays.stream(clientData).filter(StringUtils::isNotBlank).collect(Collectors.joining(", "));
		PbDocument participant = documentController.findNoAccessCheck(List.of("Name", "NameEnglish"), clearingParticipantId);
		String participantName = participant == null ? String.valueOf(clearingParticipantId)
				: StringUtils.defaultIfBlank(participant.get("Name"), participant.get("NameEnglish"));
		return client + " (УК: " + participantName + ")";
	}
}

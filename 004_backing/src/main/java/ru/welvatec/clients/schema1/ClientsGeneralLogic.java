package ru.welvatec.clients.schema1;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.preloan.PreloanConfig;

/**
 * Общие сведения о клиентах: роль ИП (дочерний документ IPRole клиента-физлица), юрлицо ли клиент.
 */
@ApplicationScoped
public class ClientsGeneralLogic {
	public static final String DOC_CODE_IP_ROLE = "IPRole";

	@Inject
	private PbDocumentController documentController;

	/** Действующая роль ИП клиента или null. */
	public PbDocument obtainIPRoleDocument(PbDocument client) {
		List<PbDocument> roles = documentController.find(DOC_CODE_IP_ROLE).parent().eq(client.getId())
				.state().ne("DELETED").readAllFields().getAll();
		return roles.isEmpty() ? null : roles.getFirst();
	}

	/** Юрлицо: документ типа JudicalEntity или контрагент с десятизначным ИНН. */
	public boolean obtainClientIsJudicalEntity(PbDocument client) {
		if (client == null) {
			return false;
		}
		String typeCode = client.getType().getCode();
		if (PreloanConfig.DOC_CODE_JUDICAL_ENTITY.equals(typeCode)) {
			return true;
		}
		String inn = client.obtainStringField("INN");
		return PreloanConfig.DOC_CODE_CONTRAGENT.equals(typeCode) && inn != null && inn.matches("\\d{10}");
	}
}

/*
 * Drives the clearing directory screens through the operator helpers inherited from
 * OperatorScreens and checks each result twice: on the page, by row texts and titles, and in the
 * H2 database, through BackOffice.scalar queries over PBGLOSSARY records and their PBGLOSSARYFIELD
 * fields. Each test starts from a menu code and moves between list, card and participant-client
 * screens with named buttons. An assertion on the title after a move confirms which screen is
 * current. The clients these tests add or change stay in the shared in-memory database for the
 * rest of the run.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.scalar;

import java.util.List;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlForm;
import org.junit.jupiter.api.Test;

/** The clearing directory screens, as the operator uses them. */
class ClearingDirectoryIT extends OperatorScreens {
	/**
	 * Joins a glossary record to its ClearingParticipantId field and matches the visible value by
	 * prefix; scalar returns the first row's value, or null when nothing matches, so a missing
	 * record fails the comparison with null instead of throwing.
	 */
	private static String participantIdOf(String name) throws Exception {
		return (String) scalar("SELECT f.VAL FROM PBGLOSSARY g JOIN PBGLOSSARYFIELD f ON f.GLOSSARY_ID = g.ID"
				+ " AND f.FIELDCODE = 'ClearingParticipantId' WHERE g.VISIBLEVALUE LIKE ?", name + "%");
	}

	@Test
	void ordererClientsListAndCard() throws Exception {
		menu("ORDERER_CLIENTS");
		assertEquals("Справочник клиентов", title());
		List<String> clients = rows("clients");
		// The message prints the actual rows when the count is off; the next check names two
		// records that this list must filter out.
		assertEquals(3, clients.size(), clients.toString());
		assertTrue(clients.stream().noneMatch(row -> row.contains("Север") || row.contains("Архивное")));

		inRow("clients", "Global Trade", "open");
		assertEquals("Карточка КЗ 'Global Trade Ltd'", title());
		assertEquals("GLTRGB2L", page.getElementById("contentForm:bicOrSwift").asNormalizedText(), "a non-resident shows its SWIFT");
		assertEquals("[30111840000000001004]", page.getElementById("contentForm:settlementAccounts").asNormalizedText());
		assertEquals("[30425840000000001004]", page.getElementById("contentForm:clearingAccounts").asNormalizedText());

		type("clientNameRu", "ООО «Дельта»");
		type("clientInn", "7720000040");
		type("clientIban", "RU0204452500000000040");
		press("addClient");
		// A client added from a participant's card is listed among that participant's clients as
		// active (Да) and is stored under participant id 1004, the id this test expects for the
		// Global Trade card.
		assertTrue(rows("participantClients").stream().anyMatch(row -> row.contains("ООО «Дельта»") && row.contains("Да")));
		assertEquals("1004", participantIdOf("ООО «Дельта»"));

		inRow("participantClients", "ООО «Дельта»", "exclude");
		// The participant's list shows active records only by default; changeShowMode below
		// switches it to include inactive ones, where the excluded client reappears marked Нет.
		assertTrue(rows("participantClients").stream().noneMatch(row -> row.contains("Дельта")), "only active ones are shown");
		press("changeShowMode");
		assertTrue(rows("participantClients").stream().anyMatch(row -> row.contains("ООО «Дельта»") && row.contains("Нет")));

		press("exit");
		assertEquals("Справочник клиентов", title());
	}

	@Test
	void clientsOfOneClearingParticipant() throws Exception {
		menu("PARTICIPANT_CLIENTS");
		inRow("participants", "Ромашка", "clients");
		assertEquals("УК ООО «Ромашка»", title());
		List<String> clients = rows("participantClients");
		assertTrue(clients.stream().anyMatch(row -> row.contains("ООО «Альфа»") && row.contains("Да")), clients.toString());
		assertTrue(clients.stream().anyMatch(row -> row.contains("ИП Бетов") && row.contains("Нет")), clients.toString());

		type("clientNameRu", "ООО «Эпсилон»");
		type("clientInn", "7730000050");
		press("addClient");
		assertTrue(rows("participantClients").stream().anyMatch(row -> row.contains("Эпсилон")));
		assertEquals("1001", participantIdOf("ООО «Эпсилон»"));

		inRow("participantClients", "Эпсилон", "exclude");
		assertTrue(rows("participantClients").stream().anyMatch(row -> row.contains("Эпсилон") && row.contains("Нет")));
		press("exit");

		menu("ALL_PARTICIPANT_CLIENTS");
		// The all-clients list also starts with active clients only, so Эпсилон, whose single
		// record was just excluded, appears only after changeShowMode.
		assertFalse(rows("clients").stream().anyMatch(row -> row.contains("Эпсилон")), "its only record is inactive now");
		press("changeShowMode");
		assertTrue(rows("clients").stream().anyMatch(row -> row.contains("Эпсилон") && row.contains("Нет")));
	}

	@Test
	void allThirdPartiesGroupRecordsOfOneClient() throws Exception {
		menu("ALL_PARTICIPANT_CLIENTS");
		assertEquals("Справочник 3-х лиц", title());
		List<String> rows = rows("clients");
		assertEquals(1, rows.stream().filter(row -> row.contains("ООО «Альфа»")).count(), rows.toString());
		// The number of active records for INN 7710000010 is read from the database at run time,
		// because clientCardSavesOneRecordPerParticipant adds a record for ООО «Альфа» and JUnit
		// does not promise the order of tests; the single grouped row must show that count
		// followed by Да.
		Object records = scalar("SELECT COUNT(*) FROM PBGLOSSARYFIELD i JOIN PBGLOSSARYFIELD a ON a.GLOSSARY_ID = i.GLOSSARY_ID"
				+ " WHERE i.FIELDCODE = 'INN' AND i.VAL = '7710000010' AND a.FIELDCODE = 'Active' AND a.VAL = 'true'");
		assertTrue(rows.stream().anyMatch(row -> row.contains("ООО «Альфа»") && row.contains("7710000010 " + records + " Да")), rows.toString());
		assertFalse(rows.stream().anyMatch(row -> row.contains("Бетов")));
		press("changeShowMode");
		assertTrue(rows("clients").stream().anyMatch(row -> row.contains("ИП Бетов") && row.contains("Нет")));
	}

	@Test
	void clientCardSavesOneRecordPerParticipant() throws Exception {
		menu("ALL_PARTICIPANT_CLIENTS");
		press("add");
		assertEquals("Клиент УК", title());
		type("name", "ООО «Зета»");
		type("inn", "7740000060");
		type("bic", "044525060");
		type("iban", "RU0204452500000000060");
		press("save");
		// A client with no participant ticked is refused with this message; the save is repeated
		// below once participants are ticked.
		assertTrue(page.getElementById("contentForm:messages").asNormalizedText()
				.contains("Необходимо добавить хотя бы одного участника клиринга"));

		HtmlForm form = page.getFormByName("contentForm");
		// Ticks every participantsToAdd box; the expected count of three records for ООО «Зета» is
		// one PBGLOSSARY record per participant offered on the card.
		for (HtmlCheckBoxInput box : form.<HtmlCheckBoxInput>getByXPath(".//input[@name='contentForm:participantsToAdd']")) {
			box.setChecked(true);
		}
		press("save");
		assertTrue(page.getElementById("contentForm:messages").asNormalizedText().contains("Запись сохранена"));
		assertEquals(3L, ((Number) scalar("SELECT COUNT(*) FROM PBGLOSSARY WHERE VISIBLEVALUE LIKE 'ООО «Зета»%'")).longValue());
		press("exit");

		press("refresh");
		inRow("clients", "ООО «Альфа»", "open");
		assertEquals("ООО «Альфа»", page.getFormByName("contentForm").getInputByName("contentForm:name").getValue());
		type("comment", "проверен");
		form = page.getFormByName("contentForm");
		// Only the first offered participant is added to ООО «Альфа», yet the final query expects
		// the comment on three of its records, so saving the card writes its fields to more than
		// the one record it adds.
		form.<HtmlCheckBoxInput>getFirstByXPath(".//input[@name='contentForm:participantsToAdd']").setChecked(true);
		press("save");
		assertTrue(page.getElementById("contentForm:messages").asNormalizedText().contains("Запись сохранена"));
		assertEquals(3L, ((Number) scalar("SELECT COUNT(*) FROM PBGLOSSARY g JOIN PBGLOSSARYFIELD f ON f.GLOSSARY_ID = g.ID"
				+ " WHERE g.VISIBLEVALUE LIKE 'ООО «Альфа»%' AND f.FIELDCODE = 'Comment' AND f.VAL = 'проверен'")).longValue());
	}
}

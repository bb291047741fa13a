package ru.welvatec.collection.schema1;

import jakarta.enterprise.context.ApplicationScoped;

import ru.welvatec.GlossaryService;

/**
 * Общие настройки коллекшна.
 */
@ApplicationScoped
public class CollectionGeneralLogic {

	/** Сегментация клиентов по группам: общая настройка UseClientGroupSegmentation. */
	public boolean obtainUseClientGroupSegmentation() {
		return GlossaryService.obtainGeneralOptionBooleanVal("UseClientGroupSegmentation");
	}
}

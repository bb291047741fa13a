package ru.welvatec;

/**
 * Модули программы; индекс - позиция флага модуля в строке модулей лицензии.
 */
public enum PbModule {
	AML(0),
	CLEARING(1),
	COLLECTION(2),
	PRELOAN(3),
	TRANSACTIONS_ANALYZE(4);

	private final int index;

	PbModule(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}

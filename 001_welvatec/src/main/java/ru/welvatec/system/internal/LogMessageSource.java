package ru.welvatec.system.internal;

import java.util.logging.Logger;

public interface LogMessageSource {

	/**
	 * логгер, связанный с ресурсом сообщений
	 */
	public Logger getLogger();
	
	/**
	 * идентификатор информационного сообщения
	 */
	public String getInfoMessageId();

	/**
	 * идентификатор сообщения об ошибке проверки
	 */
	public String getErrorMessageId();
}

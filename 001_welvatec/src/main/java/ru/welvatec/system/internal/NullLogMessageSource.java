package ru.welvatec.system.internal;

import java.util.logging.Logger;

import ru.welvatec.system.PbApplicationContext;

public class NullLogMessageSource implements LogMessageSource {

	private static final Logger LOGGER = Logger.getLogger(PbApplicationContext.class.getName());

	public static final String DEFAULT_INFO_ID = "";
	
	private static final String DEFAULT_ERROR_ID = "";
	
	@Override
	public Logger getLogger() {
		return LOGGER;
	}

	@Override
	public String getInfoMessageId() {
		return DEFAULT_INFO_ID;
	}

	@Override
	public String getErrorMessageId() {
		return DEFAULT_ERROR_ID;
	}
}

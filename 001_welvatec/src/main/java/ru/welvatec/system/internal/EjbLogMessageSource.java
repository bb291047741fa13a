package ru.welvatec.system.internal;

import java.util.logging.Logger;

import org.glassfish.logging.annotation.LogMessageInfo;
import org.glassfish.logging.annotation.LogMessagesResourceBundle;
import org.glassfish.logging.annotation.LoggerInfo;

public class EjbLogMessageSource implements LogMessageSource {
	
	@LogMessagesResourceBundle
	 public static final String BUNDLE_NAME = "ru.welvatec.system.LogMessages";

	@LoggerInfo(subsystem="EJB", description="Main EJB Logger")
	public static final String SUBSYSTEM_NAME = "javax.enterprise.ejb";
	
	private static final Logger LOGGER = Logger.getLogger(SUBSYSTEM_NAME, BUNDLE_NAME);
	
	@LogMessageInfo(message="\\t")
	public static final String INFO_MESSAGE_ID = "AS-EJB-00708";
	
	@LogMessageInfo(message="\\t")
	private static final String ERROR_MESSAGE_ID = "AS-EJB-00908";
	
	@Override
	public Logger getLogger() {
		return LOGGER;
	}

	@Override
	public String getInfoMessageId() {
		return INFO_MESSAGE_ID;
	}

	@Override
	public String getErrorMessageId() {
		return ERROR_MESSAGE_ID;
	}
}

package ru.welvatec.system.internal;

public class LogMessageSourceHolder {

	private static LogMessageSource instance = null;
	
	public static LogMessageSource getInstance() {
		if (instance == null) {
			if (ServerEnvironment.isApplicationServer()) {
				instance = new EjbLogMessageSource();
			} else {
				instance = new NullLogMessageSource();
			}
		}
		
		return instance;
	}
}

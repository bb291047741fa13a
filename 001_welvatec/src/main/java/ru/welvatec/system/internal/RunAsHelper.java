package ru.welvatec.system.internal;

import jakarta.interceptor.InvocationContext;

/**
 * Выполнение вызова от имени служебного пользователя: на время вызова он становится текущим
 * пользователем потока, реальный пользователь сессии не меняется.
 */
public final class RunAsHelper {
	private static final ThreadLocal<String> RUN_AS = new ThreadLocal<>();

	private RunAsHelper() {
	}

	public static Object runAs(InvocationContext ic, String userCode) {
		return runAs(userCode, () -> {
			try {
				return ic.proceed();
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw ExceptionFactory.wrapException(e);
			}
		});
	}

	public static <T> T runAs(String userCode, java.util.function.Supplier<T> call) {
		String previous = RUN_AS.get();
		RUN_AS.set(userCode);
		try {
			return call.get();
		} finally {
			if (previous == null) {
				RUN_AS.remove();
			} else {
				RUN_AS.set(previous);
			}
		}
	}

	/** Пользователь, от имени которого выполняется текущий вызов, или null. */
	public static String obtainRunAsUser() {
		return RUN_AS.get();
	}
}

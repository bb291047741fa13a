/*
 * Static entry point to one process-wide technological mode state. Each method forwards to the
 * single shared TechnologicalModeState instance, so all callers see and change the same state.
 */
package ru.welvatec;

public class PbTechnologicalMode {
	private static final TechnologicalModeState IMPL = new TechnologicalModeState();
	
	private PbTechnologicalMode() {
		//NOP
	}

	public static boolean isOn() {
		return IMPL.isOn();
	}

	public static void turnOn() {
		IMPL.turnOn();
	}

	public static void turnOff() {
		IMPL.turnOff();
	}

	public static void lock() {
		IMPL.lock();
	}

	public static void unlock() {
		IMPL.unlock();
	}
}

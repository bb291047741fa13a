/*
 * Concurrency tests for TechnologicalModeState. The blocking calls run on separate threads, and
 * the test waits until each thread is parked before its next step, so the tested order does not
 * depend on scheduling.
 */
package ru.welvatec;

import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;

import org.junit.jupiter.api.Test;

/** The technological mode starts on; lock() waits until it is turned off and holds off turnOn() until unlock(). */
class TechnologicalModeStateTest {

	/**
	 * Daemon, so a thread still blocked after a failed test cannot keep the JVM running.
	 */
	private static Thread start(Runnable action) {
		Thread thread = new Thread(action);
		thread.setDaemon(true);
		thread.start();
		return thread;
	}

	private static void awaitBlocked(Thread thread) throws InterruptedException {
		// Polls every 5 ms until the thread is in an untimed wait; the preemptive timeout bounds
		// this loop.
		while (thread.getState() != Thread.State.WAITING) {
			Thread.sleep(5);
		}
	}

	@Test
	void turnOffReleasesAWaiterWhileTurnOnWaitsForIt() {
		TechnologicalModeState state = new TechnologicalModeState();
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			Thread waiter = start(() -> {
				state.lock();
				state.unlock();
			});
			awaitBlocked(waiter);
			Thread turnOn = start(state::turnOn);
			// turnOn must also park, because the pending lock() holds it off.
			awaitBlocked(turnOn);
			state.turnOff();
			waiter.join();
			turnOn.join();
		});
	}

	@Test
	void anInterruptedWaiterGivesItsLockBack() {
		TechnologicalModeState state = new TechnologicalModeState();
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			Thread waiter = start(state::lock);
			awaitBlocked(waiter);
			// An interrupted lock() must leave no hold behind, so the later turnOn returns and the
			// state reads as on.
			waiter.interrupt();
			waiter.join();
			state.turnOff();
			state.turnOn();
		});
		assertTrue(state.isOn());
	}
}

package ru.welvatec;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

final class TechnologicalModeState {
	private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
	private final Lock readLock = rwLock.readLock();
	private final Lock writeLock = rwLock.writeLock();
	private final Lock monitor = new ReentrantLock();
	private final Condition condition = monitor.newCondition(); 			
	/**
	 * The mode starts on, so lock() blocks until turnOff() is first called.
	 */
	private volatile boolean on = true;
	
	TechnologicalModeState() {
		//NOP
	}

	final boolean isOn() {
		return on;
	}

	// Not synchronized: it may wait here for lock() holders, and turnOff() must still get in to release them
	final void turnOn() {
		writeLock.lock();
		try {
			on = true;
		}
		finally {
			writeLock.unlock();
		}
	}

	final synchronized void turnOff() {
		monitor.lock();
		try {
			if (on) {
				on = false;
				// Wakes waiters only on a change from on to off; a repeated turnOff() does
				// nothing.
				condition.signalAll();
			}
		}
		finally {
			monitor.unlock();
		}
	}

	// Waits until the mode is off; the read lock stays held until unlock(), so turnOn() waits for it
	final void lock() {
		readLock.lock();
		monitor.lock();
		try {
			// The loop re-checks the flag after each wakeup, since await() can return without a
			// signal.
			while (on) {
				condition.await();
			}
		}
		catch (InterruptedException e) {
			// The caller never reaches unlock(), so the read lock is given back here
			readLock.unlock();
			throw new RuntimeException(e);
		}
		finally {
			monitor.unlock();
		}
	}

	final void unlock() {
		readLock.unlock();
	}
}

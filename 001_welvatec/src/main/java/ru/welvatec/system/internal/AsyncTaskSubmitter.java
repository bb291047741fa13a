package ru.welvatec.system.internal;

import jakarta.annotation.Resource;
import jakarta.enterprise.concurrent.ManagedExecutorService;
import jakarta.enterprise.context.ApplicationScoped;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

@ApplicationScoped
public class AsyncTaskSubmitter {
	
	@Resource
	private ManagedExecutorService executor;

	public <T> Future<T> submit(Callable<T> callable) {
		return executor.submit(callable);
	}

	public Future<?> submit(Runnable task) {
		return executor.submit(task);
	}
}

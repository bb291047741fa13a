/*
 * Read-only JPA access through persistence unit pbMain. Every call goes through read, which opens
 * a new EntityManager and closes it afterwards, so returned entities are detached.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.PersistenceUnit;

import java.util.List;
import java.util.function.Function;

/**
 * Чтение служебных записей (пользователи, роли, правила, настройки) через JPA.
 */
@ApplicationScoped
public class BeanLookup {

	@PersistenceUnit(unitName = "pbMain")
	private EntityManagerFactory emf;

	public <T> List<T> findAll(Class<T> type) {
		// The JPQL uses the simple class name, which matches the default entity name.
		return read(em -> em.createQuery("SELECT e FROM " + type.getSimpleName() + " e", type).getResultList());
	}

	public <T> T find(Class<T> type, Object key) {
		return read(em -> em.find(type, key));
	}

	/** Первая запись типа или null. */
	public <T> T findOne(Class<T> type) {
		// Loads the whole table and takes the first element in whatever order the query returns.
		return findAll(type).stream().findFirst().orElse(null);
	}

	public boolean exists(Class<?> type, Object key) {
		// A null key returns false without a query, since EntityManager.find rejects null keys.
		return key != null && find(type, key) != null;
	}

	/** Управляется ли тип единицей хранения. */
	public boolean supports(Class<?> type) {
		return emf.getMetamodel().getManagedTypes().stream().anyMatch(t -> t.getJavaType() == type);
	}

	private <R> R read(Function<EntityManager, R> query) {
		EntityManager em = emf.createEntityManager();
		try {
			return query.apply(em);
		} finally {
			em.close();
		}
	}
}

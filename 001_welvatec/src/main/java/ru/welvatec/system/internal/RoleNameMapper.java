package ru.welvatec.system.internal;

/**
 * Запись, которая сопоставляется по имени (роль, пользователь).
 */
public interface RoleNameMapper {
	String getName();
}

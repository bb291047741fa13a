package ru.welvatec.flow;

import jakarta.enterprise.inject.Stereotype;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Бин страницы: живет в потоке, где открыта страница, пока она открыта; PageBackingBeans.open
 * создает его заново для каждого открытия со значениями, переданными при переходе, и вызывает
 * postInit.
 */
@Stereotype
@PbFlowScoped
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PageBackingBean {
}

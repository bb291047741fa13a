package ru.welvatec.aml.transport;

import jakarta.ejb.LocalBean;
import jakarta.ejb.Singleton;

/**
 * Бин без собственной функциональности, помеченный аннотацией {@link jakarta.ejb.Singleton}
 */
@Singleton
@LocalBean
public class VeryUsefulBean {

}

/*
 * Builds the application's exception objects. Each public method picks one Base64-encoded message
 * template, runs it through format with zero or one argument, and wraps the text in a
 * PbSystemException or, for the three auth methods, a PbPublicAuthException. Methods that receive
 * a cause differ in what they keep: some chain the cause and quote its message, some only quote
 * its message, and one only chains it. The class holds no mutable state and cannot be
 * instantiated.
 */
package ru.welvatec.system.internal;

import jakarta.servlet.ServletException;

import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.Base64;

import ru.welvatec.system.PbPublicAuthException;
import ru.welvatec.system.PbSystemException;

public class ExceptionFactory {
	
	

	/**
	 * Each template is decoded by format before use, so any value put here must be valid Base64 of
	 * a UTF-8 format string. Its format specifiers must also match the number of arguments its
	 * factory method passes: none, or one.
	 */
	private static final String emptyText1 = "";
	private static final String emptyText2 = "";
	private static final String emptyText3 = "";
	private static final String emptyText4 = "";
	private static final String emptyText5 = "";
	private static final String emptyText6 = "";
	private static final String emptyText7 = "";
	private static final String emptyText8 = "";
	private static final String emptyText9 = "";
	private static final String emptyText10 = "";
	private static final String emptyText11 = "";
	private static final String emptyText12 = "";
	private static final String emptyText13 = "";
	private static final String emptyText14 = "";
	private static final String emptyText15 = "";
	private static final String emptyText16 = "";
	private static final String emptyText17 = "";
	private static final String emptyText18 = "";
	private static final String emptyText19 = "";
	private static final String emptyText20 = "";
	private static final String emptyText21 = "";
	private static final String emptyText22 = "";
	private static final String emptyText23 = "";
	private static final String emptyText24 = "";
	private static final String emptyText25 = "";
	private static final String emptyText26 = "";
	private static final String emptyText27 = "";
	private static final String emptyText28 = "";
	private static final String emptyText29 = "";
	private static final String emptyText30 = "";
	private static final String emptyText31 = "";
	private static final String emptyText32 = "";
	private static final String emptyText33 = "";
	private static final String emptyText34 = "";
	private static final String emptyText35 = "";
	private static final String emptyText36 = "";
	private static final String emptyText37 = "";
	private static final String emptyText38 = "";
	private static final String emptyText39 = "";
	private static final String emptyText40 = "";
	private static final String emptyText41 = "";
	private static final String emptyText42 = "";
	private static final String emptyText43 = "";
	private static final String emptyText44 = "";
	
	

	/**
	 * Private so the class is only used through its static methods.
	 */
	private ExceptionFactory() {
	}
	
	

	/**
	 * The cause's message becomes the single format argument, and the cause is also chained into
	 * the new exception. If getMessage() returns null, a %s specifier renders it as the text
	 * "null". A null cause throws NullPointerException here rather than producing an exception.
	 */
	public static PbSystemException wrapException(Exception cause) {
		String message = format(emptyText1, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	/**
	 * Same shape as wrapException but limited to SQLException. It differs from wrapSqlException2
	 * only in the template it uses.
	 */
	public static PbSystemException wrapSqlException(SQLException cause) {
		String message = format(emptyText2, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	public static PbSystemException wrapSqlException2(SQLException cause) {
		String message = format(emptyText3, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	public static PbSystemException wrapException2(Exception cause) {
		String message = format(emptyText4, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	/**
	 * No arguments are passed. A template containing %s would make String.format throw
	 * MissingFormatArgumentException instead of returning an exception.
	 */
	public static PbSystemException systemError1() {
		String message = format(emptyText5);
		return new PbSystemException(message);
	}
	
	
	/**
	 * errorLocalized is inserted as an argument, not parsed as a format string, so a percent sign
	 * inside it is kept literally. Null renders as "null".
	 */
	public static PbSystemException systemErrorWithMessage(String errorLocalized) {
		String message = format(emptyText6, errorLocalized);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError2() {
		String message = format(emptyText7);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemErrorWithMessage2(String errorLocalized) {
		String message = format(emptyText8, errorLocalized);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError3() {
		String message = format(emptyText9);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError4() {
		String message = format(emptyText10);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError5() {
		String message = format(emptyText11);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError6() {
		String message = format(emptyText12);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError7() {
		String message = format(emptyText13);
		return new PbSystemException(message);
	}
	
	
	/**
	 * Quotes the cause's message but does not attach the cause, so the new exception's stack trace
	 * does not lead back to it.
	 */
	public static PbSystemException wrapExceptionNoCause(Exception cause) {
		String message = format(emptyText14, cause.getMessage());
		return new PbSystemException(message);
	}
	
	
	/**
	 * Returns PbPublicAuthException rather than PbSystemException, so callers must handle this
	 * type separately.
	 */
	public static PbPublicAuthException authError1() {
		String message = format(emptyText15);
		return new PbPublicAuthException(message);
	}
	
	
	public static PbPublicAuthException authErrorWithMessage(String errorLocalized) {
		String message = format(emptyText16, errorLocalized);
		return new PbPublicAuthException(message);
	}
	
	
	/**
	 * Like wrapExceptionNoCause: only the servlet exception's message text is kept.
	 */
	public static PbSystemException wrapServletException(ServletException cause) {
		String message = format(emptyText17, cause.getMessage());
		return new PbSystemException(message);
	}
	
	
	public static PbPublicAuthException authError2() {
		String message = format(emptyText18);
		return new PbPublicAuthException(message);
	}
	
	
	public static PbSystemException systemError8() {
		String message = format(emptyText19);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError9() {
		String message = format(emptyText20);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError10() {
		String message = format(emptyText21);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError11() {
		String message = format(emptyText22);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException wrapExceptionNoCause2(Exception cause) {
		String message = format(emptyText23, cause.getMessage());
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemErrorWithMessage3(String errorLocalized) {
		String message = format(emptyText24, errorLocalized);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemErrorWithMessage4(String errorLocalized) {
		String message = format(emptyText25, errorLocalized);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemErrorWithMessage5(String errorLocalized) {
		String message = format(emptyText26, errorLocalized);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError12() {
		String message = format(emptyText27);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError13() {
		String message = format(emptyText28);
		return new PbSystemException(message);
	}
	
	
	/**
	 * Chains the cause but passes no argument to the template, so the cause's message does not
	 * appear in the text.
	 */
	public static PbSystemException wrapExceptionFixedMessage(Exception cause) {
		String message = format(emptyText29);
		return new PbSystemException(message, cause);
	}
	
	

	/**
	 * The license checks below take no arguments, except licenseReadFailed. Each one selects its
	 * own template.
	 */
	public static PbSystemException licenseNotFound() {
		String message = format(emptyText30);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException licenseBicMismatch() {
		String message = format(emptyText31);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException licenseOrganizationMismatch() {
		String message = format(emptyText32);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException licenseExpired() {
		String message = format(emptyText33);
		return new PbSystemException(message);
	}
	
	
	/**
	 * Quotes and chains the cause, like wrapException.
	 */
	public static PbSystemException licenseReadFailed(Exception cause) {
		String message = format(emptyText34, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	public static PbSystemException unsupportedLicenseMode() {
		String message = format(emptyText35);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException userLimitExceeded() {
		String message = format(emptyText36);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException clientLimitExceeded() {
		String message = format(emptyText37);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException applicationLimitExceeded() {
		String message = format(emptyText38);
		return new PbSystemException(message);
	}
	
	
	/**
	 * Quotes and chains the SQL cause.
	 */
	public static PbSystemException databaseError(SQLException cause) {
		String message = format(emptyText39, cause.getMessage());
		return new PbSystemException(message, cause);
	}
	
	
	/**
	 * The name is the only format argument. The same holds for the next two methods, which use
	 * their own templates.
	 */
	public static PbSystemException securityRuleNotFound(String name) {
		String message = format(emptyText40, name);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException unsupportedAccessType(String name) {
		String message = format(emptyText41, name);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException basicCredentialsNotConfigured(String name) {
		String message = format(emptyText42, name);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException unsupportedEnvironment() {
		String message = format(emptyText43);
		return new PbSystemException(message);
	}
	
	
	public static PbSystemException systemError() {
		String message = format(emptyText44);
		return new PbSystemException(message);
	}
	
	
	// Message templates are stored Base64-encoded
	private static String format(String text, Object... args) {
		// Base64.getDecoder() is the basic decoder. It throws IllegalArgumentException for
		// characters outside the Base64 alphabet or for bad padding. The bytes are then read
		// strictly as UTF-8.
		text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
		// Uses the default locale. Arguments beyond those the template references are ignored. For
		// example, a template "%s failed" with a null argument gives "null failed".
		return String.format(text, args);
	}

}

package ru.welvatec.system.internal;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class ConnectionProvider {

	private static final String JNDI_NAME = "jdbc/pbMainBaseNonJTA";
	private static final String JNDI_ENV_NAME = "java:/comp/env/" + JNDI_NAME;
	
	private static DataSource lookupDataSource() {
		String jndiName = resolveJndiName();
		try {
			return (DataSource) (new InitialContext()).lookup(jndiName);
		} catch (NamingException ex) {
			throw ExceptionFactory.systemErrorWithMessage(jndiName);
		}
	}

	private static String resolveJndiName() {
		if (ServerEnvironment.isApplicationServer() || ServerEnvironment.isEmbedded()) {
			return JNDI_NAME;
		} else if (ServerEnvironment.isServletContainer()) {
			return JNDI_ENV_NAME;
		} else {
			throw ExceptionFactory.unsupportedEnvironment();
		}
	}
	
    public static Connection getConnection() {
    	try {
            return lookupDataSource().getConnection();
    	} catch (SQLException e) {
    		throw ExceptionFactory.wrapSqlException(e);
    	}
    }
}

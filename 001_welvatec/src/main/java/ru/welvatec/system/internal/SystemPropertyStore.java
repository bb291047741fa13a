/*
 * Reads and writes single text values in the PB_SYSTEM_PROPERTIES table, keyed by the CODE column,
 * which holds PropertyKey.getPropertyName(). Each call opens its own connection from
 * ConnectionProvider and closes it with try-with-resources. Any SQLException is rethrown through
 * ExceptionFactory.databaseError.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * This class provides methods to store and retrieve system properties from
 * PB_SYSTEM_PROPERTIES, using {@link PropertyKey}.
 */
@ApplicationScoped
public class SystemPropertyStore {

    public String getProperty(PropertyKey key) {
        // For LicenseProperty.KEY the code is "license.key".
        String code = key.getPropertyName();
        try (Connection conn = ConnectionProvider.getConnection();
                PreparedStatement ps = conn.prepareStatement(
                        "SELECT VALUE FROM PB_SYSTEM_PROPERTIES WHERE CODE = ?")) {
            ps.setString(1, code);
            try (ResultSet resultSet = ps.executeQuery()) {
                // Only the first matching row is read; null means no row, which LicenseService
                // treats as a missing key.
                if (resultSet.next())
                    return resultSet.getString(1);
                return null;
            }
        } catch (SQLException ex) {
            throw ExceptionFactory.databaseError(ex);
        }
    }

    public void setProperty(PropertyKey key, String value) {
        String code = key.getPropertyName();
        try (Connection conn = ConnectionProvider.getConnection()) {
            // An upsert in two steps on one connection: look up the code, then UPDATE the existing
            // row or INSERT a new one.
            if (propertyExists(conn, code)) {
                try (PreparedStatement ps = conn.prepareStatement("UPDATE PB_SYSTEM_PROPERTIES SET VALUE = ? WHERE CODE = ?")) {
                    ps.setString(1, value);
                    ps.setString(2, code);
                    ps.executeUpdate();
                }
            } else {
                try (PreparedStatement ps = conn.prepareStatement("INSERT INTO PB_SYSTEM_PROPERTIES(CODE, VALUE) VALUES(?, ?)")) {
                    ps.setString(1, code);
                    ps.setString(2, value);
                    ps.executeUpdate();
                }
            }
        } catch (SQLException ex) {
            throw ExceptionFactory.databaseError(ex);
        }
    }

    /**
     * Returns true as soon as one row with the code exists.
     */
    private boolean propertyExists(Connection conn, String code) throws SQLException {
        try (PreparedStatement ps = conn.prepareStatement("SELECT 1 FROM PB_SYSTEM_PROPERTIES WHERE CODE = ?")) {
            ps.setString(1, code);
            try (ResultSet resultSet = ps.executeQuery()) {
                if (resultSet.next())
                    return true;
            }
        }
        return false;
    }
}
